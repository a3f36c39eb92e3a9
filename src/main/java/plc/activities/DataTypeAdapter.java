/*
 * Shows each DataType in a spinner by its localized name resource.
 */
package plc.activities;

import android.content.Context;

import java.util.List;

import i.plc.adapter2.TextArrayAdapter;
import plc.model.DataType;

class DataTypeAdapter extends TextArrayAdapter {

    final AddressActivity activity;

    public DataTypeAdapter(AddressActivity activity, Context context, int layoutRes, int[] textIds,
                           List list) {
        super(context, layoutRes, textIds, list);
        this.activity = activity;
    }

    public String getPrimaryText(DataType dataType){
        return getContext().getString(dataType.getNameRes());
    }

    @Override
    public String getPrimaryText(Object object) {
        // Items must be DataType values, or the cast fails.
        return getPrimaryText((DataType) object);
    }
}
