/*
 * Enumerates access roles as combinations of role kind and scope, plus all, each with a readable
 * pretty name.
 */
package com.sap.iotservices.wsconst.annotations;

public enum authRoles {
	
	all("All"),
	
	systemApp("System - Application"),
	systemPlat("System - Platform"),
	systemDev("System - Device"),	
	
	readerApp("Reader - Application"),
	readerPlat("Reader - Platform"),
	readerDev("Reader - Device"),	
	
	commiterApp("Committer - Application"),
	committerPlat("Committer - Platform"),	
	committerDev("Committer - Device"),
	
	securityApp("Security - Application"),
	securityPlat("Security - Platform"),
	securityDev("Security - Device");
	

	
	String prettyName;
	
	private authRoles(String prettyName) {
		this.prettyName = prettyName;
	}
	public String getPrettyName() {
		return prettyName;
	}
	
	/**
	 * Matches the exact, case-sensitive pretty name such as "Reader - Device"; constant names like
	 * readerDev, or null, return null.
	 */
	public static authRoles getRoleByPrettyName (String prettyName){
		for (authRoles res: authRoles.values()){
			if (res.getPrettyName().equals(prettyName)){
				return res;
			}
		}
		return null;
	}
}
