package com.sap.ip.me.dsd;

/**
 * EXPERIMENTAL. This interface is used to notify observers about new downloaded messages.
 */
public interface DSDDownloadObserver {
    /**
     * Is called by layers within the MobileEngine when new data has been downloaded. The client
     * of the MobileEngine decides if data which was downloaded is ready for processing by the
     * smartSync engine inside the client.
     *
     * @param dataAsStringNotification will be returned as one single String containing all Application Sync Operations.
     **/
    public abstract void newDataDownloaded(final String dataAsStringNotification);
}
