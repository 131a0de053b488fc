/*
 * Defines a 2D symbology with no options. It is named "PDF417" for factory lookup, and everything
 * except its rules text comes from Symbology2D.
 */
package pios.emulator.symbology;

import pios.emulator.scanner.ScannerPerf;

public class PDF417 extends Symbology2D {

  public static final int TYPE = 0x0400;

  public PDF417() {

    super(TYPE, new long[] {} );

  }

  public String getAttributeName(long optionType) {

    if (optionType == 0) {
      return "PDF417";

    } else {
      return null;
    }

  }

  public String getValidationRules() {

    return ScannerPerf.getResourceBundle().getString("SYMBOLOGY_PDF417_RULES");

  }

}
