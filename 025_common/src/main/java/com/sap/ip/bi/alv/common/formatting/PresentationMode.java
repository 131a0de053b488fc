package com.sap.ip.bi.alv.common.formatting;

/**
 * This enum provides the possible values for the presentation mode.
 */
public enum PresentationMode
{
  /**
   * '<code>CODE</code>' means that only the code should be displayed.
   */
  CODE("code"),
  /**
   * '<code>CODE_AND_DESCRIPTION</code>' means that both code and description should be displayed.
   */
  CODE_AND_DESCRIPTION("both"),
  /**
   * '<code>CODE_AND_DISPLAY_ONLY_DESCRIPTION</code>' means that both code and description should be displayed,
   * with the description for display only.
   */
  CODE_AND_DISPLAY_ONLY_DESCRIPTION("codeAndDisplayOnlyDescription"),
  /**
   * '<code>DESCRIPTION</code>' means that only the description should be displayed.
   */
  DESCRIPTION("description");
  
  /**
   * This is the string used in DDIC configuration, which is not the constant name;
   * CODE_AND_DESCRIPTION maps to "both".
   */
  private String ddicRepresentation;
  
  private PresentationMode(String ddicRepresentation)
  {
    this.ddicRepresentation = ddicRepresentation;
  }
  
  public String getDdicRepresentation()
  {
    return ddicRepresentation;
  }
  
  /**
   * toString returns the DDIC string, so valueOf(toString()) does not round-trip; use name() for
   * that.
   */
  @Override
  public String toString()
  {
    return ddicRepresentation;
  }
}
