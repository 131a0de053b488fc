package com.sap.ip.bi.web.metadata.definition.common;

import com.sap.ip.bi.metadata.IMdGroup;
import com.sap.ip.bi.metadata.IMdModel;
import com.sap.ip.bi.metadata.MdItemClass;
import com.sap.ip.bi.metadata.impl.AbstractMetadataObject;
import com.sap.ip.bi.metadata.impl.MdModel;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;
import com.sap.ip.bi.web.metadata.definition.IMetadataProvider;

/**
 * Metadata group that also carries an MdItemClass. There is at most one instance per name in each
 * model, created on demand by getForModel.
 */
public class Group extends AbstractMetadataObject implements IMdGroup	{

	/** Item class of the group */
	protected final MdItemClass mdItemClass;

	/**
	 * Constructor
	 * 
	 * @param mdProvider
	 *            Metadata provider
	 * @param mdModel
	 *            Metadata model
	 * @param name
	 *            Metadata name
	 * @param caption
	 *            Metadata caption
	 * @param description
	 *            Metadata description
	 * @param captionKey
	 *            Metadata caption key
	 * @param descriptionKey
	 *            Metadata description key
	 * @param deliveryVersion
	 *            Metadata delivery version
	 * @param isVisible
	 *            Metadata visibility
	 * @param mdGroup
	 *            Metadata group
	 * @param mdItemClass
	 *            Metadata item class
	 */
	public Group(
	    IMetadataProvider mdProvider,
        IMdModel mdModel,
        String name,
        String caption,
        String description,
        String captionKey,
        String descriptionKey,
        int deliveryVersion,
        boolean isVisible,
        IMdGroup mdGroup,
        MdItemClass mdItemClass)	{

		super(mdProvider,
		    mdModel,
		    name,
		    caption,
		    description,
		    captionKey,
		    descriptionKey,
		    deliveryVersion,
		    isVisible,
		    mdGroup);

		// Kept only in this class. The superclass constructor does not receive it.
		this.mdItemClass = mdItemClass;
	}

	/**
	 * If a model is given, the model's group of the same name is returned; it
	 * is created and added to the model if not yet existing. Otherwise this
	 * group itself is returned.
	 * 
	 * @see com.sap.ip.bi.metadata.IMdGroup
	 */
	public IMdGroup getForModel(IMdModel model) {
		if (model != null) {
			// Groups are matched by name, so a group already registered under this name is reused
			// even if it is a different instance. Registering a new group casts the model to
			// MdModel, so other IMdModel implementations fail with ClassCastException.
			IMdGroup group = model.getMdGroup(getName());

			if (group != null) {
				// model has already a reference to the group
				return group;
			}

			// create a new model-dependent instance for the requested model

			group = createDynamicInstance(getMdProvider(), model);

			((MdModel) model).addMdGroup(group);

			return group;
		}
		// A null model gives back this instance, which is not bound to any model.
		return this;
	}

	/**
	 * @see com.sap.ip.bi.metadata.IMdGroup
	 */
	public MdItemClass getItemClass() {
		return mdItemClass;
	}

	/**
	 * @see IMdGroup
	 */
	@Override
	public IMdGroup getMdGroup() {
		return super.getMdGroup();
	}

	/**
	 * @see IMdGroup
	 */
	@Override
	public boolean isVisible() {
		return super.isVisible();
	}

	@Override
	public boolean isDelivered(int version) {
		return super.isDelivered(version);
	}

	@Override
	public String toString() {
		// The platform line separator is used, so the output differs between operating systems.
		final String EOL = System.getProperty("line.separator");

		final BiStringBuilder sb = BiStringBuilderFactory
				.getNextAvailable(Group.class);

		sb.append("[Group]").append(EOL);
		sb.append(super.toString()).append(EOL);

		// A null item class is printed as "[null]" rather than throwing.
		final String mdItemClassString = ((mdItemClass != null) ? mdItemClass
				.toString() : "[null]");
		sb.append("  [Item Class] = '").append(mdItemClassString).append("'");

		return sb.resolveAndRelease();
	}

	/**
	 * Factory method for dynamic instances with model.
	 * 
	 * @param mdProvider
	 *            Metadata provider
	 * @param model
	 *            Metadata model
	 * @return MdGroup
	 */
	protected IMdGroup createDynamicInstance(IMetadataProvider mdProvider, IMdModel model) {
		// The copy keeps the same name, so later getForModel calls on the model find it. The
		// parent group is passed on as is and is not resolved for the new model.
		IMdGroup newGroup = new Group(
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
			getItemClass());

		return newGroup;
	}

	/**
	 * Nothing to clean up for groups.
	 * 
	 * @param maxDeliveryVersion
	 *            The maximum Version which should be valid
	 */
	public void cleanUpVersions(int maxDeliveryVersion) {
	}
	
}
