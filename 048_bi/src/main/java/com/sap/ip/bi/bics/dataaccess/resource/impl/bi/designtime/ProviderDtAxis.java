/*
 * Reads one query axis's settings from its RFC metadata structure: zero suppression, result
 * alignment, hierarchy flags and characteristics. The characteristics are listed by id and
 * resolved against the owning query's characteristic objects on each call.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime;

import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTable;
import com.sap.ip.bi.bics.dataaccess.base.constants.Alignment;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.base.constants.ZeroSuppressionMode;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtAxis;

class ProviderDtAxis
  implements IProviderDtAxis
{

  private final ProviderDtQuery query;
  private final IRfcStructure metaData;
  private final Axis name;

  ProviderDtAxis(ProviderDtQuery query, Axis name, IRfcStructure metaData)
  {
    this.query = query;
    this.name = name;
    this.metaData = metaData;
  }

  @Override
  public Axis getName()
  {
    return this.name;
  }

  @Override
  public ZeroSuppressionMode getZeroSuppressionMode()
  {
    // Example: null, an empty string or "NONE" yields NONE, and "BASED_ON_AGGREGATED_VALUES"
    // yields that mode. Any other string falls through to BASED_ON_ALL_DATA_CELLS.
    String mode = this.metaData.getString("ZERO_SUPPRESSION_MODE");
    if ((mode == null) || (mode.length() == 0) || mode.equals("NONE"))
    {
      return ZeroSuppressionMode.NONE;
    }
    if (mode.equals("BASED_ON_AGGREGATED_VALUES"))
    {
      return ZeroSuppressionMode.BASED_ON_AGGREGATED_VALUES;
    }
    return ZeroSuppressionMode.BASED_ON_ALL_DATA_CELLS;
  }

  @Override
  public Alignment getResultPosition()
  {
    String resultPosition = this.metaData.getString("RESULT_ALIGNMENT");
    // Only the exact string "2" gives TOP; null or any other value gives BOTTOM.
    if ("2".equals(resultPosition))
    {
      return (Alignment.TOP);
    }
    return Alignment.BOTTOM;
  }

  @Override
  public ProviderDtCharacteristicBase[] getCharacteristics()
  {
    IRfcTable characteristicsTable = this.metaData.getTable("CHARACTERISTICS");
    // The table is walked in step with the array index, one row per slot.
    characteristicsTable.firstRow();
    ProviderDtCharacteristicBase[] characteristics = new ProviderDtCharacteristicBase[characteristicsTable.size()];
    for (int i = 0; i < characteristics.length; i++)
    {
      // If no query characteristic matches a row, its slot stays null; if several match, the last
      // one wins.
      for (ProviderDtCharacteristicBase characteristic : this.query.getCharacteristics())
      {
        // the table rows carry only the characteristic id, so match against the query's characteristics
        if (characteristicsTable.getInt("") == characteristic.getId())
        {
          characteristics[i] = characteristic;
        }
      }
      characteristicsTable.nextRow();
    }
    return characteristics;
  }

  @Override
  public boolean isHierarchyActive()
  {
    return this.metaData.getBoolean("HIERARCHICAL");
  }

  @Override
  public int getHierarchyDrillLevel()
  {
    return this.metaData.getInt("INITIAL_LOAD_LEVEL");
  }
}
