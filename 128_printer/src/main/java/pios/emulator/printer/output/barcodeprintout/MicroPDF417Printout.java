/*
 * Models a MicroPDF417 barcode printout. It registers its capabilities, checks the user data,
 * settles a column and row count, and builds the shapes to draw. create counts the digits, letters
 * and other characters of the user data into instance fields before handing off to the inherited
 * create. validateUserData then uses those counts, through deriveColumnRow, to take a dimension
 * from the symbology option bits or, if none is set, to estimate codewords against maxDataTable.
 * createLayout reads the chosen column and row and the module size that create stores, so both
 * steps must have run first.
 */
package pios.emulator.printer.output.barcodeprintout;

import java.awt.Color;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.util.Vector;

import pios.emulator.printer.DimensionEx;
import pios.emulator.printer.PrinterPerf;
import pios.emulator.printer.Units;
import pios.emulator.printer.models.PreferenceModel;
import pios.emulator.printer.models.PrinterCapability;
import pios.emulator.printer.rmi.BarcodeParameters;
import pios.emulator.printer.rmi.PrinterRemoteException;

/**
 * MicroPDF417 printout model.
 */
public final class MicroPDF417Printout extends BarcodePrintout {
	/**
	 * constant for name
	 */
	private static final String DISPLAY_NAME = PrinterPerf
			.getResourceString("MicroPDF417Printout_MicroPDF417"); //$NON-NLS-1$

	/**
	 * constant
	 */
	private final static String STR_OPTIMUM = PrinterPerf
			.getResourceString("MicroPDF417Printout_Optimum"); //$NON-NLS-1$

	/**
	 * MicroPDF417 Model capability
	 */
	private static final PrinterCapability capability = new PrinterCapability(
			getName(), DISPLAY_NAME, "MICROPDF417", null); //$NON-NLS-1$

	/**
	 * Scalable flag, registered as a child of the MicroPDF417 capability; isScalable reports its
	 * enabled state.
	 */
	private static final PrinterCapability scalable = new PrinterCapability("Scalable", //$NON-NLS-1$
			SCALABLE, "MICROPDF417_SCALABLE", capability); //$NON-NLS-1$

	/** column and row size */
	private static final long COLUMN_ROW_SIZE_1X11 = 1 << 0;

	private static final long COLUMN_ROW_SIZE_1X14 = 1 << 1;

	private static final long COLUMN_ROW_SIZE_1X17 = 1 << 2;

	private static final long COLUMN_ROW_SIZE_1X20 = 1 << 3;

	private static final long COLUMN_ROW_SIZE_1X24 = 1 << 4;

	private static final long COLUMN_ROW_SIZE_1X28 = 1 << 5;

	private static final long COLUMN_ROW_SIZE_2X8 = 1 << 6;

	private static final long COLUMN_ROW_SIZE_2X11 = 1 << 7;

	private static final long COLUMN_ROW_SIZE_2X14 = 1 << 8;

	private static final long COLUMN_ROW_SIZE_2X17 = 1 << 9;

	private static final long COLUMN_ROW_SIZE_2X20 = 1 << 10;

	private static final long COLUMN_ROW_SIZE_2X23 = 1 << 11;

	private static final long COLUMN_ROW_SIZE_2X26 = 1 << 12;

	private static final long COLUMN_ROW_SIZE_3X6 = 1 << 13;

	private static final long COLUMN_ROW_SIZE_3X8 = 1 << 14;

	private static final long COLUMN_ROW_SIZE_3X10 = 1 << 15;

	private static final long COLUMN_ROW_SIZE_3X12 = 1 << 16;

	private static final long COLUMN_ROW_SIZE_3X15 = 1 << 17;

	private static final long COLUMN_ROW_SIZE_3X20 = 1 << 18;

	private static final long COLUMN_ROW_SIZE_3X26 = 1 << 19;

	private static final long COLUMN_ROW_SIZE_3X32 = 1 << 20;

	private static final long COLUMN_ROW_SIZE_3X38 = 1 << 21;

