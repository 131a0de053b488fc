/*
 * Exposes and edits the sort settings of an info object kept in a backend RFC structure. Its TYPE,
 * DIRECTION, ATTRIBUTE_ID and DATA_CELL_ID fields are read on each getter call and written by the
 * setters. Setters raise STATE_CHANGED only when a field actually changes. Capabilities are fixed
 * in the constructor from the backend capability service and the base object. Several getters call
 * getType, which fills in a members sort when TYPE is empty, so a read can write state and raise
 * an event.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector;

import com.sap.ip.bi.base.application.environment.ICapabilityService;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.base.event.EventSource;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.Sorting;
import com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttribute;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderPresentationSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderSorting;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.ProviderSortingCapability;
import com.sap.ip.bi.bics.dataaccess.resource.bi.base.BWProviderCapability;
import com.sap.ip.bi.bics.exceptions.BicsProgrammErrorException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ProviderSorting extends EventSource implements IProviderSorting
{
	static final List<Presentation> PRESENTATIONS_TEXT      = Collections.unmodifiableList(Arrays.asList(Presentation.TEXT));
	static final List<Presentation> PRESENTATIONS_KEY       = Collections.unmodifiableList(Arrays.asList(Presentation.KEY));
	static final List<Presentation> PRESENTATIONS_KEY_TEXT  = Collections.unmodifiableList(Arrays.asList(Presentation.KEY, Presentation.TEXT));

	/**
	 * The same object passed to the constructor, so writes here land in the caller's structure.
	 */
	protected IRfcStructure state;
	
	/**
	 * The source to where this Sorting is attached to.
	 * it might be the object we sort, or it is the owner
	 */
	ProviderInfoObject baseObject;
	protected List<ProviderSortingCapability> capabilities;
	
	/**
	 * Returned by getTypes; DATA_CELL_VALUE can come back from getType but is not listed here.
	 */
	private static final List<Sorting.Type> supportedTypes = Arrays.asList(Sorting.Type.MEMBERS, Sorting.Type.HIERARCHY, Sorting.Type.SELECTION);
	/**
	 * Null marks a DIRECTION code that getDirectionInternal does not recognise.
	 */
	private static final Sorting.Direction undefinedDirection = null;
	
	public ProviderSorting(ProviderInfoObject baseObject, IRfcStructure jcoSorting) {
		state = jcoSorting;
		this.baseObject = baseObject;
		
		// basic capabilities
		this.capabilities=new ArrayList<ProviderSortingCapability>(1);
		capabilities.add(ProviderSortingCapability.ATTRIBUTES);
		
		checkSelectionSortingCapability();
	}
	
	/**
	 * Test if sort by selection is supported by the backend.
	 */
	private void checkSelectionSortingCapability()
	{		
		/*
		 * if there is no capabilityService, the selection sorting is not
		 * supported
		 */
		ICapabilityService capabilityService = baseObject.getServiceBase().getSystemDescription().getCapabilityService();
		// SELECTION is added only when the service reports SORT_BY_SELECTION. The selection-space
		// capabilities nest under it, and SELECTION_SPACE also needs NATIVE_SELECTION_SPACE.
		if (capabilityService != null && capabilityService.isSupported(BWProviderCapability.SORT_BY_SELECTION, 2))
		{
			capabilities.add(ProviderSortingCapability.SELECTION);
			if (baseObject.supports(ProviderSortingCapability.NATIVE_SELECTION_SPACE))
			{
				capabilities.add(ProviderSortingCapability.NATIVE_SELECTION_SPACE);

				if (baseObject.supports(ProviderSortingCapability.SELECTION_SPACE))
				{
					capabilities.add(ProviderSortingCapability.SELECTION_SPACE);
				}
			}
		} 
	}
	
	@Override
	public final ISessionAnchor getSessionAnchor() {
		return this.baseObject.getSessionAnchor();
	}
    
	@Override
    public Sorting.Direction getDirection() {
		Sorting.Direction direction = this.getDirectionInternal();
		// An unknown or empty DIRECTION reads as ascending here, though setDirection still sees it
		// as undefined.
		if ( direction != undefinedDirection ) return (direction);
		// Fall back
		return Sorting.Direction.ASCENDING;
	}

	private Sorting.Direction getDirectionInternal() {
		String direction = state.getString("DIRECTION");
		if ("A".equals(direction)) {
			return Sorting.Direction.ASCENDING;
		}
		if ("D".equals(direction)) {
			return Sorting.Direction.DESCENDING;
		}
		// "H" also reads as ascending, so setDirection(ASCENDING) on a state holding "H" returns
		// early and keeps "H".
		if ("H".equals(direction)) {
			return Sorting.Direction.ASCENDING;		
		}
		return undefinedDirection;
	}
	
	@Override
    public void setDirection(Sorting.Direction direction)
    {
		// Compared with the raw decoded direction, not the ascending fallback, so an undefined
		// direction set to ASCENDING is still written.
		if ( direction == this.getDirectionInternal()) return;
		
		if ( direction == Sorting.Direction.ASCENDING) {
			// Ascending is stored as "H" for hierarchy sorts and "A" otherwise. getType runs here
			// and may first fill in an empty TYPE.
			if ( this.getType() == Sorting.Type.HIERARCHY) {
				this.state.set("DIRECTION","H");
			} else {
				this.state.set("DIRECTION","A");
			}
		} else if ( direction == Sorting.Direction.DESCENDING ) {
			this.state.set("DIRECTION","D");
		}
		
		this.raiseEvent(EventTypes.STATE_CHANGED);
	}

	@Override
    public Sorting.Type getType() {
		String type = state.getString("TYPE");
		// An empty TYPE becomes a members sort on the base object's text, or on its display key
		// when TEXT is not offered; this writes the state and raises STATE_CHANGED.
		if ( type == null || type.length() == 0) {
			if ( this.baseObject.getPresentations().contains(Presentation.TEXT)) {
				this.setSortByMembersPresentation(this.baseObject, Presentation.TEXT);
			} else {
				this.setSortByMembersPresentation(this.baseObject, Presentation.DISPLAY_KEY);
			}
			return Sorting.Type.MEMBERS;
		}
		if ("T".equals(type)) {
			return Sorting.Type.MEMBERS;
		}
		if ("K".equals(type)) {
			return Sorting.Type.MEMBERS;
		}
		// "S" and "F" mean selection sorting only when the SELECTION capability was found;
		// otherwise they are reported as a members sort.
		if ("S".equals(type) || "F".equals(type)) {
			if (this.capabilities.contains(ProviderSortingCapability.SELECTION)) return (Sorting.Type.SELECTION);
			// fall back, as the backend does not support selection sorting 
			return Sorting.Type.MEMBERS;
		}
		if ("H".equals(type)) {
			return Sorting.Type.HIERARCHY;
		}
		if ("W".equals(type)) { 
			return Sorting.Type.DATA_CELL_VALUE;
		}
		throw new BicsProgrammErrorException("Invalid sort type in provider");
	}
	
	@Override
    public void setSortByMembersPresentation(IProviderInfoObject infoObject, Presentation presentation)
    {
		boolean changed = false;
		//update the attribute id
		//0 = not an attribute
		int attributeId = 0;
		// Only attributes carry a nonzero id. The object is cast to ProviderAttribute, so any
		// other IProviderAttribute implementation fails here.
		if(infoObject instanceof IProviderAttribute){
			attributeId = ((ProviderAttribute)infoObject).getId();
		}
		if (state.getInt("ATTRIBUTE_ID") != attributeId){
			state.set("ATTRIBUTE_ID", attributeId);
			changed = true;
		}
		// reset DATA_CELL_ID
		if (state.getInt("DATA_CELL_ID") != 0){
			state.set("DATA_CELL_ID", 0);
			changed = true;
		}
		
		final String oldType = this.state.getString("TYPE");
		// Key presentations store "K" and every other presentation "T". The three fields are
		// compared one by one, so at most one event is raised.
		String newType = presentation.isKeyPresentation()?"K":"T";
		if(!newType.equals(oldType)){
			state.set("TYPE", newType);
			changed = true;
		}
		
	  if (changed){
		  this.raiseEvent(EventTypes.STATE_CHANGED);
	  }
   }
	
	@Override
    public Presentation getPresentation()
    {
            if (getType() != Sorting.Type.MEMBERS)
            {
                return null;
            }

            // Only "T" maps back to TEXT. "K", or "S" and "F" when they read as members, give
            // DISPLAY_KEY.
            if ("T".equals(state.getString("TYPE")))
            {
                return Presentation.TEXT;
            }
            return Presentation.DISPLAY_KEY;
    }

	@Override
    public IProviderInfoObject getInfoObject() {
		
		if(this.getType() != Sorting.Type.MEMBERS){
			return null;
		} 
		
		
		int attrid = this.state.getInt("ATTRIBUTE_ID");
		// An attribute id other than zero and the base object's own id is looked up through the
		// base object, which must then be a ProviderAttributeContainer.
		if ( attrid != 0 && attrid != this.baseObject.getId() ) return ( ((ProviderAttributeContainer)this.baseObject).getAttributeById(attrid) );
		return (this.baseObject);
    }

    
    @Override
    public boolean supports(CapabilityBase capability)
    {
    	return capabilities.contains(capability);
    }

    @Override
    public List<ProviderSortingCapability> getSupportedCapabilities()
    {
        return capabilities;
    }

	@Override
    public void setSortBySelection()
    {
		// Clears the attribute and data-cell ids, stores "S" and resets the direction to "A", with
		// one event. Without the SELECTION capability getType still reports MEMBERS afterwards, so
		// each call rewrites the fields and raises the event again.
		if ( this.getType() != Sorting.Type.SELECTION ) {
	    	state.set("ATTRIBUTE_ID", 0);
	    	state.set("DATA_CELL_ID", 0);

	    	state.set("TYPE", "S"); 
	    	state.set("DIRECTION", "A"); // reset direction
            raiseEvent(EventTypes.STATE_CHANGED);
		}
    }
    
	@Override
	public List getAttributes() {
		if(this.baseObject instanceof ProviderCharacteristic){
			// Only a ProviderCharacteristic base offers attributes; any other base gives null.
			return ( ( (ProviderCharacteristic)baseObject).getAttributes());
		}
		return null;
	}

	private List<Presentation> presentations;
	@Override
	public List<Presentation> getPresentations(IProviderInfoObject infoObject) {
	    // Built once from the first infoObject passed and returned unchanged for every later call,
	    // whatever the argument.
	    if (presentations == null) {
	    	List<Presentation> master = PRESENTATIONS_KEY;
	    	
	    	List<Presentation> allPresentations = ((IProviderPresentationSupport) infoObject).getPresentations();
	    	
	    	// The allowed set is KEY alone; TEXT alone when TEXT is offered without DISPLAY_KEY;
	    	// or KEY and TEXT when both are offered. Each offered presentation is kept, in its
	    	// original order, if its simplified form is in that set.
	    	if ( allPresentations.contains(Presentation.TEXT) ){
	    		if ( allPresentations.contains(Presentation.DISPLAY_KEY)) master = PRESENTATIONS_KEY_TEXT;
	    		else master = PRESENTATIONS_TEXT;
	    	}
	    	
	            presentations = new ArrayList<Presentation>(8);
	            int size = allPresentations.size();
	            for ( int i= 0; i < size; i++) {
	            	Presentation presentation = allPresentations.get(i);
	            	if ( master.contains (((ProviderInfoObject)infoObject).simplifyPresentation(presentation)))
	                {
	                    presentations.add(presentation);
	                }
	            }
	           
	            // add DISPLAY_KEY whenever KEY is offered
	            if ( presentations.contains(Presentation.KEY) && !presentations.contains(Presentation.DISPLAY_KEY)) 
	            	presentations.add(Presentation.DISPLAY_KEY);
	    }
	        return presentations;
	}

	@Override
	public List<Sorting.Type> getTypes() {
		return (supportedTypes);
	}
}
