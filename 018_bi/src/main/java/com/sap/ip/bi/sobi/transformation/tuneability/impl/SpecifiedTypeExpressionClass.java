/*
 * Acts as the class object for SpecifiedTypeExpression: it creates instances through the
 * repository and answers reflective queries about its own metadata. Both create methods run
 * ___checkSingleton, ask the repository to build the named implementation class under the
 * four-part qualified name, pass the result to ___addToRepository and return it cast to the
 * interface. ___createInstance validates a generic argument list and chooses between the empty and
 * the three-value form, and correctConstructorArgs trims lists to at most three entries. The class
 * object has no attributes of its own, so its reflective map covers only the three inherited
 * metadata features.
 */
package com.sap.ip.bi.sobi.transformation.tuneability.impl;

public class SpecifiedTypeExpressionClass 
        extends com.sap.ip.mmr.mof14.generic.RefClass
                implements java.io.Serializable, com.sap.ip.mmr.IMMRInstance
                        ,com.sap.ip.mmr.mof14.generic.IRefClass,com.sap.ip.bi.sobi.transformation.tuneability.SpecifiedTypeExpressionClass {


	static final long serialVersionUID = 2054714230L;
       
    public SpecifiedTypeExpressionClass() {
		super();
		___init();
    }

	public SpecifiedTypeExpressionClass(com.sap.ip.mmr.IRepository repository) {
		super(repository);
		___init();
	}

	/**
	 * @see com.sap.ip.bi.sobi.transformation.tuneability.SpecifiedTypeExpressionClass#createSpecifiedTypeExpression()
	 */
	public com.sap.ip.bi.sobi.transformation.tuneability.SpecifiedTypeExpression createSpecifiedTypeExpression() {
			assertConnectionOpen("createSpecifiedTypeExpression");
		___checkSingleton();

		/* Create instance of Sobi.Transformation.Tuneability.SpecifiedTypeExpression */
		java.lang.String[] classname = new java.lang.String[] { "Sobi" ,"Transformation" ,"Tuneability" ,"SpecifiedTypeExpression" };
		// The argument list stays empty, so no attribute values are supplied to the new instance.
		java.util.List args = new java.util.ArrayList();
		javax.jmi.reflect.RefObject ro = 
			(javax.jmi.reflect.RefObject)get___Repository().createInstance("com.sap.ip.bi.sobi.modelfactory.expressions.SpecifiedTypeExpressionImpl",classname, args, false);
		// Both create methods hand the new object to ___addToRepository before returning it.
		___addToRepository(ro);

		return (com.sap.ip.bi.sobi.transformation.tuneability.SpecifiedTypeExpression) ro;	
				
			
	}

	public com.sap.ip.bi.sobi.transformation.tuneability.SpecifiedTypeExpression createSpecifiedTypeExpression(java.lang.String 
		  _body, java.lang.String 
		  _language, java.lang.String 
		  _type
	) {
				
		// Unlike the no-argument form, this overload does not call assertConnectionOpen itself.
		___checkSingleton();

		/* Create instance of Sobi.Transformation.Tuneability.SpecifiedTypeExpression */
		java.lang.String[] classname = new java.lang.String[] { "Sobi" ,"Transformation" ,"Tuneability" ,"SpecifiedTypeExpression" };
		java.util.List args = new java.util.ArrayList();
		// Values are added in the order body, language, type, and nulls are passed through
		// unchanged.
		args.add(_body);
		args.add(_language);
		args.add(_type);
		javax.jmi.reflect.RefObject ro = 
			(javax.jmi.reflect.RefObject)get___Repository().createInstance("com.sap.ip.bi.sobi.modelfactory.expressions.SpecifiedTypeExpressionImpl",classname, args, false);
		___addToRepository(ro);

		return (com.sap.ip.bi.sobi.transformation.tuneability.SpecifiedTypeExpression) ro;	
				
			
	}

	/**
	 * @see com.sap.ip.mmr.mof14.generic.RefClass#isSingleton()
	 */
	protected boolean isSingleton() {
		// Returning false declares that this type may have many instances.
		return false;
	}

	/**
	 * @see com.sap.ip.mmr.mof14.generic.RefClass#isAbstract()
	 */
	protected boolean isAbstract() {
		return false;
	}

	/**
	 * Creates an instance either without arguments or from the three
	 * String attribute values body, language and type.
	 *
	 * @see com.sap.ip.mmr.mof14.generic.RefClass
	 */
     protected javax.jmi.reflect.RefObject ___createInstance(java.util.List args) {
     	assertConnectionOpen("___createInstance(...)");
 		___checkSingleton();


		// A null or empty list creates an instance without attribute values.
		if ((args == null) || (args.size() < 1)) {
			return createSpecifiedTypeExpression();
		}

		// Every other size except exactly 3 is rejected; for example, a list of two or four
		// entries throws TypeMismatchException.
		if (args.size() > 0 && args.size() != 3)
			throw new javax.jmi.reflect.TypeMismatchException(null, null, null);

		 	java.util.Iterator iter = args.iterator();

			Object arg = null;

			// Each of the three entries may be null or a String. For example, ["x", null, "y"]
			// passes, while ["x", 5, "y"] throws at the second check.
			arg = iter.next();
			if (arg != null)
				if (!(arg instanceof String)) {
					throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
				}

			arg = iter.next();
			if (arg != null)
				if (!(arg instanceof String)) {
					throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
				}

			arg = iter.next();
			if (arg != null)
				if (!(arg instanceof String)) {
					throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
				}
		

		// A fresh iterator reads the entries again in the same order, because the checking
		// iterator is exhausted; they become body, language and type.
		iter = args.iterator();
		return createSpecifiedTypeExpression(
			(java.lang.String) iter.next(), (java.lang.String) iter.next(), (java.lang.String) iter.next()
		);
	}


	/**
	 * Fills the same metadata as the instance type, so the class object reports the instance
	 * type's qualified name and meta-object id.
	 */
	private void ___init() {
		___generatorVersion				= "2.4.0";
		___qualifiedNameOfType			= new String[] { "Sobi", "Transformation", "Tuneability", "SpecifiedTypeExpression" };
		___mofIdMetaObject				= "196A57EB-D832-48BA-3870-980A9408";
		___qualifiedNameImmediatePackage	= new String[] { "Sobi", "Transformation", "Tuneability" };
	}

		/**
		 * Copies into a new class object in the same repository, keeping the MMR id.
		 */
		public com.sap.ip.mmr.IMMRInstance ___clone() {
		com.sap.ip.mmr.IMMRInstance mmri = new com.sap.ip.bi.sobi.transformation.tuneability.impl.SpecifiedTypeExpressionClass(get___Repository());
		mmri.setMmrId(getMmrId());
		mmri.___copy(this);
		return mmri;
	}

	public boolean throwsConstraintViolations(){ return true;}

	public void set___MofIdMetaObject(String mofIdMetaObject) { }

	/**
	 * Static, so it is shared by all class objects of this type and built lazily on the first
	 * reflective call.
	 */
	private static transient java.util.Map	___mapFeatureId	=	null;

	/**
	 * Only the three inherited metadata features exist here, so the same name maps to a different
	 * id than in SpecifiedTypeExpression: ___description is 0 here and 3 there.
	 */
	public static final int	___FeatureID____description			=	0;
	public static final int	___FeatureID____qualifiedNameOfType			=	1;
	public static final int	___FeatureID____deployUnit			=	2;

	public void initFeatureConstants(){
		if (___mapFeatureId == null) {
			___mapFeatureId 	= new java.util.HashMap(); 
 			___mapFeatureId.put("___description", new Integer(___FeatureID____description));
			___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
			___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
		}
	}

	/**
	 * @see javax.jmi.reflect.RefFeatured#refSetValue(java.lang.String, java.lang.Object)
	 */
	public void refSetValue (String featureName, Object value) {
		assertConnectionOpen("refSetValue(...)");

		if (featureName == null)
			throw new javax.jmi.reflect.InvalidNameException(featureName); 

        // Asking for an instance attribute such as "body" fails with InvalidCallException, because
        // that name is not in this map.
        initFeatureConstants();
	    java.lang.Integer featureId = (java.lang.Integer) ___mapFeatureId.get(featureName);
	    if (featureId == null)
	        throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");

		switch (featureId.intValue()) {

			case ___FeatureID____description:
			   	set___Description((String)value);
                break;
				 
			case ___FeatureID____qualifiedNameOfType:
				// Decodes the encoded string into the name array; refGetValue encodes it back.
				set___QualifiedNameOfType(com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName((String)value));
                break;
				 
			case ___FeatureID____deployUnit:
			   	set___DeployUnit((String)value);
                break;
				 
			default: throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
		}
	}


	/**
	 * @see javax.jmi.reflect.RefFeatured#refGetValue(java.lang.String)
	 */
	public Object refGetValue (String featureName) {
		assertConnectionOpen("refGetValue(...)");

		if (featureName == null)
			throw new javax.jmi.reflect.InvalidNameException(featureName); 

        initFeatureConstants();
	    java.lang.Integer featureId = (java.lang.Integer) ___mapFeatureId.get(featureName);
	    if (featureId == null)
	        throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refGetValue()");

		Object oReturn = null;

		switch (featureId.intValue()) {


			case ___FeatureID____description:
			   	oReturn = get___Description();
                break;
				 
			case ___FeatureID____qualifiedNameOfType:
				oReturn = com.sap.ip.mmr.foundation.Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
                break;
				 
			case ___FeatureID____deployUnit:
			   	oReturn = get___DeployUnit();
                break;
				 
			default: throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
		}
		return oReturn;
	}

	public Object refInvokeOperation (String requestedOperation, java.util.List args)
			throws javax.jmi.reflect.RefException {
		assertConnectionOpen("refInvokeOperation(...)");

		return null;
	}
	/**
	 * @see com.sap.ip.mmr.IMMRInstance#___copy(com.sap.ip.mmr.IMMRInstance)
	 */	
	public void ___copy(com.sap.ip.mmr.IMMRInstance o) {
		// Only the inherited state is copied; the type check below has no statements, so no
		// further fields are transferred.
		super.___copy(o);
		if (o instanceof com.sap.ip.bi.sobi.transformation.tuneability.SpecifiedTypeExpression) {
		}
	}	

	/**
	 * @see javax.jmi.reflect.RefClass#refGetEnum (java.lang.String, java.lang.String)
	 */
	public javax.jmi.reflect.RefEnum refGetEnum (String enumName, String name) {
		// Always returns null, whatever enum name and literal are asked for.
		javax.jmi.reflect.RefEnum re = null;

		return re;
	}

	public javax.jmi.reflect.RefStruct refCreateStruct(java.lang.String structName, java.util.List params)
			throws javax.jmi.reflect.TypeMismatchException
	{
		// Always returns null without reading the parameters, so no TypeMismatchException is
		// raised here.
		javax.jmi.reflect.RefStruct rs = null;

		return rs;
	}

	/**
	 * @see com.sap.ip.mmr.mof14.generic.RefClass#correctConstructorArgs(java.util.List)
	 */
	protected java.util.List correctConstructorArgs(java.util.List args) {
		// A null list stays null. Otherwise a new list receives at most the first three entries in
		// order; five entries give the first three, and two entries give both.
		if (args == null)
			return null;
		
    	java.util.List list = new java.util.ArrayList();

        java.util.Iterator i = args.iterator();

        if (i.hasNext())
        	list.add(i.next());

        if (i.hasNext())
        	list.add(i.next());

        if (i.hasNext())
        	list.add(i.next());
		return list;
	}
}
