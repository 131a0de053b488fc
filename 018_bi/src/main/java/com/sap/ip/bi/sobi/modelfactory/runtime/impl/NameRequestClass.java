/*
 * Acts as the class proxy for NameRequest objects in a metadata repository: it creates instances
 * from typed arguments or from a reflective argument list, and registers each new instance in the
 * repository. Reflective attribute access goes through a static map from feature name to integer
 * id, which is built lazily on first use, and a switch then calls the inherited accessors. Both
 * constructors call ___init so that the type's qualified name and meta-object id are set before
 * any other call. Enum lookup, struct creation and operation invocation return null here.
 */
package com.sap.ip.bi.sobi.modelfactory.runtime.impl;

import com.sap.ip.bi.core.TlogoKind;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.mof14.generic.IRefClass;
import com.sap.ip.mmr.mof14.generic.RefClass;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.jmi.reflect.RefEnum;
import javax.jmi.reflect.RefException;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefStruct;
import javax.jmi.reflect.TypeMismatchException;

import org.omg.cwm.objectmodel.core.VisibilityKind;

public class NameRequestClass extends RefClass implements java.io.Serializable, IMMRInstance, IRefClass, com.sap.ip.bi.sobi.modelfactory.runtime.NameRequestClass{

	static final long serialVersionUID = 1637917300;

	public NameRequestClass() {
		___init();
	}

	public NameRequestClass(IRepository repository) {
		super(repository);
		___init();
	}

	/**
	 * Creates a NameRequest instance, initialized with optional attribute values.
	 * 
	 * @param name
	 * @param visibility
	 * @param valid
	 * @param type
	 * @param hint
	 * @return The newly created NameRequest instance.
	 */
	public com.sap.ip.bi.sobi.modelfactory.runtime.NameRequest createNameRequest(String name,VisibilityKind visibility,boolean valid,TlogoKind type,String hint){
	    ___checkSingleton();
	    // The object is built against this class's repository and then passed to
	    // ___addToRepository, so the caller receives an instance the repository already holds.
	    RefObject ro = new NameRequest(get___Repository(),name,visibility,valid,type,hint);
	    ___addToRepository(ro);
	    return (com.sap.ip.bi.sobi.modelfactory.runtime.NameRequest)ro;
	}

	/**
	 * Creates a NameRequest instance.
	 * 
	 * @return The newly created NameRequest instance.
	 */
	public com.sap.ip.bi.sobi.modelfactory.runtime.NameRequest createNameRequest(){
	    // An open connection is required before the default instance is built and registered.
	    assertConnectionOpen( "createNameRequest" );
	    ___checkSingleton();
	    RefObject ro = new NameRequest(get___Repository());
	    ___addToRepository(ro);
	    return (com.sap.ip.bi.sobi.modelfactory.runtime.NameRequest)ro;
	}

	/**
	 * NameRequest is declared neither singleton nor abstract, and ___createInstance builds
	 * concrete instances on that basis.
	 */
	protected boolean isSingleton(){
		return false;
	}

	protected boolean isAbstract(){
		return false;
	}
	protected javax.jmi.reflect.RefObject ___createInstance(java.util.List args){
		assertConnectionOpen( "___createInstance(...)" );
		___checkSingleton();
		// A null or empty argument list falls back to the no-argument factory, giving a default
		// instance.
		if (args == null || args.size()<1)
		{
			return createNameRequest();
		}
		else
		{
			// Exactly five arguments are accepted. For example, a list of three throws
			// TypeMismatchException before any element is read.
			if (args.size() > 0 && args.size() != 5)
				throw new TypeMismatchException(null,null,null);
			java.util.Iterator iter = args.iterator();
			Object arg = null;
			 
			// The first pass only checks types, and null is allowed at every position. The second
			// pass, after the iterator is restarted, does the casts.
			arg = iter.next();
			if(arg != null && !(arg instanceof String))
					throw new TypeMismatchException(String.class, null, null);

			arg = iter.next();
			if(arg != null && !(arg instanceof VisibilityKind))
					throw new TypeMismatchException(VisibilityKind.class, null, null);

			arg = iter.next();
			if(arg != null && !(arg instanceof Boolean))
					throw new TypeMismatchException(Boolean.class, null, null);

			arg = iter.next();
			if(arg != null && !(arg instanceof TlogoKind))
					throw new TypeMismatchException(TlogoKind.class, null, null);

			arg = iter.next();
			if(arg != null && !(arg instanceof String))
					throw new TypeMismatchException(String.class, null, null);

			iter = args.iterator();
			            
			String name = (String)iter.next();
			VisibilityKind visibility = (VisibilityKind)iter.next();
			// The third element is unboxed here, so it must be a non-null Boolean at this point.
			// correctConstructorArgs supplies false for a null in this position.
			boolean valid = ((Boolean)iter.next()).booleanValue();
			TlogoKind type = (TlogoKind)iter.next();
			String hint = (String)iter.next();
			return createNameRequest(name,visibility,valid,type,hint );
		}
	}

		private void ___init(){
			___generatorVersion= "2.4.0";                        
			// The segments give the path from package to type,
			// Sobi.ModelFactory.Runtime.NameRequest, and the last package path omits the type
			// name.
			___qualifiedNameOfType= new String[]{"Sobi","ModelFactory","Runtime","NameRequest"};
			___mofIdMetaObject = "1A6D0B09-2F5A-47D4-146C-99E1C1BB";
			___qualifiedNameImmediatePackage= new String[]{"Sobi","ModelFactory","Runtime"};
		}

