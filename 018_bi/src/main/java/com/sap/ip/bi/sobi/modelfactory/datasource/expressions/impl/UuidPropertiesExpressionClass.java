/*
 * Acts as the class proxy and factory for the expression objects. It creates instances in the
 * repository, either empty or from the four string attributes, and registers each one with itself.
 * The generic ___createInstance checks an untyped parameter list and dispatches to one of the two
 * typed factory methods. Reflective get and set cover only the three inherited bookkeeping
 * features, while enum, struct and operation lookups return null.
 */
package com.sap.ip.bi.sobi.modelfactory.datasource.expressions.impl;

public class UuidPropertiesExpressionClass extends com.sap.ip.mmr.mof14.generic.RefClass implements java.io.Serializable,com.sap.ip.mmr.IMMRInstance,com.sap.ip.mmr.mof14.generic.IRefClass,com.sap.ip.bi.sobi.modelfactory.datasource.expressions.UuidPropertiesExpressionClass {
	static final long serialVersionUID = -431638414;


	/**
	 * Constructor with no parameters.
	 */
	public UuidPropertiesExpressionClass() {
		___init();
	}

	/**
	 * Constructor with Repository as parameter.
	 */
	public UuidPropertiesExpressionClass(com.sap.ip.mmr.IRepository repository) {
		super(repository);
		___init();
	}
public com.sap.ip.bi.sobi.modelfactory.datasource.expressions.UuidPropertiesExpression 
createUuidPropertiesExpression(
)
{

	assertConnectionOpen("createUuidPropertiesExpression");
	___checkSingleton();

	// The repository builds the object from the implementation class name and this qualified type
	// path; the empty argument list selects the no-argument form.
	java.lang.String classname [] = { "Sobi", "ModelFactory", "DataSource", "Expressions", "UuidPropertiesExpression" };
	java.util.List args = new java.util.ArrayList();
	
	javax.jmi.reflect.RefObject ro = (javax.jmi.reflect.RefObject) 
	               get___Repository().createInstance("com.sap.ip.bi.sobi.modelfactory.datasource.expressions.UuidPropertiesExpressionImpl", classname, args, false);

    // Registers the new object with this proxy before handing it to the caller.
    ___addToRepository(ro);
	return (com.sap.ip.bi.sobi.modelfactory.datasource.expressions.UuidPropertiesExpression) ro;
}
public com.sap.ip.bi.sobi.modelfactory.datasource.expressions.UuidPropertiesExpression 
createUuidPropertiesExpression(java.lang.String body,java.lang.String language,java.lang.String name,java.lang.String logEntryId
)
{
	___checkSingleton();

	java.lang.String classname [] = { "Sobi", "ModelFactory", "DataSource", "Expressions", "UuidPropertiesExpression" };
	java.util.List args = new java.util.ArrayList();
	// The order body, language, name, logEntryId must match the four-argument constructor of the
	// expression object.
	args.add(body);
	args.add(language);
	args.add(name);
	args.add(logEntryId);

	javax.jmi.reflect.RefObject ro = (javax.jmi.reflect.RefObject) 
	               get___Repository().createInstance("com.sap.ip.bi.sobi.modelfactory.datasource.expressions.UuidPropertiesExpressionImpl", classname, args, false);

    ___addToRepository(ro);
	return (com.sap.ip.bi.sobi.modelfactory.datasource.expressions.UuidPropertiesExpression) ro;
}


/**
 * Reports the type as not a singleton; isAbstract below likewise reports it as concrete.
 */
protected boolean isSingleton() {
	return false;
}
protected boolean isAbstract() {
	return false;
}
protected javax.jmi.reflect.RefObject ___createInstance(java.util.List params) {
	assertConnectionOpen("___createInstance(...)");
	___checkSingleton();
	// A null or empty list creates an empty expression; any size other than four is rejected, so a
	// list of three values throws TypeMismatchException.
	if(params==null || params.size()<1)
		return createUuidPropertiesExpression();
	if(params.size()>0 && params.size()!=4)
		throw new javax.jmi.reflect.TypeMismatchException(null,null,null);
	// The first pass checks types only: each of the four may be null or a String, so ["b", null,
	// "n", "id"] passes while an Integer in any slot throws.
	java.util.Iterator iter = params.iterator();
    Object arg = null;
    arg = iter.next();
	if(arg!=null && !(arg instanceof java.lang.String))
 		throw new javax.jmi.reflect.TypeMismatchException(java.lang.String.class,null,null);
    arg = iter.next();
	if(arg!=null && !(arg instanceof java.lang.String))
 		throw new javax.jmi.reflect.TypeMismatchException(java.lang.String.class,null,null);
    arg = iter.next();
	if(arg!=null && !(arg instanceof java.lang.String))
 		throw new javax.jmi.reflect.TypeMismatchException(java.lang.String.class,null,null);
    arg = iter.next();
	if(arg!=null && !(arg instanceof java.lang.String))
 		throw new javax.jmi.reflect.TypeMismatchException(java.lang.String.class,null,null);

	// The second pass restarts the iterator and reads the values in the same fixed order the
	// four-argument factory method expects.
	iter = params.iterator();
	java.lang.String body_ = (java.lang.String)iter.next();
	java.lang.String language_ = (java.lang.String)iter.next();
	java.lang.String name_ = (java.lang.String)iter.next();
	java.lang.String logEntryId_ = (java.lang.String)iter.next();
	return createUuidPropertiesExpression(body_,language_,name_,logEntryId_);
}


/**
 * Sets the same type metadata as the expression type, so the proxy reports the expression's
 * qualified name and meta-object id.
 */
private void ___init() {

				___generatorVersion = "2.4.0";      
        ___qualifiedNameOfType = new java.lang.String[] { "Sobi", "ModelFactory", "DataSource", "Expressions", "UuidPropertiesExpression" };      
        ___mofIdMetaObject = "1018B6FB-481E-4134-2963-8EFC9CE3";      

         
        ___qualifiedNameImmediatePackage = new java.lang.String[]{ "Sobi","ModelFactory","DataSource","Expressions"}; 


	    
}


/**
 * Creates a new proxy in the same repository with the same MMR id; ___copy then adds only
 * base-class state.
 */
public com.sap.ip.mmr.IMMRInstance ___clone() {
  com.sap.ip.mmr.IMMRInstance mmri = new UuidPropertiesExpressionClass(this.get___Repository());
  mmri.setMmrId(this.getMmrId());
  mmri.___copy(this);
  return mmri;

}

public boolean throwsConstraintViolations() {
	return true ;
}

/**
 * Ignores its argument, keeping the meta-object id from ___init.
 */
public void set___MofIdMetaObject(String mofIdMetaObject) { }

/**
 * Separate from the expression type's map: here ids 0 to 2 belong to the inherited features, and
 * attribute names such as "body" are not found.
 */
private static transient java.util.Map	___mapFeatureId = null;
public static final int ___FeatureID____description   = 0;
public static final int ___FeatureID____qualifiedNameOfType   = 1;
public static final int ___FeatureID____deployUnit    = 2;



public void initFeatureConstants() {

	if( ___mapFeatureId == null){
		___mapFeatureId = new java.util.HashMap();
		___mapFeatureId.put("___description", new Integer(___FeatureID____description));
		___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
		___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
	}
}

/**
 * Only the three inherited features can be set; any attribute name of the expression itself throws
 * InvalidCallException.
 */
public void refSetValue (String featureName, Object value) {
	 assertConnectionOpen("refSetValue(...)");
    if (featureName == null) {
			throw new javax.jmi.reflect.InvalidNameException(featureName);
    }

	  initFeatureConstants();
    java.lang.Integer featureId = (java.lang.Integer) ___mapFeatureId.get(featureName);
    if(featureId ==  null) {
			throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
	  }

		switch(featureId.intValue()){

				case ___FeatureID____description:
					this.set___Description((String) value);
					break;
				case ___FeatureID____qualifiedNameOfType:
					// Decodes the single encoded string into the qualified-name array, mirroring
					// the encoding done in refGetValue.
					this.set___QualifiedNameOfType(com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName((String) value));
					break;
				case ___FeatureID____deployUnit:
					this.set___DeployUnit((String) value);
					break;
				default:
					throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
		}
}

public Object refGetValue(String featureName) {
	assertConnectionOpen("refGetValue(...)");
    if (featureName == null) {
      throw new javax.jmi.reflect.InvalidNameException(featureName);
    }

	initFeatureConstants();
    java.lang.Integer featureId = (java.lang.Integer) ___mapFeatureId.get(featureName);
    if(featureId ==  null) {
		throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refGetValue()");
	}

		java.lang.Object oReturn = null;
		switch(featureId.intValue()){


				case ___FeatureID____description:
					oReturn  = this.get___Description();
					break;
				case ___FeatureID____qualifiedNameOfType:
					oReturn  = com.sap.ip.mmr.foundation.Utilities.getUtilities().encodeMmrQualifiedName(this.get___QualifiedNameOfType());
					break;
				case ___FeatureID____deployUnit:
					oReturn  = this.get___DeployUnit();
					break;
				default:
					throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
		}

		return oReturn; 
}





/**
 * Declares no operations; every call returns null after the connection check.
 */
public Object refInvokeOperation(String requestedOperation, java.util.List args) throws javax.jmi.reflect.RefException
{
	assertConnectionOpen("refInvokeOperation(...)");
	 	return null;

}

public void ___copy(com.sap.ip.mmr.IMMRInstance o) {
	super.___copy(o);      
	if (o instanceof com.sap.ip.bi.sobi.modelfactory.datasource.expressions.UuidPropertiesExpression) {
		}


 }

/**
 * Declares no enums; every lookup returns null.
 */
public javax.jmi.reflect.RefEnum
refGetEnum(String enumName, String name) {
   javax.jmi.reflect.RefEnum re = null;
   return re;
}

/**
 * Declares no structs; every request returns null without checking the parameters.
 */
public javax.jmi.reflect.RefStruct
refCreateStruct(String structName, java.util.List params) 
 throws javax.jmi.reflect.TypeMismatchException {
    javax.jmi.reflect.RefStruct rs = null;
    return rs;
}

/**
 * Returns a new list holding at most the first four arguments in their original order: six
 * arguments give the first four, two give both, and a null list stays null.
 */
protected java.util.List correctConstructorArgs(java.util.List args) {
	if(args==null)
		return null;
	java.util.List list = new java.util.ArrayList();
    java.util.Iterator i = args.iterator();

	if(i.hasNext())
		list.add(i.next());
	if(i.hasNext())
		list.add(i.next());
	if(i.hasNext())
		list.add(i.next());
	if(i.hasNext())
		list.add(i.next());
	   	
	return list;
}

}
