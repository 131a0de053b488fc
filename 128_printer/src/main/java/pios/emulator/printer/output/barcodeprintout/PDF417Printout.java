/*
 * Sizes a PDF417 symbol and draws its preview. create estimates the data codewords from the mix of
 * digits, letters and other characters in the user data, and adds error-correction codewords
 * chosen by the security-level flags. It then keeps the requested columns and rows, or chooses the
 * open ones; when both are open it picks the exact grid with the smallest outline. The chosen grid
 * is held in column and row and published as the module-array property. createLayout reads those
 * fields with the module sizes to place the indicators, address bars, grid lines and quiet zones.
 */
package pios.emulator.printer.output.barcodeprintout;

import java.awt.Color;
import java.awt.Point;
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
 * Represents a PDF417 barcode.
 */

public final class PDF417Printout extends BarcodePrintout {

	private static final String DISPLAY_NAME = PrinterPerf.getResourceString("PDF417Printout_PDF417"); //$NON-NLS-1$
	private static final String STR_OPTIMUM = PrinterPerf.getResourceString("PDF417Printout_Optimum"); //$NON-NLS-1$
	private static final String STR_TRUNCATE = PrinterPerf.getResourceString("PDF417Printout_Truncate"); //$NON-NLS-1$
	private static final String STR_AUTO = PrinterPerf.getResourceString("PDF417Printout_LevelAuto"); //$NON-NLS-1$

	private static final PrinterCapability capability = new PrinterCapability(getName(), DISPLAY_NAME, "PDF417", null); //$NON-NLS-1$
	private static final PrinterCapability scalable = new PrinterCapability("Scalable", SCALABLE, "PDF417_SCALABLE", capability); //$NON-NLS-1$ //$NON-NLS-2$
	private static final PrinterCapability optimumSize = new PrinterCapability("autoEncode", STR_OPTIMUM, null, capability); //$NON-NLS-1$

	/**
	 * Bit flags in the symbology options, one per fixed level, tested through
	 * checkSymbologyOption.
	 */
	public static final long SECURITY_LEVEL_1 = 0x1;
	public static final long SECURITY_LEVEL_2 = 0x2;
	public static final long SECURITY_LEVEL_3 = 0x4;
	public static final long SECURITY_LEVEL_4 = 0x8;
	public static final long SECURITY_LEVEL_5 = 0x10;
	public static final long SECURITY_LEVEL_6 = 0x20;
	public static final long SECURITY_LEVEL_7 = 0x40;
	public static final long SECURITY_LEVEL_8 = 0x80;
	public static final long SECURITY_LEVEL_AUTOMATIC = 0x100;
	public static final long TRUNCATE = 0x200;

	/**
	 * Only TRUNCATE and the automatic level are registered as options; getNumOfECLCodeword still
	 * honours the eight fixed level bits when they are set.
	 */
	private static final OptionCapability[] options = {
		new OptionCapability(TRUNCATE, "Trncate", STR_TRUNCATE, capability, "PDF417_TRUNCATE"), //$NON-NLS-1$ //$NON-NLS-2$
		new OptionCapability(SECURITY_LEVEL_AUTOMATIC, "LevelAuto", STR_AUTO, capability, "PDF417_SECURITY_LEVEL_AUTOMATIC") //$NON-NLS-1$ //$NON-NLS-2$
	};

	/**
	 * Character-class tallies filled by setCounts and read by minimisedEncode.
	 */
	private int countByte = 0;
	private int countAlpha = 0;
	private int countDigit = 0;

	// average number of characters encoded per codeword
	private static final double RATE_BYTE = 1.2;
	private static final double RATE_ALPHA = 2;
	private static final double RATE_DIGIT = 2.93;

	/**
	 * Estimated data codewords from minimisedEncode; it must be set before getNumOfECLCodeword
	 * runs under the automatic level, because recommendedECL reads it.
	 */
	private int numOfDataCodeword = 0;
	/**
	 * Cap on data plus error-correction codewords; it also limits how many filler codewords
	 * selectColumn will try.
	 */
	private static final int MAX_NUM_CODEWORD = 928;
	/**
	 * Bounds enforced by validateColumnRow; MIN_ROW and MAX_ROW also set the row range searched in
	 * selectColumn.
	 */
	private static final int MIN_ROW = 3;
	private static final int MAX_ROW = 90;
	private static final int MIN_COL = 1;
	private static final int MAX_COL = 30;

	private static final Color ADR_BAR_COLOR = Color.gray;
	private static final Color ROW_COLOR = Color.gray;

