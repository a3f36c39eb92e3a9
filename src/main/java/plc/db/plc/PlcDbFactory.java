/*
 * Builds unsaved Section, Plc and Address beans with null ids and zero positions, and seeds the
 * database. session is read from PlcDatabase when this class initializes. PlcDatabase.init must
 * therefore run before this class, or any task or DAO that reads session, is first used.
 */
package plc.db.plc;

import android.content.Context;

import app.plc.db.plc.beans.Address;
import app.plc.db.plc.beans.Plc;
import app.plc.db.plc.beans.Section;
import plc.model.DataType;
import plc.model.IconType;
import plc.model.Protocol;
import plc.model.ReadStatus;
import plc.model.RegisterType;
import i.plc.util.EventType;
import i.plc.util.LogCategory;
import i.plc.util.Logger;

public class PlcDbFactory {
    static PlcRepository session = PlcDatabase.getInstance().getSession();

    public static Section createSection(String name, boolean isSelected) {
        return new Section(null, 0, name, isSelected);
    }

    public static Plc createPlc(String name, String host, int port, Protocol protocol) {
        return new Plc(null, 0, name, host, port, protocol.getCode());
    }

    public static Address createAddress(String name, IconType icon, RegisterType register, DataType type,
                                        int address, int addressBit, int value, String valueModifier) {
        // New addresses start as CONFIG_UNREAD. MarkAddressErrorsTask turns that state into
        // CONFIG_ERROR on failure.
        return new Address(null, 0L, 0L, 0, name, icon.getCode(), register.getCode(), type.getCode(),
                address, addressBit, value, valueModifier, ReadStatus.CONFIG_UNREAD.getCode());
    }

    public static void populateDatabase(Context context, Plc plc) {
        Logger.getInstance().debug(LogCategory.DATABASE, "PlcDbHandler", "Populating database for plc: " + plc.getName());
        // Uses the section event type, which SectionListFragment reloads on, because the seed
        // creates a section.
        session.postEvent(EventType.DB_SECTION_TABLE_UPDATED).runInTx(new PopulateDefaultsTask(context, plc));
    }
}
