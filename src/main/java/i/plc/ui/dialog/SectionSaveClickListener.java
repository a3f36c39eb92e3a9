/*
 * Checks that the section name is not empty, then renames and updates the section being edited, or
 * adds a new one through PlcDbHandler, and closes the dialog. An empty name shows a toast and
 * leaves the dialog open.
 */
package i.plc.ui.dialog;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import i.plc.R;
import plc.db.plc.PlcDbFactory;
import plc.db.plc.PlcDbHandler;

class SectionSaveClickListener implements View.OnClickListener {

    final SectionDialogShowListener owner;
    final DialogInterface dialog;

    SectionSaveClickListener(SectionDialogShowListener owner, DialogInterface dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {

        String sectionName = owner.nameInput.getText().toString();

        if (!TextUtils.isEmpty(sectionName)) {

            // owner.owner is the SectionEditDialog; a non-null section means edit mode.
            if (owner.owner.section != null) {
                owner.owner.section.setName(sectionName);
                PlcDbHandler.updateSection(owner.owner.section);

            } else PlcDbHandler.addSection(PlcDbFactory.createSection(sectionName, true));

            dialog.dismiss();

        } else Toast.makeText(owner.activity, R.string.error_page_name_empty, Toast.LENGTH_SHORT).show();
    }
}
