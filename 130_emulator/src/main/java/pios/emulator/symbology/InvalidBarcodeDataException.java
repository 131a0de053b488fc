/*
 * Raised by the symbologies when barcode data or a check digit cannot be read or formatted, with
 * reason and optional cause.
 */
package pios.emulator.symbology;

import pios.emulator.PPeripheralException;

public class InvalidBarcodeDataException extends PPeripheralException {

    public InvalidBarcodeDataException(String reason) {
        super(reason);
    }

    public InvalidBarcodeDataException(String reason, Throwable cause) {
        super(reason, cause);
    }

}
