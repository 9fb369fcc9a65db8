package com.sap.iotservices.system;

import com.sap.iotservices.data.WSNdataType;
import com.sap.iotservices.exceptions.StartException;
import com.sap.iotservices.systeminfo.Plat1Component;
import com.sap.iotservices.utils.IPlat1Bundle;
import com.sap.iotservices.utils.IPlat1Service;

import java.io.File;
import java.io.IOException;
import java.util.List;

import javax.jms.ConnectionFactory;

import org.apache.cxf.binding.soap.SoapBindingConfiguration;
import org.apache.cxf.jaxws.EndpointImpl;
import org.apache.cxf.transport.jms.JMSConfigFeature;

/**
 * Common utilities service of the platform: start and stop of the services and bundles, files,
 * SOAP over JMS, data conversions, host checks and the licence checks.
 */
public interface IUtils {

	/**
	 * Properties of the application that callers read through getApplicationProperty.
	 */
	public enum KnownProperties {
		/**
		 * Each constant is a key that getApplicationProperty can look up; the caller chooses the
		 * Java type the value is returned as.
		 */
		CA_CERT_ALIAS, ZIP_KEYSTORE_PASSWORD
	}

	/**
	 * JMS queues that carry SOAP requests.
	 */
	public enum ws_over_jms_queues {
		/**
		 * Each constant holds a fixed base queue name. Both ends of a SOAP over JMS link must use
		 * the same name, so renaming one moves that traffic to another queue.
		 */
		dory_queue("cxf.jmstransport.queue"), dorybootstapper_queue("cxf.jmstransport.queue.swu");

		private final String queueName;

		ws_over_jms_queues(String queueName) {
			this.queueName = queueName;
		}

		/**
		 * @return the name of the queue, to which the token (stub id) is appended
		 */
		public String getQueueName() {
			return queueName;
		}
	}

	// ---------------------------------------------------------------- services and bundles

	/**
	 * Starts the service: calls its initService.
	 */
	void checkStartService(IPlat1Service service) throws StartException;

	/**
	 * Counterpart of checkStartService, for a service that was started through it.
	 */
	void checkStopService(IPlat1Service service);

	/**
	 * Starts the bundle: calls its initBundle.
	 */
	void checkStartBundle(IPlat1Bundle bundle) throws StartException;

	/**
	 * Counterpart of checkStartBundle, for a bundle that was started through it.
	 */
	void checkStopBundle(IPlat1Bundle bundle);

	/**
	 * Counts the bundles and services that are running.
	 */
	void setTotal(int bundles, int services);

	// ---------------------------------------------------------------- licence

	/**
	 * @return true when the licence does not allow the given component to be used
	 */
	boolean componentIsNotAvailable(Plat1Component component);

	/**
	 * @return true when the licence has expired
	 */
	boolean timeIsExpired();

	// ---------------------------------------------------------------- files and process

	/**
	 * @return the parts joined with the file separator
	 */
	String pathBuilder(String... parts);

	/**
	 * Adds the files found under the directory, recursively, to the list.
	 */
	void fillDirFiles(String dir, List<File> files);

	/**
	 * Zips the files into dir/zipName, under the folder folderInZip of the archive.
	 *
	 * @return the zip file
	 */
	File zipFiles(String dir, File[] files, String zipName, String folderInZip) throws IOException;

	/**
	 * @return the id of the running process
	 */
	String getPID();

	<T> T getApplicationProperty(Class<T> type, KnownProperties property);

	<T> T getApplicationProperty(Class<T> type, KnownProperties property, T defaultValue);

	// ---------------------------------------------------------------- SOAP over JMS

	/**
	 * @return the broker address taken from a connection string (e.g. from a failover list)
	 */
	String getBrokerAddr(String connectionString);

	/**
	 * @return the JMS transport URI of the queue for the given token
	 */
	String getJMSProto(String brokerAddr, String token, ws_over_jms_queues queue);

	/**
	 * For numeric tokens the int is passed as its decimal text, so 42 becomes "42". Both overloads
	 * therefore build the same URI for the same stub.
	 */
	default String getJMSProto(String brokerAddr, int token, ws_over_jms_queues queue) {
		return getJMSProto(brokerAddr, String.valueOf(token), queue);
	}

	/**
	 * The security flag selects the secured or the plain factory for the given connection string.
	 */
	ConnectionFactory getConnFactory(boolean security, String connectionString);

	SoapBindingConfiguration getSoapBindingConfiguration();

	/**
	 * The overload without the flag leaves the MTOM choice to the implementation.
	 */
	SoapBindingConfiguration getSoapBindingConfiguration(boolean mtomEnabled);

	/**
	 * The token and queue name the destination in the same way as in getJMSProto. The JMS
	 * timeToLive and the receive timeout are in milliseconds.
	 */
	JMSConfigFeature getJMSConfigFeature(String token, ws_over_jms_queues queue, ConnectionFactory connFactory, long timeToLive,
			long receiveTimeout, boolean mtomEnabled);

	/**
	 * Publishes the implementor as a SOAP end point on the address (http or jms).
	 *
	 * @return the end point, null when it cannot be published
	 */
	EndpointImpl publishEndPoint(Object implementor, String address, boolean security, String connectionString, int stubId,
			ws_over_jms_queues queue, Long receiveTimeout);

	/**
	 * @return the XML indented
	 */
	String prittyPrinter(String xml);

	// ---------------------------------------------------------------- data conversion

	/**
	 * @return the bytes read as the data type, converted to the given class
	 */
	Object parse(WSNdataType type, byte[] raw, Class<?> outputClass);

	/**
	 * @return the number converted to the given Number class
	 */
	Object translateNumberTo(Number number, Class<?> outputClass);

	/**
	 * @return the bytes of the value written as the data type
	 */
	byte[] translate(WSNdataType type, String value);

	/**
	 * @return the value read from its text as the data type
	 */
	Object getValue(WSNdataType type, String value);

	/**
	 * The data type decides how the raw bytes are read as text.
	 */
	String fromByteArrayToStringWithEncoding(byte[] raw, WSNdataType type);

	boolean isRightEncodedStringForDataType(String value, WSNdataType type);

	String cleanStringFromControlChars(String value);

	// ---------------------------------------------------------------- host and network

	boolean validateIPv4Address(String address);

	/**
	 * Expects an address that validateIPv4Address accepts.
	 */
	boolean ping(String ipv4Address);

	boolean memoryExhausted();
}
