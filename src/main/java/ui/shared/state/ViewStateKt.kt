/*
 * Type checks and Flow filters over ViewState, plus fallbacks that turn a null state into Loading
 * or Error.
 */
package ui.shared.state

import app.extensions.isTrue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

/**
 * True only for a Success whose data is a non-empty list; a null receiver or null data yields
 * false.
 */
fun ViewState<*>?.isSuccessWithData(): Boolean = this?.isSuccess().isTrue() && (this?.data as List<*>?)?.isNotEmpty() == true

fun ViewState<*>.isSuccessOrError(): Boolean = this is ViewState.Success<*> || this is ViewState.Error<*>

fun ViewState<*>.isLoading(): Boolean = this is ViewState.Loading

fun ViewState<*>.isSuccess(): Boolean = this is ViewState.Success<*>

fun ViewState<*>.isError(): Boolean = this is ViewState.Error<*>

/**
 * Drops Loading and Success states and emits each Error's message, which may be null.
 */
fun <T> Flow<ViewState<T>>.filterError(): Flow<String?> = filter { it is ViewState.Error<*> }
    .map { (it as ViewState.Error<T>).message }

fun <T> Flow<ViewState<T>>.filterSuccess(): Flow<T> = filter { it is ViewState.Success<*> }
    .map { (it as ViewState.Success<T>).value }

fun <T> ViewState<T>?.orLoading(): ViewState<T> = this ?: ViewState.Loading()

fun <T> ViewState<T>?.orErrorWith(message: String? = null): ViewState<T> = this ?: ViewState.Error(message)
