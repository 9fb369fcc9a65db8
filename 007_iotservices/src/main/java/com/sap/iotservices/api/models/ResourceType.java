/*
 * Names the resource kinds that the API exposes and pairs each one with the numeric code of the
 * matching ProxyObjType. For example, device takes the code of physNode and entity takes that of
 * cluster.
 */
package com.sap.iotservices.api.models;

import com.sap.iotservices.ws.info.ProxyObjType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "ResourceType", namespace = "http://com.sap.iotservices.api.models/")
@XmlAccessorType(XmlAccessType.FIELD)
public enum ResourceType {
    entity(ProxyObjType.cluster.getCode()),
    network(ProxyObjType.network.getCode()),
    device(ProxyObjType.physNode.getCode()),
    user(ProxyObjType.platUser.getCode()),
    alarm(ProxyObjType.alarm.getCode());

    /**
     * With field access, JAXB writes this code as an element. The value is fixed when the enum is
     * loaded.
     */
    @XmlElement
    private long code;

    private ResourceType(long code) {
        this.code = code;
    }

    public long getCode() {
        return code;
    }
}
