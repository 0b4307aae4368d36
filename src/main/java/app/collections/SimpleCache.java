/*
 * Put-if-absent map layered on b_2: a HashMap indexes each key's c_2 node so g finds it by
 * hashing, and n, o and entryFor keep that index in step with the parent.
 */
package app.collections;

import java.util.HashMap;
import java.util.Map;

import app.collections.b_2;

public class SimpleCache<K, V> extends b_2<K, V> {

    private final HashMap<K, c_2<K, V>> entries = new HashMap<>();

    public boolean contains(K key) {
        return entries.containsKey(key);
    }

    @Override
    protected c_2<K, V> g(K key) {
        return entries.get(key);
    }

    @Override
    public V n(K key, V v) {
        c_2<K, V> entry = g(key);
        // An existing key keeps its old value, which is returned; the new v is dropped.
        if (entry != null) {
            return entry.e;
        }
        entries.put(key, l(key, v));
        return null;
    }

    @Override
    public V o(K key) {
        // Removal goes through the parent first; the index entry is then dropped.
        V removed = super.o(key);
        entries.remove(key);
        return removed;
    }

    public Map.Entry<K, V> entryFor(K index) {
        if (contains(index))
            return entries.get(index).r;
        return null;
    }
}
