/*
 * Holds the child views of one address row or grid cell, so AddressAdapter.bindItem can fill them
 * without searching the layout again. Both the list and the grid layout must contain every id
 * looked up here. A missing id leaves its field null, and binding then fails.
 */
package i.plc.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import i.plc.R;

@SuppressWarnings("unused")
public class AddressViewHolder extends RecyclerView.ViewHolder {
    /**
     * Back-reference to the adapter that created this holder.
     */
    final AddressAdapter adapter;
    public View background;
    public ImageView icon;
    public ImageView lockIcon;
    public TextView title;
    public TextView description1;
    public TextView description2;
    public TextView status;

    public AddressViewHolder(AddressAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;

        // The background is a plain View because bindItem only toggles its enabled state.
        background = view.findViewById(R.id.list_item_background);
        icon = (ImageView) view.findViewById(R.id.list_item_icon);
        lockIcon = (ImageView) view.findViewById(R.id.list_item_icon_lock);
        title = (TextView) view.findViewById(R.id.list_item_title);
        description1 = (TextView) view.findViewById(R.id.list_item_description_1);
        description2 = (TextView) view.findViewById(R.id.list_item_description_2);
        status = (TextView) view.findViewById(R.id.list_item_status);
    }
}
