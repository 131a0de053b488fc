/*
 * Defines a date-typed variable whose characteristic is a BAEDateCharacteristic built from this
 * variable, so the value type and characteristic both come from that object. The variable and
 * characteristic refer to each other and are created together in the constructor.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.variableprocessor;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.application.variables.VariableType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Variable;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristic;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAESelectionObject;
import com.sap.ip.bi.bics.service.connection.bae.IBAESqlResultSet;

public class BAEDateVariable extends BAECharacteristicMemberVariableBase{
    private final BAEDateCharacteristic dateCharacteristic;
    
    public BAEDateVariable(BAESelectionObject baeSelectionObject, IBAESqlResultSet sqlResultSet) {
        super(baeSelectionObject,sqlResultSet);
        // Created after the superclass constructor because the characteristic's constructor reads
        // this variable's name and text.
        dateCharacteristic = new BAEDateCharacteristic(baeSelectionObject,this);
    }

    @Override
    public VariableType getVariableType() {
        return Variable.Type.INFO_OBJECT_MEMBER;
    }

    @Override
    public ValueType getValueType() {
        return dateCharacteristic.getMemberValueType();
    }

    @Override
    public IProviderCharacteristic getCharacteristic() {
        return dateCharacteristic;
    }

    /**
     * A fixed priority of 1 for every date variable.
     */
    public int getProcessingPriority() {
        return 1;
    }
}
