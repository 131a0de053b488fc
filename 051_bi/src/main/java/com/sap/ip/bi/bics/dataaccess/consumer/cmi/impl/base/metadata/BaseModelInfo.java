package com.sap.ip.bi.bics.dataaccess.consumer.cmi.impl.base.metadata;

import com.sap.dictionary.runtime.IBroker;
import com.sap.dictionary.runtime.IStructure;
import com.sap.tc.cmi.metadata.CMIModelType;
import com.sap.tc.cmi.metadata.ICMIModelClassInfo;
import com.sap.tc.cmi.metadata.ICMIModelInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Implementation of the model info according to CMI. This object holds all
 * information about the model, which does not depend on the model's
 * instance.<br>
 * <br>
 * Via instances of this class, the model properties can be changed,
 * independent of the runtime objects. Via the attribute
 * 'metaDataChangesAllowed', changes of the model information can be disabled,
 * so that implementations can rely on the model information staying the same.
 * 
 */
public abstract class BaseModelInfo extends BaseAbstractInfo implements ICMIModelInfo {

	/**
	 * The factory for creation of child layers.
	 */
	private final InfoFactory factory;

	/**
	 * The model class infos, mapped via name.
	 */
	private final Map modelClassInfoByName = new HashMap();

	/**
	 * The model relation infos, mapped via name.
	 */
	private final Map modelRelationInfosByName = new HashMap();

	/**
	 * Flag, which specifies, if changes of metadata are allowed.
	 */
	private boolean metaDataChangesAllowed = true;

	/**
	 * Flag, whether 'late' metadata changes are allowed.<br>
	 * This means, the metadata stays changeable after finishMetadataCreation.
	 */
	private boolean lateMetaDataChangesAllowed = false;

	/**
	 * Creates a new ModelInfo object.
	 * 
	 * @param name
	 *            the name of the ModelInfo
	 * @param factory
	 *            the factory, which built up this object.
	 */
	public BaseModelInfo(String name, InfoFactory factory) {
		// Without the flag, metadata locks on the first call to finishMetadataCreation.
		this(name, factory, false);
	}

	public BaseModelInfo(String name, InfoFactory factory, boolean lateAllowMetaDataChanges) {
		// No parent: the model info is the root that class infos and relation infos name as their
		// parent.
		super(name, null);
		this.factory = factory;
		// When true, finishMetadataCreation leaves metaDataChangesAllowed at true, so creation
		// stays open for the whole life of this object.
		this.lateMetaDataChangesAllowed = lateAllowMetaDataChanges;
	}

	/**
	 * (non-Javadoc).
	 * 
	 * @see com.sap.ip.bi.bics.dataaccess.consumer.cmi.impl.base.metadata.BaseAbstractInfo#_getFactory()
	 */
	@Override
	protected InfoFactory _getFactory() {
		return this.factory;
	}
	
	
	/**
     * Returns the type broker.
     * @return the broker
     */
    protected abstract IBroker getTypeBroker();
    

	/**
	 * Ends the phase for creation/change of metadata, unless late metadata
	 * changes are allowed.
	 */
	public void finishMetadataCreation() {
		// The lock is one-way. The field is private and nothing in this class sets it back to
		// true. Repeated calls do nothing more.
		if (!lateMetaDataChangesAllowed) {
			this.metaDataChangesAllowed = false;
		}
	}

	/**
	 * Gets the 'metaDataChangesAllowed' flag.
	 * 
	 * @return true, if metadata may still be changed
	 */
	public boolean isMetadataChangesAllowed() {
		return this.metaDataChangesAllowed;
	}

	/**
	 * Creates a new ModelClassInfo.
	 * <p>
	 * This method must only be called during the creation/change time of the
	 * model.
	 * 
	 * @param modelClassName
	 *            the name of the model class
	 * @return the created modelClassInfo
	 */
	public BaseModelClassInfo createModelClassInfo(String modelClassName) {
		return createModelClassInfo(modelClassName, null, false);
	}

