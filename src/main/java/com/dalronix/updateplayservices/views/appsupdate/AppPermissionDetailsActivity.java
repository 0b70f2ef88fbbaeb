/*
 * Shows details of one installed app, chosen by a package name passed in the launching intent: its
 * icon, name, size, install and update dates, summary, and a list of info rows that ends with its
 * requested permissions. onCreate inflates the layout, checks that the required views exist,
 * builds the binding, posts two ActivityRunnable tasks and starts a native ad load. App data comes
 * from AdContainerBinding.getAppInfo and IntentLaunchTask, and the rows go into a ClipboardAdapter
 * on a vertical RecyclerView. onResume, onPause and onDestroy forward to bannerAd when it is set,
 * and onDestroy also disposes the ad loader.
 */
package com.dalronix.updateplayservices.views.appsupdate;

import app.model.AppInfo;
import app.model.InfoItem;

import app.workdb.AdContainerBinding;
import app.workdb.IntentLaunchTask;

import app.ui.ClipboardAdapter;

import viewtools.ViewFinder;

import lifecycle.ConnectionCallbacks;

import loader.ActivityDisposable;

import ads.AdManager;

import databinding.ActivityPermissionDetailsBinding;

import base.ActivityRunnable;

import androidx.recyclerview.widget.DividerItemDecoration;

