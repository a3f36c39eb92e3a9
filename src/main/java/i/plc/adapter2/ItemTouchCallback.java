/*
 * Tells ItemTouchHelper to allow only vertical drags that are started by code, with no long-press
 * drag and no swipe. While a drag draws, it raises the row's elevation once and marks the drag as
 * active. clearView lowers the row again and clears the flag, and each move is passed to the
 * owner's moveItem.
 */
package i.plc.adapter2;

import android.graphics.Canvas;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import i.plc.util.Utils;

class ItemTouchCallback extends ItemTouchHelper.Callback {

    final DragSwipeAdapter owner;
    private boolean raised;
    private boolean active;

    ItemTouchCallback(DragSwipeAdapter owner) {
        this.owner = owner;
    }

    public boolean isActive() {
        return active;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // The raised check makes sure the lowering animation runs only for a row that this
        // callback actually raised.
        if (Utils.isLollipopOrLater() && raised) {
            ViewCompat.animate(viewHolder.itemView).translationZ(0f).setDuration(150L).start();
            raised = false;
        }
        active = false;
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        // onChildDraw runs on every frame of a drag, so the raised flag stops the elevation
        // animation from restarting each frame.
        if (isCurrentlyActive) {
            if (Utils.isLollipopOrLater() && !raised) {
                ViewCompat.animate(viewHolder.itemView).translationZ(owner.dragElevation).setDuration(150L).start();
                raised = true;
            }
            active = true;
        }
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Always returns true, so the helper treats each hovered target as accepted and keeps
        // moving the row through adjacent positions.
        owner.moveItem(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Uses the owner's drag directions with no swipe directions, which matches swipe being
        // turned off above.
        return makeMovementFlags(owner.getDragFlags(), 0);
    }
}
