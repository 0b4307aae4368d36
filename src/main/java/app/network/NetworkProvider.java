package app.network;

/**
 * The store that keeps the session token (KeyValueStore); GraphqlClient reads it as a TokenProvider.
 */
public interface NetworkProvider extends TokenProvider {

    void setToken(String token);

    void clearToken();
}
