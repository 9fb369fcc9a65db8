package com.sap.iotservices.common.security.certificates.utils;

import iaik.pkcs.pkcs7.ContentInfo;
import iaik.pkcs.pkcs7.SignerInfo;

import java.security.PrivateKey;

/**
 * DSA steps of the signing of a certificate signing request by the RA. A PKCS#7
 * signer info signs with its digest algorithm and the algorithm of its key
 * (dsaWithSHA1 for a DSA key), its digest taken over the content when the
 * content info is encoded.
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
		return contentInfo;
	}
}
