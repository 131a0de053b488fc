package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.annotations.NoContent;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzComponent;

/**
 * This class is merely a container to have an abstract super class for component implementations.
 * 
 * @see com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzComponent
 */
public abstract class SzAbstractComponent extends Element implements ISzComponent {

	protected SzComponent componentInfo;
	/**
	 * Also decides which components Document.addComponents accepts.
	 */
	@NoContent
	protected boolean isReusable;
	@NoContent
	protected ISzComponent oldVersion;

	/**
	 * Creates a new SzAbstractComponent with the given unique identifier.
	 * 
	 * @param uid
	 *            - the unique identifier for this component
	 */
	SzAbstractComponent(String uid) {
		super(uid);
	}

	/**
	 * The no defines the order of components when building a message. A component using components should have a higher no than the used components.
	 * 
	 * @return a integer value
	 */
	@Override
	public abstract int getComponentNo();

	/**
	 * Defines the metainformation for the used components.
	 * 
	 * @param componentInfo
	 *            - the desired meta information
	 */
	@Override
	public void setComponentInfo(SzComponent componentInfo) {
		this.componentInfo = componentInfo;
	}

	/**
	 * Returns the metainformation for the used components. For a reusable component it is created on first access.
	 * 
	 * @return the contained SzComponent
	 */
	@Override
	public SzComponent getComponentInfo() {
		// Info is created lazily only for reusable components. For others it stays null until set,
		// which is why Document.addComponent checks for null.
		if (componentInfo == null && this.isReusable) {
			this.componentInfo = new SzComponent();
		}
		return componentInfo;
	}

	/** {@inheritDoc} */
	public boolean hasUsedComponents() {
		// Reads the field directly rather than through getComponentInfo, so nothing is created
		// here and componentInfo must already be set.
		if (componentInfo.getUsedComponents() == null) {
			return false;
		}
		return componentInfo.getUsedComponents().size() > 0;
	}

	/**
	 * Stores the given reference as the old version of this component
	 * 
	 * @param oldVersion
	 *            the new old version
	 */
	@Override
	public void setOldVersion(ISzComponent oldVersion) {
		this.oldVersion = oldVersion;
	}

	/**
	 * Returns the old version of the component
	 * 
	 * @return reference to the old version
	 */
	@Override
	public ISzComponent getOldVersion() {
		return oldVersion;
	}

	/**
	 * Sets the reusable status of the model object.
	 * 
	 * @param isReusable
	 *            - true, if it's reusable
	 */
	@Override
	public void setReusable(boolean isReusable) {
		this.isReusable = isReusable;
	}

	/**
	 * Returns true, if the model element is reusable.
	 * 
	 * @return true, if it is reusable
	 */
	@Override
	public boolean isReusable() {
		return isReusable;
	}

}
