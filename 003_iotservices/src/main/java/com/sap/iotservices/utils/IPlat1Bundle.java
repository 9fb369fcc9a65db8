package com.sap.iotservices.utils;

import com.sap.iotservices.exceptions.StartException;

/**
 * A bundle starter started through IUtils.checkStartBundle, which calls initBundle.
 */
public interface IPlat1Bundle {

	/**
	 * A StartException thrown here reports the failed start to the caller.
	 */
	void initBundle() throws StartException;
}
