/*
 * Represents a query element as a reflective repository object. Plain attributes live in fields,
 * and the short and long texts live in maps keyed by language. Every relationship to other objects
 * is read and written through the repository's associations container under a fixed identifier
 * string. Each public attribute setter checks the connection, does nothing in read-only state,
 * then assigns, marks the object changed and records the attribute name. refGetValue and
 * refSetValue turn a feature name into an integer through one shared static map and dispatch to
 * the same fields and accessors. refDelete, ___copy, ___clone and the repository and transient
 * hooks walk the same features.
 */
package com.sap.ip.bi.bex.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.StateEnum;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.mof14.generic.IRefClass;
import com.sap.ip.mmr.mof14.generic.RefObject;

import java.util.Collection;

import javax.jmi.reflect.RefClass;

/**
 * Serializable, so the fields below form the stored state. The six kind-typed attributes and all
 * associations are also reported by name in ___getFieldsTransient.
 */
public class Query extends RefObject implements java.io.Serializable, IMMRInstance, com.sap.ip.bi.bex.Query{
static final long serialVersionUID = 78391464;
/**
 * Both constructors run ___init right after the superclass constructor, so the metamodel path and
 * meta-object id are set before any accessor runs. The no-argument form passes no repository to
 * the superclass.
 */
public Query () {___init();}
public Query(IRepository repository) { super(repository); ___init(); }
/**
 * Maps a language code from the session locale, such as "en", to the short text in that language.
 * getTextShort fills it lazily as a cache, and setTextShort, refSetValue and ___copy write to it
 * directly.
 */
protected java.util.Map __textShort = new java.util.HashMap() ; 
  
  
   

   //Returns texts (short text) in the short format depending on the session language
   public java.lang.String getTextShort() {
	   assertConnectionOpen("___createInstance(...)");
     // Without a repository there is no session language to key the map with, so the method
     // returns null and changes no state.
     if(get___Repository() != null){
        // Locale.getLanguage yields the language code, for example "de" for a German session. The
        // same expression keys the text maps everywhere, so readers and writers agree on the key.
        String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
        String desc = (String) __textShort.get(langu);
        // A stored null and a missing entry look the same here, so a language whose value is null,
        // as after refDelete, is loaded again on every call.
        if (desc==null) {
          // selectTexts returns attribute name to text for this object id and language. Each entry
          // is passed to refSetValue below, so a name that is not in the feature map makes
          // refSetValue throw InvalidCallException partway through the loop.
          java.util.Map map = get___Repository().selectTexts(this.getMmrId(),langu);
          java.util.Iterator iter = map.keySet().iterator();
          while (iter.hasNext()) {
        	  String atrName = (String)iter.next();
        	  String txt = (String)map.get(atrName);
            // Only the "textShort" entry fills the cache and the return value. If the result
            // has no such key, null is returned, nothing is cached, and the next call queries the
            // repository again.
            if(atrName.compareTo("textShort") == 0) {
              desc = txt;
              __textShort.put(langu, desc);
            }
            // For "textShort", refSetValue writes the same language entry again and sets the state
            // to changed, so loading texts also marks the object changed.
            refSetValue(atrName, txt);
          }
        }
        return desc;
     }else{
        return null;
     }
   }

   //returns texts (short text) in all languages
   public java.util.Map getTextShortAllLanguages()
          throws javax.jmi.reflect.JmiException {
        // Returns the field itself, so callers see and can alter the same map. ___copy,
        // get___AllTextsLanguageDependent and refGetValue("textShortAllLanguages") all reach it
        // this way.
        return __textShort;
   }
   public java.util.Map get__textShort() {return __textShort;}
   /**
    * Merges: entries in data overwrite the same language keys, and languages already held but
    * absent from data are kept. A null argument is ignored.
    */
   public void set__textShort(java.util.Map data) {if(data != null) __textShort.putAll(data) ;}

  /**
   * Stores the value under the session language only when a repository is present. With none, the
   * value is dropped and the state stays as it was, yet "textShort" is still added to the changed
   * attribute names.
   */
  public void setTextShort(java.lang.String newValue)
   {
    
	assertConnectionOpen("___createInstance(...)");
// In read-only state the call returns quietly, with no error and no recorded change. The same
// guard opens every setter in this class.
if(StateEnum.STATE_READ_ONLY.equals(get___State())) 
{
return ;
}
// Re-creates the map if it is null so that the put below cannot fail.
if (__textShort==null) {
    	  __textShort= new java.util.HashMap();
      }
      if(get___Repository() != null){
        String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
        __textShort.put(langu, newValue);
        set___State(StateEnum.STATE_CHANGED);
      }
      add___AttributeNamesChanged("textShort");
   }
/**
 * Same layout as __textShort: language code to long text. getTextLong fills it lazily, and
 * setTextLong, refSetValue and ___copy write to it directly.
 */
protected java.util.Map __textLong = new java.util.HashMap() ; 
  
  
   

   //Returns texts (long text) in the long format depending on the session language
   public java.lang.String getTextLong() {
	  assertConnectionOpen("___createInstance(...)");
     if(get___Repository() != null){
         String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
         String desc = (String) __textLong.get(langu);
         if (desc==null) {
           // Same loading rule as getTextShort. Every loaded entry goes through refSetValue, and
           // only "textLong" fills this cache and the return value.
           java.util.Map map = get___Repository().selectTexts(this.getMmrId(),langu);
           java.util.Iterator iter = map.keySet().iterator();
           while (iter.hasNext()) {
         	  String atrName = (String)iter.next();
         	  String txt = (String)map.get(atrName);
             if(atrName.compareTo("textLong") == 0) {
               desc = txt;
               __textLong.put(langu, desc);
             }
             refSetValue(atrName, txt);
           }
         }
         return desc;
      }else{
         return null;
      }
   }

   //returns texts (long text) in all languages
   public java.util.Map getTextLongAllLanguages()
          throws javax.jmi.reflect.JmiException {
        // Returns the field itself, as getTextShortAllLanguages does for the short texts.
        return __textLong;
   }
   public java.util.Map get__textLong() {return __textLong;}
   /**
    * Merges like set__textShort: same-language entries are overwritten, the others are kept, and
    * null is ignored.
    */
   public void set__textLong(java.util.Map data) {if(data != null) __textLong.putAll(data) ;}

  /**
   * Mirrors setTextShort. Read-only state returns early, and the map entry and changed state are
   * set only when a repository is present. "textLong" is recorded either way.
   */
  public void setTextLong(java.lang.String newValue)
   {
	  
	assertConnectionOpen("___createInstance(...)");
if(StateEnum.STATE_READ_ONLY.equals(get___State())) 
{
return ;
}
if (__textLong==null) {
    	  __textLong= new java.util.HashMap();
    }
    if(get___Repository() != null){
        String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
        __textLong.put(langu, newValue);
        set___State(StateEnum.STATE_CHANGED);
  }
    add___AttributeNamesChanged("textLong");
 }
/**
 * Holds a kind value. get__tlogo and set__tlogo expose it as a string. When the value is itself an
 * IMMRInstance, the full constructor and refSetValue make this query its immediate composite, and
 * set___Repository and clearTransientAttributes pass on to it.
 */
protected com.sap.ip.bi.core.TlogoKind __tlogo  ; 
  
   /**
    * Like every plain attribute getter here, it only checks the connection and returns the field.
    * Nothing is loaded from the repository.
    */
   public com.sap.ip.bi.core.TlogoKind getTlogo()
   {
assertConnectionOpen("___createInstance(...)");
return    __tlogo;   
   }

   /**
    * Assigns the value without checking it, then marks the object changed and records "tlogo".
    * Unlike refSetValue, it does not make this query the value's composite.
    */
   public void setTlogo(com.sap.ip.bi.core.TlogoKind newValue)
   {
assertConnectionOpen("___createInstance(...)");
if(StateEnum.STATE_READ_ONLY.equals(get___State())) 
{
return ;
}
__tlogo= newValue;
set___State(StateEnum.STATE_CHANGED);
add___AttributeNamesChanged("tlogo");
   }
   
   /**
    * String form of the kind: null stays null, otherwise the kind's toString. Neither this nor
    * set__tlogo checks the connection.
    */
   public java.lang.String get__tlogo()
   {
     Object e = __tlogo;
     if(e == null) return null;
     return e.toString();
   }
   
