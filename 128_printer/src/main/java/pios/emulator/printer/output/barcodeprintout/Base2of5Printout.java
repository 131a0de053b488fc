/*
 * Lays out a barcode whose data may contain only digits, using one five-element pattern per digit.
 * create builds the human-readable options, passes the data on to the base create, and then stores
 * the bar parameters and height. createLayout, which needs those bar parameters, moves x from left
 * to right through the quiet zone, start pattern, digits, stop pattern and quiet zone, and records
 * the final x as the width. Subclasses supply the start and stop patterns and say whether the
 * check digit is shown.
 */
package pios.emulator.printer.output.barcodeprintout;

import pios.emulator.printer.PrinterPerf;
import pios.emulator.printer.rmi.BarcodeParameters;
import pios.emulator.printer.rmi.PrinterRemoteException;

public abstract class Base2of5Printout extends BarcodePrintout
{
	protected static final String STR_MOD10 = PrinterPerf.getResourceBundle().getString("Base2of5Printout_MOD10");

	/**
	 * Bit flags read from the symbology options; only the MOD10 flag is tested in this class.
	 */
	protected static final long CHECK_DIGIT_MOD10 = 0x00000001;
	protected static final long CHECK_DIGIT_TRANSMIT = 0x00000002;

	/**
	 * Set only by create and read by createLayout, so create must run first.
	 */
	private BarParameters barParameters;

	// Bar/space pattern for each digit 0-9 (1 = wide element).
	private static final String charPattern[] =
    	{"00110","10001","01001","11000","00101","10100","01100","00011","10010","01010"};
	
	protected abstract String getStartPattern();
	
	protected abstract String getStopPattern();
	
	protected abstract boolean getShowCheckDigit();
	
	public void create(BarcodeParameters parameters) throws PrinterRemoteException
	{
		HumanreadableOptions humanreadableOptions = new HumanreadableOptions(parameters.getBarcodeOptions());
		humanreadableOptions.setShowCheckDigit(getShowCheckDigit());

		create(parameters.getUserData(), humanreadableOptions, parameters.getSymbologyOptions());

		barParameters = parameters.get2of5BarParameters();
		setHeight(barParameters.getHeight());
	}

	public void validateUserData(String userData) throws PrinterRemoteException
	{
		// An empty string passes, because the loop never runs.
		for (int iIndex = 0; iIndex < userData.length(); iIndex++)
		{
			char value = userData.charAt(iIndex);

			if (!ByteChar.isDigital(value))
			{
				throw new PrinterRemoteException(3, INVALIDDATA + ":non digital-" + value);
			}
		}
	}

	public void createLayout()
	{
		String userdata = new String(getUserData());
	
		if (checkSymbologyOption(CHECK_DIGIT_MOD10))
		{
			// Appends the check digit before layout, so it is drawn like any other digit.
			userdata = addCheckDigitMod10(userdata);
		}

		double x = 0;

		x = createBarQuietZone(x, barParameters);
	
		x = createBarSpace(layoutShapes, getStartPattern(), x, barParameters);
		x = createGap(layoutShapes, x, barParameters);
	
		int cdLength = userdata.length();
		for (int iIndex = 0; iIndex < cdLength; iIndex++)
		{
			// Relies on every character being 0-9, so the value can index charPattern.
			int iData = Character.getNumericValue(userdata.charAt(iIndex));
			x = createBarSpace(layoutShapes, charPattern[iData], x, barParameters);
			x = createGap(layoutShapes, x, barParameters);
		}

		x = createBarSpace(layoutShapes, getStopPattern(), x, barParameters);

		// A gap also follows the stop pattern, before the closing quiet zone.
		x = createGap(layoutShapes, x, barParameters);
		x = createBarQuietZone(x, barParameters);

		setWidthPixel(x);

		super.createLayout();
	}

	private String addCheckDigitMod10(String userData)
	{
		int iCheck = 0;
		int iMultiply[] = {3, 1};

		int iLength = userData.length();
		for (int iIndex = 0; iIndex < iLength; iIndex++)
		{
			// Weights alternate 3, 1, 3, … starting from the rightmost digit; for "123": 3*3 + 2*1
			// + 1*3 = 14.
			iCheck += iMultiply[iIndex % 2] * (userData.charAt(iLength - iIndex - 1) - '0');
		}

		iCheck = iCheck % 10;
		// A sum that is already a multiple of 10 gives check digit 0; otherwise 14 % 10 = 4 gives
		// 10 - 4 = 6.
		if (0 != iCheck)
		{
			iCheck = 10 - iCheck; 
		}

		char cCheck = (char) (iCheck + (int)'0');

		// Records the check digit so the human-readable text can show it apart from the data.
		getHumanreadableOptions().setCheckDigits(String.valueOf(cCheck));

		return userData + String.valueOf(cCheck);
	}
}
