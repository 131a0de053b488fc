/*
 * Holds the selection members of one characteristic as ProviderRange entries, backed by an RFC
 * table of member rows. Members are built lazily in setup from the table. For a selection space on
 * ABAP version 1009 or later, a missing table is first fetched from the backend by an RFC
 * function. After setup, list mutations are mirrored into the table index for index. Components
 * must belong to this list's info object, and add(Object) also accepts attributes of an attribute
 * container. The single-value flag starts from the constructor argument and is set to FALSE by
 * setup when a literal low member is found.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.selection;

import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcFunction;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcProxy;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTable;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttributeContainer;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderLiteralMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponentListExt;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.exceptions.BicsResourceBwRuntimeException;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.ProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.ProviderSelectionObject;
import com.sap.ip.bi.bics.exceptions.BicsBaseRuntimeException;
import com.sap.ip.bi.util.TriStateBool;

import java.util.Iterator;
import java.util.List;

public class ProviderComponentList extends ModifiableList implements IProviderComponentListExt, IObject
{
  private IRfcTable               state;
  ProviderInfoObject              infoObject;
  private boolean                 membersSetup         = false;
  private final boolean fix;
  private final ProviderSelectionObject providerSelectionObject;
  /**
   * Starts from the value read off the cartesian product row; setup may lower it to FALSE.
   */
  private TriStateBool singleValueSelection;
  private final Selection.SelectionType m_selectionType;
                                                        
  public ProviderComponentList(Selection.SelectionType selectionType, ProviderInfoObject infoObject,ProviderSelectionObject providerSelectionObject,IRfcTable membersSelections, boolean fix, TriStateBool isSingleValueSel)
  {
    this.setup(infoObject.getSessionAnchor(), 0);
    this.providerSelectionObject = providerSelectionObject;
    this.m_selectionType = selectionType;
    this.state = membersSelections;
    this.infoObject = infoObject;
    this.fix = fix;
    this.singleValueSelection = isSingleValueSel;
    membersSetup = false;
  }

  /**
   * Both shorter constructors pass a null selection object and a DEFAULT single-value flag.
   */
  public ProviderComponentList(Selection.SelectionType selectionType, ProviderInfoObject infoObject, IRfcTable membersSelections, boolean fix)
  {
    this(selectionType, infoObject,null,membersSelections,fix,TriStateBool.DEFAULT);
  }
  
  public ProviderComponentList(Selection.SelectionType selectionType, ProviderInfoObject infoObject, IRfcProxy rfcProxy)
  {
    this(selectionType, infoObject,null,rfcProxy.createTable("RSBOLAP_SO_T_CHAR_SELECTION"), false, TriStateBool.DEFAULT);
  }
  
  /**
   * clear runs after the flag is reset, so it only empties the list and leaves the new table's
   * rows to be built from.
   */
  public void setStateContainer(IRfcTable selectionTable)
  {
    membersSetup = false;
    state = selectionTable;
    clear();
  }

  IRfcTable getState() {return state;}
  
  protected void setup()
  {
    if (!membersSetup)
    {
      // No need for structure creation if members are not requested.
      // Also members are not created until element values are requested or list
      // content is changed
     
      boolean raiseEvents = getRaiseEvents();
      setRaiseEvents(false);
      // Runs while membersSetup is false, so only the in-memory list is emptied and the table rows
      // survive to be rebuilt from.
      clear();
      
      // If the IRfcTable "state" does not exist and we are on ABAP release 1009 and "Selection Space" is enabled, we must fetch it here.
      if( state == null && m_selectionType == Selection.SelectionType.SELECTION_SPACE && providerSelectionObject.getAbapVersion() >= 1009 )
      {
        // Reads the selection-space table for this characteristic by name from the backend.
        IRfcFunction rfcGetSelSpace = providerSelectionObject.getRfcProxy().createFunctionWithoutGracefulFailure("BICS_PROV_GET_SEL_SPACE");
        rfcGetSelSpace.getImportingParameters().set("I_CHAR_ID_0", this.infoObject.getName());
        rfcGetSelSpace.execute();
        rfcGetSelSpace.getTablesParameters();
        state = rfcGetSelSpace.getExportTableParameter("E_TSX_SELECTION_SPACE_0");
      }

      if( state != null )
      {
        // Read-ahead members are prepared once for the whole table and shared by every range built
        // below.
        List readAheadMembers = infoObject.prepareForSelectionMemberAccess(state);
        
        state.firstRow();
  
        ProviderComponent member = null;
        int size  = state.size();
        for (int i = 0; i < size ;i++)
        {
          // getString and getBoolean read the row under the table cursor, which firstRow and
          // nextRow move along.
          String operator = state.getString("OPERATOR");
          // Each branch creates a ProviderRange over the current row, so ranges are built for
          // every operator and exit-variable setting.
          if ("EQ".equals(operator))
          {
            if (!state.getBoolean("LOW_IS_EXIT_VARIABLE"))
            {
              member = new ProviderRange(infoObject,state.getTableRow(),fix,readAheadMembers);
            }
            else
            {
              member = new ProviderRange(infoObject,state.getTableRow(),fix,readAheadMembers);
            }
          }
          else
          {
            member = new ProviderRange(infoObject,state.getTableRow(),fix,readAheadMembers);
          }
          // membersSetup is still false here, so add only fills the list and does not append the
          // row to the table again.
          add(member);
          
          if( m_selectionType == Selection.SelectionType.SELECTION_SPACE && providerSelectionObject.getAbapVersion() >= 1009 && member instanceof ProviderRange )
          {
            ProviderRange theRange = (ProviderRange) member;                        
            IProviderInfoObjectMember low = theRange.getLow();
            // One literal low member anywhere in the table is enough to set the flag to FALSE;
            // otherwise the constructor value stays.
            if( low instanceof IProviderLiteralMember ) // LITERAL member
            {
              singleValueSelection = TriStateBool.FALSE; //There is at least one literal member in the selection.
            }
          }          
          state.nextRow();
        }
      }
      membersSetup = true;
      setRaiseEvents(raiseEvents);
    }
  }
  
  public List getComponents()
  {
    setup();
    return this;
  }

  public IProviderInfoObject getInfoObject()
  {
    return infoObject;
  }
  
  public Selection.ComponentType getType()
  {
    return Selection.ComponentType.CHARACTERISTIC_SELECTION;
  }

  public void add(int index, Object element)
  {
    ProviderComponent component = (ProviderComponent)element;
    // Identity check against this list's info object; a component of another characteristic is
    // rejected.
    if (this.infoObject != component.getInfoObject()) throw new BicsResourceBwRuntimeException("InvalidSelection",new Object[] {"Inhomogeneous component list"});
    if (membersSetup )
    {
      state.add(index, component.getState());
    }
    super.add(index,element);
  }
  
  public boolean add(Object o)
  {
    ProviderComponent component = (ProviderComponent)o;
    // Besides identical info objects, accepts components whose info object is one of the
    // attributes of this list's characteristic.
    if (this.infoObject != component.getInfoObject())
    {
      boolean invalidSelection = true;
      IProviderInfoObject componentInfoObject = component.getInfoObject();
      if (this.infoObject instanceof IProviderAttributeContainer)
      {
        IProviderAttributeContainer container = (IProviderAttributeContainer)this.infoObject;
        invalidSelection = !container.getAttributes().contains(componentInfoObject);
      }
      if (invalidSelection)
      {
        throw new BicsBaseRuntimeException("InvalidSelection",new Object[] {"Inhomogeneous component list"});
      }
    }
    if (membersSetup)
    {
      state.add(component.getState());
    }
    return super.add(o);
  }
  
  public void clear()
  {
    // Before setup the table is left untouched, so an unbuilt list keeps its rows.
    if (membersSetup) state.clear();
    super.clear();
  }

  public Object remove(int index)
  {
    if (membersSetup)
    {
      state.remove(index);
    }
    return super.remove(index);
  }
  
  public boolean remove(Object o)
  {
    if (membersSetup)
    {
      // Looked up before super.remove, while the element is still in the list.
      int index = indexOf(o);
      if (index != -1)
      {
        state.remove(index);
      }
    }
    return super.remove(o);
  }
  
  public Object set(int index, Object element)
  {
    ProviderComponent component = (ProviderComponent)element;
    if (this.infoObject != component.getInfoObject()) throw new BicsResourceBwRuntimeException("InvalidSelection",new Object[] {"Inhomogeneous component list"});

    if (membersSetup)
    {
      state.set(index, component.getState());
    }
    return super.set(index,element);
  }

  public IRfcTable getRfcSelectionMemberList()
  {
    // Forces setup so a table fetched lazily is the one returned.
    setup();
    return state;
  }

  public String toString()
  {
    setup();
    return "Characteristic selection list:"+infoObject.getName()+" "+infoObject.getText()+"\n"+super.toString();
  }
  
  public String getName()
  {
    return infoObject.getName();
  }

  public String getText()
  {
    return infoObject.getText();
  }

  public boolean hasAlternativeName()
  {
    return infoObject.hasAlternativeName();
  }

  public String getAlternativeName()
  {
    return infoObject.getAlternativeName();
  }

  /**
   * An empty list is invalid, and so is any ProviderComponent element that reports itself invalid.
   * Elements of other types are skipped.
   */
  public boolean isValid()
  {
    if (size() == 0)
      return false;
    for (Iterator it = this.unmodifiableIterator(); it.hasNext();)
    {
      Object next = it.next();
      if (next instanceof ProviderComponent)
      {
        if (!((ProviderComponent)next).isValid())
        {
          return false;
        }
      }
    }
    return true;
  }

  /**
   * With allowNode true, this returns DEFAULT without building members. Otherwise setup runs
   * first, so the literal-member check has already adjusted the flag.
   */
  public TriStateBool isSingleMemberSelection(boolean allowNode)
  {
    if (!allowNode)
    {
      if(!membersSetup)
      {
        setup();
      }
      return singleValueSelection;
    }
    else
    {
      return TriStateBool.DEFAULT; 
    }
  }
}
