/*
 * Pairs an alarm with the UID and type of one of its members, and converts the pair to and from
 * JSON under the keys memberUId, memberType and alarm. The alarm part is delegated: toJSONObj
 * nests the alarm's own toJSONObj result, and fromJSONString parses it back into a new
 * ClientProxyAlarm. equals and hashCode use the same three fields, so equal instances collide
 * correctly in sets and maps.
 */
package com.sap.iotservices.ws.proxy;

import com.sap.iotservices.ws.info.ProxyObjType;
import com.sap.iotservices.ws.proxy.client.ClientProxyAlarm;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Wrapping class between an alarm itself and the alarm's member
 */
@XmlRootElement(name = "EntityAlarm", namespace = "http://com.sap.iotservices.ws.velocity/")
public class EntityAlarm implements IProxyJSONSerializable {
    protected static final Logger LOGGER = LoggerFactory.getLogger(EntityAlarm.class);
    /** UID of the alarm's member */
    private String memberUId;

    /** type of member in the alarm association */
    private ProxyObjType memberType;

    /** the alarm itself */
    private IProxyAlarm alarm;

    /**
     * Init constructor
     * 
     * @param memberUId the UID of the alarm's member
     * @param memberType type of member in the alarm association
     * @param alarm the alarm itself
     */
    public EntityAlarm(String memberUId, ProxyObjType memberType, IProxyAlarm alarm) {
        this.memberUId = memberUId;
        this.memberType = memberType;
        this.alarm = alarm;
    }

    /**
     * Default constructor needed by xml readers
     */
    public EntityAlarm() {
        // Starts with an empty UID and the unknown type instead of nulls, but the alarm stays
        // null, so until an alarm is set toJSONObj returns null and toJSONString returns an empty
        // string.
        this.memberUId = "";
        this.memberType = ProxyObjType.unknown;
        this.alarm = null;
    }

    /**
     * @return the memberUId
     */
    @XmlElement(name = "memberUId")
    public String getMemberUId() {
        return memberUId;
    }

    /**
     * @param memberUId the memberUId to set
     */
    public void setMemberUId(String memberUId) {
        this.memberUId = memberUId;
    }

    /**
     * @return the memberType
     */
    @XmlElement(name = "memberType")
    public ProxyObjType getMemberType() {
        return memberType;
    }

    /**
     * @param memberType the memberType to set
     */
    public void setMemberType(ProxyObjType memberType) {
        this.memberType = memberType;
    }

    /**
     * @return the alarm
     */
    @XmlElement(name = "alarm")
    public IProxyAlarm getAlarm() {
        return alarm;
    }

    /**
     * @param alarm the alarm to set
     */
    public void setAlarm(IProxyAlarm alarm) {
        this.alarm = alarm;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Uses the usual 31-based combination over alarm, memberType and memberUId, counting each
        // null as 0, matching the fields equals compares.
        result = prime * result + ((alarm == null) ? 0 : alarm.hashCode());
        result = prime * result + ((memberType == null) ? 0 : memberType.hashCode());
        result = prime * result + ((memberUId == null) ? 0 : memberUId.hashCode());
        return result;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        EntityAlarm other = (EntityAlarm) obj;
        if (alarm == null) {
            if (other.alarm != null)
                return false;
        } else if (!alarm.equals(other.alarm))
            return false;
        // memberType is compared by reference, not with equals.
        if (memberType != other.memberType)
            return false;
        if (memberUId == null) {
            if (other.memberUId != null)
                return false;
        } else if (!memberUId.equals(other.memberUId))
            return false;
        return true;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // Null fields are left out of the text rather than printed as null.
        return "EntityAlarm ["
                + (memberUId != null ? "memberUId=" + memberUId + ", " : "")
                + (memberType != null ? "memberType=" + memberType + ", " : "")
                + (alarm != null ? "alarm=" + alarm : "") + "]";
    }

    @Override
    /**
    * Return the JSON object as string
    */
    public String toJSONString() {
        try {
            // When toJSONObj returns null, calling toString on it throws; the catch below turns
            // that into an empty string.
            return toJSONObj().toString();
        } catch (Exception e) {
            LOGGER.error("Unable to create the corresponding JSON object string");
            return "";
        }
    }

    @Override
    public JSONObject toJSONObj() {
        try {
            JSONObject obj = new JSONObject();
            obj.put("memberUId", memberUId);
            // A null memberType or alarm throws here, and the catch turns any such failure into a
            // logged null result.
            obj.put("memberType", memberType.toString());
            obj.put("alarm", alarm.toJSONObj());
            return obj;
        } catch (Exception e) {
            LOGGER.error("Unable to create the corresponding JSON object");
            return null;
        }
    }

    @Override
    public void fromJSONString(String jsonStr) throws JSONException {
        JSONObject objFrom = new JSONObject(jsonStr);
        // Absent keys keep current values, such as the defaults from the no-arg constructor.
        if (objFrom.has("memberUId")) {
            this.setMemberUId(objFrom.getString("memberUId"));
        }
        if (objFrom.has("memberType")) {
            // toJSONObj writes memberType.toString() and this line reads it back through valueOf,
            // so the two must agree for a round trip.
            this.setMemberType(ProxyObjType.valueOf(objFrom.getString("memberType")));
        }
        if (objFrom.has("alarm")) {
            // Whatever IProxyAlarm implementation was serialized, the result is always a
            // ClientProxyAlarm; the nested object is turned back into text because fromJSONString
            // takes a string.
            ClientProxyAlarm al = new ClientProxyAlarm();
            al.fromJSONString(objFrom.getJSONObject("alarm").toString());
            this.setAlarm(al);
        }
    }
}
