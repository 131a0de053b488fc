package com.sap.ip.bi.bics.dataaccess.consumer.cmi.impl.base.metadata;

import com.sap.dictionary.runtime.DdException;
import com.sap.dictionary.runtime.IBroker;
import com.sap.dictionary.runtime.IDataType;
import com.sap.dictionary.runtime.IField;
import com.sap.dictionary.runtime.IStructure;
import com.sap.dictionary.runtime.JavaType;
import com.sap.ip.bi.bics.dataaccess.consumer.cmi.impl.base.exception.BaseModelRuntimeException;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.cmi.metadata.ICMIModelClassInfo;
import com.sap.tc.cmi.metadata.ICMIModelClassPropertyInfo;
import com.sap.tc.cmi.metadata.ICMIModelInfo;
import com.sap.tc.cmi.metadata.ICMIRelationRoleInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * ICMIModelClassInfo implementation available to all tc/cmi/bicsXXXclients.
 *
 * <p>Following exceptions can occur:
 * <ul>
 *  <li> {@link IllegalStateException} if metadata changes are no longer allowed for the model
 *  <li> {@link BaseModelRuntimeException} if {@value BaseModelRuntimeException#RELATIONINFO_MUST_NOT_BE_NULL}
 *  <li> {@link BaseModelRuntimeException} if {@value BaseModelRuntimeException#SETTING_MUST_NOT_BE_NULL}
 *  <li> {@link BaseModelRuntimeException} if {@value BaseModelRuntimeException#ROLEINFO_MUST_NOT_BE_NULL}
 *  <li> {@link BaseModelRuntimeException} if {@value BaseModelRuntimeException#PROPERTYINFO_MUST_NOT_BE_NULL}
 *  <li> {@link BaseModelRuntimeException} if {@value BaseModelRuntimeException#ONLY_ONE_AGGREGATING_ROLE_ALLOWED}
 *  <li> {@link BaseModelRuntimeException} if {@value BaseModelRuntimeException#DDIC_STRUCTURE_FIELD_TYPE_NOTFOUND}
 * </ul>
 */
public class BaseModelClassInfo extends BaseAbstractInfo implements ICMIModelClassInfo {
    private final IStructure structureType;
    /**
     * Keyed by the name reported by the created property info. Adding a name again replaces the
     * previous property.
     */
    private final Map propertyByName;
    /**
     * Keyed by target role name, with at most one relation per target role name of this class.
     */
    private final Map navigationTargetRolesByName;
    /**
     * Holds the source role of every relation created from this class, in creation order. toString
     * prints relations from here.
     */
    private final List sourceRoles;

    /**
     * Constructor initializing all final values.
     *
     * @param name         the name of the model class whose metadata
     *                     this instance represents.
     * @param modelInfo    the meta information about the model that contains
     *                     this model class information object.
     */
    protected BaseModelClassInfo(final String name, final BaseModelInfo modelInfo) {
        // No structure is given, so every property must be added by the caller.
        this(name, modelInfo, null, false);
    }

    /**
     * Constructor initializing all final values.
     *
     * @param name                   the name of the model class whose metadata
     *                               this instance represents.
     * @param modelInfo              the meta information about the model that contains
     *                               this model class information object.
     * @param structureType          the dictionary structure for which this model class
     *                               information object acts a DDIC structure info (may
     *                               be null).
     * @param createStructureProperties if true, model class properties are generated from DDIC
     *                                  structure. If false, model class properties must be added.
     */
    protected BaseModelClassInfo(final String name, final BaseModelInfo modelInfo,
                                 final IStructure structureType,
                                 final boolean createStructureProperties) {
        // The parent is the model info. getModelInfo and _getModelInfo rely on this being the
        // root.
        super(name, modelInfo);
        propertyByName = new HashMap();
        navigationTargetRolesByName = new HashMap();
        sourceRoles = new ArrayList();

        this.structureType = structureType;
        // Properties are generated only when both a structure is given and the flag is set. A
        // structure alone is kept just for getStructureType and toString.
        if (structureType != null && createStructureProperties) {
            // initialize list of properties from fields of structure
            final Iterator iterFields = structureType.fieldIterator();
            while (iterFields.hasNext()) {
                final IField field = (IField) iterFields.next();
                try {
                    // Generated properties are never read-only. Because addPropertyInfo checks the
                    // metadata phase, construction throws IllegalStateException once changes are
                    // no longer allowed.
                    this.addPropertyInfo(field.getName(), field.getDataType(), false);
                } catch (DdException e) {
                    // Only the field and structure names are reported in the message.
                    throw new BaseModelRuntimeException(
                            BaseModelRuntimeException.DDIC_STRUCTURE_FIELD_TYPE_NOTFOUND,
                            new Object[]{field.getName(), structureType.getName()});
                }
            }
        }
    }

    /** {@inheritDoc} */
    public BaseModelClassPropertyInfo addPropertyInfo(final String name, final IDataType type,
                                                      final boolean readOnly) {
        return addPropertyInfo(name, type, readOnly, null);
    }

    /** {@inheritDoc} */
    public BaseModelClassPropertyInfo addPropertyInfo(final String name, final IDataType type,
                                                      final boolean readOnly,
                                                      final Object creationContext) {
        // The phase is checked before the factory is called, so no info is created after the
        // metadata phase ends.
        if (!this._getModelInfo().isMetadataChangesAllowed()) {
            throw new IllegalStateException("Attempt to change metadata for model after phase for "
                    + "creation/change of metadata.");
        }

        final BaseModelClassPropertyInfo propertyInfo =
                _getFactory().createModelClassPropertyInfo(name, type, readOnly, this,
                    creationContext);
        if (propertyInfo == null) {
            throw new BaseModelRuntimeException(
                    BaseModelRuntimeException.PROPERTYINFO_MUST_NOT_BE_NULL,
                    new Object[]{name, type, this.getName()});
        }
        // The key is the name of the created info, not necessarily the name that was passed in.
        this.propertyByName.put(propertyInfo.getName(), propertyInfo);
        return propertyInfo;
    }

    /** {@inheritDoc} */
    public BaseModelClassPropertyInfo addPropertyInfo(final String name, final Class javaType,
                                                      final boolean readOnly) {
        return addPropertyInfo(name, javaType, readOnly, null);
    }

    /** {@inheritDoc} */
    public BaseModelClassPropertyInfo addPropertyInfo(final String name, final Class javaType,
                                                      final boolean readOnly,
                                                      final Object creationContext) {
        if (!this._getModelInfo().isMetadataChangesAllowed()) {
            throw new IllegalStateException("Attempt to change metadata for model after phase for "
                    + "creation/change of metadata.");
        }
        // Try to find predefined ISimpleType from type broker first. If no such simple type is
        // found, wrap the Java type into a JavaType.
        final IBroker typeBroker = this._getModelInfo().getTypeBroker();
        IDataType predefinedType = null;
        if (typeBroker != null) {
            predefinedType = typeBroker.getPredefinedSimpleType(javaType);
        }
        if (predefinedType == null) {
            predefinedType = new JavaType(javaType);
        }

        // The IDataType overload checks the metadata phase again and stores the property.
        return addPropertyInfo(name, predefinedType, readOnly, creationContext);
    }

    /**
     * Creates a relation between this model class info and a target model class. An existing
     * relation with the same target role name is removed and replaced. At most one of the two
     * roles may be aggregating, otherwise a BaseModelRuntimeException is thrown.
     *
     * @param targetModelClassInfo   model class info metadata to which this metadata will be related to.
     * @param relationName           the name of the relation.
     * @param sourceRoleName         the name of the source role of the relation.
     * @param sourceCard             the cardinality of the source role of the relation.
     * @param sourceReadOnly         if true, content of source role is immutable.
     * @param sourceAggregation      if true, source role is aggregating.
     * @param targetRoleName         the name of the target role of the relation.
     * @param targetCard             the cardinality of the target role of the relation.
     * @param targetReadOnly         if true, content of target role is immutable.
     * @param targetAggregation      if true, target role is aggregating.
     * @throws IllegalStateException if metadata changes are no longer allowed for the model.
     */
    public void createRelation(
            final BaseModelClassInfo targetModelClassInfo, final String relationName,
            final String sourceRoleName, final CMICardinality sourceCard,
            final boolean sourceReadOnly, final boolean sourceAggregation,
            final String targetRoleName, final CMICardinality targetCard,
            final boolean targetReadOnly, final boolean targetAggregation) {
        createRelation(targetModelClassInfo, relationName, sourceRoleName, sourceCard, sourceReadOnly, sourceAggregation,
                targetRoleName, targetCard, targetReadOnly, targetAggregation, null);
    }

    /**
     * Creates a relation between this model class info and a target model class. An existing
     * relation with the same target role name is removed and replaced. At most one of the two
     * roles may be aggregating, otherwise a BaseModelRuntimeException is thrown.
     *
     * @param targetModelClassInfo   model class info metadata to which this metadata will be related to.
     * @param relationName           the name of the relation.
     * @param sourceRoleName         the name of the source role of the relation.
     * @param sourceCard             the cardinality of the source role of the relation.
     * @param sourceReadOnly         if true, content of source role is immutable.
     * @param sourceAggregation      if true, source role is aggregating.
     * @param targetRoleName         the name of the target role of the relation.
     * @param targetCard             the cardinality of the target role of the relation.
     * @param targetReadOnly         if true, content of target role is immutable.
     * @param targetAggregation      if true, target role is aggregating.
     * @param creationContext        informations from this param are passed to the factory method which
     *                               create the relation infos.
     * @throws IllegalStateException if metadata changes are no longer allowed for the model.
     */
    public void createRelation(
            final BaseModelClassInfo targetModelClassInfo, final String relationName,
            final String sourceRoleName, final CMICardinality sourceCard,
            final boolean sourceReadOnly, final boolean sourceAggregation,
            final String targetRoleName, final CMICardinality targetCard,
            final boolean targetReadOnly, final boolean targetAggregation,
            final Object creationContext) {
        if (!this._getModelInfo().isMetadataChangesAllowed()) {
            throw new IllegalStateException("Attempt to change metadata for model after phase for "
                    + "creation/change of metadata.");
        }

        // This is checked before anything is removed, so a rejected call leaves an existing
        // relation untouched.
        if (sourceAggregation && targetAggregation) {
            throw new BaseModelRuntimeException(
                    BaseModelRuntimeException.ONLY_ONE_AGGREGATING_ROLE_ALLOWED);
        }
        /* remove existing relation and remove all entries */
        if (getNavigationTargetRoleInfo(targetRoleName) != null) {
            final BaseRelationInfo relationInfo = (BaseRelationInfo)
                    getNavigationTargetRoleInfo(targetRoleName).getModelRelationInfo();
            _getModelInfo().removeRelation(relationInfo);

            sourceRoles.remove(relationInfo.getSourceRoleInfo());
            navigationTargetRolesByName.remove(targetRoleName);
        }

        // The source role belongs to this class and the target role to the target class. Both
        // receive the same creation context.
        final BaseRelationRoleInfo sourceRoleInfo = _getFactory().createRelationRoleInfo(this,
                sourceRoleName, sourceCard, false, sourceReadOnly, sourceAggregation, creationContext);
        if (sourceRoleInfo == null) {
            throw new BaseModelRuntimeException(
                    BaseModelRuntimeException.ROLEINFO_MUST_NOT_BE_NULL,
                    new Object[]{sourceRoleName, this.getName()});
        }

        final BaseRelationRoleInfo targetRoleInfo = _getFactory().createRelationRoleInfo(
                targetModelClassInfo, targetRoleName, targetCard, true, targetReadOnly, targetAggregation, creationContext);
        if (targetRoleInfo == null) {
            throw new BaseModelRuntimeException(
                    BaseModelRuntimeException.ROLEINFO_MUST_NOT_BE_NULL,
                    new Object[]{targetRoleName, targetModelClassInfo.getName()});
        }

        final BaseRelationInfo relationInfo =
                _getFactory().createRelationInfo(relationName, sourceRoleInfo, targetRoleInfo,
                        _getModelInfo(), creationContext);
        if (relationInfo == null) {
            throw new BaseModelRuntimeException(
                    BaseModelRuntimeException.RELATIONINFO_MUST_NOT_BE_NULL,
                    new Object[]{relationName, this.getModelInfo().getName()});
        }

        // The relation is registered only after all three infos exist. The target map is keyed by
        // the created role's name, while lookup and removal above use targetRoleName.
        this._getModelInfo().addRelation(relationInfo);
        navigationTargetRolesByName.put(targetRoleInfo.getName(), targetRoleInfo);
        sourceRoles.add(sourceRoleInfo);
    }

    /**
     * Creates a relation with a generated relation name, a read-only source role named
     * "source" and no aggregating roles.
     */
    public void createRelation(final BaseModelClassInfo targetModelClassInfo,
                               final CMICardinality sourceCard, final String targetRoleName,
                               final CMICardinality targetCard) {
        // For example, class "Order", target "Item" and role "items" give "Order_Item.items".
        final String relationName = this.getName() + "_" + targetModelClassInfo.getName() + "." +
                targetRoleName;
        // This uses a read-only source role named "source", a writable target role, and no
        // aggregation on either side.
        createRelation(targetModelClassInfo, relationName, "source", sourceCard, true,
            false, targetRoleName, targetCard, false, false);
    }

    /**
     * @param navTargetRoleName the name of the navigation target role.
     * @return the navigation target role information for the passed role name or
     *          null if there is no such role.
     */
    public ICMIRelationRoleInfo getNavigationTargetRoleInfo(final String navTargetRoleName) {
        return (ICMIRelationRoleInfo) navigationTargetRolesByName.get(navTargetRoleName);
    }

    /**
     * @return the dictionary structure for which this model class
     *         information object was created (may be null).
     */
    public IStructure getStructureType() {
        return structureType;
    }

    /** {@inheritDoc} */
    public ICMIModelInfo getModelInfo() {
        return (ICMIModelInfo) _getParent();
    }

    /**
     * This method returns always true.
     *
     * @return always true
     */
    public boolean isGeneric() {
        return true;
    }

    /** {@inheritDoc} */
    public Collection getPropertyInfos() {
        return Collections.unmodifiableCollection(propertyByName.values());
    }

    /** {@inheritDoc} */
    public Iterator iteratePropertyInfos() {
        return getPropertyInfos().iterator();
    }

    /** {@inheritDoc} */
    public ICMIModelClassPropertyInfo getPropertyInfo(final String name) {
        return (ICMIModelClassPropertyInfo) propertyByName.get(name);
    }

    /** {@inheritDoc} */
    public Collection getSourceRoleInfos() {
        return Collections.unmodifiableCollection(sourceRoles);
    }

    /** {@inheritDoc} */
    public Iterator iterateSourceRoleInfos() {
        return getSourceRoleInfos().iterator();
    }

    /** {@inheritDoc} */
    public ICMIRelationRoleInfo getTargetRoleInfo(final String targetRoleName) {
        return getNavigationTargetRoleInfo(targetRoleName);
    }

    /** {@inheritDoc} */
    public ICMIModelClassInfo getRelatedModelClassInfo(String targetRoleName)
    {
        // Returns null when this class has no target role of that name.
        if(getNavigationTargetRoleInfo(targetRoleName) != null)
        {
            return getNavigationTargetRoleInfo(targetRoleName).getModelClassInfo();
        }
        return null;
    }

    /** {@inheritDoc} */
    @Override
    public String toString() {
        // Produces XML-like text: class attributes, then each property, then each relation seen
        // from its source side.
        final StringBuffer buf = new StringBuffer();
        buf.append("<ModelClassInfo");

        appendAttrToStrBuf(buf, "name", getName());
        appendAttrToStrBuf(buf, "structureType",
                (getStructureType() == null ? "null" : getStructureType().getName()));

        buf.append(getSpecificAttrsAsXML());
        buf.append(">");

        // add all property infos
        Iterator iter = iteratePropertyInfos();
        while (iter.hasNext()) {
            // The cast holds because addPropertyInfo stores only factory results of this type.
            buf.append(((BaseModelClassPropertyInfo) iter.next()).toString());
        }

        // add all source role infos
        iter = iterateSourceRoleInfos();
        while (iter.hasNext()) {
            // Each relation is printed via its source role, so it appears only in the output of
            // the class that created it.
            buf.append(((BaseRelationRoleInfo) iter.next()).getModelRelationInfo().toString());
        }

        buf.append("</ModelClassInfo>");
        return buf.toString();
    }
}
