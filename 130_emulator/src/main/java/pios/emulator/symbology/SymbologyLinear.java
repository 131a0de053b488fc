/*
 * Provides the shared base for one-dimensional symbologies. Validation passes each character to
 * the subclass's isDataCharValid and then the length to isDataLengthValid. A check digit may be at
 * most one character accepted by isCheckDigitCharValid. The class also supplies weighted mod-10
 * and sum-mod-128 calculations, plus UPC/EAN helpers that check lengths against the addon settings
 * in ConfigurationModel and rebuild the output as digits, optional check digit and addon.
 */
package pios.emulator.symbology;

import java.io.IOException;

import pios.emulator.scanner.BarcodeData;
import pios.emulator.scanner.ConfigurationModel;
import pios.emulator.scanner.ScannerPerf;
import pios.emulator.scanner.panels.BarcodeInfo;

public abstract class SymbologyLinear extends Symbology {

  protected SymbologyLinear(int type, long[] options, int checkDigitRule) {

    super(type, options, checkDigitRule);

  }

  public boolean is2D() {

    return false;

  }

  public void isCheckDigitValid(BarcodeData barcodeData) throws InvalidBarcodeDataException {

    // An empty field passes unless the rule is CHECK_DIGIT_IS_REQUIRED, in which case it throws.
    // More than one character throws, and a single character must pass isCheckDigitCharValid. For
    // a digits-only subclass, "7" passes and "12" fails.
    if ((getCheckDigitRule() == CHECK_DIGIT_OPTIONAL || getCheckDigitRule() == CHECK_DIGIT_NOT_REQUIRED) && barcodeData.length() == 0) {
      return;
    }

    if ((getCheckDigitRule() == CHECK_DIGIT_IS_REQUIRED) && (barcodeData.length() == 0)) {
      throw new InvalidBarcodeDataException(getCheckDigitValidationRules());
    }

    if (barcodeData.length() > 1) {
      throw new InvalidBarcodeDataException(getCheckDigitValidationRules());
    }

    if (!isCheckDigitCharValid(barcodeData.charAt(0))) {
      throw new InvalidBarcodeDataException(getCheckDigitValidationRules());
    }

  }

  /**
   * Determines whether given length is valid
   *
   * @param length
   *            Length of the data
   * @return true if length is valid, false otherwise
   */
  public boolean isDataLengthValid(int length) {

    return true;

  }

  public void isDataValid(BarcodeData barcodeData) throws InvalidBarcodeDataException {

    // Characters are checked before length, so a bad character is reported even when the length is
    // also wrong; both failures produce the same message.
    for (int i = 0; i < barcodeData.length(); i++) {

      if (!isDataCharValid(barcodeData.charAt(i), i, barcodeData.length())) {
        throw new InvalidBarcodeDataException(
            ScannerPerf.getResourceBundle().getString("SYMBOLOGY_INVALID_DATA") + "\n" + getValidationRules());

      }

    }

    if (!isDataLengthValid(barcodeData.length())) {
      throw new InvalidBarcodeDataException(
          ScannerPerf.getResourceBundle().getString("SYMBOLOGY_INVALID_DATA") + "\n" + getValidationRules());
    }

  }

  public abstract boolean isDataCharValid(char ch, int index, int maxLength);

  public abstract boolean isCheckDigitCharValid(char ch);

  public String toString() {

    return ScannerPerf.getResourceBundle().getString("SYMBOLOGY_" + this.getName());

  }

  protected String getMOD10CheckDigit(byte[] buff) {

    return getMOD10CheckDigit(buff, null, buff.length);

  }

  protected String getMOD10CheckDigit(byte[] buff, int wt[], int length) {

    int checkDigitVal;

    // Returns the empty string when buff holds fewer than length bytes.
    if (buff.length < length)
      return "";

    if (wt == null) {
      wt = new int[] { 1, 3 };
    }

    int sum = 0;

    for (int i = 0; i < length; i++) {

      // Bytes are read as ASCII digits and the weights cycle by position. With UPC-A weights 3,1
      // over "03600029145", the sum is 0+3+18+0+0+0+6+9+3+4+15=58, the remainder is 8, and the
      // check digit is 10-8=2.
      int value = wt[i % wt.length] * (buff[i] - '0');

      // Only for weights 2,1, a product of 10 or more adds its two digits, so 7*2=14 contributes
      // 1+4=5.
      if (wt.length == 2 && wt[0] == 2 && wt[1] == 1 && value >= 10) {
        sum += value / 10;
        value = value % 10;

      }

      sum += value;

    }

    checkDigitVal = sum % 10;

    if (0 != checkDigitVal) {

      checkDigitVal = 10 - checkDigitVal;

    }

    return String.valueOf((char) (checkDigitVal + '0'));

  }

