/*
 * Represents one metadata-repository object whose plain attributes live in fields, whose texts
 * live in per-language maps, and whose links to other objects live in the repository's
 * associations container under fixed association ids. Typed getters and setters and the reflective
 * refGetValue/refSetValue reach the same state; refSetValue maps a feature name to an integer id
 * through a static map built on first use and switches on it. Public setters return silently in
 * read-only state; otherwise they store the value, mark the object changed and record the changed
 * attribute name. Most calls first assert an open connection, and text and association access also
 * needs an attached repository. Cloning, copying, deletion with its cascade over owned elements
 * and features, and repository propagation to nested kind values complete the lifecycle.
 */
package com.sap.ip.bi.olap.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.mof14.generic.IRefClass;
import com.sap.ip.mmr.mof14.generic.RefObject;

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

/**
 * Implements the model interface of the same simple name from the parent package; ___copy and
 * get___AllTextsLanguageDependent work against that interface, so any implementation can be copied
 * from.
 */
public class ReportAgentSetting extends RefObject implements java.io.Serializable, IMMRInstance, com.sap.ip.bi.olap.ReportAgentSetting {
	/**
	 * Fixed serialization id; changing it makes previously serialized instances unreadable by this
	 * class.
	 */
	static final long serialVersionUID = -168420609L; 
	
/**Shortcut to default constructor */
	public ReportAgentSetting() {
		// No repository is attached here, so text and association accessors need one set later
		// through set___Repository.
		___init();
	}
	public  ReportAgentSetting(com.sap.ip.mmr.IRepository repository) {
		super(repository);
		// ___init runs after the base constructor in every constructor, so the type metadata is in
		// place before any field is touched.
		___init();
	}
/********************
 * Attributes       *
 ********************/
			protected Map __textShort = new HashMap();

		/**
		 * Returns the short text for the connection locale's language, loading it from the
		 * repository on a cache miss; the __textShort field above is that cache, keyed by language
		 * code such as "en".
		 */
		public String getTextShort() {
			assertConnectionOpen("___createInstance(...)");
			if (get___Repository() != null) {
				// The language is read from the connection on each call, so the same object
				// answers in another language when the connection locale changes.
				String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
				String desc = (String) __textShort.get(langu);
				// if not loaded, load it
				if (desc == null){
					// ask the repository for the texts of this language
					 Map map = get___Repository().selectTexts(this.getMmrId(), langu);
					 // Every attribute in the returned map is passed through refSetValue, so
					 // loading the short text also stores the long text and any ___description for
					 // this language, and each entry sets the state to changed; a name unknown to
					 // the feature map makes refSetValue throw InvalidCallException.
					 Iterator iter = map.keySet().iterator();
					while (iter.hasNext()){
						String atrName = (String) iter.next();
						String txt = (String) map.get(atrName);
						// Only the entry named exactly "textShort" becomes the return value; for
						// example, a map of {"textShort"->"A", "textLong"->"B"} returns "A" and
						// leaves "B" cached in __textLong.
						if(atrName.compareTo("textShort") == 0){
							desc = txt;
							__textShort.put(langu, desc);

						}
						refSetValue(atrName, txt);
					}
				}
				// A null result is not cached, so a language without a short text repeats the
				// repository query on every call.
				return desc;
			}
			// Without a repository the cache is not consulted at all, even if set__textShort
			// filled it.
			return null;
		}
      /**
       * Returns the field itself, keyed by language; it holds only languages already loaded or
       * set, not every language the repository has.
       */
      public Map getTextShortAllLanguages() throws javax.jmi.reflect.JmiException{
		  return __textShort;
      }

   public Map get__textShort(){
      return __textShort;
   }

   /**
    * Merges into the existing map rather than replacing it; a null argument is ignored, and
    * neither the state nor the changed-attribute list is touched.
    */
   public void set__textShort(Map data){
   		if (data != null)
      	__textShort.putAll(data);
   }

