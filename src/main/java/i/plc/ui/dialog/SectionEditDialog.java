/*
 * Builds the create-or-edit dialog for a section. A null section means create; otherwise the name
 * field starts with its name and the button reads save. Saving is wired later by
 * SectionDialogShowListener once the dialog is shown. The soft keyboard is requested visible.
 */
package i.plc.ui.dialog;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import i.plc.R;
import app.plc.db.plc.beans.Section;

public class SectionEditDialog {

    Section section;

    public SectionEditDialog(Section section) {
        this.section = section;
    }

    public void show(Activity activity) {

        //--------------------------------------------------------------- INIT:

        String title = activity.getString(section != null ? R.string.edit_section : R.string.create_section);
        String name = (section != null ? section.getName() : "");
        int saveRes = section != null ? R.string.save : R.string.create;

        View vSectionDialog = activity.getLayoutInflater().inflate(R.layout.dialog_section_creation, null, false);
        EditText etSectionName = (EditText) vSectionDialog.findViewById(R.id.name_input);

        etSectionName.setText(name);
        // Puts the cursor at the end of the prefilled name.
        etSectionName.setSelection(name.length());

        //----------------------------------------------------------------- BUILD:

        AlertDialog.Builder dialog = new AlertDialog.Builder(activity, R.style.DialogTheme);

        dialog.setTitle(title);
        dialog.setView(vSectionDialog);

        dialog.setNegativeButton(R.string.cancel, null);
        // No listener here; the button's handler is set after show, so a failed check leaves the
        // dialog open.
        dialog.setPositiveButton(saveRes, null);

        AlertDialog createDialog = dialog.create();
        Window wnd = createDialog.getWindow();
        wnd.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        createDialog.setOnShowListener(new SectionDialogShowListener(this, createDialog, etSectionName, activity));
        createDialog.show();
    }
}
