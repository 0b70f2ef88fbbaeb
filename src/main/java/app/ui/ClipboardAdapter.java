/*
 * Shows InfoItem entries as title and subtitle rows. Each bind gives the row an ItemClickListener
 * with code 5 for taps and a CopyItemLongClickListener that copies the item on long press.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import base.ItemClickListener;
import app.model.InfoItem;
import app.recycler.RowAdapter;
import app.recycler.RowHolder;

import com.dalronix.updateplayservices.R;

import java.util.List;

public final class ClipboardAdapter extends RowAdapter {

	/**
	 * Must be set from outside before the list is shown, because getItemCount and binding
	 * dereference it without a null check.
	 */
	public List<InfoItem> items;

	// Create new views (invoked by the layout manager)
	@Override
	public final  RowHolder onCreateViewHolder(RecyclerView recyclerView, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(recyclerView.getContext());
		View view = inflater.inflate(R.layout.fragment_horizontal_item, recyclerView, false);

		var holder = new ClipItemHolder(view);
		holder.subtitleView = (TextView) view.findViewById(R.id.itemHorizontalDescription);
		holder.titleView = (TextView) view.findViewById(R.id.itemHorizontalHead);
		holder.rowLayout = (LinearLayout) view.findViewById(R.id.story_row);
		return holder;
	}


	@Override
	public final void onBindViewHolder(RowHolder holder, int position) {
		var viewHolder = (ClipItemHolder) holder;
		var item = items.get(position);
		viewHolder.subtitleView.setText(item.subtitle);
		viewHolder.titleView.setText(item.title);
		// Both listeners are replaced on every bind. The long-click listener keeps the holder
		// rather than the position and resolves the position only when pressed.
		viewHolder.rowLayout.setOnClickListener(new ItemClickListener(5, this));
		viewHolder.rowLayout.setOnLongClickListener(new CopyItemLongClickListener(this, viewHolder));
	}


	@Override
	public final int getItemCount() {
		return items.size();
	}

}
