/*
 * Registers a two-dimensional symbology with type code 16 and no attributes, supplying its base
 * attribute name and localized validation rules.
 */
package pios.emulator.symbology;

import pios.emulator.scanner.ScannerPerf;

public class DataMatrix extends Symbology2D {

    public static final int TYPE = 16;

    public DataMatrix() {
        super(16, new long[0]);
    }

    public String getAttributeName(long attribute) {
        if (attribute == 0) {
            return "DATAMATRIX";
        }

        return null;
    }

    public String getValidationRules() {
        return ScannerPerf.getResourceBundle().getString(
                "SYMBOLOGY_DATAMATRIX_RULES");
    }
}
