/*
 * Seeds the database in one transaction. It inserts a selected section named after the app, then
 * the given PLC, then one address for each of the input status and coil status registers. Each
 * address has the default data type, zero address, bit and value, and links to both the new
 * section and the PLC.
 */
package plc.db.plc;

import android.content.Context;

import i.plc.R;
import app.plc.db.plc.beans.Address;
import app.plc.db.plc.beans.Plc;
import app.plc.db.plc.beans.Section;
import plc.model.DataType;
import plc.model.RegisterType;

final class PopulateDefaultsTask implements Runnable {
    final Context context;
    final Plc plc;

    PopulateDefaultsTask(Context context, Plc plc) {
        this.context = context;
        this.plc = plc;
    }

    @Override
    public void run() {
        Section section = PlcDbFactory.createSection(context.getString(R.string.app_name), true);
        // The section and PLC are inserted before the addresses so that they exist when the
        // addresses are linked to them.
        PlcDbFactory.session.insert(section);

        PlcDbFactory.session.insert(plc);

        RegisterType[] defaults = { RegisterType.INPUT_STATUS, RegisterType.COIL_STATUS };
        for (RegisterType register : defaults) {
            Address address = PlcDbFactory.createAddress(
                            context.getString(register.getNameRes()),
                            register.getIconType(), register, DataType.getDefault(),
                            0, 0, 0, "");
            address.setSection(section);
            address.setPlc(plc);
            PlcDbFactory.session.insert(address);
        }
    }
}
