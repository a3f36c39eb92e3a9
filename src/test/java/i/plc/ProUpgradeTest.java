/*
 * Checks the upgrade dialog that appears when the action button is pressed with the default
 * section's two addresses. The billing field of the LicenseManager singleton is swapped for a
 * PurchaseHelper that records each SKU and then runs the normal purchase flow. Pressing Get Pro
 * must start one purchase for "i_plc_pro", leave the app without Pro, and let the dialog open
 * again later.
 */
package i.plc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.plc.analytics.LicenseManager;
import i.plc.settings.AppSettings;
import i.plc.util.billing.PurchaseHelper;
import i.plc.util.billing.PurchaseListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Job 9: the upgrade dialog's Get Pro starts the purchase; an unpaid one keeps the free limits. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestPlcApplication.class)
public class ProUpgradeTest {

    @Test
    public void getProStartsThePurchaseAndAnUnpaidOneKeepsTheFreeLimit() throws Exception {
        Activity main = Driver.firstStart("127.0.0.1", 502);
        // Recording starts before the dialog opens, so the Get Pro click reaches the recording
        // helper.
        List<String> launched = recordPurchases(main);

        // The default section holds two addresses, the free limit.
        AlertDialog upgrade = openUpgrade(main);
        Button getPro = upgrade.getButton(AlertDialog.BUTTON_POSITIVE);
        assertEquals(main.getString(R.string.get_pro), getPro.getText().toString());
        getPro.performClick();
        Driver.settle();

        assertEquals(Arrays.asList("i_plc_pro"), launched);
        // Starting the purchase alone does not grant Pro.
        assertFalse(AppSettings.getInstance().isPro());
        // Pressing the action button again opens a new dialog, so the limit still holds, and no
        // screen is started.
        assertNotSame(upgrade, openUpgrade(main));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    private static AlertDialog openUpgrade(Activity main) {
        // Pressing the action button at the limit must show the dialog; the caller checks that no
        // screen starts.
        main.findViewById(R.id.action_button).performClick();
        Driver.settle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** Gives LicenseManager a store that notes each purchase started, then answers unpaid as before. */
    private static List<String> recordPurchases(Context context) throws ReflectiveOperationException {
        final List<String> launched = new ArrayList<>();
        // The field is private on the singleton, so reflection opens it. TestPlcApplication clears
        // that singleton for each test, so the swap does not carry into later tests.
        Field billing = LicenseManager.class.getDeclaredField("billing");
        billing.setAccessible(true);
        billing.set(LicenseManager.getInstance(), new PurchaseHelper(context, "") {
            @Override
            public void launchPurchaseFlow(Activity activity, String sku, int requestCode, PurchaseListener listener) {
                launched.add(sku);
                // The parent flow still runs, so the test sees the app's own handling of a
                // purchase that is not paid.
                super.launchPurchaseFlow(activity, sku, requestCode, listener);
            }
        });
        return launched;
    }
}
