package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.resultset;

import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.base.event.IEventSource;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponent;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAECharacteristic;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAEStructureMember;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.variableprocessor.BAEUnitCurrencyVariable;

import java.util.Locale;

/**
 * For each combination of CurrencyCharacteristic/CurrencyMixedText/Keyfigure/AttributeType there is
 * one object of this class. It is exactly for all KeyfigureCells which have the same currency unit
 * characteristic, keyfigure and mixed text.<br>
 * This class is the key for a keyfigure specific BAERsCurrencyUnit of a CharacteristicValue which contains the according
 * currency units for every value.<br>
 * 
 * The equals-method is important since this object is a key for hashmaps.
 */

public class BAECurrencyUnitInfo implements IProviderCurrencyUnitInfo, IEventListener
{
     /**
      * Compared exactly by isCurrency and isUnit. Any other semantic type makes both return false.
      */
     public static final String AMOUNT_SEMANTIC_TYPE = "AmountValue";
     public static final String QUANTITY_SEMANTIC_TYPE = "QuantityValue";
    
     private final BAECharacteristic currencyUnitCharacteristic;
     private final BAEStructureMember keyfigure;
     private final String semanticType;
     private final String mixedText;
     /**
      * The fixed currency or unit string. For a variable-based info it starts as null and is
      * filled by getFixMeasureString.
      */
     private String fixMeasure = null;
     /**
      * If it has no CurrencyCharacteristic as currency characteristic but any fix currency unit or    
      * unit.
      */
     private boolean isFixMeasure = false;
     
     private String measureType = null;
     private BAEUnitCurrencyVariable variable = null;
     /**
      * Set after the first getMembers call, so cacheMembers loads the members only once.
      */
     private boolean cachedMembers = false;

     /**
      * Used if the currencyUnit is a fix unit or currency from repository not a characteristic.
      * 
      * @param fixMeasureString fix Currency Unit
      * @param semanticType
      * @param keyfigure
      */
     public BAECurrencyUnitInfo(String fixMeasureString, String semanticType, BAEStructureMember keyfigure)
     {
         this.fixMeasure = fixMeasureString;
         // There is no characteristic here, so cacheMembers does nothing and the mixed text is
         // empty.
         this.currencyUnitCharacteristic = null;
         this.keyfigure = keyfigure;
         this.semanticType = semanticType;
         this.mixedText = "";
         this.isFixMeasure = true;
     }


     /**
      * Used if the currencyUnit is a fix unit or currency that comes from a variable.
      * 
      * @param measureType measure type used to resolve the currency from the variable
      * @param semanticType
      * @param keyfigure
      * @param variable
      */
     public BAECurrencyUnitInfo(String measureType, String semanticType, BAEStructureMember keyfigure, BAEUnitCurrencyVariable variable)
     {
         this.measureType = measureType;
         this.semanticType = semanticType;
         this.keyfigure = keyfigure;
         this.variable = variable;
         // The variable must not be null, because its selection and characteristic are read here.
         // The listener lets onEvent drop the cached measure when the selection changes. It is
         // registered only if the selection is an event source.
         IProviderComponent variableSelection = this.variable.getSelection();
         if (variableSelection instanceof IEventSource)
         {
             IEventSource eventSource = (IEventSource) variableSelection;
             eventSource.registerEventListener(IUnmodifiableList.LIST_CHANGED, this);
         }
         this.currencyUnitCharacteristic = (BAECharacteristic) this.variable.getCharacteristic();
         this.mixedText = "";
         // Variable infos also count as fixed measures, so isFixMeasure alone does not tell them
         // apart from fixed-string infos.
         this.isFixMeasure = true;
     }

     /**
      * Characteristic-based info: isFixMeasure stays false, so getKey and hashCode use the
      * characteristic, and mixedText must not be null.
      */
     public BAECurrencyUnitInfo(BAECharacteristic currencyUnitCharacteristic, String semanticType, BAEStructureMember keyfigure, String mixedText)
     {
         this.currencyUnitCharacteristic = currencyUnitCharacteristic;
         this.keyfigure = keyfigure;
         this.semanticType = semanticType;
         this.mixedText = mixedText;
     }

     /**
      * @return true if it is a currency
      */
     public boolean isCurrency()
     {
         // semanticType must not be null; this method, isUnit, getKey and hashCode all dereference
         // it.
         return   (this.semanticType.equals(AMOUNT_SEMANTIC_TYPE));
     }

