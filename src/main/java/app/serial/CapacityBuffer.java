package app.serial;

/**
 * A buffer with a known size whose capacity can be grown.
 */
public abstract class CapacityBuffer {

    /** Grows the buffer to one more than its size when no capacity is given. */
    public static void ensureCapacity$default(CapacityBuffer buffer, int capacity, int mask, Object handler) {
        // A non-null handler means a super call, which this bridge rejects.
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: ensureCapacity");
        }
        // Mask bit 0 set means capacity was omitted; then the target is size()+1, e.g. size 7
        // gives 8.
        buffer.ensureCapacity((mask & 1) != 0 ? buffer.size() + 1 : capacity);
    }

    /** Underlying buffer reference. */
    public abstract Object getBuffer();

    /** Sets up capacity of this buffer. */
    public abstract void ensureCapacity(int capacity);

    /** Actual number of meaningful elements in the buffer. */
    public abstract int size();
}
