package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.exception;

import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.application.statistic.IStatisticEvent;
import com.sap.ip.bi.base.application.statistic.IStatisticManagerBase;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.base.service.xml.IStateDomReader;
import com.sap.ip.bi.base.service.xml.IStateDomWriter;
import com.sap.ip.bi.bics.dataaccess.base.impl.IStateDomListExtension;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.QueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.resultset.ResultSet;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryViewBase;
import com.sap.ip.bi.bics.exceptions.BicsBaseRuntimeException;

import java.util.Iterator;

/**
 * Holds the exceptions of one query view. Exceptions that are not changeable are never taken out
 * through remove or clear, which deactivate them instead, and set refuses to replace them.
 */
public class QvExceptionList extends ModifiableList<QvException> implements IStateDomListExtension
{
	private final QueryView queryView;
	
	/**
	 * Creates a list of exceptions for the given query view.
	 * 
	 */
	public QvExceptionList (QueryView qv)
	{
		super(((IQueryViewBase)qv).getApplication());
		queryView = qv;
	}
	
	/**
	 * Creates a list of exceptions for the given query view.
	 * 
	 */
	public QvExceptionList (QueryView qv, int initialCapacity)
	{
		super(((IQueryViewBase)qv).getApplication(), initialCapacity);
		queryView = qv;
	}
	
	/* # AUXILIARY METHODS # */
	
	 /**
	  * Checks all active exceptions, that are evaluated at the given point in time, against the result set.
	  * 
	  * @param resultSet
	  * 		to check exceptions against
	  * @param afterCalculations
	  * 		only exceptions evaluated after calculations (<code>true</code>) or before them (<code>false</code>) are checked
	  * @return <code>true</code> if at least one exception reported a change,
	  * 		<code>false</code> otherwise
	  */
	public boolean checkResultSet (ResultSet resultSet, boolean afterCalculations)
	{
		IStatisticManagerBase stat = ((IQueryViewBase)queryView).getApplication().getStatisticManagerBase();
		IStatisticEvent statEvent = stat.startProfilingEvent("Exception calculation");
		Iterator it = unmodifiableIterator();
		// Combined with |= so every matching exception is checked even after one has already
		// reported a change.
		boolean recalculate = false;
		
		while (it.hasNext()) {
			QvException ex = (QvException)it.next();
			
			// Each exception runs in exactly one of the two passes, chosen by its evaluation
			// point, and only while active.
			if ((ex.isEvaluatedAfterCalculations() == afterCalculations) && (ex.isActive()))
				recalculate |= ex.checkResultSet(resultSet);
		}
		
		stat.endEvent(statEvent);
		return recalculate;
	}
	
	/* # OVERRIDDEN METHODS OF THE LIST # */
	
	/**
	 * Adds an object to the list at the given position.
	 * 
	 * @param index
	 * 			position to insert the element
	 * @param element
	 * 			element to insert
	 * @exception BicsBaseRuntimeException
	 * 			if the given list element does not belong to the query view of this list
	 */
	public void add (int index, QvException element)
	{
		if (element.getQueryView() != queryView) {
			throw new BicsBaseRuntimeException("InvalidExceptionComponent");
		}
		super.add(index, element);
	}

	/**
	 * Adds the given object to the end of the list.
	 * 
	 * @param o
	 * 			element to add
	 * @exception BicsBaseRuntimeException
	 * 			if the given list element does not belong to the query view of this list
	 */
	public boolean add (QvException o)
	{
		if (o.getQueryView() != queryView) {
			throw new BicsBaseRuntimeException("InvalidExceptionComponent");
		}
		return super.add(o);
	}

	/**
	 * Replaces the element at the given position with the given element.
	 * 
	 * @param index
	 * 			position where to perform the operation
	 * @param element
	 * 			new element
	 * @return replaced element
	 * @exception BicsBaseRuntimeException
	 * 			if the given list element does not belong to the query view of this list
	 * 			or the replaced exception is not changeable
	 */
	public QvException set (int index, QvException element)
	{
		if (element.getQueryView() != queryView)
			throw new BicsBaseRuntimeException("InvalidExceptionComponent");
		// An empty slot may be replaced; a non-changeable exception may not.
		final QvException e = get(index); 
		if (e != null && !e.isChangeable()) {
			throw new BicsBaseRuntimeException("UnsupportedOperation");
		}
		return super.set(index, element);
	}
	
	/**
	 * Removes all changeable exceptions; the not changeable ones are deactivated.
	 */
	public void clear ()
	{
		// Runs backwards so removals do not shift entries not yet visited. Non-changeable
		// exceptions stay in the list, so it may not be empty afterwards.
		for (int i = size()-1; i >= 0; i--)
			remove(i);
	}

	/**
	 * Removes the element at the given position.
	 * 
	 * @param index
	 * 			position where to perform the operation
	 * @return removed element
	 */
	public QvException remove (int index)
	{
		// Valid indices go through remove(Object) so the changeable rule applies, and the element
		// is returned even when it was only deactivated. Other indices are passed to the base list
		// unchanged.
		if (index >=0 && index < size()) {
			QvException e = get(index);
			remove(e);
			return e;
		}
		return super.remove(index);
	}
	
	/**
	 * Removes the given object. Exceptions that are not changeable are deactivated instead.
	 * 
	 * @param o
	 * 			object to delete
	 * @return flag, if object was successfully deleted
	 */
	public boolean remove (Object o)
	{
		if (o instanceof QvException) {
			QvException ex = (QvException)o;
			if (!ex.isChangeable()) {
				// not changeable exceptions stay in the list and are only deactivated
				ex.setActive(false);
				// false tells the caller that the object is still in the list.
				return false;
			}
			return super.remove(o);
		}
		return super.remove(o);
	}
	
	/* # Implementation of IStateDomListExtension # */

	/**
	 * Creates a new instance in the list with the given name <code>name</code> and serializes
	 * the state using <code>domReader</code>.<br>
	 * Used during dom state serialization of the registered dom component.<br>
	 * The instance will also be added to the list.
	 * 
	 * @param name
	 * 			name of the instance to create
	 * @param domReader
	 * 			to serialize the state into
	 * @param complete
	 * 			flag to indicate whether the transaction is done completely or only partly and therefore
	 * 			the objects not listed in the dom are not reset to default
	 * @return new instance, null if the instance could not be created
	 */
	public IStateDomReader createInstance (String name, IDomReader domReader, boolean complete)
	{
		// Built for this query view, so the ownership check in add passes.
		QvException ex = new QvException(queryView, name);
		ex.readStateFromDom(domReader, complete);
		add(ex);
		return ex;
	}
	
	/**
	 * Called for dom objects of this list that were not written to the dom within the transaction.
	 * Changeable exceptions are removed; not changeable ones are removed only if the transaction
	 * is done completely and deactivated otherwise.
	 * 
	 * @param object
	 * 			instance not written to the dom
	 * @param complete
	 * 			flag to indicate whether the transaction is done completely or only partly and therefore
	 * 			the objects not listed in the dom are not reset to default
	 */
	public void objectNotListedInDom (IStateDomWriter object, boolean complete)
	{
		QvException ex = (QvException)object;
		// A changeable exception not written to the dom is always removed.
		if (!ex.isChangeable()) {
			if (complete)
				super.remove(object);
			else
				ex.setActive(false);
		} else
			remove(object);
	}
}
