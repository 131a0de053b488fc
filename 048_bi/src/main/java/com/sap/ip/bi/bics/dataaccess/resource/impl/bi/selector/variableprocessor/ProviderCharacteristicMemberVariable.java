/*
 * Represents a variable whose value is a set of selected members of one characteristic, built from
 * server metadata, a characteristic state and a selection. The constructor creates a
 * ProviderVariableCharacteristic and a ProviderComponentList over it, registers this object as
 * state-change listener on both, and fills the member cache before the selection is first read.
 * addState writes the characteristic state and the selection member list into RFC tables for the
 * server. notifyNewState reloads both from a server response and raises a value-changed or
 * value-canceled event, while selection changes made locally are passed on as value-change events
 * when the variable is input-enabled.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.variableprocessor;

import com.sap.ip.bi.base.application.base.EventTypes;
import com.sap.ip.bi.base.application.base.IModifiableListBase;
import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.application.service.ISystemService;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTable;
import com.sap.ip.bi.base.application.variableprocessor.IProcessorVariable;
import com.sap.ip.bi.base.application.variableprocessor.IVariableProcessor;
import com.sap.ip.bi.base.application.variables.IVariable;
import com.sap.ip.bi.base.application.variables.VariableSubType;
import com.sap.ip.bi.base.application.variables.VariableType;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.base.constants.Variable;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.variableprocessor.ICharacteristicMemberVariable;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.variableprocessor.IProviderCharacteristicMemberVariable;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.variableprocessor.IProviderNonUniqueMembersSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponent;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.fieldaccessor.MemberAccessor;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.fieldaccessor.MemberPresentationAccessor;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.selection.ProviderComponent;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.selection.ProviderComponentList;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.selection.SelectionAccessor;
import com.sap.ip.bi.bics.exceptions.BicsProgrammErrorException;

public class ProviderCharacteristicMemberVariable extends ProviderVariableBase implements IProviderCharacteristicMemberVariable,IProviderNonUniqueMembersSupport,
                                                                                          IEventListener
{

   /**
    * Characteristic whose members this variable selects; its state-change events reach onEvent but
    * are not forwarded.
    */
   private final ProviderVariableCharacteristic characteristic;
   /**
    * Member selection of the variable; it is created read-only when the variable is not
    * input-enabled at construction time.
    */
   private final ProviderComponentList selection;
   /**
    * True when the metadata field VARTYP is "2"; a missing VARTYP gives false, and the flag raises
    * the processing priority.
    */
   private final boolean                        nodeVariable;
   /**
    * Stays null unless the subtype constructor is used, and then hasVariableSubType reports false.
    */
   private VariableSubType                       subType;

   private MemberAccessor                        memberAccessor;
   private MemberPresentationAccessor            memberPresentationAccessor;
   /**
    * Starts false and is changed only through setContainsNonUniqueMembers.
    */
   private boolean                               nonUniqueMembers;

   /**
    * Runs the full constructor first, then records the subtype, which is not otherwise stored.
    */
   ProviderCharacteristicMemberVariable( ISystemService service, ProviderVariableContainer container, IRfcStructure metaData, IRfcStructure characteristicMetaData, IRfcStructure characteristicState, SelectionAccessor selectionAccessor, int abapVersion, IModifiableListBase readModes, VariableSubType subType )
   {
      this(service,container,metaData,characteristicMetaData,characteristicState,selectionAccessor,abapVersion,readModes);
      this.subType = subType;
   }

   ProviderCharacteristicMemberVariable( ISystemService service, ProviderVariableContainer container, IRfcStructure metaData, IRfcStructure characteristicMetaData, IRfcStructure characteristicState, SelectionAccessor selectionAccessor, int abapVersion, IModifiableListBase readModes )
   {
      super(service,container,metaData);

      nodeVariable = "2".equals(metaData.getString("VARTYP"));
      this.characteristic = new ProviderVariableCharacteristic(service,container,characteristicMetaData,characteristicState,this,abapVersion);
      this.characteristic.setMemberAccessModes(readModes);
      this.characteristic.registerEventListener(EventTypes.STATE_CHANGED,this);
      // The last argument is evaluated once here, so later changes of input readiness do not
      // change the read-only mode of this list.
      this.selection = new ProviderComponentList(Selection.SelectionType.SELECTION_STATE,this.characteristic,selectionAccessor.getSelection(this.characteristic),!this.isInputEnabled());
      this.selection.registerEventListener(EventTypes.STATE_CHANGED,this);
      // Fills the characteristic's member cache before getComponents below reads the selection;
      // notifyNewState keeps the same order.
      selectionAccessor.fillMemberCache(this.characteristic);
      this.selection.getComponents();  // Init selection from state
   }

   IRfcStructure getMetaData()
   {
      return this.metaData;
   }

   @Override
   public IProviderCharacteristic getCharacteristic()
   {
      return this.characteristic;
   }

   @Override
   public IProviderComponent getSelection()
   {
      return this.selection;
   }

    @Override
    public VariableType getVariableType()
    {
        return Variable.Type.INFO_OBJECT_MEMBER;
    }

    @Override
    public boolean hasVariableSubType()
    {
        return this.subType != null;
    }

    @Override
    public VariableSubType getVariableSubType()
    {
        return this.subType;
    }

    /**
     * Rejects null and variables of another type, unwraps a processor wrapper, then compares base
     * InfoObject names of the characteristics. Provider member variables must be of this exact
     * class, while any ICharacteristicMemberVariable with the same base name is accepted.
     */
    @Override
    public boolean isCompatible( IVariable variable )
    {
        if( variable == null )
        {
            return false;
        }
        if( variable.getVariableType() != this.getVariableType() )
        {
            return false;
        }
        if( variable instanceof IProcessorVariable )
        {
            variable = ((IProcessorVariable)variable).getVariable();
        }
        if( variable instanceof IProviderCharacteristicMemberVariable )
        {
            // Another implementation of the provider interface is refused even when its
            // characteristic would match.
            if( !(variable instanceof ProviderCharacteristicMemberVariable) )
            {
                return false;
            }
            if( ((IProviderCharacteristicMemberVariable)variable).getCharacteristic().getBaseInfoObjectName().equals(this.getCharacteristic().getBaseInfoObjectName()) )
            {
                return true;
            }
        }
        if( variable instanceof ICharacteristicMemberVariable )
        {
            if( ((ICharacteristicMemberVariable)variable).getCharacteristic().getBaseInfoObjectName().equals(this.getCharacteristic().getBaseInfoObjectName()) )
            {
                return true;
            }
        }

        return false;
    }

    @Override
    public void setValue( IVariable referenceVariable )
    {
        if( this.isCompatible(referenceVariable) )
        {
            // a compatible reference variable needs no action
            return;
        }
        // setValue copies nothing from the reference; it only checks compatibility, and an
        // incompatible reference ends in BicsProgrammErrorException.
        throw new BicsProgrammErrorException("Invalid variable types");
    }

    @Override
    protected void addState( IRfcTable simpleStates, IRfcTable characteristicStates, IRfcTable selections )
    {
        // Each variable adds one row to characteristicStates and one row to selections, the latter
        // keyed by NAME so the server can match the selection to this variable.
        characteristicStates.appendRow(this.characteristic.getStateRfcContainer());
        // appendRow without data followed by lastRow puts the cursor on the new empty row, so the
        // set calls below fill that row.
        selections.appendRow();
        selections.lastRow();
        selections.set("NAME",this.getName());
        selections.set("SELECTION",this.selection.getRfcSelectionMemberList());
    }

    @Override
    protected void notifyNewState( IRfcStructure simpleState, IRfcStructure characteristicState, SelectionAccessor selectionAccessor, boolean forVariableCancel )
    {
        // When the response has neither a characteristic state nor a selection for this
        // characteristic, nothing is reset and no event is raised.
        boolean hasSelection = selectionAccessor.hasSelection(this.characteristic);
        if( characteristicState != null || hasSelection )
        {
            this.characteristic.resetMembersCache(false);
            if( hasSelection )
            {
                this.selection.setStateContainer(selectionAccessor.getSelection(this.characteristic));
            }
            else
            {
                // A characteristic state came back without a selection, so the local selection is
                // emptied rather than kept.
                this.selection.clear();
            }
            selectionAccessor.fillMemberCache(this.characteristic);
            this.selection.getComponents();  // Init selection from state
            // The hierarchy cache is reset after the selection has been rebuilt from the new
            // state.
            this.characteristic.resetHierarchyCache();
            // forVariableCancel chooses between the value-changed and the value-canceled event.
            if( !forVariableCancel )
            {
                this.raiseEvent(IVariableProcessor.VARIABLE_VALUE_CHANGE);
            }
            else
            {
                this.raiseEvent(IVariableProcessor.VARIABLE_VALUE_CANCELED);
            }
        }
    }

    @Override
    public String getDisplayString()
    {
        // Returns this fixed message instead of a text built from the selection.
        return "Provider variable does not support display strings";
    }

    @Override
    public String toString()
    {
        return this.metaData.toString() + "\n\n" + this.selection.toString();
    }

    /**
     * The listener is registered on the characteristic and on the selection; events from the
     * characteristic are dropped, other events are raised again as value-change events, with the
     * original event attached, while the variable is input-enabled.
     */
    @Override
    public void onEvent( IEvent event )
    {
        if (event.getSourceObject() != this.characteristic)
        {
            if (this.isInputEnabled())
            {
                this.raiseEvent(IVariableProcessor.VARIABLE_VALUE_CHANGE, event);
            }
        }
    }

    @Override
    public ValueType getValueType()
    {
        return this.characteristic.getMemberValueType();
    }

   /**
    * A variable that is not mandatory is valid even with an empty selection; a mandatory one takes
    * the validity of its selection object.
    */
   @Override
   public boolean checkValue( boolean noMessages )
   {
      if (!this.isMandatory())
      {
         return true;
      }
      if (getSelection() instanceof ProviderComponentList)
      {
         return((ProviderComponentList) getSelection()).isValid();
      }
      else
      {
         return((ProviderComponent)getSelection()).isValid();
      }
   }

   @Override
   public int getProcessingPriority()
   {
       // Node variables return 3 and other member variables 0, compared with 2 for hierarchy
       // variables.
       if (this.nodeVariable)
       {
           return 3;
       }
       else
       {
           return 0;
       }
   }

    @Override
    public boolean containsNonUniqueMembers()
    {
        return this.nonUniqueMembers;
    }

    /**
     * Package-level setter for the flag reported by containsNonUniqueMembers.
     */
    void setContainsNonUniqueMembers( boolean nonUniqueMembers )
    {
        this.nonUniqueMembers = nonUniqueMembers;
    }

}
