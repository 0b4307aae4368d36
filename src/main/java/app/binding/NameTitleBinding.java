/*
 * Wraps a ConstraintLayout root holding a name input field, its surrounding TextInputLayout and
 * two text views. bind is the only factory, so the layout is inflated elsewhere and its root
 * passed in. bind checks four IDs in order and throws a NullPointerException naming the first one
 * missing.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;

public final class NameTitleBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Found by R.id.name_editText, the same ID that EditNameBinding uses.
     */
    public final TextInputEditText nameEditText;

    public final TextInputLayout nameTextField;

    public final MaterialTextView subtitle;

    /**
     * Found by R.id.title; subtitle is found by R.id.subtitle.
     */
    public final MaterialTextView titleText;
    private NameTitleBinding(ConstraintLayout rootView, TextInputEditText nameEditText,
                             TextInputLayout nameTextField, MaterialTextView subtitle,
                             MaterialTextView titleText) {
        this.rootView = rootView;
        this.nameEditText = nameEditText;
        this.nameTextField = nameTextField;
        this.subtitle = subtitle;
        this.titleText = titleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The ConstraintLayout cast happens only after all four lookups succeed.
     */
    public static NameTitleBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.name_editText;
            TextInputEditText nameEditText = ViewBindings.findChildViewById(rootView, id);
            if (nameEditText != null) {
                id = R.id.name_textFiled;
                TextInputLayout nameTextField = ViewBindings.findChildViewById(rootView, id);
                if (nameTextField != null) {
                    id = R.id.subtitle;
                    MaterialTextView subtitle = ViewBindings.findChildViewById(rootView, id);
                    if (subtitle != null) {
                        // Example: with name_editText, name_textFiled and subtitle present but
                        // title absent, id is R.id.title when this check fails, and the message
                        // reports that name.
                        id = R.id.title;
                        MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
                        if (titleText != null) {
                            return new NameTitleBinding((ConstraintLayout) rootView, nameEditText,
                                    nameTextField, subtitle, titleText);
                        }
                    }
                }
            }
            break missingId;
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
