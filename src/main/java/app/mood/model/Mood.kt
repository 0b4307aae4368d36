/*
 * Defines a fixed set of moods as singleton objects of a sealed, Serializable class. Each mood can
 * give an emoji string and a localized label read from string resources. NoMood stands for no
 * chosen mood: it gets String.emptyString() from both and is left out of getAll.
 */
package app.mood.model

import android.content.Context
import app.extensions.emptyString
import com.norvolio.wannawell.R
import java.io.Serializable

sealed class Mood: Serializable{

    object ExcellentMood: Mood()
    object HappyMood: Mood()
    object NeutralMood: Mood()
    object SadMood: Mood()
    object NoMood: Mood()

    object WorriedMood: Mood()

    /**
     * The when has no else branch, so adding a new Mood object stops this from compiling until the
     * new object is handled.
     */
    fun toEmoji(): String = when (this) {
        is ExcellentMood -> "\uD83D\uDE0D"
        is HappyMood -> "\uD83D\uDE42"
        is NeutralMood -> "\uD83D\uDE10"
        is WorriedMood -> "\uD83D\uDE1F"
        is SadMood -> "\uD83D\uDE25"
        is NoMood -> String.emptyString()
    }

    fun hasMood(): Boolean = this != NoMood

    companion object{
        /**
         * Lists the selectable moods. NoMood is excluded, and WorriedMood is placed before
         * SadMood, which differs from the declaration order.
         */
        fun getAll(): List<Mood> = listOf(
            ExcellentMood,
            HappyMood,
            NeutralMood,
            WorriedMood,
            SadMood
        )
    }

    /**
     * Exhaustive like toEmoji, so each new Mood object needs a string resource here as well.
     */
    fun getLabel(context: Context) = when (this) {
        is ExcellentMood -> context.getString(R.string.excellent_mood)
        is HappyMood -> context.getString(R.string.happy_mood)
        is NeutralMood -> context.getString(R.string.neutral_mood)
        is WorriedMood -> context.getString(R.string.worried_mood)
        is SadMood -> context.getString(R.string.sad_mood)
        is NoMood -> String.emptyString()
    }

    /**
     * Returns the object's class name, e.g. HappyMood, instead of the default identity-based
     * string.
     */
    override fun toString(): String {
        return this::class.java.simpleName
    }
}
