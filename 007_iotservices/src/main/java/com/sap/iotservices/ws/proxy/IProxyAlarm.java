package com.sap.iotservices.ws.proxy;

import com.sap.iotservices.systeminfo.ErrorLevels;
import com.sap.iotservices.ws.info.IProxyXMLSerializable;
import com.sap.iotservices.ws.info.ProxyObjType;
import com.sap.iotservices.ws.proxy.client.ClientProxyAlarm;

import java.util.Date;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * JAXB marshals any implementation through the ClientProxyAlarm adapter, since an interface cannot
 * be bound directly.
 */
@XmlJavaTypeAdapter(ClientProxyAlarm.Adapter.class)
public interface IProxyAlarm extends IProxyXMLSerializable, IProxyJSONSerializable {

    /**
     * @return the appGardenID
     */
    public int getAppGardenID();

    /**
     * @return the deprecated ruleID of the alarm
     */
    @Deprecated
    public int getRuleId();

    /**
     * @return the notifier type coming from the related ProxyObjType
     */
    public ProxyObjType getNotifierType();

    /**
     * @return the notifierId
     */
    public long getNotifierId();

    /**
     * @return the arrivalTime
     */
    public Date getArrivalTime();

    /**
     * @param arrivalTime the arrivalTime to set
     */
    public void setArrivalTime(Date arrivalTime);

    /**
     * @return the description
     */
    public String getDescription();

    /**
     * @param description the description to set
     */
    public void setDescription(String description);

    /**
     * @return the isResolved
     */
    public boolean getIsResolved();

    /**
     * @param isResolved the isResolved to set
     */
    public void setIsResolved(boolean isResolved);

    /**
     * @return the ackedByUserId
     */
    public Integer getAckedByUserId();

    /**
     * @param ackedByUserId the ackedByUserId to set
     */
    public void setAckedByUserId(Integer ackedByUserId);

    /**
     * @return the errorMsg
     */
    public String getErrorMsg();

    /**
     * @param errorMsg the errorMsg to set
     */
    public void setErrorMsg(String errorMsg);

    /**
     * @return the isAcked
     */
    public boolean getIsAcked();

    /**
     * @param isAcked the isAcked to set
     */
    public void setIsAcked(boolean isAcked);

    /**
     * @return the resolvedByUserId
     */
    public Integer getResolvedByUserId();

    /**
     * @param resolvedByUserId the resolvedByUserId to set
     */
    public void setResolvedByUserId(Integer resolvedByUserId);

    /**
     * @return the resolveTime
     */
    public Date getResolveTime();

    /**
     * @param resolveTime the resolveTime to set
     */
    public void setResolveTime(Date resolveTime);

    /**
     * @return the error level of the alarm
     */
    public ErrorLevels getErrorLevel();

    /**
     * @param errorLevel the error level of the alarm
     */
    public void setErrorLevel(ErrorLevels errorLevel);

}
