/*
 * Spinner or list adapter that shows each IconType as its drawable alone. Each row reuses a
 * recycled view when one is given and inflates the given layout otherwise, then sets the icon's
 * image.
 */
package i.plc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import plc.model.IconType;

public class IconArrayAdapter extends ArrayAdapter {

    private LayoutInflater inflater;
    private int layoutResId;

    public IconArrayAdapter(Context context, int layoutResId, IconType[] objects) {
        super(context, layoutResId, objects);

        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.layoutResId = layoutResId;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;

        // Reusing convertView avoids inflating a new view for every row as the list scrolls.
        if (convertView == null) {
            view = inflater.inflate(layoutResId, parent, false);
        } else {
            view = convertView;
        }

        // The root of the layout must itself be an ImageView; any other root throws
        // ClassCastException here.
        ImageView icon = (ImageView) view;
        icon.setImageResource(((IconType) getItem(position)).getDrawableRes());

        return view;
    }
}
