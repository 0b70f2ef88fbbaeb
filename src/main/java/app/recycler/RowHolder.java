package app.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row's holder, with the RecyclerView it was created for.
 */
public class RowHolder extends RecyclerView.ViewHolder {
    public RecyclerView recyclerView;

    public RowHolder(View view) {
        super(view);
    }
}
