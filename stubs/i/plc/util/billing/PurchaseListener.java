// Stand-in for the app-store billing library's purchase callback (not served by any registry).
package i.plc.util.billing;

public interface PurchaseListener {

    void onPurchaseFinished(BillingResult result, Purchase purchase);
}
