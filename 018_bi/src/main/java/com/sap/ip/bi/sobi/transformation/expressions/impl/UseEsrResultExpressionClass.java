/*
 * Acts as the class object for UseEsrResultExpression, creating instances either empty or from
 * four initial values and registering each one with the repository. The reflective
 * ___createInstance type-checks a four-value argument list before handing it to the four-argument
 * factory, and correctConstructorArgs trims a list to its first four entries. Its own reflective
 * features are only description, qualified name and deploy unit, looked up through a static
 * name-to-id map in the same way as the instance class.
 */
package com.sap.ip.bi.sobi.transformation.expressions.impl;

import com.sap.ip.bi.core.TlogoKind;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.mof14.generic.IRefClass;
import com.sap.ip.mmr.mof14.generic.RefClass;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.InvalidNameException;
import javax.jmi.reflect.RefEnum;
import javax.jmi.reflect.RefException;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefStruct;
import javax.jmi.reflect.TypeMismatchException;

public class UseEsrResultExpressionClass extends RefClass implements Serializable, IMMRInstance, IRefClass, com.sap.ip.bi.sobi.transformation.expressions.UseEsrResultExpressionClass {


  /**
	 * For serialization
	 */
   static final long serialVersionUID = 1324361030;
   
	public UseEsrResultExpressionClass() {
		super();
		___init();
	}

	public UseEsrResultExpressionClass(IRepository repository) {
	    super(repository);
		___init();
	}

	
	/**
	 * Checks the connection and the singleton rule (isSingleton returns false), then builds an
	 * empty instance in this class's repository and registers it before returning it.
	 */
	public com.sap.ip.bi.sobi.transformation.expressions.UseEsrResultExpression createUseEsrResultExpression() {
		assertConnectionOpen("createUseEsrResultExpression");
		___checkSingleton();
		RefObject ro = new UseEsrResultExpression(get___Repository());
		___addToRepository(ro);
		return (com.sap.ip.bi.sobi.transformation.expressions.UseEsrResultExpression) ro;
	}
	/**
	 * Makes no connection check of its own; the values pass through the instance constructor,
	 * which sets fields without marking the object changed.
	 */
	public com.sap.ip.bi.sobi.transformation.expressions.UseEsrResultExpression createUseEsrResultExpression(String body, String language, TlogoKind type, String objectName) {
		___checkSingleton();
		RefObject ro = new UseEsrResultExpression(get___Repository(),
					body, language, type, objectName);
		___addToRepository(ro);
		return (com.sap.ip.bi.sobi.transformation.expressions.UseEsrResultExpression) ro;
	}

	protected boolean isSingleton() {
		return false;
	}

	protected boolean isAbstract() {
		return false;
	}

	protected RefObject ___createInstance(java.util.List args) {
		assertConnectionOpen("___createInstance(...)");
		___checkSingleton();
		// A null or empty list yields an empty instance.
		if (args == null || args.size() < 1) {
			return createUseEsrResultExpression();
		} else {
			// Only a list of exactly four entries gets past this test, because empty lists were
			// handled above.
			if (!(args.size() == 0 || args.size() == 4))
				throw new TypeMismatchException(null, null, null);
			Iterator iter = args.iterator();
			Object arg = null;
			// The first pass checks each value in the order body, language, type, objectName. Null
			// values pass, and a value of the wrong class raises TypeMismatchException naming the
			// expected class.
			arg = iter.next();
			if (arg != null)
				if (!(arg instanceof String))
					throw new TypeMismatchException(String.class, null, null);
			arg = iter.next();
			if (arg != null)
				if (!(arg instanceof String))
					throw new TypeMismatchException(String.class, null, null);
			arg = iter.next();
			if (arg != null)
				if (!(arg instanceof TlogoKind))
					throw new TypeMismatchException(TlogoKind.class, null, null);
			arg = iter.next();
			if (arg != null)
				if (!(arg instanceof String))
					throw new TypeMismatchException(String.class, null, null);
			// The second pass re-reads from the start and casts, which cannot fail after the
			// checks. Example: ["x", null, k, "n"], with k a TlogoKind, creates an instance whose
			// language is null.
			iter = args.iterator();
			String body_ = (String) iter.next();
			String language_ = (String) iter.next();
			TlogoKind type_ = (TlogoKind) iter.next();
			String objectName_ = (String) iter.next();
			return createUseEsrResultExpression(body_, language_, type_, objectName_);
		}
	}

	
	
