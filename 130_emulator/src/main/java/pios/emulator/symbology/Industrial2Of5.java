/*
 * Models Industrial 2 of 5: digits only, an optional modulo-10 check digit, and formatting that
 * either requires a check digit when CHECK_DIGIT_MOD10 is selected and appends it only with
 * CHECK_DIGIT_TRANSMIT, or appends any supplied check digit. Check digits are always placed after
 * the last data digit.
 */
package pios.emulator.symbology;

import java.io.IOException;

import pios.emulator.scanner.ScannerPerf;
import pios.emulator.scanner.panels.BarcodeInfo;

public class Industrial2Of5 extends SymbologyLinear {

    public static final int TYPE = 32768;

    public static final long CHECK_DIGIT_MOD10 = 1;
    public static final long CHECK_DIGIT_TRANSMIT = 2;

    private static final long[] checkDigitOptions = { CHECK_DIGIT_MOD10 };

    public Industrial2Of5() {
        super(TYPE, new long[] { CHECK_DIGIT_MOD10, CHECK_DIGIT_TRANSMIT }, 1);
    }

    public String getAttributeName(long attribute) {
        if (attribute == 0) {
            return "INDUSTRIAL2OF5";
        }

        if (attribute == CHECK_DIGIT_MOD10) {
            return "INDUSTRIAL2OF5_CHECK_DIGIT_MOD10";
        }

        if (attribute == CHECK_DIGIT_TRANSMIT) {
            return "INDUSTRIAL2OF5_CHECK_DIGIT_TRANSMIT";
        }
        return null;
    }

    public String getValidationRules() {
        return ScannerPerf.getResourceBundle().getString(
                "SYMBOLOGY_INDUSTRIAL2OF5_RULES");
    }

    public boolean isDataCharValid(char charAt, int charNum, int length) {
        if ((charAt >= '0') && (charAt <= '9')) {
            return true;
        }

        return false;
    }

    /**
     * Appends the check digit if present, then prefixes '0' when the total length is odd: "1234"
     * with "5" gives "012345", while "12345" with "6" stays "123456".
     */
    public String appendCheckDigit(String barcode, String checkDigit) {
        String chk = barcode;
        if (checkDigit != null) {
            chk = new StringBuffer().append(barcode).append(checkDigit)
                    .toString();
        }

        // Padding is decided after the check digit is added, so the count includes it.
        if (chk.length() % 2 != 0) {
            return new StringBuffer().append("0").append(chk).toString();
        } else {
            return chk;
        }
    }

    public boolean isCheckDigitCharValid(char charAt) {
        if ((charAt >= '0') && (charAt <= '9')) {
            return true;
        }

        return false;
    }

    /**
     * Only CHECK_DIGIT_MOD10 produces a digit, through the inherited single-argument
     * getMOD10CheckDigit; any other option yields an empty string.
     */
    public String getValidCheckDigit(byte[] aBytes, long checkDigitOption) {
        if (Industrial2Of5.CHECK_DIGIT_MOD10 == checkDigitOption) {
            return getMOD10CheckDigit(aBytes);
        } else {
            return "";
        }
    }

    public String getCheckDigitValidationRules() {
        return ScannerPerf.getResourceBundle().getString(
                "SYMBOLOGY_INDUSTRIAL2OF5_CHECK_DIGIT_RULES");
    }

    /**
     * Unlike appendCheckDigit, this adds no leading '0' for an odd length.
     */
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
        // With MOD10 selected, a missing or empty check digit is an error even when it would not
        // be transmitted.
        if (isAttributeSelected(CHECK_DIGIT_MOD10)) {
            if ((checkDigit == null) || (checkDigit.length == 0)) {
                throw new InvalidBarcodeDataException("Invalid check digit");
            } else {
                if (isAttributeSelected(CHECK_DIGIT_TRANSMIT)) {
                    byte[] newData = new byte[data.length + 1];
                    System.arraycopy(data, 0, newData, 0, data.length);
                    newData[newData.length - 1] = checkDigit[0];
                    return newData;
                } else {
                    return data;
                }
            }
        } else {
            // Without MOD10, a supplied check digit is appended regardless of
            // CHECK_DIGIT_TRANSMIT.
            if ((checkDigit != null) && (checkDigit.length > 0)) {
                byte[] newData = new byte[data.length + 1];
                System.arraycopy(data, 0, newData, 0, data.length);
                newData[newData.length - 1] = checkDigit[0];
                return newData;
            }
            return data;
        }
    }

}
