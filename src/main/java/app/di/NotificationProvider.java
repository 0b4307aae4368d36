/*
 * Builds a MoodWeekLoader from a ChallengeApi using RepositoryModule.provideMoodUseCase, returned
 * via ul.b_2.c.
 */
package app.di;

import app.core.MoodWeekLoader;
import data.challenge.ChallengeApi;

public abstract class NotificationProvider implements wl.a_2{
    public static MoodWeekLoader provideNotification(ChallengeApi api){
      return  ul.b_2.c(RepositoryModule.instance.provideMoodUseCase(api));
    }
}
