package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.selection;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.event.EventType;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.base.service.xml.IStateDomReader;
import com.sap.ip.bi.base.service.xml.IStateDomWriter;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.base.constants.SeDomConstants;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.Characteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObject;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelector;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.ICartesianProduct;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.ISelectionComponent;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponent;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponentList;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.IProviderCartesianProduct;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponentList;
import com.sap.ip.bi.bics.exceptions.BicsProgrammErrorException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A CartesianProduct is the top level interface for the Selection object.
 */
public class CartesianProduct extends ModifiableList <IComponent> implements ICartesianProduct, IStateDomWriter, IStateDomReader {

	private final ISelector selector;
	private final IProviderCartesianProduct providerCartesianProduct;
	List providerComponents;
	/**
	 * True once this list mirrors the provider's components. It is built lazily by the first call
	 * to getComponents, size or getMemberSelection.
	 */
	protected boolean setupComponents = false;
	
	public CartesianProduct( ISelector _selector, IProviderCartesianProduct _providerCartesianProduct)
	{
		super(_selector.getApplication());
		selector = _selector;
		providerCartesianProduct = _providerCartesianProduct;
	}
	
	/**
	 * A rebuild happens only if the list was already built; if it was not, the next access reads
	 * the provider anyway. The flag is reset first so setup() runs again.
	 */
	void synchronizeFromProvider() {
		if (setupComponents) {
			setupComponents = false;
			// super.clear is used because this.clear() would also empty the provider list that is
			// about to be re-read.
			super.clear();
			setup();
		}
	}

	
	private void setup() {
		if (!setupComponents) {
			// Events are suppressed so listeners do not see one add per component while
			// rebuilding; the caller's setting is restored afterwards.
			boolean raiseEvents = this.getRaiseEvents();
			this.setRaiseEvents(false);
			providerComponents = providerCartesianProduct.getComponents();
	        for (int i=0 , n=providerComponents.size() ; i<n; ++i) {
	        	IProviderComponentList providerComponent = (IProviderComponentList) providerComponents.get(i);
	        	
	        	ICharacteristic characteristic =  selector.getCharacteristic(providerComponent.getInfoObject().getName());
	        	
	        	ComponentList component = new ComponentList((Characteristic) characteristic, providerComponent);
	        	
	        	// super.add bypasses the overridden add, which would append the provider component
	        	// again to the very list being iterated.
	        	super.add(component);
	        }
	        setupComponents = true;
	        this.setRaiseEvents(raiseEvents);
		}
	}
	
	public void registerEventListener(EventType eventType, IEventListener eventListener) {
		// STATE_CHANGED and all its descendants go to the list-object listeners; every other type
		// goes to the base class.
		if (eventType.isDescendant(EventTypes.STATE_CHANGED)) {
			this.registerListObjectStateChangedListener(eventListener);
		} else {
			super.registerEventListener(eventType, eventListener);
		}
	}
	
	
	public void unregisterEventListener(EventType eventType, IEventListener eventListener) {
		if (eventType.isDescendant(EventTypes.STATE_CHANGED)) {
			this.unregisterListObjectStateChangedListener(eventListener);
		} else {
			super.unregisterEventListener(eventType, eventListener);
		}
	}

	public IModifiableList getComponents() {
		setup();
		return this;
	}

	public int size() {
		setup();
		return super.size();
	}

	/**
	 * Returns the restrictions for a special selection component.
	 * @param infoObject the InfoObject of this IdObject
	 * @return null if no restrictions are available otherwise the restrictions
	 */
	public IComponentList getMemberSelection(IInfoObject infoObject) {
		setup();
		// The info object is matched by identity, so an info object from another selector instance
		// never matches.
		for (int i = 0, n = this.size() ; i < n; ++ i) {
			ComponentList component = (ComponentList) get(i);
			if (component.getInfoObject() == infoObject) {
				return component;
			}
		}
		return null;
	}
	
	//
	// ISelectionComponent interface methods
	//
	
	public com.sap.ip.bi.bics.dataaccess.base.constants.Selection.ComponentType getType() {
		return com.sap.ip.bi.bics.dataaccess.base.constants.Selection.ComponentType.CARTESIAN_PRODUCT;
	}

	

	public IProviderCartesianProduct getProviderComponent() {
		return providerCartesianProduct;
	}
	
