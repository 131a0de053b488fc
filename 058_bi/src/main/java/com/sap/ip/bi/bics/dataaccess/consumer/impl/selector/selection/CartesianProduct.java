package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.selection;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.event.EventType;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.base.service.objectfactory.ObjectFactoryService;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IStateDomParser;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IStateDomSerializer;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.ICharacteristicBase;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.ISelectorBase;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObject;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelector;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.ICartesianProduct;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.ISelectionComponent;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponent;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponentList;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.IProviderCartesianProduct;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponentList;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;

import java.util.List;
import java.util.Map;

/**
 * Holds one component list per characteristic and mirrors each change into the provider cartesian
 * product's component list, which it fills from lazily.
 */
public class CartesianProduct extends ModifiableList<IComponent> implements ICartesianProductBase
{
	private ISelectorBase selector;
	private IProviderCartesianProduct providerCartesianProduct;
	private List providerComponents;
	protected boolean setupComponents = false;

	/**
	 * The object comes from the object factory and is only usable after setupCartesianProduct.
	 */
	public static ICartesianProductBase createCartesianProduct (ISelectorBase selector, IProviderCartesianProduct providerCartesianProduct)
	{
		ISessionAnchor sanch = selector.getSessionAnchor();
		ICartesianProductBase obj  = (ICartesianProductBase) ObjectFactoryService.getInstance()
				.instantiateObject (sanch, CartesianProduct.class);
		obj.setupCartesianProduct(selector, providerCartesianProduct);
		return obj;
    }

	public void setupCartesianProduct (ISelectorBase selector, IProviderCartesianProduct providerCartesianProduct)
	{
		setup (selector.getSessionAnchor(), 0);
		this.selector = selector;
		this.providerCartesianProduct = providerCartesianProduct;
	}

	public ISelector getSelector() {
		return selector;
	}

	/**
	 * Rebuilds only if the list was already built; super.clear() is used so the provider
	 * components are kept as the source for the rebuild.
	 */
	public void synchronizeFromProvider() {
		if (setupComponents) {
			setupComponents = false;
			super.clear();
			setup();
		}
	}

	/**
	 * Builds this list from the provider components only once; events are switched off while
	 * filling and the previous setting is restored afterwards.
	 */
	private void setup()
	{
		if (! setupComponents) {
			boolean raiseEvents = getRaiseEvents();
			setRaiseEvents (false);
			providerComponents = providerCartesianProduct.getComponents();
			int size = providerComponents.size();
			for (int i = 0; i < size; i++) {
				IProviderComponentList providerComponent = (IProviderComponentList) providerComponents.get(i);
				ICharacteristicBase characteristic = selector.getCharacteristicBase (providerComponent.getInfoObject().getName());
				IComponentListBase component = ComponentList.createObject (getSessionAnchor(), characteristic, providerComponent);
				super.add (component);
			}

			setupComponents = true;
			setRaiseEvents (raiseEvents);
		}
	}

	public void registerEventListener(EventType eventType, IEventListener listener)
	{
		// State-changed events and their descendants go to the list-object listeners; all others
		// go to the base list.
		if (eventType.isDescendant(EventTypes.STATE_CHANGED)) {
			registerListObjectStateChangedListener(listener);
		} else {
			super.registerEventListener(eventType, listener);
		}
	}

	public void unregisterEventListener(EventType eventType, IEventListener listener)
	{
		if (eventType.isDescendant(EventTypes.STATE_CHANGED)) {
			unregisterListObjectStateChangedListener(listener);
		} else {
			super.unregisterEventListener(eventType, listener);
		}
	}

	public IModifiableList getComponents()
	{
		setup();
		return this;
	}

	/**
	 * Triggers the lazy build, so loops over size() and get(i) always see the provider components.
	 */
	public int size() {
		setup();
		return super.size();
	}

	public IComponentList getMemberSelection(IInfoObject infoObject)
	{
		setup();
		int size = size();
		for (int i = 0; i < size; i++) {
			IComponentList component = (IComponentList) get(i);
			// Matches by identity, not by name.
			if (component.getInfoObject() == infoObject)
				return component;
		}
		return null;
	}

	public com.sap.ip.bi.bics.dataaccess.base.constants.Selection.ComponentType getType()
	{
		return com.sap.ip.bi.bics.dataaccess.base.constants.Selection.ComponentType.CARTESIAN_PRODUCT;
	}

