/*
 * Holds one data-type element of a metadata repository: a name, a visibility, an abstract flag,
 * short and long texts kept per language, and links to other elements that are stored in the
 * repository's association container rather than in fields. Typed getters and setters, the
 * name-based refGetValue and refSetValue, ___copy, ___clone and refDelete all read and write the
 * same protected fields. Each public accessor first checks that the repository connection is open.
 * Setters do nothing while the instance is read-only; otherwise they mark it changed and record
 * which attribute changed. Text getters fill the per-language caches from the repository on
 * demand.
 */
package com.sap.ip.bi.datatypes.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.foundation.Utilities;

import java.util.Map;
import java.util.Set;

public class ElementaryDataType extends com.sap.ip.mmr.mof14.generic.RefObject implements java.io.Serializable, com.sap.ip.mmr.IMMRInstance, com.sap.ip.bi.datatypes.ElementaryDataType
{
  /**
   * Fixed stream identifier for Java serialization; changing it makes previously serialized
   * instances unreadable.
   */
  static final long serialVersionUID = 259173424L;
   
  public ElementaryDataType()
  {
    super();
    // Each constructor calls ___init so that the type metadata is set before the instance is used.
    ___init();
  }

  public ElementaryDataType(com.sap.ip.mmr.IRepository repository)
  {
    super(repository);
    ___init();
  }

    /**
     * Cache of short texts keyed by the language code of the connection locale, such as "de"; a
     * missing key means the text for that language has not been loaded yet.
     */
    protected java.util.Map __textShort = new java.util.HashMap();
    public String getTextShort()
    {
        assertConnectionOpen("___createInstance(...)");
        // Without a repository there is no locale to key the cache by, so the method returns null.
        if (get___Repository() != null)
        {
            String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
            String desc = (String) __textShort.get(langu);
            // A cache miss queries the repository for every text of this element in that language;
            // a null value stored under the key also counts as a miss, so each call queries again.
            if (desc == null)
            {
                java.util.Map map = get___Repository().selectTexts(getMmrId(), langu);
                java.util.Iterator iter = map.keySet().iterator();
                while (iter.hasNext())
                {
                    String atrName = (String) iter.next();
                    String txt = (String) map.get(atrName);
                    if (atrName.compareTo("textShort")==0)  { desc = txt; __textShort.put(langu, desc);  }
                    // Every returned text goes through refSetValue, so a long text in the same
                    // result is cached too; a returned attribute name that the feature map does
                    // not know makes refSetValue throw InvalidCallException.
                    refSetValue(atrName, txt);
                }
            }
            return desc;
        }
        return null;
    }

    /**
     * Returns the cache map itself rather than a copy, so changes made through it change this
     * object's texts.
     */
    public java.util.Map getTextShortAllLanguages() throws javax.jmi.reflect.JmiException  { return __textShort; }
    public Map get__textShort()  { return __textShort; }
    /**
     * Merges the given entries into the existing map instead of replacing it, so languages missing
     * from data keep their old text; null is ignored.
     */
    public void set__textShort(java.util.Map data)  { if (data != null)  { __textShort.putAll(data); } }



  public void setTextShort(String newValue)
  {
    assertConnectionOpen("___createInstance(...)");
    // Read-only instances ignore the call silently rather than throwing.
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
    {
      return;
    }
    if (__textShort == null)  { __textShort = new java.util.HashMap(); }
    // With no repository the value is dropped and the state is not changed, but the attribute name
    // is still recorded as changed below.
    if (get___Repository() != null)
    {
        String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
        __textShort.put(langu, newValue);
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
    }
    add___AttributeNamesChanged("textShort");
  }

    /**
     * Cache of long texts keyed by language code; it is loaded and used in the same way as the
     * short-text cache.
     */
    protected java.util.Map __textLong = new java.util.HashMap();
    public String getTextLong()
    {
        assertConnectionOpen("___createInstance(...)");
        if (get___Repository() != null)
        {
            String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
            String desc = (String) __textLong.get(langu);
            if (desc == null)
            {
                // The repository result also carries the short text, which refSetValue caches in
                // the same pass.
                java.util.Map map = get___Repository().selectTexts(getMmrId(), langu);
                java.util.Iterator iter = map.keySet().iterator();
                while (iter.hasNext())
                {
                    String atrName = (String) iter.next();
                    String txt = (String) map.get(atrName);
                    if (atrName.compareTo("textLong")==0)  { desc = txt; __textLong.put(langu, desc);  }
                    refSetValue(atrName, txt);
                }
            }
            return desc;
        }
        return null;
    }

