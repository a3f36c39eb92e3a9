/*
 * Starts a drag on the owning adapter's ItemTouchHelper when the bound row's handle view is first
 * pressed, unless the adapter has drag turned off.
 */
package i.plc.adapter2;

import android.support.v4.view.MotionEventCompat;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

class DragTouchListener implements View.OnTouchListener {

    final RecyclerView.ViewHolder holder;
    final DragSwipeAdapter owner;

    DragTouchListener(DragSwipeAdapter owner, RecyclerView.ViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN && owner.isDragEnabled()) {
            owner.itemTouchHelper.startDrag(holder);
        }
        // Returns false so the touch is not consumed and the handle view still gets the event.
        return false;
    }
}
