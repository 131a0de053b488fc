/*
 * Keeps the instances created through one M1 class proxy and creates, lists and deletes them.
 * refCreateInstance rejects abstract classes and second instances of singletons by asking the MOF
 * metaobject, fills in null mandatory Java-typed arguments, has the shared Instantiator build the
 * generated implementation (or falls back to MMRObject), copies this proxy's names and package
 * onto the new object, records it in ___refInstances and inserts it into the repository.
 * refAllOfClass exposes that list read-only, and refAllOfType joins the lists of the proxies for
 * the metaobject and all its subtypes, found through the top-level M1 package. Structs and enums
 * are created with names qualified by this class's qualified name.
 */
package com.sap.ip.mmr.m1layer;

import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.foundation.CreateException;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.generate.jmi.Generator;
import com.sap.ip.mmr.m2layer.model.MofClassImpl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.jmi.model.Attribute;
import javax.jmi.model.Classifier;
import javax.jmi.model.EnumerationType;
import javax.jmi.model.ModelElement;
import javax.jmi.model.MofClass;
import javax.jmi.reflect.AlreadyExistsException;
import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.RefClass;
import javax.jmi.reflect.RefEnum;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefPackage;
import javax.jmi.reflect.RefStruct;

/**
 * Implementation of JMI interface javax.jmi.reflect.RefClass.
 */
