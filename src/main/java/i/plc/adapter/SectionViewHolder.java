/*
 * Holds the background, reorder icon and name text of a section row. SectionAdapter restyles them
 * on every bind to show whether the section is selected.
 */
package i.plc.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import i.plc.R;

@SuppressWarnings("unused")
public class SectionViewHolder extends RecyclerView.ViewHolder {
    final SectionAdapter adapter;
    public View background;
    public ImageView icon;
    public TextView text;

    public SectionViewHolder(SectionAdapter adapter, View view) {
        super(view);

        this.adapter = adapter;
        // The background must be found, because bindItem sets its color on every row, selected or
        // not.
        background = view.findViewById(R.id.list_item_background);
        icon = (ImageView) view.findViewById(R.id.list_item_icon);
        text = (TextView) view.findViewById(R.id.list_item_text);
    }
}
