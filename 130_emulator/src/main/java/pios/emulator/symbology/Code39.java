/*
 * Validates and formats Code 39 barcodes. The attribute flags are separate bits, and
 * isAttributeSelected, from the superclass, tells which are on. FULLASCII widens the accepted data
 * characters, and CHECK_DIGIT_TRANSMIT makes formatData append the entered check character. The
 * modulo-43 check character is computed from positions in CHARSET, which also bounds the check
 * characters accepted.
 */
package pios.emulator.symbology;

import java.io.IOException;

import pios.emulator.scanner.ScannerPerf;
import pios.emulator.scanner.panels.BarcodeInfo;

/**
 * Code 39: the 43 characters 0-9, A-Z, '-', '.', ' ', '$', '/', '+', '%' (or, with FULLASCII, all
 * of ASCII 0..127) and an optional modulo-43 check character.
 */
public class Code39 extends SymbologyLinear {

    public static final int TYPE = 4;

    /**
     * Each option is its own bit, 1 through 16, so any combination fits in one long.
     */
    public static final long STANDARD = 1;
    public static final long FULLASCII = 2;
    public static final long CHECK_DIGIT_MOD43 = 4;
    public static final long CHECK_DIGIT_FRENCH_CIP = 8;
    public static final long CHECK_DIGIT_TRANSMIT = 16;

    /**
     * Only these two are offered as check digit options; CHECK_DIGIT_TRANSMIT is a separate
     * attribute.
     */
    private static final long[] checkDigitOptions = { CHECK_DIGIT_MOD43, CHECK_DIGIT_FRENCH_CIP };

    /**
     * The index of a character is its modulo-43 value.
     */
    private static final String CHARSET = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. $/+%";

    public Code39() {
        // Registers all five attributes with the superclass.
        super(TYPE, new long[] { STANDARD, FULLASCII, CHECK_DIGIT_MOD43,
                CHECK_DIGIT_FRENCH_CIP, CHECK_DIGIT_TRANSMIT }, 1);
    }

    public String getAttributeName(long attribute) {
        // Attribute 0 names the symbology itself; an attribute not listed below gives null.
        if (attribute == 0) {
            return "CODE39";
        }
        if (attribute == STANDARD) {
            return "CODE39_STANDARD";
        }
        if (attribute == FULLASCII) {
            return "CODE39_FULLASCII";
        }
        if (attribute == CHECK_DIGIT_MOD43) {
            return "CODE39_CHECK_DIGIT_MOD43";
        }
        if (attribute == CHECK_DIGIT_FRENCH_CIP) {
            return "CODE39_CHECK_DIGIT_FRENCH_CIP";
        }
        if (attribute == CHECK_DIGIT_TRANSMIT) {
            return "CODE39_CHECK_DIGIT_TRANSMIT";
        }
        return null;
    }

    public String getValidationRules() {
        return ScannerPerf.getResourceBundle().getString(
                "SYMBOLOGY_CODE39_RULES");
    }

    /**
     * With FULLASCII selected every ASCII character is valid, otherwise only the 43 of the
     * standard set.
     */
    public boolean isDataCharValid(char charAt, int charNum, int length) {
        // Under FULLASCII, char 127 passes and char 128 fails.
        if (isAttributeSelected(FULLASCII)) {
            return charAt <= 127;
        }
        return CHARSET.indexOf(charAt) >= 0;
    }

    public boolean isCheckDigitCharValid(char charAt) {
        // Check characters always come from the 43-character set, even when FULLASCII is selected.
        return CHARSET.indexOf(charAt) >= 0;
    }

    public long[] getCheckDigitOptions() {
        return checkDigitOptions;
    }

    public String appendCheckDigit(String barcode, String checkDigit) {
        // A null check digit leaves the barcode as it is.
        if (checkDigit != null) {
            return barcode + checkDigit;
        }
        return barcode;
    }

    /**
     * The sum of the characters' values modulo 43, e.g. "CODE39" gives 12+24+13+14+3+9 = 75, 75 % 43
     * = 32, which is 'W'. A character outside the standard set counts as 0.
     */
    public String getValidCheckDigit(byte[] aBytes, long checkDigitOption) {
        int total = 0;
        for (int i = 0; i < aBytes.length; i++) {
            // Casting a byte to char sign-extends negatives: byte -1 becomes char 0xFFFF, which is
            // not in CHARSET and so adds nothing.
            int value = CHARSET.indexOf((char) aBytes[i]);
            if (value > 0) {
                total += value;
            }
        }
        // total is never negative, so the index always falls in 0 to 42.
        return String.valueOf(CHARSET.charAt(total % 43));
    }

    public String getCheckDigitValidationRules() {
        return ScannerPerf.getResourceBundle().getString(
                "SYMBOLOGY_CODE39_CHECK_DIGIT_RULES");
    }

    /**
     * The check character given is appended only when CHECK_DIGIT_TRANSMIT is selected.
     */
    public byte[] formatData(BarcodeInfo barcodeInfo)
            throws InvalidBarcodeDataException {
        byte data[] = null;
        byte checkDigit[] = null;
        try {
            data = barcodeInfo.getData();
        } catch (IOException ioEx) {
            // Rethrows the IOException as InvalidBarcodeDataException, keeping its message and
            // cause.
            throw new InvalidBarcodeDataException(ioEx.getMessage(), ioEx);
        }
        checkDigit = barcodeInfo.getCheckDigit();
        // Only the first byte of the check digit is appended. Without TRANSMIT, or with an empty
        // check digit, the data from getData is returned unchanged.
        if (isAttributeSelected(CHECK_DIGIT_TRANSMIT) && (checkDigit != null)
                && (checkDigit.length > 0)) {
            // Building a new array one byte longer leaves the array from getData untouched.
            byte[] newData = new byte[data.length + 1];
            System.arraycopy(data, 0, newData, 0, data.length);
            newData[data.length] = checkDigit[0];
            return newData;
        }
        return data;
    }
}