	/**
	 * Module sizes in points; createLayout converts them to pixels, while getPerimeter uses them
	 * directly, so the chosen grid depends on the module aspect ratio.
	 */
	private double moduleSizeX;
	private double moduleSizeY;
	/**
	 * Grid size in codewords, where zero means not yet chosen; it is set through setColumnRow so
	 * the module-array property stays in step.
	 */
	private int column;
	private int row;

    protected boolean isEnabled(){
		return capability.getEnabled();
	}

    @Override public boolean isScalable(){
		return scalable.getEnabled();
	}

    @Override protected OptionCapability[] getOptionCapabilities(){
		return options;
	}

	/**
	 * Registers itself to the vector capabilities to indicate that it is supported.
	 */

	public static void registerCapability(Vector capabilities){
		capabilities.addElement(capability);
		capabilities.addElement(scalable);

		for(int cnt = 0; cnt < options.length; cnt++)
			capabilities.addElement(options[cnt]);
		}

    @Override public void create(BarcodeParameters param) throws PrinterRemoteException{
		// Any human-readable option is refused with code 2, so the HumanreadableOptions built next
		// always receives zero.
		if(0 != param.getBarcodeOptions())
			throw new PrinterRemoteException(2, "Unsupported Barcode option:" + param.getBarcodeOptions()); //$NON-NLS-1$

		HumanreadableOptions options = new HumanreadableOptions(param.getBarcodeOptions());

		// validateUserData reads these counts through minimisedEncode, so they are filled before
		// the inherited create.
		setCounts(param.getUserData());
		create(param.getUserData(), options, param.getSymbologyOptions());

		moduleSizeX = param.getModuleXPoint();
		moduleSizeY = param.getModuleYPoint();

		// Requested values are stored first; a zero in either one means the caller left it open.
		setColumnRow(param.getColumns(), param.getRows());

		// Automatic sizing is allowed only when the optimum-size capability is enabled; otherwise
		// a code 2 error names that capability.
		if(0 == row || 0 == column){
			if(optimumSize.getEnabled())
				autoSelectColumnRow();
			else
				throw new PrinterRemoteException(2, NOTSUPPORTED + ":" + getSymbology() + "." + optimumSize.getDisplayName()); //$NON-NLS-1$ //$NON-NLS-2$
			}

		// This check runs on both requested and auto-chosen values, so a chosen grid outside 3 to
		// 90 rows or 1 to 30 columns is still rejected.
		validateColumnRow();
		}

    @Override protected void validateUserData(String userData) throws PrinterRemoteException{
		for(int i = 0, limit = userData.length(); i < limit; i++){
			char c = userData.charAt(i);

			// Only characters up to 0xff are accepted; anything beyond Latin-1 raises code 3.
			if(c < 0 || c > 0xff)
				throw new PrinterRemoteException(3, INVALIDDATA + ":not extented ascii-" + c); //$NON-NLS-1$
			}

		// Assigned before the capacity check because the automatic level depends on it. Example:
		// 900 data codewords at the automatic level get 2 correction codewords, 902 in total,
		// which is within 928.
		numOfDataCodeword = minimisedEncode();
		if(numOfDataCodeword + getNumOfECLCodeword() > MAX_NUM_CODEWORD)
			throw new PrinterRemoteException(3, INVALIDDATA + ":too much data"); //$NON-NLS-1$
		}

    @Override public String getSymbology(){
		return getName();
		}

    public static String getName(){
		return "PDF417"; //$NON-NLS-1$
		}

	private final void autoSelectColumnRow() throws PrinterRemoteException{
		// Column is settled first because the row formula divides by it.
		int codeword = numOfDataCodeword + getNumOfECLCodeword();

		if(0 == column)
			selectColumn(codeword);

		if(0 == row){
			// Ceiling division. 20 codewords in 4 columns gives 19/4+1 = 5 rows; 5 codewords in 4
			// columns gives 2, which is raised to MIN_ROW 3.
			row = ((codeword - 1)/ column) + 1;
			if(row < MIN_ROW)
				row = MIN_ROW;
			}

		setColumnRow(column, row);
		}

	private void validateColumnRow() throws PrinterRemoteException{
		if(row < MIN_ROW || row > MAX_ROW)
			throw new PrinterRemoteException(3, INVALIDDATA + ":row is out of range-" + row); //$NON-NLS-1$

		if(column < MIN_COL || column > MAX_COL)
			throw new PrinterRemoteException(3, INVALIDDATA + ":column is out of range-" + column); //$NON-NLS-1$
		}

