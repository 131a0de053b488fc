package com.sap.ip.me.api.pios.symbology;

/******************************************************************************
 * Interleaved2of5 bar code symbology.  
 * <P>
 * Valid options:<BR>
 *  - CHECK_DIGIT_MOD10_USS : Enables USS MOD 10 <BR>
 *  - CHECK_DIGIT_MOD10_OPCC : Enables OPCC MOD 10.  <BR>
 *  - CHECK_DIGIT_TRANSMIT : Transmits the MOD 10 check digit 
 * <BR>
 * 
 * Valid combinations 
 * <ul> 
 * <li>Invalid : only option CHECK_DIGIT_MOD10_USS and CHECK_DIGIT_MOD10_OPCC 
 * <li>Invalid : CHECK_DIGIT_TRANSMIT option needs atleast either of 
 * CHECK_DIGIT_MOD10_USS and CHECK_DIGIT_MOD10_OPCC
 * </ul>
 * @see Symbology
 */
 
public final class Interleaved2Of5 extends SymbologyLinear {

   /**
    * Enables USS MOD 10.
    */
   public static final long CHECK_DIGIT_MOD10_USS = 0x0001;

    /*
     * Enables OPCC MOD 10.
     */
   public static final long CHECK_DIGIT_MOD10_OPCC = 0x0002;
   
   /**
    * 
     * Transmits the MOD 10 check digit 
    */
   public static final long CHECK_DIGIT_TRANSMIT = 0x0004;
   
   /**
    * This bitmask defines the valid options
    * bit 0: CHECK_DIGIT_MOD10_USS
    * bit 1: CHECK_DIGIT_MOD10_OPCC 
    * bit 2: CHECK_DIGIT_TRANSMIT 
    */
    private static final long VALID_OPTIONS = 0x00007;
   
   /**
    * Creates an object with no options selected.
    */
    public Interleaved2Of5() {
     // Options stay at 0, meaning no check digit. setOptions(0) also accepts that value.
     super(VALID_OPTIONS);
   }
   
   /**
    * Creates an object with the given options.
    * <br>
    * @param options
    * @throws InvalidSymbologyException if options contain incorrect value
    */
    public Interleaved2Of5(long options) throws InvalidSymbologyException {
     super(VALID_OPTIONS);
     setOptions(options);
   }
      
   

   public String getName() {
      return "INTERLEAVED2OF5";
   }

   /**
    * Returns the type code of Interleaved2of5.
    */    
   public int getType() {
      return 128;
   }

   /**
    * <code>Invalid options</code>, if they have combination of options in this symbology
    */
   public void setOptions(long options) throws InvalidSymbologyException {
      // Bits outside 0x07 are rejected before the combination rules run.
      super.validateOptions(options);
      
      // USS and OPCC exclude each other, so 0x0003 and 0x0007 are rejected.
      if(((options) & (CHECK_DIGIT_MOD10_USS))==(CHECK_DIGIT_MOD10_USS)){
        if(((options) & (CHECK_DIGIT_MOD10_OPCC))==(CHECK_DIGIT_MOD10_OPCC)){
             throw new InvalidSymbologyException("CHECK_DIGIT_MOD10_USS and CHECK_DIGIT_MOD10_OPCC cannot be selected in the same instance");
        }
      }
      
      // CHECK_DIGIT_TRANSMIT needs one check digit method. 0x0004 alone is rejected, while 0x0005
      // and 0x0006 pass.
      if(((options) & (CHECK_DIGIT_TRANSMIT))==(CHECK_DIGIT_TRANSMIT)){
        if(((options) & (CHECK_DIGIT_MOD10_USS))!=(CHECK_DIGIT_MOD10_USS)){
          if(((options) & (CHECK_DIGIT_MOD10_OPCC))!=(CHECK_DIGIT_MOD10_OPCC)){
            throw new InvalidSymbologyException("The CHECK_DIGIT_TRANSMIT option requires either " +
       "CHECK_DIGIT_MOD10_USS or CHECK_DIGIT_MOD10_OCPP to be selected");
          }
        }
      }
      // The value is stored only after every check passes, so a rejected call keeps the earlier
      // options.
      this.options = options;
   }
}
