/*
 * Models UPC-A: 11 digits plus an optional two- or five-digit addon, with a required check digit
 * computed mod 10 with weights 3,1 over the first 11 digits. The TRANSMIT option decides whether
 * formatData places the check digit between the digits and the addon.
 */
package pios.emulator.symbology;

import pios.emulator.scanner.ScannerPerf;
import pios.emulator.scanner.panels.BarcodeInfo;

public class UPC_A extends SymbologyLinear {

  public static final int TYPE = 0x2000;

  public static final long CHECK_DIGIT_TRANSMIT = 0x04;

  private static int[] weight = { 3, 1 };

  public UPC_A() {

    super(TYPE, new long[] { CHECK_DIGIT_TRANSMIT }, CHECK_DIGIT_IS_REQUIRED);

  }

  public String getAttributeName(long optionType) {

    if (optionType == 0) {
      return "UPC_A";

    } else if (optionType == CHECK_DIGIT_TRANSMIT) {
      return "UPC_A_CHECK_DIGIT_TRANSMIT";

    } else {
      return null;
    }

  }

  public String getValidationRules() {

    return ScannerPerf.getResourceBundle().getString("SYMBOLOGY_UPC_A_RULES");

  }

  public boolean isDataCharValid(char ch, int index, int maxLength) {

    if ((ch >= '0') && (ch <= '9')) {
      return true;
    } else {
      return false;
    }

  }

  public boolean isDataLengthValid(int length) {

    // Valid if 11, 13 (digits + addon options), or 16
    if ((length != 11) && (length != 13) && (length != 16)) {
      return false;
    }

    return true;

  }

  public String appendCheckDigit(String data, String checkDigit) {

    // For 13 or 16 characters the digit is inserted after the 11th character, so "1234567890112"
    // becomes "12345678901", then the digit, then "12".
    if (data.length() == 11)
      data = data + checkDigit;
    else
      data = data.substring(0, 11) + checkDigit + data.substring(11);

    return data;

  }

  public boolean isCheckDigitCharValid(char ch) {

    if ((ch >= '0') && (ch <= '9')) {
      return true;
    } else {
      return false;
    }

  }

  public String getValidCheckDigit(byte[] data, long validationAttributeMask) {

    String checkDigit = "";

    // Only the first 11 bytes are weighted, so an addon never changes the digit; fewer than 11
    // bytes yields "".
    checkDigit = getMOD10CheckDigit(data, weight, 11);

    return checkDigit;

  }

  public String getCheckDigitValidationRules() {

    return ScannerPerf.getResourceBundle().getString("SYMBOLOGY_UPC_A_CHECK_DIGIT_RULES");

  }

  public byte[] formatData(BarcodeInfo barcodeScanInfo) throws InvalidBarcodeDataException {

    // Base length 11 drives the length validation, the copy of the main digits and the split of
    // the addon.
    return formatUPCEANData(11, barcodeScanInfo, isAttributeSelected(CHECK_DIGIT_TRANSMIT));

  }

}
