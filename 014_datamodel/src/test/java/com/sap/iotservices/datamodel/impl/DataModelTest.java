/*
 * Starts embedded Equinox with SCR and registers hand-built services the data model bundle
 * references. These include the config reader, utils, a resource handler rooted at target/work,
 * the parsers, a repository admin and reader activated by reflection, and proxies for three more
 * references. It then installs target/classes as a bundle and takes its IwsnDataModel service.
 * Each test starts from a fresh copy of the shipped DataModel.json under target/work, so factory
 * saves never reach the shipped file or the next test. The tests cover decoding, console commands,
 * factory saves with validation, and refusal of an invalid refresh.
 */
package com.sap.iotservices.datamodel.impl;

import static com.sap.iotservices.osgiutils.impl.DeclarativeServices.unused;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sap.iotservices.configuration.IConfigReader;
import com.sap.iotservices.configuration.admin.RepositoryConfigurationAdmin;
import com.sap.iotservices.configuration.impl.ConfigReader;
import com.sap.iotservices.data.WSNdataType;
import com.sap.iotservices.dataModel.DMKey;
import com.sap.iotservices.dataModel.IwsnDataModel;
import com.sap.iotservices.dataModel.IwsnDataModelFactory;
import com.sap.iotservices.datamodels.DMCapability;
import com.sap.iotservices.datamodels.DMFile;
import com.sap.iotservices.datamodels.DMMeasure;
import com.sap.iotservices.datamodels.DMProfile;
import com.sap.iotservices.exceptions.DataModelValidationException;
import com.sap.iotservices.gateway.utils.gencmd.IGenCmdFactory;
import com.sap.iotservices.gateway.utils.gencmd.impl.GenCmdFactory;
import com.sap.iotservices.jms.IAMQStubFactory;
import com.sap.iotservices.network.node.data.Measure;
import com.sap.iotservices.networkinfo.protocolType;
import com.sap.iotservices.osgiutils.impl.EmbeddedEquinox;
import com.sap.iotservices.osgiutils.impl.TestConsole;
import com.sap.iotservices.protoparse.IProtobufDeviceMessageParser;
import com.sap.iotservices.protoparse.IProtobufFrameParser;
import com.sap.iotservices.system.IByteConverter;
import com.sap.iotservices.system.ICredentialUtils;
import com.sap.iotservices.system.IDataModelReader;
import com.sap.iotservices.system.IUtils;
import com.sap.iotservices.system.impl.DataModelReaderImpl;
import com.sap.iotservices.utils.IResourceHandler;
import com.sap.iotservices.utils.impl.ByteConverter;
import com.sap.iotservices.utils.impl.CredentialUtilsImpl;
import com.sap.iotservices.utils.impl.ResourceHandlerImpl;
import com.sap.iotservices.utils.impl.UtilsImpl;
import com.sap.iotservices.ws.endpoints.IPersistence;
import com.sap.iotservices.ws.endpoints.IRepositoryConfigurationAdmin;
import com.sap.iotservices.xmlparse.IJMSFrameParser;
import com.sap.iotservices.xmlparse.impl.JMSFrameParser;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collections;
import java.util.Map;

import org.eclipse.osgi.framework.console.CommandInterpreter;
import org.eclipse.osgi.framework.console.CommandProvider;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;
import org.osgi.framework.launch.Framework;

/**
 * The data model bundle run in Equinox with Felix SCR on a gateway (Dory, REST): DMImpl loads the
 * shipped dataModel/DataModel.json at activation, DataModelFactory edits and saves it.
 */
public class DataModelTest {

	/**
	 * Installed in place as the bundle under test; its imports tell the framework which packages
	 * to offer.
	 */
	private static final File CLASSES = new File("target/classes").getAbsoluteFile();
	private static final File WORK = new File("target/work").getAbsoluteFile();
	/**
	 * The file the reader serves and the factory overwrites.
	 */
	private static final File STORED = new File(WORK, "dataModel/DataModel.json");
	/**
	 * Protocol code used as the first part of every DMKey.
	 */
	private static final short REST = protocolType.REST.getProtocolCode();
	/**
	 * A parser class named by a capability and loaded by name at decode time.
	 */
	private static final String TEMP_NTC_PARSER = "com.sap.iotservices.datamodel.parsers.impl.TempNTCDataParser";

	private Framework framework;
	private BundleContext context;
	private IwsnDataModel dataModel;

