package com.sap.iotservices.gateway.parser.factory.objects.csv;

import com.fasterxml.jackson.databind.JsonNode;
import com.sap.iotservices.gateway.parser.factory.objects.ParserFormat;

import org.supercsv.io.CsvListReader;

/**
 * CSV payloads without header line: the columns are the resources named by their position from
 * 0, e.g. "0", "1".
 */
public class CsvPositionParser extends CsvParser {

	public CsvPositionParser(JsonNode schema, ParserFormat format) {
		super(schema, format);
	}

	@Override
	protected String[] readHeader(CsvListReader reader) {
		// Null makes decode name the columns by position and skip the column-count check. The
		// first line is then read as data.
		return null;
	}
}
