package event

/** The EventBus the callers in this package name; it is [app.notification.EventBus]. */
typealias EventBus = app.notification.EventBus
