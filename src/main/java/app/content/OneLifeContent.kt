package app.content

data class OneLifeContent(
    val hasArchivedContent: Boolean,
    val goalProgressContents: List<ProgressedContent>
) {
    /**
     * Returns a sorted copy; this instance and its list stay unchanged.
     */
    fun sortGoalProgress(comparator: Comparator<ProgressedContent>): OneLifeContent {
        return copy(goalProgressContents = goalProgressContents.sortedWith(comparator))
    }
}
