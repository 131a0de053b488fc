package com.sap.ip.mmr.m1layer;

import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.StateEnum;
import com.sap.ip.mmr.foundation.AssociationsContainer;
import com.sap.ip.mmr.foundation.MMRResourceAccessor;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.tc.logging.Location;

import java.util.ArrayList;
import java.util.List;

import javax.jmi.reflect.RefBaseObject;
import javax.jmi.reflect.RefFeatured;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefPackage;

/**
 * Implementation of JMI interface javax.jmi.reflect.RefBaseObject.
 */
public class RefBaseObjectImpl implements javax.jmi.reflect.RefBaseObject, IMMRObject {

    /** Serial version UID. */
    static final long serialVersionUID = 6161782738026659993L;
    /** Local instance of logging location. */
    protected static final Location ___location =
        Utilities.getUtilities().getLocation(RefBaseObjectImpl.refBaseObjectClass == null ?
                                             RefBaseObjectImpl.refBaseObjectClass =
                                                 RefBaseObjectImpl.classForName("javax.jmi.reflect.RefBaseObject") :
                                             RefBaseObjectImpl.refBaseObjectClass);

    /** The mof-id of this object. */
    protected String ___mofId;
    /** The qualified name of this object. */
    protected String ___qualifiedName;
    /** The qualified name of the immediate package of this object. */
    protected String ___qualifiedNameImmediatePackage;
    /**
     * Resolved lazily by refImmediatePackage from ___qualifiedNameImmediatePackage and kept from
     * then on.
     */
    protected javax.jmi.reflect.RefPackage ___immediatePackage = null;

    /**
     * Later changes go through StateEnum.changeState, see set___State.
     */
    protected transient StateEnum ___state = StateEnum.STATE_NEW;

    /**
     * The repository the object lives in.
     */
    protected transient IRepository ___repository;

    /**
     * The RefObject of the meta object of this object.
     */
    protected transient RefObject ___metaObject;

    /**
     * The RefFeaturedObject (may be RefPackage, RefClass, RefObject) this object is part of.
     */
    protected transient RefFeatured ___immediateComposite;

    /**
     * The IMMRObject of the instantiator of this object.
     */
    protected transient IMMRObject ___instantiator;
    
    private String ___createdAt;
    private String ___createdBy;
    private String ___lastChangedAt;
    private String ___lastChangedBy;
    private String ___release;
    private int ___deprecated;

    /**
     * constructor.
     */
    public RefBaseObjectImpl() {
        // Leaves the MOF id null. hashCode and equals need it set through set___MofId or ___copy
        // first.
        super();
    }

    public String toString() {
        // Produces "<qualifiedName>::<mofId> (<Object.toString()>)", for example "a.b.Foo::id1
        // (a.b.FooImpl@1f)".
        return new StringBuffer().append(___qualifiedName).append("::").append(___mofId).append(" (").append(super.toString()).append(")").toString();
    }


    /**
     * Constructor with specified repository.
     * 
     * @param repository
     */
    public RefBaseObjectImpl(IRepository repository) {
        super();
        ___repository = repository;

        // create a mof id with mof id generator
        ___mofId = Repository.createMofId();
    }

    /**
     * Returns the chain from the outermost instantiator down to this object, which comes last. If
     * this was created by class C, which was created by package P, the result is [P, C, this]. The
     * chain must end in a null instantiator.
     */
    public List get___ListOfInstantiators() {
        List list = new ArrayList(1);
        IMMRObject parent = this;
        while (parent != null) {
            if (list.size() == 0) {
                list.add(parent);
            } else {
                list.add(0, parent);
            }
            parent = parent.get___Instantiator();
        }

        return list;
    }

    public IMMRObject get___Instantiator() {
        return ___instantiator;
    }

    public void set___Instantiator(IMMRObject instantiator) {
        ___instantiator = instantiator;
    }

