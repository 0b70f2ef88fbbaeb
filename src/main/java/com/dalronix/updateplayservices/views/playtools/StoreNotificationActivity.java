/*
 * Shows the Play Store notification guide screen with shortcuts into the store app. onCreate must
 * find five child views in the inflated layout or throw naming the first missing one. On success
 * it binds them, sets the content and toolbar, posts an ActivityInjector to the bound frame and
 * loads a native ad into the ad container. The click handlers make every store action depend on
 * NetworkStoreHelper's network check. Lifecycle callbacks pass pause, resume and destroy to the
 * banner field and dispose the ad subscription, each only when non-null.
 */
package com.dalronix.updateplayservices.views.playtools;

import app.workdb.AdContainerBinding;
import app.workdb.NetworkStoreHelper;

import app.inject.ActivityInjector;

import viewtools.ViewFinder;

import lifecycle.ConnectionCallbacks;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.dalronix.updateplayservices.R;

import base.BaseActivity;

import loader.ActivityDisposable;

import ads.AdManager;

import bindings.ActivityBinding;

public class StoreNotificationActivity extends BaseActivity {
   
   public ActivityBinding binding;
   public ConnectionCallbacks bannerAd;
   public ActivityDisposable subscription;
   
   @Override
   public final void onCreate(final Bundle savedInstanceState) {
	  super.onCreate(savedInstanceState);
	  // The layout is inflated with no parent and attachToRoot false, so the view joins the window
	  // only through setContentView.
	  final View view = this.getLayoutInflater().inflate(2131558443, null, false);
	  // id of the child view currently looked up; reported if it is missing
	  int requiredId = 2131361864;
	  final FrameLayout adContainer = (FrameLayout) ViewFinder.findChildViewById(view, 2131361864);
	  if (adContainer != null) {
		 requiredId = 2131361884;
		 if (ViewFinder.findChildViewById(view, 2131361884) != null) {
			requiredId = 2131362065;
			final View firstInclude = ViewFinder.findChildViewById(view, 2131362065);
			if (firstInclude != null) {
			   final AdContainerBinding primaryBinding = AdContainerBinding.bind(firstInclude);
			   requiredId = 2131362066;
			   final View secondInclude = ViewFinder.findChildViewById(view, 2131362066);
			   if (secondInclude != null) {
				  final AdContainerBinding secondaryBinding = AdContainerBinding.bind(secondInclude);
				  requiredId = 2131362357;
				  if (ViewFinder.findChildViewById(view, 2131362357) != null) {
					 // Assumes the layout's root is a RelativeLayout; any other root type throws
					 // ClassCastException here.
					 final RelativeLayout root = (RelativeLayout) view;
					 this.binding = new ActivityBinding(root, adContainer, primaryBinding, secondaryBinding, 6);
					 this.setContentView(root);
					 final Toolbar toolbar = findViewById(R.id.toolbar);
					 toolbar.setNavigationIcon(2131230906);
					 toolbar.setTitle("Play Store Notification Guide");
					 setSupportActionBar(toolbar);
					 // This runs after setSupportActionBar, so getSupportActionBar returns the
					 // toolbar-backed bar. Its up arrow is delivered as android.R.id.home to
					 // onOptionsItemSelected.
					 getSupportActionBar().setDisplayHomeAsUpEnabled(true);
					 // View.post queues the injector on the UI thread, so it runs after onCreate
					 // returns rather than immediately.
					 this.binding.postedFrame.container.post(new ActivityInjector(this, 4));
					 this.subscription = AdManager.getInstance(this).loadNativeAd(this, this.binding.adContainer, this.subscription);
					 return;
				  }
			   }
			}
		 }
	  }
	  final String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(requiredId));
	  throw new NullPointerException(message);
   }
   
   public void onClickGoLaunchPlayStore(final View v) {
	  try {
		 if (!NetworkStoreHelper.isNetworkAvailable(this)) {
			Toast.makeText(this, this.getString(2131951879), Toast.LENGTH_LONG).show();
		 } else {
			startActivity(this.getPackageManager().getLaunchIntentForPackage("com.android.vending"));
		 }
	  } catch (final Exception ex) {
		 Toast.makeText(this, ex.toString(), Toast.LENGTH_LONG).show();
		 ex.printStackTrace();
	  }
   }
   
   public void onClickGoLaunchSettings(View v) {
	  try {
		 if (!NetworkStoreHelper.isNetworkAvailable(this)) {
			Toast.makeText(this, this.getString(2131951879), Toast.LENGTH_LONG).show();
		 } else {
			final ComponentName cName = new ComponentName("com.android.vending", "com.google.android.finsky.activities.SettingsActivity");
			try {
			   final Intent intent = new Intent();
			   intent.setComponent(cName);
			   this.startActivity(intent);
			} catch (final Exception ex) {
			   ex.printStackTrace();
			   try {
				  this.startActivity(this.getPackageManager().getLaunchIntentForPackage("com.android.vending"));
			   } catch (final Exception e) {
				  e.printStackTrace();
			   }
			}
		 }
	  } catch (final Exception ex2) {
		 Toast.makeText(this, ex2.toString(), Toast.LENGTH_LONG).show();
		 ex2.printStackTrace();
	  }
   }
   
   public void onClickGoPlayStoreDetails(View v) {
	  boolean isConnected = NetworkStoreHelper.isNetworkAvailable(this);
	  if (!isConnected) {
		 // The string resource id goes straight to makeText's int overload, giving the same
		 // message the other handlers load through getString.
		 Toast.makeText(this, 2131951879, Toast.LENGTH_LONG).show();
	  } else {
		 NetworkStoreHelper.openPlayStoreDetails(this);
	  }
   }
   
   @Override
   public final void onDestroy() {
	  // The ad objects are released before super.onDestroy, while the activity is still alive.
	  if (this.bannerAd != null) {
		 this.bannerAd.destroy();
	  }
	  if (this.subscription != null) {
		 this.subscription.dispose();
	  }
	  super.onDestroy();
   }
   
   @Override
   public final boolean onOptionsItemSelected(final MenuItem item) {
	  switch (item.getItemId()) {
		 case android.R.id.home:
			this.finish();
			return true;
	  }
	  return true;
   }
   
   @Override
   public final void onPause() {
	  // The banner is paused before super.onPause and resumed after super.onResume, following the
	  // lifecycle order.
	  if (this.bannerAd != null) {
		 this.bannerAd.pause();
	  }
	  super.onPause();
   }
   
   @Override
   public final void onResume() {
	  super.onResume();
	  if (this.bannerAd != null) {
		 this.bannerAd.resume();
	  }
   }
}
