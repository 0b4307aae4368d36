package app.challenge.ui

/** The swipe directions a SwipeTouchListener lets through to the list: all, none, or one way only. */
enum class SwipeDirection { ALL, NONE, RIGHT, LEFT }
