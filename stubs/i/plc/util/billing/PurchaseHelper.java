// Stand-in for the app-store billing helper (not served by any registry): a store that answers
// unpaid. Setup and inventory queries succeed with no purchases, and every purchase flow fails.
// Only a test's own call to recordPurchaseForTest puts a purchase in the inventory.
package i.plc.util.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashSet;
import java.util.Set;

public class PurchaseHelper {

    private static final Set<String> recordedSkus = new HashSet<>();

    /** The context and key are taken for the caller's sake; this store checks no key. */
    public PurchaseHelper(Context context, String base64Key) {
    }

    /** For tests only: makes later inventory queries report sku as owned. */
    public static synchronized void recordPurchaseForTest(String sku) {
        recordedSkus.add(sku);
    }

    /** For tests only: forgets every recorded purchase. */
    public static synchronized void clearPurchasesForTest() {
        recordedSkus.clear();
    }

    public void startSetup(SetupListener listener) {
        listener.onSetupFinished(new BillingResult(true));
    }

    public void queryInventoryAsync(InventoryListener listener) {
        Inventory inventory;
        synchronized (PurchaseHelper.class) {
            inventory = new Inventory(recordedSkus);
        }
        listener.onInventoryReceived(new BillingResult(true), inventory);
    }

    /** The store answers unpaid: the flow ends with a failure and no purchase. */
    public void launchPurchaseFlow(Activity activity, String sku, int requestCode, PurchaseListener listener) {
        listener.onPurchaseFinished(new BillingResult(false), null);
    }

    /** No flow is ever pending, so no result is handled here. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
