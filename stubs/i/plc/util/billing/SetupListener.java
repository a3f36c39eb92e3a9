// Stand-in for the app-store billing library's setup callback (not served by any registry).
package i.plc.util.billing;

public interface SetupListener {

    void onSetupFinished(BillingResult result);
}
