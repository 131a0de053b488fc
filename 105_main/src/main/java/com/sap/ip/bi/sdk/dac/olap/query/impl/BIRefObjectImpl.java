/*
 * Supplies the identity, bookkeeping and JMI reflection that the query model's objects share. Each
 * object gets a fresh MOF id and an encoded qualified name at construction, and equality and
 * hashing rest on that id alone. Links are not fields but entries in the repository's associations
 * container, reached through links, owners, first and setLink, which subclasses use to build their
 * typed getters and setters. refGetValue and refSetValue turn a feature name into a bean method
 * name and call that method through invoke, so a subclass exposes a feature simply by declaring a
 * public getter or setter.
 */
package com.sap.ip.bi.sdk.dac.olap.query.impl;

import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.StateEnum;
import com.sap.ip.mmr.foundation.AssociationsContainer;
import com.sap.ip.mmr.foundation.IAssociationsContainer;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.m1layer.IMMRObject;
import com.sap.ip.mmr.m1layer.Verifyer;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.InvalidNameException;
import javax.jmi.reflect.RefClass;
import javax.jmi.reflect.RefFeatured;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefPackage;

/**
 * Base of the M1 objects of the OLAP query model, on the pattern of the
 * generated IBIAxisImpl: the MOF id, the repository, the administrative data
 * and the attributes of IBIIdentifiable. Links to other objects (the model's
 * associations, named by the qualified name of their association interface)
 * are kept in the repository's associations container; the first end of an
 * association is its owner or referrer. The reflective getters and setters
 * go to the bean methods of the feature's name.
 */
public abstract class BIRefObjectImpl implements Serializable, IMMRObject, RefObject {

    static final long serialVersionUID = -1654246448L;

    /**
     * Prefix put before every association name given to links, owners and setLink, so that
     * "IBIMemberReferenceDimension" is looked up under its full package-qualified name.
     */
    protected static final String ASSOC = "com.sap.ip.bi.sdk.dac.olap.query.assoc.";

    protected String ___mofId;
    /**
     * This field is transient, as are the repository, composite, instantiator and immediate
     * package. A deserialized object gets them back as null, because field initializers do not run
     * on deserialization, so set___Repository must be called before any link is read or written.
     */
    protected transient StateEnum ___state = StateEnum.STATE_NEW;
    protected final String ___generatorVersion = "1.1.2";
    protected transient IRepository ___repository;
    protected transient RefFeatured ___composite = null;
    protected transient IMMRObject ___instantiator;
    protected String ___createdAt;
    protected String ___createdBy;
    protected String ___lastChangedAt;
    protected String ___lastChangedBy;
    protected String ___release;
    protected int ___deprecated;
    protected String ___qualifiedName;
    protected String ___qualifiedNameImmediatePackage;
    protected transient RefPackage ___immediatePackage = null;
    private String __id;
    private String __label;
    private String __description;

    /**
     * Each construction draws a new MOF id, so two objects built with the same arguments are still
     * unequal. The qualified name array is encoded once here and later used by toString and
     * refIsInstanceOf.
     */
    protected BIRefObjectImpl(IRepository repository, String[] qualifiedNameMof) {
        this.___repository = repository;
        this.___mofId = Utilities.getUtilities().createMofId();
        this.___qualifiedName = Utilities.getUtilities().encodeQualifiedName(java.util.Arrays.asList(qualifiedNameMof));
    }

    public String getId() {
        return this.__id;
    }

    public void setId(String newValue) {
        this.__id = newValue;
        // The change goes through StateEnum.changeState, which derives the new state from both the
        // current state and the requested one.
        this.set___State(StateEnum.STATE_CHANGED);
    }

    public String getLabel() {
        return this.__label;
    }

    public void setLabel(String newValue) {
        this.__label = newValue;
        this.set___State(StateEnum.STATE_CHANGED);
    }

    public String getDescription() {
        return this.__description;
    }

