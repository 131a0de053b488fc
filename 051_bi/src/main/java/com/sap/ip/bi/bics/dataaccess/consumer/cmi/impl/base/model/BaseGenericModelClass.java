/*
 * Holds one model object's data in memory: attribute values keyed by property name, and related
 * objects keyed by target role name, with each write checked against the class metadata first. A
 * single-valued role stores its related object directly in the role map. A multi-valued role
 * stores a BaseModelObjectCollection, created on first access, whose write hooks call back into
 * the package-visible checks and the modification counter here. Changes that replace a stored
 * value raise modCount, so two readings of modCount show whether anything changed in between.
 * toString walks attributes and related objects into an XML-like dump and uses a flag to stop at
 * cycles.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.cmi.impl.base.model;

import com.sap.dictionary.runtime.DdCheckException;
import com.sap.dictionary.runtime.IDataType;
import com.sap.dictionary.runtime.ISimpleType;
import com.sap.ip.bi.bics.dataaccess.consumer.cmi.impl.base.exception.BaseModelRuntimeException;
import com.sap.ip.bi.bics.dataaccess.consumer.cmi.impl.base.metadata.BaseAbstractInfo;
import com.sap.ip.bi.bics.dataaccess.consumer.cmi.impl.base.metadata.BaseModelClassInfo;
import com.sap.tc.cmi.metadata.ICMIModelClassInfo;
import com.sap.tc.cmi.metadata.ICMIModelClassPropertyInfo;
import com.sap.tc.cmi.metadata.ICMIRelationRoleInfo;
import com.sap.tc.cmi.model.ICMIGenericModelClass;
import com.sap.tc.cmi.model.ICMIModel;
import com.sap.tc.cmi.model.ICMIModelClass;
import com.sap.tc.cmi.util.ICMIModificationCount;

import java.text.MessageFormat;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Memory implementation of {@link ICMIGenericModelClass}
 *
 */
public class BaseGenericModelClass implements ICMIGenericModelClass, ICMIModificationCount {

    /**
     * Modification count
     */
    private long modCount;

    /**
     * Returns the counter raised by value-changing writes, including those made through a role's
     * collection; compare two readings rather than reading one value on its own.
     */
    public long modCount() {
        return this.modCount;
    }

    /**
     * Returned from associatedModel; fixed at construction, like the class metadata below.
     */
    private final BaseModel model;

    /**
     * Source of every name check: properties, target roles, cardinalities and the class name used
     * in error messages.
     */
    private final BaseModelClassInfo modelClassInfo;

    /**
     * An absent key reads as null, so removing an entry is how a reference-typed attribute is
     * cleared.
     */
    private final Map propertyValuesByName = new HashMap();

    /**
     * Values are of two kinds: an ICMIModelClass for a non-multiple role, or a Collection for a
     * multiple role; checkRoleMultiplicity keeps each role to the kind its cardinality allows.
     */
    private final Map relatedObjectsByTargetRoleName = new HashMap();

    /**
     * Set while toString renders this object, so a cycle of related objects ends.
     */
    private boolean inToString;

    /**
     * Constructor
     * 
     * @param model
     *            model
     * @param modelClassInfo
     *            meta data information
     */
    public BaseGenericModelClass(BaseModel model, BaseModelClassInfo modelClassInfo) {
        // No checks here; the model and the metadata are taken as given and never change
        // afterwards.
        this.model = model;
        this.modelClassInfo = modelClassInfo;
    }

    /**
     * Hook that subclasses may override to supply another collection type; called at most once per
     * role, from getRelatedModelObjectCollection, which caches the result.
     */
    protected Collection createModelObjectCollectionInstance(ICMIRelationRoleInfo targetRoleInfo) {
        return new BaseModelObjectCollection(this, targetRoleInfo);
    }

    private ICMIRelationRoleInfo retrieveTargetRoleInfo(String targetRoleName) {
        // An unknown role name becomes an IllegalArgumentException instead of null, so callers can
        // use the result without a null check.
        ICMIRelationRoleInfo targetRoleInfo = associatedModelClassInfo().getTargetRoleInfo(targetRoleName);
        if (targetRoleInfo == null) {
            throw new IllegalArgumentException(MessageFormat.format("Target role name ''{0}'' " +
                "not defined for model class ''{1}''", new Object[] { targetRoleName, associatedModelClassInfo().getName() }));
        }
        return targetRoleInfo;
    }

