/*
 * Accepts a string only if it passes the base check as a whole, its first 14 characters pass
 * DigitalValidator(14), and the rest passes AlphanumericValidator(1, 16), stopping at the first
 * failure.
 */
package pios.emulator.printer.output.barcodeprintout;

class AI8003Validator extends AlphanumericValidator {
   private DigitalValidator upc14 = new DigitalValidator(14);
   private AlphanumericValidator serial = new AlphanumericValidator(1, 16);

   AI8003Validator() {
      super(15, 30);
   }

   boolean validate(String str) {
      if (!super.validate(str)) {
         return false;
      }

      if (!upc14.validate(str.substring(0, 14))) {
         return false;
      }

      if (!serial.validate(str.substring(14))) {
         return false;
      }

      return true;
   } 
}
