/*
 * Implements a variable whose values are members of a characteristic attribute, configured from
 * one definition row of a SQL result set. If the row names a value entity, a characteristic with
 * external value help is created and the view name is kept. Otherwise VALUE_ATTRIBUTE must name a
 * non-structure characteristic of the selection object, whose member access modes are copied. Both
 * paths collect characteristics to filter. getSqlSelection later applies the variable's selection
 * to each of them, combining the parts with AND.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.variableprocessor;

import com.sap.ip.bi.base.application.base.IModifiableListBase;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.application.variables.VariableType;
import com.sap.ip.bi.base.event.IEventSource;
import com.sap.ip.bi.base.event.IEventSourceHelperBase;
import com.sap.ip.bi.bics.dataaccess.base.constants.Variable;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponent;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponentList;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAECharacteristic;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAESelectionObject;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.selection.BAEComponent;
import com.sap.ip.bi.bics.service.connection.bae.IBAESqlResultSet;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlWhereCondition;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.SQLBuilder;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.WhereConditionType;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BAEAttributeValueVariable extends BAECharacteristicMemberVariableBase 
{
    /**
     * Returned by getCharacteristic, and its member value type is the variable's value type; it is
     * also registered as a listener on the selection.
     */
    private BAECharacteristic          valueHelpCharacteristic;
    private IEventSourceHelperBase     eventSourceHelper;
    /**
     * Characteristics the selection is applied to when building SQL. Being a set, an entry that
     * equals an existing one is not added twice, for example when
     * addAdditionalVariableCharacteristic names an already filtered characteristic.
     */
    private final Set<BAECharacteristic>  filteredCharacteristics = new HashSet<BAECharacteristic>();
    // External view used for reading the value help members; null if there is none
    private         String                      externalViewForValueHelp;
    /**
     * Static, so one builder is shared by every instance.
     */
    private static  SQLBuilder                  builder = SQLBuilder.getBuilder();
    
    public BAEAttributeValueVariable( BAESelectionObject baeSelectionObject, IBAESqlResultSet sqlResultSet ) {
        super(baeSelectionObject, sqlResultSet);

        
        // True only when the VALUE_ENTITY column exists and holds a non-empty string.
        boolean hasValueEntity = hasValueEntity(sqlResultSet);
        if( hasValueEntity ) {
            // Variable references an attribute of an external value entity
            String name = sqlResultSet.getString("VALUE_ATTRIBUTE");
            String modelElementName = sqlResultSet.getString("MODEL_ELEMENT_NAME");
            externalViewForValueHelp = sqlResultSet.getString("VALUE_ENTITY");
            // In the value entity path an unknown model element is tolerated. Nothing is added to
            // the filter set, and getSqlSelection then returns an AND condition without parts.
            BAECharacteristic characteristic = findBaseCharacteristic(modelElementName);
            if( characteristic != null ) {
                filteredCharacteristics.add(characteristic);                
            } 
            valueHelpCharacteristic = new BAEVariableCharacteristicWithExternalValueHelp(name, baeSelectionObject, this, sqlResultSet);
        } else {
            // Variable references a base BAE characteristic
            String valueAttribute = sqlResultSet.getString("VALUE_ATTRIBUTE");
            BAECharacteristic baseCharacteristic = findBaseCharacteristic(valueAttribute);
            // In this path an unknown attribute is fatal, unlike the model element lookups, which
            // just skip unknown names.
            if( baseCharacteristic == null ) {
                throw new IllegalStateException("Attribute '" + valueAttribute + "' of variable '" + getName() + "' not found");
            }
            valueHelpCharacteristic = new BAEVariableCharacteristic(baseCharacteristic, this);
            String modelElementName = sqlResultSet.getString("MODEL_ELEMENT_NAME");
            // Only one characteristic is filtered here. With VALUE_ATTRIBUTE=A and
            // MODEL_ELEMENT_NAME=B, only B is filtered, if it exists. With both equal to A, A
            // itself is filtered.
            if( !valueAttribute.equals(modelElementName) ) {
                BAECharacteristic addCharacteristic = findBaseCharacteristic(modelElementName);                
                if( addCharacteristic !=  null ) {
                    filteredCharacteristics.add(addCharacteristic);
                } 
            } else {
                filteredCharacteristics.add(baseCharacteristic);
            }
            // The access mode is taken from the base characteristic
            valueHelpCharacteristic.setMemberAccessMode(baseCharacteristic.getMemberAccessMode());
            // The cast requires the base characteristic's access mode list to be an
            // IModifiableListBase.
            valueHelpCharacteristic.setMemberAccessModes((IModifiableListBase) baseCharacteristic.getMemberAccessModes() );
        }
    }
    
    private boolean hasValueEntity(IBAESqlResultSet sqlResultSet)
    {
        boolean hasValueEntity = false;
        // The column is checked first because the result set need not contain it.
        if( sqlResultSet.containsColumn("VALUE_ENTITY")) {
            String valueEntity = sqlResultSet.getString("VALUE_ENTITY");
            if( valueEntity != null && !valueEntity.isEmpty()) {
                hasValueEntity = true;
            }
        }
        return hasValueEntity;
    }
    
    
    private BAECharacteristic findBaseCharacteristic(String valueAttribute) 
    {
        // Returns the first case-sensitive exact name match among non-structure characteristics. A
        // null or unknown name returns null.
        List<BAECharacteristic> characteristics = baeSelectionObject.getNonstructureCharacteristics();
        for (BAECharacteristic infoObject : characteristics) {
            if (infoObject.getName().equals(valueAttribute)) {
                return infoObject;
            }
        }
        return null;
    }


    @Override
    public VariableType getVariableType() {
        return Variable.Type.INFO_OBJECT_MEMBER;
    }

    @Override
    public IProviderCharacteristic getCharacteristic() {
        return valueHelpCharacteristic;
    }

    @Override
    public IProviderComponent getSelection() {
        // The listener is registered on every call, not only when the selection is first created.
        IProviderComponent variableSelection = super.getSelection();
        if( variableSelection instanceof IEventSource ) {
            IEventSource eventSource = (IEventSource)variableSelection;
            eventSource.registerEventListener(IUnmodifiableList.LIST_CHANGED, valueHelpCharacteristic);
        }
        return variableSelection;
    }

    @Override
    public ValueType getValueType() {
        return valueHelpCharacteristic.getMemberValueType();
    }

    
    public ISqlWhereCondition getSqlSelection(int readMode ) {
        // getSelection also creates the selection if it does not exist yet.
        IProviderComponent component = getSelection();
        ISqlWhereCondition condition = builder.createWhereCondition( WhereConditionType.AND );
        if( !filteredCharacteristics.isEmpty() ) {
            IProviderInfoObject originalInfoObject = component.getInfoObject();
            // The same component is temporarily retargeted to each filtered characteristic,
            // including every nested component, and a condition part is added while it points
            // there. Afterwards the original info object is put back. For example, filters {B, C}
            // give AND(part for B, part for C). readMode is passed through unchanged.
            for( BAECharacteristic addCharacteristic : filteredCharacteristics) {
                setInfoObject( component, addCharacteristic );
                condition.addPart(component, readMode );
            }
            setInfoObject( component, originalInfoObject );
        }
        return condition;
    }

    private void setInfoObject(IProviderComponent component, IProviderInfoObject infoObject )
    {
        // Recurses through nested lists so every leaf gets the info object; each leaf must be a
        // BAEComponent.
        if( component instanceof IProviderComponentList ) {
            IProviderComponentList list = (IProviderComponentList) component;
            List components = list.getComponents();
            for ( Object subComponent : components ) {                
                setInfoObject((IProviderComponent)subComponent, infoObject);
            }
        } else {
            ((BAEComponent) component).setInfoObject(infoObject);
        }
    }

    /**
     * Reads MODEL_ELEMENT_NAME from a further definition row and adds that characteristic to the
     * filter set; unknown names are ignored.
     */
    public void addAdditionalVariableCharacteristic(IBAESqlResultSet resultSet) 
    {
        String valueAttribute = resultSet.getString("MODEL_ELEMENT_NAME");
        BAECharacteristic addCharacteristic = findBaseCharacteristic(valueAttribute);
        if( addCharacteristic != null ) {
           filteredCharacteristics.add(addCharacteristic);
        }      
    }

    public int getProcessingPriority() {
        if( supportsSqlPlaceholder() ) {
            return 2;
        }
        // Without SQL placeholder support the variable is processed later
        return 3;
    }
    

    public String getExternalTableForValueHelp() {
        return externalViewForValueHelp;
    }

    /**
     * True exactly when the constructor took the value entity path, because only that path assigns
     * the view name, and it was checked to be non-empty.
     */
    public boolean hasExternalTableForValueHelp() {
        return externalViewForValueHelp != null;
    }
    
}
