/*
 * PDF417 symbology whose options pack the data column count into the low 16 bits and the row count
 * into the next 16.
 */
package com.sap.ip.me.api.pios.symbology;

/******************************************************************************
 * PDF417 two-dimensional bar code symbology.
 * <P>
 * The options hold the layout of the symbol: the number of data columns in
 * bits 0-15 and the number of rows in bits 16-31. A value of 0 leaves the
 * choice to the printer.
 * @see Symbology
 */
public final class PDF417 extends Symbology {

   /**
    * Bits 0-15: columns, bits 16-31: rows.
    */
   private static final long VALID_OPTIONS = 0xFFFFFFFFL;

   /**
    * Creates an object with the given options.
    * @param options columns | (rows << 16)
    * @throws InvalidSymbologyException if options contain incorrect value
    */
   public PDF417(long options) throws InvalidSymbologyException {
     // The mask of valid bits goes to the superclass first, so setOptions can check against it.
     super(VALID_OPTIONS);
     setOptions(options);
   }

   public String getName() {
      return "PDF417";
   }

   /**
    * Returns the type code of PDF417.
    */
   public int getType() {
      return 1024;
   }

   public void setOptions(long options) throws InvalidSymbologyException {
      // The options field changes only if validateOptions returns; when it throws, the previous
      // value stays.
      super.validateOptions(options);
      this.options = options;
   }

   /**
    * The number of data columns; 0 lets the printer choose.
    */
   public int getColums() {
      // Example: 10 columns and 20 rows give 10 | (20 << 16) = 0x0014000A. getColums masks out
      // 0x000A = 10, and getRows shifts right by 16 to read 0x14 = 20.
      return (int) (options & 0xFFFF);
   }

   /**
    * The number of rows; 0 lets the printer choose.
    */
   public int getRows() {
      return (int) ((options >> 16) & 0xFFFF);
   }
}
