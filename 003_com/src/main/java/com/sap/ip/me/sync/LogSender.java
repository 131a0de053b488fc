package com.sap.ip.me.sync;

import com.sap.ip.me.api.conf.VisibilityType;
import com.sap.ip.me.api.logging.AbstractLogging;
import com.sap.ip.me.api.logging.AppLog;
import com.sap.ip.me.api.sync.OutboundContainer;
import com.sap.ip.me.api.sync.OutboundContainerFactory;
import com.sap.ip.me.api.sync.SyncEvent;
import com.sap.ip.me.api.sync.SyncEventListener;
import com.sap.ip.me.api.sync.SyncException;
import com.sap.ip.me.api.user.User;
import com.sap.ip.me.core.ConversationIdHandler;
import com.sap.ip.me.core.UserManagerImpl;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.Hashtable;
import java.util.Vector;

/**
 * This Object is responsible for reading an application log or trace and sending it in chunks to the backend.
 * 
 *         Helper class for the information to stream and output to the backend with a
 *         OutboundContainer.
 * 
 *         Serializable Implemented
 */
public class LogSender implements SyncEventListener, Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Max Line Length is used for string packet reassembly at the backend, is Backend specific.
     */
    protected static final int MAX_LINE_LENGTH = 255;
    /**
     * Transient, so it is null again after deserialization and getSeverityLevelList() rebuilds it.
     * Always read it through that getter.
     */
    private transient Hashtable severityLevelList = null;

    /**
     * Uses OutboundContainerFactory to create an instance of OutboundContainer to transport contents
     * of the log or trace to the backend for storage.
     * 
     * @param log the log or trace to send
     * @return true if data was send otherwise false.
     */
    public static boolean sendLogToBackend(final AbstractLogging log) {

        // without a device id the log is not shipped
        String deviceid = ConversationIdHandler.getDeviceId();
        // An empty device id stops the send before anything is registered or read. The false
        // result tells actionPerformed to keep the log.
        if (deviceid.length() == 0) {
            return false;
        }

        LogSender ls = new LogSender();

        /*
         * The method of the LogSenderInboundProcessor will never be called, because the
         * corresponding container is never processed from a backend during a sync session.
         * An inbound processor has to be registered for the CENTRAL_TRACING method anyway,
         * therefore it is registered here.
         */
        LogSenderInboundProcessor.registerItself();

        InputStream in = log.getLogContentAsStream();

        // no stream available -> read the entries of the log instead
        if (in == null) {
            // The fallback reads the entries through log.read() and builds the same header items
            // and line items as this method.
            return sendLogToBackend_fallback(log, deviceid, ls);
        }

        String currentLogLine = null;

        // so we use the Stream
        int logLineLen = 0;

        final Hashtable severityLevelList = ls.getSeverityLevelList();
        OutboundContainer container = null;

        BufferedReader reader;
        try {
            // "UTF8" is the Java alias for UTF-8. If it were unsupported, the method returns false
            // before any container is created.
            reader = new BufferedReader(new InputStreamReader(in, "UTF8"));
        } catch (UnsupportedEncodingException encEx) {

            AppLog.getInstance("MI/Sync").logException(50, encEx);
            return false;
        }

        try {

            // All items go into one outbound container for the CENTRAL_TRACING method.
            // LogSenderInboundProcessor.METHOD_NAME holds the same name.
            container = OutboundContainerFactory.getInstance().createOutboundContainer(
                VisibilityType.SEPARATED, "CENTRAL_TRACING", "R");
            // This is fixed at 500 because the number of lines is not known before the stream is
            // read. The fallback sizes it from the entry count.
            container.setInitialItemCount(500);
            final User user =
                UserManagerImpl.getUserManagerImplInstance().getCurrentLogonUser();

            // These five items are added once, before any message items. LOGORTRACE is "LOG" only
            // for AppLog instances and "TRACE" otherwise.
            container.addItem("PASSPORT", "");
            container.addItem("DEPLID", deviceid);
            container.addItem("USERNAME", user.getUniqueID());
            container.addItem("TIMEZONE", "");
            if (log instanceof AppLog) {
                container.addItem("LOGORTRACE", "LOG");
            } else {
                container.addItem("LOGORTRACE", "TRACE");
            }

            String timeStamp = null;
            boolean msgStart = false;
            int traceCount;
            String lineSubString;
            int lineSubStringLen;

            // stream-implementation
            int compEnd;

            currentLogLine = reader.readLine(); // initial read
            // Lines before the first header are skipped, because msgStart is still false.
            while (currentLogLine != null) {

                // Masking runs before the length check and the header test. Offsets and chunk
                // sizes therefore apply to the masked text, which can be longer than the line
                // read.
                currentLogLine = ls.replaceBodyOrHeaderMarkers(currentLogLine);
                logLineLen = currentLogLine.length();

                // A header needs more than 27 characters so that the severity letter at offset 24
                // and the '[' at offset 26 exist. Header layout by offset: '[' at 0, date 1-8,
                // time 10-21, ']' at 22, severity at 24, '[' at 26, component from 27 up to the
                // next ']', text after "] ". Shorter lines are never headers.
                if (logLineLen > 27) {
                    // header line of a new message?
                    if (currentLogLine.startsWith("[", 0)
                        && currentLogLine.startsWith("] ", 22)
                        && currentLogLine.startsWith(" [", 25)
                        && severityLevelList.containsKey(currentLogLine
                            .substring(24, 25))) {

                        msgStart = true;
                        traceCount =
                            container.getNextLineNumberForFieldname("TRACE");

                        // msgCount
                        container.getNextLineNumberForFieldname("MSGCNT");
                        // MSGCNT gets the value that getNextLineNumberForFieldname returned for
                        // TRACE before any chunk of this message was added.
                        container.addItem("MSGCNT", Integer
                            .toString(traceCount));

                        // type
                        container.addItem("MSGTYP", currentLogLine.substring(
                            24, 25));

                        // component
                        compEnd = currentLogLine.indexOf("]", 26);
                        // For "[20050511 18:50:52.058] E [MI/Sync] Started" this gives MSGTYP "E",
                        // COMPONENT "MI/Sync" and a first TRACE item "Started".
                        container.addItem("COMPONENT", currentLogLine.substring(
                            27, compEnd));
                        // timestamp e.g. 20050511 18:50:52.058 -> 20050511185052.058
                        timeStamp = currentLogLine.substring(1, 9);
                        timeStamp +=
                            currentLogLine.substring(10, 12) + currentLogLine.substring(
                                13, 15) + currentLogLine.substring(16, 18) + ".";
                        timeStamp += currentLogLine.substring(19, 22);
                        container.addItem("TIMESTAMP", timeStamp);

                        // compEnd + 2 skips the "] " after the component. An empty remainder adds
                        // no TRACE item for the header line.
                        lineSubString = currentLogLine.substring(compEnd + 2);
                        lineSubStringLen = lineSubString.length();
                        // add the first (potentially large) line(chunk)
                        while (lineSubStringLen > 0) {

                            traceCount =
                                container.getNextLineNumberForFieldname("TRACE");

                            // Chunks hold at most MAX_LINE_LENGTH characters. A 600-character text
                            // gives items of 255, 255 and 90, and exactly 255 characters give one
                            // item.
                            if (lineSubStringLen > MAX_LINE_LENGTH) {
                                container.addItem("TRACE", lineSubString.substring(0, MAX_LINE_LENGTH));
                                lineSubString = lineSubString.substring(MAX_LINE_LENGTH);
                                lineSubStringLen = lineSubString.length();
                            } else {
                                container.addItem("TRACE", lineSubString);
                                lineSubStringLen = 0;

                            }

                        }

                    } else {

                        // continuation line of the current message, shipped in chunks of
                        // MAX_LINE_LENGTH
                        if (msgStart) {
                            while (logLineLen > 0) {

                                if (logLineLen > MAX_LINE_LENGTH) {

                                    traceCount =
                                        container.getNextLineNumberForFieldname("TRACE");

                                    container.addItem("TRACE", currentLogLine
                                        .substring(0, MAX_LINE_LENGTH));
                                    currentLogLine = currentLogLine.substring(MAX_LINE_LENGTH);
                                    logLineLen = currentLogLine.length();
                                } else {

                                    traceCount =
                                        container.getNextLineNumberForFieldname("TRACE");
                                    container.addItem("TRACE", currentLogLine);
                                    logLineLen = 0;

                                }

                            } // ~while

                        } // ~if-end of msg

                    } // ~severity check

                } else {

                    // short continuation line of the current message
                    if (msgStart) {

                        // Lines of up to 27 characters are added whole, and an empty line still
                        // adds an empty TRACE item.
                        traceCount =
                            container.getNextLineNumberForFieldname("TRACE");
                        container.addItem("TRACE", currentLogLine);
                    }

                }
                currentLogLine = reader.readLine();
            } // ~while

            // all read and send
            container.close();
            return true;
        } catch (SyncException s) {
            // Errors are logged and end in false, so the caller does not reset the log.
            AppLog.getInstance("MI/Sync").logException(50, s);
        } catch (NumberFormatException ex) {
            AppLog.getInstance("MI/Sync").logException(50, ex);
        } catch (IOException ioex) {
            AppLog.getInstance("MI/Sync").logException(50, ioex);
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException ex) {
                AppLog.getInstance("MI/Sync").logException(50, ex);
                return false;
            }
        }
        return false;
    }

    /**
     * Sends the application log to the backend when a sync event of type 0 arrives and resets the
     * log after it was sent.
     */
    public void actionPerformed(SyncEvent syncEvent) {

        // Only events of type 0 trigger a send; other types are ignored.
        if (syncEvent.getType() == 0) {

            AppLog applog = AppLog.getInstance("MI/Sync");

            if (LogSender.sendLogToBackend(applog)) {
                // The log is reset only after a successful send, so a failed send keeps its
                // entries for the next attempt.
                applog.reset();
            }
        }
    }

    /**
     * Fallback used when the log offers no content stream: the entries are read as a Vector of
     * Strings and sent in the same way.
     */

    private static boolean sendLogToBackend_fallback(final AbstractLogging log,
        String deviceid, LogSender ls) {

        // A null result means nothing is sent. An empty Vector still sends a container with only
        // the header items and returns true.
        Vector ent = log.read();
        if (ent == null) {
            return false;
        }
        String currentLogLine = null;
        int logLineLen = 0;

        final Hashtable severityLevelList = ls.getSeverityLevelList();
        OutboundContainer container = null;
        try {

            container = OutboundContainerFactory.getInstance().createOutboundContainer(
                VisibilityType.SEPARATED, "CENTRAL_TRACING", "R");
            // The initial count assumes five items per entry, so 40 entries give 200.
            container.setInitialItemCount(ent.size() * 5);
            final User user =
                UserManagerImpl.getUserManagerImplInstance().getCurrentLogonUser();

            container.addItem("PASSPORT", "");
            container.addItem("DEPLID", deviceid);
            container.addItem("USERNAME", user.getUniqueID());
            container.addItem("TIMEZONE", "");
            if (log instanceof AppLog) {
                container.addItem("LOGORTRACE", "LOG");
            } else {
                container.addItem("LOGORTRACE", "TRACE");
            }

            String timeStamp = null;
            boolean msgStart = false;
            int traceCount;
            final int maxsize = ent.size();
            for (int i = 0; i < maxsize; i++) {

                // each element of the Vector is one line of the Log/Trace
                currentLogLine = (String) ent.elementAt(i);
                // Each entry must be a String, and it is masked the same way as a stream line.
                currentLogLine = ls.replaceBodyOrHeaderMarkers(currentLogLine);
                logLineLen = currentLogLine.length();

                if (logLineLen > 27) {
                    // header line of a new message?
                    if (currentLogLine.startsWith("[", 0)
                        && currentLogLine.startsWith("] ", 22)
                        && currentLogLine.startsWith(" [", 25)
                        && severityLevelList.containsKey(currentLogLine
                            .substring(24, 25))) {

                        msgStart = true;
                        traceCount =
                            container.getNextLineNumberForFieldname("TRACE");

                        // msgCount
                        container.getNextLineNumberForFieldname("MSGCNT");
                        container.addItem("MSGCNT", Integer
                            .toString(traceCount));

                        // type
                        container.addItem("MSGTYP", currentLogLine.substring(
                            24, 25));

                        // component
                        final int compEnd = currentLogLine.indexOf("]", 26);
                        container.addItem("COMPONENT", currentLogLine.substring(
                            27, compEnd));
                        // timestamp 20050511 18:50:52.058 -> 20050511185052.058
                        timeStamp = currentLogLine.substring(1, 9);
                        timeStamp +=
                            currentLogLine.substring(10, 12)
                                + currentLogLine.substring(13, 15)
                                + currentLogLine.substring(16, 18) + ".";
                        timeStamp += currentLogLine.substring(19, 22);

                        container.addItem("TIMESTAMP", timeStamp);
                        String lineSubString =
                            currentLogLine.substring(compEnd + 2);
                        int lineSubStringLen = lineSubString.length();
                        // add the first (potentially large) line(chunk)

                        while (lineSubStringLen > 0) {

                            traceCount =
                                container.getNextLineNumberForFieldname("TRACE");
                            if (lineSubStringLen > MAX_LINE_LENGTH) {
                                container.addItem("TRACE", lineSubString.substring(0, MAX_LINE_LENGTH));
                                lineSubString =
                                    lineSubString.substring(MAX_LINE_LENGTH);
                                lineSubStringLen = lineSubString.length();
                            } else {
                                container.addItem("TRACE", lineSubString);
                                lineSubStringLen = 0;
                            }

                        }
                    } else {

                        // continuation line of the current message, shipped in chunks of
                        // MAX_LINE_LENGTH
                        if (msgStart) {
                            while (logLineLen > 0) {

                                if (logLineLen > MAX_LINE_LENGTH) {

                                    traceCount =
                                        container.getNextLineNumberForFieldname("TRACE");
                                    container.addItem("TRACE", currentLogLine
                                        .substring(0, MAX_LINE_LENGTH));
                                    currentLogLine =
                                        currentLogLine.substring(MAX_LINE_LENGTH);
                                    logLineLen = currentLogLine.length();
                                } else {

                                    traceCount =
                                        container.getNextLineNumberForFieldname("TRACE");
                                    container.addItem("TRACE", currentLogLine);
                                    logLineLen = 0;

                                }

                            } // ~while
                        } // ~if-end of msg

                    } // ~severity check
                } else {
                    // short continuation line of the current message
                    if (msgStart) {

                        traceCount =
                            container.getNextLineNumberForFieldname("TRACE");
                        container.addItem("TRACE", currentLogLine);
                    }
                }
            }

            container.close();
            return true;
        } catch (SyncException s) {
            AppLog.getInstance("MI/Sync").logException(50, s);
        } catch (NumberFormatException ex) {
            AppLog.getInstance("MI/Sync").logException(50, ex);
        }
        return false;
    }

    /**
     * Lazy-Getter for the Hashtable which is needed for our Log/Trace formatting.
     * 
     * @return severityLevelList;
     */
    private Hashtable getSeverityLevelList() {

        // The table is built on the first call. Its keys are the single severity letters accepted
        // at offset 24 of a header line. Only the keys are read, so adding a letter makes lines
        // carrying it count as headers.
        if (severityLevelList == null) {

            severityLevelList = new Hashtable(10);

            severityLevelList.put("A", "All");
            severityLevelList.put("E", "Error");
            severityLevelList.put("W", "Warning");
            severityLevelList.put("P", "Path");
            severityLevelList.put("F", "Fatal");
            severityLevelList.put("D", "Debug");
            severityLevelList.put("I", "Information");

        }

        return severityLevelList;
    }

    /**
     * Masks the inbound markers: a leading "IN" becomes "I N", every "&IN" becomes "+I N".
     * 
     * @param str
     * @return replaced String
     */
    private String replaceBodyOrHeaderMarkers(String str) {

        // null is returned as null.
        if (str == null) {
            return null;
        }
        // The buffer has room for 20 extra characters. Each replacement adds one character, so
        // more than 20 matches make the buffer grow.
        StringBuffer result = new StringBuffer(str.length() + 20);
        int start = 0;
        int pointer = 0;
        // Handle case when string startswith IN
        if (str.startsWith("IN")) {
            // Only a leading "IN" becomes "I N", so "INFO" gives "I NFO". The search for "&IN"
            // then starts after those two characters.
            result.append("I N");
            start += 2;
            pointer = start;
        }
        pointer = str.indexOf("&IN", start);
        // Each "&IN" becomes "+I N" and the search resumes after it, so matches never overlap:
        // "a&INb&IN" gives "a+I Nb+I N".
        while (pointer != -1) {
            result.append(str.substring(start, pointer));
            result.append("+I N");
            start = pointer + 3;
            pointer = str.indexOf("&IN", start);
        }
        result.append(str.substring(start));
        return result.toString();
    }
}
