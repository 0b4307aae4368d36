/*
 * Both loaders take a challenge slug and a Kotlin Continuation, and return an untyped Object.
 */
package app.home;

import kotlin.coroutines.Continuation;

public interface SurveyQuestionRepository {

    Object loadQuestions(String challengeSlug, Continuation continuation);

    Object loadCachedQuestions(String challengeSlug, Continuation continuation);
}
