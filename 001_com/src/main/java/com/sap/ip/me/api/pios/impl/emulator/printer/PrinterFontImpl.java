/*
 * Holds the font properties common to bitmapped and scalable fonts, all final and set once by the
 * constructor. It also offers static checks for the size, option and type values used by fonts and
 * font queries. The subclasses supply getType as 1 or 2.
 */
package com.sap.ip.me.api.pios.impl.emulator.printer;

import com.sap.ip.me.api.pios.printer.PrinterFont;

/**
 * A font of the emulated printer, built from a font configuration: its logical
 * name, the implemented font (e.g. "Courier New"), its style options and its
 * configured size.
 */
public abstract class PrinterFontImpl implements PrinterFont {

	/** Style options: plain 0, bold 2, italic 4, underline 8. */
	private static final long VALID_OPTIONS = 0x0E;

	protected final PrinterConnectionImpl printerConnection;
	private final String name;
	private final String description;
	private final long options;
	private final float configuredSize;
	private final String implementedFontName;

	protected PrinterFontImpl(PrinterConnectionImpl printerConnection, String name, String description,
			long options, float configuredSize, String implementedFontName) {
		this.printerConnection = printerConnection;
		this.name = name;
		this.description = description;
		this.options = options;
		this.configuredSize = configuredSize;
		this.implementedFontName = implementedFontName;
	}

	/**
	 * A size must be positive; with <code>wildcard</code> 0 stands for any size.
	 */
	public static boolean validateFontSize(float size, boolean wildcard) {
		// Zero passes only with the wildcard. Negative sizes are always rejected, and so is NaN,
		// which fails both comparisons.
		return size > 0 || (wildcard && size == 0);
	}

	/**
	 * Options are the style bits; bit 0 is the "any options" wildcard of a font query.
	 */
	public static boolean validateFontOptions(long options) {
		// The allowed mask is 0x0F, so 0x0A (bold with underline) passes. Any higher bit, such as
		// 0x10, makes the check fail.
		return (options & ~(VALID_OPTIONS | 0x1)) == 0;
	}

	/**
	 * A type is 1 (bitmapped) or 2 (scalable); with <code>wildcard</code> 0 stands for any type.
	 */
	public static boolean validateFontType(int type, boolean wildcard) {
		// Other values, such as 3 or -1, fail even with the wildcard.
		return type == 1 || type == 2 || (wildcard && type == 0);
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	public long getOptions() {
		return options;
	}

	public float getConfiguredSize() {
		return configuredSize;
	}

	/**
	 * The font the emulator draws with.
	 */
	public String getImplementedFontName() {
		return implementedFontName;
	}

	/**
	 * Prints the logical name, not the implemented font.
	 */
	public String toString() {
		return name;
	}
}
