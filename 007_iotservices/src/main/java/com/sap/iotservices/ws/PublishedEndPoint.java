/*
 * Holds the publication state of one service endpoint (service name, security, SOAP and LAN flags,
 * address and three port numbers) and converts it to and from XML through a generated XMLBeans
 * document type. toXmlString copies every field into a new document and fromXmlString copies them
 * back through the setters. equals and hashCode both cover all nine fields.
 */
package com.sap.iotservices.ws;

import com.sap.iotservices.xsd.ws.proxy.PublishedEndPointDocument;

import org.apache.xmlbeans.XmlException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PublishedEndPoint {
	
	private static final Logger LOGGER = LoggerFactory.getLogger(PublishedEndPoint.class);

	/**
	 * The defaults describe an unpublished, non-secure, non-SOAP LAN endpoint with an empty name
	 * and address.
	 */
	private boolean successfullyPublished = false;
	private String servName = "";
	private boolean security = false;
	private boolean isSOAPEndPoint = false;
	private boolean isLANEndPoint = true;
	private String ipAddress = "";
	private int soapPort = -1;    //HTTP port
	/**
	 * Like the other two ports, it stays -1 until a setter or fromXmlString assigns a value.
	 */
	private int restPort = -1;
	private int soapHttps = -1;   //HTTPs port
	
	public String getServName() {
		return servName;
	}
	public void setServName(String servName) {
		this.servName = servName;
	}
	public boolean isSecurity() {
		return security;
	}
	public void setSecurity(boolean security) {
		this.security = security;
	}
	
	public boolean isSOAPEndPoint() {
		return isSOAPEndPoint;
	}
	public void setSOAPEndPoint(boolean isSOAPEndPoint) {
		this.isSOAPEndPoint = isSOAPEndPoint;
	}
	public boolean isLANEndPoint() {
		return isLANEndPoint;
	}
	public void setLANEndPoint(boolean isLANEndPoint) {
		this.isLANEndPoint = isLANEndPoint;
	}
	public String getIpAddress() {
		return ipAddress;
	}
	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}
	
	public boolean isSuccessfullyPublished() {
		return successfullyPublished;
	}
	public void setSuccessfullyPublished(boolean successfullyPublished) {
		this.successfullyPublished = successfullyPublished;
	}
	
	public int getSoapPort() {
		return soapPort;
	}
	public void setSoapPort(int soapPort) {
		this.soapPort = soapPort;
	}
	
	public int getRestPort() {
		return restPort;
	}
	public void setRestPort(int restPort) {
		this.restPort = restPort;
	}
	public int getSoapHttps() {
		return soapHttps;
	}
	public void setSoapHttps(int soapHttps) {
		this.soapHttps = soapHttps;
	}
	/**
	 * Builds a fresh document on each call, sets one element per field and returns its XML text;
	 * nothing is cached, so setter calls made later show up in the next result.
	 */
	public String toXmlString() {
		PublishedEndPointDocument xmlDoc = PublishedEndPointDocument.Factory.newInstance();
		PublishedEndPointDocument.PublishedEndPoint doc = xmlDoc.addNewPublishedEndPoint();
		doc.setSuccessfullyPublished(this.successfullyPublished);
		doc.setServName(this.servName);
		doc.setSecurity(this.security);
		doc.setIsSOAPEndPoint(this.isSOAPEndPoint);
		doc.setIsLANEndPoint(this.isLANEndPoint);
		doc.setIpAddress(this.ipAddress);
		doc.setSoapPort(soapPort);
		doc.setRestPort(restPort);
		doc.setSoapHttps(soapHttps);
		String xmlStr = xmlDoc.xmlText();	
		return xmlStr;
	}
	/**
	 * Parses the string and copies each element into a new instance. A malformed string raises
	 * XmlException, which is logged and turned into a null return, so callers must handle null.
	 */
	public static PublishedEndPoint fromXmlString(String xmlStr) {
		try{
			PublishedEndPointDocument doc = PublishedEndPointDocument.Factory.parse(xmlStr);
			PublishedEndPoint toReturn = new PublishedEndPoint();
			toReturn.setSuccessfullyPublished(doc.getPublishedEndPoint().getSuccessfullyPublished());
			toReturn.setServName(doc.getPublishedEndPoint().getServName());
			toReturn.setSecurity(doc.getPublishedEndPoint().getSecurity());
			toReturn.setSOAPEndPoint(doc.getPublishedEndPoint().getIsSOAPEndPoint());
			toReturn.setLANEndPoint(doc.getPublishedEndPoint().getIsLANEndPoint());
			toReturn.setIpAddress(doc.getPublishedEndPoint().getIpAddress());
			toReturn.setSoapPort(doc.getPublishedEndPoint().getSoapPort());
			toReturn.setRestPort(doc.getPublishedEndPoint().getRestPort());
			toReturn.setSoapHttps(doc.getPublishedEndPoint().getSoapHttps());
			return toReturn;
		} catch(XmlException xmle) {
			LOGGER.error(xmle.getMessage(), xmle);
			return null;
		}
	}
	
	@Override
	public boolean equals(Object o) {
		if(o==null || !(o instanceof PublishedEndPoint)) return false;
		PublishedEndPoint p = (PublishedEndPoint) o;
		boolean retValue = false;
		// Strings compare by content, and booleans and ports by value, over exactly the fields
		// that hashCode combines, so equal instances get equal hashes.
		if( this.successfullyPublished == p.successfullyPublished &&
			this.servName.equals(p.servName) &&
			this.security == p.security &&
			this.isSOAPEndPoint == p.isSOAPEndPoint &&
			this.isLANEndPoint == p.isLANEndPoint &&
			this.ipAddress.equals(p.ipAddress) &&
			this.soapPort == p.soapPort &&
			this.restPort == p.restPort &&
			this.soapHttps == p.soapHttps ) {
			retValue = true;
		}
		return retValue;
	}
	
	@Override
	public int hashCode() {
		// Folds the fields with the usual multiplier 31, booleans as 1 or 0 and null strings as 0.
		// For a default instance, result stays 0 until isLANEndPoint gives 1, ipAddress "" gives
		// 31, then the three -1 ports give 960, 29759 and finally 922528.
		int result = (successfullyPublished ? 1 : 0);
		result = 31 * result + (servName == null ? 0 : servName.hashCode());
		result = 31 * result + (security ? 1 : 0);
		result = 31 * result + (isSOAPEndPoint ? 1 : 0);
		result = 31 * result + (isLANEndPoint ? 1 : 0);
		result = 31 * result + (ipAddress == null ? 0 : ipAddress.hashCode());
		result = 31 * result + soapPort;
		result = 31 * result + restPort;
		result = 31 * result + soapHttps;
		return result;
	}
}
