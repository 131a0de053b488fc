package com.sap.ip.bi.bics.dataaccess.consumer.cmi.impl.base.metadata;

import com.sap.dictionary.runtime.IDataType;
import com.sap.dictionary.runtime.IStructure;
import com.sap.tc.cmi.metadata.CMICardinality;

/**
 * Abstract factory for the creation of child layers.
 * <p>
 * Override the methods for your child types.<br>
 * If you need further input, you can pass in a 'customObject' as last
 * parameter.
 * 
 */
public abstract class InfoFactory {

	/**
	 * Creates a new ModelInfo object.
	 * 
	 * @param name
	 *            the name of the model info
	 * @param customObject
	 *            the custom object to use
	 * @return the model info
	 */
	protected abstract BaseModelInfo createModelInfo(String name, Object customObject);

	/**
	 * Creates a new ModelClassInfo object.
	 * 
	 * @param name
	 *            the name of the model class info
	 * @param modelInfo
	 *            the model info to set as parent object
	 * @param structureType
	 *            the structure type to assign
	 * @param assignPropertiesFromStructure
	 *            if true, all properties of the structure type are assigned to
	 *            the class
	 * @param customObject
	 *            the custom object to use
	 * @return the model class info
	 */
	protected BaseModelClassInfo createModelClassInfo(String name, BaseModelInfo modelInfo, IStructure structureType,
			boolean assignPropertiesFromStructure, Object customObject) {
		// This default ignores customObject. Subclasses override it to build their own types and
		// may use it. The new info is not stored here; BaseModelInfo.createModelClassInfo stores
		// it by name.
		return new BaseModelClassInfo(name, modelInfo, structureType, assignPropertiesFromStructure);
	}

	/**
	 * Creates a new ModelClassPropertyInfo object.
	 * 
	 * @param name
	 *            the name of the model class property info
	 * @param dataType
	 *            the data type of the model class property info
	 * @param readOnly
	 *            whether the property shall be read only
	 * @param modelClassInfo
	 *            the model class info to put as parent
	 * @param customObject
	 *            the custom object to use
	 * @return the model class property info
	 */
	protected BaseModelClassPropertyInfo createModelClassPropertyInfo(String name, IDataType dataType,
			boolean readOnly, BaseModelClassInfo modelClassInfo, Object customObject) {
		// customObject is ignored by this default.
		return new BaseModelClassPropertyInfo(name, dataType, readOnly, modelClassInfo);

	}

	/**
	 * Creates a new RelationRoleInfo object.
	 * 
	 * @param modelClassInfo
	 *            the model class info to set as parent layer
	 * @param name
	 *            the name of the relation role info
	 * @param cardinality
	 *            the cardinality to set
	 * @param navigable
	 *            whether the related model class is to be navigable
	 * @param readonly
	 *            whether the related model class is to be readonly
	 * @param aggregation
	 *            whether there is to be an aggregation between the model classes
	 * @param customObject
	 *            the custom object to use
	 * @return the created relation role info
	 */
	protected BaseRelationRoleInfo createRelationRoleInfo(BaseModelClassInfo modelClassInfo, String name,
			CMICardinality cardinality, boolean navigable, boolean readonly, boolean aggregation, Object customObject) {

		// The role is not linked to a relation yet. That happens when a BaseRelationInfo is built
		// from it.
		return new BaseRelationRoleInfo(modelClassInfo, name, cardinality, navigable, readonly, aggregation);
	}

	/**
	 * Creates a new RelationInfo object.
	 * 
	 * @param name
	 *            the name of the relation info
	 * @param sourceRoleInfo
	 *            (one of) the role infos
	 * @param targetRoleInfo
	 *            (the other of) the role infos
	 * @param modelInfo
	 *            the model info to set as parent layer
	 * @param customObject
	 *            the custom object to use
	 * @return the created relation info
	 */
	protected BaseRelationInfo createRelationInfo(String name, BaseRelationRoleInfo sourceRoleInfo,
			BaseRelationRoleInfo targetRoleInfo, BaseModelInfo modelInfo, Object customObject) {
		// The constructor links both roles back to the new relation. Nothing here calls
		// addRelation, so the model's relation lookups do not see it until it is registered.
		return new BaseRelationInfo(name, sourceRoleInfo, targetRoleInfo, modelInfo);
	}

}
