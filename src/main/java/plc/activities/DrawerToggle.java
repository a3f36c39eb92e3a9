/*
 * Drawer toggle for the control screen. Besides the standard toggle behavior, it slides the
 * activity's action button sideways in step with the drawer and resets its vertical translation to
 * 0 when the drawer opens.
 */
package plc.activities;

import android.app.Activity;
import android.graphics.Point;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.View;

import i.plc.R;
import i.plc.util.Utils;

class DrawerToggle extends ActionBarDrawerToggle {

    final ControlActivity controlActivity;
    /**
     * Read once in the constructor and never updated afterwards.
     */
    private Point screenSize;
    private int drawerWidth;

    public DrawerToggle(ControlActivity controlActivity, Activity host, DrawerLayout drawerLayout, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        super(host, drawerLayout, openDrawerContentDescRes, closeDrawerContentDescRes);
        this.controlActivity = controlActivity;
        screenSize = Utils.getScreenSize(controlActivity.getApplicationContext());
        drawerWidth = controlActivity.getResources().getDimensionPixelSize(R.dimen.drawer_width);
    }

    //<editor-fold desc="Slide content">
    private void slideContent(float slideOffset) {
        // With a 1080 px screen and a 300 px drawer, distance is 780. At slideOffset 0.5 the
        // button moves 390 px left, and at offset 1 it moves 780 px left.
        int distance = screenSize.x - drawerWidth;
        controlActivity.actionButton.setTranslationX(-slideOffset * distance);
    }
    //</editor-fold>

    @Override
    public void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);
        //Show action button (if hidden)
        controlActivity.actionButton.animate().translationY(0).start();
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        // The base call comes first so the standard toggle handling runs before the button moves.
        super.onDrawerSlide(drawerView, slideOffset);
        slideContent(slideOffset);
    }

    @Override
    public void syncState() {
        super.syncState();
        // Applies offset 1 or 0 from the actual drawer state, so the button's position matches an
        // already open or closed drawer even when no slide event occurs.
        slideContent(controlActivity.drawerLayout.isDrawerOpen(GravityCompat.START) ? 1 : 0 );
    }
}
