package com.sap.ip.bi.supportdesk.utils;

/**
 * Utility class for URL manipulation
 * 
 */
public class UrlUtils {

    private UrlUtils() {
        //no instances of this class are to be created
    }

    /**
     * Builds the URL prefix which consists of protocol, server, and port.
     * 
     * @param protocol the protocol
     * @param serverName the server name
     * @param serverPort the server port
     * @return the URL prefix
     */
    public static String getUrlPrefix(final String protocol, final String serverName, final String serverPort) {
        String urlPrefix = protocol + "://" + serverName + ':' + serverPort;
        return urlPrefix;
    }

    /**
     * Parses the given URL and returns the protocol part, e.g. 'http' or 'https'
     * 
     * @param url the URL
     * @return the protocol part of the URL, or an empty String if no protocol part can be found
     */
    public static String getProtocol(final String url) {
        int slashSlashPosition = url.indexOf("://");
        if (slashSlashPosition == -1) {
            return "";
        }

        String protocol = url.substring(0, slashSlashPosition);
        return protocol;
    }

    /**
     * Parses the given URL and returns the server name part of the URL
     * 
     * @param url the URL
     * @return the server name part of the URL
     */
    public static String getServerName(String url) {
        int nextSlashPosition;

        // Without "://", the name is read from the start of the string, so "host:50000" also
        // works.
        int slashSlashPosition = url.indexOf("://");
        if (slashSlashPosition == -1) {
            slashSlashPosition = 0;
        } else {
            slashSlashPosition += "://".length();
        }

        int lastPosition = url.length();

        int nextDoublePeriodPosition = url.indexOf(':', slashSlashPosition);
        if (nextDoublePeriodPosition != -1) {
            lastPosition = nextDoublePeriodPosition;
        } else {
            nextSlashPosition = url.indexOf('/', slashSlashPosition);

            if (nextSlashPosition != -1) {
                lastPosition = nextSlashPosition;
            }
        }

        String serverName = url.substring(slashSlashPosition, lastPosition);
        return serverName;
    }

    /**
     * Parses the given URL and returns the port part of the URL
     * 
     * @param url the URL
     * @return the port or an empty String if no port could be identified
     */
    public static String getPort(final String url) {
        int nextSlashPosition;

        int slashSlashPosition = url.indexOf("://");
        if (slashSlashPosition == -1) {
            slashSlashPosition = 0;
        } else {
            slashSlashPosition += "://".length();
        }

        int nextDoublePeriodPosition = url.indexOf(':', slashSlashPosition);
        if (nextDoublePeriodPosition == -1) {
            return "";
        }
        ++nextDoublePeriodPosition; //skip the double-period itself

        int lastPosition = url.length();

        nextSlashPosition = url.indexOf('/', slashSlashPosition);
        if (nextSlashPosition != -1 && nextSlashPosition < nextDoublePeriodPosition) {
            return "";
        }
        if (nextSlashPosition != -1) {
            lastPosition = nextSlashPosition;
        }

        String port = url.substring(nextDoublePeriodPosition, lastPosition);
        return port;
    }

    /**
     * Gets the domain of a server name: 'host.domain.example' would lead to a domain of 'domain.example'
     * 
     * @param serverName the server name
     * @return the domain part of the server name
     */
    public static String getDomain(final String serverName) {
        String domain = "";
        // Returns everything after the first dot; e.g. "a.b.c" gives "b.c" and "host" gives "".
        int firstDotIndex = serverName.indexOf('.');
        if (firstDotIndex != -1) {
            domain = serverName.substring(firstDotIndex + 1);
        }
        return domain;
    }

    /**
     * Checks the given URL: Is the protocol "http" or "https" and
     * does the port consist only of digits?
     * 
     * @param url the URL
     * @return true if the protocol is "http" or "https" and the port consists only of digits
     */
    public static boolean checkUrl(final String url) {
        String protocol = getProtocol(url);
        String serverName = getServerName(url);
        String port = getPort(url);
        // The protocol comparison is case-sensitive, so "HTTP" fails.
        if (!"http".equals(protocol) && !"https".equals(protocol)) {
            return false;
        }

        // A URL without a port passes, because an empty port contains no non-digit.
        return checkServerNameAndPort(serverName, port);
    }

    /**
     * Checks the given server: Is the server name non-empty and does the port consist only of digits?
     * 
     * @param server the server name
     * @return true if the server name is non-empty and the port consists only of digits
     */
    public static boolean checkServer(final String server) {
        //prefix the server with http:// so that the URL parsing methods can be used:
        String url = "http://" + server;

        // For example, "host:8080" parses as server "host" and port "8080".
        String serverName = getServerName(url);
        String port = getPort(url);

        if (serverName == null || serverName.length() == 0) {
            return false;
        }

        return checkServerNameAndPort(serverName, port);
    }

    /**
     * Checks if the port consists only of digits
     * 
     * @param serverName the server name
     * @param port the port
     * @return true if the port consists only of digits, false otherwise
     */
    public static boolean checkServerNameAndPort(final String serverName, final String port) {
        int numberOfDots = 0;
        int numberOfLetters = 0;
        int n = serverName.length();
        for (int i = 0; i < n; ++i) {
            char c = serverName.charAt(i);
            if (c == '.') {
                ++numberOfDots;
            } else if (Character.isLetter(c)) {
                ++numberOfLetters;
            }
        }

        // Only the port decides the result, and an empty port returns true.
        n = port.length();
        for (int i = 0; i < n; ++i) {
            if (!Character.isDigit(port.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