	/**
	 * Invariant: this list and the provider's list hold the same components in the same order,
	 * with each characteristic at most once. An existing entry for the characteristic is removed
	 * first. The index is lowered when that entry stood before the target, because the removal
	 * shifted later entries left. Example: [A,B,C] with a new B at 3 removes index 1, giving
	 * [A,C], then inserts at 2, giving [A,C,B].
	 */
	public void add(int index, IComponent element) {
	    if(element == null) {
	      throw new IllegalArgumentException("Element might not be empty!");
	    }
		
		ComponentList componentList = getComponentList(element);

        // The characteristic must belong to this exact selector instance; equal but distinct
        // selectors are rejected.
        if( componentList.getInfoObject().getSelector() != selector) {
			throw new UnsupportedOperationException("Component needs to be of the same selector instance!"); 
		}        
		
		setup();
		// store oldIndex for eventing
		int oldIndex = this.indexOf(this.get(componentList.getInfoObject().getName()));

	    if(oldIndex >= 0){
	      // This is the overridden remove, so the provider list shrinks as well.
	      remove(oldIndex);
	      if(oldIndex < index){
	        index--;
	      }
	    } 
        
        IProviderComponentList providerComponentList = componentList.getProviderComponentList();
        List components = providerCartesianProduct.getComponents();
        // The provider list is changed at the same index before this list, keeping both aligned.
        components.add(index, providerComponentList);
        super.add(index, componentList);
	}

	/**
	 * An existing entry for the same characteristic is removed first, so re-adding a
	 * characteristic moves it to the end.
	 */
	public boolean add(IComponent o) {
		 if(o ==null) {
				 throw new IllegalArgumentException("Element might not be empty!");
				}
			
			setup();
			ComponentList componentList = getComponentList(o);

	        if( componentList.getInfoObject().getSelector() != selector) {
				throw new UnsupportedOperationException("Component needs to be of the same selector instance!"); 
			}
	        
			// store oldIndex for eventing
			int oldIndex = this.indexOf(this.get(componentList.getInfoObject().getName()));
			if(oldIndex >= 0){
				remove(oldIndex);
			}
			providerCartesianProduct.getComponents().add(componentList.getProviderComponentList());
			
			return super.add(componentList);
	}

	public IComponent set(int index, IComponent element) {
    
      if(element == null) {
        throw new IllegalArgumentException("Element might not be empty!");
      }
            
      ComponentList componentList = getComponentList(element);
      
      if( componentList.getInfoObject().getSelector() != selector) {
        throw new UnsupportedOperationException("Component needs to be of the same selector instance!"); 
      }
         
      setup();
      // store oldIndex for eventing
      int oldIndex = this.indexOf(this.get(componentList.getInfoObject().getName()));


      
      // only when an element is moved those references should be be cleared:
      // when oldIndex > index, then oldElement is valid to be removed 
      if (oldIndex > index) {
            // When the old entry lies after the target, removing it does not shift the target
            // index. Example: [A,B,C] with set(0, new C) removes C, giving [A,B], then replaces A,
            // giving [C,B].
            super.remove(oldIndex);
            providerCartesianProduct.getComponents().remove(oldIndex);
        }
      else if (oldIndex < index && oldIndex >= 0) {
            // When the old entry lies before the target, the target moves down one. Example:
            // [A,B,C] with set(2, new A) removes A, giving [B,C], then replaces index 1, giving
            // [B,A]. An equal index is a plain replacement.
            super.remove(oldIndex);
            providerCartesianProduct.getComponents().remove(oldIndex);
            index--;
      }
      // Both lists are set at the same index so they stay aligned.
      providerCartesianProduct.getComponents().set(index, componentList.getProviderComponentList());
      return (IComponent) super.set(index, componentList);
    }


	/**
	 * A ComponentList is used as it is. A single Component is wrapped in a new list created by its
	 * own info object. Any other type yields null.
	 */
	private ComponentList getComponentList(Object o) {
		ComponentList componentList = null;
		if(o instanceof ComponentList) {
			componentList = (ComponentList) o;
		}
		else if(o instanceof Component) {
			Component component = (Component)o;
			componentList = (ComponentList) component.getInfoObject().createSelectionComponentList();
			componentList.add(component);
		}
		return componentList;
	}

	
	public IComponent remove(int index) {
		
		// Both lists are removed by the same index, which relies on them being aligned.
		providerCartesianProduct.getComponents().remove(index);
		return (IComponent) super.remove(index);
	}

	public boolean remove(Object o) {
		
		 // The containment check keeps the cast below to listed elements; anything not in the list
		 // returns false and changes nothing.
		 if(!this.contains(o) ) {
			   return false;
		} 
		ComponentList componentList = (ComponentList)o;
		
		providerCartesianProduct.getComponents().remove(componentList.getProviderComponentList());
		
		return super.remove(o);
		}

