package com.sap.iotservices.seccheck;

import com.sap.iotservices.exceptions.REPlatOneSecurityException;
import com.sap.iotservices.network.addressing.NodeIdentifier;
import com.sap.iotservices.networkinfo.IprotocolType;
import com.sap.iotservices.system.IUtils;
import com.sap.iotservices.utils.FilePathUtils;
import com.sap.iotservices.utils.Pair;
import com.sap.iotservices.ws.info.UserPermissions;
import com.sap.iotservices.ws.pub.SecurityChecker;
import com.sap.iotservices.wsconst.annotations.authType;
import com.sap.iotservices.wsutils.impl.WSUtils;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Singleton that reads the CXF keystore and truststore settings once and forwards every credential
 * check to the data layer.
 */
public class SecurityCheckHandler implements SecurityChecker {

	/**
     * Our central hierarchical logger.
     */
    private final static Logger LOGGER = LoggerFactory
            .getLogger(SecurityCheckHandler.class);

    /**
     *
     * True if we have been initialized, false otherwise.
     */
    private static boolean initialised = false;

    /**
	 * The Base of the path where we have to find the Aliases/Passwords
	 * property files.
	 */
	private final static String basePath = FilePathUtils.USER_DIR;

	/**
	 *  The name of the Super Admin of the PlatOne Server
	 */
	public final String rootUserName = WSUtils.getCredentialUtils().getUserName();

	/**
	 *  CXF keystore and truststore names and passwords.
	 */
	private String cxfkeystorePswd;
	private String cxftruststorePswd;
	private String cxfkeystoreName;
	private String cxftruststoreName;

	/**
	 * Private ctor of singleton.
	 */
	private SecurityCheckHandler(){
		LOGGER.info("SecurityCheckHandler ctor...");
		init();
	}
	
	/**
	 * Singleton of the {@link SecurityChecker}
	 */
	private static SecurityCheckHandler singleton = null;
	
	/**
	 * Obtain the singleton instance of SecurityCheckHandler
	 * @return The instance
	 */
	public static synchronized SecurityChecker get(){
		// The null check is synchronized, so only one instance is built; init() is guarded by the
		// static flag, so the second call here does no work.
		if(singleton == null){
			singleton = new SecurityCheckHandler();
			singleton.init();
		}
		return singleton;
	}
	
	/**
	 * Initializes the SecurityCheckHandler
	 */
	private synchronized void init(){
		// The flag is static, so after the first instance has initialized, later instances skip
		// loading and keep null store fields.
		if(initialised){
			return;
		}
		LOGGER.info("Initializing SecurityCheckHandler...");
		IUtils utils = WSUtils.getUtils();
		String pathCxf,path;
		if(!FilePathUtils.isOsgi){
			pathCxf = utils.pathBuilder(basePath, "config", "certificates", "cxf") + File.separator;
			path=basePath;
		}else{
			// Under OSGi the path is relative and the store names are returned without a prefix.
			pathCxf = utils.pathBuilder("config", "certificates", "cxf") + File.separator;
			 path = "";
		}
		// Each password is read from the properties file of its own store.
		cxfkeystorePswd = getSecurityProp("", pathCxf + "Server_Decrypt.properties",
				"org.apache.ws.security.crypto.merlin.keystore.password" );
		cxftruststorePswd = getSecurityProp("", pathCxf + "Server_SignVerf.properties",
				"org.apache.ws.security.crypto.merlin.keystore.password" );
		// Store names get the base path prepended; passwords are read with an empty base so they
		// come back unchanged.
		cxfkeystoreName = getSecurityProp(path, pathCxf + "Server_Decrypt.properties", "org.apache.ws.security.crypto.merlin.file" );
		cxftruststoreName = getSecurityProp(path, pathCxf + "Server_SignVerf.properties", "org.apache.ws.security.crypto.merlin.file" );
		
		initialised = true;
		LOGGER.info("SecurityCheckHandler has been correctly initialized ...");
	}

	/**
	 * Loads a property from a file
	 * @param base Path prepended to the value when not blank
	 * @param fileName
	 * @param propName
	 * @return The property value
	 */
	private String getSecurityProp(String base, String fileName, String propName) {
		String propValue = WSUtils.getResourceHandler().loadPropertyValue(fileName, propName, null);

		// A missing file or a missing key both yield null and abort initialization with an
		// exception, leaving the flag false.
		if(propValue == null) {
			throw new REPlatOneSecurityException(
					"Cannot find a valid Aliases/Passwords property file: "+fileName);
		}
		
		// A blank or whitespace-only base returns the raw value; a null base throws
		// NullPointerException here.
		if(!base.trim().isEmpty()){
			return WSUtils.getUtils().pathBuilder(base, propValue);
		}
		else return propValue;
	} 

	/**
	 * Stop this SecurityCheckHandler.
	 */
	public void shutdown(){
		// Only clears the flag; the singleton and the loaded store values stay, and a new init()
		// runs only when another instance is constructed.
		initialised = false;
		LOGGER.info("Ending SecurityCheckHandler...");
	}


	@Override
	public boolean isSuperAdmin(String username) {
		// A null username gives false.
		return rootUserName.equalsIgnoreCase(username);
	}
	
	/**
	 * Retrieves the User grants
	 * @param username
	 * @return The user permissions
	 */
	@Override
	public Pair<UserPermissions> GetCredentialsFromUserName(UNameAppGardPair username){
		return WSUtils.getDataLayer().GetCredentialsFromUserName(username);
	}
	
	/**
	 * This method checks whether a username can access a resource according to the grants.
	 * @param username
	 * @param type
	 * @param value The resource (network, interest)
	 * @return True if the credentials are valid. False otherwise.
	 */
	@Override
	public boolean CheckCredentials(UNameAppGardPair username, authType type, int value){
		return WSUtils.getDataLayer().CheckCredentials(username, type, value);
	}
	
	
	/**
	 * Checks whether a username can access a node, without a protocol type.
	 */
	public boolean CheckCredentials(UNameAppGardPair username, NodeIdentifier nodeID){
		return CheckCredentials(username, nodeID, null);
	}
	
	@Override
	public boolean CheckCredentials(UNameAppGardPair username, NodeIdentifier nodeID, IprotocolType protocolType){
		return WSUtils.getDataLayer().CheckCredentials(username, nodeID, protocolType);
	}
	
	@Override
	public NodeIdentifier GetCoordOfNet(UNameAppGardPair username, int network){

		return WSUtils.getDataLayer().GetCoordOfNet(username, network);
	}
	
	/**
	 * Returns the Super Admin
	 * @return The Super Admin name
	 */
	public String getSuperadminName() {
		return rootUserName;
	}
	
	/***
	 * Returns the CXF Truststore location as the first line of the array
	 * and its password as the second line
	 */
	@Override
	public String[] GetCXFTruststore(){
		// Throws NullPointerException if initialization never set these fields.
		String[] retVal= {new String(cxftruststoreName), new String(cxftruststorePswd)};
		
		return retVal;
	}
	

	/***
	 * Returns the CXF Keystore location as the first line of the array
	 * and its password as the second line
	 */
	@Override
	public String[] GetCXFKeystore(){
		String[] retVal= {new String(cxfkeystoreName), new String(cxfkeystorePswd)};
		
		return retVal;
	}
}
