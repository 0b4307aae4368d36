/*
 * Builder contract: chainable setters take an s0_2 store and an ll.c_2 registry, and build returns
 * an ml.e_2.
 */
package app.inject;

import androidx.lifecycle.s0_2;

public interface ViewModelComponentBuilder {

    ViewModelComponentBuilder withViewModelStore(s0_2 viewModelStore);

    ViewModelComponentBuilder withRegistry(ll.c_2 registry);

    ml.e_2 build();
}