    // package visibility needed for writes on a modelobject collection
    // parameter method name is to allow better exceptions
    void checkRoleForWritability(ICMIRelationRoleInfo targetRoleInfo, String methodName) {
        // A read-only role rejects every write; a non-empty methodName fills {2} so the message
        // names the operation that was attempted.
        if (targetRoleInfo.isReadOnly()) {
            Object[] args = new Object[] {
                targetRoleInfo.getName(), associatedModelClassInfo().getName(), methodName };
            String msg = (methodName == null || methodName.length() == 0
                ? "Cannot perform write operation for read only target role ''{0}'' of model class ''{1}''"
                : "Cannot perform write operation ''{2}'' for read only target role ''{0}'' of model class ''{1}''");
            throw new UnsupportedOperationException(MessageFormat.format(msg, args));
        }
    }

    // parameter method name is to allow better exceptions
    private void checkRoleMultiplicity(ICMIRelationRoleInfo targetRoleInfo, boolean isMultiple, String methodName) {
        // Makes the API form match the role: collection methods pass isMultiple true and need a
        // multiple cardinality, single-object methods pass false and need a non-multiple one; for
        // example, addRelatedModelObject on a role whose cardinality is not multiple fails in this
        // first branch.
        if (isMultiple && !targetRoleInfo.getCardinality().isMultiple()) {
            Object[] args = new Object[] {
                targetRoleInfo.getName(), associatedModelClassInfo().getName(),
                targetRoleInfo.getCardinality(), methodName };
            String msg = (methodName == null || methodName.length() == 0
                ? "Cannot perform operation for non-multiple target role ''{0}'' of model class ''{1}'' with cardinality ''{2}''"
                : "Cannot perform operation ''{3}'' for non-multiple target role ''{0}'' of model class ''{1}'' with cardinality ''{2}''");
            throw new IllegalArgumentException(MessageFormat.format(msg, args));
        }
        if (!isMultiple && targetRoleInfo.getCardinality().isMultiple()) {
            Object[] args = new Object[] {
                targetRoleInfo.getName(), associatedModelClassInfo().getName(),
                targetRoleInfo.getCardinality(), methodName };
            String msg = (methodName == null || methodName.length() == 0
                ? "Cannot perform operation for multiple target role ''{0}'' of model class ''{1}'' with cardinality ''{2}''"
                : "Cannot perform operation ''{3}'' for multiple target role ''{0}'' of model class ''{1}'' with cardinality ''{2}''");
            throw new IllegalArgumentException(MessageFormat.format(msg, args));
        }
    }

    // package visibility needed for writes on a modelobject collection
    // parameter method name is to allow better exceptions
    void checkRoleCompatibleClass(ICMIModelClass o, ICMIRelationRoleInfo targetRoleInfo, String methodName) {
        if (o == null) {
            return; // we rely on other method to check for null
        }
        // if the object has class info --> check
        // class compatibility
        if (o.associatedModelClassInfo() != null && !targetRoleInfo.getModelClassInfo().equals(o.associatedModelClassInfo())) {
            Object[] args = new Object[] {
                o.associatedModelClassInfo().getName(), targetRoleInfo.getModelClassInfo().getName(), targetRoleInfo.getName(),
                associatedModelClassInfo().getName(), methodName };
            String msg = (methodName == null || methodName.length() == 0
                ? "Cannot perform write operation on target role: Class ''{0}'' is not compatible to class ''{1}'' of  target role ''{2}'' in model class ''{3}''"
                : "Cannot perform write operation ''{4}'' on target role: Class ''{0}'' is not compatible to class ''{1}'' of  target role ''{2}'' in model class ''{3}''");
            throw new IllegalArgumentException(MessageFormat.format(msg, args));
        }
    }

    // called from BaseModelObjectCollection
    void incrementModCount() {
        // Wraps to 0 at Long.MAX_VALUE rather than overflowing to a negative value, so a reader
        // comparing two counts still sees a difference at the wrap.
        if (this.modCount < Long.MAX_VALUE) {
            this.modCount++;
        }
        else {
            this.modCount = 0;
        }
    }

