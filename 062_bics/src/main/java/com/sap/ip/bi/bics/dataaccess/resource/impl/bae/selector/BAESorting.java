/*
 * Keeps the sort settings of one info object: its sort type, direction and member presentation.
 * The direction defaults lazily to ascending, and the presentations default to a single
 * DISPLAY_KEY entry. Under hierarchy sorting, setDirection only raises STATE_CHANGED and leaves
 * the direction unchanged. Under member sorting, it stores a new ascending or descending direction
 * and raises the event only when the value differs. setSortBySelection switches to member sorting
 * before setting ascending, so the direction is actually stored.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bae.selector;

import com.sap.ip.bi.base.event.EventSource;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.Sorting;
import com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderSorting;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.ProviderSortingCapability;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class BAESorting extends EventSource implements IProviderSorting {

	/** The presentation attributes */
	static final List<Presentation> PRESENTATIONS_TEXT = Collections.unmodifiableList(Arrays.asList(Presentation.TEXT));
	static final List<Presentation> PRESENTATIONS_KEY = Collections.unmodifiableList(Arrays.asList(Presentation.KEY));
	static final List<Presentation> PRESENTATIONS_KEY_TEXT = 
			Collections.unmodifiableList(Arrays.asList(Presentation.KEY, Presentation.TEXT));
	
	/* supported types */
	protected static final List<Object> supportedTypes = Arrays.asList(new Object[]{Sorting.Type.MEMBERS, Sorting.Type.HIERARCHY});

	BAEInfoObject baseObject;
	Sorting.Direction direction;
	
	private List<Presentation> presentations;
	protected Sorting.Type sortType;
	protected List<ProviderSortingCapability> capabilities;
	private Presentation presentation;
	
	public BAESorting(BAEInfoObject infoObject, Sorting.Type sortType) {
		this.baseObject = infoObject;
		this.sortType = sortType;
		// Only characteristics get the ATTRIBUTES capability; other info objects keep an empty
		// capability list.
		capabilities = new ArrayList<ProviderSortingCapability>(1);
		if (infoObject instanceof IProviderCharacteristic) {
			capabilities.add(ProviderSortingCapability.ATTRIBUTES);
		}
	}
	
	public ISessionAnchor getSessionAnchor() {
		return this.baseObject.getSessionAnchor();
	}

	@Override
	public Sorting.Direction getDirection() {
		// A null field resolves to ascending here and is stored, so later reads see the same
		// value.
		if (direction == null)
			direction = Sorting.Direction.ASCENDING;
		return direction;
	}

	@Override
	public void setDirection(Sorting.Direction direction) {
		// Hierarchy sorting keeps its direction but still notifies listeners.
		if (getType() == Sorting.Type.HIERARCHY) {
			raiseEvent(EventTypes.STATE_CHANGED);
		}
		else if (direction != getDirection()) {
			if (direction == Sorting.Direction.ASCENDING) {
				if (getType() != Sorting.Type.HIERARCHY)
					this.direction = Sorting.Direction.ASCENDING;
			}
			else if (direction == Sorting.Direction.DESCENDING) {
				this.direction = Sorting.Direction.DESCENDING;
			}
			raiseEvent(EventTypes.STATE_CHANGED);
		}
	}

	@Override
	public IProviderInfoObject getInfoObject() {
		return baseObject;
		
	}

	@Override
	public List<ProviderSortingCapability> getSupportedCapabilities() {
		return capabilities;
	}

	@Override
	public boolean supports(CapabilityBase capability) {
		return capabilities.contains(capability);
	}
	
	@Override
	public Sorting.Type getType() {
		return sortType;
	}

	@Override
	public List getTypes() {
		return supportedTypes;
	}

	@Override
	public Presentation getPresentation() {
		// Returns null unless sorting by members; otherwise it falls back to the first default
		// presentation, which is DISPLAY_KEY.
		if(getType() != Sorting.Type.MEMBERS)
			return null;
		if (presentation == null)
			return getPresentations(getInfoObject()).get(0);
		return presentation;
	}

	@Override
	public List<Presentation> getPresentations(IProviderInfoObject object) {  
		// The list is built once and returned on every later call, and the info object argument is
		// not used.
		if (presentations == null) {
			presentations = new ArrayList<Presentation>(1);
			presentations.add(Presentation.DISPLAY_KEY);
		}	
		return presentations;	
	}
	
	@Override
	public void setSortByMembersPresentation(IProviderInfoObject infoObject, Presentation presentation) {
		// Switches to member sorting without raising an event, and the info object argument is not
		// stored.
		this.presentation = presentation;
		this.sortType = Sorting.Type.MEMBERS;
	}	

	/**
	 * Sorting by selection is mapped to ascending sorting by members.
	 */
	@Override
	public void setSortBySelection() {
		// The type is set first so that setDirection takes the member branch; in the reverse
		// order, a hierarchy sort would only raise the event and keep its old direction.
		sortType = Sorting.Type.MEMBERS;
		setDirection(Sorting.Direction.ASCENDING);
	}


	@Override
	public List getAttributes() {
		return null;
	}
}
