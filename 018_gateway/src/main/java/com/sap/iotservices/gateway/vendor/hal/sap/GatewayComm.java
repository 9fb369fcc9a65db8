/*
 * Gives the gateway a single shared Modbus TCP master that reads and writes device registers. Each
 * public read or write may first sleep for a configured delay. It then opens a connection through
 * connect, runs one transaction helper and closes it through disconnect. connect and disconnect
 * keep a per-address count of open connections in a shared synchronized map, and connect blocks
 * while a host's count exceeds the limit. Register data goes out as byte arrays, two bytes per
 * register, and comes in as boxed numbers that parseValue splits into registers.
 */
package com.sap.iotservices.gateway.vendor.hal.sap;

import com.sap.iotservices.gateway.core.AcsiServer;
import com.sap.iotservices.gateway.core.DiscoveryManager;
import com.sap.iotservices.gateway.core.DoryStateManager;
import com.sap.iotservices.gateway.core.hal.GatewayAPIComm;
import com.sap.iotservices.gateway.protocol.modbus.ModbusDiscoveryManager;

import java.io.IOException;
import java.net.InetAddress;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import net.wimpi.modbus.io.ModbusTCPTransaction;
import net.wimpi.modbus.msg.ModbusRequest;
import net.wimpi.modbus.msg.ModbusResponse;
import net.wimpi.modbus.msg.ReadInputRegistersRequest;
import net.wimpi.modbus.msg.ReadInputRegistersResponse;
import net.wimpi.modbus.msg.ReadMultipleRegistersRequest;
import net.wimpi.modbus.msg.ReadMultipleRegistersResponse;
import net.wimpi.modbus.msg.WriteMultipleRegistersRequest;
import net.wimpi.modbus.msg.WriteSingleRegisterRequest;
import net.wimpi.modbus.net.TCPMasterConnection;
import net.wimpi.modbus.procimg.Register;
import net.wimpi.modbus.procimg.SimpleRegister;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/*************************************************************************
 *
 * Gateway Hardware Abstraction API Communication implementation
 *
 *************************************************************************/
public class GatewayComm extends GatewayAPIComm {
    
    /**
     * Retry count handed to every read and write transaction.
     */
    private final int REPEAT = 3;

    protected static final Logger LOG = LoggerFactory
            .getLogger(GatewayComm.class);

    /**
     * Lazily created by get and shared by all callers; it stays null if construction failed.
     */
    private static GatewayComm gwComm;

    /**
     * Lock guarding creation of gwComm, so concurrent first calls to get build only one instance.
     */
    private static Object synchSingleton = new Object();
    
    /**
     * Gateway property key for the pre-transaction delay in milliseconds; defaultWaitBeforeTrans
     * is used when the key is absent.
     */
    private static String PROP_waitBeforeTrans = "waitBeforeTransaction";
    private static String defaultWaitBeforeTrans = "2000";


    /**
     * Singleton method to obtain the communications access object
     */
    public static GatewayComm get() {
        // When the state manager reports aborting, no instance is created; an existing instance is
        // still returned.
        if (gwComm == null && DoryStateManager.isDoryAborting()) {
            return null;
        }
        // The null test is repeated under the lock because another thread may have created the
        // instance after the unlocked check. If the constructor throws, the error is logged, null
        // is returned and a later call tries again.
        synchronized (synchSingleton) {
            if (gwComm == null) {
                LOG.info("Creating Gateway Ekahau Comm...");
                try {
                    gwComm = new GatewayComm();
                } catch (IOException e) {
                    LOG.error(e.getMessage(), e);
                }
            }
        }
        return gwComm;
    }

    /**
     * Does no work, so the IOException in its signature never happens here.
     */
    protected GatewayComm () throws IOException {
        
    }
    
