/*
 * Physical-node response that is always visited and whose visit only reports success.
 */
package com.sap.iotservices.gateway.protocol.file.acsiimpl;

import com.sap.iotservices.gateway.core.acsi.transactions.AcsiPhysNodeRsp;

public class FilePhysNodeRsp extends AcsiPhysNodeRsp
{

	@Override
	public
	boolean isToBeVisited()
	{
		return true;
	}

	@Override
	protected
	boolean visit()
	{
		// do nothing, really ;-)
		return true;
	}

}
