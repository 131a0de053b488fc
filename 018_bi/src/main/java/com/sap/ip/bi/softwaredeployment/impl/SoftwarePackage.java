/*
 * Represents a software package as a repository object. Plain attributes live in fields, short and
 * long texts live in maps keyed by language code, and links to other objects (dependencies,
 * namespace, owned elements, features, users, enclosing package) are stored in and read from the
 * repository's association container under fixed keys. Attribute setters check that the connection
 * is open, ignore writes in the read-only state, mark the object changed and record the attribute
 * name. refGetValue and refSetValue turn a feature name into an integer id through a shared static
 * table and dispatch to the same fields and accessors. Texts are loaded lazily for the connection
 * locale's language and passed back through refSetValue. refDelete collects dependent objects,
 * deletes them and their links, then removes this instance through its class object.
 */
package com.sap.ip.bi.softwaredeployment.impl;

import com.sap.ip.bi.businessinformation.User;
import com.sap.ip.bi.core.TlogoKind;
import com.sap.ip.bi.core.TlogoKindEnum;
import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.StateEnum;
import com.sap.ip.mmr.foundation.UnmodifiableList;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.mof14.generic.IRefClass;
import com.sap.ip.mmr.mof14.generic.RefObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.InvalidNameException;
import javax.jmi.reflect.RefClass;
import javax.jmi.reflect.RefException;

import org.omg.cwm.objectmodel.core.VisibilityKindEnum;

/*
 * ========================================================================
 * SoftwarePackage
 * ========================================================================
 */
public class SoftwarePackage extends RefObject implements Serializable, IMMRInstance, com.sap.ip.bi.softwaredeployment.SoftwarePackage {
	
	/**
	 * Fixed value, so serialized instances stay compatible with this class for as long as the
	 * number is unchanged.
	 */
	static final long serialVersionUID = -1852684161L;
	
	/**
		* constructor with no parameters
		*/
	public SoftwarePackage() {
		super();
		// ___init runs right after the superclass constructor, so every instance carries the type
		// metadata whichever constructor builds it.
		___init();
	}

	/**
		* MMR constructor
		*/
	public SoftwarePackage(IRepository repository) {
		super(repository);
		// Same metadata setup as the no-argument constructor, with the repository passed to the
		// superclass.
		___init();
	}


	//
	// Instance Attributes
	//
	protected String __name = null;
	/** returns the name.
	 * @return the name.
	 */
	public String getName() {
		assertConnectionOpen("___createInstance(...)");
		return __name;
	}
	/** sets the name.
	 * @param newValue New value for the name.
	 */
	public void setName(java.lang.String newValue) {
		assertConnectionOpen("___createInstance(...)");
		// In the read-only state the write is dropped silently: no exception, no state change and
		// no entry in the changed-attribute list.
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
		__name = newValue;
		// The state is marked changed before the name is recorded, so callers can learn both that
		// the object changed and which attribute changed.
		set___State(StateEnum.STATE_CHANGED);

		add___AttributeNamesChanged("name");}

	/**
	 * Returns the field directly and skips the connection check that getName performs.
	 */
	protected String get___NameMetamodelSpecific() {
			return __name;
	}

	protected org.omg.cwm.objectmodel.core.VisibilityKind __visibility;
	/** returns the visibility.
	 * @return the visibility.
	 */
	public org.omg.cwm.objectmodel.core.VisibilityKind getVisibility() {
		assertConnectionOpen("___createInstance(...)");
		return __visibility;
	}
	/** sets the visibility.
	 * @param newValue New value for the visibility.
	 */
	public void setVisibility(org.omg.cwm.objectmodel.core.VisibilityKind newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
		__visibility = newValue;
		set___State(StateEnum.STATE_CHANGED);

		add___AttributeNamesChanged("visibility");}
    /**
     * The getter method for the type visibilityKind
     */
	
	public String get__visibility(){
		// A null visibility gives null rather than the string "null".
		if (__visibility == null) return null;
		return __visibility.toString();
	}
	/** 
	 * The setter method for the type visibilityKind
	 */
	public void set__visibility(String value){
		// String form of the visibility, converted through VisibilityKindEnum.forName. Unlike
		// setVisibility, it checks neither the connection nor the read-only state and does not
		// mark the object changed.
		__visibility = (org.omg.cwm.objectmodel.core.VisibilityKind) VisibilityKindEnum.forName(value);
    }

	protected boolean __isAbstract = false;
	/** returns the isAbstract.
	 * @return the isAbstract.
	 */
	public boolean isAbstract() {
		assertConnectionOpen("___createInstance(...)");
		return __isAbstract;
	}
	/** sets the isAbstract.
	 * @param newValue New value for the isAbstract.
	 */
	public void setAbstract(boolean newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
		__isAbstract = newValue;
		set___State(StateEnum.STATE_CHANGED);

		add___AttributeNamesChanged("isAbstract");}

