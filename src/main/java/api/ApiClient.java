/*
 * Retrofit declaration: GET details, with the package name as query parameter id.
 */
package api;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The app-details web service.
 */
public interface ApiClient {
    @GET("details")
    Call<AppDetails> getAppDetails(@Query("id") String packageName);
}
