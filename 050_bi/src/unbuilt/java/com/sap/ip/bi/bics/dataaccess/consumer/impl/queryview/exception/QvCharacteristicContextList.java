package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.exception;

import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.base.service.xml.IStateDomReader;
import com.sap.ip.bi.base.service.xml.IStateDomWriter;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.base.impl.IStateDomListExtension;
import com.sap.ip.bi.bics.dataaccess.base.impl.UniqueModifiableList;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.QvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvStructure;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.resultset.IRsAxisTuple;
import com.sap.ip.bi.bics.exceptions.BicsBaseRuntimeException;

import java.util.Iterator;

/**
 * Keeps the characteristic contexts of one exception. It also caches default contexts for
 * characteristics without an explicit context, plus lookup arrays for each axis.
 * checkSelectionSpace builds the defaults, checkListGeometry builds the arrays, and
 * checkSelectionState and checkTuple read them, so the checks depend on that order.
 */
public class QvCharacteristicContextList extends UniqueModifiableList implements IStateDomListExtension
{
	private final QvException exception;
	private QvCharacteristicContext[] defaultCharacteristicContext;
	private int defaultCharacteristicContextSize = 0;
	private QvCharacteristicContext[] rowsTupleContext;
	private int activeRowsTuple;
	private QvCharacteristicContext[] columnsTupleContext;
	private int activeColumnsTuple;
	
	/**
	 * Creates a list of query view characteristic contexts for the given exception.
	 * 
	 */
	public QvCharacteristicContextList (QvException xception)
	{
		super (xception.getSelector().getApplication());
		exception = xception;
	}
	
	/**
	 * Creates a list of query view characteristic contexts for the given exception.
	 * 
	 */
	public QvCharacteristicContextList (QvException vException, int initialCapacity)
	{
		super (vException.getSelector().getApplication(), initialCapacity);
		exception = vException;
	}
	
	/* # AUXILIARY METHODS # */
	
	/**
	 * Checks the selection space of all contexts in the list and, for the result operator,
	 * of the default contexts built for the characteristics without an explicit context.
	 * 
	 * @return <code>true</code> if all contexts are valid, <code>false</code> if at least one context failed the check
	 */
	boolean checkSelectionSpace ()
	{
		Iterator it = iterator();
		
		while (it.hasNext()) {
			QvCharacteristicContext ctx = (QvCharacteristicContext)it.next();
			
			if (!ctx.checkSelectionSpace())
				return false;
		}
		
		// Default contexts are rebuilt only for the result operator. For any other operator the
		// default array and its size are left as they are.
		if (exception.getDefaultCharacteristicContextOperator() == com.sap.ip.bi.bics.dataaccess.base.constants.QvException.CharacteristicContextOperator.RESULT) {
			IUnmodifiableList<? extends IQvCharacteristic> list = exception.getQueryView().getSelectableCharacteristicsExt();
			boolean[] charFound = new boolean[list.size()];
			it = iterator();
			// Every selectable characteristic starts counted as having no context, and one is
			// subtracted per context found. This relies on no two contexts sharing a
			// characteristic, since a second one would subtract again while marking the same slot.
			int countCharsWithoutContext = list.size();
			
			while (it.hasNext()) {
				QvCharacteristicContext ctx = (QvCharacteristicContext)it.next();
				// Contexts whose characteristic is not selectable are not counted.
				int charIndex = list.indexOf(ctx.getCharacteristic());
				
				if (charIndex >= 0) {
					charFound[charIndex] = true;
					--countCharsWithoutContext;
				}
			}
			
			// The array is sized for all characteristics without a context, but structures get no
			// default context, so only the first defaultCharacteristicContextSize entries are
			// filled. Example: 6 selectable, 2 with contexts and 1 of the other 4 a structure
			// gives length 4 and size 3.
			defaultCharacteristicContext = new QvCharacteristicContext[countCharsWithoutContext];
			defaultCharacteristicContextSize = 0;
			int size = list.size();
			
			for (int i = 0; i < size; i++) {
				if (charFound[i] == false) {
					QvCharacteristic ch = (QvCharacteristic)list.get(i);
					
					if (!(ch instanceof IQvStructure)) {
						defaultCharacteristicContext[defaultCharacteristicContextSize] = new QvCharacteristicContext(exception, ch, true);
						defaultCharacteristicContext[defaultCharacteristicContextSize].setOperator(exception.getDefaultCharacteristicContextOperator());
						defaultCharacteristicContextSize++;
					}
				}
			}
			
			// Checked only after all defaults exist, so a failure still leaves the whole default
			// set built.
			for (int i = 0; i < defaultCharacteristicContextSize; i++) {
				QvCharacteristicContext ctx = defaultCharacteristicContext[i];
				
				if (!ctx.checkSelectionSpace())
					return false;
			}
		}
		
		return true;
	}
	
