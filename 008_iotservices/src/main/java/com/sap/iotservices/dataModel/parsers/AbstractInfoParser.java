package com.sap.iotservices.dataModel.parsers;

import com.sap.iotservices.dataModel.DMKey;
import com.sap.iotservices.dataModel.IwsnDataModel;
import com.sap.iotservices.dataModel.IwsnInfoParser;

/**
 * Base for info parsers, holding a DMKey set by initParserInfo and a data model reference that
 * starts null.
 */
public abstract class AbstractInfoParser implements IwsnInfoParser {

	protected IwsnDataModel dataModel = null;
	protected DMKey key;

	public void initParserInfo(DMKey key) {
		this.key = key;
	}
}
