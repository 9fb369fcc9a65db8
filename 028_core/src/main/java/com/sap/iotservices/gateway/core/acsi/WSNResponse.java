package com.sap.iotservices.gateway.core.acsi;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.frames.priorityCode;
import com.sap.iotservices.frames.serviceTypeCode;
import com.sap.iotservices.frames.statusCode;
import com.sap.iotservices.gateway.WSNRequestType;
import com.sap.iotservices.gateway.core.acsi.transactions.AcsiDataReport;
import com.sap.iotservices.gateway.core.acsi.transactions.AcsiDeleteLogNodeRsp;
import com.sap.iotservices.gateway.core.acsi.transactions.AcsiDeleteRsp;
import com.sap.iotservices.gateway.core.acsi.transactions.AcsiGenCommandRsp;
import com.sap.iotservices.gateway.core.acsi.transactions.AcsiLogNodeRsp;
import com.sap.iotservices.gateway.core.acsi.transactions.AcsiMonitoringReport;
import com.sap.iotservices.gateway.core.acsi.transactions.AcsiPhysNodeRsp;
import com.sap.iotservices.gateway.core.acsi.transactions.AcsiPingRsp;
import com.sap.iotservices.gateway.core.acsi.transactions.AcsiSetReportingRsp;
import com.sap.iotservices.gateway.core.acsi.transactions.AcsiTopologyInfoRsp;
import com.sap.iotservices.gateway.core.acsi.transactions.AcsiWSNbootupRsp;
import com.sap.iotservices.gateway.core.interfaces.IAcsiRequestFactory;
import com.sap.iotservices.networkinfo.IprotocolType;
import com.sap.iotservices.networkinfo.Vendor;
import com.sap.iotservices.networkinfo.protocolType;
import com.sap.iotservices.proto.GatewayFrameProto;
import com.sap.iotservices.queues.frames.CommRespHeader;
import com.sap.iotservices.queues.frames.Frame;
import com.sap.iotservices.utils.DefaultConstants;
import com.sap.iotservices.utils.Plat1CommonUtils;

import java.util.LinkedList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Class Defining the response to a WSN Request.
 * 
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY)
@JsonSubTypes({ @JsonSubTypes.Type(value = AcsiLogNodeRsp.class, name = "LOGNODE_RESPONSE"),
    @JsonSubTypes.Type(value = AcsiPhysNodeRsp.class, name = "PHYSNODE_RESPONSE"),
    @JsonSubTypes.Type(value = AcsiTopologyInfoRsp.class, name = "TOPOLOGY_RESPONSE"),
    @JsonSubTypes.Type(value = AcsiDeleteRsp.class, name = "DELETE_RESPONSE"),
    @JsonSubTypes.Type(value = AcsiDeleteLogNodeRsp.class, name = "DELETE_LOG_NODE_RESPONSE"),
    @JsonSubTypes.Type(value = AcsiGenCommandRsp.class, name = "GENERIC_COMMAND_RESPONSE"),
    @JsonSubTypes.Type(value = AcsiPingRsp.class, name = "PING_RESPONSE"),
    @JsonSubTypes.Type(value = AcsiSetReportingRsp.class, name = "SET_REPORTING_RESPONSE"),
    @JsonSubTypes.Type(value = AcsiWSNbootupRsp.class, name = "BOOTUP_RESPONSE"),
    @JsonSubTypes.Type(value = AcsiDataReport.class, name = "DATA_REPORT_RESPONSE"),
    @JsonSubTypes.Type(value = AcsiMonitoringReport.class, name = "MONITORING_REPORT_RESPONSE") })
public abstract class WSNResponse {

  private static final String COM_SAP_IOTSERVICES_GATEWAY_PROTOCOL = "com.sap.iotservices.gateway.protocol.";
  private static final String ACSIIMPL_IMPL_ACSI_FACTORY = ".acsiimpl.ImplAcsiFactory";

  protected boolean toBeVisited = true;

  /**
   * Flag setted if an error occur during response processing or building.
   */
  private boolean error = false;

  /**
   * IaCSI Factory implementation for specific Protocol. It will be instantiate
   * reflectively.
   */
  protected static IAcsiRequestFactory factory;

  private static final Logger LOGGER = LoggerFactory.getLogger(WSNResponse.class);
  protected Device device;

