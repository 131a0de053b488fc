/*
 * Defines a digit-only linear symbology whose check digit is optional and computed mod 10 with the
 * default weights 1 and 3. The MOD10 and TRANSMIT flags are read per type through
 * isAttributeSelected, and in formatData they decide whether a check digit must exist and whether
 * it is appended.
 */
package pios.emulator.symbology;

import java.io.IOException;

import pios.emulator.scanner.ScannerPerf;
import pios.emulator.scanner.panels.BarcodeInfo;

public class Standard2Of5 extends SymbologyLinear {

  public static final int TYPE = 0x0800;

  public static final long CHECK_DIGIT_MOD10 = 0x01;

  public static final long CHECK_DIGIT_TRANSMIT = 0x02;

  /**
   * Only MOD10 is offered as a check-digit option, while the constructor registers both MOD10 and
   * TRANSMIT as configurable options.
   */
  private static final long[] checkDigitOptions = new long[] {
    CHECK_DIGIT_MOD10
  };

  public Standard2Of5() {

    super(TYPE, new long[] { CHECK_DIGIT_MOD10, CHECK_DIGIT_TRANSMIT }, CHECK_DIGIT_OPTIONAL);

  }

  public String getAttributeName(long optionType) {

    if (optionType == 0) {
      return "STANDARD2OF5";

    } else if (optionType == CHECK_DIGIT_MOD10) {
      return "STANDARD2OF5_CHECK_DIGIT_MOD10";

    } else if (optionType == CHECK_DIGIT_TRANSMIT) {
      return "STANDARD2OF5_CHECK_DIGIT_TRANSMIT";

    } else {
      return null;
    }

  }

  public String getValidationRules() {

    return ScannerPerf.getResourceBundle().getString("SYMBOLOGY_STANDARD_RULES");

  }

  public boolean isDataCharValid(char ch, int index, int maxLength) {

    if ((ch >= '0') && (ch <= '9')) {
      return true;
    } else {
      return false;
    }

  }

  public String appendCheckDigit(String data, String checkDigit) {

    // A null check digit leaves the data as is. An odd total length then gets a leading zero, so
    // "12" plus "5" becomes "0125", while "123" plus "0" stays "1230".
    if (checkDigit != null)
      data = data + checkDigit;

    if (((data.length()) % 2) != 0)
      data = "0" + data;

    return data;

  }

  public boolean isCheckDigitCharValid(char ch) {

    if ((ch >= '0') && (ch <= '9')) {
      return true;
    } else {
      return false;
    }

  }

  public long[] getCheckDigitOptions() {

    return checkDigitOptions;

  }

  public String getValidCheckDigit(byte[] data, long validationAttributeMask) {

    String checkDigit = "";

    // A digit is computed only when the mask is exactly MOD10; any other mask, including MOD10
    // combined with TRANSMIT, yields the empty string. Example: "123" gives 1+6+3=10, which
    // produces "0".
    if (CHECK_DIGIT_MOD10 == validationAttributeMask) {
      checkDigit = getMOD10CheckDigit(data);
    }

    return checkDigit;

  }

  public String getCheckDigitValidationRules() {

    return ScannerPerf.getResourceBundle().getString("SYMBOLOGY_STANDARD_CHECK_DIGIT_RULES");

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

    // With MOD10 on, a missing check digit throws, and the digit is appended only if TRANSMIT is
    // also on. With MOD10 off, a supplied digit is appended anyway. Only the first check-digit
    // byte is used.
    if (isAttributeSelected(CHECK_DIGIT_MOD10)) {
      if ((checkDigit == null) || (checkDigit.length == 0)) {
        throw new InvalidBarcodeDataException("Invalid check digit");

      } else if (isAttributeSelected(CHECK_DIGIT_TRANSMIT)) {
        retVal = new byte[data.length + 1];
        System.arraycopy(data, 0, retVal, 0, data.length);
        retVal[retVal.length - 1] = checkDigit[0];
      }

    } else if ((checkDigit != null) && (checkDigit.length > 0)) {
      retVal = new byte[data.length + 1];
      System.arraycopy(data, 0, retVal, 0, data.length);
      retVal[retVal.length - 1] = checkDigit[0];
    }

    return retVal;

  }

}