    private Collection findRelatedModelObjectCollection(ICMIRelationRoleInfo targetRoleInfo) {
        // May return null: this lookup never creates a collection, so a removal on an untouched
        // role leaves the map unchanged.
        return (Collection) this.relatedObjectsByTargetRoleName.get(targetRoleInfo.getName());
    }

    /**
     * Creates and caches on the first call, so every later call for the same role returns the same
     * instance; setRelatedModelObjects relies on this when it calls it twice in a row.
     */
    private Collection getRelatedModelObjectCollection(ICMIRelationRoleInfo targetRoleInfo) {
        Collection coll = (Collection) this.relatedObjectsByTargetRoleName.get(targetRoleInfo.getName());
        if (coll == null) {
            coll = createModelObjectCollectionInstance(targetRoleInfo);
            this.relatedObjectsByTargetRoleName.put(targetRoleInfo.getName(), coll);
        }
        return coll;
    }

    private boolean internalRemoveRelatedModelObject(ICMIRelationRoleInfo targetRoleInfo, ICMIModelClass o) {
        Collection relatedObjects = findRelatedModelObjectCollection(targetRoleInfo);
        // Nothing stored for the role means nothing to remove, and the result is false.
        if (relatedObjects == null || relatedObjects.size() == 0) {
            return false;
        }
        // Blocks the removal whenever exactly one element is left on a mandatory role, even if o
        // is not that element; for example, with size 1 and a mandatory cardinality this throws
        // before remove is tried.
        if (relatedObjects.size() == 1 && targetRoleInfo.getCardinality().isMandatory()) {
            throw new IllegalArgumentException(MessageFormat.format("Removal of related object from " +
                "collection of size 1 not allowed for mandatory target role ''{0}'' of model class ''{1}'' " +
                "with cardinality ''{2}''", new Object[] {
                    targetRoleInfo.getName(), associatedModelClassInfo().getName(), targetRoleInfo.getCardinality() }));
        }
        // Equality is left to the collection's remove; false when o is not present.
        boolean changed = relatedObjects.remove(o);
        return changed;
    }

    /* Interface ICMIGenericModelClass...: */
    public ICMIModelClassInfo associatedModelClassInfo() {
        return this.modelClassInfo;
    }

    public ICMIModel associatedModel() {
        return this.model;
    }

    public void setAttributeValue(String name, Object value) {
        // The property must be defined for the class; its data type then decides which checks run.
        ICMIModelClassPropertyInfo propInfo = associatedModelClassInfo().getPropertyInfo(name);
        if (propInfo == null) {
            throw new IllegalArgumentException(MessageFormat.format("Attribute name ''{0}'' not defined " +
                "for model class ''{1}''", new Object[] { name, associatedModelClassInfo().getName() }));
        }
        IDataType dataType = propInfo.getDataType();
        // The Java class tied to the data type splits the path: primitives need an exact wrapper
        // type, reference types accept any instance.
        Class propJavaClass = dataType.getAssociatedClass();
        if (propJavaClass.isPrimitive()) {
            // A primitive attribute cannot be cleared, so null is an error here, while for
            // reference types null means remove.
            if (value == null) {
                throw new BaseModelRuntimeException("Must not assign null to primitive type ''{0}'' of attribute ''{1}'' in model class ''{2}''",
                    new Object[] {
                        propJavaClass.getName(), name, associatedModelClassInfo().getName() });
            }
            // Only the exact wrapper is accepted, with no widening: an int property given a Long
            // or a Short value is rejected.
            if ((propJavaClass == int.class && value instanceof Integer) || (propJavaClass == boolean.class && value instanceof Boolean) ||
                (propJavaClass == long.class && value instanceof Long) || (propJavaClass == double.class && value instanceof Double) ||
                (propJavaClass == short.class && value instanceof Short) || (propJavaClass == float.class && value instanceof Float) ||
                (propJavaClass == byte.class && value instanceof Byte) || (propJavaClass == char.class && value instanceof Character)) {
                // everything ok
            }
            else {
                throw new BaseModelRuntimeException("Class ''{0}'' of new attribute value is not " +
                    "assignment compatible for attribute ''{1}'' of type ''{2}'' in model class ''{3}''", new Object[] {
                        value.getClass().getName(), name, propJavaClass, associatedModelClassInfo().getName() });
            }
        }
        else {
            if (value == null) {
                // null means remove
                Object old = this.propertyValuesByName.remove(name);
                if (old != value) {
                    incrementModCount();
                }
                return;
            }
            // isInstance also accepts subclasses of the property's class.
            if (!propJavaClass.isInstance(value)) {
                throw new BaseModelRuntimeException("Class ''{0}'' of new attribute value is not " +
                    "assignment compatible for attribute ''{1}'' of type ''{2}'' in model class ''{3}''", new Object[] {
                        value.getClass().getName(), name, propJavaClass, associatedModelClassInfo().getName() });
            }

        }
        // Simple types get a value check on top of the type check, and a DdCheckException is
        // wrapped with its cause kept.
        if (dataType instanceof ISimpleType) {
            try {
                ((ISimpleType) dataType).checkValid(value);
            }
            catch (DdCheckException e) {
                throw new BaseModelRuntimeException("Attribute value is not valid for attribute ''{0}'' " +
                    "of model class ''{1}''", new Object[] { name, associatedModelClassInfo().getName() }, e);
            }
        }
        Object old = this.propertyValuesByName.put(name, value);
        // Compares by identity, so storing an equal but distinct object counts as a change, while
        // storing the same object again does not.
        if (old != value) {
            incrementModCount();
        }
    }

