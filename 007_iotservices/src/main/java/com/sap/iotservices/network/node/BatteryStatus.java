/*
 * Abstract payload holding a node's battery details: wake-up policy, first available power source,
 * current source, level and any further available sources. Four value constructors turn either
 * typed values or int codes into these fields. The array forms put the first element in
 * availPwrSrc and the rest in additionalPwrSrc, rebuilding the payload through refreshPayload
 * after each change. Equality compares the four scalars by reference and the extra sources through
 * Plat1CommonUtils.compareLists.
 */
package com.sap.iotservices.network.node;

import com.sap.iotservices.frames.payloadType;
import com.sap.iotservices.nodeinfo.batteryLevel;
import com.sap.iotservices.nodeinfo.pwrSrc;
import com.sap.iotservices.nodeinfo.wakeupPolicy;
import com.sap.iotservices.queues.frames.Payload;
import com.sap.iotservices.utils.Plat1CommonUtils;

import java.io.Serializable;
import java.util.ArrayList;

public abstract class BatteryStatus
        extends Payload
        implements Serializable {

    private static final long serialVersionUID = -8450254791187194801L;

    /** Battery wake up policy. */
    protected wakeupPolicy wuPolicy;

    /** Available battery sources. */
    protected pwrSrc availPwrSrc;

    /** Current power source. */
    protected pwrSrc currentPwrSrc;


    /** Current battery level. */
    protected batteryLevel battLvl;

    /** Additional power sources beyond the first available one. */
    protected ArrayList<pwrSrc> additionalPwrSrc = new ArrayList<pwrSrc>();

    public BatteryStatus(wakeupPolicy wuPolicy, pwrSrc availPwrSrc,
                         pwrSrc currentPwrSrc, batteryLevel batteryLv) {
        this.wuPolicy = wuPolicy;
        this.availPwrSrc = availPwrSrc;
        this.currentPwrSrc = currentPwrSrc;
        this.battLvl = batteryLv;
        // The payload is rebuilt from the four scalar fields here; the array constructors add
        // extra sources after this call and rebuild it again.
        refreshPayload();
    }

    /**
     * Converts each int code through the lookup method of its type; the wake-up policy code is
     * narrowed to short first.
     */
    public BatteryStatus(int wuPolicy, int availPwrSrc,
                         int currentPwrSrc, int batteryLv) {
        this(wakeupPolicy.get((short) wuPolicy), pwrSrc.get(availPwrSrc),
             pwrSrc.get(currentPwrSrc), batteryLevel.convert(batteryLv));
    }

    public BatteryStatus(wakeupPolicy wuPolicy, pwrSrc[] availPwrSrc,
                         pwrSrc currentPwrSrc, batteryLevel batteryLv) {
        // Chains with a null first source, so an empty or null array leaves availPwrSrc null.
        this(wuPolicy, (pwrSrc) null, currentPwrSrc, batteryLv);
        if (availPwrSrc != null && availPwrSrc.length > 0) {
            this.availPwrSrc = availPwrSrc[0];
            if (availPwrSrc.length > 1) {
                // For an array {a, b, c}, a becomes availPwrSrc and b, c are appended in that
                // order to additionalPwrSrc.
                for (int i = 1; i < availPwrSrc.length; i++) {
                    additionalPwrSrc.add(availPwrSrc[i]);
                }
            }
            refreshPayload();
        }
    }

    public BatteryStatus(int wuPolicy, int[] availPwrSrc,
                         int currentPwrSrc, int batteryLv) {
        // Unlike the typed array constructor, a null or empty int array yields pwrSrc.unknown
        // rather than null; for codes {2, 5} the first source is pwrSrc.get(2) and 5 goes to the
        // extra list below.
        this(wakeupPolicy.get((short) wuPolicy),
             availPwrSrc != null && availPwrSrc.length > 0 ? pwrSrc.get(availPwrSrc[0]) :
             pwrSrc.unknown, pwrSrc.get(currentPwrSrc),
             batteryLevel.convert(batteryLv));
        if (availPwrSrc != null && availPwrSrc.length > 1) {
            for (int i = 1; i < availPwrSrc.length; i++) {
                additionalPwrSrc.add(pwrSrc.get(availPwrSrc[i]));
            }
            // Runs only when extra sources were added, because the chained constructor already
            // refreshed the payload for the single-source case.
            refreshPayload();
        }
    }

    /**
     * Deserialization constructor.
     * 
     * @param content the payload bytes to be deserialize 
     */
    public BatteryStatus(byte[] content) {
        super(content);
    }

    public wakeupPolicy getWuPolicy() {
        return wuPolicy;
    }

    public pwrSrc getAvailPwrSrc() {
        return availPwrSrc;
    }

    public pwrSrc getCurrentPwrSrc() {
        return currentPwrSrc;
    }

    public batteryLevel getBattLvl() {
        return battLvl;
    }

    public ArrayList<pwrSrc> getAdditionalPwrSrc() {
        return additionalPwrSrc;
    }

    @Override
    public payloadType getPayloadType() {
        return payloadType.event;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof BatteryStatus))
            return false;
        BatteryStatus p = (BatteryStatus) o;
        // Scalar fields are compared with ==, so they match only when both sides hold the same
        // instance or are both null.
        if (wuPolicy == p.wuPolicy && availPwrSrc == p.availPwrSrc && currentPwrSrc == p.currentPwrSrc &&
            battLvl == p.battLvl)
            return Plat1CommonUtils.compareLists(additionalPwrSrc, p.additionalPwrSrc);
        return false;
    }

    @Override
    public int hashCode() {
        int result = wuPolicy != null ? wuPolicy.hashCode() : 0;
        result = 31 * result + (availPwrSrc != null ? availPwrSrc.hashCode() : 0);
        result = 31 * result + (currentPwrSrc != null ? currentPwrSrc.hashCode() : 0);
        result = 31 * result + (battLvl != null ? battLvl.hashCode() : 0);
        result = 31 * result + (additionalPwrSrc != null ? additionalPwrSrc.hashCode() : 0);
        return result;
    }
}
