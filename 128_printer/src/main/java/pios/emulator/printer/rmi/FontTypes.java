/*
 * Integer codes for the kind of a printer font, with zero for an unknown kind.
 */
package pios.emulator.printer.rmi;

/**
 * The types of a printer font.
 */
public interface FontTypes {
	public static final int UNKNOWN = 0;
	public static final int BITMAPPED = 1;
	public static final int SCALABLE = 2;
}
