/*
 * Contract for an injector that fills the dependencies of a PrivatePostDetailFragment.
 */
package app.postdetail.privatepost;

import com.norvolio.wannawell.ui.community.postDetail.privatePost.PrivatePostDetailFragment;

public interface PrivatePostDetailInjector {
    void injectPrivatePostDetailFragment(PrivatePostDetailFragment fragment);
}
