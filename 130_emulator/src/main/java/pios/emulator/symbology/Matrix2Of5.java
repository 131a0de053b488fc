/*
 * Models a linear symbology that accepts only decimal digits and has no options and no check
 * digit. Its check-digit hooks do nothing, and formatData returns the scanned bytes unchanged.
 */
package pios.emulator.symbology;

import java.io.IOException;

import pios.emulator.scanner.ScannerPerf;
import pios.emulator.scanner.panels.BarcodeInfo;

public class Matrix2Of5 extends SymbologyLinear {

  public static final int TYPE = 0x10000;

  public Matrix2Of5() {

    // An empty options array and CHECK_DIGIT_NOT_REQUIRED let SymbologyLinear.isCheckDigitValid
    // accept an empty check-digit field.
    super(TYPE, new long[] {}, CHECK_DIGIT_NOT_REQUIRED);

  }

  public String getAttributeName(long optionType) {

    // Option 0 is the symbology's own name, which getName and the factory's name lookup use; any
    // other option has no attribute name.
    if (optionType == 0) {
      return "MATRIX2OF5";

    } else {
      return null;
    }

  }

  public boolean isDataCharValid(char ch, int index, int maxLength) {

    if ((ch >= '0') && (ch <= '9')) {
      return true;
    } else {
      return false;
    }

  }

  public String getValidationRules() {

    return ScannerPerf.getResourceBundle().getString("SYMBOLOGY_MATRIX2OF5_RULES");

  }

  public String appendCheckDigit(String data, String checkDigit) {

    return data;

  }

  public boolean isCheckDigitCharValid(char ch) {

    return false;

  }

  public String getValidCheckDigit(byte[] data, long validationAttributeMask) {

    return null;
  }

  public String getCheckDigitValidationRules() {

    return null;
  }

  public byte[] formatData(BarcodeInfo barcodeScanInfo) throws InvalidBarcodeDataException {

    byte[] data = null;

    // An IOException from reading the data is rewrapped, so callers only have to handle
    // InvalidBarcodeDataException.
    try {
      data = barcodeScanInfo.getData();
    } catch (IOException e) {
      throw new InvalidBarcodeDataException(e.getMessage(), e);
    }

    byte[] checkDigit = barcodeScanInfo.getCheckDigit();

    return data;

  }

}
