/*
 * Estimates how many ECC200 codewords a string needs and picks the smallest square symbol whose
 * capacity holds them. selectMatrix resets the static codewordCount and runs minimizedEncode,
 * which walks the string in the static currentMode and adds codewords per step. At each step
 * outside a partly filled C40 or Text triplet it asks changeMode whether to switch. changeMode
 * asks lookAhead, which prices the rest of the string in all six modes with the process helpers
 * and compares the totals through lessThanAll.
 */
package pios.emulator.printer.output.barcodeprintout;

import pios.emulator.printer.rmi.PrinterRemoteException;

/**
 * This class implements encoding and related logic for DataMatrix ECC200
 * symbols
 * 
 */
final public class DataMatrixEven {
	/**
	 * These values also serve as indexes into the six-entry cost array in lookAhead, so their
	 * order and range 0 to 5 must stay as they are.
	 */
	final static int MODE_ASCII = 0;
	final static int MODE_C40 = 1;
	final static int MODE_TEXT = 2;
	final static int MODE_X12 = 3;
	final static int MODE_EDIFACT = 4;
	final static int MODE_BASE256 = 5;
	/**
	 * The mode the walk is in. It is set by minimizedEncode and changeMode and read by lookAhead
	 * to pick its starting costs.
	 */
	static int currentMode = 0;
	/**
	 * Running codeword total for the string being sized. It is shared by minimizedEncode and
	 * changeMode, and its value after the walk is the result selectMatrix reads.
	 */
	static int codewordCount = 0;

	// length of codeword
	final static private int INDEX_NUMCODEWORDS = 0;

	// size of matrix
	final static private int INDEX_DIMENSION = 1;

	// [number of codeword, size of matrix]
	final static private int SYMBOL_SQUARE[][] = { { 3, 10 }, { 5, 12 },
			{ 8, 14 }, { 10, 16 }, { 18, 18 }, { 22, 20 }, { 30, 22 },
			{ 36, 24 }, { 44, 26 }, { 62, 32 }, { 86, 36 }, { 114, 40 },
			{ 144, 44 }, { 174, 48 }, { 204, 52 }, { 280, 64 }, { 368, 72 },
			{ 456, 80 }, { 576, 88 }, { 696, 96 }, { 816, 104 },
			{ 1050, 120 }, { 1304, 132 }, { 1558, 144 } };

	/**
	 * Select suitable size for DataMatrix symbol
	 * 
	 * @param userData
	 *            original data before encoding
	 *@return height and width for symbol
	 */
	static public int selectMatrix(String userData)
			throws PrinterRemoteException {
		// minimizedEncode adds the codewords needed for userData to codewordCount, and that count
		// is matched against codeword capacity.
		codewordCount = 0;
		minimizedEncode(userData);
		int numOfData = codewordCount;
		int size = 0;
		// Rows are in ascending capacity, so the first fit is the smallest symbol. For example, 20
		// codewords pass the 18 row and stop at {22, 20}, giving size 20.
		for (int i = 0; i < SYMBOL_SQUARE.length; i++) {
			if (SYMBOL_SQUARE[i][INDEX_NUMCODEWORDS] >= numOfData) {
				size = SYMBOL_SQUARE[i][INDEX_DIMENSION];
				break;
			}

		}
		// size stays 0 only when the count exceeds 1558, the capacity of the largest row.
		if (0 == size) {
			throw new PrinterRemoteException(
					3,
					BarcodePrintout.INVALIDDATA + ":"
							+ "failed to select dimension, may be too much data.");
		}
		return size;
	}

