/*
 * Holds one selection-option line (a sign, an operator, a low value and a high value) and renders
 * it in two forms. toString shows the raw values through appendToBuffer, while getInputString
 * writes the same layout with each value passed through Escape, so special characters carry a
 * backslash. The static RemoveEscaping strips that kind of escaping from a single value. A new
 * line starts as an including EQ line with empty values.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.parser;

import com.sap.ip.bi.bics.dataaccess.consumer.selector.parser.ISelOptLine;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.parser.SelOptOperator;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.parser.SelOptSign;
import com.sap.ip.bi.util.StringUtils;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;

import java.util.regex.Pattern;

public class SelOptLine implements ISelOptLine
{

  private SelOptSign sign;
  private SelOptOperator operator;
  /**
   * Empty rather than null by default, so the ND check on high and the appends have a value even
   * when no setter was called.
   */
  private String low = "";
  private String high = "";

  //
  // Constructor
  //
  public SelOptLine()
  {
    sign = SelOptSign.INCLUDING;
    operator = SelOptOperator.EQ;
  }

  public SelOptOperator getOperator()
  {
    return operator;
  }

  public SelOptSign getSign()
  {
    return sign;
  }

  public String getLow()
  {
    return low;
  }

  public String getHigh()
  {
    return high;
  }

  public void setOperator(final SelOptOperator operator)
  {
    this.operator = operator;
  }

  public void setSign(final SelOptSign sign)
  {
    this.sign = sign;
  }

  public void setLow(final String value)
  {
    low = value;
  }

  public void setHigh(final String value)
  {
    high = value;
  }

  /**
   * Trims leading spaces and unescaped trailing spaces, then drops single backslashes and turns
   * each doubled backslash into one. For the characters a\*b\\c the result is a*b\c.
   */
  public static String RemoveEscaping(final String iString)
  {
    int i;
    final BiStringBuilder lBuffer = BiStringBuilderFactory.getNextAvailable(SelOptLine.class);
    String lString = null;
    //remove leading spaces
    for (i = 0; i < iString.length(); i++)
    {
      if (iString.charAt(i) != ' ')
      {
        break;
      }
    }
    if (i > 0)
    {
      lString = iString.substring(i, iString.length());
    }
    if (lString == null)
    {
      lString = iString;
    }
    //remove trailing spaces, stopping at an escaped space
    for (i = lString.length() - 1; i >= 0; i--)
    {
      if (lString.charAt(i) != ' ')
      {
        break;
      }
      // Position 0 can't be a space here, since leading spaces were removed, so i - 1 stays in
      // range; a space directly after a backslash is escaped and stops the trim.
      if (lString.charAt(i - 1) == '\\')
      {
        break;
      }
    }
    if (i < lString.length() - 1)
    {
      lString = lString.substring(0, i + 1);
    }

    // The regex matches two literal backslashes, and limit -1 keeps trailing empty segments; each
    // pair becomes one backslash between segments, so a\*b\\c splits into a\*b and c.
    final String[] lArray = Pattern.compile("\\\\\\\\").split(lString, -1);
    boolean firstToken = true;
    for (final String token : lArray)
    {
      if (!firstToken)
      {
        lBuffer.append("\\");
      }
      firstToken = false;
      // Splitting on a single backslash removes it, and the default limit drops trailing empty
      // parts, so a segment such as x\ loses its last backslash here and gets it back just below.
      final String[] lArrayInternal = Pattern.compile("\\\\").split(token);
      for (final String tokenInternal : lArrayInternal)
      {
        lBuffer.append(tokenInternal);
      }
      if (token.endsWith("\\"))
      {
        lBuffer.append("\\");
      }
    }
    return lBuffer.resolveAndRelease();
  }

  /**
   * Doubles each backslash that is not followed by one of ESCAPED_CHARS, then puts a backslash
   * before ; ! + < > = [ ] ( ) * and space. For example, a;b\c becomes a\;b\\c.
   */
  private static String Escape(final String iString)
  {
    String lString = "";
    int indexFrom = 0;
    // The loop stops before the last character, so a backslash at the very end is not doubled.
    for (int i = 0; i < iString.length() - 1; i++)
    {
      if (iString.charAt(i) == '\\' && !isEscapedCharacter(iString.charAt(i + 1)))
      {
        lString = StringUtils.concatenate(lString, iString.substring(indexFrom, i), "\\\\");
        indexFrom = i + 1;
      }
    }
    lString = StringUtils.concatenate(lString, iString.substring(indexFrom, iString.length()));
    // Backslashes are doubled before these replacements, so the backslashes the replacements add
    // are not doubled again.
    lString = StringUtils.replaceInString(lString, ";", "\\;");
    lString = StringUtils.replaceInString(lString, "!", "\\!");
    lString = StringUtils.replaceInString(lString, "+", "\\+");
    lString = StringUtils.replaceInString(lString, "<", "\\<");
    lString = StringUtils.replaceInString(lString, ">", "\\>");
    lString = StringUtils.replaceInString(lString, "=", "\\=");
    lString = StringUtils.replaceInString(lString, "[", "\\[");
    lString = StringUtils.replaceInString(lString, "]", "\\]");
    lString = StringUtils.replaceInString(lString, "(", "\\(");
    lString = StringUtils.replaceInString(lString, ")", "\\)");
    lString = StringUtils.replaceInString(lString, "*", "\\*");
    lString = StringUtils.replaceInString(lString, " ", "\\ ");
    int i;
    String tempStr = null;
    for (i = 0; i < lString.length() && lString.charAt(i) == ' '; i++)
    {
      if (tempStr == null)
      {
        tempStr = new String("\\ ");
      }
      else
      {
        tempStr = StringUtils.concatenate(tempStr, "\\ ");
      }
    }
    if (tempStr != null && tempStr.length() > 0)
    {
      lString = StringUtils.concatenate(tempStr, lString.substring(i, lString.length()));
    }

    tempStr = null;
    for (i = lString.length() - 1; i >= 0 && lString.charAt(i) == ' '; i--)
    {
      if (tempStr == null)
      {
        tempStr = new String("\\ ");
      }
      else
      {
        tempStr = StringUtils.concatenate(tempStr, "\\ ");
      }
    }
    if (tempStr != null && tempStr.length() > 0)
    {
      lString = StringUtils.concatenate(lString.substring(0, i), tempStr);
    }

    return lString;
  }

  /**
   * Characters after which an existing backslash is left single by Escape; space and backslash are
   * not listed, so a backslash before either of them is doubled.
   */
  final static char[] ESCAPED_CHARS = new char[] { '*', ';', '!', '+', '>', '<', '=', ']', '[', ')', '(' };

  private static boolean isEscapedCharacter(final char c)
  {
    for (final char escapedChar : ESCAPED_CHARS)
    {
      if (c == escapedChar)
      {
        return true;
      }
    }
    return false;
  }

  /**
   * Display text built by appendToBuffer with sign and operator; an excluding BT line with low 1
   * and high 5 gives !1 - 5.
   */
  public String toString()
  {
    final BiStringBuilder lBuffer = BiStringBuilderFactory.getNextAvailable(SelOptLine.class);
    appendToBuffer(lBuffer, true);
    return lBuffer.resolveAndRelease();
  }

  /**
   * BT writes low - high, and NB wraps the same in ] and [. ND appends high in parentheses only
   * when it is not empty, and every other operator writes its toString before low. With
   * withOperator false the sign, the operator text and the NB brackets are left out.
   */
  private void appendToBuffer(final BiStringBuilder iBuffer, final boolean withOperator)
  {
    if (withOperator && sign == SelOptSign.EXCLUDING)
    {
      iBuffer.append("!");
    }
    if (operator == SelOptOperator.BT)
    {
      iBuffer.append(low);
      iBuffer.append(" - ");
      iBuffer.append(high);
    }
    else if (operator == SelOptOperator.NB)
    {
      if (withOperator)
      {
        iBuffer.append("]");
      }
      iBuffer.append(low);
      iBuffer.append(" - ");
      iBuffer.append(high);
      if (withOperator)
      {
        iBuffer.append("[");
      }
    }
    else if (operator == SelOptOperator.ND)
    {
      if (withOperator)
      {
        iBuffer.append(operator.toString());
      }
      iBuffer.append(low);
      if (!"".equals(high))
      {
        iBuffer.append("(");
        iBuffer.append(high);
        iBuffer.append(")");
      }
    }
    else
    {
      if (withOperator)
      {
        iBuffer.append(operator.toString());
      }
      iBuffer.append(low);
    }
  }

  /**
   * Same layout as appendToBuffer with the operator, but each value goes through Escape, so an EQ
   * line with low a;b ends in a\;b.
   */
  public String getInputString()
  {
    final BiStringBuilder inputString = BiStringBuilderFactory.getNextAvailable(SelOptLine.class);
    if (sign == SelOptSign.EXCLUDING)
    {
      inputString.append("!");
    }
    if (operator == SelOptOperator.BT)
    {
      inputString.append(Escape(low));
      inputString.append(" - ");
      inputString.append(Escape(high));
    }
    else if (operator == SelOptOperator.NB)
    {
      inputString.append("]");
      inputString.append(Escape(low));
      inputString.append(" - ");
      inputString.append(Escape(high));
      inputString.append("[");
    }
    else if (operator == SelOptOperator.ND)
    {
      inputString.append(operator.toString());
      inputString.append(Escape(low));
      if (!"".equals(high))
      {
        inputString.append("(");
        inputString.append(Escape(high));
        inputString.append(")");
      }
    }
    else
    {
      inputString.append(operator.toString());
      inputString.append(Escape(low));
    }
    return inputString.resolveAndRelease();
  }
}
