/*
 * Binds a view tree whose root is a MaterialCardView, exposes its single title text, and throws a
 * NullPointerException naming the id when that text is absent.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvolio.wannawell.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class TitleCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView title;

  private TitleCardBinding(@NonNull MaterialCardView rootView, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleCardBinding bind(@NonNull View rootView) {
    // With one child there is no labeled block: the id is used directly in both the lookup and the
    // error message. The root cast to MaterialCardView runs only after the title is found.
    MaterialTextView title = ViewBindings.findChildViewById(rootView, R.id.title);
    if (title == null) {
      String missingId = rootView.getResources().getResourceName(R.id.title);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new TitleCardBinding((MaterialCardView) rootView, title);
  }
}
