package notification

// A publisher of its own for the events a view model sends, under the name the goal-editing view model imports.
fun createPublisher() = app.notification.createPublisher()
