package quiz

// A quiz of the profile questionnaire: QuizModel.
typealias Quiz = QuizModel
