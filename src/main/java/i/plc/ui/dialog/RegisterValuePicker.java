package i.plc.ui.dialog;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.codetroopers.betterpickers.numberpicker.NumberPickerBuilder;
import com.codetroopers.betterpickers.numberpicker.NumberPickerDialogFragment;

import i.plc.R;
import app.plc.db.plc.beans.Address;
import app.plc.db.plc.beans.Plc;
import plc.model.DataType;
import app.plc.poller.PlcWriter;

import java.math.BigDecimal;

/**
 * Number picker callback that writes the chosen whole number straight to the register on this PLC.
 */
public class RegisterValuePicker implements NumberPickerDialogFragment.NumberPickerDialogHandler {

    private static final Integer minValue = Integer.MIN_VALUE;
    private static final Integer maxValue = Integer.MAX_VALUE;

    private Plc plc;
    private Address register;

    public RegisterValuePicker(Plc plc, Address register) {
        this.plc = plc;
        this.register = register;
    }

    @Override
    public void onDialogNumberSet(int id, int writtenValue, double decimal, boolean negative, double fullNumber) {

        // Only the integer part is written; decimal, sign flag and fullNumber are ignored.
        PlcWriter.writeValue(plc, register, writtenValue);
    }

    public void showPicker(Activity activity) {

        // The register's data type field holds the data type code that selects the allowed range.
        DataType dataType = DataType.fromCode(register.getDataType());

        // FLOAT registers are limited to the signed 16-bit range
        NumberPickerBuilder picker = new NumberPickerBuilder();
        // FLOAT registers get Short.MAX_VALUE to Short.MIN_VALUE, that is 32767 to -32768; other
        // types use the full int range.
        picker.setFragmentManager(((AppCompatActivity) activity).getSupportFragmentManager())
                .setStyleResId(R.style.NumberPickerTheme)
                .setMaxNumber(BigDecimal.valueOf(dataType == DataType.FLOAT ? Short.MAX_VALUE : maxValue))
                .setMinNumber(BigDecimal.valueOf(dataType == DataType.FLOAT ? Short.MIN_VALUE : minValue))
                .setPlusMinusVisibility(View.VISIBLE)
                .setDecimalVisibility(View.INVISIBLE)
                .addNumberPickerDialogHandler(this)
                .show();
    }
}
