/*
 * Models UPC-E: 6 data digits plus an optional two- or five-digit addon, with a required check
 * digit computed mod 10 with weights 3,1 over the first 6 digits. Its TRANSMIT flag has the same
 * value as UPC-A's, but isAttributeSelected also keys on type, so the two stay separate.
 */
package pios.emulator.symbology;

import pios.emulator.scanner.ScannerPerf;
import pios.emulator.scanner.panels.BarcodeInfo;

public class UPC_E extends SymbologyLinear {

  public static final int TYPE = 0x4000;

  public static final long CHECK_DIGIT_TRANSMIT = 0x04;

  private static int[] weight = { 3, 1 };

  public UPC_E() {

    super(TYPE, new long[] { CHECK_DIGIT_TRANSMIT }, CHECK_DIGIT_IS_REQUIRED);

  }

  public String getAttributeName(long optionType) {

    if (optionType == 0) {
      return "UPC_E";

    } else if (optionType == CHECK_DIGIT_TRANSMIT) {
      return "UPC_E_CHECK_DIGIT_TRANSMIT";

    } else {
      return null;
    }

  }

  public String getValidationRules() {

    return ScannerPerf.getResourceBundle().getString("SYMBOLOGY_UPC_E_RULES");

  }

  public boolean isDataCharValid(char ch, int index, int maxLength) {

    if ((ch >= '0') && (ch <= '9')) {
      return true;
    } else {
      return false;
    }

  }

  public String getValidCheckDigit(byte[] data, long validationAttributeMask) {

    String checkDigit = "";

    // For "123456" the sum is 3+2+9+4+15+6=39, the remainder is 9, and the digit is 10-9=1. Fewer
    // than 6 bytes yields "".
    checkDigit = getMOD10CheckDigit(data, weight, 6);

    return checkDigit;

  }

  public boolean isDataLengthValid(int length) {

    // The three lengths are 6 digits alone, 6 plus a two-digit addon, and 6 plus a five-digit
    // addon.
    if ((length != 6) && (length != 8) && (length != 11)) {
      return false;
    }

    return true;

  }

  public String appendCheckDigit(String data, String checkDigit) {

    // With an addon present, the check digit is inserted after the 6th character, ahead of the
    // addon.
    if (data.length() == 6)
      data = data + checkDigit;
    else
      data = data.substring(0, 6) + checkDigit
          + data.substring(6);

    return data;

  }

  public boolean isCheckDigitCharValid(char ch) {

    if ((ch >= '0') && (ch <= '9')) {
      return true;
    } else {
      return false;
    }

  }

  public String getCheckDigitValidationRules() {

    return ScannerPerf.getResourceBundle().getString("SYMBOLOGY_UPC_E_CHECK_DIGIT_RULES");

  }

  public byte[] formatData(BarcodeInfo barcodeScanInfo) throws InvalidBarcodeDataException {

    return formatUPCEANData(6, barcodeScanInfo, isAttributeSelected(CHECK_DIGIT_TRANSMIT));

  }

}
