/*
 * Annotation kept at runtime, so reflection can read its single required discriminator string.
 */
package app.json;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public  @interface ClassDiscriminator {
    String discriminator();
}
