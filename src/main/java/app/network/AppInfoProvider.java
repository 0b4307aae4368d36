package app.network;

/**
 * Gives GraphqlClient the values of its "Language" and "Build" headers.
 */
public interface AppInfoProvider {

    String getLanguageCode();

    String getBuildVersion();
}
