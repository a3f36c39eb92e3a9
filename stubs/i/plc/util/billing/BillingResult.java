// Stand-in for the app-store billing library's result (not served by any registry): whether a
// billing call succeeded.
package i.plc.util.billing;

public class BillingResult {

    private final boolean success;

    public BillingResult(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
