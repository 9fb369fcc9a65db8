package com.sap.iotservices.ws.proxy;

import com.sap.iotservices.ws.info.IProxyXMLSerializable;
import com.sap.iotservices.ws.proxy.client.ClientProxyAlarmMembership;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * JAXB binds this interface through the ClientProxyAlarmMembership adapter.
 */
@XmlJavaTypeAdapter(ClientProxyAlarmMembership.Adapter.class)
public interface IProxyAlarmMembership extends IProxyXMLSerializable, IProxyJSONSerializable {

    /**
     * @return the member type as a short
     */
    public short getMemberType();

    /**
     * @return the memberId
     */
    public long getMemberId();

    /**
     * @return the alarmId
     */
    public long getAlarmId();

    /**
     * @param alarmID the alarmId to set
     */
    public void setAlarmId(long alarmID);

}
