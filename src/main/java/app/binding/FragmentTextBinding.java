/*
 * Binds the fragment_text layout. inflate creates the layout, and bind requires email_change_et
 * and text_name under a ConstraintLayout root, throwing a NullPointerException with the resource
 * name of whichever is missing first.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;

public final class FragmentTextBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Holds the same object as rootView.
     */
    public final ConstraintLayout root;

    public final TextInputEditText emailChangeEt;

    public final MaterialTextView textName;
    private FragmentTextBinding(ConstraintLayout rootView, ConstraintLayout root,
                                TextInputEditText emailChangeEt, MaterialTextView textName) {
        this.rootView = rootView;
        this.root = root;
        this.emailChangeEt = emailChangeEt;
        this.textName = textName;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut that inflates with no parent and no attachment.
     */
    public static FragmentTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentTextBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                              boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentTextBinding bind(View rootView) {
        // The cast runs before both lookups, so a wrong root type fails first with
        // ClassCastException.
        ConstraintLayout root = (ConstraintLayout) rootView;
        int id;
        missingId: {
            id = R.id.email_change_et;
            TextInputEditText emailChangeEt = ViewBindings.findChildViewById(rootView, id);
            // If this lookup returns null, text_name is never checked and the error names
            // email_change_et.
            if (emailChangeEt != null) {
                id = R.id.text_name;
                MaterialTextView textName = ViewBindings.findChildViewById(rootView, id);
                if (textName != null) {
                    return new FragmentTextBinding((ConstraintLayout) rootView, root, emailChangeEt,
                            textName);
                }
            }
            break missingId;
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