		/**
		 * Stores the text under the connection locale's language only; other languages in the map
		 * stay as they are.
		 */
		public void setTextShort(String newValue) {
			assertConnectionOpen("___createInstance(...)");
			if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) return;
			// Recreates the map if the protected field was set to null, so the put below cannot
			// fail on it.
			if(__textShort == null){
				__textShort = new HashMap();
			}
			if (get___Repository() != null) {
				String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
				__textShort.put(langu, newValue);
				// The changed state is set only when a repository is attached, while the attribute
				// name below is recorded in either case.
				set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
			}
			this.add___AttributeNamesChanged("textShort");
		}
			protected Map __textLong = new HashMap();

		/**
		 * Same lazy per-language load as getTextShort, keyed on the "textLong" entry; a load here
		 * also refreshes the short text for this language.
		 */
		public String getTextLong() {
			assertConnectionOpen("___createInstance(...)");
			if (get___Repository() != null) {
				String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
				String desc = (String) __textLong.get(langu);
				// if not loaded, load it
				if (desc == null){
					// ask the repository for the texts of this language
					 Map map = get___Repository().selectTexts(this.getMmrId(), langu);
					 Iterator iter = map.keySet().iterator();
					while (iter.hasNext()){
						String atrName = (String) iter.next();
						String txt = (String) map.get(atrName);
						// Exact match on "textLong"; other entries still go through refSetValue
						// below.
						if(atrName.compareTo("textLong") == 0){
							desc = txt;
							__textLong.put(langu, desc);

						}
						refSetValue(atrName, txt);
					}
				}
				return desc;
			}
			return null;
		}
      /**
       * Returns the live long-text map, so changes made through it show up in this object
       * directly.
       */
      public Map getTextLongAllLanguages() throws javax.jmi.reflect.JmiException{
		  return __textLong;
      }

   public Map get__textLong(){
      return __textLong;
   }

   /**
    * Merges without clearing and without marking the object changed.
    */
   public void set__textLong(Map data){
   		if (data != null)
      	__textLong.putAll(data);
   }

		/**
		 * Writes only the current language's entry, with the same read-only and repository rules
		 * as setTextShort.
		 */
		public void setTextLong(String newValue) {
			assertConnectionOpen("___createInstance(...)");
			if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) return;
			if(__textLong == null){
				__textLong = new HashMap();
			}
			if (get___Repository() != null) {
				String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
				__textLong.put(langu, newValue);
				set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
			}
			this.add___AttributeNamesChanged("textLong");
		}
    protected com.sap.ip.bi.core.TlogoKind __tlogo;
		/**
		 * Plain field read; unlike the texts, kind-typed attributes are never loaded lazily.
		 */
		public com.sap.ip.bi.core.TlogoKind getTlogo() {
			assertConnectionOpen("___createInstance(...)");
			return __tlogo;
		}
		/**
		 * Pattern shared by the scalar setters: read-only state ignores the call, otherwise the
		 * field is stored, the state set to changed and the feature name recorded for change
		 * tracking.
		 */
		public void setTlogo(com.sap.ip.bi.core.TlogoKind newValue) {
			assertConnectionOpen("___createInstance(...)");
			if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) return;
			__tlogo = newValue;
			set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
			this.add___AttributeNamesChanged("tlogo");
		}

   /**
    * String form of the kind value; null stays null instead of becoming the text "null".
    */
   public String get__tlogo(){
		if(__tlogo == null) return null;
      return __tlogo.toString();
   }

   /**
    * Parses the string form through the kind's forName and assigns the field directly, without the
    * read-only check or change tracking.
    */
   public void set__tlogo(String value){
      __tlogo = com.sap.ip.bi.core.TlogoKindEnum.forName(value);
   }
			protected String __originalLanguage = null;
		public String getOriginalLanguage() {
			assertConnectionOpen("___createInstance(...)");
			return __originalLanguage;
		}
		public void setOriginalLanguage(String newValue) {
			assertConnectionOpen("___createInstance(...)");
			if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) return;
			__originalLanguage = newValue;
			set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
			this.add___AttributeNamesChanged("originalLanguage");
		}
			/**
			 * Defaults to false, and the full constructor and refSetValue overwrite it directly.
			 */
			protected boolean __generated = false;
		public boolean isGenerated() {
			assertConnectionOpen("___createInstance(...)");
			return __generated;
		}
		public void setGenerated(boolean newValue) {
			assertConnectionOpen("___createInstance(...)");
			if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) return;
			__generated = newValue;
			set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
			this.add___AttributeNamesChanged("generated");
		}
			protected String __contentRelease = null;
		public String getContentRelease() {
			assertConnectionOpen("___createInstance(...)");
			return __contentRelease;
		}
		public void setContentRelease(String newValue) {
			assertConnectionOpen("___createInstance(...)");
			if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) return;
			__contentRelease = newValue;
			set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
			this.add___AttributeNamesChanged("contentRelease");
		}
			protected String __contentTimeStamp = null;
		public String getContentTimeStamp() {
			assertConnectionOpen("___createInstance(...)");
			return __contentTimeStamp;
		}
		public void setContentTimeStamp(String newValue) {
			assertConnectionOpen("___createInstance(...)");
			if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) return;
			__contentTimeStamp = newValue;
			set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
			this.add___AttributeNamesChanged("contentTimeStamp");
		}
			protected String __componentBct = null;
		public String getComponentBct() {
			assertConnectionOpen("___createInstance(...)");
			return __componentBct;
		}
		/**
		 * Records "componentBCT" with capital letters, the same key used in the feature map and in
		 * get___AttributesValues; all three must stay spelled alike for reflective access and
		 * change tracking to line up.
		 */
		public void setComponentBct(String newValue) {
			assertConnectionOpen("___createInstance(...)");
			if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) return;
			__componentBct = newValue;
			set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
			this.add___AttributeNamesChanged("componentBCT");
		}
			protected String __lastChangeAt = null;
		public String getLastChangeAt() {
			assertConnectionOpen("___createInstance(...)");
			return __lastChangeAt;
		}
		public void setLastChangeAt(String newValue) {
			assertConnectionOpen("___createInstance(...)");
			if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) return;
			__lastChangeAt = newValue;
			set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
			this.add___AttributeNamesChanged("lastChangeAt");
		}
    /**
     * Starts as null, so get__objectStatus returns null until a value is set.
     */
    protected com.sap.ip.bi.core.ObjectStatusKind __objectStatus = null;
		public com.sap.ip.bi.core.ObjectStatusKind getObjectStatus() {
			assertConnectionOpen("___createInstance(...)");
			return __objectStatus;
		}
		public void setObjectStatus(com.sap.ip.bi.core.ObjectStatusKind newValue) {
			assertConnectionOpen("___createInstance(...)");
			if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) return;
			__objectStatus = newValue;
			set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
			this.add___AttributeNamesChanged("objectStatus");
		}

   /**
    * Returns the kind's string form, or null when unset.
    */
   public String get__objectStatus(){
		if(__objectStatus == null) return null;
      return __objectStatus.toString();
   }

   /**
    * Direct assignment from the string form; state and changed names stay as they were.
    */
   public void set__objectStatus(String value){
      __objectStatus = com.sap.ip.bi.core.ObjectStatusKindEnum.forName(value);
   }
    /**
     * Without an initializer this starts as null, like the other reference fields.
     */
    protected com.sap.ip.bi.core.ObjectVersionKind __objectVersion;
		public com.sap.ip.bi.core.ObjectVersionKind getObjectVersion() {
			assertConnectionOpen("___createInstance(...)");
			return __objectVersion;
		}
		public void setObjectVersion(com.sap.ip.bi.core.ObjectVersionKind newValue) {
			assertConnectionOpen("___createInstance(...)");
			if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) return;
			__objectVersion = newValue;
			set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
			this.add___AttributeNamesChanged("objectVersion");
		}

   /**
    * String form of the object version kind, null-preserving like the other kind fields.
    */
   public String get__objectVersion(){
		if(__objectVersion == null) return null;
      return __objectVersion.toString();
   }

   public void set__objectVersion(String value){
      __objectVersion = com.sap.ip.bi.core.ObjectVersionKindEnum.forName(value);
   }
			protected String __owner = null;
		public String getOwner() {
			assertConnectionOpen("___createInstance(...)");
			return __owner;
		}
		public void setOwner(String newValue) {
			assertConnectionOpen("___createInstance(...)");
			if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) return;
			__owner = newValue;
			set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
			this.add___AttributeNamesChanged("owner");
		}
			protected String __icon = null;
		public String getIcon() {
			assertConnectionOpen("___createInstance(...)");
			return __icon;
		}
		public void setIcon(String newValue) {
			assertConnectionOpen("___createInstance(...)");
			if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) return;
			__icon = newValue;
			set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
			this.add___AttributeNamesChanged("icon");
		}
			protected String __queryElementType = null;
		public String getQueryElementType() {
			assertConnectionOpen("___createInstance(...)");
			return __queryElementType;
		}
		public void setQueryElementType(String newValue) {
			assertConnectionOpen("___createInstance(...)");
			if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) return;
			__queryElementType = newValue;
			set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
			this.add___AttributeNamesChanged("queryElementType");
		}
			protected String __techname = null;
		public String getTechname() {
			assertConnectionOpen("___createInstance(...)");
			return __techname;
		}
		public void setTechname(String newValue) {
			assertConnectionOpen("___createInstance(...)");
			if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) return;
			__techname = newValue;
			set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
			this.add___AttributeNamesChanged("techname");
		}
    /**
     * Origin kind value; when it is itself a repository instance, the full constructor and
     * refSetValue make this object its composite parent.
     */
    protected com.sap.ip.bi.core.OriginKind __origin = null;
		public com.sap.ip.bi.core.OriginKind getOrigin() {
			assertConnectionOpen("___createInstance(...)");
			return __origin;
		}
		public void setOrigin(com.sap.ip.bi.core.OriginKind newValue) {
			assertConnectionOpen("___createInstance(...)");
			if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) return;
			__origin = newValue;
			set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
			this.add___AttributeNamesChanged("origin");
		}

   public String get__origin(){
		if(__origin == null) return null;
      return __origin.toString();
   }

   /**
    * Parses and assigns without marking the object changed.
    */
   public void set__origin(String value){
      __origin = com.sap.ip.bi.core.OriginKindEnum.forName(value);
   }
			protected String __name = null;
		public String getName() {
			assertConnectionOpen("___createInstance(...)");
			return __name;
		}
		public void setName(String newValue) {
			assertConnectionOpen("___createInstance(...)");
			if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) return;
			__name = newValue;
			set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
			this.add___AttributeNamesChanged("name");
		}
		/**
		 * Returns the raw name without a connection check, so the base class can read it even when
		 * no connection is open.
		 */
		protected String get___NameMetamodelSpecific() {
			return __name;
		}
    /**
     * Visibility kind, typed by the object-model core package rather than the bi core package used
     * by the other kind fields.
     */
    protected org.omg.cwm.objectmodel.core.VisibilityKind __visibility;
		public org.omg.cwm.objectmodel.core.VisibilityKind getVisibility() {
			assertConnectionOpen("___createInstance(...)");
			return __visibility;
		}
		public void setVisibility(org.omg.cwm.objectmodel.core.VisibilityKind newValue) {
			assertConnectionOpen("___createInstance(...)");
			if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) return;
			__visibility = newValue;
			set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
			this.add___AttributeNamesChanged("visibility");
		}

   public String get__visibility(){
		if(__visibility == null) return null;
      return __visibility.toString();
   }

   /**
    * Parses the visibility string through its own enum type's forName.
    */
   public void set__visibility(String value){
      __visibility = org.omg.cwm.objectmodel.core.VisibilityKindEnum.forName(value);
   }
			protected boolean __isAbstract = false;
		public boolean isAbstract() {
			assertConnectionOpen("___createInstance(...)");
			return __isAbstract;
		}
		/**
		 * Records "isAbstract", the feature-map key, even though the setter is named setAbstract.
		 */
		public void setAbstract(boolean newValue) {
			assertConnectionOpen("___createInstance(...)");
			if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) return;
			__isAbstract = newValue;
			set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
			this.add___AttributeNamesChanged("isAbstract");
		}

