/*
 * Lists installed apps for the list type stored on the shared ApplicationClass instance: user-app
 * updates, system-app updates or uninstall. Two tabs switch between the user and system types.
 * onCreate inflates and checks the views, builds the binding, styles the tabs, sets the title for
 * the type, sets up a one-column grid and calls loadApps. loadApps swaps the visible layout and
 * runs an AppsLoader on a new thread, passing it a Handler backed by MessageCallback. A tab click
 * writes the new type to the application, restyles the tabs and reloads.
 */
package com.dalronix.updateplayservices.views.appsupdate;

import app.workdb.AdContainerBinding;
import app.workdb.ToolbarBinding;

import app.ui.AppsListAdapter;
import app.ui.AppsListCallback;

import base.BaseActivity;

import viewtools.ActivityLayoutBinding;
import viewtools.ViewFinder;

import lifecycle.ConnectionCallbacks;

import app.model.AppListType;

import tasks.AppsLoader;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.inject.ActivityInjector;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalronix.updateplayservices.ApplicationClass;
import com.dalronix.updateplayservices.R;

import java.util.ArrayList;

import callback.MessageCallback;

public class AppsListActivity extends BaseActivity implements AppsListCallback {
    public ActivityLayoutBinding binding;
    public ConnectionCallbacks bannerAd;
    public ArrayList apps;
    public PackageManager packageManager;
    public AppsListAdapter adapter;
    /**
     * The selected list type lives on this application-wide instance, not on the activity. Tab
     * clicks write it, and onCreate and updateTabStyles read it.
     */
    public final ApplicationClass app = ApplicationClass.getInstance();

    /**
     * sixthChild is hidden and seventhChild is shown before the loader starts, so seventhChild is
     * what stays visible while the background thread runs.
     */
    public final void loadApps() {
        ((LinearLayout) binding.sixthChild).setVisibility(View.GONE);
        ((RelativeLayout) binding.seventhChild).setVisibility(View.VISIBLE);

        // The handler is created on the calling thread, which is the UI thread from onCreate and
        // from the click listeners. Messages posted to it from the loader thread are therefore
        // handled on the UI thread by MessageCallback.
        Handler handler = new Handler(new MessageCallback(3, this));

        AppsLoader backgroundTask = new AppsLoader(this, this, handler);
        // Each call starts a new thread, so every tab click launches another AppsLoader.
        new Thread(backgroundTask).start();
    }

