package com.sap.ip.me.api.pios.printer;

/**
 * A font of a printer.
 */
public interface PrinterFont {

    /** 1 for a bitmapped font, 2 for a scalable font. */
    int getType();

    /** The style options (bold 2, italic 4, underline 8). */
    long getOptions();

    /** The size the font is configured with, in points. */
    float getConfiguredSize();
}
