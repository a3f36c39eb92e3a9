/*
 * Keeps one billing helper and turns its callbacks into the pro flag stored in the app settings.
 * The constructor starts setup. A successful setup then queries the inventory, and that result
 * sets or clears the flag. A successful purchase of the "i_plc_pro" SKU sets the flag.
 */
package app.plc.analytics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import i.plc.settings.AppSettings;
import i.plc.util.billing.BillingResult;
import i.plc.util.billing.Inventory;
import i.plc.util.billing.InventoryListener;
import i.plc.util.billing.Purchase;
import i.plc.util.billing.PurchaseHelper;
import i.plc.util.billing.PurchaseListener;
import i.plc.util.billing.SetupListener;

public class LicenseManager implements PurchaseListener, SetupListener, InventoryListener {

    private static LicenseManager instance;

    private PurchaseHelper billing;

    private boolean purchased;

    private LicenseManager(Context context) {
        billing = new PurchaseHelper(context,
                "YOUR_BASE64_PUBLIC_KEY");
        billing.startSetup(this);
    }

    public static LicenseManager getInstance() {
        return instance;
    }

    /**
     * Only the first call creates the instance and starts billing setup, and later calls are
     * ignored. getInstance returns null until this has run.
     */
    public static void init(Context context) {
        if (instance == null) {
            instance = new LicenseManager(context);
        }
    }

    public void purchase(Activity activity) {
        billing.launchPurchaseFlow(activity, "i_plc_pro", 10001, this);
    }

    @Override
    public void onSetupFinished(BillingResult result) {
        if (result.isSuccess()) {
            purchased = true;

            // The inventory answer arrives later through onInventoryReceived on this same object.
            billing.queryInventoryAsync(this);
        }
    }

    @Override
    public void onInventoryReceived(BillingResult result, Inventory inventory) {
        if (result.isSuccess()) {
            AppSettings settings = AppSettings.getInstance();

            // This writes false as well as true, so an inventory without the purchase clears a
            // previously stored pro flag.
            settings.setPro(inventory.hasPurchase("i_plc_pro"));
        }
    }

    @Override
    public void onPurchaseFinished(BillingResult result, Purchase purchase) {
        if (result.isSuccess()) {
            if (purchase.getSku().equals("i_plc_pro")) {
                AppSettings.getInstance().setPro(true);
            }
        }
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return billing.handleActivityResult(requestCode, resultCode, data);
    }
}
