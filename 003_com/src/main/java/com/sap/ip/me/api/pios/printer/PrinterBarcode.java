/*
 * Describes a bar code to print by its symbology, its height in millimeters and a bit field of
 * printing options.
 */
package com.sap.ip.me.api.pios.printer;

import com.sap.ip.me.api.pios.symbology.Symbology;

/**
 * A bar code that a printer can print.
 */
public interface PrinterBarcode {

    Symbology getSymbology();

    /** The height of the bar code, in millimeters. */
    float getHeight();

    /** The printing options of the bar code (e.g. its human-readable text). */
    long getOptions();
}