    public java.util.Map getTextLongAllLanguages() throws javax.jmi.reflect.JmiException  { return __textLong; }
    public Map get__textLong()  { return __textLong; }
    public void set__textLong(java.util.Map data)  { if (data != null)  { __textLong.putAll(data); } }



  public void setTextLong(String newValue)
  {
    assertConnectionOpen("___createInstance(...)");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
    {
      return;
    }
    if (__textLong == null)  { __textLong = new java.util.HashMap(); }
    if (get___Repository() != null)
    {
        String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
        __textLong.put(langu, newValue);
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
    }
    add___AttributeNamesChanged("textLong");
  }

  protected String __name = null;

  public String getName()
  {
    assertConnectionOpen("___createInstance(...)");
    return __name;
  }

  public void setName(String newValue)
  {
    assertConnectionOpen("___createInstance(...)");
    // Unlike the text setters, this setter needs no repository: it writes the field and marks the
    // state changed directly.
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
    {
      return;
    }
        __name = newValue;
    set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("name");
  }
  /**
   * Hook used by the superclass to obtain the element's name; it skips the connection check that
   * getName performs.
   */
  protected String get___NameMetamodelSpecific()
  {
    return __name;
  }

  protected org.omg.cwm.objectmodel.core.VisibilityKind __visibility;

  public org.omg.cwm.objectmodel.core.VisibilityKind getVisibility()
  {
    assertConnectionOpen("___createInstance(...)");
    return __visibility;
  }

  public void setVisibility(org.omg.cwm.objectmodel.core.VisibilityKind newValue)
  {
    assertConnectionOpen("___createInstance(...)");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
    {
      return;
    }
        __visibility = newValue;
    set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("visibility");
  }

  /**
   * String form used for persistence; a null visibility stays null instead of becoming the text
   * "null".
   */
  public String get__visibility()  {  if(__visibility == null)  { return null; }  return __visibility.toString(); }


  /**
   * Converts the stored string back to a visibility constant; it skips the read-only check and
   * does not mark the instance changed.
   */
  public void set__visibility(String value)  { __visibility = org.omg.cwm.objectmodel.core.VisibilityKindEnum.forName(value); }

  protected boolean __isAbstract = false;

  public boolean isAbstract()
  {
    assertConnectionOpen("___createInstance(...)");
    return __isAbstract;
  }

  public void setAbstract(boolean newValue)
  {
    assertConnectionOpen("___createInstance(...)");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
    {
      return;
    }
        __isAbstract = newValue;
    set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
    add___AttributeNamesChanged("isAbstract");
  }


  public com.sap.ip.bi.businessinformation.User getLastChangedBy()
  {
    assertConnectionOpen("getLastChangedBy");
    // The related user is not held in a field: it is read from the association container on each
    // call, and only the first entry is used when several are linked.
    java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", this);
    Object o = null;
    if (list != null && list.size()>0)  { o = list.iterator().next(); }
    return (com.sap.ip.bi.businessinformation.User) o;
  }

  public void setLastChangedBy(com.sap.ip.bi.businessinformation.User newValue)
  {
    assertConnectionOpen("setLastChangedBy");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
    {
      return;
    }
    // The user is passed as the first link end and this object as the second, and the getter
    // queries by this object on the second end.
    get___Repository().getAssociationsContainer().refAddLink("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", newValue, this);
  }

  public java.util.Collection getClientDependency()
  {
    assertConnectionOpen("getClientDependency");
    java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("3324DF486388EE7CF6FA6E67255CC16F", this);
    // Read-only instances get a wrapped list; otherwise the repository's own list comes back, and
    // callers such as refSetValue add to it directly.
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
    {
      return new  com.sap.ip.mmr.foundation.UnmodifiableList(list);
    }
    return list;
  }

  public java.util.Collection getConstraint()
  {
    assertConnectionOpen("getConstraint");
    java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("E4CA6937DCEC88F89772945D6B256E1F", this);
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
    {
      return new  com.sap.ip.mmr.foundation.UnmodifiableList(list);
    }
    return list;
  }

  public java.util.Collection getImporter()
  {
    assertConnectionOpen("getImporter");
    java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("4F7D5955C92F2AE023592EA6FEA7F1A2", this);
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
    {
      return new  com.sap.ip.mmr.foundation.UnmodifiableList(list);
    }
    return list;
  }