    public Object getAttributeValue(String name) {
        // Validates the name even for reads, so a misspelt attribute fails instead of quietly
        // returning null.
        ICMIModelClassPropertyInfo propInfo = associatedModelClassInfo().getPropertyInfo(name);
        if (propInfo == null) {
            throw new IllegalArgumentException(MessageFormat.format("Attribute name ''{0}'' not defined for model class ''{1}''", new Object[] {
                name, associatedModelClassInfo().getName() }));
        }
        return this.propertyValuesByName.get(name); // can be null
    }

    public void setRelatedModelObject(String targetRoleName, ICMIModelClass o) {
        ICMIRelationRoleInfo targetRoleInfo = retrieveTargetRoleInfo(targetRoleName);
        // Runs before the other checks, so a null on a mandatory role always fails with a
        // NullPointerException.
        if (targetRoleInfo.getCardinality().isMandatory() && o == null) {
            throw new NullPointerException(MessageFormat.format("Setting related object to null not " +
                "allowed for mandatory target role ''{0}'' of model class ''{1}'' " +
                "with cardinality ''{2}''", new Object[] {
                    targetRoleInfo.getName(), associatedModelClassInfo().getName(), targetRoleInfo.getCardinality() }));
        }
        // Order of checks: multiplicity first, then writability, then class, so a multiple role
        // reports a multiplicity error even if it is also read-only.
        checkRoleMultiplicity(targetRoleInfo, false, "setRelatedModelObject");
        checkRoleForWritability(targetRoleInfo, "setRelatedModelObject");
        checkRoleCompatibleClass(o, targetRoleInfo, "setRelatedModelObject");
        if (o == null) {
            // null in generic relations means remove!!!
            Object old = this.relatedObjectsByTargetRoleName.remove(targetRoleName);
            if (old != null) {
                this.modCount++;
            }
        }
        else {
            // Replaces any earlier object for the role; modCount rises only if a different
            // instance was stored.
            Object old = this.relatedObjectsByTargetRoleName.put(targetRoleName, o);
            if (old != o) {
                this.modCount++;
            }
        }
    }

    public ICMIModelClass getRelatedModelObject(String targetRoleName) {
        ICMIRelationRoleInfo targetRoleInfo = retrieveTargetRoleInfo(targetRoleName);
        checkRoleMultiplicity(targetRoleInfo, false, "getRelatedModelObject");
        // The multiplicity check above ensures this entry, if any, is a single object and not a
        // collection.
        ICMIModelClass relatedObject = (ICMIModelClass) this.relatedObjectsByTargetRoleName.get(targetRoleName);
        // A missing object on a mandatory role is an error, while an optional role returns null.
        if (relatedObject == null && targetRoleInfo.getCardinality().isMandatory()) {
            throw new BaseModelRuntimeException("No object for mandatory target role ''{0}'' " +
                "of model class ''{1}'' with cardinality ''{2}'' maintained", new Object[] {
                    targetRoleInfo.getName(), associatedModelClassInfo().getName(), targetRoleInfo.getCardinality() });
        }
        return relatedObject;
    }

