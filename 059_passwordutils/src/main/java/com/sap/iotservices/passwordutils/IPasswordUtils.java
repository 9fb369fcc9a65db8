package com.sap.iotservices.passwordutils;

import java.io.InputStream;

/**
 * This interface is for obtaining password from file and stream.
 *
 */
public interface IPasswordUtils {

	/**
	 * Obtain password from Json or properties file
	 * 
	 * @param absoluteFilePath,
	 * absolute file path for locating json/properties file.
	 * @param keyName,
	 * password key name in json/properties
	 * @throws Exception 
	 */
	String getPasswordFromFile(String absoluteFilePath, String keyName) throws Exception;

	/**
	 * Obtain password from stream content.
	 * 
	 * @param content,
	 * file stream
	 * @param sourceType,
	 * type of the stream content json json/properties.
	 * @param keyName,
	 * password key name in the content
	 * @throws Exception
	 */
	String getPassword(InputStream content, SourceType sourceType, String keyName) throws Exception;
	
}
