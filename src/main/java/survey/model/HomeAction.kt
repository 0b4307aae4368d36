/*
 * Models the survey screen's next step as a sealed set of actions, so a when over HomeAction can
 * cover each case, and Idle is the single no-op instance. The companion functions build these same
 * types under other names, so a value from RecommendedArticle is a ShowIntroDialog and equals one
 * built directly.
 */
package survey.model

import app.article.ArticleDetail
import com.norvolio.wannawell.domain.model.challenge.program.PassiveProgramDetail

/**
 * What the survey screen does after an answer is chosen.
 */
sealed class HomeAction {
    data object Idle : HomeAction()

    data class ShowAbandonDialog(val title: String, val message: String) : HomeAction()

    data class ShowNextQuestionDialog(val title: String, val message: String) : HomeAction()

    data class ShowIntroDialog(val article: ArticleDetail) : HomeAction()

    data class ShowProgramDetailDialog(val detail: PassiveProgramDetail) : HomeAction()

    data class RecommendChallenge(val challengeId: String) : HomeAction()

    data class RecommendAction(val taskIds: List<String>) : HomeAction()

    /** The actions under the names the survey repository builds them by. */
    companion object {
        /**
         * A getter that returns the Idle object, so every read gives that same instance.
         */
        val NoAction: HomeAction get() = Idle
        fun RecommendedArticle(article: ArticleDetail): HomeAction = ShowIntroDialog(article)
        fun RecommendedProgram(detail: PassiveProgramDetail): HomeAction = ShowProgramDetailDialog(detail)
        fun PopupWithAbandon(title: String, message: String): HomeAction = ShowAbandonDialog(title, message)
        fun PopupWithNext(title: String, message: String): HomeAction = ShowNextQuestionDialog(title, message)
    }
}