    public boolean addRelatedModelObject(String targetRoleName, ICMIModelClass o) {
        // Null is rejected before the role lookup, so a null argument gives a NullPointerException
        // even for an unknown role name.
        if (o == null) {
            throw new NullPointerException("Adding null as related object is not allowed");
        }
        ICMIRelationRoleInfo targetRoleInfo = retrieveTargetRoleInfo(targetRoleName);
        checkRoleMultiplicity(targetRoleInfo, true, "addRelatedModelObject");
        checkRoleForWritability(targetRoleInfo, "addRelatedModelObject");
        checkRoleCompatibleClass(o, targetRoleInfo, "addRelatedModelObject");
        // Creates the role's collection on first use; the result is whatever the collection's add
        // reports.
        boolean changed = getRelatedModelObjectCollection(targetRoleInfo).add(o);
        return changed;
    }

    public void setRelatedModelObjects(String targetRoleName, Collection col) {
        if (col == null) {
            throw new NullPointerException("Collection for target role must not be null");
        }
        ICMIRelationRoleInfo targetRoleInfo = retrieveTargetRoleInfo(targetRoleName);
        // The mandatory check applies to the input size; a mandatory role cannot be set to an
        // empty collection.
        if (targetRoleInfo.getCardinality().isMandatory() && col.size() == 0) {
            throw new NullPointerException(MessageFormat.format("Setting related objects to " +
                "empty collection not allowed for mandatory target role ''{0}'' of model class " +
                "''{1}'' with cardinality ''{2}''", new Object[] {
                    targetRoleInfo.getName(), associatedModelClassInfo().getName(), targetRoleInfo.getCardinality() }));
        }
        checkRoleMultiplicity(targetRoleInfo, true, "setRelatedModelObjects");
        checkRoleForWritability(targetRoleInfo, "setRelatedModelObjects");
        // Every element is validated before any state changes, so a null or incompatible element
        // leaves the old contents in place.
        Iterator iter = col.iterator();
        while (iter.hasNext()) {
            ICMIModelClass modelObject = (ICMIModelClass) iter.next();
            if (modelObject == null) {
                throw new NullPointerException("Collection for target role must not contain null elements");
            }
            checkRoleCompatibleClass(modelObject, targetRoleInfo, "setRelatedModelObjects");
        }
        // Reuses the same collection instance, so a collection obtained earlier from
        // getRelatedModelObjects sees the new elements.
        getRelatedModelObjectCollection(targetRoleInfo).clear();
        getRelatedModelObjectCollection(targetRoleInfo).addAll(col);
    }

    public boolean removeRelatedModelObject(String targetRoleName, ICMIModelClass o) {
        // Null is answered with false before any check, so even an unknown role name passes here.
        if (o == null) {
            return false;
        }
        ICMIRelationRoleInfo targetRoleInfo = retrieveTargetRoleInfo(targetRoleName);
        checkRoleMultiplicity(targetRoleInfo, true, "removeRelatedModelObject");
        checkRoleForWritability(targetRoleInfo, "removeRelatedModelObject");
        return internalRemoveRelatedModelObject(targetRoleInfo, o);
    }

    public Collection getRelatedModelObjects(String targetRoleName) {
        ICMIRelationRoleInfo targetRoleInfo = retrieveTargetRoleInfo(targetRoleName);
        checkRoleMultiplicity(targetRoleInfo, true, "getRelatedModelObjects");
        // Creates an empty collection on first read, so the caller always gets the live
        // collection, and writes to it go through that collection's own checks.
        Collection relatedObjects = getRelatedModelObjectCollection(targetRoleInfo);
        // An empty collection on a mandatory role is reported as an error rather than returned.
        if ((relatedObjects == null || relatedObjects.size() == 0) && targetRoleInfo.getCardinality().isMandatory()) {
            throw new BaseModelRuntimeException("No object for mandatory target role ''{0}'' of " +
                "model class ''{1}'' with cardinality ''{2}'' maintained", new Object[] {
                    targetRoleInfo.getName(), associatedModelClassInfo().getName(), targetRoleInfo.getCardinality() });
        }
        return relatedObjects;
    }

