/*
 * Builder contract with no inputs: build alone returns an ml.b_2.
 */
package app.inject;

public interface AppComponentBuilder {
    ml.b_2 build();
}
