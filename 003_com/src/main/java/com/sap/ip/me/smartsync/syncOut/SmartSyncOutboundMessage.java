/*
 * Wraps an attachment-type outbound container as a java.io.Writer so that the exporter can stream
 * into it. begin creates the container writer for a conversation id, and end closes it; any write
 * in between goes to the container and is then copied to up to three optional sinks: a dump file,
 * a trace buffer and a test buffer. Writing, beginning and ending turn IOExceptions into
 * RuntimeExceptions after logging them. close is disabled, so callers must use begin and end in
 * pairs.
 */
package com.sap.ip.me.smartsync.syncOut;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.sync.OutboundContainerFactory;
import com.sap.ip.me.spi.sync.OutboundContainerFactorySPI;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;

class SmartSyncOutboundMessage extends Writer {
 
  // Property for switching on dumping of outbound container content into a seperate file. See SmartSyncOutboundMessage.traceBegin() for details on the file location.
  private final boolean dumpInSeperateFile() {
    // Read again on each begin. Defaults to false, so no dump file is written unless the property
    // is set.
    return Configuration.getInstance().getBoolean("MobileEngine.SmartSync.DumpOutboundInSeperateFile", false);
  }

  // Property for switching on dumping of outbound container content into the trace file at severity "70".
  private final boolean dumpInTraceFile() {
    // Defaults to true, but it takes effect only when the trace is logging at TRACE_SEVERITY.
    return Configuration.getInstance().getBoolean("MobileEngine.SmartSync.DumpOutboundInTraceFile", true);
  }
  
  /**
   * These four constants are passed unchanged to the container factory on each begin.
   */
  private static final String GS_METHOD_NAME = "SMARTSYNC";
  private static final String GS_TYPE = "R";
  private static final String GS_ATTACHEMENT_NAME = "XML";
  private static final String GS_MESSAGE_TYPE = "D";

  private final OutboundContainerFactorySPI GS_CONTAINER_FACTORY;

  // MobileEngine trace support.
  private static final Trace TRACE = Trace.getInstance("MI/Smartsync");
  private final int TRACE_SEVERITY = 70;

  // The Writer for the current open container
  private Writer containerWriter;
  
  // Buffer for tracing, if tracing is enabled.
  private StringBuffer traceBuffer;
  
  // Buffer for jUnit tests. If not null, all content is written into this buffer.
  private StringBuffer _jUnitBuffer;
  
  // Writer for content dump, if dump in separate file is enabled.
  private Writer dumpFileWriter;
  
  // Date formatter for dump file.
  private final SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyyMMdd HH:mm:ss:SSS");

  /**
   * Used only to label the trace entry written by traceEnd.
   */
  private String currentConvId = null;

  SmartSyncOutboundMessage() {
    containerWriter = null;
    GS_CONTAINER_FACTORY = (OutboundContainerFactorySPI)OutboundContainerFactory.getInstance();
  }
  
  /**
   * Replaces containerWriter and resets the trace sinks through traceBegin. Any failure, including
   * a failure in traceBegin, is logged and thrown again as a RuntimeException whose message
   * includes the cause.
   */
  void begin(String convId) {
    try {
      this.containerWriter =
        GS_CONTAINER_FACTORY.createAttachmentOutboundContainerWriter(
          convId, GS_METHOD_NAME, GS_TYPE, GS_ATTACHEMENT_NAME, GS_MESSAGE_TYPE
        );
      currentConvId = convId;
      traceBegin();
    }
    catch(Exception e) {
      String errorMessage = "Can not create new Generic Sync outbound container writer.  ";
      TRACE.logException(50, errorMessage, e, true);
      throw new RuntimeException(errorMessage+e);
    }
  }
  
  
  /**
   * Throws IllegalStateException if begin was not called. If closing fails, the RuntimeException
   * skips both the reset of containerWriter and traceEnd, so the trace buffer is not logged.
   */
  void end() {
    if (this.containerWriter == null) {
      throw new IllegalStateException("Smart Sync outbound message has not been started. ");
    }
    try {
      this.containerWriter.close();
      this.containerWriter = null;
    }
    catch(Exception e) {
      String errorMessage = "Error while closingGeneric Sync outbound container. ";
      TRACE.logException(50, errorMessage, e, true);
      throw new RuntimeException(errorMessage);
    }
    traceEnd();
  }

  
  
  public void write(char[] content) {
    write(content, 0, content.length);
  }

  /**
   * Content is copied to the trace sinks only after the container accepts it. An IOException
   * becomes a RuntimeException, so callers get no checked exception from this method.
   */
  public void write(String content) {
    if (this.containerWriter == null) {
      throw new IllegalStateException("Smart Sync outbound message has not been started. ");
    }
    try {
      this.containerWriter.write(content);
    }
    catch(IOException e) {
      String errorMessage = "Error while writing content to Generic Sync outbound container. ";
      TRACE.logException(50, errorMessage, e, true);
      throw new RuntimeException(errorMessage);
    }
    traceContent(content);
  }

