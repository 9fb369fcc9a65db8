/*
 * Builds a TLS-secured ActiveMQ client whose client certificate is fetched when it is constructed:
 * a REST POST returns a zip, and a keystore and its password are taken from it. The constructor
 * then turns the keystore into key managers and pairs them with the JVM's default trust managers.
 * connect hands both to the SSL connection factory. Subscribing and disconnecting are inherited
 * unchanged from the plain client.
 */
package com.sap.iotservices.amq;

import com.google.common.collect.Iterables;

import io.restassured.RestAssured;
import io.restassured.http.ContentType;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.Arrays;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.jms.JMSException;
import javax.jms.Session;
import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.apache.activemq.ActiveMQSslConnectionFactory;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AMQSslClient extends AMQClient {

  private static final Logger LOGGER = LoggerFactory.getLogger(AMQSslClient.class);

  // Files in downloaded zip file
  private static final String PSWD_FILE = "pswd.properties";
  /**
   * Compared against exact zip entry names, so the keystore must sit under this path inside the
   * archive.
   */
  private static final String CLIENTKS_FILE = "amq/client.ks";

  private static final String PLATONESERVERAPIREST = "/PlatoneServerAPIRest/downloadCertsForUser";

  protected KeyManager[] keyStoreManagers;
  protected TrustManager[] trustStoreManagers;

  /**
   * Both are filled by initializeUserCertificate and must be set before getKeyStoreManagers runs.
   */
  private String keyStorePassword = null;
  private InputStream keyStore = null;

  public AMQSslClient() throws Exception {
    super();

    // Must run first, since the key managers are built from the keystore and password it
    // downloads; any failure here propagates out of the constructor.
    this.initializeUserCertificate();

    keyStoreManagers = getKeyStoreManagers();
    trustStoreManagers = getTrustStoreManagers();

    SSLContext context = SSLContext.getInstance("TLSv1.2");

    context.init(keyStoreManagers, trustStoreManagers, null);
  }

  /**
   * Connects with an SSL secured ActiveMQConnectionFactory.
   * 
   * @return true if connection was cretaed and connected
   */
  @Override
  public boolean connect() {
    try {

      ActiveMQSslConnectionFactory connectionFactory = new ActiveMQSslConnectionFactory(this.getAMQHost());
      // A new SecureRandom is passed as the random source for TLS.
      connectionFactory.setKeyAndTrustManagers(keyStoreManagers, trustStoreManagers, new SecureRandom());

      // Broker login credentials are sent in addition to the client certificate.
      connectionFactory.setUserName(this.getUserTenant());
      connectionFactory.setPassword(this.getPwd());

      this.connection = connectionFactory.createConnection();
      this.session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
      this.connection.start();

      return true;
    } catch (JMSException e) {
      LOGGER.error("Exception: {}", e.getMessage(), e);

      this.disconnect();

      return false;
    }
  }

  /**
   * Load the needed user certificates from downloaded zip file from PlatONE Rest service.
   * 
   * @throws IOException
   */
  private void initializeUserCertificate() throws IOException {
    // request certificates from REST service
    // and parse received contents
    InputStream stream =
        RestAssured.given().basePath(PLATONESERVERAPIREST).contentType(ContentType.JSON).when()
            .queryParam("username", this.getUsername()).queryParam("appGardenID", this.getTenantId()).post().then()
            .statusCode(200).and().extract().asInputStream();

    // Entries are visited in archive order, and each entry's bytes are read fully before the next
    // entry is requested.
    ZipInputStream zis = new ZipInputStream(stream);

    ZipEntry entry;
    while ((entry = zis.getNextEntry()) != null) {
      ByteArrayOutputStream outputStream = readFileAsStream(zis);

      // If an entry name occurs twice, the later entry overwrites the earlier value; other entries
      // are read and ignored.
      if (PSWD_FILE.equals(entry.getName())) {
        Properties properties = streamToProperties(outputStream);

        this.keyStorePassword = properties.getProperty("keyStorePassword");
      } else if (CLIENTKS_FILE.equals(entry.getName())) {
        this.keyStore = new ByteArrayInputStream(outputStream.toByteArray());
      }
    }
  }

  /**
   * Reads the current zip entry in 2048-byte chunks until read signals its end. For example, a
   * 5000-byte entry arrives as 2048, 2048 and 904 bytes. A read error is logged, and the bytes
   * read so far are returned.
   */
  private ByteArrayOutputStream readFileAsStream(ZipInputStream zis) {
    byte[] buffer = new byte[2048];
    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

    try {
      int len = 0;
      while ((len = zis.read(buffer)) > 0) {
        outputStream.write(buffer, 0, len);
      }
    } catch (IOException e) {
      LOGGER.error("Exception: {}", e.getMessage(), e);
    } finally {
      try {
        outputStream.close();
      } catch (IOException e) {
        LOGGER.warn("Exception: {}", e.getMessage(), e);
      }
    }

    return outputStream;
  }

  private Properties streamToProperties(ByteArrayOutputStream outputStream) {
    Properties properties = new Properties();

    // Decoding as UTF-8 and loading through a Reader keeps non-Latin-1 characters, which
    // Properties.load on a raw stream would read as ISO-8859-1. A load error is logged, so the
    // password lookup may then yield null.
    String utf8 = new String(outputStream.toByteArray(), StandardCharsets.UTF_8);
    try {
      properties.load(new StringReader(utf8));
    } catch (IOException e) {
      LOGGER.warn("Exception: {}", e.getMessage(), e);
    }

    return properties;
  }

  /**
   * Returns the interface to JVM's trusted certificates as a TrustManager.
   * 
   * @throws NoSuchAlgorithmException
   * @throws KeyStoreException
   */
  private TrustManager[] getTrustStoreManagers() throws KeyStoreException, NoSuchAlgorithmException {
    // A null keystore makes the factory use the JVM's default trust store, so the broker
    // certificate must be trusted there.
    X509TrustManager jvmDefaultTrustManager = getX509TrustManager(null /* jvm default */);
    return new TrustManager[] { jvmDefaultTrustManager };
  }

  private KeyManager[] getKeyStoreManagers() throws NoSuchAlgorithmException, KeyStoreException,
      FileNotFoundException, CertificateException, IOException, UnrecoverableKeyException {
    KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());

    KeyStore ks = KeyStore.getInstance(AMQ_KEY_STORE_TYPE);
    // The same password opens the keystore and recovers its private keys, so both must match or
    // init throws UnrecoverableKeyException.
    char[] pwdCharArray = keyStorePassword.toCharArray();
    ks.load(keyStore, pwdCharArray);

    factory.init(ks, pwdCharArray);

    return factory.getKeyManagers();
  }

  private static X509TrustManager getX509TrustManager(KeyStore keystore)
      throws KeyStoreException, NoSuchAlgorithmException {
    TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
    trustManagerFactory.init(keystore);
    // Returns the first X509TrustManager the factory yields, or null if there is none.
    return Iterables.getFirst(
        Iterables.filter(Arrays.asList(trustManagerFactory.getTrustManagers()), X509TrustManager.class), null);
  }

}
