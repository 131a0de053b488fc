/*
 * Represents a static list variable read from one metadata row and pairs it with a
 * BAEStaticListCharacteristic that supplies its values. It reports itself as an info object member
 * variable and takes its value type from that characteristic, which is set from the same row's
 * column type fields.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.variableprocessor;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.application.variables.VariableType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Variable;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristic;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAESelectionObject;
import com.sap.ip.bi.bics.service.connection.bae.IBAESqlResultSet;

/**
 * Static list variable wrapping a characteristic of type BAEStaticListCharacteristic
 */
public class BAEStaticListVariable extends BAECharacteristicMemberVariableBase {

    private final BAEStaticListCharacteristic staticListCharacteristic;

    public BAEStaticListVariable(BAESelectionObject baeSelectionObject, IBAESqlResultSet sqlResultSet) {
        super(baeSelectionObject, sqlResultSet);
        // create static list characteristic and set value type
        staticListCharacteristic = new BAEStaticListCharacteristic(baeSelectionObject, this);
        String type = sqlResultSet.getString("COLUMN_TYPE_D");
        String sqlType = sqlResultSet.getString("COLUMN_SQL_TYPE");
        // Value type is derived from the row's declared column type together with its SQL type.
        staticListCharacteristic.setMemberValueType(type, sqlType);
    }

    @Override
    public IProviderCharacteristic getCharacteristic() {
        return staticListCharacteristic;
    }

    @Override
    public VariableType getVariableType() {
        return Variable.Type.INFO_OBJECT_MEMBER;
    }

    @Override
    public ValueType getValueType() {
        return staticListCharacteristic.getMemberValueType();
    }

    public int getProcessingPriority() {
        return 1;
    }
}
