/*
 * Signals, by being thrown, that an operation needs an authenticated user.
 */
package com.norvolio.wannawell.domain.error

class NotAuthenticatedException : Exception()
