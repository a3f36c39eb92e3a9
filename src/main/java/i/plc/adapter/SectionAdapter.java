/*
 * Drag-and-reorder adapter for sections. The selected section is highlighted with white text, a
 * white reorder icon and the primary-color background. A tap selects a section and a long press
 * opens its options. After a drag, the new order goes to PlcDbHandler.
 */
package i.plc.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import i.plc.R;
import i.plc.adapter2.DragSwipeAdapter;
import plc.db.plc.PlcDbHandler;
import app.plc.db.plc.beans.Section;

import java.util.List;

public class SectionAdapter extends DragSwipeAdapter {

    public SectionAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getTouchViewId(int viewType) {
        return R.id.list_item_drag_handle;
    }

    @Override
    public SectionViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createItemViewHolder(viewGroup, viewType);
    }

    public SectionViewHolder createItemViewHolder(ViewGroup viewGroup, int viewType) {
        return new SectionViewHolder(this, getInflater().inflate(R.layout.layout_list_item_section, viewGroup, false));
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder viewHolder, Object item) {
        bindItem((SectionViewHolder) viewHolder, (Section) item);
    }

    protected void bindItem(SectionViewHolder viewHolder, Section section) {
        viewHolder.text.setText(section.getName());
        // The text color, the icon and the background all switch on the same selected flag. Every
        // unselected row is reset explicitly, so a recycled row loses its old highlight.
        viewHolder.text.setTextColor(ContextCompat.getColor(getContext(),
                section.getIsSelected() ? android.R.color.white : R.color.text_color_secondary));
        viewHolder.icon.setImageResource(section.getIsSelected() ? R.drawable.ic_reorder_white : R.drawable.ic_reorder);
        viewHolder.background.setBackgroundColor(ContextCompat.getColor(getContext(),
                section.getIsSelected() ? R.color.primary_color : android.R.color.transparent));
        // New listeners on each bind keep a recycled row tied to the section it now shows.
        viewHolder.itemView.setOnClickListener(new SectionClickListener(this, section));
        viewHolder.itemView.setOnLongClickListener(new SectionLongClickListener(this, section));
    }

    @Override
    protected void onItemsChanged(List items) {
        // The section list arrives in its new order after a drag, for the handler to store.
        PlcDbHandler.refreshSectionOrder(items);
    }

    @Override
    protected boolean isDragEnabled() {
        // Dragging is off when the list is null or holds a single section, since there is nothing
        // to reorder.
        return getItems() != null && getItems().size() > 1;
    }
}
