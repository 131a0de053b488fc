/*
 * Keeps the selection on one info object as an ordered list of design-time components, each
 * wrapping a provider component held in a parallel provider list; the mutators change both lists
 * together so they stay aligned. Input strings are parsed into sel-opt lines and turned into
 * single-member, interval or range components in two passes: first each component queues the
 * members it needs into a read-ahead selection, those members are read in one batch, then each
 * component takes its line. The locked flag blocks the mutators, and destroy releases everything.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.designtime.model.selection;

import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.base.application.message.IMessageProducer;
import com.sap.ip.bi.base.application.message.Level;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.IDtInfoObject;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.IDtInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.selection.IDtComponent;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.selection.IDtComponentList;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.selection.IDtSingleMember;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.RequestedObjects;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.designtime.model.IDtInfoObjectInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.selection.ComponentList;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQueryView;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.parser.ISelOptLine;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.parser.ISelOptParser;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.parser.ISelOptTable;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.parser.SelOptOperator;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.parser.SelOptSign;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.parser.exceptions.ParseException;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.selection.IProviderDtComponent;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.selection.IProviderDtComponentList;
import com.sap.ip.bi.bics.exceptions.BicsBaseRuntimeException;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Default implementation of {@link IDtComponentList}.
 * 
 */
public class DtComponentList extends AbstractList<IDtComponent> implements IDtComponentList, IObject {

	/**
	 * Design-time wrappers, in the same order as the provider components in providerList; the
	 * mutators below change both together.
	 */
	private List<IDtComponent> list;
	private IDtInfoObjectInternal infoObject;
	private IProviderDtComponentList providerList;
	/**
	 * When true, checkModifiable makes every mutating method throw UnsupportedOperationException;
	 * destroy resets it so that it can clear.
	 */
	private boolean locked;
	

	/**
	 * Constructor.
	 */
	public DtComponentList(final IDtInfoObjectInternal infoObject, final IProviderDtComponentList providerList) {
		this.infoObject = infoObject;
		this.providerList = providerList;
		list = new ArrayList<IDtComponent>(0);
		locked = false;
		// Wraps each component already in the provider list, so a list built over a filled
		// provider list starts with matching components.
		setup();
	}

	@Override
	public String getName() {
		return providerList.getName();
	}

	@Override
	public boolean hasAlternativeName() {
		return providerList.hasAlternativeName();
	}
	
	@Override
	public String getAlternativeName() {
		return providerList.getAlternativeName();
	}

	@Override
	public String getText() {
		return providerList.getText();
	}
	
	/**
	 * Get the providerObject.
	 * @return the providerObject.
	 */
	public IProviderDtComponentList getProviderObject() {
		return providerList;
	}

	private void setup() {
		for (final IProviderDtComponent providerComponent : providerList) {
			list.add(infoObject.createSelectionComponent(providerComponent));
		}
	}
	
	@Override
	public List<? extends IDtComponent> getComponents() {
		// A read-only view over this list, so it reflects later changes made through the mutators.
		return Collections.unmodifiableList(this);
	}

	public void setLocked(boolean locked) {
		this.locked = locked;
	}

	/**
	 * Check if modifications are allowed on this object.
	 * If it is not locked modifications are allowed.
	 * @throws UnsupportedOperationException if modifications on this object are locked.
	 */
	private void checkModifiable() {
		if (locked) {
			throw new UnsupportedOperationException();
		}
	}	
	
	@Override
	public boolean setInputString(final String string) {
		// Delegates with auto-correction turned on.
		return setInputString(string, true);
	}

