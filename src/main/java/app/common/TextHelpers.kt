/*
 * Stateless helpers for screens: HTML rendering into a TextView, relative-time and name
 * formatting, deep-link query parsing, Gson JSON conversion, resource URIs, per-language web links
 * and URL-safe Base64. The HTML path starts in setHtmlText, which may show a plain legacy
 * rendering first. It then awaits setFormattedText, which replaces that text with the result of
 * translateOrFallback. An optional color span is applied last, over whatever text the view then
 * holds. runDelayed is the only helper that schedules work, posting it to the main thread.
 */
package app.common

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.widget.TextView
import androidx.core.text.HtmlCompat
import app.color.HtmlSpanParser
import app.extensions.hide
import app.extensions.isNotEmpty
import app.extensions.orEmpty
import app.extensions.span
import com.google.gson.Gson
import com.norvolio.wannawell.R
import java.util.Base64
import kotlin.coroutines.cancellation.CancellationException
import model.types.Language
import model.types.MimeType

fun percentOf(current: Number, total: Number): Float {
    // Float division, so 1 of 3 gives about 33.33 rather than 0; a total of zero gives Infinity or
    // NaN instead of throwing.
    return (current.toFloat() / total.toFloat()) * 100
}

fun toJson2(value: Any?): String = Gson().toJson(value)
fun toPair(first: Any?, second: Any?): Pair<Any?, Any?> = first to second
suspend fun setHtmlText(view: TextView, text: String, colorId: Int? = null, translateOverride: Boolean = true) {
    // An empty string hides the view and leaves its previous text and color as they were.
    if (text.isEmpty()) {
        view.hide()
        return
    }

    // Show the plain HTML rendering until the formatted text is ready
    if (translateOverride)
        view.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)

    // This replaces the interim text; if the coroutine is cancelled while waiting, the
    // cancellation propagates and the interim rendering stays, uncolored.
    setFormattedText(text, view)

    if (colorId != null)
        // Runs after the final text is set, so the color covers the formatted content rather than
        // the interim one.
        view.span { color(colorId) }
}

suspend fun TextView.setHtmlTextSuspend(text: String, colorId: Int? = null, translateOverride: Boolean = true) {
    setHtmlText(this, text, colorId, translateOverride)
}

suspend fun setFormattedText(text: String, view: TextView) {
    val formatted = translateOrFallback(text, view.context)
    view.text = formatted
}

/**
 * Any exception from the translating parser falls back to untranslated compact HTML, so this call
 * does not throw an Exception other than a CancellationException.
 */
suspend fun translateOrFallback(text: String, context: Context): CharSequence {

    return try {
        HtmlSpanParser.fromHtmlAsync(text, context, replaceNewlines = true)

    } catch (e: CancellationException) {
        // Rethrowing keeps coroutine cancellation working; without it the generic catch below
        // would swallow it and return fallback text.
        throw e
    } catch (e: Exception) {
        //fallback to default behavior (without text color)
        HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT)

    }
}

/**
 * The regex drops everything from < to the next >, so "<b>Hi</b>&nbsp;there" becomes "Hithere";
 * other entities such as &amp; stay as written.
 */
fun String.stripHtml(): String {
    return this
        .replace(Regex("<[^>]+>"), "")  // Remove all tags
        .replace("&nbsp;", "")
}

fun runIfReady(block: () -> Unit) {
    // Does nothing
}

fun formatRelativeTime(relativeTime: TimeAgo, context: Context): String {
    // Each plural passes its count twice, once to choose the plural form and once to fill the
    // format argument; SecondAgo ignores its count and Unknown yields an empty string.
    return when (relativeTime) {
        is TimeAgo.YearAgo -> context.resources.getQuantityString(R.plurals.year_ago_plural, relativeTime.years.toInt(), relativeTime.years.toInt())
        is TimeAgo.MonthAgo -> context.resources.getQuantityString(R.plurals.month_ago_plural, relativeTime.months.toInt(), relativeTime.months.toInt())
        is TimeAgo.WeekAgo -> context.resources.getQuantityString(R.plurals.week_ago_plural, relativeTime.weeks.toInt(), relativeTime.weeks.toInt())
        is TimeAgo.DayAgo -> context.resources.getQuantityString(R.plurals.day_ago_plural, relativeTime.days.toInt(), relativeTime.days.toInt())
        is TimeAgo.HourAgo -> context.resources.getQuantityString(R.plurals.hour_ago_plural, relativeTime.hours.toInt(), relativeTime.hours.toInt())
        is TimeAgo.MinuteAgo -> context.resources.getQuantityString(R.plurals.minute_ago_plural, relativeTime.minutes.toInt(), relativeTime.minutes.toInt())
        is TimeAgo.SecondAgo -> context.getString(R.string.few_seconds_ago)
        TimeAgo.JustNow -> context.getString(R.string.just_now)
        TimeAgo.Unknown -> ""
    }
}


