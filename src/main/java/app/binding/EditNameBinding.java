/*
 * Binds the inflated edit-name screen. inflate builds R.layout.activity_edit_name and passes its
 * root to bind, which finds seven required children in a fixed order and throws, naming the first
 * one that is absent. The root ConstraintLayout is stored twice: as the private rootView behind
 * getRoot and as the public root field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;
import com.norvolio.wannawell.ui.custom.ContentDetailToolbar;

public final class EditNameBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView, because bind passes both the constructor cast and its earlier cast
     * of the same view.
     */
    public final ConstraintLayout root;

    /**
     * Typed ConstraintLayout and found by R.id.frame_rv.
     */
    public final ConstraintLayout frameLayout;

    /**
     * Found by R.id.inner_constraint.
     */
    public final ContentDetailToolbar toolbar;

    public final TextInputEditText nameEditText;

    /**
     * Found by R.id.name_textFiled; nameEditText is found separately by R.id.name_editText.
     */
    public final TextInputLayout nameTextField;

    public final MaterialButton nextButton;

    public final MaterialTextView subheader;

    public final MaterialTextView textName;
    private EditNameBinding(ConstraintLayout rootView, ConstraintLayout root,
                            ConstraintLayout frameLayout, ContentDetailToolbar toolbar,
                            TextInputEditText nameEditText, TextInputLayout nameTextField,
                            MaterialButton nextButton, MaterialTextView subheader,
                            MaterialTextView textName) {
        this.rootView = rootView;
        this.root = root;
        this.frameLayout = frameLayout;
        this.toolbar = toolbar;
        this.nameEditText = nameEditText;
        this.nameTextField = nameTextField;
        this.nextButton = nextButton;
        this.subheader = subheader;
        this.textName = textName;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root is not attached and gets no layout params from a
     * parent; the caller has to place it.
     */
    public static EditNameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false and adds the root itself when asked, so bind always
     * receives the layout root. If attachToParent is true and parent is null, addView throws.
     */
    public static EditNameBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                          boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_edit_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EditNameBinding bind(View rootView) {
        // Casts before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException ahead of the missing-view check.
        ConstraintLayout root = (ConstraintLayout) rootView;
        int id;
        missingId: {
            id = R.id.frame_rv;
            ConstraintLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout != null) {
                id = R.id.inner_constraint;
                ContentDetailToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                if (toolbar != null) {
                    id = R.id.name_editText;
                    TextInputEditText nameEditText = ViewBindings.findChildViewById(rootView, id);
                    if (nameEditText != null) {
                        id = R.id.name_textFiled;
                        TextInputLayout nameTextField = ViewBindings.findChildViewById(rootView, id);
                        if (nameTextField != null) {
                            // Example: if next_name is missing, the four lookups before it succeed
                            // and id ends as R.id.next_name, which the message names. subheader2
                            // and text_name are never searched for.
                            id = R.id.next_name;
                            MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
                            if (nextButton != null) {
                                id = R.id.subheader2;
                                MaterialTextView subheader = ViewBindings.findChildViewById(rootView, id);
                                if (subheader != null) {
                                    id = R.id.text_name;
                                    MaterialTextView textName = ViewBindings.findChildViewById(rootView, id);
                                    if (textName != null) {
                                        return new EditNameBinding((ConstraintLayout) rootView, root,
                                                frameLayout, toolbar, nameEditText, nameTextField,
                                                nextButton, subheader, textName);
                                    }
                                }
                            }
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
