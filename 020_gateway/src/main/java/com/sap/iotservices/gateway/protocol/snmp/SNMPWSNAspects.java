package com.sap.iotservices.gateway.protocol.snmp;

import com.sap.iotservices.gateway.core.interfaces.WSNAspects;
import com.sap.iotservices.gateway.protocol.snmp.vendors.sap.WSNVendorFactory;
import com.sap.iotservices.network.addressing.NwkAddress;
import com.sap.iotservices.network.addressing.Tsap;

import org.snmp4j.smi.OID;

/**
 * SNMP network aspects. The standard SNMP port 161 is used for all devices.
 */
public class SNMPWSNAspects extends WSNAspects {

    /** Standard SNMP Port. */
    public static final int STANDARD_SNMP_PORT = 161;
    /** Ip part length in NSAP. */
    public static final int NSAP_IP_LEN = 4;
    /** TCP port part length in NSAP. */
    public static final int NSAP_TCP_LEN = 2;
    /** Total NSAP length. */
    public static final int NSAP_TOT_LEN = NSAP_IP_LEN + NSAP_TCP_LEN;

    /**
     * SNMP devices are reached one by one, so there is no broadcast address.
     */
    @Override
    public NwkAddress getBroadcastAddr() {
        return null;
    }

    @Override
    public NwkAddress getFFDbroadcastAddr() {
        return null;
    }

    /**
     * get IP address from NSAP. This is part of the vendor specific
     * implementation: the IP address is the first NSAP_IP_LEN bytes of the NSAP.
     *
     * @param nsap the NSAP
     * @return the IP address from NSAP, null if nsap is null
     */
    public static byte[] getIPAddrFromNSAP(NwkAddress nsap) {
        // Takes the first four bytes as the IP address; an NSAP shorter than four bytes makes
        // arraycopy throw.
        if (nsap == null) {
            return null;
        }
        byte[] ipAddr = new byte[NSAP_IP_LEN];
        System.arraycopy(nsap.toByteArray(), 0, ipAddr, 0, NSAP_IP_LEN);
        return ipAddr;
    }

    /**
     * get TCP port from NSAP. This is part of the vendor specific
     * implementation: the standard SNMP port is always used.
     *
     * @param nsap the NSAP
     * @return the standard SNMP port
     */
    public static int getTCPPortFromNSAP(NwkAddress nsap) {
        // The NSAP port is ignored, and standard port 161 is always returned.
        return STANDARD_SNMP_PORT;
    }

    /**
     * @param oid
     *            oid representing NSAP + Tsap
     * @return Tsap if any, null otherwise
     */
    public static Tsap getTsapFromOID(OID oid) {
        return WSNVendorFactory.getFrameParser().getTsap(oid.toByteArray());
    }

    /**
     * @param oid
     *            full oid associated with a sensor
     * @return sensor address
     */
    public static String getSensorAddressFromOID(OID oid) {
        // Unlike getTsapFromOID, this throws when the OID holds no Tsap, because toString is
        // called on the null result.
        return WSNVendorFactory.getFrameParser().getTsap(oid.toByteArray()).toString();
    }
}
