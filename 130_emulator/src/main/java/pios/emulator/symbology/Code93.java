/*
 * Models Code 93, whose check digit is handled as two characters written with a separating comma,
 * such as "C,K". Validation checks that three-character shape, appendCheckDigit and formatData
 * both drop the comma, and formatData adds the two characters to the output only when
 * CHECK_DIGIT_TRANSMIT is selected.
 */
package pios.emulator.symbology;

import java.io.IOException;

import pios.emulator.scanner.BarcodeData;
import pios.emulator.scanner.ScannerPerf;
import pios.emulator.scanner.panels.BarcodeInfo;

public class Code93 extends SymbologyLinear {

    public static final int TYPE = 8;

    public static final long CHECK_DIGIT_TRANSMIT = 1;

    public Code93() {
        super(TYPE, new long[] { CHECK_DIGIT_TRANSMIT }, 2);
    }

    public String getAttributeName(long attribute) {
        if (attribute == 0) {
            return "CODE93";
        }

        if (attribute == CHECK_DIGIT_TRANSMIT) {
            return "CODE93_CHECK_DIGIT_TRANSMIT";
        }

        return null;
    }

    public String getValidationRules() {
        return ScannerPerf.getResourceBundle().getString(
                "SYMBOLOGY_CODE93_RULES");
    }

    public boolean isDataCharValid(char charAt, int charNum, int length) {
        if ((charAt >= '\000') && (charAt <= 127)) {
            return true;
        }

        return false;
    }

    /**
     * Keeps characters 0 and 2 of the check digit and drops the comma between them: "ABC" with
     * "C,K" gives "ABCCK".
     */
    public String appendCheckDigit(String barcode, String checkDigit) {
        return new StringBuffer().append(barcode).append(
                checkDigit.substring(0, 1)).append(checkDigit.substring(2))
                .toString();
    }

    /**
     * Throws with the localized check digit rules unless the input is exactly character, comma,
     * character, with each outer character passing isCheckDigitCharValid.
     */
    public void isCheckDigitValid(BarcodeData barcodeData)
            throws InvalidBarcodeDataException {
        if (barcodeData.length() != 3) {
            throw new InvalidBarcodeDataException(getCheckDigitValidationRules());
        }

        if (!isCheckDigitCharValid(barcodeData.charAt(0))
                || (barcodeData.charAt(1) != ',')
                || !isCheckDigitCharValid(barcodeData.charAt(2))) {
            throw new InvalidBarcodeDataException(getCheckDigitValidationRules());
        }
    }

    /**
     * Returns the fixed text "C,K" for any data and option, in the same comma-separated form that
     * isCheckDigitValid expects.
     */
    public String getValidCheckDigit(byte[] aBytes, long checkDigitOption) {
        return "C,K";
    }

    public boolean isCheckDigitCharValid(char charAt) {
        // Accepts digits, A–Z, space, '+', and the consecutive ASCII runs '-' to '/' ('-', '.',
        // '/') and '$' to '%'.
        if (((charAt >= '0') && (charAt <= '9'))
                || ((charAt >= 'A') && (charAt <= 'Z')) || (charAt == '+')
                || ((charAt >= '-') && (charAt <= '/'))
                || ((charAt >= '$') && (charAt <= '%')) || (charAt == ' ')) {
            return true;
        }

        return false;
    }

    public String getCheckDigitValidationRules() {
        return ScannerPerf.getResourceBundle().getString(
                "SYMBOLOGY_CODE93_CHECK_DIGIT_RULES");
    }

    public byte[] formatData(BarcodeInfo barcodeInfo)
            throws InvalidBarcodeDataException {
        byte data[] = null;
        byte checkDigit[] = null;
        try {
            data = barcodeInfo.getData();
        } catch (IOException ioEx) {
            throw new InvalidBarcodeDataException(ioEx.getMessage(), ioEx);
        }

        checkDigit = barcodeInfo.getCheckDigit();
        if (isAttributeSelected(CHECK_DIGIT_TRANSMIT)) {
            byte[] newData = new byte[data.length + 2];
            System.arraycopy(data, 0, newData, 0, data.length);
            // Index 1 is the comma, so indexes 0 and 2 are copied; the check digit must hold at
            // least three bytes.
            newData[newData.length - 2] = checkDigit[0];
            newData[newData.length - 1] = checkDigit[2];
            return newData;
        }
        return data;
    }

}
