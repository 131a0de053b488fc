/*
 * Wraps one RFC metadata row that describes a query data cell, the cell addressed by up to two
 * structure members. At construction it resolves member ids from the row against the query's
 * structures 0 and 1. Most getters read one field of the row on each call and turn code letters
 * into enums. The key figure is filled only by setDetails, so getKeyFigure returns null until that
 * has run and found one.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTableRow;
import com.sap.ip.bi.bics.dataaccess.base.constants.DataCell.AggregationMode;
import com.sap.ip.bi.bics.dataaccess.base.constants.DataCell.DetailCalculation;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtDataCell;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtKeyFigure;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtStructure;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base.RsbolConverter;

class ProviderDtDataCell implements IProviderDtDataCell
{

  /**
   * Every getter except getStructureMember and getKeyFigure reads this row on each call, so it
   * must stay readable for the life of the cell.
   */
  private final IRfcTableRow metaData;
  /**
   * This stays null when the row's id is zero or negative, is the dummy id, or matches no member
   * of structure 0.
   */
  private ProviderDtStructureMember structureMember1;
  private ProviderDtStructureMember structureMember2;
  private ProviderDtKeyFigure keyFigure;

  ProviderDtDataCell(ProviderDtQuery query, IRfcTableRow metaData)
  {
    this.metaData = metaData;

    // Attention: At least one of the two members can be empty!!!
    // 2000009000 marks a dummy element id
    int sid = metaData.getInt("STRUCTURE_MEMBER_ID_1");
    if (sid > 0 && sid != 2000009000)
    {
      // Id slot 1 is always looked up in structure 0, and slot 2 in structure 1.
      structureMember1 = findMember(query.getStructure(0), this.metaData.getInt("STRUCTURE_MEMBER_ID_1"));
    }
    sid = metaData.getInt("STRUCTURE_MEMBER_ID_2");
    if (sid > 0 && sid != 2000009000)
    {
      structureMember2 = findMember(query.getStructure(1), this.metaData.getInt("STRUCTURE_MEMBER_ID_2"));
    }
  }

  @Override
  public int getDefaultDecimalPlaces()
  {
    // Sample value: 2 if $10.00 is default
    return metaData.getInt("DFLT_PREC");
  }

  @Override
  public int getDefaultScalingFactor()
  {
    return metaData.getInt("DFLT_SCALE");
  }

  @Override
  public boolean hasSignReversal()
  {
    return metaData.getBoolean("SIGNINV");
  }

  /**
   * Scans the members in order and returns the first whose id matches, or null if none matches.
   */
  private ProviderDtStructureMember findMember(ProviderDtStructure structure, int id)
  {
    for (ProviderDtStructureMember member : structure.getMembers())
    {
      if (member.getId() == id)
      {
        return member;
      }
    }
    return null;
  }

  @Override
  public ProviderDtStructureMember getStructureMember(IProviderDtStructure structure)
  {
    // Matching is by reference equality between the member's info object and the given structure.
    // If both members belong to it, member 1 is returned.
    if (structureMember1 != null)
    {
      if (structureMember1.getInfoObject() == structure)
      {
        return structureMember1;
      }
    }
    if (structureMember2 != null && structureMember2.getInfoObject() == structure)
    {
      return structureMember2;
    }
    return null;
  }

  @Override
  public AggregationMode getAggregationMode()
  {
    // If the row has no AGGREGATION column, or holds a value other than the four listed (for
    // example "AVG"), the result is UNKNOWN.
    if (metaData.hasField("AGGREGATION"))
    {
      final String mode = metaData.getString("AGGREGATION");
      if ("SUM".equals(mode))
      {
        return AggregationMode.SUM;
      }
      if ("MIN".equals(mode))
      {
        return AggregationMode.MIN;
      }
      if ("MAX".equals(mode))
      {
        return AggregationMode.MAX;
      }
      if ("NOP".equals(mode))
      {
        return AggregationMode.NO_AGGREGATION;
      }
    }
    return AggregationMode.UNKNOWN;
  }

  @Override
  public boolean isEmphasized()
  {
    return metaData.getBoolean("EMPHASIZED");
  }

  @Override
  public boolean isDataEntryEnabled()
  {
    return metaData.getBoolean("INPUT_ENABLED");
  }

  @Override
  public boolean isBaseValueCurrencyAware()
  {
    // The codes "P" and "*" count as both currency- and unit-aware; "W" counts only for currency
    // and "M" only for unit. Any other code, such as "", gives false.
    final String mwkz = metaData.getString("MWKZ");
    return mwkz.equals("W") || mwkz.equals("P") || mwkz.equals("*");
  }

  @Override
  public boolean isBaseValueUnitAware()
  {
    final String mwkz = metaData.getString("MWKZ");
    return mwkz.equals("M") || mwkz.equals("P") || mwkz.equals("*");
  }

  @Override
  public ValueType getBaseValueType()
  {
    return RsbolConverter.mwkzToValueType(metaData.getString("MWKZ"));
  }

  @Override
  public DetailCalculation getDetailCalculation()
  {
    // ' ' = No Calculation
    // 'R' = Normalize over Unrestricted Total (total result, restricted by selection)
    // 'G' = Normalize over residual total (Restricted total result, restricted - fixed elements)
    // 'C' = Normalize over Cumulated Values (Restricted subtotal, restricted by fixed elements and totals)
    // 'N' = Normalize (@deprecated)
    // 'S' = Rank
    // 'O' = Olympic Rank
    // '1' = Unrestricted total (@deprecated)
    // '2' = Max
    // '3' = Min
    // 'A' = Restricted total (@deprecated)
    // 'B' = Residual total (@deprecated)
    // 'D' = Max (only normal values)
    // 'E' = Min (only normal values)
    // '4' = Counter
    // '5' = Counter (only normal values)
    // '6' = Moving Average
    // '7' = Moving Average (only normal values)
    // '8' = Cumulated (@deprecated)
    // '9' = Reported Only (@deprecated)
    // '0' = Hide

    final String detailCalculation = metaData.getString("DETAIL_CALCULATION");
    // Only an exactly empty string maps to NONE; any string not listed below falls through to
    // null.
    if (detailCalculation.equals(""))
    {
      return DetailCalculation.NONE;
    }
    if (detailCalculation.equals("R"))
    {
      return DetailCalculation.NORMALIZE_UNRESTRICTED_OVERALL_RESULT;
    }
    if (detailCalculation.equals("G"))
    {
      return DetailCalculation.NORMALIZE_OVERALL_RESULT;
    }
    if (detailCalculation.equals("C"))
    {
      return DetailCalculation.NORMALIZE_GROUP_RESULT;
    }
    if (detailCalculation.equals("N"))
    {
      // Callers must handle null, because deprecated codes and unknown codes both return it.
      return null; // DEPRECATED
    }
    if (detailCalculation.equals("S"))
    {
      return DetailCalculation.RANK;
    }
    if (detailCalculation.equals("O"))
    {
      return DetailCalculation.RANK_OLYMPIC;
    }
    if (detailCalculation.equals("1"))
    {
      return null; // DEPRECATED
    }
    if (detailCalculation.equals("2"))
    {
      return DetailCalculation.MAX;
    }
    if (detailCalculation.equals("3"))
    {
      return DetailCalculation.MIN;
    }
    if (detailCalculation.equals("A"))
    {
      return null; // DEPRECATED
    }
    if (detailCalculation.equals("B"))
    {
      return null; // DEPRECATED
    }
    if (detailCalculation.equals("D"))
    {
      return DetailCalculation.MAX_ONLY_NORMAL;
    }
    if (detailCalculation.equals("E"))
    {
      return DetailCalculation.MIN_ONLY_NORMAL;
    }
    if (detailCalculation.equals("4"))
    {
      return DetailCalculation.COUNTER;
    }
    if (detailCalculation.equals("5"))
    {
      return DetailCalculation.COUNTER_ONLY_NORMAL;
    }
    if (detailCalculation.equals("6"))
    {
      return DetailCalculation.MOVING_AVERAGE;
    }
    if (detailCalculation.equals("7"))
    {
      return DetailCalculation.MOVING_AVERAGE_ONLY_NORMAL;
    }
    if (detailCalculation.equals("8"))
    {
      return null; // DEPRECATED
    }
    if (detailCalculation.equals("9"))
    {
      return null; // DEPRECATED
    }
    if (detailCalculation.equals("0"))
    {
      return DetailCalculation.HIDE;
    }
    // Any code not matched above, including an unexpected letter, ends here as null rather than as
    // an enum value.
    return null;
  }

  @Override
  public boolean applyDetailCalculationToResults()
  {
    return metaData.getBoolean("APPLY_DETAIL_CALC_TO_RESULTS");
  }

  @Override
  public boolean isCumulated()
  {
    return metaData.getBoolean("CUMULATION");
  }

  @Override
  public IProviderDtKeyFigure getKeyFigure()
  {
    return keyFigure;
  }

  /**
   * Precedence is: the key figure of member 1, then of member 2, and only then a new key figure
   * named in the detail row.
   */
  void setDetails(IRfcTableRow detailTableRow)
  {
    // use the details from the table row only if its type can not be determined from one of the document members!
    if (structureMember1 != null && structureMember1.getKeyFigure() != null)
    {
      keyFigure = structureMember1.getKeyFigure();
      // Returning here keeps a key figure taken from a structure from being replaced by the row's
      // name.
      return;
    }
    if (structureMember2 != null && structureMember2.getKeyFigure() != null)
    {
      keyFigure = structureMember2.getKeyFigure();
      return;
    }
    final String keyFigureName = detailTableRow.getString("KEYFIGURE_NAME");
    // A null or empty name leaves the key figure unchanged, which is null on the first call.
    if (keyFigureName != null && keyFigureName.length() > 0)
    {
      keyFigure = new ProviderDtKeyFigure(keyFigureName, detailTableRow.getString("KEYFIGURE_TEXT"));
    }
  }

}
