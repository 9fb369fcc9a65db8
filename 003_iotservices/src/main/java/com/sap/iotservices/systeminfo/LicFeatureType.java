package com.sap.iotservices.systeminfo;

/**
 * License feature kinds keyed by an integer code; the comment above each constant names the
 * licenses that use it.
 */
public enum LicFeatureType {

    Unknown(0),
    //: for ComposerLicense: number of concurrent users for App
    Platone(1),
    //: for DataLayerLicense : Limit on the number of Nodes
    Nodes(2),
    //: for ServerLicense, AgentLicense and DataLayerLicense
    Protocol(3),
    //: for ServerLicense, AgentLicense and DataLayerLicense
    Users(4),
    //: for ServerLicense, AgenteLicense, DataLayerLicense, acsi
    VNodes(5);

    private int code;

    private LicFeatureType(int code) {
        this.code = code;
    }

    public int toInt(){
        return code;
    }

    /**
     * Returns null for an unmatched code rather than Unknown, so callers must handle null.
     */
    public static LicFeatureType get(int code){
        for (LicFeatureType val: values()) {
            if (val.toInt() == code) {
                return val;
            }
        }
        return null;
    }
}
