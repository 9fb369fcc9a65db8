/*
 * Deploys, starts, stops, uninstalls and lists OSGi bundles for remote callers, and keeps two text
 * files in step with the bundles it deploys. The files are configuration/config.ini, which gets a
 * "plugins/<jar>@<level>:start" line, and config/customservices.installed, which names one custom
 * jar per line. Uploaded bytes go through postServiceFile, which writes the jar under plugins;
 * download events go through DownloadEventConsumer. Both paths meet in installAndStartBundle. Stop
 * and uninstall act only on bundles whose jar name is listed in customservices.installed, so that
 * file decides what counts as a custom bundle. The helper services are held in static references
 * that the component runtime binds and unbinds.
 */
package com.sap.iotservices.gateway.bundle.manager;

import com.sap.iotservices.exceptions.REBundleOperationException;
import com.sap.iotservices.exceptions.StartException;
import com.sap.iotservices.osgiutils.IOSGIUtils;
import com.sap.iotservices.utils.DSUtils;
import com.sap.iotservices.utils.FilePathUtils;
import com.sap.iotservices.utils.IResourceHandler;
import com.sap.iotservices.ws.endpoints.IRemoteBundleManager;
import com.sap.iotservices.ws.endpoints.wrappers.Plat1BundleInfo;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Dictionary;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.BundleException;
import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.startlevel.BundleStartLevel;
import org.osgi.service.component.annotations.Activate;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.component.annotations.Deactivate;
import org.osgi.service.component.annotations.Reference;
import org.osgi.service.component.annotations.ReferenceCardinality;
import org.osgi.service.component.annotations.ReferencePolicy;
import org.osgi.service.event.EventAdmin;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Component(immediate = true, service = IRemoteBundleManager.class)
public class BundleManagerService implements IRemoteBundleManager {

    static final Logger LOGGER = LoggerFactory.getLogger(BundleManagerService.class);

    private static final String FRAGMENT_HOST_HEADER = "Fragment-Host";
    /**
     * Appended after "@<level>" to form a config.ini entry; the trailing comma and backslash
     * continue the bundle list onto the next line.
     */
    private static final String START = ":start,\\";
    /**
     * The bundle-list line whose trimmed text ends with this, with no continuation, is treated as
     * the list's last line.
     */
    private static final String START_EOF = "start";
    /**
     * Two leading spaces plus the folder name, the indented form of an entry inside the bundle
     * list.
     */
    private static final String PLUGINS = "  plugins/";
    private static final String FOLDER_CONFIGURATION = "configuration";
    private static final String FOLDER_CONFIG = "config";
    private static final String CONFIG_INI = "config.ini";
    private static final String INSTALLED_SERVICES = "customservices.installed";
    private static final boolean SERVICE_ADD = true;
    private static final boolean SERVICE_REMOVE = false;
    public static final String DOWNLOAD_TOPIC = "com.sap.iotservices.gateway.file.download";

    /**
     * Static, so every instance shares the bound services; DSUtils manages setting, removing and
     * reading them.
     */
    private static AtomicReference<EventAdmin> eventAdmin = new AtomicReference<EventAdmin>();
    private static AtomicReference<IResourceHandler> resHandler = new AtomicReference<IResourceHandler>();
    private static AtomicReference<IOSGIUtils> osgiUtils = new AtomicReference<IOSGIUtils>();

    private DownloadEventConsumer consumer;

    private ArrayList<Bundle> deployedBundles = new ArrayList<Bundle>();

    @Activate
    public void start() throws StartException {
        // The consumer's constructor stores this instance in a static field, and the event handler
        // the runtime creates reads that same field to reach this service.
        this.consumer = new DownloadEventConsumer(this);
        LOGGER.info("Starting BundleManagerService");
    }

    @Deactivate
    public void stop() {
        LOGGER.info("Stopping BundleManagerService");
    }

