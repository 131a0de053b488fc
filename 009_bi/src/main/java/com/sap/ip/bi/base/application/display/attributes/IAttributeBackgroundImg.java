package com.sap.ip.bi.base.application.display.attributes;

/**
 * The background image methods of display elements
 * that have a background image.
 */
public interface IAttributeBackgroundImg {

  /**
   * Repeat mode for background image.
   */
  public final class Repeat {

    private final String m_constant;

    // The private constructor prevents the creation of new instances.
    private Repeat(String constant) {
      // The private constructor makes the four fields below the only Repeat instances, so modes
      // can be compared by reference.
      m_constant = constant;
    }

    // constants
    public static final Repeat NO_REPEAT = new Repeat("NoRepeat");
    public static final Repeat REPEAT = new Repeat("Repeat");
    public static final Repeat REPEAT_X = new Repeat("RepeatX");
    public static final Repeat REPEAT_Y = new Repeat("RepeatY");

    /*
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
      // Returns the stored string rather than the field name, for example "NoRepeat" for
      // NO_REPEAT. There is no lookup from this text back to a Repeat.
      return m_constant;
    }
  }

  /**
   * Returns the background image of a display element.
   * 
   * @return the background image for a display element
   */
  public String getBackgroundImage();

  /**
   * Sets the background image of a display element.
   * 
   * @param imgSpec
   *          the background image for a display element
   */
  public void setBackgroundImage(String imgSpec);

  /**
   * Sets whether the background image for this object will be repeated.
   * 
   * @param aBackgroundImageRepeat
   *          indicates whether the background image is repeated and in what
   *          directions
   */
  public void setBackgroundImageRepeat(Repeat aBackgroundImageRepeat);

  /**
   * Gets whether the background image is repeated.
   * 
   * @return repeat value
   */
  public Repeat getBackgroundImageRepeat();
}
