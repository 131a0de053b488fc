package com.sap.ip.me.api.pios.printer;

/**
 * The page metrics of a printer.
 */
public interface Metrics {

    /** The width, in millimeters. */
    float getWidth();

    /** The height, in millimeters. */
    float getHeight();
}
