/*
 * Adds to g_2 an invoke taking three Objects and returning an untyped Object.
 */
package app.rx.bindings;

import zl.g_2;

public interface Binding3 extends g_2 {

    Object invoke(Object p1, Object p2, Object p3);
}
