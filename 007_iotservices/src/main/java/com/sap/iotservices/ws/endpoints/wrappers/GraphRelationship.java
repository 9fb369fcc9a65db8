package com.sap.iotservices.ws.endpoints.wrappers;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Represents an endpoint for a relationship between metadata instances where the meaning of this relationship is
 * relationName. The direction parameter tells how this relationship is traversed: IN means that the relationship is
 * between the considered instance and another one, which is the destination. OUT means that the relationship is going
 * from another source instance towards the considered instance. 
 */
@XmlRootElement(name = "GraphRelationship", namespace = "http://com.sap.iotservices.ws.endpoints.wrapper/")
@XmlAccessorType(XmlAccessType.FIELD)
public class GraphRelationship {
	/**
	 * Allowed values for direction. The default of 0 means IN when the field is never set.
	 */
	public static final int IN = 0;
	public static final int OUT = 1;
	public static final int INOUT = 2;
	
	@XmlAttribute
	private String relationName;
	
	@XmlAttribute
	private int direction;

	public String getRelationName() {
		return relationName;
	}

	public void setRelationName(String relationName) {
		this.relationName = relationName;
	}

	public int getDirection() {
		return direction;
	}

	public void setDirection(int direction) {
		this.direction = direction;
	}
}