    /**
     * The two tabs get mirrored styles. For UserAppUpdate, eleventhChild gets white text on the
     * active-left shape and tenthChild gets the active text colour on the inactive-right shape;
     * SystemAppUpdate swaps the colours and shapes. The checks are independent, so a type matching
     * none leaves the styles unchanged.
     */
    public final void updateTabStyles() {
        if (app.getSelectedActivity() == AppListType.UserAppUpdate.getValue()) {
            ((TextView) binding.eleventhChild).setTextColor(getResources().getColor(R.color.white));
            ((TextView) binding.tenthChild).setTextColor(getResources().getColor(R.color.colorActiveText));
            ((TextView) binding.eleventhChild).setBackgroundResource(R.drawable.shape_active_left);
            ((TextView) binding.tenthChild).setBackgroundResource(R.drawable.shape_inactive_right);
        }

        if (app.getSelectedActivity() == AppListType.SystemAppUpdate.getValue()) {
            ((TextView) binding.eleventhChild).setTextColor(getResources().getColor(R.color.colorActiveText));
            ((TextView) binding.tenthChild).setTextColor(getResources().getColor(R.color.white));
            ((TextView) binding.eleventhChild).setBackgroundResource(R.drawable.shape_inactive_right);
            ((TextView) binding.tenthChild).setBackgroundResource(R.drawable.shape_active_left);
        }

        // For the uninstall list the whole tab row in thirdChild is hidden, because neither tab
        // applies.
        if (app.getSelectedActivity() == AppListType.UnInstallApp.getValue()) {
            ((LinearLayout) binding.thirdChild).setVisibility(View.GONE);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(2131558429, null, false);
        FrameLayout adContainer = (FrameLayout) ViewFinder.findChildViewById(root, 2131361864);
        if (adContainer == null) throw missingView(root, 2131361864);
        FrameLayout bannerContainer = (FrameLayout) ViewFinder.findChildViewById(root, 2131361893);
        if (bannerContainer == null) throw missingView(root, 2131361893);
        LinearLayout tabsLayout = (LinearLayout) ViewFinder.findChildViewById(root, 2131361917);
        if (tabsLayout == null) throw missingView(root, 2131361917);
        View adFrameView = ViewFinder.findChildViewById(root, 2131362066);
        if (adFrameView == null) throw missingView(root, 2131362066);
        AdContainerBinding adHolder = AdContainerBinding.bind(adFrameView);
        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(root, 2131362091);
        if (recyclerView == null) throw missingView(root, 2131362091);
        LinearLayout listLayout = (LinearLayout) ViewFinder.findChildViewById(root, 2131362095);
        if (listLayout == null) throw missingView(root, 2131362095);
        RelativeLayout loadingLayout = (RelativeLayout) ViewFinder.findChildViewById(root, 2131362097);
        if (loadingLayout == null) throw missingView(root, 2131362097);
        RelativeLayout rootLayout = (RelativeLayout) root;
        View toolbarView = ViewFinder.findChildViewById(root, R.id.toolbar);
        if (toolbarView == null) throw missingView(root, R.id.toolbar);
        Toolbar toolbarRoot = (Toolbar) toolbarView;
        // The toolbar view is passed both as the binding's root and as its toolbar.
        ToolbarBinding toolbarBinding = new ToolbarBinding(toolbarRoot, 17, toolbarRoot);
        TextView systemTab = (TextView) ViewFinder.findChildViewById(root, 2131362385);
        if (systemTab == null) throw missingView(root, 2131362385);
        TextView userTab = (TextView) ViewFinder.findChildViewById(root, 2131362388);
        if (userTab == null) throw missingView(root, 2131362388);
        // Argument order decides which numbered field each view ends up in, and the casts
        // elsewhere rely on it. rootLayout is passed twice.
        binding = new ActivityLayoutBinding(rootLayout, adContainer, bannerContainer, tabsLayout, adHolder,
                recyclerView, listLayout, loadingLayout, rootLayout, toolbarBinding, systemTab, userTab, 4);
        setContentView(binding.getRoot());
        // The tabs are styled before the listeners are attached, so the initial state matches the
        // stored type.
        updateTabStyles();
        ((TextView) binding.eleventhChild).setOnClickListener(view -> {
            app.setSelectedActivity(AppListType.UserAppUpdate.getValue());
            updateTabStyles();
            loadApps();
        });

        ((TextView) binding.tenthChild).setOnClickListener(view -> {
            app.setSelectedActivity(AppListType.SystemAppUpdate.getValue());
            updateTabStyles();
            loadApps();
        });

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_back);

        // The three title checks are independent; a type that matches none keeps the toolbar's
        // existing title.
        if (app.getSelectedActivity() == AppListType.UserAppUpdate.getValue())
            toolbar.setTitle(R.string.open_apps);
        if (app.getSelectedActivity() == AppListType.UnInstallApp.getValue())
            toolbar.setTitle(R.string.uninstalled);
        if (app.getSelectedActivity() == AppListType.SystemAppUpdate.getValue())
            toolbar.setTitle(R.string.system_apps);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        packageManager = getPackageManager();

        // With a span count of 1 the grid has a single column and behaves like a vertical list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        ((RecyclerView) binding.fifthChild).setLayoutManager(gridLayoutManager);

        // This is the initial load for the stored type; after this, loads happen only through tab
        // clicks.
        loadApps();

        ((AdContainerBinding) binding.fourthChild).container.post(new ActivityInjector(this, 28));
    }

    // Error raised when the inflated layout lacks a required view
    private static NullPointerException missingView(View root, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroy() {
        if (bannerAd != null) bannerAd.destroy();
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the activity. Any other item is reported as handled without any further
        // action.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return true;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The banner is resumed only after super.onResume, and only if it has been set.
        if (bannerAd != null) bannerAd.resume();
    }

    @Override
    public final void onPause() {
        // The banner is paused before super.onPause, which mirrors the order in onResume.
        if (bannerAd != null) bannerAd.pause();
        super.onPause();
    }
}
