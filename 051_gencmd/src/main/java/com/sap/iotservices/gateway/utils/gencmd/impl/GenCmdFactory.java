package com.sap.iotservices.gateway.utils.gencmd.impl;

import com.sap.iotservices.data.WSNdataType;
import com.sap.iotservices.gateway.utils.gencmd.GenCmdManager;
import com.sap.iotservices.gateway.utils.gencmd.GenCommandArg;
import com.sap.iotservices.gateway.utils.gencmd.IGenCmdFactory;
import com.sap.iotservices.xsd.DataType;
import com.sap.iotservices.xsd.gatewaygencmd.ArgDocument;

import java.util.List;

import org.osgi.service.component.annotations.Component;

/**
 * Builds the argument XML of generic commands (a sequence of gatewaygencmd arg elements) and the
 * managers that read it.
 */
@Component(service = IGenCmdFactory.class)
public class GenCmdFactory implements IGenCmdFactory {

    /**
     * A null or empty list gives the empty argument list, "".
     */
    @Override
    public String createGenCommand(List<GenCommandArg> argsList) {
        StringBuilder xml = new StringBuilder();
        // A null or empty list appends nothing, so the result is "".
        if (argsList != null) {
            for (GenCommandArg genArg : argsList) {
                ArgDocument doc = ArgDocument.Factory.newInstance();
                ArgDocument.Arg arg = doc.addNewArg();
                arg.setName(genArg.getName());
                arg.setType(toDataType(genArg.getType()));
                // A null value becomes empty element text.
                arg.setStringValue(genArg.getValue() == null ? "" : genArg.getValue());
                // Each arg is serialized as its own document and the texts are joined with no
                // common root. GenCmdManagerImpl adds one when reading.
                xml.append(doc.xmlText());
            }
        }
        return xml.toString();
    }

    @Override
    public WSNdataType getDataType(ArgDocument.Arg arg) {
        // A null arg or a missing type gives UNKNOWN instead of an exception.
        if (arg == null || arg.getType() == null) {
            return WSNdataType.UNKNOWN;
        }
        return WSNdataType.getWSNdataType(arg.getType().toString());
    }

    @Override
    public GenCmdManager get(String argXML) throws InstantiationException {
        return new GenCmdManagerImpl(argXML);
    }

    /**
     * The xsd data type of the WSNdataType named (in any case); UNKNOWN for other names.
     */
    private static DataType.Enum toDataType(String type) {
        // The name is first resolved as a WSNdataType, so "asciistr" becomes ASCIIStr. That name
        // must also exist in DataType; forString returns null otherwise, and that is mapped to
        // UNKNOWN.
        DataType.Enum dataType = DataType.Enum.forString(WSNdataType.getWSNdataType(type).name());
        return dataType != null ? dataType : DataType.UNKNOWN;
    }
}
