/*
 * Base class for variables whose value is one named object out of a list supplied by the server.
 * VALUE_NAME in the state structure holds the chosen object's name. getObjects calls
 * BICS_PROV_VAR_OBJECT_VALUES once, caches the result as a locked list and reloads it only after
 * resetObjectCache. setObject, setValue and the input-string methods resolve names against that
 * list, write VALUE_NAME and raise change events. addState and notifyNewState exchange the state
 * with the server as a simple state.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.variableprocessor;

import com.sap.ip.bi.base.application.base.IModifiableListBase;
import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.application.service.IServiceBase;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcFunction;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTable;
import com.sap.ip.bi.base.application.variableprocessor.IProcessorVariable;
import com.sap.ip.bi.base.application.variableprocessor.IVariableProcessor;
import com.sap.ip.bi.base.application.variables.IObjectVariable;
import com.sap.ip.bi.base.application.variables.IVariable;
import com.sap.ip.bi.base.application.variables.VariableType;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.selection.SelectionAccessor;

abstract class ProviderObjectVariable extends ProviderVariableBase implements IObjectVariable
{

   /**
    * VALUE_NAME holds the chosen object's name; an empty string means no object is chosen.
    */
   private final IRfcStructure       state;
   /**
    * Null until getObjects first runs and again after resetObjectCache.
    */
   private IModifiableListBase<ProviderObjectVariableMember> supportedObjects;

   public ProviderObjectVariable( IServiceBase service, ProviderVariableContainer container, IRfcStructure metaData, IRfcStructure state )
   {
      super(service,container,metaData);
      this.state = state;
   }

    @Override
    protected void addState( IRfcTable simpleStates, IRfcTable characteristicStates, IRfcTable selections )
    {
        simpleStates.appendRow(this.state);
    }

    @Override
    protected void notifyNewState( IRfcStructure simpleState, IRfcStructure characteristicState, SelectionAccessor selectionAccessor, boolean forVariableCancel )
    {
        if( simpleState != null )
        {
            this.state.setCorrespondingFields(simpleState);
        }
        if( !forVariableCancel )
        {
            this.raiseEvent(IVariableProcessor.VARIABLE_VALUE_CHANGE);
        }
        else
        {
            this.raiseEvent(IVariableProcessor.VARIABLE_VALUE_CANCELED);
        }
    }

    @Override
   public IObject getObject()
   {
      // The stored name is resolved through the cached list, so reading the value can trigger the
      // server call in getObjects.
      return this.getObject(this.state.getString("VALUE_NAME"));
   }

   @Override
   public void setObject( IObject value )
   {
      // Null clears the value; any other value must be an entry of the list, otherwise
      // UnsupportedOperationException is thrown.
      if (this.getObjects().contains(value) || value == null)
      {
         // Returns early when the stored name already equals the new one; for example VALUE_NAME
         // "" and value null cause no write and no event.
         if (this.state.getString("VALUE_NAME").equals((value == null? "" : value.getName())))
         {
            return;
         }
        
         if (value != this.getObject())
         {
            if (value == null)
            {
               this.state.set("VALUE_NAME","");
            }
            else
            {
               this.state.set("VALUE_NAME",value.getName());
            }
            this.raiseEvent(IVariableProcessor.VARIABLE_VALUE_CHANGE);
         }
      }
      else
      {
         throw new UnsupportedOperationException();
      }
   }


   @Override
   public IObject getObject( String name )
   {
      // Looks the name up in the cached list, loading it first if needed.
      return(IObject)this.getObjects().get(name);
   }

   @Override
   public VariableType getVariableType()
   {
      return VariableType.OBJECT;
   }

   @Override
   public IUnmodifiableList getObjects()
   {
      if (this.supportedObjects == null)
      {
         IRfcFunction pFun = metaData.getRfcProxy().createFunctionWithoutGracefulFailure("BICS_PROV_VAR_OBJECT_VALUES");
         IRfcStructure importing = pFun.getImportingParameters();
         // The variable ID from the metadata and the container handle tell the server which
         // variable's objects to return.
         importing.set("I_VARIABLE_ID", this.metaData.getInt("ID"));
         importing.set("I_VARIABLE_CONTAINER_HANDLE", this.container.getContainerHandle());
         pFun.execute();
         IRfcStructure tables = pFun.getTablesParameters();
         IRfcTable objects = tables.getTable("E_T_OBJECTS");
         // The list is created with the row count as capacity and tied to the session anchor of
         // this variable.
         this.supportedObjects = ModifiableList.createModifiableList(this.getSessionAnchor(),objects.size());
         // An empty E_T_OBJECTS table leaves an empty list; the do-while needs at least one row,
         // which this check ensures.
         if( objects.size() > 0 )
         {
            objects.firstRow();
            do
            {
                this.supportedObjects.add(new ProviderObjectVariableMember(objects.getString("NAME"),objects.getString("TEXT")));
            }while( objects.nextRow() );
         }
          // Locking keeps callers from changing the cached list; resetObjectCache is the way to
          // get a fresh one.
          this.supportedObjects.setLocked(true);
      }
      return this.supportedObjects;
   }

   @Override public String getDisplayString()
   {
      IObject iValue = this.getObject();
      if( iValue == null )
      {
         return"";
      }
      // With text "Plan" and name "H1" the result is "Plan (H1)"; with a null or empty text it is
      // just "H1".
      if (iValue.getText() == null ||
      iValue.getText().length() == 0) 
      {
         return iValue.getName();
      }
      else 
      {
         return iValue.getText() + " (" + iValue.getName() + ")";
      }
   }

   @Override
   public void setValue( IVariable referenceVariable )
   {
      if( this.isCompatible(referenceVariable) )
      {
         if( referenceVariable instanceof IProcessorVariable )
         {
            referenceVariable = ((IProcessorVariable)referenceVariable).getVariable();
         }
         IObject referenceObject = ((IObjectVariable)referenceVariable).getObject();
         // The reference's object belongs to another list, so it is looked up again by name in
         // this variable's own list.
         this.setObject(referenceObject == null ? null : this.getObject(referenceObject.getName()));
      }
      else
      {
         // An incompatible reference throws UnsupportedOperationException, not the
         // BicsProgrammErrorException used by the number variable.
         throw new UnsupportedOperationException();
      }
   }

   @Override
   public boolean supportsStringInput()
   {
      return true;
   }

   @Override
   public String getInputString()
   {
      if (this.getObject() == null)
      {
         return "";
      }
      else
      {
         return this.getObject().getName();
      }
   }

   @Override
   public boolean hasInputString()
   {
      return true;
   }

   @Override
   public boolean setInputString( String string )
   {
      // Resolves the string through the object list; the value changes only when the resolved
      // object differs from the current one.
      IObject newValue = this.getObject(string);
      if (this.getObject() != newValue)
      {
         this.setObject(newValue);
      }
      // True when the string resolved to an object or is null or empty, so an empty string counts
      // as valid input meaning no value.
      return (newValue != null || string == null || string.length() == 0);
   }

   @Override
   public boolean validateInputString( String string )
   {
      // Same test as setInputString, without changing the value.
      IObject newValue = this.getObject(string);
      return (newValue != null || string == null || string.length() == 0);
   }

   @Override
   public boolean checkValue( boolean noMessages )
   {
       // Only a mandatory variable without a chosen object fails the check.
       if(this.isMandatory() && this.getObject() == null)
       {
           return false;
       }
       return true;
   }

   /**
    * The next getObjects call queries the server again.
    */
   void resetObjectCache()
    {
        this.supportedObjects = null;
    }

}