	private static final long COLUMN_ROW_SIZE_3X44 = 1 << 22;

	private static final long COLUMN_ROW_SIZE_4X4 = 1 << 23;

	private static final long COLUMN_ROW_SIZE_4X6 = 1 << 24;

	private static final long COLUMN_ROW_SIZE_4X8 = 1 << 25;

	private static final long COLUMN_ROW_SIZE_4X10 = 1 << 26;

	private static final long COLUMN_ROW_SIZE_4X12 = 1 << 27;

	private static final long COLUMN_ROW_SIZE_4X15 = 1 << 28;

	private static final long COLUMN_ROW_SIZE_4X20 = 1 << 29;

	private static final long COLUMN_ROW_SIZE_4X26 = 1 << 30;

	/**
	 * From here on the shift uses a long literal, because 1 << 31 in int arithmetic is negative
	 * and would widen to a long with every high bit set, so it would no longer be a single flag
	 * bit.
	 */
	private static final long COLUMN_ROW_SIZE_4X32 = 1L << 31;

	private static final long COLUMN_ROW_SIZE_4X38 = 1L << 32;

	private static final long COLUMN_ROW_SIZE_4X44 = 1L << 33;

	/**
	 * Zero sets none of the size bits above, and it is the only option offered.
	 */
	private final static long OPTIMUM_SIZE = 0;

	private static final OptionCapability[] options = {
			new OptionCapability(OPTIMUM_SIZE, "Optimum", STR_OPTIMUM, //$NON-NLS-1$
					capability, null), };

	/**
	 * Character-class counts filled by setCounts and read by minimisedEncode. setCounts resets
	 * them before counting.
	 */
	private int countByte = 0;

	private int countAlpha = 0;

	private int countDigit = 0;

	/** The used byte data to maximum byte ratio */
	private static final double RATE_BYTE = 1.2;

	/** The used alphabet data to maximum alphabet ratio */
	private static final double RATE_ALPHA = 2.0;

	/** The used digit data to maximum digit ratio */
	private static final double RATE_DIGIT = 2.93;

	/**
	 * Indexes into each maxDataTable row; this class reads only the first three of the five values
	 * in a row.
	 */
	private static final int COL = 0;

	private static final int ROW = 1;

	private static final int CW = 2;

	/** Parameters [0]column [1]row [2]data codeword */
	private final static int[][] maxDataTable = {
			{ 1, 11, 3, 3, 6 }, { 1, 14, 6, 7, 12 }, { 1, 17, 9, 10, 18 },
			{ 1, 20, 11, 13, 22 }, // 1xR
			{ 1, 24, 15, 18, 30 }, { 1, 28, 19, 22, 38 }, { 2, 8, 7, 16, 14 },
			{ 2, 11, 12, 14, 24 }, { 2, 14, 18, 22, 36 }, { 2, 17, 23, 27, 46 }, // 2xR
			{ 2, 20, 28, 33, 56 }, { 2, 23, 32, 38, 64 }, { 2, 26, 36, 43, 72 },
			{ 3, 6, 5, 6, 10 }, { 3, 8, 9, 10, 18 }, { 3, 10, 13, 15, 26 },
			{ 3, 12, 17, 20, 34 }, // 3xR
			{ 3, 15, 23, 27, 46 }, { 3, 20, 33, 39, 66 }, { 3, 26, 45, 54, 90 },
			{ 3, 32, 57, 68, 114 }, { 3, 38, 69, 82, 138 },
			{ 3, 44, 81, 97, 162 }, { 4, 4, 7, 8, 14 }, { 4, 6, 11, 13, 22 },
			{ 4, 8, 17, 20, 34 }, { 4, 10, 23, 27, 46 }, // 4xR
			{ 4, 12, 29, 34, 58 }, { 4, 15, 38, 45, 76 }, { 4, 20, 53, 63, 106 },
			{ 4, 26, 71, 85, 142 }, { 4, 32, 89, 106, 178 },
			{ 4, 38, 107, 128, 214 }, { 4, 44, 125, 150, 250 } };