/**
 * Getter method for association lastChangedBy
 * 
 */
	public com.sap.ip.bi.businessinformation.User getLastChangedBy() {	
		assertConnectionOpen("getLastChangedBy");
	   // Reads the association from its second end with this object as the known end; a
	   // single-valued association yields the first element of the list, or null when the list is
	   // null or empty.
	   List list = get___Repository().getAssociationsContainer().querySecondEnd("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", this);
	   Object o = null;
	   if(list!= null && list.size()>0) o = list.iterator().next();
	   return (com.sap.ip.bi.businessinformation.User) o;
	}

/**
 * Setter method for association lastChangedBy
 * 
 */
	public void setLastChangedBy(com.sap.ip.bi.businessinformation.User newValue) {
		assertConnectionOpen("setLastChangedBy");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) return;
	   // Argument order (newValue, this) matches the querySecondEnd read in getLastChangedBy, so a
	   // value written here is found there.
	   get___Repository().getAssociationsContainer().refAddLink("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", newValue, this);
		}

/**
 * Getter method for association responsible
 * 
 */
	public com.sap.ip.bi.businessinformation.User getResponsible() {	
		assertConnectionOpen("getResponsible");
	   // Same single-valued read as getLastChangedBy, on the association for the responsible user.
	   List list = get___Repository().getAssociationsContainer().querySecondEnd("4ADC4DC5-3A6E-4132-31EB-F959C6AF", this);
	   Object o = null;
	   if(list!= null && list.size()>0) o = list.iterator().next();
	   return (com.sap.ip.bi.businessinformation.User) o;
	}

/**
 * Setter method for association responsible
 * 
 */
	public void setResponsible(com.sap.ip.bi.businessinformation.User newValue) {
		assertConnectionOpen("setResponsible");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) return;
	   // Links newValue first and this second, mirroring the read in getResponsible.
	   get___Repository().getAssociationsContainer().refAddLink("4ADC4DC5-3A6E-4132-31EB-F959C6AF", newValue, this);
		}

/**
 * Getter method for association softwarePackage
 * 
 */
	public com.sap.ip.bi.softwaredeployment.SoftwarePackage getSoftwarePackage() {	
		assertConnectionOpen("getSoftwarePackage");
	   // Single-valued read of the owning software package; null when no link exists.
	   List list = get___Repository().getAssociationsContainer().querySecondEnd("7B4CB068-64DF-45FE-00F0-E3D2E446", this);
	   Object o = null;
	   if(list!= null && list.size()>0) o = list.iterator().next();
	   return (com.sap.ip.bi.softwaredeployment.SoftwarePackage) o;
	}

/**
 * Setter method for association softwarePackage
 * 
 */
	public void setSoftwarePackage(com.sap.ip.bi.softwaredeployment.SoftwarePackage newValue) {
		assertConnectionOpen("setSoftwarePackage");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) return;
	   get___Repository().getAssociationsContainer().refAddLink("7B4CB068-64DF-45FE-00F0-E3D2E446", newValue, this);
		}

/**
 * Getter method for association dependsOn
 * 
 */
	public Collection getDependsOn() {
		assertConnectionOpen("getDependsOn");
          // Reads the second end of the association that getUsedBy reads from its first end, so
          // dependsOn and usedBy are two views of one association.
          List list = get___Repository().getAssociationsContainer().querySecondEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this);
		// In read-only state the list is wrapped before it is returned; otherwise the container's
		// list itself is returned, and refSetValue adds to it directly.
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
           return list;
	}

/**
 * Getter method for association usedBy
 * 
 */
	public Collection getUsedBy() {
		assertConnectionOpen("getUsedBy");
          // Opposite end of the dependsOn association id.
          List list = get___Repository().getAssociationsContainer().queryFirstEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this);
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
           return list;
	}