	@Before
	public void setUp() throws Exception {
		STORED.getParentFile().mkdirs();
		// REPLACE_EXISTING restores the shipped model before every test, undoing an earlier test's
		// save.
		Files.copy(new File("../launch/runtime/dataModel/DataModel.json").toPath(), STORED.toPath(),
				StandardCopyOption.REPLACE_EXISTING);
		ResourceHandlerImpl resources = new ResourceHandlerImpl();
		// With WORK as the root, dataModel/DataModel.json resolves to STORED.
		resources.setRootDir(WORK.getPath());

		// The framework gets the packages the compiled bundle imports, so they resolve from the
		// test class path.
		framework = EmbeddedEquinox.start(new File("target/equinox"), EmbeddedEquinox.importsOf(CLASSES));
		context = framework.getBundleContext();
		// SCR runs before the services are registered and the bundle starts, so the components
		// activate as soon as their references exist.
		EmbeddedEquinox.startScr(context);
		context.registerService(IConfigReader.class, configReader(), null);
		context.registerService(IUtils.class, new UtilsImpl(), null);
		context.registerService(IResourceHandler.class, resources, null);
		context.registerService(IByteConverter.class, new ByteConverter(), null);
		context.registerService(IJMSFrameParser.class, new JMSFrameParser(), null);
		context.registerService(ICredentialUtils.class, new CredentialUtilsImpl(), null);
		context.registerService(IGenCmdFactory.class, new GenCmdFactory(), null);
		// the repository services of 002, activated as SCR would
		context.registerService(IRepositoryConfigurationAdmin.class, activated(new RepositoryConfigurationAdmin()), null);
		DataModelReaderImpl reader = new DataModelReaderImpl();
		// Bound by reflection before activation, as SCR would bind it.
		call(reader, "setResourceHandler", IResourceHandler.class, resources);
		context.registerService(IDataModelReader.class, activated(reader), null);
		// mandatory references with no provider in the checkout, which a gateway never calls
		context.registerService(IProtobufDeviceMessageParser.class, unused(IProtobufDeviceMessageParser.class), null);
		context.registerService(IProtobufFrameParser.class, unused(IProtobufFrameParser.class), null);
		context.registerService(IAMQStubFactory.class, unused(IAMQStubFactory.class), null);
		// A "reference:" location installs the directory without copying it; starting the bundle
		// activates DMImpl, which loads STORED.
		context.installBundle("reference:" + CLASSES.toURI()).start();
		dataModel = context.getService(context.getServiceReference(IwsnDataModel.class));
	}

	@After
	public void tearDown() throws Exception {
		// Waits up to 10 s so the next test's framework does not start on storage still in use.
		framework.stop();
		framework.waitForStop(10000);
	}

	@Test
	public void activatesBoundToTheRepositoryServicesOf002() throws Exception {
		assertEquals("temperature sensor", dataModel.getDocument().getProfiles()[0].getProfileName());
		// what DMImpl holds: an admin whose enums are aligned, a reader serving the stored model
		IRepositoryConfigurationAdmin admin = (IRepositoryConfigurationAdmin) call(dataModel.getClass(), "getConfigurationAdmin", null, null);
		assertTrue(admin.probe());
		IDataModelReader reader = (IDataModelReader) call(dataModel.getClass(), "getDataModelReader", null, null);
		// The reader returns exactly the bytes of STORED.
		assertEquals(new String(Files.readAllBytes(STORED.toPath()), StandardCharsets.UTF_8), reader.readDM());
	}

	@Test
	public void shippedModelDecodesSensorBytesIntoMeasures() {
		assertEquals(1, dataModel.getDocument().getProfiles().length);
		// INT16 0x00D7 = 215, scale -1
		Measure measure = dataModel.getObjectMeasure(new DMKey(REST, 1, "temperature", 0), new byte[] { 0x00, (byte) 0xD7 });
		assertEquals(1, measure.getValues().size());
		assertEquals(21.5, (Double) measure.getValues().get(0).getInnerMeasure(), 1e-9);
		assertEquals("Celsius", measure.getValues().get(0).getMeasureUnit());
		// another tenant falls back to the profile of tenant 0
		measure = dataModel.getObjectMeasure(new DMKey(REST, 1, "temperature", 7), new byte[] { (byte) 0xFF, (byte) 0xF6 });
		assertEquals(-1.0, (Double) measure.getValues().get(0).getInnerMeasure(), 1e-9);
		// too few bytes give no values; an unknown capability no measure
		assertTrue(dataModel.getObjectMeasure(new DMKey(REST, 1, "temperature", 0), new byte[] { 1 }).getValues().isEmpty());
		// The shipped profile has no "humidity" capability.
		assertNull(dataModel.getObjectMeasure(new DMKey(REST, 1, "humidity", 0), new byte[] { 1, 2 }));
	}

	@Test
	public void consoleCommandsPrintTheModel() throws Exception {
		CommandProvider commands = null;
		// Several CommandProvider services exist; this keeps the one that is also the data model.
		// If none matches, commands stays null.
		for (ServiceReference<CommandProvider> ref : context.getServiceReferences(CommandProvider.class, null)) {
			if (context.getService(ref) instanceof IwsnDataModel) {
				commands = context.getService(ref);
			}
		}
		assertTrue(commands.getHelp().contains("printInMemoryDataModel"));
		// Lines end in CRLF so the output matches the expected text below.
		TestConsole console = new TestConsole().endLinesWith("\r\n");
		// Called by reflection because the command method is not part of the CommandProvider
		// interface.
		commands.getClass().getMethod("_printInMemoryDataModel", CommandInterpreter.class).invoke(commands, console);
		assertTrue(console.out(), console.out().contains("\"profileName\" : \"temperature sensor\""));
		console = new TestConsole().endLinesWith("\r\n");
		commands.getClass().getMethod("_printStoredDataModel", CommandInterpreter.class).invoke(commands, console);
		// The stored-model command is refused on this component.
		assertEquals("The command is not valid on this component\r\n", console.out());
	}

