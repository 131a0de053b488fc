/*
 * Models Codabar for the scanner emulator: it checks entered characters by their position,
 * computes a modulo-16 check character, and reshapes scanned data for output according to the
 * selected attributes. formatData reads the data and optional check digit from BarcodeInfo and
 * picks one path in priority order: CLSI regrouping, MOD16 handling with optional transmission, or
 * plain output with any supplied check digit inserted. Check digits go just before the stop
 * character, and NOTIS strips the first and last characters on the last two paths only.
 */
package pios.emulator.symbology;

import java.io.IOException;

import pios.emulator.scanner.ScannerPerf;
import pios.emulator.scanner.panels.BarcodeInfo;

public class Codabar extends SymbologyLinear {

    public static final int TYPE = 1;

    /**
     * Attribute values are distinct bits (1, 2, 4, 8, 16).
     */
    public static final long CLSI_OPTIONAL = 1;
    public static final long NOTIS = 2;
    public static final long CLSI_REQUIRED = 16;

    public static final long CHECK_DIGIT_MOD16 = 4;
    public static final long CHECK_DIGIT_TRANSMIT = 8;
    private static final long[] checkDigitOptions = { CHECK_DIGIT_MOD16 };

    /**
     * The index is the character's value in the check sum, the inverse of charToValue for these
     * characters.
     */
    private static final char[] charValues = { '0', '1', '2', '3', '4', '5',
            '6', '7', '8', '9', '-', '$', ':', '/', '.', '+', 'A', 'B', 'C',
            'D' };

    public Codabar() {
        super(TYPE, new long[] { CLSI_OPTIONAL, CLSI_REQUIRED, NOTIS,
                CHECK_DIGIT_MOD16, CHECK_DIGIT_TRANSMIT }, 1);
    }

    public String getAttributeName(long attribute) {
        if (attribute == 0) {
            return "CODABAR";
        }

        if (attribute == CLSI_OPTIONAL) {
            return "CODABAR_CLSI_OPTIONAL";
        }

        if (attribute == NOTIS) {
            return "CODABAR_NOTIS";
        }

        if (attribute == CHECK_DIGIT_MOD16) {
            return "CODABAR_CHECK_DIGIT_MOD16";
        }

        if (attribute == CHECK_DIGIT_TRANSMIT) {
            return "CODABAR_CHECK_DIGIT_TRANSMIT";
        }

        if (attribute == CLSI_REQUIRED) {
            return "CODABAR_CLSI_REQUIRED";
        }

        return null;
    }

    public String getValidationRules() {
        return ScannerPerf.getResourceBundle().getString(
                "SYMBOLOGY_CODABAR_RULES");
    }

    /**
     * Digits, ':', '-', '.', '/', '$' and '+' are accepted only away from both ends; A–D only as
     * the first or last character, or at any length when charNum is -1. With length 5, 'A' passes
     * at 0 and 4 but not 2, and '7' passes at 2 but not 0.
     */
    public boolean isDataCharValid(char charAt, int charNum, int length) {
        if (((charAt >= '0') && (charAt <= ':') && (charNum != 0) && (charNum != length - 1))
                || ((charAt >= 'A') && (charAt <= 'D') && ((charNum == 0) || (charNum == length - 1)))
                || ((charAt >= 'A') && (charAt <= 'D') && (charNum == -1))
                || ((charAt >= '-') && (charAt <= '/') && (charNum != 0) && (charNum != length - 1))
                || ((charAt == '$') && (charNum != 0) && (charNum != length - 1))
                || ((charAt == '+') && (charNum != 0) && (charNum != length - 1))) {
            return true;
        }

        return false;
    }

    /**
     * Inserts the check digit before the last (stop) character: "A123B" with "5" gives "A1235B"; a
     * null check digit returns the barcode unchanged.
     */
    public String appendCheckDigit(String barcode, String checkDigit) {
        if (checkDigit != null) {
            return new StringBuffer().append(
                    barcode.substring(0, barcode.length() - 1)).append(
                    checkDigit).append(barcode.substring(barcode.length() - 1))
                    .toString();
        }

        return barcode;
    }

    public boolean isCheckDigitCharValid(char charAt) {
        if (((charAt >= '0') && (charAt <= ':')) || ((charAt >= '-') && (charAt <= '/'))
                || (charAt == '$') || (charAt == '+')) {
            return true;
        }

        return false;
    }

    public long[] getCheckDigitOptions() {
        return checkDigitOptions;
    }

    /**
     * Sums every byte's value, start/stop included, then takes what is needed to reach the next
     * multiple of 16. Example: "A37859B" gives 16+3+7+8+5+9+17 = 65, 65 % 16 = 1, 16 - 1 = 15,
     * which maps to '+'. The option argument is ignored.
     */
    public String getValidCheckDigit(byte[] aBytes, long checkDigitOption) {
        int total = 0;
        int rem = 0;
        for (int i = 0; i < aBytes.length; i++) {
            total += charToValue((char) aBytes[i]);
        }
        rem = total % 16;
        // A remainder of 0 stays 0 and maps to '0'; without this test it would become 16 and map
        // to 'A'.
        if (0 != rem) {
            rem = 16 - rem;
        }

        return String.valueOf(valueToChar(rem));
    }

