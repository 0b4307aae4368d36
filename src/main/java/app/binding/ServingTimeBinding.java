/*
 * Finds two required text views, serving_text and time_text, under a LinearLayout root and returns
 * them in a binding, or throws a NullPointerException naming the first missing ID.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;

public final class ServingTimeBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final MaterialTextView servingText;

    public final MaterialTextView timeText;
    private ServingTimeBinding(LinearLayout rootView, MaterialTextView servingText,
                               MaterialTextView timeText) {
        this.rootView = rootView;
        this.servingText = servingText;
        this.timeText = timeText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The LinearLayout cast is applied only after both lookups succeed; a root of another type
     * then fails with ClassCastException.
     */
    public static ServingTimeBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.serving_text;
            MaterialTextView servingText = ViewBindings.findChildViewById(rootView, id);
            if (servingText != null) {
                id = R.id.time_text;
                MaterialTextView timeText = ViewBindings.findChildViewById(rootView, id);
                if (timeText != null) {
                    return new ServingTimeBinding((LinearLayout) rootView, servingText, timeText);
                }
            }
            break missingId;
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