    public void setDescription(String newValue) {
        this.__description = newValue;
        this.set___State(StateEnum.STATE_CHANGED);
    }

    /** The objects at the second end of the association whose first end is this object (a live list). */
    protected List links(String association) {
        // The association name is qualified with ASSOC before the lookup; with a null repository
        // this line throws NullPointerException.
        return ___repository.getAssociationsContainer().queryFirstEnd(ASSOC + association, this);
    }

    /** The objects at the first end of the association whose second end is this object (a live list). */
    protected List owners(String association) {
        return ___repository.getAssociationsContainer().querySecondEnd(ASSOC + association, this);
    }

    /** The first object of the list, or null. */
    protected static Object first(List list) {
        // Null and empty lists both give null, so the single-valued getters built on this method
        // return null when no link exists.
        return (list == null || list.isEmpty()) ? null : list.get(0);
    }

    /** Links this object to the value as the only object at the association's second end. */
    protected void setLink(String association, Object newValue) {
        IAssociationsContainer container = ___repository.getAssociationsContainer();
        List list = links(association);
        // Existing links are removed while iterating a copy, so removals through the container
        // cannot disturb the loop even if the queried list reflects them.
        for (Iterator i = new ArrayList(list).iterator(); i.hasNext();)
            container.refRemoveLink(ASSOC + association, this, (RefObject) i.next());
        // A null value only clears the links: setAttribute(a) followed by setAttribute(null)
        // leaves getAttribute returning null. Any other value must be a RefObject, or the cast
        // fails.
        if (newValue != null)
            container.refAddLink(ASSOC + association, this, (RefObject) newValue);
    }

    public String toString() {
        // Produces the encoded qualified name, "::", the MOF id and then (id='x') for id x, or
        // (id='null') when no id is set.
        return ___qualifiedName + "::" + ___mofId + "(id='" + __id + "')";
    }

    public RefObject refMetaObject() {
        return null;
    }

    public RefPackage refImmediatePackage() {
        return this.___immediatePackage;
    }

    public RefPackage refOutermostPackage() {
        RefPackage rp = this.refImmediatePackage();
        // Returns null when no immediate package is set; otherwise it defers to that package's own
        // outermost package.
        return rp == null ? null : rp.refOutermostPackage();
    }

    public String refMofId() {
        return this.___mofId;
    }

    public Collection refVerifyConstraints(boolean deepVerify) {
        return Verifyer.createVerifyer().refVerifyConstraints(this, deepVerify);
    }

    public IRepository get___Repository() {
        return this.___repository;
    }

    public void set___Repository(IRepository repository) {
        this.___repository = repository;
    }

    public boolean equals(Object other) {
        String otherMofId = null;
        // Compares MOF ids: another RefObject contributes its refMofId, a String is taken as an id
        // itself, and any other argument compares against null, which gives false.
        if (other instanceof RefObject)
            otherMofId = ((RefObject) other).refMofId();
        else if (other instanceof String)
            otherMofId = (String) other;
        return this.___mofId.equals(otherMofId);
    }

    public int hashCode() {
        // This matches equals because both use only the MOF id. Changing that id through
        // set___MofId or ___copy while the object sits in a hashed collection makes it unfindable
        // there.
        return this.___mofId.hashCode();
    }

    public boolean is___Changed() {
        return this.___state == StateEnum.STATE_CHANGED;
    }

    public boolean is___New() {
        return this.___state == StateEnum.STATE_NEW;
    }

    public StateEnum get___State() {
        return this.___state;
    }

    public void set___State(StateEnum state) {
        this.___state = StateEnum.changeState(this.___state, state);
    }

    public String get___GeneratorVersion() {
        return this.___generatorVersion;
    }

    public void set___CreatedAt(String createdAt) {
        this.___createdAt = createdAt;
    }

    public String get___CreatedAt() {
        return this.___createdAt;
    }

    public void set___CreatedBy(String createdBy) {
        this.___createdBy = createdBy;
    }

    public String get___CreatedBy() {
        return this.___createdBy;
    }

