/*
 * Numbers the platform's runtime components, so that integer codes map back to enum values.
 */
package com.sap.iotservices.systeminfo;

public enum Plat1Component {
    Gateway(1),
    API(2),
    DBLoader(3),
    WSNLifeCysle(4),
    SensorAlarm(5),
    SNMPAgent(6),
    AcsiWrapper(7),
    DataPublisher(8),
    Edge(11);


    private int code;

    private Plat1Component(int code) {
        this.code = code;
    }

    public int toInt(){
        return code;
    }

    /**
     * Linear scan over values(); codes 9 and 10, like any other unlisted value, return null, so
     * callers must check for it.
     */
    public static Plat1Component getPlat1ComponentCode(int code){
        for (Plat1Component val: values()) {
            if (val.toInt() == code) {
                return val;
            }
        }
        return null;
    }
}
