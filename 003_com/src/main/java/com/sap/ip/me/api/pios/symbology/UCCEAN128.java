/*
 * UCC/EAN-128 linear symbology whose option mask has no bits set; it returns a fixed name and type
 * code.
 */
package com.sap.ip.me.api.pios.symbology;

/******************************************************************************
 * UCC/EAN-128 bar code symbology.
 * <P>
 * No valid options.
 * @see Symbology
 */
public final class UCCEAN128 extends SymbologyLinear {

   private static final long VALID_OPTIONS = 0x0000;

   /**
    * Creates an object with the given options.
    * @param options
    * @throws InvalidSymbologyException if options contain incorrect value
    */
   public UCCEAN128(long options) throws InvalidSymbologyException {
     super(VALID_OPTIONS);
     setOptions(options);
   }

   public String getName() {
      return "UCCEAN128";
   }

   /**
    * Returns the type code of UCC/EAN-128.
    */
   public int getType() {
      return 4096;
   }

   public void setOptions(long options) throws InvalidSymbologyException {
      // The options are stored only after validateOptions returns, so a constructor call with
      // rejected options throws and no object is created.
      super.validateOptions(options);
      this.options = options;
   }
}
