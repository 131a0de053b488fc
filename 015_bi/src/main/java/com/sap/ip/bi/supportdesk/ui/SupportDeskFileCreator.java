/*
 * Writes a ZIP archive to a caller-supplied stream. The first entry is a system info file built
 * from the engine settings. The remaining entries are files returned by responders to a trace-file
 * request, which is broadcast over the portal notification service and waited on. Errors while
 * writing the system info entry or closing the streams are rethrown as PortalRuntimeException,
 * while errors on single trace files are ignored; the caller's stream is closed when the method
 * returns normally.
 */
package com.sap.ip.bi.supportdesk.ui;

import com.sap.ip.bi.supportdesk.j2ee.J2eeEngineSettings;
import com.sap.ip.bi.supportdesk.j2ee.cluster.FileTopicData;
import com.sap.ip.bi.supportdesk.utils.SupportDeskConstants;
import com.torberel.portal.prt.runtime.PortalRuntime;
import com.torberel.portal.prt.runtime.PortalRuntimeException;
import com.torberel.portal.prt.service.notification.INotificationService;
import com.torberel.portal.prt.service.notification.TopicData;
import com.torberel.portal.prt.service.notification.TopicDataContainer;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Date;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Creates the ZIP file stream with all system information files and the working
 * traces, if the trace service implementation is capable of supporting this.
 */
public class SupportDeskFileCreator {

    /**
     * Creates the ZIP file with all spy files. This includes some system
     * settings and - if available - the working trace files.
     * 
     * @param j2eeEngineOptions
     *            the data set form which to build the files in ZIP
     * @param zipfileStream
     *            the stream, to which is written
     */
    public void createZipFile(J2eeEngineSettings j2eeEngineOptions, OutputStream zipfileStream) {

        BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(zipfileStream);
        ZipOutputStream zipOutputStream = new ZipOutputStream(bufferedOutputStream);
        // The archive comment carries the creation time and is written with the central directory
        // when the stream is closed.
        zipOutputStream.setComment(
                "Created by SAP NetWeaver BI Diagnostics & Support Desk Tool\nVersion 0.427 on " + SupportDeskConstants.READABLE_DATE_FORMAT.format(new Date()));
        ZipEntry systemSettingsFileEntry = new ZipEntry("systeminfo.txt");
        try {
            zipOutputStream.putNextEntry(systemSettingsFileEntry);
            zipOutputStream.write(getSystemInfoFileContent(j2eeEngineOptions));
            zipOutputStream.closeEntry();
        } catch (IOException e) {
            throw new PortalRuntimeException("Error during creation of support info file", e);
        }

        INotificationService notificationService = (INotificationService) PortalRuntime.getRuntimeResources()
                .getService("com.sap.portal.runtime.system.notification.notification");
        TopicDataContainer request = new TopicDataContainer("TRACE_FILE_REQUEST");

        // The loop below handles each returned container in turn, and each container may carry
        // several files.
        TopicDataContainer[] responses = notificationService.broadcastAndWait(request.getTopicName(), request);

        for (int i = 0; i < responses.length; i++) {
            TopicDataContainer response = responses[i];
            Enumeration enumTopicKeys = response.getTopicDataKeys();
            while (enumTopicKeys.hasMoreElements()) {
                String filename = (String) enumTopicKeys.nextElement();
                // Only keys carrying the FILE prefix hold file data; the prefix is stripped to
                // form the entry name, so a key "FILEserver0.trc" becomes entry "server0.trc".
                if (!filename.startsWith("FILE")) {
                    continue;
                }
                TopicData topicData = response.getTopicDataValue(filename);
                FileTopicData fileTopicData = new FileTopicData(topicData);
                filename = filename.substring("FILE".length());
                try {
                    ZipEntry traceFileEntry = new ZipEntry(filename);
                    // If two responses use the same name, putNextEntry throws ZipException, and
                    // the catch below skips that file.
                    zipOutputStream.putNextEntry(traceFileEntry);
                    zipOutputStream.write(fileTopicData.getBytes());
                    zipOutputStream.flush();
                    zipOutputStream.closeEntry();
                } catch (Exception e) {
                    // a trace file that cannot be written is skipped
                }

            }

        }

        try {
            zipOutputStream.flush();
            // Closing the ZIP stream finishes the archive by writing the central directory;
            // without it the output is not a readable ZIP. It also closes the wrapped streams,
            // including the caller's.
            zipOutputStream.close();
            bufferedOutputStream.flush();
            bufferedOutputStream.close();
        } catch (IOException e) {
            throw new PortalRuntimeException("Error during creation of support info file / flushing streams", e);
        }

    }

    /**
     * Builds a header line with the current time, then appends the settings' toString text and
     * encodes the result as UTF-8; every Java platform must support UTF-8, so the catch does not
     * fire in practice.
     */
    private byte[] getSystemInfoFileContent(J2eeEngineSettings j2eeEngineSettings) {
        StringBuffer sb = new StringBuffer();
        Date now = new Date();
        String nowString = SupportDeskConstants.READABLE_DATE_FORMAT.format(now);
        sb.append("Created by SAP NetWeaver BI Diagnostics & Support Desk Tool\r\nVersion 0.427 on " + nowString + "\r\n");
        sb.append(j2eeEngineSettings.toString());
        try {
            return sb.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException uee) {
            throw new PortalRuntimeException("Error during creation of support info file", uee);
        }
    }
}
