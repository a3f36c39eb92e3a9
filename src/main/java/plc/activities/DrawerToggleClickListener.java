/*
 * Click handler for the action button, whose target depends on the drawer. With the start drawer
 * open it opens the drawer fragment's add-section dialog, otherwise the main fragment's address
 * screen.
 */
package plc.activities;

import android.support.v4.view.GravityCompat;
import android.view.View;

class DrawerToggleClickListener implements View.OnClickListener {

    final ControlActivity activity;

    DrawerToggleClickListener(ControlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            activity.drawerFragment.openAddSectionDialog();
        } else {
            activity.mainFragment.openAddressScreen();
        }
    }
}
