package com.sap.ip.bi.base.application.display.attributes;

import java.util.HashMap;
import java.util.Map;

/**
 * 
 * Semantic Cell Style
 * 
 *  <hr>
 *  <br><b><code>NONE</code></b><br>
 *            Neither data nor header cell. This style is used e.g. for empty cells in column headers or dummy rows. 
 *  
 *  <hr>
 *  <br><b><code>STANDARD</code></b><br>
 *            Data cell with regular background color.
 *  
 *  <hr>     
 *  <br><b><code>DISABLED</code></b><br>
 *            Disabled data cell. It is used to gray out cells that are irrelevant. This can be the case for a data cell in a user input area that is disabled because a dependent filter has another value.           
 * 
 *  <hr>
 *  <br><b><code>READ_ONLY</code></b><br>
 *            Read only data cell. This style is used e.g. when the user input area is in display mode.
 *            
 *  <hr>
 *  <br><b><code>ALTERNATING</code></b><br>
 *            Data cell with alternating background color.
 * 
 *  <hr>
 *  <br><b><code>TRANSPARENT</code></b><br>
 *            Data cell with transparent background color.
 * 
 *  <hr>
 *  <br><b><code>HEADER</code></b><br>
 *            General header cell. This excludes titles and master cells except title/master cells that are used as headers e.g. in input charts or in reports.       
 *   
 *  <hr>
 *  <br><b><code>TITLE</code></b><br>
 *            Title cell. E.g. the white cells on upper left corner of the main pane.
 * 
 *  <hr>
 *  <br><b><code>LEVEL1HEADER</code></b><br>
 *            Header (column or row header in lists, e.g. in reports or input charts) with level 1.
 *  
 *  <hr>
 *  <br><b><code>LEVEL2HEADER</code></b><br>
 *            Header (column or row header in lists, e.g. in reports or input charts) with level 2. 
 *   
 *  <hr>
 *  <br><b><code>LEVEL3HEADER</code></b><br>
 *            Header (column or row header in lists, e.g. in reports or input charts) with level 3. 
 *  
 *  <hr>
 *  <br><b><code>ALERT_9_BAD_STRONG</code></b>
 *            Data cell with bad status (background dark red). Stronger than ALERT_8_BAD_MEDIUM.
 *   
 *  <hr>
 *  <br><b><code>ALERT_8_BAD_MEDIUM</code></b>
 *            Data cell with bad status (background red). Stronger than ALERT_7_BAD_LIGHT
 *  
 *  <hr>
 *  <br><b><code>ALERT_7_BAD_LIGHT</code></b>
 *            Data cell with bad status (background pink).
 *
 *  <hr>
 *  <br><b><code>ALERT_6_CRITICAL_STRONG</code></b>
 *            Data cell with critical status (background orange). Stronger than ALERT_5_CRITICAL_MEDIUM.
 *   
 *  <hr>
 *  <br><b><code>ALERT_5_CRITICAL_MEDIUM</code></b>
 *            Data cell with critical status (background orange). Stronger than ALERT_4_CRITICAL_LIGHT.
 *  
 *  <hr>
 *  <br><b><code>ALERT_4_CRITICAL_LIGHT</code></b>
 *            Data cell with critical status (background yellow).
 * 
 *  <hr>
 *  <br><b><code>ALERT_3_GOOD_LIGHT</code></b>
 *            Data cell with good status (background light green).
 *  
 *  <hr>
 *  <br><b><code>ALERT_2_GOOD_MEDIUM</code></b>
 *            Data cell with good status (background green). Stronger than ALERT_3_GOOD_LIGHT.
 *  
 *  <hr>
 *  <br><b><code>ALERT_1_GOOD_STRONG</code></b>
 *            Data cell with good status (background light green). Stronger than ALERT_2_GOOD_MEDIUM.
 *  
 *  <hr>
 *  <br><b><code>NEGATIVE</code></b>
 *            Data cell with negative value (bold font in red). Used for portal in binary documents.
 * 
 *  <hr>
 *  <br><b><code>POSITIVE</code></b>
 *            Data cell with positive value (bold font in green). Used for portal in binary documents.
 *  
 *  <hr>
 *  <br><b><code>TOTAL</code></b>
 *            Data cell with border lines (top and bottom) and bold font.
 *  
 *  <hr>
 *  <br><b><code>SUBTOTAL</code></b>
 *            Data cell with border lines (top and bottom) and regular background color.
 *  
 *  <hr>
 *  <br><b><code>SUBTOTAL_LIGHT</code></b>
 *            Data cell with border lines (top and bottom) and regular highlighted background color.

 *  
 *  <hr>
 *  <br><b><code>GROUP_HIGHLIGHTED</code></b>
 *            Data cell with highlighted background color.
 *  
 *  <hr>
 *  <br><b><code>GROUP_HIGHLIGHTED_LIGHT</code></b>
 *            Data cell with regular highlighted background color.
 *  
 *  <hr>
 *  <br><b><code>KEY_MEDIUM</code></b>
 *            Data cell with border around and regular highlighted background color.
 *  
 *  <hr>
 *  <br><b><code>GROUP_LEVEL1</code></b>
 *            Data cell with font color which represents drill-down level 1 (light grey)
 *            
 *  <hr>
 *  <br><b><code>GROUP_LEVEL2</code></b>
 *            Data cell with font color which represents drill-down level 2 (medium grey)
 *             
 *  <hr>
 *  <br><b><code>GROUP_LEVEL3</code></b>
 *            Data cell with font color which represents drill-down level 3 (dark grey)
 *            
 *      
 *  <hr>
 *  <br><b><code>HIERARCHY_LEVEL1</code></b>
 *            Data cell representing the first hierarchy level of a hierarchy.
 *  
 *  <hr>
 *  <br><b><code>HIERARCHY_LEVEL2</code></b>
 *            Data cell representing the second hierarchy level of a hierarchy.
 *  
 *  <hr>
 *  <br><b><code>HIERARCHY_LEVEL3</code></b>
 *            Data cell representing the third hierarchy level of a hierarchy.
 *  
 *  <hr>
 *  <br><b><code>HIERARCHY_LEVEL4</code></b>
 *            Data cell representing the fourth hierarchy level of a hierarchy.
 *
 *  <hr>
 *  <br><b><code>FILTER</code></b>
 *            Data cell representing a filter value.
 *  
 *  <hr>
 *  <br><b><code>FILTERICON</code></b>
 *            Data cell representing a dynamic filter. E.g. for filter cell icons.
 *  
 *  <hr>
 *  <br><b><code>MARKED</code></b>
 *            Data cell representing a marked value.
 *  
 *  <hr>
 *  <br><b><code>SELECTED1</code></b>
 *            Data cell representing a selection state.
 *  
 *  <hr>
 *  <br><b><code>SELECTED2</code></b>
 *            Data cell representing a selection state.
 *  
 *  <hr>
 *  <br><b><code>SELECTED3</code></b>
 *            Data cell representing a selection state.
 *  
 *  <hr>
 *  <br><b><code>SELECTED4</code></b>
 *            Data cell representing a selection state.
 *  
 *  <hr>
 *  <br><b><code>SELECTED5</code></b>
 *            Data cell representing a selection state.
     
 *
 */

