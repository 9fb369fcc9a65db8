package com.sap.iotservices.common.security.certificates.utils;

import iaik.asn1.structures.AlgorithmID;
import iaik.pkcs.pkcs7.ContentInfo;
import iaik.pkcs.pkcs7.SignedData;
import iaik.pkcs.pkcs7.SignerInfo;

import java.security.PrivateKey;

/**
 * DSA steps of the signing of a certificate signing request by the RA. A PKCS#7
 * signer info signs with its digest algorithm and the algorithm of its key, its
 * digest taken over the content when the content info is encoded. A DSA key
 * signs a SHA-256 digest (SHA-1 is too short for keys of 2048 bits and more;
 * SHA-256 serves every DSA key up to a 256 bit q), named by the DSA id.
 */
final class DSAHandler {

	private DSAHandler() {
	}

	/**
	 * Prepares the DSA digest and signature of the content
	 *
	 * @param content
	 *            Content to sign
	 * @param signerInfo
	 *            Signer info that signs the content
	 * @param privateKey
	 *            Key of the signer
	 * @return Returns true if the signer info signs with DSA
	 */
	static boolean setDigestDSA(byte[] content, SignerInfo signerInfo, PrivateKey privateKey) {
		// SHA-256 is set whatever the key's algorithm; only the returned flag tells whether the
		// key is DSA.
		signerInfo.setDigestAlgorithm(AlgorithmID.sha256);
		// JCA names DSA keys "DSA"; any other key yields false.
		return "DSA".equals(privateKey.getAlgorithm());
	}

	/**
	 * Sets the DSA algorithm id of the signed data's signer infos
	 *
	 * @param contentInfo
	 *            Content info holding the signed data
	 * @return Returns the content info, its signers signing with DSA
	 */
	static ContentInfo setAlgothrimIdToDSA(ContentInfo contentInfo) {
		// The content must be SignedData, or the cast throws ClassCastException; every signer is
		// switched to the DSA id.
		for (SignerInfo signerInfo : ((SignedData) contentInfo.getContent()).getSignerInfos()) {
			signerInfo.setDigestEncryptionAlgorithm(AlgorithmID.dsa);
		}
		return contentInfo;
	}
}