    public void set___LastChangedAt(String lastChangedAt) {
        this.___lastChangedAt = lastChangedAt;
    }

    public String get___LastChangedAt() {
        return this.___lastChangedAt;
    }

    public void set___LastChangedBy(String lastChangedBy) {
        this.___lastChangedBy = lastChangedBy;
    }

    public String get___LastChangedBy() {
        return this.___lastChangedBy;
    }

    public void set___Release(String release) {
        this.___release = release;
    }

    public String get___Release() {
        return this.___release;
    }

    public void set___Deprecated(int deprecated) {
        this.___deprecated = deprecated;
    }

    public int get___Deprecated() {
        return this.___deprecated;
    }

    public void set___ImmediateComposite(RefFeatured feature) {
        this.___composite = feature;
    }

    /** Takes over the MOF id and the data of the other object, and its IBIIdentifiable attributes. */
    public void ___copy(IMMRObject o) {
        // Taking over the other object's MOF id makes this object equal to it and gives it the
        // same hash code.
        this.___mofId = o.get___MofId();
        this.___repository = o.get___Repository();
        this.___qualifiedName = o.get___QualifiedName();
        this.___qualifiedNameImmediatePackage = o.get___QualifiedNameImmediatePackage();
        this.___immediatePackage = o.get___ImmediatePackage();
        // The composite is cleared rather than copied; state and instantiator keep this object's
        // own values.
        this.___composite = null;
        this.___createdAt = o.get___CreatedAt();
        this.___createdBy = o.get___CreatedBy();
        this.___lastChangedAt = o.get___LastChangedAt();
        this.___lastChangedBy = o.get___LastChangedBy();
        this.___release = o.get___Release();
        this.___deprecated = o.get___Deprecated();
        // Only another BIRefObjectImpl carries id, label and description, so for other IMMRObjects
        // these three stay unchanged. They are assigned directly, so the state is not marked
        // changed.
        if (o instanceof BIRefObjectImpl) {
            this.__id = ((BIRefObjectImpl) o).getId();
            this.__label = ((BIRefObjectImpl) o).getLabel();
            this.__description = ((BIRefObjectImpl) o).getDescription();
        }
    }

    public String get___MofId() {
        return this.___mofId;
    }

    public void set___MofId(String mofId) {
        this.___mofId = mofId;
    }

    public String get___QualifiedName() {
        return this.___qualifiedName;
    }

    public String get___QualifiedNameImmediatePackage() {
        return this.___qualifiedNameImmediatePackage;
    }

    public RefPackage get___ImmediatePackage() {
        return this.___immediatePackage;
    }

    public void set___QualifiedName(String qualifiedName) {
        this.___qualifiedName = qualifiedName;
    }

    public void set___QualifiedNameImmediatePackage(String qualifiedNameImmediatePackage) {
        this.___qualifiedNameImmediatePackage = qualifiedNameImmediatePackage;
    }

    public void set___ImmediatePackage(RefPackage immediatePackage) {
        this.___immediatePackage = immediatePackage;
    }

    public List get___ListOfInstantiators() {
        List list = new ArrayList(1);
        // Walks the instantiator chain upward and inserts each object at the front, so the list
        // runs outermost first and leaves this object out. If b instantiated this object and c
        // instantiated b, the result is [c, b].
        for (IMMRObject parent = this.get___Instantiator(); parent != null; parent = parent.get___Instantiator())
            list.add(0, parent);
        return list;
    }

    public IMMRObject get___Instantiator() {
        return this.___instantiator;
    }

    public void set___Instantiator(IMMRObject instantiator) {
        this.___instantiator = instantiator;
    }

    public boolean throwsConstraintViolations() {
        return false;
    }

    public AssociationsContainer get___AssociationsContainer() {
        return null;
    }

    public void refSetValue(RefObject feature, Object value) {
        // Features that are not JMI model elements are ignored without error.
        if (feature instanceof javax.jmi.model.ModelElement)
            refSetValue(((javax.jmi.model.ModelElement) feature).getName(), value);
    }

