/*
 * Builder contract: the chainable fragment setter takes a Fragment, and build returns an ml.c_2.
 */
package app.inject;

import androidx.fragment.app.Fragment;

public interface FragmentComponentBuilder {
    ml.c_2 build();

    FragmentComponentBuilder fragment(Fragment fragment);
}
