/*
 * JAXB bean giving a name to a series of KeyValuePair points.
 */
package com.sap.iotservices.ws.utils;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * A named series of points.
 */
@XmlRootElement(name = "TimeseriesDataSet", namespace = "http://com.sap.iotservices.ws.utils/")
public class TimeseriesDataSet {

	private String name;
	/**
	 * Starts as an empty list, so getPoints returns non-null unless setPoints was given null. The
	 * getter returns the list itself, so adding to it changes the set.
	 */
	private List<KeyValuePair> points = new ArrayList<>();

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<KeyValuePair> getPoints() {
		return points;
	}

	public void setPoints(List<KeyValuePair> points) {
		this.points = points;
	}
}