    private char valueToChar(int value) {
        return charValues[value];
    }

    /**
     * Lower-case a–d and t, n, '*', e share the values of A–D; any other character counts as 0 and
     * leaves the sum unchanged.
     */
    private int charToValue(char charVal) {
        switch (charVal) {
        case '$':
            return 11;
        case '+':
            return 15;
        case '-':
            return 10;
        case '.':
            return 14;
        case '/':
            return 13;
        case ':':
            return 12;
        case 'A':
        case 'a':
        case 't':
            return 16;
        case 'B':
        case 'b':
        case 'n':
            return 17;
        case 'C':
        case 'c':
        case '*':
            return 18;
        case 'D':
        case 'd':
        case 'e':
            return 19;
        case '0':
            return 0;
        case '1':
            return 1;
        case '2':
            return 2;
        case '3':
            return 3;
        case '4':
            return 4;
        case '5':
            return 5;
        case '6':
            return 6;
        case '7':
            return 7;
        case '8':
            return 8;
        case '9':
            return 9;
        default:
            return 0;
        }
    }

    public String getCheckDigitValidationRules() {
        return ScannerPerf.getResourceBundle().getString(
                "SYMBOLOGY_CODABAR_CHECK_DIGIT_RULES");
    }

    /**
     * Exactly 16 bytes (start, 14 inner characters, stop) with no check digit counts as CLSI.
     */
    private boolean isCLSIBarcode(byte[] barcode, byte[] checkDigit) {
        if ((barcode.length == 16)
                && ((checkDigit == null) || (checkDigit.length == 0))) {
            return true;
        }
        return false;
    }

    public byte[] formatData(BarcodeInfo barcodeInfo)
            throws InvalidBarcodeDataException {
        boolean attrRequiresCLSI = false;
        byte data[] = null;
        byte checkDigit[] = null;
        try {
            data = barcodeInfo.getData();
        } catch (IOException ioEx) {
            throw new InvalidBarcodeDataException(ioEx.getMessage(), ioEx);
        }

        checkDigit = barcodeInfo.getCheckDigit();

        // CLSI_REQUIRED forces CLSI formatting and rejects data not shaped for it; CLSI_OPTIONAL
        // uses it only when the data already qualifies. CLSI takes precedence over MOD16 and
        // NOTIS.
        if (isAttributeSelected(Codabar.CLSI_REQUIRED)) {
            attrRequiresCLSI = true;
        } else if (isAttributeSelected(Codabar.CLSI_OPTIONAL)) {
            attrRequiresCLSI = isCLSIBarcode(data, checkDigit);
        }

        if (attrRequiresCLSI) {
            if (!isCLSIBarcode(data, checkDigit)) {
                throw new InvalidBarcodeDataException("Invalid CLSI barcode");
            }
            // 14 inner characters plus three spaces (byte 32) make 17 bytes.
            byte[] newData = new byte[17];
            // Drop start/stop characters and split the 14 inner characters
            // into groups of 1, 4, 5 and 4 separated by spaces
            newData[0] = data[1];
            newData[1] = 32;
            System.arraycopy(data, 2, newData, 2, 4);
            newData[6] = 32;
            System.arraycopy(data, 6, newData, 7, 5);
            newData[12] = 32;
            System.arraycopy(data, 11, newData, 13, 4);
            return newData;
        } else if (isAttributeSelected(Codabar.CHECK_DIGIT_MOD16)) {
            if ((checkDigit != null) && (checkDigit.length != 0)) {
                byte[] newData;
                // Without CHECK_DIGIT_TRANSMIT the check digit must still be present but is left
                // out of the output.
                if (isAttributeSelected(Codabar.CHECK_DIGIT_TRANSMIT)) {
                    newData = new byte[data.length + 1];
                    // Insert the check digit just before the stop character
                    System.arraycopy(data, 0, newData, 0, data.length - 1);
                    newData[newData.length - 2] = checkDigit[0];
                    newData[newData.length - 1] = data[data.length - 1];
                } else {
                    newData = data;
                }
                if (isAttributeSelected(Codabar.NOTIS)) {
                    newData = stripStartStop(newData);
                }
                return newData;
            } else {
                throw new InvalidBarcodeDataException("Missing Check Digit");
            }
        } else {
            // With no MOD16 attribute, any supplied check digit is inserted, whatever
            // CHECK_DIGIT_TRANSMIT says.
            if ((checkDigit != null) && (checkDigit.length > 0)) {
                byte[] newData = new byte[data.length + 1];
                // Insert the check digit just before the stop character
                System.arraycopy(data, 0, newData, 0, data.length - 1);
                newData[newData.length - 2] = checkDigit[0];
                newData[newData.length - 1] = data[data.length - 1];
                data = newData;
            }
            if (isAttributeSelected(Codabar.NOTIS)) {// strip start/stop characters
                data = stripStartStop(data);
            }
            return data;
        }
    }

    /**
     * Needs at least two bytes; shorter input gives a negative array size and a
     * NegativeArraySizeException.
     */
    private byte[] stripStartStop(byte data[]) {
        // Remove the first and last (start/stop) characters
        byte newData[] = new byte[data.length - 2];
        System.arraycopy(data, 1, newData, 0, ((newData.length)));

        return newData;
    }

}
