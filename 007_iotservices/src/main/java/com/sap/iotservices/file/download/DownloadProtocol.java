package com.sap.iotservices.file.download;

import com.fasterxml.jackson.annotation.JsonCreator;

/**
 * Class to manage the different download protocol that could be used inside the platform.
 */
public enum DownloadProtocol {
    /**
     * Download type internal from DataBase
     */
    INTERNAL, UNKNOWN;

    /**
     * Method to return the corresponding {@link DownloadProtocol} given its string
     * 
     * @param download
     *            the download string
     * @return the {@link DownloadProtocol}
     */
    @JsonCreator
    public static DownloadProtocol getDownloadProtocol(String download) {
        // A null input maps to UNKNOWN, so JSON deserialization never fails on this field.
        if (download == null) {
            return UNKNOWN;
        } else {
            for (DownloadProtocol df : DownloadProtocol.values()) {
                // The match ignores case, so "internal" also gives INTERNAL. Any unmatched string
                // gives UNKNOWN.
                if (df.name().equalsIgnoreCase(download)) {
                    return df;
                }
            }
            return UNKNOWN;
        }
    }
}
