/*
 * Wraps a business object together with its ProxyObjType and a string property map in an
 * ExtendedObjectDocument. The fields object, objectType and properties work as a cache: getters
 * fill them lazily from the XML document, setters overwrite them and raise changed, and getXmlStr
 * writes them back into the document only when changed is set or no text is cached. setXmlStr
 * loads a new document and clears the cache so the getters re-read it. JSON conversion combines
 * the nested object's own JSON with the type code and properties, and fromJSONString finds the
 * nested object's class from the type.
 */
package com.sap.iotservices.ws.proxy.client;

import com.sap.iotservices.ws.info.IProxyXMLSerializable;
import com.sap.iotservices.ws.info.ProxyObjType;
import com.sap.iotservices.ws.proxy.IProxyExtendedObject;
import com.sap.iotservices.ws.proxy.IProxyJMSFactorySettable;
import com.sap.iotservices.ws.proxy.IProxyJSONSerializable;
import com.sap.iotservices.ws.proxy.JacksonUtils;
import com.sap.iotservices.ws.proxy.ProxyObjectTypeUtils;
import com.sap.iotservices.xmlparse.IJMSFrameParser;
import com.sap.iotservices.xsd.ws.proxy.ExtendedObjectDocument;

import io.swagger.annotations.ApiModelProperty;

import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.adapters.XmlAdapter;

import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.json.JSONException;
import org.json.JSONObject;

@XmlRootElement(name = "ExtendedObject", namespace = "http://com.sap.iotservices.ws.velocity.proxy/")
public class ClientProxyExtendedObject extends ClientGenericProxy implements IProxyExtendedObject {

	private static final long serialVersionUID = -2316721961420133638L;

	/**
	 * True when the cached fields may differ from xmlStr; getXmlStr rebuilds the text and then
	 * clears it.
	 */
	private boolean changed = false;

	public ClientProxyExtendedObject() {
		super();
	}

	public ClientProxyExtendedObject(IJMSFrameParser frameParser) {
		this.frameFactory = frameParser;
		xmlObjDoc = ExtendedObjectDocument.Factory.newInstance();
		xmlObj = xmlObjDoc.addNewExtendedObject();
	}
	
	/**
	 * A null document returns before the parser is stored, leaving every field null.
	 */
	public ClientProxyExtendedObject(IJMSFrameParser frameFactory, ExtendedObjectDocument xmlDoc) {
		if (xmlDoc == null) {
			return;
		}
		xmlObjDoc = xmlDoc;
		this.frameFactory = frameFactory;
		xmlObj = xmlDoc.getExtendedObject();
	}

	/**
	 * The setters run after the document exists, so changed is true and the first getXmlStr writes
	 * these values into xmlObj.
	 */
	public ClientProxyExtendedObject(IJMSFrameParser frameFactory, IProxyXMLSerializable object,
			ProxyObjType objectType, Map<String, String> properties) {
		this.frameFactory = frameFactory;
		xmlObj = ExtendedObjectDocument.ExtendedObject.Factory.newInstance();
		xmlObjDoc = ExtendedObjectDocument.Factory.newInstance();
		xmlObjDoc.setExtendedObject(xmlObj);
		setObject(object);
		setProperties(properties);
		setObjectType(objectType);
	}

	public static class Adapter extends XmlAdapter<ClientProxyExtendedObject, IProxyExtendedObject> {

		@Override
		public IProxyExtendedObject unmarshal(ClientProxyExtendedObject v) {
			return v;
		}

		@Override
		public ClientProxyExtendedObject marshal(IProxyExtendedObject v) {
			return (ClientProxyExtendedObject) v;
		}

	}

	private ProxyObjType objectType;

	private ExtendedObjectDocument xmlObjDoc;

	private ExtendedObjectDocument.ExtendedObject xmlObj;
	
	private IProxyXMLSerializable object;

	private Map<String, String> properties;

	@XmlTransient
	private IJMSFrameParser frameFactory;

	/**
	 * Reads the type from the document only once. After that the cached value is returned until
	 * setXmlStr loads a different document.
	 */
	@XmlTransient
	public ProxyObjType getObjectType() {
		if (objectType == null) {
			objectType = ProxyObjType.get(xmlObjDoc.getExtendedObject().getObjectType());
		}
		return objectType;
	}

