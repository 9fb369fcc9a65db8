/*
 * Outbound server-side WS-Security, built on the CXF WSS4J out-interceptor. The static
 * getWSS4Jprops builds the constructor's property map. For non-LAN endpoints it signs the body and
 * addressing headers (plus a timestamp when requested) and encrypts the body content. The signing
 * identity is the keystore server name, or the credential user name for a mirrored service. LAN
 * endpoints get an empty action, so nothing is applied. The crypto loaders mirror the inbound
 * interceptor but use the *Out flags.
 */
package com.sap.iotservices.ws.interceptors.server;

import com.sap.iotservices.utils.FilePathUtils;
import com.sap.iotservices.ws.IDSDataLayer;
import com.sap.iotservices.ws.interceptors.WSSecurityInterceptor;
import com.sap.iotservices.wsutils.impl.WSUtils;

import java.util.HashMap;
import java.util.Map;

import org.apache.cxf.ws.security.wss4j.WSS4JOutInterceptor;
import org.apache.ws.security.WSSecurityException;
import org.apache.ws.security.components.crypto.Crypto;
import org.apache.ws.security.handler.RequestData;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WSSecurityOutInterceptor extends WSS4JOutInterceptor {
	
	private static final Logger LOGGER = LoggerFactory
			.getLogger(WSSecurityOutInterceptor.class);
	
	/**
	 * These namespace URIs build the "{mode}{namespace}localName" part specifiers used for
	 * encryptionParts and signatureParts below.
	 */
	protected static final String WSU_NS = "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd" ;
	protected static final String SOAP_NS = "http://www.w3.org/2003/05/soap-envelope" ;
	protected static final String WSA_NS = "http://www.w3.org/2005/08/addressing" ;
	/**
	 * Sent as the "user" property for every non-LAN response; signing and encryption use their own
	 * user properties set separately.
	 */
	private static final String user = "guest";
	
	
	public static Map<String,Object> getWSS4Jprops( boolean isLanEndpoint, boolean checkTimestamp ){
		Map<String,Object> outProps = new HashMap<String, Object>();
		// Default signing identity, replaced below when the service is mirrored.
		String signatureUser = WSUtils.getCredentialUtils().getKeyStoreServerName();;
		String encryptionPropFile = "Client_Encrypt.properties";
		String signaturePropFile = "Client_Sign.properties";

		if(FilePathUtils.isMirroredService) {
			signatureUser = WSUtils.getCredentialUtils().getUserName();
		}
		
		if(!isLanEndpoint){
			
			if(checkTimestamp){
				// Add timestamp, signature and encryption to the message
				outProps.put("action", "Timestamp Signature Encrypt");
			
				// Milliseconds for Timestamp processing will be ignored
				outProps.put("precisionInMilliseconds", "false");
			
				// Timestamp TTL validations
				outProps.put("timeToLive", String.valueOf(WSUtils.getConfig().getAPITTL()));
				outProps.put("futureTimeToLive", String.valueOf(WSUtils.getConfig().getAPIfutureTTL()));
			}
			else{
				// Add signature and encryption to the message
				outProps.put("action", "Signature Encrypt");
			}
			// Generate the password text (the password will be provided in the callback handler)
			outProps.put("passwordType", "PasswordText");

			// User and signature user
			outProps.put("user", user);
			// The password callback resolves the signing user's password, so signatureUser must be
			// a name that callback knows.
			outProps.put("signatureUser", signatureUser);
			outProps.put("passwordCallbackClass", "com.sap.iotservices.ws.handlers.UTPasswordCallback");
			
			// Encrypt with the certificate that signed the request
			outProps.put("encryptionUser", "useReqSigCert");
			outProps.put("encryptionPropFile", encryptionPropFile);
			outProps.put("encryptionKeyIdentifier", "IssuerSerial");
			
			// Encrypt only the content of the BODY
			outProps.put("encryptionParts", "{Content}{" + SOAP_NS + "}" + "Body" );
			
			// The signature properties file
			outProps.put("signaturePropFile", signaturePropFile);
			outProps.put("signatureKeyIdentifier", "DirectReference");
			
			// Sign timestamp + body + addressing headers (Action, MessageID, To, RelatesTo)
			String signatureParts = null;
			if(checkTimestamp){
				// Parts are joined with ";" and the Timestamp element leads the list only when
				// checkTimestamp is true. Otherwise the list starts at Body, matching whether a
				// Timestamp action was added above.
				signatureParts = "{Element}{"+ WSU_NS + "}" + "Timestamp;"+ "{Element}{" + SOAP_NS + "}" + "Body;"
								+ "{Element}{"+ WSA_NS + "}" + "Action;"
								+ "{Element}{"+ WSA_NS + "}" + "MessageID;"
								+ "{Element}{"+ WSA_NS + "}" + "To;"
								+ "{Element}{"+ WSA_NS + "}" + "RelatesTo";
			}
			else{
				signatureParts = "{Element}{" + SOAP_NS + "}" + "Body;"
						+ "{Element}{"+ WSA_NS + "}" + "Action;"
						+ "{Element}{"+ WSA_NS + "}" + "MessageID;"
						+ "{Element}{"+ WSA_NS + "}" + "To;"
						+ "{Element}{"+ WSA_NS + "}" + "RelatesTo";
			}
			outProps.put("signatureParts", signatureParts);
		}
		else{
			// No signature, no encryption
			outProps.put("action", "");
		}
		
		return outProps;
	}

	/**
	 * The props map is usually the one returned by getWSS4Jprops.
	 */
	public WSSecurityOutInterceptor(Map<String, Object> outProps) {
		super(outProps);
		LOGGER.info("Server-side WS-Security is ON - based on CXF OUT interceptor with ENCRYPTION, SIGNATURE and AUTHORIZATION");
	}

	/**
	 * One-shot reload keyed on decryptOutLoaded: the shared cryptos cache is rebuilt, the flag is
	 * cleared, then the superclass loads the crypto.
	 */
	@Override
	protected Crypto loadDecryptionCrypto(RequestData reqData) throws WSSecurityException {
		if(WSUtils.getDataLayer() != null && 
				WSUtils.getDataLayer().IsNewPlatUserAvailable(IDSDataLayer.NewPlatUserKeyLoadProcess.decryptOutLoaded)){
			String propFilename = getString("decryptionPropFile", reqData.getMsgContext());
			String propFileRefId = getString("decryptionPropRefId", reqData.getMsgContext());

			Object o = null;
			if (propFileRefId != null) {
				o = getProperty(reqData.getMsgContext(), propFileRefId);
			}
			WSSecurityInterceptor.reloadCryptoInstance(propFilename, propFileRefId, o, getClassLoader(reqData.getMsgContext()), cryptos, reqData);
			WSUtils.getDataLayer().ResetNewPlatUserAvailable(IDSDataLayer.NewPlatUserKeyLoadProcess.decryptOutLoaded);
		}
		return super.loadDecryptionCrypto(reqData);
	}

	@Override
	protected Crypto loadEncryptionCrypto(RequestData reqData) throws WSSecurityException {
		// A null reqData is only logged; the reload is skipped but the superclass is still called
		// with that null.
		if(reqData == null) {
			LOGGER.error("Error while reloading cxf keystore: request data is null");
		} else {
			if(WSUtils.getDataLayer() != null && 
					WSUtils.getDataLayer().IsNewPlatUserAvailable(IDSDataLayer.NewPlatUserKeyLoadProcess.encryptOutLoaded)){
				String propFilename = getString("encryptionPropFile", reqData.getMsgContext());
				String propFileRefId = getString("encryptionPropRefId", reqData.getMsgContext());
	
				Object o = null;
				if (propFileRefId != null) {
					o = getProperty(reqData.getMsgContext(), propFileRefId);
				}
				WSSecurityInterceptor.reloadCryptoInstance(propFilename, propFileRefId, o, getClassLoader(reqData.getMsgContext()), cryptos, reqData);
				WSUtils.getDataLayer().ResetNewPlatUserAvailable(IDSDataLayer.NewPlatUserKeyLoadProcess.encryptOutLoaded);
			}
		}
		return super.loadEncryptionCrypto(reqData);
	}

	@Override
	public Crypto loadSignatureCrypto(RequestData reqData)
			throws WSSecurityException {
		// Same null handling as the encryption loader. Otherwise the signOutLoaded flag triggers
		// one reload of the signature crypto before the flag is cleared.
		if(reqData == null) {
			LOGGER.error("Error while reloading cxf truststore: request data is null");
		} else if(WSUtils.getDataLayer() != null && 
				WSUtils.getDataLayer().IsNewPlatUserAvailable(IDSDataLayer.NewPlatUserKeyLoadProcess.signOutLoaded)){
			String propFilename = getString("signaturePropFile", reqData.getMsgContext());
			String propFileRefId = getString("signaturePropRefId", reqData.getMsgContext());
	
			Object o = null;
			if (propFileRefId != null) {
				o = getProperty(reqData.getMsgContext(), propFileRefId);
			}
			WSSecurityInterceptor.reloadCryptoInstance(propFilename, propFileRefId, o, getClassLoader(reqData.getMsgContext()), cryptos, reqData);
			WSUtils.getDataLayer().ResetNewPlatUserAvailable(IDSDataLayer.NewPlatUserKeyLoadProcess.signOutLoaded);
		}
		return super.loadSignatureCrypto(reqData);
	}
}
