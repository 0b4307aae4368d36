/*
 * Runs under Robolectric, so real layout inflation happens on the JVM, and checks each listed
 * binding through one of two paths. Each failure is recorded under its name instead of ending the
 * run. One final assertion then reports all failures together. Every check shares one themed
 * context, one inflater and one spare parent, and the failures list fills as check runs and is
 * read only at the end.
 */
package app.binding

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.viewbinding.ViewBinding
import com.norvolio.wannawell.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Inflates each binding's layout through the binding's own inflate, or for bind-only bindings
 * inflates the layout and binds it, so a layout that lacks a view or has one of another class fails.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingInflateTest {
    /**
     * Wraps the application in Theme_Wannawell so every inflation reads theme attributes from the
     * app theme, whatever theme the test application context has.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Wannawell)
    /**
     * Built from the themed context, so both the bindings' own inflate and the local helper
     * inflate under that theme.
     */
    private val inflater = LayoutInflater.from(context)
    /**
     * A spare parent used only so each root gets FrameLayout layout params. Every call passes
     * attachToRoot false, so nothing is added to it and it stays empty across all checks.
     */
    private val parent = FrameLayout(context)
    /**
     * check fills this list with one entry per failed binding. Because JUnit creates a new test
     * instance per test method, the list starts empty.
     */
    private val failures = mutableListOf<String>()

    /**
     * Used by the bind-style checks, with the same parent and attachToRoot false that the
     * inflate-style checks pass to the bindings.
     */
    private fun inflate(layout: Int): View = inflater.inflate(layout, parent, false)

    /**
     * Runs block and turns any throw into a line such as "Name: exception", so one broken binding
     * does not hide the others. name only labels that line; nothing checks that it matches the
     * class.
     */
    private fun check(name: String, block: () -> ViewBinding) {
        try {
            // The root is read and then dropped; a check passes as soon as block returns without
            // throwing.
            block().root
        } catch (e: Throwable) {
            failures += "$name: $e"
        }
    }

    /**
     * A single test covers every binding, so one run reports all broken ones together. The checks
     * are listed in order of binding name; a new binding goes in as one more check line.
     */
    @Test
    fun everyBindingInflates() {
        // Inflate-style check: the binding's own inflate chooses the layout, with the shared
        // parent and attachToRoot false.
        check("AbandonAnswersItemBinding") { AbandonAnswersItemBinding.inflate(inflater, parent, false) }
        // Bind-style check: this line alone pairs the binding with its layout. Renaming or
        // removing that layout breaks compilation here, and a different layout passed in is
        // checked only for what bind needs from it.
        check("AbandonChallengeBinding") { AbandonChallengeBinding.bind(inflate(R.layout.fragment_abandon_challenge_dialog)) }
        check("AboutBinding") { AboutBinding.inflate(inflater, parent, false) }
        check("ActionButtonsBinding") { ActionButtonsBinding.bind(inflate(R.layout.layout_challenge_detail_action_bar)) }
        check("ActionIconBinding") { ActionIconBinding.bind(inflate(R.layout.layout_action_icon)) }
        check("ActiveProgramTasksBinding") { ActiveProgramTasksBinding.bind(inflate(R.layout.fragment_your_tasks_program)) }
        check("ActivityAdditionalTaskBinding") { ActivityAdditionalTaskBinding.inflate(inflater, parent, false) }
        check("ActivityCampainBinding") { ActivityCampainBinding.inflate(inflater, parent, false) }
        check("ActivityEditPasswordBinding") { ActivityEditPasswordBinding.bind(inflate(R.layout.activity_edit_password)) }
        check("ActivityForgotPasswordBinding") { ActivityForgotPasswordBinding.inflate(inflater, parent, false) }
        check("ActivityInviteBinding") { ActivityInviteBinding.inflate(inflater, parent, false) }
        check("ActivityRegisterBinding") { ActivityRegisterBinding.inflate(inflater, parent, false) }
        check("AgreementBinding") { AgreementBinding.bind(inflate(R.layout.bottom_sheet_info)) }
        check("ArchivedContentBinding") { ArchivedContentBinding.bind(inflate(R.layout.layout_explore_guest_content)) }
        check("ArticleCardBinding") { ArticleCardBinding.bind(inflate(R.layout.item_article_my_day_v3)) }
        check("ArticleListBinding") { ArticleListBinding.bind(inflate(R.layout.fragment_article_list)) }
        check("ArticleListBinding2") { ArticleListBinding2.bind(inflate(R.layout.fragment_article_category)) }
        check("ArticleShareBinding") { ArticleShareBinding.bind(inflate(R.layout.fragment_article_share)) }
        check("AudioPlayerBinding") { AudioPlayerBinding.bind(inflate(R.layout.layout_audio_player)) }
        check("BadgeCardBinding") { BadgeCardBinding.bind(inflate(R.layout.layout_badge_card)) }
        check("BadgesListBinding") { BadgesListBinding.bind(inflate(R.layout.fragment_badges)) }
        check("BenefitItemBinding") { BenefitItemBinding.inflate(inflater, parent, false) }
        check("BenefitsBinding") { BenefitsBinding.bind(inflate(R.layout.layout_benefitl_list)) }
        check("BuddyItemBinding") { BuddyItemBinding.inflate(inflater, parent, false) }
        check("CalendarDayBinding") { CalendarDayBinding.inflate(inflater, parent, false) }
        check("ChallengeArticleBinding") { ChallengeArticleBinding.bind(inflate(R.layout.fragment_article_detail)) }
        check("ChallengeCategoryItemBinding") { ChallengeCategoryItemBinding.inflate(inflater, parent, false) }
        check("ChallengeCompletionDialogBinding") { ChallengeCompletionDialogBinding.bind(inflate(R.layout.fragment_challenge_completion_dialog)) }
        check("ChallengeDetailBinding") { ChallengeDetailBinding.bind(inflate(R.layout.fragment_mini_challenge)) }
        // ChallengeDetailBinding3 (fragment_passive_program_detail) holds the about fragment; PassiveProgramAboutTest inflates it in its screen.
        check("ChallengeDetailBinding6") { ChallengeDetailBinding6.bind(inflate(R.layout.fragment_active_challenge)) }
        check("ChallengeDetailsBinding") { ChallengeDetailsBinding.bind(inflate(R.layout.fragment_your_task)) }
        check("ChallengeDurationUpdateBinding") { ChallengeDurationUpdateBinding.bind(inflate(R.layout.activity_challenge_duration_update)) }
        check("ChallengeListBinding") { ChallengeListBinding.bind(inflate(R.layout.fragment_challenge_list)) }
        check("ChallengeListBinding2") { ChallengeListBinding2.bind(inflate(R.layout.fragment_challenge_list_detail)) }
        check("ChallengeTasksBinding") { ChallengeTasksBinding.bind(inflate(R.layout.fragment_your_task_mini)) }
        check("ChallengeTasksBinding2") { ChallengeTasksBinding2.bind(inflate(R.layout.fragment_your_tasks_serial)) }
        check("ChangeLanguageBinding") { ChangeLanguageBinding.bind(inflate(R.layout.activity_change_language)) }
        check("ChangeWeightBinding") { ChangeWeightBinding.bind(inflate(R.layout.fragment_edit_weight)) }
        check("CheckboxItemBinding") { CheckboxItemBinding.bind(inflate(R.layout.layout_action_checkbox)) }
        check("CoachSelectionBinding") { CoachSelectionBinding.bind(inflate(R.layout.fragment_ask_coach_selection_bottom_sheet)) }
        check("CommentInputBinding") { CommentInputBinding.bind(inflate(R.layout.comment_input_layout)) }
        check("CommentItem") { CommentItem.bind(inflate(R.layout.comment_reply_footer_layout)) }
        check("CommentReplyBinding") { CommentReplyBinding.bind(inflate(R.layout.fragment_comment_reply)) }
        check("CommentReplyItemBinding") { CommentReplyItemBinding.inflate(inflater, parent, false) }
        check("CommunityBoardBinding") { CommunityBoardBinding.bind(inflate(R.layout.fragment_community_board)) }
        check("CommunityPostImageBinding") { CommunityPostImageBinding.inflate(inflater, parent, false) }
        check("CommunityPostTextItemBinding") { CommunityPostTextItemBinding.inflate(inflater, parent, false) }
        check("CommunityPostVideoBinding") { CommunityPostVideoBinding.inflate(inflater, parent, false) }
        check("CommunityShowcaseBinding") { CommunityShowcaseBinding.bind(inflate(R.layout.item_my_day_communities)) }
        check("CommunityTopicBinding") { CommunityTopicBinding.inflate(inflater, parent, false) }
        check("CommunityTopicsBinding") { CommunityTopicsBinding.bind(inflate(R.layout.fragment_communities)) }
        check("CompletedChallengeBinding") { CompletedChallengeBinding.bind(inflate(R.layout.fragment_share_completed_challenge_dialog)) }
        check("CongratDialogBinding") { CongratDialogBinding.bind(inflate(R.layout.fragment_task_completed_dialog)) }
        check("CongratDialogBinding2") { CongratDialogBinding2.bind(inflate(R.layout.fragment_congratulations_dialog)) }
        check("CongratDialogBinding3") { CongratDialogBinding3.bind(inflate(R.layout.fragment_post_created_dialog)) }
        check("CountdownAutoCardBinding") { CountdownAutoCardBinding.bind(inflate(R.layout.item_coundown_auto_card)) }
        check("CreateNoteLayout") { CreateNoteLayout.bind(inflate(R.layout.fragment_create_note)) }
        check("CreatePostBinding") { CreatePostBinding.bind(inflate(R.layout.fragment_create_post)) }
        check("DeleteAccountBinding") { DeleteAccountBinding.bind(inflate(R.layout.fragment_delete_account)) }
        check("EarnedBadgeBinding") { EarnedBadgeBinding.inflate(inflater, parent, false) }
        check("EarnedBadgeProfileBinding") { EarnedBadgeProfileBinding.inflate(inflater, parent, false) }
        check("EditAgeBinding") { EditAgeBinding.bind(inflate(R.layout.activity_edit_age)) }
        check("EditGenderBinding") { EditGenderBinding.bind(inflate(R.layout.activity_edit_gender)) }
        check("EditGoalsBinding") { EditGoalsBinding.bind(inflate(R.layout.activity_edit_goals)) }
        check("EditHeightBinding") { EditHeightBinding.bind(inflate(R.layout.activity_edit_height)) }
        check("EditNameBinding") { EditNameBinding.bind(inflate(R.layout.activity_edit_name)) }
        check("EditNoteBinding") { EditNoteBinding.bind(inflate(R.layout.fragment_edit_note)) }
        check("EditNotificationsBinding") { EditNotificationsBinding.bind(inflate(R.layout.activity_edit_notifications)) }
        check("EditWeightActivity2") { EditWeightActivity2.bind(inflate(R.layout.activity_edit_weight)) }
        check("EmailChangeBinding") { EmailChangeBinding.bind(inflate(R.layout.fragment_time_input)) }
        check("EmailVerificationBinding") { EmailVerificationBinding.inflate(inflater, parent, false) }
        check("EmptyStateBinding") { EmptyStateBinding.bind(inflate(R.layout.layout_my_day_empty_state)) }
        check("ExploreFragmentBinding") { ExploreFragmentBinding.bind(inflate(R.layout.fragment_explore)) }
        check("FaqBinding") { FaqBinding.bind(inflate(R.layout.layout_faq)) }
        check("FavoriteRecipesBinding") { FavoriteRecipesBinding.bind(inflate(R.layout.fragment_favorite_recipe)) }
        check("FeedbackBinding") { FeedbackBinding.bind(inflate(R.layout.fragment_feedback_bottom_sheet)) }
        check("FilterBinding") { FilterBinding.bind(inflate(R.layout.bottom_sheet_recipe_filter)) }
        check("FilterRecipeItem") { FilterRecipeItem.inflate(inflater, parent, false) }
        check("ForgotPasswordChangeBinding") { ForgotPasswordChangeBinding.inflate(inflater, parent, false) }
        // Uses the one-argument inflate, so no parent is passed, unlike the other inflate-style
        // checks.
        check("ForgotPasswordSuccessBinding") { ForgotPasswordSuccessBinding.inflate(inflater) }
        check("FragmentArchivedContentBinding") { FragmentArchivedContentBinding.bind(inflate(R.layout.fragment_archived_content)) }
        check("FragmentLeaderBoardBinding") { FragmentLeaderBoardBinding.bind(inflate(R.layout.fragment_leader_board)) }
        check("FragmentSolvaNiaBottomSheetBinding") { FragmentSolvaNiaBottomSheetBinding.bind(inflate(R.layout.fragment_goal_filter_bottom_sheet)) }
        check("FragmentTextBinding") { FragmentTextBinding.inflate(inflater, parent, false) }
        check("FunnelBinding") { FunnelBinding.bind(inflate(R.layout.activity_funnel)) }
        check("GoalItem") { GoalItem.inflate(inflater, parent, false) }
        check("GoalLevelBinding") { GoalLevelBinding.inflate(inflater, parent, false) }
        check("GoalsBinding") { GoalsBinding.bind(inflate(R.layout.fragment_goals)) }
        check("GroupedNotificationBinding") { GroupedNotificationBinding.inflate(inflater, parent, false) }
        check("GuestContentItemBinding") { GuestContentItemBinding.inflate(inflater, parent, false) }
        check("GuidedProgramsBinding") { GuidedProgramsBinding.bind(inflate(R.layout.fragment_guided_content_list)) }
        check("HeaderBinding") { HeaderBinding.bind(inflate(R.layout.item_my_day_header)) }
        check("HealthPermissionBinding") { HealthPermissionBinding.bind(inflate(R.layout.fragment_health_tracking_permission_dialog)) }
        check("HeightInputBinding") { HeightInputBinding.inflate(inflater, parent, false) }
        check("HeightRulerBinding") { HeightRulerBinding.bind(inflate(R.layout.fragment_edit_height)) }
        check("HomeToolbarBinding") { HomeToolbarBinding.bind(inflate(R.layout.layout_home_toolbar)) }
        check("IngredientItemBinding") { IngredientItemBinding.inflate(inflater, parent, false) }
        check("ItemArticleV3Binding") { ItemArticleV3Binding.bind(inflate(R.layout.item_article_v3)) }
        check("ItemAskCoachCommunityBinding") { ItemAskCoachCommunityBinding.inflate(inflater, parent, false) }
        check("ItemChallengeBinding") { ItemChallengeBinding.bind(inflate(R.layout.item_challenge_v3)) }
        check("ItemCommunityShowcaseBinding") { ItemCommunityShowcaseBinding.inflate(inflater, parent, false) }
        check("ItemHeaderListBinding") { ItemHeaderListBinding.bind(inflate(R.layout.item_header_list)) }
        check("ItemMoodTrackBinding") { ItemMoodTrackBinding.inflate(inflater, parent, false) }
        check("ItemPostCommentBinding") { ItemPostCommentBinding.bind(inflate(R.layout.item_post_comment)) }
        check("ItemProgramShowCaseBinding") { ItemProgramShowCaseBinding.bind(inflate(R.layout.item_program_show_case)) }
        check("ItemTaskDirectiveBinding") { ItemTaskDirectiveBinding.inflate(inflater, parent, false) }
        check("ItemWarningPrivateCommunityBinding") { ItemWarningPrivateCommunityBinding.inflate(inflater, parent, false) }
        check("JourneyActivityBinding") { JourneyActivityBinding.inflate(inflater, parent, false) }
        check("LeaderBoardBinding") { LeaderBoardBinding.bind(inflate(R.layout.activity_leader_board)) }
        check("LeaderItemBinding") { LeaderItemBinding.bind(inflate(R.layout.item_leader_board_person)) }
        check("LoginBinding") { LoginBinding.inflate(inflater, parent, false) }
        check("MainActivityBinding") { MainActivityBinding.inflate(inflater, parent, false) }
        check("MoodTrackerBinding") { MoodTrackerBinding.bind(inflate(R.layout.fragment_mood_tracker)) }
        check("MoodsBinding") { MoodsBinding.bind(inflate(R.layout.fragment_my_day_section_bottom_sheet)) }
        check("MyDayBinding") { MyDayBinding.bind(inflate(R.layout.fragment_my_day)) }
        check("NameTitleBinding") { NameTitleBinding.bind(inflate(R.layout.fragment_name)) }
        check("NoResultBinding") { NoResultBinding.bind(inflate(R.layout.layout_no_result)) }
        check("NotesBinding") { NotesBinding.bind(inflate(R.layout.fragment_notes)) }
        check("NotificationDayBinding") { NotificationDayBinding.inflate(inflater, parent, false) }
        check("NotificationItemBinding") { NotificationItemBinding.inflate(inflater, parent, false) }
        check("NotificationsScreenBinding") { NotificationsScreenBinding.bind(inflate(R.layout.fragment_notification)) }
        check("NumberFragment") { NumberFragment.inflate(inflater, parent, false) }
        check("NumberPickerLayout") { NumberPickerLayout.bind(inflate(R.layout.fragment_year_picker_dialog)) }
        check("OnboardBinding") { OnboardBinding.inflate(inflater, parent, false) }
        check("PageHeaderBinding") { PageHeaderBinding.bind(inflate(R.layout.toolbar_profile_layout)) }
        check("PersonalizedBinding") { PersonalizedBinding.inflate(inflater, parent, false) }
        check("PlaylistCategoryBinding") { PlaylistCategoryBinding.bind(inflate(R.layout.fragment_playlist)) }
        check("PlaylistCategoryItemBinding") { PlaylistCategoryItemBinding.inflate(inflater, parent, false) }
        check("PopupDialogBinding") { PopupDialogBinding.bind(inflate(R.layout.dialog_with_image)) }
        check("PostCommentsBinding") { PostCommentsBinding.bind(inflate(R.layout.fragment_private_post_detail)) }
        check("PostDetailBinding") { PostDetailBinding.bind(inflate(R.layout.fragment_post_detail)) }
        check("PremiumBinding") { PremiumBinding.inflate(inflater, parent, false) }
        check("PremiumOfferCopyBinding") { PremiumOfferCopyBinding.inflate(inflater, parent, false) }
        check("PremiumStatusBinding") { PremiumStatusBinding.inflate(inflater, parent, false) }
        check("PrivacyBinding") { PrivacyBinding.inflate(inflater, parent, false) }
        check("PrivateCommentBinding") { PrivateCommentBinding.inflate(inflater, parent, false) }
        check("PrivateSentCommentBinding") { PrivateSentCommentBinding.inflate(inflater, parent, false) }
        check("ProductItemBinding") { ProductItemBinding.inflate(inflater, parent, false) }
        check("ProfileSettingsBinding") { ProfileSettingsBinding.bind(inflate(R.layout.fragment_profile_settings)) }
        check("ProfileSummary") { ProfileSummary.bind(inflate(R.layout.profile_stats_view_layout)) }
        check("ProfileToolbarBinding") { ProfileToolbarBinding.bind(inflate(R.layout.toolbar_detail_profile_layout)) }
        check("ProgramJoinBinding") { ProgramJoinBinding.bind(inflate(R.layout.fragment_program_join_task_inspect)) }
        check("ProgramShowcaseBinding") { ProgramShowcaseBinding.bind(inflate(R.layout.layout_explore_showcase)) }
        check("PromoCodeBinding") { PromoCodeBinding.bind(inflate(R.layout.fragment_promo_code)) }
        check("PromoCodeBinding2") { PromoCodeBinding2.bind(inflate(R.layout.fragment_promo_code_bottom_sheet)) }
        check("QuestionBinding") { QuestionBinding.bind(inflate(R.layout.fragment_answer)) }
        check("QuizItemBinding") { QuizItemBinding.inflate(inflater, parent, false) }
        check("QuizQuestionBinding") { QuizQuestionBinding.bind(inflate(R.layout.fragment_quiz)) }
        check("ReadArticlesBinding") { ReadArticlesBinding.bind(inflate(R.layout.fragment_read_article)) }
        check("RecipeDetailBinding") { RecipeDetailBinding.bind(inflate(R.layout.fragment_recipe_detail)) }
        check("RecipeHeaderBinding") { RecipeHeaderBinding.bind(inflate(R.layout.item_recipe_my_day)) }
        check("RecipeItemBinding") { RecipeItemBinding.bind(inflate(R.layout.item_recipe)) }
        check("RecipeListBinding") { RecipeListBinding.bind(inflate(R.layout.fragment_recipe_category_list)) }
        check("RecipeListBinding2") { RecipeListBinding2.bind(inflate(R.layout.fragment_recipe_list)) }
        check("ReferencesBinding") { ReferencesBinding.inflate(inflater, parent, false) }
        check("SavedChallengesBinding") { SavedChallengesBinding.bind(inflate(R.layout.fragment_saved_challenges)) }
        check("ScoreboardItemBinding") { ScoreboardItemBinding.inflate(inflater, parent, false) }
        check("SearchHeaderBinding") { SearchHeaderBinding.bind(inflate(R.layout.layout_search_header)) }
        check("SectionHeaderListBinding") { SectionHeaderListBinding.inflate(inflater, parent, false) }
        check("SectionSelectionBinding") { SectionSelectionBinding.inflate(inflater, parent, false) }
        check("SelectionTaskItem") { SelectionTaskItem.inflate(inflater, parent, false) }
        check("SerialShowcaseItem") { SerialShowcaseItem.bind(inflate(R.layout.item_serial_show_case)) }
        check("ServingTimeBinding") { ServingTimeBinding.bind(inflate(R.layout.portion_time_info_layout)) }
        check("SettingsRowBinding") { SettingsRowBinding.bind(inflate(R.layout.layout_profile_settings_row)) }
        // profile_sleep_view_layout is bound twice, here and by SleepStatsBinding on the next
        // line. Each check inflates its own copy, so the two bindings never share a view, but both
        // must find their views in the same layout.
        check("SleepProgressBinding") { SleepProgressBinding.bind(inflate(R.layout.profile_sleep_view_layout)) }
        // Second binding on profile_sleep_view_layout; removing a view that only this binding
        // needs fails here, not in the check above.
        check("SleepStatsBinding") { SleepStatsBinding.bind(inflate(R.layout.profile_sleep_view_layout)) }
        check("SolraRexBinding") { SolraRexBinding.bind(inflate(R.layout.layout_guided_content_section)) }
        check("SolraRexBinding2") { SolraRexBinding2.bind(inflate(R.layout.layout_guided_content_card)) }
        check("SolraRexItemBinding") { SolraRexItemBinding.inflate(inflater, parent, false) }
        check("SolraRexSliderBinding") { SolraRexSliderBinding.inflate(inflater, parent, false) }
        check("StatItemBinding") { StatItemBinding.bind(inflate(R.layout.profile_stat_view)) }
        // profile_steps_view_layout also backs WeekDayProgressBinding further down, so a change to
        // this layout has to keep the views that both bindings need.
        check("StepStatsBinding") { StepStatsBinding.bind(inflate(R.layout.profile_steps_view_layout)) }
        check("SubPhaseBinding") { SubPhaseBinding.inflate(inflater, parent, false) }
        check("SurveyItemBinding") { SurveyItemBinding.inflate(inflater, parent, false) }
        check("SurveyQuestionBinding") { SurveyQuestionBinding.inflate(inflater, parent, false) }
        check("TabbedListBinding") { TabbedListBinding.bind(inflate(R.layout.fragment_library)) }
        check("TargetWeightBinding") { TargetWeightBinding.inflate(inflater, parent, false) }
        check("TaskDayBinding") { TaskDayBinding.inflate(inflater, parent, false) }
        check("TaskDayExpandedBinding") { TaskDayExpandedBinding.inflate(inflater, parent, false) }
        check("TaskGroupItemBinding") { TaskGroupItemBinding.inflate(inflater, parent, false) }
        check("TaskItemBinding") { TaskItemBinding.bind(inflate(R.layout.item_directive_task_card)) }
        check("TaskNoteInputBinding") { TaskNoteInputBinding.bind(inflate(R.layout.task_note_input_view)) }
        check("TaskParentChallengeBinding") { TaskParentChallengeBinding.bind(inflate(R.layout.task_parent_challenge_card_layout)) }
        check("TaskPhaseBinding") { TaskPhaseBinding.bind(inflate(R.layout.fragment_fasting_cycle_selection)) }
        check("TermOfUseBinding") { TermOfUseBinding.inflate(inflater, parent, false) }
        check("TimelineToggableBinding") { TimelineToggableBinding.inflate(inflater, parent, false) }
        check("TitleCardBinding") { TitleCardBinding.bind(inflate(R.layout.selection_option_view_layout)) }
        check("ToolbarDetailBinding") { ToolbarDetailBinding.bind(inflate(R.layout.layout_toolbar_detail)) }
        check("UnitSettingsBinding") { UnitSettingsBinding.bind(inflate(R.layout.fragment_measurement_unit_layout)) }
        check("UnlockedBadgeDialogBinding") { UnlockedBadgeDialogBinding.bind(inflate(R.layout.fragment_badge_unlock_dialog)) }
        check("VideoBinding") { VideoBinding.inflate(inflater, parent, false) }
        check("VideoItemBinding") { VideoItemBinding.bind(inflate(R.layout.layout_video_section)) }
        check("WarningDialogBinding") { WarningDialogBinding.bind(inflate(R.layout.fragment_child_user_warning_dialog)) }
        check("WarningDialogBinding2") { WarningDialogBinding2.bind(inflate(R.layout.fragment_adulthood_confirmation_dialog)) }
        check("WaterTrackerBinding") { WaterTrackerBinding.bind(inflate(R.layout.item_water_tracker)) }
        // Second binding on profile_steps_view_layout (see StepStatsBinding); a view removed for
        // one of the two can make the other fail.
        check("WeekDayProgressBinding") { WeekDayProgressBinding.bind(inflate(R.layout.profile_steps_view_layout)) }
        check("WeeklyMoodItemBinding") { WeeklyMoodItemBinding.bind(inflate(R.layout.item_weekly_mood)) }
        check("WelcomeBinding") { WelcomeBinding.bind(inflate(R.layout.fragment_onboard)) }
        // Fails only after every check has run. The message puts each failure on its own line, so
        // three broken bindings give a three-line message, and an empty list passes.
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }
}
