/*
 * Wraps an XMLBeans custom-property-value document behind IProxyCustomPropertyValue; the document
 * links a property name and key to a target key, a target type code and a string value. xmlObjDoc
 * and its root element xmlObj are the shared state, and each setter writes into the element and
 * then re-renders the document into the inherited xmlStr cache. The target key also serves as the
 * id used by getId, equalsPk and hashCode. JSON conversion uses five keys in both directions, and
 * the target type travels as its numeric code, not as a ProxyObjType.
 */
package com.sap.iotservices.ws.proxy.client;

import com.sap.iotservices.utils.Plat1CommonUtils;
import com.sap.iotservices.ws.info.ProxyObjType;
import com.sap.iotservices.ws.proxy.IProxyCustomPropertyValue;
import com.sap.iotservices.xsd.ws.proxy.CustomPropertyValueDocument;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.adapters.XmlAdapter;

import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.json.JSONException;
import org.json.JSONObject;

@XmlRootElement(name = "ClientProxyCustomPropertyValue",namespace = "http://com.sap.iotservices.ws.velocity.proxy/")
public class ClientProxyCustomPropertyValue extends ClientGenericProxy implements IProxyCustomPropertyValue
{
  private static final long serialVersionUID = -4598670181352934380L;

  /**
   * Adapts the interface for JAXB by casting to this class, so marshalling any other
   * implementation throws ClassCastException.
   */
  public static class Adapter extends XmlAdapter<ClientProxyCustomPropertyValue, IProxyCustomPropertyValue>
  {
    @Override
    public IProxyCustomPropertyValue            unmarshal(ClientProxyCustomPropertyValue v) { return v; }
    @Override
    public ClientProxyCustomPropertyValue marshal(IProxyCustomPropertyValue bc) { return (ClientProxyCustomPropertyValue)bc; }
  }

  protected CustomPropertyValueDocument.CustomPropertyValue xmlObj = null;
  protected CustomPropertyValueDocument xmlObjDoc = null;
  
  /**
   * Begins with a fresh document that holds one empty element, so setters can be used at once.
   */
  public ClientProxyCustomPropertyValue()
  {
    xmlObjDoc = CustomPropertyValueDocument.Factory.newInstance();
    xmlObj = xmlObjDoc.addNewCustomPropertyValue();
  }

  public ClientProxyCustomPropertyValue(String xmlString)
  {
    parseSerializedString(xmlString, null);
  }

  public ClientProxyCustomPropertyValue(CustomPropertyValueDocument xmlDoc)
  {
    // Null leaves both fields null, and accessors then throw until setXmlStr or fromJSONString
    // installs a document.
    if(xmlDoc == null) return;
    xmlObjDoc = xmlDoc;
    xmlObj = xmlDoc.getCustomPropertyValue();
  }

  public String getXmlStr()
  {
    // Falls back to rendering the document when the cache is null or empty.
    if(Plat1CommonUtils.isNullOrEmpty(xmlStr))return xmlObjDoc.xmlText();
    return xmlStr;
  }

  @Override
  public void setXmlStr(String xmlString)
  {
    try
    {
      // Only a successful parse replaces the document; on XmlException the message is logged and
      // the previous state is kept.
      xmlObjDoc = CustomPropertyValueDocument.Factory.parse(xmlString);
    }
    catch (XmlException e)
    {
      LOGGER.error(e.getMessage(), e);
      return;
    }
    xmlObj = xmlObjDoc.getCustomPropertyValue();
    // Caches the given string itself rather than a re-rendering.
    xmlStr = xmlString;
  }

  @Override
  public Object getXMLSerialization(boolean withAttachment)
  {
    return xmlObjDoc.xmlText();
  }
  
  @Override
  public int getId()
  {
    // The target key is the id, narrowed to int: a key of 4294967298 gives 2, so distinct keys can
    // share an id.
    return (int)xmlObj.getTargetKey();
  }
  
  @Override
  public int getNetworkId()
  {
    return 0;
  }
  
  /* (non-Javadoc)
   * @see java.lang.Object#equals(java.lang.Object)
   */
  @Override
  public boolean equals(Object obj)
  {
    if (this == obj)
      return true;
    if (obj == null)
      return false;
    if (getClass() != obj.getClass())
      return false;
    
    
    // The class check makes this cast safe. getId and getTargetKey both come from the target key,
    // and the long comparison is the stricter of the two; the property key is not compared.
    ClientProxyCustomPropertyValue other = (ClientProxyCustomPropertyValue) obj;
    
        /**
         * execute all relevant comparisons:
         */
        boolean equals = equalsObj(this.getId(),other.getId())
          && equalsObj(this.getPropName()    , other.getPropName())
          && equalsObj(this.getTargetKey()   , other.getTargetKey())
          && equalsObj(this.getTargetType()  , other.getTargetType())
          && equalsObj(this.getPropValue()   , other.getPropValue());
	    return equals;
  }
  
