/*
 * Supplies the fully qualified private post detail view model class name for use as a key.
 */
package app.postdetail.privatepost;

public abstract class PrivatePostDetailViewModelKey {
  public static String viewModelClassName() {
    return "com.norvolio.wannawell.ui.community.postDetail.privatePost.PrivatePostDetailViewModel";
  }
}
