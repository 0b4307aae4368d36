package app.http2

import okio.BufferedSource

/**
 * Receives the events of a stream.
 */
interface StreamListener {
  /**
   * Called when the stream is reset.
   * @param streamId Stream identifier
   * @param errorCode The error code.
   */
  fun onRstStream(streamId: Int, errorCode: ErrorCode)

  /**
   * Called with the request headers of a stream.
   * @param streamId Stream identifier
   * @param requestHeaders The request headers
   */
  fun onRequest(streamId: Int, requestHeaders: List<Header>): Boolean

  /**
   * Called with the response headers of a stream.
   * @param streamId Stream identifier
   * @param responseHeaders Headers for the HTTP response
   */
  fun onHeaders(streamId: Int, responseHeaders: List<Header>, inFinished: Boolean): Boolean

  /**
   * Called when data arrives for a stream.
   * @param streamId Stream identifier
   * @param source The source to read the data from.
   * @param byteCount Number of bytes of data in `source`
   */
  fun onData(streamId: Int, source: BufferedSource, byteCount: Int, inFinished: Boolean): Boolean

  /**
   * Shared stateless instance that accepts every request and headers event and discards data.
   */
  companion object {
    /** Returns true for every event and skips the incoming data. */
    @JvmField
    val noOp: StreamListener =
      object : StreamListener {
        // Resets need no handling here, so nothing is done.
        override fun onRstStream(streamId: Int, errorCode: ErrorCode) {
        }

        override fun onRequest(streamId: Int, requestHeaders: List<Header>): Boolean {
          return true
        }

        override fun onHeaders(streamId: Int, responseHeaders: List<Header>, inFinished: Boolean): Boolean {
          return true
        }

        override fun onData(streamId: Int, source: BufferedSource, byteCount: Int, inFinished: Boolean): Boolean {
          // Consumes exactly byteCount bytes so the reader is left at the end of this frame's
          // data, not partway through it.
          source.skip(byteCount.toLong())
          return true
        }
      }
  }
}