	/**
	 * Creates a new ModelClassInfo.
	 * <p>
	 * This method must only be called during the creation/change time of the
	 * model.
	 * 
	 * @param modelClassName
	 *            the name of the model class
	 * @param structureType
	 *            the structure type to be assigned, may be null
	 * @param assignStructureProperties
	 *            if true, the properties of the structure type are assigned to
	 *            the modelClassInfo. if false, they are ignored
	 * @return the created modelClassInfo
	 */
	public BaseModelClassInfo createModelClassInfo(String modelClassName, IStructure structureType,
			boolean assignStructureProperties) {
		return createModelClassInfo(modelClassName, structureType, assignStructureProperties, null);
	}

	/**
	 * Creates a new ModelClassInfo.
	 * <p>
	 * This method must only be called during the creation/change time of the
	 * model.
	 * 
	 * @param modelClassName
	 *            the name of the model class
	 * @param customObject
	 *            an optional customObject for the factory method
	 * @return the created modelClassInfo
	 */
	public BaseModelClassInfo createModelClassInfo(String modelClassName, Object customObject) {
		return createModelClassInfo(modelClassName, null, false, customObject);
	}

	/**
	 * Creates a new ModelClassInfo.<br>
	 * <p>
	 * This method must only be called during the creation/change time of the
	 * model.
	 * 
	 * @param modelClassName
	 *            the name of the model class
	 * @param structureType
	 *            the structure type to be assigned, may be null
	 * @param assignStructureProperties
	 *            if true, the properties of the structure type are assigned to
	 *            the modelClassInfo. if false, they are ignored
	 * @param customObject
	 *            an optional customObject for the factory method
	 * @return the created modelClassInfo
	 */
	public BaseModelClassInfo createModelClassInfo(String modelClassName, IStructure structureType,
			boolean assignStructureProperties, Object customObject) {
		// Checked before the factory runs, so a locked model never builds a new class info.
		if (!isMetadataChangesAllowed()) {
			throw new IllegalStateException(
					"Attempt to change metadata for model after phase for creation/change of metadata.");
		}

		// The factory gets this model as parent, plus the custom object. The default InfoFactory
		// ignores the custom object.
		final BaseModelClassInfo newModelClassInfo = this._getFactory().createModelClassInfo(modelClassName, this,
				structureType, assignStructureProperties, customObject);
		// Keyed by the name the created info reports, not by the argument. A second class with the
		// same name replaces the first in the map.
		this.modelClassInfoByName.put(newModelClassInfo.getName(), newModelClassInfo);
		return newModelClassInfo;
	}

	/**
	 * Registers the relation info.<br>
	 * This means, it is added as registered model relation info.
	 * 
	 * @param relationInfo
	 *            the relation to set/add
	 */
	void addRelation(final BaseRelationInfo relationInfo) {
		// Several relations may share one name, so each name maps to a list. The same relation
		// added twice is stored twice.
		List relationInfosForName = (List) this.modelRelationInfosByName.get(relationInfo.getName());

		if (relationInfosForName == null) {
			relationInfosForName = new ArrayList();
			this.modelRelationInfosByName.put(relationInfo.getName(), relationInfosForName);
		}

		relationInfosForName.add(relationInfo);
	}

	/**
	 * Unregisters the relation info<br>.
	 * This means, it is removed from the list of registered model relation
	 * infos.
	 * 
	 * @param relationInfo
	 *            the relationInfo to remove
	 */
	void removeRelation(final BaseRelationInfo relationInfo) {
		// The relation must have been added under its current name, or no list is found.
		// List.remove drops only one occurrence. An emptied list is removed, so the map never
		// holds empty lists.
		final List relationInfosForName = (List) this.modelRelationInfosByName.get(relationInfo.getName());
		relationInfosForName.remove(relationInfo);
		if (relationInfosForName.size() == 0) {
			this.modelRelationInfosByName.remove(relationInfo.getName());
		}
	}

