package com.sap.ip.me.api.pios.printer;

/**
 * An image that a printer can print.
 */
public interface PrinterImage {

    /** The name the image is loaded into the printer under. */
    String getName();

    /** The size of the image on the page. */
    Metrics getMetrics();
}
