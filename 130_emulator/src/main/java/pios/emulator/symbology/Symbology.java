/*
 * Sets the base contract for barcode symbologies. Each has a type code, a set of option flags and
 * a check-digit rule, all fixed at construction. Names, display strings and option selection are
 * keyed off getAttributeName, where option 0 stands for the symbology itself. Option state is read
 * from ActiveSymbologyModel rather than stored here. Subclasses supply data and check-digit
 * validation, check-digit calculation and formatting of scanned bytes.
 */
package pios.emulator.symbology;

import java.util.ArrayList;

import pios.emulator.scanner.ActiveSymbologyModel;
import pios.emulator.scanner.BarcodeData;
import pios.emulator.scanner.ScannerPerf;
import pios.emulator.scanner.panels.BarcodeInfo;

public abstract class Symbology {

  /**
   * SymbologyLinear.isCheckDigitValid reads these rule values to decide whether an empty
   * check-digit field is accepted.
   */
  public static final int CHECK_DIGIT_NOT_REQUIRED = 0;

  public static final int CHECK_DIGIT_OPTIONAL = 1;

  public static final int CHECK_DIGIT_IS_REQUIRED = 2;

  protected boolean selected = true;

  protected int type = 0;

  protected long[] options;

  protected ArrayList checkBoxes = null;

  protected int checkDigitRule = CHECK_DIGIT_NOT_REQUIRED;

  protected Symbology(int type, long[] options, int checkDigitRule) {

    this.type = type;
    this.options = options;
    this.checkDigitRule = checkDigitRule;

  }

  public int getType() {

    return type;

  }

  public long[] getOptions() {

    return options;

  }

  public String getName() {

    return getAttributeName(0);

  }

  public abstract boolean is2D();

  public int getCheckDigitRule() {

    return checkDigitRule;

  }

  public long[] getCheckDigitOptions() {

    return null;

  }

  public boolean isSelected() {

    return selected;

  }

  public void setSelected(boolean selected) {

    this.selected = selected;

  }

  public abstract String getAttributeName(long optionType);

  public String getConfigAttributeDisplay(long optionType, boolean isValid) {

    // When isValid is false this returns null without a bundle lookup; otherwise the attribute
    // name is the key into the attributes bundle.
    if (!isValid) {
      return null;
    }

    return ScannerPerf.getAttributesResourceBundle().getString(getAttributeName(optionType));
  }

  protected boolean isAttributeSelected(long optionType) {

    return ActiveSymbologyModel.getInstance().isSymbologyOptionSelected(this.getType(), optionType);

  }

  public abstract String getValidationRules();

  public abstract void isCheckDigitValid(BarcodeData barcodeData) throws InvalidBarcodeDataException;

  public abstract String getValidCheckDigit(byte[] data, long validationAttributeMask);

  public abstract String getCheckDigitValidationRules();

  public abstract String appendCheckDigit(String data, String checkDigit);

  public abstract void isDataValid(BarcodeData barcodeData) throws InvalidBarcodeDataException;

  public void isDataValid(BarcodeData barcodeData, long validationAttributeMask) throws InvalidBarcodeDataException {

    // By default the mask is ignored and the single-argument check runs.
    isDataValid(barcodeData);

  }

  public abstract byte[] formatData(BarcodeInfo barcodeScanInfo) throws InvalidBarcodeDataException;

  public abstract String toString();

}
