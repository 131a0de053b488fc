package com.sap.ip.buildTools.comp;

/**
   Definition of a generic string output handler.
*/

public interface MessageHandler {

    /**
     * Output a string.
     *  message the string to output.
     */
    public void Out(String message);
}
