/*
 * Adds handle-driven drag reordering on top of BaseItemAdapter, with swipe turned off. Each bound
 * row's handle view gets a DragTouchListener that starts a drag on ItemTouchHelper. The helper
 * then asks ItemTouchCallback for permission and calls moveItem, which reorders the shared list
 * and reports the new order through onItemsChanged. Callers must call attachToRecyclerView, or
 * startDrag has no RecyclerView to work on.
 */
package i.plc.adapter2;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DragSwipeAdapter extends BaseItemAdapter {

    protected abstract void onItemsChanged(List items);
    protected abstract int getTouchViewId(int viewType);

    private ItemTouchCallback touchCallback = new ItemTouchCallback(this);
    ItemTouchHelper itemTouchHelper = new ItemTouchHelper(touchCallback);
    float dragElevation = 12f;

    public DragSwipeAdapter(Context context) {
        super(context);
    }

    /**
     * Shifts one item by swapping neighbours step by step, so the items in between move one place.
     * For example, [A,B,C,D] moved from 1 to 3 becomes [A,C,B,D] and then [A,C,D,B]. The list from
     * setItems is changed in place.
     */
    protected void moveItem(int fromPosition, int toPosition) {
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(getItems(), i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(getItems(), i, i - 1);
            }
        }
        // Animates only the moved row instead of redrawing the whole list, then passes the
        // reordered list to the subclass.
        notifyItemMoved(fromPosition, toPosition);
        onItemsChanged(getItems());
    }

    public boolean isDragActive() {
        return touchCallback.isActive();
    }

    public int getDragFlags() {
        return ItemTouchHelper.UP | ItemTouchHelper.DOWN;
    }

    protected boolean isDragEnabled() {
        return true;
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        int touchViewId = getTouchViewId(holder.getItemViewType());
        // A view id of 0 means this view type has no drag handle, so no listener is set.
        if(touchViewId != 0) {
            View touchView = holder.itemView.findViewById(touchViewId);
            touchView.setOnTouchListener(new DragTouchListener(this, holder));
        }
    }
}
