/*
 * Returns the Scheduler2 from AppModule.provideTextProcessor via ul.b_2.c.
 */
package app.di;

import scheduling.Scheduler2;

public abstract class SchedulerProvider implements wl.a_2{
    public static Scheduler2 provideScheduler(){
      return  ul.b_2.c(AppModule.instance.provideTextProcessor());
    }
}