	/**
	 * Walks the data through the encoding modes, adding to codewordCount.
	 * @return length of the data
	 */
	static private int minimizedEncode(String userData) {
		currentMode = MODE_ASCII;
		int c40 = 0;
		int text = 0;

		// index moves forward only inside the cases. When changeMode switches modes, no character
		// is consumed, so the same position is handled again under the new mode.
		for (int index = 0; index < userData.length();) {
			switch (currentMode) {
			case MODE_ASCII:
				// In ASCII a run of two or more digits packs two digits into one codeword, a
				// character above 0x7F costs two, and any other costs one.
				if (!changeMode(userData.substring(index))) {
					if (twoDigits(userData.substring(index))) {
						codewordCount++;
						index += 2;
					} else if (userData.charAt(index) > 0x7F) {
						codewordCount += 2;
						index++;
					} else {
						codewordCount++;
						index++;
					}
				}
				break;
			case MODE_C40:
				// C40 and Text may only switch at a triplet boundary. A native character adds one
				// value and any other adds two, and every three values become two codewords. For
				// example, "A", "B", "a" give 1, 2, then 4, so 3 is taken off, 2 codewords are
				// added and 1 value carries over.
				if ((0 == c40) && changeMode(userData.substring(index)))
					break;
				if (isNativeC40(userData.charAt(index++)))
					c40++;
				else
					c40 += 2;
				if (c40 >= 3) {
					c40 -= 3;
					codewordCount += 2;
				}
				break;
			case MODE_TEXT:
				if ((0 == text) && changeMode(userData.substring(index)))
					break;
				if (isNativeText(userData.charAt(index++)))
					text++;
				else
					text += 2;
				if (text >= 3) {
					text -= 3;
					codewordCount += 2;
				}
				break;
			// X12 counts three characters per two codewords, EDIFACT four per three, and Base256
			// one per one. index may step past the end, which simply ends the loop.
			case MODE_X12:
				if (!changeMode(userData.substring(index))) {
					index += 3;
					codewordCount += 2;
				}
				break;
			case MODE_EDIFACT:
				if (!changeMode(userData.substring(index))) {
					index += 4;
					codewordCount += 3;
				}

				break;
			case MODE_BASE256:
				if (!changeMode(userData.substring(index))) {
					index += 1;
					codewordCount += 1;
				}
				break;
			}

		}
		// Values left in an unfinished C40 or Text triplet still take two codewords.
		if ((0 != c40) || (0 != text))
			codewordCount += 2;
		// The count is left in codewordCount; the returned value is only the input length.
		return userData.length();
	}

	/**
	 * Change encoding mode for DataMatrix
	 * 
	 * @param data
	 *            to be encoded.
	 * @return true if mode changed.
	 */
	static private boolean changeMode(String data) {
		// A switch costs one latch codeword, and entering Base256 adds one more.
		int dim = lookAhead(data);
		if (dim != currentMode) {
			codewordCount++;
			currentMode = dim;
			if (currentMode == MODE_BASE256)
				codewordCount++;
			return true;
		}
		return false;
	}

	/**
	 * Check consecutive two or more digital characters
	 * 
	 * @param data
	 *            to be validated.
	 * @return true if data starts with two or more digits.
	 */
	static private boolean twoDigits(String data) {
		return 2 <= digitCounts(data);
	}

	/**
	 * Counts digits from the start and stops at the first non-digit, so an empty string gives 0.
	 */
	static private int digitCounts(String data) {
		int count = 0;
		for (int i = 0; i < data.length(); i++) {
			if (ByteChar.isDigital(data.charAt(i))) {
				count++;
			} else
				break;
		}
		return count;
	}

