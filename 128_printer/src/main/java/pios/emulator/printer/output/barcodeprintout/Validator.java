/*
 * Reports whether a string's length falls within the inclusive range from min to max given at
 * construction.
 */
package pios.emulator.printer.output.barcodeprintout;

abstract class Validator {
  private int min;
    private int max;

    Validator(int min,int max) {
        this.min = min;
        this.max = max;
    }

    boolean validate(String str) {
    int len = str.length();
    if (len < min || len > max) {
            return false;
        } else {
      return true;
    }
    }
}