	public void clear() {
		
		// Both lists are emptied so they stay in step.
		providerCartesianProduct.getComponents().clear();
		super.clear();
	}

	/**
	 * Returns a string that describes the selection component, e.g. for display in the UI.
	 * The string is based on the short texts of the components, for example 'Europe, North America'. 
	 * It is intended that this string is as short as possible, and therefore no additional IDs or names 
	 * are included.<br/>
	 * Depending on the component type and its attributes, the string contains several parts which are 
	 * formatted in a special way for better readability (e.g. '++Region and subregions'). 
	 *    
	 * @return The string descriptor
	 */
    public String getDisplayString() {
		return this.getDisplayString(PresentationType.SELECTION, false);
	}
	
	public String getDisplayString(boolean omitAttributes) {
		return this.getDisplayString(PresentationType.SELECTION, omitAttributes);
	}
	
	/**
	 * Returns a string that describes the selection component, e.g. for display in the UI.
	 * The string is based on the short texts of the components, for example 'Europe, North America'. 
	 * It is intended that this string is as short as possible, and therefore no additional IDs or names 
	 * are included.<br/>
	 * Depending on the component type and its attributes, the string contains several parts which are 
	 * formatted in a special way for better readability (e.g. '++Region and subregions'). 
	 * 
	 * @param presentationType: The presentation type of the components that should be displayed. E.g. TEXT, ID, ...
	 * @return The string descriptor
	 */
    public String getDisplayString(PresentationType presentationType) {
		return this.getDisplayString(presentationType, false);
	}

	/**
	 * Returns a string that describes the selection component, e.g. for display in the UI.
	 * The string is based on the short texts of the components, for example 'Europe, North America'. 
	 * It is intended that this string is as short as possible, and therefore no additional IDs or names 
	 * are included. <br/>
	 * Depending on the component type and its attributes, the string contains several parts which are 
	 * formatted in a special way for better readability (e.g. '++Region and subregions'). 
	 * 
	 * @param presentationType: The presentation type of the components that should be displayed. E.g. TEXT, ID, ...
	 * @param hideAttributes If true, attributes are skipped while building the string 
	 * @return The string descriptor
	 */
    public String getDisplayString(PresentationType presentationType, boolean hideAttributes) {
		
		// This produces one line per component with a non-empty string, in the form "Text (NAME):
		// value", with lines separated by "\n" and no trailing newline. For example, two
		// components give "Region (REGION): Europe\nYear (YEAR): 2020". Components whose string is
		// null or empty are left out entirely.
		StringBuffer result = new StringBuffer();
		boolean first = true;
		for (int i = 0, n = this.size(); i < n; ++ i) {
			IComponent nextComponent = this.get(i);
			String nextComponentString = nextComponent.getDisplayString(presentationType, hideAttributes);
			if (nextComponentString != null && nextComponentString.length() > 0) {
				if  (! first)
					result.append("\n");
				else
					first = false;
				result.append(nextComponent.getInfoObject().getText());
				result.append(" (");
				result.append(nextComponent.getInfoObject().getName());
				result.append("): ");
				result.append(nextComponentString);
			}
		}

		return result.toString();
	}

	//
	// IStateDomWriter and IStateDomReader interface methods
	//
	
	/**
	 * Writes the object into a dom backend.<br/>
	 * A mode flag is provided, which could be used to write certain (different) aspects of the object.
	 * The constant specified in ObjectDomMode provide well defined values that should be used.
	 * The object should verify if the modes are supported.
	 * @param domWriter the backend to write the object to 
	 * @param mode a flag that states what aspects should be written to the dom
	 */	
	public void writeStateIntoDom(IDomWriter domWriter, long mode) {
		// A null restriction map writes every component with its own selection.
		this.writeStateIntoDom(domWriter, mode, null);
	}
  
