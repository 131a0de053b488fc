package com.sap.ip.me.api.pios.symbology;

/******************************************************************************
 * Code128 bar code symbology.  
 * <P>
 * Valid options: <BR>
 *  - A : Code Set A.  <BR>
 *  - B : Code Set B.  <BR>
 *  - C : Code Set C.  <BR>
 *  - AUTO : Automatic code set selection.   <BR>
 * <BR>
 * No valid option combination, only one option can be selected to this symbology.
 * @see Symbology
 */
public final class Code128 extends SymbologyLinear { 
   
   /**
    * Code Set A. 
    */
   public static final long A = 0x0001;

   /*
    * Code Set B.
    */
   public static final long B = 0x0002;   
   
   /*
    * Code Set C.
    */
   public static final long C = 0x0004;
   
   /*
    * Automatic code set selection
    */
   public static final long AUTO = 0x0010;
   
   /**
    * This bitmask defines the valid options
    * bit 0: A 
    * bit 1: B
    * bit 2: C 
    * bit 4: AUTO 
    */
    private static final long VALID_OPTIONS = 0x00017;
   
   /**
    * Creates an object with no options selected.
    */
   public Code128() {
     // Options stay at 0, meaning no code set. setOptions(0) accepts that value as well.
     super(VALID_OPTIONS);
   }
   
   /**
    * Creates an object with the given options.
    * <br>
    * @param options
    * @throws InvalidSymbologyException if options contain incorrect value
    */
   public Code128(long options) throws InvalidSymbologyException {
     super(VALID_OPTIONS);
     setOptions(options);
   }
   

   public String getName() {
      return "CODE128";
   }

   /**
    * Returns the type code of Code128.
    */
   public int getType() {
      return 2;
   }

   /**
    * <code>Invalid options</code>, if they have combination of options in this symbology
    */    
   public void setOptions(long options) throws InvalidSymbologyException {
      // Only bits in 0x17 are allowed, so bit 3 (0x0008) is rejected even though it lies between C
      // and AUTO.
      super.validateOptions(options);
      // Any code set bit must be the whole value. 0x0010 passes and 0x0011 is rejected. A value of
      // 0 passes all four checks.
      if (( ((options) & (AUTO))==(AUTO)) && (options != AUTO)) {
         throw new InvalidSymbologyException("Only one code set can be selected for this symbology.");
      }
      if (((options) & (A))==(A) && (options != A) ) {
         throw new InvalidSymbologyException("Only one code set can be selected for this symbology.");
      }
      if (((options) & (B))==(B) && (options != B)) {
         throw new InvalidSymbologyException("Only one code set can be selected for this symbology.");
      }      
      if (((options) & (C))==(C)  && (options != C)) {
         throw new InvalidSymbologyException("Only one code set can be selected for this symbology.");
      } 
      // The value is stored only after all checks pass, so a rejected call keeps the earlier
      // options.
      this.options = options;
   }
}
