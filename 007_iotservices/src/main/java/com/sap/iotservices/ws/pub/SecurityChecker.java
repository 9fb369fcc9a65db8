/*
 * Declares the credential checks and keystore lookups used by the web service layer, and nests
 * UNameAppGardPair, the value those checks take. A pair is built either by parsing a complete user
 * name of the form username#appGardenId[#geneticCode] through validate and then get, or from
 * properties of a CXF message. For the message case, fromCurrentCxfMessage fetches the message and
 * fromCxfMessage reads each property through parseMessageField. toString and getLegacyUsername
 * write the same '#'-joined form back out, and equality ignores user id, the instance-owner flag
 * and user name case.
 */
package com.sap.iotservices.ws.pub;

import com.sap.iotservices.network.addressing.NodeIdentifier;
import com.sap.iotservices.networkinfo.IprotocolType;
import com.sap.iotservices.utils.FilePathUtils;
import com.sap.iotservices.utils.Pair;
import com.sap.iotservices.utils.VMArgName;
import com.sap.iotservices.ws.info.UserPermissions;
import com.sap.iotservices.wsconst.annotations.authType;

import java.security.GeneralSecurityException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.cxf.message.Message;
import org.apache.cxf.phase.PhaseInterceptorChain;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public interface SecurityChecker {
	public boolean isSuperAdmin(String username);
	public String getSuperadminName();
	public Pair<UserPermissions> GetCredentialsFromUserName(UNameAppGardPair unameAppGard);
	public boolean CheckCredentials(UNameAppGardPair unameAppGard, authType authenticationType, int capabilities);
	public boolean CheckCredentials(UNameAppGardPair unameAppGard, NodeIdentifier deviceID);
	public boolean CheckCredentials(UNameAppGardPair unameAppGard, NodeIdentifier deviceID, IprotocolType capabilities);
	public NodeIdentifier GetCoordOfNet(UNameAppGardPair unameAppGard, int NetID);
	public String[] GetCXFTruststore();
	public String[] GetCXFKeystore();

	/**
	 * Username plus Application Garden Pair
	 */
	public class UNameAppGardPair {
	    private static final Logger LOGGER = LoggerFactory
				.getLogger(UNameAppGardPair.class);
		/**
		 * validate only needs find() to match somewhere in the input, so this pattern is a loose
		 * screen; get does the actual splitting.
		 */
		private static final Pattern pattern = Pattern.compile("([a-zA-Z0-9_\\-\\.@]+)[#(\\d+)]+");
		
		public static final String USERNAME_APP_GARDEN_SEPARATOR = "#";
		/**
		 * These defaults hold only where a constructor leaves a field unset; userId stays null and
		 * isInstanceOwner false unless the five-argument or cloning constructor is used.
		 */
		private int appGardID = 0;
		private String username = "";
		private Integer userId = null;
		private long geneticCode;
		private boolean isInstanceOwner = false;

		public UNameAppGardPair(String username, int appGardenID) {
			this.username = username;
			this.appGardID = appGardenID;
			// With no genetic code given, it is read from the JVM system property named by
			// VMArgName.com_sap_iotservices_genetic_code.
			this.geneticCode = FilePathUtils.parseIntSysProperty(VMArgName.com_sap_iotservices_genetic_code);
		}	
		
		public UNameAppGardPair(String username, int appGardenID, long geneticCode) {
			this.username = username;
			this.appGardID = appGardenID;
			this.geneticCode = geneticCode;
		}	
		
		public UNameAppGardPair(String username, int appGardenID, long geneticCode, Integer userId, boolean isInstanceOwner) {
			this.username = username;
			this.appGardID = appGardenID;
			this.geneticCode = geneticCode;
			this.userId = userId;
			this.isInstanceOwner = isInstanceOwner;
		}	
		
		/**
		 * Cloning constructor
		 */
		public UNameAppGardPair(UNameAppGardPair arg){
			this.username = arg.username;
			this.appGardID = arg.appGardID;
			this.geneticCode = arg.geneticCode;
			this.userId = arg.userId;
			this.isInstanceOwner = arg.isInstanceOwner;
		}

		public int getAppGardID() {
			return appGardID;
		}

		public Integer getUserId() {
			return userId;
		}

		public String getUsername() {
			return username;
		}

		public long getGeneticCode() {
			return geneticCode;
		}

		public boolean isInstanceOwner() {
			return isInstanceOwner;
		}

		
		public static UNameAppGardPair get(String completeUsername) throws GeneralSecurityException{
			validate(completeUsername);
			// Example: "alice#5#42" splits into alice, 5 and 42, giving genetic code 42, while
			// "alice#5" takes the genetic code from the system property.
			String tokens[] = completeUsername.split(USERNAME_APP_GARDEN_SEPARATOR);
			
			// "alice#" passes validate but String.split drops the trailing empty string, leaving
			// one token, so null is returned. A non-numeric id such as "alice#x" makes
			// Integer.parseInt throw NumberFormatException rather than GeneralSecurityException.
			if (tokens  != null && tokens.length >= 2 && 
				tokens[0] != null && !tokens[0].isEmpty() &&
				tokens[1] != null && !tokens[1].isEmpty()) {
				if (tokens.length >= 3 && tokens[2] != null && !tokens[2].isEmpty()) {
					return new UNameAppGardPair(tokens[0], Integer.parseInt(tokens[1]), Long.parseLong(tokens[2]));
				}
				return new UNameAppGardPair(tokens[0], Integer.parseInt(tokens[1]));
			}else{
				return null;
			}
		}

		/**
		 * Parses cxf message and returns User credentials (Username, App Garden ID, Genetic Code, User ID)
		 * @param message - Cxf message
		 * @return User credentials
		 */
		public static UNameAppGardPair fromCxfMessage(Message message) {
			if (null == message) {
				LOGGER.trace("Failed to retrieve user data from message - message was null.");
				return null;
			}
			// Missing keys keep these defaults: tenant id and genetic code -1, user id null,
			// instance owner false, and username null. A non-null message therefore yields an
			// object even when every key is absent.
			String username = null;
			int tenantId = -1;
			long geneticCode = -1;
			Integer userId = null;
			boolean isInstanceOwner = false;
			username = (String) parseMessageField(message, "plat1.username");
			Integer tenantIdObj = (Integer) parseMessageField(message, "plat1.tenantid");
	    	if (tenantIdObj != null) {
				tenantId = tenantIdObj;
			}
	    	Long geneticCodeObj = (Long) parseMessageField(message, "plat1.geneticcode");
	    	if (geneticCodeObj != null) {
				geneticCode = geneticCodeObj;
			}
	    	Integer userIdObj = (Integer) parseMessageField(message, "plat1.userid");
	    	if (userIdObj != null) {
				userId = userIdObj;
			}
	    	Boolean isInstanceOwnerObj = (Boolean) parseMessageField(message, "plat1.isinstanceowner");
	    	if (isInstanceOwnerObj != null) {
				isInstanceOwner = isInstanceOwnerObj;
			}
			return new UNameAppGardPair(username, tenantId, geneticCode, userId, isInstanceOwner);
		}

		/**
		 * Returns null when the key is absent, which the caller treats as "keep the default".
		 */
		private static <T> T parseMessageField(Message message, String key) {
			if (message.containsKey(key)) {
				try {
					return (T) message.get(key);
				} catch (ClassCastException e) {
					throw new IllegalArgumentException(
							"Failed to retrieve " + key + " from cxf message. Error: " + e.getMessage(), e);
				}
			}
			return null;
		}

		/**
		 * Any exception while fetching or parsing the current message is logged at trace level and
		 * turned into a null result, so callers must check for null.
		 */
		public static UNameAppGardPair fromCurrentCxfMessage() {
			UNameAppGardPair pair = null;
			try {
				pair = fromCxfMessage(PhaseInterceptorChain.getCurrentMessage());
			} catch (Exception e) {
				LOGGER.trace("failed to retrieve cxf message: " + e.getMessage());
			}
			return pair;
		}

		@Override
		public String toString(){
			// Example: username alice, app garden 5 and genetic code 42 give "alice#5#42", which
			// get parses back into an equal pair.
			return username + USERNAME_APP_GARDEN_SEPARATOR + appGardID + USERNAME_APP_GARDEN_SEPARATOR + geneticCode;
		}
		
		public String getLegacyUsername(){
			return username + USERNAME_APP_GARDEN_SEPARATOR + appGardID + USERNAME_APP_GARDEN_SEPARATOR + geneticCode;
		}
		
		public static void validate(String completeUsername) throws GeneralSecurityException{
			if (completeUsername == null || completeUsername.isEmpty()){
				throw new GeneralSecurityException("username here is expected as <username>#" +
												   "<app garden id> but is " + 
												   (completeUsername == null ? "null" : "empty"));
			}

			Matcher match = pattern.matcher(completeUsername);
			if(!match.find()) {
				throw new GeneralSecurityException("username here is expected as <username>#" +
														"<app garden id> but is " + 
														completeUsername);
			}
		}

	    /**
	     * Multiplier for hashCode, which mixes the app garden id, both halves of the genetic code
	     * and the lower-cased user name.
	     */
	    final static int prime = 31;
	    
		@Override
		public int hashCode() {
			int result = 1;
			result = prime * result + appGardID;
			result = prime * result + (int)(geneticCode ^ (geneticCode >>> 32));
			// Lower-casing keeps hashCode consistent with the equalsIgnoreCase check in equals, so
			// "Alice#5#42" and "alice#5#42" hash alike and compare equal.
			result = prime * result + ((username == null) ? 0 : username.toLowerCase().hashCode());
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
			UNameAppGardPair other = (UNameAppGardPair) obj;
			// userId and isInstanceOwner are not compared, so pairs that differ only in those
			// fields are equal.
			if (appGardID != other.appGardID)
				return false;
			if (geneticCode != other.geneticCode)
				return false;
			if (username == null) {
				if (other.username != null)
					return false;
			} else if (!username.equalsIgnoreCase(other.username))
				return false;
			return true;
		}

	}
}
