/*
 * Acts as the class proxy that creates TargetExpression instances in the repository and gives
 * reflective access to its own base features. Both factory methods build the qualified type path
 * and an argument list. Each passes them with a fixed implementation name to the repository's
 * createInstance, then registers the result through ___addToRepository. ___createInstance is the
 * generic entry point: it checks the argument list, unpacks four strings and hands them to the
 * four-argument factory. Reflective get and set on this proxy cover only description, qualified
 * type name and deploy unit, using a lazily built static name-to-id map.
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

public class TargetExpressionClass extends RefClass
implements Serializable, IMMRInstance, IRefClass, com.sap.ip.bi.sobi.modelfactory.datasource.expressions.TargetExpressionClass  
{
	/**
	 * A fixed serialization id for the proxy, separate from the id of the instance class.
	 */
	static final long serialVersionUID	= -612948017L;

	//$/factory method$part$generated#javax.jmi.model.MofClass
	public com.sap.ip.bi.sobi.modelfactory.datasource.expressions.TargetExpression createTargetExpression() 
	{
		// The connection check runs before anything else. The singleton check follows even though
		// isSingleton returns false for this type.
		assertConnectionOpen("createTargetExpression");
		//$/checksingl$part$generated
		___checkSingleton();
		String[] classname			= {"Sobi", "ModelFactory", "DataSource", "Expressions", "TargetExpression"};
		List args					= new ArrayList();
		// The repository builds the instance from the implementation name and type path with an
		// empty argument list, and the false flag is passed on unchanged.
		RefObject ro				= ((RefObject)get___Repository().createInstance("com.sap.ip.bi.sobi.modelfactory.datasource.expressions.TargetExpressionImpl", classname, args, false));
		//$/addRepos$part$generated
		___addToRepository(ro);
		// The new object is registered with this proxy before it is returned, cast to the
		// TargetExpression interface.
		return (com.sap.ip.bi.sobi.modelfactory.datasource.expressions.TargetExpression)ro;
	}//createTargetExpression

	//$/factory method$part$generated#javax.jmi.model.MofClass
	public com.sap.ip.bi.sobi.modelfactory.datasource.expressions.TargetExpression createTargetExpression(String body, String language, String name, String logEntryId) 
	{

		//$/checksingl$part$generated
		___checkSingleton();
		String[] classname			= {"Sobi", "ModelFactory", "DataSource", "Expressions", "TargetExpression"};
		List args					= new ArrayList();
		// Arguments go in the order body, language, name, logEntryId, which is the order
		// ___createInstance unpacks them and correctConstructorArgs keeps them.
		args.add(body);
		args.add(language);
		args.add(name);
		args.add(logEntryId);
		RefObject ro				= (RefObject)get___Repository().createInstance("com.sap.ip.bi.sobi.modelfactory.datasource.expressions.TargetExpressionImpl", classname, args, false);
		//$/addRepos$part$generated
		___addToRepository(ro);
		return (com.sap.ip.bi.sobi.modelfactory.datasource.expressions.TargetExpression)ro;
	}//createTargetExpression

	//$/reflective constructors$part$generated#ORMapping
	public TargetExpressionClass(){
		super();
		___init();
	}

	//$/reflective constructors$part$generated#ORMapping
	public TargetExpressionClass(IRepository repository) {
		super(repository);
		___init();
	}//TargetExpressionClass

	protected boolean isSingleton() {
		return false;
	}//isSingleton


	protected boolean isAbstract() {
		return false;
	}//isAbstract

	//$/construct/delete$part$modified#Modified
	protected RefObject ___createInstance(List args)
	{
		assertConnectionOpen("___createInstance(...)");
		
		___checkSingleton();

		// A null or empty list goes to the no-argument factory. Any other size except four throws
		// TypeMismatchException, so lists of two or five values are rejected.
		if (args == null || args.size()<1)
		{
			return createTargetExpression();
		}//if

		if (args.size() > 0){
		 	if (args.size() != 4){
				throw new TypeMismatchException(null, null, null);
			}//if
		}

		// The first pass only validates: each of the four elements must be null or a String,
		// otherwise TypeMismatchException names String as the expected type. No value is used
		// until all four pass.
		Iterator iter = args.iterator();
		Object arg = null;
		arg = iter.next();
		if ((arg != null) && (!(arg instanceof String))) {
			throw new TypeMismatchException(String.class, null, null);
		}
		arg = iter.next();
		if ((arg != null) && (!(arg instanceof String))) {
			throw new TypeMismatchException(String.class, null, null);
		}
		arg = iter.next();
		if ((arg != null) && (!(arg instanceof String))) {
			throw new TypeMismatchException(String.class, null, null);
		}
		arg = iter.next();
		if ((arg != null) && (!(arg instanceof String))) {
			throw new TypeMismatchException(String.class, null, null);
		}
		// The second pass restarts the iterator and copies each element, keeping null elements as
		// null. For example, ["a+b", null, "sql", "id7"] gives body "a+b", language null, name
		// "sql" and logEntryId "id7".
		iter = args.iterator();
		String body;
		arg = iter.next();
		if (arg instanceof String){
			body = (String)arg;
		}
		else{
			body = null;
		}
		String language;
		arg = iter.next();
		if (arg instanceof String){
			language = (String)arg;
		}
		else{
			language = null;
		}
		String name;
		arg = iter.next();
		if (arg instanceof String){
			name = (String)arg;
		}
		else{
			name = null;
		}
		String logEntryId;
		arg = iter.next();
		if (arg instanceof String){
			logEntryId = (String)arg;
		}
		else{
			logEntryId = null;
		}
		return createTargetExpression(body, language, name, logEntryId);
	}//___createInstance


	/**
	 * Sets the same type path, meta-object id and package path as the instance class, so the proxy
	 * and its instances report one type.
	 */
	private void ___init()
	{
		//$/genjava$part$generated#DefineORMaskVersion
		___generatorVersion = "2.4.0";
		//$/genjava$part$generated#DefineNameOfType
		___qualifiedNameOfType = new String[]{"Sobi", "ModelFactory", "DataSource", "Expressions", "TargetExpression"};
		//$/genjava$part$generated#DefineMofIdOfMetaObject
		___mofIdMetaObject = "613E3519-1DF0-421B-333E-C00D2488"; 
		//$/genjava$part$generated#DefineNameOfImmediatePackage
		___qualifiedNameImmediatePackage = new String[]{"Sobi", "ModelFactory", "DataSource", "Expressions"};		
}//___init



	//$getter$part$generated#ORMappingToLib
	public IMMRInstance ___clone() {
		// The clone shares this proxy's repository and MmrId, and ___copy carries over the base
		// state.
		IMMRInstance mmri =  new TargetExpressionClass(get___Repository());
		mmri.setMmrId(getMmrId());
		mmri.___copy(this);

		return mmri;
	}//___clone

	//$getter$part$generated#ORMappingToLib
	public boolean throwsConstraintViolations() {
		return true;
	}//throwsConstraintViolations
 
	
	//$setter$part$modified$generated#ORMapping
	public void set___MofIdMetaObject(String mofIdMetaObject) {
		
	}//set___MofIdMetaObject
	
	
	//$/attributes$part$generated#genericAccess
	private static transient Map ___mapFeatureId = null;
	/**
	 * The proxy has no attributes of its own, so ids 0 to 2 cover only the three base-class
	 * features.
	 */
	public static final int ___FeatureID____description = 0;
	public static final int ___FeatureID____qualifiedNameOfType = 1;
	public static final int ___FeatureID____deployUnit = 2;
