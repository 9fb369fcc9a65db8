/*
 * Parses an SNMP configuration XML file into a generated ConfigurationDocument, validates it, and
 * caches one reader per file name in a static map. A second map links device alternate IDs to file
 * names, so getByAlternateId can reach the cached reader. Static helpers build and parse file
 * names of the form snmpConfig-a_b_c_d-161.xml. Instance accessors turn the version and security
 * protocol strings into SNMP4J constants and OIDs, and save writes the parsed document back to
 * disk.
 */
package com.sap.iotservices.gateway.vendor.hal.sap;

import com.sap.iotservices.exceptions.REBadArgumentsException;
import com.sap.iotservices.keepaliveservice.KeepAliveFactory;
import com.sap.iotservices.xsd.snmpconfig.ConfigurationDocument;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.security.AuthMD5;
import org.snmp4j.security.AuthSHA;
import org.snmp4j.security.Priv3DES;
import org.snmp4j.security.PrivAES128;
import org.snmp4j.security.PrivAES192;
import org.snmp4j.security.PrivAES256;
import org.snmp4j.security.PrivDES;
import org.snmp4j.smi.OID;

public class ConfigReader {
  private File xmlSource = null;
  private ConfigurationDocument configDoc = null;
  private ConfigurationDocument.Configuration configuration = null;
  private static final Logger LOGGER = LoggerFactory.getLogger(ConfigReader.class);
  
  public static final String DEVICE_CFG_PATH = "snmpDevices";
  public static final String PREFIX_FILENAME = "snmpConfig";
  public static final String FILENAME_SEP = "-";
  public static final String FILENAME_EXT = ".xml";
  
  private static HashMap<String,ConfigReader> readers = new HashMap<>();
  private static HashMap<String, String> fileNames = new HashMap<>();
  /**
   * Throws InstantiationException when the file is missing, cannot be parsed, or fails schema
   * validation.
   */
  protected ConfigReader(String cnfgFile) throws InstantiationException {
    
    xmlSource = new File(cnfgFile);
    if (!xmlSource.exists()) {
      throw new InstantiationException("file " + cnfgFile + " doesn't exists!!");
    }
    
    // The thread's context class loader is swapped to the document's own loader for the parse. The
    // finally block restores it, so the caller's thread keeps its loader even when parsing fails.
    ClassLoader oldTCCL = Thread.currentThread().getContextClassLoader();
    try {
      Thread.currentThread().setContextClassLoader(ConfigurationDocument.class.getClassLoader());
      configDoc = ConfigurationDocument.Factory.parse(xmlSource);    
    } catch (NoClassDefFoundError err) {
      LOGGER.error(err.getMessage(), err);
      KeepAliveFactory.KeepAliveDSUtils.shutdown();
    } catch (Exception e) {
      LOGGER.error(e.getMessage(), e);
      throw new InstantiationException(e.getMessage());
    } finally {
      Thread.currentThread().setContextClassLoader(oldTCCL);
    }
    
    if (configDoc != null && configDoc.validate()) {
      configuration = configDoc.getConfiguration();
    }
    else {
      LOGGER.error("xml file {} is not valid", cnfgFile);
      throw new InstantiationException("xml file\n "+cnfgFile+"\nis not valid: please check your file against the correspondent XSD");
    }
  }
  
  /**
   * A failed load is wrapped in REBadArgumentsException and nothing is cached, so the next call
   * parses the file again.
   */
  public static ConfigReader get(String fileName) {
    if (!readers.containsKey(fileName)) {
      
      try {
        readers.put(fileName, new ConfigReader(fileName));
      } catch (InstantiationException e) {
        LOGGER.error(e.getMessage(), e);
        throw new REBadArgumentsException("Bad Configuration - " + e.getMessage());
      }
    }
    return readers.get(fileName);
  }
  
  /**
   * Returns null when no file is associated with the ID. Otherwise the call loads and caches the
   * reader through get.
   */
  public static ConfigReader getByAlternateId(String deviceAlternateId) {
     if (fileNames.containsKey(deviceAlternateId)) {
         String fileName = fileNames.get(deviceAlternateId);
         return get(fileName);
     }
     return null;
  }
  