  public org.omg.cwm.objectmodel.core.Namespace getNamespace()
  {
    assertConnectionOpen("getNamespace");
    // The namespace and getOwnedElement use the same association key, read from opposite ends, so
    // setting a namespace here places this object among that namespace's owned elements.
    java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("4DC871F51C292007848254BD1D27EC2D", this);
    Object o = null;
    if (list != null && list.size()>0)  { o = list.iterator().next(); }
    return (org.omg.cwm.objectmodel.core.Namespace) o;
  }

  public void setNamespace(org.omg.cwm.objectmodel.core.Namespace newValue)
  {
    assertConnectionOpen("setNamespace");
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
    {
      return;
    }
    // Adds a link without removing one made earlier; getNamespace returns only the first entry of
    // the query result.
    get___Repository().getAssociationsContainer().refAddLink("4DC871F51C292007848254BD1D27EC2D", this, newValue);
  }

  public java.util.Collection getOwnedElement()
  {
    assertConnectionOpen("getOwnedElement");
    java.util.List list = get___Repository().getAssociationsContainer().querySecondEnd("4DC871F51C292007848254BD1D27EC2D", this);
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
    {
      return new  com.sap.ip.mmr.foundation.UnmodifiableList(list);
    }
    return list;
  }

  public java.util.List getFeature()
  {
    assertConnectionOpen("getFeature");
    java.util.List list = get___Repository().getAssociationsContainer().queryFirstEnd("9DA0467C0EC8F099629FBB59CA6B7C6D", this);
    if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()))
    {
      return new  com.sap.ip.mmr.foundation.UnmodifiableList(list);
    }
    return list;
  }


 /**
    constructor setting all attributes
 */
  public ElementaryDataType(com.sap.ip.mmr.IRepository repository, String textShort, String textLong, String name, org.omg.cwm.objectmodel.core.VisibilityKind visibility, boolean isAbstract)
  {
    super(repository);
    ___init();
    // The repository must be non-null here, because both texts are stored under the language of
    // its connection locale.
    __textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textShort);
    __textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textLong);
        __name = name;
        __visibility = visibility;
        // A visibility that is itself a repository instance is told that this object is its owner,
        // so repository and transient-state changes can later be passed on to it.
        if(visibility instanceof IMMRInstance){ ((IMMRInstance)visibility).set___ImmediateComposite(this); }
        __isAbstract = isAbstract;
  }

  private void ___init(){
      ___generatorVersion = "2.4.0";
      ___qualifiedNameOfType = new String[]{"bi" , "DataTypes" , "ElementaryDataType"};
      ___mofIdMetaObject = "8888EC6C-3DB8-4CD0-06C2-9043031A";
      ___qualifiedNameImmediatePackage = new String[]{"bi" , "DataTypes"};
  }


public com.sap.ip.mmr.IMMRInstance ___clone()
{
  // The clone is bound to the same repository and takes over the repository id, so it stands for
  // the same stored element; ___copy then fills in the attribute values.
  com.sap.ip.mmr.IMMRInstance mmri = new ElementaryDataType(get___Repository());
  mmri.setMmrId(getMmrId());
  mmri.___copy(this);
  return mmri;
}

