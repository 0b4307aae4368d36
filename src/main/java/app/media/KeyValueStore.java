package app.media;

import app.network.NetworkProvider;

public interface KeyValueStore extends NetworkProvider {

    boolean containsKey(String s);

    Object get(String s);

    void put(String s, Object value);

}