   /**
    * Converts back through TlogoKindEnum.forName, so a string produced by get__tlogo can restore
    * the kind. It records no state change and no attribute name.
    */
   public void set__tlogo(java.lang.String value)
   {
     __tlogo = com.sap.ip.bi.core.TlogoKindEnum.forName(value); 
   }
   
/**
 * Plain attribute fields start as null or false. Each pairs with a getter that only checks the
 * connection and with a guarded setter of the same shape as setTlogo.
 */
protected java.lang.String __originalLanguage = null  ; 
  
  
   

   public java.lang.String getOriginalLanguage()
   {
assertConnectionOpen("___createInstance(...)");
return    __originalLanguage;   
   }

   public void setOriginalLanguage(java.lang.String newValue)
   {
assertConnectionOpen("___createInstance(...)");
if(StateEnum.STATE_READ_ONLY.equals(get___State())) 
{
return ;
}
__originalLanguage= newValue;
set___State(StateEnum.STATE_CHANGED);
add___AttributeNamesChanged("originalLanguage");
   }
protected boolean __generated = false  ; 
  
  
   

   public boolean isGenerated()
   {
assertConnectionOpen("___createInstance(...)");
return    __generated;   
   }

   public void setGenerated(boolean newValue)
   {
assertConnectionOpen("___createInstance(...)");
if(StateEnum.STATE_READ_ONLY.equals(get___State())) 
{
return ;
}
__generated= newValue;
set___State(StateEnum.STATE_CHANGED);
add___AttributeNamesChanged("generated");
   }
protected java.lang.String __contentRelease = null  ; 
  
  
   

   public java.lang.String getContentRelease()
   {
assertConnectionOpen("___createInstance(...)");
return    __contentRelease;   
   }

   public void setContentRelease(java.lang.String newValue)
   {
assertConnectionOpen("___createInstance(...)");
if(StateEnum.STATE_READ_ONLY.equals(get___State())) 
{
return ;
}
__contentRelease= newValue;
set___State(StateEnum.STATE_CHANGED);
add___AttributeNamesChanged("contentRelease");
   }
protected java.lang.String __contentTimeStamp = null  ; 
  
  
   

   public java.lang.String getContentTimeStamp()
   {
assertConnectionOpen("___createInstance(...)");
return    __contentTimeStamp;   
   }

   public void setContentTimeStamp(java.lang.String newValue)
   {
assertConnectionOpen("___createInstance(...)");
if(StateEnum.STATE_READ_ONLY.equals(get___State())) 
{
return ;
}
__contentTimeStamp= newValue;
set___State(StateEnum.STATE_CHANGED);
add___AttributeNamesChanged("contentTimeStamp");
   }
protected java.lang.String __componentBct = null  ; 
  
  
   

   public java.lang.String getComponentBct()
   {
assertConnectionOpen("___createInstance(...)");
return    __componentBct;   
   }

   /**
    * Follows the common setter pattern, but the name it records differs in case from the field
    * name.
    */
   public void setComponentBct(java.lang.String newValue)
   {
assertConnectionOpen("___createInstance(...)");
if(StateEnum.STATE_READ_ONLY.equals(get___State())) 
{
return ;
}
__componentBct= newValue;
set___State(StateEnum.STATE_CHANGED);
// The recorded name is "componentBCT", which matches the key in the feature map and in
// get___AttributesValues. Code that compares changed names must use this spelling.
add___AttributeNamesChanged("componentBCT");
   }
protected java.lang.String __lastChangeAt = null  ; 
  
  
   

   public java.lang.String getLastChangeAt()
   {
assertConnectionOpen("___createInstance(...)");
return    __lastChangeAt;   
   }

   public void setLastChangeAt(java.lang.String newValue)
   {
assertConnectionOpen("___createInstance(...)");
if(StateEnum.STATE_READ_ONLY.equals(get___State())) 
{
return ;
}
__lastChangeAt= newValue;
set___State(StateEnum.STATE_CHANGED);
add___AttributeNamesChanged("lastChangeAt");
   }
/**
 * Kind-typed like __tlogo. It has a string form through get__objectStatus and set__objectStatus,
 * and becomes a child of this query when it is an IMMRInstance.
 */
protected com.sap.ip.bi.core.ObjectStatusKind __objectStatus = null  ; 
  
   public com.sap.ip.bi.core.ObjectStatusKind getObjectStatus()
   {
assertConnectionOpen("___createInstance(...)");
return    __objectStatus;   
   }

   public void setObjectStatus(com.sap.ip.bi.core.ObjectStatusKind newValue)
   {
assertConnectionOpen("___createInstance(...)");
if(StateEnum.STATE_READ_ONLY.equals(get___State())) 
{
return ;
}
__objectStatus= newValue;
set___State(StateEnum.STATE_CHANGED);
add___AttributeNamesChanged("objectStatus");
   }
   
   /**
    * Returns null for no status, otherwise the kind's toString, without a connection check.
    */
   public java.lang.String get__objectStatus()
   {
     Object e = __objectStatus;
     if(e == null) return null;
     return e.toString();
   }
   
   /**
    * Parses through ObjectStatusKindEnum.forName. It records no changed state and no attribute
    * name.
    */
   public void set__objectStatus(java.lang.String value)
   {
     __objectStatus = com.sap.ip.bi.core.ObjectStatusKindEnum.forName(value); 
   }
   
/**
 * Kind-typed like __tlogo. It has a string form through get__objectVersion and set__objectVersion.
 */
protected com.sap.ip.bi.core.ObjectVersionKind __objectVersion  ; 
  
   public com.sap.ip.bi.core.ObjectVersionKind getObjectVersion()
   {
assertConnectionOpen("___createInstance(...)");
return    __objectVersion;   
   }

   public void setObjectVersion(com.sap.ip.bi.core.ObjectVersionKind newValue)
   {
assertConnectionOpen("___createInstance(...)");
if(StateEnum.STATE_READ_ONLY.equals(get___State())) 
{
return ;
}
__objectVersion= newValue;
set___State(StateEnum.STATE_CHANGED);
add___AttributeNamesChanged("objectVersion");
   }
   
   /**
    * Returns null or the kind's toString, without a connection check.
    */
   public java.lang.String get__objectVersion()
   {
     Object e = __objectVersion;
     if(e == null) return null;
     return e.toString();
   }
   
   /**
    * Parses through ObjectVersionKindEnum.forName, without recording a change.
    */
   public void set__objectVersion(java.lang.String value)
   {
     __objectVersion = com.sap.ip.bi.core.ObjectVersionKindEnum.forName(value); 
   }
   
protected java.lang.String __owner = null  ; 
  
  
   

   public java.lang.String getOwner()
   {
assertConnectionOpen("___createInstance(...)");
return    __owner;   
   }

   public void setOwner(java.lang.String newValue)
   {
assertConnectionOpen("___createInstance(...)");
if(StateEnum.STATE_READ_ONLY.equals(get___State())) 
{
return ;
}
__owner= newValue;
set___State(StateEnum.STATE_CHANGED);
add___AttributeNamesChanged("owner");
   }
protected java.lang.String __icon = null  ; 
  
  
   

   public java.lang.String getIcon()
   {
assertConnectionOpen("___createInstance(...)");
return    __icon;   
   }

   public void setIcon(java.lang.String newValue)
   {
assertConnectionOpen("___createInstance(...)");
if(StateEnum.STATE_READ_ONLY.equals(get___State())) 
{
return ;
}
__icon= newValue;
set___State(StateEnum.STATE_CHANGED);
add___AttributeNamesChanged("icon");
   }
protected java.lang.String __queryElementType = null  ; 
  
  
   

   public java.lang.String getQueryElementType()
   {
assertConnectionOpen("___createInstance(...)");
return    __queryElementType;   
   }

   public void setQueryElementType(java.lang.String newValue)
   {
assertConnectionOpen("___createInstance(...)");
if(StateEnum.STATE_READ_ONLY.equals(get___State())) 
{
return ;
}
__queryElementType= newValue;
set___State(StateEnum.STATE_CHANGED);
add___AttributeNamesChanged("queryElementType");
   }
protected java.lang.String __techname = null  ; 
  
  
   

   public java.lang.String getTechname()
   {
assertConnectionOpen("___createInstance(...)");
return    __techname;   
   }

   public void setTechname(java.lang.String newValue)
   {
assertConnectionOpen("___createInstance(...)");
if(StateEnum.STATE_READ_ONLY.equals(get___State())) 
{
return ;
}
__techname= newValue;
set___State(StateEnum.STATE_CHANGED);
add___AttributeNamesChanged("techname");
   }
/**
 * Kind-typed like __tlogo. It has a string form through get__origin and set__origin.
 */
protected com.sap.ip.bi.core.OriginKind __origin = null  ; 
  
