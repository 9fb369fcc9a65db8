/*
 * Runs early on inbound client SOAP messages and removes the partial-response flag from any
 * partial response that carries HTTP status 500.
 */
package com.sap.iotservices.ws.interceptors.client;

import org.apache.cxf.binding.soap.SoapMessage;
import org.apache.cxf.binding.soap.interceptor.AbstractSoapInterceptor;
import org.apache.cxf.interceptor.Fault;
import org.apache.cxf.message.Message;
import org.apache.cxf.phase.Phase;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WSGenericClientInInterceptor extends AbstractSoapInterceptor {
  
  private static final Logger LOGGER = LoggerFactory.getLogger(WSGenericClientInInterceptor.class);
  
  public WSGenericClientInInterceptor() {
    super(Phase.PRE_PROTOCOL);
  }

  @Override
  public void handleMessage(SoapMessage msg) throws Fault {
    // The presence checks come first because the status is cast to Integer and unboxed for the
    // comparison, which needs a non-null value.
    if (msg.get("org.apache.cxf.partial.response") != null && 
    		msg.get("org.apache.cxf.message.Message.RESPONSE_CODE") != null &&
    			(Integer)msg.get("org.apache.cxf.message.Message.RESPONSE_CODE") == 500){
      // a partial response that comes with a fault is dropped
      msg.remove(Message.PARTIAL_RESPONSE_MESSAGE);
      LOGGER.info("Cleaning of the message received by the server if it is a partial response associated to a fault.");
    }
  }

}
