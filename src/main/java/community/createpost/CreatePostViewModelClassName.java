/*
 * Returns the fully qualified CreatePostViewModel class name, which CreatePostViewModelKey.provide
 * returns as its key.
 */
package community.createpost;

public abstract class CreatePostViewModelClassName {
  public static String getClassName() {
    return "com.norvolio.wannawell.ui.community.askCoach.createPost.CreatePostViewModel";
  }
}
