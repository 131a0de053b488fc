/*
 * A generic reflective model instance whose attribute and reference values are resolved by name
 * through its MOF class metadata. Attribute and reference definitions are gathered lazily from all
 * supertypes and the class itself into transient lists and name maps. Attribute values live in a
 * serialized per-instance map. Reference values are read and written as links in the repository's
 * associations container. The positional constructor, ___copy and toString all go through
 * refSetValue and refGetValue. Without a meta object, values are kept by name only, and read-only
 * state suppresses writes and wraps returned collections.
 */
package com.sap.ip.mmr.mof14.generic;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.StateEnum;
import com.sap.ip.mmr.foundation.IAssociationsContainer;
import com.sap.ip.mmr.foundation.MMRResourceAccessor;
import com.sap.ip.mmr.foundation.UnmodifiableList;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.foundation.UtilitiesInternal;
import com.sap.tc.logging.Location;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.jmi.model.Association;
import javax.jmi.model.AssociationEnd;
import javax.jmi.model.Attribute;
import javax.jmi.model.ModelElement;
import javax.jmi.model.MofClass;
import javax.jmi.model.Reference;

public class MMRObject extends RefObject implements Serializable {

    static final long serialVersionUID = 7869951774153318417L;
    protected final static Location location = Utilities.getUtilities().getLocation(MMRObject.class);

    /**
     * Metadata caches filled by getAllAttributes and getAllReferences; being transient they are
     * null after deserialization and get rebuilt on first use.
     */
    private transient List attributesList;
    private transient Map attributes;
    private transient List referencesList;
    private transient Map references;
    /**
     * Holds every attribute value by name, and every value of any name when no metadata is
     * available; multi-valued attributes map to a Collection. Not transient, so values survive
     * serialization while the caches do not.
     */
    private Map attributeValues = new HashMap();

    public MMRObject(IRepository repository) {
        super(repository);
    }

    public MMRObject() {}

	public MMRObject(IRepository repository, String[] qualifiedNameOfType) {
		super(repository);
		set___QualifiedNameOfType(qualifiedNameOfType);
	}

	/**
	 * The args are matched by position to the attributes in getAllAttributes order, so their count
	 * and order must follow that list.
	 */
	public MMRObject(IRepository repository,
		String[] qualifiedNameOfType, List args) throws InstantiationException{
		super(repository);
		set___QualifiedNameOfType(qualifiedNameOfType);
		setValuesByList(args);
	}

    /**
     * Registers this class's cached metadata field names alongside the base class's transient
     * fields.
     */
    protected void ___getFieldsTransient(Set transientFields) {
        super.___getFieldsTransient(transientFields);
        transientFields.add("metaObject");
        transientFields.add("valuesByList");
        transientFields.add("allReferences");
        transientFields.add("allAttributes");
    }

