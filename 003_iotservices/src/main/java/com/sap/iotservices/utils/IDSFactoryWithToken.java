package com.sap.iotservices.utils;

/**
 * A DS factory that hands out the instance kept for a token (see DSUtils.get).
 */
public interface IDSFactoryWithToken<U> {

	/**
	 * Both overloads must be implemented; neither has a default body.
	 */
	U get(String token);

	U get(int token);
}
