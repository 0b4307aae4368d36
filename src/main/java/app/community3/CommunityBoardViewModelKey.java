/*
 * Returns the fully qualified CommunityBoardViewModel class name as a string constant.
 */
package app.community3;

public abstract class CommunityBoardViewModelKey {

    public static String viewModelClassName() {
        return "com.norvolio.wannawell.ui.community.board.CommunityBoardViewModel";
    }
}
