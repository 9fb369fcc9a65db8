/*
 * Extends IAcsi with operations that, in this interface, require the SUPERADMIN group: reading
 * Dory node, link and topology data, its IP address, TCP port and WSN type code, starting and
 * stopping the network, and uploading or editing data-model entries. The lifecycle and data-model
 * calls return an ACSIticket rather than a direct result. The bulk listing methods are deprecated,
 * while single-node lookup by NodeIdentifier is not.
 */
package com.sap.iotservices.ws.endpoints;

import com.sap.iotservices.datamodels.DMCapability;
import com.sap.iotservices.datamodels.DMFile;
import com.sap.iotservices.exceptions.AcsiException;
import com.sap.iotservices.network.WSNLink;
import com.sap.iotservices.network.addressing.NodeIdentifier;
import com.sap.iotservices.network.node.WSNNode;
import com.sap.iotservices.ws.gateway.ACSIticket;
import com.sap.iotservices.ws.info.PlatUserLevel;
import com.sap.iotservices.wsconst.annotations.CxfWSAuthorization;
import com.sap.iotservices.wsconst.annotations.authRoles;

import java.util.List;

import javax.jws.WebService;

/**
 * Service interface for communication between SOAP Registry and SOAP Things
 *
 */
@WebService(targetNamespace = "http://com.sap.iotservices.acsiwrapper/")
public interface ISUAcsi extends IAcsi {

	/**
	 * Returns the address as a plain String; the port comes separately from getDoryTcpPort.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.SUPERADMIN, roles = { authRoles.all })
	String getDoryIPAddress();
	
	/**
	 * Deprecated bulk listing; getDoryNode below looks up a single node by id and is not
	 * deprecated.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.SUPERADMIN, roles = { authRoles.all })
	@Deprecated
	List<WSNNode> getDoryNodes() throws AcsiException;
	
	/**
	 * Lookup failures surface as AcsiException rather than as a null return.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.SUPERADMIN, roles = { authRoles.all })
	WSNNode getDoryNode(NodeIdentifier id) throws AcsiException;
	
	/**
	 * Deprecated: lists the links of one node.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.SUPERADMIN, roles = { authRoles.all })
	@Deprecated
	List<WSNLink> getDoryLinksForNode(NodeIdentifier id) throws AcsiException;
	
	/**
	 * Deprecated: lists every link.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.SUPERADMIN, roles = { authRoles.all })
	@Deprecated
	List<WSNLink> getDoryLinks() throws AcsiException;
	
	@CxfWSAuthorization(group = PlatUserLevel.SUPERADMIN, roles = { authRoles.all })
	int getDoryTcpPort();
	
	/**
	 * Deprecated, and returns the same List<WSNLink> type as getDoryLinks.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.SUPERADMIN, roles = { authRoles.all })
	@Deprecated
	List<WSNLink> getTopology() throws AcsiException;

	/**
	 * The type code is a short, not an enum.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.SUPERADMIN, roles = { authRoles.all })
	short getWSNTypeCode();

	/**
	 * Returns a ticket, as wsnInitialize does, rather than a success flag.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.SUPERADMIN, roles = { authRoles.all })
	ACSIticket wsnDispose();

	@CxfWSAuthorization(group = PlatUserLevel.SUPERADMIN, roles = { authRoles.all })
	ACSIticket wsnInitialize();

	/**
	 * Uploads a whole DMFile, whereas the next two methods edit one mobject entry.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.SUPERADMIN, roles = { authRoles.all })
	ACSIticket uploadDoryDataModel(DMFile newDMFile);

	/**
	 * The entry is keyed by data-model id, a short mobject id (at most 32767) and an instance
	 * number, and carries a full DMCapability.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.SUPERADMIN, roles = { authRoles.all })
	ACSIticket addUpdateDataModelMobject(int dataModelId, short mobjectId, int mobjectInstance, DMCapability capability);

	/**
	 * Deletion uses the same three keys but names the capability by String instead of passing a
	 * DMCapability.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.SUPERADMIN, roles = { authRoles.all })
	ACSIticket deleteDataModelMobject(int dataModelId, short mobjectId, int mobjectInstance, String capabilityName);
	
}