  /**
   * Previously ordered answers related to already sent PDcalls.
   */
  protected LinkedList<PDAnswer> pdAnswers;

  /**
   * Queue useful for find answers associated to each PDCall in a nearly constant
   * time.
   */
  private LinkedList<PDAnswer> pendingAnswers;

  protected boolean publishable = true;
  protected long sequenceReqNum = 0;
  protected WSNRequestType type;
  // A null status means getFrames adds no command-response frame.
  protected statusCode status_code;
  protected boolean isStreamOriented = false;
  protected boolean dbCommitAsap = true;

  /**
   * Flags denoting whether on not the full extent of the response is to be
   * handled synchronously wrt the current thread within the core - i.e., not
   * necessarily no asynchronous routes should be even minimally involved
   */
  protected boolean syncCore = true;

  protected WSNResponse(final WSNRequestType type) {
    this.type = type;
    pdAnswers = new LinkedList<PDAnswer>();
    pendingAnswers = new LinkedList<PDAnswer>();
    status_code = null;
    // A fresh response takes the current clock time as its sequence number until setSequenceReqNum
    // replaces it.
    this.sequenceReqNum = System.currentTimeMillis();
  }

  /**
   * Method that add a response to the PDAnswer list and update the pendingAnswer
   * list (removing a pending answer). It is used by Communication Area when a
   * response arrives.
   * 
   * @param answer the answer from WSN.
   * @return the PDCall associated with this answer (takes it from the queue of
   *         the calls requested).
   */
  @JsonIgnore
  public PDCall addPDAnswer(final PDAnswer answer) {
    // Answers are matched strictly in FIFO order. The incoming answer inherits the call of the
    // oldest pending answer whatever its type. Returns null when nothing is pending, and then the
    // answer is not recorded.
    PDAnswer peekPendingAnswer = pendingAnswers.poll();
    if (peekPendingAnswer == null) {
      return null;
    }
    answer.setRelatedCall(peekPendingAnswer.getRelatedCall());
    pdAnswers.add(answer);
    return peekPendingAnswer.getRelatedCall();
  }

  /**
   * Method to remove a pending PdAnswer.
   * 
   * @param typeOfPendingAnswer is the class of the answer to remove.
   */
  @JsonIgnore
  protected void removeFromPendingPDAnswers(final Class<PDAnswer> typeOfPendingAnswer) {
    int answIndex = -1;
    // Finds the first pending answer whose class equals the given one exactly. Subclasses do not
    // match. Only that first match is removed.
    for (answIndex = 0; answIndex < pendingAnswers.size() && !pendingAnswers.get(answIndex).getClass().equals(typeOfPendingAnswer); answIndex++);
    if (answIndex < pendingAnswers.size()) {
      PDAnswer ans = pendingAnswers.remove(answIndex);
      LOGGER.debug("Removing answer:" + ans);
    }
  }

  /**
   * This methods is used to create the list of Frame that will be sent to the
   * core.
   * 
   * @return a list of Frames.
   */
  @JsonIgnore
  protected abstract List<Frame> createFrames();

  /**
   * Perform real call to the Core side API for final business logic execution
   * 
   * @return an error flag
   */
  @JsonIgnore
  public abstract boolean callCoreAPI();

  /**
   * This methods is used to retrieve the list of GatewayFrames that will be sent
   * to the core.
   * 
   * @return a list of GatewayFrames.
   */
  @JsonIgnore
  public List<GatewayFrameProto.GatewayFrame> getGatewayFrames() {
    return null;
  }

  public WSNRespResultChannel getResultsChannel() {
    return WSNRespResultChannel.API;
  }

  /**
   * Tells if the current response is still waiting for the input PDAnswer.
   * 
   * @param answer the input PDAnswer
   * @return {@code true} if the PDAnswer is actually expected
   */
  @JsonIgnore
  public boolean iNeedThis(final PDAnswer answer) {
    for (PDAnswer ans : pendingAnswers) {
      // The pending answer's class must be the same as, or a supertype of, the incoming answer's
      // class. This is looser than the exact match in removeFromPendingPDAnswers.
      if (ans.getClass().isAssignableFrom(answer.getClass())) {
        return true;
      }
    }
    return false;
  }