/**
 * Getter method for association sendDataTo
 * 
 */
	public Collection getSendDataTo() {
		assertConnectionOpen("getSendDataTo");
          // sendDataTo and receiveDataFrom share this association id and read it from opposite
          // ends.
          List list = get___Repository().getAssociationsContainer().querySecondEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
           return list;
	}

/**
 * Getter method for association receiveDataFrom
 * 
 */
	public Collection getReceiveDataFrom() {
		assertConnectionOpen("getReceiveDataFrom");
          // First-end read of the association that getSendDataTo reads from its second end.
          List list = get___Repository().getAssociationsContainer().queryFirstEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this);
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
           return list;
	}

/**
 * Getter method for association displayedIn
 * 
 */
	public Collection getDisplayedIn() {
		assertConnectionOpen("getDisplayedIn");
          // First-end read with no opposite-end getter on this object.
          List list = get___Repository().getAssociationsContainer().queryFirstEnd("EF32E944-DB8F-4E51-2A71-A36DB77A", this);
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
           return list;
	}

/**
 * Getter method for association objectType
 * 
 */
	public com.sap.ip.bi.core.TlogoObjectType getObjectType() {	
		assertConnectionOpen("getObjectType");
	   // Single-valued read of the object type; the cast assumes the linked object has that type.
	   List list = get___Repository().getAssociationsContainer().querySecondEnd("0A78DA13-E03E-4C73-0495-EDBA9D12", this);
	   Object o = null;
	   if(list!= null && list.size()>0) o = list.iterator().next();
	   return (com.sap.ip.bi.core.TlogoObjectType) o;
	}

/**
 * Setter method for association objectType
 * 
 */
	public void setObjectType(com.sap.ip.bi.core.TlogoObjectType newValue) {
		assertConnectionOpen("setObjectType");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) return;
	   // Same (newValue, this) order as the other single-valued setters that read with
	   // querySecondEnd.
	   get___Repository().getAssociationsContainer().refAddLink("0A78DA13-E03E-4C73-0495-EDBA9D12", newValue, this);
		}

/**
 * Getter method for association clientDependency
 * 
 */
	public Collection getClientDependency() {
		assertConnectionOpen("getClientDependency");
          // Multi-valued first-end read, wrapped only in read-only state.
          List list = get___Repository().getAssociationsContainer().queryFirstEnd("3324DF486388EE7CF6FA6E67255CC16F", this);
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
           return list;
	}

/**
 * Getter method for association constraint
 * 
 */
	public Collection getConstraint() {
		assertConnectionOpen("getConstraint");
          // Constraints are read the same way, from the first end of their own association.
          List list = get___Repository().getAssociationsContainer().queryFirstEnd("E4CA6937DCEC88F89772945D6B256E1F", this);
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
           return list;
	}

/**
 * Getter method for association importer
 * 
 */
	public Collection getImporter() {
		assertConnectionOpen("getImporter");
          // Importers come from the first end of their association, returned live unless
          // read-only.
          List list = get___Repository().getAssociationsContainer().queryFirstEnd("4F7D5955C92F2AE023592EA6FEA7F1A2", this);
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
           return list;
	}

/**
 * Getter method for association namespace
 * 
 */
	public org.omg.cwm.objectmodel.core.Namespace getNamespace() {	
		assertConnectionOpen("getNamespace");
	   // Reads from the first end, unlike the other single-valued getters, because this
	   // association is shared with getOwnedElement.
	   List list = get___Repository().getAssociationsContainer().queryFirstEnd("4DC871F51C292007848254BD1D27EC2D", this);
	   Object o = null;
	   if(list!= null && list.size()>0) o = list.iterator().next();
	   return (org.omg.cwm.objectmodel.core.Namespace) o;
	}

/**
 * Setter method for association namespace
 * 
 */
	public void setNamespace(org.omg.cwm.objectmodel.core.Namespace newValue) {
		assertConnectionOpen("setNamespace");
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) return;
	   // Argument order (this, newValue) is the reverse of the other setters and matches the
	   // queryFirstEnd read in getNamespace.
	   get___Repository().getAssociationsContainer().refAddLink("4DC871F51C292007848254BD1D27EC2D", this, newValue);
		}

/**
 * Getter method for association ownedElement
 * 
 */
	public Collection getOwnedElement() {
		assertConnectionOpen("getOwnedElement");
          // Second-end read of the namespace association id, so elements whose namespace is this
          // object appear here.
          List list = get___Repository().getAssociationsContainer().querySecondEnd("4DC871F51C292007848254BD1D27EC2D", this);
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
           return list;
	}

/**
 * Getter method for association feature
 * 
 */
	public List getFeature() {
		assertConnectionOpen("getFeature");
          // Returns a List rather than a plain Collection, and refSetValue casts incoming values
          // to List for this feature.
          List list = get___Repository().getAssociationsContainer().queryFirstEnd("9DA0467C0EC8F099629FBB59CA6B7C6D", this);
		if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(this.get___State())) return new com.sap.ip.mmr.foundation.UnmodifiableList(list);
           return list;
	}

/**
 * Builds a fully populated instance; a repository with a connection is required because the texts
 * are keyed by its locale language.
 */
public ReportAgentSetting(com.sap.ip.mmr.IRepository repository, 
						String textShort, 
						String textLong, 
						com.sap.ip.bi.core.TlogoKind tlogo, 
						String originalLanguage, 
						boolean generated, 
						String contentRelease, 
						String contentTimeStamp, 
						String componentBct, 
						String lastChangeAt, 
						com.sap.ip.bi.core.ObjectStatusKind objectStatus, 
						com.sap.ip.bi.core.ObjectVersionKind objectVersion, 
						String owner, 
						String icon, 
						String queryElementType, 
						String techname, 
						com.sap.ip.bi.core.OriginKind origin, 
						String name, 
						org.omg.cwm.objectmodel.core.VisibilityKind visibility, 
						boolean isAbstract 
){
	super(repository);
	___init();
// Each text is stored only under the current language, so other languages start empty.
__textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textShort);
__textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textLong);
// Fields are assigned directly, bypassing the setters, so the object is not marked changed and no
// attribute names are recorded.
__tlogo = tlogo;
// A kind value that is itself a repository instance is told this object is its immediate
// composite, as refSetValue also does.
if(tlogo instanceof  IMMRInstance) ((IMMRInstance) tlogo).set___ImmediateComposite(this);
__originalLanguage = originalLanguage;
__generated = generated;
__contentRelease = contentRelease;
__contentTimeStamp = contentTimeStamp;
__componentBct = componentBct;
__lastChangeAt = lastChangeAt;
__objectStatus = objectStatus;
if(objectStatus instanceof  IMMRInstance) ((IMMRInstance) objectStatus).set___ImmediateComposite(this);
__objectVersion = objectVersion;
if(objectVersion instanceof  IMMRInstance) ((IMMRInstance) objectVersion).set___ImmediateComposite(this);
__owner = owner;
__icon = icon;
__queryElementType = queryElementType;
__techname = techname;
__origin = origin;
if(origin instanceof  IMMRInstance) ((IMMRInstance) origin).set___ImmediateComposite(this);
__name = name;
__visibility = visibility;
if(visibility instanceof  IMMRInstance) ((IMMRInstance) visibility).set___ImmediateComposite(this);
__isAbstract = isAbstract;
}
/**
 * Fills the type metadata the base class works with: qualified type name, meta-object id and
 * immediate package path.
 */
