/*
 * A bitmapped font, reported as type 1 as validateFontType expects. Its width and height factors
 * are whole numbers that start at 1, so by default the configured size is drawn unmagnified.
 */
package com.sap.ip.me.api.pios.impl.emulator.printer;

/**
 * A bitmapped font: drawn at its configured size, magnified by whole width and
 * height factors (1 by default).
 */
public class BitmappedFontImpl extends PrinterFontImpl {

	private int widthFactor = 1;
	private int heightFactor = 1;

	public BitmappedFontImpl(PrinterConnectionImpl printerConnection, String name, String description,
			long options, float configuredSize, String implementedFontName) {
		super(printerConnection, name, description, options, configuredSize, implementedFontName);
	}

	public int getType() {
		return 1;
	}

	public int getWidthFactor() {
		return widthFactor;
	}

	public int getHeightFactor() {
		return heightFactor;
	}
}
