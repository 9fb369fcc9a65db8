/*
 * Extends Plat1Constants with internal string keys and thread view period values; because it is
 * final, it cannot be subclassed further.
 */
package com.sap.iotservices.internal.utils;

import com.sap.iotservices.systeminfo.Plat1Constants;

public final class Plat1InternalConstants extends Plat1Constants {	
	
	public static final String PLAT1_ADD_SENSIBLE_INFO = "PLATONE_addResponseSensibleInfo";
	
	public static final String PLAT1_USERLEVEL_WS_PHASES = "plat1.userLevel";
	public static final String PLAT1_API_CATEGORY = "apiCategory";	
	public static final String PLAT1_API_SUBCATEGORY = "apiSubCategory";
	public static final String PLAT1_REQ_URL = "plat1.requestUrl";		

	public static final String PLAT1_API_DOCS = "api-docs";
	
	/**
	 * Unlike the keys above, these are mutable static ints; 360 is 24 × 15, 2880 is 8 × 360, and
	 * 11520 is 4 × 2880.
	 */
	public static int HOUR_VIEW_THREADS_PERIOD = 15;
	public static int DAY_VIEW_THREADS_PERIOD = 360;
	public static int WEEK_VIEW_THREADS_PERIOD = 2880;
	public static int MONTH_VIEW_THREADS_PERIOD = 11520;	
}