public class RefClassImpl extends RefFeaturedImpl
                          implements javax.jmi.reflect.RefClass, IRefClass {

    // Maintains a flat, ordered list of references to all objects that belong to this class.
    protected transient java.util.List ___refInstances = new ArrayList();

    /**
     * Constructor.
     */
    public RefClassImpl() {
        super();
    }

    /**
     * Constructor with specified repository.
     */
    public RefClassImpl(IRepository repository) {
        super(repository);
    }

    public void deleteInstance(javax.jmi.reflect.RefBaseObject rbo) {
        Collection objects = new ArrayList(1);
        objects.add(rbo);
        // The repository delete runs first; the object is dropped from the local list only after
        // deleteM1 returns.
        ___repository.deleteM1(objects);
        ___refInstances.remove(rbo);
    }

    public void deleteInstances() {
        // The repository receives a read-only view of the live list, which is cleared only after
        // deleteM1 returns.
        ___repository.deleteM1(this.refAllOfClass());
        ___refInstances.clear();
    }

    public void removeInstance(javax.jmi.reflect.RefBaseObject rbo) {
        // Drops the object from the local list only; the repository is not touched.
        ___refInstances.remove(rbo);
    }

    private boolean isSingleton() {
        // A missing metaobject counts as not singleton, and the same holds in isAbstract below; a
        // metaobject that is not a MofClass makes the cast throw ClassCastException.
        MofClass mc = (MofClass)refMetaObject();
        if (mc != null) {
            if (mc.isSingleton()) {
                return true;
            }
        }
        return false;
    }

    private boolean isAbstract() {
        MofClass mc = (MofClass)refMetaObject();
        if (mc != null) {
            if (mc.isAbstract()) {
                return true;
            }
        }
        return false;
    }

    public javax.jmi.reflect.RefObject refCreateInstance(java.util.List args) {
        if (this.isAbstract()) {
            throw new javax.jmi.reflect.InvalidCallException(null, null,
                                                             "Abstract class");
        }
        if (this.isSingleton()) {
            // Only this proxy's own list is checked: once one instance is recorded, any further
            // call throws AlreadyExistsException carrying the first one.
            if (___refInstances.size() > 0) {
                throw new AlreadyExistsException((javax.jmi.reflect.RefObject)___refInstances.get(0));
            }
        }

        javax.jmi.reflect.RefObject o = null;
        try {
            List list = correctConstructorArgs(args);
            o =
                    (javax.jmi.reflect.RefObject)com.sap.ip.mmr.m1layer.Instantiator.getInstantiator().createInstanceByClass(___repository,
                                                                                                                             this,
                                                                                                                             list);
            if (o == null) {
                // When no generated class or constructor fits, a generic MMRObject is built from
                // the original, uncorrected args.
                o = new MMRObject(___repository, args);
            }
        } catch (javax.jmi.reflect.TypeMismatchException tme) {
            // TypeMismatchException propagates unchanged; any other exception is wrapped in
            // CreateException "2601" with this class name and the exception text.
            throw tme;
        } catch (Exception e) {
            throw new CreateException("2601",
                                      new Object[] { this.getClass().getName(),
                                                     e.toString() });
        }
        if (o == null) {
            String stra = "";
            if (args != null) {
                int i = 0;
                Iterator iter = args.iterator();
                while (iter.hasNext()) {
                    Object arg = iter.next();
                    if (arg != null) {
                        if (arg instanceof String) {
                            int len = ((String)arg).length();
                            len = len > 30 ? 30 : len;
                            len = len > 0 ? len : 0;
                            arg = ((String)arg).substring(0, len) + " ... ";
                        }
                    }
                    stra = stra + " " + i + ": [" + arg.getClass().getName() + "] = " + arg;
                    i++;
                }
            }
            throw new CreateException("2601",
                                      new Object[] { this.getClass().getName(),
                                                     stra });
        }

        // Overwrites what the Instantiator set with this proxy's values; setting the instantiator
        // to this lets get___ListOfInstantiators walk back from the object to its class.
        if (o instanceof IMMRObject) {
            ((IMMRObject)o).set___Repository(___repository);
            ((IMMRObject)o).set___Instantiator(this);
            ((IMMRObject)o).set___QualifiedName(
                    this.get___QualifiedName()
            );
            ((IMMRObject)o).set___QualifiedNameImmediatePackage(
                    this.get___QualifiedNameImmediatePackage()
            );
            ((IMMRObject)o).set___ImmediatePackage(
                    this.get___ImmediatePackage()
            );
        }
        ___refInstances.add(o);
        {
            List l = new LinkedList();
            l.add(o);
            ___repository.insertM1(l);
        }
        return o;
    }

    /**
     * Corrects the arguments of the constructor. A mandatory attribute of a Java type which is
     * passed as <code>null</code> is initialized by
     * <code>getJavaReturnInitialValueByType(String type)</code> with a suitable value.
     * 
     * @param args The args as passed by the constructor.
     * @return The properly initialized args.
     */
    private List correctConstructorArgs(List args) {
        // Null args stay null, so the Instantiator passes only the repository and picks a
        // one-parameter constructor.
        if (args == null) {
            return null;
        }

        List list = new LinkedList();
        MofClass mc = (MofClass)refMetaObject();

        Iterator i;
        Iterator j = args.iterator();
        i = Utilities.getUtilities().getAllContent(mc).iterator();
        // Args are paired positionally with the class's contents and the loop stops at the shorter
        // list, so surplus args are dropped; for contents [int attribute a with 1..1, reference r]
        // and args [null, x, y] the result is [initial int value, x].
        while (i.hasNext() && j.hasNext()) {
            Object o = j.next();
            ModelElement me = (ModelElement)i.next();
            if (o == null) {
                if (me instanceof Attribute) {
                    Attribute a = (Attribute)me;
                    // Only attributes with exactly 1..1 multiplicity are filled; 0..1 or
                    // many-valued attributes keep null.
                    if (a.getMultiplicity().getLower() == 1 &&
                            a.getMultiplicity().getUpper() == 1) {
                        // mandatory attribute passed as null: use the initial value of its Java type
                        Classifier type = a.getType();
                        // Types that are not Java types, such as classes or enumerations, keep
                        // null.
                        if (Generator.isJavaType(type.getName())) {
                            o = Generator.getJavaReturnInitialValueByType(type.getName());
                        }
                    }
                }
            }
            list.add(o);
        }

        return list;
    }

    public java.util.Collection refAllOfType() {
        LinkedList l = new LinkedList();
        RefPackage root = ___repository.getTopLevelPackageM1();
        MofClassImpl mo = (MofClassImpl)this.refMetaObject();
        // Each subtype and the metaobject itself is mapped to its class proxy through the encoded
        // qualified name, and their instance lists are simply appended, with no removal of
        // duplicates.
        Collection col = mo.allSubtypes();
        col.add(mo);
        for (Iterator iter = col.iterator(); iter.hasNext();) {
            ModelElement ge = (ModelElement)iter.next();
            RefClass rc =
                (RefClass)root.refClass(Utilities.getUtilities().encodeQualifiedName(ge.getQualifiedName()));
            Collection c = rc.refAllOfClass();
            if (c != null) {
                l.addAll(c);
            }
        }

        return Collections.unmodifiableCollection(l);
    }

    public java.util.Collection refAllOfClass() {
        // Read-only view of the live list, so later creates and deletes through this proxy show up
        // in it.
        return Collections.unmodifiableCollection(___refInstances);
    }

    public RefStruct refCreateStruct(javax.jmi.reflect.RefObject struct,
                                     java.util.List params) throws javax.jmi.reflect.TypeMismatchException {
        // A Classifier is reduced to its simple name, which the overload below qualifies with this
        // class's name.
        if (struct instanceof Classifier) {
            return this.refCreateStruct(((Classifier)struct).getName(),
                                        params);
        }
        throw new InvalidCallException(struct, null, "refCreateStruct()");
    }

    public RefStruct refCreateStruct(String structName,
                                     java.util.List params) throws javax.jmi.reflect.TypeMismatchException {
        String sn = structName;
        // A name containing a dot after its first character is used as given; otherwise it is
        // prefixed, so for class "a.B" the name "Point" becomes "a.B.Point" while "x.Point" stays
        // as is.
        if (structName.indexOf('.') > 0) {
            sn = structName;
        } else {
            sn = this.___qualifiedName + '.' + structName;
        }

        return ___repository.refCreateStructM1(sn, params);
    }

    public RefEnum refGetEnum(javax.jmi.reflect.RefObject enumeration,
                              String name) {
        // An EnumerationType gives its own name; any other object gives the name of its
        // metaobject, and null is returned when that metaobject is not a ModelElement.
        if (enumeration instanceof EnumerationType) {
            return this.refGetEnum(((EnumerationType)enumeration).getName(),
                                   name);
        }
        RefObject mo = (RefObject)enumeration.refMetaObject();
        if ((mo != null) && (mo instanceof ModelElement)) {
            String nameEnum = ((ModelElement)mo).getName();
            return this.refGetEnum(nameEnum, name);
        }
        return null;
    }

    public RefEnum refGetEnum(String enumName, String name) {
        // Each call builds and inserts a new enum value named after this class, so for class "a.B"
        // the enum "Color" becomes "a.B.Color" together with the literal name.
        RefEnumImpl enumeration =
            new RefEnumImpl(___qualifiedName + "." + enumName, name);
        if (enumeration != null) {
            List l = new LinkedList();
            l.add(enumeration);
            ___repository.insertM1(l);
        }
        return enumeration;
    }
}
