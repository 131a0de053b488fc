/*
 * Models Interleaved 2 of 5, which needs an even digit count: both appendCheckDigit and formatData
 * prefix a '0' when data plus check digit would be odd. Two modulo-10 schemes are offered, USS and
 * OPCC, and formatData checks that the scheme recorded for the entered check digit matches each
 * selected one before deciding, via CHECK_DIGIT_TRANSMIT, whether to append it.
 */
package pios.emulator.symbology;

import java.io.IOException;

import pios.emulator.scanner.ScannerPerf;
import pios.emulator.scanner.panels.BarcodeInfo;

public class Interleaved2Of5 extends SymbologyLinear {

    public static final int TYPE = 128;

    public static final long CHECK_DIGIT_MOD10_USS = 1;
    public static final long CHECK_DIGIT_MOD10_OPCC = 2;
    public static final long CHECK_DIGIT_TRANSMIT = 4;

    /**
     * Both schemes, returned by getCheckDigitOptions; CHECK_DIGIT_TRANSMIT is an output setting,
     * not a scheme.
     */
    private static final long[] checkDigitOptions = { CHECK_DIGIT_MOD10_USS,
            CHECK_DIGIT_MOD10_OPCC };

    public Interleaved2Of5() {
        super(TYPE, new long[] { CHECK_DIGIT_MOD10_USS, CHECK_DIGIT_MOD10_OPCC,
                CHECK_DIGIT_TRANSMIT }, 1);
    }

    public String getAttributeName(long attribute) {
        if (attribute == 0) {
            return "INTERLEAVED2OF5";
        }

        if (attribute == CHECK_DIGIT_MOD10_USS) {
            return "INTERLEAVED2OF5_CHECK_DIGIT_MOD10_USS";
        }

        if (attribute == CHECK_DIGIT_MOD10_OPCC) {
            return "INTERLEAVED2OF5_CHECK_DIGIT_MOD10_OPCC";
        }

        if (attribute == CHECK_DIGIT_TRANSMIT) {
            return "INTERLEAVED2OF5_CHECK_DIGIT_TRANSMIT";
        }

        return null;
    }

    public String getValidationRules() {
        return ScannerPerf.getResourceBundle().getString(
                "SYMBOLOGY_INTERLEAVED2OF5_RULES");
    }

    public boolean isDataCharValid(char charAt, int charNum, int length) {
        if ((charAt >= '0') && (charAt <= '9')) {
            return true;
        }

        return false;
    }

    /**
     * Same padding as formatData: "123" with "4" gives "1234", while "1234" with "5" gives
     * "012345".
     */
    public String appendCheckDigit(String barcode, String checkDigit) {
        String chk = barcode;
        if (checkDigit != null) {
            chk = new StringBuffer().append(barcode).append(checkDigit)
                    .toString();
        }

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

    public long[] getCheckDigitOptions() {
        return checkDigitOptions;
    }

    /**
     * USS uses the inherited default MOD10 calculation; OPCC passes weights 2, 1 over the whole
     * data length; other options give an empty string.
     */
    public String getValidCheckDigit(byte[] aBytes, long checkDigitOption) {
        if (checkDigitOption == Interleaved2Of5.CHECK_DIGIT_MOD10_USS) {
            return getMOD10CheckDigit(aBytes);
        } else if (checkDigitOption == Interleaved2Of5.CHECK_DIGIT_MOD10_OPCC) {
            int[] weight = { 2, 1 };
            return getMOD10CheckDigit(aBytes, weight, aBytes.length);
        } else {
            return "";
        }
    }

    public String getCheckDigitValidationRules() {
        return ScannerPerf.getResourceBundle().getString(
                "SYMBOLOGY_INTERLEAVED2OF5_CHECK_DIGIT_RULES");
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

        byte newData[] = null;
        checkDigit = barcodeInfo.getCheckDigit();
        // Pads when the final count would be odd: even data with a check digit, or odd data
        // without one. Example: "1234" with check "5" becomes "01234", then "012345" if
        // transmitted; "123" with none becomes "0123".
        if (((data.length % 2 == 0) && (checkDigit != null) && (checkDigit.length > 0))
                || ((data.length % 2 != 0) && ((checkDigit == null) || (checkDigit.length == 0)))) {
            newData = new byte[data.length + 1];
            newData[0] = (byte) '0';
            System.arraycopy(data, 0, newData, 1, data.length);
        } else {
            newData = data;
        }

        if (isAttributeSelected(CHECK_DIGIT_MOD10_USS)
                || isAttributeSelected(CHECK_DIGIT_MOD10_OPCC)) {
            // A selected MOD10 scheme makes the check digit mandatory.
            if ((checkDigit == null) || (checkDigit.length == 0)) {
                throw new InvalidBarcodeDataException("Missing Check Digit");
            } else if ((isAttributeSelected(CHECK_DIGIT_MOD10_USS) && barcodeInfo
                    .getCheckDigitOption() != CHECK_DIGIT_MOD10_USS)
                    || (isAttributeSelected(CHECK_DIGIT_MOD10_OPCC) && barcodeInfo
                            .getCheckDigitOption() != CHECK_DIGIT_MOD10_OPCC)) {
                throw new InvalidBarcodeDataException("Invalid Check Digit");
            } else {
                // The check digit goes at the end, after the padded data.
                if (isAttributeSelected(CHECK_DIGIT_TRANSMIT)) {
                    byte[] chkAddedData = new byte[newData.length + 1];
                    System.arraycopy(newData, 0, chkAddedData, 0,
                            newData.length);
                    chkAddedData[chkAddedData.length - 1] = checkDigit[0];
                    return chkAddedData;
                } else {
                    return newData;
                }
            }
        } else {
            // With no scheme selected, any supplied check digit is appended, regardless of
            // CHECK_DIGIT_TRANSMIT.
            if ((checkDigit != null) && (checkDigit.length > 0)) {
                byte[] chkAddedData = new byte[newData.length + 1];
                System.arraycopy(newData, 0, chkAddedData, 0, newData.length);
                chkAddedData[chkAddedData.length - 1] = checkDigit[0];
                return chkAddedData;
            }
            return newData;
        }
    }

}
