/*
 * Object variable whose value is one hierarchy chosen from the object list that
 * ProviderObjectVariable loads from the server, reported as type OBJECT, subtype HIERARCHY, with
 * upper-case string values. Unlike the base class, a changed hierarchy makes the container
 * synchronize with the server at once. getCharacteristicName reads the reference characteristic
 * from the metadata when the field exists and is filled.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.variableprocessor;

import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.application.service.ISystemService;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.base.application.variables.IVariable;
import com.sap.ip.bi.base.application.variables.VariableSubType;
import com.sap.ip.bi.base.application.variables.VariableType;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.variableprocessor.IProviderHierarchyVariable;

public class ProviderHierarchyVariable extends ProviderObjectVariable implements IProviderHierarchyVariable
{
    
    public ProviderHierarchyVariable( ISystemService service, ProviderVariableContainer container, IRfcStructure metaData, IRfcStructure state )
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
        return VariableSubType.HIERARCHY;
    }

    /**
     * Any OBJECT variable counts as compatible, whatever its subtype; the argument is
     * dereferenced, so it must not be null.
     */
    @Override
    public boolean isCompatible( IVariable variable )
    {
        return (variable.getVariableType() == this.getVariableType());
    }

    @Override
    public void setObject( IObject value )
    {
        // Null clears the value; any other value must be an entry of the object list, otherwise
        // UnsupportedOperationException is thrown.
        if (getObjects().contains(value) || value == null)
        {
            // Compares by identity with the current entry; setting the entry that is already
            // chosen skips both the update and the server synchronization.
            if (value != this.getObject())
            {
                super.setObject(value);
                // After the base class has written VALUE_NAME and raised the change event, the
                // container synchronizes with the server.
                container.syncronizeWithServer(true);
            }
        }
        else
        {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public ValueType getValueType()
    {
        return ValueType.UPPER_CASE_STRING;
    }

    @Override
    public int getProcessingPriority()
    {
        // Hierarchy variables return 2, between the 0 of ordinary member variables and the 3 of
        // node variables.
        return 2;
    }

    @Override
    public String getCharacteristicName()
    {
        // Returns null when the metadata has no REFERENCE_CHAR field or the field is null or
        // empty.
        if(this.metaData.hasField("REFERENCE_CHAR"))
        {
            String referenceChar = this.metaData.getString("REFERENCE_CHAR");
            if( referenceChar != null && referenceChar.length()>0)
            {    
                return referenceChar;
            }
        }
        return null;
    }
}