public final class GenericSemanticCellStyle {
  // Short names must be unique; the constructor rejects duplicates

  private static Map<String, GenericSemanticCellStyle> s_lookup = new HashMap();
  /**
   * Both maps must be declared above the constants. Each constant registers itself in the
   * constructor, and a map that is still null at that point would make class initialization fail.
   */
  private static Map<String, GenericSemanticCellStyle> s_shortLookup = new HashMap();

  private final String m_name;
  /**
   * Two letters that are unique across all styles, for example "SD" for STANDARD and "A9" for
   * ALERT_9_BAD_STRONG.
   */
  private final String m_short;
  /**
   * Fixed per style when the style is built. Header-like styles (NONE, HEADER, TITLE and the LEVEL
   * headers) use FIRST_CELL. Value styles use END. Hierarchy, filter, marked and selection styles
   * use BEGIN.
   */
  private final GenericAlignment m_horizontalAlignment;

  public static GenericSemanticCellStyle NONE = 
      new GenericSemanticCellStyle("NONE", "NO",
                                   GenericAlignment.FIRST_CELL);
  public static GenericSemanticCellStyle STANDARD = 
      new GenericSemanticCellStyle("STANDARD", "SD", 
                                   GenericAlignment.END);
  public static GenericSemanticCellStyle DISABLED = 
      new GenericSemanticCellStyle("DISABLED", "DI",
                                   GenericAlignment.END);
  public static GenericSemanticCellStyle READ_ONLY =
      new GenericSemanticCellStyle("READ_ONLY", "RO", 
                                    GenericAlignment.END);
  public static GenericSemanticCellStyle ALTERNATING = 
      new GenericSemanticCellStyle("ALTERNATING", "AL",
                                   GenericAlignment.END);
  public static GenericSemanticCellStyle TRANSPARENT = 
      new GenericSemanticCellStyle("TRANSPARENT", "TR",
                                   GenericAlignment.END);
  public static GenericSemanticCellStyle HEADER =
      new GenericSemanticCellStyle("HEADER", "HD", 
                                    GenericAlignment.FIRST_CELL);
      public static GenericSemanticCellStyle TITLE = 
          new GenericSemanticCellStyle("TITLE", "TI",
                                       GenericAlignment.FIRST_CELL);
      public static GenericSemanticCellStyle LEVEL1HEADER =
          new GenericSemanticCellStyle("LEVEL1HEADER", "L1",
                                       GenericAlignment.FIRST_CELL);
      public static GenericSemanticCellStyle LEVEL2HEADER =
          new GenericSemanticCellStyle("LEVEL2HEADER", "L2",
                                       GenericAlignment.FIRST_CELL);
      public static GenericSemanticCellStyle LEVEL3HEADER =
          new GenericSemanticCellStyle("LEVEL3HEADER", "L3",
                                       GenericAlignment.FIRST_CELL);


