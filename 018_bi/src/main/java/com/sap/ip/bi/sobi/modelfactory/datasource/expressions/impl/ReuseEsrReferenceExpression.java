/*
 * Models one repository object with four attributes (body, language, type, objectName) and a
 * message that is not a field but a link kept in the repository's association container. The typed
 * getters and setters first check that the connection is open. The setters do nothing in read-only
 * state; otherwise they mark the object changed and record the attribute's name. refGetValue and
 * refSetValue reach the same data by feature name through a lazily built static name-to-id table,
 * which also covers the inherited description, qualified type name and deploy unit. When the type
 * value is itself an IMMRInstance, it is treated as a composite child: it gets this object as its
 * immediate composite, and repository changes and transient clearing pass down to it.
 */
package com.sap.ip.bi.sobi.modelfactory.datasource.expressions.impl;

import com.sap.ip.bi.core.TlogoKind;
import com.sap.ip.bi.core.TlogoKindEnum;
import com.sap.ip.bi.sobi.modelfactory.runtime.Context;
import com.sap.ip.bi.sobi.transformation.logging.Entry;
import com.sap.ip.bi.sobi.transformation.tasks.ModelTransformationTask;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.StateEnum;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.mof14.generic.IRefClass;
import com.sap.ip.mmr.mof14.generic.RefObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.InvalidNameException;
import javax.jmi.reflect.RefClass;
import javax.jmi.reflect.RefException;

import org.omg.cwm.objectmodel.core.ModelElement;
import org.omg.cwm.objectmodel.core.Namespace;

