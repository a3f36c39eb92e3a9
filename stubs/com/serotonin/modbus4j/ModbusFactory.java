// Stand-in for modbus4j's ModbusFactory (not served by any registry): builds a TCP ModbusMaster
// that hands the wire protocol to j2mod.
package com.serotonin.modbus4j;

import com.serotonin.modbus4j.ip.IpParameters;

public class ModbusFactory {

    /**
     * keepAlive is accepted for the caller's sake; the master always holds one socket from init()
     * (connect) to destroy() (close).
     */
    public ModbusMaster createTcpMaster(IpParameters params, boolean keepAlive) {
        return new ModbusMaster(params.getHost(), params.getPort());
    }
}
