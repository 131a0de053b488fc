/*
 * Socket element holding index, position, position mode and index-for-mode as attributes.
 */
package com.sap.ip.mmr.graphics;

public class Socket
    extends GraphicElement
    implements ISocket {
    public static final String ATTRIBUTE_INDEX = "index";
    public static final String ATTRIBUTE_POSITION = "position";
    public static final String ATTRIBUTE_POSITION_MODE = "positionMode";
    public static final String ATTRIBUTE_INDEX_FOR_MODE = "indexForMode";

    /**
     * Every argument must be non-null, because Properties.setProperty throws a
     * NullPointerException for a null value.
     */
    public Socket(String index, String position, String positionMode, String indexForMode) {
        attributes.setProperty(ATTRIBUTE_INDEX, index);
        attributes.setProperty(ATTRIBUTE_POSITION, position);
        attributes.setProperty(ATTRIBUTE_POSITION_MODE, positionMode);
        attributes.setProperty(ATTRIBUTE_INDEX_FOR_MODE, indexForMode);
    }

}
