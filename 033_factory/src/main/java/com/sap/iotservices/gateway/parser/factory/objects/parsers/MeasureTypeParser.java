package com.sap.iotservices.gateway.parser.factory.objects.parsers;

import com.sap.iotservices.frames.dataTypeCode;
import com.sap.iotservices.gateway.parser.factory.objects.basic.SchemaBean;

/**
 * Reads the type of a measure message by its name (e.g. "parsedDataReport", case ignored).
 */
public class MeasureTypeParser implements IResourceParser<Object, dataTypeCode> {

	@Override
	public dataTypeCode parse(Object value, SchemaBean bean) {
		return parse(value.toString());
	}

	/**
	 * @throws IllegalArgumentException if no type has the name
	 */
	@Override
	public dataTypeCode parse(String value) {
		// Surrounding blanks and letter case do not matter; the first constant whose name matches
		// wins.
		String name = value.trim();
		for (dataTypeCode type : dataTypeCode.values()) {
			if (type.name().equalsIgnoreCase(name)) {
				return type;
			}
		}
		// The message shows the value as received, blanks included.
		throw new IllegalArgumentException("Unknown measure type " + value);
	}

	@Override
	public dataTypeCode[] parseArray(String[] values, SchemaBean bean) {
		dataTypeCode[] result = new dataTypeCode[values.length];
		for (int i = 0; i < values.length; i++) {
			// Null samples stay null; one unknown name fails the whole array.
			result[i] = values[i] == null ? null : parse(values[i]);
		}
		return result;
	}
}
