package com.sap.iotservices.hooks;

import java.util.List;

/**
 * Implementations are registered with a manager and called once for each branch point name that
 * getBranchPoints returns; the branchPoint argument tells which point is firing.
 */
public interface IInterceptor {
	
	/**
	 * process an Object. Only branch point unspecific members are allowed. So implementation 
	 * runs for all plug points.
	 * args contains the data that should be processed
	 * throw an exception if the processing fails        
	 */
	public void processObject(String branchPoint, Object ... args) throws Exception;
	
	/**
	 * Get a list of branch Points, the point must match the list in the manager. 
	 * null can be returned in case the pointcuts are not relevant for this Interceptor 
	 * 
	 * @return branch point names or null
	 */
	public List<String> getBranchPoints();
	
}
