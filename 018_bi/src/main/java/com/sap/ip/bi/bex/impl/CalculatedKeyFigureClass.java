/*
 * Acts as the repository class proxy for CalculatedKeyFigure objects, building new instances
 * either with defaults or from 19 attribute values and registering each one in the repository.
 * Reflective creation goes through ___createInstance, which checks an argument list slot by slot,
 * unpacks it and hands it to the typed create method. Reflective get and set cover only three
 * class-level features: description, qualifiedNameOfType and deployUnit. Both resolve a feature
 * name through one static name-to-id map that initFeatureConstants fills on first use.
 * correctConstructorArgs puts defaults in place of nulls in the two boolean slots of a constructor
 * argument list.
 */
package com.sap.ip.bi.bex.impl;

import com.sap.ip.bi.core.ObjectStatusKind;
import com.sap.ip.bi.core.ObjectVersionKind;
import com.sap.ip.bi.core.OriginKind;
import com.sap.ip.bi.core.TlogoKind;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.mof14.generic.IRefClass;
import com.sap.ip.mmr.mof14.generic.RefClass;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.InvalidNameException;
import javax.jmi.reflect.RefEnum;
import javax.jmi.reflect.RefException;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefStruct;
import javax.jmi.reflect.TypeMismatchException;

import org.omg.cwm.objectmodel.core.VisibilityKind;