public class ReuseEsrReferenceExpression
   extends RefObject
   implements Serializable, IMMRInstance, com.sap.ip.bi.sobi.modelfactory.datasource.expressions.ReuseEsrReferenceExpression {

   static final long serialVersionUID = -59105389L;
   
   /**
    * No repository is passed here, so only the type metadata from ___init is set.
    */
   public ReuseEsrReferenceExpression() {
      ___init();
   }

   public ReuseEsrReferenceExpression(IRepository repository) {
      super(repository);
      ___init();
   }

   protected String  __body = null;

   public String getBody(){
      assertConnectionOpen("___createInstance(...)");
      return __body;
   }

   /**
    * In read-only state the call returns silently, so the value is dropped without an error;
    * otherwise the "body" name is added to the changed-attribute list next to the CHANGED state.
    */
   public void setBody(String newValue){
      assertConnectionOpen("___createInstance(...)");
      if(StateEnum.STATE_READ_ONLY.equals(get___State()))
         return;
      __body = newValue;
      set___State(StateEnum.STATE_CHANGED);
      add___AttributeNamesChanged("body");
   }

   protected String  __language = null;
   /**
    * type is reported as transient by ___getFieldsTransient; get__type and set__type give it a
    * string form instead.
    */
   protected TlogoKind  __type;

   public String getLanguage(){
      assertConnectionOpen("___createInstance(...)");
      return __language;
   }

   public void setLanguage(String newValue){
      assertConnectionOpen("___createInstance(...)");
      if(StateEnum.STATE_READ_ONLY.equals(get___State()))
         return;
      __language = newValue;
      set___State(StateEnum.STATE_CHANGED);
      add___AttributeNamesChanged("language");
   }

   public TlogoKind getType(){
      assertConnectionOpen("___createInstance(...)");
      return __type;
   }

   public void setType(TlogoKind newValue){
      assertConnectionOpen("___createInstance(...)");
      if(StateEnum.STATE_READ_ONLY.equals(get___State()))
         return;
      __type = newValue;
      set___State(StateEnum.STATE_CHANGED);
      add___AttributeNamesChanged("type");
   }

   /**
    * Gives the type's toString form, or null when no type is set, and skips the connection check
    * that getType makes.
    */
   public String get__type(){
      if (__type == null){
         return null;
      }else{
         return __type.toString();
      }
   }

   /**
    * Parses the string with TlogoKindEnum.forName and writes the field directly, without changing
    * state or recording a changed attribute name.
    */
   public void set__type(String value){
   this.__type = TlogoKindEnum.forName(value);
   }

   protected String  __objectName = null;

   public String getObjectName(){
      assertConnectionOpen("___createInstance(...)");
      return __objectName;
   }

   public void setObjectName(String newValue){
      assertConnectionOpen("___createInstance(...)");
      if(StateEnum.STATE_READ_ONLY.equals(get___State()))
         return;
      __objectName = newValue;
      set___State(StateEnum.STATE_CHANGED);
      add___AttributeNamesChanged("objectName");
   }

   /**
    * Asks the association container for the objects at the second end of the association id, with
    * this object at the other end, and returns the first one, or null when the list is null or
    * empty.
    */
   public Entry getMessage(){
   	assertConnectionOpen("getMessage");
      List list = get___Repository().getAssociationsContainer().querySecondEnd("16F6FFFF-1E61-49E7-2486-C2C845B8", this);
      Object o = null;
      if(list != null && list.size() > 0)
         o = list.iterator().next();
   	return (Entry) o;
   }

   /**
    * Adds a link between the given entry and this object in the association container; the
    * object's own state is not set to CHANGED here.
    */
   public void setMessage(Entry newValue){
   	assertConnectionOpen("setMessage");
      if(StateEnum.STATE_READ_ONLY.equals(get___State()))
         return;
         get___Repository().getAssociationsContainer().refAddLink("16F6FFFF-1E61-49E7-2486-C2C845B8",newValue, this);
   }

   /**
    * After the connection check this returns null, whatever the task, namespace, type list and
    * context.
    */
   public ModelElement lookupReuse(ModelTransformationTask task, Namespace log, List liType, Context context){
      assertConnectionOpen("lookupReuse");
      return null;
   }

   /**
    * Fields are assigned directly, so building an object this way neither sets the CHANGED state
    * nor records changed attribute names.
    */
   public ReuseEsrReferenceExpression ( IRepository repository,String  body,String  language,TlogoKind  type,String  objectName) {
       super(repository);
      ___init();
      __body=body;
      __language=language;
      __type=type;
      // A type that is also an IMMRInstance is owned by this object as its immediate composite.
      if (type instanceof IMMRInstance)
         ((IMMRInstance) type).set___ImmediateComposite(this);
      __objectName=objectName;
   }
   
   
   /**
    * Called by every constructor to set the metadata that identifies this type: its qualified name
    * path, the meta-object id and the enclosing package path.
    */
   private void ___init() {
      ___generatorVersion="2.4.0";
      ___qualifiedNameOfType = new String[]{"Sobi","ModelFactory","DataSource","Expressions","ReuseEsrReferenceExpression"};
      ___mofIdMetaObject = "D7D104E6-2C90-4874-115C-D7CAADDD";
      ___qualifiedNameImmediatePackage = new String[]{"Sobi","ModelFactory","DataSource","Expressions"};
   }

   /**
    * The copy lives in the same repository and keeps the same MMR id; ___copy then fills in the
    * attribute values.
    */
   public IMMRInstance ___clone() {
      IMMRInstance mmri = new ReuseEsrReferenceExpression(get___Repository());
      mmri.setMmrId(getMmrId());
      mmri.___copy(this);
      return mmri;
   }

   public boolean throwsConstraintViolations() {
      return true;
   }

   /**
    * Left empty, so the meta-object id set in ___init cannot be overwritten.
    */
   public void set___MofIdMetaObject(String mofIdMetaObject) {
   }

   /**
    * Shared by all instances and built on first use by initFeatureConstants; each id from 0 to 7
    * is a case label in refSetValue and refGetValue.
    */
   private static transient Map ___mapFeatureId = null;
   public static final int ___FeatureID_body = 0;
   public static final int ___FeatureID_language = 1;
   public static final int ___FeatureID_type = 2;
   public static final int ___FeatureID_objectName = 3;
   public static final int ___FeatureID_message = 4;
   public static final int ___FeatureID____description = 5;
   public static final int ___FeatureID____qualifiedNameOfType = 6;
   public static final int ___FeatureID____deployUnit = 7;

   public void initFeatureConstants() {
      if (___mapFeatureId == null) {
         ___mapFeatureId = new HashMap();
         ___mapFeatureId.put("body", new Integer(___FeatureID_body));
         ___mapFeatureId.put("language", new Integer(___FeatureID_language));
         ___mapFeatureId.put("type", new Integer(___FeatureID_type));
         ___mapFeatureId.put("objectName", new Integer(___FeatureID_objectName));
         ___mapFeatureId.put("message", new Integer(___FeatureID_message));
         ___mapFeatureId.put("___description", new Integer(___FeatureID____description));
         ___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
         ___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
      }
   }

   /**
    * A null name throws InvalidNameException and an unknown name throws InvalidCallException; a
    * value of the wrong class fails at its cast. For example, refSetValue("language", "EN") looks
    * up id 1 and stores "EN" in __language.
    */
   public void refSetValue(String featureName, Object value) {
      assertConnectionOpen("refSetValue(...)");
      if (featureName == null)
         throw new InvalidNameException(featureName);
      initFeatureConstants();
      Integer featureId = (Integer)___mapFeatureId.get(featureName);
      if (featureId == null)
         throw new InvalidCallException(featureName, null, "refSetValue()");
      switch(featureId.intValue()) {
         case ___FeatureID_body:
         {
            // The getter's result is ignored; the call is there for its connection check. The
            // field is then written directly, without the read-only test or changed-name recording
            // that setBody performs.
            getBody();
            __body = (String)value;
            set___State(StateEnum.STATE_CHANGED);
            break;
         }
         case ___FeatureID_language:
         {
            getLanguage();
            __language = (String)value;
            set___State(StateEnum.STATE_CHANGED);
            break;
         }
         case ___FeatureID_type:
         {
            getType();
            __type = (TlogoKind)value;
            // Same composite ownership as the full constructor: this object becomes the new type's
            // immediate composite.
            if (value instanceof IMMRInstance)
               ((IMMRInstance)value).set___ImmediateComposite(this);
            set___State(StateEnum.STATE_CHANGED);
            break;
         }
         case ___FeatureID_objectName:
         {
            getObjectName();
            __objectName = (String)value;
            set___State(StateEnum.STATE_CHANGED);
            break;
         }
         case ___FeatureID_message:
         {
            // The message is handed to setMessage, so it becomes a repository link and not a
            // field.
            setMessage((Entry)value);
            break;
         }
         case ___FeatureID____description:
         {
            set___Description((String)value);
            break;
         }
         case ___FeatureID____qualifiedNameOfType:
         {
            // The qualified name arrives as one encoded string and is decoded into a name array;
            // refGetValue encodes it back the same way.
            set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String)value));
            break;
         }
         case ___FeatureID____deployUnit:
         {
            set___DeployUnit( (String)value);
            break;
         }
         default:
            throw new InvalidCallException(featureName, null, "refSetValue()");
      }
   }

   /**
    * Dispatches through the same name-to-id table as refSetValue. Message is read back through the
    * association lookup, and the qualified type name comes back as one encoded string.
    */
   public Object refGetValue(String featureName) {
      assertConnectionOpen("refGetValue(...)");
      if (featureName == null)
         throw new InvalidNameException(featureName);
      initFeatureConstants();
      Integer featureId = (Integer)___mapFeatureId.get(featureName);
      if (featureId == null)
         throw new InvalidCallException(featureName, null, "refGetValue()");
      Object oReturn = null;
      switch(featureId.intValue()) {
         case ___FeatureID_body:
         {
            oReturn = getBody();
            break;
         }
         case ___FeatureID_language:
         {
            oReturn = getLanguage();
            break;
         }
         case ___FeatureID_type:
         {
            oReturn = getType();
            break;
         }
         case ___FeatureID_objectName:
         {
            oReturn = getObjectName();
            break;
         }
         case ___FeatureID_message:
         {
            oReturn = getMessage();
            break;
         }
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
            oReturn =  get___DeployUnit();
            break;
         }
         default:
            throw new InvalidCallException(featureName, null, "refSetValue()");
      }
      return oReturn;
   }

   /**
    * Returns null for any operation name and arguments.
    */
   public Object refInvokeOperation(String requestedOperation, List args) throws RefException {
      assertConnectionOpen("refInvokeOperation(...)");
      return null;
   }

   /**
    * Superclass state is copied first. The four attributes are then read through the source's
    * getters, so the source's connection must be open; the type reference is taken over as is, and
    * the message link is not copied.
    */
   public void ___copy(IMMRInstance o) {
      super.___copy(o);
      if (o instanceof com.sap.ip.bi.sobi.modelfactory.datasource.expressions.ReuseEsrReferenceExpression) {
         __body = ((com.sap.ip.bi.sobi.modelfactory.datasource.expressions.ReuseEsrReferenceExpression)o).getBody();
         __language = ((com.sap.ip.bi.sobi.modelfactory.datasource.expressions.ReuseEsrReferenceExpression)o).getLanguage();
         __type = ((com.sap.ip.bi.sobi.modelfactory.datasource.expressions.ReuseEsrReferenceExpression)o).getType();
         __objectName = ((com.sap.ip.bi.sobi.modelfactory.datasource.expressions.ReuseEsrReferenceExpression)o).getObjectName();
      }
   }


   /**
    * The repository's delete-running flag is set for the whole deletion. The list holds only this
    * object, so the loop skips the recursive refDelete and removes all of this object's links
    * before the class proxy deletes the instance.
    */
   public void refDelete() {
      ((Repository)get___Repository()).setRefDeleteRunning(true);
      List list = new ArrayList();
      Iterator i = null;
      javax.jmi.reflect.RefObject ro = null;
      list.add(this);
      i = list.iterator();
      while (i.hasNext()) {
         ro = (javax.jmi.reflect.RefObject)i.next();
         if (ro != null) {
            if (!ro.equals(this))
               ro.refDelete();
            get___Repository().removeAllLinks(ro);
         }
      }
      RefClass rcl = refClass();
      ((IRefClass)rcl).deleteInstance(this);
      ((Repository)get___Repository()).setRefDeleteRunning(false);
   }


   /**
    * Description is the only language-dependent text, keyed by its feature name.
    */
   public Map get___AllTextsLanguageDependent() {
      Map map = new HashMap();
      map.put("___description", get___Descriptions());
      return map;
   }

   /**
    * Moves an IMMRInstance type value into the same repository as its owning object.
    */
   public void set___Repository(IRepository repository) {
      super.set___Repository(repository);
      if (__type instanceof IMMRInstance)
         ((IMMRInstance)__type).set___Repository(repository);
   }

   public void clearTransientAttributes() {
      super.clearTransientAttributes();
      if (__type instanceof IMMRInstance)
         ((IMMRInstance)__type).clearTransientAttributes();
   }

   /**
    * Holds the four plain attributes keyed by feature name; the message link is not included.
    */
   public Map get___AttributesValues() {
      Map map = new HashMap();
      map.put("body", getBody());
      map.put("language", getLanguage());
      map.put("type", getType());
      map.put("objectName", getObjectName());
      return map;
   }

   /**
    * Adds message, type and lookupReuse to the superclass's transient set.
    */
   protected void ___getFieldsTransient(Set transientFields) {
      super.___getFieldsTransient(transientFields);
      transientFields.add("message");
      transientFields.add("type");
      transientFields.add("lookupReuse");
   }
}