	/** Maximum parameter set */
	private static final int MAX_SET = maxDataTable.length;

	/** Address bar color */
	private static final Color ADR_BAR_COLOR = Color.gray;

	/** Stop bar color */
	private static final Color STOP_BAR_COLOR = Color.darkGray;

	/** Row color */
	private static final Color ROW_COLOR = Color.gray;

	/** Module size of barcode */
	private DimensionEx moduleSize;

	/**
	 * Chosen dimension, where 0 means none chosen; it is written only by setColumnRow and read by
	 * getMaxCW, the capacity checks and createLayout.
	 */
	private int column;

	private int row;

	/**
	 * Checks if available.
	 * 
	 * @return <code>true</code>:supported <code>false</code> unsupported
	 */
	protected boolean isEnabled() {
		return capability.getEnabled();
	}

	public boolean isScalable() {
		return scalable.getEnabled();
	}

	/**
	 * Returns the selectable options.
	 * 
	 * @return option capabilities
	 */
	protected OptionCapability[] getOptionCapabilities() {
		return options;
	}

	/**
	 * Adds PrinterCapability.
	 * 
	 * @param vector
	 */
	public static void registerCapability(Vector vector) {
		vector.addElement(capability);
		vector.addElement(scalable);
		for (int i = 0; i < options.length; i++) {
			vector.addElement(options[i]);
		}
	}

	/**
	 * Keeps the dimension in the fields and also publishes it as the MODULEARRAY property, so both
	 * always agree.
	 */
	private final void setColumnRow(final int column, final int row) {
		this.column = column;
		this.row = row;
		setProperty(MODULEARRAY, new DimensionEx(column, row));
	}

