/*
 * Relays slider changes to an ArticleDetailFragment. The untyped onValueChange casts its argument
 * to Slider and calls the typed overload. That overload passes the held fragment, slider, value
 * and fromUser flag to the fragment's static onSliderValueChanged.
 */
package library.article;

import com.google.android.material.slider.BaseOnChangeListener;
import com.google.android.material.slider.Slider;
import com.norvolio.wannawell.ui.library.article.detail.ArticleDetailFragment;

public final class ArticleSliderListener implements BaseOnChangeListener {
   public final ArticleDetailFragment detailFragment;

   public ArticleSliderListener(ArticleDetailFragment detailFragment) {
      this.detailFragment = detailFragment;
   }

   @Override
   public final void onValueChange(Object slider, float value, boolean fromUser) {
      // Any argument that is not a Slider throws ClassCastException here.
      this.onValueChange((Slider) slider, value, fromUser);
   }

   public final void onValueChange(Slider slider, float value, boolean fromUser) {
      ArticleDetailFragment.onSliderValueChanged(this.detailFragment, slider, value, fromUser);
   }
}
