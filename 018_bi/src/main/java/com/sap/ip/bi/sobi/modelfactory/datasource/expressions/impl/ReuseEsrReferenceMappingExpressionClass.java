/*
 * Acts as the class proxy that creates ReuseEsrReferenceMappingExpression objects in the
 * repository. Both create methods pass the type's qualified name, an argument list and an
 * implementation class name to the repository's createInstance, then register the result with
 * ___addToRepository. ___createInstance accepts a generic argument list: it uses the no-argument
 * path when the list is null or empty, and otherwise requires exactly four correctly typed values.
 * Reflective access covers only the three inherited meta features, so the proxy itself carries no
 * attributes.
 */
package com.sap.ip.bi.sobi.modelfactory.datasource.expressions.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.mof14.generic.IRefClass;
import com.sap.ip.mmr.mof14.generic.RefClass;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.InvalidNameException;
import javax.jmi.reflect.RefEnum;
import javax.jmi.reflect.RefException;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefStruct;
import javax.jmi.reflect.TypeMismatchException;

public class ReuseEsrReferenceMappingExpressionClass extends RefClass implements  Serializable, IMMRInstance, IRefClass, com.sap.ip.bi.sobi.modelfactory.datasource.expressions.ReuseEsrReferenceMappingExpressionClass {
    static final long serialVersionUID = 1149967245;


    public ReuseEsrReferenceMappingExpressionClass( ) {
        super();
        ___init();
    }

    public ReuseEsrReferenceMappingExpressionClass(IRepository dummy) {
        super(dummy);
        ___init();
    }

    /**
     * Checks the connection and the singleton rule, then creates an instance with an empty
     * argument list, so all attributes start null.
     */
    public com.sap.ip.bi.sobi.modelfactory.datasource.expressions.ReuseEsrReferenceMappingExpression createReuseEsrReferenceMappingExpression() {
        assertConnectionOpen("createReuseEsrReferenceMappingExpression");
        ___checkSingleton();
        String[] classname = {"Sobi", "ModelFactory", "DataSource", "Expressions", "ReuseEsrReferenceMappingExpression"};
        List args = new ArrayList();
        RefObject ro = (RefObject)get___Repository().createInstance(
                  "com.sap.ip.bi.sobi.modelfactory.datasource.expressions.ReuseEsrReferenceMappingExpressionImpl", classname, args, false);
        ___addToRepository(ro);
        return (com.sap.ip.bi.sobi.modelfactory.datasource.expressions.ReuseEsrReferenceMappingExpression)ro;
    }
    /**
     * The argument order body, language, type, objectName must match the full constructor of the
     * instance class. This variant, unlike the no-argument one, does not assert an open
     * connection.
     */
    public com.sap.ip.bi.sobi.modelfactory.datasource.expressions.ReuseEsrReferenceMappingExpression createReuseEsrReferenceMappingExpression(String body, String language, com.sap.ip.bi.core.TlogoKind type, String objectName) {
        ___checkSingleton();
        String[] classname = {"Sobi", "ModelFactory", "DataSource", "Expressions", "ReuseEsrReferenceMappingExpression"};
        List args = new ArrayList();
        args.add(body);
        args.add(language);
        args.add(type);
        args.add(objectName);

        RefObject ro = (RefObject)get___Repository().createInstance(
                  "com.sap.ip.bi.sobi.modelfactory.datasource.expressions.ReuseEsrReferenceMappingExpressionImpl", classname, args, false);
        ___addToRepository(ro);
        return (com.sap.ip.bi.sobi.modelfactory.datasource.expressions.ReuseEsrReferenceMappingExpression)ro;
    }


    /**
     * Returning false allows more than one instance, so ___checkSingleton does not block repeated
     * creation.
     */
    protected boolean isSingleton() {
        return false;
    }

    /**
     * Not abstract, so instances of this type may be created directly.
     */
    protected boolean isAbstract() {
        return false;
    }

    /**
     * For example, ["b", null, kind, "n"] passes, since each value is null or of the expected
     * type, and becomes a full create. ["b", "l", kind] has size 3 and throws
     * TypeMismatchException.
     */
    protected RefObject ___createInstance(List args) {
        assertConnectionOpen("___createInstance(...)");
        ___checkSingleton();

        if (args == null || args.size() < 1 )
            return createReuseEsrReferenceMappingExpression();

        if (args.size() > 0 && args.size() != 4) {
            throw new TypeMismatchException(null,null,null);
        }

        Iterator iter = args.iterator();
        Object arg = null;
        // The values are checked in constructor order: String, String, TlogoKind, String. The
        // first mismatch throws with the expected class.
        arg = iter.next();
        if (arg != null && ! (arg instanceof String)) {
            throw new TypeMismatchException(String.class,null,null);
        }
        arg = iter.next();
        if (arg != null && ! (arg instanceof String)) {
            throw new TypeMismatchException(String.class,null,null);
        }
        arg = iter.next();
        if (arg != null && ! (arg instanceof com.sap.ip.bi.core.TlogoKind)) {
            throw new TypeMismatchException(com.sap.ip.bi.core.TlogoKind.class,null,null);
        }
        arg = iter.next();
        if (arg != null && ! (arg instanceof String)) {
            throw new TypeMismatchException(String.class,null,null);
        }

        // A second pass over the already validated list performs the casts, which therefore cannot
        // fail.
        iter = args.iterator();
        String body_ = (String )iter.next();
        String language_ = (String )iter.next();
        com.sap.ip.bi.core.TlogoKind type_ = (com.sap.ip.bi.core.TlogoKind )iter.next();
        String objectName_ = (String )iter.next();

        return createReuseEsrReferenceMappingExpression(body_, language_, type_, objectName_);

    }

