package com.sap.ip.me.services.os;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.services.HttpConnectionException;
import com.sap.ip.me.api.services.IOUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Calendar;
import java.util.Date;

/**
 * Agent that sets the device system time to the time retrieved from the backend server. The time is read from the
 * header of a response of the servlet <code>GetServerTimeAndDate</code> or of the gateway sync service. In case of an
 * error or empty response a message is traced and the system time is left unchanged.
 */
public class TimeAgent extends AbstractAgent {
    private static final String TIME_SYNCSERVLET_NAME = "GetServerTimeAndDate";
    private static final String AGENT_TIME = "TIME_AGENT";
    private static final String GATEWAY_SERVICE = "/sap/bc/MJC/mi_service";

    /**
     * the start delay in ms of this agent
     */
    private long startDelay = 0;

    /**
     * the end delay in ms of this agent
     */
    private long endDelay = 0;

    /**
     * Load native DLL containing methods to access system time
     */
    static {
        // A failed load is only traced, so the class still loads; a later setSystemTime call then
        // throws UnsatisfiedLinkError, which convertDate catches.
        try {
            String agentDllPath = Configuration.getInstallationDirectory() + "/bin/"
                    + System.mapLibraryName("agent");
            System.load(agentDllPath);
        } catch (UnsatisfiedLinkError ule) {
            Trace.getInstance("MI/Services/Os").log(60,
                    "TimeAgent cannot set System time on device. error while accessing native library");

        }
    }

    /**
     * @see IAgent#getName()
     */
    public String getName() {
        return AGENT_TIME;
    }

    /**
     * Retrieves the current backend system time and sets the device system time to it. The time from the backend is
     * only set if it is not null and its length is bigger than 0. Always returns the null array of agent property
     * values.
     *
     * @see com.sap.ip.me.api.services.os.agent.IAgent#getPropertyValues()
     */
    public AgentPropertyValue[] getPropertyValues() {
        // This agent reports no property values; setting the device time is a side effect of this
        // call.
        AgentPropertyValue[] retVals = AgentPropertyValue.nullArray;

        String concatTime = getTimeFromServer();
        // A missing or empty header leaves the device time unchanged.
        if (null == concatTime || "".equals(concatTime)) {
            Trace.getInstance("MI/Services/Os").log(50,
                    "Time agent received no response from server.");
        } else {
            // A value too short for the yyyyMMddHHmmss layout, or one with non-digits, throws out
            // of convertString; it is not caught in this method.
            Date serverTime = convertString(concatTime);
            convertDate(serverTime);
        }
        return retVals;
    }

    void doSetProperty(String name, String value) throws Throwable {
    }

    /**
     * Extract the required date parts from the input Date and pass them to <code>setSystemTime</code>. If the native
     * library is not available, a message is traced.
     *
     * @param serverDate
     */
    private void convertDate(Date serverDate) {
        Calendar calender = Calendar.getInstance();
        // Calendar fields are read in the default time zone of the device.
        Date theDate = new Date(serverDate.getTime());
        calender.setTime(theDate);
        int year = calender.get(Calendar.YEAR);
        // Calendar months run 0-11 and the native call takes 1-12, e.g. JUNE (5) becomes 6.
        int month = calender.get(Calendar.MONTH) + 1;
        // DAY_OF_WEEK runs 1 (Sunday) to 7 (Saturday), so this gives 0 for Sunday up to 6 for
        // Saturday.
        int dayOfWeek = calender.get(Calendar.DAY_OF_WEEK) - 1;
        int day = calender.get(Calendar.DATE);
        int hour = calender.get(Calendar.HOUR_OF_DAY);
        int minute = calender.get(Calendar.MINUTE);
        int second = calender.get(Calendar.SECOND);
        int milliSecond = calender.get(Calendar.MILLISECOND);
        try {
            // Throws UnsatisfiedLinkError when the native library was not loaded by the static
            // initializer.
            setSystemTime(year, month, dayOfWeek, day, hour, minute, second, 0);
        } catch (UnsatisfiedLinkError ule) {
            Trace.getInstance("MI/Services/Os").log(60,
                    "TimeAgent cannot set System time on device. error while accessing native library");
        }
    }

    /**
     * Method that finds the time and date of the ME device and returns a Date object.
     *
     * @return The Date
     */
    private Date getServerTime() {
        Calendar calender = Calendar.getInstance();
        startDelay = System.currentTimeMillis();
        endDelay = System.currentTimeMillis();
        long delay = (endDelay - startDelay);
        return calender.getTime();
    }

