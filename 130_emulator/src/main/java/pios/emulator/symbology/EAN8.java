/*
 * Models EAN-8 like EAN-13 but with a 7-digit body: digits only, a weighted modulo-10 check digit,
 * and output formatting through formatUPCEANData.
 */
package pios.emulator.symbology;

import pios.emulator.scanner.ScannerPerf;
import pios.emulator.scanner.panels.BarcodeInfo;

public class EAN8 extends SymbologyLinear {

    public static final int TYPE = 64;

    public static final long TWO_DIGIT_ADDON = 1;
    public static final long FIVE_DIGIT_ADDON = 2;
    public static final long CHECK_DIGIT_TRANSMIT = 4;

    /**
     * Weights for getMOD10CheckDigit alternate 3 and 1, the reverse of the EAN13 order.
     */
    private static int weight[] = { 3, 1 };

    /**
     * Only CHECK_DIGIT_TRANSMIT is registered as an attribute.
     */
    public EAN8() {
        super(TYPE, new long[] { CHECK_DIGIT_TRANSMIT }, 2);
    }

    public String getAttributeName(long attribute) {
        if (attribute == 0) {
            return "EAN8";
        }
        if (attribute == CHECK_DIGIT_TRANSMIT) {
            return "EAN8_CHECK_DIGIT_TRANSMIT";
        }
        return null;
    }

    public String getValidationRules() {
        return ScannerPerf.getResourceBundle().getString(
                "SYMBOLOGY_EAN8_RULES");
    }

    public boolean isDataCharValid(char charAt, int charNum, int length) {
        if ((charAt >= '0') && (charAt <= '9')) {
            return true;
        }
        return false;
    }

    /**
     * 7, 9 or 12 digits: the 7-digit body alone or followed by 2 or 5 more.
     */
    public boolean isDataLengthValid(int length) {
        if ((length == 7) || (length == 9) || (length == 12)) {
            return true;
        }
        return false;
    }

    /**
     * Puts the check digit after digit 7: "123456712" with "0" gives "1234567012".
     */
    public String appendCheckDigit(String barcode, String checkDigit) {
        if (barcode.length() == 7) {
            return new StringBuffer().append(barcode).append(
                    checkDigit).toString();
        }
        return new StringBuffer().append(barcode.substring(0, 7)).append(
                checkDigit).append(barcode.substring(7)).toString();
    }

    public boolean isCheckDigitCharValid(char charAt) {
        if ((charAt >= '0') && (charAt <= '9')) {
            return true;
        }
        return false;
    }

    /**
     * Passes the 7-digit body length along with the weights.
     */
    public String getValidCheckDigit(byte[] aBytes, long checkDigitOption) {
        return getMOD10CheckDigit(aBytes, weight, 7);
    }

    public String getCheckDigitValidationRules() {
        return ScannerPerf.getResourceBundle().getString(
                "SYMBOLOGY_EAN8_CHECK_DIGIT_RULES");
    }

    public byte[] formatData(BarcodeInfo barcodeInfo)
            throws InvalidBarcodeDataException {
        // Uses body length 7 and whether the check digit is transmitted.
        return formatUPCEANData(7, barcodeInfo, isAttributeSelected(CHECK_DIGIT_TRANSMIT));
    }

}
