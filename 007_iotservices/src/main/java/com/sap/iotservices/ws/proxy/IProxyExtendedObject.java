/*
 * Wraps another XML-serializable proxy object together with a map of string properties; it also
 * takes a frame parser.
 */
package com.sap.iotservices.ws.proxy;

import com.sap.iotservices.ws.info.IProxyXMLSerializable;
import com.sap.iotservices.ws.proxy.client.ClientProxyExtendedObject;

import java.util.Map;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlJavaTypeAdapter(ClientProxyExtendedObject.Adapter.class)
public interface IProxyExtendedObject extends IProxyXMLSerializable, IProxyJMSFactorySettable,
    IProxyJSONSerializable {

  public IProxyXMLSerializable getObject();

  /**
   * Keys and values are both plain strings.
   */
  public Map<String, String> getProperties();

}
