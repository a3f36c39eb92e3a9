package i.plc.activities.base;

import android.support.annotation.StringRes;
import android.support.v7.widget.Toolbar;

import i.plc.R;

public class ToolbarActivity extends BaseActivity {
    /**
     * Initialize the toolbar as action bar
     *
     * @param title The title that should be displayed in the actionbar
     * @param showUp Whether up or home should be shown
     */
    protected Toolbar setupToolbar(@StringRes int title, boolean showUp) {
        // Resolves the string resource and delegates to the String overload.
        return setupToolbar(getString(title), showUp);
    }

    /**
     * Initialize the toolbar as action bar
     *
     * @param title The title that should be displayed in the actionbar
     * @param showUp Whether up or home should be shown
     */
    protected Toolbar setupToolbar(String title, boolean showUp) {
        //Get toolbar view
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        //Set the toolbar as actionbar
        setSupportActionBar(toolbar);
        //Set title text
        getSupportActionBar().setTitle(title);
        //Show the back/home button
        getSupportActionBar().setDisplayHomeAsUpEnabled(showUp);
        // Needed together with setDisplayHomeAsUpEnabled so the up icon both shows and responds to
        // clicks.
        getSupportActionBar().setHomeButtonEnabled(showUp);

        return toolbar;
    }
}
