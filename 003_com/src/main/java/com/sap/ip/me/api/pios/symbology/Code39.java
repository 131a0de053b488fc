package com.sap.ip.me.api.pios.symbology;

/******************************************************************************
 * Code39 bar code symbology.  
 * <P>
 * Valid options: <BR>
 *  - STANDARD : Features 43 characters: the letters A through Z (uppercase only), 
 *                the digits 0 through 9, and 7 special characters within the 
 *                different modes.  <BR>
 *  - FULLASCII : Allows encoding of the complete 128 ASCII character set by 
 *                combining some of the 43 characters of standard Code39 with 
 *                others via escape sequences.  <BR>
 *  - CHECK_DIGIT_MOD43 : Add an extra modulo-43 check digit into the barcode for  
 *                    verifying the correct symbol decode. 
 *  - CHECK_DIGIT_FRENCH_CIP : Add French Pharmaceutical Calculation algorithm  
 *                           check digit for single length labels<BR>
 *  - CHECK_DIGIT_TRANSMIT : Configure the Code39 option to transmit the Modulo-43 
 *                           check digit with other data or suppress it after 
 *                           performing the check. This option requires that 
 *                           <code>CHECK_DIGIT_MOD43</code> or 
 *                           <code>CHECK_DIGIT_FRENCH_CIP</code> is selected.
 * <BR>
 *       
 * @see Symbology
 */
public final class Code39 extends SymbologyLinear { 

   /**
    * Features 43 characters: the letters A through Z (uppercase only) , 
    * the digits 0 through 9, and 7 special characters (+-./$%* SPACE) within the
    * different modes. 
    */
   public static final long STANDARD = 0x0001;
   
   /**
    * Allows encoding of the complete 128 ASCII character set by combining some 
    * of the 43 characters of standard Code39 with others via escape sequences.
    */
   public static final long FULLASCII = 0x0002;
   
   /**
    * Add an extra modulo-43 check digit into the barcode for verifying the 
    * correct symbol decode. 
    *
    */
   public static final long CHECK_DIGIT_MOD43 = 0x0004;
   
   /**
    * Add French Pharmaceutical Calculation algorithm check digit for single 
    * length labels
    */
   public static final long CHECK_DIGIT_FRENCH_CIP = 0x0008;
   
   /**
    * Transmits Modulo 43 check digit. 
    * This option requires either <code>CHECK_DIGIT_MOD43</code> or 
    * <code>CHECK_DIGIT_FRENCH_CIP</code> to implemented.
    */
   public static final long CHECK_DIGIT_TRANSMIT = 0x0010;
   
   /**
    * This bitmask defines the valid options
    * bit 0: STANDARD
    * bit 1: FULLASCII 
    * bit 2: CHECK_DIGIT_MOD43 
    * bit 3: CHECK_DIGIT_FRENCH_CIP
    * bit 4: CHECK_DIGIT_TRANSMIT 
    */
    private static final long VALID_OPTIONS = 0x0001f;
   
   /**
    * Creates an object with the STANDARD option selected.
    */
   public Code39() {
     // This sets STANDARD directly, which gives the same result as setOptions(0) after defaulting.
     super(VALID_OPTIONS);
     options = STANDARD;
   }
   
   /**
    * Creates an object with the given options.
    * <br>
    * @param options
    * @throws InvalidSymbologyException if options contain incorrect value
    */
   public Code39(long options) throws InvalidSymbologyException {
     super(VALID_OPTIONS);
     // The stored value can differ from the argument, because setOptions adds STANDARD when no
     // code set is given.
     setOptions(options);
   }

   public String getName() {
      return "CODE39";
   }

   /**
    * Returns the type code of Code39.
    */
   public int getType() {
      // This is the type code for Code39. Each symbology shown returns a different single-bit
      // code.
      return 4;
   }

   /**
    * <code>Invalid options</code>, if they have combination of options in this symbology
    */
   public void setOptions(long options) throws InvalidSymbologyException {
      // Bits outside 0x1f are rejected before STANDARD is added or any combination rule runs.
      super.validateOptions(options);

      // no code set selected, default to standard
      if (((options) & (STANDARD))!=(STANDARD) && ((options) & (FULLASCII))!=(FULLASCII)) {
        // Defaulting runs before the exclusivity checks. So 0x0004 is stored as 0x0005, and
        // getOptions returns 0x0005.
        options |= STANDARD;
      }

      //standard and full ascii cannot be together      
      if (((options) & (STANDARD))==(STANDARD) && ((options) & (FULLASCII))==(FULLASCII)) {
        // STANDARD together with FULLASCII (0x0003) is rejected, because only one code set may be
        // active.
        throw new InvalidSymbologyException("Only one code set can be selected for this symbology.");
      }
      //mod43 and french cip cannot be selected in the same instance
      if (((options) & (CHECK_DIGIT_MOD43))==(CHECK_DIGIT_MOD43) && ((options) & (CHECK_DIGIT_FRENCH_CIP))==(CHECK_DIGIT_FRENCH_CIP)) {
         // Only one check digit method is allowed, so 0x000C is rejected.
         throw new InvalidSymbologyException("CHECK_DIGIT_MOD43 and CHECK_DIGIT_FRENCH_CIP cannot be selected in the same instance");
      }
      //TRANSMIT implies mod43 or french cip
      if (((options) & (CHECK_DIGIT_TRANSMIT))==(CHECK_DIGIT_TRANSMIT) && ((options) & (CHECK_DIGIT_MOD43))!=(CHECK_DIGIT_MOD43)) {
        // CHECK_DIGIT_TRANSMIT needs one of the two methods. 0x0010 becomes 0x0011 and is
        // rejected, while 0x0015 and 0x0019 pass.
        if(((options) & (CHECK_DIGIT_FRENCH_CIP))!=(CHECK_DIGIT_FRENCH_CIP)){
           throw new InvalidSymbologyException("The CHECK_DIGIT_TRANSMIT option requires either CHECK_DIGIT_MOD43 or CHECK_DIGIT_FRENCH_CIP to be selected");
        }
      }
      
      // The stored value includes the STANDARD bit added above, not necessarily what the caller
      // passed in.
      this.options = options;
   }
}
