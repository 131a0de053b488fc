/*
 * Holds the selection of a cartesian product as a list of per-characteristic component lists,
 * backed by an RFC table whose rows carry a characteristic NAME and its SELECTION table. The list
 * is filled lazily on the first getComponents or toString call by matching each row name against
 * the selector's characteristics. Until then, list mutations touch only the in-memory list. After
 * that, every add, set and remove is mirrored into the table at the same index, so row order and
 * list order stay in step. Adding a component for a characteristic that is already present
 * replaces the earlier entry, so each characteristic appears at most once.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.selection;

import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTable;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTableRow;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.IProviderCartesianProduct;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.ProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.ProviderSelectionObject;
import com.sap.ip.bi.util.TriStateBool;

import java.util.Iterator;
import java.util.List;

public class ProviderCartesianProduct extends ModifiableList implements IProviderCartesianProduct
{
  protected ProviderSelectionObject selector;
  /**
   * Backing table, one row per characteristic selection, in the same order as the list once
   * setupComponents is true.
   */
  IRfcTable state;
  /**
   * False until setup has built the components from the table; only while true are mutations
   * copied into the table.
   */
  protected boolean setupComponents = false;
  /**
   * Passed to every ProviderComponentList created from the table.
   */
  private boolean   fix;
  boolean           isEmpty; //Set when the state contains the !EMPTY_SELECTION marker
  private final Selection.SelectionType m_selectionType;

  private static final String IS_SINGLE_VALUE_SEL = "IS_SINGLE_VALUE_SEL";
	private static final String IS_SELECTION_INCLUDED = "IS_SELECTION_INCLUDED";

  ProviderCartesianProduct(Selection.SelectionType selectionType, ProviderSelectionObject selector)
  {
    this.setup(selector.getSessionAnchor(), 0);
    this.m_selectionType = selectionType;
    this.selector = selector;
    state = selector.getRfcProxy().createTable("RSBOLAP_SO_TSX_CART_PRODUCT");
  }

  public ProviderCartesianProduct(Selection.SelectionType selectionType, ProviderSelectionObject selector, IRfcTable state, boolean fix)
  {
    super();
    this.setup(selector.getSessionAnchor(), 0);
    this.m_selectionType = selectionType;
    this.selector = selector;
    this.state = state;
    this.fix = fix;
  }

  /**
   * Copies every row of the current table into the new storage by matching field names, then
   * empties the old table and switches over. Example: with 3 rows, appendRows(3) is called and
   * rows 0, 1 and 2 are copied to rows 0, 1 and 2. The lazy flag and the list are then reset, so
   * the next getComponents rebuilds the components from the new table.
   */
  void setNewStateStorage(IRfcTable newStateStorage)
  {
    newStateStorage.clear();
    if (state != null && state.size() > 0)
    {
      newStateStorage.appendRows(state.size());
      newStateStorage.firstRow();
      state.firstRow();
      int size = state.size();
      for (int i = 0; i < size; i++)
      {
        state.setRow(i);
        newStateStorage.setCorrespondingFields(state);
        newStateStorage.nextRow();
        state.nextRow();
      }
      state.clear();
    }
    state = newStateStorage;
    setupComponents = false;
    // super.clear rather than this.clear, because this.clear would also wipe the table that was
    // just filled.
    super.clear();
  }

  public Selection.ComponentType getType()
  {
    return Selection.ComponentType.CARTESIAN_PRODUCT;
  }
  
  /**
   * Check function required for compressed Selection Space
   * @return true if this IProviderCartesianProduct is a representation of an
   * empty list. For this the internal marker !EMPTY_SELECTION is taken into account
   */
  boolean isEmptySelection()
  {
    return isEmpty;
  }

  
  /**
   * Builds the components from the table rows once. Events are switched off while filling and
   * restored afterwards, and rows whose NAME matches no characteristic of the selector are
   * skipped.
   */
  private void setup()
  {
    if (!setupComponents)
    {
      boolean raiseEvents = getRaiseEvents();
      setRaiseEvents(false);
      List characteristics = selector.getCharacteristics();
      int characteristicsSize = characteristics.size();
      // Only a selection space on ABAP version 1009 or later carries the IS_SINGLE_VALUE_SEL and
      // IS_SELECTION_INCLUDED columns, so only then are they read.
      final boolean isSpaceOptimized = m_selectionType == Selection.SelectionType.SELECTION_SPACE && selector.getAbapVersion() >= 1009;
  
      int size = state.size();
      for (int i = 0; i < size; i++)
      {
        IRfcTableRow currentRow = state.getTableRow(i);
        String charName = currentRow.getString("NAME");
        
        //!EMPTY_SELECTION is a marker for an empty selection with SelectionSpace.
        if("!EMPTY_SELECTION".equals(charName))
        {
          // The marker ends the walk: rows after it are ignored, and any components built from
          // earlier rows stay in the list.
          isEmpty = true;
          break;
        }
        
        TriStateBool isSingleValueSel = TriStateBool.DEFAULT;
        boolean isSelectionIncluded = true;
      
        if( isSpaceOptimized )
        {
          int isSingleValueSelValue = currentRow.getInt(IS_SINGLE_VALUE_SEL);
          // Mapping of the stored int: 0 gives DEFAULT, 1 gives TRUE, and any other value, such as
          // 2, gives FALSE.
          if( isSingleValueSelValue == 0 )
          {
            isSingleValueSel = TriStateBool.DEFAULT;
          }
          else if( isSingleValueSelValue == 1 )
          {
            isSingleValueSel = TriStateBool.TRUE;
          }
          else
          {
            isSingleValueSel = TriStateBool.FALSE;
          }
          isSelectionIncluded = currentRow.getBoolean(IS_SELECTION_INCLUDED);
        }
        
        // Reset for each ordinary row, so isEmpty stays true only when the marker row ends the
        // loop.
        isEmpty = false; 
        ProviderInfoObject characteristic = null;
        // Linear search that stops at the first characteristic whose name equals the row's NAME.
        for (int j = 0; j < characteristicsSize  && characteristic == null; j++)
        {
          characteristic = (ProviderInfoObject) characteristics.get(j);
          if (!characteristic.getName().equals(charName))
          {
            characteristic = null;
          }
        }
        if (characteristic != null)
        {
          IRfcTable selections;
          if( isSelectionIncluded )
          {
            selections = currentRow.getTable("SELECTION");
          }
          else
          {
            // A null table makes the component list fetch its selection itself when its members
            // are first needed.
            selections = null;
          }
          ProviderComponentList component = new ProviderComponentList(m_selectionType, characteristic, this.selector, selections, this.fix, isSingleValueSel);
          // Runs while setupComponents is still false, so add only appends to the list and writes
          // no duplicate row back into the table.
          add(component);
        }

      }
      setRaiseEvents(raiseEvents);
      setupComponents = true;
    }
  }
  
  public List getComponents()
  {
    setup();
    return this;
  }

  /**
   * Lists pass through unchanged, and a single component is wrapped in a new list created by its
   * own info object. Any other object throws UnsupportedOperationException.
   */
  private ProviderComponentList packageAsComponentList(Object selection)
  {
    if (selection instanceof ProviderComponentList)
    {
      return(ProviderComponentList)selection;
    }
    if (selection instanceof ProviderComponent)
    {
      ProviderComponent component = (ProviderComponent)selection;
      ProviderComponentList componentList = (ProviderComponentList)((ProviderInfoObject)component.getInfoObject()).createSelectionComponentList();
      componentList.getComponents().add(component);
      return componentList;
    }
    throw new UnsupportedOperationException();
  }

  /**
   * After setup, any existing entry for the same info object (compared by identity) is removed
   * first, and its table row with it. Example: with [A,B,C], set(2, A') removes A at 0, the index
   * becomes 1, and C is replaced, giving [B,A']. An old entry sitting at the target index is
   * simply overwritten.
   */
  public Object set(int index, Object element)
  {
    ProviderComponentList component = packageAsComponentList(element);
    if (setupComponents)
    {
      IProviderInfoObject infoObject = component.getInfoObject();
      Iterator it = unmodifiableIterator();
      int itIndex = 0;
      while (it.hasNext()) {
    	ProviderComponentList component2 = (ProviderComponentList)it.next();
        if (component2.getInfoObject() == infoObject) {
          if (itIndex < index) {
        	// This goes through this class's remove(Object), so the matching table row is dropped
        	// too, and the loop breaks right after changing the list.
        	remove(component2);
            index--;
          }
          else if (itIndex > index) {
        	remove(component2);
          }
          break;
        }
        itIndex++;
    }
      state.setRow(index);
      state.set(index,getCharSelectionRow(infoObject, component.getState()));
    }
    return super.set(index,component);
  }
  
  /**
   * Builds a table row holding the characteristic name and its member selection table.
   */
  private IRfcStructure getCharSelectionRow(IProviderInfoObject infoObject, IRfcTable selections) {
	IRfcStructure charSelection = state.getRfcProxy().createStructure("RSBOLAP_SO_SX_CHAR_SELECTION");
	charSelection.set("NAME", infoObject.getName());
	charSelection.set("SELECTION",selections);
    return charSelection;
  }

  /**
   * Same replacement rule as set. Example: with [A,B,C], add(2, A') removes A, the index becomes
   * 1, and the result is [B,A',C].
   */
  public void add(int index, Object element)
  {
    ProviderComponentList component = packageAsComponentList(element);
    if (setupComponents)
    {
      IProviderInfoObject infoObject = component.getInfoObject();
      Iterator it = unmodifiableIterator();
      int itIndex = 0;
      while (it.hasNext()) {
    	ProviderComponentList component2 = (ProviderComponentList)it.next();
        if (component2.getInfoObject() == infoObject) {
          remove(component2);
          if (itIndex < index) {
            index--;
          }
          break;
        }
        itIndex++;
      }
      state.add(index, getCharSelectionRow(infoObject , component.getState()));
    }
    super.add(index, component);
  }

  /**
   * Appends at the end after dropping any earlier entry for the same info object.
   */
  public boolean add(Object element)
  {
    ProviderComponentList component = packageAsComponentList(element);
    if (setupComponents)
    {
      IProviderInfoObject infoObject = component.getInfoObject();
      Iterator it = unmodifiableIterator();
      while (it.hasNext()) {
    	ProviderComponentList component2 = (ProviderComponentList)it.next();
        if (component2.getInfoObject() == infoObject) {
          remove(component2);
          break;
        }
      }
      state.add(getCharSelectionRow(infoObject, component.getState()));
    }
    return super.add(component);
  }

  public Object remove(int index)
  {
    if (setupComponents)
    {
      state.remove(index);
    }
    return super.remove(index);
  }

  public boolean remove(Object element)
  {
    if (setupComponents)
    {
      // The index is looked up before super.remove, because afterwards the element is gone and the
      // matching table row could not be found.
      int index = indexOf(element);
      if (index != -1)
      {
        state.remove(index);
      }
    }
    return super.remove(element);
  }
  
  /**
   * Unlike the other mutators, this empties the table whether or not setup has run.
   */
  public void clear()
  {
    state.clear();
    super.clear();
  }

  public String toString()
  {
    // Forces setup so the printed list reflects the table contents.
    setup();
    return getType() + "\n" + super.toString();
  }

}
