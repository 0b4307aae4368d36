/*
 * Names the bottom sheet's GoBack type for this navigation package.
 */
package navigation

typealias BackResult = app.bottomsheet.GoBack