	public IProviderCartesianProduct getProviderComponent()
	{
		return providerCartesianProduct;
	}

	// Methods inherited from ModifiableList

	/*
	 * Inserts the specified element at the specified position in this list. Shifts 
	 * the element currently at that position (if any) and any subsequent elements 
	 * to the right (adds one to their indices).
	 * 
	 * If already a component list exists with the same info object the component list 
	 * is removed from it old index position and inserted at the new index position
	 */
	public void add(int index, IComponent element)
	{
		if (element == null) {
			throw new IllegalArgumentException ("Element might not be empty!");
		}

		IComponentListBase componentList = getComponentList(element);

		if (componentList.getInfoObject().getSelector() != selector) {
			throw new UnsupportedOperationException ("Component needs to be of the same selector instance!");
		}

		setup();
		// One entry per info object name is kept; an existing one is removed through remove(int),
		// which also drops its provider counterpart.
		int oldIndex = indexOf (get (componentList.getInfoObject().getName()));
		if (oldIndex >= 0) {
			// Remove an existing member list
			remove (oldIndex);
			// Removing the old entry shifts every later element left by one, so a target behind it
			// moves down too; e.g. in [A,B,C], add(3, A') removes A, inserts at 2 and gives
			// [B,C,A'].
			if (oldIndex < index) {
				index--;
			}
		}
		IProviderComponentList providerComponentList = componentList.getProviderComponentList();
		List components = providerCartesianProduct.getComponents();

		// The provider list is changed at the same index as this list, so position i here always
		// matches position i there.
		components.add (index, providerComponentList);
		super.add (index, componentList);
	}

	/*
	 * Appends the specified element to the end of this list and returns true, if the 
	 * list is changed as the element is added successfully.
	 */
	public boolean add(IComponent o)
	{
		if (o == null) {
			throw new IllegalArgumentException ("Element might not be empty!");
		}

		IComponentListBase componentList = getComponentList (o);

		if (componentList.getInfoObject().getSelector() != selector) {
			throw new UnsupportedOperationException ("Component needs to be of the same selector instance!");
		}

		setup();
		int oldIndex = indexOf (get (componentList.getInfoObject().getName()));
		if (oldIndex >= 0) {
			// Remove an existing member list
			remove (oldIndex);
		}
		providerCartesianProduct.getComponents().add (componentList.getProviderComponentList());
		return super.add(componentList);
	}

	/*
	 * Replaces the component list at the specified position in this list with the 
	 * specified component list and returns the replaced component list.
	 * If already a component list exists with the same info object the component list 
	 * is removed from it old index position and inserted at the new index position
	 */
	public IComponent set (int index, IComponent element)
	{
		if (element == null) {
			throw new IllegalArgumentException ("Element might not be empty!");
		}

		IComponentListBase componentList = getComponentList (element);

		if (componentList.getInfoObject().getSelector() != selector) {
			throw new UnsupportedOperationException ("Component needs to be of the same selector instance!");
		}

		setup();
		int oldIndex = indexOf (get (componentList.getInfoObject().getName()));
		// When oldIndex equals index the entry is simply replaced; a later duplicate is removed
		// without moving the target, an earlier one shifts it down, e.g. in [A,B,C], set(2, A')
		// gives [B,A'].
		if (oldIndex > index) {
			// Remove an existing member list at a later position
			remove (oldIndex);
		} else if (oldIndex < index && oldIndex >= 0) {
			// Remove an existing member list at an earlier position
			remove (oldIndex);
			index--;
		}
		providerCartesianProduct.getComponents().set (index, componentList.getProviderComponentList());
		return super.set (index, componentList);
	}

	// Helper method
	private IComponentListBase getComponentList (Object o)
	{
		IComponentListBase componentList = null;
		if (o instanceof IComponentList) {
			componentList = (IComponentListBase) o;
		} else if (o instanceof IComponent) {
			IComponent component = (IComponent) o;
			componentList = (IComponentListBase) component.getInfoObject().createSelectionComponentList();
			componentList.add(component);
		}
		return componentList;
	}

	/*
	 * Removes the element at the specified position in this list.
	 */
	public IComponent remove(int index)
	{
		// Removed from the provider list first, at the same index, to keep both lists aligned.
		providerCartesianProduct.getComponents().remove (index);
		return super.remove(index);
	}

