package com.sap.iotservices.file.download;

import java.io.File;
import java.io.FileNotFoundException;

import javax.ws.rs.core.StreamingOutput;

/**
 * Interface for performing blob CRUD operations
 */
public interface IBlobStorage {

    /**
     * Add a file to the blob store
     * 
     * @param originalFile
     *            input file
     * @param resourcesPath
     *            path and name of the file to load
     * @return the {@link FileIdentifier} used to identify the file inside the storage
     */
    FileIdentifier addFile(File originalFile, String resourcesPath);


    /**
     * Removes a file from the blob store
     * 
     * @param fileId
     *            input fileId
     * @param isTransport
     *            input transport flag
     * @return the outcome of the removal
     */
    boolean removeFile(String fileId, boolean isTransport);


    /**
     * Loads a file from the blob store
     * 
     * @param fileId
     *            input fileId
     * @return the searched {@link StreamingOutput}
     * @throws FileNotFoundException
     *             if the search has no results
     */
    StreamingOutput getFile(String fileId) throws FileNotFoundException;
}
