/*
 * Holds four public int constants whose values run consecutively from 2130772008 to 2130772011.
 */
package app.resources;

public abstract class AttrIds {

    public static final int ID_7F010028 = 2130772008;
    public static final int ID_7F010029 = 2130772009;
    public static final int ID_7F01002A = 2130772010;
    public static final int ID_7F01002B = 2130772011;
}
