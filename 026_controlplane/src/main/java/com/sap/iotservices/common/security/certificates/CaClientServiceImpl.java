/*
 * Makes the gateway's RSA key pair once, through the bound KeyStoreUtils, and uses it to sign
 * PKCS#10 certificate requests with SHA256withRSA, returning them PEM-encoded.
 * createCertificateSigningRequest calls getKeyPair, so the first request creates the pair and
 * every later request reuses it. KeyStoreUtils is held in an AtomicReference that SCR updates
 * through the dynamic bind and unbind methods.
 */
package com.sap.iotservices.common.security.certificates;

import com.sap.iotservices.utils.DSUtils;
import com.sap.iotservices.ws.certs.KeyStoreUtils;

import java.io.IOException;
import java.io.StringWriter;
import java.security.KeyPair;
import java.util.concurrent.atomic.AtomicReference;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x500.X500NameBuilder;
import org.bouncycastle.asn1.x500.style.BCStyle;
import org.bouncycastle.openssl.jcajce.JcaPEMWriter;
import org.bouncycastle.operator.OperatorCreationException;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.pkcs.PKCS10CertificationRequest;
import org.bouncycastle.pkcs.jcajce.JcaPKCS10CertificationRequestBuilder;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.component.annotations.Reference;
import org.osgi.service.component.annotations.ReferenceCardinality;
import org.osgi.service.component.annotations.ReferencePolicy;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The gateway's client of the certificate authority: one RSA key pair, made on first use, and the
 * PKCS#10 requests signed with it, whose subject is the common name given.
 */
@Component(service = CaClientService.class)
public class CaClientServiceImpl implements CaClientService {

	private static final Logger LOGGER = LoggerFactory.getLogger(CaClientServiceImpl.class);

	private static final String SIGNATURE_ALGORITHM = "SHA256withRSA";

	/**
	 * Read and written only inside the synchronized getKeyPair. Once set, it is never replaced, so
	 * every request carries the same public key for the life of this component.
	 */
	private KeyPair keyPair;

	@Override
	public String createCertificateSigningRequest(String name) {
		KeyPair pair = getKeyPair();
		// The whole name becomes one CN value, so a name like gatewayId:7|tenantId:1 stays a
		// single common name and is not split into attributes.
		X500Name subject = new X500NameBuilder(BCStyle.INSTANCE).addRDN(BCStyle.CN, name).build();
		try {
			PKCS10CertificationRequest request = new JcaPKCS10CertificationRequestBuilder(subject, pair.getPublic())
					.build(new JcaContentSignerBuilder(SIGNATURE_ALGORITHM).build(pair.getPrivate()));
			StringWriter pem = new StringWriter();
			// Closing the writer flushes the PEM text into the StringWriter, which is why toString
			// is read only after this block.
			try (JcaPEMWriter writer = new JcaPEMWriter(pem)) {
				writer.writeObject(request);
			}
			LOGGER.debug("Certificate signing request created for {}", name);
			return pem.toString();
		} catch (OperatorCreationException | IOException e) {
			throw new IllegalStateException("Cannot create the certificate signing request for " + name, e);
		}
	}

	@Override
	public synchronized KeyPair getKeyPair() {
		// Because the method is synchronized, concurrent first callers share one generated pair
		// instead of each making its own.
		if (keyPair == null) {
			keyPair = getKeyStoreUtils().genRSAKeyPair();
		}
		return keyPair;
	}

	// ---------------------------------------------------------------------------------------------------------------------
	// KeyStoreUtils injection
	// ---------------------------------------------------------------------------------------------------------------------
	private final AtomicReference<KeyStoreUtils> keyStoreUtils = new AtomicReference<>();

	/**
	 * The component needs at least one KeyStoreUtils before it activates. With the DYNAMIC policy,
	 * a new service is bound and an old one unbound without restarting the component.
	 */
	@Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC, unbind = "removeKeyStoreUtils")
	public void setKeyStoreUtils(KeyStoreUtils arg) {
		DSUtils.setRef(LOGGER, keyStoreUtils, arg, KeyStoreUtils.class, getClass());
	}

	void removeKeyStoreUtils(KeyStoreUtils arg) {
		DSUtils.removeRef(LOGGER, keyStoreUtils, arg, KeyStoreUtils.class, getClass());
	}

	KeyStoreUtils getKeyStoreUtils() {
		return DSUtils.get(LOGGER, keyStoreUtils, true);
	}
}