	/**
	 * Maps a language code to the short text in that language. It is filled by setTextShort,
	 * refSetValue, the lazy load in getTextShort, set__textShort, the full constructor and
	 * ___copy.
	 */
	protected java.util.Map __textShort = new java.util.HashMap();
	/** returns the textShort.
	 * @return the textShort.
	 */
	public java.lang.String getTextShort() {
		assertConnectionOpen("___createInstance(...)");
		if(get___Repository() != null){
		// The map key is the language of the locale in the repository connection's spec, so the
		// same object can return different texts on connections with different locales.
		String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
		String desc = (String) __textShort.get(langu);
		// Only a cache miss for this language triggers a repository query. A language with no
		// textShort entry therefore queries again on every call and returns null.
		if (desc==null){
			Iterator iter;
			String atrName;
			String txt;
			// Example: the language is "en", the cache is empty, and selectTexts returns
			// {"textShort"="A", "textLong"="B"}. "A" is stored and returned, and refSetValue also
			// stores "B" in __textLong under "en", so a later getTextLong is answered from the map
			// without a query.
			java.util.Map map = get___Repository().selectTexts(this.getMmrId(), langu); 	
			iter = map.keySet().iterator();
			while(iter.hasNext()){
				atrName = (String)iter.next();
				txt = (String)map.get(atrName);
				// Only the "textShort" entry becomes the short text for this language. The
				// "textShort" key from the repository is written to the same map by refSetValue,
				// and desc stays null unless "textShort" is present.
				if (atrName.compareTo("textShort")==0){
					desc = txt;
					__textShort.put(langu, desc);
				}
				// Each fetched entry goes through refSetValue, which marks the object changed and
				// throws InvalidCallException for a key that is not in the feature table.
				refSetValue(atrName, txt);
			}
		}
		return desc;
		}
		// Without a repository there is no language to key on, so null is returned and the map is
		// not consulted.
		return null;
	}
	public java.util.Map getTextShortAllLanguages() throws javax.jmi.reflect.JmiException{
		// Returns the field itself, not a copy, so a caller's changes go straight into this
		// object's texts.
		return __textShort;
	}
  public java.util.Map get__textShort() {
		return __textShort;
	}
	public void set__textShort(java.util.Map data) {
		// Merges rather than replaces. Existing languages not in data keep their text, and null
		// data leaves the map untouched.
		if(data != null) __textShort.putAll(data);
	}
	/** sets the textShort.
	 * @param newValue New value for the textShort.
	 */
	public void setTextShort(java.lang.String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
		// Recreates the map if it was set to null, so the put below does not fail.
		if (__textShort==null) __textShort = new HashMap();
		// Without a repository the text is not stored and the state is left as it was. The
		// attribute name is still recorded below.
		if(get___Repository() != null){
			String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
			__textShort.put(langu, newValue);
			set___State(StateEnum.STATE_CHANGED);
		}
		add___AttributeNamesChanged("textShort");}

	protected java.util.Map __textLong = new java.util.HashMap();
	/** returns the textLong.
	 * @return the textLong.
	 */
	public String getTextLong() {
		assertConnectionOpen("___createInstance(...)");
		if(get___Repository() != null){
		String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
		// Same cache-then-query scheme as getTextShort, keyed by the connection locale's language.
		String desc = (String) __textLong.get(langu);
		if (desc==null){
			Iterator iter;
			String atrName;
			String txt;
			// Loading long texts also passes any fetched "textShort" entry through refSetValue, so
			// one query can fill both maps for the current language.
			Map map = get___Repository().selectTexts(this.getMmrId(), langu);
			iter = map.keySet().iterator();
			while(iter.hasNext()){
				atrName = (String)iter.next();
				txt = (String)map.get(atrName);
				// As in getTextShort, the long text is taken from its own "textLong" entry, and
				// every fetched text is also applied through refSetValue.
				if (atrName.compareTo("textLong")==0){
					desc = txt;
					__textLong.put(langu, desc);
				}
				refSetValue(atrName, txt);					
			}
		}
		return desc;
		}
		// No repository means no language key, so the result is null.
		return null;
	}
	public java.util.Map getTextLongAllLanguages() throws javax.jmi.reflect.JmiException{
		return __textLong;
	}
  public java.util.Map get__textLong() {
		return __textLong;
	}
	public void set__textLong(java.util.Map data) {
		// Merge semantics match set__textShort, and null is ignored.
		if(data != null) __textLong.putAll(data);
	}
	/** sets the textLong.
	 * @param newValue New value for the textLong.
	 */
	public void setTextLong(String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
		if (__textLong==null) __textLong = new HashMap();
		// As in setTextShort, nothing is stored and the state is unchanged when there is no
		// repository.
		if(get___Repository() != null){
			String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
			__textLong.put(langu, newValue);
			set___State(StateEnum.STATE_CHANGED);
		}
		add___AttributeNamesChanged("textLong");}

