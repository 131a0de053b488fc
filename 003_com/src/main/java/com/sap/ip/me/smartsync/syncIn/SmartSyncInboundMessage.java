/*
 * Wraps one inbound sync container, hands its XML content out as a Reader and can mirror that
 * content into files for tracing. setData selects the source and decides on the trace copy, and
 * getXmlContent wraps the reader in TracingReader when a copy is wanted. After the content has
 * been read, dump writes the temporary copy into the trace and deletes it. The class also collects
 * processing errors as timestamped XML-like elements.
 */
package com.sap.ip.me.smartsync.syncIn;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.spi.sync.SmartSyncInboundContainer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.StringReader;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;

final class SmartSyncInboundMessage {


    private SmartSyncInboundContainer inboundContainer;
    private static final Trace TRACE = Trace.getInstance("MI/Smartsync");
    private static final int TRACE_SEVERITY = 70;
    /**
     * Null until the first error is added; setData resets it, so errors do not carry over to the
     * next container.
     */
    private StringBuffer inboundProcessingErrorMessage = null;
    /**
     * Temporary copy of the content for the trace; when null, dump does nothing.
     */
    private File tempDumpFile;

    void setData(SmartSyncInboundContainer inboundContainer) {
        this.inboundContainer = inboundContainer;
        inboundProcessingErrorMessage = null;
        if (this.inboundContainer != null) {
            // The temporary copy is made only when tracing is active at TRACE_SEVERITY and the
            // trace-file setting (true by default) allows it; a copy left by an earlier message is
            // deleted first.
            if (TRACE.isLogging(TRACE_SEVERITY) && dumpInTraceFile()) {
                final String directoryName = Configuration.getInstallationDirectory() + File.separatorChar + "log";
                final String fileName = File.separatorChar + "smartSyncInboundTmp.txt";
                tempDumpFile = new File(directoryName, fileName);
                final File directory = new File(directoryName);
                if (directory.exists() == false) {
                    directory.mkdirs();
                }
                if (tempDumpFile.exists()) {
                    tempDumpFile.delete();
                }
            } else {
                tempDumpFile = null;
            }
        }
    }

    Reader getXmlContent() {
        Reader reader = inboundContainer.getContentReader();
        // Containers without a content reader fall back to their generic body string.
        if (reader == null) {
            reader = new StringReader(inboundContainer.getGenericBody());
        }
        final boolean dumpInSeperateFile = dumpInSeperateFile();
        // The reader is wrapped if either target is wanted; the separate file does not depend on
        // the trace level.
        if (tempDumpFile != null || dumpInSeperateFile) {
            reader = new TracingReader(reader, tempDumpFile, dumpInSeperateFile);
        }
        return reader;
    }

    String getConversationId() {
         return inboundContainer.getConversationId().getId();
     }

    void dump() {
        if (tempDumpFile != null && tempDumpFile.exists()) {
            TRACE.log(TRACE_SEVERITY, "Processed Smart Sync inbound message for conversation id " + inboundContainer.getConversationId().getId());
            try {
                // Read as UTF8, the encoding TracingReader writes the temporary file in; a failure
                // is logged, and the file is still deleted.
                TRACE.logFileContent(TRACE_SEVERITY, tempDumpFile, "UTF8");
            } catch (Exception e) {
                TRACE.logException(60, "Error while dumping Smart Sync inbound message in trace file. ", e, true);
            }
            tempDumpFile.delete();
        }
    }

    private final boolean dumpInSeperateFile() {
        // Off by default; when on, every inbound message is appended to one file in the log
        // directory.
        return Configuration.getInstance().getBoolean("MobileEngine.SmartSync.DumpInboundInSeperateFile", false);
    }

    private final boolean dumpInTraceFile() {
        return Configuration.getInstance().getBoolean("MobileEngine.SmartSync.DumpInboundInTraceFile", true);
    }

