/*
 * Holds one onboarding page's text and image, and pageName, pageDescription and pageImage return
 * name, description and image.
 */
package app.onboarding

data class OnboardPage(
    private val id: String?,
    val name: String,
    private val nameEn: String,
    val image: String,
    val description: String
) {
    val pageName: String get() = name
    val pageDescription: String get() = description
    val pageImage: String get() = image
}
