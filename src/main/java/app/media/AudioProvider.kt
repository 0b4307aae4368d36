package app.media

/** MediaCatalog reads its tracks from the app's AudioRepository under this name. */
typealias AudioProvider = audio.AudioRepository
