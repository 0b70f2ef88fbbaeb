/*
 * Copies a clipboard-list row to the system clipboard on long press. It looks up the row's current
 * adapter position instead of a stored one.
 */
package app.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

public final class CopyItemLongClickListener implements View.OnLongClickListener {
	public final ClipboardAdapter adapter;
	public final ClipItemHolder holder;

	public CopyItemLongClickListener(ClipboardAdapter adapter, ClipItemHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public final boolean onLongClick(View view) {
		// A holder with no RecyclerView, or one the list cannot place, yields NO_POSITION; the
		// press is then left unconsumed by returning false.
		int position = holder.recyclerView == null ? RecyclerView.NO_POSITION : holder.recyclerView.getChildAdapterPosition(holder.itemView);
		if (position == RecyclerView.NO_POSITION) {
			return false;
		}
		Context context = view.getContext();
		var item = adapter.items.get(position);
		ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		// The clip text is the subtitle, a colon, a space and the title; subtitle Version with
		// title 1.2 gives Version: 1.2.
		ClipData clipData = ClipData.newPlainText("copy", item.subtitle.concat(": ").concat(item.title));
		clipboard.setPrimaryClip(clipData);
Toast.makeText(context, "copied to clipboard", Toast.LENGTH_SHORT).show();
		return true;
	}
}
