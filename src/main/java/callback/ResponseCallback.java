package callback;

import android.util.Log;

import api.AppDetails;

import com.dalronix.updateplayservices.views.appsupdate.AppDetailActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * kind 3: the app-details service's answer for the detail screen's app. What it knows is shown as
 * the summary; an unknown package or a failure is logged and the local values stay.
 */
public final class ResponseCallback implements Callback<AppDetails> {
    public final int kind;
    public final AppDetailActivity activity;

    public ResponseCallback(int kind, AppDetailActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call<AppDetails> call, Response<AppDetails> response) {
        AppDetails details = response.body();
        if (!response.isSuccessful() || details == null) {
            Log.d(activity.logTag, "onResponse: no details for " + activity.packageName + " (" + response.code() + ")");
            return;
        }
        activity.binding.summaryText.setText(details.title + " by " + details.developer + "\n" + details.description);
    }

    @Override
    public final void onFailure(Call<AppDetails> call, Throwable t) {
        Log.d(activity.logTag, "onFailure: " + t.getMessage());
    }
}
