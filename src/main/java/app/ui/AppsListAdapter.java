/*
 * Binds a list of AppInfo records to RecyclerView rows. A view type other than 0 gets a bare frame
 * row; type 0 gets an app row whose text, icon and main-button look depend on the list type that
 * ApplicationClass reports as selected. Each bind attaches two ActionClickListener instances that
 * carry the row position, with code 0 for the main button and 1 for the secondary one. Clicks are
 * therefore resolved later against items by that position.
 */
package app.ui;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;
import app.model.AppInfo;
import app.model.AppListType;
import app.recycler.RowAdapter;
import app.recycler.RowHolder;
import app.widget.ActionButton;
import com.dalronix.updateplayservices.ApplicationClass;
import com.dalronix.updateplayservices.R;
import com.dalronix.updateplayservices.views.appsupdate.AppsListActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class AppsListAdapter extends RowAdapter {
	/**
	 * Holds the caller's list by reference, so later changes the caller makes to it show up here;
	 * ActionClickListener reads entries from it by position.
	 */
	public final List<AppInfo> items;
	/**
	 * listener stays null unless it is set from outside, and while it is null main-button clicks
	 * do nothing; selected holds the item from the most recent bind.
	 */
	public AppsListCallback listener;public AppInfo selected;
	/**
	 * A fresh ApplicationClass whose getSelectedActivity value picks the main button's text and
	 * background during binding.
	 */
	public final ApplicationClass app = new ApplicationClass();
	/**
	 * The activity passed in; ActionClickListener casts it to Activity for the secondary button.
	 */
	public final Context context;

	public AppsListAdapter(AppsListActivity context, ArrayList<AppInfo> appInfos) {
		super();
		this.items = appInfos;
		this.context = context;
		PackageManager manager = context.getPackageManager();

	}

	// Create new views (invoked by the layout manager)
	@Override
	public final  RowHolder onCreateViewHolder(RecyclerView recyclerView, int viewType) {

		// Any non-zero view type gets the sponsored container layout, and only its frame child is
		// looked up.
		if (viewType!=0){var view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.sponsored_ad_container, recyclerView, false);
			var holder = new FrameHolder(view);

			holder.frame = (FrameLayout) view.findViewById(R.id.frame);
			return holder;
		}


		// Inflate the app row layout
		View view = LayoutInflater.from(recyclerView.getContext())
				.inflate(R.layout.dialog_list_item, recyclerView, false);

		// Child views are looked up once per holder here, so binding only sets values on the
		// cached views.
		var holder = new AppUpdateViewHolder(view);
		holder.nameView = (TextView) view.findViewById(R.id.user_text);
		holder.installDateView = (TextView) view.findViewById(R.id.install_date);
		holder.updateDateView = (TextView) view.findViewById(R.id.update_date);
		holder.versionView = (TextView) view.findViewById(R.id.version);
		holder.packageView = (TextView) view.findViewById(R.id.package_name);
		holder.iconView = (ImageView) view.findViewById(R.id.app_icon);
		holder.actionButton = (ActionButton) view.findViewById(R.id.action1);
		holder.secondaryButton = (ActionButton) view.findViewById(R.id.action2);
		holder.sizeView = (TextView) view.findViewById(R.id.size);
		return holder;
	}

	// Set values to UI elements (invoked by the layout manager)
	@Override
	public final void onBindViewHolder(RowHolder holder, int position) {
		// The cast assumes every row bound here is type 0; binding a FrameHolder would throw
		// ClassCastException.
		var viewHolder = (AppUpdateViewHolder) holder;
		this.selected = items.get(position);
		try {
		 PackageManager packageManager=context.getPackageManager();
		 // A package that is not installed raises NameNotFoundException, which is printed, and
		 // binding goes on.
		 packageManager.getPackageInfo(this.selected.packageName,0);

		} catch (final PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// installTime and updateTime are millisecond timestamps set into one reused Date. The
		// pattern gives a two-digit day, a two-digit month and a four-digit year, separated by
		// dots.
		String pattern = "dd.MM.yyyy";
		var simpleDateFormat = new SimpleDateFormat(pattern);
		var date = new Date();
		date.setTime(this.selected.installTime);
		String installDate = simpleDateFormat.format(date);
		date.setTime(this.selected.updateTime);
		String updateDate = simpleDateFormat.format(date);
		if (this.selected != null){
			viewHolder.nameView.setText(this.selected.appName);
			viewHolder.sizeView.setText(this.selected.size);
			viewHolder.installDateView.setText(installDate);
			viewHolder.updateDateView.setText(updateDate);
			viewHolder.iconView.setImageDrawable( this.selected.icon);
			viewHolder.versionView.setText(this.selected.versionName);
			viewHolder.packageView.setText( this.selected.packageName);
			// The three list-type checks are independent ifs. For a type matching none of them,
			// the button keeps whatever text and background the layout or an earlier bind gave it,
			// because holders are recycled.
			if (app.getSelectedActivity() == AppListType.UserAppUpdate.getValue()) {
				viewHolder.actionButton.setText(R.string.attribs);

			}
			if (app.getSelectedActivity() == AppListType.UnInstallApp.getValue()){
				viewHolder.actionButton.setText(R.string.uninstall);
				viewHolder.actionButton.setBackground(ContextCompat.getDrawable(context,R.drawable.rounded_corners_with_border));
			}
			if (app.getSelectedActivity() == AppListType.UpdateAppList.getValue()){
				viewHolder.actionButton.setText(R.string.update_alt);
				viewHolder.actionButton.setBackground(ContextCompat.getDrawable(context,R.drawable.rounded_corners_with_border_green));
			}

			// New listeners replace the old ones on every bind, so a recycled holder does not keep
			// a click target for its previous position.
			viewHolder.actionButton.setOnClickListener(new ActionClickListener(this,position,0));

			viewHolder.secondaryButton.setOnClickListener(new ActionClickListener(this,position,1));


		}
	}

	// Return the size of your dataset (invoked by the layout manager)
	@Override
	public final int getItemCount() {
		return items.size();
	}

	@Override
	public final long getItemId(int position) {
		// Item ids are the positions themselves, so an id follows the slot and not the app shown
		// in it.
		return position;
	}
}
