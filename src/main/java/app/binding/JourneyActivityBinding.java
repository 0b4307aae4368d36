/*
 * Binds the journey screen's ConstraintLayout root to its required child views and holds them as
 * final public fields. Either `inflate` overload inflates the layout and passes the root to
 * `bind`. `bind` looks up every child in a fixed order and fails before building anything if one
 * is absent. A returned instance therefore never holds a null view. The private constructor only
 * stores the views it is given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.norvolio.wannawell.R;

public final class JourneyActivityBinding implements ViewBinding{
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView journeyBackButton;

  @NonNull
  public final ViewPager2 journeyPager;

  @NonNull
  public final View linearProgressTrackOverlay;

  @NonNull
  public final MaterialButton nextButton;

  /**
   * Holds the view found under quiz_progress_indicator; the field name drops the quiz prefix that
   * the id and the constructor parameter keep.
   */
  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final Group quizProgressIndicatorGroup;

  @NonNull
  public final Guideline startGuideline;

  private JourneyActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline endGuideline, @NonNull ImageView journeyBackButton,
      @NonNull ViewPager2 journeyPager, @NonNull View linearProgressTrackOverlay,
      @NonNull MaterialButton nextButton,
      @NonNull LinearProgressIndicator quizProgressIndicator,
      @NonNull Group quizProgressIndicatorGroup, @NonNull Guideline startGuideline) {
    this.rootView = rootView;
    this.endGuideline = endGuideline;
    this.journeyBackButton = journeyBackButton;
    this.journeyPager = journeyPager;
    this.linearProgressTrackOverlay = linearProgressTrackOverlay;
    this.nextButton = nextButton;
    this.progressIndicator = quizProgressIndicator;
    this.quizProgressIndicatorGroup = quizProgressIndicatorGroup;
    this.startGuideline = startGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JourneyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root gets no parent-generated layout params and is never
    // attached; the caller places it, for example as a content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JourneyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this call returns the inflated root itself, not the parent.
    // Attaching is done separately just below when asked.
    View view = inflater.inflate(R.layout.activity_journey, parent, false);
    // When attachToParent is true, parent must be non-null for addView to be called on it.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static JourneyActivityBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    // Each failed lookup jumps to the code after this block while `id` still holds the id just
    // searched. Because lookups run in a fixed order, only the first absent view is named. For
    // example, if next_button and start_guideline are both absent, the message names next_button.
    missingId: {
      id = R.id.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.journey_back_button;
      ImageView journeyBackButton = ViewBindings.findChildViewById(rootView, id);
      if (journeyBackButton == null) {
        break missingId;
      }

      id = R.id.journey_pager;
      ViewPager2 journeyPager = ViewBindings.findChildViewById(rootView, id);
      if (journeyPager == null) {
        break missingId;
      }

      id = R.id.linear_progress_track_overlay;
      View linearProgressTrackOverlay = ViewBindings.findChildViewById(rootView, id);
      if (linearProgressTrackOverlay == null) {
        break missingId;
      }

      id = R.id.next_button;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.quiz_progress_indicator;
      // The lookup is generic, so a view of another class under this id fails with
      // ClassCastException at this assignment, not with the missing-view error.
      LinearProgressIndicator quizProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (quizProgressIndicator == null) {
        break missingId;
      }

      id = R.id.quiz_progress_indicator_group;
      Group quizProgressIndicatorGroup = ViewBindings.findChildViewById(rootView, id);
      if (quizProgressIndicatorGroup == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      // Arguments go in by position. Two Guideline parameters sit side by side in the constructor,
      // so swapping endGuideline and startGuideline would compile and still bind the wrong views.
      return new JourneyActivityBinding((ConstraintLayout) rootView, endGuideline,
          journeyBackButton, journeyPager, linearProgressTrackOverlay, nextButton,
          quizProgressIndicator, quizProgressIndicatorGroup, startGuideline);
    }
    // getResourceName gives the package:id/entry form of the id, used only to build the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
