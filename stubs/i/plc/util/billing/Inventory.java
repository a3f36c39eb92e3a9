// Stand-in for the app-store billing library's inventory (not served by any registry): the
// product ids the user owns.
package i.plc.util.billing;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class Inventory {

    private final Set<String> skus;

    public Inventory(Set<String> skus) {
        this.skus = Collections.unmodifiableSet(new HashSet<>(skus));
    }

    public boolean hasPurchase(String sku) {
        return skus.contains(sku);
    }
}
