/*
 * Defines a 2D symbology with no options. It supplies only its attribute name and its rules text
 * from the resource bundle, and relies on Symbology2D for check-digit handling, data validation
 * and formatting.
 */
package pios.emulator.symbology;

import pios.emulator.scanner.ScannerPerf;

public class MaxiCode extends Symbology2D {

  public static final int TYPE = 0x0100;

  public MaxiCode() {

    super(TYPE, new long[] {} );

  }

  public String getAttributeName(long optionType) {

    if (optionType == 0) {
      return "MAXICODE";

    } else {
      return null;
    }

  }

  public String getValidationRules() {

    return ScannerPerf.getResourceBundle().getString("SYMBOLOGY_MAXICODE_RULES");

  }

}
