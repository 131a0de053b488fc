/*
 * Lays out a Codabar barcode and declares the printer capabilities that control it. Static tables
 * map each allowed character to a seven-element bar/space pattern, list the accepted start and
 * stop characters in two spellings, and give the characters used for mod-16 check values. create
 * reads the show-check-digit and show-start/stop capabilities, passes the data to the base create,
 * splits the start and stop characters off the human-readable text, and loads dual-width bar
 * parameters. createLayout then draws each character's pattern followed by the inter-character
 * gap, between two quiet zones. registerCapability adds the static capability objects to a list
 * the caller supplies.
 */
package pios.emulator.printer.output.barcodeprintout;

import java.util.Hashtable;
import java.util.Vector;

import pios.emulator.printer.PrinterPerf;
import pios.emulator.printer.models.PrinterCapability;
import pios.emulator.printer.rmi.BarcodeParameters;
import pios.emulator.printer.rmi.PrinterRemoteException;

public final class CodabarPrintout extends BarcodePrintout
{
	private static final String STR_CODABAR = PrinterPerf.getResourceString("CodabarPrintoutt_Codabar");

	private static final String STR_MOD16 = PrinterPerf.getResourceString("CodabarPrintoutt_MOD16");

	/**
	 * Parent capability passed to every other capability and option below.
	 */
	private final static PrinterCapability capability =
		new PrinterCapability(getName(), STR_CODABAR, "CODABAR", null);

	private final static PrinterCapability showCheckDigit =
		new PrinterCapability("ShowCheckDigit", SHOWCHECKDIGIT,"CODABAR_HUMAN_READABLE_SHOW_CHECK_DIGIT", capability);

	private final static PrinterCapability showStartStop =
		new PrinterCapability("ShowStartStop", SHOWSTARTSTOP,"CODABAR_HUMAN_READABLE_SHOW_START_STOP", capability);
	
	private final static PrinterCapability scalable =
		new PrinterCapability("Scalable", SCALABLE, "CODABAR_SCALABLE", capability);

	/**
	 * Bit flags in the symbology options; only CHECK_DIGIT_MOD16 is tested in this class.
	 */
	public static final long CLSI 				= 0x00000001;
	public static final long NOTIS				= 0x00000002;
	public static final long CHECK_DIGIT_MOD16	= 0x00000004;
	public static final long CHECK_DIGIT_TRANSMIT	= 0x00000008;

	protected boolean isEnabled()
	{
		return capability.getEnabled();
	}
	
	public boolean isScalable()
	{
		return scalable.getEnabled();
	}

	private static final OptionCapability options[] =
	{
		new OptionCapability(CHECK_DIGIT_MOD16, "MOD16", STR_MOD16, capability, "CODABAR_CHECK_DIGIT_MOD16")
	};

	/**
	 * Values 1 and 2 identify the text-below and text-above options.
	 */
	private static final OptionCapability barcodeOptions[] =
	{
		new OptionCapability(1L, "TextBelow", TEXTBELOW, capability, "CODABAR_HUMAN_READABLE_BELOW"),
		new OptionCapability(2L, "TextAbove", TEXTABOVE, capability, "CODABAR_HUMAN_READABLE_ABOVE")
	};

	/**
	 * Keys are one-character strings. Lower-case a-d and t, n, *, e share the patterns of A-D, so
	 * either spelling of a start or stop draws the same bars.
	 */
	private static final Hashtable charPattern = new Hashtable();
 	private static final Hashtable traditionalStarts;
 	private static final Hashtable traditionalStops;
 	private static final char charValues[];

