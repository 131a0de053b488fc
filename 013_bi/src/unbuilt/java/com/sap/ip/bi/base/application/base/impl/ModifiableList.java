/*
 * Wraps an inner list with a lock flag, lazy sorting, lookup by name and event propagation. The
 * inner list is an ArrayList by default, or a list the caller supplies, used directly. Mutators
 * such as add, set and remove throw while locked, flag that a sort is needed and raise
 * LIST_CHANGED. Readers call applyAutoSort first, so an attached ObjectSorter reorders the inner
 * list just before it is read. While at least one list-object STATE_CHANGED listener is
 * registered, the list subscribes to its elements' STATE_CHANGED events, nesting into inner lists,
 * and forwards them in onEvent. The event helper is created on first registration from the session
 * anchor, so registering listeners needs a session.
 */
package com.sap.ip.bi.base.application.base.impl;

import com.sap.ip.bi.base.application.base.EventTypes;
import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.constants.Constant;
import com.sap.ip.bi.base.event.EventRegistrationEnumeration;
import com.sap.ip.bi.base.event.EventSourceHelper;
import com.sap.ip.bi.base.event.EventType;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.base.event.IEventRegistration;
import com.sap.ip.bi.base.event.IEventSource;
import com.sap.ip.bi.base.event.IEventSourceBase;
import com.sap.ip.bi.base.event.IEventSourceHelper;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.base.service.session.ISessionBoundObject;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public class ModifiableList<E> extends AbstractList<E> implements IEventSourceBase, IModifiableList<E>, IEventListener, IDestructible,
  ISessionBoundObject
{
    /**
     * Shared by all instances to hand out identity-based hash codes; see hashCode.
     */
    private static int               hashCodeCounter        = 0;
    /**
     * -1 means no code has been assigned yet.
     */
    private int                      m_hashCode             = -1;
    private IEventSourceHelper       m_eventSourceHelper;
    /**
     * Backing storage; destroy sets it to null when the list held elements.
     */
    private List<E>                  m_list;
    /**
     * Cached read-only view over m_list, handed out again by later unmodifiableList calls.
     */
    private List<E>                  m_unmodifiableList;

    /**
     * Number of list-object STATE_CHANGED listeners; element subscriptions exist only while this
     * is above zero.
     */
    private int                      m_stateChangedListeners = 0;
    /**
     * While true, mutators throw UnsupportedOperationException; applyAutoSort lifts it for the
     * duration of a sort.
     */
    private boolean                  m_locked                = false;
    /**
     * Returns a locked empty list with no session, so adding throws and registering a listener
     * fails with IllegalStateException.
     */
    public static <E> ModifiableList<E> createEmptyUnmodifiableList()
    {
      final ModifiableList<E> list = new ModifiableList<E>(DEFAULT_GENERIC_TYPE, null, 0);
      list.setLocked(true);
      return list;
    }
  
  private static Class<?>          DEFAULT_GENERIC_TYPE   = Object.class;
  private boolean                  m_raiseEvents          = true;
  private ObjectSorter             m_objectSorter;
  /**
   * Suspension counter; auto-sorting runs only while it is zero, and applyAutoSort raises it
   * around its own sort to block a nested sort.
   */
  private int                      m_noAutoSorting;
  /**
   * Set by mutators, setObjectSorter and sorter STATE_CHANGED events; cleared once applyAutoSort
   * has sorted.
   */
  private boolean                  m_objectSortRequired;
  private ISessionAnchor           m_session;
  private int                      m_sessionObjectId;
  private Class<?>                 m_tracingType          = DEFAULT_GENERIC_TYPE;

  public ModifiableList()
  {
    this(DEFAULT_GENERIC_TYPE, null, 0);
  }
  
  public ModifiableList(int initialCapacity)
  {
    this(DEFAULT_GENERIC_TYPE, null, initialCapacity);
  }

  public ModifiableList(ISessionAnchor session)
  {
    this(DEFAULT_GENERIC_TYPE, session, 0);
  }

  public ModifiableList(ISessionAnchor session, int initialCapacity)
  {
    this(DEFAULT_GENERIC_TYPE, session, initialCapacity);
  }

  public ModifiableList(Class<?> genericType, ISessionAnchor session, int initialCapacity)
  {
    m_session = session;
    m_tracingType = genericType;

    m_list = new ArrayList<E>(initialCapacity);
  }

  public ModifiableList(ISessionAnchor session, List<E> list)
  {
    this(null, session, list);
  }

  /**
   * The given list is stored by reference, not copied, so changes made through either reference
   * are visible in both; null yields a new empty ArrayList.
   */
  public ModifiableList(Class<?> genericType, ISessionAnchor session, List<E> list)
  {
    m_session = session;
    m_tracingType = genericType;
    if (list == null)
    {
      m_list = new ArrayList<E>(0);
    }
    else
    {
      m_list = list;
    }

  }

  /**
   * Unlocks first so the teardown cannot throw. A non-empty list drops its element subscriptions,
   * destroys each IDestructible element, releases its storage and detaches from the sorter; the
   * event helper is destroyed in every case.
   */
  public void destroy()
  {
    setLocked(false);
    if (size() > 0)
    {

      elementUnregisterStateChanged();
      
      final int size = m_list.size();
      for (int i = 0; i < size; i++)
      {
        final Object o = m_list.get(i);
        if (o instanceof IDestructible)
        {
          ((IDestructible) o).destroy();
        }
      }
      m_list = null;
      m_unmodifiableList = null;
      if (m_objectSorter != null)
      {
        m_objectSorter.unregisterEventListener(EventTypes.STATE_CHANGED, this);
      }
      m_objectSorter = null;
    }
    
    if (m_eventSourceHelper != null)
    {
      m_eventSourceHelper.destroy();
    }
    m_eventSourceHelper = null;

  }

  /**
   * Sorts m_list in place only when sorting is not suspended, a change has flagged it and a sorter
   * is attached; the lock is lifted during the sort and its previous value restored afterwards,
   * and the cast requires elements the sorter's comparator can handle as IObjects.
   */
  private void applyAutoSort()
  {
    if (m_noAutoSorting == 0 && m_objectSortRequired && m_objectSorter != null)
    {
      setAutoSorting(true);
      final boolean locked = m_locked;
      setLocked(false);
      m_objectSorter.sort((List<IObject>) m_list);
      setLocked(locked);
      setAutoSorting(false);
      m_objectSortRequired = false;
    }
  }

  /**
   * Moves the STATE_CHANGED subscription from the old sorter to the new one and flags a sort, so
   * the next read applies the new order; null detaches sorting.
   */
  public void setObjectSorter(ObjectSorter sorter)
  {
    if ( m_objectSorter != null )
    {
      m_objectSorter.unregisterEventListener(EventTypes.STATE_CHANGED, this);
    }
    m_objectSorter = sorter;
    if ( m_objectSorter != null )
    {
      m_objectSorter.registerEventListener(EventTypes.STATE_CHANGED, this);
    }
    m_objectSortRequired = true;
  }

  /**
   * Each true call needs a matching false call; e.g. after two true calls, auto-sorting resumes
   * only after two false calls.
   */
  public void setAutoSorting(boolean activate)
  {
    if (activate)
    {
      m_noAutoSorting++;
    }
    else
    {
      m_noAutoSorting--;
    }
  }

  public boolean isLocked()
  {
    return m_locked;
  }

  public void setLocked(boolean locked)
  {
    m_locked = locked;
  }

  /**
   * Replaces the contents with size null entries, e.g. setSize(3) yields [null, null, null]; the
   * entries are added straight to the backing list, so only the preceding clear raises
   * LIST_CHANGED.
   */
  public void setSize(int size)
  {
    if (m_locked)
    {
      throw new UnsupportedOperationException();
    }
    clear();
    final ArrayList<E> initialCapacity = new ArrayList<E>(size);
    for ( int i = 0; i< size; i++)
    {
      initialCapacity.add(null);
    }
    m_list.addAll(initialCapacity);
  }

  // UnmodifiableList implementation

  public boolean contains(Object o)
  {
    return m_list.contains(o);
  }

  /**
   * Any pending sort is applied first, so the index refers to the sorted order.
   */
  public E get(int index)
  {
    applyAutoSort();
    final E retValue = m_list.get(index);
    return retValue;
  }

  /**
   * Runs two passes: exact matches first, then case-insensitive ones. Each pass returns the first
   * element whose name, Constant name or toString matches, and keeps the first alternative-name
   * match as a fallback; the second pass runs only if the first found no fallback. Example: with
   * "A" (alternative "x") and "X", get("x") returns "A" from the first pass. No sort is applied
   * here.
   */
  public E get(String name)
  {
    if (name == null)
    {
      return null;
    }
    E alternativeObject = null;
    final int size = m_list.size();
    for (int i = 0; i < size; i++)
    {
      final E o = m_list.get(i);
      if (o instanceof IObject)
      {
        final IObject namedObject = (IObject) o;
        if (name.equals(namedObject.getName()))
        {
          // We found an object with a matching name! This is the best match.
          return o;
        }
        else if (alternativeObject == null && namedObject.hasAlternativeName() && name.equals(namedObject.getAlternativeName()))
        {
          // Name matches the alternative name; keep the first such object
          // as fallback in case no exact name match is found.
          alternativeObject = o;
        }
      }
      else if (o instanceof Constant && ((Constant) o).getName().equals(name))
      {
        return o;
      }
      else if (o != null && name.equals(o.toString()))
      {
        return o;
      }
    }

    if (alternativeObject == null)
    {
      final int size1 = m_list.size();
      for (int i = 0; i < size1; i++)
      {
        final E o = m_list.get(i);
        if (o instanceof IObject)
        {
          final IObject namedObject = (IObject) o;
          if (name.equalsIgnoreCase(namedObject.getName()))
          {
            // We found an object with a matching name ignoring cases!
            // This is the best match.
            return o;
          }
          else if (alternativeObject == null && namedObject.hasAlternativeName() && name.equalsIgnoreCase(namedObject.getAlternativeName()))
          {
            // Name matches the alternative name ignoring case; keep the first
            // such object as fallback.
            alternativeObject = o;
          }
        }
        else if (o instanceof Constant && ((Constant) o).getName().equals(name))
        {
          return o;
        }
        else if (o != null && name.equalsIgnoreCase(o.toString()))
        {
          return o;
        }
      }
    }
    return alternativeObject;
  }

  public List<E> getList()
  {
    applyAutoSort();
    return new ArrayList<E>(m_list);
  }

  /**
   * A locked list with no cached view returns itself and relies on the lock to reject changes;
   * otherwise a pending sort is applied and a read-only view over m_list is cached, so later
   * changes show through it.
   */
  public List<E> unmodifiableList()
  {
    if (m_locked && m_unmodifiableList == null)
    {
      return this;
    }

    applyAutoSort();
    if (m_unmodifiableList == null)
    {
      m_unmodifiableList = Collections.unmodifiableList(m_list);
    }
    return m_unmodifiableList;
  }

  public int indexOf(Object o)
  {
    applyAutoSort();
    return m_list.indexOf(o);
  }

  public boolean isEmpty()
  {
    return m_list.isEmpty();
  }

  public Iterator<E> unmodifiableIterator()
  {
    applyAutoSort();
    return unmodifiableList().iterator();
  }

  public int lastIndexOf(Object o)
  {
    applyAutoSort();
    return m_list.lastIndexOf(o);
  }

  public ListIterator<E> unmodifiableListIterator()
  {
    applyAutoSort();
    return unmodifiableList().listIterator();
  }

  public ListIterator<E> unmodifiableListIterator(int index)
  {
    return unmodifiableList().listIterator(index);
  }

  public int size()
  {
    return m_list.size();
  }

  public Object[] toArray()
  {
    applyAutoSort();
    return m_list.toArray();
  }

  // IModifiableList implementation

  public boolean add(E o)
  {
    if (m_locked)
    {
      throw new UnsupportedOperationException();
    }
    // Flags a re-sort, subscribes to the new element if list-object listeners exist, then raises
    // LIST_CHANGED.
    m_objectSortRequired = true;
    final boolean r = m_list.add(o);
    elementRegisterStateChanged(o);
    raiseChangedEvent();
    return r;
  }

  public boolean remove(Object o)
  {
    if (m_locked)
    {
      throw new UnsupportedOperationException();
    }
    m_objectSortRequired = true;
    final boolean b = m_list.remove(o);
    if (b)
    {
      elementUnregisterStateChanged(o);
    }
    raiseChangedEvent();
    return b;
  }

  public void clear()
  {
    if (m_list == null)
    {
      return;
    }
    if (size() > 0)
    {
      if (m_locked)
      {
        throw new UnsupportedOperationException();
      }
      
      elementUnregisterStateChanged();

      m_objectSortRequired = true;
      m_list.clear();
      raiseChangedEvent();
    }
  }

  /**
   * All element subscriptions are dropped before the replacement and re-made after it, so the old
   * element loses its subscription and the new one gains one; the pending sort runs first, so
   * index refers to the sorted order.
   */
  public E set(int index, E element)
  {
    if (m_locked)
    {
      throw new UnsupportedOperationException();
    }

    elementUnregisterStateChanged(); 
    applyAutoSort();
    m_objectSortRequired = true;
    final E o = m_list.set(index, element);
    elementRegisterStateChanged();
    raiseChangedEvent();
    return o;
  }

  public void add(int index, E element)
  {
    if (m_locked)
    {
      throw new UnsupportedOperationException();
    }
    applyAutoSort();
    m_objectSortRequired = true;
    m_list.add(index, element);
    elementRegisterStateChanged(element);
    raiseChangedEvent();
  }

  /**
   * The element is read through get before removal, so its subscription can be dropped.
   */
  public E remove(int index)
  {
    if (m_locked)
    {
      throw new UnsupportedOperationException();
    }
    applyAutoSort();
    if (m_stateChangedListeners >= 0)
    {
      elementUnregisterStateChanged(get(index));
    }
    m_objectSortRequired = true;
    final E o = m_list.remove(index);
    raiseChangedEvent();
    return o;
  }

  /**
   * Removes the inclusive range first to last after any pending sort; e.g. remove(1, 3) drops the
   * elements at 1, 2 and 3.
   */
  public void remove(int first, int last)
  {
    applyAutoSort();
    m_objectSortRequired = true;
    m_list.subList(first, last + 1).clear();
  }

  public boolean remove(String name)
  {
    final Object object = get(name);
    if (object == null)
    {
      return false;
    }
    return this.remove(object);
  }

  public void ensureCapacity(int minCapacity)
  {
    if (m_list instanceof ArrayList)
    {
      ((ArrayList<E>) m_list).ensureCapacity(minCapacity);
    }
  }

  /**
   * Requires equal sizes, then compares position by position with equals; two nulls at the same
   * position count as equal.
   */
  private boolean equalContent(IUnmodifiableList<?> unmodifiableList)
  {
    if (unmodifiableList == null || unmodifiableList.size() != size())
    {
      return false;
    }

    final int size = size();
    for (int i = 0; i < size; i++)
    {
      final Object o1 = get(i);
      final Object o2 = unmodifiableList.get(i);
      if (o1 == o2)
      {
        continue;
      }

      if (o1 == null)
      {
        return false;
      }

      if (!o1.equals(o2))
      {
        return false;
      }
    }
    return true;
  }

  /**
   * Resolves the name through get(String) and reports that object's position, so alternative-name
   * and case-insensitive matches also count.
   */
  public int indexOf(String name)
  {
    final Object o = get(name);
    if (o == null)
    {
      return -1;
    }
    return indexOf(o);
  }

  public int lastIndexOf(String name)
  {
    final Object o = get(name);
    if (o == null)
    {
      return -1;
    }
    return lastIndexOf(o);
  }

  public Iterator<E> iterator()
  {
    applyAutoSort();
    return super.iterator();
  }

  public ListIterator<E> listIterator()
  {
    applyAutoSort();
    return super.listIterator();
  }

  // ISessionBoundObject
  public final ISessionAnchor getApplication()
  {
    return m_session;
  }

  public int getSessionObjectId()
  {
    return m_sessionObjectId;
  }
  
  /**
   * Identity equality replaces AbstractList's element-wise equals, so two lists with the same
   * content are not equal; hashCode gives each instance its own number to match.
   */
  public boolean equals(Object o)
  {
    return (this == o);
  }

  /**
   * The code is taken lazily from the shared counter, which wraps to 1 once it passes 65536; e.g.
   * the instance given 65537 keeps it and the next new code is 2.
   */
  public int hashCode()
  {
    if (m_hashCode == -1)
    {
      m_hashCode = ++hashCodeCounter;
      if ( hashCodeCounter > 65536 )
      {
        hashCodeCounter = 1;
      }
    }
    return m_hashCode;
  }

  /**
   * Events from the attached sorter only flag a re-sort. STATE_CHANGED events, or subtypes, from
   * other sources are passed to each registration whose type equals the event type or is an
   * ancestor of it. Listeners therefore see the element, not this list, as the source.
   */
  public void onEvent(IEvent event)
  {
    if (event.getSourceObject() == m_objectSorter)
    {
      m_objectSortRequired = true;
    }
    else if (event.getSourceObject() != this)
    {
      final EventType eventType = event.getType();
      if (eventType == EventTypes.STATE_CHANGED || eventType.isDescendant(EventTypes.STATE_CHANGED))
      {
        final EventRegistrationEnumeration eventRegistrations = this.getEventRegistrations();
        while (eventRegistrations.hasMoreElements())
        {
          final IEventRegistration eventRegistration = eventRegistrations.nextElement();
          final EventType eventTypeRegistration = eventRegistration.getType();
          if (eventTypeRegistration == eventType || eventType.isDescendant(eventTypeRegistration))
          {
            final IEventListener eventListener = eventRegistration.getEventListener();
            eventListener.onEvent(event);
          }
        }
      }
    }

  }
  
  /**
   * Undoes the one subscription elementRegisterStateChanged made: nested lists are registered as
   * list-object listeners, plain event sources as STATE_CHANGED listeners.
   */
  private void elementUnregisterStateChanged(Object element)
  {
    if (m_stateChangedListeners > 0)
    {
      if (element instanceof IEventSource && !(element instanceof IModifiableList))
      {
        ((IEventSource) element).unregisterEventListener(EventTypes.STATE_CHANGED, this);
      }
        if (element instanceof IModifiableList)
        {
          ((IModifiableList) element).unregisterListObjectStateChangedListener(this);
        }
    }

  }
  
  /**
   * Runs on clear, set, destroy and when the last list-object listener leaves; it reads through
   * get, so a pending sort is applied before iterating.
   */
  private void elementUnregisterStateChanged()
  {
    if (m_stateChangedListeners > 0)
    {
      final int size = m_list.size();
      for (int i = 0; i < size; i++)
      {
        final Object element = this.get(i);
        if (element instanceof IEventSource && !(element instanceof IModifiableList))
        {
          ((IEventSource) element).unregisterEventListener(EventTypes.STATE_CHANGED, this);
        }
          if (element instanceof IModifiableList)
          {
            ((IModifiableList) element).unregisterListObjectStateChangedListener(this);
          }
      }
    }

  }
  
  // EventSource implementation
  public void raiseEvent(IEvent event)
  {
    if (m_eventSourceHelper == null)
    {
      return;
    }

    if (getRaiseEvents())
    {
      m_eventSourceHelper.raiseEvent(event);
    }
  }

  public void raiseEvent(EventType eventType)
  {
    if (m_eventSourceHelper == null)
    {
      return;
    }
    if (getRaiseEvents())
    {
      m_eventSourceHelper.raiseEvent(eventType);
    }
  }

  public void raiseEvent(EventType eventType, Object data)
  {
    if (m_eventSourceHelper == null)
    {
      return;
    }

    if (getRaiseEvents())
    {
      m_eventSourceHelper.raiseEvent(eventType, data);
    }
  }

  public void registerEventListener(EventType eventType, IEventListener listener)
  {
    final IEventSourceHelper esh = getEventSourceHelperNotNull();
    esh.registerEventListener(eventType, listener);
  }

  /**
   * Creates the helper on demand from the session anchor; a list without a session throws
   * IllegalStateException here.
   */
  private IEventSourceHelper getEventSourceHelperNotNull()
  {

    if (m_eventSourceHelper == null)
    {
      final ISessionAnchor factory = this.getApplication();
      if (factory == null)
      {
        throw new IllegalStateException();
      }
      m_eventSourceHelper = factory.createEventSourceHelper(this);
    }
    return m_eventSourceHelper;
  }

  public void setEventSourceHelper(IEventSourceHelper helper)
  {
    m_eventSourceHelper = helper;
  }

  /**
   * Registers and counts the listener; the first one makes this list subscribe to all current
   * elements, and later additions subscribe as they arrive. The list itself is ignored as a
   * listener, so it never forwards to itself.
   */
  public void registerListObjectStateChangedListener(IEventListener listener)
  {
    if (listener != this)
    {
      final IEventSourceHelper esh = getEventSourceHelperNotNull();
      esh.registerEventListener(EventTypes.STATE_CHANGED, listener);
      m_stateChangedListeners++;
      if (m_stateChangedListeners == 1)
      {
        elementRegisterStateChanged();
      }
    }
  }
  
  /**
   * On the last listener, element subscriptions are dropped before the count is decremented,
   * because elementUnregisterStateChanged acts only while the count is above zero.
   */
  public void unregisterListObjectStateChangedListener(IEventListener listener)
  {
    if (m_eventSourceHelper == null)
    {
      return;
    }

    if (listener != this)
    {
      if (m_stateChangedListeners > 0)
      {
        m_eventSourceHelper.unregisterEventListener(EventTypes.STATE_CHANGED, listener);
        if (m_stateChangedListeners == 1)
        {
          this.elementUnregisterStateChanged();
        }
        m_stateChangedListeners--;
      }
    }
  }

  public void unregisterEventListener(EventType eventType, IEventListener listener)
  {
    if (m_eventSourceHelper == null)
    {
      return;
    }

    m_eventSourceHelper.unregisterEventListener(eventType, listener);
  }

  public EventRegistrationEnumeration getEventRegistrations()
  {
    if (m_eventSourceHelper == null)
    {
      return EventSourceHelper.EMPTY;
    }
    return m_eventSourceHelper.getEventRegistrations();
  }

  /**
   * ObjectSorter subscribes to this LIST_CHANGED event on its sort list to learn that the order
   * changed.
   */
  private final void raiseChangedEvent()
  {
    if (m_eventSourceHelper == null)
    {
      return;
    }

    raiseEvent(IUnmodifiableList.LIST_CHANGED);
  }

  public final void setRaiseEvents(boolean active)
  {
    m_raiseEvents = active;
  }

  public final boolean getRaiseEvents()
  {
    return m_raiseEvents;
  }


  /**
   * Nested lists are subscribed through the list-object mechanism, which makes them subscribe to
   * their own elements in turn, so state changes bubble up through every nesting level.
   */
  private void elementRegisterStateChanged(Object element)
  {
    if (m_stateChangedListeners > 0)
    {
        if (element instanceof IModifiableList)
        {
          ((IModifiableList) element).registerListObjectStateChangedListener(this);
        }
        else if (element instanceof IEventSource)
        {
          ((IEventSource) element).registerEventListener(EventTypes.STATE_CHANGED, this);
        }
    }
  }
  
  private void elementRegisterStateChanged()
  {
    if (m_stateChangedListeners > 0)
    {
      final int size = m_list.size();
      for (int i = 0; i < size; i++)
      {
        final Object element = this.get(i);
          if (element instanceof IModifiableList)
          {
            ((IModifiableList) element).registerListObjectStateChangedListener(this);
          }
          else if (element instanceof IEventSource)
          {
            ((IEventSource) element).registerEventListener(EventTypes.STATE_CHANGED, this);
          }
      }
    }
  }
  
  /**
   * One element per line, in sorted order, using each element's toString; an empty list gives an
   * empty string.
   */
  public String toString()
  {
    final StringBuffer result = new StringBuffer();

    applyAutoSort();
    int size = m_list.size();

    for (int i = 0; i < size; i++)
    {
      if (result.length() > 0)
      {
        result.append("\n");
      }
      result.append(m_list.get(i));
    }
    
    return result.toString();
  }



}
