package retention

/**
 * What happens to the screen a tab leaves behind: HIDE keeps its view alive and only hides it,
 * DETACH tears the view down and rebuilds it when the screen comes back.
 */
enum class ScreenRetentionPolicy {
    HIDE,
    DETACH,
}