	@Override
	public boolean setInputString(final String string, final boolean autoCorrect) {
		checkModifiable();
		 
		// A null string is rejected without touching the current selection.
		if (string == null) {
			return false;
		}
		
		// An unchanged input is accepted without reparsing, so the existing components and their
		// members are kept.
		if (hasInputString() && string.equals(getInputString())) {
			return true;
		}
		
		// A blank or whitespace-only string means no selection: the list is emptied and the call
		// succeeds.
		if (string.trim().length() == 0) {
			if (size() > 0) {
				clear();
			}
			return true;
		}
		
		try {
			ISelOptParser parser = ISelOptParser.FACTORY.instantiateObject(infoObject.getApplication().getSessionAnchor());
			parser.setup(infoObject.getApplication().getSessionAnchor(), string);
			ISelOptTable selOptTable = parser.getInput();
				
			Iterator<ISelOptLine> it = null; 
				
			// The limit is only enforced when the property is above 10, and the default of -1
			// disables it. For example, with a limit of 100 a table of 120 lines adds a warning
			// and returns false before clear(), so the old selection stays in place.
			int maximumSize = infoObject.getApplication().getProperties().getIntegerValue(IQueryView.PROPERTY_MEMBER_SELECTION_LIMIT_MAX, -1);
			if (maximumSize > 10) {
				int sizeSelOptTable = 0;
				it = selOptTable.iterator();
				while (it.hasNext()) {
					it.next();
					sizeSelOptTable++;
				}
	
				if (sizeSelOptTable > maximumSize) {
					infoObject.getApplication().getMessageManagerBase().addMessage(Level.WARNING, ComponentList.class, "BICS_DA_INPUT_SEL_LIMIT_MAX", new Object[] {infoObject.getText(), String.valueOf(sizeSelOptTable), String.valueOf(maximumSize)});
					return false;
				}
			}
			
			// From here on the old components are gone, so a later rejection returns false and
			// leaves the list empty.
			clear();
			
			ArrayList<DtComponent<?>> newComponents = null;
			
			ISelOptLine selOptLine = null;
			
			it = selOptTable.iterator();
			ArrayList<DtComponent<?>> selections = null;
			IDtComponentList readAheadSelections = null;
			DtComponent<?> component;
			// First pass: one component per line, each queuing the members it will need into
			// readAheadSelections.
			while (it.hasNext()) {
								
				if (selections == null) {
					selections = new ArrayList<DtComponent<?>>();
					// Both collections are created lazily, so a table with no lines leaves them
					// null and adds nothing.
					readAheadSelections = (IDtComponentList) getInfoObject().createSelectionComponent(Selection.ComponentType.CHARACTERISTIC_SELECTION);
				}
										
				selOptLine = it.next();
				// Not-equal, not-between and not-contains-pattern lines reject the whole input
				// with two error messages; components made so far are never added.
				if (selOptLine.getOperator() == SelOptOperator.NE) {
					infoObject.getApplication().getMessageManagerBase().addMessage(Level.ERROR, this.getClass(), "NoNotEqual");
					infoObject.getApplication().getMessageManagerBase().addMessage(Level.ERROR, this.getClass(), "AllRejected", new Object[] {infoObject.getText()});
					return false;
				}
				if (selOptLine.getOperator() == SelOptOperator.NB) {
					infoObject.getApplication().getMessageManagerBase().addMessage(Level.ERROR, this.getClass(), "NoNotBetween");
					infoObject.getApplication().getMessageManagerBase().addMessage(Level.ERROR, this.getClass(), "AllRejected", new Object[] {infoObject.getText()});
					return false;
				}
				if (selOptLine.getOperator() == SelOptOperator.NP) {
					infoObject.getApplication().getMessageManagerBase().addMessage(Level.ERROR, this.getClass(), "NoNotContainPattern");
					infoObject.getApplication().getMessageManagerBase().addMessage(Level.ERROR, this.getClass(), "AllRejected", new Object[] {infoObject.getText()});
					return false;
				}
				
				// Including EQ or ND lines become single members and including BT lines become
				// intervals; every other line, any excluding one among them, becomes a range.
				if ((selOptLine.getOperator() == SelOptOperator.EQ || selOptLine.getOperator() == SelOptOperator.ND) && selOptLine.getSign() == SelOptSign.INCLUDING) {
					component = (DtComponent<?>)infoObject.createSelectionComponent(Selection.ComponentType.SINGLE_MEMBER);
				} else if (selOptLine.getOperator() == SelOptOperator.BT && selOptLine.getSign() == SelOptSign.INCLUDING) {
					component = (DtComponent<?>)infoObject.createSelectionComponent(Selection.ComponentType.INTERVAL);
				} else {
					component = (DtComponent<?>)infoObject.createSelectionComponent(Selection.ComponentType.RANGE);
				}
					
				component.prepareSetInput(selOptLine, readAheadSelections);					
				selections.add(component);
			}
			
			if (readAheadSelections != null) {
				// message collecting is suspended while the members are read ahead
				((IMessageProducer)infoObject.getApplication().getMessageManager()).deactivateMessageCollecting();
				// All queued members are read in one call while messages are suppressed, before
				// any component takes its line.
				readAheadMembers(readAheadSelections, getInfoObject());
				((IMessageProducer)infoObject.getApplication().getMessageManager()).activateMessageCollecting();
			}
	
			if (selections != null) {
				// The second pass walks the table again in the same order, so the i-th line is
				// paired with the component made for it in the first pass.
				it = selOptTable.iterator();
				for(int i = 0; it.hasNext(); ) {
					selOptLine = it.next();

					component = selections.get(i++);
					// Only components that accept their line are kept; the others are dropped
					// silently and the call still returns true.
					if (component.setInput(selOptLine)) {
						if (newComponents == null) {
							newComponents = new ArrayList<DtComponent<?>>();
						}
						newComponents.add(component);
					}
				}		
				
				if (newComponents != null) {
					// Goes through add(), which also appends each provider object to the provider
					// list.
					addAll(newComponents);
				}
			}
		} catch (ParseException e) {
			// A parse failure reports the info object's text together with the raw string, and
			// returns false.
			infoObject.getApplication().getMessageManagerBase().addMessage(Level.ERROR, RequestedObjects.class, "InvalidFormat", new Object[] {getInfoObject().getText(), string});
			return false;
		}				
			
		return true;
	}