	/**
	 * Picks the column count, and the row too when it is open. With the row open, it collects
	 * every grid of r rows (3 to 90) by c columns (1 to r) whose area equals the total exactly,
	 * and adds one filler codeword per pass until some grid fits. Example: 2 codewords match
	 * nothing, and after one filler 3 give 1 column by 3 rows. With the row fixed, the column is
	 * the ceiling of codeword over row.
	 */
	private void selectColumn(int codeword){
		if(0 == row){
			Vector vecRowCol = new Vector();
			int numOfElc = 0;

			// look for the exact grids, adding filler codewords until one is found
			while(vecRowCol.size() == 0){
				// Columns never exceed rows here; 12 codewords yield, in this order, 3 by 4, 2 by
				// 6 and 1 by 12 (columns by rows).
				for(int r = MIN_ROW; r <= MAX_ROW; r++)
					for(int c = MIN_COL; c <= r; c++)
						if(r * c == codeword + numOfElc)
							vecRowCol.addElement(new Point(c, r));

				// Stops once the padded total would pass 928; the list can then be empty, and
				// column and row keep their earlier values.
				if(++numOfElc + codeword > MAX_NUM_CODEWORD)
					break;
				}

			// The strict comparison keeps the earliest candidate on ties. With both module sizes
			// 1, the 12-codeword candidates score 264, 234 and 212, so 1 column by 12 rows wins.
			double smalest = Double.MAX_VALUE;
			for(int i = 0; i < vecRowCol.size(); i++){
				Point rowCol = (Point)vecRowCol.get(i);
				double newHeight = getPerimeter(rowCol.x, rowCol.y);
				if(newHeight < smalest){
					smalest = newHeight;
					column = rowCol.x;
					row = rowCol.y;
					}
				}
			}
		else
			column = (codeword - 1) / row + 1;
		}

	/**
	 * Outline length in points used by selectColumn to rank grids. Width counts 17 modules per
	 * column plus 69 fixed modules, with a quiet zone two modules wide. Height is rows times the
	 * module height plus the quiet zones above and below.
	 */
	private final double getPerimeter(int column, int row){
		double perimeter = 0;
		double quietZone = 2 * moduleSizeX;
		perimeter += 2 * (17 * column + 69) * moduleSizeX;
		perimeter += 4 * quietZone;
		perimeter += 2 * (row * moduleSizeY + 2 * quietZone);

		return perimeter;
		}

	/**
	 * Error-correction codewords are 2 raised to (level plus one): level 0 gives 2, level 3 gives
	 * 16, level 8 gives 512. Later checks overwrite earlier ones, so the highest set level wins,
	 * and the automatic flag replaces any of them.
	 */
	private final int getNumOfECLCodeword(){
		int eclLevel = 0;

		if(checkSymbologyOption(SECURITY_LEVEL_1))
			eclLevel = 1;

		if(checkSymbologyOption(SECURITY_LEVEL_2))
			eclLevel = 2;

		if(checkSymbologyOption(SECURITY_LEVEL_3))
			eclLevel = 3;

		if(checkSymbologyOption(SECURITY_LEVEL_4))
			eclLevel = 4;

		if(checkSymbologyOption(SECURITY_LEVEL_5))
			eclLevel = 5;

		if(checkSymbologyOption(SECURITY_LEVEL_6))
			eclLevel = 6;

		if(checkSymbologyOption(SECURITY_LEVEL_7))
			eclLevel = 7;

		if(checkSymbologyOption(SECURITY_LEVEL_8))
			eclLevel = 8;


		if(checkSymbologyOption(SECURITY_LEVEL_AUTOMATIC))
			eclLevel = recommendedECL();

		int numOfECLCode = 2;

		for(int i = 0; i < eclLevel; i++)
			numOfECLCode *= 2;

		return numOfECLCode;
		}

	/**
	 * Level chosen from the data estimate: above 863 gives 0, above 320 gives 5, above 160 gives
	 * 4, above 40 gives 3, otherwise 2. Example: 100 data codewords give level 3, which is 16
	 * correction codewords.
	 */
	private final int recommendedECL(){
		int eclLevel = 2;

		if(numOfDataCodeword > 863)
			eclLevel = 0;

		else if(numOfDataCodeword > 320)
			eclLevel = 5;

		else if(numOfDataCodeword > 160)
			eclLevel = 4;

		else if(numOfDataCodeword > 40)
			eclLevel = 3;

		return eclLevel;
		}

	private final int minimisedEncode(){
		// Each class is divided by its characters-per-codeword rate and the sum is truncated.
		// Example: 3 letters, 3 digits and 1 other character give 3/2 + 3/2.93 + 1/1.2, about
		// 3.36, so 3.
		double minCodewordNum = countByte / RATE_BYTE + countAlpha / RATE_ALPHA + countDigit / RATE_DIGIT;
		return (int)minCodewordNum;
		}