public class CalculatedKeyFigureClass extends RefClass
   implements Serializable, IMMRInstance, IRefClass, com.sap.ip.bi.bex.CalculatedKeyFigureClass
{
final static long serialVersionUID = -1549895021;
/**
 *  Default constructor
 */
public CalculatedKeyFigureClass ()
{
   // ___init runs after the base constructor, so the type path and package path it assigns are in
   // place for every later call on this instance.
   super ();
   ___init();
}

/**
 *  Constructor with an IRepository as parameter
 * 
 *  @param repository  the repository which is used by this instance
 */
public CalculatedKeyFigureClass (IRepository repository)
{
   super (repository);
   ___init();
}
/**
 * This method creates a new CalculatedKeyFigure instance
 * and returns its reference.
 * 
 *
 * @return  the reference of the instance
 */
public com.sap.ip.bi.bex.CalculatedKeyFigure createCalculatedKeyFigure()
{
   // The connection check comes first, so a closed connection fails before any object is built or
   // added to the repository.
   assertConnectionOpen("createCalculatedKeyFigure");
   ___checkSingleton();
   
   // The new object shares this proxy's repository, and ___addToRepository registers it there
   // before the reference is returned.
   RefObject ro = (RefObject) new CalculatedKeyFigure(get___Repository());
   ___addToRepository(ro);
   
   return (com.sap.ip.bi.bex.CalculatedKeyFigure) ro;
}
/**
 * This method creates a new CalculatedKeyFigure instance
 * and returns its reference.
 * 
 *
 * @param  textShort  parameter (s.) for text_short
 * @param  textLong  parameter (s.) for text_long
 * @param  tlogo  parameter (s.) for tlogo
 * @param  originalLanguage  parameter (s.) for original_language
 * @param  generated  parameter (s.) for generated
 * @param  contentRelease  parameter (s.) for content_release
 * @param  contentTimeStamp  parameter (s.) for content_time_stamp
 * @param  componentBct  parameter (s.) for component_b_c_t
 * @param  lastChangeAt  parameter (s.) for last_change_at
 * @param  objectStatus  parameter (s.) for object_status
 * @param  objectVersion  parameter (s.) for object_version
 * @param  owner  parameter (s.) for owner
 * @param  icon  parameter (s.) for icon
 * @param  queryElementType  parameter (s.) for query_element_type
 * @param  techname  parameter (s.) for techname
 * @param  origin  parameter (s.) for origin
 * @param  name  parameter (s.) for name
 * @param  visibility  parameter (s.) for visibility
 * @param  isAbstract  parameter (s.) for is_abstract
 *
 * @return  the reference of the instance
 */
public com.sap.ip.bi.bex.CalculatedKeyFigure createCalculatedKeyFigure(String textShort, String textLong, TlogoKind tlogo, String originalLanguage, boolean generated, String contentRelease, String contentTimeStamp, String componentBct, String lastChangeAt, ObjectStatusKind objectStatus, ObjectVersionKind objectVersion, String owner, String icon, String queryElementType, String techname, OriginKind origin, String name, VisibilityKind visibility, boolean isAbstract)
{
   // The values go to the CalculatedKeyFigure constructor in the same order as this parameter
   // list. Only the singleton check runs before construction here.
   ___checkSingleton();
   
   RefObject ro = (RefObject) new CalculatedKeyFigure(get___Repository(),textShort, textLong, tlogo, originalLanguage, generated, contentRelease, contentTimeStamp, componentBct, lastChangeAt, objectStatus, objectVersion, owner, icon, queryElementType, techname, origin, name, visibility, isAbstract);
   ___addToRepository(ro);
   
   return (com.sap.ip.bi.bex.CalculatedKeyFigure) ro;
}
/**
 * Returning false declares that this class proxy is not a singleton.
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
 * Creates an instance from a list of 19 constructor arguments,
 * or a default instance if the list is null or empty.
 */
protected RefObject ___createInstance(List args)
{
   assertConnectionOpen("___createInstance(...)");
   ___checkSingleton();
   
   // A null or empty list produces a default instance. A list of 5 throws TypeMismatchException,
   // and only a list of exactly 19 reaches the typed path.
   if (args == null || args.size() < 1)
   {
      return createCalculatedKeyFigure();
   }
   else if (args.size() > 0 && args.size() != 19)
      throw new TypeMismatchException (null, null, null);
   else {
      // The first pass only checks types and converts nothing. A null element passes every check
      // in this pass. Expected order: String, String, TlogoKind, String, Boolean, four Strings,
      // ObjectStatusKind, ObjectVersionKind, four Strings, OriginKind, String, VisibilityKind,
      // Boolean.
      Iterator iter = args.iterator();
      Object   arg  = null;
      arg = iter.next();
   if (arg != null)
   {
      if (!(arg instanceof String))
         throw new TypeMismatchException (String.class, null, null);
   }
      arg = iter.next();
   if (arg != null)
   {
      if (!(arg instanceof String))
         throw new TypeMismatchException (String.class, null, null);
   }
      arg = iter.next();
   if (arg != null)
   {
      if (!(arg instanceof TlogoKind))
         throw new TypeMismatchException (TlogoKind.class, null, null);
   }
      arg = iter.next();
   if (arg != null)
   {
      if (!(arg instanceof String))
         throw new TypeMismatchException (String.class, null, null);
   }
      // Slot 5 (generated) must be a Boolean. A null here passes this check but reaches
      // booleanValue() in the second pass, which throws NullPointerException.
      // correctConstructorArgs replaces a null in this slot with false.
      arg = iter.next();
   if (arg != null)
   {
      if (!(arg instanceof Boolean))
         throw new TypeMismatchException (Boolean.class, null, null);
   }
      arg = iter.next();
   if (arg != null)
   {
      if (!(arg instanceof String))
         throw new TypeMismatchException (String.class, null, null);
   }
      arg = iter.next();
   if (arg != null)
   {
      if (!(arg instanceof String))
         throw new TypeMismatchException (String.class, null, null);
   }
      arg = iter.next();
   if (arg != null)
   {
      if (!(arg instanceof String))
         throw new TypeMismatchException (String.class, null, null);
   }
      arg = iter.next();
   if (arg != null)
   {
      if (!(arg instanceof String))
         throw new TypeMismatchException (String.class, null, null);
   }
      arg = iter.next();
   if (arg != null)
   {
      if (!(arg instanceof ObjectStatusKind))
         throw new TypeMismatchException (ObjectStatusKind.class, null, null);
   }
      arg = iter.next();
   if (arg != null)
   {
      if (!(arg instanceof ObjectVersionKind))
         throw new TypeMismatchException (ObjectVersionKind.class, null, null);
   }
      arg = iter.next();
   if (arg != null)
   {
      if (!(arg instanceof String))
         throw new TypeMismatchException (String.class, null, null);
   }
      arg = iter.next();
   if (arg != null)
   {
      if (!(arg instanceof String))
         throw new TypeMismatchException (String.class, null, null);
   }
      arg = iter.next();
   if (arg != null)
   {
      if (!(arg instanceof String))
         throw new TypeMismatchException (String.class, null, null);
   }
      arg = iter.next();
   if (arg != null)
   {
      if (!(arg instanceof String))
         throw new TypeMismatchException (String.class, null, null);
   }
      arg = iter.next();
   if (arg != null)
   {
      if (!(arg instanceof OriginKind))
         throw new TypeMismatchException (OriginKind.class, null, null);
   }
      arg = iter.next();
   if (arg != null)
   {
      if (!(arg instanceof String))
         throw new TypeMismatchException (String.class, null, null);
   }
      arg = iter.next();
   if (arg != null)
   {
      if (!(arg instanceof VisibilityKind))
         throw new TypeMismatchException (VisibilityKind.class, null, null);
   }
      // Slot 19 (isAbstract) follows the same rule as slot 5: a null passes here but fails when
      // unboxed in the second pass.
      arg = iter.next();
   if (arg != null)
   {
      if (!(arg instanceof Boolean))
         throw new TypeMismatchException (Boolean.class, null, null);
   }
   
      // A fresh iterator is needed because the first pass used up the old one. The casts below
      // match the types just checked, so only a null Boolean slot can still fail.
      iter = args.iterator();
      String textShort_ = (String) iter.next();
      String textLong_ = (String) iter.next();
      TlogoKind tlogo_ = (TlogoKind) iter.next();
      String originalLanguage_ = (String) iter.next();
      // booleanValue() turns the Boolean into the primitive that the typed create method needs.
      boolean generated_ = ((Boolean) iter.next()).booleanValue();
      String contentRelease_ = (String) iter.next();
      String contentTimeStamp_ = (String) iter.next();
      String componentBct_ = (String) iter.next();
      String lastChangeAt_ = (String) iter.next();
      ObjectStatusKind objectStatus_ = (ObjectStatusKind) iter.next();
      ObjectVersionKind objectVersion_ = (ObjectVersionKind) iter.next();
      String owner_ = (String) iter.next();
      String icon_ = (String) iter.next();
      String queryElementType_ = (String) iter.next();
      String techname_ = (String) iter.next();
      OriginKind origin_ = (OriginKind) iter.next();
      String name_ = (String) iter.next();
      VisibilityKind visibility_ = (VisibilityKind) iter.next();
      boolean isAbstract_ = ((Boolean) iter.next()).booleanValue();
   return createCalculatedKeyFigure(textShort_, textLong_, tlogo_, originalLanguage_, generated_, contentRelease_, contentTimeStamp_, componentBct_, lastChangeAt_, objectStatus_, objectVersion_, owner_, icon_, queryElementType_, techname_, origin_, name_, visibility_, isAbstract_);
   }
}
/**
 * Sets the type path to bi, bex, CalculatedKeyFigure and the enclosing package path to bi, bex.
 * These are the values qualifiedNameOfType reads back through refGetValue.
 */
private void ___init()
{
  ___generatorVersion = "2.4.0";             // version of code generator
  ___qualifiedNameOfType             = new String[]   {"bi", "bex", "CalculatedKeyFigure", };
  ___mofIdMetaObject       = "BD77F874-541A-4F54-0D39-CF8C0E1E";
  ___qualifiedNameImmediatePackage  = new String[]   {"bi", "bex", };
}
/**
 * Returns a clone (deep copy) of the current object
 * New Repository instance
 */
public IMMRInstance ___clone ()
{
   // The clone is built on the same repository and takes this object's MMR id before ___copy
   // transfers the remaining state.
   IMMRInstance mmri =  new CalculatedKeyFigureClass(get___Repository());
   mmri.setMmrId(getMmrId());
   mmri.___copy(this);
   return mmri;
}
public boolean throwsConstraintViolations()
{
   return true;
}
/**
 * Set method for the MofIdMetaObject instance obtained from the repository
 *
 * @param mofIdMetaObject String with MOF id
 */
public void set___MofIdMetaObject(String mofIdMetaObject) {
  // do nothing
}
/**
 * The map is static, so all instances of this proxy share it. It stays null until
 * initFeatureConstants first runs.
 */
private static transient java.util.Map ___mapFeatureId = null;
public static final int ___FeatureID____description = 0;
public static final int ___FeatureID____qualifiedNameOfType = 1;
public static final int ___FeatureID____deployUnit = 2;
/**
 * Initialize mapping of feature names to constants.
 */
public void initFeatureConstants()
{
   // The map is built only while it is null. Later calls leave the existing map unchanged.
   if (___mapFeatureId == null) {
   ___mapFeatureId = new java.util.HashMap();
   ___mapFeatureId.put("___description", new Integer(___FeatureID____description));
   ___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
   ___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
   }
}
public void refSetValue(String fName, Object value)
{
   assertConnectionOpen("refSetValue(...)");
   if (fName == null)
      throw new InvalidNameException (fName);

   // The map must exist before the lookup below, so every reflective get and set calls this first.
   initFeatureConstants();
   
   // A name outside the three known features throws InvalidCallException. A null name has already
   // been rejected with InvalidNameException.
   Integer fid = (Integer) ___mapFeatureId.get(fName);
   if (fid == null)
      throw new InvalidCallException (fName, null, "refSetValue()");

   switch (fid.intValue()) {
   case ___FeatureID____description: {
            // The value is cast to String, so a value of another type throws ClassCastException
            // here.
            this.set___Description((String) value);
           
         }
        break;
   case ___FeatureID____qualifiedNameOfType: {
            // The value arrives as one encoded string and is decoded into the String[] path.
            // refGetValue encodes the path back into a string, so a value set here comes back in
            // the same string form.
            this.set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String) value));
           
         }
        break;
   case ___FeatureID____deployUnit: {
            this.set___DeployUnit((String) value);
           
         }
        break;
   default: {
      throw new InvalidCallException (fName, null, "refSetValue()");
   }
}
}
public Object refGetValue(String fName)
{
   assertConnectionOpen("refGetValue(...)");
   if (fName == null)
      throw new InvalidNameException (fName);

   initFeatureConstants();
   
   Integer fid        = (Integer) ___mapFeatureId.get(fName);
   if (fid == null)
      throw new InvalidCallException (fName, null, "refGetValue()");

   Object  oReturn    = null;

   switch (fid.intValue()) {
   case ___FeatureID____description: {
            oReturn = this.get___Description();
         }
        break;
   case ___FeatureID____qualifiedNameOfType: {
            // The stored String[] path is encoded into the single-string form that refSetValue
            // accepts.
            oReturn = Utilities.getUtilities().encodeMmrQualifiedName(this.get___QualifiedNameOfType());
         }
        break;
   case ___FeatureID____deployUnit: {
            oReturn = this.get___DeployUnit();
         }
        break;
   default: {
      throw new InvalidCallException (fName, null, "refSetValue()");
   }
}
   return (oReturn);
}
/**
 * No operations are defined. After the connection check this returns null for any operation name
 * and arguments.
 */
