package i.plc.modbus.register.base;

import app.plc.db.plc.beans.Plc;

/**
 * Takes the connection settings from a PLC: its host and port.
 */
public abstract class RegisterMapperBase {

    protected Plc plc;
    protected String host;
    protected int port;

    /**
     * A null plc fails here.
     */
    public RegisterMapperBase(Plc plc) {
        this.plc = plc;
        this.host = plc.getHost();
        this.port = plc.getPort();
    }

    public String getHost() { return host; }

    public int getPort() { return port; }
}
