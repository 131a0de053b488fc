/*
 * Models Code 128 for the emulator: any 7-bit ASCII character is accepted in the data and as a
 * check character, the check digit comes from the inherited emulated Code 128 calculation, and
 * formatData returns the scanned bytes.
 */
package pios.emulator.symbology;

import java.io.IOException;

import pios.emulator.scanner.ScannerPerf;
import pios.emulator.scanner.panels.BarcodeInfo;

public class Code128 extends SymbologyLinear {

    public static final int TYPE = 2;

    public Code128() {
        super(TYPE, new long[] {}, 2);
    }

    public String getAttributeName(long attribute) {
        if (attribute == 0) {
            return "CODE128";
        }

        return null;
    }

    public String getValidationRules() {
        return ScannerPerf.getResourceBundle().getString(
                "SYMBOLOGY_CODE128_RULES");
    }

    /**
     * Position and length are ignored; only the range 0–127 is checked.
     */
    public boolean isDataCharValid(char charAt, int charNum, int length) {
        if ((charAt >= '\000') && (charAt <= 127)) {
            return true;
        }

        return false;
    }

    /**
     * Appends the check digit after the last data character, with no stop character to step
     * around.
     */
    public String appendCheckDigit(String barcode, String checkDigit) {
        return new StringBuffer().append(barcode).append(checkDigit).toString();
    }

    public boolean isCheckDigitCharValid(char charAt) {
        if ((charAt >= '\000') && (charAt <= 127)) {
            return true;
        }

        return false;
    }

    /**
     * The option is ignored; the work is done by the inherited getEmulated128CheckDigit.
     */
    public String getValidCheckDigit(byte[] aBytes, long checkDigitOption) {
        return getEmulated128CheckDigit(aBytes);
    }

    public String getCheckDigitValidationRules() {
        return ScannerPerf.getResourceBundle().getString(
                "SYMBOLOGY_CODE128_CHECK_DIGIT_RULES");
    }

    public byte[] formatData(BarcodeInfo barcodeInfo)
            throws InvalidBarcodeDataException {
        boolean createCheckDigit = false;
        byte data[] = null;
        byte checkDigit[] = null;
        try {
            data = barcodeInfo.getData();
        } catch (IOException ioEx) {
            throw new InvalidBarcodeDataException(ioEx.getMessage(), ioEx);
        }

        checkDigit = barcodeInfo.getCheckDigit();
        if (createCheckDigit) {
            byte[] newData = new byte[data.length + 1];
            System.arraycopy(data, 0, newData, 0, data.length);
            newData[newData.length - 1] = checkDigit[0];
            return newData;
        }
        return data;
    }

}
