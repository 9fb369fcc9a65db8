/*
 * Adapts one OSGi bundle to the Reflections virtual file system. matches claims only URLs whose
 * protocol starts with "bundle" and whose host begins with this bundle's id. createDir turns such
 * a URL into a directory whose file list is rebuilt through Bundle.findEntries on every getFiles
 * call. Each listed file keeps its entry URL, reports its name and its path relative to that
 * directory, and opens its content by reading the entry URL.
 */
package com.sap.iotservices.wsutils.impl;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import org.osgi.framework.Bundle;
import org.reflections.vfs.Vfs;

/**
 * Lets Reflections scan an OSGi bundle: the bundle's URLs (bundleentry:, bundleresource:) are read through the
 * bundle's own entries.
 */
public class BundleUrlType implements Vfs.UrlType {

    private final Bundle bundle;

    public BundleUrlType(Bundle bundle) {
        this.bundle = bundle;
    }

    /**
     * The host "12.fwk1234" splits to "12", which matches only the bundle with id 12; a host
     * without any dot is compared whole.
     */
    @Override
    public boolean matches(URL url) {
        // the host of a bundle URL starts with the bundle id, e.g. bundleentry://12.fwk1234/
        return url.getProtocol().startsWith("bundle")
                && url.getHost().split("\\.")[0].equals(String.valueOf(bundle.getBundleId()));
    }

    @Override
    public Vfs.Dir createDir(URL url) {
        final String dirPath = url.getPath();

        return new Vfs.Dir() {
            @Override
            public String getPath() {
                return dirPath;
            }

            @Override
            public Iterable<Vfs.File> getFiles() {
                List<Vfs.File> files = new ArrayList<>();
                // Searches subdirectories too with the pattern "*"; findEntries answers null when
                // nothing is found, which the loop treats as an empty directory.
                Enumeration<URL> entries = bundle.findEntries(dirPath, "*", true);
                while (entries != null && entries.hasMoreElements()) {
                    URL entry = entries.nextElement();
                    // Directory entries end with "/" and are skipped, so only files are returned.
                    if (!entry.getPath().endsWith("/")) {
                        files.add(new BundleFile(entry, dirPath));
                    }
                }
                return files;
            }

            @Override
            public void close() {
                // bundle entries hold nothing open
            }
        };
    }

    private static class BundleFile implements Vfs.File {
        private final URL entry;
        private final String dirPath;

        BundleFile(URL entry, String dirPath) {
            this.entry = entry;
            // Adds a trailing slash so that stripping the prefix leaves no leading slash: dirPath
            // "/com" and entry "/com/a/B.class" give "a/B.class".
            this.dirPath = dirPath.endsWith("/") ? dirPath : dirPath + "/";
        }

        @Override
        public String getName() {
            String path = entry.getPath();
            // Keeps the text after the last slash, so "/com/a/B.class" gives "B.class".
            return path.substring(path.lastIndexOf('/') + 1);
        }

        @Override
        public String getRelativePath() {
            String path = entry.getPath();
            // An entry that does not lie under dirPath keeps its full path.
            return path.startsWith(dirPath) ? path.substring(dirPath.length()) : path;
        }

        @Override
        public InputStream openInputStream() throws IOException {
            return entry.openStream();
        }
    }
}
