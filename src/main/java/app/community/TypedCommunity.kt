/*
 * Holds a community plus its challenge category; Community.from copies every field except the
 * category.
 */
package app.community

data class TypedCommunity(
    val id: String,
    val title: String,
    val titleEn: String,
    val image: String,
    val topicType: ChallengeCategory,
)
