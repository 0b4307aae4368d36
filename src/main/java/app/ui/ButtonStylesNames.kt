package app.ui

import android.view.View
import androidx.activity.OnBackPressedDispatcher

/** The round back and close buttons under the object name the join screens call. */
object ButtonStyles {
  fun setBackButton(view: View, onBackPressedDispatcher: OnBackPressedDispatcher) = view.setBackButton(onBackPressedDispatcher)

  fun setJoinCloseButton(view: View) = view.setJoinCloseButton()
}