	/**
	 * Checks the selection state of all contexts in the list and of the default contexts.
	 * 
	 * @return <code>true</code> if all contexts are valid, <code>false</code> if at least one context failed the check
	 */
	boolean checkSelectionState ()
	{
		Iterator it = iterator();
		
		while (it.hasNext()) {
			QvCharacteristicContext ctx = (QvCharacteristicContext)it.next();
			
			if (!ctx.checkSelectionState())
				return false;
		}
		
		// Uses the defaults from the last checkSelectionSpace run; before any such run the size is
		// 0 and nothing extra is checked.
		for (int i = 0; i < defaultCharacteristicContextSize; i++) {
			QvCharacteristicContext ctx = defaultCharacteristicContext[i];
			
			if (!ctx.checkSelectionState())
				return false;
		}
		return true;
	}
	
	/**
	 * Checks the list geometry of all contexts and maps the contexts needing a member check
	 * to the tuple positions of the rows and columns axis.
	 * 
	 * @return <code>false</code> if at least one context failed the check, <code>true</code> otherwise
	 */
	boolean checkListGeometry ()
	{
		Iterator it = iterator();
		
		while (it.hasNext()) {
			QvCharacteristicContext ctx = (QvCharacteristicContext)it.next();
			
			if (!ctx.checkListGeometry())
				return false;
		}
		
		if (exception.getDefaultCharacteristicContextOperator() == com.sap.ip.bi.bics.dataaccess.base.constants.QvException.CharacteristicContextOperator.RESULT) {
			int size = defaultCharacteristicContextSize;
			
			for (int i = 0; i < size; i++) {
				QvCharacteristicContext ctx = defaultCharacteristicContext[i];
				
				if (!ctx.checkListGeometry())
					return false;
			}
		}
		
		// There is one slot per characteristic of the axis, indexed by the characteristic's index,
		// so slot i lines up with element i of a tuple on that axis. Arrays and counters are
		// rebuilt on every call.
		rowsTupleContext = new QvCharacteristicContext[exception.getQueryView().getRowsAxis().getCharacteristics().size()];
		columnsTupleContext = new QvCharacteristicContext[exception.getQueryView().getColumnsAxis().getCharacteristics().size()];
		activeColumnsTuple = 0;
		activeRowsTuple = 0;
		
		it = iterator();
		
		while (it.hasNext()) {
			QvCharacteristicContext ctx = (QvCharacteristicContext)it.next();
			
			// Only contexts needing a member check are mapped. A member check on a characteristic
			// outside the rows and columns axes is rejected.
			if (ctx.memberCheckNecessary()) {
				IQvCharacteristic ch = ctx.getCharacteristic();
				
				if (ch.getAxis().getAxisName() == Axis.ROWS) {
					rowsTupleContext[ch.getIndex()] = ctx;
					activeRowsTuple++;
				} else if (ch.getAxis().getAxisName() == Axis.COLUMNS) {
					columnsTupleContext[ch.getIndex()] = ctx;
					activeColumnsTuple++;
				} else
					throw new BicsBaseRuntimeException("InvalidExceptionCheck", new Object[]{"MemberCheck for "+ch.getName()});
			}
		}
		
		// Defaults cover only characteristics without an explicit context, so they do not
		// overwrite slots set above.
		if (exception.getDefaultCharacteristicContextOperator() == com.sap.ip.bi.bics.dataaccess.base.constants.QvException.CharacteristicContextOperator.RESULT) {
			int size = defaultCharacteristicContextSize;
			
			for (int i = 0; i < size; i++) {
				if (defaultCharacteristicContext[i].memberCheckNecessary()) {
					IQvCharacteristic ch = defaultCharacteristicContext[i].getCharacteristic();
					
					if (ch.getAxis().getAxisName() == Axis.ROWS) {
						rowsTupleContext[ch.getIndex()] = defaultCharacteristicContext[i];
						activeRowsTuple++;
					} else if (ch.getAxis().getAxisName() == Axis.COLUMNS) {
						columnsTupleContext[ch.getIndex()] = defaultCharacteristicContext[i];
						activeColumnsTuple++;
					} else
						throw new BicsBaseRuntimeException("InvalidExceptionCheck", new Object[]{"MemberCheck for "+ch.getName()});
				}
			}
		}
		
		return true;
	}
	
