package pios.emulator.printer.output.barcodeprintout;

import pios.emulator.printer.rmi.PrinterRemoteException;

/**
 * This class implements encoding and related logic for DataMatrix ECC000/050/80/
 * /100/140 symbologies
 * 
 */
final public class DataMatrixOdd {

	/**
	 * These values double as indices into bFormatIDs, where the lowest true index wins, so
	 * ENCODE_41 (3) is preferred over ENCODE_37 (4).
	 */
	public static final int ENCODE_AUTO = 0;
	public static final int ENCODE_11 = 1;
	public static final int ENCODE_27 = 2;
	public static final int ENCODE_37 = 4;
	public static final int ENCODE_41 = 3;
	public static final int ENCODE_ASCII = 5;
	public static final int ENCODE_BYTE = 6;

	// number of bits to indicate length of data
	final static private int BITS_DATA_LENGTH = 9;

	// number of bits to indicate CRC
	final static private int BITS_CRC = 16;

	// number of bits to indicate format ID
	final static private int BITS_FORMAT_ID = 5;

	// number of bits to indicate ecc000
	final static private int BITS_ECC_000 = 7;

	// number of bits to indicate ecc050/ecc80/ecc100/ecc140
	final static private int BITS_ECC_OTHERS = 19;

	// maximum size of array
	final static private int MAX_ARRAY = 49;

	/**
	 * @param userData
	 *            to be encoded
	 * @param eccLevel
	 * @param encodation
	 *            mode
	 * @throws PrinterRemoteException
	 *             thrown when too much data to be encoded.
	 * @return height and width for symbol
	 */
	static public int selectMatrix(String userData, long eccLevel,
			int encodation) throws PrinterRemoteException {

		// Total bits are the payload plus the length, CRC, format id and ECC overhead.
		int bits = encodation(userData, encodation);
		bits += BITS_DATA_LENGTH;
		bits += BITS_CRC;
		bits += BITS_FORMAT_ID;
		if (DataMatrixPrintout.ERROR_CORRECTION_LEVEL_00 == eccLevel)
			bits += BITS_ECC_000;
		else
			bits += BITS_ECC_OTHERS;

		// Only odd sizes from 7 are tried until the square holds all bits; the final +2 adds a
		// one-module border. For 10 digits: 35 + 9 + 16 + 5 + 7 = 72 bits, 9x9 fits, so 11.
		int dimenision = 7;
		while (dimenision * dimenision < bits) {
			dimenision += 2;
		}
		dimenision += 2;
		if (dimenision > MAX_ARRAY)
			throw new PrinterRemoteException(
					3,
					BarcodePrintout.INVALIDDATA + ":"
							+ "too much data");
		return dimenision;
	}

	/**
	 * @param data
	 *            to be encoded
	 * @param mode
	 *            encoding mode
	 * @return number of bits
	 */
	static private int encodation(String data, int mode) {
		double needBits = 0;
		if (ENCODE_AUTO == mode)
			mode = selectFormatID(data);

		switch (mode) {
		case ENCODE_11:
			needBits = 3.5;
			break;
		case ENCODE_27:
			needBits = 4.8;
			break;
		case ENCODE_37:
			needBits = 5.25;
			break;
		case ENCODE_41:
			needBits = 5.5;
			break;
		case ENCODE_ASCII:
			needBits = 7;
			break;
		case ENCODE_BYTE:
			needBits = 8;
			break;
		}
		// Rounded half up, and an unrecognised mode gives 0 bits.
		return (int) (data.length() * needBits + 0.5);
	}

	/**
	 * @param data
	 *            to be encoded
	 * @return suitable format ID according to data.
	 */
	static private int selectFormatID(String data) {

		// Index 0 (auto) is never chosen, and ENCODE_BYTE (6) is never cleared, so a match always
		// exists.
		boolean bFormatIDs[] = { false, true, true, true, true, true, true };

		for (int index = 0; index < data.length(); index++) {
			char c = data.charAt(index);
			if (!(ByteChar.isSpace(c) || ByteChar.isDigital(c)))
				bFormatIDs[ENCODE_11] = false;

			if (!(ByteChar.isSpace(c) || ByteChar.isUpperCase(c)))
				bFormatIDs[ENCODE_27] = false;

			if (!(ByteChar.isSpace(c) || ByteChar.isUpperCase(c) || ByteChar
					.isDigital(c)))
				bFormatIDs[ENCODE_37] = false;

			// 0x2C to 0x2F are ',', '-', '.' and '/'.
			if (!(ByteChar.isSpace(c) || ByteChar.isUpperCase(c)
					|| ByteChar.isDigital(c) || ((c >= 0x2c) && (c <= 0x2f))))
				bFormatIDs[ENCODE_41] = false;

			if (!ByteChar.isAscii(c))
				bFormatIDs[ENCODE_ASCII] = false;
		}
		int format_id = ENCODE_BYTE;
		for (int i = 0; i < bFormatIDs.length; i++) {
			if (bFormatIDs[i]) {
				format_id = i;
				break;
			}
		}
		return format_id;
	}
}
