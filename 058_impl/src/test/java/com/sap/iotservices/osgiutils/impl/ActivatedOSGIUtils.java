package com.sap.iotservices.osgiutils.impl;

import com.sap.iotservices.osgiutils.IOSGIUtils;
import com.sap.iotservices.system.IUtils;

import java.util.Collections;

/**
 * Test support (also used by other parts' tests through this part's test jar): the OSGIUtils
 * component as SCR activates it.
 */
public final class ActivatedOSGIUtils {

	private ActivatedOSGIUtils() {
	}

	/**
	 * @return an OSGIUtils component with its IUtils reference bound, activated
	 */
	public static IOSGIUtils with(IUtils utils) {
		OSGIUtils component = new OSGIUtils();
		// The reference is bound before start, as SCR binds mandatory references before
		// activating.
		component.setUtils(utils);
		// It is activated with no component properties.
		component.start(Collections.emptyMap());
		return component;
	}
}
