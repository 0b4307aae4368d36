/*
 * Defines the item kinds of the My Day list as a sealed interface: single tasks, one article or
 * recipe suggestion, a challenge list, a community section and time-of-day headers. isEmpty lets
 * the section builder drop sections with nothing to show. Header is also Parcelable and writes
 * only its DayPart name.
 */
package app.myday2

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import app.article.Article2
import app.challenge.model.DayPart
import app.challenge.model.getIconRes
import app.challenge.model.getLabelRes
import app.recipe.Recipe
import app.taskcard.TaskUiModel
import mapping.content.ChallengeDetail

/**
 * Sections shown on the My Day screen.
 */
sealed interface MyDaySection {
  /**
   * Only Challenges overrides this in this file.
   */
  fun isEmpty(): Boolean = false

  abstract class Base : MyDaySection{
  }
  /**
   * Individual task item.
   */
  data class ActiveTasks(
    val activeTask: TaskUiModel
  ) : MyDaySection

  data class Articles(val article: Article2) :
      MyDaySection

  data class Recipes(val recipe: Recipe) : MyDaySection

  data class Challenges(val challenges: List<ChallengeDetail>) : MyDaySection {
    override fun isEmpty(): Boolean {
      return challenges.isEmpty()
    }
  }

  /**
   * It has no fields and is not a data class, so equality is by instance.
   */
  class Communities : Base()

  /**
   * Header item representing a time period header.
   */
  data class Header(
    val timeLineGroup: DayPart
  ) : MyDaySection, Parcelable {

    /**
     * Returns null when getIconRes yields no resource for this DayPart.
     */
    fun getIcon(context: Context): Drawable? {
      return timeLineGroup.getIconRes()?.let { context.getDrawable(it) }
    }

    fun getLabel(context: Context): String {
      return context.getString(timeLineGroup.getLabelRes())
    }


    override fun writeToParcel(out: Parcel, flags: Int) {
      // Only the enum constant name is written, and createFromParcel restores it with valueOf, so
      // renaming a DayPart constant breaks parcels written earlier.
      out.writeString(timeLineGroup.name)
    }

    override fun describeContents(): Int {
      return 0
    }

    class HeaderCreator : Parcelable.Creator<Header> {
      /**
       * readString is asserted non-null, and valueOf throws for a name that is not a DayPart
       * constant.
       */
      override fun createFromParcel(parcel: Parcel) = Header(DayPart.valueOf(parcel.readString()!!))
      override fun newArray(size: Int) = arrayOfNulls<Header>(size)
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<Header> = HeaderCreator()
    }
  }
}