	static
	{
		charPattern.put("0", "0000011");
		charPattern.put("1", "0000110");
		charPattern.put("2", "0001001");
		charPattern.put("3", "1100000");
		charPattern.put("4", "0010010");
		charPattern.put("5", "1000010");
		charPattern.put("6", "0100001");
		charPattern.put("7", "0100100");
		charPattern.put("8", "0110000");
		charPattern.put("9", "1001000");
		charPattern.put("-", "0001100");
		charPattern.put("$", "0011000");
 		charPattern.put(":", "1000101");
 		charPattern.put("/", "1010001");
 		charPattern.put(".", "1010100");
 		charPattern.put("+", "0010101");
 		charPattern.put("A", "0011010");
 		charPattern.put("B", "0101001");
 		charPattern.put("C", "0001011");
 		charPattern.put("D", "0001110");
 		charPattern.put("a", "0011010");
		charPattern.put("b", "0101001");
		charPattern.put("c", "0001011");
		charPattern.put("d", "0001110");
		charPattern.put("t", "0011010");
		charPattern.put("n", "0101001");
		charPattern.put("*", "0001011");
		charPattern.put("e", "0001110");

		// Maps each lower-case start character to its A-D form. Validation accepts either the key
		// or the value.
		traditionalStarts = new Hashtable();
		traditionalStarts.put("a", "A");
		traditionalStarts.put("b", "B");
		traditionalStarts.put("c", "C");
		traditionalStarts.put("d", "D");

		traditionalStops = new Hashtable();
		traditionalStops.put("t", "A");
		traditionalStops.put("n", "B");
		traditionalStops.put("*", "C");
		traditionalStops.put("e", "D");

		// Index is a mod-16 check value; valueToChar reads only indexes 0-15, the sixteen data
		// characters.
		charValues = new char[]
		{
			'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '-', '$', ':', '/', '.', '+',
			'A', 'B', 'C', 'D'
		};
}

	private BarParameters barParameters;
	
	// Get option capabilities.
	protected OptionCapability[] getOptionCapabilities()
	{
		return options;
	}

	protected OptionCapability[] getBarcodeOptionCapabilities()
	{
		return barcodeOptions;
	}

	//----------------------------------------------------------------
	//	Register capabilities.
	//----------------------------------------------------------------
	
	public static void registerCapability(Vector capabilities)
	{
		// Added in a fixed order: symbology, scalable, text options, check options, then the two
		// show flags.
		capabilities.addElement(capability);
		capabilities.addElement(scalable);
		
		for (int iIndex = 0; iIndex < barcodeOptions.length; iIndex++)
		{
			capabilities.addElement(barcodeOptions[iIndex]);
		}
		for (int iIndex = 0; iIndex < options.length; iIndex++)
		{
			capabilities.addElement(options[iIndex]);
		}
		capabilities.addElement(showCheckDigit);
		capabilities.addElement(showStartStop);
	}

	public void create(BarcodeParameters parameters) throws PrinterRemoteException
	{
		HumanreadableOptions humanreadableOptions = new HumanreadableOptions(parameters.getBarcodeOptions());
		humanreadableOptions.setShowCheckDigit(showCheckDigit.getEnabled());
		humanreadableOptions.setShowCheckStartStop(showStartStop.getEnabled());

		create(parameters.getUserData(), humanreadableOptions, parameters.getSymbologyOptions());
		// Assumes the user data has at least two characters, because resetHumanreadable takes
		// substrings from both ends.
		resetHumanreadable();

		barParameters = parameters.getDualwidthBarParameters();
		
		setHeight(barParameters.getHeight());

		barParameters.validate();
	}
	
	public void validateUserData(String userData) throws PrinterRemoteException
	{
		// Requires at least a start and a stop character; "at" passes with no data between them.
		if (userData.length() < 2)
		{
			throw new PrinterRemoteException(3, INVALIDDATA + ":no data");
		}

		String sStart = userData.substring(0, 1);
		// Either spelling is accepted, so "a123t" and "A123A" both pass as start and stop.
		if (!traditionalStarts.containsKey(sStart) && !traditionalStarts.containsValue(sStart))
		{
			throw new PrinterRemoteException(3, INVALIDDATA + ":START:" + sStart);
		}

		int iIndex = userData.length();
		String sStop = userData.substring(iIndex - 1, iIndex);
		if (!traditionalStops.containsKey(sStop) && !traditionalStops.containsValue(sStop))
		{
			throw new PrinterRemoteException(3, INVALIDDATA + ":STOP:" + sStop);
		}

		// Checks only the inner characters. Because charPattern also holds the start and stop
		// letters, "a1B2t" passes.
		for (iIndex = 1; iIndex < userData.length() - 1; iIndex++)
		{
			String sData = userData.substring(iIndex, iIndex+1);
			if (!charPattern.containsKey(sData))
			{
				throw new PrinterRemoteException(3,
						INVALIDDATA + ":" + userData.substring(iIndex, iIndex+1));
			}
		}
	}