  /**
   * A later call for the same ID overwrites the earlier file name.
   */
  public static void associate(String deviceAlternateId, String fileName) {
     fileNames.put(deviceAlternateId, fileName);
  }
  
  public static String getDeviceConfigFileName(String protocolAddress) {
     byte[] ipAddr = new byte[4];     
     System.arraycopy(protocolAddress.getBytes(), 0, ipAddr, 0, 4);    
     String tcpPort = "161";
     return ConfigReader.PREFIX_FILENAME + ConfigReader.FILENAME_SEP + protocolAddress.replaceAll("\\.", "_") + ConfigReader.FILENAME_SEP + tcpPort +
              ConfigReader.FILENAME_EXT;            
  }
  
  /**
   * This is the inverse of getDeviceConfigFileName. Any name that does not split into exactly two
   * dash tokens, with four underscore parts in the first token, yields null.
   */
  public static String guessProtocolAddress(String configFileName) {
     if (configFileName == null) {
        return null;
     }
     String tokens[];
     String configFileNameNoExt = configFileName.substring(configFileName.indexOf(ConfigReader.FILENAME_SEP) + 1, 
                                                           configFileName.length()-ConfigReader.FILENAME_EXT.length());
     tokens = configFileNameNoExt.split(ConfigReader.FILENAME_SEP);
     if (tokens != null && tokens.length == 2) {
        String[] nsapIPtokens = tokens[0].split("_");
        if (nsapIPtokens != null && nsapIPtokens.length == 4) {
           StringBuilder nsapBuilder = new StringBuilder();
           nsapBuilder.append(nsapIPtokens[0]);
           nsapBuilder.append(".");
           nsapBuilder.append(nsapIPtokens[1]);
           nsapBuilder.append(".");
           nsapBuilder.append(nsapIPtokens[2]);
           nsapBuilder.append(".");
           nsapBuilder.append(nsapIPtokens[3]);
           return nsapBuilder.toString();
        }
        else {
           return null;
        }
     }
     else {
        return null;
     }
  }
  
  /**
   * Drops the cached reader so the file is parsed again. If that parse fails, the old entry is
   * already gone and the exception propagates.
   */
  public static ConfigReader refresh(String configFile) {
    if (readers.containsKey(configFile)) {
      readers.remove(configFile);
    }
    return get(configFile);
  }
  
  public ConfigurationDocument.Configuration getSNMPConfig() {
    return configuration;
  }
  
  public int getVersion() {
    
    // Only "1", "2c" and "3" are accepted, and the match is case-sensitive. A null version string
    // makes the switch throw NullPointerException.
    switch (configuration.getSnmpVersion()) {
      case "1":
        return SnmpConstants.version1;
      case "2c":
        return SnmpConstants.version2c;
      case "3":
        return SnmpConstants.version3;
      default:
        throw new REBadArgumentsException("Cannot parse SNMP version");
    }
    
  }
  
  public OID getAuthProtocol() {
    
    // Names other than exactly "MD5" or "SHA" return null rather than throwing.
    switch (configuration.getAuthProtocol()) {
      case "MD5":
        return AuthMD5.ID;
      case "SHA":
        return AuthSHA.ID;
      default:
        return null;      
    }
  }
  
  public OID getPrivProtocol() {
    
    // "3DES" and "DESEDE" are aliases for the same cipher, and a plain "AES" maps to 128-bit AES.
    // Unknown names return null.
    switch (configuration.getPrivProtocol()) {
      case "DES":
        return PrivDES.ID;
      case "3DES":
      case "DESEDE":
        return Priv3DES.ID;
      case "AES":
      case "AES128":
        return PrivAES128.ID;
      case "AES192":
        return PrivAES192.ID;
      case "AES256":
        return PrivAES256.ID;
      default:
        return null;
    }
  }
  
  /**
   * Overwrites the file this reader was loaded from.
   */
  public void save() {
    if (xmlSource != null) {
      save(xmlSource);
    }
  }
  
  public void save(File newfile) {
    if (configDoc != null) {
      try {
        // An IOException is only logged, so the caller is not told that the save failed.
        configDoc.save(newfile);
      } catch (IOException e) {
        LOGGER.error("Cannot save configuration doc due to: " + e.getMessage() );
        LOGGER.error(e.getMessage(), e);
      }
    }
  }

}