    /**
     * Read the system properties for MI configuration and construct the URL used to retrieve the server backend system
     * time.
     *
     * @return A string containing the URL.
     */
    private String getUrl() {
        // 1) Protocol
        String protocolPrefix =
                Configuration.getInstance().getProperty("MobileEngine.Sync.Gateway.Protocol");
        String protocol = protocolPrefix;
        // 2) Host
        String hostPrefix = ":";
        String host = Configuration.getInstance().getProperty("MobileEngine.Sync.Gateway.Host");
        // 3) Port
        String port = Configuration.getInstance().getProperty("MobileEngine.Sync.Gateway.Port");
        String servlet = "/meSync/servlet/";
        String sysIdPrefix = "?~sysid=";
        String sysId = Configuration.getInstance().getProperty("MobileEngine.Sync.Gateway.System");
        String mandantPrefix = "&~client=";
        String mandant = Configuration.getInstance().getProperty("MobileEngine.Sync.Client");
        String languagePrefix = "&~language=";
        String language = Configuration.getInstance().getProperty("MobileEngine.Sync.Language");
        String url = protocol + "://" + host + hostPrefix + port + servlet
                + TIME_SYNCSERVLET_NAME + sysIdPrefix + sysId + mandantPrefix + mandant
                + languagePrefix + language + "&";
        Trace.getInstance("MI/Services/Os").log(70,
                "Time agent is calling " + url);
        return url;
    }

    /**
     * Construct a Http URL Connection String for the framework synchronization. The URL looks like:
     * "protocol://host:port/sap/bc/MJC/mi_service"
     *
     * @return The connection string
     */
    private String getUrlForSyncService() {
        final String HTTP_DELIM = "://";
        String protocolPrefix =
                Configuration.getInstance().getProperty("MobileEngine.Sync.Gateway.Protocol");
        String protocol = protocolPrefix;
        String hostPrefix = ":";
        String host = Configuration.getInstance().getProperty("MobileEngine.Sync.Gateway.Host");
        String port = Configuration.getInstance().getProperty("MobileEngine.Sync.Gateway.Port");
        String url = protocol + HTTP_DELIM + host + hostPrefix + port + GATEWAY_SERVICE;
        Trace.getInstance("MI/Services/Os").log(90,
                "The connection URL: " + url);
        return url;
    }

    /**
     * Native method which sets the system time with the parameter values.
     *
     * @param year
     *            Four digit year number
     * @param month
     *            Number between 1-12.
     * @param dayOfWeek
     *            Day of week, java.util.Calendar.DAY_OF_WEEK minus one
     * @param day
     *            Day of month from 1-31 depending on current month.
     * @param hour
     *            Hour of day
     * @param minute
     *            Minute
     * @param second
     *            Second
     * @param millisecond
     *            Millisecond
     */
    public native void setSystemTime(int year, int month, int dayOfWeek, int day, int hour,
            int minute, int second, int millisecond);

    /**
     * Converts a timestamp of the form yyyyMMddHHmmss, e.g. 20020628091245.
     *
     * @param serverTime
     *            The server time as a formatted String
     * @return The converted java.util.Date object
     * @throws NumberFormatException
     *             If the in the MJC server delivered timestamp is not a number.
     */
    private Date convertString(String serverTime) throws NumberFormatException {
        Calendar calender = Calendar.getInstance();
        String year = serverTime.substring(0, 4);
        String month = serverTime.substring(4, 6);
        String day = serverTime.substring(6, 8);
        String hour = serverTime.substring(8, 10);
        String minutes = serverTime.substring(10, 12);
        String second = serverTime.substring(12);
        int iyear = Integer.parseInt(year);
        int imonth = Integer.parseInt(month);
        int iday = Integer.parseInt(day);
        int ihour = Integer.parseInt(hour);
        int iminutes = Integer.parseInt(minutes);
        int isecond = Integer.parseInt(second);
        calender.set(iyear, imonth - 1, iday, ihour, iminutes, isecond);
        return calender.getTime();
    }