	protected TlogoKind __tlogo;
	/** returns the tlogo.
	 * @return the tlogo.
	 */
	public TlogoKind getTlogo() {
		assertConnectionOpen("___createInstance(...)");
		return __tlogo;
	}
	/** sets the tlogo.
	 * @param newValue New value for the tlogo.
	 */
	public void setTlogo(TlogoKind newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
		__tlogo = newValue;
		set___State(StateEnum.STATE_CHANGED);

		add___AttributeNamesChanged("tlogo");}
    /**
     * The getter method for the type TLogo
     */
	
	public String get__tlogo(){
		// A null tlogo gives null rather than the string "null".
		if (__tlogo == null) return null;
		return __tlogo.toString();
	}
	/** 
	 * The setter method for the type TLogo
	 */
	public void set__tlogo(String value){
		// String form of tlogo, converted through TlogoKindEnum.forName. It checks neither the
		// connection nor the state and does not mark the object changed.
		__tlogo = TlogoKindEnum.forName(value);
    }

	protected java.lang.String __originalLanguage = null;
	/** returns the originalLanguage.
	 * @return the originalLanguage.
	 */
	public java.lang.String getOriginalLanguage() {
		assertConnectionOpen("___createInstance(...)");
		return __originalLanguage;
	}
	/** sets the originalLanguage.
	 * @param newValue New value for the originalLanguage.
	 */
	public void setOriginalLanguage(java.lang.String newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
		__originalLanguage = newValue;
		set___State(StateEnum.STATE_CHANGED);

		add___AttributeNamesChanged("originalLanguage");}

	protected boolean __generated = false;
	/** returns the generated.
	 * @return the generated.
	 */
	public boolean isGenerated() {
		assertConnectionOpen("___createInstance(...)");
		return __generated;
	}
	/** sets the generated.
	 * @param newValue New value for the generated.
	 */
	public void setGenerated(boolean newValue) {
		assertConnectionOpen("___createInstance(...)");
		if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
		__generated = newValue;
		set___State(StateEnum.STATE_CHANGED);

		add___AttributeNamesChanged("generated");}

	//
	// Instance Methods
	//
		/**
		* returns the clientDependency links (read-only when the state is read-only).
		*/
		public Collection getClientDependency(){
			assertConnectionOpen("getClientDependency");
			// The key names the association. queryFirstEnd returns the objects linked where this
			// instance sits at the first end.
			List returnValue = get___Repository().getAssociationsContainer().queryFirstEnd("3324DF486388EE7CF6FA6E67255CC16F", this);
			// In the read-only state the result is wrapped in UnmodifiableList. Otherwise the list
			// from the association container is returned as it is.
			if (StateEnum.STATE_READ_ONLY.equals(get___State())) return new UnmodifiableList(returnValue);
			return returnValue;
		}
	
		/**
		* returns the constraint links (read-only when the state is read-only).
		*/
		public Collection getConstraint(){
			assertConnectionOpen("getConstraint");
			List returnValue = get___Repository().getAssociationsContainer().queryFirstEnd("E4CA6937DCEC88F89772945D6B256E1F", this);
			if (StateEnum.STATE_READ_ONLY.equals(get___State())) return new UnmodifiableList(returnValue);
			return returnValue;
		}
	
		/**
		* returns the importer links (read-only when the state is read-only).
		*/
		public Collection getImporter(){
			assertConnectionOpen("getImporter");
			List returnValue = get___Repository().getAssociationsContainer().queryFirstEnd("4F7D5955C92F2AE023592EA6FEA7F1A2", this);
			if (StateEnum.STATE_READ_ONLY.equals(get___State())) return new UnmodifiableList(returnValue);
			return returnValue;
		}
	