   public com.sap.ip.bi.core.OriginKind getOrigin()
   {
assertConnectionOpen("___createInstance(...)");
return    __origin;   
   }

   public void setOrigin(com.sap.ip.bi.core.OriginKind newValue)
   {
assertConnectionOpen("___createInstance(...)");
if(StateEnum.STATE_READ_ONLY.equals(get___State())) 
{
return ;
}
__origin= newValue;
set___State(StateEnum.STATE_CHANGED);
add___AttributeNamesChanged("origin");
   }
   
   /**
    * Returns null or the kind's toString, without a connection check.
    */
   public java.lang.String get__origin()
   {
     Object e = __origin;
     if(e == null) return null;
     return e.toString();
   }
   
   /**
    * Parses through OriginKindEnum.forName, without recording a change.
    */
   public void set__origin(java.lang.String value)
   {
     __origin = com.sap.ip.bi.core.OriginKindEnum.forName(value); 
   }
   
protected java.lang.String __name = null  ; 
  
  
   

   public java.lang.String getName()
   {
assertConnectionOpen("___createInstance(...)");
return    __name;   
   }

   public void setName(java.lang.String newValue)
   {
assertConnectionOpen("___createInstance(...)");
if(StateEnum.STATE_READ_ONLY.equals(get___State())) 
{
return ;
}
__name= newValue;
set___State(StateEnum.STATE_CHANGED);
add___AttributeNamesChanged("name");
   }

/**
 * Returns the name without the connection check that getName performs.
 */
protected java.lang.String get___NameMetamodelSpecific() 
{
  return __name;  
}protected org.omg.cwm.objectmodel.core.VisibilityKind __visibility  ; 
  
   public org.omg.cwm.objectmodel.core.VisibilityKind getVisibility()
   {
assertConnectionOpen("___createInstance(...)");
return    __visibility;   
   }

   public void setVisibility(org.omg.cwm.objectmodel.core.VisibilityKind newValue)
   {
assertConnectionOpen("___createInstance(...)");
if(StateEnum.STATE_READ_ONLY.equals(get___State())) 
{
return ;
}
__visibility= newValue;
set___State(StateEnum.STATE_CHANGED);
add___AttributeNamesChanged("visibility");
   }
   
   /**
    * Returns null or the kind's toString, without a connection check.
    */
   public java.lang.String get__visibility()
   {
     Object e = __visibility;
     if(e == null) return null;
     return e.toString();
   }
   
   /**
    * Unlike the other string converters, this one casts the forName result to VisibilityKind
    * before assigning it.
    */
   public void set__visibility(java.lang.String value)
   {
     __visibility = (org.omg.cwm.objectmodel.core.VisibilityKind) org.omg.cwm.objectmodel.core.VisibilityKindEnum.forName(value); 
   }
   
protected boolean __isAbstract = false  ; 
  
  
   

   public boolean isAbstract()
   {
assertConnectionOpen("___createInstance(...)");
return    __isAbstract;   
   }

   public void setAbstract(boolean newValue)
   {
assertConnectionOpen("___createInstance(...)");
if(StateEnum.STATE_READ_ONLY.equals(get___State())) 
{
return ;
}
__isAbstract= newValue;
set___State(StateEnum.STATE_CHANGED);
add___AttributeNamesChanged("isAbstract");
   }
/**
 * Kind-typed like __tlogo. It has a string form through get__keyFigureLayoutKind and
 * set__keyFigureLayoutKind.
 */
protected com.sap.ip.bi.bex.QueryElementLayoutKind __keyFigureLayoutKind = null  ; 
  
   public com.sap.ip.bi.bex.QueryElementLayoutKind getKeyFigureLayoutKind()
   {
assertConnectionOpen("___createInstance(...)");
return    __keyFigureLayoutKind;   
   }

   public void setKeyFigureLayoutKind(com.sap.ip.bi.bex.QueryElementLayoutKind newValue)
   {
assertConnectionOpen("___createInstance(...)");
if(StateEnum.STATE_READ_ONLY.equals(get___State())) 
{
return ;
}
__keyFigureLayoutKind= newValue;
set___State(StateEnum.STATE_CHANGED);
add___AttributeNamesChanged("keyFigureLayoutKind");
   }
   
   /**
    * Returns null or the kind's toString, without a connection check.
    */
   public java.lang.String get__keyFigureLayoutKind()
   {
     Object e = __keyFigureLayoutKind;
     if(e == null) return null;
     return e.toString();
   }
   
   /**
    * Parses through QueryElementLayoutKindEnum.forName, without recording a change.
    */
   public void set__keyFigureLayoutKind(java.lang.String value)
   {
     __keyFigureLayoutKind = com.sap.ip.bi.bex.QueryElementLayoutKindEnum.forName(value); 
   }
   
protected java.lang.String __compuid = null  ; 
  
  
   

   public java.lang.String getCompuid()
   {
assertConnectionOpen("___createInstance(...)");
return    __compuid;   
   }

   public void setCompuid(java.lang.String newValue)
   {
assertConnectionOpen("___createInstance(...)");
if(StateEnum.STATE_READ_ONLY.equals(get___State())) 
{
return ;
}
__compuid= newValue;
set___State(StateEnum.STATE_CHANGED);
add___AttributeNamesChanged("compuid");
   }
 /**
  * Single-valued association. The container returns a list, and its first element, if any, is the
  * value; a null or empty list yields null. get___Repository() is dereferenced without a check, so
  * a repository must be attached.
  */
 public com.sap.ip.bi.businessinformation.User getLastChangedBy() 
   {
assertConnectionOpen("getLastChangedBy");
java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("06BDF7D8-6C7A-447C-06A2-AB5F3CB6",this);
Object o = null;
if (list != null && list.size()>0) {
   o = list.iterator().next(); }
    return (com.sap.ip.bi.businessinformation.User) o;
   }
   
   /**
    * Adds a link with the user first and this query second, the layout that getLastChangedBy reads
    * through querySecondEnd. Unlike the attribute setters, it neither marks the object changed nor
    * records a name.
    */
   public void setLastChangedBy(com.sap.ip.bi.businessinformation.User newValue)
   {
assertConnectionOpen("setLastChangedBy");
if(StateEnum.STATE_READ_ONLY.equals(get___State())) 
{
return ;
}
get___Repository().getAssociationsContainer().refAddLink("06BDF7D8-6C7A-447C-06A2-AB5F3CB6",newValue,this);
   }
   
   
 /**
  * Same single-valued pattern as getLastChangedBy, under its own identifier.
  */
 public com.sap.ip.bi.businessinformation.User getResponsible() 
   {
assertConnectionOpen("getResponsible");
java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("4ADC4DC5-3A6E-4132-31EB-F959C6AF",this);
Object o = null;
if (list != null && list.size()>0) {
   o = list.iterator().next(); }
    return (com.sap.ip.bi.businessinformation.User) o;
   }
   
   /**
    * Adds a link with the user first and this query second, matching getResponsible.
    */
   public void setResponsible(com.sap.ip.bi.businessinformation.User newValue)
   {
assertConnectionOpen("setResponsible");
if(StateEnum.STATE_READ_ONLY.equals(get___State())) 
{
return ;
}
get___Repository().getAssociationsContainer().refAddLink("4ADC4DC5-3A6E-4132-31EB-F959C6AF",newValue,this);
   }
   
   
 /**
  * Returns the first package linked under this identifier, or null when there is none.
  */
 public com.sap.ip.bi.softwaredeployment.SoftwarePackage getSoftwarePackage() 
   {
assertConnectionOpen("getSoftwarePackage");
java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("7B4CB068-64DF-45FE-00F0-E3D2E446",this);
Object o = null;
if (list != null && list.size()>0) {
   o = list.iterator().next(); }
    return (com.sap.ip.bi.softwaredeployment.SoftwarePackage) o;
   }
   
