/*
 * Checks a generic OPC UA command and turns it into a single device call, choosing the kind of
 * call by configAddr. checkInput runs the inherited checks first and then the argument count for
 * each command. splitIntoPDCalls builds the matching PDCall, appends it to pdCalls and returns a
 * list holding its paired answer object. UploadConfig parses a JSON configuration, WriteCommand
 * and other Write-prefixed commands write a value to a node, and AddNode creates a node. Subscribe
 * and Polling pass intervals for sensorAddress to a subscribe or polling call.
 */
package com.sap.iotservices.gateway.protocol.opcua.acsiimpl;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.data.WSNdataType;
import com.sap.iotservices.gateway.core.DoryStateManager;
import com.sap.iotservices.gateway.core.acsi.PDAnswer;
import com.sap.iotservices.gateway.core.acsi.PDCall;
import com.sap.iotservices.gateway.core.acsi.WSNResponse;
import com.sap.iotservices.gateway.core.acsi.transactions.AcsiGenCommandRqst;
import com.sap.iotservices.gateway.protocol.opcua.OpcuaUtils;
import com.sap.iotservices.gateway.protocol.opcua.json.ConfigModel;
import com.sap.iotservices.gateway.protocol.opcua.pdanswers.GenCommandPDAnswer;
import com.sap.iotservices.gateway.protocol.opcua.pdanswers.WriteDataPDAnswer;
import com.sap.iotservices.gateway.protocol.opcua.pdcalls.AddNodePDCall;
import com.sap.iotservices.gateway.protocol.opcua.pdcalls.PollingPDCall;
import com.sap.iotservices.gateway.protocol.opcua.pdcalls.SubscribePDCall;
import com.sap.iotservices.gateway.protocol.opcua.pdcalls.UpdateConfigPDCall;
import com.sap.iotservices.gateway.protocol.opcua.pdcalls.WriteDataPDCall;

import java.io.IOException;
import java.util.LinkedList;

import org.eclipse.milo.opcua.stack.core.types.builtin.NodeId;
import org.eclipse.milo.opcua.stack.core.types.enumerated.NodeClass;

public class GenCommandRqst extends AcsiGenCommandRqst {
    /**
     * Argument names that AddNode looks up by name. "nodeCLass" is spelled as it stands and must
     * match the name of the argument actually sent.
     */
    private static final String ARG_BROWSE_NAME = "browseName";

    private static final String ARG_NODE_C_LASS = "nodeCLass";

    private static final String ARG_NEW_NODE_ID = "newNodeId";

    private static final String ARG_REFERENCE_TYPE_ID = "referenceTypeId";

    private static final String ARG_PARENT_NODE_ID = "parentNodeId";

    /**
     * Argument counts that checkInput expects for each command; the five AddNode arguments match
     * the five names above.
     */
    public static final int WRITE_GENERIC_PARAMS = 2;
    public static final int WRITE_DATA_PARAMS = 1;
    public static final int UPLOAD_SCHEMA_PARAMS = 1;
    public static final int SUBSCRIBE_PARAMS = 2;
    public static final int POLLING_PARAMS = 1;
    public static final int ADDNODE_PARAMS = 5;

    /**
     * Name that the single UploadConfig argument must carry, checked together with its ByteBlob
     * type.
     */
    private static final String ARG_CFG_FILE_PATH = "configFilePath";