private void ___init() {
this.___generatorVersion = "2.4.0";
// Type path as separate segments; refGetValue encodes it and refSetValue decodes it for the
// ___qualifiedNameOfType feature.
this.___qualifiedNameOfType = new String[]{ "bi", "olap", "ReportAgentSetting" };
this.___mofIdMetaObject = "643C44B904979E1B0274C3FB6892D86B";
this.___qualifiedNameImmediatePackage = new String[]{ "bi", "olap" };
}
		 /**
		  * The copy lives in the same repository and takes this object's id, so it stands for the
		  * same repository object; ___copy then takes over the attribute values.
		  */
		 public IMMRInstance ___clone(){
			 IMMRInstance mmri = new ReportAgentSetting(this.get___Repository());
			 mmri.setMmrId(this.getMmrId());
			 // Copies attributes only; associations are held in the repository, not in this
			 // object, so they are not duplicated.
			 mmri.___copy(this);
			 return mmri;
		}
	    /**
	     * Constant true for this type.
	     */
	    public boolean throwsConstraintViolations() { 
	      return true; 
	    }
		/**
		 * Ignores the argument, so the meta-object id set in ___init cannot be replaced.
		 */
		public void set___MofIdMetaObject(String mofIdMetaObject) {
		}
 /**
  * Name-to-id map shared by all instances and built on first use by initFeatureConstants.
  */
 private static transient Map ___mapFeatureId = null;
    /**
     * Ids 0 to 36 are dense and distinct; refSetValue and refGetValue switch on them, so each id
     * needs a case in both.
     */
    public static final int ___FeatureID_textShort = 0;
    public static final int ___FeatureID_textLong = 1;
    public static final int ___FeatureID_tlogo = 2;
    public static final int ___FeatureID_originalLanguage = 3;
    public static final int ___FeatureID_generated = 4;
    public static final int ___FeatureID_contentRelease = 5;
    public static final int ___FeatureID_contentTimeStamp = 6;
    public static final int ___FeatureID_componentBct = 7;
    public static final int ___FeatureID_lastChangeAt = 8;
    public static final int ___FeatureID_objectStatus = 9;
    public static final int ___FeatureID_objectVersion = 10;
    public static final int ___FeatureID_owner = 11;
    public static final int ___FeatureID_icon = 12;
    public static final int ___FeatureID_queryElementType = 13;
    public static final int ___FeatureID_techname = 14;
    public static final int ___FeatureID_origin = 15;
    public static final int ___FeatureID_name = 16;
    public static final int ___FeatureID_visibility = 17;
    public static final int ___FeatureID_isAbstract = 18;
    public static final int ___FeatureID_lastChangedBy = 19;
    public static final int ___FeatureID_responsible = 20;
    public static final int ___FeatureID_softwarePackage = 21;
    public static final int ___FeatureID_dependsOn = 22;
    public static final int ___FeatureID_usedBy = 23;
    public static final int ___FeatureID_sendDataTo = 24;
    public static final int ___FeatureID_receiveDataFrom = 25;
    public static final int ___FeatureID_displayedIn = 26;
    public static final int ___FeatureID_objectType = 27;
    public static final int ___FeatureID_clientDependency = 28;
    public static final int ___FeatureID_constraint = 29;
    public static final int ___FeatureID_importer = 30;
    public static final int ___FeatureID_namespace = 31;
    public static final int ___FeatureID_ownedElement = 32;
    public static final int ___FeatureID_feature = 33;
    /**
     * The last three ids cover base-class properties whose names start with three underscores.
     */
    public static final int ___FeatureID____description = 34;
    public static final int ___FeatureID____qualifiedNameOfType = 35;
    public static final int ___FeatureID____deployUnit = 36;
    		
/**
 * Builds the map only when it is still null, so the first reflective call on any instance pays the
 * setup cost.
 */
