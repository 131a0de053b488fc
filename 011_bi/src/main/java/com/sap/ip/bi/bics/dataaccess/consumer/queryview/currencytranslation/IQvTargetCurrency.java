package com.sap.ip.bi.bics.dataaccess.consumer.queryview.currencytranslation;

import com.sap.ip.bi.base.application.base.IObject;

/**
 * <p>
 * Target currency which is referenced by the currency translation.
 * </p> 
 */
public interface IQvTargetCurrency extends IObject {

}