	/**
	 * Checks if a tuple fulfills the member checks of the contexts on its axis.
	 * 
	 * @param tuple
	 * 			to be checked
	 * @return <code>true</code> if no member of the given tuple violates a member check, <code>false</code> if at least one member is restricted 
	 */
	boolean checkTuple (IRsAxisTuple tuple)
	{
		QvCharacteristicContext[] context;
		
		// Any axis other than rows is treated as the columns axis. A zero counter also covers
		// calls before checkListGeometry, while the arrays are still null.
		if (tuple.getAxis().getAxis().getAxisName() == Axis.ROWS) {
			if (activeRowsTuple == 0)
				return true;
			else
				context = rowsTupleContext;
		} else {
			if (activeColumnsTuple == 0)
				return true;
			else
				context = columnsTupleContext;
		}
		
		// An empty slot means no restriction for that position. The first failing member ends the
		// check.
		int size = tuple.size();
		
		for (int i = 0; i < size; i++) {
			if (context[i] != null) {
				if (!context[i].checkMember(tuple.getElement(i)))
					return false;
			}
		}
		
		return true;
	}
	
	/**
	 * Adds an object to the list at the given position.
	 * 
	 * @param index
	 * 			position to insert the element
	 * @param element
	 * 			element to insert
	 * @exception BicsBaseRuntimeException
	 * 			if the given list element does not belong to the exception of this list
	 */
	public void add (int index, Object element)
	{
		// The owning exception is compared by identity. An element that is not a
		// QvCharacteristicContext fails the cast with a ClassCastException.
		if (((QvCharacteristicContext)element).getException() != exception) {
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
	 * 			if the given list element does not belong to the exception of this list
	 */
	public boolean add (Object o)
	{
		if (((QvCharacteristicContext)o).getException() != exception) {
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
	 * 			if the given list element does not belong to the exception of this list
	 */
	public Object set (int index, Object element)
	{
		if (((QvCharacteristicContext)element).getException() != exception) {
			throw new BicsBaseRuntimeException("InvalidExceptionComponent");
		}
		return super.set(index, element);
	}
	
	/* # Implementation of IStateDomListExtension # */

	/**
	 * Creates a new context in the list for the characteristic named <code>type</code>.
	 * Used during dom state serialization of the registered dom component.
	 * 
	 * @param type
	 * 			name of the characteristic of the context to create
	 * @return new instance, null if the instance could not be created
	 */
	public IStateDomReader createInstance (String type, IDomReader domReader, boolean complete)
	{
		IQvCharacteristic ch = exception.getQueryView().getCharacteristic(type);
		// An unknown characteristic name yields null and adds nothing.
		if (ch == null)
			return null;
		
		QvCharacteristicContext charCtx = (QvCharacteristicContext)exception.createCharacteristicContext(ch);
		charCtx.readStateFromDom(domReader, complete);
		// The state is read before the context is added, and add still applies the ownership
		// check.
		add(charCtx);
		return charCtx;
	}
	
	/**
	 * Called for dom objects of this list that were not written to the dom within the transaction.
	 * The object is removed from the list.
	 * 
	 * @param object
	 * 			instance not written to the dom
	 */
	public void objectNotListedInDom (IStateDomWriter object, boolean complete)
	{
		// Removed regardless of the complete flag.
		remove(object);
	}
}
