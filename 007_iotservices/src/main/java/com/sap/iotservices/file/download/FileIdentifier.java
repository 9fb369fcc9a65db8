package com.sap.iotservices.file.download;

import com.sap.iotservices.utils.IResourceHandler;
import com.sap.iotservices.utils.Plat1CommonUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * FileIdentifier permits to calculate hash of contents of a file, hash algorithm and file size. It also permits to
 * change and check Resource Path and File name
 */
public class FileIdentifier {
    private static final Logger LOGGER = LoggerFactory.getLogger(FileIdentifier.class);

    private String path;
    private int size;
    private byte[] digest;
    private String algorithm;


    /**
     * Basic constructor only storing the file path
     * 
     * @param path
     *            Provided path to find the the file body
     */
    protected FileIdentifier(String path) {
        // Only the path is set here. size stays 0, and digest and algorithm stay null, but
        // getDigest returns an empty array when digest is null.
        this.path = path;
    }


    /**
     * Default Constructor
     */
    public FileIdentifier() {
        this.path = "";
        this.size = 0;
        this.digest = new byte[0];
        this.algorithm = "";
    }


    /**
     * Constructor
     * 
     * @param path
     *            string of evaluated path or name
     * @param size
     *            of evaluated file
     * @param digest
     *            of evaluated file
     * @param algorithm
     *            for the evaluated digest
     */
    public FileIdentifier(String path, int size, byte[] digest, String algorithm) {
        this.path = path;
        this.size = size;
        this.digest = digest;
        this.algorithm = algorithm;
    }

    /**
     * Every JRE must provide SHA-256, which is why the NoSuchAlgorithmException branch below is
     * treated as unreachable.
     */
    public static final String defaultAlgorithm = "SHA-256";


    /**
     * Evaluates the {@link FileIdentifier} of a file
     * 
     * @param file
     *            the file from which calculate the details
     * @param resHandler
     *            the {@link IResourceHandler} to load the file inputstream
     * @return the evaluated {@link FileIdentifier}
     * @throws IOException
     *             if there is an error thrown from accessing the file or from creating the digest
     */
    public static FileIdentifier computeFileId(File file, IResourceHandler resHandler) throws IOException {
        int nread;
        int size = 0;

        // try-with-resources closes the stream on every path, including when the null check below
        // throws.
        try (InputStream inputStream = resHandler.loadFileAsStream(file.getPath());) {
            if (inputStream == null) {
                throw new IOException("Cannot find file at path " + file.getPath());
            }

            MessageDigest md;
            try {
                md = MessageDigest.getInstance(defaultAlgorithm);
            } catch (NoSuchAlgorithmException nsaex) {
                // Cannot happen, all JRE's must support the SHA-256 algorithm
                throw new IllegalArgumentException(nsaex.getMessage());
            }

            // The file is read in 64 KiB chunks, so it never has to fit in memory as a whole.
            byte[] dataBytes = new byte[1024 * 64];

            nread = inputStream.read(dataBytes);

            // read returns -1 only at the end of the stream. A return of 0 adds nothing and the
            // loop keeps reading.
            while (nread >= 0) {
                md.update(dataBytes, 0, nread);
                // size is an int, so it overflows for files of 2 GiB or more.
                size += nread;
                nread = inputStream.read(dataBytes);
            }

            return new FileIdentifier(file.getPath(), size, md.digest(), defaultAlgorithm);
        }
    }


    /**
     * Updates the path by appending a random number before the last extension
     */
    public void updateNewPath() {
        // adds a random value before the extension in resource path
        String[] pathsplit = this.path.split("\\.");
        // Math.abs of Long.MIN_VALUE stays negative, so in that case the suffix carries a minus
        // sign.
        long rno = Math.abs(new SecureRandom().nextLong());
        if (Plat1CommonUtils.isNullOrEmpty(pathsplit)) {
            this.path = rno + ".jar";
        } else if (pathsplit.length == 1) {
            this.path = this.path + rno + ".jar";
        } else {
            // The number goes before the last extension only, so "a.b.jar" becomes "a.b123.jar".
            int l = pathsplit.length - 2;
            pathsplit[l] += rno;
            this.path = String.join(".", pathsplit);
        }

    }


    /**
     * Get field containing size of evaluated file
     * 
     * @return the size of the evaluated file
     */
    public int getSize() {
        return this.size;
    }


    /**
     * Get field containing digest of evaluated file
     * 
     * @return the byte array of the evaluated file
     */
    public byte[] getDigest() {

        if (this.digest == null) {
            return new byte[0];
        } else {
            // A copy is returned so that callers cannot change the stored digest.
            byte[] copy = this.digest.clone();
            return copy;
        }

    }


    /**
     * Get field containing algorithm for evaluation
     * 
     * @return the stored algorithm
     */
    public String getAlgorithm() {
        return this.algorithm;
    }


    /**
     * Get field containing resource path
     * 
     * @return the current resource path
     */
    public String getPath() {
        return this.path;
    }


    /**
     * Set the field for resource path
     * 
     * @param path
     *            the new resource path
     */
    public void setPath(String path) {
        this.path = path;
    }


    public void setSize(int size) {
        this.size = size;
    }

    public void setDigest(byte[] digest) {
        // The digest is stored as a copy. A null argument throws NullPointerException.
        this.digest = digest.clone();
    }

    public void setAlgorithm(String algorithm) {
        this.algorithm = algorithm;

    }

}
