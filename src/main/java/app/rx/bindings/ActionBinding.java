/*
 * Subtype of g_2 that adds no members of its own.
 */
package app.rx.bindings;

import zl.g_2;

public interface ActionBinding extends g_2 {}