   /**
    * Adds a link with the package first and this query second, matching getSoftwarePackage.
    */
   public void setSoftwarePackage(com.sap.ip.bi.softwaredeployment.SoftwarePackage newValue)
   {
assertConnectionOpen("setSoftwarePackage");
if(StateEnum.STATE_READ_ONLY.equals(get___State())) 
{
return ;
}
get___Repository().getAssociationsContainer().refAddLink("7B4CB068-64DF-45FE-00F0-E3D2E446",newValue,this);
   }
   
   
 /**
  * Multi-valued association read through querySecondEnd. getUsedBy reads the first end of the same
  * identifier, so the two are opposite views of one association. In read-only state the list is
  * wrapped in UnmodifiableList; otherwise the container's list itself is returned.
  */
 public java.util.Collection getDependsOn() 
   {
assertConnectionOpen("getDependsOn");
java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("A8A4E8D7-EF41-4722-2426-9347FF36",this);
if(StateEnum.STATE_READ_ONLY.equals(get___State())) 
{
return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
}else {
return list;}
   }
   
   
 /**
  * Opposite view of getDependsOn, using the same identifier and the other end, with the same
  * read-only wrapping.
  */
 public java.util.Collection getUsedBy() 
   {
assertConnectionOpen("getUsedBy");
java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("A8A4E8D7-EF41-4722-2426-9347FF36",this);
if(StateEnum.STATE_READ_ONLY.equals(get___State())) 
{
return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
}else {
return list;}
   }
   
   
 /**
  * sendDataTo and receiveDataFrom share one identifier. This one reads the second end, and
  * getReceiveDataFrom reads the first.
  */
 public java.util.Collection getSendDataTo() 
   {
assertConnectionOpen("getSendDataTo");
java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3",this);
if(StateEnum.STATE_READ_ONLY.equals(get___State())) 
{
return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
}else {
return list;}
   }
   
   
 /**
  * Opposite view of getSendDataTo, with the same read-only wrapping.
  */
 public java.util.Collection getReceiveDataFrom() 
   {
assertConnectionOpen("getReceiveDataFrom");
java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3",this);
if(StateEnum.STATE_READ_ONLY.equals(get___State())) 
{
return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
}else {
return list;}
   }
   
   
 /**
  * Reads the first end of its identifier. This class offers no single-value setter for it;
  * refSetValue adds elements to the returned list.
  */
 public java.util.Collection getDisplayedIn() 
   {
assertConnectionOpen("getDisplayedIn");
java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("EF32E944-DB8F-4E51-2A71-A36DB77A",this);
if(StateEnum.STATE_READ_ONLY.equals(get___State())) 
{
return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
}else {
return list;}
   }
   
   
 /**
  * Returns the first object type linked under this identifier, or null.
  */
 public com.sap.ip.bi.core.TlogoObjectType getObjectType() 
   {
assertConnectionOpen("getObjectType");
java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("0A78DA13-E03E-4C73-0495-EDBA9D12",this);
Object o = null;
if (list != null && list.size()>0) {
   o = list.iterator().next(); }
    return (com.sap.ip.bi.core.TlogoObjectType) o;
   }
   
   /**
    * Adds a link with the object type first and this query second, matching getObjectType.
    */
   public void setObjectType(com.sap.ip.bi.core.TlogoObjectType newValue)
   {
assertConnectionOpen("setObjectType");
if(StateEnum.STATE_READ_ONLY.equals(get___State())) 
{
return ;
}
get___Repository().getAssociationsContainer().refAddLink("0A78DA13-E03E-4C73-0495-EDBA9D12",newValue,this);
   }
   
   
 /**
  * clientDependency, constraint and importer all read the first end of their own identifiers and
  * follow the same read-only wrapping rule.
  */
 public java.util.Collection getClientDependency() 
   {
assertConnectionOpen("getClientDependency");
java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("3324DF486388EE7CF6FA6E67255CC16F",this);
if(StateEnum.STATE_READ_ONLY.equals(get___State())) 
{
return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
}else {
return list;}
   }
   
   
 public java.util.Collection getConstraint() 
   {
assertConnectionOpen("getConstraint");
java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("E4CA6937DCEC88F89772945D6B256E1F",this);
if(StateEnum.STATE_READ_ONLY.equals(get___State())) 
{
return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
}else {
return list;}
   }
   
   
 public java.util.Collection getImporter() 
   {
assertConnectionOpen("getImporter");
java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("4F7D5955C92F2AE023592EA6FEA7F1A2",this);
if(StateEnum.STATE_READ_ONLY.equals(get___State())) 
{
return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
}else {
return list;}
   }
   
   
 /**
  * Unlike the other single-valued ends, the namespace is found through queryFirstEnd.
  * getOwnedElement reads the second end of the same identifier, so a query's namespace and a
  * namespace's owned elements are one association.
  */
 public org.omg.cwm.objectmodel.core.Namespace getNamespace() 
   {
assertConnectionOpen("getNamespace");
java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("4DC871F51C292007848254BD1D27EC2D",this);
Object o = null;
if (list != null && list.size()>0) {
   o = list.iterator().next(); }
    return (org.omg.cwm.objectmodel.core.Namespace) o;
   }
   
   public void setNamespace(org.omg.cwm.objectmodel.core.Namespace newValue)
   {
assertConnectionOpen("setNamespace");
if(StateEnum.STATE_READ_ONLY.equals(get___State())) 
{
return ;
}
// This query comes first and the namespace second, the reverse of the other setters, to match
// queryFirstEnd in getNamespace.
get___Repository().getAssociationsContainer().refAddLink("4DC871F51C292007848254BD1D27EC2D",this,newValue);
   }
   
   
 /**
  * Elements whose namespace is this query. refDelete deletes each of them along with the query.
  */
 public java.util.Collection getOwnedElement() 
   {
assertConnectionOpen("getOwnedElement");
java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("4DC871F51C292007848254BD1D27EC2D",this);
if(StateEnum.STATE_READ_ONLY.equals(get___State())) 
{
return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
}else {
return list;}
   }
   
   
 /**
  * Typed as List, so order is kept, and refSetValue casts the incoming value to List for this
  * feature. refDelete also deletes these elements.
  */
 public java.util.List getFeature() 
   {
assertConnectionOpen("getFeature");
java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("9DA0467C0EC8F099629FBB59CA6B7C6D",this);
if(StateEnum.STATE_READ_ONLY.equals(get___State())) 
{
return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
}else {
return list;}
   }
   
   
 /**
  * Returns the first provider linked under this identifier, or null.
  */
 public com.sap.ip.bi.olap.BaseInfoProvider getInfoProvider() 
   {
assertConnectionOpen("getInfoProvider");
java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("FE598FFC-EE91-00C2-B729-BBF92797",this);
Object o = null;
if (list != null && list.size()>0) {
   o = list.iterator().next(); }
    return (com.sap.ip.bi.olap.BaseInfoProvider) o;
   }
   
   /**
    * Adds a link with the provider first and this query second, matching getInfoProvider.
    */
   public void setInfoProvider(com.sap.ip.bi.olap.BaseInfoProvider newValue)
   {
assertConnectionOpen("setInfoProvider");
if(StateEnum.STATE_READ_ONLY.equals(get___State())) 
{
return ;
}
get___Repository().getAssociationsContainer().refAddLink("FE598FFC-EE91-00C2-B729-BBF92797",newValue,this);
   }
   
   
 /**
  * Multi-valued second-end read with the same read-only wrapping as the other collection getters.
  */
 public java.util.Collection getKeyFigures() 
   {
assertConnectionOpen("getKeyFigures");
java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("B7598461-584A-891D-FBBF-F86C9201",this);
if(StateEnum.STATE_READ_ONLY.equals(get___State())) 
{
return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
}else {
return list;}
   }
   
   
 /**
  * Layout objects on the second end of this identifier. refDelete collects and deletes them along
  * with the query.
  */
 public java.util.Collection getLayout() 
   {
assertConnectionOpen("getLayout");
java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("CE93B147-7A2A-5BBD-BC36-AFB06B9E",this);
if(StateEnum.STATE_READ_ONLY.equals(get___State())) 
{
return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
}else {
return list;}
   }
   
   /**
    * Builds a fully populated instance in one step. A repository must be supplied, because the
    * texts are keyed by the language read from its connection.
    */
   public Query(IRepository repository,java.lang.String textShort,java.lang.String textLong,com.sap.ip.bi.core.TlogoKind tlogo,java.lang.String originalLanguage,boolean generated,java.lang.String contentRelease,java.lang.String contentTimeStamp,java.lang.String componentBct,java.lang.String lastChangeAt,com.sap.ip.bi.core.ObjectStatusKind objectStatus,com.sap.ip.bi.core.ObjectVersionKind objectVersion,java.lang.String owner,java.lang.String icon,java.lang.String queryElementType,java.lang.String techname,com.sap.ip.bi.core.OriginKind origin,java.lang.String name,org.omg.cwm.objectmodel.core.VisibilityKind visibility,boolean isAbstract,com.sap.ip.bi.bex.QueryElementLayoutKind keyFigureLayoutKind,java.lang.String compuid)
   {
      super(repository);
      ___init();
      // Both texts go under the session language only. A query built during an "fr" session holds
      // only "fr" entries until more languages are set or loaded.
      __textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(),textShort);
      __textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(),textLong);
      __tlogo  = tlogo;
