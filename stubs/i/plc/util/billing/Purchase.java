// Stand-in for the app-store billing library's purchase (not served by any registry): the product
// id of one purchase.
package i.plc.util.billing;

public class Purchase {

    private final String sku;

    public Purchase(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }
}
