package i.plc.ui.dialog;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;

import com.codetroopers.betterpickers.numberpicker.c;
import com.codetroopers.betterpickers.numberpicker.g;

import i.plc.R;
import app.plc.db.plc.beans.Address;
import app.plc.db.plc.beans.Plc;
import plc.model.DataType;
import app.plc.poller.PlcWriter;

/**
 * Number picker callback that writes the chosen whole number straight to the register on this PLC.
 */
public class RegisterValuePicker implements g {

    private static final Integer minValue = Integer.MIN_VALUE;
    private static final Integer maxValue = Integer.MAX_VALUE;

    private Plc plc;
    private Address register;

    public RegisterValuePicker(Plc plc, Address register) {
        this.plc = plc;
        this.register = register;
    }

    @Override
    public void a(int id, int writtenValue, double decimal, boolean negative, double fullNumber) {

        // Only the integer part is written; decimal, sign flag and fullNumber are ignored.
        PlcWriter.writeValue(plc, register, writtenValue);
    }

    public void showPicker(Activity activity) {

        // The register's pin Y field holds the data type code that selects the allowed range.
        DataType dataType = DataType.fromCode(register.getPinY());

        // FLOAT registers are limited to the signed 16-bit range
        c picker = new c();
        // FLOAT registers get 0x7FFF to -0x8000, that is 32767 to -32768; other types use the full
        // int range.
        picker.a(((AppCompatActivity) activity).getSupportFragmentManager())
                .a(R.style.NumberPickerTheme)
                .c(dataType == DataType.FLOAT ? 0x7FFF : maxValue)
                .b(dataType == DataType.FLOAT ? -0x8000 : minValue)
                .d(0)
                .e(4)
                .a(this)
                .a();
    }
}
