package products

/** The TlcProduct the callers in this package name; it is [app.content2.TlcProduct]. */
typealias TlcProduct = app.content2.TlcProduct
