package tutorial

import database.PageTutorialStateProvider

/** Tells the screens whether a tutorial was seen, from the stored state (TutorialModule provides it). */
class TutorialStateManager(private val pageTutorialStateProvider: PageTutorialStateProvider)
