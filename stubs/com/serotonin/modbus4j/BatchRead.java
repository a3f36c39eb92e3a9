// Stand-in for modbus4j's BatchRead (not served by any registry): the points one send() reads,
// each under the caller's key.
package com.serotonin.modbus4j;

import java.util.LinkedHashMap;
import java.util.Map;

public class BatchRead {

    final Map<Object, ModbusLocator> locators = new LinkedHashMap<>();

    public void addLocator(Object key, ModbusLocator locator) {
        locators.put(key, locator);
    }
}