		/**
		 * Generated method for internal use only: Creates and returns a clone of this object.
		 * The clone is an instance of the same class, lives in the same repository,
		 * gets this object's IMMR instance id and is filled via ___copy().
		 */
		public IMMRInstance ___clone(){
			IMMRInstance mmri = new NameRequestClass( get___Repository() );
			mmri.setMmrId(getMmrId());
			mmri.___copy( this );
			return mmri;
		}
		/**
		 * Generated method for internal use only.
		 */
		public boolean throwsConstraintViolations(){
			return true; // default
		}


		/**
		 * Generated method for internal use only: intentionally does nothing, the meta object id is fixed in ___init().
		 */
		public void set___MofIdMetaObject( String mofIdMetaObject ){}

		/**
		 * The map is shared by every instance and filled once by initFeatureConstants. Its values
		 * match the three feature id constants below, which the switches in refSetValue and
		 * refGetValue dispatch on.
		 */
		private static transient Map/*<string,integer>*/ ___mapFeatureId = null;
		public static final int ___FeatureID____description = 0;
		public static final int ___FeatureID____qualifiedNameOfType = 1;
		public static final int ___FeatureID____deployUnit = 2;

		public void initFeatureConstants(){
			if( ___mapFeatureId == null ) {
				___mapFeatureId = new HashMap();
				___mapFeatureId.put( "___description", new Integer(___FeatureID____description) );
				___mapFeatureId.put( "___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType) );
				___mapFeatureId.put( "___deployUnit", new Integer(___FeatureID____deployUnit) );
			}
		}

		public void refSetValue( String featureName, Object value ){
			assertConnectionOpen( "refSetValue(...)" );
			// A null name is rejected with InvalidNameException, and an unmapped name is rejected
			// with InvalidCallException, before any setter runs.
			if (featureName==null) throw new javax.jmi.reflect.InvalidNameException(featureName);
			initFeatureConstants();
			Integer featureId= (Integer)___mapFeatureId.get(featureName);
			if (featureId==null) throw new javax.jmi.reflect.InvalidCallException(featureName,null,"refSetValue()");
			switch (featureId.intValue()){
			case ___FeatureID____description:
				set___Description((String)value );
				break;
			case ___FeatureID____qualifiedNameOfType:
				// The qualified name arrives as one encoded string and is decoded into the
				// String[] form, while refGetValue applies the encoding in the other direction.
				set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName( (String)value ) );
				break;
			case ___FeatureID____deployUnit:
				set___DeployUnit((String)value );
				break;
			default:
				throw new javax.jmi.reflect.InvalidCallException(featureName,null,"refSetValue()");
			}
		}

		public Object refGetValue( String featureName ){
			assertConnectionOpen( "refGetValue(...)" );
			if (featureName==null) throw new javax.jmi.reflect.InvalidNameException(featureName);
			initFeatureConstants();
			Integer featureId= (Integer)___mapFeatureId.get(featureName);
			if (featureId==null) throw new javax.jmi.reflect.InvalidCallException(featureName,null,"refGetValue()");
			Object oReturn= null;
			switch (featureId.intValue()){
			case ___FeatureID____description:
				oReturn= (Object)get___Description();
				break;
			case ___FeatureID____qualifiedNameOfType:
				// The stored String[] is encoded into one string, so reflective callers see the
				// same form that refSetValue accepts.
				oReturn= (Object)Utilities.getUtilities().encodeMmrQualifiedName( get___QualifiedNameOfType() );
				break;
			case ___FeatureID____deployUnit:
				oReturn= (Object)get___DeployUnit();
				break;
		    default:
			    throw new javax.jmi.reflect.InvalidCallException(featureName,null,"refSetValue()");
			}
			return oReturn;
		}

		/**
		 * After the connection check, null is returned for every operation name and argument list.
		 */
		public Object refInvokeOperation(String requestedOperation, List args) throws RefException{
			assertConnectionOpen( "refInvokeOperation(...)" );

			return null;
		}

		public void ___copy( IMMRInstance o ){
			// Only the state handled by the superclass copy is transferred.
			super.___copy( o );
			if (o instanceof com.sap.ip.bi.sobi.modelfactory.runtime.NameRequest){
			}
		}

		public RefEnum refGetEnum( String enumName, String name ) {
			RefEnum re= null;
			return re;
		}
		public RefStruct refCreateStruct(String structureName, List fieldValues)throws TypeMismatchException {
			RefStruct rs= null;
			return rs;
		}

		/**
		 * Normalizes a reflective argument list: up to five elements are copied in order, and a
		 * null third element (valid) becomes Boolean false. For example, [n, v, null, t, h]
		 * becomes [n, v, false, t, h]. Elements past the fifth are dropped, and a null list
		 * returns null.
		 */
		protected java.util.List correctConstructorArgs(java.util.List args){
			if (args == null)
				return null;
			java.util.List list = new java.util.ArrayList();
			java.util.Iterator i = args.iterator();
			if(i.hasNext()){
					Object o = i.next();
					if(o == null)
						list.add(null);
					else
					list.add(o);

			}
			if(i.hasNext())
				list.add(i.next());
			if(i.hasNext()){
					Object o = i.next();
					if(o == null)
						list.add(new Boolean(false));
					else
					list.add(o);

			}
			if(i.hasNext())
				list.add(i.next());
			if(i.hasNext())
				list.add(i.next());
				return list;
		}

	/**
	 * Adds the field name "type" to the transient field names collected by the superclass.
	 */
	protected void ___getFieldsTransient(java.util.Set transientFields) {
		super.___getFieldsTransient(transientFields);
		transientFields.add("type");
	}

}
