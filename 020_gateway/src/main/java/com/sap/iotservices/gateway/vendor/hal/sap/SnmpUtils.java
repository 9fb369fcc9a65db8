/*
 * Sends SNMP requests over UDP to the one agent named in a gateway configuration, found by device
 * alternate ID or by file name: single GET or GETNEXT reads, subtree walks and single-value SETs.
 * The constructor copies version, credentials and context settings from the configuration, then
 * resolves the agent address and builds the target once. Each request method builds a PDU with
 * getPDU, gets a session from getSnmp, listens, sends and reads the first response binding.
 * Afterwards it closes the session and clears the snmp field, so the next call opens a new one.
 * parseSNMPVariable turns a returned variable into bytes.
 */
package com.sap.iotservices.gateway.vendor.hal.sap;

import com.sap.iotservices.gateway.core.DoryStateManager;
import com.sap.iotservices.gateway.protocol.snmp.MIBDataTypes;
import com.sap.iotservices.network.addressing.NwkAddress;
import com.sap.iotservices.xsd.snmpconfig.ConfigurationDocument;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.snmp4j.CommunityTarget;
import org.snmp4j.PDU;
import org.snmp4j.ScopedPDU;
import org.snmp4j.Snmp;
import org.snmp4j.Target;
import org.snmp4j.TransportMapping;
import org.snmp4j.UserTarget;
import org.snmp4j.event.ResponseEvent;
import org.snmp4j.mp.MPv3;
import org.snmp4j.mp.MessageProcessingModel;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.security.SecurityLevel;
import org.snmp4j.security.SecurityModels;
import org.snmp4j.security.SecurityProtocols;
import org.snmp4j.security.USM;
import org.snmp4j.security.UsmUser;
import org.snmp4j.smi.Address;
import org.snmp4j.smi.Counter64;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.IpAddress;
import org.snmp4j.smi.Null;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.UnsignedInteger32;
import org.snmp4j.smi.Variable;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;

public class SnmpUtils {

  private static final Logger LOGGER = LoggerFactory.getLogger(SnmpUtils.class);
  /**
   * Stays -1 until the constructor reads the configured version; every later branch compares it
   * with SnmpConstants.version3 to choose USM security or a community string.
   */
  protected int version = -1;
  /**
   * Retries and timeout (milliseconds per attempt) are copied into the target by getTarget, so
   * changing them after construction has no effect.
   */
  protected int retries = 3;
  protected int timeout = 5000;
  /**
   * Boot count handed to both the USM and Snmp.setLocalEngine when a version 3 session is created.
   */
  protected int engineBootCount = 1;
  protected OctetString community = null;
  protected OctetString secName = null;
  protected OctetString authPsw = null;
  protected OctetString privPsw = null;
  protected OctetString contextEngineID = null;
  protected OctetString contextName = null;
  protected OID authProtocol = null;
  protected OID privProtocol = null;
  /**
   * Guards the check-then-create of the snmp field in getSnmp.
   */
  private Object lock = new Object();
  /**
   * Generated once per instance, so every session this object opens presents the same local engine
   * ID.
   */
  protected OctetString localEngineID = new OctetString(MPv3.createLocalEngineID());
  private Address address = null;
  private Target target = null;
  private Snmp snmp;

  /**
   * A non-null alternate ID wins over the file name; if both are null an IllegalArgumentException
   * is thrown before any field is set.
   */
  public SnmpUtils (String deviceAlternateId, String configFileName) {
    ConfigReader reader;
    if (deviceAlternateId != null) {
      reader = ConfigReader.getByAlternateId(deviceAlternateId);
    } else if (configFileName != null) {
      reader = ConfigReader.get(configFileName);
    } else {
      throw new IllegalArgumentException("Cannot create SNMPUtils from null alternateId/configFileName");
    }
    ConfigurationDocument.Configuration cfg = reader.getSNMPConfig();
    this.version = reader.getVersion();
    this.community = new OctetString(cfg.getCommunity());
    this.secName = new OctetString(cfg.getSecurityName());
    this.authPsw = new OctetString(cfg.getAuthPassphrase());
    this.privPsw = new OctetString(cfg.getPrivPassphrase());
    this.contextEngineID = new OctetString(cfg.getContextEngineID());
    this.contextName = new OctetString(cfg.getContextName());
    this.authProtocol = reader.getAuthProtocol();
    this.privProtocol = reader.getPrivProtocol();
    String ip = cfg.getSnmpIPaddr();
    int port = cfg.getSnmpPort();
    // Null when the configured IP is null or cannot be resolved; the target is then built with
    // that null address.
    this.address = getAddr (ip, port);
    // Must run last, because getTarget reads version, protocols, security name, community and
    // address set above.
    this.target = getTarget();
  }

