/*
 * Drag-and-reorder list adapter for PLC connections. Each row shows the PLC's name, its host, and
 * its port after a "port" label. A long press opens the options dialog. After a drag, the new
 * order is saved through PlcDao.
 */
package i.plc.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import i.plc.R;
import i.plc.adapter2.DragSwipeAdapter;
import plc.db.plc.PlcDao;
import app.plc.db.plc.beans.Plc;

import java.util.List;

public class PlcAdapter extends DragSwipeAdapter {

    public PlcAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getTouchViewId(int viewType) {
        return R.id.list_item_drag_handle;
    }

    @Override
    public PlcViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createItemViewHolder(viewGroup, viewType);
    }

    public PlcViewHolder createItemViewHolder(ViewGroup viewGroup, int viewType) {
        return new PlcViewHolder(this, getInflater().inflate(R.layout.layout_list_item_plc, viewGroup, false));
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder viewHolder, Object item) {
        // Narrows the generic bind call to the typed overload; items must be Plc objects.
        bindItem((PlcViewHolder) viewHolder, (Plc) item);
    }

    protected void bindItem(PlcViewHolder viewHolder, Plc plc) {
        viewHolder.title.setText(plc.getName());
        viewHolder.description1.setText(plc.getHost());
        // Shows the port label followed by the port number.
        viewHolder.description2.setText(getContext().getString(R.string.port) + " " + plc.getPort());
        // PLC rows set only a long-click listener; a plain tap has no action.
        viewHolder.itemView.setOnLongClickListener(new PlcLongClickListener(this, plc));
    }

    @Override
    protected void onItemsChanged(List items) {
        // Receives the list in its post-drag order so the DAO can persist it.
        PlcDao.reorderPlcs(items);
    }
}
