/*
 * Exposes app.goal.Goal under this package's name.
 */
package app.domain

typealias Goal = app.goal.Goal
