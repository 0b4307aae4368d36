package event

/** The events of the share screens: an image saved for sharing. */
typealias BadgeEvent = model.types.ImageSource
