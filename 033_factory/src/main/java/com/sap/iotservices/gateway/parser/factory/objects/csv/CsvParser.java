package com.sap.iotservices.gateway.parser.factory.objects.csv;

import com.fasterxml.jackson.databind.JsonNode;
import com.sap.iotservices.gateway.parser.factory.objects.IPlatOneParser;
import com.sap.iotservices.gateway.parser.factory.objects.IResourceKey;
import com.sap.iotservices.gateway.parser.factory.objects.ParserFormat;
import com.sap.iotservices.gateway.parser.factory.objects.PlatOneMap;
import com.sap.iotservices.gateway.parser.factory.objects.basic.PlatOneParser;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.supercsv.exception.SuperCsvException;
import org.supercsv.io.CsvListReader;
import org.supercsv.prefs.CsvPreference;

/**
 * CSV payloads: each line is one message, and its columns are the resources named by the header
 * line (the first line), e.g. "device,temp". The "delimiter" of the schema (one character, ","
 * by default) separates the columns. A line with another number of columns than the header
 * rejects the payload.
 */
public class CsvParser extends PlatOneParser implements IPlatOneParser<Object> {

	private static final String DELIMITER_KEY = "delimiter";
	private static final char DEFAULT_DELIMITER = ',';

	private final CsvPreference preference;

	public CsvParser(JsonNode schema, ParserFormat format) {
		super(schema, format);
		JsonNode delimiter = schema.get(DELIMITER_KEY);
		// Only the first character is used, so "; " gives ';'. An empty text counts as absent.
		char delimiterChar = (delimiter == null || delimiter.asText().isEmpty()) ? DEFAULT_DELIMITER : delimiter.asText().charAt(0);
		// Values inside double quotes may hold the delimiter and stay in one column.
		this.preference = new CsvPreference.Builder('"', delimiterChar, "\n").build();
	}

	@Override
	public List<Map<PlatOneMap, List<Object>>> decode(String data, String key) {
		List<Map<IResourceKey, List<Object>>> records = new ArrayList<>();
		try (CsvListReader reader = new CsvListReader(new StringReader(data), this.preference)) {
			String[] header = readHeader(reader);
			List<String> line;
			while ((line = reader.read()) != null) {
				// With a null header, lines of any length are accepted.
				if (header != null && line.size() != header.length) {
					throw new IllegalArgumentException("CSV line " + reader.getLineNumber() + " has " + line.size()
							+ " columns, the header has " + header.length);
				}
				Map<IResourceKey, List<Object>> record = new LinkedHashMap<>();
				for (int i = 0; i < line.size(); i++) {
					// Without a header, the columns are named by position: "0", "1", and so on.
					addResourceValue(record, header != null ? header[i] : Integer.toString(i), line.get(i));
				}
				records.add(record);
			}
		} catch (IOException | SuperCsvException e) {
			// Both failures are wrapped so that callers see a single exception type for bad CSV.
			throw new IllegalArgumentException("Payload is not valid CSV: " + e.getMessage(), e);
		}
		return this.decodeRecords(records);
	}

	/**
	 * @return The column names, or null when the columns are named by their position
	 */
	protected String[] readHeader(CsvListReader reader) throws IOException {
		// Reads the first line as the header. The result is null only for a payload with no lines,
		// so an empty payload is rejected here.
		String[] header = reader.getHeader(true);
		if (header == null) {
			throw new IllegalArgumentException("CSV payload has no header line");
		}
		return header;
	}
}
