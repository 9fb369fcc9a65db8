/*
 * Checks DoryCreator code generation. From a saved model it copies a template project into a
 * workspace, writes the new protocol's sources and config_dory_modem.xml, then reads back a custom
 * block after it has been edited. Every test starts from an empty workspace and a model saved to
 * XML in startWithModel, and generation reads that saved model. Another test checks that
 * generating over an existing project moves it aside under a _bck_ name. It also checks that a
 * missing template makes generation return false.
 */
package com.sap.iotservices.gateway.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sap.iotservices.gateway.IDoryCreator;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.FileUtils;
import org.junit.Before;
import org.junit.Test;

/**
 * Code generation: the template project (test resources) is copied into a workspace and the new
 * protocol's sources and config_dory_modem.xml are written; the custom blocks are read back.
 */
public class DoryCreatorCodeGenerationTest {

	/**
	 * Deleted at the start of every test in startWithModel, so each test generates into an empty
	 * folder.
	 */
	private final File workspace = new File("workspace").getAbsoluteFile();
	/**
	 * Resolved from the working directory one level up into test-classes, where the template
	 * resources are copied.
	 */
	private final String template = new File("../test-classes/template").getAbsolutePath();
	private final String configTemplate = new File("../test-classes/config_template.xml").getAbsolutePath();
	private DoryCreator creator;

	@Before
	public void startWithModel() throws Exception {
		FileUtils.deleteDirectory(workspace);
		// The model is built with start(true) and fillModel, then saved to XML; the generation
		// test later works only from that saved file.
		creator = DoryTestSupport.start(true);
		DoryTestSupport.fillModel(creator);
		assertTrue(creator.saveIntoXMLFile(true));
	}

	@Test
	public void generatesTheProtocolProjectAndReadsCustomBlocksBack() throws Exception {
		// the gateway restarts between the wizard and the generation: the name comes from the saved model
		creator = DoryTestSupport.start(false);
		// The name ModemPlugin sets the project folder. The template and config template are the
		// paths held in the fields above.
		assertTrue(creator.generateDoryCode(workspace.getPath(), "ModemPlugin", configTemplate, template));

		File src = new File(workspace, "ModemPlugin/src/com/sap/iotservices/gateway/protocol");
		// The template's newprot package is not kept; the sources go under the modem package
		// instead.
		assertFalse(new File(src, "newprot").exists());
		File message = new File(src, "modem/CustomMessage.java");
		String messageCode = read(message);
		assertTrue(messageCode.contains("package com.sap.iotservices.gateway.protocol.modem;"));
		assertTrue(messageCode.contains("// Modem messages"));
		// The framer block's code ends right before its END marker; these START and END markers
		// mark each custom block that is read back later.
		assertTrue(messageCode.contains("\t\treturn new byte[] { b };\n\t\t// $$$ END byte[] framer(byte b) $$$"));
		assertTrue(read(new File(src, "modem/pdanswers/ModemAnswer.java")).contains("public class ModemAnswer extends PDAnswer {"));
		assertTrue(read(new File(src, "modem/pdcalls/ModemCall.java")).contains("return doryCreat.formatPDCallContent(tokens, availInfo);"));
		assertTrue(read(new File(src, "modem/acsiimpl/wsnreq/ModemDataRqst.java")).contains("ModemCall req0 = new ModemCall(node);"));
		assertTrue(read(new File(src, "modem/CustomDiscoveryManager.java")).contains("peculiarObjIDs.add(\"coordObj\");"));
		// the core loads the vendor's GatewayComm from com.sap.iotservices.gateway.vendor.hal.<vendor>
		assertTrue(read(new File(src, "../vendor/hal/myvendor/GatewayComm.java")).contains("send(buffer);"));
		String config = read(new File(workspace, "config/config_dory_modem.xml"));
		assertTrue(config.contains("gatewayver=\"Modem\""));
		assertTrue(config.contains("uri=\"nio://127.0.0.1:61617?transport.soTimeout=60000\""));

		// the developer changes a custom block of the generated project
		FileUtils.writeStringToFile(message, messageCode.replace("return new byte[] { b };", "return new byte[] { b, b };"),
				StandardCharsets.UTF_8);
		// Reads the edited project back. retrieveJavaCode then returns the text between that
		// block's markers, trimmed of the tabs and newline around it.
		assertTrue(creator.reverseEngDoryCode(workspace.getPath(), "ModemPlugin"));
		assertEquals("return new byte[] { b, b };",
				creator.retrieveJavaCode(IDoryCreator.PACKAGE_ROOT, "CustomMessage", "byte[] framer(byte b)"));
	}

	@Test
	public void existingProjectIsMovedAsideAndMissingTemplateFails() throws Exception {
		assertTrue(creator.generateDoryCode(workspace.getPath(), "ModemPlugin", configTemplate, template));
		assertTrue(creator.generateDoryCode(workspace.getPath(), "ModemPlugin", configTemplate, template));
		// The second run finds ModemPlugin already there and renames it to a ModemPlugin_bck_
		// folder, so exactly one backup exists.
		assertEquals(1, workspace.list((dir, name) -> name.startsWith("ModemPlugin_bck_")).length);

		// A missing template directory makes generation return false instead of throwing.
		assertFalse(creator.generateDoryCode(workspace.getPath(), "OtherPlugin", configTemplate, template + "-missing"));
	}

	private static String read(File file) throws Exception {
		return FileUtils.readFileToString(file, StandardCharsets.UTF_8);
	}
}
