/*
 * Lists the WSN request types, each with a numeric code, a responseCode, a short ACSI name and a
 * flag. The name and flag are turned into ACSI request and response class names, and conversion
 * from an int code or a constant name falls back to UNKNOWN.
 */
package com.sap.iotservices.gateway;

import com.sap.iotservices.frames.responseCode;
import com.sap.iotservices.utils.Plat1Enum;

/**
 * Defines the WSN Request Types
 */
public enum WSNRequestType implements Plat1Enum
{    
    /**
     * The empty name gives "AcsiRqst" and "AcsiRsp" for UNKNOWN.
     */
    UNKNOWN(0, responseCode.unknown, "", false),

    /**
     * Codes are not contiguous: 1 to 3, 21 and 24 are not used by any constant.
     */
    PING_RQST(4, responseCode.ping, "Ping", false),
    
    COMMISSIONING_RQST(5, responseCode.genericCommand, "Commissioning", false),
    
    DELETE_RQST(6, responseCode.genericCommand, "Delete", false),

    SET_REP_RQST(7, responseCode.setReportingTime, "SetReporting", false),

    CONFIG_COORDINATOR(8, responseCode.genericCommand, "ConfigCoord", false),

    PHYSNODE_CONFIG(9, responseCode.genericCommand, "PhysNode", false),

    LOGNODE_CONFIG(10, responseCode.genericCommand, "LogNode", false),

    CHILDREN_LIST(11, responseCode.genericCommand, "ChildrenList", false),

    CONFIG_NETWORK(12, responseCode.genericCommand, "ConfigNetwork", false),

    WSNBOOTUP(13, responseCode.genericCommand, "WSNbootup", false),

    /**
     * The true flag here and for POSITION_REPORT and MONITORING_REPORT makes the response name end
     * in "Report" instead of "Rsp".
     */
    DATA_REPORT(14, responseCode.genericCommand, "Data", true),

    TOPOLOGY_INFO(15, responseCode.genericCommand, "TopologyInfo", false),

	BIND_RQST(16, responseCode.genericCommand, "Bind", false),
	
    GENERIC_COMMAND(17, responseCode.genericCommand, "GenCommand", false),

    TOPOLOGY_MAP(18, responseCode.genericCommand, "TopologyMap", false),

    DISCOVERY_NEW(19, responseCode.genericCommand, "DiscoveryNewNodes", false),

    GET_REP_RQST(20, responseCode.genericCommand, "GetReporting", false),

    GET_CHANNEL_RQST(22, responseCode.genericCommand, "GetChannels", false),

    SCHEDULED_TRANSACTION(23, responseCode.genericCommand, "ScheduledTransaction", false),

	POSITION_REPORT(25, responseCode.genericCommand, "Position", true),

    DELETE_LOGNODE_RQST(26, responseCode.genericCommand, "DeleteLogNode", false),

    MONITORING_REPORT(27, responseCode.genericCommand, "Monitoring", true);

	
	//-----------------------------------------------------------------------
    // CONSTRUCTOR
    //-----------------------------------------------------------------------
    WSNRequestType(int type, responseCode rc, String acsiName, boolean respEndsWithReport) {
		this.type = type;
		this.rc = rc;
		this.acsiName = acsiName;
		this.respEndsWithReport = respEndsWithReport;
	}
    

    //-----------------------------------------------------------------------
    // FIELDS
    //-----------------------------------------------------------------------
    private final int type;
    private final responseCode rc;
    private final String acsiName;
    private final boolean respEndsWithReport;
    

    //-----------------------------------------------------------------------
    // METHODS
    //-----------------------------------------------------------------------
    @Override
    public long getCode() { return this.type; }
    public responseCode getResponseCode() { return this.rc; }
    public String getAcsiRespName() {
    	// PING_RQST gives "AcsiPingRsp"; DATA_REPORT gives "AcsiDataReport".
    	return "Acsi" + this.acsiName + (this.respEndsWithReport ? "Report" : "Rsp");
    }
    public String getAcsiReqName() {
    	// The suffix is always "Rqst": CONFIG_COORDINATOR gives "AcsiConfigCoordRqst".
    	return "Acsi" + this.acsiName + "Rqst";
    }
    
    public static WSNRequestType convert(int value) {
        // Looks the code up through Util.get and passes UNKNOWN as the default.
        return Util.get(value, WSNRequestType.class, UNKNOWN);
    }

    /**
     * Matches the constant name, not acsiName: "ping_rqst" gives PING_RQST but "Ping" gives
     * UNKNOWN. A null value throws NullPointerException.
     */
    public static WSNRequestType convert(String value) {
        for (WSNRequestType v : values()) {
            if (value.equalsIgnoreCase(v.toString())) {
                return v;
            }
        }
        return UNKNOWN;
    }

}