     /**
      * @return true if it is a unit
      */
     public boolean isUnit()
     {
         return   (this.semanticType.equals(QUANTITY_SEMANTIC_TYPE));
     }


     public BAECharacteristic getCurrencyUnitCharacteristic()
     {
         return currencyUnitCharacteristic;
     }

     public BAEStructureMember getKeyfigure()
     {
         return keyfigure;
     }

     public String getMixedText()
     {
         return mixedText;
     }

     /**
      * Key that must be the same for two CurrencyUnitInfo iff
      * CurrencyUnitCharacteristic/CurrencyMixedText/Keyfigure/AttributeType is the same
      * 
      * @return the key
      */
     public String getKey()
     {
         // Example: fixed measure "EUR" with AmountValue gives "EUR_AMOUNTVALUE". Locale.ENGLISH
         // keeps the upper-casing independent of the default locale, which could otherwise change
         // letters such as i.
         if (this.isFixMeasure)
         {
             return this.fixMeasure + "_" + this.semanticType.toUpperCase(Locale.ENGLISH);
         }
         //else
         return currencyUnitCharacteristic.getName() + "_" + this.semanticType.toUpperCase(Locale.ENGLISH);
     }
     
     @Override
    public String toString() 
     {
    	 return getKey();
    }

     /**
      * @return the String of the fix Measure if the reference value is stored here, else null 
      */
     public String getFixMeasureString()
     {
         // for a variable the fix measure is resolved lazily and cached until the variable selection changes
         if (this.isVariable() && this.fixMeasure == null)
         {
        	 // A null result is not remembered, so the lookup runs again on the next call.
        	 this.fixMeasure = this.keyfigure.getCurrencyStringVariable(measureType);
         }
         return this.fixMeasure;
     }
     
     
     /**
     *  
     * @return true, if the measure entry is a fix string
     */
    public boolean isFixMeasure()
    {
         return this.isFixMeasure;
    }
     
    public boolean isVariable()
    {
         return (this.variable != null);
    }

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.sap.ip.bi.base.event.IEventListener#onEvent(com.sap.ip.bi.base.event.IEvent)
	 */
	public void onEvent(IEvent event)
	{
		// Other event types leave the cached measure untouched. After clearing, the next
		// getFixMeasureString call resolves it again from the keyfigure.
		if (event.getType().equals(EventTypes.LIST_CHANGED))
		{
			// invalidate cached fix currency
			this.fixMeasure = null;
		}

	}
	
	/**
	 * {@inheritDoc}
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode()
	{
        int hashCode =  0;
		// This check must come before the isFixMeasure check, because variable infos also set
		// isFixMeasure. Each branch sums field hash codes, so every field it reads must be
		// non-null, except that a null fix measure counts as 0. In this branch the sum calls
		// getFixMeasureString, which may run the lazy lookup.
		if (this.isVariable())
		{
			String fixMeasureString = this.getFixMeasureString();
			hashCode =   this.measureType.hashCode()+ 
			             this.semanticType.hashCode()+
			             this.keyfigure.hashCode()+ 
                         this.variable.hashCode()+   
                         this.currencyUnitCharacteristic.hashCode() + 
                         (fixMeasureString == null ? 0 : fixMeasureString.hashCode()); 
			return hashCode;
		}

		if (this.isFixMeasure)
		{
		    hashCode =  this.semanticType.hashCode() + 
		                this.keyfigure.hashCode() + 
		                this.fixMeasure.hashCode();
		    return hashCode;
		}
		//else
		{
		    hashCode =  this.currencyUnitCharacteristic.hashCode()+ 
		                this.keyfigure.hashCode()+ 
		                this.mixedText.hashCode() + 
		                this.semanticType.hashCode();
		    return hashCode;
		}
	}
	

	/**
	 * {@inheritDoc}
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj)
	{
		return super.equals(obj);
	}


    public void cacheMembers()
    {
         // Does nothing for a fixed-string info, which has no characteristic. Only the first call
         // with a characteristic loads its members.
         if (this.currencyUnitCharacteristic != null && !cachedMembers)
         {
             this.currencyUnitCharacteristic.getMembers();
             cachedMembers = true;
         }
    }

   


}
