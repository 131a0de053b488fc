package com.sap.ip.me.api.logging;

import com.sap.ip.me.api.conf.MEVersion;
import com.sap.ip.me.api.services.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Class for formatting the log messages.
 */
class DefaultMessageFormatter {
    /* The unknown component constant */
    private static final String UNKNOWN_COMPONENT = "Unknown";
    /**
     * Must hold at least 24 spaces: getMessagePrefix pads a component name of 1 to 24 characters
     * up to a width of 25.
     */
    private final static String SPACES = "                         ";
    /* The newline character */
    private final String newline = System.getProperty("line.separator", "\n");
    /** The date formatter */
    private final SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyyMMdd HH:mm:ss:SSS");

    /** The empty parameter array. */
    private final Object[] EMPTY_PARAMS = new Object[0];

    /**
     * The default contructor
     */
    DefaultMessageFormatter() {
        // Timestamps are always written in UTC, whatever the default zone is. The prolog records
        // the default zone separately.
        dateFormatter.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    /**
     * Formats a message as one-liner.
     * 
     * @param severity
     *                the severity
     * @param component
     *                the component
     * @param message
     *                the message
     * @param params
     *                the additional parameters
     * @return the formatted string
     */
    String format(int severity, String component, String message, Object[] params) {
        StringBuffer sb = new StringBuffer();
        String prefix = getMessagePrefix(severity, component);

        // A null message is logged as the literal text "(null)".
        if (message == null) {
            message = "(null)";
        }

        // With null params the message is written literally and never goes through MessageFormat,
        // so braces and apostrophes stay as they are. An empty array still goes through
        // MessageFormat.
        if (params == null) {
            sb.append(prefix);
            handleLineBreaks(sb, message, prefix);
        } else {
            String resolvedMessage = getResolvedMessage(sb, message, params, prefix);
            // Null means MessageFormat failed. The error report is already in sb, so the normal
            // message line is left out.
            if (resolvedMessage != null) {
                sb.append(prefix);
                handleLineBreaks(sb, resolvedMessage, prefix);
            }
        }

        return sb.toString();
    }

    /**
     * Formats a message together with a throwable.
     * 
     * @param severity
     *                the severity
     * @param component
     *                the component
     * @param message
     *                the message
     * @param params
     *                the additional parameters
     * @param t
     *                the throwable
     * @param printStacktrace
     *                <code>true</code> for printing a stacktrace of the
     *                throwable
     * @return the formatted message
     */
    String format(int severity, String component, String message, Object[] params, Throwable t, boolean printStacktrace) {
        StringBuffer sb = new StringBuffer();
        String prefix = getMessagePrefix(severity, component);

        // Null params become an empty array, so in this variant the message always goes through
        // MessageFormat. The one-liner keeps it literal instead.
        if (params == null) {
            params = EMPTY_PARAMS;
        }

        if (t != null) {
            String tmessage = t.getMessage();
            if (tmessage == null) {
                tmessage = "no message available";
            }

            // With no message, the line is the throwable's class name and its message, for example
            // "java.io.IOException: no message available".
            if (message == null) {
                sb.append(prefix);
                // no message, so use exception class name
                sb.append(t.getClass().getName()).append(": ");

                handleLineBreaks(sb, tmessage, prefix);
            } else {
                String resolvedMessage = getResolvedMessage(sb, message, params, prefix);
                if (resolvedMessage != null) {
                    sb.append(prefix);
                    // Capacity hint only. The 20 extra characters cover the 18 fixed characters of
                    // " (root cause: ", " [" and "])". The class name is not counted, and the
                    // buffer grows as needed. Example: a 30-character message with a 10-character
                    // cause gives 60.
                    int len = resolvedMessage.length() + (printStacktrace ? 0 : 20 + tmessage.length());
                    StringBuffer resolvedWithCause = new StringBuffer(len);
                    resolvedWithCause.append(resolvedMessage);

                    if (!printStacktrace) {
                        resolvedWithCause.append(" (root cause: ").append(tmessage).append(" [").append(
                                t.getClass().getName()).append("])");
                    }

                    handleLineBreaks(sb, resolvedWithCause.toString(), prefix);
                }
            }
        } else {
            // t == null
            sb.append(prefix);
            // A null throwable still produces output. It gives this marker line, then the message
            // on a second prefixed line.
            sb.append("Illegal argument: cannot log 'null' exceptions");

            sb.append(newline).append(prefix);

            if (message == null) {
                message = "no message available";
            }
            handleLineBreaks(sb, message, prefix);
        }

        // The trace goes after the message and passes through handleLineBreaks, so each run of
        // CR/LF becomes a single newline.
        if (printStacktrace && t != null) {
            sb.append(newline);
            handleLineBreaks(sb, getStackTrace(t), prefix);
        }

        return sb.toString();
    }

    /**
     * Evaluates the contents of <code>message</code> for containing CR-s
     * (either linefeed or -carriage return characters). Each run of CR-s will
     * be replaced by a single newline character.
     * 
     * @param target
     *                the String buffer acting as outparam
     * @param message
     *                the message String
     * @param prefix
     *                the prefix
     */
    void handleLineBreaks(StringBuffer target, String message, String prefix) {
        // Appends nothing for null. Each run of '\r' and '\n' becomes one newline, and leading and
        // trailing breaks are dropped. Example: "a\r\n\r\nb\n" appends "a", newline, "b".
        if (message == null) {
            return;
        }

        int currentPosition = 0;
        int toPosition = message.length();
        int length = message.length();
        int crPosition = nextCRPosition(message, 0);
        while (crPosition != -1) {
            if (crPosition != currentPosition) {
                if (currentPosition < toPosition) {
                    target.append(message.substring(currentPosition, crPosition));
                }
                currentPosition = crPosition + 1;
                while ((currentPosition < length)
                        && (message.charAt(currentPosition) == '\n' || message.charAt(currentPosition) == '\r')) {
                    // skip next CR character in order not to produce an empty
                    // line
                    currentPosition++;
                }

                // A newline is added only when more text follows, so trailing line breaks produce
                // nothing.
                if (currentPosition < length) {
                    target.append(newline);
                }
                crPosition = nextCRPosition(message, currentPosition);
            } else {
                // special case: CR at the first scanned position
                currentPosition += 1;
                if (currentPosition >= length) {
                    // break if last character is CR
                    break;
                }
                crPosition = nextCRPosition(message, currentPosition);
            }
        } // while

        // handle case if the final character is not a CR
        if (currentPosition < length) {
            target.append(message.substring(currentPosition));
        }
    }

    /**
     * Returns the position of the next linefeed or carriage return, starting
     * from <code>start</code>. The search is done in <code>message</code>.
     * 
     * @param message
     *                the message
     * @param start
     *                the start position of the search
     * @return the next position of a linefeed or carriage return character or
     *         -1, if no further line break character could be found.
     */
    private final int nextCRPosition(String message, int start) {
        // Returns the earlier of the next '\n' and '\r' at or after start, or -1 if neither
        // occurs.
        int nextn = message.indexOf('\n', start);
        int nextr = message.indexOf('\r', start);
        if (nextn == -1 && nextr == -1) {
            return -1;
        }
        if (nextn == -1) {
            return nextr;
        }
        if (nextr == -1) {
            return nextn;
        }

        return Math.min(nextr, nextn);
    }

    /**
     * Returns the log prolog.
     * 
     * @return the log prolog
     */
    String getProlog() {
        StringBuffer sb = new StringBuffer(250);
        // The prolog has no newline after its last line.
        String prefix = getMessagePrefix(70, MIComponents.API_LOGGING);
        sb.append(prefix).append("***** LOG / TRACE SWITCHED ON").append(newline);
        sb.append(prefix).append("***** Mobile Infrastructure Version: ").append(MEVersion.getFullName()).append(
                newline);
        sb.append(prefix).append("***** Current Timezone: ").append(TimeZone.getDefault().getID()).append(newline);
        sb.append(prefix).append("***** Current Trace Level: ").append(Log.getCurrentTracelevel());

        return sb.toString();
    }

    /**
     * Returns the log appendix.
     * 
     * @return the appendix
     */
    String getAppendix() {
        StringBuffer sb = new StringBuffer(50);
        String prefix = getMessagePrefix(70, MIComponents.API_LOGGING);
        sb.append(prefix).append("***** LOG / TRACE SWITCHED OFF");

        return sb.toString();
    }

    /**
     * Returns the message prefix. The produced String has the following form:
     * [&#60;date&#62;] &#60;severity&#62; [&#60;component&#62;] 
     * The resulting string has no new line at the end.
     * 
     * @param severity
     *                the severity
     * @param component
     *                the component
     * @return the message prefix.
     */
    private String getMessagePrefix(int severity, String component) {
        StringBuffer sb = new StringBuffer(60);
        Date d = new Date();
        sb.append("[").append(dateFormatter.format(d)).append("] ");
        sb.append(Severities.getShortName(severity)).append(" ");

        // A null or empty component becomes "Unknown". Names are padded to 25 characters and never
        // truncated, so longer names push the message to the right. Example: "MI/Core" (7
        // characters) gets 18 spaces.
        String componentString = (component == null || component.length() == 0) ? UNKNOWN_COMPONENT : component;
        sb.append("[").append(componentString);

        if (componentString.length() < 25) {
            sb.append(DefaultMessageFormatter.SPACES.substring(0, 25 - componentString.length()));
        }
        sb.append("] ");

        return sb.toString();
    }

    /**
     * Creates a prefix string for a continuos log line.
     * 
     * @param message
     *                the prefix to be changed
     * @return the prefix for further log line parts
     */
    private String getMessagePrefixForContinuosLines(String message) {
        if (message == null || message.length() < 24) {
            return message;
        } else {
            // return message string with 'C' as component status in col 24
            StringBuffer sb = new StringBuffer(message);
            sb.setCharAt(24, 'C');
            return sb.toString();
        }
    }

    /**
     * Resolves a message pattern.
     * 
     * @param sb
     *                the String buffer
     * @param message
     *                the message pattern
     * @param params
     *                the additional parameters
     * @param prefix
     *                the prefix
     * @return the resolved message
     */
    private String getResolvedMessage(StringBuffer sb, String message, Object[] params, String prefix) {
        // When formatting fails, this writes a report into sb and returns null. The report holds
        // the raw pattern, then either "No arguments" or one "{i} = value" line per parameter,
        // then the exception's stack trace.
        String result;
        try {
            result = MessageFormat.format(message, params);
        } catch (Exception ex) {
            // there are illegal arguments in the <code>MessageFormat</code>
            sb.append(prefix);
            sb.append("Error while logging message: ");

            handleLineBreaks(sb, message, prefix);

            sb.append(newline);
            if (params == null || params.length == 0) {
                // no arguments
                sb.append(prefix);
                sb.append("    No arguments").append(newline);
            } else {
                // write the parameter values as list
                for (int i = 0; i < params.length; i++) {
                    sb.append("{");
                    sb.append(Integer.toString(i));
                    sb.append("} = ");
                    sb.append(params[i] == null ? "null" : params[i].toString()).append(newline);
                }
            }

            sb.append(getStackTrace(ex));
            result = null;
        }

        return result;
    }

    /**
     * Returns the string stack trace from a throwable
     * 
     * @param t
     *                the throwable or null
     * @return the stack trace (possibly empty) but never null
     */
    private String getStackTrace(Throwable t) {
        // Returns an empty string for a null throwable.
        StringWriter buf = new StringWriter();

        if (t != null) {
            PrintWriter out = new PrintWriter(buf);
            t.printStackTrace(out);
            out.flush();
        }

        return buf.toString();
    }
}
