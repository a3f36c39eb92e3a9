/*
 * Holds an optional list of items for a RecyclerView and reports its size, leaving subclasses to
 * create view holders and to draw each item through bindItem. Replacing the list with setItems
 * redraws every row.
 */
package i.plc.adapter2;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import java.util.List;

public abstract class BaseItemAdapter extends RecyclerView.Adapter {

    private Context context;
    private List items;
    private LayoutInflater inflater;

    public BaseItemAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
    }

    protected abstract void bindItem(RecyclerView.ViewHolder holder, Object item);

    protected LayoutInflater getInflater() {
        return inflater;
    }

    public void setItems(List items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public Context getContext() {
        return context;
    }

    public List getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before setItems is ever
        // called.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Passes the raw list element to the subclass, which must cast it to the type it expects.
        bindItem(holder, items.get(position));
    }
}
