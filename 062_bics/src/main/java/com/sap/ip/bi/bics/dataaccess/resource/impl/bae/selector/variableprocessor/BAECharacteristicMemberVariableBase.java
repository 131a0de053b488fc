/*
 * Base for variables whose value is a selection of characteristic members. The first getSelection
 * call creates a component list and registers the variable processor for its change events. It
 * seeds the list with a component built from the default value and, when the variable has no
 * placeholder name, appends the list to the cartesian product of the selection space. checkValue
 * validates that selection, and getValue reads the single selected member from it. backupSelection
 * clones the list so restoreSelection can put its contents back, so a backup must exist before a
 * restore.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.variableprocessor;

import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.variableprocessor.IVariableProcessor;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.base.event.IEventSource;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberAccessSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.variableprocessor.IProviderCharacteristicMemberVariable;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponent;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponentList;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderInterval;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderRange;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderSingleMember;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.exceptions.BAERuntimeException;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.queryview.BAEQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.BAESelectionObject;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.selection.BAEComponent;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector.selection.BAEComponentList;
import com.sap.ip.bi.bics.service.connection.bae.IBAESqlResultSet;
import com.sap.ip.bi.bics.service.connection.bae.logging.BAELogger;

abstract public class BAECharacteristicMemberVariableBase extends BAEVariableBase implements
        IProviderCharacteristicMemberVariable
{

    /**
     * Null until backupSelection runs; restoreSelection reads it whenever the processor reports
     * changed values.
     */
    private BAEComponentList backupSelection;

    public BAECharacteristicMemberVariableBase( BAESelectionObject baeSelectionObject, IBAESqlResultSet sqlResultSet ) {
        super(baeSelectionObject, sqlResultSet);
    }


    public IProviderComponent getSelection()
    {
        // Created once and returned unchanged by later calls.
        if( selection == null ) {
            // The characteristic must implement IProviderMemberAccessSupport for this cast to
            // work.
            selection = ((IProviderMemberAccessSupport) getCharacteristic()).createSelectionComponentList();
            // for change event notifications
            if( selection instanceof IEventSource ) {
                IEventSource eventSource = (IEventSource) selection;
                eventSource.registerEventListener(IUnmodifiableList.LIST_CHANGED,(IEventListener) baeSelectionObject.getVariableProcessorInternal());
            }            
            IProviderComponent defaultSelection = createComponentFromDefaultValue();
            if( defaultSelection != null ) {
                ((IProviderComponentList)selection).getComponents().add(defaultSelection);
            }
            // Only variables without a placeholder name join the cartesian product, and only once,
            // at creation.
            if( getPlaceHolderName() == null ) {
                baeSelectionObject.getSelectionSpace().getCartesianProduct().getComponents().add(selection);
            }
        }
        return selection;
    }
    

    @Override
    public boolean checkValue( boolean noMessages ) {
        if( getSelection() instanceof BAEComponentList ) {
            BAEComponentList list = (BAEComponentList) getSelection();
            // An optional variable with an empty list counts as valid; a mandatory one is judged
            // by the list's own validity.
            if( !isMandatory() && list.getComponents().isEmpty() ) {
                return true;
            } 
            return list.isValid();
        }
        // A selection that is not a list must be a BAEComponent.
        return ((BAEComponent) getSelection()).isValid();
    }
    
    
    /** 
     * Creates an {@link IProviderComponent} from the default value of the variable.
     * @return the component, or null if there is no valid default value
     */
    protected IProviderComponent createComponentFromDefaultValue()
    {
        // A null or empty default value yields null without any log entry.
        if( defaultValue != null && !defaultValue.isEmpty() ) {
            BAEVariableSelectionType selectionType = getSelectionType();
            IProviderMemberAccessSupport characteristic = (IProviderMemberAccessSupport) getCharacteristic();
            IProviderInfoObjectMember member = characteristic.getMember(defaultValue);
            // Unknown members and literal members are logged and ignored.
            if( member != null && member.getType() != MemberType.LITERAL_MEMBER ) {
                // For default value X, SingleValue gives member X, Interval gives X to X, and
                // Range gives EQUAL, INCLUDING X. Any other selection type returns null without a
                // log entry.
                if( selectionType == BAEVariableSelectionType.SingleValue ) {
                    IProviderSingleMember singleMember = (IProviderSingleMember) characteristic.createSelectionComponent(Selection.ComponentType.SINGLE_MEMBER);
                    singleMember.set(member);
                    return singleMember;                
                } else if( selectionType == BAEVariableSelectionType.Interval ) {
                    IProviderInterval interval = (IProviderInterval) characteristic.createSelectionComponent(Selection.ComponentType.INTERVAL);
                    interval.setLow(member);
                    interval.setHigh(member);
                    return interval;
                } else if( selectionType == BAEVariableSelectionType.Range ) {
                    IProviderRange range = (IProviderRange) characteristic.createSelectionComponent(Selection.ComponentType.RANGE);
                    range.setLow(member);
                    range.setOperator(Selection.RangeOperator.EQUAL);
                    range.setSign(Selection.RangeSign.INCLUDING);    
                    return range;
                }
            } else {
                BAELogger.logInfoMessage( baeSelectionObject, "EMPTY_MESSAGE", "Invalid default value " + defaultValue + " for variable " + getName() + " will be ignored." );
            }
        }
        return null;
    }


    @Override
    public String getValue()
    {
        return BAEQvCharacteristic.getSelectedSingleMember(getSelection());
    }
    
    @Override
    protected void restoreSelection() 
    {
        // The list's contents are replaced in place. Listeners and the cartesian product keep
        // pointing at the same list object and still see the restored values.
        if( getProcessor().hasChangedValues() ) {
            IProviderComponentList currentSelection = (IProviderComponentList) getSelection();
            currentSelection.getComponents().clear();
            currentSelection.getComponents().addAll(backupSelection.getComponents());
            raiseEvent(IVariableProcessor.VARIABLE_VALUE_CHANGE);
        }
    }
    
    @Override
    protected void backupSelection() 
    {
        BAEComponentList list = (BAEComponentList)getSelection();
        try { 
            // A clone keeps later edits to the live list out of the backup; a clone failure
            // becomes an unchecked BAERuntimeException.
            backupSelection = list.clone();
        } catch( CloneNotSupportedException ex ) {
            throw new BAERuntimeException(ex);
        }
    }

}
