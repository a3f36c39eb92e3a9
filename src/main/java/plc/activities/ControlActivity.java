/*
 * Main screen: a section list in a navigation drawer and an address list in the main container.
 * Choosing a section sets the toolbar title and loads that section's addresses. Bus events close
 * the drawer or slide the floating button in and out. On a fresh start it adds both fragments.
 * After recreation it finds the fragments the FragmentManager restored by container id, so the
 * fields point at the live instances.
 */
package plc.activities;

import android.app.FragmentTransaction;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;

import com.getbase.floatingactionbutton.FloatingActionButton;

import i.plc.R;
import i.plc.activities.base.ToolbarActivity;
import app.plc.db.plc.beans.Section;
import i.plc.ui.AddressListFragment;
import i.plc.ui.SectionListFragment;
import i.plc.ui.SectionSelectionListener;
import i.plc.util.BusEvent;

public class ControlActivity extends ToolbarActivity implements SectionSelectionListener {

    AddressListFragment mainFragment;
    SectionListFragment drawerFragment;
    FloatingActionButton actionButton;
    DrawerLayout drawerLayout;
    private Toolbar toolbar;
    private DrawerToggle drawerToggle;

    private void setupViews() {
        actionButton = (FloatingActionButton) findViewById(R.id.action_button);
        // The floating button's clicks are handled by DrawerToggleClickListener.
        actionButton.setOnClickListener(new DrawerToggleClickListener(this));

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

        // Passes 0 for both description resources. drawerToggle must exist before onPostCreate and
        // onConfigurationChanged use it.
        drawerToggle = new DrawerToggle(this, this, drawerLayout, 0, 0);

        drawerLayout.setDrawerListener(drawerToggle);
        drawerLayout.setDrawerShadow(R.drawable.shadow_drawer, Gravity.START);
    }

    @Override
    public void onSectionSelected(Section section) {
        // A null section means no section is selected, so the app name is used as the title.
        toolbar.setTitle(section == null ? getString(R.string.app_name) : section.getName());
        mainFragment.loadAddresses(section);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_control);

        // Keeps the toolbar so onSectionSelected can set its title.
        toolbar = setupToolbar("", true);

        setupViews();

        // Adding the fragments only on a fresh start avoids duplicates, because the system
        // restores the old ones after recreation.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.add(R.id.main_container, mainFragment = new AddressListFragment());
            transaction.add(R.id.left_drawer_container, drawerFragment = new SectionListFragment());
            transaction.commit();
        } else {
            mainFragment = (AddressListFragment) getFragmentManager()
                    .findFragmentById(R.id.main_container);
            drawerFragment = (SectionListFragment) getFragmentManager()
                    .findFragmentById(R.id.left_drawer_container);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main_activity, menu);
        return true;
    }

    @Override
    public void onEventMainThread(BusEvent event) {
        super.onEventMainThread(event);
        switch (event.getType()) {
            case ACTION_CLOSE_NAVIGATION_DRAWER:
                drawerLayout.closeDrawers();
                break;
            case ACTION_TOGGLE_ACTION_BUTTON_VISIBILITY:
                // The payload must be a Boolean, or the cast fails.
                boolean visible = (Boolean) event.getPayload();
                float translation;
                if (visible) {
                    translation = 0;
                } else {
                    // Moves the button down by one and a half times its own height. For example, a
                    // height of 56 px gives 84 px, which pushes it past its spot at the bottom
                    // edge.
                    translation = (float) ((actionButton.getHeight() * 1.5));
                }
                actionButton.animate().translationY(translation).start();
                break;
            default:
                break;

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            case R.id.plc_manager:
                startActivity(new Intent(this, PlcActivity.class));
                result = true;
                break;
            default:
                // Lets the drawer toggle handle the toolbar's home button before the base class
                // does.
                if (drawerToggle.onOptionsItemSelected(item)) {
                    result = true;
                } else {
                    result = super.onOptionsItemSelected(item);
                }
                break;
        }
        return result;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after the drawer state is restored, so the toggle icon matches whether the drawer
        // is open.
        drawerToggle.syncState();
    }
}