    /**
     * Passes reads through unchanged while copying each chunk read into the temporary trace file,
     * the separate file, or both.
     */
    private static final class TracingReader extends Reader {

        private final Writer tempFileWriter;
        private final Reader readerToTrace;
        private FileWriter seperateFileWriter = null;
        private final SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyyMMdd HH:mm:ss:SSS");

        TracingReader(Reader readerToTrace, File tempTraceFile, boolean dumpInSeperateFile) {
            if (readerToTrace == null) {
                throw new IllegalArgumentException("Reader readerToTrace must not be null");
            }
            this.readerToTrace = readerToTrace;
            if (tempTraceFile != null) {
                Writer writer = null;
                try {
                    // Overwrites the temporary file as UTF8; when it cannot be opened, the writer
                    // stays null and this target is skipped.
                    writer = new OutputStreamWriter(new FileOutputStream(tempTraceFile), "UTF8");
                } catch (IOException e) {
                    e.printStackTrace();
                }
                tempFileWriter = writer;
            } else {
                tempFileWriter = null;
            }

            if (dumpInSeperateFile) {
                final String directoryName = Configuration.getInstallationDirectory() + File.separatorChar + "log";
                final String fileName = File.separatorChar + "smartSyncInbound.txt";
                final File directory = new File(directoryName);
                if (directory.exists() == false) {
                    directory.mkdirs();
                }
                try {
                    // Opened in append mode with the platform default encoding; each message
                    // starts with a comment holding the current time, so messages stay apart in
                    // the shared file.
                    seperateFileWriter = new FileWriter(directoryName + fileName, true);
                    seperateFileWriter.write("\n<!-- Inbound container [");
                    seperateFileWriter.write(dateFormatter.format(new Date()));
                    seperateFileWriter.write("] -->");
                } catch (IOException e) {
                    e.printStackTrace();
                    seperateFileWriter = null;
                }

            }
        }

        /*
         * @see java.io.Reader#read(char[], int, int)
         */
        public int read(char[] cbuf, int off, int len) throws IOException {
            // Only the chars actually read, starting at off, are copied, and each copy is flushed
            // so the files hold everything read so far even before close.
            int readChars = readerToTrace.read(cbuf, off, len);
            if (readChars != -1) {
                if (tempFileWriter != null) {
                    tempFileWriter.write(cbuf, off, readChars);
                    tempFileWriter.flush();
                }
                if (seperateFileWriter != null) {
                    seperateFileWriter.write(cbuf, off, readChars);
                    seperateFileWriter.flush();
                }
            } else {
                // At end of input only the separate file is closed; the temporary writer stays
                // open until close.
                if (seperateFileWriter != null) {
                    seperateFileWriter.close();
                }
            }
            return readChars;
        }

        /*
         * @see java.io.Reader#close()
         */
        public void close() throws IOException {
            readerToTrace.close();
            if (seperateFileWriter != null) {
                seperateFileWriter.close();
            }
            if (tempFileWriter != null) {
                tempFileWriter.close();
            }

        }

    }

    public String getInboundProcessingErrorMessage() {
        // Returns an empty string rather than null when no error was added.
        if(inboundProcessingErrorMessage==null) {
            return "";
        }
        return inboundProcessingErrorMessage.toString();
    }

    public void addInboundProcessingErrorMessage(String inboundProcessingErrorMessage) {
        if(this.inboundProcessingErrorMessage==null) {
            this.inboundProcessingErrorMessage=new StringBuffer();
        }
        // Each entry gets its own second-precision timestamp in year-month-day-hour-minute-second
        // form, and entries are appended with no separator between them.
        String timestamp = (new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss")).format(new Date());

        this.inboundProcessingErrorMessage.append("<InboundProcessingError").append(" timestamp=\"").append(timestamp)
            .append("\">").append(inboundProcessingErrorMessage).append("</InboundProcessingError>");
    }

}
