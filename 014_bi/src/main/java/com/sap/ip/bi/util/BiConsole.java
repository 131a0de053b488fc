package com.sap.ip.bi.util;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.StringWriter;

/**
 * Use this class to console out debug texts.
 *
 */
public class BiConsole {

    /* Plain and Multithreading prefix */
    private static final String PID_START = "<PID:";
    private static final String PID_NULL = "| null |PID:";
    private static final String PID_CLOSE = ">";
    private static final String PID_MID = " |PID:";
    private static final String PID_E = "| ";

    /**
     * A CharSequence, so it fits String.replace(CharSequence, CharSequence).
     */
    private static final CharSequence PID_BR = "\n";

    /**
     * When set, every line is prefixed with the thread id and the elapsed time.
     */
    private static boolean multithreading = false;

    /**
     * Set when the class loads. All elapsed times are measured from this moment.
     */
    private static long start = System.currentTimeMillis();

    /**
     * All output is suppressed until setOn is called.
     */
    private static boolean working = false;

    /**
     * In plain mode without multithreading, text is printed with no prefix.
     */
    private static boolean plain = true;

    /**
     *
     * Out class used to print on console.
     *
     */
    public static class out {

        /**
         * Print out a txt message to the System console.
         */
        public static void println() {
            // Prints an empty line with no thread or time prefix.
            if (working) {
                printOut("");
            }
        }

        /**
         * Print out a txt message to the System console.
         *
         * @param stringToPrintOut
         */
        public static void println(final String stringToPrintOut) {
            if (working) {
                printOut(getThreadId(stringToPrintOut));
            }
        }

        /**
         * Print out a txt message to the System console.
         *
         * @param objectToPrintOut
         */
        public static void println(final Object objectToPrintOut) {
            if (working) {
                printOut(getThreadId(objectToPrintOut));
            }
        }

        /**
         * Print out a txt message to the System console.
         *
         * @param objectToPrintOut
         */
        public static void println(final Throwable objectToPrintOut) {
            if (working) {
                // The throwable is converted to text first, so it gets the same prefix as normal
                // messages.
                printOut(getThreadId(ExceptionUtils.convertToString(objectToPrintOut)));
            }
        }

        /**
         * Print out a txt message to the System console.
         *
         * @param booleanToPrintOut
         */
        public static void println(final boolean booleanToPrintOut) {
            if (working) {
                printOut(getThreadId(booleanToPrintOut));
            }
        }

        /**
         * Print out a txt message to the System console.
         *
         * @param intToPrintOut
         */
        public static void println(final int intToPrintOut) {
            if (working) {
                printOut(getThreadId(intToPrintOut));
            }
        }

        /**
         * When true, printOut writes to a log file instead of System.out.
         */
        static boolean useFile = false;
        
        static FileOutputStream outputFile = null;
        
        static byte[] lineBreak = null;
        
        static StringWriter stringWriter = null;
        private static void printOut(Object o) {
            if (! useFile) {
                System.out.println(o);
            } else {
                try {
                    // The file is opened once. The second check inside the lock stops two threads
                    // from both opening it.
                    if (outputFile == null) {
                        synchronized(BiConsole.class) {
                            if (outputFile == null) {
                                // The class load time is part of the name, so each run writes its
                                // own file.
                                String fileName = "d:\\output.run." + start + ".log";
                                // Empties any existing content before the stream is first opened;
                                // a reopened stream appends to the lines already written.
                                if (lineBreak == null)
                                    StringUtils.string2File(fileName, ""); // Reset the file
                                lineBreak = "\r\n".getBytes("UTF-8");
                                outputFile = new FileOutputStream(fileName, true);
                            }
                        }
                    }
                    String str = null;
                    // A null o throws here. The catch below then prints it to the console.
                    if (o instanceof String)
                        str= (String)o;
                    else
                        str=o.toString();
                    
                    outputFile.write(str.getBytes("UTF-8"));
                    outputFile.write(lineBreak);
                    outputFile.flush();
                }catch(Exception e) {
                    // Closing and clearing the stream makes the next call open the file again.
                    if (outputFile != null) {
                        try {
                            outputFile.close();
                        } catch (IOException ioe) {
                            // the stream is dropped anyway
                        }
                    }
                    outputFile = null;
                    System.out.println(o); // fall back to the console
                }
            }
        }

        /**
         * Print out a message to the System console.
         *
         * @param stringToPrintOut
         */
        public static void print(final String stringToPrintOut) {
            if (working) {
                printOut(getThreadId(stringToPrintOut));
            }
        }

        /**
         * Print out a message to the System console.
         *
         * @param objectToPrintOut
         */
        public static void print(final Object objectToPrintOut) {
            if (working) {
                printOut(getThreadId(objectToPrintOut));
            }
        }

        /**
         * Print out a message to the System console.
         *
         * @param booleanToPrintOut
         */
        public static void print(final boolean booleanToPrintOut) {
            if (working) {
                printOut(getThreadId(booleanToPrintOut));
            }
        }