	public void setObjectType(ProxyObjType objectType) {
		this.objectType = objectType;
		changed = true;
	}

	@Override
	@XmlTransient
	@ApiModelProperty(value = "Business object")
	public IProxyXMLSerializable getObject() {
		if (object == null) {
			try {
				// A nil object element leaves object null. Otherwise the nested XML is rebuilt as
				// a proxy of the type from getObjectType and receives this instance's parser.
				// Failures are logged and null is returned; because object stays null, the next
				// call tries again.
				if (!xmlObjDoc.getExtendedObject().getObject().isNil()) {
					object = ClientGenericProxy
							.buildFromXML(xmlObjDoc.getExtendedObject().getObject().xmlText(), getObjectType(), null);
					if (object instanceof IProxyJMSFactorySettable) {
						((IProxyJMSFactorySettable) object).setFrameFactory(frameFactory);
					}
				}
			} catch (Exception ex) {
				LOGGER.error("Unable to create the corresponding XML object", ex);
			}
		}
		return object;
	}

	public void setObject(IProxyXMLSerializable object) {
		this.object = object;
		changed = true;
	}

	@Override
	@XmlTransient
	@ApiModelProperty(value = "Custom properties")
	public Map<String, String> getProperties() {
		// Built once from the XML entries, with a later duplicate key overwriting an earlier one.
		// Edits made to the returned map do not set changed, so getXmlStr keeps returning its
		// cached text until a setter runs.
		if (properties == null) {
			properties = new HashMap<String, String>();
			ExtendedObjectDocument.ExtendedObject.Properties xmlProperties = xmlObj.getProperties();
			if (xmlProperties != null && xmlProperties.getEntryList() != null) {
				for (ExtendedObjectDocument.ExtendedObject.Properties.Entry entry : xmlProperties.getEntryList()) {
					properties.put(entry.getKey(), entry.getValue());
				}
			}
		}
		return properties;
	}

	public void setProperties(Map<String, String> properties) {
		this.properties = properties;
		changed = true;
	}

	@Override
	public int getId() {
		// These identity and address getters delegate to the wrapped business object, loading it
		// lazily through getObject.
		return getObject().getId();
	}

	@Override
	public int getNetworkId() {
		return getObject().getNetworkId();
	}

	@Override
	public String getMacAddressStr() {
		return getObject().getMacAddressStr();
	}

	@Override
	public String getNsapStr() {
		return getObject().getNsapStr();
	}

	@Override
	public String getTsapStr() {
		return getObject().getTsapStr();
	}

	@Override
	public void setFrameFactory(IJMSFrameParser frameFactory) {
		this.frameFactory = frameFactory;
	}

	@Override
	public String toJSONString() {
		return toJSONObj().toString();
	}

	/**
	 * Serializes the object, type and properties through the getters when there is an XML
	 * document, otherwise the cached fields; a missing type falls back to an empty string.
	 */
	@Override
	public JSONObject toJSONObj() {
		try {
			JSONObject obj = new JSONObject();

			final IProxyXMLSerializable businessObject = xmlObjDoc != null ? getObject() : object;
			final ProxyObjType type = xmlObjDoc != null ? getObjectType() : objectType;
			final Map<String, String> props = xmlObj != null ? getProperties() : properties;

			// A business object that cannot produce JSON is written as null, which org.json treats
			// as removing the "object" key.
			final JSONObject objectJsonString = businessObject instanceof IProxyJSONSerializable
					? ((IProxyJSONSerializable) businessObject).toJSONObj() : null;

			obj.put("object", objectJsonString);
			obj.put("objectType", (type != null ? type.getCode() : ""));
			obj.put("properties", props);

			return obj;

		} catch (Exception ex) {
			LOGGER.error("Unable to create the corresponding JSON object", ex);
		}
		return null;
	}

