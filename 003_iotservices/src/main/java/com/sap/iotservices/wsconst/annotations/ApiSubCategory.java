/*
 * Enumerates API subcategories, each holding a display label that mostly repeats its constant name
 * capitalized; unknown has an empty label and misc is labeled Miscellaneous.
 */
package com.sap.iotservices.wsconst.annotations;

public enum ApiSubCategory {
	
	unknown(""),
	info("Info"),
	alarms("Alarms"),
	protocols("Protocols"),
	vendors("Vendors"),
	about("About"),
	devices("Devices"),	
	entities("Entities"),
	sensorTypes("SensorTypes"),
	sensors("Sensors"),
	capabilities("Capabilities"),
	gateways("Gateways"),
	gatewaySync("GatewaySync"),
	networks("Networks"),
	resources("Resources"),
	tenants("Tenants"),
	users("Users"),
	management("Management"),
	provisioning("Provisioning"),
	customRulesAndServices("CustomRulesAndServices"),
	semantic("Semantic"),
	dataAccessAndModeling("DataAccessAndModeling"),
	events("Events"),
	misc("Miscellaneous");	
	
	String apiSubCategory;
	
	private ApiSubCategory(String apiSubCategory) {
		this.apiSubCategory = apiSubCategory;
	}
	public String getApiSubCategory() {
		return apiSubCategory;
	}
	
	/**
	 * Compares the argument with constant names ignoring case, so "SENSORTYPES" returns
	 * sensorTypes, while the label "Miscellaneous" or a null argument returns null.
	 */
	public static ApiSubCategory getSubCategoryByName(String apiSubCategory){
		for (ApiSubCategory e: ApiSubCategory.values()){
			if (e.name().equalsIgnoreCase(apiSubCategory)){
				return e;
			}
		}
		return null;
	}
	
}