public void initFeatureConstants() {
 if(___mapFeatureId==null) {
	 ___mapFeatureId = new HashMap();
        ___mapFeatureId.put("textShort", new Integer(___FeatureID_textShort));
        // The AllLanguages names share the plain text id; refGetValue tells them apart by name and
        // refSetValue does not.
        ___mapFeatureId.put("textShortAllLanguages", new Integer(___FeatureID_textShort));
        ___mapFeatureId.put("textLong", new Integer(___FeatureID_textLong));
        ___mapFeatureId.put("textLongAllLanguages", new Integer(___FeatureID_textLong));
        ___mapFeatureId.put("tlogo", new Integer(___FeatureID_tlogo));
        ___mapFeatureId.put("originalLanguage", new Integer(___FeatureID_originalLanguage));
        ___mapFeatureId.put("generated", new Integer(___FeatureID_generated));
        ___mapFeatureId.put("contentRelease", new Integer(___FeatureID_contentRelease));
        ___mapFeatureId.put("contentTimeStamp", new Integer(___FeatureID_contentTimeStamp));
        // Key "componentBCT" differs in case from the field and getter names, so reflective
        // callers must use this spelling.
        ___mapFeatureId.put("componentBCT", new Integer(___FeatureID_componentBct));
        ___mapFeatureId.put("lastChangeAt", new Integer(___FeatureID_lastChangeAt));
        ___mapFeatureId.put("objectStatus", new Integer(___FeatureID_objectStatus));
        ___mapFeatureId.put("objectVersion", new Integer(___FeatureID_objectVersion));
        ___mapFeatureId.put("owner", new Integer(___FeatureID_owner));
        ___mapFeatureId.put("icon", new Integer(___FeatureID_icon));
        ___mapFeatureId.put("queryElementType", new Integer(___FeatureID_queryElementType));
        ___mapFeatureId.put("techname", new Integer(___FeatureID_techname));
        ___mapFeatureId.put("origin", new Integer(___FeatureID_origin));
        ___mapFeatureId.put("name", new Integer(___FeatureID_name));
        ___mapFeatureId.put("visibility", new Integer(___FeatureID_visibility));
        ___mapFeatureId.put("isAbstract", new Integer(___FeatureID_isAbstract));
        ___mapFeatureId.put("lastChangedBy", new Integer(___FeatureID_lastChangedBy));
        ___mapFeatureId.put("responsible", new Integer(___FeatureID_responsible));
        ___mapFeatureId.put("softwarePackage", new Integer(___FeatureID_softwarePackage));
        ___mapFeatureId.put("dependsOn", new Integer(___FeatureID_dependsOn));
        ___mapFeatureId.put("usedBy", new Integer(___FeatureID_usedBy));
        ___mapFeatureId.put("sendDataTo", new Integer(___FeatureID_sendDataTo));
        ___mapFeatureId.put("receiveDataFrom", new Integer(___FeatureID_receiveDataFrom));
        ___mapFeatureId.put("displayedIn", new Integer(___FeatureID_displayedIn));
        ___mapFeatureId.put("objectType", new Integer(___FeatureID_objectType));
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
/**
 * Sets a feature by name: a null name throws InvalidNameException, an unknown name throws
 * InvalidCallException, otherwise the id picks the case.
 */
public void refSetValue(String featureName, Object value) {
 assertConnectionOpen("refSetValue(...)");
 if(featureName == null) throw new InvalidNameException(featureName);
 initFeatureConstants();
 Integer featureId = (Integer) ___mapFeatureId.get(featureName);
 if(featureId == null) throw new InvalidCallException(featureName, null, "refSetValue()");
 switch(featureId.intValue()) {
  case ___FeatureID_textShort:
// Stores under the current language only; a call with "textShortAllLanguages" also lands here and
// casts its value to String.
__textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (String)value);
set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
break;
    case ___FeatureID_textLong:
__textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), (String)value);
set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
break;
      case ___FeatureID_tlogo:
 // The getter call's only effect here is its connection check; the field is then written directly,
 // bypassing the read-only check and the changed-name recording that setTlogo does.
 getTlogo();__tlogo = (com.sap.ip.bi.core.TlogoKind) value;
if(value instanceof IMMRInstance) ((IMMRInstance) value).set___ImmediateComposite(this);
set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
break;
      case ___FeatureID_originalLanguage:
 getOriginalLanguage();__originalLanguage = (String) value;
set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
break;
      case ___FeatureID_generated:
 // The value must be a non-null Boolean for the unboxing to succeed.
 isGenerated();__generated = ((Boolean) value).booleanValue();
set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
break;
      case ___FeatureID_contentRelease:
 getContentRelease();__contentRelease = (String) value;
set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
break;
      case ___FeatureID_contentTimeStamp:
 getContentTimeStamp();__contentTimeStamp = (String) value;
set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
break;
      case ___FeatureID_componentBct:
 getComponentBct();__componentBct = (String) value;
set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
break;
      case ___FeatureID_lastChangeAt:
 getLastChangeAt();__lastChangeAt = (String) value;
set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
break;
      case ___FeatureID_objectStatus:
 getObjectStatus();__objectStatus = (com.sap.ip.bi.core.ObjectStatusKind) value;
if(value instanceof IMMRInstance) ((IMMRInstance) value).set___ImmediateComposite(this);
set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
break;
      case ___FeatureID_objectVersion:
 getObjectVersion();__objectVersion = (com.sap.ip.bi.core.ObjectVersionKind) value;
if(value instanceof IMMRInstance) ((IMMRInstance) value).set___ImmediateComposite(this);
set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
break;
      case ___FeatureID_owner:
 getOwner();__owner = (String) value;
set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
break;
      case ___FeatureID_icon:
 getIcon();__icon = (String) value;
set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
break;
      case ___FeatureID_queryElementType:
 getQueryElementType();__queryElementType = (String) value;
set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
break;
      case ___FeatureID_techname:
 getTechname();__techname = (String) value;
set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
break;
      case ___FeatureID_origin:
 getOrigin();__origin = (com.sap.ip.bi.core.OriginKind) value;
if(value instanceof IMMRInstance) ((IMMRInstance) value).set___ImmediateComposite(this);
set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
break;
      case ___FeatureID_name:
 getName();__name = (String) value;
set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
break;
      case ___FeatureID_visibility:
 getVisibility();__visibility = (org.omg.cwm.objectmodel.core.VisibilityKind) value;
if(value instanceof IMMRInstance) ((IMMRInstance) value).set___ImmediateComposite(this);
set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
break;
      case ___FeatureID_isAbstract:
 isAbstract();__isAbstract = ((Boolean) value).booleanValue();
set___State(com.sap.ip.mmr.StateEnum.STATE_CHANGED);
break;
case ___FeatureID_lastChangedBy:
// Association features delegate to their setters, so the read-only check applies to them, unlike
// the attribute cases above.
setLastChangedBy((com.sap.ip.bi.businessinformation.User)value);
break;
case ___FeatureID_responsible:
setResponsible((com.sap.ip.bi.businessinformation.User)value);
break;
case ___FeatureID_softwarePackage:
setSoftwarePackage((com.sap.ip.bi.softwaredeployment.SoftwarePackage)value);
break;
case ___FeatureID_dependsOn:
// Multi-valued features add all given elements to the list the getter returns; existing links are
// kept, not replaced.
getDependsOn().addAll((Collection) value);
break;
case ___FeatureID_usedBy:
getUsedBy().addAll((Collection) value);
break;
case ___FeatureID_sendDataTo:
getSendDataTo().addAll((Collection) value);
break;
case ___FeatureID_receiveDataFrom:
getReceiveDataFrom().addAll((Collection) value);
break;
case ___FeatureID_displayedIn:
getDisplayedIn().addAll((Collection) value);
break;
case ___FeatureID_objectType:
setObjectType((com.sap.ip.bi.core.TlogoObjectType)value);
break;
case ___FeatureID_clientDependency:
getClientDependency().addAll((Collection) value);
break;
case ___FeatureID_constraint:
getConstraint().addAll((Collection) value);
break;
case ___FeatureID_importer:
getImporter().addAll((Collection) value);
break;
case ___FeatureID_namespace:
setNamespace((org.omg.cwm.objectmodel.core.Namespace)value);
break;
case ___FeatureID_ownedElement:
getOwnedElement().addAll((Collection) value);
break;
case ___FeatureID_feature:
// The value must be a List here, not just a Collection.
getFeature().addAll((List) value);
break;
   case ___FeatureID____description:
set___Description((String) value);
break;
   case ___FeatureID____qualifiedNameOfType:
// The incoming string is decoded into the segment array that ___init also sets.
set___QualifiedNameOfType(com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName((String) value));
break;
   case ___FeatureID____deployUnit:
set___DeployUnit((String) value);
break;
// Reached only if the map holds an id without a case here.
default: throw new InvalidCallException(featureName, null, "refSetValue()");
  }
}
/**
 * Reads a feature by name with the same null and unknown-name checks as refSetValue.
 */