    /** Sets the attribute or single reference through its setter; a feature without one throws InvalidCallException. */
    public void refSetValue(String featureName, Object value) {
        // Only null is rejected here; an empty name fails at charAt(0) with
        // StringIndexOutOfBoundsException.
        if (featureName == null)
            throw new InvalidNameException(featureName);
        // The first letter is upper-cased and prefixed, so "label" becomes "setLabel" and
        // "joinType" becomes "setJoinType".
        String name = "set" + Character.toUpperCase(featureName.charAt(0)) + featureName.substring(1);
        // getMethods lists only public methods, inherited ones included, so a protected or private
        // setter is never found. With several one-argument overloads, the first one listed is
        // taken.
        Method[] methods = getClass().getMethods();
        for (int i = 0; i < methods.length; i++) {
            if (methods[i].getName().equals(name) && methods[i].getParameterTypes().length == 1) {
                // A primitive parameter receives the unboxed value, so setActive needs a Boolean.
                // A mismatched type comes back from Method.invoke as IllegalArgumentException,
                // which invoke does not catch.
                invoke(methods[i], new Object[] { value });
                return;
            }
        }
        throw new InvalidCallException(featureName, null, "refSetValue()");
    }

    public Object refGetValue(RefObject feature) {
        if (feature instanceof javax.jmi.model.ModelElement)
            return refGetValue(((javax.jmi.model.ModelElement) feature).getName());
        // A feature that is not a JMI model element yields null instead of an exception.
        return null;
    }

    /** The value of the attribute or reference through its getter (get or is); an unknown feature throws InvalidCallException. */
    public Object refGetValue(String featureName) {
        if (featureName == null)
            throw new InvalidNameException(featureName);
        String suffix = Character.toUpperCase(featureName.charAt(0)) + featureName.substring(1);
        Method[] methods = getClass().getMethods();
        for (int i = 0; i < methods.length; i++) {
            String name = methods[i].getName();
            // Both bean prefixes are tried with no parameters, so "active" reaches isActive and
            // the boolean is returned boxed.
            if ((name.equals("get" + suffix) || name.equals("is" + suffix)) && methods[i].getParameterTypes().length == 0)
                return invoke(methods[i], new Object[0]);
        }
        throw new InvalidCallException(featureName, null, "refGetValue");
    }

    private Object invoke(Method method, Object[] args) {
        try {
            return method.invoke(this, args);
        } catch (InvocationTargetException e) {
            // Unchecked exceptions thrown by the called getter or setter propagate unchanged. Any
            // other cause, checked exceptions and errors alike, is wrapped in an
            // InvalidCallException that carries only the cause's text.
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            throw new InvalidCallException(this, null, e.getCause().toString());
        } catch (IllegalAccessException e) {
            throw new InvalidCallException(this, null, e.toString());
        }
    }

    public Object refInvokeOperation(RefObject requestedOperation, List args) {
        return null;
    }

    public Object refInvokeOperation(String requestedOperation, List args) {
        return null;
    }

    public boolean refIsInstanceOf(RefObject objType, boolean considerSubtypes) {
        // The answer depends only on equal encoded qualified names, so only an object created with
        // exactly that qualified name matches.
        return objType instanceof javax.jmi.model.ModelElement
            && this.___qualifiedName.equals(Utilities.getUtilities().encodeQualifiedName(((javax.jmi.model.ModelElement) objType).getQualifiedName()));
    }

    public RefClass refClass() {
        return null;
    }

    public RefFeatured refImmediateComposite() {
        return this.___composite;
    }

    public RefFeatured refOutermostComposite() {
        return this;
    }

    /** Removes the object's links. */
    public void refDelete() {
        // The container is reached through the repository, so the repository must be set before
        // deleting.
        this.___composite = null;
        ___repository.getAssociationsContainer().removeAllLinks(this);
    }
}
