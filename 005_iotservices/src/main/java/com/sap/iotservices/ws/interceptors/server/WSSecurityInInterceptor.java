/*
 * Inbound server-side WS-Security processing, built on the CXF WSS4J in-interceptor. The static
 * getWSS4Jprops builds the property map handed to the constructor: non-LAN endpoints require
 * UsernameToken, Signature and Encrypt (plus Timestamp with configured TTLs), while LAN endpoints
 * require only UsernameToken. handleMessage tries to read the sender's user name before WSS4J
 * processing. If that fails, it reads it again after processing and runs the API SLA check for the
 * resulting app garden id. The three crypto loaders reload the cached Crypto instance when the
 * data layer flags a new platform user for that step, clear the flag, then delegate to the
 * superclass.
 */
package com.sap.iotservices.ws.interceptors.server;

import com.sap.iotservices.exceptions.SLAValidationException;
import com.sap.iotservices.sla.interfaces.IApiSlaMonitor;
import com.sap.iotservices.ws.IDSDataLayer;
import com.sap.iotservices.ws.info.ProxyObjIdentifier;
import com.sap.iotservices.ws.info.ProxyObjType;
import com.sap.iotservices.ws.interceptors.WSSecurityInterceptor;
import com.sap.iotservices.ws.pub.SecurityChecker;
import com.sap.iotservices.wsutils.impl.WSUtils;

