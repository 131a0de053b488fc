/*
 * Caches currency and unit infos and per-cell currency and unit combinations in one hash map,
 * filled from RFC tables by add and read by numeric id through get. A separate map keeps the infos
 * by SID so that each combination can be built from them. A single reusable retriever serves as
 * the lookup key for both maps.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.resultset;

import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTable;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsCurrencyUnit;

import java.util.HashMap;

public class ProviderRsCurrencyUnitContainer extends HashMap<IProviderRsCurrencyUnit, IProviderRsCurrencyUnit>
{

  private static final long serialVersionUID = 5962677969181213450L;

  /**
   * One shared empty instance stands for id 0, which is never looked up in the map.
   */
  private static ProviderRsCurrencyUnitEmpty emptyCurrencyUnit = new ProviderRsCurrencyUnitEmpty();
  private final HashMap<ProviderRsCurrencyUnitInfo, ProviderRsCurrencyUnitInfo> currencyUnitInfoContainer = new HashMap<ProviderRsCurrencyUnitInfo, ProviderRsCurrencyUnitInfo>();
  private final ProviderRsCurrencyUnitMapRetriever mapRetriever = new ProviderRsCurrencyUnitMapRetriever();
  private final String mixedText;

  public ProviderRsCurrencyUnitContainer(String mixedText)
  {
    this.mixedText = mixedText;
  }

  @Override
  public void clear()
  {
    currencyUnitInfoContainer.clear();
    super.clear();
  }

  public IProviderRsCurrencyUnit get(int cudimid)
  {
    // Id 0 returns the empty combination at once; any other id that was never added yields
    // whatever HashMap.get returns for a missing key.
    if (cudimid == 0)
    {
      return emptyCurrencyUnit;
    }
    mapRetriever.setSid(cudimid);
    return get(mapRetriever);
  }

  public void add(IRfcTable currencyUnit, IRfcTable cudimInfo)
  {
    cudimInfo.firstRow();
    int size = cudimInfo.size();
    for (int i = 0; i < size; i++)
    {
      mapRetriever.setSid(cudimInfo.getInt("SID"));
      if (!currencyUnitInfoContainer.containsKey(mapRetriever))
      {
        final ProviderRsCurrencyUnitInfo currencyUnitInfo = new ProviderRsCurrencyUnitInfo(cudimInfo, i, mixedText);
        currencyUnitInfoContainer.put(currencyUnitInfo, currencyUnitInfo);
        put(currencyUnitInfo, currencyUnitInfo);
      }
      cudimInfo.nextRow();
    }

    // Infos are all registered before units are built, because each unit's constructor resolves
    // its SIDs from currencyUnitInfoContainer.
    currencyUnit.firstRow();
    int size1 = currencyUnit.size();
    for (int i = 0; i < size1; i++)
    {
      mapRetriever.setSid(currencyUnit.getInt("ID"));
      // Ids already present are skipped, so repeated adds keep the first unit built for each id.
      if (!containsKey(mapRetriever))
      {
        final ProviderRsCurrencyUnit providerRsCurrencyUnit = new ProviderRsCurrencyUnit(
            currencyUnit.getTableRow(),
            currencyUnitInfoContainer,
            mapRetriever);
        put(providerRsCurrencyUnit, providerRsCurrencyUnit);
      }
      currencyUnit.nextRow();
    }
  }

  public Object clone()
  {
    // HashMap.clone copies entries shallowly, and the clone shares the info map and retriever
    // fields with this container.
    return super.clone();
  }
}
