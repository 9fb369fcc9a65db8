/*
 * Listens for file-download events and passes each downloaded OSGi bundle jar that still exists to
 * BundleManagerService.installAndStartBundle. Events with another file type, or whose file is
 * gone, are logged and dropped.
 */
package com.sap.iotservices.gateway.bundle.manager;

import com.sap.iotservices.gateway.file.download.DownloadResult;

import java.io.File;

import org.osgi.service.component.annotations.Component;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventConstants;
import org.osgi.service.event.EventHandler;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Component(property = EventConstants.EVENT_TOPIC + "=com/sap/iotservices/gateway/events/filedownload")
public class DownloadEventConsumer implements EventHandler {

    /**
     * Static because the runtime builds this handler with the no-argument constructor. The field
     * is filled only when BundleManagerService.start constructs a consumer with itself.
     */
    private static BundleManagerService bundleService;
    static final Logger LOGGER = LoggerFactory.getLogger(DownloadEventConsumer.class);

    public DownloadEventConsumer() {}

    public DownloadEventConsumer(BundleManagerService service) {
        bundleService = service;
    }

    @Override
    public void handleEvent(Event event) {

        LOGGER.debug("Handling event on topic {}", event.getTopic());

        // The event must carry a DownloadResult under the key "data".
        DownloadResult data = (DownloadResult) event.getProperty("data");

        LOGGER.info("Download Event received: Bundle FileType=[{}], Bundle FilePath=[{}]", data.getFileType(), data.getFilePath());

        if (!"OSGI_BUNDLE".equals(data.getFileType())) {
            LOGGER.debug("Cannot upload bundle: file {} is not a bundle", data.getFilePath());
            return;
        }

        File bundleFile = new File(data.getFilePath());
        if (!bundleFile.exists()) {
            LOGGER.warn("Cannot upload bundle: file {} does not exist", data.getFilePath());
            return;
        }

        // Exceptions thrown by the install, such as REBundleOperationException, propagate out of
        // handleEvent.
        bundleService.installAndStartBundle(bundleFile.getName(), bundleFile);
    }


}
