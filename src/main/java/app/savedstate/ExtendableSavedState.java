/*
 * Saved-state parcelable that carries a map from string keys to Bundles next to the parent's
 * state. writeToParcel writes the parent state, a count, the key array and the Bundle array. The
 * private Parcel constructor reads these back in the same order and refills the map pair by pair.
 * CREATOR routes parcel reads to that constructor.
 */
package app.savedstate;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import collection.ArrayMap;
import customview.AbsSavedState;

/**
 * {@link android.os.Parcelable} implementation that includes the extendable state.
 */
public class ExtendableSavedState extends AbsSavedState {
  /**
   * Keys must be Strings and values Bundles; writeToParcel casts each entry, so any other type
   * fails there.
   */
  public final ArrayMap states;

  public ExtendableSavedState(Parcelable superState) {
    super(superState);
    this.states = new ArrayMap();
  }

  private ExtendableSavedState(Parcel in, ClassLoader loader) {
    super(in, loader);
    final int count = in.readInt();
    // readStringArray fills an array of the caller's size, so the count read above must match what
    // was written.
    final String[] keys = new String[count];
    in.readStringArray(keys);
    final Bundle[] bundles = new Bundle[count];
    in.readTypedArray(bundles, Bundle.CREATOR);
    states = new ArrayMap(count);
    for (int i = 0; i < count; i++) {
      // Keys and Bundles pair by index: the i-th key gets the i-th Bundle, in the order they were
      // written.
      states.put(keys[i], bundles[i]);
    }
  }

  public static final Parcelable.Creator<ExtendableSavedState> CREATOR =
          new Parcelable.ClassLoaderCreator<ExtendableSavedState>() {

            @Override
            public ExtendableSavedState createFromParcel(Parcel source, ClassLoader loader) {
              return new ExtendableSavedState(source, loader);
            }

            @Override
            public ExtendableSavedState createFromParcel(Parcel source) {
              return new ExtendableSavedState(source, null);
            }

            @Override
            public ExtendableSavedState[] newArray(int size) {
              return new ExtendableSavedState[size];
            }
          };

  @Override
  public String toString() {
    return "ExtendableSavedState{"
            + Integer.toHexString(System.identityHashCode(this))
            + " states="
            + states
            + "}";
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    final int count = states.size();
    dest.writeInt(count);
    final String[] keys = new String[count];
    final Bundle[] bundles = new Bundle[count];
    for (int i = 0; i < count; i++) {
      keys[i] = (String) states.keyAt(i);
      bundles[i] = (Bundle) states.valueAt(i);
    }
    dest.writeStringArray(keys);
    dest.writeTypedArray(bundles, 0);
  }
}
