package viewtools;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import api.ApiClient;

import com.dalronix.updateplayservices.ApplicationClass;
import com.dalronix.updateplayservices.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * View lookups for hand-written bindings, and the Retrofit service of the app-details API.
 */
public final class ViewFinder {
    public static ViewFinder apiProvider;

    public final ApiClient service;

    public ViewFinder(ApiClient service) {
        this.service = service;
    }

    /**
     * The view with this id under one of the root's children, or null. The root itself is not matched.
     */
    public static View findChildViewById(View root, int id) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    // The base URL is the api_base_url setting.
    public static synchronized ViewFinder getApiProvider() {
        if (apiProvider == null) {
            ApplicationClass app = ApplicationClass.getInstance();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(app.getString(R.string.api_base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(ContextCompat.getMainExecutor(app))
                    .build();
            apiProvider = new ViewFinder(retrofit.create(ApiClient.class));
        }
        return apiProvider;
    }

    public ApiClient getService() {
        return service;
    }
}
