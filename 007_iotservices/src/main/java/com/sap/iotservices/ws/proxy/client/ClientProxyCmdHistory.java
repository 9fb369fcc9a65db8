/*
 * Wraps an XMLBeans CmdHistory element and its CmdHistoryDocument, and exposes them through the
 * IProxyCmdHistory getters, each of which reads straight from xmlObj. State comes in through one
 * of three constructors, or through setXmlStr or fromJSONString. Those two methods replace
 * xmlObjDoc and xmlObj together when they succeed. xmlStr caches text that getXmlStr prefers over
 * re-serializing the document. toJSONObj and fromJSONString map the same thirteen keys between the
 * element and a flat JSON object. The nested Adapter lets JAXB handle the interface type as this
 * class.
 */
package com.sap.iotservices.ws.proxy.client;

import com.sap.iotservices.utils.Plat1CommonUtils;
import com.sap.iotservices.ws.gateway.ACSIreturnCodes;
import com.sap.iotservices.ws.gateway.ACSIticket;
import com.sap.iotservices.ws.proxy.IProxyCmdHistory;
import com.sap.iotservices.xsd.ws.proxy.CmdHistoryDocument;

import java.util.Date;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.adapters.XmlAdapter;

import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.json.JSONException;
import org.json.JSONObject;

@XmlRootElement(name = "ClientProxyCmdHistory", namespace = "http://com.sap.iotservices.ws.velocity.proxy/")
public class ClientProxyCmdHistory extends ClientGenericProxy implements IProxyCmdHistory {

	/**
	 * JAXB adapter. unmarshal hands the object back as the interface, while marshal casts it, so
	 * marshalling any other IProxyCmdHistory implementation throws ClassCastException.
	 */
	public static class Adapter extends XmlAdapter<ClientProxyCmdHistory, IProxyCmdHistory> {
		@Override
		public IProxyCmdHistory unmarshal(ClientProxyCmdHistory v) {
			return v;
		}

		@Override
		public ClientProxyCmdHistory marshal(IProxyCmdHistory v) {
			return (ClientProxyCmdHistory) v;
		}
	}

	private static final long serialVersionUID = -3882033020768404891L;

	/**
	 * The CmdHistory element inside xmlObjDoc. Every getter reads from it, so it has to be
	 * reassigned whenever xmlObjDoc is.
	 */
	protected CmdHistoryDocument.CmdHistory xmlObj = null;

	protected CmdHistoryDocument xmlObjDoc = null;

	public ClientProxyCmdHistory() {
		super();
		// Starts from an empty document holding one new CmdHistory element, so the getters have an
		// element to read before any data is loaded.
		this.xmlObjDoc = CmdHistoryDocument.Factory.newInstance();
		this.xmlObj = this.xmlObjDoc.addNewCmdHistory();
	}

	public ClientProxyCmdHistory(final String xmlString) {
		super();
		// The input is tried as JSON first. Any exception, including the JSON parser rejecting XML
		// text, sends it down the XML path. There, fromSwaggerJSONtoXMLString is given the
		// prox:CmdHistory element name before the result is parsed.
		try {
			this.fromJSONString(xmlString);
		} catch (final Exception e) {
			LOGGER.debug("The object was NOT in json format...try to de-serialize it as a xml string.", e);
			final String cleanedString = fromSwaggerJSONtoXMLString(xmlString, "prox:CmdHistory");
			this.setXmlStr(cleanedString);
		}
	}

	public ClientProxyCmdHistory(final CmdHistoryDocument xmlDoc) {
		super();
		// A null document returns early and leaves xmlObjDoc and xmlObj null.
		if (null == xmlDoc) {
			return;
		}

		this.xmlObjDoc = xmlDoc;
		this.xmlObj = xmlDoc.getCmdHistory();
	}

	public String getXmlStr() {
		// Returns the cached text when isNullOrEmpty rejects it as empty; otherwise the current
		// document is serialized.
		if (!Plat1CommonUtils.isNullOrEmpty(this.xmlStr)) {
			return this.xmlStr;
		}

		return this.xmlObjDoc.xmlText();
	}

	@Override
	public void setXmlStr(final String xmlString) {
		try {
			this.xmlObjDoc = CmdHistoryDocument.Factory.parse(xmlString);
		} catch (final XmlException e) {
			LOGGER.error("Error parsing the xml string", e);
			// When parsing fails the error is logged, and the previous document, element and
			// cached string are all kept.
			return;
		}

		this.xmlObj = this.xmlObjDoc.getCmdHistory();
		// The string is cached only after a successful parse, so the cached text matches the
		// parsed document.
		this.xmlStr = xmlString;
	}

