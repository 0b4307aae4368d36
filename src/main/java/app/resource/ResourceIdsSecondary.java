/*
 * Holds one compile-time integer resource ID constant, which the compiler inlines at each use.
 */
package app.resource;

public abstract class ResourceIdsSecondary {
    public static final int resourceId = 2131952022;
}
