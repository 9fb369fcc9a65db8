package com.sap.iotservices.ws.proxy;

import com.sap.iotservices.ws.info.IProxyXMLSerializable;
import com.sap.iotservices.xmlparse.IJMSFrameParser;

/**
 * Interfaccia per oggetti che contengono un parser di frame PL2 e pertanto hanno la necessità di
 * inizializzare tale parser.
 * 
 * 
 */
public interface IProxyJMSFactorySettable extends IProxyXMLSerializable{

  /**
   * Objects that hold a frame parser need it set through this method before any frames can be
   * parsed.
   */
  public void setFrameFactory(final IJMSFrameParser _frameFactory);
}
