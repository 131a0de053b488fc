package com.sap.ip.me.api.pios.symbology;

/*******************************
 * Base class for all Symbologies.
  */
public abstract class Symbology {

   /**
    * Used to keep track the symbology specific options.
    */
   protected long options = 0;
   /**
    * Valid options for this symbology.
    */
   private long validOptions = 0;

   /**
    * Must use one of the derived classes to create object.
    * @param validOptions
    */
   public Symbology(long validOptions) {
     // The mask is fixed at construction, and validateOptions compares every later options value
     // against it.
     this.validOptions = validOptions;
   } 
   
   /**
    * Gets the options currently set to this symbology.
    * @return the bitmask options currently set
    */
   public long getOptions() {
     // This returns 0 until a successful setOptions call, unless a subclass constructor assigns
     // options directly.
     return options;
   }
   
   /**
    * Validate if the given options ar valid for this symbology.
    * <br>
    * @param options potential options for the symbology
    * @throws InvalidSymbologyException if the <code> options </code> contain 
    *                    incorrect value
    */
   protected void validateOptions(long options) 
                                    throws InvalidSymbologyException {
      // Any bit outside the mask fails. With mask 0x07, the value 0x09 gives 0x09 & 0x07 = 0x01,
      // which differs from 0x09. A value of 0 always passes.
      if((options & validOptions) != options) {
              throw new InvalidSymbologyException("Invalid option value.");
      }
   }
   
   /**
    * With this options are set to a symbology.  
    * @param options Include symbology specific data that enable setting 
    *                respective symbology options 
    * @throws InvalidSymbologyException when the symbology data is invalid.
    */ 
   public abstract void setOptions(long options) 
                        throws InvalidSymbologyException ;
   /**
    * Gets the name of symbology
    * @return the name of the symbology
    */
   public abstract String getName() ;
                                      
   /**
    * Gets the type of the symbology. 
    * @return the type of symbology.
    */                                  
   public abstract int getType(); 
                              
}
