package com.sap.ip.bi.base.application.base.impl;

import com.sap.ip.bi.base.application.base.EventTypes;
import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.base.IModifiableListBase;
import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.base.constants.Constant;
import com.sap.ip.bi.base.event.EventRegistrationEnumeration;
import com.sap.ip.bi.base.event.EventSourceHelper;
import com.sap.ip.bi.base.event.EventType;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.base.event.IEventRegistration;
import com.sap.ip.bi.base.event.IEventSource;
import com.sap.ip.bi.base.event.IEventSourceHelper;
import com.sap.ip.bi.base.event.IEventSourceHelperBase;
import com.sap.ip.bi.base.event.impl.EventSourceHelperStandalone;
import com.sap.ip.bi.base.service.objectfactory.ObjectFactoryService;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 *
 * This class is a list backed by another <code>java.util.List</code>. It provides
 * additional the following functionality: support of IDestructible,
 * IEventSource and IModifiableList
 */
public class ModifiableList<E> extends AbstractList<E>
		implements IModifiableListBase<E>
{
    /** counter used for generation of hashCode values */
	static private int hashCodeCounter = 0;


    /** The list into which the elements of the ModifiableList are stored. */
    private List<E> m_list;

    /** unmodifiable version of this list */
	private List<E> m_unmodifiableList;

	/**
	 * Number of list-object state listeners registered through
	 * registerListObjectStateChangedListener. Elements are registered as event sources only while
	 * this is above zero.
	 */
	private int m_stateChangedListeners = 0;

    private IEventSourceHelper m_eventSourceHelper;

	/**
	 * When false, raiseEvent drops every event even if a helper exists.
	 */
	private boolean m_raiseEvents = true;

    /** Sorter for list objects */
    private ObjectSorter m_objectSorter;

    /** counter for autosorting. used auto sorting if zero. */
	private int m_noAutoSorting;

    /** Set sort order dirty */
    private boolean m_objectSortRequired;

	/** Flag to lock this list */
    private boolean m_locked = false;

    private ISessionAnchor m_session;

	/**
	 * -1 means no hash code has been assigned yet. The counter in hashCode() never hands out -1.
	 */
	private int m_hashCode = -1;

	/** The set of indices that has to be removed. */
	private HashSet<Integer> toRemoveIndices;

	/**
	 * Factory method to create empty unmodifiable list.
	 * @return the list
	 */
	public static <T> IModifiableListBase<T> createEmptyUnmodifiableList()
	{
		// Built directly rather than through the object factory, with no session. The lock makes
		// every mutator that checks it throw UnsupportedOperationException.
		ModifiableList<T> list = new ModifiableList<>();
		list.setup(null, 0);
		list.setLocked(true);
		return list;
	}

	/**
	 * Factory method to create modifiable list.
	 * @param session the session anchor
	 * @return the list
	 */
	public static <T> IModifiableListBase<T> createModifiableList(ISessionAnchor session)
	{
		return createModifiableList(session, 0);
	}

	/**
	 * Factory method to create modifiable list with initial capacity.
	 * @param session the session anchor
	 * @param initialCapacity the initial capacity
	 * @return the list
	 */
	public static <T> IModifiableListBase<T> createModifiableList(ISessionAnchor session, int initialCapacity)
	{
		// The factory-created instance gets a fresh backing list from setup, replacing the one
		// built by its constructor.
		IModifiableListBase<T> at = ObjectFactoryService.getInstance()
					.instantiateObject(session, ModifiableList.class);
		at.setup(session, initialCapacity);
		return at;
	}

	/**
	 * Factory method to create modifiable list backed by the given list.
	 * If the given list is not null it is used directly and will not be cloned.
	 * @param session the session anchor
	 * @param list a backing list used instead of an own data structure
	 * @return the list
	 */
	@SuppressWarnings("unchecked")
	public static <T> IModifiableListBase<T> createModifiableList(ISessionAnchor session, List<T> list)
	{
		IModifiableListBase<T> at = ObjectFactoryService.getInstance()
					.instantiateObject(session, ModifiableList.class);
		at.setup(session, list);
		return at;
	}


	/**
	 * Constructs an empty list with an initial capacity of ten.
	 */
	public ModifiableList()
	{
		super();
		m_list = new ArrayList<>();
	}

	/**
	 * Constructs an empty list with the specified initial capacity.
	 *
	 * @param initialCapacity the initial capacity of the list
	 * @exception IllegalArgumentException if the specified initial capacity		is negative
	 */
	public ModifiableList(int initialCapacity)
	{
		super();
		m_list = new ArrayList<>(initialCapacity);
	}

	/**
	 * Constructs an empty list of the given session with the specified initial capacity.
	 */
	public ModifiableList(ISessionAnchor session, int initialCapacity)
	{
		this(initialCapacity);
		m_session = session;
	}

	/**
	 * Initialize list with connected (session) engine.
	 */
	public void setup(ISessionAnchor session, int initialCapacity)
	{
		// Replaces the backing list. Elements stored before are dropped without events or listener
		// cleanup.
		m_session = session;
		m_list = new ArrayList<>(initialCapacity);
	}

	/**
	 * Initialize list with connected (session) engine and use the given list
	 * as backing list without copying it.
	 */
	public void setup(ISessionAnchor session, List<E> list)
	{
		m_session = session;
		// The given list is shared, not copied, so direct changes to it bypass locking, events and
		// sort marking.
		if (list != null) {
			m_list = list;
		} else {
			m_list = new ArrayList<>(0);
		}
	}


	/**
	 * Destroy list.
	 */
	public void destroy()
	{
		// The list is left unlocked after destroy.
		setLocked(false);

		// An empty list keeps its backing list and sorter registration; only the event helper is
		// released below.
		if (size() > 0)
		{
			// Detaches from the elements while they are still reachable, before they are
			// destroyed.
			elementUnregisterStateChanged();

			int cnt = m_list.size();
			for (int i = 0; i < cnt; i++)
			{
				Object obj = m_list.get(i);
				if (obj instanceof IDestructible)
					((IDestructible)obj).destroy();
			}

			// it is not necessary to keep the list
			m_list = null;
			// After this, size(), get() and the other accessors dereference a null backing list;
			// only clear() returns early.
			m_unmodifiableList = null;

	        if (m_objectSorter != null)
				m_objectSorter.unregisterEventListener(EventTypes.STATE_CHANGED, this);
			m_objectSorter = null;
		}

        if (m_eventSourceHelper != null)
			m_eventSourceHelper.destroy();
		m_eventSourceHelper = null;
	}


	/* *********************************************************************
	 * IModifiableListBase Interface Implementation
	 **********************************************************************/


	private void applyAutoSort()
	{
		// apply auto sort before any access
	    if (m_noAutoSorting == 0 && m_objectSortRequired && m_objectSorter != null)
	    {
		    // Raises the suspension counter so that any access to this list during the sort does
		    // not start a nested sort.
		    setAutoSorting(true);

			// The lock state is saved and restored, so a locked list is still reordered.
			boolean isLocked = m_locked;
	        setLocked(false);
            // Elements must be IObject or null while a sorter is set, because the comparator casts
            // each one.
            m_objectSorter.sort((List<IObject>) m_list);
			setLocked(isLocked);

		    setAutoSorting(false);
			// Reached only after the sort completes; if sort throws, the order stays marked dirty.
			m_objectSortRequired = false;
	    }
	}

	/**
	 * Sets the sorter for the list objects and marks the sort order dirty.
	 */
	public void setObjectSorter(ObjectSorter objectSorter)
	{
        // Stops the old sorter's STATE_CHANGED events from marking this list dirty.
        if (m_objectSorter != null)
			m_objectSorter.unregisterEventListener(EventTypes.STATE_CHANGED, this);

        m_objectSorter = objectSorter;

        if (m_objectSorter != null)
			m_objectSorter.registerEventListener(EventTypes.STATE_CHANGED, this);

        // Marked dirty even when the sorter is null; applyAutoSort ignores the flag without a
        // sorter.
        m_objectSortRequired = true;
	}

	/**
	 * Suspends auto sorting when activated, resumes it otherwise.
	 */
	public void setAutoSorting(boolean activate)
	{
		// Calls must be paired. Nested suspensions stack, and sorting resumes only when the
		// counter is back at zero.
		if (activate)
			m_noAutoSorting++;
		else
			m_noAutoSorting--;
	}

	/**
	 * Query locked state.
	 */
	public boolean isLocked()
	{
		return m_locked;
	}

	/**
	 *
	 * {@inheritDoc}
	 * @see com.sap.ip.bi.base.application.base.IModifiableListBase#setLocked(boolean)
	 */
	public void setLocked(boolean locked)
	{
		// Only mutators that check the flag honour it; reads and sorting are unaffected.
		m_locked = locked;
	}

	/**
	 *
	 * {@inheritDoc}
	 * @see com.sap.ip.bi.base.application.base.IModifiableListBase#setSize(int)
	 */
	public void setSize(int size)
	{
		if (m_locked)
			throw new UnsupportedOperationException();

		// clear() raises its own LIST_CHANGED if the list was not empty. The nulls below are added
		// without an event. Example: setSize(3) on [a, b] gives [null, null, null].
		clear();
		ArrayList<E> list = new ArrayList<>(size);
		for (int i = 0; i < size; i++)
			list.add(null);
		m_list.addAll(list);
	}

	/* *********************************************************************
	 * List Interface Implementation
	 **********************************************************************/

	@Override
	public boolean contains(Object obj)
	{
		return m_list.contains(obj);
	}

	/**
	 * Sorting first makes the index refer to the sorted order.
	 */
	@Override
	public E get(int index)
	{
		// apply auto sort before any access
		applyAutoSort();

	    E retValue = m_list.get(index);

		return retValue;
	}

	/**
	 * This method trys to find the object with the indicated <code>name</code>.
	 * @param name The name of the object which should be returned
	 */
	public E get(String name) // $JL-WEQUALS$ CA-WEQUALS
	{
		// Searches the backing list in its current order without sorting. Priority is exact name,
		// then exact alternative name, then the same two ignoring case. Constant names are
		// compared case-sensitively in both passes. Other elements match on toString().
		if (name == null)
			return null;

		E retVal = null;

		// first iteration to look for equal name
		int len = m_list.size();
		for (int i = 0; i < len; i++)
		{
			E object = m_list.get(i);
			if (object instanceof IObject)
			{
				IObject nameObject = (IObject)object;

				if (name.equals(nameObject.getName()))
					return object;

				// previous alternative name (null if not found)
                if (retVal == null && nameObject.hasAlternativeName() && name.equals(nameObject.getAlternativeName()))
					retVal = object;
			}
			else if (object instanceof Constant
					 && ((Constant) object).getName().equals(name))
			{
	            return object;
			}
			else if (object != null && name.equals(object.toString()))
			{
    			return object;
	    	}
		}

		// An alternative-name match is returned only if no exact name matched anywhere.
		if (retVal != null)
			return retVal;

		// second iteration to look for equal ignore case
		len = m_list.size();
		// retVal is still null here, so the case-insensitive pass may also match an alternative
		// name.
		for (int i = 0; i < len; i++)
		{
			E object = m_list.get(i);
			if (object instanceof IObject)
			{
				IObject nameObject = (IObject)object;
			    if (name.equalsIgnoreCase(nameObject.getName()))
					return object;

				// previous alternative name (null if not found)
                if (retVal == null && nameObject.hasAlternativeName() && name.equalsIgnoreCase(nameObject.getAlternativeName()))
					retVal = object;
			}
			else if (object instanceof Constant
					 && ((Constant) object).getName().equals(name))
			{
	            return object;
			}
			else if (object != null && name.equalsIgnoreCase(object.toString()))
			{
    			return object;
	    	}
		}

		return retVal;
	}

	/**
	 *
	 * {@inheritDoc}
	 * @see com.sap.ip.bi.base.application.base.IModifiableListBase#getList()
	 */
	public List<E> getList()
	{
		applyAutoSort();
		// Returns a sorted snapshot; changes to it do not reach this list.
		return (List<E>) (new ArrayList<>(m_list));
	}

	/**
	 *
	 * {@inheritDoc}
	 * @see com.sap.ip.bi.base.application.base.IModifiableListBase#unmodifiableList()
	 */
	public List<E> unmodifiableList()
	{
	    // locked list will not change
	    if (m_locked && m_unmodifiableList == null)
	        return this;

		// apply auto sort before any access
		applyAutoSort();

		// The view is created once and reflects later changes to the backing list it wraps.
		if (m_unmodifiableList == null) {
			m_unmodifiableList = Collections.unmodifiableList(m_list);
		}

		return m_unmodifiableList;
	}

	@Override
	public int indexOf(Object obj)
	{
		applyAutoSort();

	    return m_list.indexOf(obj);
	}

	@Override
	public boolean isEmpty()
	{
		return m_list.isEmpty();
	}


	public Iterator<E> unmodifiableIterator() {
		// The view reads the backing list directly, so sorting has to happen before iteration.
		applyAutoSort();
		return unmodifiableList().iterator();
	}

	@Override
	public int lastIndexOf(Object obj)
	{
		applyAutoSort();

	    return m_list.lastIndexOf(obj);
	}

	public ListIterator<E> unmodifiableListIterator() {
		applyAutoSort();
	    return this.unmodifiableList().listIterator();
	}

	public ListIterator<E> unmodifiableListIterator(int index) {
	    return this.unmodifiableList().listIterator(index);
	}

	@Override
	public int size()
	{
		// Size does not depend on order, so no sort is applied.
		return m_list.size();
	}

	@Override
	public Object[] toArray()
	{
		applyAutoSort();

	    // The array is a snapshot in sorted order.
	    Object [] objArray = m_list.toArray();

		return objArray;
	}

	/**
	 * If this modifiable list is locked this method will throw an UnsupportedOperationException.
	 *
	 * {@inheritDoc}
	 * @see java.util.List#add(java.lang.Object)
	 */
	@Override
	public boolean add(E obj)
	{
		if (m_locked)
			throw new UnsupportedOperationException();

        // The new element is appended. Its sorted position takes effect on the next read.
        m_objectSortRequired = true;

		boolean r = m_list.add(obj);

		// Put me as listener at all objects that are instance of IEventSource.
		elementRegisterStateChanged(obj);
		// LIST_CHANGED goes out only if an event helper exists, that is, after a listener was
		// registered.
		raiseChangedEvent();
		return r;
	}


	/**
	 *
	 * {@inheritDoc}
	 * @see com.sap.ip.bi.base.application.base.IModifiableList#addMultiple_SingleChangeEvent(com.sap.ip.bi.base.application.base.IModifiableList)
	 */
	public boolean addMultiple_SingleChangeEvent(IModifiableList<E> sourceList)
	{
		// Detaching the helper makes each add's change event a no-op. It is restored before the
		// last add, so exactly one LIST_CHANGED fires. Example: three source elements give one
		// event, from the third add.
		IEventSourceHelper oldEventSourceHelper = this.getEventSourceHelper();
		this.setEventSourceHelper(null);

		int cnt = sourceList.size();

		boolean r = false;
		for (int i = 0; i < cnt; i++)
		{
			if (i == cnt - 1)
			{
				// A helper present here was created during an earlier add, for example by a
				// listener registration. Overwriting it would lose those registrations.
				if (this.getEventSourceHelper() != null) {
					throw new IllegalStateException("Application entered illegal state: EventSourceHelper got substituted.");
				}

				this.setEventSourceHelper(oldEventSourceHelper);
			}

			Object obj = sourceList.get(i);

			this.add((E)obj);
			r = true;
		}

		// an empty source list never reaches the last iteration
		if (cnt == 0)
			this.setEventSourceHelper(oldEventSourceHelper);

	    return r;
	}

	/**
	 * If this modifiable list is locked this method will throw an UnsupportedOperationException.
	 *
	 * {@inheritDoc}
	 * @see java.util.List#remove(java.lang.Object)
	 */
	@Override
	public boolean remove(Object obj)
	{
		if (m_locked)
			throw new UnsupportedOperationException();

		m_objectSortRequired = true;

	    boolean b = m_list.remove(obj);

		if (b)
		{
		    elementUnregisterStateChanged(obj);
		}

		// LIST_CHANGED is raised even when nothing was removed.
		raiseChangedEvent();

		return b;
	}

	@Override
	public void clear()
	{
		if (m_list == null)
			return;

		// Clearing an empty list skips the lock check and raises no event.
		if (size() > 0) {

			if (m_locked)
				throw new UnsupportedOperationException();

			// Detach from elements before they leave the list; afterwards they are unreachable.
			elementUnregisterStateChanged();

			m_objectSortRequired = true;

			m_list.clear();

			raiseChangedEvent();
		}
	}

    /**
     * If this modifiable list is locked this method will throw an UnsupportedOperationException.
     */
	@Override
	public E set(int index, E element)
	{
		if (m_locked)
			throw new UnsupportedOperationException();

		// Clean me as listener at all objects that are instance of IEventSource.
        elementUnregisterStateChanged();

		// apply auto sort before any access
		applyAutoSort();

	    m_objectSortRequired = true;

		// All elements are detached and re-attached around the replacement, so the old element
		// loses and the new one gains this list as listener. The index refers to the sorted order.
		E o = m_list.set(index, element);

		// Put me as listener at all objects that are instance of IEventSource.
		elementRegisterStateChanged();

		raiseChangedEvent();

	    return o;
	}

    /**
     * If this modifiable list is locked this method will throw an UnsupportedOperationException.
     */
	@Override
	public void add(int index, E element)
	{
		if (m_locked)
			throw new UnsupportedOperationException();

		// This method call triggers sorting!
		applyAutoSort();

	    // The index is applied to the sorted order. The dirty flag lets the new element move on
	    // the next read.
	    m_objectSortRequired = true;

	    m_list.add(index, element);

		// Put me as listener at all objects that are instance of IEventSource.
		elementRegisterStateChanged(element);

		raiseChangedEvent();
	}

	@Override
	public E remove(int index)
	{
		// Sorting happens before the index is used, so it matches what get() returns. A bad index
		// throws from get() before anything is removed.
		if (m_locked)
			throw new UnsupportedOperationException();

		// This method call triggers sorting!
		applyAutoSort();

        // Clean me as listener at all objects that are instance of IEventSource.
        if (m_stateChangedListeners >= 0)
            elementUnregisterStateChanged(get(index));

		m_objectSortRequired = true;

		E o = m_list.remove(index);

		raiseChangedEvent();

		return o;
	}

	public void remove(int fromIndex, int toIndex)
	{
		// apply auto sort before any access
        applyAutoSort();

		m_objectSortRequired = true;

		// toIndex is inclusive. Example: remove(1, 3) on [a, b, c, d, e] leaves [a, e].
		List<E> subList = m_list.subList(fromIndex, toIndex + 1);
		subList.clear();
	}

	/**
	 * This method adds the given range of indices to a list of indices that have to be removed.
	 * It does not remove those indices.
	 */
	protected void markToRemove(int fromIndex, int toIndex)
	{
		// Marks accumulate across calls until removeMarkedIndicies, and duplicate indices collapse
		// in the set. Both bounds are inclusive.
		if (this.toRemoveIndices == null)
			this.toRemoveIndices = new HashSet<Integer>();

		for (int i = fromIndex; i <= toIndex; i++) {
			this.toRemoveIndices.add(i);
		}
	}

	/**
	 * This method removes the indicies that has been marked before calling
	 * {@link ModifiableList#markToRemove(int, int)}.
	 */
	public void removeMarkedIndicies() {
		// Sorting first means the marked indices are applied to the sorted order. Indices at or
		// beyond size are ignored. Example: marks {0, 2} on [a, b, c, d] give [b, d].
		if (this.toRemoveIndices == null)
			return;

		// This method call triggers sorting!
		applyAutoSort();

		m_objectSortRequired = true;

		// Rebuilding from a copy keeps every index pointing at its original position. Removing in
		// place would shift later indices.
		ArrayList<E> tempList = new ArrayList<E>();
		tempList.addAll(m_list);
		m_list.clear();
		for (int i = 0; i < tempList.size(); i++) {
			if (!this.toRemoveIndices.contains(i)) {
				E e = tempList.get(i);
				m_list.add(e);
			}
		}
		this.toRemoveIndices.clear();
	}

    public boolean remove(String name)
    {
		// Resolved with the name lookup rules of get(String); then the first equal element is
		// removed.
		Object object = get(name);
		if (object == null)
			return false;

		return remove(object);
    }

    public void ensureCapacity(int minCapacity)
    {
    	// Only an ArrayList backing list can preallocate; other backing lists ignore the call.
    	if (m_list instanceof ArrayList) {
    		((ArrayList) m_list).ensureCapacity(minCapacity);
    	}
    }

	public int indexOf(String name)
	{
    	// Returns -1 when no element matches the name. Otherwise the position is in sorted order.
    	Object object = get(name);

    	if (object == null)
			return -1;

		return indexOf(object);
	}

	public int lastIndexOf(String name)
	{
    	Object object = get(name);

    	if (object == null)
			return -1;

		return lastIndexOf(object);
	}

	@Override
	public Iterator<E> iterator() {
		// The inherited iterator reads through get(i) and removes through remove(int), so sorting
		// and the lock apply.
		applyAutoSort();
		return super.iterator();
	}

	@Override
	public ListIterator<E> listIterator() {
		applyAutoSort();
		return super.listIterator();
	}


    /* *********************************************************************
	 * Object Overwrotten Methods
     *********************************************************************/

	public final ISessionAnchor getSessionAnchor()
	{
		return m_session;
	}

	/**
	 * {@inheritDoc}
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object other)
	{
		// Equality is identity only, unlike the element-wise equality of java.util.List.
		return (this == other) ? true : false;
	}

	/**
	 * {@inheritDoc}
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode()
	{
		// assign a value from a wrapping counter on first use
		if (m_hashCode == -1) {
			// Values start at 1 and run up to 0x10001; the counter then resets to 1, so later
			// values repeat.
			m_hashCode = ++hashCodeCounter;
			if (hashCodeCounter > 0x10000)
				hashCodeCounter = 1;
		}

		return m_hashCode;
	}


	/* *********************************************************************
	 * IEvents Implementation
	 **********************************************************************/

	/**
	 *
	 * {@inheritDoc}
	 * @see com.sap.ip.bi.base.event.IEventListener#onEvent(com.sap.ip.bi.base.event.IEvent)
	 */
	public void onEvent(IEvent e)
	{
        // Sorter changes only mark the order dirty and are not forwarded. Events whose source is
        // this list are never forwarded, so they cannot loop back.
        if (e.getSourceObject() == m_objectSorter)
        {
            // change of sorting attributes requires resorting
			m_objectSortRequired = true;
        }

		// forward event
		else if (e.getSourceObject() != this)
		{
			EventType eventType = e.getType();

			// forward only on STATE_CHANGED
			if (eventType == EventTypes.STATE_CHANGED ||
					eventType.isDescendant(EventTypes.STATE_CHANGED))
			{
				// forward event to objects listener
				for (EventRegistrationEnumeration en = getEventRegistrations();
							en.hasMoreElements();)
				{
					IEventRegistration er = en.nextElement();
					EventType et = er.getType();
					// Delivered to registrations for the event's own type or any of its ancestor
					// types.
					if (et == eventType || eventType.isDescendant(et))
					{
						IEventListener el = er.getEventListener();
						el.onEvent(e);
					}
				}
			}
		}
	}

	private void elementUnregisterStateChanged(Object obj)
	{
	    // Clean me as listener at all objects that are instance of IEventSource.
	    if (m_stateChangedListeners > 0)
	    {
			// Undo the one registration that elementRegisterStateChanged picked for the element.
			if (obj instanceof IEventSource && !(obj instanceof IModifiableList))
			((IEventSource)obj).unregisterEventListener(EventTypes.STATE_CHANGED, this);
			if (obj instanceof IModifiableList)
			((IModifiableList)obj).unregisterListObjectStateChangedListener(this);
	    }
	}

	private void elementUnregisterStateChanged()
	{
        // Clean me as listener at all objects that are instance of IEventSource.
        if (m_stateChangedListeners > 0)
        {
    		int cnt = m_list.size();
            for (int i = 0; i < cnt; i++)
            {
                Object obj = get(i);

    			if (obj instanceof IEventSource && !(obj instanceof IModifiableList))
    				((IEventSource)obj).unregisterEventListener(EventTypes.STATE_CHANGED, this);
    			if (obj instanceof IModifiableList)
    				((IModifiableList)obj).unregisterListObjectStateChangedListener(this);
            }
        }
	}

	/* *********************************************************************
	 * Synchron Interface Implementation
	 **********************************************************************/

	public void raiseEvent(IEvent e)
	{
		// Without a helper no listener was ever registered, so the event is dropped.
		if (m_eventSourceHelper == null)
			return;

		if (getRaiseEvents())
			m_eventSourceHelper.raiseEvent(e);
	}

	public void raiseEvent(EventType t)
	{
		if (m_eventSourceHelper == null)
			return;

		if (getRaiseEvents())
			m_eventSourceHelper.raiseEvent(t);
	}

	public void raiseEvent(EventType t, Object data)
	{
		if (m_eventSourceHelper == null)
			return;

		if (getRaiseEvents())
			m_eventSourceHelper.raiseEvent(t, data);
	}

	public void registerEventListener(EventType t, IEventListener l)
	{
		IEventSourceHelper esh = getEventSourceHelperNotNull();
		esh.registerEventListener(t, l);
	}

	/**
	 * The helper is created lazily on first registration. Until then lists raise nothing.
	 */
	private IEventSourceHelper getEventSourceHelperNotNull()
	{
		if (m_eventSourceHelper == null)
		{
			m_eventSourceHelper = EventSourceHelperStandalone.createEventSourceHelper(getSessionAnchor(), this);
		}

		return m_eventSourceHelper;
	}

	/**
	 *
	 * {@inheritDoc}
	 * @see com.sap.ip.bi.base.event.IEventSource#setEventSourceHelper(com.sap.ip.bi.base.event.IEventSourceHelper)
	 */
	public void setEventSourceHelper(IEventSourceHelper value)
	{
		// value can be null
		m_eventSourceHelper = value;
	}

	/**
	 *
	 * {@inheritDoc}
	 * @see com.sap.ip.bi.base.event.IEventSource#getEventSourceHelper()
	 */
	public IEventSourceHelper getEventSourceHelper()
	{
		return m_eventSourceHelper;
	}

	/**
	 * Registering the list itself is ignored to avoid self-notification. The same listener
	 * registered twice is counted twice. The first registration attaches this list to every
	 * element.
	 */
	public void registerListObjectStateChangedListener(IEventListener l)
	{
	    if (l != this)
	    {
			IEventSourceHelper esh = getEventSourceHelperNotNull();
	        esh.registerEventListener(EventTypes.STATE_CHANGED, l);
	        m_stateChangedListeners++;

			// Put me as listener at all objects that are instance of IEventSource.
			if (m_stateChangedListeners == 1)
			elementRegisterStateChanged();
	    }
	}

	public void unregisterListObjectStateChangedListener(IEventListener l)
	{
	    if (m_eventSourceHelper == null)
	        return;

        // Elements are detached only when the last counted listener goes.
        if (l != this && m_stateChangedListeners > 0)
        {
            m_eventSourceHelper.unregisterEventListener(EventTypes.STATE_CHANGED, l);

    		// Clean me as listener at all objects that are instance of IEventSource.
    		if (m_stateChangedListeners == 1)
    		elementUnregisterStateChanged();

            // The counter drops after the element cleanup, which tests it against 1.
            m_stateChangedListeners--;
        }
	}

	public void unregisterEventListener(EventType t, IEventListener l)
	{
	    if (m_eventSourceHelper == null)
	        return;

		m_eventSourceHelper.unregisterEventListener(t, l);
	}

	public EventRegistrationEnumeration getEventRegistrations()
	{
		if (m_eventSourceHelper == null)
		    return EventSourceHelper.EMPTY;

		return m_eventSourceHelper.getEventRegistrations();
	}

	private final void raiseChangedEvent()
    {
        if (m_eventSourceHelper == null)
            return;

        raiseEvent(LIST_CHANGED);
    }

	/**
	 *
	 * {@inheritDoc}
	 * @see com.sap.ip.bi.base.event.IEventSource#setRaiseEvents(boolean)
	 */
	public final void setRaiseEvents(boolean active)
	{
		m_raiseEvents = active;
	}

	/**
	 *
	 * {@inheritDoc}
	 * @see com.sap.ip.bi.base.event.IEventSource#getRaiseEvents()
	 */
	public final boolean getRaiseEvents()
	{
		return m_raiseEvents;
	}

	/**
	 *
	 * {@inheritDoc}
	 * @see com.sap.ip.bi.base.event.IEventSource#setQueueEvents(boolean)
	 */
	public final void setQueueEvents(boolean value)
	{
		// Creates the helper if needed. Helpers that are not IEventSourceHelperBase ignore
		// queuing.
		IEventSourceHelper esh = getEventSourceHelperNotNull();
		if (esh instanceof IEventSourceHelperBase)
			((IEventSourceHelperBase)esh).setQueueEvents(value);
	}


	/* *********************************************************************
	 * Other Helper Methods
	 **********************************************************************/

	private void elementRegisterStateChanged(Object obj)
	{
	    // Put me as listener at all objects that are instance of IEventSource.
	    if (m_stateChangedListeners > 0)
	    {
			// A nested list is asked to watch its own elements in turn, so state changes propagate
			// upward. It is not also registered as a plain event source.
			if (obj instanceof IModifiableList)
			((IModifiableList)obj).registerListObjectStateChangedListener(this);
			else if (obj instanceof IEventSource)
	    	((IEventSource)obj).registerEventListener(EventTypes.STATE_CHANGED, this);
	    }
	}

	private void elementRegisterStateChanged()
	{
        // Put me as listener at all objects that are instance of IEventSource.
        if (m_stateChangedListeners > 0)
        {
    		int cnt = m_list.size();
            for (int i = 0; i < cnt; i++)
            {
                Object obj = get(i);

    			if (obj instanceof IModifiableList)
    				((IModifiableList)obj).registerListObjectStateChangedListener(this);
    			else if (obj instanceof IEventSource)
                    ((IEventSource)obj).registerEventListener(EventTypes.STATE_CHANGED, this);
            }
        }
	}

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString()
    {
		applyAutoSort();
		
		// The capacity is only an estimate. Elements are joined by newlines, and an empty list
		// gives an empty string. The builder is released by resolveAndRelease and must not be used
		// afterwards.
		BiStringBuilder result = BiStringBuilderFactory.getNextAvailable(ModifiableList.class, m_list.size()*2);
        
		int cnt = m_list.size();
        for (int i = 0; i < cnt; i++) {
            if (result.length() > 0)
                result.append("\n");
            result.append(m_list.get(i));
        }
        
        return result.resolveAndRelease();
    }
}
