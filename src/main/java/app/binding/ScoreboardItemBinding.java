/*
 * Binds one item_scoreboard row to its avatar views, a Guideline and three text views under a
 * ConstraintLayout root. inflate creates the row from the layout, optionally attaches it to a
 * parent, and passes the root to bind. bind resolves each id in a fixed order and either returns a
 * full binding or throws a NullPointerException naming the first id it cannot find. Only the
 * three-argument inflate is offered, so callers always state a parent, which may be null, and
 * whether to attach.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ScoreboardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final MaterialCardView avatarCard;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final MaterialTextView nameText;

  @NonNull
  public final MaterialTextView rankText;

  @NonNull
  public final MaterialTextView scoreText;

  private ScoreboardItemBinding(@NonNull ConstraintLayout rootView, @NonNull CircleImageView avatar,
      @NonNull MaterialCardView avatarCard, @NonNull Guideline endGuideline,
      @NonNull MaterialTextView nameText, @NonNull MaterialTextView rankText,
      @NonNull MaterialTextView scoreText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarCard = avatarCard;
    this.endGuideline = endGuideline;
    this.nameText = nameText;
    this.rankText = rankText;
    this.scoreText = scoreText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScoreboardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that inflate returns the row's own root; when attachment is requested, it
    // is done explicitly on the next step.
    View root = inflater.inflate(R.layout.item_scoreboard, parent, false);
    // attachToParent true with a null parent fails at addView, so the two arguments must agree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScoreboardItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error message.
    int id;
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_card;
      MaterialCardView avatarCard = ViewBindings.findChildViewById(rootView, id);
      if (avatarCard == null) {
        break missingId;
      }

      id = R.id.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      // The ids are name, rank and score, while the fields are nameText, rankText and scoreText;
      // search the layout by these ids, not by the field names.
      id = R.id.name;
      MaterialTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.rank;
      MaterialTextView rankText = ViewBindings.findChildViewById(rootView, id);
      if (rankText == null) {
        break missingId;
      }

      id = R.id.score;
      MaterialTextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, which throws ClassCastException if the layout's
      // root has another type.
      return new ScoreboardItemBinding((ConstraintLayout) rootView, avatar, avatarCard, endGuideline,
          nameText, rankText, scoreText);
    }
    // Lookups run avatar, avatar_card, end_guideline, name, rank, score. If both rank and score
    // are missing, id stops at R.id.rank, so only that id is reported.
    String missingId1 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
  }
}
