/*
 * Enumerates API categories, each pairing a display label with a legacy flag; getCategoryByName
 * resolves a constant by name.
 */
package com.sap.iotservices.wsconst.annotations;

public enum ApiCategory {

	unknown("", false),
	legacy("Legacy", true),
	iotServices("IoT Services", false),
	application("Application", true),
	user("User", true),
	device("Device", true);
	
	String apiCategory;
	boolean isLegacy;
	
	private ApiCategory(String apiCategory, boolean isLegacy) {
		this.apiCategory = apiCategory;
		this.isLegacy = isLegacy;
	}
	public String getApiCategory() {
		return apiCategory;
	}
	
	public boolean isLegacy() {
		return isLegacy;
	}
	
	/**
	 * Matches enum constant names ignoring case, not labels: "iotservices" finds iotServices,
	 * while "IoT Services" or null returns null.
	 */
	public static ApiCategory getCategoryByName(String apiCategory){
		for (ApiCategory e: ApiCategory.values()){
			if (e.name().equalsIgnoreCase(apiCategory)){
				return e;
			}
		}
		return null;
	}
	
}
