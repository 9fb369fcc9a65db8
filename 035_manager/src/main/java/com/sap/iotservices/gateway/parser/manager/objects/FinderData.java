/*
 * Describes how to locate the message type inside an incoming message: a finder format plus,
 * depending on it, a compiled JSON pointer or a topic field position. validate enforces the node
 * each format needs, equals and hashCode compare all three fields, and compareTo orders finders by
 * the priority of their format alone. setFormat must run before validate or compareTo, since both
 * read the format.
 */
package com.sap.iotservices.gateway.parser.manager.objects;

import com.fasterxml.jackson.core.JsonPointer;

/**
 * Data structure that contains a "messageTypeFinder" node content
 */
public class FinderData implements Comparable<FinderData> {

	private FinderFormat format;
	private JsonPointer jsonPointer;
	private Integer fieldPosition;

	public FinderFormat getFormat() {
		return format;
	}

	public void setFormat(String format) {
		this.format = FinderFormat.getFromString(format);
	}

	public JsonPointer getJsonPointer() {
		return jsonPointer;
	}
		
	/**
	 * A null argument leaves any earlier pointer in place; otherwise JsonPointer.compile parses
	 * the text and throws IllegalArgumentException for a non-empty string that does not start with
	 * "/".
	 */
	public void setJsonPointer(String jsonPointer) {
		if(jsonPointer != null) {
			this.jsonPointer = JsonPointer.compile(jsonPointer);
		}
	}
		
	public Integer getFieldPosition() {
		return fieldPosition;
	}

	public void setFieldPosition(Integer topicPosition) {
		this.fieldPosition = topicPosition;
	}

	public boolean validate() throws IllegalArgumentException {
		
		if (this.format == FinderFormat.UNKNOWN) throw new IllegalArgumentException("Schema is not valid: unknown value for \"messageTypeFinder\\format\" node (" + this.format + ")");

		switch(this.format) {
		
			// Only the node matching the format is required; a finder that carries both a pointer
			// and a position still passes.
			case JSON_POINTER: if (this.jsonPointer == null) throw new IllegalArgumentException("Schema is not valid: format " + FinderFormat.JSON_POINTER + " requires a \"jsonPointer\" node");
				break;
			
			case TOPIC_FIELD: if (this.fieldPosition == null) throw new IllegalArgumentException("Schema is not valid: format " + FinderFormat.TOPIC_FIELD + " requires a \"fieldPosition\" node");
				break;
				
			default:
				// other formats need no extra node
				break;
				
		}
		
		return true;
	}
	
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((this.fieldPosition == null) ? 0 : this.fieldPosition.hashCode());
		result = prime * result + ((this.format == null) ? 0 : this.format.hashCode());
		result = prime * result + ((this.jsonPointer == null) ? 0 : this.jsonPointer.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (this.getClass() != obj.getClass())
			return false;
		FinderData other = (FinderData) obj;
		if (this.fieldPosition == null) {
			if (other.fieldPosition != null)
				return false;
		} else if (!this.fieldPosition.equals(other.fieldPosition))
			return false;
		if (this.format != other.format)
			return false;
		if (this.jsonPointer == null) {
			if (other.jsonPointer != null)
				return false;
		} else if (!this.jsonPointer.equals(other.jsonPointer))
			return false;
		return true;
	}

	/**
	 * Subtracts priorities, so JSON_POINTER (0) against TOPIC_FIELD (1) gives -1 and sorts first;
	 * two finders with the same format compare as 0 even when their pointers or positions differ.
	 */
	@Override
	public int compareTo(FinderData o) {
		return this.format.getPriority() - o.getFormat().getPriority();
	}
	
}
