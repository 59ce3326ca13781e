/*
 * Takes the same server address as network.RetrofitClient; retrofit starts null and is never set
 * in this class.
 */
package r3;

import retrofit2.Retrofit;

/**
 * The alerts client: AlertListActivity builds retrofit itself from BASE_URL, which is the server
 * address of network.RetrofitClient.
 */
public class RetrofitClient2 {

    public static Retrofit retrofit = null;

    public static final String BASE_URL = network.RetrofitClient.BASE_URL;
}
