/*
 * Builder contract: the chainable activity setter takes an Activity, and build returns an ml.a_2.
 */
package app.inject;

import android.app.Activity;

public interface ActivityComponentBuilder {
    ml.a_2 build();

    ActivityComponentBuilder activity(Activity activity);
}