public boolean throwsConstraintViolations()
{
  return true;
}

  /**
   * Deliberately ignores the argument, so the meta-object id always stays the value set in
   * ___init.
   */
  public void set___MofIdMetaObject(String mofIdMetaObject)  {  }

  /**
   * Shared by every instance and built on first use by initFeatureConstants; it maps feature names
   * to the switch cases of refGetValue and refSetValue.
   */
  private static transient java.util.Map ___mapFeatureId = null;
  public static final int ___FeatureID_textShort = 0;
  public static final int ___FeatureID_textLong = 1;
  public static final int ___FeatureID_name = 2;
  public static final int ___FeatureID_visibility = 3;
  public static final int ___FeatureID_isAbstract = 4;
  public static final int ___FeatureID_lastChangedBy = 5;
  public static final int ___FeatureID_clientDependency = 6;
  public static final int ___FeatureID_constraint = 7;
  public static final int ___FeatureID_importer = 8;
  public static final int ___FeatureID_namespace = 9;
  public static final int ___FeatureID_ownedElement = 10;
  public static final int ___FeatureID_feature = 11;
  public static final int ___FeatureID____description = 12;
  public static final int ___FeatureID____qualifiedNameOfType = 13;
  public static final int ___FeatureID____deployUnit = 14;
  public void initFeatureConstants() {
        if (___mapFeatureId == null) {
            ___mapFeatureId = new java.util.HashMap();
            ___mapFeatureId.put("textShort", new Integer(___FeatureID_textShort));
            // Both names of a text feature map to the same id, so the switch case must look at the
            // name itself to tell them apart.
            ___mapFeatureId.put("textShortAllLanguages", new Integer(___FeatureID_textShort));
            ___mapFeatureId.put("textLong", new Integer(___FeatureID_textLong));
            ___mapFeatureId.put("textLongAllLanguages", new Integer(___FeatureID_textLong));
            ___mapFeatureId.put("name", new Integer(___FeatureID_name));
            ___mapFeatureId.put("visibility", new Integer(___FeatureID_visibility));
            ___mapFeatureId.put("isAbstract", new Integer(___FeatureID_isAbstract));
            ___mapFeatureId.put("lastChangedBy", new Integer(___FeatureID_lastChangedBy));
            ___mapFeatureId.put("clientDependency", new Integer(___FeatureID_clientDependency));
            ___mapFeatureId.put("constraint", new Integer(___FeatureID_constraint));
            ___mapFeatureId.put("importer", new Integer(___FeatureID_importer));
            ___mapFeatureId.put("namespace", new Integer(___FeatureID_namespace));
            ___mapFeatureId.put("ownedElement", new Integer(___FeatureID_ownedElement));
            ___mapFeatureId.put("feature", new Integer(___FeatureID_feature));
            ___mapFeatureId.put("___description", new Integer(___FeatureID____description));
            ___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
            ___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
        }

  }

  public void refSetValue(String featureName, Object value)
  {
    assertConnectionOpen("refSetValue(...)");
    if (featureName == null)
    {
      // Unknown names, including null, are rejected before the switch runs, so the default branch
      // is reached only if the map and the switch disagree.
      throw new javax.jmi.reflect.InvalidNameException(featureName);
    }

    initFeatureConstants();
    Integer featureId = (Integer) ___mapFeatureId.get(featureName);

    if (featureId == null)
    {
      throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
    }

    switch (featureId.intValue()) {
    case ElementaryDataType.___FeatureID_textShort:
    {
        // The value is cast to String and stored under the current language whichever of the two
        // names was used, so passing a whole map under the all-languages name throws
        // ClassCastException.
        __textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (String) value);
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        break;
    }
    case ElementaryDataType.___FeatureID_textLong:
    {
        __textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (String) value);
        set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
        break;
    }
    case ElementaryDataType.___FeatureID_name:
    {
      // The getter's result is ignored; the call only repeats the connection check. This path
      // neither checks for read-only state nor records the attribute name as changed, unlike
      // setName.
      getName();
            __name = (String) value;
            set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
       break;
    }
    case ElementaryDataType.___FeatureID_visibility:
    {
      getVisibility();
            __visibility = (org.omg.cwm.objectmodel.core.VisibilityKind) value;
      if(value instanceof IMMRInstance){ ((IMMRInstance)value).set___ImmediateComposite(this); }
            set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
       break;
    }
    case ElementaryDataType.___FeatureID_isAbstract:
    {
      isAbstract();
            // Expects a Boolean; a null value throws NullPointerException when it is unboxed.
            __isAbstract = ((Boolean) value).booleanValue();
            set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
       break;
    }
    case ElementaryDataType.___FeatureID_lastChangedBy:
    {
      setLastChangedBy((com.sap.ip.bi.businessinformation.User) value);
      break;
    }
    case ElementaryDataType.___FeatureID_clientDependency:
    {
      // Adds the given elements to the live association list without removing existing links, so
      // calling this twice with the same collection can link the same elements twice.
      getClientDependency().addAll((java.util.Collection) value);
      break;
    }
    case ElementaryDataType.___FeatureID_constraint:
    {
      getConstraint().addAll((java.util.Collection) value);
      break;
    }
    case ElementaryDataType.___FeatureID_importer:
    {
      getImporter().addAll((java.util.Collection) value);
      break;
    }
    case ElementaryDataType.___FeatureID_namespace:
    {
      setNamespace((org.omg.cwm.objectmodel.core.Namespace) value);
      break;
    }
    case ElementaryDataType.___FeatureID_ownedElement:
    {
      getOwnedElement().addAll((java.util.Collection) value);
      break;
    }
    case ElementaryDataType.___FeatureID_feature:
    {
      getFeature().addAll((java.util.List) value);
      break;
    }
    case ElementaryDataType.___FeatureID____description:
    {
      set___Description((String)value);
      break;
    }
    case ElementaryDataType.___FeatureID____qualifiedNameOfType:
    {
      // Persisted qualified names arrive as one encoded string and are split into parts here;
      // refGetValue encodes them back the same way.
      set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String) value));
      break;
    }
    case ElementaryDataType.___FeatureID____deployUnit:
    {
      set___DeployUnit((String) value);
      break;
    }
    default:
      throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
    }
  }

  public Object refGetValue(String featureName)
  {
    assertConnectionOpen("refGetValue(...)");
    if (featureName == null)
    {
      throw new javax.jmi.reflect.InvalidNameException(featureName);
    }

    initFeatureConstants();
    Integer featureId = (Integer) ___mapFeatureId.get(featureName);

    if (featureId == null)
    {
      throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refGetValue()");
    }
    Object oReturn = null;
    switch (featureId.intValue()) {
    case ElementaryDataType.___FeatureID_textShort:
    {
        // For "textShort" only the current language's text is returned, read straight from the
        // cache without the repository load that getTextShort performs; "textShortAllLanguages"
        // returns the whole map.
        if (featureName.compareTo("textShort")== 0 )  { oReturn =  __textShort.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage()); break; }
        if (featureName.compareTo("textShortAllLanguages")== 0 )  { oReturn = __textShort; break; }
        break;
    }
    case ElementaryDataType.___FeatureID_textLong:
    {
        if (featureName.compareTo("textLong")== 0 )  { oReturn =  __textLong.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage()); break; }
        if (featureName.compareTo("textLongAllLanguages")== 0 )  { oReturn = __textLong; break; }
        break;
    }
    case ElementaryDataType.___FeatureID_name:
    {
        oReturn =  getName();
       break;
    }
    case ElementaryDataType.___FeatureID_visibility:
    {
        oReturn =  getVisibility();
       break;
    }
    case ElementaryDataType.___FeatureID_isAbstract:
    {
        // Boxes the flag because the reflective interface returns Object.
        oReturn =  new Boolean(isAbstract());
       break;
    }
    case ElementaryDataType.___FeatureID_lastChangedBy:
    {
      oReturn = getLastChangedBy();
      break;
    }
    case ElementaryDataType.___FeatureID_clientDependency:
    {
      oReturn = getClientDependency();
      break;
    }
    case ElementaryDataType.___FeatureID_constraint:
    {
      oReturn = getConstraint();
      break;
    }
    case ElementaryDataType.___FeatureID_importer:
    {
      oReturn = getImporter();
      break;
    }
    case ElementaryDataType.___FeatureID_namespace:
    {
      oReturn = getNamespace();
      break;
    }
    case ElementaryDataType.___FeatureID_ownedElement:
    {
      oReturn = getOwnedElement();
      break;
    }
    case ElementaryDataType.___FeatureID_feature:
    {
      oReturn = getFeature();
      break;
    }
    case ElementaryDataType.___FeatureID____description:
    {
      oReturn =get___Description();
      break;
    }
    case ElementaryDataType.___FeatureID____qualifiedNameOfType:
    {
      oReturn =Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
      break;
    }
    case ElementaryDataType.___FeatureID____deployUnit:
    {
      oReturn =get___DeployUnit();
      break;
    }
    default:
      throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
    }
    return oReturn;
  }

  public Object refInvokeOperation(String requestedOperation, java.util.List args) throws javax.jmi.reflect.RefException
   {
    assertConnectionOpen("refInvokeOperation(...)");
    // The element defines no operations, so any operation name returns null once the connection
    // check passes.
    return null;
  }

