/*
 * Declares the JSON contract that the proxy interfaces share.
 */
package com.sap.iotservices.ws.proxy;

import org.json.JSONException;
import org.json.JSONObject;

public interface IProxyJSONSerializable {

  public abstract String toJSONString();
  public abstract JSONObject toJSONObj();
  /**
   * Fills this object from JSON text and may throw JSONException on bad input.
   */
  public abstract void fromJSONString(String jsonString) throws JSONException;
}
