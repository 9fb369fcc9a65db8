/*
 * Wraps an XMLBeans alarm-membership document, which ties one alarm id to a member given by type
 * and id, behind IProxyAlarmMembership. xmlObjDoc holds the document and xmlObj its element, while
 * the xmlStr cache comes from the superclass. setAlarmId and fromJSONString refresh that cache,
 * and setXmlStr stores the string it parsed. The three fields together form the key, so equals,
 * hashCode and equalsPk all rest on them, and getId refuses to answer.
 */
package com.sap.iotservices.ws.proxy.client;

import com.sap.iotservices.exceptions.REUnimplementedMethod;
import com.sap.iotservices.utils.Plat1CommonUtils;
import com.sap.iotservices.ws.proxy.IProxyAlarmMembership;
import com.sap.iotservices.xsd.ws.proxy.AlarmMembershipDocument;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.adapters.XmlAdapter;

import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.json.JSONException;
import org.json.JSONObject;

@XmlRootElement(name = "ClientProxyAlarmMembership", namespace = "http://com.sap.iotservices.ws.velocity.proxy/")
public class ClientProxyAlarmMembership extends ClientGenericProxy implements IProxyAlarmMembership {

	private static final long serialVersionUID = 1L;

	/**
	 * JAXB adapter between the interface and this class; marshal only casts, so other
	 * implementations raise ClassCastException.
	 */
	public static class Adapter extends XmlAdapter<ClientProxyAlarmMembership, IProxyAlarmMembership> {

		@Override
		public IProxyAlarmMembership unmarshal(final ClientProxyAlarmMembership v) {
			return v;
		}

		@Override
		public ClientProxyAlarmMembership marshal(final IProxyAlarmMembership v) {
			return (ClientProxyAlarmMembership) v;
		}
	}

	protected AlarmMembershipDocument.AlarmMembership xmlObj = null;
	protected AlarmMembershipDocument xmlObjDoc = null;

	public ClientProxyAlarmMembership() {
		super();

		xmlObjDoc = AlarmMembershipDocument.Factory.newInstance();
		xmlObj = xmlObjDoc.addNewAlarmMembership();
	}

	public ClientProxyAlarmMembership(final String xmlString) {
		super();


		//try to de-serialize it using json format
		try {
			fromJSONString(xmlString);
		} catch (final Exception e) {
			//not in json format try with xml format
			LOGGER.debug("The object was NOT in json format...try to de-serialize it as a xml string.", e);
			//try to de-serialize it
			final String cleanedString = ClientGenericProxy.fromSwaggerJSONtoXMLString(xmlString, "prox:LogAlarmMemb"); //$NON-NLS-1$
			setXmlStr(cleanedString);
		}
	}

	public ClientProxyAlarmMembership(final AlarmMembershipDocument xmlDoc) {
		super();
		// A null document leaves xmlObj and xmlObjDoc null, and hashCode then returns only the
		// superclass value.
		if (xmlDoc == null) {
			return;
		}
		xmlObjDoc = xmlDoc;
		xmlObj = xmlDoc.getAlarmMembership();
	}

	/**
	 * Neither the default nor the document constructor sets xmlStr, so this renders xmlObjDoc
	 * whenever the cache is null or empty.
	 */
	public String getXmlStr() {

		if (Plat1CommonUtils.isNullOrEmpty(xmlStr)) {
			return xmlObjDoc.xmlText();
		} else {
			return xmlStr;
		}
	}

	@Override
	public void setXmlStr(final String xmlString) {
		try {
			xmlObjDoc = AlarmMembershipDocument.Factory.parse(xmlString);
		} catch (final XmlException e) {
			LOGGER.error("Error parsing the xml string", e);
			return;
		}
		xmlObj = xmlObjDoc.getAlarmMembership();
		xmlStr = xmlString;
	}

	@Override
	@Deprecated
	public int getId() {
		// A membership has no single primary key, so every call throws; identity comes from the
		// three key fields through equalsPk.
		throw new REUnimplementedMethod("This object hasn't a single PK field");
	}

	@Override
	public Object getXMLSerialization(final boolean withAttachment) {
		return xmlObjDoc.xmlText();
	}

	@Override
	public short getMemberType() {

		return xmlObj.getMembertype();
	}

	@Override
	public long getMemberId() {
		return xmlObj.getMemberid();
	}

	@Override
	@XmlTransient
	public long getAlarmId() {
		return xmlObj.getAlarmid();
	}

	@Override
	public void setAlarmId(final long alarmId) {
		xmlObj.setAlarmid(alarmId);
		xmlStr = xmlObjDoc.xmlText();
	}

	@Override
	public boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		final ClientProxyAlarmMembership other = (ClientProxyAlarmMembership) obj;

		// All three fields form the key, which is why equalsPk below simply delegates here.
		return equalsObj(getMemberType(), other.getMemberType())
				&& equalsObj(getMemberId(), other.getMemberId())
				&& equalsObj(getAlarmId(), other.getAlarmId());
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		if (xmlObj != null) {
			// The short member type is widened to int; with a superclass hash of 1 and member type
			// 2, this step gives 33.
			result = 31 * result + getMemberType();
			result = 31 * result + Long.hashCode(getMemberId());
			result = 31 * result + Long.hashCode(getAlarmId());
		}
		return result;
	}

	@Override
	public boolean equalsPk(final Object obj) {
		return equals(obj);
	}

	@Override
	public int getNetworkId() {
		return 0;
	}

	@Override
	public String toString() {
		return getXmlStr();
	}

	@Override
	public String getMacAddressStr() {
		return "";
	}

	@Override
	public String getNsapStr() {
		return "";
	}

	@Override
	public String getTsapStr() {
		return "";
	}

	@Override
	public String toJSONString() {
		try {
			return toJSONObj().toString();
		} catch (final Exception e) {
			LOGGER.error("Unable to create the corresponding JSON object string", e);
		}
		return "";
	}

	@Override
	public JSONObject toJSONObj() {
		try {
			final JSONObject obj = new JSONObject();

			// Keys match the ones fromJSONString reads, so that method accepts this output.
			obj.put("alarmid", xmlObj.getAlarmid());
			obj.put("membertype", xmlObj.getMembertype());
			obj.put("memberid", xmlObj.getMemberid());

			return obj;
		} catch (final Exception e) {
			LOGGER.error("Unable to create the corresponding JSON object", e);
		}
		return null;
	}

	@Override
	public void fromJSONString(final String jsonStr) throws JSONException {
		// Invalid JSON throws here before the current document is replaced; only then is a fresh
		// document built and filled.
		final JSONObject objFrom = new JSONObject(jsonStr);
		xmlObjDoc = AlarmMembershipDocument.Factory.newInstance();
		xmlObj = xmlObjDoc.addNewAlarmMembership();

		setJsonLong(objFrom, "alarmid", xmlObj::setAlarmid);
		setJsonShort(objFrom, "membertype", xmlObj::setMembertype);
		setJsonLong(objFrom, "memberid", xmlObj::setMemberid);

		xmlStr = xmlObjDoc.xmlText();
	}

	@Override
	public XmlObject getXmlObjDoc() {

		return xmlObjDoc;
	}

}
