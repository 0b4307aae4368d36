/*
 * Holds a challenge's summary fields; only id and name are non-null.
 */
package app.api.adapter

public data class ChallengeFragment (
    val id: String,
    val name: String,
    val en_name: String?,
    val bannerImageSmall: String?,
    val shortDescription: String?,
)
