/*
 * The first character must be a digit no larger than the number of characters that follow. For
 * example, "3123" passes and "512" fails; an empty string fails.
 */
package pios.emulator.printer.output.barcodeprintout;

class DecimalValidator extends DigitalValidator {
	DecimalValidator(int nchars) {
		super(nchars);
	}

	boolean validate(String data) {
		if (data.length() < 1)
			return false;

		char modulusChar = data.charAt(0);
		if (!Character.isDigit(modulusChar))
			return false;

		if (!super.validate(data.substring(1)))
			return false;

		if (Character.getNumericValue(modulusChar) > data.substring(1).length())
			return false;

		return true;
	}
}