import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.cxf.binding.soap.SoapMessage;
import org.apache.cxf.headers.Header;
import org.apache.cxf.interceptor.Fault;
import org.apache.cxf.ws.security.wss4j.WSS4JInInterceptor;
import org.apache.ws.security.WSSecurityException;
import org.apache.ws.security.components.crypto.Crypto;
import org.apache.ws.security.handler.RequestData;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class WSSecurityInInterceptor extends WSS4JInInterceptor {
	
	private static final Logger LOGGER = LoggerFactory
			.getLogger(WSSecurityInInterceptor.class);
	
	/**
	 * The action string is chosen from the two flags: (false, true) gives "UsernameToken Timestamp
	 * Signature Encrypt", (false, false) drops Timestamp, and any LAN endpoint gets only
	 * "UsernameToken" whatever checkTimestamp is.
	 */
	public static Map<String,Object> getWSS4Jprops( boolean isLANendpoint, boolean checkTimestamp ){
		Map<String,Object> inProps = new HashMap<String, Object>();
		String decryptionPropFile = "Server_Decrypt.properties";
		String signaturePropFile = "Server_SignVerf.properties";

		if(!isLANendpoint){
			if(checkTimestamp){
				inProps.put("action", "UsernameToken Timestamp Signature Encrypt");
				// Milliseconds for Timestamp processing will be ignored
				inProps.put("precisionInMilliseconds", "false");
				// Timestamp TTL validations
				inProps.put("timeToLive", String.valueOf(WSUtils.getConfig().getAPITTL()));
				inProps.put("futureTimeToLive", String.valueOf(WSUtils.getConfig().getAPIfutureTTL()));
			}
			else{
				inProps.put("action", "UsernameToken Signature Encrypt");
			}
		}
		else{
			// No signature, no encryption
			inProps.put("action", "UsernameToken");
		}

		// Password is provided by the callback handler
		inProps.put("passwordType", "PasswordText");
		// The callback is named by a fully qualified class name string, so renaming or moving that
		// class breaks password checks without a compile error.
		inProps.put("passwordCallbackClass", "com.sap.iotservices.ws.handlers.UTPasswordCallback");

		// Decryption and signature verification settings
		if(!isLANendpoint){
			// These keys are only set for non-LAN endpoints; the crypto loaders below read
			// "decryptionPropFile" and "signaturePropFile" back from the message context by the
			// same names.
			inProps.put("decryptionPropFile", decryptionPropFile);
			inProps.put("encryptionKeyIdentifier", "IssuerSerial");
			inProps.put("signaturePropFile", signaturePropFile);
			inProps.put("signatureKeyIdentifier", "DirectReference");
		}
		return inProps;
	}
	
	public WSSecurityInInterceptor(Map<String, Object> props) {
		super(props);
		LOGGER.info("Server-side WS-Security is ON - based on CXF IN interceptor with ENCRYPTION, SIGNATURE and AUTHORIZATION");
	}

	@Override
	public void handleMessage(SoapMessage msg) throws Fault {
		
		// Read before WSS4J processing; the result is null when no readable Username is found in
		// the Security header.
		SecurityChecker.UNameAppGardPair uNameAppGardPair = getUNameAppGardPair(msg);
		
		// Message decryption
		long startTime = System.nanoTime();
		// WSS4J processing happens here; if it throws a Fault, the SLA handling below never runs.
		super.handleMessage(msg);
		long decryptionTime = System.nanoTime() - startTime;
		
		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug("SERVER WSSecurityInInterceptor handleMessage in "+decryptionTime+" ns");
		}
		
		// A null before processing but a result afterwards is the case the comment below
		// describes; a non-null result means SLA handling was done earlier and is skipped.
		if( uNameAppGardPair == null ){
			
			// ATTENTION:
			// The encrypted messages will reach this point and they are not yet processed by the SLA management.
			// We need here to perform SLA and log monitoring for these type of messages (management already done
			// for the clear text messages in the WSKPIMsgSizeInInterceptor)
			if (LOGGER.isDebugEnabled()) {
				LOGGER.debug("CXF message was encrypted: execute here (after the decryption) the API SLA management");
			}
			
			uNameAppGardPair = getUNameAppGardPair(msg);
			if (uNameAppGardPair != null) {
				IApiSlaMonitor apiSlaMonitor = WSUtils.getApiSlaMonitor();
		        if (apiSlaMonitor != null) {
					int appGardenId = uNameAppGardPair.getAppGardID();
					try {
						// The app garden id from the user name identifies the entity whose API SLA
						// is checked; an SLAValidationException is rethrown unchanged and
						// propagates out of handleMessage.
						apiSlaMonitor.validateEntityForApiSla (new ProxyObjIdentifier(ProxyObjType.appGarden, appGardenId) );
		            } catch (SLAValidationException slaExc) {
		            	throw slaExc;
		            }
		        } else {
		            // With no monitor, the message continues without any SLA check.
		            LOGGER.warn("Not able to monitor API SLA resource consumption due to NULL IApiSlaMonitor reference");
		        }
			} else {
	            // Only logged: the message still continues without an SLA check.
	            LOGGER.error("Unable to retrieve the UNameAppGardPair from the message");
			}
			
		} else {
			if (LOGGER.isDebugEnabled()) {
				LOGGER.debug("CXF message was NOT encrypted: SLA management already performed in the WSKPIMsgSizeInInterceptor");
			}
		}
		
	}
	
    @SuppressWarnings("unchecked")
	private SecurityChecker.UNameAppGardPair getUNameAppGardPair( SoapMessage msg ) {
    	SecurityChecker.UNameAppGardPair uNameAppGardPair = null;
    	if( msg != null ){
			
			// Go to the request header to find the user name in the SOAP Security header
	    	List<Header> headers = msg.getHeaders();
	    	if( headers != null ){
	    		for (Header header:headers){
	    			if (header.getName() != null 
	    					&& header.getName().getLocalPart() != null
	    					&& header.getName().getLocalPart().equals("Security")){
	    				// ws-security header
	    				final String ELEMENT_NAME = header.getName().getLocalPart();
	    				// Headers not held as a DOM Element are skipped, so nothing can be read
	    				// from them here.
	    				if( header.getObject() instanceof Element ){
		    				Element el = (Element)header.getObject();
		    				if( el.hasChildNodes() ){
		    					for( int i=0; i < el.getChildNodes().getLength(); i++ ){
		    						Node nF = el.getChildNodes().item(i);
		    						if( nF != null ){
		    							final String LOCAL_NAME = nF.getLocalName();
		    							if (LOCAL_NAME != null && LOCAL_NAME.equals("UsernameToken")){
		    								// the UserNameToken header
		    								if( nF.hasChildNodes() ){
		    									for( int j=0; j < nF.getChildNodes().getLength(); j++ ){
		    										Node nFF = nF.getChildNodes().item(j);
		    			    						if( nFF != null ){
		    			    							final String LOCAL_NAME_LOC = nFF.getLocalName();
		    			    							if (LOCAL_NAME_LOC != null && LOCAL_NAME_LOC.equals("Username")){
		    			    								if( nFF.hasChildNodes() ){
		    			    									// Check the message sender using the user name coded in the UserNameToken SOAP header
		    			    									final String USER_NAME_VALUE = nFF.getChildNodes().item(0).getNodeValue();
		    			    									if (USER_NAME_VALUE != null){
		    			    										try{
		    			    											uNameAppGardPair = SecurityChecker.UNameAppGardPair.get(USER_NAME_VALUE);
		    			    										}
		    			    										catch( GeneralSecurityException gse ){
		    			    											// Ignored here: the caller reports a NULL uNameAppGardPair
		    			    										}
	    			    											if( uNameAppGardPair != null ){
		    			    											return uNameAppGardPair;
		    			    										}
		    			    									}
		    			    								}
		    			    							}
		    			    						}
		    									}
		    								}
		    							}
		    						}
		    					}
		    				}
	    				}
	    			}
	    		}
	    	}
    	}
    	return uNameAppGardPair;
    }
    
    /**
     * The decryptInLoaded flag acts as a one-shot trigger: when set, the crypto for this step is
     * rebuilt into the shared cryptos cache, the flag is cleared, and the superclass then loads
     * from that cache.
     */
    @Override
	protected Crypto loadDecryptionCrypto(RequestData reqData) throws WSSecurityException {
		
		if(WSUtils.getDataLayer() != null && 
				WSUtils.getDataLayer().IsNewPlatUserAvailable(IDSDataLayer.NewPlatUserKeyLoadProcess.decryptInLoaded)){
			String propFilename = getString("decryptionPropFile", reqData.getMsgContext());
			String propFileRefId = getString("decryptionPropRefId", reqData.getMsgContext());

			Object o = null;
			// The referenced object is only looked up when a reference id is configured; otherwise
			// null is passed and the property file name is used.
			if (propFileRefId != null) {
				o = getProperty(reqData.getMsgContext(), propFileRefId);
			}
			
			WSSecurityInterceptor.reloadCryptoInstance(propFilename, propFileRefId, o, getClassLoader(reqData.getMsgContext()), cryptos, reqData);
			// The reset comes after the reload, so if the reload throws, the flag stays set and
			// the next call tries again.
			WSUtils.getDataLayer().ResetNewPlatUserAvailable(IDSDataLayer.NewPlatUserKeyLoadProcess.decryptInLoaded);
		}
		return super.loadDecryptionCrypto(reqData);
	}

	/**
	 * Same one-shot reload as the decryption loader, keyed on encryptInLoaded and the encryption
	 * property names.
	 */
	@Override
	protected Crypto loadEncryptionCrypto(RequestData reqData) throws WSSecurityException {
		if(WSUtils.getDataLayer() != null && 
				WSUtils.getDataLayer().IsNewPlatUserAvailable(IDSDataLayer.NewPlatUserKeyLoadProcess.encryptInLoaded)){
			String propFilename = getString("encryptionPropFile", reqData.getMsgContext());
			String propFileRefId = getString("encryptionPropRefId", reqData.getMsgContext());

			Object o = null;
			if (propFileRefId != null) {
				o = getProperty(reqData.getMsgContext(), propFileRefId);
			}
			WSSecurityInterceptor.reloadCryptoInstance(propFilename, propFileRefId, o, getClassLoader(reqData.getMsgContext()), cryptos, reqData);
			WSUtils.getDataLayer().ResetNewPlatUserAvailable(IDSDataLayer.NewPlatUserKeyLoadProcess.encryptInLoaded);
		}
		return super.loadEncryptionCrypto(reqData);
	}

	/**
	 * Same one-shot reload, keyed on signInLoaded and the signature property names; this override
	 * is public, unlike the other two.
	 */
	@Override
	public Crypto loadSignatureCrypto(RequestData reqData)
			throws WSSecurityException {
		if(WSUtils.getDataLayer() != null && 
				WSUtils.getDataLayer().IsNewPlatUserAvailable(IDSDataLayer.NewPlatUserKeyLoadProcess.signInLoaded)){
			String propFilename = getString("signaturePropFile", reqData.getMsgContext());
			String propFileRefId = getString("signaturePropRefId", reqData.getMsgContext());

			Object o = null;
			if (propFileRefId != null) {
				o = getProperty(reqData.getMsgContext(), propFileRefId);
			}
			
			WSSecurityInterceptor.reloadCryptoInstance(propFilename, propFileRefId, o, getClassLoader(reqData.getMsgContext()), cryptos, reqData);
			WSUtils.getDataLayer().ResetNewPlatUserAvailable(IDSDataLayer.NewPlatUserKeyLoadProcess.signInLoaded);
		}
		return super.loadSignatureCrypto(reqData);
	}
	
}
