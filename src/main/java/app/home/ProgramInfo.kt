package app.home

/** The challenge a survey recommends, as its dialog shows it. */
data class ProgramInfo(
    val id: String,
    val name: String,
    val shortDescription: String,
    val banner: String,
) {
    val title: String get() = name
    val message: String get() = shortDescription
    val imageUrl: String get() = banner
}