public void initFeatureConstants()
	{
		if ( ___mapFeatureId == null )
		{
			___mapFeatureId = new HashMap();
			___mapFeatureId.put("___description", new Integer(___FeatureID____description));
			___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
			___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
		}
	}//initFeatureConstants
	
	//$/attributes$part$generated#genericAccess
	public void refSetValue (String featureName, Object value) {
		assertConnectionOpen("refSetValue(...)");

		if ( featureName == null )
        {
            throw new InvalidNameException(featureName);
        }

		initFeatureConstants();
		Integer featureId = (Integer)___mapFeatureId.get(featureName); 
		if (featureId == null)
		{
			throw new InvalidCallException(featureName, null, "refSetValue()");
		}

		switch (featureId.intValue())
		{
			case ___FeatureID____description:
			{
				set___Description((String)value);
				break;
			}

			case ___FeatureID____qualifiedNameOfType:
			{
				set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String)value));
				break;
			}

			case ___FeatureID____deployUnit:
			{
				set___DeployUnit((String)value);
				break;
			}

			default:
			{
					throw new InvalidCallException(featureName, null, "refSetValue()");
			}

		}//switch
	}//refSetValue


	//$/attributes$part$generated#genericAccess
	public Object refGetValue(String featureName) {
		assertConnectionOpen("refGetValue(...)");

		if ( featureName == null )
        {
            throw new InvalidNameException(featureName);
        }

		initFeatureConstants();
		Integer featureId = (Integer)___mapFeatureId.get(featureName); 
		if (featureId == null)
		{
			throw new InvalidCallException(featureName, null, "refGetValue()");
		}

		Object oReturn = null;
		switch (featureId.intValue())
		{
			case ___FeatureID____description:
			{
				oReturn = get___Description();
				break;
			}

			case ___FeatureID____qualifiedNameOfType:
			{
				oReturn = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
				break;
			}

			case ___FeatureID____deployUnit:
			{
				oReturn = get___DeployUnit();
				break;
			}

			default:
			{
					throw new InvalidCallException(featureName, null, "refSetValue()");
			}

		}

		return oReturn;
	}//refGetValue 

	//$/attributes$part$generated#genericAccess
	public Object refInvokeOperation(String requestedOperation, List args)
                               throws RefException {
		assertConnectionOpen("refInvokeOperation(...)");


		return null;
	}//refInvokeOperation

	/**
	 * Only base-class state is copied, because the type check has an empty body and takes no
	 * class-specific field from the source.
	 */
	public void ___copy(IMMRInstance source){

		super.___copy(source);

		if (source instanceof com.sap.ip.bi.sobi.modelfactory.datasource.expressions.TargetExpression) {
		}//if


	}//___copy

	//$/enums & structs$part$generated#body
	public RefEnum refGetEnum(String enumName, String name) {
		// Returns null for every enum and name, since no enumeration is looked up.
		RefEnum refEnum	= null;return refEnum;
	}//refGetEnum

	//$/enums & structs$part$generated#body
	public RefStruct refCreateStruct(String structName, List params)
                             throws TypeMismatchException{
		RefStruct refStruct	= null;

		return refStruct;
	}//refCreateStruct


	//$/filter argument$part$modified#***#
	protected List correctConstructorArgs(List args){
		// Copies at most the first four elements into a new list, in order. Each do-while(false)
		// block runs once and adds one element if any remain, so a six-element list returns its
		// first four, a two-element list returns both, and null returns null.
		if (args == null) return null;
		List list = new ArrayList();
		Iterator iterator = args.iterator();

		do{
			if(iterator.hasNext()){
				list.add(iterator.next());
			}//if
		} while (false);

		do{
			if(iterator.hasNext()){
				list.add(iterator.next());
			}//if
		} while (false);

		do{
			if(iterator.hasNext()){
				list.add(iterator.next());
			}//if
		} while (false);

		do{
			if(iterator.hasNext()){
				list.add(iterator.next());
			}//if
		} while (false);
		return list;
	}//correctConstructorArgs
}
