package com.sap.ip.me.api.pios.printer;

/**
 * A bar code that a printer can print.
 */
public interface PrinterBarcode {
}
