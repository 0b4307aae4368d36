/*
 * Binds a dashboard layout whose root is a FrameLayout to public final fields for its many child
 * views. These include a circular progress bar, several Material texts and card views, two
 * floating action buttons, a RecyclerView, and the custom GlassProgressView and
 * TaskParentChallengeView. bind is the only entry point and takes a root inflated elsewhere. It
 * looks up each child id in field order and stops at the first one missing, throwing a
 * NullPointerException that names it. Only once all children are found does it cast the root to
 * FrameLayout and call the private constructor, which just stores the references.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.budiyev.android.circularprogressbar.CircularProgressBar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;
import com.norvolio.wannawell.ui.custom.GlassProgressView;
import com.norvolio.wannawell.ui.custom.TaskParentChallengeView;

public final class ProgressDashboardBinding implements ViewBinding {
  /**
   * Unlike the ConstraintLayout roots of similar bindings, this root is a FrameLayout. bind casts
   * to that type and getRoot returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed with the CircularProgressBar class from the third-party library imported above. A plain
   * ProgressBar carrying this id would fail the cast in bind.
   */
  @NonNull
  public final CircularProgressBar circularProgressBar;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * The three content_premium_header views are separate ids. Each one is checked on its own, so
   * all three must exist in the layout.
   */
  @NonNull
  public final MaterialTextView contentPremiumHeader;

  @NonNull
  public final MaterialTextView contentPremiumHeader1;

  @NonNull
  public final MaterialTextView contentPremiumHeader2;

  /**
   * A custom view class from this app. It is typed as GlassProgressView, so the layout must
   * declare that exact class (or a subclass) under this id.
   */
  @NonNull
  public final GlassProgressView glassProgressView;

  /**
   * This id is camelCase (increaseButton), unlike most ids here. The R constant must match it
   * exactly.
   */
  @NonNull
  public final FloatingActionButton increaseButton;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final MaterialButton nextButton;

  /**
   * The three node_view cards are distinct ids, looked up in the order node_view, node_view2,
   * node_view3.
   */
  @NonNull
  public final MaterialCardView nodeView;

  @NonNull
  public final MaterialCardView nodeView2;

  @NonNull
  public final MaterialCardView nodeView3;

  @NonNull
  public final MaterialTextView nonCompletableTaskWarning;

  /**
   * Typed as plain View, so any view class under popup_top_line passes the lookup. No narrower
   * cast is applied.
   */
  @NonNull
  public final View popupTopLine;

  /**
   * Like increaseButton, this id is camelCase (reduceButton) and is resolved as a
   * FloatingActionButton.
   */
  @NonNull
  public final FloatingActionButton reduceButton;

  /**
   * A custom view class from this app. It is resolved by id like the other children and cast on
   * assignment.
   */
  @NonNull
  public final TaskParentChallengeView taskParentChallengeCard;

  @NonNull
  public final MaterialTextView taskProgressText;

  /**
   * The id is textView2. The R constant must keep that exact spelling for the lookup to compile.
   */
  @NonNull
  public final MaterialTextView textView2;

  /**
   * The RecyclerView is only located here. No adapter or layout manager is set in this class.
   */
  @NonNull
  public final RecyclerView tlcProductRecycler;

  @NonNull
  public final MaterialTextView tlcProductTitle;

  @NonNull
  public final MaterialTextView totalWaterText;

  /**
   * Private. bind is the only caller, and it passes every reference only after checking each one
   * for null.
   */
  private ProgressDashboardBinding(@NonNull FrameLayout rootView,
      @NonNull CircularProgressBar circularProgressBar,
      @NonNull ConstraintLayout constraintLayout,
      @NonNull MaterialTextView contentPremiumHeader,
      @NonNull MaterialTextView contentPremiumHeader1,
      @NonNull MaterialTextView contentPremiumHeader2, @NonNull GlassProgressView glassProgressView,
      @NonNull FloatingActionButton increaseButton, @NonNull LinearLayout layoutContent,
      @NonNull MaterialButton nextButton, @NonNull MaterialCardView nodeView,
      @NonNull MaterialCardView nodeView2, @NonNull MaterialCardView nodeView3,
      @NonNull MaterialTextView nonCompletableTaskWarning, @NonNull View popupTopLine,
      @NonNull FloatingActionButton reduceButton,
      @NonNull TaskParentChallengeView taskParentChallengeCard,
      @NonNull MaterialTextView taskProgressText, @NonNull MaterialTextView textView2,
      @NonNull RecyclerView tlcProductRecycler, @NonNull MaterialTextView tlcProductTitle,
      @NonNull MaterialTextView totalWaterText) {
    // Assignment order does not matter here. All the ordering that affects behaviour lives in
    // bind's lookup sequence.
    this.rootView = rootView;
    this.circularProgressBar = circularProgressBar;
    this.constraintLayout = constraintLayout;
    this.contentPremiumHeader = contentPremiumHeader;
    this.contentPremiumHeader1 = contentPremiumHeader1;
    this.contentPremiumHeader2 = contentPremiumHeader2;
    this.glassProgressView = glassProgressView;
    this.increaseButton = increaseButton;
    this.layoutContent = layoutContent;
    this.nextButton = nextButton;
    this.nodeView = nodeView;
    this.nodeView2 = nodeView2;
    this.nodeView3 = nodeView3;
    this.nonCompletableTaskWarning = nonCompletableTaskWarning;
    this.popupTopLine = popupTopLine;
    this.reduceButton = reduceButton;
    this.taskParentChallengeCard = taskParentChallengeCard;
    this.taskProgressText = taskProgressText;
    this.textView2 = textView2;
    this.tlcProductRecycler = tlcProductRecycler;
    this.tlcProductTitle = tlcProductTitle;
    this.totalWaterText = totalWaterText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout that bind cast, so callers get the concrete root type directly.
    return rootView;
  }

  @NonNull
  public static ProgressDashboardBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // Each break leaves id holding the id whose lookup returned null. The code after the block
    // uses it to build the error message.
    missingId: {
      id = R.id.circularProgressBar;
      // findChildViewById is generic, so the result is cast to CircularProgressBar on assignment.
      // A view of another class under this id throws ClassCastException, not the missing-id
      // exception.
      CircularProgressBar circularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }

      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.content_premium_header;
      MaterialTextView contentPremiumHeader = ViewBindings.findChildViewById(rootView, id);
      if (contentPremiumHeader == null) {
        break missingId;
      }

      id = R.id.content_premium_header1;
      MaterialTextView contentPremiumHeader1 = ViewBindings.findChildViewById(rootView, id);
      if (contentPremiumHeader1 == null) {
        break missingId;
      }

      id = R.id.content_premium_header2;
      MaterialTextView contentPremiumHeader2 = ViewBindings.findChildViewById(rootView, id);
      if (contentPremiumHeader2 == null) {
        break missingId;
      }

      // This lookup and glassProgressView use camelCase ids, mixed with the snake_case ids around
      // them. Each must match its R constant exactly.
      id = R.id.glassProgressView;
      GlassProgressView glassProgressView = ViewBindings.findChildViewById(rootView, id);
      if (glassProgressView == null) {
        break missingId;
      }

      id = R.id.increaseButton;
      FloatingActionButton increaseButton = ViewBindings.findChildViewById(rootView, id);
      if (increaseButton == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.next_button;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // Example: if node_view2 is missing but node_view exists, this check passes and the next one
      // breaks. The message names node_view2 even if later ids such as reduceButton are also
      // missing.
      id = R.id.node_view;
      MaterialCardView nodeView = ViewBindings.findChildViewById(rootView, id);
      if (nodeView == null) {
        break missingId;
      }

      id = R.id.node_view2;
      MaterialCardView nodeView2 = ViewBindings.findChildViewById(rootView, id);
      if (nodeView2 == null) {
        break missingId;
      }

      id = R.id.node_view3;
      MaterialCardView nodeView3 = ViewBindings.findChildViewById(rootView, id);
      if (nodeView3 == null) {
        break missingId;
      }

      id = R.id.non_completable_task_warning;
      MaterialTextView nonCompletableTaskWarning = ViewBindings.findChildViewById(rootView, id);
      if (nonCompletableTaskWarning == null) {
        break missingId;
      }

      id = R.id.popup_top_line;
      // The assignment target is View, so no class check applies. Only a missing id can break
      // here.
      View popupTopLine = ViewBindings.findChildViewById(rootView, id);
      if (popupTopLine == null) {
        break missingId;
      }

      id = R.id.reduceButton;
      FloatingActionButton reduceButton = ViewBindings.findChildViewById(rootView, id);
      if (reduceButton == null) {
        break missingId;
      }

      id = R.id.task_parent_challenge_card;
      // The cast to TaskParentChallengeView happens on assignment. The layout must use that class
      // under task_parent_challenge_card.
      TaskParentChallengeView taskParentChallengeCard = ViewBindings.findChildViewById(rootView, id);
      if (taskParentChallengeCard == null) {
        break missingId;
      }

      id = R.id.task_progress_text;
      MaterialTextView taskProgressText = ViewBindings.findChildViewById(rootView, id);
      if (taskProgressText == null) {
        break missingId;
      }

      id = R.id.textView2;
      MaterialTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tlc_product_recycler;
      RecyclerView tlcProductRecycler = ViewBindings.findChildViewById(rootView, id);
      if (tlcProductRecycler == null) {
        break missingId;
      }

      id = R.id.tlc_product_title;
      MaterialTextView tlcProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (tlcProductTitle == null) {
        break missingId;
      }

      id = R.id.total_water_text;
      // This is the final lookup. Reaching the constructor call below means every child was found.
      MaterialTextView totalWaterText = ViewBindings.findChildViewById(rootView, id);
      if (totalWaterText == null) {
        break missingId;
      }

      // The cast to FrameLayout comes after all child lookups. A root of another type fails with
      // ClassCastException even when every child exists.
      return new ProgressDashboardBinding((FrameLayout) rootView, circularProgressBar,
          constraintLayout, contentPremiumHeader, contentPremiumHeader1, contentPremiumHeader2,
          glassProgressView, increaseButton, layoutContent, nextButton, nodeView, nodeView2,
          nodeView3, nonCompletableTaskWarning, popupTopLine, reduceButton,
          taskParentChallengeCard, taskProgressText, textView2, tlcProductRecycler, tlcProductTitle,
          totalWaterText);
    }
    // getResourceName turns the failing id into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
