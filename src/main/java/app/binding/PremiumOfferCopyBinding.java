package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;

/**
 * Holds the three views of one premium offer card; the root itself must be a MaterialCardView.
 */
public final class PremiumOfferCopyBinding implements androidx.viewbinding.ViewBinding {
    private final MaterialCardView rootCard;

    public final MaterialTextView descriptionText;

    public final MaterialTextView titleText;

    public final ImageView tickIcon;

    private PremiumOfferCopyBinding(MaterialCardView rootCard, MaterialTextView descriptionText,
             MaterialTextView titleText, ImageView tickIcon) {
        this.rootCard = rootCard;
        this.descriptionText = descriptionText;
        this.titleText = titleText;
        this.tickIcon = tickIcon;
    }

    @Override
    @androidx.annotation.NonNull
    public MaterialCardView getRoot() {
        return rootCard;
    }

    @androidx.annotation.NonNull
    public static PremiumOfferCopyBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the parent only supplies layout parameters. The manual
        // addView below needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_premium_offer_copy_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static PremiumOfferCopyBinding bind(@androidx.annotation.NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Checks run description, title, tick icon; only the first missing one is named.
        missingId: {
            id = R.id.card_copy_description_text;
            MaterialTextView descriptionText = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.card_copy_title_text;
            MaterialTextView titleText = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.card_tick_icon;
            ImageView tickIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tickIcon == null) {
                break missingId;
            }

            // The root cast happens after all three lookups succeed; a root of another type fails
            // with ClassCastException.
            return new PremiumOfferCopyBinding((MaterialCardView) rootView, descriptionText, titleText,
                    tickIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
