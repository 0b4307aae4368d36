package app.explore

import ui.shared.state.ViewState

/** The state's content (a success's value, or an error's data), null while loading. */
internal val <T> ViewState<T>.value: T? get() = data

/** A section header's action whose click needs no view, built as HeaderAction(label, onClick). */
@Suppress("FunctionName")
internal fun HeaderAction(label: String, onClick: () -> Unit) =
    app.home.ui.HeaderAction(label) { onClick() }
