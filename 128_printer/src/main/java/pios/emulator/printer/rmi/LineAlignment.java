/*
 * Integer codes for where a line printer places output on its line, with zero requesting no
 * placement.
 */
package pios.emulator.printer.rmi;

/**
 * The alignments of a printout on a line of a line printer.
 */
public interface LineAlignment {
	public static final int NO_ALIGNMENT = 0;
	public static final int ALIGN_LEFT = 1;
	public static final int ALIGN_CENTER = 2;
	public static final int ALIGN_RIGHT = 3;
}
