/*
 * Binds one layout's views to final fields, plus nested bindings for one included FAQ block and
 * seven weekly-mood items. bind walks the ids in a fixed sequence and stops at the first absent
 * one, throwing a NullPointerException that names it. Only when every lookup succeeds does it call
 * the private constructor, which copies each argument into its field. An included layout is handed
 * to its own binding's bind as soon as it is found, so those checks happen partway through the
 * sequence. Callers inflate the layout themselves and pass its root view to bind.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.norvolio.wannawell.R;
import com.norvolio.wannawell.ui.custom.ContentDetailToolbar;
import com.norvolio.wannawell.ui.custom.ProfileSleepView;
import com.norvolio.wannawell.ui.custom.ProfileStatsView;
import com.norvolio.wannawell.ui.custom.ProfileStepsView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * View binding for the profile screen.
 *
 * Holds references to the views of the profile layout, looked up once in {@link #bind(View)}.
 */
public final class ProfileBinding implements ViewBinding {
  /**
   * The root must be a NestedScrollView, because bind casts the view it is given to this type and
   * getRoot returns it unchanged.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView articleIcon;

  @NonNull
  public final ConstraintLayout articleLayout;

  /**
   * borderFilter2, borderFilter3, borderFilter4 and borderFilter6 are typed only as View, so only
   * View methods are available on them without a cast, and the compiler cannot tell them apart
   * when they are passed around.
   */
  @NonNull
  public final View borderFilter2;

  @NonNull
  public final View borderFilter3;

  @NonNull
  public final View borderFilter4;

  @NonNull
  public final View borderFilter6;

  @NonNull
  public final MaterialButton buttonPremium;

  @NonNull
  public final MaterialCardView cardGoalsAndStreaks;

  @NonNull
  public final MaterialCardView cardInvite;

  @NonNull
  public final MaterialCardView cardProfile;

  @NonNull
  public final MaterialCardView cardWeeklyMood;

  @NonNull
  public final MaterialCardView earnedBadgeContainer;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final FrameLayout framePhoto;

  /**
   * goalLevelRv, inviteBuddyRv and rvEarnedBadges are bound as bare RecyclerViews; nothing in this
   * class sets an adapter or layout manager on them, so the code that uses this binding has to do
   * that before they show anything.
   */
  @NonNull
  public final RecyclerView goalLevelRv;

  @NonNull
  public final MaterialTextView goalLevelsTitleText;

  @NonNull
  public final MaterialCardView healthCoinsCard;

  @NonNull
  public final MaterialTextView healthCoinsText;

  @NonNull
  public final RecyclerView inviteBuddyRv;

  /**
   * This holds a nested binding rather than a view: it is built from the included layout found
   * under layout_faq, and the FAQ's own child views are reached through that binding's fields.
   */
  @NonNull
  public final FaqBinding layoutFaq;

  @NonNull
  public final ConstraintLayout layoutWhite;

  @NonNull
  public final ImageView notesIcon;

  @NonNull
  public final ConstraintLayout notesLayout;

  @NonNull
  public final ImageView playlistIcon;

  @NonNull
  public final ConstraintLayout playlistLayout;

  @NonNull
  public final MaterialCardView profileHeaderSectionCard;

  @NonNull
  public final CircleImageView profilePhoto;

  @NonNull
  public final ProfileStatsView profileStatsView;

  @NonNull
  public final ImageView recipeIcon;

  @NonNull
  public final ConstraintLayout recipeLayout;

  @NonNull
  public final RecyclerView rvEarnedBadges;

  @NonNull
  public final ImageView savedChallengesIcon;

  @NonNull
  public final ConstraintLayout savedChallengesLayout;

  @NonNull
  public final MaterialButton seeAllBadgesButton;

  /**
   * sleepCard and stepsCard, like profileStatsView and toolbar, are custom view types; bind only
   * locates them, and any data or setup they need comes from the caller.
   */
  @NonNull
  public final ProfileSleepView sleepCard;

  @NonNull
  public final ProfileStepsView stepsCard;

