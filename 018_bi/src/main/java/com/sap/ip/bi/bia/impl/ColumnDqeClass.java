/*
 * Creates and registers ColumnDqe objects in a metadata repository, and answers reflective (JMI)
 * calls for this class object. New objects come either from the no-argument factory or from the
 * 24-value factory; the generic ___createInstance path checks a positional argument list type by
 * type, then unpacks it into the 24-value factory. Each factory builds the object with this
 * proxy's repository and then adds it with ___addToRepository. correctConstructorArgs copies such
 * a list and puts 0 or false where the int and boolean positions hold null. refSetValue and
 * refGetValue turn three class-level feature names into integer ids through one static map, built
 * lazily and shared by all instances.
 */
package com.sap.ip.bi.bia.impl;

import com.sap.ip.bi.core.InfoObjectTypeKind;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.mof14.generic.IRefClass;
import com.sap.ip.mmr.mof14.generic.RefClass;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.jmi.reflect.RefEnum;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefStruct;
import javax.jmi.reflect.TypeMismatchException;

import org.omg.cwm.objectmodel.core.ChangeableKind;
import org.omg.cwm.objectmodel.core.Expression;
import org.omg.cwm.objectmodel.core.Multiplicity;
import org.omg.cwm.objectmodel.core.OrderingKind;
import org.omg.cwm.objectmodel.core.ScopeKind;
import org.omg.cwm.objectmodel.core.VisibilityKind;
import org.omg.cwm.resource.relational.enumerations.NullableType;

public class ColumnDqeClass extends RefClass implements Serializable, IMMRInstance, IRefClass, com.sap.ip.bi.bia.ColumnDqeClass
{
    static final long serialVersionUID = 766258294;
    
