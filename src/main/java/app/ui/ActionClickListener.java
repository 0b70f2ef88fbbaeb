/*
 * Handles taps on the two buttons of an app-list row. It keeps the adapter, the row position and
 * an action code, and on click branches on the code. The branch either asks AdManager for an
 * interstitial or starts a package uninstall.
 */
package app.ui;

import app.actions.PendingAction;
import app.model.AppListType;
import app.recycler.RowAdapter;
import app.workdb.TaskResult;

import ads.AdManager;

import com.dalronix.updateplayservices.ApplicationClass;
import com.dalronix.updateplayservices.views.appsupdate.AppsListActivity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

 /**
  * action selects the behaviour: 0 is the row's main button, 1 is its secondary button.
  */
 public final class ActionClickListener implements View.OnClickListener {
	public final RowAdapter host;
	public final int position;public final int action;

	public ActionClickListener(RowAdapter host, int position, int action) {
		 this.action=action;
		this.host = host;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		switch (action){
			case 0:
				{
					 // Case 0 assumes the host is an AppsListAdapter and that its listener, when
					 // set, is an AppsListActivity; any other type throws ClassCastException.
					 var adapter=(AppsListAdapter)host;

					var appInfo = adapter.items.get(position);
					AppsListCallback listener = adapter.listener;
					if (listener != null) {
						var activityListener = ((AppsListActivity) listener);
						var app = activityListener.app;
						// In the two update list types, the row's AppInfo goes into a TaskResult
						// with code 17, which is handed to the interstitial call.
						if (app.getSelectedActivity() == AppListType.UserAppUpdate.getValue() || app.getSelectedActivity() == AppListType.SystemAppUpdate.getValue()) {
							AdManager.getInstance(activityListener).showInterstitial(activityListener, new TaskResult(activityListener,appInfo, 17));
						}
						// The selection is read again from the ApplicationClass singleton before
						// the uninstall check.
						app= ApplicationClass.getInstance();
						if (app.getSelectedActivity() == AppListType.UnInstallApp.getValue()) {
							String packageName=appInfo.packageName;
								Intent intent = new Intent(Intent.ACTION_DELETE);
								// The package: URI names the app, for example
								// package:com.example.app, so ACTION_DELETE targets that package.
								intent.setData(Uri.parse("package:" + packageName));
								activityListener.startActivity(intent);
						}

					}

				}
				break;

			case 1:

			{
				 var adapter=(AppsListAdapter)host;
				// The secondary button ignores the row data and passes this listener inside a
				// PendingAction with code 4; the adapter context must be an Activity for the cast
				// to succeed.
				AdManager.getInstance(adapter.context).showInterstitial((Activity)adapter.context,new  PendingAction(4,this));
			}

			break;

		}



	}
}
