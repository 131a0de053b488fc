/*
 * Characteristic whose selection state is read from a characteristic member variable rather than
 * kept itself, and whose hierarchy metadata cache is cleared before each lookup.
 * `createVariableCharacteristic` builds it through the session's object factory and then calls
 * `setupVariableCharacteristic`, which must run before other use. While `setHierarchy` runs,
 * `noRefreshOfHierarchies` suppresses those cache resets. `setHierarchy` also moves the
 * VARIABLE_VALUE_CHANGE listener on the variable's processor from the old hierarchy to the new
 * one.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.variableprocessor;

import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.variableprocessor.IVariableProcessor;
import com.sap.ip.bi.base.service.objectfactory.ObjectFactoryService;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.Characteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.ISelectorBase;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponentList;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.variableprocessor.ICharacteristicMemberVariable;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristic;

public class VariableCharacteristic extends Characteristic implements IVariableCharacteristicBase
{
	private ICharacteristicMemberVariable variable;
	/**
	 * True only while `setHierarchy` runs, so lookups made by the superclass during that call keep
	 * the cached hierarchies.
	 */
	private boolean noRefreshOfHierarchies = false;


	public static IVariableCharacteristicBase createVariableCharacteristic(ISelectorBase selectionObject, IProviderCharacteristic providerCharacteristic,
			ICharacteristicMemberVariable variable)
	{
		final ISessionAnchor sessionAnchor = selectionObject.getSessionAnchor();
		// The cast relies on the factory returning an object that implements
		// `IVariableCharacteristicBase` for this class.
		final IVariableCharacteristicBase characteristic = (IVariableCharacteristicBase) ObjectFactoryService.getInstance().instantiateObject(sessionAnchor, VariableCharacteristic.class);

		characteristic.setupVariableCharacteristic(selectionObject, providerCharacteristic, variable);
		return characteristic;
	}

	public final void setupVariableCharacteristic(ISelectorBase selectionObject, IProviderCharacteristic providerCharacteristic, ICharacteristicMemberVariable variable)
	{
		setupCharacteristic(selectionObject, providerCharacteristic);
		this.variable = variable;
	}

	@Override
	public IMdHierarchy getMdHierarchy(String technicalName)
	{
		// Clearing the cache here makes each lookup read hierarchy metadata again, unless a
		// `setHierarchy` call is in progress.
		if (!noRefreshOfHierarchies)
			resetMdHierarchyCache();
		return super.getMdHierarchy(technicalName);
	}

	@Override
	public IMdHierarchy getMdHierarchy(String technicalName, String version)
	{
		if (!noRefreshOfHierarchies)
			resetMdHierarchyCache();
		return super.getMdHierarchy(technicalName, version);
	}

	@Override
	public IUnmodifiableList<IMdHierarchy> getMdHierarchies()
	{
		if (!noRefreshOfHierarchies)
			resetMdHierarchyCache();
		return super.getMdHierarchies();
	}

	@Override
	public IComponentList getSelectionState()
	{
		// Selection state comes entirely from the variable, not from the superclass.
		return variable.getSelectionState();
	}

	@Override
	public void setHierarchy(IMdHierarchy hierarchy)
	{
		// The casts require the variable to be a `CharacteristicMemberVariable`; the old hierarchy
		// stops receiving value-change events before it is replaced.
		if (this.hierarchy != null)
			((CharacteristicMemberVariable) variable).getProcessor().unregisterEventListener(IVariableProcessor.VARIABLE_VALUE_CHANGE, this.hierarchy);

		// The previous flag is saved and restored rather than reset to false; for example, a false
		// flag becomes true during `super.setHierarchy` and is false again afterwards.
		boolean ro = noRefreshOfHierarchies;
		noRefreshOfHierarchies = true;
		super.setHierarchy(hierarchy);
		if (getHierarchy() != null)
			((CharacteristicMemberVariable) variable).getProcessor().registerEventListener(IVariableProcessor.VARIABLE_VALUE_CHANGE, getHierarchy());
		noRefreshOfHierarchies = ro;
	}

}