    /**
     * Sets only the meta-object identity through ___init; no repository is passed to the
     * superclass.
     */
    public ColumnDqeClass()
    {
        ___init();
    }
    /**
     * The superclass receives the repository first, so get___Repository() already returns it when
     * the factories later use it.
     */
    public ColumnDqeClass(IRepository repository)
    {
        super(repository);
        ___init();
    }
    public com.sap.ip.bi.bia.ColumnDqe createColumnDqe() 
    {
        // The connection check and singleton check run before the object is built, so a failed
        // check leaves nothing added to the repository.
        assertConnectionOpen("createColumnDqe");
        ___checkSingleton();
        // The new object receives this proxy's repository in its constructor, and
        // ___addToRepository then registers it; the returned object is the one that was
        // registered.
        RefObject ro = (new com.sap.ip.bi.bia.impl.ColumnDqe(get___Repository()));
        ___addToRepository(ro);
        return (com.sap.ip.bi.bia.ColumnDqe) ro;
    }
    public com.sap.ip.bi.bia.ColumnDqe createColumnDqe(String name,VisibilityKind visibility,ScopeKind ownerScope,ChangeableKind changeability,Multiplicity multiplicity,OrderingKind ordering,ScopeKind targetScope,Expression initialValue,Integer precision,Integer scale,NullableType isNullable,Integer length,String collationName,String characterSetName,String datatypeAbap,int maxlen,String infoobject,InfoObjectTypeKind infoobjectType,String aggregation,String unit,String unitType,boolean unitIsFixed,String filter,boolean used) 
    {
        // Checks the singleton status like the no-argument factory, then builds the object from
        // all 24 feature values, registers it and returns it.
        ___checkSingleton();
        RefObject ro = (new com.sap.ip.bi.bia.impl.ColumnDqe(get___Repository(), name, visibility, ownerScope, changeability, multiplicity, ordering, targetScope, initialValue, precision, scale, isNullable, length, collationName, characterSetName, datatypeAbap, maxlen, infoobject, infoobjectType, aggregation, unit, unitType, unitIsFixed, filter, used));
        ___addToRepository(ro);
        return (com.sap.ip.bi.bia.ColumnDqe) ro;
    }
    /**
     * Together with isAbstract, reports this class as a concrete, non-singleton class to the base
     * RefClass logic that ___checkSingleton belongs to.
     */
    protected boolean isSingleton()
    {
        return false;
    }
    protected boolean isAbstract()
    {
        return false;
    }
    /**
     * A null or empty list falls back to createColumnDqe(). Any other list must hold exactly 24
     * entries, or TypeMismatchException is thrown before any entry is read. For example, a list of
     * 23 values fails at once. After that, each position must be null or the type named in its
     * check, and the first mismatch throws with that expected class.
     */
    protected RefObject ___createInstance(List args)
    {
        assertConnectionOpen("___createInstance(...)");
        ___checkSingleton();
        if ((args == null) || (args.size() < 1))
        {
            return createColumnDqe();
        }
        else
        {
            if ((args.size() > 0) && (args.size() != 24))
                throw new javax.jmi.reflect.TypeMismatchException(null, null, null);
            // The first pass only checks types; casting starts on a fresh iterator, so a bad entry
            // throws TypeMismatchException before anything is cast.
            Iterator iter = args.iterator();
            Object arg = null;
            arg = iter.next();
            if (!((arg == null) || (arg instanceof String)))
               throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
            arg = iter.next();
            if (!((arg == null) || (arg instanceof VisibilityKind)))
               throw new javax.jmi.reflect.TypeMismatchException(VisibilityKind.class, null, null);
            arg = iter.next();
            if (!((arg == null) || (arg instanceof ScopeKind)))
               throw new javax.jmi.reflect.TypeMismatchException(ScopeKind.class, null, null);
            arg = iter.next();
            if (!((arg == null) || (arg instanceof ChangeableKind)))
               throw new javax.jmi.reflect.TypeMismatchException(ChangeableKind.class, null, null);
            arg = iter.next();
            if (!((arg == null) || (arg instanceof Multiplicity)))
               throw new javax.jmi.reflect.TypeMismatchException(Multiplicity.class, null, null);
            arg = iter.next();
            if (!((arg == null) || (arg instanceof OrderingKind)))
               throw new javax.jmi.reflect.TypeMismatchException(OrderingKind.class, null, null);
            arg = iter.next();
            if (!((arg == null) || (arg instanceof ScopeKind)))
               throw new javax.jmi.reflect.TypeMismatchException(ScopeKind.class, null, null);
            arg = iter.next();
            if (!((arg == null) || (arg instanceof Expression)))
               throw new javax.jmi.reflect.TypeMismatchException(Expression.class, null, null);
            arg = iter.next();
            if (!((arg == null) || (arg instanceof Integer)))
               throw new javax.jmi.reflect.TypeMismatchException(Integer.class, null, null);
            arg = iter.next();
            if (!((arg == null) || (arg instanceof Integer)))
               throw new javax.jmi.reflect.TypeMismatchException(Integer.class, null, null);
            arg = iter.next();
            if (!((arg == null) || (arg instanceof NullableType)))
               throw new javax.jmi.reflect.TypeMismatchException(NullableType.class, null, null);
            arg = iter.next();
            if (!((arg == null) || (arg instanceof Integer)))
               throw new javax.jmi.reflect.TypeMismatchException(Integer.class, null, null);
            arg = iter.next();
            if (!((arg == null) || (arg instanceof String)))
               throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
            arg = iter.next();
            if (!((arg == null) || (arg instanceof String)))
               throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
            arg = iter.next();
            if (!((arg == null) || (arg instanceof String)))
               throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
            arg = iter.next();
            if (!((arg == null) || (arg instanceof Integer)))
               throw new javax.jmi.reflect.TypeMismatchException(Integer.class, null, null);
            arg = iter.next();
            if (!((arg == null) || (arg instanceof String)))
               throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
            arg = iter.next();
            if (!((arg == null) || (arg instanceof InfoObjectTypeKind)))
               throw new javax.jmi.reflect.TypeMismatchException(InfoObjectTypeKind.class, null, null);
            arg = iter.next();
            if (!((arg == null) || (arg instanceof String)))
               throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
            arg = iter.next();
            if (!((arg == null) || (arg instanceof String)))
               throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
            arg = iter.next();
            if (!((arg == null) || (arg instanceof String)))
               throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
            arg = iter.next();
            if (!((arg == null) || (arg instanceof Boolean)))
               throw new javax.jmi.reflect.TypeMismatchException(Boolean.class, null, null);
            arg = iter.next();
            if (!((arg == null) || (arg instanceof String)))
               throw new javax.jmi.reflect.TypeMismatchException(String.class, null, null);
            arg = iter.next();
            if (!((arg == null) || (arg instanceof Boolean)))
               throw new javax.jmi.reflect.TypeMismatchException(Boolean.class, null, null);
            // The iterator restarts because the check loop used it up; the 24 casts below follow
            // the same order as the checks, so none of them can fail with ClassCastException.
            iter = args.iterator();
            String name_ = (String) iter.next();
            VisibilityKind visibility_ = (VisibilityKind) iter.next();
            ScopeKind ownerScope_ = (ScopeKind) iter.next();
            ChangeableKind changeability_ = (ChangeableKind) iter.next();
            Multiplicity multiplicity_ = (Multiplicity) iter.next();
            OrderingKind ordering_ = (OrderingKind) iter.next();
            ScopeKind targetScope_ = (ScopeKind) iter.next();
            Expression initialValue_ = (Expression) iter.next();
            Integer precision_ = (Integer) iter.next();
            Integer scale_ = (Integer) iter.next();
            NullableType isNullable_ = (NullableType) iter.next();
            Integer length_ = (Integer) iter.next();
            String collationName_ = (String) iter.next();
            String characterSetName_ = (String) iter.next();
            String datatypeAbap_ = (String) iter.next();
            // Position 16 is unboxed to int. A null that passed the type check throws
            // NullPointerException here; correctConstructorArgs puts Integer 0 at this position
            // instead.
            int maxlen_ = (Integer) iter.next();
            String infoobject_ = (String) iter.next();
            InfoObjectTypeKind infoobjectType_ = (InfoObjectTypeKind) iter.next();
            String aggregation_ = (String) iter.next();
            String unit_ = (String) iter.next();
            String unitType_ = (String) iter.next();
            // Positions 22 and 24 are unboxed to boolean, so a null there also throws
            // NullPointerException; correctConstructorArgs puts false at both positions.
            boolean unitIsFixed_ = (Boolean) iter.next();
            String filter_ = (String) iter.next();
            boolean used_ = (Boolean) iter.next();
            return createColumnDqe(name_, visibility_, ownerScope_, changeability_, multiplicity_, ordering_, targetScope_, initialValue_, precision_, scale_, isNullable_, length_, collationName_, characterSetName_, datatypeAbap_, maxlen_, infoobject_, infoobjectType_, aggregation_, unit_, unitType_, unitIsFixed_, filter_, used_);
        }
    }
    /**
     * Sets the identity that the repository uses for this class object: qualified type name
     * bi.bia.ColumnDQE, immediate package bi.bia, and a fixed meta-object id.
     * set___MofIdMetaObject cannot change that id.
     */
    private void ___init()
    {
        ___generatorVersion = "2.4.0";
        ___qualifiedNameOfType  = new String[] { "bi", "bia", "ColumnDQE" };
        ___mofIdMetaObject = "77F8A2F7-B529-4E7C-2465-F53B44F7";
        ___qualifiedNameImmediatePackage = new String[] { "bi", "bia"};
    }
    /**
     * The copy gets the same repository and the same MMR id as this proxy, and then receives its
     * state through ___copy.
     */
    public IMMRInstance ___clone()
    {
        IMMRInstance mmri = new com.sap.ip.bi.bia.impl.ColumnDqeClass(get___Repository());
        mmri.setMmrId(getMmrId());
        mmri.___copy(this);
        return mmri;
    }
    /**
     * Returns true for every instance of this proxy.
     */
    public boolean throwsConstraintViolations()
    {
        return true;
    }
    
