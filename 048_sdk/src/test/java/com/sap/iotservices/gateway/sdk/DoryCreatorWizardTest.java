package com.sap.iotservices.gateway.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sap.iotservices.gateway.WSNRequestType;
import com.sap.iotservices.xsd.config.GatewayCommType;

import java.io.File;

import org.junit.Test;

/**
 * The protocol wizard: the model dory-structure.xml is filled through the setters and saved; an
 * invalid step is refused and rolled back to the saved model.
 */
public class DoryCreatorWizardTest {

	/**
	 * The model is saved, then read back by a second component that starts from the saved file
	 * instead of an empty config directory.
	 */
	@Test
	public void wizardFillsAndSavesTheModel() throws Exception {
		DoryCreator creator = DoryTestSupport.start(true);
		DoryTestSupport.fillModel(creator);
		assertTrue(creator.saveIntoXMLFile(true));
		assertTrue(new File(DoryTestSupport.CONFIG_DIR, "dory-structure.xml").isFile());

		DoryCreator restarted = DoryTestSupport.start(false);
		// ModemAnswer was defined with six tokens: "AT+", kind, ";", MAC, ";" and the raw data.
		assertEquals(6, restarted.getPDAnswerTokens("ModemAnswer").length);
		assertEquals("temperature", restarted.getLookUpTableItemByValue("kinds", "T").getKey());
		assertEquals("ModemDataRqst", restarted.retrieveAcsiTransaction(WSNRequestType.DATA_REPORT).getRequest().getName());
		// the transactions every protocol needs are added on save
		assertEquals("ModemWSNbootupRsp", restarted.retrieveAcsiTransaction(WSNRequestType.WSNBOOTUP).getResponse().getName());
	}

	@Test
	public void invalidStepIsRefusedAndRolledBack() throws Exception {
		DoryCreator creator = DoryTestSupport.start(true);
		DoryTestSupport.fillModel(creator);
		assertTrue(creator.saveIntoXMLFile(true));

		GatewayCommType noMedia = GatewayCommType.Factory.newInstance();
		noMedia.setSocketHost("127.0.0.1");
		// The setter accepts a HAL without media; only the save validates the model and refuses
		// it.
		assertTrue(creator.setHALParameters(noMedia, null, null));
		// without rollback the invalid model stays in memory and is refused again
		assertFalse(creator.saveIntoXMLFile(false));
		// Passing true refuses this save as well, but restores the model saved above in memory.
		assertFalse(creator.saveIntoXMLFile(true));
		// rolled back to the saved model, which is valid
		assertTrue(creator.saveIntoXMLFile(false));
	}
}
