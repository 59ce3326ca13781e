/*
 * Builds the Retrofit instance lazily on the first getClient call and returns that same object
 * afterwards; synchronized keeps two threads from building two instances. getInstance is an alias
 * for getClient.
 */
package network;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's one Retrofit client for its web server, with the Gson converter the models need.
 * The server's address is the setting read here, the system property "app.server.url"; without
 * it the app talks to the server stand-in at http://127.0.0.1:8080/. It must end with "/".
 */
public class RetrofitClient {

    public static final String SETTING = "app.server.url";
    /**
     * Read once when the class loads, so setting the property later does not change this value or
     * the client built from it.
     */
    public static final String BASE_URL = System.getProperty(SETTING, "http://127.0.0.1:8080/");

    private static Retrofit retrofit;

    public static synchronized Retrofit getClient() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }

    public static Retrofit getInstance() {
        return getClient();
    }
}
