package com.sap.ip.bi.km.base;

public class NameUtility {

    /*
     * Prefix marking collection names that stand for multi collections.
     */
    private static final char UNIQUE_RESOURCE_NAME_PREFIX = '#';

    // Utility class, no instances
    private NameUtility() {
    }

    /**
     * For example, "/ABC/MP" becomes "##ABC#MP", where the leading '#' marks a multi collection.
     */
    public static String getMultiCollectionName(String multiProviderName) {
        String tmp = multiProviderName.replace('/', '#');
        return UNIQUE_RESOURCE_NAME_PREFIX + tmp;
    }

    public static String getNameFromMultiCollection(String collectionName) {
        String tmp = collectionName.replace('#', '/');
        // Drops the prefix after mapping '#' back to '/', so "##ABC#MP" gives "/ABC/MP".
        return tmp.substring(1);
    }

    public static boolean isMultiCollectionName(String collectionName) {
        // An empty name throws StringIndexOutOfBoundsException. A single collection of a namespace
        // provider, e.g. "#ABC#IC", also starts with '#', but its next '#' follows the namespace.
        int next = collectionName.indexOf(UNIQUE_RESOURCE_NAME_PREFIX, 1);
        return collectionName.charAt(0) == UNIQUE_RESOURCE_NAME_PREFIX && (next < 0 || next == 1);
    }

    public static String getCollectionName(String infoProviderName) {
        String tmp = infoProviderName.replace('/', '#');
        return tmp;
    }

    public static String getNameFromCollection(String collectionName) {
        String tmp = collectionName.replace('#', '/');
        return tmp;
    }

}
