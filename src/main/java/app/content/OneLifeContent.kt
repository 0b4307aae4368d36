package app.content

data class OneLifeContent(
    val hasArchivedContent: Boolean,
    val goalProgressContents: List<ProgressedContent>
) {
    /** The content list under the name the homepage source gives it. */
    constructor(pages: List<ProgressedContent>, hasArchivedContent: Boolean) : this(hasArchivedContent, pages)

    /**
     * Returns a sorted copy; this instance and its list stay unchanged.
     */
    fun sortGoalProgress(comparator: Comparator<ProgressedContent>): OneLifeContent {
        return copy(goalProgressContents = goalProgressContents.sortedWith(comparator))
    }
}
