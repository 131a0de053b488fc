/*
 * Object variable for member sets: its value is one entry of the object list that
 * ProviderObjectVariable loads from the server, reported as type OBJECT, subtype MEMBER_SET, with
 * upper-case string values. It keeps the base behaviour of setObject, which updates the state and
 * raises an event without synchronizing with the server.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.variableprocessor;

import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.application.service.IServiceBase;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.base.application.variables.IVariable;
import com.sap.ip.bi.base.application.variables.VariableSubType;
import com.sap.ip.bi.base.application.variables.VariableType;

public class ProviderMemberSetVariable extends ProviderObjectVariable
{

    public ProviderMemberSetVariable( IServiceBase service, ProviderVariableContainer container, IRfcStructure metaData, IRfcStructure state )
    {
        super(service,container,metaData,state);
    }

    @Override
    public VariableType getVariableType()
    {
        return VariableType.OBJECT;
    }
    
    @Override
    public boolean hasVariableSubType()
    {
        return true;
    }

    @Override
    public VariableSubType getVariableSubType()
    {
        return VariableSubType.MEMBER_SET;
    }

    /**
     * Any OBJECT variable counts as compatible, whatever its subtype; a null argument is
     * dereferenced.
     */
    @Override
    public boolean isCompatible( IVariable variable )
    {
        return (variable.getVariableType() == this.getVariableType());
    }
    
    @Override
    public ValueType getValueType()
    {
        return ValueType.UPPER_CASE_STRING;
    }
}