	/**
	 * Writes the object into a dom backend. 
	 * The component list will be modified accordingly to the restrictions, so that restricted characteristics can be ignored.<br/>
	 * A mode flag is provided, which could be used to write certain (different) aspects of the object.
	 * The constant specified in ObjectDomMode provide well defined values that should be used.
	 * The object should verify if the modes are supported.
	 * @param domWriter the backend to write the object to 
	 * @param mode a flag that states what aspects should be written to the dom
	 * @param restrictions a map with the infoobjectes to restrict and the values for restriction (none, means create the restrictions using all members)  
	 */
	void writeStateIntoDom(IDomWriter domWriter, long mode, Map restrictions){
		domWriter.addNode(SeDomConstants.DOM_SELECTION);
		domWriter.addNodeAttribute("type", this.getType().getName());
		domWriter.addNode(SeDomConstants.DOM_CHARACTERISTICS);
		List components = getComponents();
		Collection openRestrictions = null;
		// This copy of the keys tracks restrictions that match no component; those are written
		// after the loop.
		if (restrictions != null) 
			openRestrictions = new ArrayList(restrictions.keySet());
		
		for (int i=0, n=components.size(); i<n; ++i) {
			ComponentList component = (ComponentList) components.get(i);
			// An empty component list still gets a characteristic node with an empty selections
			// node. When read back, that clears the characteristic's selection.
			if (component.getComponents().size() > 0) {
				domWriter.addNode(SeDomConstants.DOM_CHARACTERISTIC, component.getInfoObject().getName());
				
				IInfoObjectMember localRestrictionMember = null; 
				// For a restricted characteristic with a non-null member, a new single-member list
				// is written in place of its own selection; the stored list is not modified. A
				// null member writes the component's own selection.
				if (restrictions != null && restrictions.containsKey(component.getInfoObject())) {
					openRestrictions.remove(component.getInfoObject());
					localRestrictionMember = (IInfoObjectMember) restrictions.get(component.getInfoObject());
					//create a local restriction:
					if (localRestrictionMember != null) {
						component = (ComponentList) component.getInfoObject().createSelectionComponentList();
						component.add(localRestrictionMember.createSelection());
					}
				}
				
				component.writeStateIntoDom(domWriter, mode);
	 			domWriter.nodeCompleted();
			} else {
				domWriter.addNode(SeDomConstants.DOM_CHARACTERISTIC, component.getInfoObject().getName());
				domWriter.addNode(SeDomConstants.DOM_SELECTIONS);
	 			domWriter.nodeCompleted();
				domWriter.nodeCompleted();
			}
		}

		// Restrictions on characteristics absent from this product are appended; entries with a
		// null member are skipped.
		if (openRestrictions != null && openRestrictions.size() > 0) {
			Iterator it = openRestrictions.iterator();
			while (it.hasNext()) {
				IInfoObject infoObject = (IInfoObject) it.next();
				IInfoObjectMember localRestrictionMember = (IInfoObjectMember) restrictions.get(infoObject);
				if (localRestrictionMember != null) {
					ComponentList component = (ComponentList) infoObject.createSelectionComponentList();
					component.add(localRestrictionMember.createSelection());

					domWriter.addNode(SeDomConstants.DOM_CHARACTERISTIC, infoObject.getName());

					component.writeStateIntoDom(domWriter, mode);
		 			domWriter.nodeCompleted();
				}
			}
		}
			
		// These close the characteristics node and then the selection node opened at the start.
		domWriter.nodeCompleted();
 		domWriter.nodeCompleted();
	}
	
	/**
	 * Reads the state of an object from the backend.<br/>
	 * Depending of the default indicator the provided XMLBlock provides default values or customized ones.
	 * From the default XMLBlock only client specific attributes are determined, for example the floatingpoint format.
	 * <br/>
	 * The structure of the sub xml tree (representing this object) must match the default xml tree.
	 * <br/>
	 * All parts of the State that make up the distinctive feature of an object needs to be read, for example
	 * the values in a selection. UI properties, when provided, are only handled when provided from customized while default tree.
	 * <br/>
	 * The end of default blocks does not automatically terminate customer settings, meaning that even if in the end properties could
	 * be specified in defaults, even when provided in customer they are ignored.
	 * Different values with in one block is called corruption and might lead to an exception being thrown, however this
	 * will not be guaranteed since in general no such checks are supported and the performance penalty an additional checks would
	 * be more negated, confer the default case.
	 * @param domReader the reader used to read from
	 * @param defaultSettings a flag that states if the dom denotes default values only.
	 * @return <code>true</code> if successful, <code>false</code> otherwise. If client specific settings block has changed a fire must occur
	 */
	
