/*
 * Enumerates aggregation periods, each with a numeric code and a display label. parse looks a
 * value up by its constant name or its label, ignoring case: for example "day", "Day" and
 * "day_view" all give DAY_VIEW. fromCode looks a value up by its code: 3 gives WEEK_VIEW, while 5
 * or 0 gives null. parse also returns null for null or blank input.
 */
package com.sap.iotservices.view;

import com.sap.iotservices.utils.Plat1CommonUtils;

public enum AggregatedViewType {

	HOUR_VIEW(1,"Hour"),
	DAY_VIEW(2,"Day"),
	WEEK_VIEW(3,"Week"),
	MONTH_VIEW(4,"Month");
	
	private String label;
	private int code;
	
	private AggregatedViewType(int code, String label){
		this.label = label;
		this.code = code;
	}
	
	public String getLabel() {
		return label;
	}

	public int getCode() {
		return code;
	}
	
	public static AggregatedViewType parse(String input) {
		if (!Plat1CommonUtils.isNullOrWhiteSpace(input)) {
			String str = input.toLowerCase();
			for (AggregatedViewType r : AggregatedViewType.values()) {
				if (r.toString().equalsIgnoreCase(str) || r.getLabel().equalsIgnoreCase(str)) {
					return r;
				}
			}
		}
		return null;
	}
	
	public static AggregatedViewType fromCode(int code) {
		for (AggregatedViewType r : AggregatedViewType.values()) {
			if (r.getCode() == code) {
				return r;
			}
		}
		return null;
	}
	
}
