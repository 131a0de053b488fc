/*
 * Defines a linear symbology that accepts 7-bit character codes and requires a check digit. The
 * digit is the byte sum mod 128 from getEmulated128CheckDigit, a single character appended to the
 * end of the data string.
 */
package pios.emulator.symbology;

import java.io.IOException;

import pios.emulator.scanner.ScannerPerf;
import pios.emulator.scanner.panels.BarcodeInfo;

public class UCCEAN128 extends SymbologyLinear {

  public static final int TYPE = 0x1000;

  public UCCEAN128() {

    // CHECK_DIGIT_IS_REQUIRED makes an empty check-digit field fail isCheckDigitValid.
    super(TYPE, new long[] {}, CHECK_DIGIT_IS_REQUIRED);

  }

  public String getAttributeName(long optionType) {

    if (optionType == 0) {
      return "UCCEAN128";

    } else {
      return null;
    }

  }

  public String getValidationRules() {

    return ScannerPerf.getResourceBundle().getString("SYMBOLOGY_UCCEAN128_RULES");

  }

  public boolean isDataCharValid(char ch, int index, int maxLength) {

    // Accepts codes 0 through 127, so control characters pass and anything above 127 fails.
    if ((ch >= 0) && (ch <= 127)) {
      return true;
    } else {
      return false;
    }

  }

  public String appendCheckDigit(String data, String checkDigit){

    data = data + checkDigit;

    return data;

  }

  public boolean isCheckDigitCharValid(char ch) {

    if ((ch >= 0) && (ch <= 127)) {
      return true;
    } else {
      return false;
    }

  }

  public String getValidCheckDigit(byte[] data, long validationAttributeMask) {

    String checkDigit = "";

    // The mask is ignored. Empty data yields one character with code 0.
    checkDigit = getEmulated128CheckDigit(data);

    return checkDigit;

  }

  public String getCheckDigitValidationRules() {

    return ScannerPerf.getResourceBundle().getString("SYMBOLOGY_UCCEAN128_CHECK_DIGIT_RULES");

  }

  public byte[] formatData(BarcodeInfo barcodeScanInfo) throws InvalidBarcodeDataException {

    byte[] data = null;

    try {
      data = barcodeScanInfo.getData();
    } catch (IOException e) {
      throw new InvalidBarcodeDataException(e.getMessage(), e);
    }

    byte[] retVal = data;

    byte[] checkDigit = barcodeScanInfo.getCheckDigit();

    if (CHECK_DIGIT_NOT_REQUIRED != 0) {

      retVal = new byte[data.length + 1];
      System.arraycopy(data, 0, retVal, 0, data.length);
      retVal[retVal.length - 1] = checkDigit[0];

    }

    return retVal;

  }

}
