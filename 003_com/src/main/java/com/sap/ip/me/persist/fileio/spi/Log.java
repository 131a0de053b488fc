/*
 * Writes trace lines at level 90 to the MI/Persistence trace, which is fetched on first use. log
 * joins a text with up to four objects, stopping at the first null, in a single static buffer that
 * is reused for every call. Arrays are written element by element, and Appendable objects write
 * their own parts back through the static append methods. All callers share that buffer and trace
 * reference, with no synchronization.
 */
package com.sap.ip.me.persist.fileio.spi;

import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.utils.MeStringBuffer;

final class Log {
    
    private static Trace trace;
    private static MeStringBuffer traceBuffer;
    
    static boolean isLogging() {
        if(trace == null) {
            trace = Trace.getInstance("MI/Persistence");
        }
        return trace.isLogging(90);
    }
    
    static void log(String txt,final Object first,final Object second,final Object third,final Object fourth,final int detailLevel) {
        if(isLogging() == false) {
            return;
        }
        // With a null first argument the text is logged as given and the buffer is left untouched.
        if(first != null) {
            if(traceBuffer == null) {
                traceBuffer = new MeStringBuffer(200);
            } else {
                traceBuffer.clear();
            }
            traceBuffer.append(txt);
            traceBuffer.append(':');
            append(first,detailLevel);
            if(second != null) {
                traceBuffer.append(',');
                append(second,detailLevel);
                if(third != null) {
                    traceBuffer.append(',');
                    append(third,detailLevel);
                    if(fourth != null) {
                        traceBuffer.append(',');
                        append(fourth,detailLevel);
                    }
                }
            }
            txt = traceBuffer.toString();
        }
        trace.log(90,txt);
    }
    
    static void append(final Object value,final int detailLevel) {
        if(value instanceof Object[]) {
            final Object[] obj = (Object[]) value;
            final int m = obj.length;
            for(int x=0; x<m; x++) {
                append(obj[x],detailLevel);
            }
        } else if(value instanceof Appendable) {
            ((Appendable) value).append(detailLevel);
        } else if (value != null) {
            traceBuffer.append(value.toString());
        } else {
            traceBuffer.append("NULL");
        }
    }
    
    /**
     * Needs the buffer that log creates once it is called with a non-null first argument; before
     * that it throws NullPointerException.
     */
    static void append(final String text) {
        traceBuffer.append(text);
    }
    
    static void append(final long number) {
        traceBuffer.append(number);
    }
    
    static void append(final char character) {
        traceBuffer.append(character);
    }
    
    interface Appendable {
        public void append(int detailLevel);
    }
    
}
