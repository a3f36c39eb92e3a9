// Stand-in for the app-store billing helper (not served by any registry): a store that answers
// unpaid. Setup and inventory queries succeed with no purchases, and every purchase flow fails.
package i.plc.util.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.Collections;

public class PurchaseHelper {

    /** The context and key are taken for the caller's sake; this store checks no key. */
    public PurchaseHelper(Context context, String base64Key) {
    }

    public void startSetup(SetupListener listener) {
        listener.onSetupFinished(new BillingResult(true));
    }

    public void queryInventoryAsync(InventoryListener listener) {
        listener.onInventoryReceived(new BillingResult(true), new Inventory(Collections.<String>emptySet()));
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