    /**
     * Renders an XML-like dump: first every attribute, then one target element for each role
     * opposite one of this class's source roles. An object that is already being rendered further
     * up is written as an empty element.
     */
    public String toString() {
        // Reached when a related object leads back to an object still being rendered; it emits
        // only a class stub, which ends the recursion.
        if (this.inToString) {
            StringBuffer ref = new StringBuffer("<modelObject");
            appendAttrToStrBuf(ref, "class", associatedModelClassInfo().getName());
            ref.append("/>");
            return ref.toString();
        }
        // The flag is set before any related object is rendered, and the finally block clears it
        // so an exception cannot leave it set.
        this.inToString = true;
        try {
            StringBuffer buf = new StringBuffer("<modelObject");
            appendAttrToStrBuf(buf, "class", associatedModelClassInfo().getName());
            buf.append(">");
            Iterator iter;
            iter = associatedModelClassInfo().iteratePropertyInfos();
            while (iter.hasNext()) {
                appendModelAttrValue(buf, (ICMIModelClassPropertyInfo) iter.next());
            }
            iter = associatedModelClassInfo().iterateSourceRoleInfos();
            while (iter.hasNext()) {
                // Each source role of this class is paired with its opposite role, and that
                // opposite role is the target rendered here.
                ICMIRelationRoleInfo targetRoleInfo = ((ICMIRelationRoleInfo) iter.next()).getOtherRoleInfo();
                // Picking the getter by cardinality makes its multiplicity check pass, so only a
                // missing mandatory object can make it throw.
                if (targetRoleInfo.getCardinality().isMultiple()) {
                    appendMultipleRelatedObjects(buf, targetRoleInfo);
                }
                else {
                    appendSingleRelatedObject(buf, targetRoleInfo);
                }
            }
            buf.append("</modelObject>");
            return buf.toString();
        }
        finally {
            this.inToString = false;
        }
    }

    /**
     * Renders a missing mandatory object as an Error element instead of throwing; an optional role
     * with no object gives an empty target element.
     */
    private void appendSingleRelatedObject(StringBuffer buf, ICMIRelationRoleInfo targetRoleInfo) {
        buf.append("<target");
        appendAttrToStrBuf(buf, "roleName", targetRoleInfo.getName());
        buf.append(">");
        ICMIModelClass obj = null;
        try {
            obj = getRelatedModelObject(targetRoleInfo.getName());
        }
        catch (BaseModelRuntimeException e) {
            if (targetRoleInfo.getCardinality().isMandatory()) {
                buf.append("<Error message=\"No object for single mandatory role\"/>");
            }
        }
        if (obj != null) { // can be null
            buf.append(obj.toString());
        }
        buf.append("</target>");
    }

    /**
     * Same approach for collections: an empty mandatory role becomes an Error element, and each
     * element is rendered by its own toString.
     */
    private void appendMultipleRelatedObjects(StringBuffer buf, ICMIRelationRoleInfo targetRoleInfo) {
        buf.append("<targets");
        appendAttrToStrBuf(buf, "roleName", targetRoleInfo.getName());
        buf.append(">");
        Collection coll = null;
        try {
            coll = getRelatedModelObjects(targetRoleInfo.getName());
        }
        catch (BaseModelRuntimeException e) {
            if (targetRoleInfo.getCardinality().isMandatory()) {
                buf.append("<Error message=\"No object for multiple mandatory role\"/>");
            }
        }
        if (coll != null) {
            Iterator collIter = coll.iterator();
            while (collIter.hasNext()) {
                buf.append(collIter.next().toString());
            }
        }
        buf.append("</targets>");
    }

    private void appendModelAttrValue(StringBuffer buf, ICMIModelClassPropertyInfo propInfo) {
        buf.append("<attribute");
        appendAttrToStrBuf(buf, "name", propInfo.getName());
        // String.valueOf writes an unset attribute as the text null.
        appendAttrToStrBuf(buf, "value", String.valueOf(getAttributeValue(propInfo.getName())));
        buf.append("/>");
    }

    private void appendAttrToStrBuf(StringBuffer buf, String attrName, String attrValue) {
        BaseAbstractInfo.appendAttrToStrBuf(buf, attrName, attrValue);
    }

}
