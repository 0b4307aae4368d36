/*
 * Lets this package use TransitionAnimation without importing app.animation.
 */
package animation

typealias TransitionAnimation = app.animation.TransitionAnimation