  protected String getEmulated128CheckDigit(byte[] buff) {

    int sum = 0;

    for (int i = 0; i < buff.length; i++) {

      // The byte values are summed and the sum mod 128 becomes one char. "AB" gives 65+66=131,
      // which yields char code 3.
      sum += buff[i];

    }

    char checkDigit = (char) (sum % 128);

    return String.valueOf(checkDigit);

  }

  protected void validateUPCEANDataLength(int requiredDataLength, int actualDataLength) throws InvalidBarcodeDataException {

    String rule = getConfigAttributeDisplay(0, true);

    // Accepted lengths are the base length alone, or the base plus a two- or five-digit addon. For
    // UPC-A with base 11 these are 11, 13 and 16.
    if ((actualDataLength != requiredDataLength) && (actualDataLength != requiredDataLength + 2)
        && (actualDataLength != requiredDataLength + 5)) {

      throw new InvalidBarcodeDataException(rule + ":Invalid data length.");

    }

    // When an addon is required, at least one addon size must be active and data without an addon
    // is rejected. The following checks reject an addon whose size is inactive.
    if (ConfigurationModel.requiredAddon()) {

      if (ConfigurationModel.addonActive(2) == false
          && ConfigurationModel.addonActive(5) == false) {

        throw new InvalidBarcodeDataException(rule + ":Invalid options - Required at least one active addon option");

      } else if (actualDataLength == requiredDataLength) {

        throw new InvalidBarcodeDataException(rule + ":Add on is required but missing in data");

      }

    }

    if ((actualDataLength == requiredDataLength + 2) && ConfigurationModel.addonActive(2) == false) {

      throw new InvalidBarcodeDataException(rule + ":Two Digit Addon is not active");

    }

    if ((actualDataLength == requiredDataLength + 5) && ConfigurationModel.addonActive(5) == false) {

      throw new InvalidBarcodeDataException(rule + ":Five Digit Addon is not active");

    }

  }

  protected byte[] addAddon(byte[] data, byte[] barcodeData, int numberOfDataDigitsWithModuloCheck) {

    byte[] retVal = data;

    // Bytes past numberOfDataDigitsWithModuloCheck are treated as the addon and appended. For
    // example, 12-byte data, a 13-byte barcodeData and 11 give 14 bytes ending in the last two
    // digits.
    if (barcodeData.length != numberOfDataDigitsWithModuloCheck) {

      retVal = new byte[data.length + barcodeData.length - numberOfDataDigitsWithModuloCheck];

      System.arraycopy(data, 0, retVal, 0, data.length);

      System.arraycopy(barcodeData, numberOfDataDigitsWithModuloCheck, retVal, data.length,
          barcodeData.length - numberOfDataDigitsWithModuloCheck);

    }

    return retVal;

  }

  protected byte[] formatUPCEANData(int requiredDataLength, BarcodeInfo barcodeScanInfo, boolean isCheckDigitSelected) throws InvalidBarcodeDataException {

    byte[] data = null;

    try {
      data = barcodeScanInfo.getData();
    } catch (IOException e) {
      throw new InvalidBarcodeDataException(e.getMessage(), e);
    }

    // Validating first guarantees that data holds at least requiredDataLength bytes for the copy.
    validateUPCEANDataLength(requiredDataLength, data.length);

    byte[] checkDigit = barcodeScanInfo.getCheckDigit();

    byte[] retVal = new byte[requiredDataLength];

    System.arraycopy(data, 0, retVal, 0, requiredDataLength);

    if (isCheckDigitSelected) {

      byte[] temp = new byte[requiredDataLength + 1];

      System.arraycopy(retVal, 0, temp, 0, retVal.length);

      // The check digit goes between the main digits and the addon. Only its first byte is used,
      // so getCheckDigit must be non-empty whenever this option is selected.
      temp[temp.length - 1] = checkDigit[0];

      retVal = temp;

    }

    return addAddon(retVal, data, requiredDataLength);

  }

}