	static private int lookAhead(String data) {

		// Each mode's starting cost is the price of latching into it from currentMode, and the
		// current mode's own entry is then zeroed. From C40 the array becomes {1, 0, 2, 2, 2,
		// 2.25}. charCounts is the same array, not a copy.
		double previousModeOffset[] = { (currentMode == MODE_ASCII ? 0 : 1),
				(currentMode == MODE_ASCII ? 1 : 2),
				(currentMode == MODE_ASCII ? 1 : 2),
				(currentMode == MODE_ASCII ? 1 : 2),
				(currentMode == MODE_ASCII ? 1 : 2),
				(currentMode == MODE_ASCII ? 1.25 : 2.25), };
		previousModeOffset[currentMode] = 0;
		double charCounts[] = previousModeOffset;

		for (int index = 0; index < data.length(); index++) {

			char c = data.charAt(index);

			// Every character adds its cost to all six running totals at once.
			charCounts[MODE_ASCII] = processAscii(c, charCounts[MODE_ASCII]);
			charCounts[MODE_C40] = processC40(c, charCounts[MODE_C40]);
			charCounts[MODE_TEXT] = processText(c, charCounts[MODE_TEXT]);
			charCounts[MODE_X12] = processX12(c, charCounts[MODE_X12]);
			charCounts[MODE_EDIFACT] = processEDF(c, charCounts[MODE_EDIFACT]);
			charCounts[MODE_BASE256] = processBASE256(c,
					charCounts[MODE_BASE256]);

			// From the sixth character on, an early decision is tried in a fixed priority order.
			// ASCII wins if its total plus 1 is no larger than every other total, ties included.
			if (index > 4) {
				charCounts[MODE_ASCII]++;
				if (lessThanAll(charCounts, MODE_ASCII, true))
					return MODE_ASCII;
				charCounts[MODE_ASCII]--;

				// Base256 wins if its total plus 1 is at most ASCII's. Otherwise ASCII is raised
				// to that value plus 1 and Base256 must be strictly below everything. ASCII is
				// restored afterwards.
				charCounts[MODE_BASE256]++;
				if (charCounts[MODE_BASE256] <= charCounts[MODE_ASCII])
					return MODE_BASE256;
				double origAscii = charCounts[MODE_ASCII];
				charCounts[MODE_ASCII] = charCounts[MODE_BASE256] + 1;
				if (lessThanAll(charCounts, MODE_BASE256, false))
					return MODE_BASE256;
				charCounts[MODE_ASCII] = origAscii;

				charCounts[MODE_BASE256]--;

				// EDIFACT, then Text, then X12 each win only if their total plus 1 is strictly
				// below every other total. Each trial increment is undone before the next mode is
				// tested.
				charCounts[MODE_EDIFACT]++;
				if (lessThanAll(charCounts, MODE_EDIFACT, false))
					return MODE_EDIFACT;
				charCounts[MODE_EDIFACT]--;

				charCounts[MODE_TEXT]++;
				if (lessThanAll(charCounts, MODE_TEXT, false))
					return MODE_TEXT;
				charCounts[MODE_TEXT]--;

				charCounts[MODE_X12]++;
				if (lessThanAll(charCounts, MODE_X12, false))
					return MODE_X12;
				charCounts[MODE_X12]--;

				// C40 needs its total plus 1 strictly below ASCII, Base256, EDIFACT and Text. It
				// wins outright when below X12, and on a tie with X12 only if x12Ahead finds no
				// X12-only character coming.
				if (charCounts[MODE_C40] + 1 < charCounts[MODE_ASCII]
						&& charCounts[MODE_C40] + 1 < charCounts[MODE_BASE256]
						&& charCounts[MODE_C40] + 1 < charCounts[MODE_EDIFACT]
						&& charCounts[MODE_C40] + 1 < charCounts[MODE_TEXT]) {
					if (charCounts[MODE_C40] < charCounts[MODE_X12])
						return MODE_C40;
					if (charCounts[MODE_C40] == charCounts[MODE_X12]
							&& !x12Ahead(data.substring(index)))
						return MODE_C40;
				}

			}

		}
		// If the string ends with no early decision, each total is rounded half up, and the modes
		// are compared with the same priority but without the +1 margins. C40 is the fallback.
		for (int i = 0; i < charCounts.length; i++)
			charCounts[i] = (int) (charCounts[i] + 0.5);

		if (lessThanAll(charCounts, MODE_ASCII, true))
			return MODE_ASCII;
		if (lessThanAll(charCounts, MODE_BASE256, false))
			return MODE_BASE256;
		if (lessThanAll(charCounts, MODE_EDIFACT, false))
			return MODE_EDIFACT;
		if (lessThanAll(charCounts, MODE_TEXT, false))
			return MODE_TEXT;
		if (lessThanAll(charCounts, MODE_X12, false))
			return MODE_X12;
		return MODE_C40;
	}

