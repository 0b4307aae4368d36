package tlcproduct

/** A product a task recommends, as the task detail sheet lists it. */
typealias Product = app.content2.TlcProduct
