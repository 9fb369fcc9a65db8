/*
 * Supplies passwords to the WS-Security layer for username-token, signature and decryption
 * callbacks. Default credentials from the credential utilities are cached in two static maps keyed
 * by lower-case name; the maps are filled when the class is initialised and again on each
 * construction. For a username token carried in a SOAP message, the password the client sent is
 * read from the Security header and checked against the persistence endpoint, and it is handed
 * back only if it matches. Otherwise the stored password is looked up by name, falling back from
 * the cache to per-application credentials and then to the plain user name.
 */
package com.sap.iotservices.ws.handlers;

import com.sap.iotservices.exceptions.REPlatOneSecurityException;
import com.sap.iotservices.system.ICredentialUtils;
import com.sap.iotservices.utils.FilePathUtils;
import com.sap.iotservices.ws.endpoints.IPersistence;
import com.sap.iotservices.ws.pub.SecurityChecker;
import com.sap.iotservices.wsutils.impl.WSUtils;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.UnsupportedCallbackException;

import org.apache.cxf.binding.soap.SoapMessage;
import org.apache.cxf.headers.Header;
import org.apache.ws.security.WSPasswordCallback;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class UTPasswordCallback implements CallbackHandler 
{
    private static final Logger LOGGER = LoggerFactory.getLogger(UTPasswordCallback.class);
    /**
     * Maps the lower-cased default user name to its password; shared by all instances and
     * rewritten on every load.
     */
    private static Map<String, String> userPasswords = new HashMap<String, String>();
    /**
     * Maps the lower-cased key store user name to its password; it is filled only while empty, so
     * later loads keep the first entry.
     */
    private static Map<String, String> keyStoresPasswords = new HashMap<String, String>();
    		
	static {
	    // An exception thrown here surfaces as a class initialisation failure, so the class cannot
	    // be used at all.
	    load();
	}
	
	public UTPasswordCallback()
	{
	    load();
	}
	
	/**
	 * Any failure while reading credentials is logged and rethrown as REPlatOneSecurityException,
	 * which aborts either class loading or construction.
	 */
	private static void load()
	{
	    try{
            ICredentialUtils utils = WSUtils.getCredentialUtils();                  

            String username = utils.getUserName();
            if(username != null){
                userPasswords.put(username.toLowerCase(), utils.getPsw());
            }
        }
        catch(Exception e){
            LOGGER.error("Aliases/Passwords property file seems corrupted! " + e, e);
            throw new REPlatOneSecurityException("Aliases/Passwords property file seems corrupted!");
        }
	    
	    if(keyStoresPasswords.isEmpty()){
    	    try{
                ICredentialUtils utils = WSUtils.getCredentialUtils();    	        

                String KeyStoreUName_u = utils.getKeyStoreUserName();
                if(KeyStoreUName_u != null){
                    keyStoresPasswords.put(KeyStoreUName_u.toLowerCase(), utils.getKeyStorePsw());
                }
            }
            catch(Exception e){
                LOGGER.error("Aliases/Passwords property file seems corrupted! " + e, e);
                throw new REPlatOneSecurityException("Aliases/Passwords property file seems corrupted!");
	    }
	    }
	}
	
	/**
	 * Returns as soon as one callback is resolved, so later entries in the array are not
	 * processed. Each entry is cast to WSPasswordCallback, so any other callback type fails the
	 * cast. Null entries are skipped.
	 */
	public void handle(Callback[] callbacks) throws IOException, UnsupportedCallbackException 
	{
		for (int i = 0; i < callbacks.length; i++) {
			
			WSPasswordCallback pc = (WSPasswordCallback)callbacks[i];
			if(pc !=null) 
			{
				String uname = pc.getIdentifier();
				if(pc.getUsage() == WSPasswordCallback.USERNAME_TOKEN)
				{
					// A SOAP context means the plain-text password is available in the message. It
					// is verified here instead of being compared against a stored value.
					if (pc.getRequestData() != null && pc.getRequestData().getMsgContext() instanceof SoapMessage) {
					    String password = getPasswordFromMessage(pc);
					    if(password != null)
					    {
					        SecurityChecker.UNameAppGardPair unameappgardenpair;
                            try {
                                unameappgardenpair = SecurityChecker.UNameAppGardPair.get(uname);
                            } catch (GeneralSecurityException e) {
                                throw new RuntimeException(e);
                            }
					        IPersistence persistenceEP = WSUtils.getPersistence();
					        // When persistence is unavailable or the credentials do not match, the
					        // method returns without setting a password and without throwing.
					        // Verification is then left to the security layer with no password
					        // set.
					        if (persistenceEP == null)
		                    {
		                    	LOGGER.error("Not able to load Persistence endPoint and check the password");
		                        return;
		                    }
				            boolean match = (persistenceEP.GetPlatUserByUsernameAndPsw(unameappgardenpair.getUsername(),password) != null);
				            if(!match)
				            {
				                return;
				            }
				            // Echoing back the password the client sent makes the layer's own
				            // comparison succeed. This happens only after the persistence lookup
				            // confirmed the pair.
				            pc.setPassword(password);
				            return;
					    }
					}
					else
					{
						// Without a SOAP context the password comes from the cache or the
						// credential store. A null result falls through, and the loop moves on to
						// the next callback.
						String password = getUserPassword(uname);
						if(password != null)
						{
							// set callback password
							pc.setPassword(password);
							
							return;
						}
					}
				}
				// Signature and decryption callbacks need the key store password rather than a
				// user password.
				if((pc.getUsage() == WSPasswordCallback.SIGNATURE) 
						|| (pc.getUsage() == WSPasswordCallback.DECRYPT))
				{
					String password = getKeyStorePassword(uname);
					if(password != null)
					{
						// set callback password
						pc.setPassword(password);
						
						return;
					}
				}
			}
		}
		// No callback could be resolved
		throw new IOException();
	}
	
	/**
	 * Looks exactly two levels below the Security header, at the children of each of its child
	 * nodes, for an element whose local name is Password. It returns the text of the first one
	 * found, or null if none is found.
	 */
	private String getPasswordFromMessage(WSPasswordCallback pc) {
        String password = null;
        if (pc.getRequestData() != null && pc.getRequestData().getMsgContext() instanceof SoapMessage) {
            SoapMessage soapMessage = (SoapMessage) pc.getRequestData().getMsgContext();
            
            List<Header> headerList = soapMessage.getHeaders();
            if (headerList != null) {
                for (Header header : headerList) {
                    if (header.getName().getLocalPart().equals("Security")) {
                        if(header.getObject() instanceof Node)
                        {
                            Node node = (Node)  header.getObject();
                            NodeList list = node.getChildNodes();
                            if (list != null) {
                                for (int index = 0; index < list.getLength(); index++) {
                                    NodeList childNodes = list.item(index).getChildNodes();
                                    if (childNodes != null) {
                                        for (int childIndex = 0; childIndex < childNodes.getLength(); childIndex++) {
                                            Node innerNode = childNodes.item(childIndex);
                                            if (innerNode.getLocalName() != null && innerNode.getLocalName().equals("Password")) {
                                                password = innerNode.getTextContent();
                                                return password;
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

        return password;
    }
	
	public static String getUserPassword(String uname)
	{
		String pass = null;
		// Lower-casing happens before the try block, so a null name throws instead of returning
		// null.
		String username = uname.toLowerCase();
		try{
			pass = userPasswords.get(username);
			if(pass != null)
			{
				return pass;
			}
			
			String simpleUname = null;
            int appGardenId = -1;
            try {
                SecurityChecker.UNameAppGardPair pair = SecurityChecker.UNameAppGardPair.get(username);
                // A name that cannot be split into a user and an application ID yields null,
                // whether the lookup returns null or throws.
                if(pair == null)
                    return null;
                simpleUname = pair.getUsername();
                appGardenId = pair.getAppGardID();
            } catch (GeneralSecurityException e1) {
                return null;
            }
            
			// load from cache if available
			if (!FilePathUtils.isPlatone)
			{
			    // Only in the non-Platone mode are per-application credentials consulted. Their
			    // password is returned only if the stored user name matches case-insensitively.
			    ICredentialUtils utils = WSUtils.getCredentialUtils(simpleUname, appGardenId);
			    if(utils == null){
			        LOGGER.warn("Cannot find user " + simpleUname + "," + appGardenId + " in credential cache");
			        return null;
			    }
			    if (utils.getUserName().equalsIgnoreCase(simpleUname)){			    
    			    return utils.getPsw(); 
			    }
			}
			// Retries with the bare user name, which may hit the cached default entry on the next
			// call. Any exception along the way is logged and turned into null.
			return getUserPassword(simpleUname);
		}
		catch(Exception e){
            LOGGER.warn("Error looking for user credentials. " + e, e);
            return null;
        }
	}
	
	public static String getKeyStorePassword(String uname)
	{
		String keyStorePass = null;
		// As in getUserPassword, a null name throws here rather than returning null.
		String username = uname.toLowerCase();
		try{
			keyStorePass = keyStoresPasswords.get(username);
			if(keyStorePass != null)
			{
				return keyStorePass;
			}
			
			String simpleUname = null;
            int appGardenId = -1;
            try {
                SecurityChecker.UNameAppGardPair pair = SecurityChecker.UNameAppGardPair.get(username);
                if(pair == null){
                    return null;
                }
                simpleUname = pair.getUsername();
                appGardenId = pair.getAppGardID();
            } catch (GeneralSecurityException e1) {
                return null;
            }
            
			// load from cache if available
			if (!FilePathUtils.isPlatone)
			{
			    ICredentialUtils utils = WSUtils.getCredentialUtils(simpleUname, appGardenId);
                if(utils == null){
                    LOGGER.warn("Cannot find user " + simpleUname + "," + appGardenId + " in credential cache");
                    return null;
                }
			    // Unlike the user password path, a matching entry with a null key store password
			    // does not end the search; it falls through to the retry below.
			    if (utils.getUserName().equalsIgnoreCase(simpleUname)){			            
			        keyStorePass = utils.getKeyStorePsw();
			        if(keyStorePass != null){
                        return keyStorePass;
                    }
			    }
			}
			// Retries with the bare user name against the key store cache.
			return getKeyStorePassword(simpleUname);
		}
		catch(Exception e)
		{
			LOGGER.warn("Error looking for KeyStore password. " + e, e);
			return null;
		}
	}
}
