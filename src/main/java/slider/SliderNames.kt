package slider

/** The picker helpers under the names the funnel screens import. */
typealias SliderAdapter = utils.SliderAdapter
typealias ScreenUtils = utils.ScreenUtils