		/**
		* returns the first linked namespace, or null.
		*/
		public org.omg.cwm.objectmodel.core.Namespace getNamespace(){
			assertConnectionOpen("getNamespace");
			// Shares its association key with getOwnedElement. Here this instance is at the first
			// end and the namespace at the other end.
			List result = get___Repository().getAssociationsContainer().queryFirstEnd("4DC871F51C292007848254BD1D27EC2D", this);
			Object o = null;
			// A null or empty result gives null. If several links exist, only the first one the
			// iterator yields is returned.
			if (result!=null && result.size()>0){ o = result.iterator().next(); }
			return (org.omg.cwm.objectmodel.core.Namespace)o;
		}

	
		/**
		* @param newValue new namespace
		*/
		public void setNamespace(org.omg.cwm.objectmodel.core.Namespace newValue){
			assertConnectionOpen("setNamespace");
			if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
			// Arguments are ordered (this, newValue), which matches the queryFirstEnd read in
			// getNamespace. Association setters neither mark the state changed nor record an
			// attribute name.
			get___Repository().getAssociationsContainer().refAddLink("4DC871F51C292007848254BD1D27EC2D", this, newValue);
		}

	
		/**
		* returns the owned elements (read-only when the state is read-only).
		*/
		public Collection getOwnedElement(){
			assertConnectionOpen("getOwnedElement");
			// Reading the namespace association from the second end returns the elements whose
			// namespace is this package, because setNamespace on those elements puts them at the
			// first end.
			List returnValue = get___Repository().getAssociationsContainer().querySecondEnd("4DC871F51C292007848254BD1D27EC2D", this);
			if (StateEnum.STATE_READ_ONLY.equals(get___State())) return new UnmodifiableList(returnValue);
			return returnValue;
		}
	
	/**
	 * returns the features (read-only when the state is read-only).
	 */
public List getFeature(){
	assertConnectionOpen("getFeature");
	List returnValue = get___Repository().getAssociationsContainer().queryFirstEnd("9DA0467C0EC8F099629FBB59CA6B7C6D", this);
	if (StateEnum.STATE_READ_ONLY.equals(get___State())) return new UnmodifiableList(returnValue);
	return returnValue;
}

	
		/**
		* returns the user who changed this package last, or null.
		*/
		public User getLastChangedBy(){
			assertConnectionOpen("getLastChangedBy");
			// The user is at the first end of this association and this package at the second, so
			// querySecondEnd finds the user.
			List result = get___Repository().getAssociationsContainer().querySecondEnd("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", this);
			Object o = null;
			if (result!=null && result.size()>0){ o = result.iterator().next(); }
			return (User)o;
		}

	
		/**
		* @param newValue new user
		*/
		public void setLastChangedBy(User newValue){
			assertConnectionOpen("setLastChangedBy");
			if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
			// The order (newValue, this) matches the querySecondEnd read in getLastChangedBy.
			// Swapping the order would make the link invisible to the getter.
			get___Repository().getAssociationsContainer().refAddLink("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", newValue, this);
		}

		
		/**
		* returns the responsible user, or null.
		*/
		public com.sap.ip.bi.businessinformation.User getResponsible(){
			assertConnectionOpen("getResponsible");
			// As with lastChangedBy, the user is at the first end and this package at the second.
			List result = get___Repository().getAssociationsContainer().querySecondEnd("4ADC4DC5-3A6E-4132-31EB-F959C6AF", this);
			Object o = null;
			if (result!=null && result.size()>0){ o = result.iterator().next(); }
			return (com.sap.ip.bi.businessinformation.User)o;
		}

	
		/**
		* @param newValue new user
		*/
		public void setResponsible(com.sap.ip.bi.businessinformation.User newValue){
			assertConnectionOpen("setResponsible");
			if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
			get___Repository().getAssociationsContainer().refAddLink("4ADC4DC5-3A6E-4132-31EB-F959C6AF", newValue, this);
		}

		
		/**
		* returns the enclosing software package, or null.
		*/
		public com.sap.ip.bi.softwaredeployment.SoftwarePackage getSoftwarePackage(){
			assertConnectionOpen("getSoftwarePackage");
			// The enclosing package is at the first end of the link, and this package is at the
			// second.
			List result = get___Repository().getAssociationsContainer().querySecondEnd("7B4CB068-64DF-45FE-00F0-E3D2E446", this);
			Object o = null;
			if (result!=null && result.size()>0){ o = result.iterator().next(); }
			return (com.sap.ip.bi.softwaredeployment.SoftwarePackage)o;
		}

	
		/**
		* @param newValue new softwarePackage
		*/
		public void setSoftwarePackage(com.sap.ip.bi.softwaredeployment.SoftwarePackage newValue){
			assertConnectionOpen("setSoftwarePackage");
			if (StateEnum.STATE_READ_ONLY.equals(get___State())) return;
			// The order (newValue, this) puts the enclosing package at the first end, where
			// getSoftwarePackage looks for it.
			get___Repository().getAssociationsContainer().refAddLink("7B4CB068-64DF-45FE-00F0-E3D2E446", newValue, this);
		}

		