// A kind value that is itself a repository instance is told that this query is its immediate
// composite. The same step follows each of the six kind-typed arguments.
if(tlogo instanceof IMMRInstance) {
  ((IMMRInstance) tlogo).set___ImmediateComposite(this);
}
      // Fields are assigned directly, so construction neither marks the object changed nor records
      // attribute names.
      __originalLanguage = originalLanguage;
      __generated = generated;
      __contentRelease = contentRelease;
      __contentTimeStamp = contentTimeStamp;
      __componentBct = componentBct;
      __lastChangeAt = lastChangeAt;
      __objectStatus  = objectStatus;
if(objectStatus instanceof IMMRInstance) {
  ((IMMRInstance) objectStatus).set___ImmediateComposite(this);
}
      __objectVersion  = objectVersion;
if(objectVersion instanceof IMMRInstance) {
  ((IMMRInstance) objectVersion).set___ImmediateComposite(this);
}
      __owner = owner;
      __icon = icon;
      __queryElementType = queryElementType;
      __techname = techname;
      __origin  = origin;
if(origin instanceof IMMRInstance) {
  ((IMMRInstance) origin).set___ImmediateComposite(this);
}
      __name = name;
      __visibility  = visibility;
if(visibility instanceof IMMRInstance) {
  ((IMMRInstance) visibility).set___ImmediateComposite(this);
}
      __isAbstract = isAbstract;
      __keyFigureLayoutKind  = keyFigureLayoutKind;
if(keyFigureLayoutKind instanceof IMMRInstance) {
  ((IMMRInstance) keyFigureLayoutKind).set___ImmediateComposite(this);
}
      __compuid = compuid;
   }
   

public void set___MofIdMetaObject(String mofId) {}
   
   
/**
 * Sets, for every instance, the metamodel path bi, bex, Query, the path of the containing package
 * and the meta-object id. Both constructors call it right after the superclass constructor.
 */
private void ___init() {
  ___generatorVersion = "2.4.0";
  // Set the path of the Metaobject in the Metamodel
  ___qualifiedNameOfType = new String[]{ "bi", "bex", "Query"};

  // This is the MOF-ID of the Metaobject.
  ___mofIdMetaObject = "799369ED-5FF3-9D4E-064E-AD84E539";
  
  // This is the path to the package containing this class.
  ___qualifiedNameImmediatePackage = new String[]{ "bi", "bex" };
  
   
}

/**
 * The new instance shares this repository and MMR id. ___copy then fills the attributes and text
 * maps from this object; this class's part of ___copy touches no associations.
 */
public IMMRInstance ___clone()
  {
    IMMRInstance mmri = new com.sap.ip.bi.bex.impl.Query(get___Repository());
    mmri.setMmrId(this.getMmrId());
    mmri.___copy(this);
    return mmri;
  }
  
public boolean throwsConstraintViolations()
  {
    return true;
  }

// Static Datamembers to easy access the featurenames.
 private static transient java.util.Map ___mapFeatureId = null;
 /**
  * Each feature has a distinct integer from 0 to 41 in declaration order. refGetValue and
  * refSetValue switch on these values, so a renumbering must keep the map and both switches in
  * step. Ids 39 to 41 are the base-class description, type-name and deploy-unit values.
  */
 static public final int ___FeatureID_textShort = 0;
 static public final int ___FeatureID_textLong = 1;
 static public final int ___FeatureID_tlogo = 2;
 static public final int ___FeatureID_originalLanguage = 3;
 static public final int ___FeatureID_generated = 4;
 static public final int ___FeatureID_contentRelease = 5;
 static public final int ___FeatureID_contentTimeStamp = 6;
 static public final int ___FeatureID_componentBct = 7;
 static public final int ___FeatureID_lastChangeAt = 8;
 static public final int ___FeatureID_objectStatus = 9;
 static public final int ___FeatureID_objectVersion = 10;
 static public final int ___FeatureID_owner = 11;
 static public final int ___FeatureID_icon = 12;
 static public final int ___FeatureID_queryElementType = 13;
 static public final int ___FeatureID_techname = 14;
 static public final int ___FeatureID_origin = 15;
 static public final int ___FeatureID_name = 16;
 static public final int ___FeatureID_visibility = 17;
 static public final int ___FeatureID_isAbstract = 18;
 static public final int ___FeatureID_keyFigureLayoutKind = 19;
 static public final int ___FeatureID_compuid = 20;
 static public final int ___FeatureID_lastChangedBy = 21;
 static public final int ___FeatureID_responsible = 22;
 static public final int ___FeatureID_softwarePackage = 23;
 static public final int ___FeatureID_dependsOn = 24;
 static public final int ___FeatureID_usedBy = 25;
 static public final int ___FeatureID_sendDataTo = 26;
 static public final int ___FeatureID_receiveDataFrom = 27;
 static public final int ___FeatureID_displayedIn = 28;
 static public final int ___FeatureID_objectType = 29;
 static public final int ___FeatureID_clientDependency = 30;
 static public final int ___FeatureID_constraint = 31;
 static public final int ___FeatureID_importer = 32;
 static public final int ___FeatureID_namespace = 33;
 static public final int ___FeatureID_ownedElement = 34;
 static public final int ___FeatureID_feature = 35;
 static public final int ___FeatureID_infoProvider = 36;
 static public final int ___FeatureID_keyFigures = 37;
 static public final int ___FeatureID_layout = 38;
 static public final int ___FeatureID____description = 39;
 static public final int ___FeatureID____qualifiedNameOfType = 40;
 static public final int ___FeatureID____deployUnit = 41;

       
 /**
  * The map is static, so the first call from any instance fills it for all instances, and later
  * calls skip the block.
  */
 public void initFeatureConstants()
  {
    // Fills the feature name map only once
    if(___mapFeatureId == null) 
    {
      ___mapFeatureId =  new java.util.HashMap() ;
      ___mapFeatureId.put("textShort", new Integer(___FeatureID_textShort ));
      // The alias shares id 0 with "textShort", so refSetValue treats both alike, and refGetValue
      // tells them apart by the name. For example, refGetValue("textShortAllLanguages") resolves
      // to 0 and returns the whole map.
      ___mapFeatureId.put("textShortAllLanguages", new Integer(___FeatureID_textShort ));
      ___mapFeatureId.put("textLong", new Integer(___FeatureID_textLong ));
      ___mapFeatureId.put("textLongAllLanguages", new Integer(___FeatureID_textLong ));
      ___mapFeatureId.put("tlogo", new Integer(___FeatureID_tlogo ));
      ___mapFeatureId.put("originalLanguage", new Integer(___FeatureID_originalLanguage ));
      ___mapFeatureId.put("generated", new Integer(___FeatureID_generated ));
      ___mapFeatureId.put("contentRelease", new Integer(___FeatureID_contentRelease ));
      ___mapFeatureId.put("contentTimeStamp", new Integer(___FeatureID_contentTimeStamp ));
      // The key differs in case from the field name. refGetValue("componentBct") finds no id and
      // throws InvalidCallException.
      ___mapFeatureId.put("componentBCT", new Integer(___FeatureID_componentBct ));
      ___mapFeatureId.put("lastChangeAt", new Integer(___FeatureID_lastChangeAt ));
      ___mapFeatureId.put("objectStatus", new Integer(___FeatureID_objectStatus ));
      ___mapFeatureId.put("objectVersion", new Integer(___FeatureID_objectVersion ));
      ___mapFeatureId.put("owner", new Integer(___FeatureID_owner ));
      ___mapFeatureId.put("icon", new Integer(___FeatureID_icon ));
      ___mapFeatureId.put("queryElementType", new Integer(___FeatureID_queryElementType ));
      ___mapFeatureId.put("techname", new Integer(___FeatureID_techname ));
      ___mapFeatureId.put("origin", new Integer(___FeatureID_origin ));
      ___mapFeatureId.put("name", new Integer(___FeatureID_name ));
      ___mapFeatureId.put("visibility", new Integer(___FeatureID_visibility ));
      ___mapFeatureId.put("isAbstract", new Integer(___FeatureID_isAbstract ));
      ___mapFeatureId.put("keyFigureLayoutKind", new Integer(___FeatureID_keyFigureLayoutKind ));
      ___mapFeatureId.put("compuid", new Integer(___FeatureID_compuid ));
      ___mapFeatureId.put("lastChangedBy", new Integer(___FeatureID_lastChangedBy ));
      ___mapFeatureId.put("responsible", new Integer(___FeatureID_responsible ));
      ___mapFeatureId.put("softwarePackage", new Integer(___FeatureID_softwarePackage ));
      ___mapFeatureId.put("dependsOn", new Integer(___FeatureID_dependsOn ));
      ___mapFeatureId.put("usedBy", new Integer(___FeatureID_usedBy ));
      ___mapFeatureId.put("sendDataTo", new Integer(___FeatureID_sendDataTo ));
      ___mapFeatureId.put("receiveDataFrom", new Integer(___FeatureID_receiveDataFrom ));
      ___mapFeatureId.put("displayedIn", new Integer(___FeatureID_displayedIn ));
      ___mapFeatureId.put("objectType", new Integer(___FeatureID_objectType ));
      ___mapFeatureId.put("clientDependency", new Integer(___FeatureID_clientDependency ));
      ___mapFeatureId.put("constraint", new Integer(___FeatureID_constraint ));
      ___mapFeatureId.put("importer", new Integer(___FeatureID_importer ));
      ___mapFeatureId.put("namespace", new Integer(___FeatureID_namespace ));
      ___mapFeatureId.put("ownedElement", new Integer(___FeatureID_ownedElement ));
      ___mapFeatureId.put("feature", new Integer(___FeatureID_feature ));
      ___mapFeatureId.put("infoProvider", new Integer(___FeatureID_infoProvider ));
      ___mapFeatureId.put("keyFigures", new Integer(___FeatureID_keyFigures ));
      ___mapFeatureId.put("layout", new Integer(___FeatureID_layout ));
      ___mapFeatureId.put("___description", new Integer(___FeatureID____description));
      ___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
      ___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
    }
 }

  /**
   * Generic setter. A null name throws InvalidNameException, an unknown name throws
   * InvalidCallException, and a known name dispatches on its id.
   */
  public void refSetValue(String featureName, Object value) 
  {
     // Checking Connection
     this.assertConnectionOpen("refSetValue(...)");
 
    if(featureName == null) throw new javax.jmi.reflect.InvalidNameException(featureName);  

// Get the FeatureID of the given Featurename
    initFeatureConstants();
    Integer featureId = (Integer)___mapFeatureId.get(featureName);

    if(featureId == null) throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");

    switch (featureId.intValue()) 
    {
    
  case ___FeatureID_textShort :
        // Text cases store one value under the session language and mark the object changed.
        // Unlike setTextShort, they have no read-only guard and record no attribute name.
        // getTextShort calls this path for every loaded text.
        __textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (java.lang.String)value);
        set___State(StateEnum.STATE_CHANGED);
        break;
  case ___FeatureID_textLong :
        __textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (java.lang.String)value);
        set___State(StateEnum.STATE_CHANGED);
        break;
  case ___FeatureID_tlogo :
        // The getter's result is unused; the call adds only its connection check. This path then
        // overwrites the field without the read-only guard or attribute-name record of setTlogo,
        // but it does set the composite link.
        getTlogo();
        __tlogo = (com.sap.ip.bi.core.TlogoKind)value;
