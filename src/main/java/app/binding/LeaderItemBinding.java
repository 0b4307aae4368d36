/*
 * Binds a leaderboard row view, whose root must be a ConstraintLayout, to its avatar, badge image,
 * name and score fields. bind is the sole factory: it checks the four children in order and either
 * returns a binding with all of them set or throws naming the first id not found.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LeaderItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final CircleImageView leaderAvatar;

    public final ImageView leaderBadge;

    public final MaterialTextView leaderName;

    public final MaterialTextView leaderScore;

    private LeaderItemBinding(ConstraintLayout rootView, CircleImageView leaderAvatar,
            ImageView leaderBadge, MaterialTextView leaderName, MaterialTextView leaderScore) {
        this.rootView = rootView;
        this.leaderAvatar = leaderAvatar;
        this.leaderBadge = leaderBadge;
        this.leaderName = leaderName;
        this.leaderScore = leaderScore;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LeaderItemBinding bind(View view) {
        // Each lookup updates id before searching, so on failure getResourceName turns the last id
        // tried into the readable name used in the message. For example, if the avatar and badge
        // are found but the name is not, the message reports leader_name.
        int id;
        id = R.id.leader_avatar;
        CircleImageView leaderAvatar = ViewBindings.findChildViewById(view, R.id.leader_avatar);
        if (leaderAvatar != null) {
            id = R.id.leader_badge;
            ImageView leaderBadge = ViewBindings.findChildViewById(view, R.id.leader_badge);
            if (leaderBadge != null) {
                id = R.id.leader_name;
                MaterialTextView leaderName = ViewBindings.findChildViewById(view, R.id.leader_name);
                if (leaderName != null) {
                    id = R.id.leader_score;
                    MaterialTextView leaderScore = ViewBindings.findChildViewById(view, R.id.leader_score);
                    if (leaderScore != null) {
                        // The root cast happens only after all four children are found, so a wrong
                        // root type surfaces as ClassCastException rather than as the missing-view
                        // exception.
                        return new LeaderItemBinding((ConstraintLayout) view, leaderAvatar, leaderBadge, leaderName, leaderScore);
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
