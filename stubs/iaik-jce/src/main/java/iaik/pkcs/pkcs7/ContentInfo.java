/*
 * Stand-in for IAIK-JCE's iaik.pkcs.pkcs7.ContentInfo (IAIK-JCE is not on Maven Central): a PKCS#7 ContentInfo of
 * type signedData, encoded (its signers signing) and read with BouncyCastle's CMS classes.
 */
package iaik.pkcs.pkcs7;

import iaik.asn1.structures.AlgorithmID;
import iaik.asn1.structures.Attribute;
import iaik.pkcs.PKCSException;
import iaik.pkcs.PKCSParsingException;
import iaik.x509.X509Certificate;

import java.io.IOException;
import java.io.InputStream;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.cms.AttributeTable;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cms.CMSException;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.CMSSignedDataGenerator;
import org.bouncycastle.cms.DefaultCMSSignatureEncryptionAlgorithmFinder;
import org.bouncycastle.cms.DefaultSignedAttributeTableGenerator;
import org.bouncycastle.cms.jcajce.JcaSignerInfoGeneratorBuilder;
import org.bouncycastle.operator.OperatorCreationException;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.operator.jcajce.JcaDigestCalculatorProviderBuilder;
import org.bouncycastle.util.CollectionStore;

/**
 * Carries only signedData, unlike IAIK-JCE's ContentInfo, which also holds other PKCS#7 content
 * types such as data or envelopedData and gives them through getContent.
 */
public class ContentInfo {

    private final SignedData signedData;

    /** A ContentInfo carrying the given signed data. */
    public ContentInfo(SignedData signedData) {
        this.signedData = signedData;
    }

    /** Reads a ContentInfo of type signedData; its certificates come with it (its signatures are not checked). */
    public ContentInfo(InputStream in) throws IOException, PKCSParsingException {
        try {
            CMSSignedData cms = new CMSSignedData(in.readAllBytes());
            Collection<X509CertificateHolder> holders = cms.getCertificates().getMatches(null);
            List<X509Certificate> certificates = new ArrayList<>();
            for (X509CertificateHolder holder : holders) {
                certificates.add(new X509Certificate(holder.getEncoded()));
            }
            byte[] content = cms.getSignedContent() == null ? null : (byte[]) cms.getSignedContent().getContent();
            // The SignedData read here gets only the content and the certificates and no signer
            // infos, unlike IAIK-JCE, which parses the signer infos so that each signature can be
            // verified after reading.
            signedData = new SignedData(content, SignedData.IMPLICIT);
            signedData.setCertificates(certificates.toArray(new X509Certificate[0]));
        } catch (CMSException | CertificateException | RuntimeException e) {
            throw new PKCSParsingException("Not a PKCS#7 signedData ContentInfo", e);
        }
    }

    /** The SignedData this ContentInfo carries. */
    public Object getContent() {
        return signedData;
    }

    /** The encoding of the ContentInfo; each signer signs the content and its authenticated attributes here. */
    public byte[] toByteArray() throws PKCSException {
        try {
            CMSSignedDataGenerator generator = new CMSSignedDataGenerator();
            for (SignerInfo signerInfo : signedData.getSignerInfos()) {
                AlgorithmID encryption = signerInfo.getDigestEncryptionAlgorithm();
                JcaSignerInfoGeneratorBuilder builder = new JcaSignerInfoGeneratorBuilder(new JcaDigestCalculatorProviderBuilder().build(),
                        encryption == null ? new DefaultCMSSignatureEncryptionAlgorithmFinder() : signature -> encryption.toAlgorithmIdentifier());
                if (signerInfo.getAuthenticatedAttributes() != null) {
                    ASN1EncodableVector attributes = new ASN1EncodableVector();
                    for (Attribute attribute : signerInfo.getAuthenticatedAttributes()) {
                        attributes.add(attribute.toASN1Encodable());
                    }
                    builder.setSignedAttributeGenerator(new DefaultSignedAttributeTableGenerator(new AttributeTable(attributes)));
                }
                generator.addSignerInfoGenerator(builder.build(
                        new JcaContentSignerBuilder(signerInfo.getSignatureAlgorithm()).build(signerInfo.getPrivateKey()),
                        new X509CertificateHolder(signerInfo.getIssuerAndSerialNumber().getCertificate().getEncoded())));
            }
            List<X509CertificateHolder> certificates = new ArrayList<>();
            for (X509Certificate certificate : signedData.getCertificates()) {
                certificates.add(new X509CertificateHolder(certificate.getEncoded()));
            }
            generator.addCertificates(new CollectionStore<>(certificates));
            return generator.generate(new CMSProcessableByteArray(signedData.getContent()), signedData.isContentIncluded())
                    .getEncoded();
        } catch (CMSException | OperatorCreationException | CertificateException | IOException e) {
            throw new PKCSException("Cannot encode the signed data", e);
        }
    }
}