	private final void setColumnRow(int column, int row){
		this.column = column;
		this.row = row;

		setProperty(MODULEARRAY, new DimensionEx(column, row));
		}

	private final void setCounts(String str){
		for(int cnt = 0; cnt < str.length(); cnt++){
			char c = str.charAt(cnt);

			// Classification follows Character.isDigit and isLetter; spaces and punctuation fall
			// into the byte count.
			if(Character.isDigit(c))
				countDigit++;
			else if(Character.isLetter(c))
				countAlpha++;
			else
				countByte++;
			}
		}

    @Override public void createLayout(){
		// Truncation drops the right address bar and shrinks the right indicator to one module.
		final boolean truncate = checkSymbologyOption(TRUNCATE);
		final double moduleHeight = Units.pointToPixel(moduleSizeY);
		final double moduleWidth = Units.pointToPixel(moduleSizeX);
		// Two module widths when the preference shows the quiet zone, otherwise zero, which gives
		// the four quiet-zone rectangles zero width or height.
		final double quietZone = PreferenceModel.getInstance().getBooleanProperty("quiet.zone.visible") ? 2 * moduleWidth : 0.0; //$NON-NLS-1$
		// Each pattern's digits sum to the modules reserved for it below: 7+1+1+3+1+1+1+2+1 = 18,
		// and the left pattern 81111113 sums to 17.
		final String rightIndicator = truncate ? "1": "711311121"; //$NON-NLS-1$ //$NON-NLS-2$

		final double adrBarWidth = 17 * moduleWidth; // adr indicator
		final double bitWidth = 17 * moduleWidth; // data and left indicator
		final double uniHeight = row * moduleHeight;

		// Example with module width 1, quiet zone 2 and 2 columns: 4 + 17 + 34 data + 34 address +
		// 18 = 107 pixels, or 73 when truncated.
		setWidthPixel(quietZone * 2 + bitWidth * column + // data
					adrBarWidth * (truncate ? 1 : 2) + // adr
					moduleWidth * (truncate ? 1 : 18) + //right indicator
					bitWidth); // left indicator


		setHeight(Units.pixelToPoint(quietZone * 2 + uniHeight));

		// row line
		for(int i = 0; i <= row; i++){
			// Row plus one lines, so every row has a line at both its top and its bottom edge.
			LayoutShape shape = new LayoutShape(new Line2D.Double(0, i * moduleHeight, getWidthPixel(), i * moduleHeight), ROW_COLOR);
			layoutShapes.addElement(shape);
			}

		// Bars run the full symbol height, including both quiet zones.
		BarParameters bars = BarParameters.createUniwidth(Units.pixelToPoint(uniHeight + quietZone * 2), Units.pixelToPoint(moduleWidth));

		// left indicator;
		double barX = createBarSpace(layoutShapes, "81111113", quietZone, bars); //$NON-NLS-1$

		// adr indicator
		LayoutShape shape = new LayoutShape(new Rectangle2D.Double(barX, quietZone, adrBarWidth, uniHeight), ADR_BAR_COLOR);
		layoutShapes.addElement(shape);

		// createBarSpace returned the x just past the left indicator; this skips the left address
		// bar and the data columns, which appear only as grid lines.
		barX += adrBarWidth + bitWidth * column;

		double startY = quietZone;

		if(!truncate){
			shape = new LayoutShape(new Rectangle2D.Double(barX, startY, adrBarWidth, uniHeight), ADR_BAR_COLOR);

			layoutShapes.addElement(shape);
			barX += adrBarWidth;
			}

		// right indicator
		createBarSpace(layoutShapes, rightIndicator, barX, bars);

		// column line
		barX = quietZone + bitWidth + adrBarWidth;

		// Column minus one inner separators, starting after the left indicator and the left
		// address bar.
		for(int i = 1; i < column; i++){
			barX += bitWidth;
			shape = new LayoutShape(new Line2D.Double(barX, 0, barX, getHeightPixel()), ROW_COLOR);

			layoutShapes.addElement(shape);
			}

		// quiet zone
		createQuietZone(0.0, 0.0, getWidthPixel(), quietZone);
		createQuietZone(0.0, getHeightPixel() - quietZone, getWidthPixel(), quietZone);
		createQuietZone(0.0, 0.0, quietZone, getHeightPixel());
		createQuietZone(getWidthPixel() - quietZone, 0.0, quietZone, getHeightPixel());

		super.createLayout();
		}
	}
