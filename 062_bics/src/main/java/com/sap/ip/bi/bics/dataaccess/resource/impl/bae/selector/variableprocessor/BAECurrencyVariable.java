/*
 * A unit/currency variable whose characteristic is a BAECurrencyCharacteristic. The characteristic
 * is assigned after the superclass constructor returns.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.variableprocessor;

import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAESelectionObject;
import com.sap.ip.bi.bics.service.connection.bae.IBAESqlResultSet;

public class BAECurrencyVariable extends BAEUnitCurrencyVariable {

    public BAECurrencyVariable(BAESelectionObject baeSelectionObject, IBAESqlResultSet sqlResultSet) {
        super(baeSelectionObject, sqlResultSet);
        this.unitCurrencyCharacteristic = new BAECurrencyCharacteristic(baeSelectionObject, this);
    }
}