    private void ___init() {
        ___generatorVersion = "2.4.0";

        ___qualifiedNameOfType= new String[] {"Sobi", "ModelFactory", "DataSource", "Expressions", "ReuseEsrReferenceMappingExpression"};




        ___mofIdMetaObject = "0D0FF0CD-084A-4B86-1F9A-F368E20E";
        ___qualifiedNameImmediatePackage = new String[] {"Sobi", "ModelFactory", "DataSource", "Expressions"};

                    }

    /**
     * Creates a new proxy on the same repository with the same MMR id, then copies the base state
     * into it.
     */
    public IMMRInstance ___clone() {
        IMMRInstance mmri = new ReuseEsrReferenceMappingExpressionClass(this.get___Repository());
        mmri.setMmrId(this.getMmrId());
        mmri.___copy(this);
        return mmri;
    }

    public boolean throwsConstraintViolations() {
        return true;
    }

    /**
     * Ignores its argument, so the meta-object id stays the one set in ___init.
     */
    public void set___MofIdMetaObject(String mofIdMetaObject) {}

    /**
     * Shared by all proxies and filled lazily; it holds only the three meta features, with ids 0,
     * 1 and 2.
     */
    private static transient Map ___mapFeatureId = null;
    public static final int ___FeatureID____description = 0;
    public static final int ___FeatureID____qualifiedNameOfType = ___FeatureID____description + 1;
    public static final int ___FeatureID____deployUnit = ___FeatureID____qualifiedNameOfType + 1;


    public void initFeatureConstants() {
        if (___mapFeatureId == null) {
            ___mapFeatureId = new HashMap();
            ___mapFeatureId.put("___description",new Integer(___FeatureID____description));
            ___mapFeatureId.put("___qualifiedNameOfType",new Integer(___FeatureID____qualifiedNameOfType));
            ___mapFeatureId.put("___deployUnit",new Integer(___FeatureID____deployUnit));

        }
    }

    /**
     * A null name raises InvalidNameException. Names outside the three meta features raise
     * InvalidCallException.
     */
    public void refSetValue(String featureName, Object value) {
        assertConnectionOpen("refSetValue(...)");

        if (featureName == null) {
            throw new InvalidNameException(featureName);
        }

        initFeatureConstants();
        Integer featureId = (Integer) ___mapFeatureId.get(featureName);
        if (featureId == null) {
            throw new InvalidCallException(featureName, null, "refSetValue()");
        }

        switch (featureId.intValue()) {

            case ___FeatureID____description:
                this.set___Description((String)value);
                return;
            case ___FeatureID____qualifiedNameOfType:
                // Splits the encoded qualified name into its parts, the reverse of the encoding in
                // refGetValue.
                this.set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String)value));
                return;
            case ___FeatureID____deployUnit:
                this.set___DeployUnit((String)value);
                return;

            default:
                throw new InvalidCallException(featureName,null, "refSetValue()");
        }
    }

    /**
     * Looks the name up the same way as refSetValue and returns the meta feature's current value.
     */
    public Object refGetValue(String featureName) {
        assertConnectionOpen("refGetValue(...)");

        if (featureName == null) {
            throw new InvalidNameException(featureName);
        }

        initFeatureConstants();
        Integer featureId = (Integer)___mapFeatureId.get(featureName);
        if (featureId == null) {
            throw new InvalidCallException(featureName, null, "refGetValue()");
        }

        Object oReturn = null;
        switch (featureId.intValue()) {
            case ___FeatureID____description:
                oReturn = this.get___Description();
                break;
            case ___FeatureID____qualifiedNameOfType:
                oReturn = Utilities.getUtilities().encodeMmrQualifiedName(this.get___QualifiedNameOfType());
                break;
            case ___FeatureID____deployUnit:
                oReturn = this.get___DeployUnit();
                break;

            default:
                throw new InvalidCallException(featureName,null, "refSetValue()");
        }
        return oReturn;
    }

    public Object refInvokeOperation(String operation, List args) throws RefException {
        assertConnectionOpen("refInvokeOperation(...)");
        return null;
    }

    /**
     * The proxy has no attributes of its own, so super.___copy does all the copying.
     */
    public void ___copy(IMMRInstance o) {
        super.___copy(o);
        if (o instanceof com.sap.ip.bi.sobi.modelfactory.datasource.expressions.ReuseEsrReferenceMappingExpression) {
        }
    }

    /**
     * Returns null whatever the enum and literal names are.
     */
    public RefEnum refGetEnum(String enumName, String name) {
        RefEnum re = null;

        return re;
    }

    /**
     * Returns null whatever the structure name and parameters are.
     */
    public RefStruct refCreateStruct(String structName, List params) throws TypeMismatchException {
        RefStruct rs = null;

        return rs;
    }

    /**
     * Copies at most the first four constructor arguments into a new list.
     *
     * @param args - the source arguments
     * @return the copied arguments, or null if args is null
     */
    protected List correctConstructorArgs(List args) {
        if (args == null) {
            return null;
        }

        // For example, five values [a, b, c, d, e] give [a, b, c, d]; two values give two; an
        // empty list gives an empty list, not null.
        List list = new ArrayList();
        Iterator i = args.iterator();

        if (i.hasNext()) {
            list.add(i.next());
        }
        if (i.hasNext()) {
            list.add(i.next());
        }
        if (i.hasNext()) {
            list.add(i.next());
        }
        if (i.hasNext()) {
            list.add(i.next());
        }

        return list;
    }
}
