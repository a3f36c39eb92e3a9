// Stand-in for modbus4j's BatchResults (not served by any registry): the values a BatchRead
// returned, by the caller's key.
package com.serotonin.modbus4j;

import java.util.HashMap;
import java.util.Map;

public class BatchResults {

    private final Map<Object, Object> values = new HashMap<>();

    void put(Object key, Object value) {
        values.put(key, value);
    }

    /** The value read for key (Boolean, Short or Integer), or null if none. */
    public Object getValue(Object key) {
        return values.get(key);
    }
}
