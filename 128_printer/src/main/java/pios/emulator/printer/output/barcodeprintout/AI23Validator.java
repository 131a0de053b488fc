/*
 * Accepts a leading digit d followed by text that passes the base validator and is exactly 2d+1
 * characters long; "2abcde" passes, since d=2 needs five.
 */
package pios.emulator.printer.output.barcodeprintout;

class AI23Validator extends AlphanumericValidator {
   AI23Validator() {
      super(1, 19);
   }

   boolean validate(String str) {
      if (str.length() < 1) {
         return false;
      }

      char ch = str.charAt(0);

      if (!Character.isDigit(ch)) {
         return false;
      }

      if (!super.validate(str.substring(1))) {
         return false;
      }

      int len = (Character.getNumericValue(ch) * 2) + 1;

      if (str.substring(1).length() != len) {
         return false;
      }

      return true;
   } 
}