  /**
   * Only the low 16 bits of content are kept by the char cast; for example, 0x10041 becomes 'A'
   * (0x41).
   */
  public void write(int content) throws IOException {
    char[] cb = new char[1];
    cb[0] = (char)content;
    write(cb, 0, 1);
  }
  
  public void write(char[] content, int off, int len) {
    if (this.containerWriter == null) {
      throw new IllegalStateException("Smart Sync outbound message has not been started. ");
    }
    try {
      this.containerWriter.write(content, off, len);
    }
    catch(IOException e) {
      String errorMessage = "Error while writing content to Generic Sync outbound container. ";
      TRACE.logException(50, errorMessage, e, true);
      throw new RuntimeException(errorMessage);
    }
    traceContent(content, off, len);
  }

  /**
   * Copies the slice into a new array and routes it through write(char[], int, int), so the
   * started-state check and tracing apply here too.
   */
  public void write(String str, int off, int len) {
    char[] cbuf = new char[len];
    str.getChars(off, off + len, cbuf, 0);
    write(cbuf, 0, len);
  }  
  
  /**
   * When set, the buffer receives every successfully written piece, whatever the trace and dump
   * settings are.
   */
  void _setJUnitBuffer(StringBuffer stringBuffer) {
    _jUnitBuffer = stringBuffer;
  }
    
  /**
   * Does nothing before begin or after end.
   */
  public void flush() throws IOException {
    if (this.containerWriter != null) this.containerWriter.flush();
  }

  /**
   * Always throws a RuntimeException; end() performs the real close of the container.
   */
  public void close() throws IOException {
    throw new RuntimeException("Close is not allowed on SmartSyncOutboundContainer, use end() instead. ");
  }
  
  
  /**
   * Runs on each begin. The trace buffer is reallocated or cleared for each message.
   */
  private void traceBegin() {
    // Initialize string buffer for tracing only if tracing is really on.
    if (TRACE.isLogging(TRACE_SEVERITY) && dumpInTraceFile()) {
      traceBuffer = new StringBuffer();
    } 
    else {
      traceBuffer = null;
    }
    
    // Check if we need to dump the outbound container into a seperate file.
    if (dumpInSeperateFile()) {
      // The dump goes to <installation directory>/log/smartSyncOutbound.txt, and missing
      // directories are created first.
      String directoryName = new StringBuffer().append(Configuration.getInstallationDirectory()).append(File.separatorChar).append("log").toString();
      String fileName = new StringBuffer().append(File.separatorChar).append("smartSyncOutbound.txt").toString();
      File directory = new File(directoryName);
      if (!directory.exists()) {
        directory.mkdirs();
      }
      try {
        // Opened in append mode, so each message is added after earlier ones, marked by a
        // timestamped XML comment header. On IOException the stack trace is printed and begin
        // continues.
        dumpFileWriter = new FileWriter(new StringBuffer().append(directoryName).append(fileName).toString(),true);
        dumpFileWriter.write("\n<!-- Outbound container [");
        dumpFileWriter.write(dateFormatter.format(new Date()));
        dumpFileWriter.write("] -->");
      }
      catch(IOException e) {
        // Ignore error.
        e.printStackTrace();
      }
    }
  }
  
  /**
   * Write errors on the dump file are printed and ignored, so they never interrupt the container
   * write.
   */
  private final void traceContent(char[] content, int off, int len) {
    if (dumpFileWriter != null) {
      try {
        dumpFileWriter.write(content, off, len);
      }
      catch(Exception e) {
        // Ignore error.
        e.printStackTrace();
      }
    }
    if (traceBuffer != null) {
      traceBuffer.append(content, off, len);
    }
    if (_jUnitBuffer != null) {
      _jUnitBuffer.append(content, off, len);
    }
  }
  
  private final void traceContent(String content) {
    if (dumpFileWriter != null) {
      try {
        dumpFileWriter.write(content);
      }
      catch(Exception e) {
        // Ignore error.
        e.printStackTrace();
      }
    }
    if (traceBuffer != null) {
      traceBuffer.append(content);
    }
    if (_jUnitBuffer != null) {
      _jUnitBuffer.append(content);
    }
  }
  
  /**
   * The whole message is logged as a single trace entry, and only at end. Clearing traceBuffer
   * afterwards stops it from being logged twice.
   */
  private void traceEnd() {
    if (dumpFileWriter != null) {
      try {
        dumpFileWriter.flush();
      }
      catch(Exception e) {
        // Log error.
        TRACE.log(60, new StringBuffer().append("Error while writing Smart Sync outbound to seperate file: ").append(e).toString());
      }
    }
    if (traceBuffer != null) {
      TRACE.log(
        TRACE_SEVERITY, 
        new StringBuffer()
          .append("Saved Smart Sync outbound message for conversation id ")
          .append(this.currentConvId)
          .append(": [")
          .append(traceBuffer.toString())
          .append(']')
          .toString()
      );
      traceBuffer = null;
    }
  }
}
