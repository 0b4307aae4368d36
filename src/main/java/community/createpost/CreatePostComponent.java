/*
 * Declares one inject method taking a CreatePostFragment; implementations supply its behavior.
 */
package community.createpost;

import com.norvolio.wannawell.ui.community.askCoach.createPost.CreatePostFragment;

public interface CreatePostComponent {

  void inject(CreatePostFragment fragment);
}