	@Override
	public void fromJSONString(String jsonStr) throws JSONException {
		JSONObject objFrom = new JSONObject(jsonStr);

		try {

			// The nested object is built only when an "object" member exists and the class
			// registered for the type implements IProxyJSONSerializable; otherwise object and type
			// keep their previous values.
			if (objFrom.optJSONObject("object") != null) {
				final ProxyObjType objType = ProxyObjType.get(objFrom.getLong("objectType"));
				final Class<?> objectClass = ProxyObjectTypeUtils.getProxyClass(objType);

				if (IProxyJSONSerializable.class.isAssignableFrom(objectClass)) {
					IProxyJSONSerializable tmpObject = (IProxyJSONSerializable) objectClass.newInstance();
					// The parser is injected before parsing so the nested object can resolve its
					// addresses.
					if (tmpObject instanceof IProxyJMSFactorySettable) {
						((IProxyJMSFactorySettable) tmpObject).setFrameFactory(frameFactory);
					}
					tmpObject.fromJSONString(objFrom.getJSONObject("object").toString());
					object = (IProxyXMLSerializable) tmpObject;
					setObjectType(objType);
				}

			}

		} catch (Exception e) {
			// Any failure here, including a missing or non-numeric objectType, is rethrown as an
			// unchecked IllegalStateException.
			throw new IllegalStateException(
					"Could not parse response as ClientProxyPhysicalNode due to " + e.getMessage(), e);
		}

		// Read outside the try, so a missing "properties" member raises a JSONException;
		// setProperties also raises changed, so the next getXmlStr rebuilds.
		setProperties(JacksonUtils.toMap(objFrom.getJSONObject("properties")));
	}

	public String getXmlStr() {
		// Cached text is reused only while no setter has run since it was produced.
		if (xmlStr != null && !changed) {
			return xmlStr;
		}

		if (xmlObjDoc == null) {
			xmlObjDoc = ExtendedObjectDocument.Factory.newInstance();
		}

		if (xmlObj == null) {
			xmlObj = xmlObjDoc.addNewExtendedObject();
		}

		// A null type leaves any type already in the element as it is.
		if (objectType != null) {
			xmlObj.setObjectType(objectType.getCode());
		}

		xmlObj.setObject(object == null ? null : object.getXmlObjDoc());

		// A null map leaves any existing Properties element untouched.
		if (properties != null) {
			// XmlBeans translation

			ExtendedObjectDocument.ExtendedObject.Properties iProperties = ExtendedObjectDocument.ExtendedObject.Properties.Factory
					.newInstance();

			// The array is sized to the map so each entry fills one slot; a map {a=1, b=2} yields
			// two Entry elements in the map's iteration order.
			ExtendedObjectDocument.ExtendedObject.Properties.Entry[] entries = new ExtendedObjectDocument.ExtendedObject.Properties.Entry[properties
					.size()];
			int index = 0;
			for (Map.Entry<String, String> entry : properties.entrySet()) {
				entries[index] = ExtendedObjectDocument.ExtendedObject.Properties.Entry.Factory.newInstance();
				entries[index].setKey(entry.getKey());
				entries[index].setValue(entry.getValue());
				index++;
			}

			iProperties.setEntryArray(entries);
			xmlObj.setProperties(iProperties);

		}

		// The element is reattached before serializing, then the text is cached and changed
		// cleared.
		xmlObjDoc.setExtendedObject(xmlObj);

		xmlStr = xmlObjDoc.xmlText();

		changed = false;

		return xmlStr;
	}

	@Override
	public String toString() {
		// Returns XML, not JSON, and can rebuild the document and cache as a side effect.
		return getXmlStr();
	}

	/**
	 * Resets xmlStr, changed and the cached typed fields, so the getters read the new document.
	 */
	@Override
	public void setXmlStr(String xmlString) {
		// On a parse failure everything is kept, including changed and the cached fields.
		try {
			xmlObjDoc = ExtendedObjectDocument.Factory.parse(xmlString);
		} catch (XmlException e) {
			LOGGER.error("Error parsing the xml string", e);
			return;
		}
		xmlObj = xmlObjDoc.getExtendedObject();
		objectType = null;
		object = null;
		properties = null;
		xmlStr = xmlString;
		changed = false;
	}

	@Override
	public XmlObject getXmlObjDoc() {
		return xmlObjDoc;
	}

}
