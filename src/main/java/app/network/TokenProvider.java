package app.network;

/**
 * Gives GraphqlClient the token it sends as "Authorization: Bearer <token>".
 */
public interface TokenProvider {

    String getToken();
}