	@Override
	public int getId() {
		// The cast narrows idReq to the int that the interface returns.
		return (int) this.xmlObj.getIdReq();
	}

	@Override
	public Object getXMLSerialization(final boolean withAttachment) {
		// Always re-serializes the document rather than returning the cached xmlStr.
		return this.xmlObjDoc.xmlText();
	}

	/**
	 * @return the acsiTicket
	 */
	@Override
	@XmlTransient
	public ACSIticket getAcsiTicket() {
		// Builds a new ticket on each call from the stored ticket value. Its return code is
		// converted from the stored result byte by ACSIreturnCodes.convert.
		final ACSIticket res = new ACSIticket(this.xmlObj.getAcsiTicket());
		res.setRequestReturnCode(ACSIreturnCodes.convert(this.xmlObj.getResult()));
		return res;
	}

	/**
	 * @return the apiName
	 */
	@Override
	@XmlTransient
	public String getApiName() {
		return this.xmlObj.getApiName();
	}

	/**
	 * @return the geneticCode
	 */
	@Override
	@XmlTransient
	public long getGeneticCode() {
		return this.xmlObj.getGeneticCode();
	}

	/**
	 * @return the networkId
	 */
	@Override
	@XmlTransient
	public int getNetID() {
		return this.xmlObj.getNetID();
	}

	/**
	 * @return the requestContent
	 */
	@Override
	@XmlTransient
	public String getRequestContent() {
		return this.xmlObj.getReqContent();
	}

	@Override
	public String getErrorMsg() {
		return this.xmlObj.getErrorMsg();
	}

	/**
	 * @return the responseContent
	 */
	@Override
	@XmlTransient
	public String getResponseContent() {
		return this.xmlObj.getRespContent();
	}

	/**
	 * @return the srcAddress
	 */
	@Override
	@XmlTransient
	public String getSrcAddress() {
		return this.xmlObj.getSrcAddress();
	}

	/**
	 * @return the timestamp
	 */
	@Override
	@XmlTransient
	public Date getTimestamp() {
		// The timestamp is stored as a long in milliseconds, and each call returns a new Date.
		return new Date(this.xmlObj.getTimestamp());

	}

	/**
	 * @return the username
	 */
	@Override
	@XmlTransient
	public String getUsername() {
		return this.xmlObj.getUsername();
	}

	@Override
	@XmlTransient
	public int getNetworkId() {
		// Returns the same netID value as getNetID.
		return this.xmlObj.getNetID();
	}

	@Override
	public String getMacAddressStr() {
		// The client version of this object has no frame factory to build the address from
		return "";
	}

	@Override
	public String getNsapStr() {
		// As with getMacAddressStr, no address string is built here, so the NSAP and TSAP text is
		// always empty.
		return "";
	}

	@Override
	public String getTsapStr() {
		return "";
	}

	@Override
	public boolean equals(final Object obj) {

		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (this.getClass() != obj.getClass()) {
			return false;
		}
		final ClientProxyCmdHistory other = (ClientProxyCmdHistory) obj;
		// Compares every data field except errorMsg and idResp. The tickets are compared as
		// ACSIticket instances rebuilt on each side.
		return equalsObj(this.getId(), other.getId())
				&& equalsObj(this.getAcsiTicket(), other.getAcsiTicket())
				&& equalsObj(this.getApiName(), other.getApiName())
				&& equalsObj(this.getGeneticCode(), other.getGeneticCode())
				&& equalsObj(this.getNetworkId(), other.getNetworkId())
				&& equalsObj(this.getRequestContent(), other.getRequestContent())
				&& equalsObj(this.getResponseContent(), other.getResponseContent())
				&& equalsObj(this.getSrcAddress(), other.getSrcAddress())
				&& equalsObj(this.getTimestamp(), other.getTimestamp())
				&& equalsObj(this.getUsername(), other.getUsername());
	}

	@Override
	public int hashCode() {
		// Starts from the superclass hash and folds in, with factor 31, the same fields that
		// equals compares. All of them are skipped when xmlObj is null.
		int result = super.hashCode();
		if (null != this.xmlObj) {
			result = 31 * result + this.getId();
			result = 31 * result + (null != this.getAcsiTicket() ? this.getAcsiTicket().hashCode() : 0);
			result = 31 * result + (null != this.getApiName() ? this.getApiName().hashCode() : 0);
			result = 31 * result + Long.hashCode(this.getGeneticCode());
			result = 31 * result + this.getNetworkId();
			result = 31 * result + (null != this.getRequestContent() ? this.getRequestContent().hashCode() : 0);
			result = 31 * result + (null != this.getResponseContent() ? this.getResponseContent().hashCode() : 0);
			result = 31 * result + (null != this.getSrcAddress() ? this.getSrcAddress().hashCode() : 0);
			result = 31 * result + (null != this.getTimestamp() ? this.getTimestamp().hashCode() : 0);
			result = 31 * result + (null != this.getUsername() ? this.getUsername().hashCode() : 0);
		}
		return result;
	}

