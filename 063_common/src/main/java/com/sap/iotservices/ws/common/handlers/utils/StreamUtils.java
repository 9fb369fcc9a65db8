/*
 * Reads a whole input stream into a String in the named charset via Commons IO, leaving the stream
 * open.
 */
package com.sap.iotservices.ws.common.handlers.utils;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.IOUtils;

public class StreamUtils {

    private StreamUtils() {

    }

    public static String streamToString(InputStream stream, final String encoding) throws IOException {

        return IOUtils.toString(stream, encoding);
    }

}
