/*
 * Builder contract: the chainable service setter takes a Service, and build returns an ml.d_2.
 */
package app.inject;

import android.app.Service;

public interface ServiceComponentBuilder {
    ml.d_2 build();

    ServiceComponentBuilder service(Service service);
}
