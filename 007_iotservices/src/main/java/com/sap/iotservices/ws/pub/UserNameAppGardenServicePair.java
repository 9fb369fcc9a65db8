/*
 * Couples a user's UNameAppGardPair with a service provider number as one value, with equality and
 * hashing built from both parts.
 */
package com.sap.iotservices.ws.pub;

public class UserNameAppGardenServicePair {
	private SecurityChecker.UNameAppGardPair unameAppGard;
	private long serviceProvider;
	
	public UserNameAppGardenServicePair(SecurityChecker.UNameAppGardPair _unameAppGard, long _serviceProvider) {
		unameAppGard = _unameAppGard;
		serviceProvider = _serviceProvider;
	}
	
	public SecurityChecker.UNameAppGardPair getUnameAppGard(){
		return unameAppGard;
	}
	
	public long getServiceProvider(){
		return serviceProvider;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// The long is folded into an int by XOR-ing its high and low halves, then combined with
		// the nested pair's own case-insensitive hash.
		result = prime * result + (int) (serviceProvider ^ (serviceProvider >>> 32));
		result = prime * result + ((unameAppGard == null) ? 0 : unameAppGard.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		UserNameAppGardenServicePair other = (UserNameAppGardenServicePair) obj;
		// The nested comparison defers to UNameAppGardPair.equals. Two instances with the same
		// provider number therefore match even when their user names differ only in case, or when
		// their user ids differ.
		if (serviceProvider != other.serviceProvider)
			return false;
		if (unameAppGard == null) {
			if (other.unameAppGard != null)
				return false;
		} else if (!unameAppGard.equals(other.unameAppGard))
			return false;
		return true;
	}	
	
	@Override
	public String toString() {
		return "UserNameAppGardenServicePair [unameAppGard=" + unameAppGard + ", serviceProvider=" + serviceProvider
				+ "]";
	}
}