public Object refInvokeOperation(String opName, List args)
              throws RefException
{
   assertConnectionOpen("refInvokeOperation(...)");
   Object o = null;
      return (o);
}
public void ___copy(IMMRInstance o)
{
   // Only the base state is copied, because this proxy has no fields of its own.
   super.___copy(o);
   if (o instanceof com.sap.ip.bi.bex.CalculatedKeyFigure) {
   }
}
/**
 * Returns null for any enum name, because this class defines no enumerations.
 */
public RefEnum refGetEnum(String enumName, String name)
{
   RefEnum re = null;
   return re;
}
/**
 * Returns null for any structure name and values, because no structures are defined.
 */
public RefStruct refCreateStruct(String structName, List theValues) 
             throws TypeMismatchException
{
   RefStruct rs = null;
   return rs;
}
/**
 * Copies the list position by position for up to 19 slots. Elements past the 19th are dropped, and
 * a shorter list yields an equally short copy. Example: 19 elements with nulls in slots 5 and 19
 * become 19 elements with Boolean false in those slots, while a 3-element list stays 3 elements
 * long. A null list returns null.
 */
protected java.util.List correctConstructorArgs(java.util.List args)
{
   if(args == null) {
      return null;
   }
   java.util.List list = new java.util.ArrayList();
         java.util.Iterator i1 = args.iterator();
         if(i1.hasNext()) {list.add(i1.next());}
         if(i1.hasNext()) {list.add(i1.next());}
         if(i1.hasNext()) {list.add(i1.next());}
         if(i1.hasNext()) {list.add(i1.next());}
         // Slot 5 (generated) gets false in place of null, so unboxing it later cannot fail.
         if(i1.hasNext()) {
            Object o = i1.next();
            if(o==null) {list.add(new Boolean(false));}
            else {list.add(o);}
         }
         if(i1.hasNext()) {list.add(i1.next());}
         if(i1.hasNext()) {list.add(i1.next());}
         if(i1.hasNext()) {list.add(i1.next());}
         if(i1.hasNext()) {list.add(i1.next());}
         if(i1.hasNext()) {list.add(i1.next());}
         if(i1.hasNext()) {list.add(i1.next());}
         if(i1.hasNext()) {list.add(i1.next());}
         if(i1.hasNext()) {list.add(i1.next());}
         if(i1.hasNext()) {list.add(i1.next());}
         if(i1.hasNext()) {list.add(i1.next());}
         if(i1.hasNext()) {list.add(i1.next());}
         if(i1.hasNext()) {list.add(i1.next());}
         // Slot 18 (visibility) is kept as null when null, so it stays empty rather than taking a
         // default.
         if(i1.hasNext()) {
            Object o = i1.next();
            if(o==null) {list.add((String) null);}
            else {list.add(o);}
         }
         // Slot 19 (isAbstract) gets false in place of null, in the same way as slot 5.
         if(i1.hasNext()) {
            Object o = i1.next();
            if(o==null) {list.add(new Boolean(false));}
            else {list.add(o);}
         }
   return list;
}
}