    // the meta object id is fixed by ___init(); setting it is ignored
    public void set___MofIdMetaObject(String mofIdMetaObject)
    {
    }
    
    
    // Mapping der Features auf ihre FeatureIDs
    private static transient java.util.Map ___mapFeatureId = null;
    
    // Definitionen fr FeatureIds
    public final static int ___FeatureID____description = 0;
    /**
     * These ids are the case labels in refSetValue and refGetValue and the values stored in
     * ___mapFeatureId, so they must stay distinct and match the map entries.
     */
    public final static int ___FeatureID____qualifiedNameOfType = 1;
    public final static int ___FeatureID____deployUnit = 2;

    /**
     * Builds the shared map from feature name to id on first use only; later calls find it
     * non-null and return. refSetValue and refGetValue call this before every lookup.
     */
    public void initFeatureConstants()
    {
        if (___mapFeatureId == null)
        {
            ___mapFeatureId = new java.util.HashMap();
            ___mapFeatureId.put("___description", new Integer(___FeatureID____description));
            ___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
            ___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
        }
    }

    /**
     * Sets the value of the named feature.
     */
    public void refSetValue(String featureName, Object value)
    {
        // A null name throws InvalidNameException. A name that is not one of the three map keys
        // throws InvalidCallException, so instance-level features such as "name" cannot be set
        // through this class object.
        assertConnectionOpen("refSetValue(...)");
        if (featureName == null)
            throw new javax.jmi.reflect.InvalidNameException(featureName);

        initFeatureConstants();
        Integer featureId = (Integer) ___mapFeatureId.get(featureName);
        if (featureId == null)
            throw (new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()"));
        switch (featureId.intValue())
        {
            case ___FeatureID____description:
                set___Description((java.lang.String)value);
                break;        
            case ___FeatureID____qualifiedNameOfType:
                // The qualified name arrives as one encoded string, and Utilities decodes it into
                // the String[] that the setter stores; refGetValue encodes it again, so a value
                // read can be written back in the same form.
                set___QualifiedNameOfType(com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName((String) value));
                break;        
            case ___FeatureID____deployUnit:
                set___DeployUnit((java.lang.String)value);
                break;        
            default:
                throw (new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()"));            
        }
    }
    
    /**
     * Returns the value of the named feature.
     */
    public Object refGetValue(String featureName)
    {
        // Uses the same null and unknown-name checks as refSetValue.
        assertConnectionOpen("refGetValue(...)");
        if (featureName == null)
            throw new javax.jmi.reflect.InvalidNameException(featureName);

        initFeatureConstants();
        Integer featureId = (Integer) ___mapFeatureId.get(featureName);
        if (featureId == null)
            throw (new javax.jmi.reflect.InvalidCallException(featureName, null, "refGetValue()"));

        Object oReturn = null;
        switch (featureId.intValue())
        {
            case ___FeatureID____description:
                oReturn = get___Description();
                break;        
            case ___FeatureID____qualifiedNameOfType:
                // Turns the stored String[] qualified name back into the single encoded string
                // that refSetValue accepts.
                oReturn = com.sap.ip.mmr.foundation.Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
                break;        
            case ___FeatureID____deployUnit:
                oReturn = get___DeployUnit();
                break;        
            default:
                throw (new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()"));
        }
        return oReturn;
    }
    /**
     * Returns null for every operation name once the connection check passes.
     */
    public Object refInvokeOperation (java.lang.String requestedOperation, List args) throws javax.jmi.reflect.RefException 
    {
        assertConnectionOpen("refInvokeOperation(...)");
        return null;
    }
    /**
     * All copied state comes from the superclass call; the ColumnDqe branch adds nothing more.
     */
    public void ___copy(IMMRInstance o)   // Kind of C++ Copy constructor
    {
        super.___copy(o);
        if (o instanceof com.sap.ip.bi.bia.ColumnDqe)
        {
        }
        else
        {}
    }
    /**
     * Both methods return null for any enum or struct name and parameter list.
     */
    public RefEnum refGetEnum(String enumName, String name)
    {
        RefEnum re = null;
        return re;
    }
    public RefStruct refCreateStruct(String structName, List params)  throws TypeMismatchException
    {
        RefStruct rs = null;
        return rs;
    }    
    
    /**
     * Copies the list one position at a time, in feature order. Each step first checks hasNext, so
     * a short list gives an equally short result, and entries after position 24 are dropped. Nulls
     * stay null except at the three primitive-backed positions. For example, a 24-value list with
     * null at position 16 comes back with Integer 0 there. A null list returns null.
     */
    protected List correctConstructorArgs(List args)
    {
        // correct the constructor arguments for default null values
        if (args == null)
            return null;
        List list = new ArrayList();
        Iterator i = args.iterator();
        
        // Feature: name      
        if (i.hasNext()) 
        {
            Object o = i.next();
            if (o == null)
                list.add(null);
            else
                list.add(o);
        }
        // Feature: visibility
        if (i.hasNext())
        {
            Object o = i.next();
            list.add(o);
        }
        // Feature: ownerScope
        if (i.hasNext())
        {
            Object o = i.next();
            list.add(o);
        }
        // Feature: changeability
        if (i.hasNext())
        {
            Object o = i.next();
            list.add(o);
        }
        // Feature: multiplicity
        if (i.hasNext())
        {
            Object o = i.next();
            list.add(o);
        }
        // Feature: ordering
        if (i.hasNext())
        {
            Object o = i.next();
            list.add(o);
        }
        // Feature: targetScope
        if (i.hasNext())
        {
            Object o = i.next();
            list.add(o);
        }
        // Feature: initialValue
        if (i.hasNext())
        {
            Object o = i.next();
            list.add(o);
        }
        // Feature: precision
        if (i.hasNext())
        {
            Object o = i.next();
            list.add(o);
        }
        // Feature: scale
        if (i.hasNext())
        {
            Object o = i.next();
            list.add(o);
        }
        // Feature: isNullable
        if (i.hasNext())
        {
            Object o = i.next();
            list.add(o);
        }
        // Feature: length
        if (i.hasNext())
        {
            Object o = i.next();
            list.add(o);
        }
        // Feature: collationName
        if (i.hasNext())
        {
            Object o = i.next();
            list.add(o);
        }
        // Feature: characterSetName
        if (i.hasNext())
        {
            Object o = i.next();
            list.add(o);
        }
        // Feature: datatypeAbap
        if (i.hasNext())
        {
            Object o = i.next();
            list.add(o);
        }
        // Feature: maxlen
        if (i.hasNext())
        {
            Object o = i.next();
            // Position 16 (maxlen) is unboxed to int when the instance is created, so null becomes
            // 0.
            if (o == null)
                list.add(new Integer(0));
            else
                list.add(o);
        }
        // Feature: infoobject
        if (i.hasNext())
        {
            Object o = i.next();
            list.add(o);
        }
        // Feature: infoobjectType
        if (i.hasNext())
        {
            Object o = i.next();
            list.add(o);
        }
        // Feature: aggregation
        if (i.hasNext())
        {
            Object o = i.next();
            list.add(o);
        }
        // Feature: unit
        if (i.hasNext())
        {
            Object o = i.next();
            list.add(o);
        }
        // Feature: unitType
        if (i.hasNext())
        {
            Object o = i.next();
            list.add(o);
        }
        // Feature: unitIsFixed
        if (i.hasNext())
        {
            Object o = i.next();
            // Position 22 (unitIsFixed) is unboxed to boolean, so null becomes false.
            if (o == null)
                list.add(new Boolean(false));
            else
                list.add(o);
        }
        // Feature: filter
        if (i.hasNext())
        {
            Object o = i.next();
            list.add(o);
        }
        // Feature: used
        if (i.hasNext())
        {
            Object o = i.next();
            // Position 24 (used) gets the same null-to-false replacement as position 22.
            if (o == null)
                list.add(new Boolean(false));
            else
                list.add(o);
        }
        return list;
    }

    /**
     * Adds the name infoobjectType to the transient field names that the superclass reports.
     */
    protected void ___getFieldsTransient(Set transientFields)
    {
        super.___getFieldsTransient(transientFields);
        transientFields.add("infoobjectType");
    }

}
