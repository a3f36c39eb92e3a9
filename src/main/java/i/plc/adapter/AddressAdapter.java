/*
 * Drag-and-reorder list adapter for PLC addresses, shown either as a grid or as a list depending
 * on the app setting. For each address, binding derives the register type, data type, read status
 * and icon type from stored codes. From those it picks the icon, a title such as the register
 * short name plus the address, and a status text with its color. Taps and long presses on a row go
 * to the click listeners created here. After a drag, the new item order is written back through
 * AddressDao.
 */
package i.plc.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import i.plc.R;
import i.plc.adapter2.DragSwipeAdapter;
import plc.db.plc.AddressDao;
import app.plc.db.plc.beans.Address;
import plc.model.DataType;
import plc.model.IconType;
import plc.model.ReadStatus;
import plc.model.RegisterType;
import i.plc.settings.AppSettings;
import i.plc.util.ExpressionEvaluator;

import java.util.List;

public class AddressAdapter extends DragSwipeAdapter {

    /**
     * Used only by bindStatus, to evaluate input-register value modifiers and format the result.
     */
    private ExpressionEvaluator evaluator = new ExpressionEvaluator(2);

    public AddressAdapter(Context context) {
        super(context);
    }

    // The grid allows dragging in all directions, the list only up and down.
    @Override
    public int getDragFlags() {
        return AppSettings.getInstance().isGridMode()
                ? ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT
                : super.getDragFlags();
    }

    @Override
    protected int getTouchViewId(int viewType) {
        return R.id.list_item_drag_handle;
    }

