/*
 * Holds three public int constants; unlike AttrIds and DrawableIds, their values are not
 * consecutive.
 */
package app.resources;

public abstract class LayoutIds {

    public static final int ID_7F0B0003 = 2131427331;
    public static final int ID_7F0B002B = 2131427371;
    public static final int ID_7F0B0037 = 2131427383;
}
