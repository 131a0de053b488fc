package com.sap.ip.bi.base.application.display.attributes;

/**
 *  Specifies how an element should render as the result of it not having a valid
 *  content.
 */
public interface IAttributeNoContentMode {

  /**
   * The private constructor leaves STANDARD, HIDE and TEXT as the only modes, so they can be
   * compared by reference.
   */
  public final class NoContentMode {
    private final String m_constant;

    // The private constructor prevents the creation of new instances.
    private NoContentMode(String constant) {
        m_constant = constant;
    }

    // constants
    /**
     * No special handling, render exactly as if there were valid content.
     */
    public static final NoContentMode STANDARD = new NoContentMode("Standard");
    /**
     * The element should render no visual output.
     */
    public static final NoContentMode HIDE = new NoContentMode("Hide");
    /**
     * The element should render the replacement text only.
     */
    public static final NoContentMode TEXT = new NoContentMode("Text");

    /*
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // Returns "Standard", "Hide" or "Text" rather than the field names. There is no lookup
        // from this text back to a mode.
        return m_constant;
    }
  }
  
  /**
   * If content cannot be found, this setting controls how the element should render.
   */
  public NoContentMode getNoContentMode();

  /**
   * If content cannot be found, this setting controls how the element should render.
   */
  public void setNoContentMode(NoContentMode aNoContentMode);

  /**
   * Returns the replacement text rendered when there is no content.
   */
  public String getReplacementText();

  /**
   * Sets the replacement text rendered when there is no content.
   */
  public void setReplacementText(String aReplacementText);

}