public Object refGetValue(String featureName) {
 assertConnectionOpen("refGetValue(...)");
 if (featureName == null) throw new InvalidNameException(featureName);
 initFeatureConstants();
 Integer featureId = (Integer) ___mapFeatureId.get(featureName);
 if(featureId == null) throw new InvalidCallException(featureName, null, "refGetValue()");
 Object oReturn = null;
 switch(featureId.intValue()) {
  case ___FeatureID_textShort:
// "textShort" returns only the cached entry for the current language, without the repository load
// that getTextShort performs.
if(featureName.compareTo("textShort") == 0){
oReturn = __textShort.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
break;
}
// "textShortAllLanguages" returns the whole map; for example, with {"en"->"A","de"->"B"} and an
// English locale, "textShort" yields "A" and this name yields the map.
if(featureName.compareTo("textShortAllLanguages") == 0){
oReturn = __textShort;
break;
}
break;
    case ___FeatureID_textLong:
if(featureName.compareTo("textLong") == 0){
oReturn = __textLong.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
break;
}
if(featureName.compareTo("textLongAllLanguages") == 0){
oReturn = __textLong;
break;
}
break;
      case ___FeatureID_tlogo:
 oReturn = getTlogo();
break;
      case ___FeatureID_originalLanguage:
 oReturn = getOriginalLanguage();
break;
      case ___FeatureID_generated:
 // Booleans are boxed because the return type is Object.
 oReturn = new Boolean(isGenerated());
break;
      case ___FeatureID_contentRelease:
 oReturn = getContentRelease();
break;
      case ___FeatureID_contentTimeStamp:
 oReturn = getContentTimeStamp();
break;
      case ___FeatureID_componentBct:
 oReturn = getComponentBct();
break;
      case ___FeatureID_lastChangeAt:
 oReturn = getLastChangeAt();
break;
      case ___FeatureID_objectStatus:
 oReturn = getObjectStatus();
break;
      case ___FeatureID_objectVersion:
 oReturn = getObjectVersion();
break;
      case ___FeatureID_owner:
 oReturn = getOwner();
break;
      case ___FeatureID_icon:
 oReturn = getIcon();
break;
      case ___FeatureID_queryElementType:
 oReturn = getQueryElementType();
break;
      case ___FeatureID_techname:
 oReturn = getTechname();
break;
      case ___FeatureID_origin:
 oReturn = getOrigin();
break;
      case ___FeatureID_name:
 oReturn = getName();
break;
      case ___FeatureID_visibility:
 oReturn = getVisibility();
break;
      case ___FeatureID_isAbstract:
 oReturn = new Boolean(isAbstract());
break;
case ___FeatureID_lastChangedBy:
oReturn = getLastChangedBy();
break;
case ___FeatureID_responsible:
oReturn = getResponsible();
break;
case ___FeatureID_softwarePackage:
oReturn = getSoftwarePackage();
break;
case ___FeatureID_dependsOn:
// Association lists come straight from their getters, so read-only wrapping applies.
oReturn = getDependsOn();
break;
case ___FeatureID_usedBy:
oReturn = getUsedBy();
break;
case ___FeatureID_sendDataTo:
oReturn = getSendDataTo();
break;
case ___FeatureID_receiveDataFrom:
oReturn = getReceiveDataFrom();
break;
case ___FeatureID_displayedIn:
oReturn = getDisplayedIn();
break;
case ___FeatureID_objectType:
oReturn = getObjectType();
break;
case ___FeatureID_clientDependency:
oReturn = getClientDependency();
break;
case ___FeatureID_constraint:
oReturn = getConstraint();
break;
case ___FeatureID_importer:
oReturn = getImporter();
break;
case ___FeatureID_namespace:
oReturn = getNamespace();
break;
case ___FeatureID_ownedElement:
oReturn = getOwnedElement();
break;
case ___FeatureID_feature:
oReturn = getFeature();
break;
   case ___FeatureID____description:
oReturn = get___Description();
break;
   case ___FeatureID____qualifiedNameOfType:
// Returns the type path as one encoded string, the form refSetValue expects back.
oReturn = com.sap.ip.mmr.foundation.Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
break;
   case ___FeatureID____deployUnit:
oReturn = get___DeployUnit();
break;
default:
	throw new InvalidCallException(featureName, null, "refSetValue()"); 
  }
 return oReturn;
}
/**
 * Checks the connection and returns null for any operation name.
 */
public Object refInvokeOperation(String requestedOperation, List args) throws RefException {
 assertConnectionOpen("refInvokeOperation(...)");
 return null;
}
    @Override
    public void ___copy(IMMRInstance o){
			// The base class copies its part first; the rest runs only for objects implementing
			// the model interface.
			super.___copy(o);
		if(o instanceof com.sap.ip.bi.olap.ReportAgentSetting){
			if (__textShort == null)
				__textShort = new HashMap();
				// Clears before filling, so the copy ends with exactly the source's languages
				// rather than a merge.
				__textShort.clear();
			__textShort.putAll(((com.sap.ip.bi.olap.ReportAgentSetting) o).getTextShortAllLanguages());
			if (__textLong == null)
				__textLong = new HashMap();
				__textLong.clear();
			__textLong.putAll(((com.sap.ip.bi.olap.ReportAgentSetting) o).getTextLongAllLanguages());
		// Kind values are shared by reference, and the composite parent of a nested instance is
		// not reassigned.
		__tlogo = ((com.sap.ip.bi.olap.ReportAgentSetting)o).getTlogo();
		__originalLanguage = ((com.sap.ip.bi.olap.ReportAgentSetting)o).getOriginalLanguage();
		__generated = ((com.sap.ip.bi.olap.ReportAgentSetting)o).isGenerated();
		__contentRelease = ((com.sap.ip.bi.olap.ReportAgentSetting)o).getContentRelease();
		__contentTimeStamp = ((com.sap.ip.bi.olap.ReportAgentSetting)o).getContentTimeStamp();
		__componentBct = ((com.sap.ip.bi.olap.ReportAgentSetting)o).getComponentBct();
		__lastChangeAt = ((com.sap.ip.bi.olap.ReportAgentSetting)o).getLastChangeAt();
		__objectStatus = ((com.sap.ip.bi.olap.ReportAgentSetting)o).getObjectStatus();
		__objectVersion = ((com.sap.ip.bi.olap.ReportAgentSetting)o).getObjectVersion();
		__owner = ((com.sap.ip.bi.olap.ReportAgentSetting)o).getOwner();
		__icon = ((com.sap.ip.bi.olap.ReportAgentSetting)o).getIcon();
		__queryElementType = ((com.sap.ip.bi.olap.ReportAgentSetting)o).getQueryElementType();
		__techname = ((com.sap.ip.bi.olap.ReportAgentSetting)o).getTechname();
		__origin = ((com.sap.ip.bi.olap.ReportAgentSetting)o).getOrigin();
		__name = ((com.sap.ip.bi.olap.ReportAgentSetting)o).getName();
		__visibility = ((com.sap.ip.bi.olap.ReportAgentSetting)o).getVisibility();
		__isAbstract = ((com.sap.ip.bi.olap.ReportAgentSetting)o).isAbstract();
		}
	} 
