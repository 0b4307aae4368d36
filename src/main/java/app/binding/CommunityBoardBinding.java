/*
 * Binds a FrameLayout-rooted screen to its typed child views, one of which is itself wrapped in a
 * nested NoResultBinding. bind resolves the ids one at a time in a fixed order and only builds the
 * binding when every lookup succeeds. The first id that cannot be found stops the chain, and that
 * id's resource name is reported in a NullPointerException. There is no inflate method here, so
 * callers pass an already inflated root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;
import com.norvolio.wannawell.ui.custom.ContentDetailToolbar;

public final class CommunityBoardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout communityBoardContainer;

  @NonNull
  public final MaterialTextView boardGreetingText;

  @NonNull
  public final LottieAnimationView communityLoadingGif;

  @NonNull
  public final NoResultBinding noResultCard;

  @NonNull
  public final RecyclerView rvCommunityBoardPosts;

  @NonNull
  public final ContentDetailToolbar toolbar;

  private CommunityBoardBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout boardContainer, @NonNull MaterialTextView boardGreetingText,
      @NonNull LottieAnimationView loadingGif, @NonNull NoResultBinding noResultCard,
      @NonNull RecyclerView postsRecyclerView, @NonNull ContentDetailToolbar toolbar) {
    this.rootView = rootView;
    this.communityBoardContainer = boardContainer;
    this.boardGreetingText = boardGreetingText;
    this.communityLoadingGif = loadingGif;
    this.noResultCard = noResultCard;
    this.rvCommunityBoardPosts = postsRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityBoardBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error message.
    int id;
    missingId: {
      id = R.id.community_board_container;
      ConstraintLayout boardContainer = ViewBindings.findChildViewById(rootView, id);
      if (boardContainer == null) {
        break missingId;
      }

      id = R.id.community_board_greeting_text;
      MaterialTextView boardGreetingText = ViewBindings.findChildViewById(rootView, id);
      if (boardGreetingText == null) {
        break missingId;
      }

      id = R.id.community_loading_gif;
      LottieAnimationView loadingGif = ViewBindings.findChildViewById(rootView, id);
      if (loadingGif == null) {
        break missingId;
      }

      id = R.id.no_result_card_community_board;
      // The card is fetched as a plain View because only its presence is checked at this point;
      // giving it a type is left to NoResultBinding.bind on the next step.
      View noResultCard = ViewBindings.findChildViewById(rootView, id);
      if (noResultCard == null) {
        break missingId;
      }
      // This call runs only after the null check, so NoResultBinding.bind is never handed null
      // from this method, and anything it throws leaves bind unchanged.
      NoResultBinding binding_noResultCard = NoResultBinding.bind(noResultCard);

      id = R.id.rv_community_board_posts;
      RecyclerView postsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (postsRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar_community_board;
      ContentDetailToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This line is reached only when all six lookups have succeeded. The cast assumes the
      // layout's root is a FrameLayout and throws ClassCastException if it is not.
      return new CommunityBoardBinding((FrameLayout) rootView, boardContainer, boardGreetingText,
          loadingGif, binding_noResultCard, postsRecyclerView, toolbar);
    }
    // id still holds the last id tried. For example, if the first four views exist but the
    // RecyclerView is absent, id is R.id.rv_community_board_posts, so the message names it; the
    // toolbar id after it is never checked.
    String missingId1 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
  }
}
