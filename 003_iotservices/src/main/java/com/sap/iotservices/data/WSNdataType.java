package com.sap.iotservices.data;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.util.BitSet;
import java.util.Date;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "WSNdataType", namespace= "http://com.sap.iotservices.data/")
/**
 * Enumerator defining the data types which are supported by the data API. For each supported type there are also 
 * additional methods describing the properties of the according types.
 * 
 *
 */
public enum WSNdataType {
	EMPTY(-1, null, false, false, 0), // void value which can be used as flag for unspecified
//	empty type value 
	UNKNOWN(0,Object.class, true, false, 0),
	
	VOID(1,null, true, false, 0), // void data type
	BOOLEAN(2,Boolean.class, true, false, 1),
	INT8 (3, Byte.class, true, false, 1),	// (DT = signed integer, 8 bits)
	INT16 (4, Short.class, true, false, 2),	// (DT = signed integer,16 bits)
	INT24 (5, Integer.class, true, false, 3),	// (DT = signed integer, 24 bits	)
	INT32 (6, Integer.class, true, false, 4),	// (DT = signed integer, 32 bits)
	/**
	 * INT64 uses code 1001, outside the contiguous range, so isNumber checks it separately.
	 */
	INT64 (1001, Long.class, true, true, 8), 	// (DT = signed integer, 64 bits)
	UINT8 (7, Short.class, true, false, 1),	// (DT = unsigned integer,  8 bits)
	UINT16 (8, Integer.class, true, false, 2),// (DT = unsigned integer, 16 bits)
	UINT24 (9, Long.class, true, true, 3),	// (DT = unsigned integer, 24 bits)
	UINT32 (10, Long.class, true, true, 4),	// (DT = unsigned integer, 32 bits)
	Bitmap8 (11, BitSet.class, false, false, 1),// (up to 8 bits)
	Bitmap16 (12, BitSet.class, false, false, 2),// (up to 16 bits)
	Bitmap24 (13, BitSet.class, false, false, 3),	// (up to 24 bits	)
	Bitmap32 (14, BitSet.class, false, false, 4),	// (up to 32 bits)
	Semi_prec (15, Float.class, true, false, 4),// (Semi precision, 4 byte word)
	Single_prec (16, Float.class, true, false, 4),// (Single precision, 4 byte word)
	Double_prec (17, Double.class, true, true, 8),// (double precision, 8 byte word)
	Character (1101, Character.class, true, false, 1), //(Unicode)
	ASCIIStr (18, String.class, true, false, 0),// (ASCII character string)
	UNICODEStr (19, String.class, true, false, 0), // (Unicode string)
	@Deprecated TimeOfDay (20, Date.class, true, false, 0), 
	ByteBlob (21, byte[].class, false, false, 0),			// ByteBlob consists of an array of bytes with unknown meaning
	
	REGISTER64 (31, Long.class, true, true, 8),
	REGISTER32 (32, Integer.class, true, false, 4),
	REGISTER16 (33, Short.class, true, false, 2),
	REGISTER8 (34, Byte.class, true, false, 1),
	
	measureTimestamp (40, Long.class, true, true, 8), // type used for timestamps of measurement
	
	/**
	 * RESERVED and CUSTOM take the top of the positive int range to stay clear of real codes.
	 */
	RESERVED (0x7FFFFFFE, null, true, false, 0),
	CUSTOM (0x7FFFFFFF, Object.class, true, false, 0); // custom type which indicates dynamic data

	private int typeCode;
	private Class<?> clazz;
	private boolean stringFormattable;
	private boolean exceedsFloat;
	private int byteSize;

	/**
	 * byteSize is 0 for variable-length or non-value types such as strings, blobs and VOID.
	 */
	WSNdataType(Integer code, Class<?> clazz, boolean stringFormattable, boolean exceedsFloat, int byteSize) {
		this.typeCode = code;
		this.clazz = clazz;
		this.stringFormattable = stringFormattable;
		this.exceedsFloat = exceedsFloat; 
		this.byteSize = byteSize;
	}

	public int getType() {
		return this.typeCode;
	}
	
	public Class<?> getTypeClass(){
		return this.clazz;
	}
	
	/**
	 * Accessor method for the stringFormattable field of the enum instance.
	 * @return true if there is a reasonable way to format the data as String, otherwise false
	 */
	public boolean isStringFormattable() {
		return this.stringFormattable;
	}
	
	/**
	 * True if data type is textual or numerical (decimal/hexadecimal integer)
	 * @return true iff textual/numerical type
	 */
	public boolean isTextual() {
		// UNKNOWN counts as textual, so unmatched codes and names still format as text.
		if(this == WSNdataType.ASCIIStr ||
				this == WSNdataType.UNICODEStr ||
				this == WSNdataType.TimeOfDay ||
				this == WSNdataType.measureTimestamp||
				this == WSNdataType.Character ||
				this == WSNdataType.UNKNOWN  ) {
			return true;
		}
		return false;
	}
	
