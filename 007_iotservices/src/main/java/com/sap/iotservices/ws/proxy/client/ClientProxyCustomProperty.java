/*
 * Wraps an XMLBeans custom-property document so it can be read and edited through
 * IProxyCustomProperty and converted to XML or JSON. Two fields hold the state: xmlObjDoc is the
 * document and xmlObj is its root CustomProperty element, and each method shown that replaces the
 * document reassigns both together. Each setter writes into xmlObj and then re-renders the
 * document into the inherited xmlStr, so the cached XML text keeps pace with edits. toJSONObj and
 * fromJSONString use the same ten JSON keys in both directions.
 */
package com.sap.iotservices.ws.proxy.client;

import com.sap.iotservices.data.WSNdataType;
import com.sap.iotservices.utils.Plat1CommonUtils;
import com.sap.iotservices.ws.proxy.IProxyCustomProperty;
import com.sap.iotservices.xsd.ws.proxy.CustomPropertyDocument;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.adapters.XmlAdapter;

import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.json.JSONException;
import org.json.JSONObject;

@XmlRootElement(name = "ClientProxyCustomProperty",namespace = "http://com.sap.iotservices.ws.velocity.proxy/")
public class ClientProxyCustomProperty extends ClientGenericProxy implements IProxyCustomProperty
{
  private static final long serialVersionUID = -6739386102240052534L;

  /**
   * Lets JAXB handle the interface type by mapping it to this class; marshal casts, so any other
   * IProxyCustomProperty implementation fails with ClassCastException.
   */
  public static class Adapter extends XmlAdapter<ClientProxyCustomProperty, IProxyCustomProperty>
  {
    @Override
    public IProxyCustomProperty unmarshal(ClientProxyCustomProperty v) { return v; }
    @Override
    public ClientProxyCustomProperty marshal(IProxyCustomProperty  bc) { return (ClientProxyCustomProperty)bc; }
  }

  /**
   * Getters and setters act on this element, so it must belong to the current xmlObjDoc for edits
   * to appear in the rendered XML.
   */
  protected CustomPropertyDocument.CustomProperty xmlObj    = null;
  protected CustomPropertyDocument xmlObjDoc = null;
  
  /**
   * Starts from an empty document with one new element, so setters can be called straight away.
   */
  public ClientProxyCustomProperty(){
    xmlObjDoc = CustomPropertyDocument.Factory.newInstance();
    xmlObj    = xmlObjDoc.addNewCustomProperty();
  }

  public ClientProxyCustomProperty(String xmlString){
    parseSerializedString(xmlString, "prox:CustomProperty");
  }
  
  /**
   * A null document leaves both fields null, and any later accessor throws until setXmlStr or
   * fromJSONString installs a document.
   */
  public ClientProxyCustomProperty(CustomPropertyDocument xmlDoc){
    if(xmlDoc == null) return;
    xmlObjDoc = xmlDoc;
    xmlObj = xmlDoc.getCustomProperty();
  }
  
  /**
   * Prefers the cached text; when it is null or empty, the document is rendered on each call
   * instead.
   */
  public String getXmlStr()
  {
    if(Plat1CommonUtils.isNullOrEmpty(xmlStr))return xmlObjDoc.xmlText();
    return xmlStr;
  }

  @Override
  public void setXmlStr(String xmlString)
  {
    // xmlObjDoc is assigned only if parsing succeeds; on XmlException the error is logged and the
    // old document, element and cached text are all kept.
    try
    {
      xmlObjDoc = CustomPropertyDocument.Factory.parse(xmlString);
    }
    catch (XmlException e)
    {
      LOGGER.error("Error parsing the xml string", e);
      return;
    }
    xmlObj = xmlObjDoc.getCustomProperty();
    // Caches the caller's string as given, not a re-rendering, so getXmlStr returns it unchanged
    // until a setter overwrites it.
    xmlStr = xmlString;
  }

  @Override
  public Object getXMLSerialization(boolean withAttachment)
  {
    // Ignores withAttachment and always renders afresh, bypassing the xmlStr cache.
    return xmlObjDoc.xmlText();
  }
  
  @Override
  public int getId()
  {
    // Narrows the stored id to int and keeps only the low 32 bits, so an id of 4294967297 reads
    // back as 1.
    return (int)xmlObj.getId();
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
    
    
    // The class check above makes this cast safe. Eight fields are compared; description and data
    // type take no part, so objects that differ only there are equal.
    ClientProxyCustomProperty other = (ClientProxyCustomProperty) obj;
    
        /**
         * execute all relevant comparisons:
         */
        boolean equals = equalsObj(this.getId()            , other.getId())
          && equalsObj(this.getCreator()       , other.getCreator())
          && equalsObj(this.getCPType()        , other.getCPType())
          && equalsObj(this.getName()          , other.getName())
          && equalsObj(this.isIndirect()       , other.isIndirect())
          && equalsObj(this.isReadAllowed()    , other.isReadAllowed()) 
          && equalsObj(this.isWriteAllowed()   , other.isWriteAllowed())   
          && equalsObj(this.getAppGardenID()   , other.getAppGardenID());
        
	    return equals;
  }
  
