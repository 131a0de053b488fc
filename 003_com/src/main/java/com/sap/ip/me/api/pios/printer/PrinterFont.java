package com.sap.ip.me.api.pios.printer;

/**
 * A font of a printer.
 */
public interface PrinterFont {
}
