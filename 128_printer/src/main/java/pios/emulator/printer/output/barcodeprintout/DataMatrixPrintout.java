/*
 * Describes and lays out a DataMatrix barcode printout. registerCapability publishes the symbology
 * capability, its scalable flag and one option per ECC level. create rejects barcode options,
 * sizes the square module array through DataMatrixEven for ECC200 or DataMatrixOdd for the other
 * levels, and stores the array and module size as properties. createLayout then draws the solid
 * and alternating border patterns and the quiet zones from the moduleSize and oneDimension that
 * create set, so create must run first.
 */
package pios.emulator.printer.output.barcodeprintout;

import java.awt.Color;
import java.awt.geom.Rectangle2D;
import java.util.Vector;

import pios.emulator.printer.DimensionEx;
import pios.emulator.printer.PrinterPerf;
import pios.emulator.printer.Units;
import pios.emulator.printer.models.PreferenceModel;
import pios.emulator.printer.models.PrinterCapability;
import pios.emulator.printer.rmi.BarcodeParameters;
import pios.emulator.printer.rmi.PrinterRemoteException;

public final class DataMatrixPrintout extends BarcodePrintout {
	static private final String DISPLAY_NAME = PrinterPerf.getResourceString("DataMatrixPrintout_DataMatrix");
	/**
	 * Parent of the scalable flag and of every ECC option, and the source of isEnabled.
	 */
	final static private PrinterCapability capability = new PrinterCapability(
			getName(), DISPLAY_NAME, "DATAMATRIX", null);

	final static private PrinterCapability scalable = new PrinterCapability(
			"Scalable", BarcodePrintout.SCALABLE, "DATAMATRIX_SCALABLE",
			capability);

	/**
	 * One bit per ECC level, tested by checkSymbologyOption.
	 */
	public static final long ERROR_CORRECTION_LEVEL_00 = 1;
	public static final long ERROR_CORRECTION_LEVEL_50 = 1 << 1;
	public static final long ERROR_CORRECTION_LEVEL_80 = 1 << 2;
	public static final long ERROR_CORRECTION_LEVEL_100 = 1 << 3;
	public static final long ERROR_CORRECTION_LEVEL_140 = 1 << 4;
	public static final long ERROR_CORRECTION_LEVEL_200 = 1 << 5;

	final static private OptionCapability options[] = {

	new OptionCapability(ERROR_CORRECTION_LEVEL_00, "ECC000", "ECC 000",
			capability, null),

	new OptionCapability(ERROR_CORRECTION_LEVEL_50, "ECC050", "ECC 050",
			capability, null),

	new OptionCapability(ERROR_CORRECTION_LEVEL_80, "ECC080", "ECC 080",
			capability, null),

	new OptionCapability(ERROR_CORRECTION_LEVEL_100, "ECC100", "ECC 100",
			capability, null),

	new OptionCapability(ERROR_CORRECTION_LEVEL_140, "ECC140", "ECC 140",
			capability, null),

	new OptionCapability(ERROR_CORRECTION_LEVEL_200, "ECC200", "ECC 200",
			capability, null),

	};
	/* **************************************************************
	    instance variables
	************************************************************** */
	protected DimensionEx moduleSize;
	/**
	 * Side length in modules of the square symbol, set by create and used throughout createLayout.
	 */
	private int oneDimension;

	public DataMatrixPrintout() {

	}

	protected boolean isEnabled() {
		return capability.getEnabled();
	}

	public boolean isScalable() {
		return scalable.getEnabled();
	}

	protected OptionCapability[] getOptionCapabilities() {
		return options;
	}

	/**
	 * Adds the symbology, then the scalable flag, then each ECC option in array order.
	 */
	public static void registerCapability(Vector capabilityList) {
		capabilityList.addElement(capability);
		capabilityList.addElement(scalable);
		for (int i = 0; i < options.length; i++)
			capabilityList.addElement(options[i]);
	}

