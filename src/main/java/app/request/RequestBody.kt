package app.request

import okhttp3.MediaType
import okhttp3.internal.checkOffsetAndCount
import okio.BufferedSink

/** Body content of a request. */
abstract class RequestBody {
  /** Returns the Content-Type header for this body. */
  abstract fun contentType(): MediaType?

  /**
   * Returns the number of bytes that will be written to `sink` in a call to [writeTo].
   */
  abstract fun contentLength(): Long

  /** Writes the content of this request to `sink`. */
  abstract fun writeTo(sink: BufferedSink)

  /**
   * Returns true if this body expects at most one call to [writeTo].
   */
  open fun isOneShot(): Boolean = false

  open fun isDuplex(): Boolean = false

  companion object {
    /** Returns a new request body that transmits this byte array. */
    fun ByteArray.create(contentType: MediaType? = null, offset: Int = 0, byteCount: Int = size): RequestBody {
      // Rejects a negative offset or byteCount, or a slice past the end: size 10, offset 4 allows
      // byteCount 6 but not 7.
      checkOffsetAndCount(size.toLong(), offset.toLong(), byteCount.toLong())
      // Keeps this array by reference, so later edits show in what is written.
      return ByteArrayRequestBody(this, contentType, offset, byteCount)
    }
  }

  private class ByteArrayRequestBody(
    val bytes: ByteArray,
    val mediaType: MediaType?,
    val offset: Int,
    val byteCount: Int
  ) : RequestBody() {

    override fun contentType(): MediaType? = mediaType

    /**
     * The slice length, not the array size.
     */
    override fun contentLength(): Long = byteCount.toLong()

    /**
     * Repeat calls rewrite the same slice, so this body is not one-shot.
     */
    override fun writeTo(sink: BufferedSink) {
      sink.write(bytes, offset, byteCount)
    }
  }
}