import base.BaseActivity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.dalronix.updateplayservices.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class AppPermissionDetailsActivity extends BaseActivity {
    /**
     * Assigned once in onCreate and holds only the views kept in locals there, in the order they
     * are passed to the constructor.
     */
    public ActivityPermissionDetailsBinding binding;
    public final String TAG = com.dalronix.updateplayservices.views.appsupdate.AppPermissionDetailsActivity.class.getSimpleName();
    public AppInfo appInfo;
    public String packageName;
    /**
     * The lifecycle methods below forward resume, pause and destroy to this only when it is
     * non-null.
     */
    public ConnectionCallbacks bannerAd;
    /**
     * Holds the value returned by loadNativeAd; its own current value is also passed into that
     * call, and onDestroy disposes it.
     */
    public ActivityDisposable loader;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = getLayoutInflater();
        View root = inflater.inflate(2131558430, null, false);
        FrameLayout adContainer = (FrameLayout) ViewFinder.findChildViewById(root, 2131361863);
        // Each lookup either keeps the view for the binding or only checks that it exists. A
        // missing view throws through missingView with the resource name, so a layout mismatch
        // fails here instead of surfacing later as a bare null.
        if (adContainer == null) throw missingView(root, 2131361863);
        // Views checked this way are not kept; only the ones assigned to locals reach the binding.
        if ((AppBarLayout) ViewFinder.findChildViewById(root, 2131361884) == null) throw missingView(root, 2131361884);
        if ((CardView) ViewFinder.findChildViewById(root, 2131361962) == null) throw missingView(root, 2131361962);
        View adLayoutView = ViewFinder.findChildViewById(root, 2131362065);
        if (adLayoutView == null) throw missingView(root, 2131362065);
        AdContainerBinding adLayout = AdContainerBinding.bind(adLayoutView);
        View adFrameView = ViewFinder.findChildViewById(root, 2131362066);
        if (adFrameView == null) throw missingView(root, 2131362066);
        AdContainerBinding adHolder = AdContainerBinding.bind(adFrameView);
        ImageView appIcon = (ImageView) ViewFinder.findChildViewById(root, 2131362074);
        if (appIcon == null) throw missingView(root, 2131362074);
        if ((LinearLayout) ViewFinder.findChildViewById(root, 2131362096) == null) throw missingView(root, 2131362096);
        if ((LinearLayout) ViewFinder.findChildViewById(root, 2131362098) == null) throw missingView(root, 2131362098);
        if ((RecyclerView) ViewFinder.findChildViewById(root, R.id.rec_perms) == null) throw missingView(root, R.id.rec_perms);
        NestedScrollView scrollView = (NestedScrollView) ViewFinder.findChildViewById(root, 2131362261);
        if (scrollView == null) throw missingView(root, 2131362261);
        Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(root, R.id.toolbar);
        if (toolbar == null) throw missingView(root, R.id.toolbar);
        if ((TextView) ViewFinder.findChildViewById(root, 2131362370) == null) throw missingView(root, 2131362370);
        if ((TextView) ViewFinder.findChildViewById(root, 2131362371) == null) throw missingView(root, 2131362371);
        TextView sizeText = (TextView) ViewFinder.findChildViewById(root, 2131362372);
        if (sizeText == null) throw missingView(root, 2131362372);
        TextView summaryText = (TextView) ViewFinder.findChildViewById(root, 2131362374);
        if (summaryText == null) throw missingView(root, 2131362374);
        if ((TextView) ViewFinder.findChildViewById(root, 2131362375) == null) throw missingView(root, 2131362375);
        TextView nameText = (TextView) ViewFinder.findChildViewById(root, 2131362378);
        if (nameText == null) throw missingView(root, 2131362378);
        TextView installDateText = (TextView) ViewFinder.findChildViewById(root, 2131362379);
        if (installDateText == null) throw missingView(root, 2131362379);
        TextView updateDateText = (TextView) ViewFinder.findChildViewById(root, 2131362383);
        if (updateDateText == null) throw missingView(root, 2131362383);
        if ((TextView) ViewFinder.findChildViewById(root, 2131362387) == null) throw missingView(root, 2131362387);
        // This cast requires the inflated layout's root to be a RelativeLayout; any other root
        // type throws ClassCastException.
        RelativeLayout rootLayout = (RelativeLayout) root;
        binding = new ActivityPermissionDetailsBinding(rootLayout, adContainer, adLayout, adHolder, appIcon,
                scrollView, toolbar, sizeText, summaryText, nameText, installDateText, updateDateText);
        setContentView(rootLayout);
        // Posting queues both runnables on the views' message queue, so they run after onCreate
        // returns rather than during it.
        binding.scrollView.post(new ActivityRunnable(this, 0));
        binding.adHolder.container.post(new ActivityRunnable(this, 1));
        loader = AdManager.getInstance(this)
                .loadNativeAd(this, binding.adContainer, loader);

        binding.toolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_back);
        setSupportActionBar(binding.toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar was just called with
        // the toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Intent intent = getIntent();
        // This is null when the extra is absent. It is passed unchanged to getAppInfo and
        // IntentLaunchTask.
        packageName = intent.getStringExtra("package_name");

        AdContainerBinding d = new AdContainerBinding((Context) this);
        appInfo = d.getAppInfo(packageName);

        binding.appIcon.setImageDrawable(appInfo.icon);
        binding.toolbar.setTitle(appInfo.appName);
        binding.appName.setText(appInfo.appName);
        binding.appSize.setText(appInfo.size);
        Log.d(TAG, "onCreate: sizeeee...:" + appInfo.size);
        // The pattern gives a two-digit day, a two-digit month and a four-digit year separated by
        // dots, all in the device's default time zone.
        @SuppressLint("SimpleDateFormat") final DateFormat formatter = new SimpleDateFormat("dd.MM.yyyy");
        // A single Date is reused: setTime replaces its millisecond value, and each string is
        // formatted before the next setTime, so the install and update strings stay distinct.
        final Date _d = new Date();
        _d.setTime(appInfo.installTime);
        final String str_inst_d = formatter.format(_d);
        _d.setTime(appInfo.updateTime);
        final String str_upd_d = formatter.format(_d);
        binding.installDate.setText(str_inst_d);
        binding.updateDate.setText(str_upd_d);
        binding.summaryText.setText(appInfo.summary);
        // rec_perms is looked up again because the binding does not hold it; the earlier presence
        // check means this is non-null.
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rec_perms);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        ClipboardAdapter adapter = new ClipboardAdapter();
        IntentLaunchTask task = new IntentLaunchTask(this, packageName);
        ArrayList<InfoItem> items = new ArrayList<>();

        // Row order is the package name, then the two rows createItem builds for indexes 0 and 1,
        // then the permissions row last.
        items.add(new InfoItem("package name", (String) task.packageName));
        items.add(task.createItem(0));
        items.add(task.createItem(1));

        // Each non-empty requested permission becomes a line of the form "-name\n", so permissions
        // A and B give "-A\n-B\n". If the package requests none, the text is "no permissions". If
        // the package is not found, the stack trace is printed and the builder stays empty.
        StringBuilder perms = new StringBuilder();
        try {
            PackageInfo pi = ((PackageManager) task.packageManager).getPackageInfo((String) task.packageName, PackageManager.GET_PERMISSIONS);
            if (pi.requestedPermissions != null) {
                for (String perm : pi.requestedPermissions) {
                    if (!perm.isEmpty()) {
                        perms.append("-").append(perm).append("\n");
                    }
                }
            } else {
                perms.append("no permissions");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // The builder is still empty here only when the package was not found or when every
        // requested entry was an empty string.
        if (perms.length() == 0) perms.append("[unavailable]");

        items.add(new InfoItem("permissions", perms.toString()));

        // The items are set before setAdapter, so the first bind already sees the full list.
        adapter.items = items;
        recyclerView.setAdapter(adapter);
    }

    // Error raised when the inflated layout lacks a required view
    private static NullPointerException missingView(View root, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroy() {
        // Ad resources are released before super.onDestroy tears down the activity.
        if (bannerAd != null) bannerAd.destroy();
        if (loader != null) loader.dispose();
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // This is the toolbar's up arrow enabled in onCreate; finishing the activity returns
            // to the previous screen.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (bannerAd != null) bannerAd.resume();
    }

    @Override
    public final void onPause() {
        // The ad is paused before super.onPause, which mirrors onResume resuming it after super.
        if (bannerAd != null) bannerAd.pause();
        super.onPause();
    }
}