	// /////////////////////////////////////////////////////////
	// Here sets up internal representation of printout data from
	// the given barcode parameters and selects the symbol size.
	public void create(BarcodeParameters bp) throws PrinterRemoteException {
		// Any nonzero barcode option is rejected, so the HumanreadableOptions below is always
		// built from 0.
		if (0 != bp.getBarcodeOptions())
			throw new PrinterRemoteException(
					2, "Unsupported Option:"
							+ bp.getBarcodeOptions());

		HumanreadableOptions humanreadableOptions = new HumanreadableOptions(bp
				.getBarcodeOptions());

		create(bp.getUserData(), humanreadableOptions, bp
				.getSymbologyOptions());

		moduleSize = bp.getModuleSize();

		// ECC200 takes precedence. Among the other levels the checks run in ascending order, so
		// the highest flag set wins: with 50 and 100 both set, 100 is used. With none set, 00 is
		// used.
		if (checkSymbologyOption(ERROR_CORRECTION_LEVEL_200))
			oneDimension = DataMatrixEven.selectMatrix(getUserData());
		else {
			long eccLevel = -1;
			if (checkSymbologyOption(ERROR_CORRECTION_LEVEL_00))
				eccLevel = ERROR_CORRECTION_LEVEL_00;
			if (checkSymbologyOption(ERROR_CORRECTION_LEVEL_50))
				eccLevel = ERROR_CORRECTION_LEVEL_50;
			if (checkSymbologyOption(ERROR_CORRECTION_LEVEL_80))
				eccLevel = ERROR_CORRECTION_LEVEL_80;
			if (checkSymbologyOption(ERROR_CORRECTION_LEVEL_100))
				eccLevel = ERROR_CORRECTION_LEVEL_100;
			if (checkSymbologyOption(ERROR_CORRECTION_LEVEL_140))
				eccLevel = ERROR_CORRECTION_LEVEL_140;
			if (-1 == eccLevel)
				eccLevel = ERROR_CORRECTION_LEVEL_00;
			oneDimension = DataMatrixOdd.selectMatrix(getUserData(), eccLevel,
					DataMatrixOdd.ENCODE_AUTO);
		}
		// The module array is square, oneDimension by oneDimension.
		setProperty(BarcodePrintout.MODULEARRAY, new DimensionEx(oneDimension,
				oneDimension));
		setProperty(BarcodePrintout.MODULESIZE, moduleSize);
	}

	protected void validateUserData(String userData)
			throws PrinterRemoteException {

		int length = userData.length();
		for (int index = 0; index < length; index++) {
			char c = userData.charAt(index);
			// Only characters up to 0xFF pass, and the first one above that throws with code 3.
			if (c < 0 || c > 0x00FF)
				throw new PrinterRemoteException(
						3,
						BarcodePrintout.INVALIDDATA + ":" + "not extented ascii-"
								+ c);
		}
	}

	// Get the name of this symbology.
	public String getSymbology() {
		return getName();
	}

	static public String getName() {
		return "DATAMATRIX";
	}

	// /////////////////////////////////////////////////////////
	// Internal materialization of actual printout.
	// Here sets up the finder pattern and the quiet zones.
	public void createLayout() {
		double moduleW = moduleSize.getPixelWidth();
		double moduleH = moduleSize.getPixelHeight();

		// The quiet zone is one module wide on each side unless the quiet.zone.visible preference
		// is off, in which case the margins become 0.
		double leftMargin = moduleW;
		double topMargin = moduleH;
		PreferenceModel prefs = PreferenceModel
				.getInstance();
		if (!prefs.getBooleanProperty("quiet.zone.visible")) {
			leftMargin = 0;
			topMargin = 0;
		}
		// init shape
		setHeight(Units.pixelToPoint(moduleH * (oneDimension + 2)));
		setWidthPixel(moduleW * (oneDimension + 2));
		// solid left column
		Rectangle2D.Double rm_big = new Rectangle2D.Double(leftMargin, topMargin, moduleW,
				moduleH * oneDimension);
		layoutShapes.addElement(new LayoutShape(rm_big, Color.black));

		// solid bottom row
		double left = leftMargin;
		// The solid bottom row sits on the symbol's last row and spans the full width.
		double top = moduleH * (oneDimension - 1) + topMargin;
		Rectangle2D.Double rm_bottom = new Rectangle2D.Double(left, top, moduleW
				* (oneDimension), moduleH);
		layoutShapes.addElement(new LayoutShape(rm_bottom, Color.black));

		// alternating top row
		left = leftMargin;
		top = topMargin;
		// Column 0 is already covered by the solid left column, so the top row starts at column 1:
		// odd columns are white and even ones black.
		for (int i = 1; i < oneDimension; i++) {
			left += moduleW;
			Rectangle2D.Double rm = new Rectangle2D.Double(left, top, moduleW, moduleH);
			layoutShapes.addElement(new LayoutShape(rm, 1 == i % 2 ? Color.white
					: Color.black));
		}

		// alternating right column
		left = moduleW * (oneDimension - 1) + leftMargin;
		top = moduleH * (oneDimension - 1) + topMargin;
		for (int i = 1; i < oneDimension; i++) {
			top -= moduleH;
			Rectangle2D.Double rm2 = new Rectangle2D.Double(left, top, moduleW, moduleH);
			layoutShapes.addElement(new LayoutShape(rm2, 1 == i % 2 ? Color.white
					: Color.black));
		}

		// Four quiet-zone strips cover the left, top, bottom and right edges. With zero margins
		// they have zero width or height.
		left = 0;
		top = 0;
		createQuietZone(left, top, leftMargin, getHeightPixel());
		createQuietZone(left, top, getWidthPixel(), topMargin);

		createQuietZone(left, getHeightPixel() - topMargin, getWidthPixel(),
				topMargin);
		createQuietZone(getWidthPixel() - leftMargin, left, leftMargin,
				getHeightPixel());

		// The base layout runs only after all finder shapes and quiet zones are queued.
		super.createLayout();
	}

}