    /**
     * Applies constructor values by position. Null or empty args, read-only state or missing
     * metadata leave the object untouched, and a count mismatch throws. Example: attributes [a
     * (upper 1), b (upper -1)] with args [x, y] sets a to x and appends y to b's collection.
     */
    private final void setValuesByList(List args)
    throws InstantiationException {
        if (args == null || args.size() == 0) {
            return;
        }
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }
        List attr = getAllAttributes();
        if (attr == null) {
            return;
        }
        if (attr.size() != args.size()) {
			throw new InstantiationException(MMRResourceAccessor.getInstance()
				.getMessageText(	get___Repository().getConnection(), "2405"));
        }
        Iterator attrIter = attr.iterator();
        Iterator argIter = args.iterator();
        while (attrIter.hasNext()) {
            Attribute attribute = (Attribute) attrIter.next();
            Object value = argIter.next();
            // Multi-valued attributes are filled through the list that refGetValue creates and
            // stores when absent, so adding to it changes the stored value directly.
            if (attribute.getMultiplicity().getUpper() == 1) {
                refSetValue(attribute.getName(), value);
            } else {
                Collection collection = (Collection) refGetValue(
                    attribute.getName());
                if (collection != null) {
                    collection.add(value);
                }
            }
        }
    }

    /**
     * Caches the meta object in the inherited field; a null result is not cached, so lookup is
     * retried on every call.
     */
    private MofClass getMetaObject() {
        if (___metaObject == null) {
            ___metaObject = (MofClass) refMetaObject();
        }
        return (MofClass) ___metaObject;
    }

    /**
     * Builds the attribute list and name map once: supertype contents first, in allSupertypes
     * order, then the class's own contents. A repeated name keeps both entries in the list but
     * only the later one in the map. Returns null without touching the caches when there is no
     * meta object.
     */
    private List getAllAttributes() {
        if (attributesList == null) {
            if (getMetaObject() == null) {
                return null;
            }
            attributes = new HashMap();
            attributesList = new LinkedList();
            List supertypes = getMetaObject().allSupertypes();
            Iterator supertypeIter = supertypes.iterator();
            while (supertypeIter.hasNext()) {
                MofClass supertype = (MofClass)supertypeIter.next();
                Iterator contentIter = supertype.getContents().iterator();
                while (contentIter.hasNext()) {
                    Object content = contentIter.next();
                    if (content instanceof Attribute) {
                        attributesList.add(content);
                        attributes.put(((Attribute)content).getName(),content);
                    }
                }
            }
            Iterator contentIter = getMetaObject().getContents().iterator();
            while (contentIter.hasNext()) {
                Object content = contentIter.next();
                if (content instanceof Attribute) {
                    attributesList.add(content);
                    attributes.put(((Attribute)content).getName(),content);
                }
            }
        }
        return attributesList;
    }

    /**
     * Same gathering as getAllAttributes but for Reference elements; referencesList marks that the
     * cache was built, while the map is what callers use.
     */
    private Map getAllReferences() {
        if (referencesList == null) {
            if (getMetaObject() == null) {
                return null;
            }
            references = new HashMap();
            referencesList = new ArrayList();
            List supertypes = getMetaObject().allSupertypes();
            Iterator supertypeIter = supertypes.iterator();
            while (supertypeIter.hasNext()) {
                MofClass supertype = (MofClass)supertypeIter.next();
                Iterator contentIter = supertype.getContents().iterator();
                while (contentIter.hasNext()) {
                    Object content = contentIter.next();
                    if (content instanceof Reference) {
                        referencesList.add(content);
                        references.put(((Reference)content).getName(),content);
                    }
                }
            }
            Iterator contentIter = getMetaObject().getContents().iterator();
            while (contentIter.hasNext()) {
                Object content = contentIter.next();
                if (content instanceof Reference) {
                    referencesList.add(content);
                    references.put(((Reference)content).getName(),content);
                }
            }
        }
        return references;
    }

    /**
     * Sets the metaobject's field to the given value.
     *
     * @param metaObject the meta object of the field to be set
     * @param value the new value of the object's field
     */
    public void refSetValue(javax.jmi.reflect.RefObject metaObject, Object value) {
        if (metaObject == null) {
            return;
        }
        if (metaObject instanceof ModelElement) {
            refSetValue(((ModelElement)metaObject).getName(), value);
        }
    }

    /**
     * Sets the field of the metaobject with the specified field name, to the given value.
     *
     * @param name the name of the field of the metaobject
     * @param value the new value of the object's field
     */
    public void refSetValue(String name, Object value) {
        String method = "refSetValue(String name, Object value)";
        // Writes on a read-only object are dropped silently, with no log and no exception.
        if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
            return;
        }
        // Both calls are made only for their side effect of filling the attribute and reference
        // maps checked below.
        getAllAttributes();
        getAllReferences();
        if ((attributes == null) || (references == null)) {
			// No metadata available: keep the value locally
			attributeValues.put(name, value);
        } else if (attributes.containsKey(name)) {
            Attribute atr = (Attribute)attributes.get(name);
            // Single-valued attributes are replaced; a value that is an IMMRInstance gets this
            // object as its immediate composite.
            if (atr.getMultiplicity().getUpper() == 1) {
                if (value instanceof IMMRInstance) {
                    ((IMMRInstance)value).set___ImmediateComposite(this);
                }
                attributeValues.put(name, value);
            } else {
                // Multi-valued attributes are only ever appended to, never replaced: with stored
                // [a], passing [b, c] gives [a, b, c], and passing d gives [a, d].
                Collection col = (Collection)attributeValues.get(name);
                if (col == null) {
                    col = new ArrayList();
                    attributeValues.put(name, col);
                }
                if (value instanceof Collection) {
                    col.addAll((Collection)value);
                    Iterator iter = ((Collection)value).iterator();
                    while (iter.hasNext()) {
                        Object v = iter.next();
                        if (v instanceof IMMRInstance) {
                            ((IMMRInstance)v).set___ImmediateComposite(this);
                        }
                    }
                } else {
                    if (value instanceof IMMRInstance) {
                        ((IMMRInstance)value).set___ImmediateComposite(this);
                    }
                    col.add(value);
                }
            }
            // Only attribute writes mark the object changed and record the name; reference writes
            // and unknown names do not.
            set___State(StateEnum.STATE_CHANGED);
            this.add___AttributeNamesChanged(name);
        } else if (references.containsKey(name)) {
            Reference reference = (Reference)references.get(name);
            AssociationEnd ae = reference.getReferencedEnd();
            if (ae == null) {
                Repository.getCategory().errorT(location, "refSetValue(String name, Object value)"
                    , MMRResourceAccessor.getInstance()
                    .getMessageText(get___Repository().getConnection(), "2406")
                    , new Object[] {reference});
                return;
            }
            // The link is keyed by the MOF id of the association that owns the referenced end,
            // as refGetValue reads it. This object is placed on the end opposite the referenced
            // end.
            Association assoc = (Association)ae.getContainer();
            // thisFirst is true when the referenced end is not the association's first end, so
            // this object occupies the first end.
            boolean thisFirst = !UtilitiesInternal.getUtilitiesInternal().isFirstAssociationEnd(assoc, ae);
            IAssociationsContainer ac = get___Repository()
                .getAssociationsContainer();
            // When the container's query returns a Collection the value is added to it instead of
            // going through refAddLink.
            Object existing = thisFirst ? ac.queryFirstEnd(assoc.refMofId(), this)
                : ac.querySecondEnd(assoc.refMofId(), this);
            if ((existing != null) && (existing instanceof Collection)) {
                ((Collection)existing).add( value);
            } else if (thisFirst) {
                // The value must be a RefObject here; any other type fails the cast with a
                // ClassCastException.
                ac.refAddLink(
                    assoc.refMofId()
                    , this
                    , (javax.jmi.reflect.RefObject)value);
            } else {
                ac.refAddLink(assoc.refMofId(), (javax.jmi.reflect.RefObject)value, this);
            }
        } else {
            // An unknown name is only logged; nothing is stored and the state is unchanged.
            Repository.getCategory().errorT(location, "refSetValue(String name, Object value)"
                , MMRResourceAccessor.getInstance()
                .getMessageText(get___Repository().getConnection(), "2407")
                , new Object[] {name, this});
        }
    }

    /**
     * Returns the value of a metaobject's field.
     */
    public Object refGetValue(javax.jmi.reflect.RefObject refObject) {
        // Only ModelElement arguments are resolved by name; anything else is logged and yields
        // null.
        if (refObject instanceof ModelElement) {
            return refGetValue(((ModelElement)refObject).getName());
        }
        String method = "refGetValue(RefObject arg0)";
        Repository.getCategory().errorT(___location
            ,method
            ,MMRResourceAccessor.getInstance().getMessageText
            (get___Repository().getConnection(), "0000"));
        return null;
    }

    /**
     * Returns the value of the metaobject's field, with the given field name.
     */
	@SuppressWarnings("unchecked")
	public Object refGetValue(String name) {
        String method = "refGetValue(String name)";
        getAllAttributes();
        getAllReferences();
        Object result = null;
        if ((attributes == null) || (references == null)) {
			// No metadata available: read the locally kept value
			result = attributeValues.get(name);
			return result;
        }
        if (attributes.containsKey(name)) {
            // An absent multi-valued attribute gets an empty list created and stored, so callers
            // can add to it; an absent single-valued one returns null.
            result = attributeValues.get(name);
            if (result == null) {
                Attribute atr = (Attribute)attributes.get(name);
                if (atr.getMultiplicity().getUpper() != 1) {
                    result = new ArrayList();
                    attributeValues.put(name, result);
                }
            }
        } else if (references.containsKey(name)) {
                Reference reference = (Reference)references.get(name);
                AssociationEnd ae = reference.getReferencedEnd();
                if (ae == null) {
                    Repository.getCategory().errorT(location, "refGetValue(String name)"
                        , MMRResourceAccessor.getInstance()
                        .getMessageText(get___Repository().getConnection(), "2406")
                        , new Object[] {reference});
                    return null;
                }
                IAssociationsContainer ac = get___Repository()
                    .getAssociationsContainer();
                Association assoc = (Association)ae.getContainer();
                // The first AssociationEnd in the association's contents counts as the first end.
                // When the referenced end is that one, this object is looked up on the other end,
                // and vice versa.
                AssociationEnd aeFirst = null;
                Iterator contentIter = assoc.getContents().iterator();
                while (contentIter.hasNext() && (aeFirst == null)) {
                    ModelElement element = (ModelElement)contentIter.next();
                    if (element instanceof AssociationEnd) {
                        aeFirst = (AssociationEnd)element;
                    }
                }
                if (ae.equals(aeFirst)) {
                    result = ac.querySecondEnd(assoc.refMofId(), this);
                } else {
                    result = ac.queryFirstEnd(assoc.refMofId(), this);
                }
                // Any upper bound of 1 or more collapses the linked list to its first element, or
                // null when empty. For example, upper 3 with links [p, q] yields p. Only a
                // negative upper bound (unbounded in MOF) returns the whole list.
                if (reference.getMultiplicity().getUpper() >= 1) {
                    result = (result == null || ((List)result).isEmpty())
                        ? null : ((List)result).iterator().next();
                }
            } else {
                Repository.getCategory().errorT(location, "refGetValue(String name)"
                    , MMRResourceAccessor.getInstance()
                    .getMessageText(get___Repository().getConnection(), "2407")
                    , new Object[] {name, this});
            }
            // In read-only state, collection results are wrapped in UnmodifiableList. The
            // metadata-less path returned earlier, so its values are never wrapped.
            if (StateEnum.STATE_READ_ONLY.equals(get___State())) {
                if (result instanceof List) {
                    result = new UnmodifiableList((List)result);
                }
                if (result instanceof Collection) {
                    result = new UnmodifiableList((Collection)result);
                }
            }

        return result;
    }

    /**
     * Copies only attributes, by name, after the base copy. Because refSetValue appends to
     * multi-valued attributes, copied collections add to any values already present, and a
     * read-only target ignores the copy.
     */
    public void ___copy(IMMRInstance source) {
        super.___copy(source);
        if (source instanceof javax.jmi.reflect.RefObject) {
            javax.jmi.reflect.RefObject sourceObject = (javax.jmi.reflect.RefObject)source;
            getAllAttributes();
            if (attributes != null) {
                Iterator iter = attributes.keySet().iterator();
                while (iter.hasNext()) {
                    String atrName = (String)iter.next();
                    refSetValue(atrName, sourceObject.refGetValue(atrName));
                }
            }
        }
    }

    /**
     * Renders the encoded qualified name, "::" and the id, then up to 10 attributes as
     * name='value' in hash-map key order. A missing meta object gives just the name and id.
     */
    public String toString() {
        int maxAtr = 10;
        int maxValueLen = 20;
        String result = Utilities.getUtilities().encodeMmrQualifiedName(
            getMmrQualifiedName()) + "::" + getMmrId();
        getAllAttributes();
        if (attributes != null) {
            result = result + "(";
            int count = 0;
            Iterator iter = attributes.keySet().iterator();
            while (iter.hasNext()) {
                String atrName = (String)iter.next();
                Object value = refGetValue(atrName);
                String atrValue = null;
                if (value == null) {
                    atrValue = "[null]";
                } else {
                    atrValue = value.toString();
                }
                // Values longer than 20 characters are cut: a 23-character string keeps its first
                // 20 characters followed by "...".
                if ((atrValue != null) && (atrValue.length() > maxValueLen)) {
                    atrValue = atrValue.substring(0, maxValueLen) + "...";
                }
                result = result + atrName + "='" + atrValue + "'";
                if (iter.hasNext()) {
                    result = result + ',';
                }
                count++;
                if (count >= maxAtr) {
                    break;
                }
            }
            result = result + ")";
            return result;
        }
        return result;
    }

}