	/**
	 * Uses the same qualified name and meta-object id as the instances.
	 */
	private void ___init() {
		___generatorVersion = "2.4.0";
		___qualifiedNameOfType = new String[] { "Sobi", "Transformation", "Expressions", "UseEsrResultExpression" };
		___mofIdMetaObject = "6FCF9BF8-1FC4-4433-2863-FD07AD39";
		___qualifiedNameImmediatePackage = new String[] { "Sobi", "Transformation", "Expressions" };
	}

	/**
	 * Clones into a new class object in the same repository, carrying over the MMR id and then the
	 * copied state.
	 */
	public IMMRInstance ___clone() {
		IMMRInstance mmri = (IMMRInstance) new UseEsrResultExpressionClass(get___Repository());
		mmri.setMmrId(getMmrId());
		mmri.___copy(this);
		return mmri;
	}

	public boolean throwsConstraintViolations() {
		return true;
	}

	public void set___MofIdMetaObject(String mofIdMetaObject) {
		return ;
	}


	/**
	 * Holds three features with ids 0 to 2, numbered independently of the instance class's ids.
	 */
	private static transient java.util.Map ___mapFeatureId = null;
	static public final int ___FeatureID____description = 0;
	static public final int ___FeatureID____qualifiedNameOfType = 1;
	static public final int ___FeatureID____deployUnit = 2;

	/**
	 * Fills the map only on the first call, before either reflective accessor looks up a name.
	 */
	public void initFeatureConstants() {
		if (___mapFeatureId == null) {
			___mapFeatureId = new java.util.HashMap();
			___mapFeatureId.put("___description", new Integer(___FeatureID____description));
			___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
			___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
		}
	}

	public void refSetValue(String featureName, Object value) {
		assertConnectionOpen("refSetValue(...)");
		if (featureName == null)
			throw new InvalidNameException(featureName);
		initFeatureConstants();
		Integer ___mapFeatureId_feature = null;
		___mapFeatureId_feature = (Integer) ___mapFeatureId.get(featureName);
		if (___mapFeatureId_feature == null)
			throw new InvalidCallException(featureName, null, "refSetValue()");
		// Unlike the instance class, these cases reach only inherited features; any other name has
		// already failed the map lookup.
		switch (___mapFeatureId_feature.intValue()) {
			case ___FeatureID____description :
				set___Description((String) value);
				break;
			case ___FeatureID____qualifiedNameOfType :
				set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String)value));
				break;
			case ___FeatureID____deployUnit :
				set___DeployUnit((String) value);
				break;
			default :
			 throw new InvalidCallException(featureName, null, "refSetValue()");
		}
	}

	public Object refGetValue(String featureName) {
		assertConnectionOpen("refGetValue(...)");
		if (featureName == null)
			throw new InvalidNameException(featureName);
		initFeatureConstants();
		Integer ___mapFeatureId_feature = null;
		___mapFeatureId_feature = (Integer) ___mapFeatureId.get(featureName);
		if (___mapFeatureId_feature == null)
			throw new InvalidCallException(featureName, null, "refGetValue()");
		Object oReturn = null;
		switch (___mapFeatureId_feature.intValue()) {
			case ___FeatureID____description :
				oReturn = get___Description();
				break;
			case ___FeatureID____qualifiedNameOfType :
				oReturn = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
				break;
			case ___FeatureID____deployUnit :
				oReturn = get___DeployUnit();
				break;
			default :
			 throw new InvalidCallException(featureName, null, "refSetValue()");
		}
		return oReturn;
	}

	public java.lang.Object refInvokeOperation(java.lang.String requestedOperation, java.util.List args) throws RefException {
		assertConnectionOpen("refInvokeOperation(...)");
		return null;
	}

	/**
	 * Copies only what the superclass copies.
	 */
	public void ___copy(IMMRInstance o) {
		super.___copy(o);
		if (o instanceof com.sap.ip.bi.sobi.transformation.expressions.UseEsrResultExpression) {
		}
	}

	/**
	 * Both refGetEnum and refCreateStruct return null for any arguments.
	 */
	public RefEnum refGetEnum(String enumName, String name) {
		RefEnum re = null;
		return re;
	}

	public RefStruct refCreateStruct(String structName, List params) throws TypeMismatchException {
		RefStruct rs = null;
		return rs;
	}
	
	/**
	 * Returns a new list with at most the first four entries of args, in order, or null for null.
	 * For example, a six-entry list gives its first four and a two-entry list stays at two, and
	 * args itself is left unchanged.
	 */
	protected List correctConstructorArgs(List args) {
		if (args == null) {
			return null;
		} else {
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
}
