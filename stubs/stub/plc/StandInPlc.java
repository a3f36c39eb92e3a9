// Stand-in PLC (the device itself is not rebuilt): a small Modbus TCP slave on 127.0.0.1, built
// from j2mod, holding 16 coils, discrete inputs, holding registers and input registers (unit 1).
package stub.plc;

import com.ghgande.j2mod.modbus.ModbusException;
import com.ghgande.j2mod.modbus.procimg.SimpleDigitalIn;
import com.ghgande.j2mod.modbus.procimg.SimpleDigitalOut;
import com.ghgande.j2mod.modbus.procimg.SimpleInputRegister;
import com.ghgande.j2mod.modbus.procimg.SimpleProcessImage;
import com.ghgande.j2mod.modbus.procimg.SimpleRegister;
import com.ghgande.j2mod.modbus.slave.ModbusSlave;
import com.ghgande.j2mod.modbus.slave.ModbusSlaveFactory;

import java.net.InetAddress;

public class StandInPlc {

    public static final int UNIT_ID = 1;
    public static final int SIZE = 16;

    private final ModbusSlave slave;
    private final SimpleProcessImage image;
    private final int port;

    private StandInPlc(ModbusSlave slave, SimpleProcessImage image, int port) {
        this.slave = slave;
        this.image = image;
        this.port = port;
    }

    /** Starts the slave on 127.0.0.1:port with discrete input 0 on and input register 0 = 10. */
    public static StandInPlc start(int port) throws ModbusException {
        SimpleProcessImage image = new SimpleProcessImage(UNIT_ID);
        for (int i = 0; i < SIZE; i++) {
            image.addDigitalOut(new SimpleDigitalOut(false));
            image.addDigitalIn(new SimpleDigitalIn(i == 0));
            image.addRegister(new SimpleRegister(0));
            image.addInputRegister(new SimpleInputRegister(i == 0 ? 10 : 0));
        }

        ModbusSlave slave = ModbusSlaveFactory.createTCPSlave(InetAddress.getLoopbackAddress(), port, 5, false);
        slave.addProcessImage(UNIT_ID, image);
        try {
            slave.open();
        } catch (ModbusException e) {
            ModbusSlaveFactory.close(slave);
            throw e;
        }
        return new StandInPlc(slave, image, port);
    }

    /** Stops listening and frees the port, so the PLC can be started again on it. */
    public void stop() {
        ModbusSlaveFactory.close(slave);
    }

    public int getPort() {
        return port;
    }

    public boolean getCoil(int ref) {
        return image.getDigitalOut(ref).isSet();
    }

    public void setCoil(int ref, boolean on) {
        image.getDigitalOut(ref).set(on);
    }

    public boolean getDiscreteInput(int ref) {
        return image.getDigitalIn(ref).isSet();
    }

    public void setDiscreteInput(int ref, boolean on) {
        ((SimpleDigitalIn) image.getDigitalIn(ref)).set(on);
    }

    /** The register as a signed 16-bit value. */
    public int getHoldingRegister(int ref) {
        return image.getRegister(ref).toShort();
    }

    /** Stores the low 16 bits of value. */
    public void setHoldingRegister(int ref, int value) {
        image.getRegister(ref).setValue(value & 0xFFFF);
    }

    /** The register as a signed 16-bit value. */
    public int getInputRegister(int ref) {
        return image.getInputRegister(ref).toShort();
    }

    /** Stores the low 16 bits of value. */
    public void setInputRegister(int ref, int value) {
        ((SimpleInputRegister) image.getInputRegister(ref)).setValue(value & 0xFFFF);
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 5020;
        start(port);
        System.out.println("Stand-in PLC listening on 127.0.0.1:" + port + " (unit " + UNIT_ID + "): "
                + SIZE + " coils, discrete inputs, holding and input registers;"
                + " discrete input 0 on, input register 0 = 10, the rest 0/off");
        Thread.currentThread().join();
    }
}
