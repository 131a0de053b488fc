package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.parser.constants;

/**
 * These constants control aspects of the XML serialization of a BICS query definition, namely which parts of the query definition will be persisted.
 */
public abstract class XmlModes
{
  /**
   * Each mode is one bit of a long: combine modes with | and test one with (flags & mode) != 0.
   * Bits 4, 7, 8, 12 to 15 and 17 to 24 are unassigned.
   */
  public static final long XML_MODE_OMIT_XML_DECLARATION                            = 1;  // Will omit XML declaration at the top (includes xml version and
                                                                                          // encoding information).
  public static final long XML_MODE_OMIT_WHITE_SPACE                                = 1L << 1;  // Will omit nested indentation (new lines included) that usually is added for human readable
                                                                                          // XML strings.
  public static final long XML_MODE_ADD_META_DATA                                   = 1L << 2;  // Additional meta-data are added to the XML structure.
  public static final long XML_MODE_RESTRICT_TO_SUPPORT_INFORMATION                 = 1L << 3;  // Restricts the XML to support information.

  // Default XML modes: no flags set
  public static final long XML_MODE_DEFAULT                                          = 0;

  public static final long XML_MODE_OMIT_VARIABLE_INFORMATION                       = 1L << 9;  // Omits parts of the variable information.
  public static final long XML_MODE_ADD_GIS_KEYS                                    = 1L << 10;  // Adds GIS keys.
  public static final long XML_MODE_ADD_COMPOUNDMENT_INFOS                          = 1L << 11; // Adds compoundment information.

  /**
   * Bits 5, 6 and 16 are declared after bit 11. Declaration order has no effect; only the bit
   * values matter.
   */
  public static final long XML_MODE_ONLY_INPUT_ENABLED                              = 1L << 5;  // Restricts the state to input enabled parts.
  public static final long XML_MODE_OMIT_STATE_VARIABLES                            = 1L << 6;  // Omits state variables.
  public static final long XML_MODE_SWAP_AXES                                       = 1L << 16; // Exchange the query grid axes.

                                                                                          // Remark: Use these two XML modes only if you know what you are doing.
  public static final long XML_MODE_SKIP_RESULTS                                    = 1L << 25; // Instructs to not persist the current result set.
  public static final long XML_MODE_SKIP_EXPANDED_HIERARCHY_NODES                   = 1L << 26; // Instructs to not persist the expanded hierarchy node IDs.
  public static final long XML_MODE_COMPRESS_TUPLE_ELEMENTS                         = 1L << 27; // Instructs to compress result tuple elements.

  public static final long XML_MODE_COMPRESS_DATA_CELLS                             = 1L << 28; // Instructs to compress data cell values.

  /**
   * Both compression bits: (1L << 28) | (1L << 27) = 402653184. (flags & XML_MODE_COMPRESS_DATA)
   * != 0 is true if either bit is set; == XML_MODE_COMPRESS_DATA holds only if both are set.
   */
  public static final long XML_MODE_COMPRESS_DATA                                   =  XML_MODE_COMPRESS_DATA_CELLS | XML_MODE_COMPRESS_TUPLE_ELEMENTS;

  public static final long XML_MODE_ADD_UNIQUE_SCALING_CURRENCY_INFORMATION         = 1L << 29; // Adds unique scaling and currency information.

  /** 
   ** Adds the query view state.
   **/
  public static final long XML_MODE_ADD_QUERY_VIEW_STATE                            = 1L << 30;

  // Has no bits set and therefore no effect.
  public static final long XML_MODE_ADD_RESULT_SET_PRESENTATIONS                    =  0;

}