  @NonNull
  public final ConstraintLayout taskStreaksCard;

  @NonNull
  public final MaterialTextView streaksText;

  @NonNull
  public final ContentDetailToolbar toolbar;

  @NonNull
  public final MaterialTextView userNameText;

  /**
   * weeklyMood1 to weeklyMood7 are seven separate bindings of the same item layout, each built
   * from its own id weekly_mood_1 to weekly_mood_7; code that fills them as a row has to address
   * each field by name.
   */
  @NonNull
  public final WeeklyMoodItemBinding weeklyMood1;

  @NonNull
  public final WeeklyMoodItemBinding weeklyMood2;

  @NonNull
  public final WeeklyMoodItemBinding weeklyMood3;

  @NonNull
  public final WeeklyMoodItemBinding weeklyMood4;

  @NonNull
  public final WeeklyMoodItemBinding weeklyMood5;

  @NonNull
  public final WeeklyMoodItemBinding weeklyMood6;

  @NonNull
  public final WeeklyMoodItemBinding weeklyMood7;

  @NonNull
  public final MaterialTextView weeklyMoodTitleText;

  @NonNull
  public final MaterialTextView yourEarnedBadgesDescription;

  @NonNull
  public final MaterialTextView yourEarnedBadgesTitle;

  /**
   * Only bind calls this, and it relies on bind having checked every argument for null. The
   * parameters are positional and several share a type, such as the four View border filters or
   * the many MaterialCardView cards, so swapping two of them in the call would still compile but
   * bind the wrong views.
   */
  private ProfileBinding(@NonNull NestedScrollView rootView, @NonNull ImageView articleIcon,
      @NonNull ConstraintLayout articleLayout, @NonNull View borderFilter2,
      @NonNull View borderFilter3, @NonNull View borderFilter4, @NonNull View borderFilter6,
      @NonNull MaterialButton buttonPremium, @NonNull MaterialCardView cardGoalsAndStreaks,
      @NonNull MaterialCardView cardInvite, @NonNull MaterialCardView cardProfile,
      @NonNull MaterialCardView cardWeeklyMood, @NonNull MaterialCardView earnedBadgeContainer,
      @NonNull ImageView editIcon, @NonNull FrameLayout framePhoto,
      @NonNull RecyclerView goalLevelRv, @NonNull MaterialTextView goalLevelsTitleText,
      @NonNull MaterialCardView healthCoinsCard, @NonNull MaterialTextView healthCoinsText,
      @NonNull RecyclerView inviteBuddyRv, @NonNull FaqBinding layoutFaq,
      @NonNull ConstraintLayout layoutWhite, @NonNull ImageView notesIcon,
      @NonNull ConstraintLayout notesLayout, @NonNull ImageView playlistIcon,
      @NonNull ConstraintLayout playlistLayout, @NonNull MaterialCardView profileHeaderSectionCard,
      @NonNull CircleImageView profilePhoto, @NonNull ProfileStatsView profileStatsView,
      @NonNull ImageView recipeIcon, @NonNull ConstraintLayout recipeLayout,
      @NonNull RecyclerView rvEarnedBadges, @NonNull ImageView savedChallengesIcon,
      @NonNull ConstraintLayout savedChallengesLayout, @NonNull MaterialButton seeAllBadgesButton,
      @NonNull ProfileSleepView sleepCard, @NonNull ProfileStepsView stepsCard,
      @NonNull ConstraintLayout taskStreaksCard, @NonNull MaterialTextView streaksText,
      @NonNull ContentDetailToolbar toolbar, @NonNull MaterialTextView userNameText,
      @NonNull WeeklyMoodItemBinding weeklyMood1, @NonNull WeeklyMoodItemBinding weeklyMood2,
      @NonNull WeeklyMoodItemBinding weeklyMood3, @NonNull WeeklyMoodItemBinding weeklyMood4,
      @NonNull WeeklyMoodItemBinding weeklyMood5, @NonNull WeeklyMoodItemBinding weeklyMood6,
      @NonNull WeeklyMoodItemBinding weeklyMood7, @NonNull MaterialTextView weeklyMoodTitleText,
      @NonNull MaterialTextView yourEarnedBadgesDescription,
      @NonNull MaterialTextView yourEarnedBadgesTitle) {
    this.rootView = rootView;
    this.articleIcon = articleIcon;
    this.articleLayout = articleLayout;
    this.borderFilter2 = borderFilter2;
    this.borderFilter3 = borderFilter3;
    this.borderFilter4 = borderFilter4;
    this.borderFilter6 = borderFilter6;
    this.buttonPremium = buttonPremium;
    this.cardGoalsAndStreaks = cardGoalsAndStreaks;
    this.cardInvite = cardInvite;
    this.cardProfile = cardProfile;
    this.cardWeeklyMood = cardWeeklyMood;
    this.earnedBadgeContainer = earnedBadgeContainer;
    this.editIcon = editIcon;
    this.framePhoto = framePhoto;
    this.goalLevelRv = goalLevelRv;
    this.goalLevelsTitleText = goalLevelsTitleText;
    this.healthCoinsCard = healthCoinsCard;
    this.healthCoinsText = healthCoinsText;
    this.inviteBuddyRv = inviteBuddyRv;
    this.layoutFaq = layoutFaq;
    this.layoutWhite = layoutWhite;
    this.notesIcon = notesIcon;
    this.notesLayout = notesLayout;
    this.playlistIcon = playlistIcon;
    this.playlistLayout = playlistLayout;
    this.profileHeaderSectionCard = profileHeaderSectionCard;
    this.profilePhoto = profilePhoto;
    this.profileStatsView = profileStatsView;
    this.recipeIcon = recipeIcon;
    this.recipeLayout = recipeLayout;
    this.rvEarnedBadges = rvEarnedBadges;
    this.savedChallengesIcon = savedChallengesIcon;
    this.savedChallengesLayout = savedChallengesLayout;
    this.seeAllBadgesButton = seeAllBadgesButton;
    this.sleepCard = sleepCard;
    this.stepsCard = stepsCard;
    this.taskStreaksCard = taskStreaksCard;
    this.streaksText = streaksText;
    this.toolbar = toolbar;
    this.userNameText = userNameText;
    this.weeklyMood1 = weeklyMood1;
    this.weeklyMood2 = weeklyMood2;
    this.weeklyMood3 = weeklyMood3;
    this.weeklyMood4 = weeklyMood4;
    this.weeklyMood5 = weeklyMood5;
    this.weeklyMood6 = weeklyMood6;
    this.weeklyMood7 = weeklyMood7;
    this.weeklyMoodTitleText = weeklyMoodTitleText;
    this.yourEarnedBadgesDescription = yourEarnedBadgesDescription;
    this.yourEarnedBadgesTitle = yourEarnedBadgesTitle;
  }

