/*
 * Binds the leaderboard fragment's view tree, which the caller has already inflated. bind finds
 * the three podium position views, the podium image, the score list, its card and the user's rank
 * badge by id. It returns them with the ScrollView root in final fields. The class offers only
 * bind, so the fragment must create the views itself and pass the root in, and that root has to be
 * a ScrollView because bind casts it.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;
import com.norvolio.wannawell.ui.custom.LeaderBoardPodiumPosition;

public final class FragmentLeaderBoardBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * leader1th, leader2th and leader3th are custom LeaderBoardPodiumPosition views found under
   * leader_1th, leader_2th and leader_3th. The typed lookup means a layout that puts a different
   * view class under one of these ids fails with ClassCastException rather than a missing-view
   * error.
   */
  @NonNull
  public final LeaderBoardPodiumPosition leader1th;

  @NonNull
  public final LeaderBoardPodiumPosition leader2th;

  @NonNull
  public final LeaderBoardPodiumPosition leader3th;

  @NonNull
  public final ImageView leaderboardPodium;

  /**
   * Exposed as scoreBoard although the id is score_board_recycler, so searching the code for the
   * field name will not lead to the layout entry.
   */
  @NonNull
  public final RecyclerView scoreBoard;

  @NonNull
  public final MaterialCardView scoreboardCard;

  @NonNull
  public final MaterialTextView userRankBadge;

  private FragmentLeaderBoardBinding(@NonNull ScrollView rootView,
      @NonNull LeaderBoardPodiumPosition leader1th, @NonNull LeaderBoardPodiumPosition leader2th,
      @NonNull LeaderBoardPodiumPosition leader3th, @NonNull ImageView leaderboardPodium,
      @NonNull RecyclerView scoreBoardRecycler, @NonNull MaterialCardView scoreboardCard,
      @NonNull MaterialTextView userRankBadge) {
    this.rootView = rootView;
    this.leader1th = leader1th;
    this.leader2th = leader2th;
    this.leader3th = leader3th;
    this.leaderboardPodium = leaderboardPodium;
    this.scoreBoard = scoreBoardRecycler;
    this.scoreboardCard = scoreboardCard;
    this.userRankBadge = userRankBadge;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeaderBoardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in field order and stop at the first null, so the exception reports only the
    // earliest missing id, for example leader_2th when both the second podium slot and the rank
    // badge are absent.
    missingId: {
      id = R.id.leader_1th;
      LeaderBoardPodiumPosition leader1th = ViewBindings.findChildViewById(rootView, id);
      if (leader1th == null) {
        break missingId;
      }

      id = R.id.leader_2th;
      LeaderBoardPodiumPosition leader2th = ViewBindings.findChildViewById(rootView, id);
      if (leader2th == null) {
        break missingId;
      }

      id = R.id.leader_3th;
      LeaderBoardPodiumPosition leader3th = ViewBindings.findChildViewById(rootView, id);
      if (leader3th == null) {
        break missingId;
      }

      id = R.id.leaderboard_podium;
      ImageView leaderboardPodium = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardPodium == null) {
        break missingId;
      }

      id = R.id.score_board_recycler;
      RecyclerView scoreBoardRecycler = ViewBindings.findChildViewById(rootView, id);
      if (scoreBoardRecycler == null) {
        break missingId;
      }

      id = R.id.scoreboard_card;
      MaterialCardView scoreboardCard = ViewBindings.findChildViewById(rootView, id);
      if (scoreboardCard == null) {
        break missingId;
      }

      id = R.id.user_rank_badge;
      MaterialTextView userRankBadge = ViewBindings.findChildViewById(rootView, id);
      if (userRankBadge == null) {
        break missingId;
      }

      return new FragmentLeaderBoardBinding((ScrollView) rootView, leader1th, leader2th, leader3th,
          leaderboardPodium, scoreBoardRecycler, scoreboardCard, userRankBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
