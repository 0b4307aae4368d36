package app.serial;

public abstract class EmptyMarker {
    /**
     * Compared by identity: only this exact object counts as the marker.
     */
    private static final Object marker = new Object();

    /** Returns the shared marker object. */
    public static final Object emptyMarker() {
        return marker;
    }
}
