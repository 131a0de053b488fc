/*
 * Creates SelOptLine instances from an operator enum, from the textual operator symbols held in
 * the constants, or from a single value. Stars are handled by operator: the enum-based factory
 * puts a backslash before each '*' in the values of EQ, NE, BT and NB lines, and the string-based
 * factory removes such backslashes for the same operators. CP and NP values, like those of the
 * comparison operators, are stored as given.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.parser;

import com.sap.ip.bi.bics.dataaccess.consumer.selector.parser.ISelOptLine;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.parser.ISelOptLineBuilder;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.parser.SelOptOperator;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.parser.SelOptSign;
import com.sap.ip.bi.util.StringUtils;

public class SelOptLineBuilder implements ISelOptLineBuilder
{
  private static final String cOperatorEqual = "=";
  private static final String cOperatorNotEqual = "<>";
  private static final String cOperatorGreaterThanOrEqual = ">=";
  private static final String cOperatorGreaterThan = ">";
  private static final String cOperatorLessThanOrEqual = "<=";
  private static final String cOperatorLessThan = "<";
  private static final String cOperatorBetween = "BT";
  private static final String cOperatorNotBetween = "NB";
  private static final String cOperatorContainsPattern = "CP";
  private static final String cOperatorNotContainsPattern = "NP";

  public ISelOptLine createSelOptLine(final SelOptSign sign, final SelOptOperator operator, final String low, final String high)
  {
    final SelOptLine lSelOptLine = new SelOptLine();

    lSelOptLine.setSign(sign);
    lSelOptLine.setOperator(operator);

    String lowValue = low;
    // Low is escaped for EQ, NE, BT and NB, while high is escaped only for the range operators BT
    // and NB; for EQ, a*b is stored as a\*b.
    if (operator == SelOptOperator.EQ || operator == SelOptOperator.NE || operator == SelOptOperator.BT || operator == SelOptOperator.NB)
    {
      lowValue = escapeStarCharacter(lowValue);
    }
    lSelOptLine.setLow(lowValue);

    String highValue = high;
    if (operator == SelOptOperator.BT || operator == SelOptOperator.NB)
    {
      highValue = escapeStarCharacter(highValue);
    }
    lSelOptLine.setHigh(highValue);

    return lSelOptLine;
  }

  /**
   * Symbols are matched case-sensitively. A symbol that matches no constant sets no operator, so
   * the line keeps the EQ default from the SelOptLine constructor and its values are stored
   * unchanged.
   */
  public ISelOptLine createSelOptLine(final boolean iExcluding, final String iOperator, final String iLow, final String iHigh)
  {
    String lowValue = iLow;
    String highValue = iHigh;
    final SelOptLine lSelOptLine = new SelOptLine();

    if (iOperator.equals(cOperatorEqual))
    {
      lSelOptLine.setOperator(SelOptOperator.EQ);
      // For "=", a low value of a\*b is stored as a*b.
      lowValue = removeEscapeStarCharacter(lowValue);
    }
    else if (iOperator.equals(cOperatorNotEqual))
    {
      lSelOptLine.setOperator(SelOptOperator.NE);
      lowValue = removeEscapeStarCharacter(lowValue);
    }
    else if (iOperator.equals(cOperatorGreaterThanOrEqual))
    {
      lSelOptLine.setOperator(SelOptOperator.GE);
    }
    else if (iOperator.equals(cOperatorGreaterThan))
    {
      lSelOptLine.setOperator(SelOptOperator.GT);
    }
    else if (iOperator.equals(cOperatorLessThanOrEqual))
    {
      lSelOptLine.setOperator(SelOptOperator.LE);
    }
    else if (iOperator.equals(cOperatorLessThan))
    {
      lSelOptLine.setOperator(SelOptOperator.LT);
    }
    else if (iOperator.equals(cOperatorBetween))
    {
      lSelOptLine.setOperator(SelOptOperator.BT);
      lowValue = removeEscapeStarCharacter(lowValue);
      highValue = removeEscapeStarCharacter(highValue);
    }
    else if (iOperator.equals(cOperatorNotBetween))
    {
      lSelOptLine.setOperator(SelOptOperator.NB);
      lowValue = removeEscapeStarCharacter(lowValue);
      highValue = removeEscapeStarCharacter(highValue);
    }
    else if (iOperator.equals(cOperatorContainsPattern))
    {
      lSelOptLine.setOperator(SelOptOperator.CP);
    }
    else if (iOperator.equals(cOperatorNotContainsPattern))
    {
      lSelOptLine.setOperator(SelOptOperator.NP);
    }

    // The sign is always set explicitly from the flag, replacing the constructor default.
    if (iExcluding)
    {
      lSelOptLine.setSign(SelOptSign.EXCLUDING);
    }
    else
    {
      lSelOptLine.setSign(SelOptSign.INCLUDING);
    }
    lSelOptLine.setLow(lowValue);
    lSelOptLine.setHigh(highValue);

    return lSelOptLine;
  }

  /**
   * Plain including EQ line; the value is stored without any star escaping.
   */
  public ISelOptLine createSelOptLine(final String iValue)
  {
    final SelOptLine lSelOptLine = new SelOptLine();

    lSelOptLine.setLow(iValue);
    lSelOptLine.setOperator(SelOptOperator.EQ);
    lSelOptLine.setSign(SelOptSign.INCLUDING);

    return lSelOptLine;
  }

  /**
   * True for any '*', including one preceded by a backslash.
   */
  public static boolean containsWildCards(final String iValue)
  {
    if (iValue.indexOf("*") != -1)
    {
      return true;
    }
    return false;
  }

  private static String escapeStarCharacter(final String iValue)
  {
    return StringUtils.replaceInString(iValue, "*", "\\*");
  }

  /**
   * Replaces every backslash-star pair with a bare star.
   */
  private static String removeEscapeStarCharacter(final String iValue)
  {
    return StringUtils.replaceInString(iValue, "\\*", "*");
  }
}
