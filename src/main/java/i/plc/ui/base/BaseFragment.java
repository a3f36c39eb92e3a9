/*
 * Base for fragments fed by the greenrobot EventBus. Each instance registers in onCreate and
 * unregisters in onDestroy, so BusEvents reach onEventMainThread only between those calls. It also
 * gives subclasses the application context and the shared AppSettings.
 */
package i.plc.ui.base;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;

import i.plc.app.PlcApplication;
import i.plc.settings.AppSettings;
import i.plc.util.BusEvent;

import de.greenrobot.event.EventBus;

public abstract class BaseFragment extends Fragment {

    protected Context getAppContext() {
        return PlcApplication.getInstance().getApplicationContext();
    }

    protected AppSettings getSettings() {
        return AppSettings.getInstance();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    // -------------
    // Events
    // -------------

    @SuppressWarnings("unused")
    public void onEventMainThread(BusEvent event) {
        // to be implemented by subclass
    }
}
