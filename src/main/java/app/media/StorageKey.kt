package app.media

/**
 * Two keys are equal exactly when their wrapped strings are equal.
 */
@JvmInline
value class StorageKey internal constructor(private val value: String) {
  override fun toString(): String = "Key(value=$value)"
}