if(value instanceof IMMRInstance) {
  ((IMMRInstance) value).set___ImmediateComposite(this);
}
        set___State(StateEnum.STATE_CHANGED);
        break;
  case ___FeatureID_originalLanguage :
        getOriginalLanguage();
        __originalLanguage = (java.lang.String)value;
        set___State(StateEnum.STATE_CHANGED);
        break;
  case ___FeatureID_generated :
        isGenerated();
        // Boolean features expect a Boolean object. A null value makes booleanValue throw
        // NullPointerException.
        __generated = ((Boolean)value).booleanValue();
        set___State(StateEnum.STATE_CHANGED);
        break;
  case ___FeatureID_contentRelease :
        getContentRelease();
        __contentRelease = (java.lang.String)value;
        set___State(StateEnum.STATE_CHANGED);
        break;
  case ___FeatureID_contentTimeStamp :
        getContentTimeStamp();
        __contentTimeStamp = (java.lang.String)value;
        set___State(StateEnum.STATE_CHANGED);
        break;
  case ___FeatureID_componentBct :
        getComponentBct();
        __componentBct = (java.lang.String)value;
        set___State(StateEnum.STATE_CHANGED);
        break;
  case ___FeatureID_lastChangeAt :
        getLastChangeAt();
        __lastChangeAt = (java.lang.String)value;
        set___State(StateEnum.STATE_CHANGED);
        break;
  case ___FeatureID_objectStatus :
        getObjectStatus();
        __objectStatus = (com.sap.ip.bi.core.ObjectStatusKind)value;
if(value instanceof IMMRInstance) {
  ((IMMRInstance) value).set___ImmediateComposite(this);
}
        set___State(StateEnum.STATE_CHANGED);
        break;
  case ___FeatureID_objectVersion :
        getObjectVersion();
        __objectVersion = (com.sap.ip.bi.core.ObjectVersionKind)value;
if(value instanceof IMMRInstance) {
  ((IMMRInstance) value).set___ImmediateComposite(this);
}
        set___State(StateEnum.STATE_CHANGED);
        break;
  case ___FeatureID_owner :
        getOwner();
        __owner = (java.lang.String)value;
        set___State(StateEnum.STATE_CHANGED);
        break;
  case ___FeatureID_icon :
        getIcon();
        __icon = (java.lang.String)value;
        set___State(StateEnum.STATE_CHANGED);
        break;
  case ___FeatureID_queryElementType :
        getQueryElementType();
        __queryElementType = (java.lang.String)value;
        set___State(StateEnum.STATE_CHANGED);
        break;
  case ___FeatureID_techname :
        getTechname();
        __techname = (java.lang.String)value;
        set___State(StateEnum.STATE_CHANGED);
        break;
  case ___FeatureID_origin :
        getOrigin();
        __origin = (com.sap.ip.bi.core.OriginKind)value;
if(value instanceof IMMRInstance) {
  ((IMMRInstance) value).set___ImmediateComposite(this);
}
        set___State(StateEnum.STATE_CHANGED);
        break;
  case ___FeatureID_name :
        getName();
        __name = (java.lang.String)value;
        set___State(StateEnum.STATE_CHANGED);
        break;
  case ___FeatureID_visibility :
        getVisibility();
        __visibility = (org.omg.cwm.objectmodel.core.VisibilityKind)value;
if(value instanceof IMMRInstance) {
  ((IMMRInstance) value).set___ImmediateComposite(this);
}
        set___State(StateEnum.STATE_CHANGED);
        break;
  case ___FeatureID_isAbstract :
        isAbstract();
        __isAbstract = ((Boolean)value).booleanValue();
        set___State(StateEnum.STATE_CHANGED);
        break;
  case ___FeatureID_keyFigureLayoutKind :
        getKeyFigureLayoutKind();
        __keyFigureLayoutKind = (com.sap.ip.bi.bex.QueryElementLayoutKind)value;