        /**
         * Print out a message to the System console.
         *
         * @param intToPrintOut
         */
        public static void print(final int intToPrintOut) {
            if (working) {
                printOut(getThreadId(intToPrintOut));
            }
        }

        /**
         * Print out a message to the System console.
         *
         * @param stringsToPrintOut
         */
        public static void print(final String[] stringsToPrintOut) {
            if (working) {
                printOut(getThreadId(stringsToPrintOut));
            }
        }

        /**
         * print a stack trace to the console.
         *
         * @param throwable
         */
        public static void printStackTrace(final Throwable throwable) {
            // Runs whether traces are on or off. The header goes through printOut, but the trace
            // itself always goes to System.out.
            if (throwable.getStackTrace() != null) {
                printOut(getThreadId("<exception>"));
                throwable.printStackTrace(System.out);
            }
        }

    }

    /**
     *
     * Err class used to print on err console.
     *
     */
    public static class err {

        /**
         * Print out a txt message to the System console.
         *
         * @param stringToPrintOut
         */
        public static void println(final String stringToPrintOut) {

            if (working) {
                // With multithreading on, error text goes through out.printOut, so it follows the
                // same file or console choice as normal output.
                if (multithreading == false) {
                    System.err.println(getThreadId(stringToPrintOut));
                } else {
                    out.printOut(getThreadId(stringToPrintOut));
                }
            }
        }

        /**
         * Print out a message to the System console.
         *
         * @param stringToPrintOut
         */
        public static void print(final String stringToPrintOut) {

            if (working) {
                if (multithreading == false) {
                    System.err.print(getThreadId(stringToPrintOut));
                } else {
                    out.printOut(getThreadId(stringToPrintOut));
                }
            }
        }
    }

    /**
     * Adds the prefix for the current mode. With plain mode on and multithreading off, the input
     * is returned unchanged. Without plain mode, a "hh:mm:ss| " prefix is added.
     */
    private static Object getThreadId(final Object input) {
        if (multithreading == false) {
            if (plain == true) {
                return input;
            } else {
                String elapsedTimeString = BiConsole.getElapsedTime(start, System.currentTimeMillis());

                return elapsedTimeString + PID_E +  input;
            }
        } else {

            final String tid = String.valueOf(Thread.currentThread().getId());
            String elapsedTimeString = BiConsole.getElapsedTime(start, System.currentTimeMillis());

            // Example: thread 7 after 65 s with input "x" gives "<PID:7| 00:01:05| x |PID:7>".
            if (input != null) {
                final String begin = PID_START + tid + PID_E + elapsedTimeString + PID_E;
                return begin
                        + input.toString().replace(PID_BR, PID_BR.toString() + begin).replace("\r", "")
                                .replace("\n", "\n<PID:") + PID_MID + tid + PID_CLOSE;

            } else {

                // A null input gives "<PID:7| null |PID:7>" for thread 7.
                return PID_START + tid + PID_NULL + tid + PID_CLOSE;
            }
        }
    }

    private static Object getThreadId_M(final Object input) {

        return input;
    }

    /**
     * Flag used to change Multithreading flag to on
     */
    public static void multithreadingOn() {
        multithreading = true;
    }

    /**
     * Method returns a time difference in the hh mm ss format
     *
     * @param start
     *            start time in ms
     * @param end
     *            end time in ms
     * @return elapsed time
     */
    public static String getElapsedTime(final long start, final long end) {
        final String time;

        // elapsedTime is in milliseconds
        long elapsedTime = end - start;

        final int WIDTH = 2;
        final String formatborder = "%%0%dd";
        // Builds the pattern "%02d" from the width.
        final String format = String.format(formatborder, WIDTH);

        // Example: 3725000 ms is 3725 s, which gives "01:02:05". Hours do not wrap at 24, so 100
        // hours prints as "100".
        elapsedTime = elapsedTime / 1000;
        final String seconds = String.format(format, elapsedTime % 60);
        final String minutes = String.format(format, (elapsedTime % 3600) / 60);
        final String hours = String.format(format, elapsedTime / 3600);

        /* Concatenating the String */
        time = hours + ":" + minutes + ":" + seconds;

        return time;
    }
    
    /* Methods to activate / deactivate the System console traces. */

    /**
     * Method to set to OFF, the execution of console traces.
     */
    public static void setOff() {
        working = false;
    }

    /**
     * Method to set to ON, the execution of console traces.
     */
    public static void setOn() {
        working = true;
        // Outside plain mode, a column header line is printed each time traces are switched on.
        if (!plain) {
            String elapsedTimeString = BiConsole.getElapsedTime(start, System.currentTimeMillis());
            out.println(elapsedTimeString + PID_E + "<PID|TIME|STRING|PAR1|PAR2|PAR3|PAR4|PAR5|PAR6|PAR7|PAR8|PAR9|PAR10");
        }
    }

    /**
     * Returns whether the console traces are on.
     */
    public static boolean isOn() {
        return working;
    }

    /**
     * @param plain_param the plain to set
     */
    public static void setPlain(boolean plain_param) {
        plain = plain_param;
    }

}
