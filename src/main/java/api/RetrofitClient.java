/*
 * Forwards getClient to the network package's client, so both names return one shared Retrofit
 * instance.
 */
package api;

import retrofit2.Retrofit;

/**
 * The same client as network.RetrofitClient, under the name some screens use.
 */
public class RetrofitClient {

    public static Retrofit getClient() {
        return network.RetrofitClient.getClient();
    }
}
