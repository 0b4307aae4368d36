/*
 * Wraps a string as a typed key whose toString prints it as Key(value=...).
 */
package app.media

@JvmInline
value class StorageKey internal constructor(private val value: String) {
  override fun toString(): String = "Key(value=$value)"

  companion object {
    /** The key named [value]. */
    fun checkValue(value: String): StorageKey = StorageKey(value)
  }
}