	/**
	 * (non-Javadoc).
	 * 
	 * @see com.sap.tc.cmi.metadata.ICMIModelInfo#getModelClassInfo(java.lang.String)
	 */
	public ICMIModelClassInfo getModelClassInfo(String modelClassName) {
		return (ICMIModelClassInfo) this.modelClassInfoByName.get(modelClassName);
	}

	/**
	 * (non-Javadoc).
	 * 
	 * @see com.sap.tc.cmi.metadata.ICMIModelInfo#getModelClassInfos()
	 */
	public Collection getModelClassInfos() {
		// A read-only live view: it shows classes created later, in unspecified HashMap order.
		// Creating a class while iterating throws ConcurrentModificationException.
		return Collections.unmodifiableCollection(this.modelClassInfoByName.values());
	}

	/**
	 * (non-Javadoc).
	 * 
	 * @see com.sap.tc.cmi.metadata.ICMIModelInfo#iterateModelClassInfos()
	 */
	public Iterator iterateModelClassInfos() {
		return getModelClassInfos().iterator();
	}

	/**
	 * (non-Javadoc).
	 * 
	 * @see com.sap.tc.cmi.metadata.ICMIModelInfo#supportsModelRelationInfos()
	 */
	public boolean supportsModelRelationInfos() {
		return true;
	}

	/**
	 * (non-Javadoc).
	 * 
	 * @see com.sap.tc.cmi.metadata.ICMIModelInfo#getModelRelationInfo(java.lang.String)
	 */
	public Collection getModelRelationInfo(String name) {
		final Collection relationsForName = (Collection) this.modelRelationInfosByName.get(name);

		// Unknown names give an empty list, never null. Known names give a read-only live view of
		// that name's list.
		return relationsForName == null ? Collections.EMPTY_LIST : Collections.unmodifiableCollection(relationsForName);
	}

	/**
	 * (non-Javadoc).
	 * 
	 * @see com.sap.tc.cmi.metadata.ICMIModelInfo#getModelRelationInfos()
	 */
	public Collection getModelRelationInfos() {
		final Iterator iter = modelRelationInfosByName.values().iterator();

		// Unlike the single-name lookup, this is a snapshot copy. The HashSet collapses a relation
		// registered twice. The capacity counts names, not relations, and grows as needed.
		final Collection allRelationInfos = new HashSet(modelRelationInfosByName.size());

		while (iter.hasNext()) {
			allRelationInfos.addAll((Collection) iter.next());
		}

		return Collections.unmodifiableCollection(allRelationInfos);
	}

	/**
	 * (non-Javadoc).
	 * 
	 * @see com.sap.tc.cmi.metadata.ICMIModelInfo#iterateModelRelationInfos()
	 */
	public Iterator iterateModelRelationInfos() {
		return getModelRelationInfos().iterator();
	}

	/**
	 * (non-Javadoc).
	 * 
	 * @see com.sap.tc.cmi.metadata.ICMIModelInfo#getModelType()
	 */
	public abstract CMIModelType getModelType();

	/**
	 * (non-Javadoc).
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		final StringBuffer buf = new StringBuffer();

		buf.append("<ModelInfo");
		appendAttrToStrBuf(buf, "name", getName());

		appendAttrToStrBuf(buf, "metadataChangesAllowed", String.valueOf(isMetadataChangesAllowed()));

		buf.append(getSpecificAttrsAsXML());
		buf.append(">");

		// Nested class infos appear in HashMap order. The cast holds because only factory-built
		// BaseModelClassInfo objects are stored.
		final Iterator iter = iterateModelClassInfos();

		while (iter.hasNext()) {
			buf.append(((BaseModelClassInfo) iter.next()).toString());
		}

		buf.append("</ModelInfo>");

		return buf.toString();

	}
}