public void ___copy(IMMRInstance o)
{
        super.___copy(o);
        if (o instanceof  com.sap.ip.bi.datatypes.ElementaryDataType)
        {
                // Each text map is cleared before the source's entries are added, so the copy
                // replaces the old texts rather than merging with them.
                if (__textShort == null) { __textShort = new java.util.HashMap(); }
                __textShort.clear();
                __textShort.putAll(((com.sap.ip.bi.datatypes.ElementaryDataType)o).getTextShortAllLanguages());
                if (__textLong == null) { __textLong = new java.util.HashMap(); }
                __textLong.clear();
                __textLong.putAll(((com.sap.ip.bi.datatypes.ElementaryDataType)o).getTextLongAllLanguages());
                // Values are read through the source's public getters, so the source must also
                // have an open connection.
                this.__name = ((com.sap.ip.bi.datatypes.ElementaryDataType)o).getName();
                this.__visibility = ((com.sap.ip.bi.datatypes.ElementaryDataType)o).getVisibility();
                this.__isAbstract = ((com.sap.ip.bi.datatypes.ElementaryDataType)o).isAbstract();
        }
    }
  public void refDelete()
  {
      ((Repository)get___Repository()).setRefDeleteRunning(true);
      java.util.List list = new java.util.ArrayList();
      java.util.Iterator i = null;
      javax.jmi.reflect.RefObject ro  = null;
      
      Object txt = refGetValue("textShort");
      // Only a text value that is a RefObject is queued for deletion; plain strings are just
      // cleared by the following refSetValue call.
      if (txt instanceof javax.jmi.reflect.RefObject)  {list.add(txt);}
      refSetValue("textShort", null);
      txt = refGetValue("textLong");
      if (txt instanceof javax.jmi.reflect.RefObject)  {list.add(txt);}
      refSetValue("textLong", null);
      
      java.util.Collection c= null;
      // Owned elements and features are collected before anything is deleted, so removing links
      // during the loop below cannot change what is iterated.
      c = (java.util.Collection)refGetValue("ownedElement");
      i = c.iterator();
      while (i.hasNext())
      {
        ro = (javax.jmi.reflect.RefObject) i.next();
        if (ro != null)
        {
           list.add(ro);
        }
      }
      c = (java.util.Collection)refGetValue("feature");
      i = c.iterator();
      while (i.hasNext())
      {
        ro = (javax.jmi.reflect.RefObject) i.next();
        if (ro != null)
        {
           list.add(ro);
        }
      }
      // This object is added last, so its own links are removed only after every dependent element
      // has been deleted.
      list.add(this);

      i = list.iterator();
      while (i.hasNext())
      {
        ro = (javax.jmi.reflect.RefObject) i.next();
        if (ro != null)
        {
            // Each dependent is deleted recursively, while this object skips refDelete to avoid
            // calling itself and only has its links removed.
            if (!ro.equals(this))
            {
                ro.refDelete();
            }
            get___Repository().removeAllLinks(ro);
        }
      }

      // The class proxy must be the repository's IRefClass and the repository a Repository, since
      // both are cast without checks.
      javax.jmi.reflect.RefClass rcl = refClass();
      ((com.sap.ip.mmr.mof14.generic.IRefClass)rcl).deleteInstance(this);
      ((Repository)get___Repository()).setRefDeleteRunning(false);
  }
    public java.util.Map get___AllTextsLanguageDependent()
    {
        // Groups the per-language maps by attribute name, for example "textShort" to a map from
        // "en" to a text, together with the description texts from the superclass.
        java.util.Map map = new java.util.HashMap();
        map.put("___description", get___Descriptions());
        map.put("textShort", getTextShortAllLanguages());
        map.put("textLong", getTextLongAllLanguages());
       	return map;
    }
 public void set___Repository(com.sap.ip.mmr.IRepository repository)
   {
     super.set___Repository(repository);
     // Passes the new repository on to a visibility object that belongs to this instance, so the
     // two stay bound to the same repository.
     if (__visibility instanceof IMMRInstance)
     {
       ((IMMRInstance)__visibility).set___Repository(repository);
     }
   }
    public void clearTransientAttributes()
    {
        super.clearTransientAttributes();
        // Passes the clearing on to the owned visibility object, matching how set___Repository
        // passes on the repository.
        if (__visibility instanceof IMMRInstance)
        {
            ((IMMRInstance)__visibility).clearTransientAttributes();
        }
    }
   public java.util.Map get___AttributesValues()
   {
     // Holds only the plain, language-independent attributes; texts come from
     // get___AllTextsLanguageDependent and links from the association container.
     java.util.Map map = new java.util.HashMap();

 		map.put("name", getName());
 		map.put("visibility", getVisibility());
 		map.put("isAbstract", new Boolean(isAbstract()));

     return map;
   }

  protected void ___getFieldsTransient(Set transientFields)
  {
    // Adds to the superclass's names; the link-based features and visibility are listed, while
    // name, the texts and isAbstract are not.
    super.___getFieldsTransient(transientFields);
    transientFields.add("lastChangedBy");
    transientFields.add("visibility");
    transientFields.add("clientDependency");
    transientFields.add("constraint");
    transientFields.add("importer");
    transientFields.add("namespace");
    transientFields.add("ownedElement");
    transientFields.add("feature");
  }
}
