package app.recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView adapter whose rows are created for the RecyclerView itself, which each holder keeps.
 */
public abstract class RowAdapter extends RecyclerView.Adapter<RowHolder> {

    public abstract RowHolder onCreateViewHolder(RecyclerView recyclerView, int viewType);

    @Override
    public final RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RowHolder holder = onCreateViewHolder((RecyclerView) parent, viewType);
        holder.recyclerView = (RecyclerView) parent;
        return holder;
    }
}
