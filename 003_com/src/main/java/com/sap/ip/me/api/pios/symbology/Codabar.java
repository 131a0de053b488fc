package com.sap.ip.me.api.pios.symbology;

/******************************************************************************
 * Codabar bar code symbology.  
 * <P>
 * Valid options: <BR>
 *  - NOTIS : framing data according to ANSI/NOTIS standard <BR>
 *  - CLSI_OPTIONAL: framing data according to Codabar inter-industry standard
 *     (CLSI format) - optional start/stop characters <BR>
 *  - CLSI_REQUIRED: framing data according to Codabar inter-industry standard
 *     (CLSI format) - required start/stop characters. This option cannot be 
 *     selected with any other option<BR>
 *  - CHECK_DIGIT_MOD16 : Uses modulo 16 check digit calculation <BR>
 *  - CHECK_DIGIT_TRANSMIT : Transmits the check digit. This option requires that
 *     <code>CHECK_DIGIT_MOD16</code> is selected.
 *
 *
 * @see Symbology
 */
 public final class Codabar extends SymbologyLinear {

   /**
    * Framing data according to ANSI/NOTIS standard
    */
   public static final long NOTIS = 0x0002;

   /**
    * Framing data according to Codabar inter-industry standard 
    * (CLSI format) - optional start/stop characters
    */
   public static final long CLSI_OPTIONAL = 0x0001;
   
   /**
    * Uses modulo 16 check digit calculation.
    */
   public static final long CHECK_DIGIT_MOD16 = 0x0004;

   /**
    * Transmits the check digit.
    */
   public static final long CHECK_DIGIT_TRANSMIT = 0x0008;
   
   /**
    * Framing data according to Codabar inter-industry standard
    * (CLSI format) - required start/stop characters This option cannot be 
    * selected with any other option
    */
   public static final long CLSI_REQUIRED = 0x0010;
   
   /**
    * This bitmask defines the valid options
    * bit 0: CLSI_OPTIONAL
    * bit 1: NOTIS
    * bit 2: CHECK_DIGIT_MOD16 
    * bit 3: CHECK_DIGIT_TRANSMIT
    * bit 4 CLSI_REQUIRED
    */
   private static final long VALID_OPTIONS = 0x001f;
   
   /**
    * Creates an object with no options selected.
    */
   public Codabar() {
     // Options stay at 0 here, and setOptions(0) also accepts that value. The mask 0x1f covers
     // bits 0 to 4.
     super(VALID_OPTIONS);
   }

   /**
    * Creates an object with the given options.
    * <br>
    * @param options 
    * @throws InvalidSymbologyException if options contain incorrect value
    */
   public Codabar(long options) throws InvalidSymbologyException {
     super(VALID_OPTIONS);
     // setOptions checks the value first and throws before anything is stored, so a rejected value
     // never reaches the object.
     setOptions(options);
     this.options = options;
   }
   

   public String getName() {
      return "CODABAR";
   }

   /**
    * Returns the type code of Codabar.
    */
   public int getType() {
      // Each symbology shown returns a different single-bit type code: 1, 2, 4, 32, 64, 128 and
      // 8192.
      return 1;
   }

   /**
    * <code>Invalid options</code>, if CHECK_DIGIT_TRANSMIT is selected without
    * CHECK_DIGIT_MOD16 or CLSI_REQUIRED is combined with other options.
    */
   public void setOptions(long options) throws InvalidSymbologyException {
      // The mask check runs first, so a bit above 0x0010, such as 0x0020, is rejected before the
      // combination rules are tried.
      super.validateOptions(options);
      // CHECK_DIGIT_TRANSMIT needs CHECK_DIGIT_MOD16. For example, 0x0008 alone is rejected and
      // 0x000C is accepted.
      if (((options) & (CHECK_DIGIT_TRANSMIT))==(CHECK_DIGIT_TRANSMIT)) {
        if (!isOptionSelected(options, CHECK_DIGIT_MOD16)) {
           throw new InvalidSymbologyException("CHECK_DIGIT_TRANSMIT option requires the CHECK_DIGIT_MOD16");
        }
      }
      // CLSI_REQUIRED must be the only bit set. 0x0010 passes, while 0x0011 and 0x0014 are
      // rejected.
      if (isOptionSelected(options, CLSI_REQUIRED)) {
         if (options != CLSI_REQUIRED) {
            throw new InvalidSymbologyException("CLSI_REQUIRED option can not be seleceted with any other option");
         }
      }
      if (((options) & (CLSI_REQUIRED))==(CLSI_REQUIRED)) {
         if (((options) & (CLSI_OPTIONAL))==(CLSI_OPTIONAL)) {
           throw new InvalidSymbologyException("CLSI_REQUIRED cannot be selected with CLSI_OPTIONAL");
         }
      }
      // The value is stored only after every check has passed, so a rejected call keeps the
      // earlier options.
      this.options = options;
   }

   /**
    * @param options
    * @param mask
    * @return true if the <code>options</code> contain the <code>mask</code>
    */
   private boolean isOptionSelected(long options, long mask) {
      // This is true only when every bit of mask is set in options. A mask of 0 always matches.
      return (options & mask) == mask;
   }
}
