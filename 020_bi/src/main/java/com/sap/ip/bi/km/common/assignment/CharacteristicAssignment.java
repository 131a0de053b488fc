/*
 * Decides whether a characteristic assignment falls inside a selection of components on one
 * characteristic. isContained(IComponentList) splits the list into excluding ranges and including
 * components. It then passes each single component to the subclass's isContained(IComponent).
 */
package com.sap.ip.bi.km.common.assignment;

import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.consumer.km.assignment.ICharacteristicAssignment;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponent;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponentList;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IRange;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class CharacteristicAssignment implements ICharacteristicAssignment {

	/**
	 * Returns true only when the subclass check accepts every excluding range; an empty list gives
	 * true.
	 */
	private boolean inAllExcludingSelections(ArrayList<IRange> eComponentList) {
		for (int j=0;j<eComponentList.size();j++)
		{
			if (!isContained((IComponent) eComponentList.get(j))) 
				return false; 
		}
		
		return true;
	}
	
	/**
	 * A null or empty list yields true, and a list on a characteristic with another name yields
	 * false. Otherwise the assignment must match at least one including component, unless there
	 * are none. After that, the result comes from inAllExcludingSelections. For example, with
	 * including ranges A and B and excluding range E, a miss on A and a match on B returns the
	 * result of checking E. No match at all returns false.
	 */
	public boolean isContained(IComponentList componentList) {
		if (componentList != null && componentList.getComponents().size() != 0) {
			if (this.getCharacteristic().getName().equals(componentList.getInfoObject().getName())) {
				ArrayList<IRange> eComponentList = new ArrayList<IRange>();
				ArrayList<IComponent> iComponentList = new ArrayList<IComponent>();
				
				Iterator iter = componentList.getComponents().unmodifiableIterator();
				while(iter.hasNext()) {
					IComponent selectionComponent = (IComponent) iter.next();
					if (selectionComponent instanceof IRange) {
						//EXCLUDING RANGE
						IRange rangeComponent = (IRange)selectionComponent;
						if (rangeComponent.getSign().equals(Selection.RangeSign.EXCLUDING)) {
							eComponentList.add(rangeComponent);
						}						
						else {
							//INCLUDING single value or range
							iComponentList.add(selectionComponent);
						}
					}
					else {
						//INCLUDING single value
						iComponentList.add(selectionComponent);	
					}					
				}
				
				if (iComponentList.size() == 0) {
					return inAllExcludingSelections(eComponentList);
				} 
				else {
					for (int i=0; i<iComponentList.size();i++) {
						if (this.isContained(iComponentList.get(i))) {
							return inAllExcludingSelections(eComponentList);
						}
					}
					return false;
				} 
			}
			else {
				return false;
			}
		}		
		
		return true;
	}
	
	public abstract boolean isContained(IComponent singleComponent);
	public abstract boolean contains(ICharacteristicMember value);

	@Override
	public String toString() {
		return this.getCharacteristic().toString() + ": ";
	}

}
