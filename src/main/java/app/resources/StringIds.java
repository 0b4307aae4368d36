/*
 * Holds one public int constant; as a compile-time constant, its value is copied into each class
 * that uses it.
 */
package app.resources;

public abstract class StringIds {

    public static final int ID_7F100007 = 2131755015;
}
