/*
 * Acts as a characteristic selection made of child selection components kept in a listenable list,
 * and decides which members that combined selection lets through. filterMembers reads the children
 * as an ordered set of rules: a member is accepted by any non-range child or including range that
 * contains it, and rejected by the first excluding range that contains it. containsMember reuses
 * filterMembers on one member. addSelectionsForProvider asks each child to append its provider
 * selections and returns a field only when every child reports the same one.
 */
package com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.selection;

import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IField;
import com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.RelInfoObjectBase;
import com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.RelStructure;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponentList;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderRange;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class RelSelectionComponentList extends RelSelectionComponent implements IProviderComponentList, IEventListener{

	private final ModifiableList components;

	public RelSelectionComponentList(RelInfoObjectBase infoObject) {
		super(infoObject);
		components = new ModifiableList(infoObject.getApplication());
		// Registers this object for both state changes and LIST_CHANGED events of its own list, so
		// edits to the children reach this listener.
		components.registerListObjectStateChangedListener(this);
		components.registerEventListener(EventTypes.LIST_CHANGED, this);
	}
	
	/**
	 * This method never returns null.
	 * @return List
	 */
	public List getComponents() {
		return components;
	}

	
	public Selection.ComponentType getType() {
		return Selection.ComponentType.CHARACTERISTIC_SELECTION;
	}
	/**
	 * An empty list restricts nothing, so it counts as selecting all members.
	 */
	public boolean isAll() {
		return components.size() == 0;
	}
	public List filterMembers(Collection members, int maxMembers) {
		int selectionSize = 0;
		RelSelectionComponent[] selectionMembers = null;
		// Stays true only if every child is an excluding range; members then pass by default and
		// only the exclusions remove them.
		boolean onlyExcluding = true;
		if (components.size() > 0) {
			// Every element of the list must be a RelSelectionComponent, or the array copy fails.
			selectionMembers = (RelSelectionComponent[]) components.toArray(new RelSelectionComponent[components.size()]);
			selectionSize = selectionMembers.length;
			for (int i = 0; i < selectionSize && onlyExcluding; i++) {
				if (!(selectionMembers[i] instanceof IProviderRange)
						|| ((IProviderRange) selectionMembers[i]).getSign() == Selection.RangeSign.INCLUDING) {
					onlyExcluding = false;
				}
			}
		}
		int size = members.size();
		// A zero or negative maxMembers means no limit; for example, 10 members with maxMembers 3
		// give size 3, and the loop returns after the third accepted member.
		if (maxMembers > 0 && maxMembers < size) {
			size = maxMembers;
		}
		Iterator it = members.iterator();
		List result = new ArrayList(size);
		int counter = 0;
		while (it.hasNext()) {
			if (selectionSize != 0) {
				IProviderInfoObjectMember member = (IProviderInfoObjectMember) it.next();
				// For example, with an including range A and an excluding range B, a member in A
				// only is accepted, while a member in both is rejected.
				boolean in = onlyExcluding;
				for (int i = 0; i < selectionSize; i++) {
					Selection.ComponentType componentType = selectionMembers[i].getType();
					if (componentType == Selection.ComponentType.RANGE) {
						boolean inSelection = selectionMembers[i].containsMember(member);
						if (inSelection) {
							if (((IProviderRange) selectionMembers[i]).getSign() == Selection.RangeSign.INCLUDING) {
								in = true;
							} else {
								in = false;
								// Stops at the first matching exclusion, so a later including
								// child can no longer accept the member, even though an earlier
								// one may already have done so.
								break;
							}
						}
					} else if (selectionMembers[i].containsMember(member)) {
						in = true;
					}
				}
				if (in) {
					counter++;
					result.add(member);
				}
			} else {
				counter++;
				result.add(it.next());
			}
			if (counter >= size) {
				return result;
			}
		}
		return result;
	}
	boolean containsMember(IProviderInfoObjectMember member) {
		List members = Arrays.asList(new IProviderInfoObjectMember[] { member });
		return filterMembers(members, 1).size() > 0;
	}
	IField addSelectionsForProvider(List selections) {
		// Structure info objects contribute no provider selections.
		if (infoObject instanceof RelStructure) {
			return null;
		}

		Iterator it = getComponents().iterator();
		IField focusField = null;
		IField currentField = null;
		while (it.hasNext()) {
			RelSelectionComponent component = (RelSelectionComponent) it.next();
			currentField = component.addSelectionsForProvider(selections);
			if (focusField == null) {
				focusField = currentField;
			} else {
				// Compares fields by reference; children that use different fields give null, but
				// the selections already appended by earlier children stay in the list.
				if (focusField != currentField) {
					return null;
				}
			}
		}
		// Null when the list is empty or every child returned null.
		return focusField;

	}

}
