package com.sap.ip.me.api.pios.printer;

/**
 * An image that a printer can print.
 */
public interface PrinterImage {
}