    /**
     * Rejects names that are already listed as custom, null content, and names that resolve
     * outside plugins. It then writes the jar and installs and starts it. Each failure throws
     * REBundleOperationException.
     */
    public void postServiceFile(int gwId, String serviceFileName, byte[] serviceFileContent) {
        if (isCustomBundle(serviceFileName)) {
            LOGGER.error("Cannot install Bundle {}. It is already deployed", serviceFileName);
            throw new REBundleOperationException("Cannot install Bundle " + serviceFileName + ". It is already deployed");
        }

        if (serviceFileContent == null) {
            LOGGER.error("Cannot read input file");
            throw new REBundleOperationException("Cannot read input file");
        }

        File destinationDir = new File("plugins");
        Path destinationPath = destinationDir.toPath().toAbsolutePath().normalize();
        Path targetPath = destinationPath.resolve(serviceFileName).normalize();
        // Example: "../x.jar" normalizes to the parent of plugins and fails startsWith, and ""
        // resolves to plugins itself. Both are rejected before anything is written.
        if (! targetPath.startsWith(destinationPath) || targetPath.equals(destinationPath)) {
            LOGGER.error("Cannot install Bundle {}. Invalid file name", serviceFileName);
            throw new REBundleOperationException("Cannot install Bundle " + serviceFileName + ". Invalid file name");
        }

        if (! destinationDir.exists()) {
            if (! destinationDir.mkdirs()) {
                throw new REBundleOperationException("Cannot create directory plugins to store new services JARs");
            }
        }

        // A null result from the resource handler counts as a failed write.
        File newBundleFile = this.getResourceHandler().writeBinaryFile(serviceFileContent, targetPath.toString());
        if (newBundleFile == null) {
            throw new REBundleOperationException("Cannot save the JAR of the service to be deployed");
        }

        this.installAndStartBundle(serviceFileName, newBundleFile);
    }

    @Override
    public boolean startBundle(int gwId, long bundleId) {
        try {
            BundleContext context = FrameworkUtil.getBundle(this.getClass()).getBundleContext();
            if (context == null) {
                LOGGER.error("Context is null");
                return false;
            }
            // start the bundle with the given id
            this.getOSGIUtils().startBundle(context.getBundle(bundleId), context);
        } catch (BundleException e) {
            LOGGER.error("Cannot start bundle due to {}", e.getMessage(), e);
            return false;
        }
        return true;
    }

    @Override
    public boolean stopBundle(int gwId, long bundleId) {
        try {
            BundleContext context = FrameworkUtil.getBundle(this.getClass()).getBundleContext();
            if (context == null) {
                LOGGER.error("Context is null");
                return false;
            }

            // System bundles are refused. The jar name comes from the bundle location and is
            // looked up in customservices.installed.
            if (isCustomBundle(getBundleFilename(context.getBundle(bundleId)))) {
                this.getOSGIUtils().stopBundle(context.getBundle(bundleId), context);
            } else {
                LOGGER.error("Cannot stop System Bundle");
                return false;
            }
        } catch (BundleException e) {
            LOGGER.error("Cannot stop bundle due to {}", e.getMessage(), e);
            return false;
        }

        return true;
    }

    @Override
    public boolean uninstallBundle(int gwId, long bundleId) {
        // Returns false for a negative id, an unknown id, a system bundle or an uninstall failure,
        // and true only after a custom bundle is removed.
        if (bundleId < 0) {
            return false;
        }

        Bundle[] bundles = FrameworkUtil.getBundle(this.getClass()).getBundleContext().getBundles();

        for (int i = 0; i < bundles.length; i++) {
            Bundle bun = bundles[i];
            if (bun != null && bun.getBundleId() == bundleId) {
                LOGGER.info("Removing bundle with ID {}", bundleId);
                try {
                    String serviceFilename = getBundleFilename(bun);
                    if (isCustomBundle(serviceFilename)) {
                        // config.ini is cleaned before the name is dropped from
                        // customservices.installed. removeServiceFromConfigIni re-checks
                        // isCustomBundle, so doing it the other way round would leave the
                        // config.ini entry behind.
                        bundles[i].uninstall();
                        removeServiceFromConfigIni(serviceFilename);
                        removeFromCustomBundleInstalled(serviceFilename);
                        try {
                            // A failure to delete the jar is only logged, and the uninstall still
                            // reports success.
                            Path fileToDelete = Paths.get(FilePathUtils.USER_DIR + File.separator + "plugins" +
                                File.separator + getBundleFilename(bun));
                            Files.deleteIfExists(fileToDelete);
                        } catch (Exception e) {
                            LOGGER.warn("File not found {}", getBundleFilename(bun));
                        }

                        LOGGER.info("Bundle with ID {} uninstalled", bundleId);
                        return true;
                    } else {
                        LOGGER.error("Cannot uninstall System Bundle");
                    }
                } catch (BundleException e) {
                    LOGGER.error("Cannot uninstall bundle due to {}", e.getMessage(), e);
                }
            }
        }
        return false;
    }

