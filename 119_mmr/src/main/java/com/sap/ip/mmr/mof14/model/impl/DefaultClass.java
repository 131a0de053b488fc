/*
 * Base class proxy for the MOF model types. It creates instances and structs through the shared
 * Instantiator, turns enum names into enum constants, and maps its own Java class name to the
 * metamodel object it stands for. Creation failures are logged and then rethrown as JmiException
 * with a text summary of the arguments. The generic value, operation and verify calls hold no
 * class-level data here, so each one only logs message 0000 and returns null or nothing.
 */
package com.sap.ip.mmr.mof14.model.impl;

import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.foundation.JmiException;
import com.sap.ip.mmr.foundation.MMRResourceAccessor;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.generate.jmi.Generator;
import com.sap.ip.mmr.m2layer.Instantiator;
import com.sap.tc.logging.Location;

import java.util.Collection;
import java.util.Iterator;

import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefStruct;

public class DefaultClass
    extends com.sap.ip.mmr.mof14.generic.RefClass
{


    private static final long serialVersionUID = 5249026376905338103L;

    /**
     * Shared logging location for every class proxy, passed to each errorT call below; it is
     * transient so it is not serialized.
     */
    protected static final transient Location location = Utilities.getUtilities().getLocation(DefaultClass.class);

    /** Constructor */
    public DefaultClass(IRepository repository) {
        super(repository);
    }

    /** implementation */
    public javax.jmi.reflect.RefObject refCreateInstance(java.util.List args) {
        String m = "refCreateInstance(List args)";
        RefObject object = null;

        /**
         * This Implementation calls Instantiator.getInstantiator().createInstanceByClass(...)
         * in order to create the new object.
         */
        try {
            // The final false is passed to createInstanceByClass as is. Any exception is caught
            // below, so a failure shows up only as a null object.
            object = (RefObject) Instantiator.getInstantiator().createInstanceByClass(get___Repository(), this, args, false);

        } catch(Exception e) {
            Repository.getCategory().errorT(location, m,
                                                    MMRResourceAccessor.getInstance().getMessageText("0003"),
                                                    new Object[] {e.toString()});

        }

        // A null object covers both a thrown exception and a null result, and either one ends in
        // JmiException 2601.
        if (object == null ) {
            String argsText = "";

            if (args != null ) {
                int ii = 0;
                Iterator iter = args.iterator();
                while (iter.hasNext()) {
                    Object arg = iter.next();
                    // Strings are cut to their first 30 characters and marked with " ... ", so
                    // "abc" becomes "abc ... ". Entries are joined without a separator, as in "0:
                    // [java.lang.String] = abc ... 1: [null] = null".
                    if (arg != null && arg instanceof String) {
                        int len = ((String)arg).length();
                        len = len > 30 ? 30 : len;
                        len = len > 0 ? len : 0;
                        arg = ((String)arg).substring(0, len) + " ... ";
                    }
                    argsText += ii + ": [" + (arg == null ? "null" : arg.getClass().getName()) + "] = " + arg;
                    ii++;
                }
            }

            throw new JmiException("2601",
                                   new Object[] { DefaultClass.this.getClass().getName(),
                                                  argsText });

        }
        // Only a successful creation reaches this point, so only real objects are registered with
        // the repository.
        ___addToRepository(object);
        return object;
    } // refCreateInstance(List args)


    /** implementation */
    public RefStruct refCreateStruct(String structName, java.util.List params) {
        String m = "refCreateStruct(String structName, List params)";
        String typeName = structName;
        RefStruct object = null;

        // Upper-cases the first character with the English locale so the result does not depend on
        // the default locale; for example "multiplicityType" becomes "MultiplicityType".
        // structName must be non-null and at least one character long, or this line throws.
        typeName = typeName.substring(0,1).toUpperCase(java.util.Locale.ENGLISH) + typeName.substring(1);
        try {
            // Structs are created by type name, unlike refCreateInstance, and are not added to the
            // repository afterwards.
            object = (RefStruct) Instantiator.getInstantiator().createInstance(get___Repository(), typeName, params, true);
        } catch(Exception e) {
            Repository.getCategory().errorT(location, m,
                                                    MMRResourceAccessor.getInstance().getMessageText("0003"),
                                                    new Object[] {e.toString()});
        }

        if (object == null ) {
            String paramsText = "";
            int ii = 0;
            // params is read only here, on the failure path. The text has no separator, for
            // example "0: a1: b" for two values.
            Iterator iter = params.iterator();
            while (iter.hasNext()) {
                paramsText += ii + ": " + iter.next();
                ii++;
            }

            throw new JmiException("2600", new Object[] { typeName, paramsText } );
        }

        return object;
    } // refCreateStruct(String structName, List params)


    /** implementation */
    public javax.jmi.reflect.RefEnum refGetEnum( String enumName, String className ) {
        Object theRefEnum = null;

        // enumName matches case-insensitively, while className is handed to forName unchanged as
        // the literal's name. An unknown enumName prints to standard error, and the method returns
        // null.
        if (enumName.compareToIgnoreCase("VisibilityKind") == 0) {
            theRefEnum = javax.jmi.model.VisibilityKindEnum.forName(className);
        } else if (enumName.compareToIgnoreCase("ScopeKind") == 0) {
            theRefEnum = javax.jmi.model.ScopeKindEnum.forName(className);
        } else if (enumName.compareToIgnoreCase("EvaluationKind") == 0) {
            theRefEnum = javax.jmi.model.EvaluationKindEnum.forName(className);
        } else if (enumName.compareToIgnoreCase("DirectionKind") == 0) {
            theRefEnum = javax.jmi.model.DirectionKindEnum.forName(className);
        } else if (enumName.compareToIgnoreCase("AggregationKind") == 0) {
            theRefEnum = javax.jmi.model.AggregationKindEnum.forName(className);
        } else {
            System.err.println("DefaultClass::refGetEnum unknown kind: " + enumName);
        }

        return (javax.jmi.reflect.RefEnum) theRefEnum;
    }


    /** implementation */
    public void refSetValue(javax.jmi.reflect.RefObject feature, java.lang.Object value) {
        String m = "refSetValue(RefObject feature, Object value)";
        // Class proxies hold no attribute values here, so this only logs message 0000, looked up
        // through the repository connection, and ignores the value.
        Repository.getCategory().errorT(location, m,
                                                  MMRResourceAccessor.getInstance().
                                                  getMessageText(get___Repository().getConnection(),
                                                  "0000"));

    }

    /** implementation */
    public void refSetValue(String featureName, java.lang.Object value) {
        String m = "refSetValue(String featureName, Object value)";
        Repository.getCategory().errorT(location, m,
                                                  MMRResourceAccessor.getInstance().
                                                  getMessageText(get___Repository().getConnection(),
                                                  "0000"));
    }

    /** implementation */
    public Object refGetValue(javax.jmi.reflect.RefObject feature) {
        String m = "refGetValue(RefObject feature)";
        Repository.getCategory().errorT(location, m,
                                                  MMRResourceAccessor.getInstance().
                                                  getMessageText(get___Repository().getConnection(),
                                                  "0000"));


        // Returns null after logging, so a caller cannot tell this apart from a null value.
        return null;
    }

    /** implementation */
    public Object refGetValue(String featureName) {
        String m = "refGetValue(String featureName)";
        Repository.getCategory().errorT(location, m,
                                                  MMRResourceAccessor.getInstance().
                                                  getMessageText(get___Repository().getConnection(),
                                                  "0000"));

        return (null);
    }

    /** implementation */
    public Object refInvokeOperation(javax.jmi.reflect.RefObject requestedOperation, java.util.List args)
        throws javax.jmi.reflect.RefException {
        String m = "refInvokeOperation(RefObject requestedOperation, List args)";
        Repository.getCategory().errorT(location, m,
                                                  MMRResourceAccessor.getInstance().
                                                  getMessageText(get___Repository().getConnection(),
                                                  "0000"));

        // No operation is run; the log entry is the only effect.
        return (null);
    }

    /** implementation */
    public Object refInvokeOperation(String requestedOperation, java.util.List args)
        throws javax.jmi.reflect.RefException {
        String m = "refInvokeOperation(String requestedOperation, List args)";
        Repository.getCategory().errorT(location, m,
                                                  MMRResourceAccessor.getInstance().
                                                  getMessageText(get___Repository().getConnection(),
                                                  "0000"));

        return (null);

    }

    /* ************************************* */
    /* Services from RefObject               */
    /* ************************************* */




    /** implementation */
    public RefObject refMetaObject() {
        // Derives the metamodel name from the runtime class. For example, EnumerationTypeClass
        // loses its package and then its trailing "Class", giving the qualified name
        // Model::EnumerationType, which the repository resolves.
        String name = getClass().getName();
        int index = name.lastIndexOf('.');
        if (index > 0) {
            name = name.substring(index+1);
        }
        // strip a leading "Mof" prefix
        String prefix = Generator.convertFirstCharToUpper("Mof".toLowerCase(java.util.Locale.ENGLISH));
        int idx = name.indexOf(prefix);
        if (idx == 0) {
            // Drops three characters, the length of the prefix, but only when the name starts with
            // that prefix.
            name = name.substring(3);
        }

        index = name.lastIndexOf("Class");
        // Requiring index > 0 keeps a name that is exactly "Class" intact; lastIndexOf strips only
        // the final occurrence.
        if (index > 0) {
            name = name.substring(0,index);
        }

        String qn[] = {"Model", name};

        RefObject object = (RefObject) get___Repository().resolveQualifiedName(qn);
        return object;
    }


    /** implementation */
    public Collection refVerifyConstraints(boolean forceVerification) {
        String m = "refVerifyConstraints(boolean deepVerify)";
        Repository.getCategory().errorT(location, m,
                                                  MMRResourceAccessor.getInstance().
                                                  getMessageText(get___Repository().getConnection(),
                                                  "0000"));
        // A null result means there is no constraint collection at all, which is not the same as
        // an empty one.
        return (null);
    }


    /** verbose toString() */
    public String toString() {
        // Renders as the class name, then "::", then the MOF id, for example
        // EnumerationTypeClass::<id> with the full package name in front.
        StringBuffer buf = new StringBuffer(100);
        buf.append(getClass().getName());
        buf.append("::");
        buf.append(refMofId());
        return(buf.toString());
    }

}
