package com.sap.iotservices.dataModel;

/**
 * Interface for any Info Parser to implement.
 */
public interface IwsnInfoParser {
}