    public GenCommandRqst(Device device) {
        super(device);
    }
    /**
     * The order of the branches decides the expected count. The exact names UploadConfig,
     * WriteCommand and AddNode are tested before the startsWith("Write") branch, so "WriteCommand"
     * needs two arguments while a name like "WriteTemperature" needs one. A configAddr that
     * matches no branch passes with any number of arguments.
     */
    @Override
    public boolean checkInput() {
        if (!super.checkInput()) {
            return false;
        }

        // A wrong number of arguments rejects the request.
        if (configAddr.equals("UploadConfig")) {
            if (!super.args.checkSize(UPLOAD_SCHEMA_PARAMS)) {
                return false;
            }
            // The first argument must have both the configFilePath name and the ByteBlob data
            // type, otherwise the upload is rejected.
            if (!checkArg(super.args.get(0), ARG_CFG_FILE_PATH, WSNdataType.ByteBlob)) {
                LOGGER.error("{} command wrong argument: wrong data type for {}",
                        "UploadConfig", ARG_CFG_FILE_PATH);
                return false;
            }
        } else if (configAddr.equals("WriteCommand")) {
            if (!super.args.checkSize(WRITE_GENERIC_PARAMS)) {
                return false;
            }
        } else if (configAddr.equals("AddNode")) {
            if (!super.args.checkSize(ADDNODE_PARAMS)) {
                return false;
            }
        } else if (configAddr.startsWith("Write")) {
            if (!super.args.checkSize(WRITE_DATA_PARAMS)) {
                return false;
            }
        } else if (configAddr.equals("Subscribe")) {
            if (!super.args.checkSize(SUBSCRIBE_PARAMS)) {
                return false;
            }
        } else if (configAddr.equals("Polling")) {
            if (!super.args.checkSize(POLLING_PARAMS)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Uses the same branch order as checkInput and depends on it having passed, because arguments
     * are read by index or name with no further checks. A configAddr that matches no branch yields
     * an empty list and adds no call.
     */
    @Override
    public LinkedList<PDAnswer> splitIntoPDCalls() {
        LinkedList<PDAnswer> ret = new LinkedList<>();
        if (configAddr.equals("UploadConfig")) {
            String valueString = super.args.get(0).getStringValue();
            // The file content arrives encoded inside the argument string and is decoded before
            // JSON parsing.
            String fileContent = DoryStateManager.parseEncodedString(valueString);
            ObjectMapper jsonMapper = new ObjectMapper().setSerializationInclusion(JsonInclude.Include.NON_NULL);
            ConfigModel cfgModel = null;
            // If parsing fails, the error is only logged and cfgModel stays null, and an
            // UpdateConfigPDCall is still built with that null model.
            try {
                cfgModel = jsonMapper.readValue(fileContent, ConfigModel.class);
            } catch (IOException e) {
                LOGGER.error("Error while parsig Config Model...");
            }
            PDCall call = new UpdateConfigPDCall(device, cfgModel);
            ret.add(new GenCommandPDAnswer(device, call));
            pdCalls.add(call);
        } else if (configAddr.equals("WriteCommand")) {
            // WriteCommand takes the target node id as its first argument and the value as its
            // second, and the value is handed on as text.
            String nodeIdString = super.args.get(0).getStringValue();

            String valueString = super.args.get(1).getStringValue();
            NodeId nodeId = OpcuaUtils.getNodeIdFromString(nodeIdString);

            PDCall call = new WriteDataPDCall(device, nodeId, valueString);
            // Write calls are paired with a WriteDataPDAnswer and all other calls with a
            // GenCommandPDAnswer; GenCommandRsp.visit depends on exactly these two answer types.
            ret.add(new WriteDataPDAnswer(device, call));
            pdCalls.add(call);

        } else if (configAddr.equals("AddNode")) {
            // AddNode reads its arguments by name, so their position in the list does not matter.
            NodeId parentNodeId = OpcuaUtils.getNodeIdFromString(
                    super.args.getArgByName(ARG_PARENT_NODE_ID).getStringValue());

            NodeId referenceTypeId = OpcuaUtils.getNodeIdFromString(
                    super.args.getArgByName(ARG_REFERENCE_TYPE_ID).getStringValue());
            NodeId newNodeId = OpcuaUtils.getNodeIdFromString(
                    super.args.getArgByName(ARG_NEW_NODE_ID).getStringValue());
            // NodeClass.valueOf needs the exact enum constant name, for example "Variable" or
            // "Object"; any other text throws IllegalArgumentException.
            NodeClass nodeCLass = NodeClass.valueOf(super.args.getArgByName(ARG_NODE_C_LASS).getStringValue());

            String browseName = super.args.getArgByName(ARG_BROWSE_NAME).getStringValue();

            PDCall call = new AddNodePDCall(device, parentNodeId, referenceTypeId, newNodeId, nodeCLass, browseName);
            ret.add(new GenCommandPDAnswer(device, call));
            pdCalls.add(call);
        } else if (configAddr.startsWith("Write")) {
            // Any other Write-prefixed command writes its one value to the node named by
            // sensorAddress instead of a node taken from the arguments.
            String valueString = super.args.get(0).getStringValue();
            NodeId nodeId = OpcuaUtils.getNodeIdFromString(sensorAddress);
            PDCall call = new WriteDataPDCall(device, nodeId, valueString);
            ret.add(new WriteDataPDAnswer(device, call));
            pdCalls.add(call);
        } else if (configAddr.equals("Subscribe")) {
            // Both intervals are parsed from text, for example "500" becomes 500.0; text that is
            // not a number throws NumberFormatException.
            double publishingInterval = Double.parseDouble(super.args.get(0).getStringValue());
            double samplingInterval = Double.parseDouble(super.args.get(1).getStringValue());
            PDCall call = new SubscribePDCall(device, sensorAddress, publishingInterval, samplingInterval);
            ret.add(new GenCommandPDAnswer(device, call));
            pdCalls.add(call);
        } else if (configAddr.equals("Polling")) {
            // Integer.parseInt accepts "1000" but throws on "1000.0".
            int pollingInterval = Integer.parseInt(super.args.get(0).getStringValue());
            PDCall call = new PollingPDCall(device, sensorAddress, pollingInterval);
            ret.add(new GenCommandPDAnswer(device, call));
            pdCalls.add(call);
        }
        return ret;
    }

    /**
     * Returns null because this request is answered through the calls built in splitIntoPDCalls
     * rather than directly.
     */
    @Override
    public WSNResponse getDirectResponse() {
        return null;
    }
}
