/*
 * Holds one server entry of the OPC UA configuration. Jackson builds it through the no-argument
 * constructor and the setters, or code can build it with the full constructor. Each field is a
 * plain value with a matching getter and setter, and none of them checks or converts its input.
 * ConfigManager.getPolling reads periodicInterval after matching the entry's device id, which it
 * gets through OpcuaUtils.
 */
package com.sap.iotservices.gateway.protocol.opcua.json;

import java.util.List;

public class ConfigServer {
    private String protocol;
    private String ip;
    /**
     * This is a primitive int, so an entry without a port gets 0 rather than null. The same holds
     * for periodicInterval.
     */
    private int port;
    private String securityPolicy;
    private UserLoginData loginData;
    private String clientCertificateAlias;
    private String deviceAlternateId;
    private String measuresReport;
    /**
     * getPolling returns this value for the matching device. A stored 0 looks the same as
     * getPolling's result when no device matches.
     */
    private int periodicInterval;
    private SubscriptionInfo subscriptionInfo;
    /**
     * No default is assigned, so this list and importAttributes are null when the key is missing
     * from the JSON.
     */
    private List<Integer> excludedNSs;
    private List<String> importAttributes;
    
    /**
     * Jackson needs this constructor: it creates an empty object and then calls one setter per
     * JSON key.
     */
    public ConfigServer() {
    }
    
    /**
     * Arguments are stored as given, and the lists by reference, so later changes to a caller's
     * list show through the getters.
     */
    public ConfigServer(String protocol, String ip, int port, String securityPolicy, UserLoginData loginData,
			String clientCertificateAlias, String deviceAlternateId, String measuresReport, int periodicInterval, SubscriptionInfo subscriptionInfo, List<Integer> excludedNSs, List<String> importAttributes) {
		this.protocol = protocol;
		this.ip = ip;
		this.port = port;
		this.securityPolicy = securityPolicy;
		this.loginData = loginData;
		this.clientCertificateAlias = clientCertificateAlias;
		this.deviceAlternateId = deviceAlternateId;
		this.measuresReport = measuresReport;
		this.periodicInterval = periodicInterval;
		this.subscriptionInfo = subscriptionInfo;
		this.excludedNSs = excludedNSs;
		this.importAttributes = importAttributes;
	}

	public String getProtocol() {
		return protocol;
	}
    
    public void setProtocol(String protocol) {
		this.protocol = protocol;
	}
	
	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public int getPort() {
		return port;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public String getSecurityPolicy() {
		return securityPolicy;
	}

	public void setSecurityPolicy(String securityPolicy) {
		this.securityPolicy = securityPolicy;
	}

	public UserLoginData getLoginData() {
		return loginData;
	}

	public void setLoginData(UserLoginData loginData) {
		this.loginData = loginData;
	}
	
	public String getDeviceAlternateId() {
		return this.deviceAlternateId;
	}
	
	public void setDeviceAlternateId(String deviceAlternateId) {
		this.deviceAlternateId = deviceAlternateId;
	}
	
	public String getClientCertificateAlias() {
		return clientCertificateAlias;
	}

	public void setClientCertificateAlias(String clientCertificateAlias) {
		this.clientCertificateAlias = clientCertificateAlias;
	}

    public List<Integer> getExcludedNSs() {
        return excludedNSs;
    }

    public void setExcludedNSs(List<Integer> excludedNSs) {
        this.excludedNSs = excludedNSs;
    }

    public String getMeasuresReport() {
        return measuresReport;
    }

    public void setMeasuresReport(String measuresReport) {
        this.measuresReport = measuresReport;
    }

    public int getPeriodicInterval() {
        return periodicInterval;
    }

    public void setPeriodicInterval(int periodicInterval) {
        this.periodicInterval = periodicInterval;
    }

    public SubscriptionInfo getSubscriptionInfo() {
        return subscriptionInfo;
    }

    public void setSubscriptionInfo(SubscriptionInfo subscriptionInfo) {
        this.subscriptionInfo = subscriptionInfo;
    }

	public List<String> getImportAttributes() {
		return importAttributes;
	}

	public void setImportAttributes(List<String> importAttributes) {
		this.importAttributes = importAttributes;
	}

}
