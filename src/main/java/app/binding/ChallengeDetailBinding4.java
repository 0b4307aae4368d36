/*
 * Binds the challenge detail screen, whose root must be a ConstraintLayout, by finding fifteen
 * children and exposing them as public final fields. Six of those children are included layouts.
 * For each one, bind first finds the bare container view and then passes it to
 * SectionHeaderListBinding.bind or FaqBinding.bind, so the field holds a nested binding rather
 * than a view. The lookups run in a fixed order and stop at the first absent id, which is then
 * reported by resource name. Instances come only from bind, because the constructor is private.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;
import com.norvolio.wannawell.ui.custom.BenefitListView;
import com.norvolio.wannawell.ui.custom.ExpandableTextView;

public final class ChallengeDetailBinding4 implements ViewBinding {
  /**
   * Kept private and returned by getRoot typed as ConstraintLayout, which narrows the plain View
   * return type declared by ViewBinding.
   */
  private final ConstraintLayout rootView;

  /**
   * This is a nested binding over the container with id challenge_article_section, and the other
   * four section fields follow the same pattern. Callers reach the inner views through this
   * object, not through a View field.
   */
  public final SectionHeaderListBinding challengeArticleSection;

  public final BenefitListView challengeBenefitSection;

  public final ExpandableTextView challengeDescription;

  public final MaterialTextView challengeGoals;

  public final SectionHeaderListBinding challengeMajorSection;

  public final SectionHeaderListBinding challengeMinorSection;

  public final SectionHeaderListBinding challengeProgramSection;

  public final SectionHeaderListBinding challengeRecipeSection;

  public final SectionHeaderListBinding challengeRecipeTypeSection;

  public final MaterialTextView challengeTitle;

  /**
   * Declared as a plain View, so callers get only base View methods such as setVisibility. bind
   * still requires it, and a layout without divider_benefit fails like any other missing child.
   */
  public final View dividerBenefit;

  public final MaterialButton endChallengeButton;

  /**
   * A FaqBinding built over the layout_faq container in the same way as the section bindings.
   */
  public final FaqBinding layoutFaq;

  public final NestedScrollView nestedPassive;

  public final RecyclerView rvIncludedTasks;

  /**
   * Stores the references exactly as given, with no checks. They are non-null only because bind,
   * the sole caller of this private constructor, passes nothing until every lookup has succeeded.
   */
  private ChallengeDetailBinding4(ConstraintLayout rootView,
      SectionHeaderListBinding challengeArticleSection, BenefitListView challengeBenefitSection,
      ExpandableTextView challengeDescription, MaterialTextView challengeGoals,
      SectionHeaderListBinding challengeMajorSection,
      SectionHeaderListBinding challengeMinorSection,
      SectionHeaderListBinding challengeProgramSection,
      SectionHeaderListBinding challengeRecipeSection,
      SectionHeaderListBinding challengeRecipeTypeSection, MaterialTextView challengeTitle,
      View dividerBenefit, MaterialButton endChallengeButton, FaqBinding layoutFaq,
      NestedScrollView nestedPassive, RecyclerView rvIncludedTasks) {
    this.rootView = rootView;
    this.challengeArticleSection = challengeArticleSection;
    this.challengeBenefitSection = challengeBenefitSection;
    this.challengeDescription = challengeDescription;
    this.challengeGoals = challengeGoals;
    this.challengeMajorSection = challengeMajorSection;
    this.challengeMinorSection = challengeMinorSection;
    this.challengeProgramSection = challengeProgramSection;
    this.challengeRecipeSection = challengeRecipeSection;
    this.challengeRecipeTypeSection = challengeRecipeTypeSection;
    this.challengeTitle = challengeTitle;
    this.dividerBenefit = dividerBenefit;
    this.endChallengeButton = endChallengeButton;
    this.layoutFaq = layoutFaq;
    this.nestedPassive = nestedPassive;
    this.rvIncludedTasks = rvIncludedTasks;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The lookups run in this order: article section, benefit list, description, goals, major,
   * minor, program, recipe and recipe type sections, title, divider, end button, FAQ, scroll view,
   * task list. For example, if challenge_title is absent, the five section bindings have already
   * been built and are discarded, and id still holds R.id.challenge_title when the block is left.
   */
  @NonNull
  public static ChallengeDetailBinding4 bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Declared as View because the container only serves as an anchor here. Its typed wrapper
      // comes from the nested bind call below, and only that wrapper is passed to the constructor.
      View challengeArticleSection;
      id = R.id.challenge_article_section;
      challengeArticleSection = ViewBindings.findChildViewById(rootView, id);
      if (challengeArticleSection == null) {
        break missingId;
      }
      // The nested bind runs immediately, so any exception it throws propagates out of this method
      // before the remaining ids are looked up.
      SectionHeaderListBinding binding_challengeArticleSection = SectionHeaderListBinding.bind(challengeArticleSection);

      id = R.id.challenge_benefit_section;
      BenefitListView challengeBenefitSection = ViewBindings.findChildViewById(rootView, id);
      if (challengeBenefitSection == null) {
        break missingId;
      }

      id = R.id.challenge_description;
      ExpandableTextView challengeDescription = ViewBindings.findChildViewById(rootView, id);
      if (challengeDescription == null) {
        break missingId;
      }

      id = R.id.challenge_goals;
      MaterialTextView challengeGoals = ViewBindings.findChildViewById(rootView, id);
      if (challengeGoals == null) {
        break missingId;
      }

      View challengeMajorSection;
      id = R.id.challenge_major_section;
      challengeMajorSection = ViewBindings.findChildViewById(rootView, id);
      if (challengeMajorSection == null) {
        break missingId;
      }
      SectionHeaderListBinding binding_challengeMajorSection = SectionHeaderListBinding.bind(challengeMajorSection);

      View challengeMinorSection;
      id = R.id.challenge_minor_section;
      challengeMinorSection = ViewBindings.findChildViewById(rootView, id);
      if (challengeMinorSection == null) {
        break missingId;
      }
      SectionHeaderListBinding binding_challengeMinorSection = SectionHeaderListBinding.bind(challengeMinorSection);

      View challengeProgramSection;
      id = R.id.challenge_program_section;
      challengeProgramSection = ViewBindings.findChildViewById(rootView, id);
      if (challengeProgramSection == null) {
        break missingId;
      }
      SectionHeaderListBinding binding_challengeProgramSection = SectionHeaderListBinding.bind(challengeProgramSection);

      View challengeRecipeSection;
      id = R.id.challenge_recipe_section;
      challengeRecipeSection = ViewBindings.findChildViewById(rootView, id);
      if (challengeRecipeSection == null) {
        break missingId;
      }
      SectionHeaderListBinding binding_challengeRecipeSection = SectionHeaderListBinding.bind(challengeRecipeSection);

      View challengeRecipeTypeSection;
      id = R.id.challenge_recipe_type_section;
      challengeRecipeTypeSection = ViewBindings.findChildViewById(rootView, id);
      if (challengeRecipeTypeSection == null) {
        break missingId;
      }
      SectionHeaderListBinding binding_challengeRecipeTypeSection = SectionHeaderListBinding.bind(challengeRecipeTypeSection);

      id = R.id.challenge_title;
      MaterialTextView challengeTitle = ViewBindings.findChildViewById(rootView, id);
      if (challengeTitle == null) {
        break missingId;
      }

      id = R.id.divider_benefit;
      View dividerBenefit = ViewBindings.findChildViewById(rootView, id);
      if (dividerBenefit == null) {
        break missingId;
      }

      id = R.id.end_challenge_button;
      MaterialButton endChallengeButton = ViewBindings.findChildViewById(rootView, id);
      if (endChallengeButton == null) {
        break missingId;
      }

      View layoutFaq;
      id = R.id.layout_faq;
      layoutFaq = ViewBindings.findChildViewById(rootView, id);
      if (layoutFaq == null) {
        break missingId;
      }
      // The FAQ include follows the same pattern: the bare container is wrapped by
      // FaqBinding.bind, and only the wrapper is kept.
      FaqBinding binding_layoutFaq = FaqBinding.bind(layoutFaq);

      id = R.id.nested_passive;
      NestedScrollView nestedPassive = ViewBindings.findChildViewById(rootView, id);
      if (nestedPassive == null) {
        break missingId;
      }

      id = R.id.rv_included_tasks;
      RecyclerView rvIncludedTasks = ViewBindings.findChildViewById(rootView, id);
      if (rvIncludedTasks == null) {
        break missingId;
      }

      // The ConstraintLayout cast is the final check. A root of another type throws
      // ClassCastException even though every child was found.
      return new ChallengeDetailBinding4((ConstraintLayout) rootView, binding_challengeArticleSection,
          challengeBenefitSection, challengeDescription, challengeGoals,
          binding_challengeMajorSection, binding_challengeMinorSection,
          binding_challengeProgramSection, binding_challengeRecipeSection,
          binding_challengeRecipeTypeSection, challengeTitle, dividerBenefit, endChallengeButton,
          binding_layoutFaq, nestedPassive, rvIncludedTasks);
    }
    // Reached only through a break, so id is the first missing view's id. For example, a missing
    // FAQ gives a message ending in ":id/layout_faq".
    String missingId = rootView.getResources().getResourceName(id);
    // The error is thrown as NullPointerException, so a caller that wants to handle an incomplete
    // layout catches that type, not a resource exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
