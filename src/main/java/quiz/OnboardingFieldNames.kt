package quiz

import app.graphql.GetJourneyQuizQuery
import app.graphql.GetOnboardListQuery

// The onboarding operations' fields under the names UserContentRepository reads them by.

/** The pages of the list; a null entry is no page. */
val GetOnboardListQuery.Data.onboardList: List<GetOnboardListQuery.GetOnboardList>?
    get() = getOnboardList?.filterNotNull()

val GetOnboardListQuery.GetOnboardList.enName: String?
    get() = en_name

val GetJourneyQuizQuery.Data.onboardSurveys: List<GetJourneyQuizQuery.GetOnboardSurvey>?
    get() = getOnboardSurveys

val GetJourneyQuizQuery.Question.questionText: String?
    get() = question

val GetJourneyQuizQuery.Question.isMultiSelect: Boolean
    get() = multiSelect

val GetJourneyQuizQuery.Answer.answerId: String?
    get() = id

val GetJourneyQuizQuery.Answer.answerText: String?
    get() = answer