  /**
   * Tells the frames to be sent to the core comm area.
   * 
   * @return
   */
  @JsonIgnore
  public List<Frame> getFrames() {
    if (device == null) {
      LOGGER.error("Null device while creating IPC frames");
      return null;
    }

    // Responses whose channel does not send JMS produce null, not an empty list.
    if (!getResultsChannel().isSendJMS()) {
      LOGGER.info("No frames will be generated by this response");
      return null;
    }

    List<Frame> fl;

    fl = createFrames();
    // The status frame is only appended when createFrames returned a non-empty list. It is
    // appended to that same list, so the list must be modifiable.
    if (status_code != null && !Plat1CommonUtils.isNullOrEmpty(fl)) {
      IprotocolType protocol = IprotocolType.ProtocolTypeRepository.getByName(Services.getGatewayConfig().getTechnology());
      fl.add(Services.getFrameParser().getCommandResponseFrame(device.getAlternateId(),
          device.getProtocolAddress(), getType().getResponseCode(), status_code, sequenceReqNum,
          Integer.parseInt(Services.getTopologyService().getGatewayId()), protocol, serviceTypeCode.doryService, ""));

      // Every frame with a CommRespHeader, including the one just added, is stamped with the same
      // status.
      for (Frame f : fl) {
        if (f.getNextHeader() instanceof CommRespHeader) {
          ((CommRespHeader) f.getNextHeader()).setStatus(status_code);
        }
      }
    }

    return fl;
  }

  public WSNRequestKey getKey() {
    // Unlike WSNRequest.getKey, this throws NullPointerException when device is null, and so does
    // toString.
    return new WSNRequestKey(device.getAlternateId(), type);
  }

  @JsonIgnore
  public PDAnswer getNextPdAnswer() {
    return pdAnswers.peek();
  }

  @JsonIgnore
  public PDAnswer getNextPendingPdAnswer() {
    return pendingAnswers.peek();
  }

  public Device getDevice() {
    return device;
  }

  public WSNRequestType getType() {
    return type;
  }

  @Override
  public String toString() {
    StringBuilder res = new StringBuilder("RESP:" + getKey().toString() + "\n");

    if (pdAnswers != null) {
      res.append("received pdAnswers[" + this.pdAnswers.size() + "]:\n");
      // Entries are only listed when there are at most 3. Larger lists show only their count.
      if (pdAnswers.size() <= 3) {
        synchronized (pdAnswers) {
          for (PDAnswer ans : pdAnswers) {
            res.append(ans + "\n");
          }
        }
      }

    }
    if (pendingAnswers != null) {
      res.append("pending pdAnswers[" + this.pendingAnswers.size() + "]:");
      if (pendingAnswers.size() <= 3) {
        synchronized (pendingAnswers) {
          for (PDAnswer ans : pendingAnswers) {
            res.append(ans + "\n");
          }
        }
      }
    }

    res.append("seqNum:" + sequenceReqNum + ";publishable:" + publishable + ";error:" + error);

    return res.toString();
  }

  @JsonIgnore
  public static WSNResponse getWSNResponse(WSNRequestType type) {
    if (factory == null) {
      String className;
      Object retobj = null;
      IprotocolType protocol = IprotocolType.ProtocolTypeRepository.getByName(Services.getGatewayConfig().getTechnology());
      String protocolName = protocol.getProtocolName();
      // A missing vendor becomes "", so the equals check below cannot throw.
      String vendorName = (Services.getGatewayConfig().getVendor() != null) ? Services
          .getGatewayConfig().getVendor().toLowerCase(DefaultConstants.DEFAULT_LOCALE) : "";
      // Only the SIGFOX vendor tries a vendor-specific factory here. WSNRequest tries one for any
      // REST vendor, so the two classes can resolve different factories.
      if (protocol.areNamesEqual(protocolType.REST) && vendorName.equals(Vendor.SIGFOX.toString())) {
        className = COM_SAP_IOTSERVICES_GATEWAY_PROTOCOL + protocolName + "."
            + vendorName + ACSIIMPL_IMPL_ACSI_FACTORY;
        try {
          retobj = Thread.currentThread().getContextClassLoader().loadClass(className).newInstance();
        } catch (Exception e) {
          LOGGER.error("Cannot find object:" + className + ", for protocol " + protocolName
              + " and vendor " + vendorName, e);
        }
      }

      if (retobj == null) {
        className = COM_SAP_IOTSERVICES_GATEWAY_PROTOCOL + protocolName
            + ACSIIMPL_IMPL_ACSI_FACTORY;
        try {
          retobj = Thread.currentThread().getContextClassLoader().loadClass(className).newInstance();
        } catch (Exception e) {
          LOGGER.error("Cannot build object:" + className + " ; " + e.getMessage(), e);
          return null;
        }
      }
      // This static factory is separate from WSNRequest.factory, so each class loads its own
      // instance.
      factory = (IAcsiRequestFactory) retobj;
    }
    return factory.getWSNResponse(type);
  }

