/*
 * Holds an error text with an optional measure message ID and measure number in final fields, and
 * offers factories that build the text through String.format.
 */
package com.sap.iotservices.gateway;

/**
 * An error message to be presented to the user
 */
public class ErrorMessage {
    
    public final String measureMessageID;
    public final int measureNum;
    public final String message;
	
    public ErrorMessage(String measureMessageID, int measureNum, String message) {
        this.measureMessageID = measureMessageID;
        this.measureNum = measureNum;
        this.message = message;
    }

    public static ErrorMessage format(
        String measureMessageID,
        int measureNum,
        String format,
        Object... args)
    {
        return new ErrorMessage(measureMessageID, measureNum, String.format(format, args)); 
    }
    
    public static ErrorMessage format(String format, Object... args) {
        // Used when there is no measure, filling in an empty ID and 0. A format string that does
        // not fit args throws IllegalFormatException.
        return new ErrorMessage("", 0, String.format(format, args)); 
    }

}
