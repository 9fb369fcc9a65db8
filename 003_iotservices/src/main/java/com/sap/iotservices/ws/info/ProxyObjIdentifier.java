/*
 * Identifies a proxy object by its type, a numeric id and an optional array of extra string ids,
 * bound to XML through JAXB-annotated getters. equals and hashCode compare all three parts by
 * value, and toString renders the object as an XML document.
 */
package com.sap.iotservices.ws.info;

import java.io.Serializable;
import java.io.StringWriter;
import java.util.Arrays;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "ProxyObjIdentifier", namespace = "http://com.sap.iotservices.ws.info/")
public class ProxyObjIdentifier implements Serializable {

	private static final long serialVersionUID = 1L;
	private ProxyObjType objType;
	private long objId;
	private String[] otherIds;

	/**
	 * No-argument constructor needed by JAXB to create instances during unmarshalling.
	 */
	public ProxyObjIdentifier() {
	}
	
	public ProxyObjIdentifier(ProxyObjType objType, long objId) {
		this.objType  = objType;
		this.objId = objId;
	}
	
	/**
	 * The varargs array is stored as passed, without a copy.
	 */
	public ProxyObjIdentifier(ProxyObjType objType, long objId,
			String... otherIds) {
		super();
		this.objType = objType;
		this.objId = objId;
		this.otherIds = otherIds;
	}

	/**
	 * @return the objType
	 */
	@XmlElement(name = "objType")
	public ProxyObjType getObjType() {
		return objType;
	}

	/**
	 * @return the objId
	 */
	@XmlElement(name = "objId")
	public long getObjId() {
		return objId;
	}

	/**
	 * @return the otherIds
	 */
	@XmlElement(name = "otherIds")
	public String[] getOtherIds() {
		// Returns a copy so callers cannot change the stored array; null stays null.
		if(otherIds!= null)
			return otherIds.clone();
		return null;
	}

	/**
	 * @param objType the objType to set
	 */
	public void setObjType(ProxyObjType objType) {
		this.objType = objType;
	}

	/**
	 * @param objId the objId to set
	 */
	public void setObjId(long objId) {
		this.objId = objId;
	}

	/**
	 * @param otherIds the otherIds to set
	 */
	public void setOtherIds(String[] otherIds) {
		this.otherIds = otherIds;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Folds the long into an int by XORing its high half into the low half; objId 0x100000005
		// gives 5 ^ 1 = 4.
		result = prime * result + (int) (objId ^ (objId >>> 32));
		result = prime * result + ((objType == null) ? 0 : objType.hashCode());
		// A null array adds no term, so it hashes differently from an empty array, which adds
		// Arrays.hashCode of 1; equals also tells the two apart.
		if(otherIds!=null)
			result = prime * result + Arrays.hashCode(otherIds);
		return result;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		ProxyObjIdentifier other = (ProxyObjIdentifier) obj;
		if (objId != other.objId)
			return false;
		// Enum constants are singletons, so identity comparison suffices; Arrays.equals treats two
		// null arrays as equal.
		if (objType != other.objType)
			return false;
		if (!Arrays.equals(otherIds, other.otherIds))
			return false;
		return true;
	}
	
	@Override
	public String toString() {
		try{
			StringWriter writer = new StringWriter();
			// A new JAXBContext is built on every call; any marshalling failure yields the empty
			// string instead of an exception.
			JAXBContext context = JAXBContext.newInstance(this.getClass());
			Marshaller m = context.createMarshaller();
		    m.marshal(this, writer);
	        return writer.toString();
	    }
	    catch (Exception e){
	        return "";
	    }
	}

	

}