  /**
   * The alert styles register mixed-case names such as "AlertBadStrong" instead of the field name,
   * so get("ALERT_9_BAD_STRONG") returns null. Their short names A9 down to A1 follow the number
   * in the field name.
   */
  public static GenericSemanticCellStyle ALERT_9_BAD_STRONG =
      new GenericSemanticCellStyle("AlertBadStrong", "A9",
                                   GenericAlignment.END);
  public static GenericSemanticCellStyle ALERT_8_BAD_MEDIUM =
      new GenericSemanticCellStyle("AlertBadMedium", "A8",
                                   GenericAlignment.END);
  public static GenericSemanticCellStyle ALERT_7_BAD_LIGHT =
      new GenericSemanticCellStyle("AlertBadLight", "A7",
                                   GenericAlignment.END);
  public static GenericSemanticCellStyle ALERT_6_CRITICAL_STRONG =
      new GenericSemanticCellStyle("AlertCriticalStrong", "A6",
                                   GenericAlignment.END);
  public static GenericSemanticCellStyle ALERT_5_CRITICAL_MEDIUM =
      new GenericSemanticCellStyle("AlertCriticalMedium", "A5",
                                   GenericAlignment.END);
  public static GenericSemanticCellStyle ALERT_4_CRITICAL_LIGHT =
      new GenericSemanticCellStyle("AlertCriticalLight", "A4",
                                   GenericAlignment.END);
  public static GenericSemanticCellStyle ALERT_3_GOOD_LIGHT =
      new GenericSemanticCellStyle("AlertGoodLight", "A3",
                                   GenericAlignment.END);
  public static GenericSemanticCellStyle ALERT_2_GOOD_MEDIUM =
      new GenericSemanticCellStyle("AlertGoodMedium", "A2",
                                   GenericAlignment.END);
  public static GenericSemanticCellStyle ALERT_1_GOOD_STRONG =
      new GenericSemanticCellStyle("AlertGoodStrong", "A1",
                                   GenericAlignment.END);
   public static GenericSemanticCellStyle NEGATIVE = 
      new GenericSemanticCellStyle("NEGATIVE", "NV",
                                   GenericAlignment.END);
  public static GenericSemanticCellStyle POSITIVE =
      new GenericSemanticCellStyle("POSITIVE", "PV",
                                   GenericAlignment.END);
  public static GenericSemanticCellStyle TOTAL =
      new GenericSemanticCellStyle("TOTAL", "TO",
                                   GenericAlignment.END);
  public static GenericSemanticCellStyle SUBTOTAL =
      new GenericSemanticCellStyle("SUBTOTAL", "ST",
                                   GenericAlignment.END);
  public static GenericSemanticCellStyle SUBTOTAL_LIGHT =
      new GenericSemanticCellStyle("SUBTOTAL_LIGHT", "SL",
                                   GenericAlignment.END);
  public static GenericSemanticCellStyle GROUP_HIGHLIGHTED =
      new GenericSemanticCellStyle("GROUP_HIGHLIGHTED", "GH",
                                   GenericAlignment.END);
  public static GenericSemanticCellStyle GROUP_HIGHLIGHTED_LIGHT =
      new GenericSemanticCellStyle("GROUP_HIGHLIGHTED_LIGHT", "GL",
                                   GenericAlignment.END);
  public static GenericSemanticCellStyle KEY_MEDIUM = 
      new GenericSemanticCellStyle("KEY_MEDIUM", "KM",
                                   GenericAlignment.END);
  public static GenericSemanticCellStyle GROUP_LEVEL1 = 
      new GenericSemanticCellStyle("GROUP_LEVEL1", "G1",
                                   GenericAlignment.END);
  public static GenericSemanticCellStyle GROUP_LEVEL2 = 
      new GenericSemanticCellStyle("GROUP_LEVEL2", "G2",
                                   GenericAlignment.END);
  public static GenericSemanticCellStyle GROUP_LEVEL3 = 
      new GenericSemanticCellStyle("GROUP_LEVEL3", "G3",
                                   GenericAlignment.END);
  /**
   * Hierarchy levels align with BEGIN, while the data cell styles above use END.
   */
  public static GenericSemanticCellStyle HIERARCHY_LEVEL1 = 
      new GenericSemanticCellStyle("HIERARCHY_LEVEL1", "H1",
                                   GenericAlignment.BEGIN);
  public static GenericSemanticCellStyle HIERARCHY_LEVEL2 = 
      new GenericSemanticCellStyle("HIERARCHY_LEVEL2", "H2",
                                   GenericAlignment.BEGIN);
  public static GenericSemanticCellStyle HIERARCHY_LEVEL3 = 
      new GenericSemanticCellStyle("HIERARCHY_LEVEL3", "H3",
          GenericAlignment.BEGIN);
  public static GenericSemanticCellStyle HIERARCHY_LEVEL4 = 
      new GenericSemanticCellStyle("HIERARCHY_LEVEL4", "H4",
          GenericAlignment.BEGIN);
  public static GenericSemanticCellStyle FILTER = 
      new GenericSemanticCellStyle("FILTER", "FL",
                                   GenericAlignment.BEGIN);
  public static GenericSemanticCellStyle FILTERICON = 
      new GenericSemanticCellStyle("FILTERICON", "FI",
                                   GenericAlignment.BEGIN);
  public static GenericSemanticCellStyle MARKED = 
      new GenericSemanticCellStyle("MARKED", "MK",
                                   GenericAlignment.BEGIN);
  public static GenericSemanticCellStyle SELECTED1 = 
      new GenericSemanticCellStyle("SELECTED1", "S1",
                                   GenericAlignment.BEGIN);
  public static GenericSemanticCellStyle SELECTED2 = 
      new GenericSemanticCellStyle("SELECTED2", "S2",
                                   GenericAlignment.BEGIN);
  public static GenericSemanticCellStyle SELECTED3 = 
      new GenericSemanticCellStyle("SELECTED3", "S3",
                                   GenericAlignment.BEGIN);
  public static GenericSemanticCellStyle SELECTED4 = 
      new GenericSemanticCellStyle("SELECTED4", "S4",
                                   GenericAlignment.BEGIN);
  public static GenericSemanticCellStyle SELECTED5 = 
      new GenericSemanticCellStyle("SELECTED5", "S5",
                                   GenericAlignment.BEGIN);