    /**
     * Looked up by qualified name on every call; requires the repository to be set.
     */
    public javax.jmi.reflect.RefObject refMetaObject() {
        // we look in the repository
        return ___repository.selectM2ByName(this.get___QualifiedName(), false);
    }

    /**
     * The M1 root package is never returned. A resolved package is cached, so a later change of
     * the package name is not picked up.
     */
    public javax.jmi.reflect.RefPackage refImmediatePackage() {
        if (___immediatePackage != null) {
            if ("MOF_PACKAGE_M1_ROOT".equals(((IMMRObject)___immediatePackage).get___QualifiedName())) {
                // the M1 root package is not exposed as immediate package
                return null;
            }
        } else if (___qualifiedNameImmediatePackage != null &&
                   ___qualifiedNameImmediatePackage.compareTo("MOF_PACKAGE_M1_ROOT") != 0) {
            // resolve the package by its qualified name and keep it
            ___immediatePackage =
                    ___repository.getTopLevelPackageM1().refPackage(___qualifiedNameImmediatePackage);
        }
        return ___immediatePackage;
    }

    /**
     * With no immediate package, this object itself is returned as the package, which requires it
     * to be a RefPackage. Otherwise the call recurses upward.
     */
    public javax.jmi.reflect.RefPackage refOutermostPackage() {
        RefPackage rp = this.refImmediatePackage();
        if (rp == null) {
            return (RefPackage)this;
        }
        if ("MOF_PACKAGE_M1_ROOT".equals(((IMMRObject)rp).get___QualifiedName())) {
            return (RefPackage)this;
        }
        // Guards against recursing into itself.
        if (rp != null && !rp.equals(this)) {
            RefPackage rp_ = rp.refOutermostPackage();
            if (rp_ != null) {
                rp = rp_;
            }
        }
        return rp;
    }

    public java.lang.String refMofId() {
        return ___mofId;
    }

    public java.util.Collection refVerifyConstraints(boolean deepVerify) {
        Verifyer v = Verifyer.createVerifyer();
        return v.refVerifyConstraints(this, deepVerify);
    }

    /**
     * Returns the repository the object lives in.
     * 
     * @return The repository the object lives in.
     */
    public IRepository get___Repository() {
        return ___repository;
    }

    /**
     * Sets the repository the object lives in.
     * 
     * @param repository
     *        The repository the object lives in.
     */
    public void set___Repository(IRepository repository) {
        ___repository = repository;
    }

    /**
     * hashCode of this object.
     * 
     * @return hashCode of this object.
     */
    public int hashCode() {
        // Hash and equality depend only on the MOF id, so both stay consistent when the id is
        // unchanged.
        return ___mofId.hashCode();
    }

    /**
     * Checks for equality. Use MOF id for checking.
     * 
     * @param other
     *        The obect to check for equality with.
     * @return True, when other is a RefBaseObject with the same MOF id.
     */
    public boolean equals(Object other) {
        // Any RefBaseObject with the same MOF id is equal, whatever its class. Other objects fall
        // back to identity.
        boolean res = false;
        if (other instanceof RefBaseObject) {
            if (___mofId.compareTo(((RefBaseObject)other).refMofId()) == 0) {
                res = true;
            }
        } else {
            res = super.equals(other);
        }
        return res;
    }

    /**
     * Copy all values of passed object to this object.
     * 
     * @param o
     *        The object from which the values are copied.
     */
    public void ___copy(IMMRObject o) {
        // Copies the MOF id, repository, qualified name and package only. The package qualified
        // name, state, instantiator and audit fields are kept. The package is stored as given,
        // without the root-to-null mapping of set___ImmediatePackage.
        ___mofId = o.get___MofId();
        ___repository = o.get___Repository();
        ___qualifiedName = o.get___QualifiedName();
        ___immediatePackage = o.get___ImmediatePackage();
    }

    /**
     * Returns the MOF id of this object.
     * 
     * @return The mof id of this object.
     */
    public java.lang.String get___MofId() {
        return refMofId();
    }

