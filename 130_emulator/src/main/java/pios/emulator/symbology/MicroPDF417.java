/*
 * Defines a 2D symbology with an empty option list. Its only work is to name itself and fetch its
 * rules string; validation and formatting fall through to the Symbology2D defaults.
 */
package pios.emulator.symbology;

import pios.emulator.scanner.ScannerPerf;

public class MicroPDF417 extends Symbology2D {

  public static final int TYPE = 0x0200;

  public MicroPDF417() {

    super(TYPE, new long[] {} );

  }

  public String getAttributeName(long optionType) {

    if (optionType == 0) {
      return "MICROPDF417";

    } else {
      return null;
    }

  }

  public String getValidationRules() {

    return ScannerPerf.getResourceBundle().getString("SYMBOLOGY_MICROPDF417_RULES");

  }

}
