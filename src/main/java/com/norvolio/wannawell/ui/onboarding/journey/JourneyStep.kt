/*
 * Models the journey's steps, each tagged with a StepType that JourneyPagerAdapter maps to a
 * fragment; the quiz and goals steps carry their data, and the name step carries none.
 */
package com.norvolio.wannawell.ui.onboarding.journey

import quiz.QuizModel

sealed class JourneyStep() {

    class QuizStep(val data: QuizModel) : JourneyStep() {
        override val stepType: StepType = StepType.Quiz
        /**
         * The quiz property returns the same object as data.
         */
        val quiz: QuizModel get() = data
    }

    data object NameStep : JourneyStep() {
        private val data: Unit = Unit
        override val stepType: StepType = StepType.Name
    }

    class GoalsStep(val data: List<GoalModel>) : JourneyStep() {
        override val stepType: StepType = StepType.Goals
        val items: List<GoalModel> get() = data
    }


    enum class StepType {
        Name,
        Quiz,
        Goals,
    }

    abstract val stepType: StepType
}