    @Override
    public List<Plat1BundleInfo> listBundles(int gwId) {
        return this.getOSGIUtils().listBundles(FrameworkUtil.getBundle(this.getClass()).getBundleContext());
    }

    /**
     * Shared by postServiceFile and the download event handler. It installs the jar, sets its
     * start level and records it in both files. It starts the bundle unless it is a fragment, and
     * returns it.
     */
    Bundle installAndStartBundle(String serviceName, File newBundleFile) {
        LOGGER.info("Installing and starting Bundle with Name=[{}]", serviceName);

        BundleContext context = FrameworkUtil.getBundle(this.getClass()).getBundleContext();
        if (context == null) {
            throw new REBundleOperationException("Context is null");
        }

        Bundle bun = null;
        try {
            // The location is built from the plugins folder and the file's name only, not from the
            // file's full path.
            bun = context.installBundle("file:" + "plugins" + File.separator + newBundleFile.getName());
        } catch (BundleException e) {
            throw new REBundleOperationException(e);
        }

        if (bun == null) {
            throw new REBundleOperationException("Installed JAR of the service to be deployed is null");
        }
        // set start level to the highest one among the installed bundles
        BundleStartLevel startLevel = bun.adapt(BundleStartLevel.class);
        // The level comes from getMaxStartLevel over every installed bundle, which now includes
        // the new one. The same number is written into the config.ini entry.
        int newStartLevel = this.getOSGIUtils().getMaxStartLevel(context.getBundles());
        startLevel.setStartLevel(newStartLevel);

        addServiceInConfigIni(serviceName, newStartLevel);
        addToCustomBundleInstalled(serviceName);

        Dictionary<String, String> headers = bun.getHeaders();
        // A Fragment-Host header marks a fragment. OSGi does not allow fragments to be started, so
        // they are only installed and are not added to deployedBundles.
        if (headers.get(FRAGMENT_HOST_HEADER) == null) {
            // do not need to start a fragment
            LOGGER.info("Starting bundle from location " + newBundleFile.getAbsolutePath());
            try {
                this.getOSGIUtils().startBundle(bun, context);
            } catch (BundleException e) {
                throw new REBundleOperationException(e);
            }

            deployedBundles.add(bun);
            LOGGER.info("Bundle [{}] with name=[{}] started", bun, serviceName);
        } else {
            LOGGER.info("Fragment bundle [{}] installed", bun);
        }
        return bun;
    }

    /**
     * Rewrites the whole file as the existing lines plus the new name. It does not check for an
     * existing line; postServiceFile checks first through isCustomBundle.
     */
    private void addToCustomBundleInstalled(String serviceFilename) {
        String installedServicesFileName =
            FilePathUtils.sanitizePath(FilePathUtils.USER_DIR + File.separator + FOLDER_CONFIG +
            File.separator + INSTALLED_SERVICES);
        File installedServicesFile = new File(installedServicesFileName);
        List<String> installedServices =
            installedServicesFile.exists() ? getResourceHandler().readFileLines(installedServicesFileName, null) : new ArrayList<String>();

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < installedServices.size(); i++) {
            String line = installedServices.get(i);
            sb.append(line);
            sb.append(FilePathUtils.LINE_SEP);
        }
        sb.append(serviceFilename);
        sb.append(FilePathUtils.LINE_SEP);