	/**
	 * With strict true a tie still counts as a win; with strict false the value must be strictly
	 * smaller than every other entry.
	 */
	private static boolean lessThanAll(double values[], int index,
			boolean strict) {
		double v = values[index];
		for (int i = 0; i < values.length; i++) {
			if (i != index) {
				if (v > values[i]) {
					return false;
				}
				if (!strict)
					if (v == values[i])
						return false;
			}
		}
		return true;
	}

	/**
	 * Digits add half a codeword each. Any other character first rounds a pending half up, then
	 * adds 1, or 2 above 0x7F. For example, "1A" gives 0.5, then (int)(1.0) + 1 = 2.
	 */
	private static double processAscii(char c, double asciiCount) {
		if (Character.isDigit(c))
			asciiCount += 0.5;
		else if (c > 0x7f)
			asciiCount = (int) (asciiCount + 0.5) + 2;
		else
			asciiCount = (int) (asciiCount + 0.5) + 1;
		return asciiCount;
	}

	private static boolean isNativeC40(char c) {
		return (ByteChar.isSpace(c) || ByteChar.isDigital(c) || ByteChar
				.isUpperCase(c));
	}

	/**
	 * Native C40 characters add nothing to this estimate; others add 1, or 2 above 0x7F.
	 */
	private static double processC40(char c, double c40Count) {
		if (isNativeC40(c)) {
			c40Count += 0;
		} else if (c > 0x7f) {
			c40Count += 2;
		} else {
			c40Count++;
		}
		return c40Count;
	}

	private static boolean isNativeText(char c) {
		return (ByteChar.isSpace(c) || ByteChar.isDigital(c) || ByteChar
				.isLowerCase(c));
	}

	private static double processText(char c, double textCount) {
		if (isNativeText(c)) {
			textCount += 0;
		} else if (c > 0x7f) {
			textCount += 2;
		} else {
			textCount++;
		}
		return textCount;
	}

	/**
	 * X12 native set: carriage return, '*', '>', space, digits and upper case.
	 */
	private static boolean isNativeX12(char c) {
		return ((c == 0x0D) || (c == '*') || (c == '>') || ByteChar
				.isSpace(c) || ByteChar.isDigital(c) || ByteChar
				.isUpperCase(c));
	}

	/**
	 * Non-native characters add 3, or 4 above 0x7F.
	 */
	private static double processX12(char c, double x12Count) {
		if (isNativeX12(c)) {
			x12Count += 0;
		} else if (c > 0x7f) {
			x12Count += 4;
		} else {
			x12Count += 3;
		}
		return x12Count;
	}

	private static boolean isNativeEDF(char c) {
		// EDIFACT covers 0x20 through 0x5E inclusive.
		return (c >= 0x20) && (c <= 0x5e);
	}

	private static double processEDF(char c, double edfCount) {
		if (isNativeEDF(c)) {
			edfCount += 0;
		} else if (c > 0x7f) {
			edfCount += 4;
		} else {
			edfCount += 3;
		}
		return edfCount;
	}

	private static double processBASE256(char c, double b256Count) {
		return b256Count + 1;
	}

	/**
	 * Scans until it reaches a non-X12 character, which gives false, or one of the three
	 * characters X12 has and C40 lacks, which gives true. Reaching the end also gives false.
	 */
	private static boolean x12Ahead(String data) {

		for (int i = 0; i < data.length(); i++) {
			char c = data.charAt(i);
			if (!isNativeX12(c))
				return false;
			if ((c == 0x0D) || (c == '*') || (c == '>'))
				return true;
		}
		return false;
	}
}