    /**
     * Retrieves the UTC time from the server. This method opens an URLConnection and reads the
     * time from the response header <code>TimeandDate</code>.
     *
     * @return The String that is returned is made up of a date of format YYYYMMdd and a time of format HHmmss, or
     *         null if the server could not be reached.
     */
    private String getTimeFromServer() {

        URL aURL = null;
        String serverUTCTime = null;
        try {
            String service = Configuration.getInstance().getProperty("MobileEngine.Sync.Gateway.Service");
            // Only a gateway service path under /sap/bc/MJC/ selects the mi_service URL; any other
            // value, or none, selects the servlet URL.
            if (service != null && service.startsWith("/sap/bc/MJC/")) {
                aURL = new URL(getUrlForSyncService());
            } else {
                aURL = new URL(getUrl());
            }
            // Here the URL connection is prepped, opened, and header properties set.
            IOUtils.isConnectable(aURL);
            URLConnection connection = aURL.openConnection();
            connection.setRequestProperty("content-type", "application/binary;charset=UTF-8");
            connection.setRequestProperty("getServerTimeAndDate", "true");
            // Check for timeouts
            long timeOut = Configuration.getInstance().getLong(
                    "MobileEngine.Sync.WaitForResultsTimeout", -1);
            InputStream in = null;
            // Opening the input stream sends the request; the stream itself is never read, only
            // the response header below.
            if (timeOut != -1) {
                in = getInputStreamFromURLConnection(connection, timeOut);
            } else {
                in = connection.getInputStream();
            }

            // Null when the response has no TimeandDate header; the caller treats that like no
            // response.
            serverUTCTime = connection.getHeaderField("TimeandDate");
            Trace.getInstance("MI/Services/Os").log(70,
                    "Time agent retrieved " + serverUTCTime + " from server.");
        } catch (MalformedURLException m) {
            Trace.getInstance("MI/Services/Os").log(90,
                    "This is not a valid URL: " + m.getMessage());
        } catch (HttpConnectionException e) {
            Trace.getInstance("MI/Services/Os").log(90,
                    "MI Server not reachable: " + e.getMessage());
        } catch (IOException io) {
            Trace.getInstance("MI/Services/Os").log(90,
                    "IOException:  " + io.getMessage());
        } catch (NullPointerException npE) {
            Trace.getInstance("MI/Services/Os").log(90,
                    "Server Time is not available" + npE.getMessage());
        }
        return serverUTCTime;
    }

    /**
     * Waits up to about the given timeout for the connection to open; throws IOException if no
     * stream was obtained by then.
     */
    private InputStream getInputStreamFromURLConnection(URLConnection connection, long timeout)
            throws IOException {
        URLInputStreamFetcher worker = new URLInputStreamFetcher(this, connection);
        // The timeout is split into 50 sleeps, e.g. 30000 ms gives 600 ms each; below 50 ms the
        // interval is 0.
        long sleepingtime = timeout / 50;
        Trace.getInstance("MI/Core").log(90,
                "Sleeping interval to wait for Mobile Infrastructure Server to respond is " + (timeout / 1000)
                        + " seconds");
        worker.start();
        try {
            int i = 0;
            // Wait at most 50 intervals for the fetcher to finish.
            while (i < 50 && !worker.isFinished) {
                Thread.sleep(sleepingtime);
                i++;
            }
        } catch (InterruptedException e) {
            Trace.getInstance("MI/Core").logException(e);
        }
        // Throws IOException if the fetcher has not produced a stream, which getTimeFromServer
        // then traces.
        return worker.getInputStream();
    }

    // ----------------inner class ----------------------------------------------
    private static class URLInputStreamFetcher extends Thread {
        private InputStream inputStream;
        private URLConnection connection;
        private final TimeAgent timeAgent;
        protected boolean isFinished;

        private URLInputStreamFetcher(TimeAgent aTimeAgent, URLConnection aConnection) {
            timeAgent = aTimeAgent;
            connection = aConnection;
            inputStream = null;
            isFinished = false;
        }

        public void run() {
            // Both the success path and the error path set isFinished, so the loop body runs once.
            while (!isFinished) {
                try {
                    inputStream = connection.getInputStream();
                    isFinished = true;
                } catch (IOException e) {
                    Trace.getInstance("MI/Core").logException(e);
                    isFinished = true;
                }
            }
        }

        protected InputStream getInputStream() throws IOException {
            if (inputStream == null) {
                Trace aTracer = Trace.getInstance("MI/Core");
                aTracer.log(50, "No InputStream available from: "
                        + connection.getURL().toExternalForm());
                throw new IOException("Server not reachable");
            }
            return inputStream;
        }
    } // inner Fetcher
}