        getResourceHandler().writeTextFile(sb.toString(), installedServicesFileName);
    }

    /**
     * Rewrites the file without every line that exactly equals the name. A missing file is written
     * back empty.
     */
    private void removeFromCustomBundleInstalled(String serviceFilename) {
        String installedServicesFileName =
            FilePathUtils.sanitizePath(FilePathUtils.USER_DIR + File.separator + FOLDER_CONFIG +
            File.separator + INSTALLED_SERVICES);

        File installedServicesFile = new File(installedServicesFileName);
        List<String> installedServices =
            installedServicesFile.exists() ? getResourceHandler().readFileLines(installedServicesFileName, null) : new ArrayList<String>();

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < installedServices.size(); i++) {
            String line = installedServices.get(i);
            if (! line.equals(serviceFilename)) {
                sb.append(line);
                sb.append(FilePathUtils.LINE_SEP);
            }
        }
        getResourceHandler().writeTextFile(sb.toString(), installedServicesFileName);
    }

    /**
     * Leaves config.ini unchanged if the jar already has an entry. Otherwise it drops blank lines
     * and inserts the new entry just before the last bundle-list line, so that line stays last.
     */
    private void addServiceInConfigIni(String serviceFilename, int startLvl) {
        String serviceName = serviceFilename;
        String configIniFileName = FilePathUtils.USER_DIR + File.separator + FOLDER_CONFIGURATION +
            File.separator + CONFIG_INI;
        List<String> configIni = getResourceHandler().readFileLines(configIniFileName, null);
        int gwLastIndex = getGwLastIndex(configIni);

        List<String> presentServices = configIni.stream()
            .filter(k -> k.contains("plugins/" + serviceName + "@") || k.contains("plugins/" + serviceName + ":")
                || k.contains("plugins/" + serviceName + ",") || k.trim().endsWith("plugins/" + serviceName))
            .collect(Collectors.toList());
        if (presentServices.size() > 0) {
            LOGGER.info("Bundle name=[{}] already present in [{}] configuration file.", serviceName,
                configIniFileName);
            return;
        }

        // Example: for "x.jar" at level 5, the lines "osgi.bundles=\" and "
        // plugins/b.jar@4:start" become "osgi.bundles=\", then "  plugins/x.jar@5:start,\", then "
        // plugins/b.jar@4:start". With no line ending in "start" (index -1), the entry goes at the
        // end.
        StringBuilder sb = buildSB(configIni, gwLastIndex, null);
        sb.append(PLUGINS + serviceName + "@" + startLvl + START + FilePathUtils.LINE_SEP);

        if (gwLastIndex != -1) {
            sb.append(configIni.get(gwLastIndex));
        }

        getResourceHandler().writeTextFile(sb.toString(), configIniFileName);
    }

    /**
     * Returns false without touching config.ini when the name is not listed as custom. This is why
     * the caller must run it before removing the name from customservices.installed.
     */
    private boolean removeServiceFromConfigIni(String serviceFilename) {

        if (! isCustomBundle(serviceFilename)) {
            LOGGER.info("Service with name {} is a system service, will not removed from config.ini", serviceFilename);
            return false;
        }

        String confifIniFileName = FilePathUtils.USER_DIR + File.separator + FOLDER_CONFIGURATION +
            File.separator + CONFIG_INI;
        String configIniFile = FilePathUtils.sanitizePath(confifIniFileName);
        List<String> configIni = getResourceHandler().readFileLines(configIniFile, null);

        int gwLastIndex = getGwLastIndex(configIni);
        // Drops every line that contains "  plugins/<name>" as a substring. The last bundle-list
        // line is skipped by buildSB and then added back after the loop.
        StringBuilder sb = buildSB(configIni, gwLastIndex, PLUGINS + serviceFilename);

        if (gwLastIndex != -1) {
            sb.append(configIni.get(gwLastIndex));
        }

        getResourceHandler().writeTextFile(sb.toString(), confifIniFileName);
        return true;
    }

    /**
     * Copies the non-blank lines except the one at gwLastIndex. When serviceToRemove is non-null,
     * it also leaves out lines containing that text. Each kept line ends with the platform line
     * separator.
     */
    private StringBuilder buildSB(List<String> configIni, int gwLastIndex, String serviceToRemove) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < configIni.size(); i++) {
            if (i != gwLastIndex) {
                String line = configIni.get(i);
                if (! line.trim().isEmpty()) {
                    if (serviceToRemove == null || ! line.contains(serviceToRemove)) {
                        sb.append(line);
                        sb.append(FilePathUtils.LINE_SEP);
                    }
                }
            }
        }
        return sb;
    }

    /**
     * Returns the index of the first line whose trimmed text ends with "start", or -1 if there is
     * none. Entries that continue with ",\" do not match.
     */
    private int getGwLastIndex(List<String> configIni) {
        for (int i = 0; i < configIni.size(); i++) {
            if (configIni.get(i).trim().endsWith(START_EOF)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * A missing customservices.installed file means no bundle counts as custom.
     */
    public boolean isCustomBundle(String serviceFileName) {
        String installedServicesFileName =
            FilePathUtils.sanitizePath(FilePathUtils.USER_DIR + File.separator + FOLDER_CONFIG +
            File.separator + INSTALLED_SERVICES);
        File installedServicesFile = new File(installedServicesFileName);
        List<String> installedServices =
            installedServicesFile.exists() ? getResourceHandler().readFileLines(installedServicesFileName, null) : new ArrayList<String>();
        StringBuilder sb = new StringBuilder();
        return containService(serviceFileName, installedServices);
    }

    /**
     * The comparison is exact and case-sensitive and does not trim, so a line with surrounding
     * spaces does not match.
     */
    protected boolean containService(String serviceFileName, List<String> installedServices) {
        for (int i = 0; i < installedServices.size(); i++) {
            String line = installedServices.get(i);
            if (line.equals(serviceFileName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Example: the location "file:plugins/x.jar" is cut to "plugins/x.jar" and yields "x.jar".
     */
    private String getBundleFilename(Bundle bun) {
        String url = bun.getLocation();
        Path p = Paths.get(extractPathAndFilename(url));
        return p.getFileName().toString();
    }

    /**
     * Expects the text "plugins" somewhere in the location. Otherwise indexOf gives -1 and
     * substring throws StringIndexOutOfBoundsException.
     */
    protected String extractPathAndFilename(String url) {
        return url.substring(url.indexOf("plugins"));
    }

    /**
     * The reference is dynamic, so the service can be rebound while the component is active.
     * Callers fetch it through getOSGIUtils each time instead of keeping it.
     */
    @Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC, unbind = "removeOSGIUtils")
    void setOSGIUtils(IOSGIUtils arg) {
        DSUtils.setRef(LOGGER, osgiUtils, arg, IOSGIUtils.class, this.getClass());
    }

    void removeOSGIUtils(IOSGIUtils arg) {
        DSUtils.removeRef(LOGGER, osgiUtils, arg, IOSGIUtils.class, this.getClass());
    }

    static IOSGIUtils getOSGIUtils() {
        return DSUtils.get(LOGGER, osgiUtils, true);
    }

    @Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC, unbind = "removeResourceHandler")
    public void setResourceHandler(IResourceHandler arg) {
        DSUtils.setRef(LOGGER, resHandler, arg, IResourceHandler.class, this.getClass());
    }

    void removeResourceHandler(IResourceHandler arg) {
        DSUtils.removeRef(LOGGER, resHandler, arg, IResourceHandler.class, this.getClass());
    }

    public static IResourceHandler getResourceHandler() {
        return DSUtils.get(LOGGER, resHandler, true);
    }

    @Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC)
    void setEventAdmin(EventAdmin arg) {
        DSUtils.setRef(LOGGER, eventAdmin, arg, EventAdmin.class, this.getClass());
    }

    /**
     * Not named in the annotation. The runtime finds it by the default unbind name derived from
     * setEventAdmin.
     */
    void unsetEventAdmin(EventAdmin arg) {
        DSUtils.removeRef(LOGGER, eventAdmin, arg, EventAdmin.class, this.getClass());
    }

    public static EventAdmin getEventAdmin() {
        return DSUtils.get(LOGGER, eventAdmin, true);
    }
}
