/*
 * Holds the title, first description and second description views of a PLC row, found once when
 * the holder is created. PlcAdapter then fills them with the name, host and port.
 */
package i.plc.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import i.plc.R;

@SuppressWarnings("unused")
public class PlcViewHolder extends RecyclerView.ViewHolder {
    final PlcAdapter adapter;
    public TextView title;
    public TextView description1;
    public TextView description2;

    /**
     * The row layout must contain all three ids; a missing one leaves its field null.
     */
    public PlcViewHolder(PlcAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;

        title = (TextView) view.findViewById(R.id.list_item_title);
        description1 = (TextView) view.findViewById(R.id.list_item_description_1);
        description2 = (TextView) view.findViewById(R.id.list_item_description_2);
    }
}
