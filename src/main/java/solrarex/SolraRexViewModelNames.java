/*
 * Returns the fully qualified SolraRexViewModel class name as a fixed string.
 */
package solrarex;

public abstract class SolraRexViewModelNames {

    public static String getViewModelClassName() {
        return "com.norvolio.wannawell.ui.guided.SolraRexViewModel";
    }
}
