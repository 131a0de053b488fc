package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector;

import com.sap.ip.bi.base.service.objectfactory.ObjectFactoryService;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IStateDomSerializer;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderStructure;

public final class Structure extends Characteristic implements IStructureBase {

	/**
	 * Creates a new Structure object for the specified selector, referring to the specified
	 * provider structure object.
	 * 
	 * @param selectionObject
	 * @param providerStructure
	 */
	public static IStructureBase createStructure(ISelectorBase selectionObject, IProviderStructure providerStructure) {
		// Instantiated through the session's object factory. setupStructure must run before the
		// object is used.
		ISessionAnchor sessionAnchor = selectionObject.getSessionAnchor();
		IStructureBase at = (IStructureBase) ObjectFactoryService.getInstance().instantiateObject(sessionAnchor, Structure.class);
		at.setupStructure(selectionObject, providerStructure);
		return at;
	}

	/**
	 * Initializes the Structure object for the specified selector, referring to the specified
	 * provider structure object.
	 * 
	 * @param selectionObject
	 * @param providerStructure
	 */
	@Override
	public void setupStructure(ISelectorBase selectionObject, IProviderStructure providerStructure) {
		// The characteristic is set up first; providerStructure is assigned only after that
		// returns.
		setupCharacteristic(selectionObject, providerStructure);
		this.providerStructure = providerStructure;
	}

	/**
	 * Sets the structure's index in the Selector.
	 * 
	 * @param index
	 */
	@Override
	public void setStructureIndex(int index) {
		// Stored as given, without a range check against the selector.
		this.structureIndex = index;
	}

	/**
	 * Returns the structure's index in the Selector.
	 */
	@Override
	public int getStructureIndex() {
		return structureIndex;
	}

	/**
	 * Creates a structure member for the given provider member.
	 */
	public ICharacteristicMember createCharacteristicMember(
			IProviderCharacteristicMember providerMember) {
		// Members of a structure are StructureMembers, so they can expose a selection and a
		// keyfigure.
		return new StructureMember(this, providerMember);
	}

	/**
	 * Whether the structure contains keyfigures.
	 */
	@Override
	public boolean containsKeyfigures() {
		return providerStructure.containsKeyfigures();
	}

	/**
	 * Backwards reference to provider structure
	 */
	private IProviderStructure providerStructure;

	/**
	 * The structure's index in the Selector.
	 */
	private int structureIndex;

	/**
	 * Writes the current state (e.g. selection) of the Structure in a DOM representation.
	 * 
	 * @see IHasStateDomSerialization#writeStateIntoDom(IDomWriter, long)
	 */
	@Override
	public void writeStateIntoDom(IDomWriter domWriter, long mode) {
		// Serialization is delegated to a serializer that is instantiated for this session on
		// every call.
		IStateDomSerializer serializer = IStateDomSerializer.FACTORY.instantiateObject(getSessionAnchor());
		serializer.serializeStructure(this, domWriter, mode);
	}

	/**
	 * @see com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.ISelectorBase#isStructure()
	 */
	@Override
	public boolean isStructure() {
		return true;
	}
}
