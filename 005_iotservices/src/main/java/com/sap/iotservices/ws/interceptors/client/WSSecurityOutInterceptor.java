package com.sap.iotservices.ws.interceptors.client;

import com.sap.iotservices.ws.pub.SecurityChecker;
import com.sap.iotservices.wsutils.impl.WSUtils;

import java.util.HashMap;
import java.util.Map;

import org.apache.cxf.ws.security.wss4j.WSS4JOutInterceptor;

/**
 * Client OUT interceptor; the WSS4J settings depend on the LAN flag and the timestamp flag.
 */
public class WSSecurityOutInterceptor extends WSS4JOutInterceptor {
  private String encryptionUser = null;

  /** WS-Security utility namespace */
	protected static final String WSU_NS = "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd";
	/** SOAP 1.2 namespace */
	protected static final String SOAP12_NS = "http://www.w3.org/2003/05/soap-envelope";
	/** SOAP 1.1 namespace */
	protected static final String SOAP11_NS = "http://schemas.xmlsoap.org/soap/envelope";
	/** WS addressing namespace */
	protected static final String WSA_NS = "http://www.w3.org/2005/08/addressing";
	/** Security namespace */
	protected static final String WSSE_NS = "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd";
	
	/**
	 * Security over WS constructor (client side)
	 * 
	 * @param props Security properties
	 */
	public WSSecurityOutInterceptor(Map<String, Object> props) {
		super(props);
	}
	
	/**
   * Constructor
   *
   * @param isLANendpoint
   */
  public WSSecurityOutInterceptor(boolean isLANendpoint) {
    // The encryption user defaults to the server keystore name when the properties are built.
    this(isLANendpoint, WSUtils.getCredentialUtils().getUserName(), WSUtils.getCredentialUtils().getTenantId(), null);
  }
	
	/**
	 * Constructor
	 * 
	 * @param useLANendpoint
	 * @param username
	 * @param appGardenID
	 */
	public WSSecurityOutInterceptor(boolean useLANendpoint, String username, int appGardenID) {
		this(useLANendpoint, username, appGardenID, null);
	}

	/**
	 * Constructor
	 * 
	 * @param useLANendpoint
	 * @param checkTimestamp
	 * @param username
	 * @param appGardenID
	 */
	public WSSecurityOutInterceptor(boolean useLANendpoint, boolean checkTimestamp, String username, int appGardenID) {
		this(useLANendpoint, checkTimestamp, username, appGardenID, null);
	}
	
	/**
   * Constructor 
   * 
   * @param useLANendpoint
   * @param username
   * @param appGardenID
   * @param encryptionUser
   */
  public WSSecurityOutInterceptor(boolean useLANendpoint, String username, int appGardenID, String encryptionUser) {
    // Constructors without a timestamp flag turn the Timestamp check on.
    this(useLANendpoint, true, username, appGardenID, encryptionUser);
  }

  /**
   *  Constructor 
   * 
   * @param useLANendpoint
   * @param checkTimestamp
   * @param username
   * @param appGardenID
   * @param encryptionUser
   */
  public WSSecurityOutInterceptor(boolean useLANendpoint, boolean checkTimestamp, String username, int appGardenID, String encryptionUser) {
    // Must be assigned before getWSS4Jprops runs, because that method reads it and falls back only
    // when it is null.
    this.encryptionUser = encryptionUser;
    super.setProperties(getWSS4Jprops(useLANendpoint, checkTimestamp, username, appGardenID));
  }
	  
	/**
	 * Builds the WSS4J properties of the client-side OUT interceptor.
	 * 
	 * @param useLANendpoint
	 * @param checkTimestamp
	 * @param username
	 * @param appGardenID
	 * @return the WSS4J properties
	 */
	private Map<String, Object> getWSS4Jprops(boolean useLANendpoint, boolean checkTimestamp, String username, int appGardenID) {
		SecurityChecker.UNameAppGardPair pair = new SecurityChecker.UNameAppGardPair(username, appGardenID);
		String userForPswCallback = pair.toString().toLowerCase();

		Map<String, Object> props = new HashMap<String, Object>();
		// LAN endpoints send only the UsernameToken; every other endpoint also signs and encrypts.
		if (!useLANendpoint) {
			if (checkTimestamp) {
				props.put("action", "UsernameToken Timestamp Signature Encrypt");
				props.put("precisionInMilliseconds", "false");
				props.put("timeToLive", String.valueOf(WSUtils.getConfig().getAPITTL())); //Token valid time as in Date Created
				props.put("futureTimeToLive", String.valueOf(WSUtils.getConfig().getAPIfutureTTL())); //Flexibility of Token creation date as seen by the server
			} else {
				props.put("action", "UsernameToken Signature Encrypt"); 				
			}
		} else {
			props.put("action", "UsernameToken");
		}
		props.put("passwordType", "PasswordText");
		props.put("user", userForPswCallback);
		if (!useLANendpoint) {
			props.put("signatureUser", WSUtils.getCredentialUtils().getKeyStoreUserName()); //JKS user owner of the private key
			props.put("passwordCallbackClass","com.sap.iotservices.ws.handlers.UTPasswordCallback");

			// The fallback is stored in the field, so it stays after this call.
			if(encryptionUser == null){
			  encryptionUser = WSUtils.getCredentialUtils().getKeyStoreServerName();
			}
			props.put("encryptionUser", encryptionUser); //JKS alias of the server user
			props.put("encryptionPropFile", "Client_Encrypt.properties");
			props.put("signaturePropFile", "Client_Sign.properties");
			props.put("useSingleCertificate", "false");
			props.put("encryptionKeyIdentifier", "IssuerSerial");
			// Only the content of the SOAP 1.2 Body is encrypted, together with the whole
			// UsernameToken element; a SOAP 1.1 envelope is not matched.
			props.put("encryptionParts", "{Content}{" + SOAP12_NS + "}Body;{Element}{" + WSSE_NS + "}UsernameToken");
			props.put("signatureKeyIdentifier", "DirectReference");
			// The signature covers the Body, the UsernameToken and the WS-Addressing Action,
			// MessageID, To and ReplyTo headers.
			props.put("signatureParts", "{Element}{" + SOAP12_NS	+ "}Body;{Element}{" + WSSE_NS + "}UsernameToken;" + 
										"{Element}{" + WSA_NS + "}Action;"	+ 
										"{Element}{" + WSA_NS + "}MessageID;" + 
										"{Element}{" + WSA_NS + "}To;"	+ 
										"{Element}{" + WSA_NS + "}ReplyTo");
		} else {
			props.put("passwordCallbackClass","com.sap.iotservices.ws.handlers.UTPasswordCallback");
		}

		return props;
	}		

}
