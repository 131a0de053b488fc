package com.sap.ip.bi.alv.service.personalization.ccm;

/**
 * Layout format version. toString gives "major.minor", for example "1.1".
 */
public enum PersonalizationVersion
{
  VERSION_1_0( (short)1, (short)0 ),
  VERSION_1_1( (short)1, (short)1 ),
  /**
   * VERSION_1_1 must be declared above this constant, or it would still be null when passed here.
   * This constant copies 1.1's numbers, so its toString is also "1.1".
   */
  DEFAULT_VERSION( VERSION_1_1 );

  /**
   * Converter utility method to return {@link PersonalizationVersion} out of the internal string
   * of a version.
   * 
   * @param ver as returned by {@link #toString()}
   * @return the {@link PersonalizationVersion} based on the given version input string.
   */
  public static final PersonalizationVersion getPersonalizationVersion( String ver )
  {
    // For "1.1" the result is VERSION_1_1, never DEFAULT_VERSION.
    if(PersonalizationVersion.VERSION_1_0.toString().equals(ver))
    {
      return VERSION_1_0;
    }
    else if(PersonalizationVersion.VERSION_1_1.toString().equals(ver))
    {
      return VERSION_1_1;
    }
    // Null or unknown strings give null.
    return null;
  }
  
  private final short major;
  private final short minor;

  private PersonalizationVersion( PersonalizationVersion p13nVersion )
  {
    this( p13nVersion.major, p13nVersion.minor );
  }
  
  private PersonalizationVersion( short major, short minor )
  {
    this.major = major;
    this.minor = minor;
  }

  public short getMajorVersion()
  {
    return major;
  }
  
  public short getMinorVersion()
  {
    return minor;
  }
  
  @Override
  public String toString()
  {
    return (String.valueOf( major ) + '.' + String.valueOf( minor ));
  }
}