	/**
	 * True if data type is binary (blob)
	 * @return true iff binary type
	 */
	public boolean isBinary() {
		// Binary codes are 11-14 (bitmaps) and 21-30, so ByteBlob (21) counts. Code 30 is also
		// inside the number range.
		if(( this.typeCode>= 11 && this.typeCode <=14) || (this.typeCode>=21 && this.typeCode<=30) ) {
			return true;
		}
		return false;
	}
	
	/**
	 * True if data type is any type of number
	 * @return true iff number type
	 */
	public boolean isNumber() {
		// Number codes are 2-10, 15-17, 30-34 and 1001. Code 30 has no constant, and REGISTER
		// codes 31-34 fall in range.
		if(( this.typeCode>=2 && this.typeCode<=10 ) || (this.typeCode>=15 && this.typeCode<=17)
				|| (this.typeCode>=30 && this.typeCode<=34) || (this.typeCode == 1001)) {
			return true;
		}
		return false;
	}
	
	/**
	 * True if data type is a date type
	 * @return true iff date type
	 */
	public boolean isDateType() {
		if(this == measureTimestamp) {
			return true;
		}
		return false;
	}
	
	/**
	 * Returns the WSNdataType corresponding to the provided integer-code used by IoT Services.
	 * @param code the IoT Services codification of the type
	 * @return the corresponding WSNdataType instance or <code>UNKNOWN</code> if there is no corresponding type.
	 */
	public static WSNdataType getWSNdataType(int code) {
		// Linear search over all constants; an unmatched code yields UNKNOWN, never null or EMPTY.
		for (WSNdataType p :WSNdataType.values()) {
			if (p.getType() == code) return p; 
		}
		return WSNdataType.UNKNOWN;
	}
	
	/**
	 * Returns the WSNdataType corresponding to the provided string representation of the particular enum element.
	 * @param name the name representation of the type it is retrieved for
	 * @return the corresponding WSNdataType instance or <code>UNKNOWN</code> if there is no corresponding type.
	 */
	@JsonCreator
    public static WSNdataType getWSNdataType(String name) {
		// Matching ignores case, so "int8" resolves to INT8. Null or unmatched names give UNKNOWN,
		// which is also what Jackson receives.
		if (name == null) return WSNdataType.UNKNOWN;
		for (WSNdataType p :WSNdataType.values())
			if (p.name().equalsIgnoreCase(name)) return p; 
		return WSNdataType.UNKNOWN;
    }
		
	/**
	 * Generic method to return the type to a java object
	 * @param <E> type of the object for which the java type should be determined, e.g. Byte[] etc
	 * @param obj object for which we want to determine the type
	 * @return WSNdataType value corresponding to the provided object
	 */
	public static <E> WSNdataType toWSNdataType(E obj) {
		// Arrays map to their element type, except Byte[], which becomes ByteBlob. Primitive
		// arrays such as byte[] are not matched and give UNKNOWN. Byte is tested before Byte[]
		// only by order; each branch is exclusive.
		WSNdataType result;
		// Null gives VOID, not EMPTY or UNKNOWN.
		if(obj == null) {
			return WSNdataType.VOID;
		}
		if(obj instanceof Boolean[] || obj instanceof Boolean) {
			result = WSNdataType.BOOLEAN;
		} else if(obj instanceof Byte) {
			result = WSNdataType.INT8;
		}  else if(obj instanceof Byte[]) {
			result = WSNdataType.ByteBlob;
		}  else if(obj instanceof Short[] || obj instanceof Short) {
			result = WSNdataType.INT16;
		} else if(obj instanceof Integer[]|| obj instanceof Integer) {
			result = WSNdataType.INT32;
		} else if(obj instanceof Long[]|| obj instanceof Long) {
			result = WSNdataType.INT64;
		} else if(obj instanceof Float[] || obj instanceof Float) {
			result = WSNdataType.Single_prec;
		} else if(obj instanceof Double[]|| obj instanceof Double) {
			result = WSNdataType.Double_prec;
		} else if(obj instanceof Character[]|| obj instanceof Character) {
			result = WSNdataType.Character;
		} else if(obj instanceof String[]||obj instanceof String) {
			result = WSNdataType.UNICODEStr;
		} else if(obj instanceof Date[]|| obj instanceof Date) {
			result = WSNdataType.TimeOfDay;
		} else if(obj instanceof BitSet[]|| obj instanceof BitSet) {
			result = WSNdataType.Bitmap32;
		} else {
			result = WSNdataType.UNKNOWN;
		}
		return result;
	}

	/**
	 * Retrieve information on whether the field can contain numbers with more than 8 significant decimal places 
	 * @return true iff the field can contain numbers with more than 8 significant decimal places
	 */
	public boolean exceedsFloat() {
		return this.exceedsFloat;
	}

	public int getByteSize() {
		return this.byteSize;
	}

}