  /**
   * The return type narrows ViewBinding's View to NestedScrollView, so callers can use scroll-view
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * rootView must be the root of the inflated layout, or a view under which all the listed ids can
   * be found; a subtree that lacks any of them fails at the first absent one in the sequence
   * below.
   */
  @NonNull
  public static ProfileBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing aborts with its resource name.
    int id;
    // Each break leaves this block with id still set to the id just tried, so the code after the
    // block can report it; the return at the end of the block is the only way to finish normally.
    missingId: {
      // The order of these lookups decides which id is reported when several are absent: if both
      // card_invite and toolbar are missing, card_invite is checked first, so only card_invite
      // appears in the message.
      id = R.id.article_icon;
      // findChildViewById is generic, so the cast to each declared type happens at the assignment;
      // a view of a different type under that id throws ClassCastException there instead of
      // producing the missing-id message.
      ImageView articleIcon = ViewBindings.findChildViewById(rootView, id);
      if (articleIcon == null) {
        break missingId;
      }

      id = R.id.article_layout;
      ConstraintLayout articleLayout = ViewBindings.findChildViewById(rootView, id);
      if (articleLayout == null) {
        break missingId;
      }

      id = R.id.border_filter2;
      View borderFilter2 = ViewBindings.findChildViewById(rootView, id);
      if (borderFilter2 == null) {
        break missingId;
      }

      id = R.id.border_filter3;
      View borderFilter3 = ViewBindings.findChildViewById(rootView, id);
      if (borderFilter3 == null) {
        break missingId;
      }

      id = R.id.border_filter4;
      View borderFilter4 = ViewBindings.findChildViewById(rootView, id);
      if (borderFilter4 == null) {
        break missingId;
      }

      id = R.id.border_filter6;
      View borderFilter6 = ViewBindings.findChildViewById(rootView, id);
      if (borderFilter6 == null) {
        break missingId;
      }

      id = R.id.button_premium;
      MaterialButton buttonPremium = ViewBindings.findChildViewById(rootView, id);
      if (buttonPremium == null) {
        break missingId;
      }

      id = R.id.card_goals_and_streaks;
      MaterialCardView cardGoalsAndStreaks = ViewBindings.findChildViewById(rootView, id);
      if (cardGoalsAndStreaks == null) {
        break missingId;
      }

      id = R.id.card_invite;
      MaterialCardView cardInvite = ViewBindings.findChildViewById(rootView, id);
      if (cardInvite == null) {
        break missingId;
      }

      id = R.id.card_profile;
      MaterialCardView cardProfile = ViewBindings.findChildViewById(rootView, id);
      if (cardProfile == null) {
        break missingId;
      }

      id = R.id.card_weekly_mood;
      MaterialCardView cardWeeklyMood = ViewBindings.findChildViewById(rootView, id);
      if (cardWeeklyMood == null) {
        break missingId;
      }

      id = R.id.earned_badge_container;
      MaterialCardView earnedBadgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (earnedBadgeContainer == null) {
        break missingId;
      }

      id = R.id.edit_icon;
      ImageView editIcon = ViewBindings.findChildViewById(rootView, id);
      if (editIcon == null) {
        break missingId;
      }

      id = R.id.frame_photo;
      FrameLayout framePhoto = ViewBindings.findChildViewById(rootView, id);
      if (framePhoto == null) {
        break missingId;
      }

      id = R.id.goal_level_rv;
      RecyclerView goalLevelRv = ViewBindings.findChildViewById(rootView, id);
      if (goalLevelRv == null) {
        break missingId;
      }

      id = R.id.goal_levels_title_text;
      MaterialTextView goalLevelsTitleText = ViewBindings.findChildViewById(rootView, id);
      if (goalLevelsTitleText == null) {
        break missingId;
      }

      id = R.id.health_coins_card;
      MaterialCardView healthCoinsCard = ViewBindings.findChildViewById(rootView, id);
      if (healthCoinsCard == null) {
        break missingId;
      }

      id = R.id.health_coins_text;
      MaterialTextView healthCoinsText = ViewBindings.findChildViewById(rootView, id);
      if (healthCoinsText == null) {
        break missingId;
      }

      id = R.id.invite_buddy_rv;
      RecyclerView inviteBuddyRv = ViewBindings.findChildViewById(rootView, id);
      if (inviteBuddyRv == null) {
        break missingId;
      }

      // layout_faq is fetched as a plain View, since only the root of the included layout is
      // needed here; FaqBinding.bind then looks up the ids inside it.
      id = R.id.layout_faq;
      View layoutFaq = ViewBindings.findChildViewById(rootView, id);
      if (layoutFaq == null) {
        break missingId;
      }
      // This runs before layout_white is checked, so an exception thrown inside FaqBinding.bind
      // surfaces ahead of any missing id later in this sequence.
      FaqBinding binding_layoutFaq = FaqBinding.bind(layoutFaq);

      id = R.id.layout_white;
      ConstraintLayout layoutWhite = ViewBindings.findChildViewById(rootView, id);
      if (layoutWhite == null) {
        break missingId;
      }

      id = R.id.notes_icon;
      ImageView notesIcon = ViewBindings.findChildViewById(rootView, id);
      if (notesIcon == null) {
        break missingId;
      }

      id = R.id.notes_layout;
      ConstraintLayout notesLayout = ViewBindings.findChildViewById(rootView, id);
      if (notesLayout == null) {
        break missingId;
      }

      id = R.id.playlist_icon;
      ImageView playlistIcon = ViewBindings.findChildViewById(rootView, id);
      if (playlistIcon == null) {
        break missingId;
      }

      id = R.id.playlist_layout;
      ConstraintLayout playlistLayout = ViewBindings.findChildViewById(rootView, id);
      if (playlistLayout == null) {
        break missingId;
      }

      id = R.id.profile_header_section_card;
      MaterialCardView profileHeaderSectionCard = ViewBindings.findChildViewById(rootView, id);
      if (profileHeaderSectionCard == null) {
        break missingId;
      }

      id = R.id.profile_photo;
      CircleImageView profilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (profilePhoto == null) {
        break missingId;
      }

      id = R.id.profile_stats_view;
      ProfileStatsView profileStatsView = ViewBindings.findChildViewById(rootView, id);
      if (profileStatsView == null) {
        break missingId;
      }

      id = R.id.recipe_icon;
      ImageView recipeIcon = ViewBindings.findChildViewById(rootView, id);
      if (recipeIcon == null) {
        break missingId;
      }

      id = R.id.recipe_layout;
      ConstraintLayout recipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (recipeLayout == null) {
        break missingId;
      }

      id = R.id.rv_earned_badges;
      RecyclerView rvEarnedBadges = ViewBindings.findChildViewById(rootView, id);
      if (rvEarnedBadges == null) {
        break missingId;
      }

      id = R.id.saved_challenges_icon;
      ImageView savedChallengesIcon = ViewBindings.findChildViewById(rootView, id);
      if (savedChallengesIcon == null) {
        break missingId;
      }

      id = R.id.saved_challenges_layout;
      ConstraintLayout savedChallengesLayout = ViewBindings.findChildViewById(rootView, id);
      if (savedChallengesLayout == null) {
        break missingId;
      }

      id = R.id.see_all_badges_button;
      MaterialButton seeAllBadgesButton = ViewBindings.findChildViewById(rootView, id);
      if (seeAllBadgesButton == null) {
        break missingId;
      }

      id = R.id.sleep_card;
      ProfileSleepView sleepCard = ViewBindings.findChildViewById(rootView, id);
      if (sleepCard == null) {
        break missingId;
      }

      id = R.id.steps_card;
      ProfileStepsView stepsCard = ViewBindings.findChildViewById(rootView, id);
      if (stepsCard == null) {
        break missingId;
      }

      id = R.id.task_streaks_card;
      ConstraintLayout taskStreaksCard = ViewBindings.findChildViewById(rootView, id);
      if (taskStreaksCard == null) {
        break missingId;
      }

      // The field is named streaksText but the id is textView7; the two are tied together only by
      // this lookup, so renaming either one does not change the other.
      id = R.id.textView7;
      MaterialTextView streaksText = ViewBindings.findChildViewById(rootView, id);
      if (streaksText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ContentDetailToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.user_name_text;
      MaterialTextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      // Each weekly_mood_N lookup is followed at once by binding that item, so if weekly_mood_3 is
      // absent, items 1 and 2 have already been bound; those local bindings are then discarded
      // along with the exception.
      id = R.id.weekly_mood_1;
      View weeklyMood1 = ViewBindings.findChildViewById(rootView, id);
      if (weeklyMood1 == null) {
        break missingId;
      }
      // Each item binding is kept in its own local variable, binding_weeklyMood1 and so on,
      // because the constructor takes the bindings, not the raw views found above.
      WeeklyMoodItemBinding binding_weeklyMood1 = WeeklyMoodItemBinding.bind(weeklyMood1);

      id = R.id.weekly_mood_2;
      View weeklyMood2 = ViewBindings.findChildViewById(rootView, id);
      if (weeklyMood2 == null) {
        break missingId;
      }
      WeeklyMoodItemBinding binding_weeklyMood2 = WeeklyMoodItemBinding.bind(weeklyMood2);

      id = R.id.weekly_mood_3;
      View weeklyMood3 = ViewBindings.findChildViewById(rootView, id);
      if (weeklyMood3 == null) {
        break missingId;
      }
      WeeklyMoodItemBinding binding_weeklyMood3 = WeeklyMoodItemBinding.bind(weeklyMood3);

      id = R.id.weekly_mood_4;
      View weeklyMood4 = ViewBindings.findChildViewById(rootView, id);
      if (weeklyMood4 == null) {
        break missingId;
      }
      WeeklyMoodItemBinding binding_weeklyMood4 = WeeklyMoodItemBinding.bind(weeklyMood4);

      id = R.id.weekly_mood_5;
      View weeklyMood5 = ViewBindings.findChildViewById(rootView, id);
      if (weeklyMood5 == null) {
        break missingId;
      }
      WeeklyMoodItemBinding binding_weeklyMood5 = WeeklyMoodItemBinding.bind(weeklyMood5);

      id = R.id.weekly_mood_6;
      View weeklyMood6 = ViewBindings.findChildViewById(rootView, id);
      if (weeklyMood6 == null) {
        break missingId;
      }
      WeeklyMoodItemBinding binding_weeklyMood6 = WeeklyMoodItemBinding.bind(weeklyMood6);

      id = R.id.weekly_mood_7;
      View weeklyMood7 = ViewBindings.findChildViewById(rootView, id);
      if (weeklyMood7 == null) {
        break missingId;
      }
      // The seventh item ends the nested bindings; the remaining lookups are plain views again.
      WeeklyMoodItemBinding binding_weeklyMood7 = WeeklyMoodItemBinding.bind(weeklyMood7);

      id = R.id.weekly_mood_title_text;
      MaterialTextView weeklyMoodTitleText = ViewBindings.findChildViewById(rootView, id);
      if (weeklyMoodTitleText == null) {
        break missingId;
      }

      id = R.id.your_earned_badges_description;
      MaterialTextView yourEarnedBadgesDescription = ViewBindings.findChildViewById(rootView, id);
      if (yourEarnedBadgesDescription == null) {
        break missingId;
      }

      // This is the last check, so getting past it means every listed id was found under rootView.
      id = R.id.your_earned_badges_title;
      MaterialTextView yourEarnedBadgesTitle = ViewBindings.findChildViewById(rootView, id);
      if (yourEarnedBadgesTitle == null) {
        break missingId;
      }

      // The argument order must follow the constructor's parameter list exactly, with nested
      // layouts passed as their bindings. The cast here can still throw ClassCastException after
      // every id was found, if rootView is not a NestedScrollView.
      return new ProfileBinding((NestedScrollView) rootView, articleIcon, articleLayout,
          borderFilter2, borderFilter3, borderFilter4, borderFilter6, buttonPremium,
          cardGoalsAndStreaks, cardInvite, cardProfile, cardWeeklyMood, earnedBadgeContainer,
          editIcon, framePhoto, goalLevelRv, goalLevelsTitleText, healthCoinsCard,
          healthCoinsText, inviteBuddyRv, binding_layoutFaq, layoutWhite, notesIcon, notesLayout,
          playlistIcon, playlistLayout, profileHeaderSectionCard, profilePhoto, profileStatsView,
          recipeIcon, recipeLayout, rvEarnedBadges, savedChallengesIcon, savedChallengesLayout,
          seeAllBadgesButton, sleepCard, stepsCard, taskStreaksCard, streaksText, toolbar,
          userNameText, binding_weeklyMood1, binding_weeklyMood2, binding_weeklyMood3,
          binding_weeklyMood4, binding_weeklyMood5, binding_weeklyMood6, binding_weeklyMood7,
          weeklyMoodTitleText, yourEarnedBadgesDescription, yourEarnedBadgesTitle);
    }
    // getResourceName returns the full package:type/entry name for id; if edit_icon was the first
    // absent id, the message ends in the form package:id/edit_icon.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException with a fixed prefix, so only the resource
    // name part of the message varies between failures.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
