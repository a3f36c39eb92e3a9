// Stand-in for the app-store billing library's inventory callback (not served by any registry).
package i.plc.util.billing;

public interface InventoryListener {

    void onInventoryReceived(BillingResult result, Inventory inventory);
}
