/*
 * Shared by the DoryCreator tests. start wires a DoryCreator with new utility objects and starts
 * it, either on an emptied config folder or on the model saved by an earlier run. token builds one
 * token of a given kind, and fillModel drives the wizard setters to build the text protocol. The
 * frames and wizard tests decode against, and save, the model fillModel builds.
 */
package com.sap.iotservices.gateway.sdk;

import static org.junit.Assert.assertTrue;

import com.sap.iotservices.frames.priorityCode;
import com.sap.iotservices.gateway.WSNRequestType;
import com.sap.iotservices.network.addressing.Tsap;
import com.sap.iotservices.utils.FilePathUtils;
import com.sap.iotservices.utils.impl.ByteConverter;
import com.sap.iotservices.utils.impl.ResourceHandlerImpl;
import com.sap.iotservices.utils.impl.UtilsImpl;
import com.sap.iotservices.xsd.config.GatewayCommType;
import com.sap.iotservices.xsd.gatewaysdk.ACSITransactionStepType;
import com.sap.iotservices.xsd.gatewaysdk.LUTType;
import com.sap.iotservices.xsd.gatewaysdk.PdAnswerType;
import com.sap.iotservices.xsd.gatewaysdk.PdCallType;
import com.sap.iotservices.xsd.gatewaysdk.TokenKind;
import com.sap.iotservices.xsd.gatewaysdk.TokenType;

import java.io.File;
import java.util.Collections;

import org.apache.commons.io.FileUtils;

/**
 * Starts DoryCreator as SCR does in the launch (services of 002 bound, then @Activate) in the
 * working directory target/work, and fills a small protocol model through the wizard setters.
 */
final class DoryTestSupport {

	/**
	 * A relative path, so it resolves against the tests' working directory.
	 */
	static final File CONFIG_DIR = new File(FilePathUtils.TOTAL_CONFIG_PATH);

	private DoryTestSupport() {
	}

	/** Empties config/ first when asked, so the component starts without dory-structure.xml. */
	static DoryCreator start(boolean fromScratch) throws Exception {
		if (fromScratch) {
			// Deleting the folder removes any saved dory-structure.xml, so the component starts
			// without a model.
			FileUtils.deleteDirectory(CONFIG_DIR);
		}
		// Recreates the folder after a delete; without a delete it keeps the saved model for a
		// restart to read.
		CONFIG_DIR.mkdirs();
		DoryCreator creator = new DoryCreator();
		creator.setUtils(new UtilsImpl());
		creator.setResourceHandler(new ResourceHandlerImpl());
		creator.setByteConverter(new ByteConverter());
		// Called only after the three services are set, as the launch does.
		creator.start(Collections.emptyMap());
		return creator;
	}

	static TokenType token(TokenKind.Enum kind, int length) {
		TokenType tok = TokenType.Factory.newInstance();
		tok.setType(kind);
		// A negative length leaves the length unset. That is used for tokens of no fixed size,
		// like the raw data ending at ";" and the formatted command id.
		if (length >= 0) {
			tok.setLength(length);
		}
		return tok;
	}

	/** Text frames "AT+<kind>;<MAC>;<data>;" answered to calls "AT+<command>". */
	static void fillModel(DoryCreator creator) {
		creator.setProtocolName("Modem");
		GatewayCommType hal = GatewayCommType.Factory.newInstance();
		hal.setMedia(GatewayCommType.Media.JMS);
		hal.setSocketHost("127.0.0.1");
		hal.setSocketPort(61617);
		// The media must be set, since the wizard test shows a comm type without one is refused on
		// save.
		assertTrue(creator.setHALParameters(hal, "subscribe(\"modem\");", "send(buffer);"));
		assertTrue(creator.setFramer(true, "return new byte[] { b };"));
		assertTrue(creator.setSender("return call.getContent();", false));
		assertTrue(creator.setHALContentVisit(true, "return null;", false));

		LUTType.Item temp = LUTType.Item.Factory.newInstance();
		temp.setKey("temperature");
		temp.setValue("T");
		assertTrue(creator.addLookupTableItems("kinds", Collections.singletonList(temp)));

		// One character looked up in the "kinds" table and given the DATA_TYPE meaning; this is
		// how "T" is decoded as dataType=T.
		TokenType kind = token(TokenKind.LUT, 1);
		kind.setRef("kinds");
		kind.setMeaning(TokenKind.DATA_TYPE);
		TokenType data = token(TokenKind.RAWDATA, -1);
		data.setSeparator(";");
		assertTrue(creator.addPDAnswerDefinition("ModemAnswer", WSNRequestType.DATA_REPORT,
				new TokenType[] { creator.createConstToken("AT+"), kind, creator.createConstToken(";"),
						token(TokenKind.MAC, 4), creator.createConstToken(";"), data }, null));
		TokenType command = token(TokenKind.COMMAND_ID, -1);
		// Formats the command id with three digits, so 7 becomes "007".
		command.setFormat("%03d");
		assertTrue(creator.addPDCallDefinition("ModemCall", new TokenType[] { creator.createConstToken("AT+"), command }, null));

		PdCallType call = PdCallType.Factory.newInstance();
		call.setName("ModemCall");
		PdAnswerType answer = PdAnswerType.Factory.newInstance();
		answer.setName("ModemAnswer");
		answer.addNewIsOnlyResponse().setType(TokenKind.CONST);
		assertTrue(creator.addACSITransaction(WSNRequestType.DATA_REPORT, Collections.singletonList(call), null, null,
				Collections.singletonList(answer), "return true;", null, null, null, false, true,
				priorityCode.ipcMsgPrio_Normal, false));
		// The step can only be added after addACSITransaction has created the DATA_REPORT
		// transaction; it ties step 0 to the call and answer defined above.
		ACSITransactionStepType step = creator.retrieveAcsiTransaction(WSNRequestType.DATA_REPORT).addNewStep();
		step.setId(0);
		step.setPdCallName("ModemCall");
		step.setPdAnsName("ModemAnswer");

		assertTrue(creator.setCoordDiscoveryParameters(false, true, Collections.singletonList("coordObj")));
		assertTrue(creator.setDefaultParameters(new Tsap("01"), 3, "position", "defaultObj"));
		assertTrue(creator.setDeviceDiscoveryStrategy(true, true, false, false, null, null));
		assertTrue(creator.setPollingTask("super(nodeId);", 60));
	}
}
