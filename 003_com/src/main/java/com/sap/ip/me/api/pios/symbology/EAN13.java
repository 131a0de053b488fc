package com.sap.ip.me.api.pios.symbology;

/******************************************************************************
 * EAN13 bar code symbology.  
 * <P>
 * Valid options: <BR>
 *  - TWO_DIGIT_ADDON : Assume 2 digit addition characters exist 
 *  - FIVE_DIGIT_ADDON  : Assume 5 digit addition characters exist 
 *  - CHECK_DIGIT_TRANSMIT : Configure the EAN13 to transmit the Modulo-10 check
 *  digit with other data or suppress it after performing the check.
 *
 * <BR>
 * Valid combination of options: any
 *      
 * @see Symbology
 */
public final class EAN13 extends SymbologyLinear {
   
   /**
    * Assume 2 digit addition characters exist 
    */
   public static final long TWO_DIGIT_ADDON = 0x0001;
   
   /**
    * Assume 5 digit addition characters exist
    */
   public static final long FIVE_DIGIT_ADDON = 0x0002;
   
   /**
    * Configure the EAN13 to transmit the Modulo-10 check digit with other 
    * data or suppress it after performing the check
    */
   public static final long CHECK_DIGIT_TRANSMIT = 0x0004;
   
   /**
    * This bitmask defines the valid options
    * bit 0: TWO_DIGIT_ADDON
    * bit 1: FIVE_DIGIT_ADDON 
    * bit 2: CHECK_DIGIT_TRANSMIT 
    */
    private static final long VALID_OPTIONS = 0x00007;
   /**
    * Creates an object with no options selected.
    */
   public EAN13() {
     // Options stay at 0. Any subset of the three bits is accepted later.
     super(VALID_OPTIONS);
   }
   
   /**
    * Creates an object with the given options.
    * <br>
    * @param options
    * @throws InvalidSymbologyException if options contain incorrect value
    */
   public EAN13(long options) throws InvalidSymbologyException {
     super(VALID_OPTIONS);
     // Every combination of 0x0001, 0x0002 and 0x0004 is accepted, including both add-on bits
     // together.
     setOptions(options);
   }
   

   public String getName() {
      return "EAN13";
   }

   /**
    * Returns the type code of EAN13.
    */
   public int getType() {
      // This is the type code for EAN13. Each symbology shown returns a different single-bit code.
      return 32;
   }

   /**
    * No invalid options in this symbology.
    */    
   public void setOptions(long options) throws InvalidSymbologyException {
      // Only the mask check applies here. A bit outside 0x07, such as 0x0008, is rejected.
      super.validateOptions(options);
      // The value is stored only after the mask check passes.
      this.options = options;
   }
}
