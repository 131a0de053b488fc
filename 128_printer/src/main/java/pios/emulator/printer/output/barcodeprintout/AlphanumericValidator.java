/*
 * Checks that a field keeps to its length limits and holds only visible ASCII characters.
 */
package pios.emulator.printer.output.barcodeprintout;

/**
 * A field of min to max printable ASCII characters (no space or control characters).
 */
class AlphanumericValidator extends Validator {
	AlphanumericValidator(int min, int max) {
		super(min, max);
	}

	boolean validate(String data) {
		if (!super.validate(data))
			return false;
		for (int i = 0; i < data.length(); i++) {
			char c = data.charAt(i);
			// Rejects anything above 127, space, control characters and DEL, so only codes 33 to
			// 126 pass.
			if (!ByteChar.isAscii(c) || c <= ' ' || c == 127)
				return false;
		}
		return true;
	}
}
