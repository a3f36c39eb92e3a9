// Stand-in for the app-store billing library's inventory (not served by any registry): the
// product ids the user owns, which at this store are none.
package i.plc.util.billing;

import java.util.Set;

public class Inventory {

    private final Set<String> skus;

    public Inventory(Set<String> skus) {
        this.skus = skus;
    }

    public boolean hasPurchase(String sku) {
        return skus.contains(sku);
    }
}
