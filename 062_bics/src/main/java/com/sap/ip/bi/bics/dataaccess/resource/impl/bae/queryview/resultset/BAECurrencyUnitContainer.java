package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.resultset;

import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAECharacteristic;

import java.util.HashMap;

/**
 * Manages the different CurrencyUnits for a query resultset or OlapQueryResult. Every
 * CurrencyUnitCharacteristic contains only one BAERsCurrencyUnit which itself contains the
 * according currency units for every keyfigure. All BAERsCurrencyUnits are cached in local maps.
 * <br>
 * It is mapped by their BAECurrencyUnitInfo. CurrencyUnitInfo are combined by currency unit
 * characteristic, keyfigure and mixedText.
 */

public class BAECurrencyUnitContainer
{
    /**
     * Maps BAECurrencyUnitInfo to BAERsCurrencyUnit map.<br>
     * The currency map maps CurrencyUnitMemberName to BAERsCurrencyUnit.
     */
    private final HashMap<BAECurrencyUnitInfo, HashMap<String, BAERsCurrencyUnit>> containerMap = new HashMap<BAECurrencyUnitInfo, HashMap<String, BAERsCurrencyUnit>>();
    private final HashMap<BAECurrencyUnitInfo, BAERsCurrencyUnit> fixMap = new HashMap<BAECurrencyUnitInfo, BAERsCurrencyUnit>();
    private final HashMap<BAECurrencyUnitInfo, BAERsCurrencyUnit> mixMap = new HashMap<BAECurrencyUnitInfo, BAERsCurrencyUnit>();
    /**
     * A single instance that every container shares.
     */
    protected static BAERsCurrencyUnitEmpty emptyCurrencyUnit =  new BAERsCurrencyUnitEmpty();
    private final HashMap<String, BAECharacteristic> cachedMap = new HashMap<String, BAECharacteristic>();  

    private final String mixedText;

    /**
     * Creates a new instance.
     * 
     * @param mixedText localized text for the mixed currencies or if its mixed across different
     *            cells.
     */
    public BAECurrencyUnitContainer(String mixedText)
    {
        this.mixedText = mixedText;
    }
    
    /**
     * A null member name means mixed values. There is one shared unit per info in mixMap, created
     * with a null name. Otherwise units are cached per info and member name, so repeated calls
     * return the same instance.
     */
    public BAERsCurrencyUnit getRsCurrencyUnit(String currencyUnitMemberName, BAECurrencyUnitInfo info)
    {
            if (currencyUnitMemberName == null)   
            {
                    BAERsCurrencyUnit currencyUnit = mixMap.get(info);
                    if (currencyUnit == null)
                    {
                            currencyUnit = new BAERsCurrencyUnit(null, info);
                            mixMap.put(info, currencyUnit);
                    }
                    return currencyUnit;
            }
            //else
            HashMap<String, BAERsCurrencyUnit> currencyMap = containerMap.get(info);
            if (currencyMap == null)
            {
                    currencyMap = new HashMap<String, BAERsCurrencyUnit>();
                    containerMap.put(info, currencyMap);
                    // Keeps the first characteristic seen for each info key. A later info with an
                    // equal key does not replace it. The key leaves out keyfigure and mixed text,
                    // so such infos share an entry.
                    if (!cachedMap.containsKey(info.getKey()))
                    {
                            cachedMap.put(info.getKey(), info.getCurrencyUnitCharacteristic());
                    }
            }
            BAERsCurrencyUnit baeRsCurrencyUnit =  currencyMap.get(currencyUnitMemberName);
            if (baeRsCurrencyUnit == null)
            {
                baeRsCurrencyUnit = new BAERsCurrencyUnit(currencyUnitMemberName, info);
                currencyMap.put(currencyUnitMemberName, baeRsCurrencyUnit);
            }
            return baeRsCurrencyUnit;
    }
    
    
    /**
     * Fixed-measure units: one per info, created without a member name.
     */
    public BAERsCurrencyUnit getRsCurrencyUnit(BAECurrencyUnitInfo info)
    {
            BAERsCurrencyUnit currencyUnit = fixMap.get(info);
            if (currencyUnit == null)
            {
                    currencyUnit = new BAERsCurrencyUnit(info);
                    fixMap.put(info, currencyUnit);
            }
            return currencyUnit;
    }
    
}
