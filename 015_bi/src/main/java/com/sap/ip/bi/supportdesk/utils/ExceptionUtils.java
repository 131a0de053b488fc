package com.sap.ip.bi.supportdesk.utils;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Utility class for handling exceptions
 * 
 */
public class ExceptionUtils {

    private ExceptionUtils() {
        //no instances of this class are to be created
    }

    /**
     * Gets the given exception as a formatted string
     * 
     * @param t the exception/throwable
     * @return a string representation of this exception
     */
    public static final String getException(Throwable t) {
        // Initial capacity is only a size hint; the buffer grows as needed.
        StringBuffer buffer = new StringBuffer(1024);
        printException(buffer, t);
        return buffer.toString();
    }

    /**
     * Prints the given exception into the given StringBuffer
     * 
     * @param buffer the StringBuffer
     * @param t the exception/throwable
     */
    public static final void printException(StringBuffer buffer, Throwable t) {
        // A null message is appended as the text "null". Two CRLFs separate the message from the
        // stack trace, which repeats the exception class and message and includes any causes.
        buffer.append(t.getMessage());
        buffer.append(SupportDeskConstants.CRLF);
        buffer.append(SupportDeskConstants.CRLF);

        StringWriter stringWriter = new StringWriter(1024);
        PrintWriter printWriter = new PrintWriter(stringWriter);
        t.printStackTrace(printWriter);
        printWriter.flush();
        // Closing the writer does not affect the captured text, which is still read from the
        // StringWriter below.
        printWriter.close();
        stringWriter.flush();
        buffer.append(stringWriter.getBuffer());
    }
}
