/*
 * A scalable font, reported as type 2 as validateFontType expects, whose drawing size starts equal
 * to the configured size.
 */
package com.sap.ip.me.api.pios.impl.emulator.printer;

/**
 * A scalable font: drawn at its font size, which starts as the configured size.
 */
public class ScalableFontImpl extends PrinterFontImpl {

	private float fontSize;

	public ScalableFontImpl(PrinterConnectionImpl printerConnection, String name, String description,
			long options, float configuredSize, String implementedFontName) {
		super(printerConnection, name, description, options, configuredSize, implementedFontName);
		this.fontSize = configuredSize;
	}

	public int getType() {
		return 2;
	}

	public float getFontSize() {
		return fontSize;
	}
}