    @Override
    public AddressViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createItemViewHolder(viewGroup, viewType);
    }

    public AddressViewHolder createItemViewHolder(ViewGroup viewGroup, int viewType) {
        // Grid mode is read each time a holder is created, so holders made before a mode change
        // keep their old layout until they are recreated.
        int res = AppSettings.getInstance().isGridMode() ? R.layout.layout_grid_item_address : R.layout.layout_list_item_address;
        return new AddressViewHolder(this, getInflater().inflate(res, viewGroup, false));
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder viewHolder, Object item) {
        // Narrows the base class's generic call to the typed overload; every item in this adapter
        // must be an Address.
        bindItem((AddressViewHolder) viewHolder, (Address) item);
    }

    protected void bindItem(AddressViewHolder vh, Address address) {
        // Read-only register types are shown locked, with the background disabled.
        RegisterType registerType = RegisterType.fromCode(address.getType());
        // The background is disabled and the lock icon is shown together, driven by this one flag.
        boolean readOnly = registerType.isReadOnly();
        vh.background.setEnabled(!readOnly);
        vh.title.setText(address.getName());
        vh.description1.setText(address.getPlc().getName());
        vh.lockIcon.setVisibility(readOnly ? View.VISIBLE : View.GONE);
        bindIcon(getContext().getResources(), vh.icon, address);
        bindTitle(getContext().getResources(), vh.description2, address);
        bindStatus(getContext().getResources(), vh.status, address);

        // New listeners are created on every bind, so a recycled row always acts on the address it
        // currently shows.
        vh.itemView.setOnClickListener(new AddressClickListener(this, address));
        vh.itemView.setOnLongClickListener(new AddressLongClickListener(this, address));
    }

    private void bindIcon(Resources res, ImageView icon, Address address) {
        RegisterType registerType = RegisterType.fromCode(address.getType());
        DataType dataType = DataType.fromCode(address.getDataType());
        ReadStatus readStatus = ReadStatus.fromCode(address.getState());
        IconType iconType = IconType.fromCode(address.getIcon());

        int iconRes = 0;
        // Only a successfully read on/off value picks the active icon, and only when the value is
        // nonzero; any other status shows the disabled icon.
        if (readStatus == ReadStatus.READ_OK && (
                registerType == RegisterType.INPUT_STATUS ||
                registerType == RegisterType.COIL_STATUS ||
                dataType == DataType.BIT)) {
            if (address.getValue() != 0) {
                iconRes = iconType.getDrawableRes();
            } else {
                iconRes = iconType.getDisabledDrawableRes();
            }
        } else {
            iconRes = iconType.getDisabledDrawableRes();
        }

        // An icon type with no disabled drawable (resource 0) falls back to its normal drawable,
        // so some image is always set.
        if (iconRes == 0) {
            iconRes = iconType.getDrawableRes();
        }

        icon.setImageResource(iconRes);
    }

    private void bindTitle(Resources res, TextView title, Address address) {
        RegisterType registerType = RegisterType.fromCode(address.getType());
        DataType dataType = DataType.fromCode(address.getDataType());

        // For example, address 12 with bit 3 on a holding register of bit type reads as the
        // register short name, then "12.3"; other types omit the ".bit" part.
        StringBuilder builder = new StringBuilder(res.getString(registerType.getShortNameRes()))
                .append(" ")
                .append(address.getAddress());

        switch (registerType) {
            case INPUT_REGISTER:
            case HOLDING_REGISTER:
                // The bit suffix is only added for register types; status types never show it even
                // when the data type is BIT.
                if (dataType == DataType.BIT)
                    builder.append(".").append(address.getAddressBit());
                break;
            default:
                break;
        }

        title.setText(builder.toString());
    }

    private void bindStatus(Resources res, TextView status, Address address) {
        RegisterType registerType = RegisterType.fromCode(address.getType());
        DataType dataType = DataType.fromCode(address.getDataType());
        ReadStatus readStatus = ReadStatus.fromCode(address.getState());

        // The value holds the last read value: nonzero means on for bit types.
        int rawValue = address.getValue();

        // Only a successful read shows a value. Register types not listed in the switch leave the
        // status text unchanged, so a recycled row can keep its previous text.
        if (readStatus == ReadStatus.READ_OK) {
            switch (registerType) {
                case INPUT_REGISTER:
                case HOLDING_REGISTER:
                    if (dataType == DataType.BIT) {
                        status.setText(rawValue != 0 ? R.string.on : R.string.off);
                        status.setTextColor(ContextCompat.getColor(getContext(),
                                rawValue != 0 ? R.color.primary_color_dark : R.color.text_color_disabled));
                    } else {
                        // For input registers the value modifier is a formula in x; with value 10 and
                        // modifier "x/2" the evaluated text is 5.
                        if (registerType == RegisterType.INPUT_REGISTER && !TextUtils.isEmpty(address.getValueModifier())) {
                            // Both cases of the variable are replaced by the raw integer, so value
                            // -3 with modifier "X*2" is evaluated as "-3*2", giving -6.
                            String expr = address.getValueModifier()
                                    .replace("x", String.valueOf(rawValue))
                                    .replace("X", String.valueOf(rawValue));
                            double value = evaluator.evaluate(expr);
                            status.setText(evaluator.format(value));
                        } else {
                            status.setText(String.valueOf(rawValue));
                        }
                        status.setTextColor(res.getColor(R.color.primary_color_dark));
                    }
                    break;

                case INPUT_STATUS:
                case COIL_STATUS:
                    status.setText(rawValue != 0 ? R.string.on : R.string.off);
                    status.setTextColor(ContextCompat.getColor(getContext(),
                            rawValue != 0 ? R.color.primary_color_dark : R.color.text_color_disabled));
                    break;
                default:
                    break;
            }
        } else {
            // An address that has never been read shows "not available"; every other non-OK status
            // shows "error", both in the disabled color.
            status.setText(readStatus == ReadStatus.CONFIG_UNREAD ? R.string.not_available : R.string.error);
            status.setTextColor(res.getColor(R.color.text_color_disabled));
        }
    }

    @Override
    protected void onItemsChanged(List items) {
        // Called after a drag reorder, with the items in their new order, so the DAO can store it.
        AddressDao.reorderAddresses(items);
    }
}
