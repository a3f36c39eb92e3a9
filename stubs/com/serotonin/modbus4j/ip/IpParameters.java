// Stand-in for modbus4j's IpParameters (not served by any registry): holds the host and port of a
// Modbus TCP device.
package com.serotonin.modbus4j.ip;

public class IpParameters {

    private String host;
    private int port = 502;

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }
}