  public static Address getAddr(String ip, int port) {
  if (ip==null) return null;
  InetAddress address=null;
  try  {
   address = InetAddress.getByName(ip);
  } catch(UnknownHostException e) {
      LOGGER.error ("Cannot find IP address for " +  ip + ": " + e.getMessage(), e);
      return null;
  }
  return new UdpAddress(address, port);
  }


 /**
  * Version 3 gets a UserTarget whose level follows the protocols: auth and priv give AUTH_PRIV,
  * auth alone gives AUTH_NOPRIV, no auth gives NOAUTH_NOPRIV even when a priv protocol is set. Any
  * other version gets a CommunityTarget.
  */
 private Target getTarget() {
     Target retTarget = null;
     if (this.version == SnmpConstants.version3) {
         UserTarget target = new UserTarget();
         if (this.authProtocol != null) {
           if (this.privProtocol != null) {
             target.setSecurityLevel(SecurityLevel.AUTH_PRIV);
           } else {
             target.setSecurityLevel(SecurityLevel.AUTH_NOPRIV);
           }
         } else {
           target.setSecurityLevel(SecurityLevel.NOAUTH_NOPRIV);
         }
         target.setSecurityName(this.secName);
         retTarget = target;
     } else {
         CommunityTarget target = new CommunityTarget();
         target.setCommunity(this.community);
         retTarget = target;
     }
     retTarget.setAddress (this.address);
     retTarget.setRetries(this.retries);
     retTarget.setTimeout(this.timeout);
     retTarget.setVersion(this.version);
     return retTarget;
   }

 public VariableBinding get(OID oid) {
     VariableBinding vb = null;
     vb = this.get(oid, PDU.GET);
     return vb;
   }

  public VariableBinding getNext(OID oid) {
      return this.get(oid, PDU.GETNEXT);
  }

  /**
   * Returns the first binding of any response without looking at its error status; a timeout, an
   * empty binding list or an IOException yields null.
   */
  protected VariableBinding get(OID oid, int pduType) {
      VariableBinding vb = null;
      PDU pdu = this.getPDU();
      pdu.setType(pduType); // pduType = GET or GETNEXT
      VariableBinding binding = new VariableBinding(oid);
      pdu.add (binding);
      pdu.setNonRepeaters(0);

      Snmp snmp = null;
      try {
          snmp = this.getSnmp();
          // Listening starts the UDP transport so the synchronous send can receive the agent's
          // reply.
          snmp.listen();
          ResponseEvent responseEvent = snmp.send(pdu, this.target);
          PDU responsePDU = responseEvent.getResponse();
          if ( responsePDU != null) {
            LOGGER.info(responsePDU.toString());
            Vector<VariableBinding> vbs = responsePDU.getVariableBindings();
            if(vbs!= null && vbs.size()>0){
              vb = vbs.get(0);
            }
          } else {
            vb = null;
          }
      } catch (IOException e) {
          LOGGER.error("IOException:"+ e);
      } finally {
        if (snmp != null) {
          try {
            snmp.close();
          } catch (IOException e) {
            LOGGER.error ("Cannot close SNMP connection:" + e);
          }
          // A closed Snmp cannot be reused, so the field is cleared and getSnmp builds a fresh
          // session next time.
          this.snmp = null;
        }
      }
    return vb;
  }

