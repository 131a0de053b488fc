/*
 * Acts as the class proxy for the expression objects: it creates instances through the repository,
 * registers them, and checks argument lists passed to the generic creation path. ___createInstance
 * accepts either no arguments or exactly four strings and dispatches to one of two factory
 * methods. Both factory methods pass the qualified type name and the arguments to the repository
 * and then register the result with ___addToRepository. The proxy's own features are only the
 * inherited description, qualified type name and deploy unit, reached through refGetValue and
 * refSetValue with a separate static id map.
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

public class FeatureOfCharacteristicExpressionClass extends RefClass
 implements Serializable, IMMRInstance, IRefClass, com.sap.ip.bi.sobi.modelfactory.datasource.expressions.FeatureOfCharacteristicExpressionClass {

    static final long serialVersionUID = -2144525736;

    /**
     * Both constructors run ___init, so the proxy reports the same qualified type name and meta
     * object id as the instances it creates.
     */
    public FeatureOfCharacteristicExpressionClass() {
            ___init();
        }

    public FeatureOfCharacteristicExpressionClass(IRepository repository) {
        super(repository);
        ___init();
    }


    /**
     * Steps in order: connection check, singleton check, repository creation with an empty
     * argument list, then registration. The final cast fails if the repository returns an object
     * that does not implement the expression interface.
     */
    public com.sap.ip.bi.sobi.modelfactory.datasource.expressions.FeatureOfCharacteristicExpression createFeatureOfCharacteristicExpression() {
        assertConnectionOpen("createFeatureOfCharacteristicExpression");
        ___checkSingleton();

        // This qualified name matches the one the instance class sets in ___init.
        String[] classname = { "Sobi", "ModelFactory", "DataSource", "Expressions", "FeatureOfCharacteristicExpression" };
        List args = new ArrayList();


        RefObject ro = (RefObject) get___Repository().createInstance("com.sap.ip.bi.sobi.modelfactory.datasource.expressions.FeatureOfCharacteristicExpressionImpl", classname, args, false);

        ___addToRepository(ro);
        return (com.sap.ip.bi.sobi.modelfactory.datasource.expressions.FeatureOfCharacteristicExpression) ro;
    }

    public com.sap.ip.bi.sobi.modelfactory.datasource.expressions.FeatureOfCharacteristicExpression createFeatureOfCharacteristicExpression(String body, String language, String name, String logEntryId ) {

        ___checkSingleton();

        String[] classname = { "Sobi", "ModelFactory", "DataSource", "Expressions", "FeatureOfCharacteristicExpression" };
        List args = new ArrayList();
        // Arguments are added as body, language, name, logEntryId, the same order in which
        // ___createInstance reads them and the instance class's five-argument constructor takes
        // them after the repository.
        args.add( body );
        args.add( language );
        args.add( name );
        args.add( logEntryId );

        RefObject ro = (RefObject) get___Repository().createInstance("com.sap.ip.bi.sobi.modelfactory.datasource.expressions.FeatureOfCharacteristicExpressionImpl", classname, args, false);

        ___addToRepository(ro);
        return (com.sap.ip.bi.sobi.modelfactory.datasource.expressions.FeatureOfCharacteristicExpression) ro;
    }


    protected boolean isSingleton() {
        return false;
    }

    protected boolean isAbstract() {
        return false;
    }

    protected RefObject ___createInstance(List args) {

        assertConnectionOpen("___createInstance(...)");
        ___checkSingleton();

        // A null or empty list selects the no-argument factory. A non-empty list must hold exactly
        // four elements, so a three-element list raises TypeMismatchException before any element
        // is inspected.
        if (args != null && args.size() >= 1) {


            if ((args.size() > 0              && args.size() !=  4)) {
                throw new TypeMismatchException(null, null, null );
            }

            Iterator iter = args.iterator();
            Object arg = null;

            // Each element may be null or a String. For example, ["x", null, "y", 5] passes three
            // checks and fails on the fourth with a TypeMismatchException naming String.
            arg = iter.next();
            if (!(arg == null || arg instanceof String )) {
                throw new TypeMismatchException(String.class, null, null );
            }
            arg = iter.next();
            if (!(arg == null || arg instanceof String )) {
                throw new TypeMismatchException(String.class, null, null );
            }
            arg = iter.next();
            if (!(arg == null || arg instanceof String )) {
                throw new TypeMismatchException(String.class, null, null );
            }
            arg = iter.next();
            if (!(arg == null || arg instanceof String )) {
                throw new TypeMismatchException(String.class, null, null );
            }

            // A fresh iterator re-reads the already validated list, so the String casts below
            // cannot fail.
            iter = args.iterator();
            String body_ = (String)iter.next();
            String language_ = (String)iter.next();
            String name_ = (String)iter.next();
            String logEntryId_ = (String)iter.next();

            return createFeatureOfCharacteristicExpression(body_, language_, name_, logEntryId_);
        } else {
            return createFeatureOfCharacteristicExpression();
        }
    }



    private void ___init() {
        this.___generatorVersion = "2.4.0";
        this.___qualifiedNameOfType = new String[] {"Sobi","ModelFactory","DataSource","Expressions","FeatureOfCharacteristicExpression"};
        this.___mofIdMetaObject = "F759C47D-0965-400E-38A8-F3181231";
        this.___qualifiedNameImmediatePackage = new String[] {"Sobi","ModelFactory","DataSource","Expressions"};

    }


    /**
     * The clone is a new proxy in the same repository with this MMR id; ___copy adds only the base
     * state.
     */
    public IMMRInstance ___clone() {
        IMMRInstance mmri = new FeatureOfCharacteristicExpressionClass(get___Repository());
        mmri.setMmrId( getMmrId() );
        mmri.___copy(this);
        return mmri;
    }


    public boolean throwsConstraintViolations() {
        return true;
    }


    public void set___MofIdMetaObject( String mofIdMetaObject ) {
        // the meta object id is fixed by ___init
        }

    static private transient Map ___mapFeatureId = null;

    /**
     * These ids come from a map separate from the instance class's, so the same feature has a
     * different id here: description is 0 on the proxy but 4 on an instance.
     */
    public static final int ___FeatureID____description = 0;
    public static final int ___FeatureID____qualifiedNameOfType = 1;
    public static final int ___FeatureID____deployUnit = 2;

	public void initFeatureConstants() {
		if (___mapFeatureId == null) {
			___mapFeatureId = new HashMap();
            ___mapFeatureId.put("___description",  new Integer( FeatureOfCharacteristicExpressionClass.___FeatureID____description ) );
            ___mapFeatureId.put("___qualifiedNameOfType",  new Integer( FeatureOfCharacteristicExpressionClass.___FeatureID____qualifiedNameOfType ) );
            ___mapFeatureId.put("___deployUnit",  new Integer( FeatureOfCharacteristicExpressionClass.___FeatureID____deployUnit ) );
		}
	}


	/**
	 * Same null check, lazy map fill and unknown-name failure as the instance's refSetValue,
	 * limited to the three inherited features.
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
                set___Description((String) value);
          		break;
            case ___FeatureID____qualifiedNameOfType:
                // Decodes the string into the array form the setter takes; refGetValue encodes it
                // back.
                set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String) value));
	            break;
            case ___FeatureID____deployUnit:
                set___DeployUnit((String) value);
	            break;
            default:
           throw new InvalidCallException(featureName, null, "refSetValue()");
		}
	}

	public Object refGetValue(String featureName) {

		assertConnectionOpen("refGetValue(...)");

		if (featureName == null) {
			throw new InvalidNameException(featureName);
		}

		initFeatureConstants();

		Integer featureId = (Integer) ___mapFeatureId.get(featureName);

		if (featureId == null) {
			throw new InvalidCallException(featureName, null, "refGetValue()");
	    }

		Object oReturn = null;

		switch ( featureId.intValue() ) {
            case ___FeatureID____description:
                oReturn = get___Description();
	            break;
            case ___FeatureID____qualifiedNameOfType:
                oReturn = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
	            break;
            case ___FeatureID____deployUnit:
                oReturn = get___DeployUnit();
	            break;
            default:
           throw new InvalidCallException(featureName, null, "refSetValue()");
        }
        return oReturn;
    }

    /**
     * Returns null for any operation name and arguments after the connection check.
     */
    public Object refInvokeOperation(String requestedOperation, List args) throws RefException {

		assertConnectionOpen("refInvokeOperation(...)");

		return null;
	}



	@Override
	public void ___copy( IMMRInstance o ) {
		// Only the base state is copied, since the proxy has no attribute fields of its own.
		super.___copy(o);
        if (o instanceof com.sap.ip.bi.sobi.modelfactory.datasource.expressions.FeatureOfCharacteristicExpression) {
        }
	}

    /**
     * Returns null for any enum name and literal.
     */
    public RefEnum refGetEnum(String enumName, String name) {
        RefEnum re = null;
        return re;
    }
    /**
     * Returns null for any struct name and parameter list and does not raise
     * TypeMismatchException.
     */
    public RefStruct refCreateStruct(String structName, List params) throws TypeMismatchException {
        RefStruct rs = null;
        return rs;
    }



    /**
     * A null list stays null; otherwise a new list is built from the leading elements. Six
     * elements become the first four, while two stay two, and ___createInstance would reject a
     * list of two because it needs exactly four.
     */
    protected List correctConstructorArgs( List list ) {
        if ( list == null ) {
            return null;
        }
    
        List newList = new ArrayList();
        Iterator i = list.iterator();
    
        // keeps at most the four constructor arguments
        if ( i.hasNext() ) {
            newList.add( i.next() );
        }
    
        if ( i.hasNext() ) {
            newList.add( i.next() );
        }
    
        if ( i.hasNext() ) {
            newList.add( i.next() );
        }
    
        if ( i.hasNext() ) {
            newList.add( i.next() );
        }
    
    
    	return newList;
    }

}
