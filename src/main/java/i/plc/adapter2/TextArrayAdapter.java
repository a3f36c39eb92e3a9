/*
 * Fills one or two TextViews in a single row layout for each list item, used both for the closed
 * view and for the drop-down rows. Subclasses supply the primary text and may supply a subtitle,
 * which is empty unless overridden.
 */
package i.plc.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public abstract class TextArrayAdapter extends ArrayAdapter {

    public abstract String getPrimaryText(Object object);

    public String getSubtitle(Object object) {
        return "";
    }

    private int[] textIds;
    private int layoutRes;
    private LayoutInflater inflater;

    public TextArrayAdapter(Context context, int layoutRes, int[] textIds, List list) {
        super(context, layoutRes, list);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.layoutRes = layoutRes;
        this.textIds = textIds;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bindView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bindView(position, convertView, parent);
    }

    /**
     * Reuses convertView when the list passes one in, and inflates the layout only when it does
     * not. textIds[0] must name a TextView in the layout, or the cast or setText fails.
     */
    private View bindView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(layoutRes, parent, false);
        }

        TextView textView = (TextView) convertView.findViewById(textIds[0]);
        textView.setText(getPrimaryText(getItem(position)));

        // The second id is optional. With a single id, getSubtitle is never called, so a one-row
        // layout needs no subtitle view.
        if (textIds.length > 1) {
            textView = (TextView) convertView.findViewById(textIds[1]);
            textView.setText(getSubtitle(getItem(position)));
        }

        return convertView;
    }
}
