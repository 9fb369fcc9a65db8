/*
 * Stand-in for the trust center's certificate authority (the "CA URL", default .../invoke/tc/usercert) that
 * 013_utils' RegistrationAuthority posts to. It serves that one endpoint over HTTP on 127.0.0.1: it takes the form
 * SAPSCR=<base64 PKCS#7 signedData>&format=pkcs7, checks that the signed data is signed by the RA it trusts and
 * that the PKCS#10 request inside it is signed by its own key, issues a certificate for the request's subject and
 * key signed by a CA key and certificate it makes itself, and answers with the base64 of a PKCS#7 signedData that
 * carries the certificate chain (issued certificate first, then the CA's).
 */
package iot.gateway.stubs.ca;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.security.SignatureException;
import java.security.cert.X509Certificate;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.BasicConstraints;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.KeyUsage;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.X509v3CertificateBuilder;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.cms.CMSAbsentContent;
import org.bouncycastle.cms.CMSException;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.CMSSignedDataGenerator;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoVerifierBuilder;
import org.bouncycastle.operator.ContentSigner;
import org.bouncycastle.operator.OperatorCreationException;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.operator.jcajce.JcaContentVerifierProviderBuilder;
import org.bouncycastle.pkcs.PKCS10CertificationRequest;
import org.bouncycastle.pkcs.PKCSException;
import org.bouncycastle.util.CollectionStore;

public class CaServer implements Closeable {

    /** The path of the CA URL the RA posts to. */
    public static final String PATH = "/invoke/tc/usercert";

    private static final String SIGNATURE_ALGORITHM = "SHA256withRSA";
    private static final long VALIDITY_DAYS = 365;

    private final KeyPair caKeyPair;
    private final X509CertificateHolder caCertificate;
    private final X509CertificateHolder raCertificate;
    private final SecureRandom random = new SecureRandom();
    private HttpServer server;

    /**
     * Makes the CA's key pair and self-signed certificate.
     *
     * @param raCertificate the certificate of the registration authority whose requests the CA takes
     */
    public CaServer(X509Certificate raCertificate) throws GeneralSecurityException, IOException, OperatorCreationException {
        this.raCertificate = new X509CertificateHolder(raCertificate.getEncoded());
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        this.caKeyPair = generator.generateKeyPair();
        X500Name name = new X500Name("CN=CA stand-in,O=IoT Services,C=DE");
        Date from = new Date();
        X509v3CertificateBuilder builder = new JcaX509v3CertificateBuilder(name, new BigInteger(64, random), from,
                new Date(from.getTime() + TimeUnit.DAYS.toMillis(VALIDITY_DAYS)), name, caKeyPair.getPublic())
                .addExtension(Extension.basicConstraints, true, new BasicConstraints(true))
                .addExtension(Extension.keyUsage, true, new KeyUsage(KeyUsage.keyCertSign | KeyUsage.cRLSign));
        this.caCertificate = builder.build(signer());
    }

    /** Serves the CA URL on 127.0.0.1 at the given port. */
    public void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext(PATH, this::handle);
        server.start();
    }

    /** The CA certificate the issued certificates chain to. */
    public X509Certificate getCaCertificate() throws GeneralSecurityException {
        return new JcaX509CertificateConverter().getCertificate(caCertificate);
    }

    @Override
    public void close() {
        if (server != null) {
            server.stop(0);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status;
        String answer;
        try {
            if (!"POST".equals(exchange.getRequestMethod())) {
                status = 405;
                answer = "POST only";
            } else {
                Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                if (!"pkcs7".equals(form.get("format")) || form.get("SAPSCR") == null) {
                    status = 400;
                    answer = "expected SAPSCR=<base64 PKCS#7>&format=pkcs7";
                } else {
                    answer = Base64.getEncoder().encodeToString(issue(Base64.getMimeDecoder().decode(form.get("SAPSCR"))));
                    status = 200;
                }
            }
        } catch (GeneralSecurityException | CMSException | OperatorCreationException | PKCSException
                | IOException | IllegalArgumentException e) {
            status = 400;
            answer = "request refused: " + e.getMessage();
        }
        byte[] body = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    /** Checks the RA's signed request and answers with the encoded PKCS#7 certificate chain. */
    private byte[] issue(byte[] signedRequest)
            throws GeneralSecurityException, CMSException, OperatorCreationException, PKCSException, IOException {
        CMSSignedData signedData = new CMSSignedData(signedRequest);
        if (signedData.getSignerInfos().size() == 0 || signedData.getSignedContent() == null) {
            throw new SignatureException("the request is not signed or has no content");
        }
        for (SignerInformation signer : signedData.getSignerInfos()) {
            if (!signer.getSID().match(raCertificate)
                    || !signer.verify(new JcaSimpleSignerInfoVerifierBuilder().build(raCertificate))) {
                throw new SignatureException("the request is not signed by the registration authority");
            }
        }
        PKCS10CertificationRequest request = new PKCS10CertificationRequest((byte[]) signedData.getSignedContent().getContent());
        if (!request.isSignatureValid(new JcaContentVerifierProviderBuilder().build(request.getSubjectPublicKeyInfo()))) {
            throw new SignatureException("the PKCS#10 request is not signed by its key");
        }
        Date from = new Date();
        X509CertificateHolder issued = new X509v3CertificateBuilder(caCertificate.getSubject(), new BigInteger(64, random),
                from, new Date(from.getTime() + TimeUnit.DAYS.toMillis(VALIDITY_DAYS)), request.getSubject(),
                request.getSubjectPublicKeyInfo())
                .addExtension(Extension.basicConstraints, true, new BasicConstraints(false))
                .build(signer());
        CMSSignedDataGenerator generator = new CMSSignedDataGenerator();
        generator.addCertificates(new CollectionStore<>(List.of(issued, caCertificate)));
        return generator.generate(new CMSAbsentContent()).getEncoded();
    }

    private ContentSigner signer() throws OperatorCreationException {
        return new JcaContentSignerBuilder(SIGNATURE_ALGORITHM).build(caKeyPair.getPrivate());
    }
}
