package abb.abbdrivelibrary;

/**
 * The app's key for the YouTube player. The app's owner sets it; the project ships none of
 * Google's keys, so this is a placeholder.
 */
public class YouTubeConfig {
    private static final String API_KEY = "SET-YOUR-YOUTUBE-API-KEY";

    public static String getApiKey() {
        return API_KEY;
    }
}
