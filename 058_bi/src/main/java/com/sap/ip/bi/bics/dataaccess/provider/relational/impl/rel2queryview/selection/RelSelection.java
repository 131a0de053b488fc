/*
 * Holds the client-side selection for a relational provider as one cartesian product of
 * per-info-object components and sends it to the provider's selection support on demand. It
 * listens for STATE_CHANGED from the product; each change marks the provider state out of sync,
 * clears the empty flag and re-raises the event to its own listeners. Changes reach the provider
 * only when synchronizeServerState runs: it clears every selectable field and then sends each
 * component's selections. Capabilities sit in a session-bound list that decides whether the
 * selection reports itself as a cartesian product.
 */
package com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.selection;

import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.event.EventSource;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection.ComponentType;
import com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IField;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.ISelectionComponent;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.ISelectionSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderServerSynchronizationSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.IProviderCartesianProduct;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.IProviderSelection;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.IProviderSelectionComponent;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.ProviderSelectionCapability;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Implementation of the selection object based on the generic relational API.
 */
public class RelSelection extends EventSource implements IProviderSelection, IEventListener,
IProviderServerSynchronizationSupport
{
	private final ISessionAnchor						sessionAnchor;
	private RelCartesianProduct							cartesianProduct;
	private final ISelectionSupport						providerSelectionSupport;
	/**
	 * False after any change or resetProviderInSynch; synchronizeServerState does work only while
	 * this is false.
	 */
	private boolean										providerSelectionInSync;
	/**
	 * Set true only by synchronizeServerState, when a selectable field gets zero selections;
	 * cleared by every change event.
	 */
	private boolean										isEmpty;
	/**
	 * Compared by name, ignoring case, in supports.
	 */
	final private List<CapabilityBase> capabilities;


	/**
	 * Constructor.
	 */
	public RelSelection(ISessionAnchor sessionAnchor, ISelectionSupport providerSelectionSupport)
	{
		// Without a capability the list starts empty, so isCartesianProduct returns true.
		this(sessionAnchor, providerSelectionSupport, null);
	}

	/**
	 * Constructor.
	 */
	public RelSelection(ISessionAnchor sessionAnchor, ISelectionSupport providerSelectionSupport,
			ProviderSelectionCapability capability)
	{
		this.sessionAnchor = sessionAnchor;
		setCartesianProduct(new RelCartesianProduct(sessionAnchor));
		this.providerSelectionSupport = providerSelectionSupport;
		// A new, empty product has nothing to send, so the state starts in sync.
		providerSelectionInSync = true;

		capabilities = ModifiableList.createModifiableList(sessionAnchor);
		if (capability != null)
		{
			capabilities.add(capability);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public ISessionAnchor getSessionAnchor()
	{
		return sessionAnchor;
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean isEmpty()
	{
		return isEmpty;
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean isAll()
	{
		// No components means nothing is restricted.
		return (cartesianProduct.getComponents().size() == 0);
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean isChangeable()
	{
		return true;
	}

	/**
	 * {@inheritDoc}
	 */
	public IProviderSelectionComponent getRootComponent()
	{
		return getCartesianProduct();
	}

	/**
	 * {@inheritDoc}
	 */
	public void setRootComponent(IProviderSelectionComponent component)
	{
		if (component instanceof IProviderCartesianProduct)
		{
			setCartesianProduct((IProviderCartesianProduct) component);
		}
		else
		{
			// Only cartesian products can be the root; any other component is rejected.
			throw new UnsupportedOperationException();
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean isCartesianProduct()
	{
		// A selection that supports COMPLEX_SELECTION does not report itself as a cartesian
		// product, even though it still stores one.
		if ((supports(ProviderSelectionCapability.COMPLEX_SELECTION)))
		{
			return false;
		}
		return true;
	}

	/**
	 * {@inheritDoc}
	 */
	public RelCartesianProduct getCartesianProduct()
	{
		return cartesianProduct;
	}

	/**
	 * {@inheritDoc}
	 */
	public RelCartesianProduct getCartesianProductShell()
	{
		return getCartesianProduct();
	}

	/**
	 * {@inheritDoc}
	 */
	public void setCartesianProduct(IProviderCartesianProduct cartesianProduct)
	{
		// Stops listening to the old product first, so its later changes no longer mark this
		// selection out of sync; the cast fails for products that are not RelCartesianProduct.
		if (this.cartesianProduct != null)
		{
			this.cartesianProduct.unregisterEventListener(EventTypes.STATE_CHANGED, this);
		}
		this.cartesianProduct = (RelCartesianProduct) cartesianProduct;
		this.cartesianProduct.registerEventListener(EventTypes.STATE_CHANGED, this);
	}

	/**
	 * {@inheritDoc}
	 */
	public IProviderSelectionComponent createComponent(ComponentType componentType)
	{
		throw new UnsupportedOperationException();
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean supports(CapabilityBase capability)
	{
		for (int i = 0; i < getSupportedCapabilities().size(); i++)
		{
			// Matching by name lets a different capability object with the same name count as
			// supported.
			if (getSupportedCapabilities().get(i).getName().equalsIgnoreCase(capability.getName()))
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	public List<CapabilityBase> getSupportedCapabilities()
	{
		return capabilities;

	}

	/**
	 * {@inheritDoc}
	 */
	public void onEvent(IEvent event)
	{
		// Any change in the product means the provider must be resent and emptiness recomputed.
		providerSelectionInSync = false;
		isEmpty = false;
		raiseEvent(EventTypes.STATE_CHANGED);
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean synchronizeServerState()
	{
		// Does nothing without selection support or while already in sync.
		if ((providerSelectionSupport != null) && (!providerSelectionInSync))
		{
			List selectableFields = providerSelectionSupport.getSelectableFields();

			Iterator it = selectableFields.iterator();

			// Clear all current selections at the provider!
			while (it.hasNext())
			{
				IField field = (IField) it.next();

				// Clearing every selectable field first means a field whose component was removed
				// loses its old restriction.
				providerSelectionSupport.removeSelection(field);
			}

			// Then send the new ones!
			Iterator selectionsIt = cartesianProduct.getComponents().iterator();

			// One list reused for all components; it is cleared before each call.
			List selections = new ArrayList(10);

			isEmpty = false;

			while (selectionsIt.hasNext())
			{
				RelSelectionComponent component = (RelSelectionComponent) selectionsIt.next();

				selections.clear();

				IField field = component.addSelectionsForProvider(selections);

				// Components that return null, such as excluding ranges, and fields the provider
				// cannot select are skipped, so those fields stay unrestricted after the clearing
				// above.
				if ((field != null) && (selectableFields.contains(field)))
				{
					if (selections.size() == 0)
					{
						// A selectable field with zero selections, e.g. a range whose low key is
						// null, marks the whole selection empty, and nothing is sent for that
						// field.
						isEmpty = true;
					}
					else if (selections.size() == 1)
					{
						providerSelectionSupport.setSelection(field, (ISelectionComponent) selections.get(0));
					}
					else
					{
						// Several components go out only if the field accepts them; otherwise the
						// field stays cleared, which is no restriction.
						if (providerSelectionSupport.supportsMultiComponentSelection(field))
						{
							providerSelectionSupport.setSelection(field, selections);
						}
					}
				}
			}

			// Marked in sync even when some components were skipped.
			providerSelectionInSync = true;
		}
		// Returns false in every case, whether or not anything was sent.
		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	public void resetProviderInSynch()
	{
		// Forces the next synchronizeServerState call to clear and resend everything.
		providerSelectionInSync = false;
	}

	/**
	 * {@inheritDoc}
	 */
	public Collection getSelectedCharacteristics()
	{
		Collection result = new ArrayList(10);

		Iterator it = cartesianProduct.getComponents().iterator();

		while (it.hasNext())
		{
			RelSelectionComponent selectionComponent = (RelSelectionComponent) it.next();

			// The base RelSelectionComponent.isAll returns false, so only subclasses that override
			// it are left out.
			if (!selectionComponent.isAll())
			{
				result.add(selectionComponent.getInfoObject());
			}
		}

		return result;
	}

}
