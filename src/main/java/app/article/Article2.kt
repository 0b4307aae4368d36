package app.article

import android.os.Parcel
import android.os.Parcelable

/** The article card model: callers name [Article] as Article2. */
typealias Article2 = Article

/** Reads an article written by [Article.writeToParcel], through the CREATOR that @Parcelize makes. */
@Suppress("UNCHECKED_CAST")
internal fun readArticle(source: Parcel): Article =
    (Article::class.java.getField("CREATOR").get(null) as Parcelable.Creator<Article>).createFromParcel(source)