  @Override
  public int hashCode()
  {
    // Long.hashCode folds both 32-bit halves of the key; if xmlObj is null, only the superclass
    // hash is used.
    int result = super.hashCode();
    if (xmlObj != null)
    {
      result = 31 * result + getId();
      result = 31 * result + (getPropName() != null ? getPropName().hashCode() : 0);
      result = 31 * result + Long.hashCode(getTargetKey());
      result = 31 * result + (getTargetType() != null ? getTargetType().hashCode() : 0);
      result = 31 * result + (getPropValue() != null ? getPropValue().hashCode() : 0);
    }
    return result;
  }
  
  /**
   * Matches on the narrowed target key only, so values of different properties on the same target
   * count as the same key.
   */
  @Override
  public boolean equalsPk(Object obj)
  {
    if (this == obj)
      return true;
    if (obj == null)
      return false;
    if (getClass() != obj.getClass())
      return false;
    
    
    ClientProxyCustomPropertyValue other = (ClientProxyCustomPropertyValue) obj;
    
        /**
         * execute all relevant comparisons:
         */
        boolean equals = equalsObj(this.getId(),other.getId());
	    return equals;
  }

  @Override
  public void setPropName(String name)
  {
    xmlObj.setPropertyName(name);
    // Each setter re-renders the document so the xmlStr cache stays current.
    xmlStr = xmlObjDoc.xmlText();
  }

  @Override
  @XmlTransient
  public String getPropName()
  {
    return xmlObj.getPropertyName();
  }

  @Override
  public long getPropertyKey()
  {
    return xmlObj.getPropertyKey();
  }
  
  @Override
  public void setTargetKey(long targetKey)
  {
    xmlObj.setTargetKey(targetKey);
    xmlStr = xmlObjDoc.xmlText();
  }
  
  @Override
  @XmlTransient
  public long getTargetKey()
  {
    return xmlObj.getTargetKey();
  }
  
  @Override
  public void setTargetType(ProxyObjType targetType)
  {
    // Stores only the type's code; a null targetType throws NullPointerException before the
    // element changes.
    xmlObj.setTargetType(targetType.getCode());
    xmlStr = xmlObjDoc.xmlText();
  }
  
  @Override
  @XmlTransient
  public ProxyObjType getTargetType()
  {
    // Turns the stored code back into a ProxyObjType.
    return ProxyObjType.get(xmlObj.getTargetType());
  }
  
  @Override
  public void setPropValue(String value)
  {
    xmlObj.setValue(value);
    xmlStr = xmlObjDoc.xmlText();
  }
  
  @Override
  @XmlTransient
  public String getPropValue()
  {
    return xmlObj.getValue();
  }

  @Override
  public String toString(){
    return getXmlStr();
  }

  @Override
  @Deprecated
  public String getMacAddressStr()
  {
    return "";
  }

  @Override
  @Deprecated
  public String getNsapStr()
  {
    return "";
  }

  @Override
  @Deprecated
  public String getTsapStr()
  {
    return "";
  }
  
  @Override
  public String toJSONString()
  {
    try
    {
      // A null from toJSONObj makes toString throw, which this catch turns into an empty string.
      return toJSONObj().toString();
    }
    catch (Exception e)
    {
      LOGGER.error("Unable to create the corresponding JSON object string", e);
    }
    return "";
  }

  @Override
  public JSONObject toJSONObj()
  {
    try
    {
      // Reads the element directly, so targetType is emitted as its raw code and targetKey at full
      // width.
      JSONObject obj = new JSONObject();
      
      obj.put("propertyName", xmlObj.getPropertyName());
      obj.put("propertyKey", xmlObj.getPropertyKey());
      obj.put("targetKey", xmlObj.getTargetKey());
      obj.put("targetType", xmlObj.getTargetType());
      obj.put("value", xmlObj.getValue());
      
      return obj;
    }
    catch (Exception e)
    {
      LOGGER.error("Unable to create the corresponding JSON object", e);
    }
    return null;
  }

  @Override
  public void fromJSONString(String jsonStr) throws JSONException
  {
    // Parsing first means malformed JSON throws before the current document is replaced.
    final JSONObject objFrom = new JSONObject(jsonStr);
    // A fresh document drops all previous values; targetType is read as a long code, the form
    // toJSONObj writes.
    xmlObjDoc = CustomPropertyValueDocument.Factory.newInstance();
    xmlObj    = xmlObjDoc.addNewCustomPropertyValue();
    setJsonString (objFrom, "propertyName" , xmlObj::setPropertyName);
    setJsonLong   (objFrom, "propertyKey"  , xmlObj::setPropertyKey);
    setJsonLong   (objFrom, "targetKey"    , xmlObj::setTargetKey);
    setJsonLong   (objFrom, "targetType"   , xmlObj::setTargetType);
    setJsonString (objFrom, "value"        , xmlObj::setValue);
    // Refreshes the cache once, after all keys are copied.
    xmlStr = xmlObjDoc.xmlText();
  }

  @Override
  public XmlObject getXmlObjDoc()
  {
    return xmlObjDoc;
  }
}
