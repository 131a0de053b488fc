/*
 * Describes the currency and unit combination of one CUDIM entry. The constructor reads the row's
 * CUDIM table and resolves each SID to shared info through the given map. It then splits the
 * resulting elements into currencies and units, recording whether any of them is mixed. Each
 * instance is identified by its ID column, which serves as both hashCode and getId.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.queryview.resultset;

import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTable;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsCurrencyElement;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsCurrencyUnit;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.resultset.optional.IProviderRsUnitElement;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base.IBIProviderObject;

import java.util.ArrayList;
import java.util.Map;

public class ProviderRsCurrencyUnit implements IBIProviderObject, IProviderRsCurrencyUnit
{

  IProviderRsCurrencyElement[] currencies;
  IProviderRsUnitElement[] units;
  boolean mixedCurrency = false;
  boolean mixedUnit = false;
  int cudimid;

  ProviderRsCurrencyUnit(
      IRfcStructure currencyUnit,
      Map currencyUnitContainer,
      ProviderRsCurrencyUnitMapRetriever mapRetriever)
  {
    IRfcTable cudim = currencyUnit.getTable("CUDIM");

    int size = cudim.size();
    ArrayList currenciesList = new ArrayList(size);
    ArrayList unitsList = new ArrayList(size);

    //copy all cudims into transient containers
    for (cudim.firstRow(), size = cudim.size(); size-- != 0; cudim.nextRow())
    {
      // The caller's retriever is reused as the lookup key, and setting its SID overwrites
      // whatever SID the caller last put there.
      mapRetriever.setSid(cudim.getInt("SID"));
      ProviderRsCurrencyUnitInfo info = (ProviderRsCurrencyUnitInfo)currencyUnitContainer.get(mapRetriever);
      ProviderRsCurrencyUnitElement element = new ProviderRsCurrencyUnitElement(info, cudim.getInt("EXP"));
      if (info.hasCurrency())
      {
        currenciesList.add(element);
        // The mixed flags are sticky: once any currency or unit info reports mixed, later rows
        // cannot reset them.
        if (!mixedCurrency)
        {
          mixedCurrency = info.isMixedCurrency();
        }
      }
      else
      {
        unitsList.add(element);
        if (!mixedUnit)
        {
          mixedUnit = info.isMixedUnit();
        }
      }
    }

    currencies = (IProviderRsCurrencyElement[])currenciesList.toArray(new IProviderRsCurrencyElement[0]);

    units = (IProviderRsUnitElement[])unitsList.toArray(new IProviderRsUnitElement[0]);

    cudimid = currencyUnit.getInt("ID");
  }

  public boolean isEmpty()
  {
    return false;
  }

  public boolean hasCurrency()
  {
    return currencies.length > 0;
  }

  public boolean hasUnit()
  {
    return units.length > 0;
  }

  public boolean isMixedCurrency()
  {
    return mixedCurrency;
  }

  public boolean isMixedUnit()
  {
    return mixedUnit;
  }

  @Override
  public IProviderRsUnitElement[] getUnits()
  {
    return units;
  }
  
  @Override
  public IProviderRsCurrencyElement[] getCurrencies()
  {
    return currencies;
  }
  
  int getCudimId()
  {
    return cudimid;
  }

  @Override
  public final boolean equals(Object obj)
  {
    if (obj == this)
    {
      return true;
    }
    if (obj instanceof ProviderRsCurrencyUnitMapRetriever)
    {
      // Equality against a retriever is left to the retriever's own equals; any other object is
      // equal only if it is this same instance.
      return obj.equals(this);//does explicit call on ProviderRsCurrencyUnitMapRetriever
    }
    return false;
  }

  @Override
  public int hashCode()
  {
    // The hash is the ID column, so map lookups bucket entries by that id.
    return cudimid;
  }

  public int getId()
  {
    return cudimid;
  }

  public String getName()
  {
    return null;
  }

  public boolean hasAlternativeName()
  {
    return false;
  }

  public String getAlternativeName()
  {
    return null;
  }

  public String getText()
  {
    return null;
  }
}
