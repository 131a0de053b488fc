/*
 * Groups the selection components of one info object into a single characteristic selection, kept
 * in an observable list whose LIST_CHANGED events are re-raised as this object's own. Filtering
 * combines the children: a member passes if some child includes it and no excluding range contains
 * it, and if every child is an excluding range, unmatched members pass by default.
 * initializeFromProvider fills the list from a provider selection list, addSelectionsForProvider
 * turns it into provider selections, and synchronizeWithProvider writes it back.
 */
package com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.selection;

import com.sap.ip.bi.base.application.base.IModifiableListBase;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IField;
import com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.RelInfoObjectBase;
import com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.RelInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.RelStructure;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.selections.IRelationalSelection;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.selections.IRelationalSelectionList;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.selections.IRelationalSingleMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponentList;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderRange;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class RelSelectionComponentList extends RelSelectionComponent implements IProviderComponentList, IEventListener {
	/**
	 * Children in insertion order; the constructor registers this object on the list, so list
	 * changes reach onEvent.
	 */
	private final IModifiableListBase<RelSelectionComponent> components = ModifiableList.createModifiableList(
			getSessionAnchor(), 0);

	public RelSelectionComponentList(RelInfoObjectBase infoObject) {
		super(infoObject);
		components.registerListObjectStateChangedListener(this);
		components.registerEventListener(EventTypes.LIST_CHANGED, this);
	}

	@Override
	public void onEvent(IEvent event) {
		// LIST_CHANGED from the child list is re-raised with the original event attached, so
		// listeners on this component see changes to its children; other events go to the base
		// handling.
		if (event.getType() == EventTypes.LIST_CHANGED)
			raiseEvent(EventTypes.LIST_CHANGED, event);
		else
			super.onEvent(event);

	}

	public List<RelSelectionComponent> getComponents() {
		return components;
	}

	@Override
	public Selection.ComponentType getType() {
		return Selection.ComponentType.CHARACTERISTIC_SELECTION;
	}

	@Override
	public boolean isAll() {
		// An empty list restricts nothing, so it selects every member.
		return components.size() == 0;
	}

	@Override
	public List<IProviderInfoObjectMember> filterMembers(Collection<IProviderInfoObjectMember> members, int maxMembers) {
		int selectionSize = 0;
		RelSelectionComponent[] selectionMembers = null;
		// Stays true only if every component is a range whose sign is not INCLUDING; it then
		// becomes the verdict for members that no component matches.
		boolean onlyExcluding = true;

		if (components.size() > 0) {
			selectionMembers = components.toArray(new RelSelectionComponent[components.size()]);
			selectionSize = selectionMembers.length;
			for (int i = 0; i < selectionSize && onlyExcluding == true; i++) {
				if (!(selectionMembers[i] instanceof IProviderRange)
						|| ((IProviderRange) selectionMembers[i]).getSign() == Selection.RangeSign.INCLUDING)
					onlyExcluding = false;
			}
		}

		int size = members.size();
		// A maxMembers of zero or less means no limit; otherwise, for example, a cap of 3 over 10
		// members keeps the first three that pass.
		if (maxMembers > 0 && maxMembers < size) {
			size = maxMembers;
		}
		Iterator<IProviderInfoObjectMember> it = members.iterator();
		List<IProviderInfoObjectMember> result = new ArrayList<IProviderInfoObjectMember>(size);
		int counter = 0;
		// The filter logic in case we have excluding selections only:
		// If a member is excluded once it is out!
		// Default in is set to false if we have some inclusion elements

		while (it.hasNext()) {
			if (selectionSize != 0) {
				// Check the member against all components
				IProviderInfoObjectMember member = it.next();
				// Example: with an including single member M and an excluding range R, M passes
				// when it lies outside R, any member inside R fails even if an earlier component
				// set in to true, and any other member fails since the default is false.
				boolean in = onlyExcluding;
				for (int i = 0; i < selectionSize; i++) {
					Selection.ComponentType componentType = selectionMembers[i].getType();
					if (componentType == Selection.ComponentType.RANGE) {
						boolean inSelection = selectionMembers[i].containsMember(member);
						if (inSelection) {
							if (((IProviderRange) selectionMembers[i]).getSign() != Selection.RangeSign.INCLUDING) {
								in = false;
								break;
							}
							in = true;
						}
					} else if (selectionMembers[i].containsMember(member))
						in = true;
				}
				if (in) {
					counter++;
					result.add(member);
				}
			} else {
				counter++;
				result.add(it.next());
			}
			// counter counts only accepted members, so the loop stops once the cap of passing
			// members is reached.
			if (counter >= size)
				break;
		}
		return result;

	}

	@Override
	boolean containsMember(IProviderInfoObjectMember member) {
		List<IProviderInfoObjectMember> members = Arrays.asList(member);
		// Runs the same include and exclude rules on a single member, with a cap of 1.
		return filterMembers(members, 1).size() > 0;
	}

	@Override
	IField addSelectionsForProvider(List selections) {
		if (infoObject instanceof RelStructure)
			return null;

		Iterator<RelSelectionComponent> it = this.getComponents().iterator();
		IField focusField = null;
		IField currentField = null;

		while (it.hasNext()) {
			RelSelectionComponent component = it.next();
			currentField = component.addSelectionsForProvider(selections);
			// A child that returns null leaves focusField unset, so the next child's field becomes
			// the focus.
			if (focusField == null)
				focusField = currentField;
			else {
				// Fields are compared by reference; on a mismatch, selections appended by earlier
				// children remain in the list.
				if (focusField != currentField)
					return null;
			}
		}
		return focusField;
	}

	@Override
	public void initializeFromProvider(IRelationalSelection providerSelection) {
		// Only a provider selection list is read; each entry becomes a child of the matching kind,
		// nested lists recursively, and entries of other types are skipped.
		if (providerSelection.getType() == Selection.ComponentType.CHARACTERISTIC_SELECTION) {
			IRelationalSelectionList selections = (IRelationalSelectionList) providerSelection;
			for (IRelationalSelection selection : selections.getSelections()) {
				RelSelectionComponent newSelection = null;
				if (selection.getType() == Selection.ComponentType.SINGLE_MEMBER)
					newSelection = new RelSingleMember(infoObject);
				else if (selection.getType() == Selection.ComponentType.INTERVAL)
					newSelection = new RelInterval(infoObject);
				else if (selection.getType() == Selection.ComponentType.RANGE)
					newSelection = new RelRange(infoObject);
				else if (selection.getType() == Selection.ComponentType.CHARACTERISTIC_SELECTION)
					newSelection = new RelSelectionComponentList(infoObject);

				if (newSelection != null) {
					this.components.add(newSelection);
					newSelection.initializeFromProvider(selection);
				}
			}
		}
	}

	public void synchronizeWithProvider(IRelationalSelection providerSelection) {
		// Every child is cast to RelSingleMember and written into the provider member in turn, so
		// the last child's member is the one left.
		if (providerSelection.getType() == Selection.ComponentType.SINGLE_MEMBER) {
			for (RelSelectionComponent component : components) {
				RelSingleMember singleMember = (RelSingleMember) component;
				((IRelationalSingleMember) providerSelection).set(((RelInfoObjectMember) singleMember.get())
						.getProviderMember());
			}
		} else {
			IRelationalSelectionList selectionList = (IRelationalSelectionList) providerSelection;
			// The provider list is cleared and rebuilt from the single-member children only;
			// intervals, ranges and nested lists are not copied back.
			selectionList.getSelections().clear();
			for (RelSelectionComponent component : components) {
				if (component.getType() == Selection.ComponentType.SINGLE_MEMBER) {
					RelSingleMember singleMember = (RelSingleMember) component;
					selectionList.add(((RelInfoObjectMember) singleMember.get()).getProviderMember());
				}
			}
		}
	}

}
