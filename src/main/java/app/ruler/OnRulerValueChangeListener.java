package app.ruler;

/** Told the value a RulerView points at, and that value as shown. */
public interface OnRulerValueChangeListener {
    void onValueChange(int value, String displayValue);
}
