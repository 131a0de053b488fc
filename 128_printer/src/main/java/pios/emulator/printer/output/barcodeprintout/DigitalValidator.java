/*
 * Checks that a field passes the base length check and holds only the digits 0 to 9.
 */
package pios.emulator.printer.output.barcodeprintout;

/**
 * A field of a fixed number of digits.
 */
class DigitalValidator extends Validator {
	DigitalValidator(int nchars) {
		// The minimum and maximum lengths are equal, so only the exact count passes.
		super(nchars, nchars);
	}

	boolean validate(String data) {
		if (!super.validate(data))
			return false;
		for (int i = 0; i < data.length(); i++) {
			if (!ByteChar.isDigital(data.charAt(i)))
				return false;
		}
		return true;
	}
}