if(value instanceof IMMRInstance) {
  ((IMMRInstance) value).set___ImmediateComposite(this);
}
        set___State(StateEnum.STATE_CHANGED);
        break;
  case ___FeatureID_compuid :
        getCompuid();
        __compuid = (java.lang.String)value;
        set___State(StateEnum.STATE_CHANGED);
        break;
  case ___FeatureID_lastChangedBy :
        // Single-valued associations go through their public setters, so the read-only guard and
        // refAddLink apply as they do for direct callers.
        setLastChangedBy((com.sap.ip.bi.businessinformation.User)value);
        break;
  case ___FeatureID_responsible :
        setResponsible((com.sap.ip.bi.businessinformation.User)value);
        break;
  case ___FeatureID_softwarePackage :
        setSoftwarePackage((com.sap.ip.bi.softwaredeployment.SoftwarePackage)value);
        break;
  case ___FeatureID_dependsOn :
        // Multi-valued features add every element of the given collection to the list the getter
        // returns. In read-only state that list is the UnmodifiableList wrapper.
        getDependsOn().addAll((java.util.Collection)value);
        break;
  case ___FeatureID_usedBy :
        getUsedBy().addAll((java.util.Collection)value);
        break;
  case ___FeatureID_sendDataTo :
        getSendDataTo().addAll((java.util.Collection)value);
        break;
  case ___FeatureID_receiveDataFrom :
        getReceiveDataFrom().addAll((java.util.Collection)value);
        break;
  case ___FeatureID_displayedIn :
        getDisplayedIn().addAll((java.util.Collection)value);
        break;
  case ___FeatureID_objectType :
        setObjectType((com.sap.ip.bi.core.TlogoObjectType)value);
        break;
  case ___FeatureID_clientDependency :
        getClientDependency().addAll((java.util.Collection)value);
        break;
  case ___FeatureID_constraint :
        getConstraint().addAll((java.util.Collection)value);
        break;
  case ___FeatureID_importer :
        getImporter().addAll((java.util.Collection)value);
        break;
  case ___FeatureID_namespace :
        setNamespace((org.omg.cwm.objectmodel.core.Namespace)value);
        break;
  case ___FeatureID_ownedElement :
        getOwnedElement().addAll((java.util.Collection)value);
        break;
  case ___FeatureID_feature :
        getFeature().addAll((java.util.List)value);
        break;
  case ___FeatureID_infoProvider :
        setInfoProvider((com.sap.ip.bi.olap.BaseInfoProvider)value);
        break;
  case ___FeatureID_layout :
        getLayout().addAll((java.util.Collection)value);
        break;
    case ___FeatureID____description :
       set___Description((java.lang.String)value);
       break;
    case ___FeatureID____qualifiedNameOfType :
       // The qualified name arrives as one encoded string and is decoded into the array that
       // set___QualifiedNameOfType takes. refGetValue encodes it the same way.
       set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String)value));
       break;
    case ___FeatureID____deployUnit :
       set___DeployUnit((java.lang.String)value);
       break;
      default:
          throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
    }
  }

 /**
  * Generic getter using the same name lookup and exceptions as refSetValue. Attribute cases go
  * through the public getters, and association cases return what the association getters return.
  */
 public  java.lang.Object refGetValue(java.lang.String featureName) 
  {
    this.assertConnectionOpen("refGetValue(...)");
    
    
    if(featureName == null) throw new javax.jmi.reflect.InvalidNameException(featureName);  
    
    // Get the FeatureID of the given Featurename
    initFeatureConstants();
    Integer featureId = (Integer)___mapFeatureId.get(featureName);
    
    if(featureId == null) throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refGetValue()");

    Object oReturn = null;       
    switch (featureId.intValue()) 
    {
  case ___FeatureID_textShort :
        // The two names behind id 0 give different results. "textShort" returns the cached entry
        // for the session language, which may be null because this path never loads from the
        // repository. "textShortAllLanguages" returns the whole map.
        if(featureName.compareTo("textShort") == 0) oReturn = __textShort.get(this.get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage()) ;
        else if(featureName.compareTo("textShortAllLanguages") == 0) oReturn = __textShort ;
        break;
  case ___FeatureID_textLong :
        if(featureName.compareTo("textLong") == 0) oReturn = __textLong.get(this.get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage()) ;
        else if(featureName.compareTo("textLongAllLanguages") == 0) oReturn = __textLong ;
        break;
  case ___FeatureID_tlogo :
        oReturn = getTlogo() ;
        break;
  case ___FeatureID_originalLanguage :
        oReturn = getOriginalLanguage() ;
        break;
  case ___FeatureID_generated :
        // Booleans are boxed so that the Object return type can carry them.
        oReturn = new Boolean(isGenerated()) ;
        break;
  case ___FeatureID_contentRelease :
        oReturn = getContentRelease() ;
        break;
  case ___FeatureID_contentTimeStamp :
        oReturn = getContentTimeStamp() ;
        break;
  case ___FeatureID_componentBct :
        oReturn = getComponentBct() ;
        break;
  case ___FeatureID_lastChangeAt :
        oReturn = getLastChangeAt() ;
        break;
  case ___FeatureID_objectStatus :
        oReturn = getObjectStatus() ;
        break;
  case ___FeatureID_objectVersion :
        oReturn = getObjectVersion() ;
        break;
  case ___FeatureID_owner :
        oReturn = getOwner() ;
        break;
  case ___FeatureID_icon :
        oReturn = getIcon() ;
        break;
  case ___FeatureID_queryElementType :
        oReturn = getQueryElementType() ;
        break;
  case ___FeatureID_techname :
        oReturn = getTechname() ;
        break;
  case ___FeatureID_origin :
        oReturn = getOrigin() ;
        break;
  case ___FeatureID_name :
        oReturn = getName() ;
        break;
  case ___FeatureID_visibility :
        oReturn = getVisibility() ;
        break;
  case ___FeatureID_isAbstract :
        oReturn = new Boolean(isAbstract()) ;
        break;
  case ___FeatureID_keyFigureLayoutKind :
        oReturn = getKeyFigureLayoutKind() ;
        break;
  case ___FeatureID_compuid :
        oReturn = getCompuid() ;
        break;
  case ___FeatureID_lastChangedBy :
        oReturn = getLastChangedBy();
        break;
  case ___FeatureID_responsible :
        oReturn = getResponsible();
        break;
  case ___FeatureID_softwarePackage :
        oReturn = getSoftwarePackage();
        break;
  case ___FeatureID_dependsOn :
        oReturn = getDependsOn();
        break;
  case ___FeatureID_usedBy :
        oReturn = getUsedBy();
        break;
  case ___FeatureID_sendDataTo :
        oReturn = getSendDataTo();
        break;
  case ___FeatureID_receiveDataFrom :
        oReturn = getReceiveDataFrom();
        break;
  case ___FeatureID_displayedIn :
        oReturn = getDisplayedIn();
        break;
  case ___FeatureID_objectType :
        oReturn = getObjectType();
        break;
  case ___FeatureID_clientDependency :
        oReturn = getClientDependency();
        break;
  case ___FeatureID_constraint :
        oReturn = getConstraint();
        break;
  case ___FeatureID_importer :
        oReturn = getImporter();
        break;
  case ___FeatureID_namespace :
        oReturn = getNamespace();
        break;
  case ___FeatureID_ownedElement :
        oReturn = getOwnedElement();
        break;
  case ___FeatureID_feature :
        oReturn = getFeature();
        break;
  case ___FeatureID_infoProvider :
        oReturn = getInfoProvider();
        break;
  case ___FeatureID_keyFigures :
        oReturn = getKeyFigures();
        break;
  case ___FeatureID_layout :
        oReturn = getLayout();
        break;
    case ___FeatureID____description :
      oReturn = get___Description();
      break;
    case ___FeatureID____qualifiedNameOfType :
      oReturn = (Object)Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
      break;
    case ___FeatureID____deployUnit :
      oReturn = get___DeployUnit();
      break;
      default:
          throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
    }
   return oReturn;  

  }

   /**
    * Checks the connection and returns null whatever operation name and arguments are given.
    */
   public  java.lang.Object refInvokeOperation(java.lang.String requestedOperation, java.util.List args) throws javax.jmi.reflect.RefException
  {
    this.assertConnectionOpen("refInvokeOperation(...)");
    return null;  
  
  }

  /**
   * Acts beyond the superclass copy only when the source implements the Query interface. Text maps
   * are cleared and then refilled from the source, so languages held only here are dropped.
   * Attributes come from the source's getters.
   */
  public void ___copy(IMMRInstance o) 
  {
    super.___copy(o);
    if (o instanceof com.sap.ip.bi.bex.Query) {
    if (__textShort==null) {
    	  __textShort= new java.util.HashMap();
      }
__textShort.clear();
__textShort.putAll(((com.sap.ip.bi.bex.Query) o).getTextShortAllLanguages());
    if (__textLong==null) {
    	  __textLong= new java.util.HashMap();
      }
__textLong.clear();
__textLong.putAll(((com.sap.ip.bi.bex.Query) o).getTextLongAllLanguages());
 // Kind values are assigned as returned, so both objects refer to the same kind object, and no
 // composite link is set for the copy.
 __tlogo = ((com.sap.ip.bi.bex.Query) o).getTlogo();
 __originalLanguage = ((com.sap.ip.bi.bex.Query) o).getOriginalLanguage();
 __generated = ((com.sap.ip.bi.bex.Query) o).isGenerated();
 __contentRelease = ((com.sap.ip.bi.bex.Query) o).getContentRelease();
 __contentTimeStamp = ((com.sap.ip.bi.bex.Query) o).getContentTimeStamp();
 __componentBct = ((com.sap.ip.bi.bex.Query) o).getComponentBct();
 __lastChangeAt = ((com.sap.ip.bi.bex.Query) o).getLastChangeAt();
 __objectStatus  = ((com.sap.ip.bi.bex.Query) o).getObjectStatus();
 __objectVersion  = ((com.sap.ip.bi.bex.Query) o).getObjectVersion();
 __owner = ((com.sap.ip.bi.bex.Query) o).getOwner();
 __icon = ((com.sap.ip.bi.bex.Query) o).getIcon();
 __queryElementType = ((com.sap.ip.bi.bex.Query) o).getQueryElementType();
 __techname = ((com.sap.ip.bi.bex.Query) o).getTechname();
 __origin  = ((com.sap.ip.bi.bex.Query) o).getOrigin();
 __name = ((com.sap.ip.bi.bex.Query) o).getName();
 __visibility  = ((com.sap.ip.bi.bex.Query) o).getVisibility();
 __isAbstract = ((com.sap.ip.bi.bex.Query) o).isAbstract();
 __keyFigureLayoutKind  = ((com.sap.ip.bi.bex.Query) o).getKeyFigureLayoutKind();
 __compuid = ((com.sap.ip.bi.bex.Query) o).getCompuid();
}
}

   /**
    * Deletes this query together with its owned elements, features and layouts. The repository
    * flag is raised, the dependents are gathered, and each one is deleted and unlinked. This
    * object is then unlinked and removed from its class, and the flag is cleared.
    */
   public void refDelete() 
  {  
     ((com.sap.ip.mmr.Repository) this.get___Repository()).setRefDeleteRunning(true);
     java.util.List list = new java.util.ArrayList();
     java.util.Iterator i = null;
     javax.jmi.reflect.RefObject ro = null;
     //textShort ( of Query )
     ro = (refGetValue("textShort") instanceof javax.jmi.reflect.RefObject) ? (javax.jmi.reflect.RefObject)refGetValue("textShort") : null;
   if (ro != null) list.add(ro);
     refSetValue("textShort",null);
     //textLong ( of Query )
     ro = (refGetValue("textLong") instanceof javax.jmi.reflect.RefObject) ? (javax.jmi.reflect.RefObject)refGetValue("textLong") : null;
   if (ro != null) list.add(ro);
     refSetValue("textLong",null);
     Collection c = null;
     //ownedElement ( of Namespace,Query )
     c = (Collection)this.refGetValue("ownedElement");
     i = c.iterator();
     while(i.hasNext()){
       ro = (javax.jmi.reflect.RefObject)i.next();
       if (ro != null) list.add(ro);
     }
     //feature ( of Classifier )
     c = (Collection)this.refGetValue("feature");
     i = c.iterator();
     while(i.hasNext()){
       ro = (javax.jmi.reflect.RefObject)i.next();
       if (ro != null) list.add(ro);
     }
     //layout ( of Query )
     c = (Collection)this.refGetValue("layout");
     i = c.iterator();
     while(i.hasNext()){
       ro = (javax.jmi.reflect.RefObject)i.next();
       if (ro != null) list.add(ro);
     }
    // This query is added last, so its dependents are deleted before its own links are removed.
    list.add(this);
    i = list.iterator();
    while(i.hasNext()) {
      ro = (javax.jmi.reflect.RefObject)i.next();
      if (ro != null) {
        // The equals check keeps the loop from calling refDelete on this object again, which would
        // recurse without end. This object still has removeAllLinks called on it.
        if (! ro.equals(this) ) ro.refDelete();
        //remove all links
        this.get___Repository().removeAllLinks(ro);
      }
    }
    // refClass supplies the class proxy, which is cast to IRefClass so that this instance can be
    // removed from it.
    RefClass rcl = refClass();
    ((IRefClass)rcl).deleteInstance(this);
    ((com.sap.ip.mmr.Repository) this.get___Repository()).setRefDeleteRunning(false);
  }

  /**
   * Returns three entries: the base-class descriptions and the two live per-language text maps.
   * Callers receive the same maps, not copies.
   */
  public java.util.Map get___AllTextsLanguageDependent() // and all languages
  {
     java.util.Map map = new java.util.HashMap();
     map.put("___description",get___Descriptions());
     map.put("textShort", getTextShortAllLanguages());
     map.put("textLong", getTextLongAllLanguages());
     return map;
  }

  /**
   * After the superclass update, each of the six kind-typed attributes that is itself a repository
   * instance is moved to the same repository. Null or plain kind values are skipped.
   */
  public void set___Repository(IRepository repository)
  {
    super.set___Repository(repository);
    
    if(__tlogo instanceof IMMRInstance) {
      ((IMMRInstance)__tlogo).set___Repository(repository);
    }
    
    if(__objectStatus instanceof IMMRInstance) {
      ((IMMRInstance)__objectStatus).set___Repository(repository);
    }
    
    if(__objectVersion instanceof IMMRInstance) {
      ((IMMRInstance)__objectVersion).set___Repository(repository);
    }
    
    if(__origin instanceof IMMRInstance) {
      ((IMMRInstance)__origin).set___Repository(repository);
    }
    
    if(__visibility instanceof IMMRInstance) {
      ((IMMRInstance)__visibility).set___Repository(repository);
    }
    
    if(__keyFigureLayoutKind instanceof IMMRInstance) {
      ((IMMRInstance)__keyFigureLayoutKind).set___Repository(repository);
    }
    
  }

 /**
  * Passes the clear on to the same six kind-typed attributes when they are repository instances,
  * after the superclass has cleared its own.
  */
 public void clearTransientAttributes()
  {
    super.clearTransientAttributes();
    if(__tlogo instanceof IMMRInstance) {
      ((IMMRInstance)__tlogo).clearTransientAttributes();
    }
    
    if(__objectStatus instanceof IMMRInstance) {
      ((IMMRInstance)__objectStatus).clearTransientAttributes();
    }
    
    if(__objectVersion instanceof IMMRInstance) {
      ((IMMRInstance)__objectVersion).clearTransientAttributes();
    }
    
    if(__origin instanceof IMMRInstance) {
      ((IMMRInstance)__origin).clearTransientAttributes();
    }
    
    if(__visibility instanceof IMMRInstance) {
      ((IMMRInstance)__visibility).clearTransientAttributes();
    }
    
    if(__keyFigureLayoutKind instanceof IMMRInstance) {
      ((IMMRInstance)__keyFigureLayoutKind).clearTransientAttributes();
    }
    
  } 
   /**
    * Returns 19 entries with the texts left out, since those come from
    * get___AllTextsLanguageDependent. The keys are the feature-map names, including
    * "componentBCT", and boolean values are boxed.
    */
   public java.util.Map get___AttributesValues()
  {
     java.util.Map map = new java.util.HashMap();
     map.put("tlogo",getTlogo());
     map.put("originalLanguage",getOriginalLanguage());
     map.put("generated",new Boolean(isGenerated()));
     map.put("contentRelease",getContentRelease());
     map.put("contentTimeStamp",getContentTimeStamp());
     map.put("componentBCT",getComponentBct());
     map.put("lastChangeAt",getLastChangeAt());
     map.put("objectStatus",getObjectStatus());
     map.put("objectVersion",getObjectVersion());
     map.put("owner",getOwner());
     map.put("icon",getIcon());
     map.put("queryElementType",getQueryElementType());
     map.put("techname",getTechname());
     map.put("origin",getOrigin());
     map.put("name",getName());
     map.put("visibility",getVisibility());
     map.put("isAbstract",new Boolean(isAbstract()));
     map.put("keyFigureLayoutKind",getKeyFigureLayoutKind());
     map.put("compuid",getCompuid());
     return map;
  }
/**
 * Adds the 18 association names and the six kind-typed attribute names to the set gathered by the
 * superclass. Plain String and boolean attributes and the two text maps are not added.
 */
protected void ___getFieldsTransient(java.util.Set transientFields)
  {
    super.___getFieldsTransient(transientFields);
    transientFields.add("lastChangedBy");
    transientFields.add("tlogo");
    transientFields.add("responsible");
    transientFields.add("softwarePackage");
    transientFields.add("objectStatus");
    transientFields.add("objectVersion");
    transientFields.add("dependsOn");
    transientFields.add("usedBy");
    transientFields.add("sendDataTo");
    transientFields.add("receiveDataFrom");
    transientFields.add("displayedIn");
    transientFields.add("objectType");
    transientFields.add("origin");
    transientFields.add("visibility");
    transientFields.add("clientDependency");
    transientFields.add("constraint");
    transientFields.add("importer");
    transientFields.add("namespace");
    transientFields.add("ownedElement");
    transientFields.add("feature");
    transientFields.add("keyFigureLayoutKind");
    transientFields.add("infoProvider");
    transientFields.add("keyFigures");
    transientFields.add("layout");
}  
}
