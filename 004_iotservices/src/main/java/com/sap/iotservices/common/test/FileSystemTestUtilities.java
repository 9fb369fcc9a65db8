/*
 * Copies test files through an IResourceHandler and removes the local working directory
 * afterwards. The constructor sets the handler's root to that directory before the other methods
 * are used. prepareFileForTest reads a file through the handler and writes the same content back
 * under the same path, and tearDown deletes the directory.
 */
package com.sap.iotservices.common.test;

import com.sap.iotservices.exceptions.REBadArgumentsException;
import com.sap.iotservices.utils.IResourceHandler;
import com.sap.iotservices.utils.Plat1CommonUtils;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Class for utilities which manipulate file system for unit tests
 */
public class FileSystemTestUtilities {

    private static final Logger LOGGER = LoggerFactory.getLogger(FileSystemTestUtilities.class);

    private String localWorkDir;
    private IResourceHandler resHandler;



    public FileSystemTestUtilities(IResourceHandler resHandler, String localWorkDir) {
        this.resHandler=resHandler;
        this.localWorkDir=localWorkDir;
        try {
            resHandler.setRootDir(localWorkDir);
        } catch (IOException e) {
            // An IOException while setting the root is rethrown unchecked as
            // REBadArgumentsException, so construction fails.
            throw new REBadArgumentsException(e);
        }
    }

    /**
     * Create working file for unit test.
     * Copy the file from resource directory to working directory.

     * @param filePath
     */
    public void prepareFileForTest(String filePath) {

        String fileContent;
        try {
            fileContent = resHandler.readFile(filePath);
        } catch (IOException e) {
            throw new REBadArgumentsException("Cannot read file "+ filePath, e);
        }
        // Null or empty content counts as unreadable and raises the same exception type as a read
        // failure.
        if (!Plat1CommonUtils.isNullOrEmpty(fileContent)) {
            resHandler.writeTextFile(fileContent, filePath);
        } else {
            throw new REBadArgumentsException("Cannot read file "+ filePath);
        }

}

    public void tearDown() {
        try {
            // Files.delete removes only a file or an empty directory. Any IOException, including
            // one for a non-empty directory, is only logged, so cleanup never fails a test.
            Files.delete(Paths.get(localWorkDir));
        } catch (IOException e) {
            LOGGER.warn("Cannot remove temp dir "+localWorkDir);
        }
    }


}