  /**
   * Repeats GETNEXT from rootOID, feeding each received binding back as the next request. It stops
   * on timeout, error status, an OID outside the subtree, an exception value or a non-increasing
   * OID. It returns the bindings collected so far, which is empty if the first step stops.
   */
  public List<VariableBinding> walk(NwkAddress nsap, OID rootOID) {

    List<VariableBinding> ret = new ArrayList<VariableBinding>();
    PDU requestPDU = this.getPDU();
    requestPDU.add(new VariableBinding(rootOID));
    requestPDU.setType(PDU.GETNEXT);
    requestPDU.setMaxRepetitions(5);

    try {
        Snmp snmp = this.getSnmp();
        snmp.listen();
        boolean finished = false;

        while (!finished) {

            VariableBinding vb = null;
            ResponseEvent responseEvent = snmp.send(requestPDU, this.target);

            PDU responsePDU = responseEvent.getResponse();
            if (responsePDU == null) {
                LOGGER.error("Response timed out");
                break;
            } else if (responsePDU.getErrorStatus() != 0) {
                LOGGER.error("Error:" + responsePDU.getErrorStatusText());
                break;
            }

            vb = responsePDU.get(0);
            // check finish
            OID respOid = vb.getOid();
            if (respOid == null) {
                LOGGER.error ("null response OID");
                break;
            }
            // A shorter OID cannot lie under the root, and leftMostCompare below reads
            // rootOID.size() sub-identifiers of it.
            if (respOid.size() < rootOID.size()) {
                LOGGER.error ("Resp OID size < root OID size");
                break;
            }
            // Compares only the root's length of sub-identifiers; root 1.3.6.1.2.1.1 against reply
            // 1.3.6.1.2.1.2.1 differs in the seventh, so the walk has left the subtree.
            int compareTo = rootOID.leftMostCompare (rootOID.size(), respOid);
            if (compareTo != 0) {
                LOGGER.warn ("Finished to traverse the tree");
                break;
            }
            // exception values (e.g. end of MIB view) end the walk
            if (Null.isExceptionSyntax(vb.getVariable().getSyntax())) {
                LOGGER.error ("Null.isExceptionSyntax(vb.getVariable().getSyntax())");
                break;
            }
            OID reqOid = requestPDU.get(0).getOid();
            // Requiring a strictly greater OID keeps an agent that repeats an OID from looping the
            // walk forever.
            if (respOid.compareTo (reqOid) > 0) {
                LOGGER.info ("Resp:" + vb.toString());
                ret.add(vb);
                // Clears the previous request ID before the PDU is reused; its binding is then
                // replaced by the received one, which becomes the next GETNEXT starting point.
                requestPDU.setRequestID(new Integer32(0));
                requestPDU.set(0, vb);
            } else {
                LOGGER.error ("Variable received is not lexicographic successor of requested one:");
                LOGGER.error(vb.toString() + " <= " + reqOid);
                break;
            }

        }
        // The shared Snmp session is closed here and dropped, so getSnmp opens a new one for the
        // next request on this object.
        snmp.close();
        this.snmp = null;

    } catch (IOException e) {
          LOGGER.error("IOException: "+ e);
    }

return ret;
  }