  /* (non-Javadoc)
   * @see java.lang.Object#hashCode()
   */
  @Override
  public int hashCode()
  {
    // Folds the same eight fields into the superclass hash with multiplier 31; if xmlObj is null,
    // only the superclass hash is returned.
    int result = super.hashCode();
    
    if (xmlObj != null)
    {
      result = 31 * result + getId();
      result = 31 * result + getCreator();
      result = 31 * result + (getCPType() != null ? getCPType().hashCode() : 0);
      result = 31 * result + (getName() != null ? getName().hashCode() : 0);
      // true contributes 0 and false contributes 1.
      result = 31 * result + (isIndirect() ? 0 : 1);
      result = 31 * result + (isReadAllowed() != null ? isReadAllowed().hashCode() : 0);
      result = 31 * result + (isWriteAllowed() != null ? isWriteAllowed().hashCode() : 0);
      result = 31 * result + getAppGardenID();
    }
    
    return result;
  }
  
  /**
   * Identity rests on the id alone, so objects with different names but the same id match.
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
    
    
    ClientProxyCustomProperty other = (ClientProxyCustomProperty) obj;
    
        /**
         * execute all relevant comparisons:
         */
        boolean equals = equalsObj(this.getId(),other.getId());
                
	    return equals;
  }

  @Override
  public void setName(String name)
  {
    xmlObj.setName(name);
    // Each setter re-renders the whole document so that getXmlStr and toString never lag behind
    // the element.
    xmlStr = xmlObjDoc.xmlText();
  }

  @Override
  @XmlTransient
  public String getName()
  {
    return xmlObj.getName();
  }

  @Override
  public void setCPType(String cpType)
  {
    xmlObj.setCpType(cpType);
    xmlStr = xmlObjDoc.xmlText();
  }

  @Override
  @XmlTransient
  public String getCPType()
  {
    return xmlObj.getCpType();
  }

  @Override
  public void setIndirect(boolean indirect)
  {
    xmlObj.setIndirect(indirect);
    xmlStr = xmlObjDoc.xmlText();
  }

  @Override
  public boolean isIndirect()
  {
    return xmlObj.getIndirect();
  }

  @Override
  public void setCreator(int creator)
  {
    xmlObj.setCreator(creator); 
    xmlStr = xmlObjDoc.xmlText(); 
  }

  @Override
  public int getCreator()
  {
    return xmlObj.getCreator();
  }

  @Override
  public void setReadAllowed(String readAllowed)
  {
    xmlObj.setReadAllowed(readAllowed);
    xmlStr = xmlObjDoc.xmlText();
  }

  @Override
  public String isReadAllowed()
  {
    return xmlObj.getReadAllowed();
  }

  @Override
  public void setWriteAllowed(String writeAllowed)
  {
    xmlObj.setWriteAllowed(writeAllowed);
    xmlStr = xmlObjDoc.xmlText();
  }

  @Override
  public String isWriteAllowed()
  {
    return xmlObj.getWriteAllowed();
  }

  @Override
  public String getDescription()
  {
    return xmlObj.getDescr();
  }

  @Override
  public WSNdataType getPropertyValuesDataType()
  {
    // The document stores the data type as a number; only this getter converts it, and the JSON
    // methods carry the raw number.
    return WSNdataType.getWSNdataType(xmlObj.getDataType());
  }
  
  @Override
  public int getAppGardenID()
  {
 return xmlObj.getAppGardenID(); 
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
      // If toJSONObj returns null, the toString call throws, and the catch turns that into an
      // empty string.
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
      // Reads the element directly, so id keeps its full stored width instead of the int from
      // getId.
      JSONObject obj = new JSONObject();
      
      obj.put("id", xmlObj.getId());
      obj.put("name", xmlObj.getName());
      obj.put("indirect", xmlObj.getIndirect());
      obj.put("cpType", xmlObj.getCpType());
      obj.put("creator", xmlObj.getCreator());
      obj.put("readAllowed", xmlObj.getReadAllowed());
      obj.put("writeAllowed", xmlObj.getWriteAllowed());
      obj.put("appGardenID", xmlObj.getAppGardenID());
      obj.put("descr", xmlObj.getDescr());
      obj.put("dataType", xmlObj.getDataType());
      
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
    // Parsing comes first, so malformed JSON throws before the current document is touched.
    final JSONObject objFrom = new JSONObject(jsonStr);
    // The document is replaced, not updated, so nothing from the previous one carries over; each
    // key then goes to an inherited helper along with the matching setter.
    xmlObjDoc = CustomPropertyDocument.Factory.newInstance();
    xmlObj    = xmlObjDoc.addNewCustomProperty();
    setJsonLong   (objFrom, "id"        , xmlObj::setId);
    setJsonString (objFrom, "name"      , xmlObj::setName);
    setJsonBoolean(objFrom, "indirect"  , xmlObj::setIndirect);
    setJsonString (objFrom, "cpType"    , xmlObj::setCpType);
    setJsonInt    (objFrom, "creator"   , xmlObj::setCreator);
    setJsonString (objFrom, "readAllowed", xmlObj::setReadAllowed);
    setJsonString (objFrom, "writeAllowed", xmlObj::setWriteAllowed);
    setJsonInt    (objFrom, "appGardenID", xmlObj::setAppGardenID);
    setJsonString (objFrom, "descr"     , xmlObj::setDescr);
    setJsonInt    (objFrom, "dataType"  , xmlObj::setDataType);
    // Refreshes the cache once, after all fields are copied.
    xmlStr = xmlObjDoc.xmlText();
  }

  @Override
  public XmlObject getXmlObjDoc()
  {
    return xmlObjDoc;
  }
}