fun resourceUriString(context: Context, resId: Int): String = resourceUri(context, resId).toString()
/**
 * Addresses the resource by numeric id under this app's package.
 */
fun resourceUri(context: Context, resId: Int): Uri = Uri.parse("android.resource://${context.packageName}/$resId")
fun parseQueryParams(deepLink: String?): Map<String, String> {
    return deepLink
        ?.substringAfter("/")
        ?.substringAfter("?")
        ?.split("&")
        ?.mapNotNull {
            val pair = it.split("=")
            if (pair.size == 2) pair[0] to pair[1] else null
        }
        ?.toMap()
        ?: emptyMap()
}


fun resolveMediaType(uri: Uri?, context: Context?): MimeType {
    val type = uri?.let { context?.contentResolver?.getType(it) }
    // A null uri or context, a type the resolver cannot give, or a lookup miss all end in
    // MimeType.UNKNOWN.
    return type?.let { MimeType.lookup(it) } ?: MimeType.UNKNOWN
}

/**
 * These four when expressions have no else, so every new Language constant needs a branch in each
 * of them.
 */
fun healthReferencesUrl(language: Language): String = when(language) {
    Language.ENGLISH -> "https://www.company.example/health-references"
    Language.TURKISH -> "https://www.company.example/tr/referans-ve-kaynaklar/"
}

fun aboutUsUrl(language: Language): String = when(language) {
    Language.ENGLISH -> "https://www.company.example/about-us"
    Language.TURKISH -> "https://www.company.example/tr/about-us-tr/"
}

fun termsOfUseUrl(language: Language): String = when(language) {
    Language.ENGLISH -> "https://www.company.example/terms-of-use"
    Language.TURKISH -> "https://www.company.example/tr/kullanim-kosullari"
}

fun privacyPolicyUrl(language: Language): String = when(language) {
    Language.ENGLISH -> "https://www.company.example/privacy-policy"
    Language.TURKISH -> "https://www.company.example/tr/gizlilik-politikasi"
}
fun <T> fromJson(json: String, classOfT: Class<T>): T = Gson().fromJson(json, classOfT)

inline fun runIf(value: Boolean, block: () -> Unit) {
    // Does nothing
}

fun runDelayed(delayInMs: Long = 300L, action: () -> Unit) {
    // A new main-looper Handler is made per call, so the action always runs on the main thread,
    // 300 ms later by default, and cannot be cancelled through this function.
    Handler(Looper.getMainLooper()).postDelayed(action, delayInMs)
}
fun encodeUrl(mediaUrl: String): String {
    // java.util.Base64 exists only from API 26; both branches use the URL-safe alphabet with
    // padding and no line breaks, so they give the same output.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        Base64.getUrlEncoder().encodeToString(mediaUrl.toByteArray())
    } else {
        android.util.Base64.encodeToString(mediaUrl.toByteArray(), android.util.Base64.URL_SAFE or android.util.Base64.NO_WRAP)
    }
}

fun displayName(firstName: String?, lastName: String?, emailAddress: String?): String {
    return if (firstName.isNotEmpty() || lastName.isNotEmpty())
        joinNames(firstName, lastName)
    else
        emailAddress?.substringBefore("@").orEmpty()
}

fun joinNames(firstName: String?, lastName: String?): String {
    val builder = StringBuilder()
    firstName?.let { builder.append(it) }
    // The space goes only before lastName, so (null, "Lee") and ("", "Lee") both give " Lee".
    lastName?.let { builder.append(" ").append(it) }
    return builder.toString()
}

/**
 * block is evaluated only when the receiver is null.
 */
fun <T> T?.ifNull(block: () -> T): T = this ?: block()

inline val isFeatureOn: Boolean
    get() = true

inline val isFlagSet: Boolean
    get() = true

fun Any?.toJson(): String = Gson().toJson(this)

/** formatRelativeTime called on the time itself. */
@JvmName("formatRelativeTimeOf")
fun TimeAgo.formatRelativeTime(context: Context): String = formatRelativeTime(this, context)

/** setFormattedText called on the view itself. */
@JvmName("setFormattedTextOf")
suspend fun TextView.setFormattedText(text: String) = setFormattedText(text, this)