	@Override
	public boolean equalsPk(final Object obj) {

		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (this.getClass() != obj.getClass()) {
			return false;
		}
		final ClientProxyCmdHistory other = (ClientProxyCmdHistory) obj;
		// Primary-key equality: only the class and the getId value matter.
		return equalsObj(this.getId(), other.getId());
	}

	@Override
	public String toString() {
		// Prints the cached or freshly serialized XML, not JSON.
		return this.getXmlStr();
	}

	// ****************************************************************************************************
	// JSON SERIALIZATION
	// ****************************************************************************************************
	@Override
	public String toJSONString() {
		try {
			return this.toJSONObj().toString();
		} catch (final Exception e) {
			LOGGER.error("Unable to create the corresponding JSON object string", e);
		}
		// Any failure is logged and yields an empty string. This includes a null from toJSONObj,
		// whose toString call then throws inside the try.
		return "";
	}

	@Override
	public JSONObject toJSONObj() {
		try {
			final JSONObject obj = new JSONObject();

			obj.put("idReq", this.xmlObj.getIdReq());
			final String resp = this.xmlObj.getRespContent();

			// idResp is written as 0 whenever respContent is null or empty. For example, a record
			// with idResp 7 but no response text serializes as "idResp": 0.
			obj.put("idResp", (Plat1CommonUtils.isNullOrEmpty(resp) ? 0L : this.xmlObj.getIdResp()));

			obj.put("acsiTicket", this.xmlObj.getAcsiTicket());
			obj.put("result", this.xmlObj.getResult());
			obj.put("apiName", this.xmlObj.getApiName());
			obj.put("geneticCode", this.xmlObj.getGeneticCode());
			obj.put("netID", this.xmlObj.getNetID());
			obj.put("reqContent", this.xmlObj.getReqContent());
			obj.put("errorMsg", this.xmlObj.getErrorMsg());
			obj.put("respContent", resp);
			obj.put("srcAddress", this.xmlObj.getSrcAddress());
			obj.put("timestamp", this.xmlObj.getTimestamp());
			obj.put("username", this.xmlObj.getUsername());

			return obj;
		} catch (final Exception e) {
			LOGGER.error("Unable to create the corresponding JSON object", e);
		}

		// Reached only after an exception has been logged; callers get null rather than a partly
		// filled object.
		return null;
	}

	@Override
	public void fromJSONString(final String jsonStr) throws JSONException {
		// The JSON is parsed before the document is replaced, so malformed input throws and leaves
		// the current state untouched.
		final JSONObject objFrom = new JSONObject(jsonStr);

		// A fresh document is built, so no value from earlier data survives the import.
		this.xmlObjDoc = CmdHistoryDocument.Factory.newInstance();
		this.xmlObj = this.xmlObjDoc.addNewCmdHistory();

		this.setJsonInt(objFrom, "idReq", v -> this.xmlObj.setIdReq(v));
		this.setJsonLong(objFrom, "idResp", v -> this.xmlObj.setIdResp(v));

		this.setJsonLong(objFrom, "acsiTicket", v -> this.xmlObj.setAcsiTicket(v));
		// result is read as an int and cast to byte, so values outside -128..127 wrap; for
		// example, 200 is stored as -56.
		this.setJsonInt(objFrom, "result", v -> this.xmlObj.setResult((byte) v));
		this.setJsonString(objFrom, "apiName", v -> this.xmlObj.setApiName(v));
		this.setJsonLong(objFrom, "geneticCode", v -> this.xmlObj.setGeneticCode(v));

		this.setJsonInt(objFrom, "netID", v -> this.xmlObj.setNetID(v));
		this.setJsonString(objFrom, "reqContent", v -> this.xmlObj.setReqContent(v));
		this.setJsonString(objFrom, "errorMsg", v -> this.xmlObj.setErrorMsg(v));
		this.setJsonString(objFrom, "respContent", v -> this.xmlObj.setRespContent(v));
		this.setJsonString(objFrom, "srcAddress", v -> this.xmlObj.setSrcAddress(v));
		this.setJsonLong(objFrom, "timestamp", v -> this.xmlObj.setTimestamp(v));
		this.setJsonString(objFrom, "username", v -> this.xmlObj.setUsername(v));

		// Caches the rebuilt document's text so that getXmlStr returns it directly.
		this.xmlStr = this.xmlObjDoc.xmlText();
	}

	@Override
	public XmlObject getXmlObjDoc() {
		return this.xmlObjDoc;
	}
}
