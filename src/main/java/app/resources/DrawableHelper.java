/*
 * Two static wrappers over ContextCompat, each taking the context first and the resource id
 * second, which is the reverse of ColorResolver's argument order.
 */
package app.resources;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

/** Drawables and colour state lists read through ContextCompat. */
public final class DrawableHelper {
    private DrawableHelper() {
    }

    public static Drawable getDrawable(Context context, @DrawableRes int drawableRes) {
        return ContextCompat.getDrawable(context, drawableRes);
    }

    public static ColorStateList getColorStateList(Context context, @ColorRes int colorRes) {
        // This returns a state list, so a view can pick its colour for each state, such as pressed
        // or disabled.
        return ContextCompat.getColorStateList(context, colorRes);
    }
}
