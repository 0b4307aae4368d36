/*
 * Three static entry points share one lookup: resolve and resolveColor forward to getColor, which
 * asks ContextCompat, so all three return the same packed colour int.
 */
package app.resources;

import android.content.Context;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

/** Colour resources resolved against a context's theme, resource id first. */
public final class ColorResolver {
    /**
     * The private constructor leaves only static use.
     */
    private ColorResolver() {
    }

    @ColorInt
    public static int getColor(@ColorRes int colorRes, Context context) {
        return ContextCompat.getColor(context, colorRes);
    }

    @ColorInt
    public static int resolve(@ColorRes int colorRes, Context context) {
        return getColor(colorRes, context);
    }

    @ColorInt
    public static int resolveColor(@ColorRes int colorRes, Context context) {
        return getColor(colorRes, context);
    }
}
