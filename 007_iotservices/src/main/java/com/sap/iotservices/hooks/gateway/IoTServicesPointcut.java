package com.sap.iotservices.hooks.gateway;

/**
 * Enum that will manage all the cutpoints
 */
public enum IoTServicesPointcut {
	
	/**
	 * call the interceptors before the gateway will dispatch a parsed request to the
	 * application queue. This can be called before sending from the middleware.
	 */
	GATEWAY_PARSED_DATA_DISPATCH("com.sap.iotservices.gateway.aopbundle.pointcut.ACSIResponseSenderPointcut"),
	/**
	 * call the interceptors before the gateway will dispatch a not parsed request to the
	 * application queue. This can be called before sending from the middleware.
	 */
	GATEWAY_RAW_DATA_DISPATCH(""),
	/**
	 * call the interceptors before a generic command will be send to a topology node.
	 */	
	GATEWAY_GENERIC_COMMAND("com.sap.iotservices.gateway.aopbundle.pointcut.ACSIGenericCommandPoincut"),
	/**
	 * call the interceptors before a data model will be send to an cloud application.
	 * this cut point is useful for example to filter all notifications to only those 
	 * that have been requested
	 */
	GATEWAY_UPDATE_DATAMODEL(""),
    /**
     * call the interceptors before a topology event will be published.
     */
    GATEWAY_TOPOLOGY_EVENT(""),
    /**
     * call the interceptors after the gateway has finished modifying the topology.
     */
    GATEWAY_TOPOLOGY_MODIFIED(""),;
	
	/**
	 * Empty string where no class implements the pointcut yet; callers must not treat it as a
	 * loadable class name.
	 */
	private String implementingClass;
	
	/**
	 * Enum constructors are implicitly private; the value is fixed per constant.
	 */
	private IoTServicesPointcut(String implementingClass) {
		this.implementingClass = implementingClass;
	}
	
	/**
	 * return the fully qualified name of the class that represents this pointcut
	 * 
	 * @return fully qualified class name
	 */
	public String getImplementingClass() {
		return this.implementingClass;
	}
	
	/**
	 * Returns the constant name, not the implementing class, so string matching against branch
	 * point lists uses names such as GATEWAY_GENERIC_COMMAND.
	 */
	public String toString(){
        return(this.name());
    }
	
}
