/*
 * Builds the "Play Store Apps Guide" screen, with buttons that open the com.android.vending app,
 * one of its settings activities, or a details page via NetworkStoreHelper.openPlayStoreDetails.
 * onCreate checks the required children of the inflated layout and throws if one is absent.
 * Otherwise it builds an ActivityBinding, sets the content view and configures the toolbar, then
 * posts an ActivityInjector and keeps the loadNativeAd handle. Each button shows a toast when
 * NetworkStoreHelper reports no network. onDestroy releases bannerAd and loaderHandle.
 */
package com.dalronix.updateplayservices.views.playtools;

import app.workdb.NetworkStoreHelper;
import app.workdb.AdContainerBinding;

import app.inject.ActivityInjector;

import viewtools.ViewFinder;

import lifecycle.ConnectionCallbacks;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import base.BaseActivity;

import com.dalronix.updateplayservices.R;

import loader.ActivityDisposable;

import ads.AdManager;

import bindings.ActivityBinding;

public class StopUpdateAppsActivity extends BaseActivity {
    /**
     * Assigned from AdManager.loadNativeAd in onCreate, which is also given the current value
     * (null on a new instance); disposed in onDestroy when non-null.
     */
    public ActivityDisposable loaderHandle;

    public ActivityBinding binding;
    /**
     * Every lifecycle method checks it for null first, so while it is null pause, resume and
     * destroy leave it alone.
     */
    public ConnectionCallbacks bannerAd;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bind the layout by hand and report the first required child view that is missing
        View view = getLayoutInflater().inflate(2131558440, null, false);
        // missingId always holds the ID being checked, so the first failed lookup decides which
        // name the exception carries.
        int missingId = 2131361864;
        FrameLayout adLayout = (FrameLayout) ViewFinder.findChildViewById(view, 2131361864);
        if (adLayout != null) {
            missingId = 2131361884;
            if (ViewFinder.findChildViewById(view, 2131361884) != null) {
                missingId = 2131362065;
                View shimmerView = ViewFinder.findChildViewById(view, 2131362065);
                if (shimmerView != null) {
                    AdContainerBinding shimmerBinding = AdContainerBinding.bind(shimmerView);
                    missingId = 2131362066;
                    View loadView = ViewFinder.findChildViewById(view, 2131362066);
                    if (loadView != null) {
                        AdContainerBinding loadBinding = AdContainerBinding.bind(loadView);
                        missingId = R.id.toolbar;
                        if (ViewFinder.findChildViewById(view, R.id.toolbar) != null) {
                            // The root is cast to RelativeLayout, so a layout with a different
                            // root type throws ClassCastException here.
                            RelativeLayout root = (RelativeLayout) view;
                            binding = new ActivityBinding(root, adLayout, shimmerBinding, loadBinding, 4);
                            // Set before the toolbar lookup below, since findViewById searches the
                            // window and not the detached inflated view.
                            setContentView(root);
                            Toolbar toolbar = findViewById(R.id.toolbar);
                            toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
                            toolbar.setTitle("Play Store Apps Guide");
                            setSupportActionBar(toolbar);
                            // getSupportActionBar returns the toolbar just installed; the Up arrow
                            // it enables is handled in onOptionsItemSelected.
                            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

                            // View.post queues the ActivityInjector on the UI thread, so it runs
                            // after onCreate returns.
                            binding.managedFrame.container.post(new ActivityInjector(this, 2));
                            loaderHandle = AdManager.getInstance(this).loadNativeAd(StopUpdateAppsActivity.this, binding.postedFrame, loaderHandle);
                            return;
                        }
                    }
                }
            }
        }
        // For example, if the toolbar lookup fails, the message ends with the full resource name
        // of that ID, such as ":id/toolbar".
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
    /**
     * Starts the store's launch intent when online. Any exception from the lookup or startActivity
     * is toasted and printed.
     */
    public void onClickGoLaunchPlayStore(View v){
        try {
            if(!NetworkStoreHelper.isNetworkAvailable(this)){
                Toast.makeText(this,getString(R.string.error_network),Toast.LENGTH_LONG).show();
            }else{
                PackageManager pm = getPackageManager();
                Intent intent;
                intent = pm.getLaunchIntentForPackage("com.android.vending");
                startActivity(intent);
            }
        } catch (Exception e){
            Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }
    public void onClickGoLaunchSettings(View v){
        try {
            if(NetworkStoreHelper.isNetworkAvailable(this)){
                // This explicit component is tried first; if starting it throws, the nested catch
                // starts the package's launch intent, and a failure there is printed with no
                // toast.
                ComponentName componentName = new ComponentName("com.android.vending","com.google.android.finsky.activities.SettingsActivity");
                try{
                    Intent intent = new Intent();
                    intent.setComponent(componentName);
                    startActivity(intent);
                }catch (Exception e){
                    e.printStackTrace();
                    try{
                        PackageManager pm = getPackageManager();
                        Intent intent = pm.getLaunchIntentForPackage("com.android.vending");
                        startActivity(intent);
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }
                }
            } else {
                Toast.makeText(this,getString(R.string.error_network),Toast.LENGTH_LONG).show();
            }
        } catch (Exception e){
            Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }
    @Override
    public final void onDestroy() {
        // Released before super.onDestroy, each only when non-null.
        if (bannerAd != null) bannerAd.destroy();
        if (loaderHandle != null) loaderHandle.dispose();

        super.onDestroy();
    }
    /**
     * Paused before super.onPause and resumed after super.onResume, so the banner stays active
     * only inside the resumed span.
     */
    @Override
    public final void onPause() {
        if (bannerAd != null) bannerAd.pause();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (bannerAd != null) bannerAd.resume();
    }
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Only the Up arrow finishes the activity, but every item returns true, so
        // super.onOptionsItemSelected is never called.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }
    
    /**
     * Has no try/catch, unlike the two handlers above, so an exception thrown by
     * openPlayStoreDetails propagates to the caller.
     */
    public void onClickGoPlayStoreDetails(View v) {

        if(!NetworkStoreHelper.isNetworkAvailable(this)){
            Toast.makeText(this, R.string.error_network, Toast.LENGTH_LONG).show();
        }else{
            NetworkStoreHelper.openPlayStoreDetails(this);
        }
    }
}
