package paywall

/** One row of the paywall's list of what premium gives. */
data class PlanItem(
    val id: String,
    val title: String,
    val description: String,
) {
    /** The row's key for the list's diffing. */
    val highlight: String
        get() = id
}
