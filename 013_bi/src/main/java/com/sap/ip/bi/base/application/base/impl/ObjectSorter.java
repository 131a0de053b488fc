/*
 * Orders IObject lists by a selectable sorting type and saves that choice to and restores it from
 * an XML DOM. In OBJECT_LIST mode, compare ranks objects by their position, looked up by name, in
 * a sort list the user maintains. When neither object is in that list, and for other non-default
 * types, it compares text case-insensitively. sort leaves lists untouched for DEFAULT. The sort
 * list is created lazily and this sorter listens to its LIST_CHANGED events. Those events and type
 * changes go out as STATE_CHANGED, which ModifiableList uses to mark itself for re-sorting.
 */
package com.sap.ip.bi.base.application.base.impl;

import com.sap.ip.bi.base.application.base.EventTypes;
import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.base.application.base.IObjectSorting;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.base.ObjectSortingType;
import com.sap.ip.bi.base.event.EventSource;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.base.service.xml.IStateDomReader;
import com.sap.ip.bi.base.service.xml.IStateDomWriter;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ObjectSorter
  extends EventSource
  implements IEventListener, IObjectSorting, Comparator<IObject>, IStateDomWriter, IStateDomReader
{

  /**
   * Starts at DEFAULT, which makes sort a no-op; setSortingType changes it and raises
   * STATE_CHANGED when it does.
   */
  private ObjectSortingType sortingType;
  /**
   * Candidate objects supplied at construction; their count sizes the sort list, and
   * readStateFromDom resolves stored names against them.
   */
  private final IUnmodifiableList<? extends IObject> availableObjects;
  /**
   * Null until getSortList is first called in OBJECT_LIST mode.
   */
  private ModifiableList<IObject> sortList;
  private final ISessionAnchor m_application; 
  

  public ObjectSorter(ISessionAnchor application, IUnmodifiableList<? extends IObject> availableObjects)
  {
    m_application = application;
    sortingType = ObjectSortingType.DEFAULT;
    this.availableObjects = availableObjects;
  }

  public ISessionAnchor getApplication()
  {
    return m_application;
  }

  public ISessionAnchor getSessionAnchor()
  {
    return m_application;
  }

  // IObjectSorting

  public IUnmodifiableList<? extends IObject> getAvailableSortObjects()
  {
    return availableObjects;
  }

  /**
   * Throws unless the type is OBJECT_LIST; the first call creates the list and subscribes this
   * sorter to its LIST_CHANGED events, so edits to the order reach onEvent.
   */
  public IModifiableList<IObject> getSortList()
  {
    if (getSortingType() != ObjectSortingType.OBJECT_LIST)
    {
      throw new UnsupportedOperationException("Sorting type does not support sort list");
    }

    if (sortList == null)
    {
      sortList = new ModifiableList<IObject>(getApplication(), availableObjects.size());
      sortList.registerEventListener(IUnmodifiableList.LIST_CHANGED, this);
    }
    return sortList;
  }

  public ObjectSortingType getSortingType()
  {
    return sortingType;
  }

  /**
   * Null or unchanged types are ignored and raise no event; on a real change any existing sort
   * list is emptied before STATE_CHANGED is raised, so listeners never see an order left from the
   * previous mode.
   */
  public void setSortingType(ObjectSortingType sortingType)
  {
    if (sortingType != null && sortingType != this.sortingType)
    {
      this.sortingType = sortingType;
      if (sortList != null)
      {
        sortList.clear();
      }
      this.raiseEvent(EventTypes.STATE_CHANGED);
    }
  }

  // Comparator<IObject>
  public int compare(IObject first, IObject second)
  {
    // Null objects are put at the beginning of the list,
    // except for OBJECT_LIST sorting where they go to the end
    ObjectSortingType type = sortingType;

    // Identical references, including two nulls, are equal before any null handling.
    if (first == second)
    {
      return 0;
    }

    if (first == null)
    {
      // Example: in OBJECT_LIST mode compare(null, x) returns 1, placing null after x; in any
      // other mode it returns -1, placing null first.
      if ( type == ObjectSortingType.OBJECT_LIST )
      {
        return 1;
      }
      else
      {
        return -1;
      }
    }
    else if (second == null)
    {
      if ( type == ObjectSortingType.OBJECT_LIST )
      {
        return -1;
      }
      return 1;
    }
    IObject object1 = first;
    IObject object2 = second;

    if (type == ObjectSortingType.OBJECT_LIST)
    {
      // Lookup goes through ModifiableList.indexOf(String), which matches by name, alternative
      // name or case-insensitively; -1 means the object is not listed.
      final int index1 = getSortList().indexOf(object1.getName());
      final int index2 = getSortList().indexOf(object2.getName());

      // Listed objects come before unlisted ones; between two listed ones the difference of
      // positions decides, e.g. indices 2 and 5 give -3, so the first sorts earlier.
      if (index1 >= 0 || index2 >= 0)
      {
        if (index1 < 0)
        {
          return 1;
        }
        else if (index2 < 0)
        {
          return -1;
        }
        return index1 - index2;
      }
      // in case none of the objects are part of the sortList
      // we fall back to text based sorting
      type = ObjectSortingType.OBJECT_TEXT;
    }

    // Reached for every type other than OBJECT_LIST and for OBJECT_LIST pairs where neither object
    // is listed; e.g. "beta" against "Alpha" gives a positive value, so "Alpha" comes first.
    return object1.getText().compareToIgnoreCase(object2.getText());
  }

  /**
   * The type name goes into an attribute; only in OBJECT_LIST mode is a nested OBJECT_LIST node
   * added, with one OBJECT element per listed object, which readStateFromDom reads back.
   */
  public void writeStateIntoDom(IDomWriter domWriter, long mode)
  {
    domWriter.addNodeAttribute("type", getSortingType().getName());
    if (getSortingType() == ObjectSortingType.OBJECT_LIST)
    {
      domWriter.addNode("OBJECT_LIST");
      writeListObjectReferences(domWriter, "OBJECT", this.getSortList());
      domWriter.nodeCompleted();
    }
  }

  /**
   * Null entries are skipped; IObjects are written by name and anything else by its toString text.
   */
  private static void writeListObjectReferences(IDomWriter domWriter, String tagName, List<? extends IObject> list)
  {
    if (list != null)
    {
      final int size = list.size();

      if (size > 0)
      {
        for (int i = 0; i < size; i++)
        {
          final Object o = list.get(i);

          if (o != null)
          {
            if (o instanceof IObject)
            {
              domWriter.addElement(tagName, ((IObject) o).getName());
            }
            else
            {
              domWriter.addElement(tagName, o.toString());
            }
          }
        }
      }
    }
  }

  public boolean readStateFromDom(IDomReader domReader, boolean defaultState)
  {

    // A missing or unknown type string yields null here, which means there is no stored state.
    final ObjectSortingType type = ObjectSortingType.get(domReader.getAttributeString("type"));

    // If we have no type there is no state
    if (type == null)
    {
      return false;
    }

    boolean changed = false;
    // OBJECT_LIST state is reapplied even when the type is unchanged, because the stored order may
    // differ; for other types an unchanged type reports no change.
    if (type != getSortingType() || type == ObjectSortingType.OBJECT_LIST)
    {
      changed = true;
      // Must run before getSortList, which throws unless the type is already OBJECT_LIST.
      setSortingType(type);

      if (type == ObjectSortingType.OBJECT_LIST)
      {
        if (domReader.hasChildren())
        {
          domReader.firstChild();
          do
          {
            if ("OBJECT_LIST".equals(domReader.getName()))
            {
              changed |= readListObjectReferences(domReader, "OBJECT", getSortList(), getAvailableSortObjects());
            }
          }
          while (domReader.next());
          domReader.childrenCompleted();
        }
      }
    }

    return changed;
  }

  /**
   * Empties the target list, then fills it with objects resolved by name from supportedObjects,
   * dropping names that resolve to nothing; it returns true even when nothing was added.
   */
  private static boolean readListObjectReferences(IDomReader domReader, String tagName, IModifiableList<IObject> list,
    IUnmodifiableList<? extends IObject> supportedObjects)
  {
    list.clear();
    if (domReader.hasChildren())
    {
      domReader.firstChild();

      do
      {
        if (tagName.equals(domReader.getName()))
        {
          final IObject object = supportedObjects.get(domReader.getString());
          if (object != null)
          {
            list.add(object);
          }
        }
      }
      while (domReader.next());
      domReader.childrenCompleted();
    }

    return true;
  }

  /**
   * Sort-list edits arrive here and are re-raised as STATE_CHANGED, but only while the type is
   * OBJECT_LIST.
   */
  public void onEvent(IEvent event)
  {
    if (this.getSortingType() == ObjectSortingType.OBJECT_LIST)
    {
      this.raiseEvent(EventTypes.STATE_CHANGED);
    }
  }

  // Sorts a list of IObjects according to its own sortingscheme and list
  public void sort(List<IObject> listToBeSorted)
  {
    // Collections.sort is stable, so elements the comparator treats as equal keep their relative
    // order.
    if (sortingType != ObjectSortingType.DEFAULT)
    {
      Collections.sort(listToBeSorted, this);
    }
  }
}