	/**
	 * Helper method that reads the key and text of the members in readAheadSelections using {@link IDtInfoObject#getMembers(IDtComponentList, int)}
	 * @param readAheadSelection
	 * @param infoObject
	 */
	public static void readAheadMembers(IDtComponentList readAheadSelection, IDtInfoObject infoObject) {
		// Null or empty selections are ignored. One component is read with 0 as the second
		// argument, and n components with 50 per component, so 3 components pass 150.
		if (readAheadSelection != null) {
			List<? extends IDtComponent> components = readAheadSelection.getComponents();
			int size = components.size();
			if (size > 0) {
				if (size == 1) {
					infoObject.getMembers(readAheadSelection, 0);
				} else {
					infoObject.getMembers(readAheadSelection, 50*size);
				}
			}
		}		
	}

	@Override
	public IDtInfoObjectMember getSingleMember() {
		// Only defined for a list of exactly one component; any other size throws
		// UnsupportedOperationException.
		if (size() == 1) {
			return get(0).getSingleMember();
		}
		throw new UnsupportedOperationException();
	}

	@Override
	public List<IDtInfoObjectMember> getSingleMembers() {
		// Nodes are allowed here; each component adds either its own member or its flattened
		// members, in list order.
		if (isOnlySingleMembersSelection(true)) {
			final int size = size();
			final ArrayList<IDtInfoObjectMember> members = new ArrayList<IDtInfoObjectMember>(size); 
			for (int i = 0; i < size; i++) {
				final IDtComponent component = get(i);
				if (component.isSingleMemberSelection()) {
					members.add(component.getSingleMember());
				} else {
					members.addAll(component.getSingleMembers());
				}
			}
			return members;
		}		
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean isOnlySingleMembersSelection(boolean allowNodes) {
		// An empty list does not count as a single-member selection.
		if (size() == 0) {
			return false;
		}

		boolean result = true;
		// Stops at the first component that fails, since result can only go from true to false.
		for (int i = 0, size = size(); result && i < size; i++) {
			IDtComponent component = get(i);
			result &= component.isOnlySingleMembersSelection(allowNodes);
		}
		return result;
	}

	@Override
	public boolean isSingleMemberSelection(boolean allowNode) {
		if (size() == 1) {
			// True only for exactly one component that is itself a single-member selection.
			if (get(0).isSingleMemberSelection(allowNode))
				return true;			
		}
		return false;
	}

	@Override
	public boolean isSingleMemberSelection() {
		// Nodes are not accepted by default.
		return isSingleMemberSelection(false);
	}
	
	@Override
	public IDtInfoObjectInternal getInfoObject() {
		return infoObject;
	}

	@Override
	public Selection.ComponentType getType() {
		return providerList.getType();
	}

	/* (non-Javadoc)
	 * @see java.util.AbstractList#get(int)
	 */
	@Override
	public IDtComponent get(final int index) {
		return list.get(index);
	}

	/* (non-Javadoc)
	 * @see java.util.AbstractCollection#size()
	 */
	@Override
	public int size() {
		return list.size();
	}

	@Override
	public boolean contains(final IDtComponent component) {
		return list.contains(component);
	}

	@Override
	public int indexOf(final IDtComponent component) {
		return list.indexOf(component);
	}

	/* (non-Javadoc)
	 * @see java.util.AbstractList#add(java.lang.Object)
	 */
	@Override
	public boolean add(final IDtComponent component) {
		checkModifiable();
		if (component != null) {
			// A nested characteristic selection is flattened: its components are appended one by
			// one through add, and false is returned.
			if (component.getType() == Selection.ComponentType.CHARACTERISTIC_SELECTION) {
				addAll((IDtComponentList)component);
			} else {
				// Components must belong to this very info object instance, otherwise the list
				// would mix characteristics.
				if (infoObject != component.getInfoObject()) {
					throw new BicsBaseRuntimeException("InvalidSelection", new Object[] {"Inhomogeneous component list"});
				}
				// The provider component is appended too, so both lists grow together; the
				// component must be a DtComponent for this cast.
				providerList.add(((DtComponent<?>)component).getProviderObject());
				return list.add(component);
			}
		}
		return false;		
	}

	/* (non-Javadoc)
	 * @see java.util.AbstractList#add(int, java.lang.Object)
	 */
	@Override
	public void add(final int index, final IDtComponent component) {
		checkModifiable();
		if (component != null) {
			if (component.getType() == Selection.ComponentType.CHARACTERISTIC_SELECTION) {
				// The components of a nested list are inserted starting at index, keeping their
				// order.
				addAll(index, (DtComponentList)component);
			} else {
				if (infoObject != component.getInfoObject()) {
					throw new BicsBaseRuntimeException("InvalidSelection", new Object[] {"Inhomogeneous component list"});
				}
				// Inserted at the same index in both lists to keep them aligned.
				providerList.add(index, ((DtComponent<?>)component).getProviderObject());
				list.add(index, component);
			}
		}
	}

	@Override
	public void addAll(final IDtComponentList componentList) {
		checkModifiable();
		// Goes through AbstractCollection.addAll, so each component passes the lock, type and
		// info-object checks of add.
		super.addAll((DtComponentList)componentList);
	}

	
	@Override
	public void addMember(final IDtInfoObjectMember member) {
		checkModifiable();
		// Wraps the member in a new single-member component of this info object, which add then
		// appends.
		final IDtSingleMember singleMember = (IDtSingleMember)infoObject.createSelectionComponent(Selection.ComponentType.SINGLE_MEMBER);
		singleMember.set(member);
		add(singleMember);
	}
	
	/* (non-Javadoc)
	 * @see java.util.AbstractList#remove(int)
	 */
	@Override
	public IDtComponent remove(final int index) {
		checkModifiable();
		final IDtComponent component = list.remove(index);
		// The provider object is removed as well, so the provider list keeps no entry without a
		// wrapper.
		providerList.remove(((DtComponent<?>)component).getProviderObject());
		return component;
	}

	@Override
	public boolean remove(final IDtComponent component) {
		checkModifiable();
		// Removes the first equal component by its position; returns false when it is absent.
		final int index = indexOf(component);
		if (index >= 0) {
			return remove(index) != null;
		}
		return false;
	}

	/* (non-Javadoc)
	 * A semicolon is used to separate the display strings of the components.
	 */
	@Override
	public String getDisplayString() {
		return getDisplayString(false);
	}

	@Override
	public String getDisplayString(boolean omitAttributes) {
		String result = null;
		
    	final int size = size();
		for (int i = 0; i < size; i++) {
			// Empty texts are skipped: an empty leading result is replaced by the next component's
			// text, and an empty later text adds no separator. For example "A", "" and "B" give
			// "A; B", and an empty list gives "".
			if (result == null || result.length() == 0) {
				result = get(i).getDisplayString(omitAttributes);
			} else {
				String nextComponent = get(i).getDisplayString(omitAttributes);
				if (nextComponent != null && nextComponent.length() > 0) {
					result = result + "; " + nextComponent; 
				}
			}
		}
		
		if (result == null) {
			return "";
		}
		return result;
	}

	@Override
	public boolean hasInputString() {
		// True only if every component can give back an input string; an empty list counts as
		// true.
		boolean hasInputString = true;
		Iterator<IDtComponent> it = iterator();
		IDtComponent component;
		while (hasInputString && it.hasNext()) {
			component = it.next();			
			hasInputString = component.hasInputString();
		}
		return hasInputString;
	}

	@Override
	public String getInputString() {
		ISelOptTable table = ISelOptTable.FACTORY.instantiateObject(infoObject.getApplication().getSessionAnchor());
		Iterator<IDtComponent> it = iterator();
		DtComponent<?> component;
		ISelOptLine selOptLine;
		while (it.hasNext()) {
			component = (DtComponent<?>) it.next();

			// A component that cannot rebuild its line makes the whole call throw
			// UnsupportedOperationException.
			selOptLine = component.getInputSelOptLine();
			if (selOptLine == null) {
				throw new UnsupportedOperationException();
			}
			table.add(selOptLine);
		}
		// The table joins the collected lines back into one input string.
		return table.getInputString();			
	}

	/* (non-Javadoc)
	 * @see java.util.AbstractCollection#clear()
	 */
	@Override
	public void clear() {
		checkModifiable();
		// AbstractList.clear removes each element through remove(int), which also detaches its
		// provider object; the direct clears then empty both backing lists.
		super.clear();
		list.clear();
		providerList.clear();
	}

	/* (non-Javadoc)
	 * @see com.sap.ip.bi.base.application.base.IObject#destroy()
	 */
	@Override
	public void destroy() {
		// Unlocked first so that the clear below does not throw; each component is destroyed
		// before the references are dropped, and the object is unusable afterwards.
		locked = false;
		for (int i = 0; i < list.size(); i++) {
			list.get(i).destroy();
		}
		
		clear();
		list = null;
		providerList = null;
		infoObject = null;
	}

	/**
	 * Get a not human-readable representation of a component list.
	 */
	public String toString() {
		// Delegates to the provider list.
		return providerList.toString();
	}

}