	public boolean readStateFromDom(IDomReader domReader, boolean defaultSettings) {
		// A node with another name is rejected with false before anything is read.
		if (!SeDomConstants.DOM_SELECTION.equals(domReader.getName())) return false;
		    		
		String type = domReader.getAttributeString("type");
		  
		com.sap.ip.bi.bics.dataaccess.base.constants.Selection.ComponentType componentType = com.sap.ip.bi.bics.dataaccess.base.constants.Selection.ComponentType.get(type);
		if (componentType == null)
			throw new BicsProgrammErrorException("Invalid selection type.");
		else if (componentType != com.sap.ip.bi.bics.dataaccess.base.constants.Selection.ComponentType.CARTESIAN_PRODUCT)
			throw new BicsProgrammErrorException("Invalid selection type, only cartesian products are supported.");
		
		boolean changed = false;
		
		if (domReader.hasChildren()) {
			// Any child at all counts as a change, whether or not a component is actually altered.
			changed = true;
			domReader.firstChild();
			do {
				// Only the first characteristics node is processed; the break leaves the loop, and
				// the selection's children are still completed below.
				if (SeDomConstants.DOM_CHARACTERISTICS.equals(domReader.getName())) {
					if (domReader.hasChildren()) {
						domReader.firstChild();
						
						do {
							if (SeDomConstants.DOM_CHARACTERISTIC.equals(domReader.getName())) {
							  
								if (domReader.hasChildren()) {
									String charName = domReader.getAttributeString("name");
							  
									Characteristic characteristic = (Characteristic) selector.getCharacteristic(charName);
									// Characteristics unknown to the selector, or not part of this
									// product, are skipped and keep their current selection.
									if (characteristic != null && domReader.hasChildren()) {
										IComponentList components = this.getMemberSelection(characteristic); 
										if (components != null) {
											domReader.firstChild();
											do {
												if (SeDomConstants.DOM_SELECTIONS.equals(domReader.getName())) {
													// A selections node replaces the stored selection,
													// even when it has no children; an empty node
													// therefore clears it.
													components.getComponents().clear();
													
													if (domReader.hasChildren()) {
														ArrayList newComponents = null;
														domReader.firstChild(); //First Child
														IComponentList readAheadSelection = null;
														// Structures get no read-ahead list, so null is
														// passed for them.
														if (! characteristic.isStructure())
															readAheadSelection = characteristic.createSelectionComponentList();
														do  {

															if (SeDomConstants.DOM_SELECTION.equals(domReader.getName())) {
																IComponent component = characteristic.createSelectionComponent(domReader, readAheadSelection);
																if (component != null) {
																	if (newComponents == null)
																		newComponents = new ArrayList(); 
																	newComponents.add(component);
																}
															}
														} while (domReader.next());
														domReader.childrenCompleted(); //Selection
														if (newComponents != null) {
															// Members of all collected components are read ahead
															// in one batch before the components are added.
															Component.readAheadMembers(newComponents, readAheadSelection, characteristic);
															components.getComponents().addAll(newComponents);
														}
													}													
												}
											} while (domReader.next());
											domReader.childrenCompleted(); //Characteristic with Selections
										}
									}
								}
							}
						} while (domReader.next());
						domReader.childrenCompleted(); //Characteristics
					}
					break;
				}
			} while (domReader.next());
			domReader.childrenCompleted(); // Selection
		}
		
		return changed;
	}

    /**
     * Copies the content of any other selection component into this object.<br/>
     * The complete content will be replaced by the content of the given object,
     * means after this call both objects will be the same.<br/>
     * If the other selection component is of an unsupported type,
     * false will be returned and nothing will be copied.
     * <p/>
     * Remark, that the selection components, corresponding to the other object's
     * members must be the same instances as those of this object.
     * 
     * @param selection: The selection component whose content should  be copied into this object. 
     * @return <code>true</code> on success, means type of this object and of the other one were equal. Otherwise <code>false</code>.
     */
	public boolean copyContent(ISelectionComponent selection) {
		// A type mismatch returns false without changes. Past this point the content is cleared,
		// even if no component can be copied afterwards.
		if (selection.getType() != this.getType()) 
			return false;
		clear();
		
		List otherComponents = ((ICartesianProduct) selection).getComponents();
		boolean ok = false;
		if (otherComponents.size() == 0)
			ok = true;
		
		for (int i = 0, n = otherComponents.size(); i < n; ++ i) {
			IComponent otherComponent = (IComponent) otherComponents.get(i);
			// Characteristics are matched by name; those unknown to this selector are skipped. The
			// result is true if the other product is empty or at least one component was copied.
			IInfoObject thisInfoObject = this.selector.getCharacteristic(otherComponent.getInfoObject().getName());
			if (thisInfoObject != null) {
				IComponent thisComponent = thisInfoObject.createSelectionComponent(otherComponent.getType());
				if (thisComponent.copyContent(otherComponent)) {
					// This goes through the overridden add, which wraps the single component in a
					// list and keeps the provider list in sync.
					getComponents().add(thisComponent);
					ok = true;
				}
			}
		}
		return ok;
	}
	

	
}
