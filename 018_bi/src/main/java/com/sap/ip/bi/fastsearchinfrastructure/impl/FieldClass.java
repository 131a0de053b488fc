package com.sap.ip.bi.fastsearchinfrastructure.impl;

/**
 * Proxy Class for instances of refType FieldClass.
 * 
 * @generated
 */
public class FieldClass extends
    com.sap.ip.mmr.mof14.generic.RefClass implements java.io.Serializable,
    com.sap.ip.mmr.IMMRInstance,
    com.sap.ip.mmr.mof14.generic.IRefClass,
    com.sap.ip.bi.fastsearchinfrastructure.FieldClass {
    static final long serialVersionUID = -1750761282L;

    public FieldClass() {
        ___init();
    }

    public FieldClass(
        com.sap.ip.mmr.IRepository repository) {
        super(repository);
        ___init();
    }

    /**
     * @generated
     */
    public com.sap.ip.bi.fastsearchinfrastructure.Field
        createField() {
        assertConnectionOpen("createField");
       
        ___checkSingleton();
        javax.jmi.reflect.RefObject ro = new
            com.sap.ip.bi.fastsearchinfrastructure.impl.Field(get___Repository());
        ___addToRepository(ro);
        return (com.sap.ip.bi.fastsearchinfrastructure.Field)ro;
    }

    /**
     * @generated
     */
    public com.sap.ip.bi.fastsearchinfrastructure.Field
        createField(java.lang.String name,
            org.omg.cwm.objectmodel.core.VisibilityKind visibility,
            org.omg.cwm.objectmodel.core.ScopeKind ownerScope,
            org.omg.cwm.objectmodel.core.ChangeableKind changeability,
            org.omg.cwm.objectmodel.core.Multiplicity multiplicity,
            org.omg.cwm.objectmodel.core.OrderingKind ordering,
            org.omg.cwm.objectmodel.core.ScopeKind targetScope,
            java.lang.String textShort, java.lang.String textLong,
            int length, int outputLength, boolean lowerCaseAllowed,
            boolean transfered, boolean keyField,
            com.sap.ip.bi.whm.DataSourceFieldSelectionType extendedSelectionType) {
        ___checkSingleton();
        javax.jmi.reflect.RefObject ro = new
            com.sap.ip.bi.fastsearchinfrastructure.impl.Field(
            get___Repository(), name, visibility, ownerScope, changeability,
            multiplicity, ordering, targetScope, textShort, textLong, length,
            outputLength, lowerCaseAllowed, transfered, keyField,
            extendedSelectionType);
        ___addToRepository(ro);
        return
            (com.sap.ip.bi.fastsearchinfrastructure.Field)
            ro;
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
    	    if (args.size()>0 && args.size()!=15)
    	        throw new javax.jmi.reflect.TypeMismatchException(null,null,null);
            java.util.Iterator iter=args.iterator();
            Object arg=null;
            arg=iter.next();
            if (arg!=null && !(arg instanceof java.lang.String))
	    		throw new javax.jmi.reflect.TypeMismatchException(java.lang.String.class,null,null);
    		arg=iter.next();
            if (arg!=null && !(arg instanceof org.omg.cwm.objectmodel.core.VisibilityKind))
	    		throw new javax.jmi.reflect.TypeMismatchException(org.omg.cwm.objectmodel.core.VisibilityKind.class,null,null);
    		arg=iter.next();
            if (arg!=null && !(arg instanceof org.omg.cwm.objectmodel.core.ScopeKind))
	    		throw new javax.jmi.reflect.TypeMismatchException(org.omg.cwm.objectmodel.core.ScopeKind.class,null,null);
    		arg=iter.next();
            if (arg!=null && !(arg instanceof org.omg.cwm.objectmodel.core.ChangeableKind))
	    		throw new javax.jmi.reflect.TypeMismatchException(org.omg.cwm.objectmodel.core.ChangeableKind.class,null,null);
    		arg=iter.next();
            if (arg!=null && !(arg instanceof org.omg.cwm.objectmodel.core.Multiplicity))
	    		throw new javax.jmi.reflect.TypeMismatchException(org.omg.cwm.objectmodel.core.Multiplicity.class,null,null);
    		arg=iter.next();
            if (arg!=null && !(arg instanceof org.omg.cwm.objectmodel.core.OrderingKind))
	    		throw new javax.jmi.reflect.TypeMismatchException(org.omg.cwm.objectmodel.core.OrderingKind.class,null,null);
    		arg=iter.next();
            if (arg!=null && !(arg instanceof org.omg.cwm.objectmodel.core.ScopeKind))
	    		throw new javax.jmi.reflect.TypeMismatchException(org.omg.cwm.objectmodel.core.ScopeKind.class,null,null);
    		arg=iter.next();
            if (arg!=null && !(arg instanceof java.lang.String))
	    		throw new javax.jmi.reflect.TypeMismatchException(java.lang.String.class,null,null);
    		arg=iter.next();
            if (arg!=null && !(arg instanceof java.lang.String))
	    		throw new javax.jmi.reflect.TypeMismatchException(java.lang.String.class,null,null);
    		arg=iter.next();
            if (arg!=null && !(arg instanceof java.lang.Integer))
	    		throw new javax.jmi.reflect.TypeMismatchException(Integer.class,null,null);
    		arg=iter.next();
            if (arg!=null && !(arg instanceof java.lang.Integer))
	    		throw new javax.jmi.reflect.TypeMismatchException(Integer.class,null,null);
    		arg=iter.next();
            if (arg!=null && !(arg instanceof java.lang.Boolean))
	    		throw new javax.jmi.reflect.TypeMismatchException(Boolean.class,null,null);
    		arg=iter.next();
            if (arg!=null && !(arg instanceof java.lang.Boolean))
	    		throw new javax.jmi.reflect.TypeMismatchException(Boolean.class,null,null);
    		arg=iter.next();
            if (arg!=null && !(arg instanceof java.lang.Boolean))
	    		throw new javax.jmi.reflect.TypeMismatchException(Boolean.class,null,null);
    		arg=iter.next();
            if (arg!=null && !(arg instanceof com.sap.ip.bi.whm.DataSourceFieldSelectionType))
	    		throw new javax.jmi.reflect.TypeMismatchException(com.sap.ip.bi.whm.DataSourceFieldSelectionType.class,null,null);

    		iter=args.iterator();
    		java.lang.String name_=(java.lang.String)iter.next();
            org.omg.cwm.objectmodel.core.VisibilityKind visibility_=(org.omg.cwm.objectmodel.core.VisibilityKind)iter.next();
            org.omg.cwm.objectmodel.core.ScopeKind ownerScope_=(org.omg.cwm.objectmodel.core.ScopeKind)iter.next();
            org.omg.cwm.objectmodel.core.ChangeableKind changeability_=(org.omg.cwm.objectmodel.core.ChangeableKind)iter.next();
            org.omg.cwm.objectmodel.core.Multiplicity multiplicity_=(org.omg.cwm.objectmodel.core.Multiplicity)iter.next();
            org.omg.cwm.objectmodel.core.OrderingKind ordering_=(org.omg.cwm.objectmodel.core.OrderingKind)iter.next();
            org.omg.cwm.objectmodel.core.ScopeKind targetScope_=(org.omg.cwm.objectmodel.core.ScopeKind)iter.next();
            java.lang.String textShort_=(java.lang.String)iter.next();
            java.lang.String textLong_=(java.lang.String)iter.next();
            int length_=((java.lang.Integer)iter.next()).intValue();
            int outputLength_=((java.lang.Integer)iter.next()).intValue();
            boolean lowerCaseAllowed_=((java.lang.Boolean)iter.next()).booleanValue();
            boolean transfered_=((java.lang.Boolean)iter.next()).booleanValue();
            boolean keyField_=((java.lang.Boolean)iter.next()).booleanValue();
            com.sap.ip.bi.whm.DataSourceFieldSelectionType extendedSelectionType_=(com.sap.ip.bi.whm.DataSourceFieldSelectionType)iter.next();

           return createField(name_,visibility_,ownerScope_,changeability_,multiplicity_,ordering_,targetScope_,textShort_,textLong_,length_,outputLength_,lowerCaseAllowed_,transfered_,keyField_,extendedSelectionType_);
            }
        else { //search for default constructor, if no constructor has bee specified
    	    return createField();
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
            new String[] { "bi", "FastSearchInfrastructure", "Field" };
        // set MofId of corresponding M2 object
        ___mofIdMetaObject =
            "AD52BAB3-CAB0-4D9C-1FD7-DCE29956";
      
        // package of object
        ___qualifiedNameImmediatePackage =
            new String[] { "bi", "FastSearchInfrastructure" };
    }
   
    /**
     * @generated
     */
    public
        
        
        com.sap.ip.mmr.IMMRInstance ___clone()       
    {
        com.sap.ip.mmr.IMMRInstance mmri =
            new
            com.sap.ip.bi.fastsearchinfrastructure.
            impl.FieldClass(get___Repository());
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
        if (o instanceof com.sap.ip.bi.fastsearchinfrastructure.Field) {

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
            Object o = i.next();
            if (o == null) {
                list.add(new Integer(0));
            } else {
                list.add(o);
            }
        }

        if (i.hasNext()) {
            Object o = i.next();
            if (o == null) {
                list.add(new Integer(0));
            } else {
                list.add(o);
            }
        }

        if (i.hasNext()) {
            Object o = i.next();
            if (o == null) {
                list.add(new Boolean(false));
            } else {
                list.add(o);
            }
        }

        if (i.hasNext()) {
            Object o = i.next();
            if (o == null) {
                list.add(new Boolean(false));
            } else {
                list.add(o);
            }
        }

        if (i.hasNext()) {
            Object o = i.next();
            if (o == null) {
                list.add(new Boolean(false));
            } else {
                list.add(o);
            }
        }

        if (i.hasNext()) {
            list.add(i.next());
        }

        return list;
    }
}