	@Test
	public void factorySavesAValidProfileAndRefusesAnInvalidOne() throws Exception {
		IwsnDataModelFactory factory = context.getService(context.getServiceReference(IwsnDataModelFactory.class));
		// Fills the persistence argument; the save is checked in STORED.
		IPersistence dbProxy = unused(IPersistence.class);

		factory.addUpdateProfile(dbProxy, dataModel, profile(2, "rest", TEMP_NTC_PARSER));
		String saved = new String(Files.readAllBytes(STORED.toPath()), StandardCharsets.UTF_8);
		// Re-parses the saved file to check it now holds profiles 1 and 2.
		assertEquals(2, factory.makeWsnDataModel(saved).getDocument().getProfiles().length);
		// the capability's parser class, found through Equinox's context finder (the thread's context
		// class loader), decodes its bytes: 0x2B = 43 half degrees
		assertArrayEquals(new double[] { 21.5 }, dataModel.getObjectValueDouble(new DMKey(REST, 2, "ntc", 0), new byte[] { 0, 0x2B }), 1e-9);

		try {
			// An unknown protocol raises InstantiationException. The saved file must stay
			// byte-identical, and the in-memory model must still have two profiles.
			factory.addUpdateProfile(dbProxy, dataModel, profile(3, "zigbee", null));
			fail("profile of an unknown protocol saved");
		} catch (InstantiationException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("Invalid protocol zigbee"));
		}
		assertEquals(saved, new String(Files.readAllBytes(STORED.toPath()), StandardCharsets.UTF_8));
		assertEquals(2, dataModel.getDocument().getProfiles().length);
	}

	@Test
	public void refreshWithAnInvalidModelKeepsTheLoadedOne() {
		// An empty profile name fails validation.
		DMProfile unnamed = profile(2, "rest", null);
		unnamed.setProfileName("");
		DMFile invalid = new DMFile();
		invalid.setProfiles(new DMProfile[] { unnamed });
		try {
			dataModel.refresh(invalid);
			fail("model without a profile name loaded");
		} catch (DataModelValidationException e) {
			// refused
		}
		assertEquals("temperature sensor", dataModel.getDocument().getProfiles()[0].getProfileName());
		// Decoding still uses the profile loaded at activation.
		assertArrayEquals(new double[] { 21.5 }, dataModel.getObjectValueDouble(new DMKey(REST, 1, "temperature", 0), new byte[] { 0x00, (byte) 0xD7 }), 1e-9);
	}

	/**
	 * One capability at config address "ntc" with a single-precision Celsius temperature measure.
	 * The capability id includes the profile id, so each profile's capability is distinct;
	 * parserClass may be null.
	 */
	private static DMProfile profile(int profileId, String protocol, String parserClass) {
		DMMeasure measure = new DMMeasure();
		measure.setMeasureName("temperature");
		measure.setValueType(WSNdataType.Single_prec);
		measure.setUom("Celsius");
		DMCapability capability = new DMCapability();
		capability.setConfigAddr("ntc");
		capability.setCapabilityId("ntc-" + profileId);
		capability.setLabel("NTC temperature");
		capability.setParserClass(parserClass);
		capability.setMeasures(new DMMeasure[] { measure });
		DMProfile profile = new DMProfile();
		profile.setProfileId(profileId);
		profile.setProtocolName(protocol);
		profile.setProfileName("ntc sensor");
		profile.setCapabilities(new DMCapability[] { capability });
		return profile;
	}

	// as SCR: the config reader of 002 activated on the shipped config.xml
	private static ConfigReader configReader() throws Exception {
		// Set before the reader is activated, so it opens the shipped config.xml.
		System.setProperty("com.brivavio.plat1.configfile", new File("../launch/runtime/config/config.xml").getAbsolutePath());
		return activated(new ConfigReader());
	}

	private static <T> T activated(T component) throws Exception {
		// start(Map) is called by reflection with an empty map, in place of SCR's component
		// properties.
		call(component, "start", Map.class, Collections.emptyMap());
		return component;
	}

	/**
	 * @return what the method of the object (of the class: static) named gives, with the argument
	 *         of the type or none
	 */
	private static Object call(Object target, String name, Class<?> type, Object arg) throws Exception {
		// A Class target selects a static method of that class; otherwise the object's runtime
		// class is used. getDeclaredMethod finds only methods declared in that exact class, not
		// inherited ones.
		Class<?> owner = target instanceof Class ? (Class<?>) target : target.getClass();
		Method method = type == null ? owner.getDeclaredMethod(name) : owner.getDeclaredMethod(name, type);
		// Needed for private and package-private methods.
		method.setAccessible(true);
		// A null type means the method takes no argument.
		return type == null ? method.invoke(target) : method.invoke(target, arg);
	}
}