  /**
   * Sends one binding through Snmp.set and reports success as a boolean; a timeout or an empty
   * response binding list gives false.
   */
  public boolean set(NwkAddress nsap, OID rootOID, Variable value) {

    PDU pdu = this.getPDU();
    pdu.add(new VariableBinding(rootOID, value));
    pdu.setNonRepeaters(0);
    Snmp snmp = null;
  try{
      snmp = this.getSnmp();
      snmp.listen();
      ResponseEvent resp = snmp.set(pdu, this.target);

      PDU respPDU = resp.getResponse();
      if (respPDU == null) {
          LOGGER.error ("SNMP Timeout occured.");
          return false;
      } else {
          Vector<VariableBinding> vbs = respPDU.getVariableBindings();
          if (vbs == null || vbs.size()<=0) {
            return false;
          } else {
            VariableBinding vb = vbs.get(0);
            // Success means the agent reported no error (a read-only community or object gives
            // noAccess or notWritable) and returned a first binding that is not an exception
            // value; an empty binding list or any caught exception gives false.
            return respPDU.getErrorStatus() == PDU.noError && !vb.isException();
          }
      }
  } catch (Exception ex) {
    LOGGER.error("Exception:" + ex);
  } finally {
    if (snmp != null) {
      try {
        snmp.close();
      } catch (IOException e) {
        LOGGER.error ("Cannot close SNMP connection:" + e);
      }
      this.snmp = null;
    }
  }
  return false;
}

/**
 * The type is left for callers to set. Version 3 gets a ScopedPDU carrying the configured context
 * engine ID and name; other versions get a plain PDU.
 */
private PDU getPDU() {
  PDU request = null;
  if (this.version == SnmpConstants.version3) {
      ScopedPDU scopedPDU = new ScopedPDU();
      if (this.contextEngineID != null) {
          scopedPDU.setContextEngineID(this.contextEngineID);
      }
      if (this.contextName != null) {
          scopedPDU.setContextName(this.contextName);;
      }
      request = scopedPDU;
  } else {
      request = new PDU();
  }
  return request;
}

/**
 * Creates the session lazily under lock. For version 3 it sets the MPv3 local engine ID and maps
 * the agent address to the context engine ID. It then builds a USM on that ID and sets the Snmp
 * local engine to it. Last, it registers the configured user under secName with its protocols and
 * passphrases.
 */
private Snmp getSnmp() throws IOException{
  synchronized (lock) {
    if (this.snmp == null) {
        TransportMapping transport = new DefaultUdpTransportMapping();
        this.snmp = new Snmp(transport);
        if (this.version == SnmpConstants.version3) {
            ((MPv3) this.snmp.getMessageProcessingModel(MessageProcessingModel.MPv3)).setLocalEngineID(
                    this.localEngineID.getValue());
            ((MPv3) this.snmp.getMessageProcessingModel(MessageProcessingModel.MPv3)).addEngineID(this.address,
                    this.contextEngineID);

            USM usm = new USM(SecurityProtocols.getInstance(), this.contextEngineID, this.engineBootCount);
            // SecurityModels.getInstance() is a process-wide singleton, so this registration is
            // shared beyond this instance.
            SecurityModels.getInstance().addSecurityModel(usm);
            this.snmp.setLocalEngine(this.contextEngineID.getValue(), this.engineBootCount, 0);

            this.snmp.getUSM().addUser(this.secName,
              new UsmUser(this.secName, this.authProtocol, this.authPsw, this.privProtocol, this.privPsw));
        }
    }
  }
  return this.snmp;
}

  /**
   * Returns null for the three syntax codes listed. Numeric types become bytes through the
   * gateway's byte converter. An IP address becomes the text of InetAddress.toString(), and
   * anything else becomes the bytes of its toString() in the platform default charset.
   */
  public static byte[] parseSNMPVariable(Variable snmpVar) {
    byte [] content = null;
    // for getNext there is problem with returned variables. the type of variable sometimes is not what it should be (string)
    // to avoid this -> check value of syntax
    int rawSyntax = snmpVar.getSyntax(); // if this is one of the following -> there is problem
    if (rawSyntax != 130 && rawSyntax != 129 && rawSyntax != 128 ) {

    // if snmp-variable has no MIB supported type -> assume value is string
    MIBDataTypes syntax = MIBDataTypes.convert(snmpVar.getSyntaxString());

    switch (syntax) {
      case INTEGER32:
          Integer32 tmpInt32 = (Integer32) snmpVar;
          // The int value is widened to long before conversion, so -1 stays -1.
          content = DoryStateManager.getByteConverter().longToByteArray(tmpInt32.getValue());
        break;
      case UINTEGER32: case COUNTER32:
          UnsignedInteger32 tmpUInt32 = (UnsignedInteger32) snmpVar;
          // getValue returns a long, so 4294967295 stays positive instead of wrapping to -1.
          content = DoryStateManager.getByteConverter().longToByteArray(tmpUInt32.getValue());
        break;
      case COUNTER64:
          Counter64 tmpCount64 = (Counter64) snmpVar;
          content = DoryStateManager.getByteConverter().longToByteArray(tmpCount64.getValue());
        break;
      case IPADDRESS:
          IpAddress ipAddr = (IpAddress) snmpVar;
          content = ipAddr.getInetAddress().toString().getBytes();
        break;
      default:
          content = snmpVar.toString().getBytes();
    }
  } else {
    content = null;
  }
    return content;
  }
}
