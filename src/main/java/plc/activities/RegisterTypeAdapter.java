/*
 * Shows each RegisterType in a spinner with its localized name and, on the second row, its
 * localized description.
 */
package plc.activities;

import android.content.Context;

import java.util.List;

import i.plc.adapter2.TextArrayAdapter;
import plc.model.RegisterType;

class RegisterTypeAdapter extends TextArrayAdapter {

    final AddressActivity activity;

    public RegisterTypeAdapter(AddressActivity activity, Context context, int layoutRes,
                               int[] textIds, List list) {
        super(context, layoutRes, textIds, list);
        this.activity = activity;
    }

    public String getPrimaryText(RegisterType type){
        return getContext().getString(type.getNameRes());
    }

    @Override
    public String getSubtitle(Object object) {
        // Each Object overload casts the item to RegisterType and passes it to the typed version
        // below.
        return getSubtitle((RegisterType) object);
    }

    public String getSubtitle(RegisterType registerType) {
        return getContext().getString(registerType.getDescriptionRes());
    }

    @Override
    public String getPrimaryText(Object object) {
        return getPrimaryText((RegisterType) object);
    }
}
