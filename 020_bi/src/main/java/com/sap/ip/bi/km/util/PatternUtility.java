package com.sap.ip.bi.km.util;

import com.sap.ip.bi.km.base.BIKmBaseException;
import com.sap.ip.bi.km.base.Enumeration;

/**
 * Utility for handling simple wildcard character patterns.
 * 
 * The utility can deal with two styles of wildcard characters. The one style consists of the 
 * question mark for representing one arbitrary character and the asterisk for representing a sequence
 * of arbitrary characters. The following internal strings require escaping:
 * 
 * <ul>
 * <li>*
 * <li>?
 * <li>\
 * </ul>
 * 
 * The other style consists of the underscore for one arbitrary character and the percent for a sequence
 * of arbitrary characters. The following internal strings require escaping:
 * <ul>
 * <li>%
 * <li>_
 * <li>\
 * </ul>
 * 
 */
public class PatternUtility
{
  private char allWildcard;
  private char oneWildcard;
  public static class Style extends Enumeration
  {
    /** Database Style: percent for all, underscore for one */
    public static final Style DATABASE_STYLE = new Style(0);

    /** Standard Style: asterisk for all, question mark for one */
    public static final Style STANDARD_STYLE = new Style(1);

    protected Style(final int aCoding)
    {
      super(aCoding);
    }
  }
  
  /**
   * Use a backslash for escaping special characters.
   */
  final private char escapeCharacter = '\\';

  private static final char NO_ESCAPE_CHAR = ' ';
  
  /**
   * Constructor.
   * 
   * @param iStyle Choice of the style for a pattern utility.
   */
  public PatternUtility(final Style iStyle)
  {
    // Styles are compared by identity. Any Style other than the two constants, such as a subclass
    // instance, throws.
    if (iStyle == Style.STANDARD_STYLE)
    {
      allWildcard = '*';
      oneWildcard = '?';
    }
    else if (iStyle == Style.DATABASE_STYLE)
    {
      allWildcard = '%';
      oneWildcard = '_';
    }
    else
      throw new RuntimeException();
  }

  public String getSimplePatternPrefix(final String pattern) throws BIKmBaseException
  {
    if (!isSimplePattern(pattern))
      throw new BIKmBaseException(BIKmBaseException.class, "PatternUtility.0001", new Object[]{pattern, String.valueOf(allWildcard)});
    
    // isSimplePattern has ensured this is the last character, e.g. "ABC*" gives "ABC" and "*"
    // gives "".
    final int wildcardIndex = pattern.indexOf(allWildcard);
    return pattern.substring(0, wildcardIndex);
  }
  
  public boolean isSimplePattern(final String pattern)
  {
    // Simple means the first all-wildcard is also the final character. "A*B*" is not simple, while
    // "A?*" is, since one-wildcards are not checked.
    final int wildcardIndex = pattern.indexOf(allWildcard);
    return wildcardIndex >= 0 && pattern.length() == wildcardIndex + 1;
  }
  
  public boolean isPattern(final String pattern)
  {
    // Only the all-wildcard counts, so a pattern containing just one-wildcards returns false.
    final int wildcardIndex = pattern.indexOf(allWildcard);
    return wildcardIndex != -1;
  }
  
  /**
   * Escapes all given characters within the given  String
   */
  public String escape(final String pattern, final char characterToBeEscaped)
  {
    if (escapeCharacter == NO_ESCAPE_CHAR)
    {
      return new String(pattern);
    }
    String result = "";
    // Each occurrence gets the escape character put in front, e.g. escape("50%_off", '%') gives
    // "50\%_off". An empty pattern gives "".
    for(int patternIndex = 0; patternIndex < pattern.length(); )
    {
      final int start = patternIndex;
      final int escapeStart = pattern.indexOf(characterToBeEscaped, start);
      if (0 > escapeStart)
      {
        result += pattern.substring(start);
        break;
      }
      result += pattern.substring(start, escapeStart)
        + escapeCharacter + characterToBeEscaped;
     // Scanning resumes after the escaped character, so each occurrence is escaped exactly once
     // and the loop always moves forward.
     patternIndex = escapeStart + 1;
     }
     return result;
  }

  /**
   * Returns wildcard character matching any number of any characters.
   */
  public char getAllWildcard()
  {
    return allWildcard;
  }
  
  /**
   * Returns wildcard character matching exactly one arbitrary character.
   */
  public char getOneWildcard()
  {
    return oneWildcard;
  }
}
