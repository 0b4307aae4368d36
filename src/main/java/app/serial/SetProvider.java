/*
 * Contract for any object that can hand out a Set.
 */
package app.serial;

import java.util.Set;

public interface SetProvider {
    Set getSet();
}