  @JsonIgnore
  public boolean isComplete() {
    // The response is complete only when nothing is pending. Then visit() runs on every call to
    // isComplete, so repeated calls visit again.
    final boolean res = pendingAnswers.isEmpty();

    if (res) {
      boolean visitedResult = false;
      try {
        // When toBeVisited is false, visit() is skipped and the result counts as success.
        visitedResult = !toBeVisited || visit();
      } catch (Exception ex) {
        LOGGER.error("Error while visiting " + getType().toString() + "exception info: " + ex, ex);
        error = true;
      }
      // An earlier error also makes a complete response report false. Once error is set,
      // isComplete never returns true again.
      if (!visitedResult || error) {
        LOGGER.error("Response is complete but an error occurred visiting PDAnswers");
        error = true;
        return false;
      }
    }

    return res;
  }

  public boolean isPublishable() {
    return publishable;
  }

  public void setError(boolean error) {
    this.error = error;
  }

  public void setError(boolean error, statusCode code) {
    this.error = error;
    this.status_code = code;
  }

  public boolean isError() {
    return error;
  }

  public void setDevice(final Device device) {
    this.device = device;
  }

  @JsonIgnore
  public void setPdAnswers(final LinkedList<PDAnswer> pdAnswers) {
    // This replaces the pending list, not pdAnswers, despite the method name.
    this.pendingAnswers = pdAnswers;
  }

  @JsonIgnore
  public void addPendingPdAnswer(final PDAnswer answer) {
    pendingAnswers.add(answer);
  }

  public void setPublishable(final boolean publish) {
    publishable = publish;
  }

  /**
   * Visit all the Answer retrieved from the WSN and save the corresponding data
   * into Dory structures.
   */
  @JsonIgnore
  protected abstract boolean visit();

  /**
   * Update the Dory WSN status.
   */
  @JsonIgnore
  public void updateWSNState() {};

  /**
   * Performs whatever preprocessing is needed on several
   * responsePDAnswer/requestPDCall pairs before to actual visit goes on
   */
  @JsonIgnore
  public void preProcess() {};

  @JsonIgnore
  public boolean isMultiCast() {
    return false;
  }

  public void setToBeVisited(boolean toBeVisited) {
    this.toBeVisited = toBeVisited;
  }

  /**
   * Tells whether the response is to be visited - namely, the default for a normal
   * response, as opposed to services on Gateway
   * 
   * @return
   */
  public boolean isToBeVisited() {
    return toBeVisited;
  }

  public statusCode getStatusCode() {
    return status_code;
  }

  public void setStatusCode(final statusCode statusCode) {
    status_code = statusCode;
  }

  @JsonIgnore
  public void onTransactionEnd() {}

  public boolean isStreamOriented() {
    return isStreamOriented;
  }

  public void setStreamOriented(final boolean isStreamOriented) {
    this.isStreamOriented = isStreamOriented;
  }

  public long getSequenceReqNum() {
    return sequenceReqNum;
  }

  public void setSequenceReqNum(final long sequenceReqNum) {
    this.sequenceReqNum = sequenceReqNum;
  }

  public boolean isDbCommitAsap() {
    return this.dbCommitAsap;
  }

  public void setDbCommitAsap(final boolean dbCommitAsap) {
    this.dbCommitAsap = dbCommitAsap;
  }

  public priorityCode getPriority() {
    return priorityCode.ipcMsgPrio_Normal;
  }

  public boolean isSyncCore() {
    return syncCore;
  }

  public void setSyncCore(final boolean syncCore) {
    this.syncCore = syncCore;
  }
}
