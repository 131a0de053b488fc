/*
 * Gives 2D symbologies a fixed CHECK_DIGIT_NOT_REQUIRED rule and defaults that never reject data
 * or check digits, return empty check-digit strings and pass data through unchanged. Subclasses
 * only need to provide a name and their rules text.
 */
package pios.emulator.symbology;

import java.io.IOException;

import pios.emulator.scanner.BarcodeData;
import pios.emulator.scanner.ScannerPerf;
import pios.emulator.scanner.panels.BarcodeInfo;

public abstract class Symbology2D extends Symbology {

  public Symbology2D(int type, long[] options) {

    super(type, options, CHECK_DIGIT_NOT_REQUIRED);

  }

  public boolean is2D() {

    return true;

  }

  public void isCheckDigitValid(BarcodeData barcodeData) throws InvalidBarcodeDataException {

    return;  // Provide NOP; child classes may override

  }

  public String getValidCheckDigit(byte[] data, long validationAttributeMask) {

    return "";  // Provide Default; child classes may override

  }

  public String getCheckDigitValidationRules() {

    return "";  // Provide Default; child classes may override

  }

  public String appendCheckDigit(String data, String checkDigit) {

    return data;  // Provide Default; child classes may override

  }

  public void isDataValid(BarcodeData barcodeData) throws InvalidBarcodeDataException {

    return;

  }

  public byte[] formatData(BarcodeInfo barcodeScanInfo) throws InvalidBarcodeDataException {

    byte[] data = null;

    try {
      // Read failures surface as InvalidBarcodeDataException, with the IOException kept as the
      // cause.
      data = barcodeScanInfo.getData();
    } catch (IOException e) {
      throw new InvalidBarcodeDataException(e.getMessage(), e);
    }

    byte[] retVal = data;

    byte[] checkDigit = barcodeScanInfo.getCheckDigit();

    return retVal;

  }

  public String toString() {

    // The bundle key is "SYMBOLOGY_" plus the attribute name, for example "SYMBOLOGY_PDF417", and
    // " (2D)" is appended to the display text.
    String displayName = ScannerPerf.getResourceBundle().getString("SYMBOLOGY_" + this.getName());

    return displayName + " (2D)";

  }

}
