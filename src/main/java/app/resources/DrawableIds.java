/*
 * Holds four public int constants with consecutive values, 2130837534 through 2130837537, each a
 * compile-time constant.
 */
package app.resources;

public abstract class DrawableIds {

    public static final int ID_7F02001E = 2130837534;
    public static final int ID_7F02001F = 2130837535;
    public static final int ID_7F020020 = 2130837536;
    public static final int ID_7F020021 = 2130837537;
}
