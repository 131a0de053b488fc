/*
 * Models EAN-13: digits only, a weighted modulo-10 check digit, and output formatting shared with
 * the other UPC/EAN symbologies through formatUPCEANData with a 12-digit body.
 */
package pios.emulator.symbology;

import pios.emulator.scanner.ScannerPerf;
import pios.emulator.scanner.panels.BarcodeInfo;

public class EAN13 extends SymbologyLinear {

    public static final int TYPE = 32;

    public static final long CHECK_DIGIT_TRANSMIT = 4;

    /**
     * Weights handed to getMOD10CheckDigit, alternating 1 and 3.
     */
    private static int weight[] = { 1, 3 };

    public EAN13() {
        super(TYPE, new long[] { CHECK_DIGIT_TRANSMIT }, 2);
    }

    public String getAttributeName(long attribute) {
        if (attribute == 0) {
            return "EAN13";
        }

        if (attribute == CHECK_DIGIT_TRANSMIT) {
            return "EAN13_CHECK_DIGIT_TRANSMIT";
        }

        return null;
    }

    public String getValidationRules() {
        return ScannerPerf.getResourceBundle().getString(
                "SYMBOLOGY_EAN13_RULES");
    }

    public boolean isDataCharValid(char charAt, int charNum, int length) {
        if ((charAt >= '0') && (charAt <= '9')) {
            return true;
        }

        return false;
    }

    /**
     * 12, 14 or 17 digits: the 12-digit body alone or followed by 2 or 5 more.
     */
    public boolean isDataLengthValid(int length) {
        if ((length == 12) || (length == 14) || (length == 17)) {
            return true;
        }

        return false;
    }

    /**
     * Inserts the check digit after the first 12 digits so any trailing digits stay at the end:
     * "12345678901234" with "8" gives "123456789012834".
     */
    public String appendCheckDigit(String barcode, String checkDigit) {
        if (barcode.length() == 12) {
            return new StringBuffer().append(barcode).append(checkDigit)
                    .toString();
        }
        return new StringBuffer().append(barcode.substring(0, 12)).append(
                checkDigit).append(barcode.substring(12)).toString();
    }

    public boolean isCheckDigitCharValid(char charAt) {
        if ((charAt >= '0') && (charAt <= '9')) {
            return true;
        }

        return false;
    }

    public String getValidCheckDigit(byte[] aBytes, long checkDigitOption) {
        return getMOD10CheckDigit(aBytes, weight, 12);
    }

    public String getCheckDigitValidationRules() {
        return ScannerPerf.getResourceBundle().getString(
                "SYMBOLOGY_EAN13_CHECK_DIGIT_RULES");
    }

    public byte[] formatData(BarcodeInfo barcodeInfo)
            throws InvalidBarcodeDataException {
        // The body length 12 and the CHECK_DIGIT_TRANSMIT choice are passed to the shared
        // formatter.
        return formatUPCEANData(12, barcodeInfo, isAttributeSelected(CHECK_DIGIT_TRANSMIT));
    }

}