	/**
	 * Derive suitable dimension according to symbology option
	 */
	private final void deriveColumnRow() throws PrinterRemoteException {
		// The reset matters because the fields keep the previous call's dimension; without it a
		// stale size would skip auto-selection.
		setColumnRow(0, 0);
		// The checks are independent, not else-if, so if several size bits are set the last
		// matching one in table order wins; for example, 1x11 and 4x44 together give 4 columns by
		// 44 rows.
		if (checkSymbologyOption(COLUMN_ROW_SIZE_1X11)) {
			setColumnRow(1, 11);
		}
		if (checkSymbologyOption(COLUMN_ROW_SIZE_1X14)) {
			setColumnRow(1, 14);
		}
		if (checkSymbologyOption(COLUMN_ROW_SIZE_1X17)) {
			setColumnRow(1, 17);
		}
		if (checkSymbologyOption(COLUMN_ROW_SIZE_1X20)) {
			setColumnRow(1, 20);
		}
		if (checkSymbologyOption(COLUMN_ROW_SIZE_1X24)) {
			setColumnRow(1, 24);
		}
		if (checkSymbologyOption(COLUMN_ROW_SIZE_1X28)) {
			setColumnRow(1, 28);
		}
		if (checkSymbologyOption(COLUMN_ROW_SIZE_2X8)) {
			setColumnRow(2, 8);
		}
		if (checkSymbologyOption(COLUMN_ROW_SIZE_2X11)) {
			setColumnRow(2, 11);
		}
		if (checkSymbologyOption(COLUMN_ROW_SIZE_2X14)) {
			setColumnRow(2, 14);
		}
		if (checkSymbologyOption(COLUMN_ROW_SIZE_2X17)) {
			setColumnRow(2, 17);
		}
		if (checkSymbologyOption(COLUMN_ROW_SIZE_2X20)) {
			setColumnRow(2, 20);
		}
		if (checkSymbologyOption(COLUMN_ROW_SIZE_2X23)) {
			setColumnRow(2, 23);
		}
		if (checkSymbologyOption(COLUMN_ROW_SIZE_2X26)) {
			setColumnRow(2, 26);
		}
		if (checkSymbologyOption(COLUMN_ROW_SIZE_3X6)) {
			setColumnRow(3, 6);
		}
		if (checkSymbologyOption(COLUMN_ROW_SIZE_3X8)) {
			setColumnRow(3, 8);
		}
		if (checkSymbologyOption(COLUMN_ROW_SIZE_3X10)) {
			setColumnRow(3, 10);
		}
		if (checkSymbologyOption(COLUMN_ROW_SIZE_3X12)) {
			setColumnRow(3, 12);
		}
		if (checkSymbologyOption(COLUMN_ROW_SIZE_3X15)) {
			setColumnRow(3, 15);
		}
		if (checkSymbologyOption(COLUMN_ROW_SIZE_3X20)) {
			setColumnRow(3, 20);
		}
		if (checkSymbologyOption(COLUMN_ROW_SIZE_3X26)) {
			setColumnRow(3, 26);
		}
		if (checkSymbologyOption(COLUMN_ROW_SIZE_3X32)) {
			setColumnRow(3, 32);
		}
		if (checkSymbologyOption(COLUMN_ROW_SIZE_3X38)) {
			setColumnRow(3, 38);
		}
		if (checkSymbologyOption(COLUMN_ROW_SIZE_3X44)) {
			setColumnRow(3, 44);
		}
		if (checkSymbologyOption(COLUMN_ROW_SIZE_4X4)) {
			setColumnRow(4, 4);
		}
		if (checkSymbologyOption(COLUMN_ROW_SIZE_4X6)) {
			setColumnRow(4, 6);
		}
		if (checkSymbologyOption(COLUMN_ROW_SIZE_4X8)) {
			setColumnRow(4, 8);
		}
		if (checkSymbologyOption(COLUMN_ROW_SIZE_4X10)) {
			setColumnRow(4, 10);
		}
		if (checkSymbologyOption(COLUMN_ROW_SIZE_4X12)) {
			setColumnRow(4, 12);
		}
		if (checkSymbologyOption(COLUMN_ROW_SIZE_4X15)) {
			setColumnRow(4, 15);
		}
		if (checkSymbologyOption(COLUMN_ROW_SIZE_4X20)) {
			setColumnRow(4, 20);
		}
		if (checkSymbologyOption(COLUMN_ROW_SIZE_4X26)) {
			setColumnRow(4, 26);
		}
		if (checkSymbologyOption(COLUMN_ROW_SIZE_4X32)) {
			setColumnRow(4, 32);
		}
		if (checkSymbologyOption(COLUMN_ROW_SIZE_4X38)) {
			setColumnRow(4, 38);
		}
		if (checkSymbologyOption(COLUMN_ROW_SIZE_4X44)) {
			setColumnRow(4, 44);
		}
		if (0 == row || 0 == column) {
			autoSelectColumnRow();
		}
	}

