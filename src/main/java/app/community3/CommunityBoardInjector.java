/*
 * Declares one method that receives a CommunityBoardFragment for dependency injection.
 */
package app.community3;

import com.norvolio.wannawell.ui.community.board.CommunityBoardFragment;

public interface CommunityBoardInjector {

    void injectCommunityBoardFragment(CommunityBoardFragment communityBoardFragment);
}
