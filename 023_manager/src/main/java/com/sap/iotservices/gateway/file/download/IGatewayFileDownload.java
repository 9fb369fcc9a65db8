package com.sap.iotservices.gateway.file.download;

import com.sap.iotservices.file.download.DownloadDescriptor;

/**
 * Downloads a file to the gateway as the descriptor asks; when it is done, the result is posted
 * as a com/sap/iotservices/gateway/events/filedownload event carrying a DownloadResult.
 */
public interface IGatewayFileDownload {

	/**
	 * Nothing is returned; the outcome is known only from the event.
	 */
	void download(DownloadDescriptor descriptor);
}
