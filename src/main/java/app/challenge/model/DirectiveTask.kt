/*
 * Describes a challenge task made of text directives plus an optional video, article, recipe and
 * recipe type, and makes it Parcelable by hand. Marking it done returns a copy rather than
 * changing this one. writeToParcel and CREATOR.createFromParcel must stay in lockstep: every field
 * is written and read in the same order, each nullable item sits behind a 0/1 flag and each list
 * behind its size.
 */
package app.challenge.model

import android.os.Parcel
import android.os.Parcelable
import app.article.Article2
import app.challenge4.Challenge
import app.content2.TlcProduct
import app.goal.Goal
import app.recipe.Recipe
import app.recipe.RecipeType2
import com.norvolio.wannawell.domain.model.Video

data class DirectiveTask(
	override val id: String,
	override val name: String,
	override val nameEn: String,
	val description: String,
	override val parentChallenge: Challenge,
	val video: Video?,
	val articleItem: Article2?,
	val recipeItem: Recipe?,
	override val isDone: Boolean,
	private val goals: List<Goal>,
	private val recipeType: RecipeType2?,
	private val relatedTlcProducts: List<TlcProduct>,
	private val directives: List<String>
) : Task2, Parcelable {

	override fun markDone(): Task2 = this.copy(isDone = true)


	/**
	 * Public read-only views of the private directives, related products and recipe type.
	 */
	val directivesItem: List<String>
		get() = directives
	val tlcProducts: List<TlcProduct>
		get() = relatedTlcProducts
	val recipeTypeItem: RecipeType2?
		get() = recipeType

	override fun describeContents(): Int = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		with(dest) {
			writeString(id)
			writeString(name)
			writeString(nameEn)
			writeString(description)
			writeParcelable(parentChallenge, flags)

			// A 0 flag means absent; a 1 is followed by the item's own parcel data, which
			// createFromParcel reads only when the flag is nonzero.
			if (video == null) {
				writeInt(0)
			} else {
				writeInt(1)
				video.writeToParcel(dest, flags)
			}

			if (articleItem == null) {
				writeInt(0)
			} else {
				writeInt(1)
				articleItem.writeToParcel(dest, flags)
			}

			if (recipeItem == null) {
				writeInt(0)
			} else {
				writeInt(1)
				recipeItem.writeToParcel(dest, flags)
			}

			writeInt(if (isDone) 1 else 0)

			// The count comes before the elements so the reader can rebuild the list; for example,
			// 2 goals write 2 and then two Goal records.
			writeInt(goals.size)
			goals.forEach { it.writeToParcel(dest, flags) }

			if (recipeType == null) {
				writeInt(0)
			} else {
				writeInt(1)
				recipeType.writeToParcel(dest, flags)
			}

			writeInt(relatedTlcProducts.size)
			relatedTlcProducts.forEach { it.writeToParcel(dest, flags) }

			writeStringList(directives)
		}
	}

	companion object CREATOR : Parcelable.Creator<DirectiveTask> {
		/**
		 * Reads the fields in exactly the order writeToParcel wrote them; the !! calls throw if a
		 * required string, the challenge or the directive list comes back null.
		 */
		override fun createFromParcel(parcel: Parcel): DirectiveTask = with(parcel) {
			DirectiveTask(
				id = readString()!!,
				name = readString()!!,
				nameEn = readString()!!,
				description = readString()!!,
				parentChallenge = readParcelable<Challenge>(DirectiveTask::class.java.classLoader)!!,
				video = if (readInt() == 0) null else Video.createFromParcel(this),
				articleItem = if (readInt() == 0) null else Article2.createFromParcel(this),
				recipeItem = if (readInt() == 0) null else Recipe.createFromParcel(this),
				isDone = readInt() != 0,
				goals = List(readInt()) { Goal.createFromParcel(this) },
				recipeType = if (readInt() == 0) null else RecipeType2.createFromParcel(this),
				relatedTlcProducts = List(readInt()) { TlcProduct.createFromParcel(this) },
				directives = createStringArrayList()!!
			)
		}

		override fun newArray(size: Int): Array<DirectiveTask?> = arrayOfNulls(size)
	}
}
