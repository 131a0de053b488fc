package com.sap.ip.bi.web.metadata.definition.common;

import com.sap.ip.bi.metadata.IMdContainer;
import com.sap.ip.bi.metadata.IMdGroup;
import com.sap.ip.bi.metadata.IMdItem;
import com.sap.ip.bi.metadata.IMdModel;
import com.sap.ip.bi.metadata.IMdParameter;
import com.sap.ip.bi.metadata.IMdParameterReference;
import com.sap.ip.bi.metadata.MdItemClass;
import com.sap.ip.bi.metadata.impl.OrderedUniqueMdParameterReferenceStorage;
import com.sap.ip.bi.metadata.impl.design.MdDesignParameterReference;
import com.sap.ip.bi.web.metadata.definition.IMetadataProvider;

/**
 * A layout item that also holds child parameter references, kept in a storage keyed by each
 * parameter's name.
 */
public class GeneralLayoutContainerItem extends GeneralLayoutItem implements IMdContainer	{
	
	/**
	 * List of child parameter references
	 */
	private final OrderedUniqueMdParameterReferenceStorage childParameterReferences;

	/**
	 * Constructor
	 * 
	 * @param mdProvider
	 *            Metadata provider
	 * @param mdModel
	 *            Metadata model
	 * @param mdName
	 *            Metadata name
	 * @param mdCaption
	 *            Metadata caption
	 * @param mdDescription
	 *            Metadata description
	 * @param mdCaptionKey
	 *            Metadata caption key
	 * @param mdDescriptionKey
	 *            Metadata description key
	 * @param mdDeliveryVersion
	 *            Metadata delivery version
	 * @param mdVisible
	 *            Metadata visibility
	 * @param mdGroup
	 *            Metadata group
	 * @param mdItemClass
	 *            Metadata item class
	 * @param parameterReferences
	 *            Parameter references
	 * @param childParameterReferences
	 * 				Child parameter references
	 */
	public GeneralLayoutContainerItem(
		IMetadataProvider mdProvider, 
		IMdModel mdModel,
		String mdName, 
		String mdCaption, 
		String mdDescription, 
		String mdCaptionKey, 
		String mdDescriptionKey,
		int mdDeliveryVersion, 
		boolean mdVisible,
		IMdGroup mdGroup,
		MdItemClass mdItemClass,
		IMdParameterReference[] parameterReferences,
		IMdParameterReference[] childParameterReferences)	{

		super(mdProvider,
			mdModel,
			mdName, 
			mdCaption,
			mdDescription,
			mdCaptionKey,
			mdDescriptionKey,
			mdDeliveryVersion,
			mdVisible,
			mdGroup,
			mdItemClass,
			parameterReferences);

		// Created after super() returns, so nothing may be added to it from the superclass
		// constructor.
		this.childParameterReferences = new OrderedUniqueMdParameterReferenceStorage();

		// A null array fails here with a NullPointerException, but an empty array is allowed.
		// References can be dropped by the version filter in addChildParameterReference.
		for (IMdParameterReference childParameterReference : childParameterReferences) {
			addChildParameterReference(childParameterReference);
		}
	}

	/**
	 * Factory method for dynamic instances with model
	 * 
	 * @param mdProvider
	 *            Metadata provider
	 * @param model
	 *            Metadata model
	 * @return MdItem
	 */
	@Override
	protected IMdItem createDynamicInstance(IMetadataProvider mdProvider, IMdModel model)	{

		// Only the children kept by this instance are handed on. The new instance filters them
		// again against the version of the given model.
		IMdItem newItem = new GeneralLayoutContainerItem(
			mdProvider,
			model,
			name,
			caption,
			description,
			caption_key,
			description_key,
			getDeliveryVersion(),
			isVisible(),
			getMdGroup(),
			getItemClass(),
			getParameterReferences(),
			getChildParameterReferences());

		return newItem;
	}

	/**
	 * @see IMdContainer
	 */
	public final String[] getChildParameterReferenceNames() {
		final String[] values = new String[childParameterReferences.size()];
		childParameterReferences.keys().toArray(values);
		return values;
	}

	/**
	 * @see IMdContainer
	 */
	public final IMdParameterReference[] getChildParameterReferences()
	{
		// The array's runtime type is MdDesignParameterReference, so every stored child must be of
		// that class or the copy throws ArrayStoreException.
		IMdParameterReference[] parameterReferences = new MdDesignParameterReference[childParameterReferences.size()];
		childParameterReferences.elements().toArray(parameterReferences);

		return parameterReferences;
	}

	/**
	 * @see IMdContainer
	 */
	public final boolean hasChildParameters()
	{
		return childParameterReferences.size() > 0;
	}
	
	/**
	 * Adds a child parameter reference under the name of its parameter.
	 * 
	 * @param parameterReference
	 *            Parameter reference
	 */
	protected final void addChildParameterReference(IMdParameterReference parameterReference) {
		// Without a model, every reference is added. With a model, a reference is added only if
		// both it and its parameter are delivered in the model's version. Otherwise it is dropped
		// with no error.
		if (getMdModel() != null) // only take into account parameters of the
									// model's version
		{
			if (parameterReference.isDelivered(getMdModel().getVersion())
					&& parameterReference.getParameter().isDelivered(
							getMdModel().getVersion())) {

				childParameterReferences.addElement(parameterReference
						.getParameter().getName(), parameterReference);
			}
		} else {
			childParameterReferences.addElement(parameterReference
					.getParameter().getName(), parameterReference);
		}
	}
	
	/**
	 * Creates a new child parameter reference and adds it. The order position
	 * is not used.
	 * 
	 * @param parameter
	 *            Parameter
	 */
	protected final void addChildParameterReference(IMdParameter parameter, boolean mandatory, boolean visible, int deliveryVersion, int orderPosition){
		
		// The child's position comes from the order of the add calls, because orderPosition is
		// never passed on.
		IMdParameterReference paramRef = new MdDesignParameterReference(
		        parameter,
		        mandatory,
		        visible,
		        deliveryVersion);
		
		addChildParameterReference(paramRef);
		
		
	}
}