    /**
     * Sets the MOF id of this object.
     * 
     * @param mofId
     *        The new mof id for this object.
     */
    public void set___MofId(String mofId) {
        ___mofId = mofId;
    }

    /**
     * Returns the qualified name of the immediate package of this object.
     * 
     * @return The qualified name of the immediate package of this object.
     */
    public String get___QualifiedNameImmediatePackage() {
        return ___qualifiedNameImmediatePackage;
    }

    /**
     * Returns the qualified name of this object.
     * 
     * @return The qualified name of this object.
     */
    public String get___QualifiedName() {
        return ___qualifiedName;
    }

    /**
     * Returns the immediate package of this object.
     * 
     * @return the immediate package of this object.
     */
    public RefPackage get___ImmediatePackage() {
        return ___immediatePackage;
    }

    /**
     * Sets the qualified name of this object.
     * 
     * @param qualifiedName
     *        The new qualifiedName for this object
     */
    public void set___QualifiedName(String qualifiedName) {
        ___qualifiedName = qualifiedName;
    }

    /**
     * Sets the qualified name of the immediate package of this object.
     * 
     * @param qualifiedNameImmediatePackage
     *        The new qualified name of the immediate package.
     */
    public void set___QualifiedNameImmediatePackage(String qualifiedNameImmediatePackage) {
        ___qualifiedNameImmediatePackage = qualifiedNameImmediatePackage;
    }

    /**
     * Sets the immediate package; the M1 root package is stored as <code>null</code>.
     */
    public void set___ImmediatePackage(RefPackage immediatePackage) {
        // A non-null package must be an IMMRObject with a non-null qualified name.
        if (immediatePackage != null &&
                ((IMMRObject)immediatePackage).get___QualifiedName().equals("MOF_PACKAGE_M1_ROOT")) {
            ___immediatePackage = null;
        } else {
            ___immediatePackage = immediatePackage;
        }
    }

    /**
     * Not supported here; logs an error and returns <code>null</code>.
     * 
     * @return <code>null</code>
     */
    public AssociationsContainer get___AssociationsContainer() {
        // Always logs message "0000" and returns null.
        final String method = "get___AssociationsContainer()";
        Repository.getCategory()
                  .errorT(___location, method,
                          MMRResourceAccessor.getInstance().getMessageText(___repository.getConnection(),
                                                                           "0000"));
        return null;
    }

    public void set___CreatedAt(String createdAt) {
        ___createdAt = createdAt;
    }
    
    public String get___CreatedAt() {
        return ___createdAt;
    }

    public void set___CreatedBy(String createdBy) {
        ___createdBy = createdBy;
    }
    
    public String get___CreatedBy() {
        return ___createdBy;
    }
    
    public void set___LastChangedAt(String lastChangedAt) {
        ___lastChangedAt = lastChangedAt;
    }
    
    public String get___LastChangedAt() {
        return ___lastChangedAt;
    }
    
    public void set___LastChangedBy(String lastChangedBy) {
        ___lastChangedBy = lastChangedBy;
    }
    
    public String get___LastChangedBy() {
        return ___lastChangedBy;
    }
    
    public void set___Release(String release) {
        ___release = release;
    }
    
    public String get___Release() {
        return ___release;
    }
    
    public void set___Deprecated(int deprecated) {
        ___deprecated = deprecated;
    }
    
    public int get___Deprecated() {
        return ___deprecated;
    }

    public String get___GeneratorVersion() {
        return "1.1.2";
    }
    
    public StateEnum get___State() {
        return ___state;
    }

    public void set___State(StateEnum state) {
        // The stored state is whatever changeState derives from the current and requested state,
        // which need not equal the argument.
        ___state = StateEnum.changeState(___state, state);
    }

    public void set___ImmediateComposite(javax.jmi.reflect.RefFeatured feature) {
        ___immediateComposite = feature;
    }
    
    public boolean throwsConstraintViolations() {
        return true;
    }

    // Cached class object used for the logging location lookup.
    static Class refBaseObjectClass;

    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
