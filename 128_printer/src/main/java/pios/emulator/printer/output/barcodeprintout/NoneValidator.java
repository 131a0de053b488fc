/*
 * A validator whose validate method returns true for every input string.
 */
package pios.emulator.printer.output.barcodeprintout;

class NoneValidator extends Validator {

	NoneValidator() {
		super(0, 0);
	}

	boolean validate(String data) {
		return true;
	}
}