	/*
	 * Removes the first occurrence of the specified element from this list, if it 
	 * is present.
	 */
	public boolean remove(Object o)
	{
		// Returns early when absent so the provider list is not touched; the element is then
		// treated as a component list.
		if(!contains (o))
			return false;
		IComponentListBase componentList = (IComponentListBase) o;
		providerCartesianProduct.getComponents().remove (componentList.getProviderComponentList());
		return super.remove(o);
	}

	/*
	 * Removes all of the elements from this list. The list will be empty after this 
	 * call returns.
	 */
	public void clear()
	{
		// Empties the provider list as well, so a later lazy build starts from nothing.
		providerCartesianProduct.getComponents().clear();
		super.clear();
	}

	/*
	 * Write state data of this object into the given DOM writer.
	 */
	public void writeStateIntoDom(IDomWriter domWriter, long mode)
	{
		writeStateIntoDom (domWriter, mode, null);
	}

	void writeStateIntoDom(IDomWriter domWriter, long mode, Map restrictions)
	{
		IStateDomSerializer serializer = IStateDomSerializer.FACTORY
				.instantiateObject (getSessionAnchor());
		serializer.serializeCartesianProduct (this, domWriter, mode, restrictions);
	}

	/*
	 * Returns the standard text for this object.
	 */
	public String getDisplayString()
	{
		return getDisplayString (PresentationType.SELECTION, false);
	}
	
	
    /**
     * Returns the standard text for this object.
     */
    public String getDisplayString(boolean omitAttributes)
    {
        return getDisplayString(PresentationType.SELECTION, omitAttributes);
    }

	/*
	 * Returns the text for this object with the specified presentation type.
	 */
	public String getDisplayString(PresentationType presentationType)
	{
		return getDisplayString(presentationType, false);
	}
	
    /**
     * Returns the text for this object with the specified presentation type.
     */
    public String getDisplayString(PresentationType presentationType, boolean omitAttributes)
    {
        // Assemble display string from component list strings
        BiStringBuilder result = BiStringBuilderFactory.getNextAvailable(CartesianProduct.class);
        boolean first = true;
        int size = size();
        for (int i = 0; i < size; i++) {
        	IComponent nextComponent = get(i);
			String nextComponentString = nextComponent.getDisplayString(presentationType, omitAttributes);
			// Components with an empty text are left out; the rest are joined by line breaks as
			// "text (name): selection".
			if (nextComponentString != null && nextComponentString.length() > 0) {
				if (!first) {
					result.append("\n");
				}
				else {
					first = false;
				}
				result.append(nextComponent.getInfoObject().getText()).append(" (").append(nextComponent.getInfoObject().getName()).append(")").append(": ").append(nextComponentString);
			}
        }
        // Returns the text and hands the builder back to the factory.
        return result.resolveAndRelease();
    }

	/*
	 * Read state data of this object from the given DOM reader.
	 */
	public boolean readStateFromDom(IDomReader domReader, boolean defaultState)
	{
		IStateDomParser parser = IStateDomParser.FACTORY
				.instantiateObject (getSessionAnchor());
		return parser.parseCartesianProduct (this, domReader, defaultState);
	}

	/*
	 * Copies the content of the given component to this object. The component needs to
	 * be of the same type. May replace existing content. Returns success indicator.
	 */
	public boolean copyContent (ISelectionComponent selection)
	{
		// A different type returns false and leaves the content unchanged.
		if (selection.getType() != this.getType()) {
			return false;
		}
		// Existing content is always discarded once the types match.
		clear();
		List otherComponents = ((ICartesianProduct) selection).getComponents();
		boolean ok = false;
		// Copying an empty product counts as success.
		if(otherComponents.size() == 0) {
			ok = true;
		}
		int size = otherComponents.size();
		for (int i = 0; i < size; i++) {
			IComponent otherComponent = (IComponent) otherComponents.get(i);
			IInfoObject thisInfoObject = selector.getCharacteristic(otherComponent.getInfoObject().getName());
			// Components whose characteristic is unknown to this selector are skipped.
			if(thisInfoObject != null)
			{
				IComponent thisComponent = thisInfoObject.createSelectionComponent(otherComponent.getType());
				if (thisComponent.copyContent(otherComponent))
				{
					getComponents().add(thisComponent);
					ok = true;
				}
			}
		} // for all components
		// True only if the source was empty or at least one component was copied.
		return ok;
	}
}