	/**
	 * Takes the first table row whose data-codeword value is strictly greater than the estimate,
	 * scanning in table order rather than by size. For example, an estimate of 5 skips 1x11 (3)
	 * and picks 1x14 (6), and an estimate of 6 moves on to 1x17 (9).
	 */
	private final void autoSelectColumnRow() throws PrinterRemoteException {
		int minimumCodeword = getMinimumCodeword();
		for (int i = 0; i < MAX_SET; i++) {
			if (maxDataTable[i][CW] > minimumCodeword) {
				setColumnRow(maxDataTable[i][COL], maxDataTable[i][ROW]);
				break;
			}
		}
		// Failed in auto select
		if (0 == row || 0 == column) {
			// Reached when the estimate is 125 or more, since no row's codeword value exceeds 125;
			// error code 3.
			throw new PrinterRemoteException(
					3,
					INVALIDDATA + ":" + "failed to select dimension"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	private final int getMinimumCodeword() {
		return minimisedEncode();
	}

	/**
	 * Weighted estimate, truncated to int. For "ABC123", 3 letters and 3 digits give 3/2.0 +
	 * 3/2.93 = 1.5 + 1.02 = 2.52, so 2, which auto-selects 1x11.
	 */
	private final int minimisedEncode() {
		return (int) (countByte / RATE_BYTE + countAlpha / RATE_ALPHA + countDigit
				/ RATE_DIGIT);
	}

	/** Count the consumed bit data */
	private final void setCounts(final String data) {
		// The counters are reset here because they are instance state reused across calls.
		countByte = 0;
		countAlpha = 0;
		countDigit = 0;
		for (int i = 0; i < data.length(); i++) {
			char c = data.charAt(i);
			// Character.isDigit and isLetter also accept non-ASCII letters and digits in the
			// 128–255 range; anything else, spaces and punctuation included, counts as a byte.
			if (Character.isDigit(c)) {
				countDigit++;
			} else if (Character.isLetter(c)) {
				countAlpha++;
			} else {
				countByte++;
			}
		}
	}

	/**
	 * Returns the codeword value of the table row matching the current dimension. When no
	 * dimension is set, or no row matches, it falls back to the last row's value, 125.
	 */
	private final int getMaxCW() {
		int maxCw = maxDataTable[MAX_SET - 1][CW];
		if (0 != column && 0 != row) {
			for (int i = 0; i < MAX_SET; i++) {
				if ((maxDataTable[i][COL] == column)
						&& (maxDataTable[i][ROW] == row)) {
					maxCw = maxDataTable[i][CW];
				}
			}
			return maxCw;
		} else {
			return maxCw;
		}
	}

	public void create(final BarcodeParameters parameters)
			throws PrinterRemoteException {
		// Any nonzero barcode option is rejected with code 2, so the human-readable options below
		// are always built from 0.
		if (0L != parameters.getBarcodeOptions()) {
			throw new PrinterRemoteException(
					2,
					"Unsupported Barcode option:" + parameters.getBarcodeOptions()); //$NON-NLS-1$
		}
		HumanreadableOptions options = new HumanreadableOptions(parameters
				.getBarcodeOptions());

		// to count bit data, to decide suitable dimension
		setCounts(parameters.getUserData());
		// The counts must be filled before this call, since the dimension choice in
		// validateUserData reads them.
		create(parameters.getUserData(), options, parameters
				.getSymbologyOptions());
		// Stored after the inherited create returns; createLayout depends on it.
		moduleSize = parameters.getModuleSize();
		setProperty(MODULESIZE, moduleSize);
	}

	protected void validateUserData(final String userData)
			throws PrinterRemoteException {
		final int length = userData.length();
		for (int i = 0; i < length; i++) {
			char c = userData.charAt(i);
			// Only characters 0–255 are accepted; the first one outside that range is reported in
			// the message.
			if (c < 0 || c > 255) {
				throw new PrinterRemoteException(
						3, INVALIDDATA + ":" //$NON-NLS-1$
								+ "not extented ascii" + userData.charAt(i)); //$NON-NLS-1$
			}
		}
		// derive suitable dimension according to symbology option
		deriveColumnRow();
		// check the data capacity of designated dimension
		if (getMinimumCodeword() > getMaxCW()) {
			// After auto-selection the chosen row already exceeds the estimate, so this mainly
			// rejects data too large for a dimension chosen through option bits.
			throw new PrinterRemoteException(
					3, INVALIDDATA + ":" //$NON-NLS-1$
							+ "too much data"); //$NON-NLS-1$
		}
	}

	/**
	 * Returns the name of MicroPDF417.
	 * 
	 * @return The name of MicroPDF417
	 */
	public String getSymbology() {
		return getName();
	}

	/**
	 * Returns symbology name.
	 * 
	 * @return symbology name
	 */
	public static String getName() {
		return "MICROPDF417";
	}

	/**
	 * Create layout information.
	 */
	public void createLayout() {
		// Sizes are in pixels: each data column is 17 modules wide, each address bar 10, the stop
		// bar 1, and the height is one module per row.
		final double moduleSizeY = moduleSize.getPixelHeight();
		final double moduleSizeX = moduleSize.getPixelWidth();
		double quietZoneSizeX = moduleSizeX;
		// The quiet zone is one module wide, or nothing when the preference turns it off.
		if (!PreferenceModel.getInstance().getBooleanProperty("quiet.zone.visible")) { //$NON-NLS-1$
			quietZoneSizeX = 0.0;
		}
		final double stopbarSizeX = moduleSizeX;
		final double adrbarSizeX = moduleSizeX * 10;
		final double codeSizeX = moduleSizeX * 17;
		// Address bars: (column - 1) / 2 + 2, so 1 or 2 columns give 2 and 3 or 4 give 3. For 2
		// columns, a 1-pixel module and the quiet zone shown, the width is 2 + 34 + 20 + 1 = 57
		// pixels.
		final double codeSizeY = moduleSizeY * row;
		// number of address bars
		final int adrCount = (column - 1) / 2 + 2;

		// set symbol size
		setWidthPixel(2 * quietZoneSizeX + codeSizeX * column + adrbarSizeX
				* adrCount + stopbarSizeX);
		// The height is converted from pixels to points here, while the width is set in pixels.
		setHeight(Units.pixelToPoint(2 * quietZoneSizeX + codeSizeY));

		// Draws row + 1 horizontal lines from y = 0, one at each row boundary.
		for (int i = 0; i <= row; i++) {
			// draw row separator line
			LayoutShape shape = new LayoutShape(new Line2D.Double(0,
					moduleSizeY * i, getWidthPixel(), moduleSizeY * i),
					ROW_COLOR);
			layoutShapes.addElement(shape);
		}
		if (column > 1) {
			// The left edge of the last data column, found by stepping back from the right past
			// the quiet zone, stop bar and right address bar.
			double x = getWidthPixel() - quietZoneSizeX - stopbarSizeX
					- adrbarSizeX - codeSizeX;
			LayoutShape shape = new LayoutShape(new Line2D.Double(x, 0, x,
					getHeightPixel()), ROW_COLOR);
			layoutShapes.addElement(shape);
		}
		if (column > 3) {
			// The right edge of the first data column, drawn only for 4 columns.
			double x = quietZoneSizeX + adrbarSizeX + codeSizeX;
			LayoutShape shape = new LayoutShape(new Line2D.Double(x, 0, x,
					getHeightPixel()), ROW_COLOR);
			layoutShapes.addElement(shape);
		}
		// Left address bar, inside the quiet zone.
		LayoutShape shape = new LayoutShape(new Rectangle2D.Double(
				quietZoneSizeX, quietZoneSizeX, adrbarSizeX, codeSizeY),
				ADR_BAR_COLOR);
		layoutShapes.addElement(shape);
		shape = new LayoutShape(new Rectangle2D.Double(getWidthPixel()
				- quietZoneSizeX - stopbarSizeX - adrbarSizeX, quietZoneSizeX,
				adrbarSizeX, codeSizeY), ADR_BAR_COLOR);
		layoutShapes.addElement(shape);
		// create address bar between columns
		if (adrCount > 2) {
			// Middle address bar, for 3 or more columns, at quietZone + addressBar + code ×
			// (column − 2): after the first data column for 3 columns, after the second for 4.
			shape = new LayoutShape(new Rectangle2D.Double(quietZoneSizeX
					+ adrbarSizeX + codeSizeX * (column - 2), quietZoneSizeX,
					adrbarSizeX, codeSizeY), ADR_BAR_COLOR);
			layoutShapes.addElement(shape);
		}
		// Stop bar, at the far right just inside the quiet zone.
		shape = new LayoutShape(new Rectangle2D.Double(getWidthPixel()
				- quietZoneSizeX - stopbarSizeX, quietZoneSizeX, stopbarSizeX,
				codeSizeY), STOP_BAR_COLOR);
		layoutShapes.addElement(shape);
		// create quiet zone
		createQuietZone(0.0, 0.0, getWidthPixel(), quietZoneSizeX);
		createQuietZone(0.0, getHeightPixel() - quietZoneSizeX, getWidthPixel(),
				quietZoneSizeX);
		createQuietZone(0.0, 0.0, quietZoneSizeX, getHeightPixel());
		createQuietZone(getWidthPixel() - quietZoneSizeX, 0.0, quietZoneSizeX,
				getHeightPixel());
		// The subclass shapes are added before the superclass layout runs.
		super.createLayout();
	}
}
