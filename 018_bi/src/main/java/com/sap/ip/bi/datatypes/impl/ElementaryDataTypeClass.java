package com.sap.ip.bi.datatypes.impl;

/**
 * Proxy Class for instances of refType ElementaryDataTypeClass.
 * 
 * @generated
 */
public class ElementaryDataTypeClass extends
    com.sap.ip.mmr.mof14.generic.RefClass implements java.io.Serializable,
    com.sap.ip.mmr.IMMRInstance,
    com.sap.ip.mmr.mof14.generic.IRefClass,
    com.sap.ip.bi.datatypes.ElementaryDataTypeClass {
    static final long serialVersionUID = -1625019608L;

    public ElementaryDataTypeClass() {
        ___init();
    }

    public ElementaryDataTypeClass(
        com.sap.ip.mmr.IRepository repository) {
        super(repository);
        ___init();
    }

    /**
     * @generated
     */
    public com.sap.ip.bi.datatypes.ElementaryDataType createElementaryDataType() {
        assertConnectionOpen("createElementaryDataType");
       
        ___checkSingleton();
        javax.jmi.reflect.RefObject ro = new
            com.sap.ip.bi.datatypes.impl.ElementaryDataType(get___Repository());
        ___addToRepository(ro);
        return (com.sap.ip.bi.datatypes.ElementaryDataType)ro;
    }

    /**
     * @generated
     */
    public com.sap.ip.bi.datatypes.ElementaryDataType
        createElementaryDataType(java.lang.String textShort,
            java.lang.String textLong, java.lang.String name,
            org.omg.cwm.objectmodel.core.VisibilityKind visibility,
            boolean isAbstract) {
        ___checkSingleton();
        javax.jmi.reflect.RefObject ro = new
            com.sap.ip.bi.datatypes.impl.ElementaryDataType(get___Repository(),
            textShort, textLong, name, visibility, isAbstract);
        ___addToRepository(ro);
        return (com.sap.ip.bi.datatypes.ElementaryDataType)ro;
    }

    /**
     * @generated
     */
    protected boolean isSingleton() {
        return false;
    }

    /**
     * @generated
     */
    protected boolean isAbstract() {
        return false;
    }

    /**
     * @generated
     */
    protected javax.jmi.reflect.RefObject
        ___createInstance(java.util.List args) {
        assertConnectionOpen("___createInstance(...)");

        ___checkSingleton();
        if (args!=null && args.size()>=1) {
    		//search for a constructor that is able to handle the argument set
    	    if (args.size()>0 && args.size()!=5)
    	        throw new javax.jmi.reflect.TypeMismatchException(null,null,null);
            java.util.Iterator iter=args.iterator();
            Object arg=null;
            arg=iter.next();
            if (arg!=null && !(arg instanceof java.lang.String))
	    		throw new javax.jmi.reflect.TypeMismatchException(java.lang.String.class,null,null);
    		arg=iter.next();
            if (arg!=null && !(arg instanceof java.lang.String))
	    		throw new javax.jmi.reflect.TypeMismatchException(java.lang.String.class,null,null);
    		arg=iter.next();
            if (arg!=null && !(arg instanceof java.lang.String))
	    		throw new javax.jmi.reflect.TypeMismatchException(java.lang.String.class,null,null);
    		arg=iter.next();
            if (arg!=null && !(arg instanceof org.omg.cwm.objectmodel.core.VisibilityKind))
	    		throw new javax.jmi.reflect.TypeMismatchException(org.omg.cwm.objectmodel.core.VisibilityKind.class,null,null);
    		arg=iter.next();
            if (arg!=null && !(arg instanceof java.lang.Boolean))
	    		throw new javax.jmi.reflect.TypeMismatchException(Boolean.class,null,null);

    		iter=args.iterator();
    		java.lang.String textShort_=(java.lang.String)iter.next();
            java.lang.String textLong_=(java.lang.String)iter.next();
            java.lang.String name_=(java.lang.String)iter.next();
            org.omg.cwm.objectmodel.core.VisibilityKind visibility_=(org.omg.cwm.objectmodel.core.VisibilityKind)iter.next();
            boolean isAbstract_=((java.lang.Boolean)iter.next()).booleanValue();

           return createElementaryDataType(textShort_,textLong_,name_,visibility_,isAbstract_);
            }
        else { //search for default constructor, if no constructor has bee specified
    	    return createElementaryDataType();
    	}

    }
    
    /**
     * @generated
     */
    private void ___init() {
        // Field references need to be initialized
        ___generatorVersion =
            "2.4.0";
        // Initialise qualifiedName
        ___qualifiedNameOfType =
            new String[] { "bi", "DataTypes", "ElementaryDataType" };
        // set MofId of corresponding M2 object
        ___mofIdMetaObject =
            "8888EC6C-3DB8-4CD0-06C2-9043031A";
      
        // package of object
        ___qualifiedNameImmediatePackage =
            new String[] { "bi", "DataTypes" };
    }
   
    /**
     * @generated
     */
    public
        
        
        com.sap.ip.mmr.IMMRInstance ___clone()       
    {
        com.sap.ip.mmr.IMMRInstance mmri =
            new
            com.sap.ip.bi.datatypes.impl.ElementaryDataTypeClass(get___Repository());
        mmri.setMmrId(getMmrId());
        mmri.___copy(this);
        return mmri;
    }

    /**
     * @generated
     */
    public boolean throwsConstraintViolations() {
        return true;
    }

    
    /**
     * @generated
     */
    public void set___MofIdMetaObject(String mofIdMetaObject) {
    	
    }
   
    /**
     * @generated
     */
    private static transient java.util.Map ___mapFeatureId = null;

    /**
     * @generated
     */
    public static final int ___FeatureID____description = 0;

    /**
     * @generated
     */
    public static final int ___FeatureID____qualifiedNameOfType =
        1;

    /**
     * @generated
     */
    public static final int ___FeatureID____deployUnit = 2;

    /**
     * @generated
     */
    public void initFeatureConstants() {
        if (___mapFeatureId == null) {
            ___mapFeatureId = new java.util.HashMap();
            ___mapFeatureId.put("___description",new Integer(___FeatureID____description));
            ___mapFeatureId.put("___qualifiedNameOfType",new Integer(___FeatureID____qualifiedNameOfType));
            ___mapFeatureId.put("___deployUnit",new Integer(___FeatureID____deployUnit));
        }
    }

    /**
     * @generated
     */
    public void refSetValue(java.lang.String featureName,
        java.lang.Object value) {
        assertConnectionOpen("refSetValue(...)");

        if (featureName == null) {
            throw new javax.jmi.reflect.InvalidNameException(
                featureName);
        }
        initFeatureConstants();

        Integer featureId =
            (Integer)___mapFeatureId.get(featureName);
        if (featureId == null) {
            throw new javax.jmi.reflect.InvalidCallException(
                featureName, null, "refSetValue()");
        }

        switch (featureId.intValue()) {
            case 0 /*___FeatureID____description*/:
                set___Description((java.lang.String)value);
                break;

            case 1 /*___FeatureID____qualifiedNameOfType*/:
                set___QualifiedNameOfType(com.sap.ip.mmr.foundation.Utilities
                    .getUtilities().decodeMmrQualifiedName((String) value));
                break;

            case 2 /*___FeatureID____deployUnit*/:
                set___DeployUnit((java.lang.String)value);
                break;

            default:
                throw new javax.jmi.reflect.InvalidCallException(
                    featureName, null, "refSetValue()");
        }
    }

    /**
     * @generated
     */
    public java.lang.Object refGetValue(java.lang.String featureName) {
        assertConnectionOpen("refGetValue(...)");

        if (featureName == null) {
            throw new javax.jmi.reflect.InvalidNameException(
                featureName);
        }
        initFeatureConstants();

        Integer featureId =
            (Integer)___mapFeatureId.get(featureName);
        if (featureId == null) {
            throw new javax.jmi.reflect.InvalidCallException(
                featureName, null, "refGetValue()");
        }

        java.lang.Object oReturn = null;

        switch (featureId.intValue()) {
            case 0 /*___FeatureID____description*/:
                oReturn = get___Description();
                break;

            case 1 /*___FeatureID____qualifiedNameOfType*/:
                oReturn = com.sap.ip.mmr.foundation.Utilities
                    .getUtilities().encodeMmrQualifiedName(
                        get___QualifiedNameOfType());
                break;

            case 2 /*___FeatureID____deployUnit*/:
                oReturn = get___DeployUnit();
                break;

            default:
                throw new javax.jmi.reflect.InvalidCallException(
                    featureName, null, "refSetValue()");
        }
        return oReturn;
    }

    /**
     * @generated
     */
    public java.lang.Object refInvokeOperation(
        java.lang.String requestedOperation, java.util.List args)
        throws javax.jmi.reflect.RefException {
        assertConnectionOpen("refInvokeOperation(...)");

        return null;
    }

    /**
     * @generated
     */
    @Override
    public void ___copy(com.sap.ip.mmr.IMMRInstance o) {
        super.___copy(o);
        if (o instanceof com.sap.ip.bi.datatypes.ElementaryDataType) {

        }
    }

    /**
     * 
     * @generated
     */
    public javax.jmi.reflect.RefEnum refGetEnum(java.lang.String enumName,  java.lang.String name) {
        javax.jmi.reflect.RefEnum re = null;
         return re;
    }

    /**
     * 
     * @generated
     */
    public javax.jmi.reflect.RefStruct refCreateStruct(
        java.lang.String structName, java.util.List params)
        throws javax.jmi.reflect.TypeMismatchException {
        javax.jmi.reflect.RefStruct rs=null;
         return rs;
    }

    /**
     * @generated
     */
   protected java.util.List correctConstructorArgs(
       java.util.List args) {
        if (args == null) {
            return null;
        }

        java.util.List list = new java.util.ArrayList();
        java.util.Iterator i = args.iterator();

        if (i.hasNext()) {
            list.add(i.next());
        }

        if (i.hasNext()) {
            list.add(i.next());
        }

        if (i.hasNext()) {
            Object o = i.next();
            if (o == null) {
                list.add(null);
            } else {
                list.add(o);
            }
        }

        if (i.hasNext()) {
            list.add(i.next());
        }

        if (i.hasNext()) {
            Object o = i.next();
            if (o == null) {
                list.add(new Boolean(false));
            } else {
                list.add(o);
            }
        }

        return list;
    }
}
