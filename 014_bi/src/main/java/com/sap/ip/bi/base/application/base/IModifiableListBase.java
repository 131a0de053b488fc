package com.sap.ip.bi.base.application.base;

import com.sap.ip.bi.base.application.base.impl.IDestructible;
import com.sap.ip.bi.base.application.base.impl.ObjectSorter;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.base.event.IEventSourceBase;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.base.service.session.ISessionBoundObject;

import java.util.List;

/**
 * Encapsulates the modifiable list interface of java component / bl layer, 
 * which may be used in Apps / UI Layer.
 */
public interface IModifiableListBase<E> extends IModifiableList<E>, IEventSourceBase, IEventListener, IDestructible, ISessionBoundObject{
	/**
	 * Setup the list
	 *
	 * @param sessionAnchor The session anchor the list is bound to
	 * @param type Defines the type of List, e.g. variables, members, dimensions...
	 */
    void setup(ISessionAnchor sessionAnchor, int type);

    /**
	 * Setup the list with data of internal list
	 * @param sessionAnchor The session anchor the list is bound to
	 * @param externalList The list will be converted to an IModifiableList
	 */
    void setup(ISessionAnchor sessionAnchor, List<E> externalList);

	/**
	 * Locks the list and prevents further modification. Useful to secure a list
	 * is unchanged within its lifetime.
	 * 
	 * @param locked
	 */
    void setLocked(boolean locked);

	/**
	 * increases the capacity of the list, equivalent to {@link java.util.ArrayList#ensureCapacity(int)}
	 * @param capacity
	 */
    void ensureCapacity(int capacity);

/**
	 * 
     * Set the ObjectSorter interface to use custom sorting for objects, which do not implement the comparable
     * interface. This has no effect on primitive types, which use the default sorting of the list. A null ObjectSorter is valid.
	 *
     * @see com.sap.ip.bi.base.application.base.impl.ObjectSorter
	 * @param objectSorter
     *
	 */
    void setObjectSorter(ObjectSorter objectSorter);


    /**
	 * allows to set raise events
	 * 
	 * @param state
	 */
    void setRaiseEvents(boolean state);

    /**
	 * Internal use only!
	 * @return The internal java list
	 */
    List<E> getList();

    /**
     * Returns the flag set through setRaiseEvents, which controls whether this list raises events
     * such as LIST_CHANGED. Queuing through setQueueEvents is a separate switch.
     */
    boolean getRaiseEvents();


    
    /**
	 * use setQueueEvents() with false to reset an enabled queue
	 *
	 * if true, the property change notification will be collected and passed to the listeners using one single
	 * notification after reset of this property
	 * @param state
	 */
    void setQueueEvents(boolean state);

}
