package com.sap.ip.me.api.pios.printer;

/**
 * The page metrics of a printer.
 */
public interface Metrics {
}