  /**
   * The long name is registered before the short-name check runs. A repeated short name throws,
   * which aborts class initialization. A repeated long name replaces the earlier entry that get
   * returns, without an error.
   */
  private GenericSemanticCellStyle(String name, String shortName, GenericAlignment horizontalAlignment) {
    m_name = name;
    m_short = shortName;
    m_horizontalAlignment = horizontalAlignment;
    s_lookup.put(m_name, this);
    // Only short names are checked for duplicates.
    if (s_shortLookup.containsKey(shortName)) {
      throw new IllegalArgumentException("Key already exists: " + shortName);
    }
    s_shortLookup.put(shortName, this);
  }

     /***
   * The <code>GenericSemanticCellStyle</code> object with the specified name.
   * Returns null iff <i>name</i> is unknown
   * @param name
   * @return The instance of <code>GenericSemanticCellStyle</code>
   */
  public static GenericSemanticCellStyle get(final String name) {
    // Searches long names only. get("STANDARD") returns STANDARD, while get("SD") returns null.
    return s_lookup.get(name);
  }

  /** Return the name of this GenericSemanticCellStyle. **/
  public String getName() { return m_name; }
  /** Return the short name of this GenericSemanticCellStyle. **/
  public String getShortName() { return m_short; }
  /** Return the horizontal Alignment of this GenericSemanticCellStyle. **/
  public GenericAlignment getHorizontalAlignment() { return m_horizontalAlignment; }
  /** Return the name of this GenericSemanticCellStyle. **/
  public String toString() { return m_name; }
  }