	public String getSymbology()
	{
		return getName();
	}

	public static String getName()
	{
		return "CODABAR";
	}

	public void createLayout()
	{
		double x = 0;

		x = createBarQuietZone(x, barParameters);

		String userdata = new String(getUserData());
	
		// The check character is added to a copy, so getUserData keeps the text without it.
		if (checkSymbologyOption(CHECK_DIGIT_MOD16))
		{
			userdata = addCheckDigitMod16(userdata);
		}

		for (int iIndex = 0; iIndex < userdata.length(); iIndex++)
		{
			String sData = userdata.substring(iIndex, iIndex+1);
			// Start and stop characters are drawn like data, through the same pattern table.
			x = createBarSpace(layoutShapes, (String)charPattern.get(sData), x, barParameters);
			// The gap is added after every character, including the stop character, before the
			// closing quiet zone.
			x += barParameters.getInterCharGapPixel();
		}
	
		x = createBarQuietZone(x, barParameters);

		setWidthPixel(x);
		
		if (PrinterPerf.isDebugMode()) // for debug
		{	
			double dNormalBar = barParameters.getBarWidthPixel(0);
			double dWideBar = barParameters.getWideToNarrowRatio();
			int iDataCount = userdata.length() - 2;
			double dWhiteBarCount = 5.0 + 2 * dWideBar;
			double totalCount = (dWhiteBarCount * (iDataCount + 2)
				+ (dWideBar - 1) * (0 + 2))
				* dNormalBar
				+ barParameters.getInterCharGapPixel() * (iDataCount + 1)
				+ 20.0 * dNormalBar
				+ 0.0;
		}

		super.createLayout();
	}

	/**
	 * Shows "a123t" as text "123" with start "a" and stop "t", so the show-start/stop option can
	 * decide whether to print the ends.
	 */
	private void resetHumanreadable()
	{
		int iLength = getUserData().length();
		getHumanreadableOptions().setUserData(getUserData().substring(1, iLength - 1));
		getHumanreadableOptions().setStartStop(
				getUserData().substring(0, 1),
				getUserData().substring(iLength - 1, iLength));
	}

	/**
	 * Sums the values of all characters, including start and stop, and takes the complement mod
	 * 16. It then inserts the check character before the stop character. For "A12B": 16 + 1 + 2 +
	 * 17 = 36, 36 % 16 = 4, 16 - 4 = 12, which gives ':' and the result "A12:B".
	 */
	private String addCheckDigitMod16(String userData)
	{
		int iCheck = 0;

		for (int iIndex = 0; iIndex < userData.length(); iIndex++)
		{
			iCheck += charToValue(userData.charAt(iIndex));
		}

		iCheck = iCheck % 16;
		// A sum that is already a multiple of 16 gives check value 0, so the result stays within
		// 0-15.
		if (0 != iCheck)
		{
			iCheck = 16 - iCheck; 
		}

		String sCheck = String.valueOf(valueToChar(iCheck));

		getHumanreadableOptions().setCheckDigits(sCheck);

		return
			userData.substring(0, userData.length() - 1) + sCheck
			+ userData.substring(userData.length() -1);
	}

	private char valueToChar(int iValue)
	{
		return charValues[iValue];
	}

	/**
	 * Start and stop letters in either spelling map to 16-19. Any character not listed returns 0,
	 * the same value as '0'.
	 */
	private int charToValue(char cData)
	{
		switch (cData)
		{
			case '0': case '1': case '2': case '3': case '4':
			case '5': case '6': case '7': case '8': case '9':
				return cData - '0';
			case '-':
				return 10;
			case '$':
				return 11;
			case ':':
				return 12;
			case '/':
				return 13;
			case '.':
				return 14;
			case '+':
				return 15;
			case 'A': case 'a': case 't':
				return 16;
			case 'B': case 'b': case 'n':
				return 17;
			case 'C': case 'c': case '*':
				return 18;
			case 'D': case 'd': case 'e':
				return 19;
		}

		return 0;
	}
}
