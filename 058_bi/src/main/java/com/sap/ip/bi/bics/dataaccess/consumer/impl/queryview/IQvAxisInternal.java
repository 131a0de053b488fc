package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview;

import com.sap.ip.bi.base.application.base.impl.IDestructible;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.base.event.IEventSource;
import com.sap.ip.bi.base.service.session.ISessionBoundObject;
import com.sap.ip.bi.base.service.xml.IStateDomWriter;
import com.sap.ip.bi.bics.dataaccess.base.ICustomParameterContainerBase;
import com.sap.ip.bi.bics.dataaccess.base.IRestrictedModifiableListBase;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvAxis;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvAxis;

/**
 * Internal axis view: an event source and listener, destructible, session bound, and writable to
 * the state DOM.
 */
public interface IQvAxisInternal extends IQvAxis, ICustomParameterContainerBase, IEventSource,
		IDestructible, ISessionBoundObject, IEventListener, IStateDomWriter,IQvContextInternal {

	public IRestrictedModifiableListBase<IQvCharacteristic> getCharacteristics();
	
	/**
	 * Internal typed counterpart of getCharacteristics. It gives access to getList and
	 * setupQvAxisCharacteristics.
	 */
	public IQvAxisCharacteristicsInternal getCharacteristicsBase(); 

	public IQvCharacteristicInternal getQvCharacteristic(int index);

	/**
	 * Queries the provider support of zero tuple suppression for this axis
	 * @return whether provider supports Characteristics of this Axis
	 */
	public boolean isZeroTupleSuppressionSupportedByProvider();
	
	/**
	 * This method is required besides <code>IRestrictedModifiableListBase</code> to provide functionality to the
	 * <code>QueryViewAxisCharacteristics</code>
	 */
	public void setupQvAxis(IQueryViewInternal qv, IProviderQvAxis providerAxis);

	/**
	 * Queries the properties about the support of an symmetric drill.
	 *
	 * @return true if the provider supports a symmetric drill for hierarchies; false otherwise.
	 */
	public boolean supportsSymmetricDrill();

	public void setHierarchyDrillLevelKeepDrillOperations(int axisPosition);

}
