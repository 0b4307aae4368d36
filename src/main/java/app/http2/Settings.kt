package app.http2

/**
 * Setting values indexed by id, with a bit field recording which ones are set.
 */
internal class Settings {

    /** Bit field of the settings that have a value.&nbsp;Initially no value is set. */
    private var flags: Int = 0

    /** Values of the settings, indexed by id. */
    private val values = IntArray(COUNT)

    /**
     * Returns the value stored for `id`.&nbsp;If unset, returns zero.
     */
    internal operator fun get(id: Int): Int {
        // Does not check flags, so an unset id reads as zero; an id outside 0 until COUNT throws.
        return values[id]
    }

    /** Returns the header table size; `-1` if unset. */
    internal val headerTableSize: Int
        get() = if (flags and (1 shl HEADER_TABLE_SIZE) != 0) values[HEADER_TABLE_SIZE] else -1

    /** Returns the initial window size; `65535` if unset. */
    val initialWindowSize: Int
        get() = if (flags and (1 shl INITIAL_WINDOW_SIZE) != 0) values[INITIAL_WINDOW_SIZE] else DEFAULT_INITIAL_WINDOW_SIZE

    /** Returns the maximum number of concurrent streams; `Int.MAX_VALUE` if unset. */
    val maxConcurrentStreams: Int
        get() = if (flags and (1 shl MAX_CONCURRENT_STREAMS) != 0) values[MAX_CONCURRENT_STREAMS] else Int.MAX_VALUE

    /** Returns the maximum frame size; `defaultValue` if unset. */
    fun getMaxFrameSize(defaultValue: Int): Int {
        // The caller supplies the fallback, so no default frame size is fixed here.
        return if (flags and (1 shl MAX_FRAME_SIZE) != 0) values[MAX_FRAME_SIZE] else defaultValue
    }

    /** Returns true if a value has been assigned for the setting `id`.&nbsp;*/
    fun isSet(id: Int): Boolean {
        // Each id owns one bit of flags; for example, id 4 maps to bit 16.
        val bit = 1 shl id
        return flags and bit != 0
    }

    /**
     * Updates the values in the settings with those from `other`.&nbsp;Only the values that are set in
     * `other` are recorded.
     */
    fun merge(other: Settings) {
        // Ids unset in other are skipped, so they keep their current values here.
        for (i in 0 until COUNT) {
            if (!other.isSet(i)) continue
            set(i, other[i])
        }
    }

    /**
     * Stores the value for `id` and marks it as set.&nbsp;Ids outside the range of
     * `values` are ignored.
     */
    operator fun set(id: Int, value: Int): Settings {
        // Unknown ids leave both flags and values unchanged.
        if (id < 0 || id >= values.size) {
            return this // Discard unknown settings.
        }
        val bit = 1 shl id
        // For example, set(1, x) then set(4, y) gives flags 0b10010, so size() returns 2.
        flags = flags or bit
        values[id] = value
        return this
    }

    /** Returns the number of settings that are set. */
    fun size(): Int {
        return Integer.bitCount(flags)
    }

    companion object {
        /**
         * Ids double as bit positions in flags, and COUNT 10 keeps every id within the 32 bits of
         * an Int.
         */
        private const val DEFAULT_INITIAL_WINDOW_SIZE = 65535
        private const val HEADER_TABLE_SIZE = 1
        private const val MAX_CONCURRENT_STREAMS = 4
        private const val MAX_FRAME_SIZE = 5
        private const val INITIAL_WINDOW_SIZE = 7
        private const val COUNT = 10
    }
}
