/*
 * Binds an item view whose root is a ConstraintLayout to its circular progress bar and to two text
 * views for a goal's name and level. bind resolves the children in a fixed order and throws on the
 * first missing id. inflate builds the view from the item_user_badge layout and then hands it to
 * bind, so both paths end in the same checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.budiyev.android.circularprogressbar.CircularProgressBar;
import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;

public final class GoalLevelBinding implements ViewBinding {
    private final ConstraintLayout rootView;

   public final ConstraintLayout container;

    public final CircularProgressBar goalLevelProgressBar;

    public final MaterialTextView goalLevelText;

    public final MaterialTextView goalNameText;


    private GoalLevelBinding(ConstraintLayout rootView, CircularProgressBar goalLevelProgressBar,
                             ConstraintLayout container, MaterialTextView goalNameText, MaterialTextView goalLevelText) {
        this.rootView = rootView;
        this.goalLevelProgressBar = goalLevelProgressBar;
        this.container = container;
        this.goalNameText = goalNameText;
        this.goalLevelText = goalLevelText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static GoalLevelBinding bind(View rootView) {
        // Tracks the id being looked up, so the exception after the nested checks reports the
        // first child that was not found.
        int id;
        id = R.id.goal_level_progress_bar;
        CircularProgressBar goalLevelProgressBar = ViewBindings.findChildViewById(rootView, R.id.goal_level_progress_bar);
        if (goalLevelProgressBar != null) {
            // container is the root cast again, so container and the root returned by getRoot() are one
            // object.
            ConstraintLayout container = (ConstraintLayout) rootView;
            id = R.id.user_goal_level_goal_name_text;
            MaterialTextView goalNameText = ViewBindings.findChildViewById(rootView, R.id.user_goal_level_goal_name_text);
            if (goalNameText != null) {
                id = R.id.user_goal_level_text;
                MaterialTextView goalLevelText = ViewBindings.findChildViewById(rootView, R.id.user_goal_level_text);
                if (goalLevelText != null) {
                    return new GoalLevelBinding((ConstraintLayout) rootView, goalLevelProgressBar, container, goalNameText, goalLevelText);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static GoalLevelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return the new item view rather than the
        // parent, while a non-null parent still supplies its layout params; attaching is done by
        // hand below.
        View root = inflater.inflate(R.layout.item_user_badge, parent, false);
        // attachToParent set to true needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing child throws while the view is already
        // attached to the parent.
        return bind(root);
    }
}