	//
	// Constructors
	//
	public SoftwarePackage(
		IRepository repository
		,String name
		,org.omg.cwm.objectmodel.core.VisibilityKind visibility
		,boolean isAbstract
		,String textShort
		,String textLong
		,TlogoKind tlogo
		,java.lang.String originalLanguage
		,boolean generated
	) {
		super(repository);
		___init();

		__name = name;
		__visibility = visibility;
		// Composite attribute values that are repository instances are told this object is their
		// immediate composite, as refSetValue also does for visibility and tlogo.
		if (visibility instanceof IMMRInstance)((IMMRInstance)visibility).set___ImmediateComposite(this);
		__isAbstract = isAbstract;
		// Both texts are stored only under the connection locale's language. None of these
		// assignments marks the object changed.
		__textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textShort);
		__textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textLong);
		__tlogo = tlogo;
		if (tlogo instanceof IMMRInstance)((IMMRInstance)tlogo).set___ImmediateComposite(this);
		__originalLanguage = originalLanguage;
		__generated = generated;
	}


	

	
	//initializes the meta data
	private void ___init() {
		// Fills the inherited metadata fields: the qualified type name as path segments, the meta
		// object id and the immediate package name.
		___generatorVersion = "2.4.0";
		___qualifiedNameOfType = new String[] { "bi","SoftwareDeployment","SoftwarePackage" };
		___mofIdMetaObject = "5CBD6E29-00EE-4B95-19A4-871F41F4";
		___qualifiedNameImmediatePackage = new String[] { "bi","SoftwareDeployment" };
	}
	
	//clone this instance
	public IMMRInstance ___clone() {
		// The clone shares the repository and MMR id with this instance, and ___copy then copies
		// the attribute values.
		IMMRInstance mmri = new SoftwarePackage(get___Repository());
		mmri.setMmrId(getMmrId());
		mmri.___copy(this);
		return mmri;
	}

	
	//return if throwsConstraintViolations is set
	public boolean throwsConstraintViolations(){ return true;}
	
		
	


	//no MofIdMetaObject (overwrite, do not store)
	public void set___MofIdMetaObject(String mofIdMetaObject) { }

	
	
	/**
	 * Static, so every instance shares one feature-name table, built on first use by
	 * initFeatureConstants.
	 */
	private static transient Map ___mapFeatureId = null;
	/**
	 * These ids are the switch labels in refGetValue and refSetValue and the values in the name
	 * table. Each id must stay unique and agree with its map entry.
	 */
	public static final int ___FeatureID_name = 0;
	public static final int ___FeatureID_visibility = 1;
	public static final int ___FeatureID_isAbstract = 2;
	public static final int ___FeatureID_textShort = 3;
	public static final int ___FeatureID_textLong = 4;
	public static final int ___FeatureID_tlogo = 5;
	public static final int ___FeatureID_originalLanguage = 6;
	public static final int ___FeatureID_generated = 7;
	public static final int ___FeatureID_clientDependency = 8;
	public static final int ___FeatureID_constraint = 9;
	public static final int ___FeatureID_importer = 10;
	public static final int ___FeatureID_namespace = 11;
	public static final int ___FeatureID_ownedElement = 12;
	public static final int ___FeatureID_feature = 13;
	public static final int ___FeatureID_lastChangedBy = 14;
	public static final int ___FeatureID_responsible = 15;
	public static final int ___FeatureID_softwarePackage = 16;
	public static final int ___FeatureID____description = 17;
	public static final int ___FeatureID____qualifiedNameOfType = 18;
	public static final int ___FeatureID____deployUnit = 19;
	
	public void initFeatureConstants() {
		// Builds the table only while it is null, so later calls reuse it.
		if (___mapFeatureId == null) {
			___mapFeatureId = new HashMap();
			___mapFeatureId.put("name",new Integer(___FeatureID_name));
			___mapFeatureId.put("visibility",new Integer(___FeatureID_visibility));
			___mapFeatureId.put("isAbstract",new Integer(___FeatureID_isAbstract));
			___mapFeatureId.put("textShort",new Integer(___FeatureID_textShort));
			// The all-languages names map to the same id as the plain text feature. refGetValue
			// tells them apart by comparing the exact name.
			___mapFeatureId.put("textShortAllLanguages",new Integer(___FeatureID_textShort));
			___mapFeatureId.put("textLong",new Integer(___FeatureID_textLong));
			___mapFeatureId.put("textLongAllLanguages",new Integer(___FeatureID_textLong));
			___mapFeatureId.put("tlogo",new Integer(___FeatureID_tlogo));
			___mapFeatureId.put("originalLanguage",new Integer(___FeatureID_originalLanguage));
			___mapFeatureId.put("generated",new Integer(___FeatureID_generated));
			___mapFeatureId.put("clientDependency",new Integer(___FeatureID_clientDependency));
			___mapFeatureId.put("constraint",new Integer(___FeatureID_constraint));
			___mapFeatureId.put("importer",new Integer(___FeatureID_importer));
			___mapFeatureId.put("namespace",new Integer(___FeatureID_namespace));
			___mapFeatureId.put("ownedElement",new Integer(___FeatureID_ownedElement));
			___mapFeatureId.put("feature",new Integer(___FeatureID_feature));
			___mapFeatureId.put("lastChangedBy",new Integer(___FeatureID_lastChangedBy));
			___mapFeatureId.put("responsible",new Integer(___FeatureID_responsible));
			___mapFeatureId.put("softwarePackage",new Integer(___FeatureID_softwarePackage));
			___mapFeatureId.put("___description",new Integer(___FeatureID____description));
			___mapFeatureId.put("___qualifiedNameOfType",new Integer(___FeatureID____qualifiedNameOfType));
			___mapFeatureId.put("___deployUnit",new Integer(___FeatureID____deployUnit));
					}
	}
	

	//refSetValue
	public void refSetValue(String featureName, Object value) {
		assertConnectionOpen("refSetValue(...)");
		// A null name is rejected before the table lookup.
		if (featureName==null) throw new InvalidNameException(featureName);
		initFeatureConstants();
		Integer featureId = (Integer)___mapFeatureId.get(featureName);
		// Names missing from the table are rejected before the switch.
		if (featureId==null) throw new InvalidCallException(featureName,null,"refSetValue()");

		// Unlike the typed setters, this path skips the read-only check and does not record the
		// attribute name.
		switch(featureId.intValue()) {
			case ___FeatureID_name :
				// The getter is called only for its connection check, and its return value is
				// discarded.
				getName();__name = (String)value;
				set___State(StateEnum.STATE_CHANGED);break;
			case ___FeatureID_visibility :
				getVisibility();__visibility = (org.omg.cwm.objectmodel.core.VisibilityKind)value;
				if (value instanceof IMMRInstance)((IMMRInstance)value).set___ImmediateComposite(this);
				set___State(StateEnum.STATE_CHANGED);break;
			case ___FeatureID_isAbstract :
				// The value is unboxed from Boolean, so null for isAbstract or generated throws
				// NullPointerException.
				isAbstract();__isAbstract = (Boolean)value;
				set___State(StateEnum.STATE_CHANGED);break;
			case ___FeatureID_textShort :
				// The text is stored under the current connection language only, replacing the
				// text for that language.
				__textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (String)value);
				set___State(StateEnum.STATE_CHANGED);break;
			case ___FeatureID_textLong :
				__textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (String)value);
				set___State(StateEnum.STATE_CHANGED);break;
			case ___FeatureID_tlogo :
				getTlogo();__tlogo = (TlogoKind)value;
				if (value instanceof IMMRInstance)((IMMRInstance)value).set___ImmediateComposite(this);
				set___State(StateEnum.STATE_CHANGED);break;
			case ___FeatureID_originalLanguage :
				getOriginalLanguage();__originalLanguage = (String)value;
				set___State(StateEnum.STATE_CHANGED);break;
			case ___FeatureID_generated :
				isGenerated();__generated = (Boolean)value;
				set___State(StateEnum.STATE_CHANGED);break;
			case ___FeatureID_clientDependency :
				// Collection features add the given elements to the list returned by the getter
				// instead of replacing its contents.
				getClientDependency().addAll((Collection)value);break;
			case ___FeatureID_constraint :
				getConstraint().addAll((Collection)value);break;
			case ___FeatureID_importer :
				getImporter().addAll((Collection)value);break;
			case ___FeatureID_namespace :
				setNamespace((org.omg.cwm.objectmodel.core.Namespace)value);break;
			case ___FeatureID_ownedElement :
				getOwnedElement().addAll((Collection)value);break;
			case ___FeatureID_feature :
				getFeature().addAll((List)value);break;
			case ___FeatureID_lastChangedBy :
				setLastChangedBy((com.sap.ip.bi.businessinformation.User)value);break;
			case ___FeatureID_responsible :
				setResponsible((com.sap.ip.bi.businessinformation.User)value);break;
			case ___FeatureID_softwarePackage :
				setSoftwarePackage((com.sap.ip.bi.softwaredeployment.SoftwarePackage)value);break;
			case ___FeatureID____description :
				set___Description((String)value);break;
			case ___FeatureID____qualifiedNameOfType :
				// The qualified name arrives as one encoded string and is decoded into the segment
				// array. refGetValue encodes it back.
				set___QualifiedNameOfType(Utilities.getUtilities().decodeMmrQualifiedName((String)value));break;
			case ___FeatureID____deployUnit :
				set___DeployUnit( (String)value);break;
						default: throw new InvalidCallException(featureName,null,"refSetValue()");
		}
	}
	

	//refGetValue
	public Object refGetValue(String featureName) {
		assertConnectionOpen("refGetValue(...)");
		if (featureName==null) throw new InvalidNameException(featureName);
		// Builds the name table on first use, as in refSetValue.
		initFeatureConstants();
		Integer featureId = (Integer)___mapFeatureId.get(featureName);
		if (featureId==null) throw new InvalidCallException(featureName,null,"refGetValue()");
		Object oReturn = null;
		switch(featureId.intValue()) {
			case ___FeatureID_name :
				oReturn = getName();break;
			case ___FeatureID_visibility :
				oReturn = getVisibility();break;
			case ___FeatureID_isAbstract :
				// Primitive booleans are boxed because the method returns Object.
				oReturn = new Boolean(isAbstract());break;
			case ___FeatureID_textShort :
				// "textShort" returns the text for the connection language, and
				// "textShortAllLanguages" returns the whole map itself.
				if (featureName.compareTo("textShort")==0) {oReturn = __textShort.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());break;}
				if (featureName.compareTo("textShortAllLanguages")==0) {oReturn = __textShort;break;} break;
			case ___FeatureID_textLong :
				// Same split for long texts: the single-language lookup or the live map.
				if (featureName.compareTo("textLong")==0) {oReturn = __textLong.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());break;}
				if (featureName.compareTo("textLongAllLanguages")==0) {oReturn = __textLong;break;} break;
			case ___FeatureID_tlogo :
				oReturn = getTlogo();break;
			case ___FeatureID_originalLanguage :
				oReturn = getOriginalLanguage();break;
			case ___FeatureID_generated :
				oReturn = new Boolean(isGenerated());break;
			case ___FeatureID_clientDependency :
				oReturn = getClientDependency();break;
			case ___FeatureID_constraint :
				oReturn = getConstraint();break;
			case ___FeatureID_importer :
				oReturn = getImporter();break;
			case ___FeatureID_namespace :
				oReturn = getNamespace();break;
			case ___FeatureID_ownedElement :
				oReturn = getOwnedElement();break;
			case ___FeatureID_feature :
				oReturn = getFeature();break;
			case ___FeatureID_lastChangedBy :
				oReturn = getLastChangedBy();break;
			case ___FeatureID_responsible :
				oReturn = getResponsible();break;
			case ___FeatureID_softwarePackage :
				oReturn = getSoftwarePackage();break;
			case ___FeatureID____description :
				oReturn = get___Description();break;
			case ___FeatureID____qualifiedNameOfType :
				oReturn = Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());break;
			case ___FeatureID____deployUnit :
				oReturn = get___DeployUnit();break;
						default: throw new InvalidCallException(featureName,null,"refSetValue()");
		}
		return oReturn;
	}
	
	//refInvokeOperation
	public Object refInvokeOperation(String requestedOperation, List args) throws RefException {
		assertConnectionOpen("refInvokeOperation(...)");
		Object oReturn = null;
		return oReturn;
	}

	/** copies the object.
	 */
	@Override
	public void ___copy(IMMRInstance o) {
		// The superclass copies its own state first. The fields below are copied only when the
		// source is a software package.
		super.___copy(o);
		if (o instanceof com.sap.ip.bi.softwaredeployment.SoftwarePackage) {
		__name = ((com.sap.ip.bi.softwaredeployment.SoftwarePackage)o).getName();
		__visibility = ((com.sap.ip.bi.softwaredeployment.SoftwarePackage)o).getVisibility();
		__isAbstract = ((com.sap.ip.bi.softwaredeployment.SoftwarePackage)o).isAbstract();
		if (__textShort==null) __textShort = new HashMap();
		// The map is cleared and then filled, so this object gets its own entries instead of
		// sharing the source's map. Languages missing from the source are removed.
		__textShort.clear();
		__textShort.putAll(((com.sap.ip.bi.softwaredeployment.SoftwarePackage)o).getTextShortAllLanguages());
		if (__textLong==null) __textLong = new HashMap();
		__textLong.clear();
		__textLong.putAll(((com.sap.ip.bi.softwaredeployment.SoftwarePackage)o).getTextLongAllLanguages());
		__tlogo = ((com.sap.ip.bi.softwaredeployment.SoftwarePackage)o).getTlogo();
		__originalLanguage = ((com.sap.ip.bi.softwaredeployment.SoftwarePackage)o).getOriginalLanguage();
		__generated = ((com.sap.ip.bi.softwaredeployment.SoftwarePackage)o).isGenerated();
		}
	}	
	
	/**
	 * refDelete
	 * @see javax.jmi.reflect.RefObject#refDelete()
	 */
	public void refDelete() {

	((Repository)get___Repository()).setRefDeleteRunning(true);

		// Dependents are collected into a separate list first, so the deletions and link removals
		// below do not run while the association lists are being iterated.
		List list = new ArrayList();
		Iterator i = null;
		javax.jmi.reflect.RefObject ro = null;
		Collection c = null;

		// delete composite associations
		// delete reference 1
		c = (Collection)refGetValue("ownedElement");
		// Null entries are skipped so that the deletion loop only sees real objects.
		i = c.iterator();
		while(i.hasNext()) {
			ro = (javax.jmi.reflect.RefObject)i.next();
			if (ro!=null) list.add(ro);
		}
		// delete reference 1
		c = (Collection)refGetValue("feature");
		i = c.iterator();
		while(i.hasNext()) {
			ro = (javax.jmi.reflect.RefObject)i.next();
			if (ro!=null) list.add(ro);
		}
		// delete composite attributes
		Object t = refGetValue("textShort");
		// A text value is queued for deletion only if it is a RefObject.
		if (t instanceof javax.jmi.reflect.RefObject) list.add(t);
		// Setting null stores null under the current language only. Texts in other languages stay
		// in the map.
		refSetValue("textShort", null);
		t = refGetValue("textLong");
		if (t instanceof javax.jmi.reflect.RefObject) list.add(t);
		refSetValue("textLong", null);

		// delete on myself last
		list.add(this);
		
		// delete collected object
		i = list.iterator();
		// This instance was added last, so its own links are removed only after every dependent
		// has been deleted and unlinked.
		while(i.hasNext()) {
		  ro = (javax.jmi.reflect.RefObject)i.next();

			// Each dependent runs its own refDelete. Links are then removed for dependents and for
			// this instance alike.
			if (ro!=null) {
				// only delete if not itself
				if (!ro.equals(this)) ro.refDelete();
				// remove all links on object
				get___Repository().removeAllLinks(ro);
			}
		}
		
		// finally delete instance
		RefClass rcl = refClass();
		((IRefClass)rcl).deleteInstance(this);

		((Repository)get___Repository()).setRefDeleteRunning(false);
	}
	
	
	/** gets a map with language dependent attributes and description
	*/
	public java.util.Map get___AllTextsLanguageDependent(){
		// Maps the description and both text features to their all-language collections. The text
		// entries are the live maps.
		java.util.Map map = new java.util.HashMap();
		map.put("___description", get___Descriptions());
		map.put("textShort", getTextShortAllLanguages());
		map.put("textLong", getTextLongAllLanguages());
	return map;
	}
	

	
	
	/** sets the repository in all composites.
	*/
	@Override
	public void set___Repository(IRepository repository) {
		super.set___Repository(repository);
		// Composite attribute values that are repository instances move to the same repository as
		// this object.
		if(__visibility instanceof IMMRInstance) ((IMMRInstance)__visibility).set___Repository(repository);
		if(__tlogo instanceof IMMRInstance) ((IMMRInstance)__tlogo).set___Repository(repository);
	}
		
	
	/** clears all transient attributes.
	 */
	@Override
	public void clearTransientAttributes() {
		super.clearTransientAttributes();
		// Transient state is also cleared in the composite visibility and tlogo values when they
		// are repository instances.
		if(__visibility instanceof IMMRInstance) ((IMMRInstance)__visibility).clearTransientAttributes();
		if(__tlogo instanceof IMMRInstance) ((IMMRInstance)__tlogo).clearTransientAttributes();
	}

	
	
	/** gets a map with the values from the attributes
	*/
	public java.util.Map get___AttributesValues(){
		// Holds only the non-text attributes, six entries with booleans boxed. Texts are available
		// from get___AllTextsLanguageDependent.
		java.util.Map map = new java.util.HashMap();
		map.put("name", getName());
		map.put("visibility", getVisibility());
		map.put("isAbstract", new Boolean(isAbstract()));
		map.put("tlogo", getTlogo());
		map.put("originalLanguage", getOriginalLanguage());
		map.put("generated", new Boolean(isGenerated()));
	return map;
	}	
	
	/**
	 * Adds to the superclass's set the names of features treated as transient: visibility, tlogo
	 * and every association-backed feature.
	 */
	@Override
	protected void ___getFieldsTransient(Set transientFields){
		super.___getFieldsTransient(transientFields);
		transientFields.add("visibility");
		transientFields.add("clientDependency");
		transientFields.add("constraint");
		transientFields.add("importer");
		transientFields.add("namespace");
		transientFields.add("ownedElement");
		transientFields.add("feature");
		transientFields.add("lastChangedBy");
		transientFields.add("tlogo");
		transientFields.add("responsible");
		transientFields.add("softwarePackage");
	}
	

}