    /**
     * Blocks the caller until the Modbus discovery manager reports the coordinator ready.
     */
    protected void initializeListeningThread (){
    	
    	// Wait for Coord to be ready
    	DiscoveryManager discMan = ModbusDiscoveryManager.getDiscoveryManager();
    	
    	// Polls every 500 ms; an interrupt is only logged and the wait goes on.
    	while (!discMan.isCoordReady()) {
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                LOG.error("Interrupted due to " + e.getMessage(), e);
            }
    	}
    	
    }
    
    /**
     * Number of open connections per device address, raised by a successful connect and lowered by
     * disconnect. Compound updates lock the map itself so a read and the following put happen
     * together.
     */
    private Map<InetAddress, Integer> connections = Collections.synchronizedMap(new HashMap<InetAddress, Integer>());
    
    /**
     * connect waits while a host's count is above this value.
     */
    private final int MAX_CONN_NUM = 10;
    private final int CONN_RETRIES = 5;
    
    /**
     * Returns a connected master for the address and port, or null if connecting throws or still
     * fails after the retries. Only a successful return raises the address's count, so each
     * non-null result should later be passed to disconnect.
     */
    public TCPMasterConnection connect(InetAddress address, int port) {
        
        TCPMasterConnection con = new TCPMasterConnection(address);
        con.setPort(port);
        LOG.debug("Connecting to " + address + ", port " + port);
        // Seeds the count at zero for a first-seen address so the get calls below never unbox
        // null.
        if (!connections.containsKey(address)) {
            connections.put(address, 0);
        }
        // The count is read before waiting. The increment below re-reads it under the map's lock,
        // so concurrent connects to one host do not overwrite each other's increment.
        int numOfConn = connections.get(address);
        
        // Check if max num of connection is reached, if so wait for another connection to be available
        while (connections.get(address) > MAX_CONN_NUM) {
            // Sleeps 200 ms per poll until disconnect calls lower the count; an exception here is
            // logged and polling continues.
            try {
                Thread.sleep(200);
            } catch (Exception e) {
                LOG.error("Exception while waiting for an available connection");
            }
        }
        
        // Try several times to connect to the device
        try {
            // Up to one initial attempt plus CONN_RETRIES further attempts, 200 ms apart. An
            // exception from any attempt ends the method with null.
            int i = 0;
            con.connect();
            while(!con.isConnected() && i < CONN_RETRIES) {
                Thread.sleep(200);
                con.connect();
                i++;
            }
        }
        catch (Exception e) {
            LOG.error("Error while connecting to address " + address.getCanonicalHostName() + ": " + e.getMessage());
            return null;
        }

        if (con != null && con.isConnected()) {
            // The read and put happen under the map's lock so two concurrent successes to one host
            // both count.
            synchronized (connections) {
                connections.put(address, connections.get(address) + 1);
            }
            return con;
        }
        LOG.error("Could not connect to server " + address.getHostAddress() + ", port " + port);

        return null;
    }
    
    /**
     * Closes the connection and lowers its address's count only if close left it disconnected. A
     * null argument does nothing.
     */
    public void disconnect(TCPMasterConnection con) {
        
        if (con != null) {
            InetAddress addr = con.getAddress();
            LOG.debug("Disconnecting from server " + addr.getCanonicalHostName());
            con.close();

            if (!con.isConnected()) {
                synchronized (connections) {
                    int numOfConn = connections.get(addr);
                    connections.put(addr, numOfConn -1);
                }
            }
        }
    }
    
    /**
     * Reads count holding registers and returns 2*count bytes, or null on a non-positive count, a
     * failed connect or a failed transaction. The wire start address is refAddress minus offset;
     * for example refAddress 40010 with offset 40001 requests from register 9.
     */
    public byte[] readMultipleRegisters(InetAddress addr, int port, int unitId, int refAddress, int offset, int count, boolean reverseByte, boolean reverseEndianess, boolean waitBeforeTrans, boolean reconnectBeforeTrans) throws Exception {
        
        // Rejects zero or negative counts before any delay or connection is made.
        if (count <= 0) {
            LOG.error("Invalid number of register read range");
            return null;
        }
        
        // Wait for a defined time before executing the transaction
        if (waitBeforeTrans) {
            // Delay comes from gateway properties, 2000 ms by default; an interrupt cuts the sleep
            // short and the read goes ahead.
            int wait = getWaitBeforeTrans();
            LOG.debug("Waiting for " + wait + " milliseconds before starting transaction");
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                LOG.error("Exception: " + e.getMessage());
            }
        }
        
        TCPMasterConnection con = connect(addr, port);
        byte[] response = null;
        if (con != null && con.isConnected()) {
            ModbusRequest req = new ReadMultipleRegistersRequest(refAddress  - offset, count);
            req.setUnitID(unitId);
            response = executeReadTransaction(con, req, refAddress, count, reverseByte, reverseEndianess, reconnectBeforeTrans);
            // The connection is closed right after the transaction, so every read opens a fresh
            // one.
            disconnect (con);
            return response;
        }
        return null;

    }
    
    /**
     * Same flow as readMultipleRegisters, but sends an input register request.
     */
    public byte[] readInputRegisters(InetAddress addr, int port, int unitId, int refAddress, int offset, int count, boolean reverseByte, boolean reverseEndianess, boolean waitBeforeTrans, boolean reconnectBeforeTrans) {
        
        if (count <= 0) {
            LOG.error("Invalid number of register read range");
            return null;
        }
        
        // Wait for a defined time before executing the transaction
        if (waitBeforeTrans) {
            int wait = getWaitBeforeTrans();
            LOG.debug("Waiting for " + wait + " milliseconds before starting transaction");
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                LOG.error("Exception: " + e.getMessage());
            }
        }
        
        TCPMasterConnection con = connect(addr, port);
        byte[] response = null;
        if (con != null && con.isConnected()) {
            ModbusRequest req = new ReadInputRegistersRequest(refAddress - offset, count);
            req.setUnitID(unitId);
            response = executeReadTransaction(con, req, refAddress, count, reverseByte, reverseEndianess, reconnectBeforeTrans);
            disconnect (con);
            return response;
        }
        return null;
    }
    
    /**
     * Fills a 2*count byte array from the response and returns it, or null if any register is
     * missing or any step throws. Each pass of the loop executes the transaction again and takes
     * register i from that pass's response.
     */
    private byte[] executeReadTransaction(TCPMasterConnection con, ModbusRequest req, int refAddress, int count, boolean reverseByte, boolean reverseEndianess, boolean reconnectBeforeTrans) {
        ModbusTCPTransaction trans = new ModbusTCPTransaction(con);
        trans.setRequest(req);
        // The library retries a failed exchange this many times, and reconnects first when
        // reconnectBeforeTrans is set.
        trans.setRetries(REPEAT);
        trans.setReconnecting(reconnectBeforeTrans);
        
        // Two bytes per 16-bit register.
        byte[] responses = new byte[count*2];
        byte[] singleResp = new byte[2];
        try {
            LOG.debug("Starting transaction: address-" + refAddress + ", count-" 
                    + count + ", reverseByte-" + reverseByte + ", reverseEndianess-"
                    + reverseEndianess + ", reconnectBeforeTrans-" + reconnectBeforeTrans);
            for (int i = 0; i < count; i++) {  
                LOG.debug("READ TRANSACTION: requesting " + Integer.toString(refAddress + i) + "...");
                trans.execute();
                ModbusResponse res = trans.getResponse();
                
                int registerValue = 0;
                int wordCount = 0;
                // Picks the response type to match the request; any other request type leaves
                // value and word count at zero, so the check below returns null.
                if (req instanceof ReadMultipleRegistersRequest) {
                    registerValue = ((ReadMultipleRegistersResponse)res).getRegisterValue(i);
                    wordCount = ((ReadMultipleRegistersResponse)res).getWordCount();
                }
                else if (req instanceof ReadInputRegistersRequest) {
                    registerValue = ((ReadInputRegistersResponse)res).getRegisterValue(i);
                    wordCount = ((ReadInputRegistersResponse)res).getWordCount();
                }
                
                // A response holding no more than i words cannot supply register i; the whole read
                // is then dropped.
                if (res == null || wordCount <= i) {
                    LOG.error("No response was received for reg. " + Integer.toString(refAddress + i));
                    return null;
                }
                
                // get byte value from int register value
                singleResp = DoryStateManager.getByteConverter().intToByteArray(registerValue, true);
                LOG.debug("READ TRANSACTION: response " + registerValue);
                // With reverseByte, register order in the output is flipped but each register's
                // two bytes keep their order. For count 2, register 0 goes to bytes 2 and 3 and
                // register 1 to bytes 0 and 1. Without it, register i fills bytes 2i and 2i+1.
                if (reverseByte) {
                    responses[2*(count-i-1)] = singleResp[0];
                    responses[2*(count-i-1)+1] = singleResp[1];
                }
                else {
                    responses[2*i] = singleResp[0];
                    responses[2*i+1] = singleResp[1];
                }
            }
            return responses;
        }
        catch (Exception e) {
            LOG.error("Error while executing transaction: " + e.getMessage());
            return null;
        }       
    }
    
    /**
     * Writes all registers in one multiple-register request starting at refAddress minus offset.
     * Returns false if the value type is unsupported, connecting fails or the transaction fails.
     */
    public boolean writeMultipleRegisters(InetAddress addr, int port, int unitId, int refAddress, int offset, int count, Object value) {
        // count decides how many registers are sent, whatever the value's type.
        Register[] regs = parseValue(value, count);
        
        if (regs != null) {
            TCPMasterConnection con = connect(addr, port);
            
            if (con != null && con.isConnected()) {
                ModbusRequest req = new WriteMultipleRegistersRequest(refAddress - offset, regs);
                req.setUnitID(unitId);
                
                boolean res = executeWriteTransaction(con, req);
                disconnect(con);
                return res;
            }
        }        
        return false;
    }

    /**
     * Despite the name, it writes every register that parseValue produced, one single-register
     * request each, at consecutive addresses starting at refAddress minus offset.
     */
    public boolean writeSingleRegister(InetAddress addr, int port, int unitId, int refAddress, int offset, int count, Object value) {
        Register[] regs = parseValue(value, count);
        
        if (regs != null) {
            TCPMasterConnection con = connect(addr, port);
            
            if (con != null && con.isConnected()) {
                // All requests share one connection, which is closed on every exit path.
                for (int i = 0; i < regs.length; i++) {
                    ModbusRequest req = new WriteSingleRegisterRequest(refAddress - offset + i, regs[i]);
                    req.setUnitID(unitId);
                    
                    boolean res = executeWriteTransaction(con, req);
                    // Stops at the first failed write; registers already written are left as they
                    // are, and the method returns false.
                    if (!res) {
                        disconnect (con);
                        return false;
                    }
                }            
                disconnect (con);
                return true;
            }
        }        
        return false;
    }
    
    /**
     * Converts a Short, Integer, Long, Float or Double to bytes through the shared byte converter,
     * then builds count registers. Any other type, or an empty conversion, gives null.
     */
    private Register[] parseValue(Object value, int count) {
        byte[] byteValue = null;
        try {
            if (value instanceof Short) {
                byteValue = DoryStateManager.getByteConverter().intToByteArray(((Short)value).shortValue());
            }
            else if (value instanceof Integer) {
                byteValue = DoryStateManager.getByteConverter().longToByteArray(((Integer)value).intValue());
            }
            else if (value instanceof Long) {
                byteValue = DoryStateManager.getByteConverter().fullLongToByteArray(((Long)value).longValue(), true);
            }
            else if (value instanceof Float) {
                byteValue = DoryStateManager.getByteConverter().floatToByteArray(((Float)value).floatValue(), true);
            }
            else if (value instanceof Double) {
                byteValue = DoryStateManager.getByteConverter().doubleToByteArray(((Double)value).doubleValue());
            }
        }
        catch (Exception e) {
            LOG.error("Error while parsing write value argument " + value + ": " + e.getMessage());
            return null;
        }
        
        Register[] regs = null;
        // Reads 2*count bytes from the front of the converted array, so count must be no more than
        // half its length.
        if (byteValue != null && byteValue.length > 0) {
            regs = new Register[count];
            // Byte pairs are stored in reverse register order. For count 2, bytes 0 and 1 become
            // regs[1] and bytes 2 and 3 become regs[0].
            for (int i = 0; i < regs.length; i ++) {
                regs[regs.length-1-i] = new SimpleRegister(byteValue[i*2], byteValue[i*2+1]);
            }    
        }
        
        return regs;
    }
    
    /**
     * Runs one request and returns true if execute did not throw; any exception is logged and
     * gives false.
     */
    private boolean executeWriteTransaction(TCPMasterConnection con, ModbusRequest req) {
        ModbusTCPTransaction trans = new ModbusTCPTransaction(con);
        trans.setRequest(req);
        trans.setRetries(REPEAT);
        // Unlike reads, writes always let the library reconnect during its retries.
        trans.setReconnecting(true);
      
        try {
            trans.execute();
        }
        catch (Exception e) {
            LOG.error("Error while executing transaction: " + e.getMessage());
            return false;
        }
        
        LOG.debug("Trasaction response: " + trans.getResponse().getHexMessage());
        return true;
    }
    
    
    /**
     * Reads the delay from gateway properties on each call, so a changed value applies to the next
     * transaction.
     */
    public static int getWaitBeforeTrans () {
    	Properties prop = AcsiServer.getGatewayProperties();
    	String val = prop.getProperty(PROP_waitBeforeTrans, defaultWaitBeforeTrans);
    	
    	// A non-numeric property value makes parseInt throw NumberFormatException to the caller.
    	return Integer.parseInt(val);
    }

}