/**
 * Deletes this object together with its owned elements and features, with the repository's
 * delete-running flag set for the duration.
 */
public void refDelete() {
	((Repository) get___Repository()).setRefDeleteRunning(true);
	// Targets are gathered into a separate list before any delete, so removing links cannot change
	// the association lists while they are being iterated.
	List list = new ArrayList();
	Iterator i = null;
	javax.jmi.reflect.RefObject ro = null;
	// text values are plain strings; only model objects are collected for deletion
	Object text = refGetValue("textShort");
	if (text instanceof javax.jmi.reflect.RefObject)
		list.add(text);
	// Clears the current-language entry, which also marks the object changed.
	refSetValue("textShort",null);
	text = refGetValue("textLong");
	if (text instanceof javax.jmi.reflect.RefObject)
		list.add(text);
	refSetValue("textLong",null);
	Collection c = null;
	// The association getters are assumed to return non-null lists, as iterator is called without
	// a check.
	c = (Collection) refGetValue("ownedElement");
	i = c.iterator();
	while (i.hasNext()) {
		ro = (javax.jmi.reflect.RefObject) i.next();
		if (ro != null)
			list.add(ro);
	}
	c = (Collection) refGetValue("feature");
	i = c.iterator();
	while (i.hasNext()) {
		ro = (javax.jmi.reflect.RefObject) i.next();
		if (ro != null)
			list.add(ro);
	}
	// This object goes last so its own links are removed after the dependents are handled.
	list.add(this);
	i = list.iterator();
	while (i.hasNext()) {
		ro = (javax.jmi.reflect.RefObject) i.next();
		if (ro != null) {
			// Other objects are deleted recursively, but this one is not, since its deletion is
			// already under way here.
			if (!ro.equals(this))
				ro.refDelete();
			// Links are removed for every collected object, this one included.
			get___Repository().removeAllLinks(ro);
		}
	}
	// The class proxy finally drops this instance before the flag is cleared.
	RefClass rcl = refClass();
	((IRefClass) rcl).deleteInstance(this);
	((Repository) get___Repository()).setRefDeleteRunning(false);
}
/**
 * returns a Map containing all text attributes of this object with all language dependent values
 * The map is defined as followed:
 * Map[attribute_name -> Map[language -> text_value]]
 * example: Map[ "name" -> Map["en" -> "User", "de" -> "Benutzer"]]
 * this means the attribute to translate is NAME and the translation for en is User.
 * 
* @return a Map of all text values and descriptions in all languages.
 */
public Map get___AllTextsLanguageDependent(){
	// Builds a map from attribute name to its language map; the text entries are the live fields,
	// not copies.
	Map map = new HashMap();
	map.put("___description", get___Descriptions());
	map.put("textShort", getTextShortAllLanguages());
	map.put("textLong", getTextLongAllLanguages());
	return map;
}
/**
 * Passes the new repository on to each kind value that is itself a repository instance, so nested
 * values follow their owner.
 */
@Override
public void  set___Repository(com.sap.ip.mmr.IRepository repository){
	super.set___Repository(repository);
	if(__tlogo instanceof IMMRInstance){
		((IMMRInstance) __tlogo).set___Repository(repository);
	}
	if(__objectStatus instanceof IMMRInstance){
		((IMMRInstance) __objectStatus).set___Repository(repository);
	}
	if(__objectVersion instanceof IMMRInstance){
		((IMMRInstance) __objectVersion).set___Repository(repository);
	}
	if(__origin instanceof IMMRInstance){
		((IMMRInstance) __origin).set___Repository(repository);
	}
	if(__visibility instanceof IMMRInstance){
		((IMMRInstance) __visibility).set___Repository(repository);
	}
}

/**
 * Clears transient attributes on this object, then on the same five kind values that
 * set___Repository updates.
 */
@Override
public void  clearTransientAttributes(){
	super.clearTransientAttributes();
	if(__tlogo instanceof IMMRInstance){
		((IMMRInstance) __tlogo).clearTransientAttributes();
	}
	if(__objectStatus instanceof IMMRInstance){
		((IMMRInstance) __objectStatus).clearTransientAttributes();
	}
	if(__objectVersion instanceof IMMRInstance){
		((IMMRInstance) __objectVersion).clearTransientAttributes();
	}
	if(__origin instanceof IMMRInstance){
		((IMMRInstance) __origin).clearTransientAttributes();
	}
	if(__visibility instanceof IMMRInstance){
		((IMMRInstance) __visibility).clearTransientAttributes();
	}
}
/**
 * Collects the non-text attributes under their feature-map names; texts are left out and available
 * from get___AllTextsLanguageDependent.
 */
public Map get___AttributesValues(){
	Map map = new HashMap();
			map.put("tlogo", this.getTlogo());
			map.put("originalLanguage", this.getOriginalLanguage());
			// Booleans are boxed for the map.
			map.put("generated", new Boolean(this.isGenerated()));
			map.put("contentRelease", this.getContentRelease());
			map.put("contentTimeStamp", this.getContentTimeStamp());
			map.put("componentBCT", this.getComponentBct());
			map.put("lastChangeAt", this.getLastChangeAt());
			map.put("objectStatus", this.getObjectStatus());
			map.put("objectVersion", this.getObjectVersion());
			map.put("owner", this.getOwner());
			map.put("icon", this.getIcon());
			map.put("queryElementType", this.getQueryElementType());
			map.put("techname", this.getTechname());
			map.put("origin", this.getOrigin());
			map.put("name", this.getName());
			map.put("visibility", this.getVisibility());
			map.put("isAbstract", new Boolean(this.isAbstract()));
	return map;
}
/**
 * Adds to the base class's set every association feature plus the five kind-typed attributes.
 */
@Override
protected void ___getFieldsTransient(Set transientFields){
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
}
}
