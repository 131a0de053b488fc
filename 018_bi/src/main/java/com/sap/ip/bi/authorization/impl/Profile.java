/*
 * Represents one authorization profile held in a metadata repository. Scalar attributes live in
 * fields and the two localized texts live in maps keyed by language code, while references to
 * users, packages, namespaces and other objects are read from and written to the repository's
 * association container on each call. Typed getters and setters such as getName and setName first
 * assert an open connection, and the typed setters return without effect when the object is
 * read-only. Generic callers reach the same data by feature name through refGetValue and
 * refSetValue, which look up an integer id in a static map that initFeatureConstants builds on
 * first use. ___copy and ___clone duplicate the field-held attributes, and refDelete removes owned
 * elements, features and this object together with their links.
 */
package com.sap.ip.bi.authorization.impl;

import com.sap.ip.bi.core.TlogoObjectType;
import com.sap.ip.bi.softwaredeployment.SoftwarePackage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.jmi.reflect.RefClass;

/**
  *  Implementation of the authorization profile.
  */
public
class  Profile
	extends com.sap.ip.mmr.mof14.generic.RefObject
	implements java.io.Serializable
	, com.sap.ip.mmr.IMMRInstance
	, com.sap.ip.bi.authorization.Profile		{

	/**
	  * Version number for serialization/deserialization of that class.
      */
	
	static final long serialVersionUID = 1355227529L;


	/**
          * The default constructor.
          *
          */
	public 
	Profile( ) {
		// Creates an instance with no repository; ___init still sets the fixed type metadata.
		// Until a repository is present, getTextShort and getTextLong return null and setTextShort
		// and setTextLong do not store the text.
		___init( );
	}
	
	/**
	  * The standard constructor, which is used by the factories for this object.
	  *
	  * @param myRepository repository this instance will reside and can be used later-on to ask for other mmr objects.
	  */
	public 
	Profile( com.sap.ip.mmr.IRepository myRepository) {
		
		// The superclass keeps the repository; get___Repository later supplies both the connection
		// locale that keys the text maps and the association container that every reference
		// accessor queries.
		super( myRepository );
		___init( );
	}	
	

	/**
	 *  De/Serialization of localized attribute TextShort.
	 */
	protected Map			__textShort 					= new HashMap();

	
	/**
         * @return java.lang.String <p>is the value of the reference attribute textShort for this  caller's connection-specific Language .
         * This text is specific for this object.
         */
	public String				getTextShort			( ) {
		assertConnectionOpen("___createInstance(...)");
		// With no repository there is no connection locale to key the map, so the method returns
		// null.
		if ( get___Repository() != null ) {
			// Only the language part of the connection locale is used, so the locales en_US and
			// en_GB both read and write the entry "en".
			String langu 	= get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
		
			// A cached text for this language is returned at once. A missing entry and an entry
			// that holds null both count as a miss and lead to a repository read.
			String 	desc 	= (String) __textShort.get(langu);
			
			if (desc == null) {
				// 	load all texts of this object for the language
				java.util.Map 		map 		= get___Repository().selectTexts(getMmrId(), langu);
			
				// selectTexts returns a map from attribute name to text for this object's id in
				// that language. The loop walks every entry, not only textShort, so one read
				// covers all localized attributes the repository returns.
				java.util.Iterator 	iter 		= map.keySet().iterator();
				while (iter.hasNext()) {
					String atrName 	= (String) iter.next();
					String txt 		= (String) map.get(atrName);
					// The textShort entry becomes the result and is cached under the language, so
					// the next call for the same language skips the repository.
					if (atrName.compareTo("textShort") == 0) {			
						desc 	= txt;
						__textShort.put(langu, desc);
					}
					// Each loaded text, including textShort, is also passed to refSetValue, which
					// stores it under the connection language in the matching map and marks the
					// object changed. An attribute name that refSetValue does not know makes it
					// throw InvalidCallException. As a result, a textShort read can also refresh
					// the textLong entry.
					refSetValue(atrName, txt);
				}
			}
			// Stays null when the repository returned no textShort for this language. Nothing is
			// cached in that case, so the next call reads the repository again.
			return desc;
		}
		return null;
	}
	
	/**
     * @return java.util.Map <p>is the map&lt;String local,String value&gt; for attribute textShort.
     * This text is specific for this object.
     */
	public Map			getTextShortAllLanguages		( ) throws javax.jmi.reflect.JmiException {
		// Returns the live map keyed by language code, not a copy. Changes a caller makes to it
		// alter this object without changing its state or its list of changed attributes.
		return __textShort;
	}

        /**
         * This accessor pair handles de/serialization of the whole language map; the getter
         * returns the same live map as getTextShortAllLanguages.
         */
        public Map get__textShort() { return __textShort; }
        public void set__textShort(Map data) {
                // Merges rather than replaces. Entries from data overwrite same-language entries,
                // other languages keep their text, and null data is ignored. For example, an
                // existing {en=A, de=B} merged with {en=C} gives {en=C, de=B}.
                if (data != null) __textShort.putAll(data);
            }

	/**
        * @param newValue <p> new value of the reference attribute textShort for this object for this caller's connection-specific Language .
	* This text is specific for this object.
	*/
	
	public void					setTextShort( String newValue) {
	
		assertConnectionOpen("___createInstance(...)");
		
		// A read-only object keeps its old text, and nothing tells the caller that the value was
		// not stored.
		if ( com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()) ) return;
		if (__textShort == null) __textShort = new HashMap();
		// Without a repository the text is neither stored nor counted as a state change, but
		// "textShort" is still added to the changed-attribute names below.
		if ( get___Repository() != null ) {
			String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();		
			__textShort.put(langu, newValue );
			set___State( com.sap.ip.mmr.StateEnum.STATE_CHANGED );
		}

		add___AttributeNamesChanged("textShort");

	}

	/**
	 *  De/Serialization of localized attribute TextLong.
	 */
	protected Map			__textLong 					= new HashMap();


	/**
         * @return java.lang.String <p>is the value of the reference attribute textLong for this  caller's connection-specific Language .
         * This text is specific for this object.
         */
	public String				getTextLong			( ) {
		assertConnectionOpen("___createInstance(...)");
		if ( get___Repository() != null ) {
			String langu 	= get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();
		
			// Same lookup-then-load sequence as getTextShort, keyed by the connection's language
			// code. Here textLong is the entry that is returned and cached.
			String 	desc 	= (String) __textLong.get(langu);
			
			if (desc == null) {
				// 	load all texts of this object for the language
				java.util.Map 		map 		= get___Repository().selectTexts(getMmrId(), langu);
			
				java.util.Iterator 	iter 		= map.keySet().iterator();
				while (iter.hasNext()) {
					String atrName 	= (String) iter.next();
					String txt 		= (String) map.get(atrName);
					if (atrName.compareTo("textLong") == 0) {			
						desc 	= txt;
						__textLong.put(langu, desc);
					}
					// As in getTextShort, every loaded text goes through refSetValue, so reading
					// textLong can also overwrite the cached textShort for this language.
					refSetValue(atrName, txt);
				}
			}
			return desc;
		}
		return null;
	}
	
	/**
     * @return java.util.Map <p>is the map&lt;String local,String value&gt; for attribute textLong.
     * This text is specific for this object.
     */
	public Map			getTextLongAllLanguages		( ) throws javax.jmi.reflect.JmiException {
		// Live map, not a copy, exactly as getTextShortAllLanguages returns for the short text.
		return __textLong;
	}

        public Map get__textLong() { return __textLong; }
        public void set__textLong(Map data) {
                // Merges into the existing map like set__textShort does; null data leaves the map
                // unchanged.
                if (data != null) __textLong.putAll(data);
            }

	/**
        * @param newValue <p> new value of the reference attribute textLong for this object for this caller's connection-specific Language .
	* This text is specific for this object.
	*/
	
	public void					setTextLong( String newValue) {
	
		assertConnectionOpen("___createInstance(...)");
		
		if ( com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()) ) return;
		if (__textLong == null) __textLong = new HashMap();
		// As in setTextShort, the text is stored and the object marked changed only when a
		// repository is present.
		if ( get___Repository() != null ) {
			String langu = get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage();		
			__textLong.put(langu, newValue );
			set___State( com.sap.ip.mmr.StateEnum.STATE_CHANGED );
		}

		add___AttributeNamesChanged("textLong");

	}




	/**
	 * ----------------------------------------------------------------------
	 * Internal tLogo object type.
	 * ----------------------------------------------------------------------
	 */
	protected  com.sap.ip.bi.core.TlogoKind				__tlogo;

	
	/**
        * @return com.sap.ip.bi.core.TlogoKind<p>is the value of the attribute tlogo
        * for this object.
        */
	public com.sap.ip.bi.core.TlogoKind		getTlogo	( ) {
		assertConnectionOpen("___createInstance(...)");
		return __tlogo;
	}

	/**
        * @param newValue <p> enumeration value</p>
        * <p>for the attribute tlogo of this object.
	*/
	
	public void					setTlogo		( com.sap.ip.bi.core.TlogoKind newValue) {
	
		assertConnectionOpen("___createInstance(...)");
		// A read-only object ignores the call. In any other state the value replaces the old one
		// (null included), the state becomes changed and "tlogo" is recorded.
		if ( com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()) ) return;
		
		__tlogo = newValue;
		// The object is marked changed even when the new value equals the old one, because no
		// comparison is made. The other scalar setters behave the same way.
		set___State( com.sap.ip.mmr.StateEnum.STATE_CHANGED );

		add___AttributeNamesChanged("tlogo");

	
	}	
	
	/**
	 * Gives the String form of the enumeration for de/serialization. A null value stays null
	 * instead of turning into the text "null".
	 */
	public String get__tlogo() {
	    
	    if (__tlogo == null) return null;
	    
	    return __tlogo.toString();
	}
	
	public void set__tlogo(String value) { 
	    // Converts text back through TlogoKindEnum.forName. Unlike setTlogo, it skips the
	    // connection check and the read-only guard, and it neither marks the object changed nor
	    // records the attribute name.
	    __tlogo = com.sap.ip.bi.core.TlogoKindEnum.forName(value);
	}




	/**
         * @return java.lang.String <p>is the incarnation for attribute originalLanguage
         * for this object.
         */
	protected String				__originalLanguage = null;
	
	public String		getOriginalLanguage	( ) {
		assertConnectionOpen("___createInstance(...)");
		return __originalLanguage;
	}

	/**
        * @param newValue <p>new value for the incarnation for attribute originalLanguage
	* for this object.
	*/
	
	public void					setOriginalLanguage( String newValue) {
		assertConnectionOpen("___createInstance(...)");
		// Same guard-store-mark-record sequence as setTlogo, with "originalLanguage" as the
		// recorded name. Any String, including null, is accepted without checks.
		if ( com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()) ) return;
		
		__originalLanguage = newValue;
		set___State( com.sap.ip.mmr.StateEnum.STATE_CHANGED );

		add___AttributeNamesChanged("originalLanguage");

	
	}	
	/**
         * @return boolean <p>is the incarnation for attribute generated
         * for this object.
         */
	protected boolean				__generated = false;
	
	public boolean		isGenerated	( ) {
		assertConnectionOpen("___createInstance(...)");
		return __generated;
	}

	/**
        * @param newValue <p>new value for the incarnation for attribute generated
	* for this object.
	*/
	
	public void					setGenerated	( boolean newValue) {
		assertConnectionOpen("___createInstance(...)");
		// A read-only object keeps its flag. Otherwise the flag is stored and "generated" is
		// recorded, even if it already had that value.
		if ( com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()) ) return;
		
		__generated = newValue;
		set___State( com.sap.ip.mmr.StateEnum.STATE_CHANGED );

		add___AttributeNamesChanged("generated");

	
	}	





	/**
         * @return java.lang.String <p>is the incarnation for attribute contentRelease
         * for this object.
         */
	protected String				__contentRelease = null;
	
	public String		getContentRelease	( ) {
		assertConnectionOpen("___createInstance(...)");
		return __contentRelease;
	}

	/**
        * @param newValue <p>new value for the incarnation for attribute contentRelease
	* for this object.
	*/
	
	public void					setContentRelease	( String newValue) {
		assertConnectionOpen("___createInstance(...)");
		// Read-only objects ignore the call; otherwise the release text is stored unchecked and
		// recorded as "contentRelease".
		if ( com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()) ) return;
		
		__contentRelease = newValue;
		set___State( com.sap.ip.mmr.StateEnum.STATE_CHANGED );

		add___AttributeNamesChanged("contentRelease");

	
	}	
	/**
         * @return java.lang.String <p>is the incarnation for attribute contentTimeStamp
         * for this object.
         */
	protected String				__contentTimeStamp = null;
	
	public String		getContentTimeStamp	( ) {
		assertConnectionOpen("___createInstance(...)");
		return __contentTimeStamp;
	}

	/**
        * @param newValue <p>new value for the incarnation for attribute contentTimeStamp
	* for this object.
	*/
	
	public void					setContentTimeStamp	( String newValue) {
		// The time stamp is kept as plain text; no format is parsed or validated before it is
		// stored.
		assertConnectionOpen("___createInstance(...)");
		if ( com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()) ) return;
		
		__contentTimeStamp = newValue;
		set___State( com.sap.ip.mmr.StateEnum.STATE_CHANGED );

		add___AttributeNamesChanged("contentTimeStamp");

	
	}	
	/**
         * @return java.lang.String <p>is the incarnation for attribute componentBCT
         * for this object.
         */
	protected String				__componentBct = null;
	
	public String		getComponentBct	( ) {
		assertConnectionOpen("___createInstance(...)");
		return __componentBct;
	}

	/**
        * @param newValue <p>new value for the incarnation for attribute componentBCT
	* for this object.
	*/
	
	public void					setComponentBct	( String newValue) {
		// Same guarded update as the other scalar setters.
		assertConnectionOpen("___createInstance(...)");
		if ( com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()) ) return;
		
		__componentBct = newValue;
		set___State( com.sap.ip.mmr.StateEnum.STATE_CHANGED );

		// The recorded name is "componentBCT" in upper case. It matches the key in
		// initFeatureConstants and get___AttributesValues, not the spelling of the field or
		// method.
		add___AttributeNamesChanged("componentBCT");

	
	}	
	/**
         * @return java.lang.String <p>is the incarnation for attribute lastChangeAt <p>Time stamp of last change.</p>
         * for this object.
         */
	protected String				__lastChangeAt = null;
	
	public String		getLastChangeAt	( ) {
		assertConnectionOpen("___createInstance(...)");
		return __lastChangeAt;
	}

	/**
        * @param newValue <p>new value for the incarnation for attribute lastChangeAt <p>Time stamp of last change.</p>
	* for this object.
	*/
	
	public void					setLastChangeAt	( String newValue) {
		assertConnectionOpen("___createInstance(...)");
		// The value is stored as a plain String with no format check; read-only objects keep the
		// old value.
		if ( com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()) ) return;
		
		__lastChangeAt = newValue;
		set___State( com.sap.ip.mmr.StateEnum.STATE_CHANGED );

		add___AttributeNamesChanged("lastChangeAt");

	
	}	


	/**
         * @return com.sap.ip.bi.core.ObjectStatusKind <p>is the value of the attribute objectStatus
         * for this object.
         */
	protected com.sap.ip.bi.core.ObjectStatusKind				__objectStatus = null;
	
	public com.sap.ip.bi.core.ObjectStatusKind		getObjectStatus	( ) {
		assertConnectionOpen("___createInstance(...)");
		return __objectStatus;
	}

	/**
        * @param newValue <p> new value for the attribute objectStatus
	* <p>for this object.
	*/
	
	public void					setObjectStatus( com.sap.ip.bi.core.ObjectStatusKind newValue) {
		assertConnectionOpen("___createInstance(...)");
		// Enumeration values are stored by reference. Unlike the all-attributes constructor and
		// refSetValue, this setter does not register the object as the value's composite.
		if ( com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()) ) return;
		
		__objectStatus = newValue;
		set___State( com.sap.ip.mmr.StateEnum.STATE_CHANGED );

		add___AttributeNamesChanged("objectStatus");

	
	}



      public String get__objectStatus() {
          
          // Null-safe text form of the status. set__objectStatus reads it back through
          // ObjectStatusKindEnum.forName and, like set__tlogo, bypasses the read-only guard and
          // change tracking.
          if (__objectStatus == null) return null;
          
          return __objectStatus.toString();
      }
  
      public void set__objectStatus(String value) { 
          __objectStatus = com.sap.ip.bi.core.ObjectStatusKindEnum.forName(value);
      }




	/**
	 * ----------------------------------------------------------------------
	 * Version of the object.
	 * ----------------------------------------------------------------------
	 */
	protected  com.sap.ip.bi.core.ObjectVersionKind				__objectVersion;

	
	/**
        * @return com.sap.ip.bi.core.ObjectVersionKind<p>is the value of the attribute objectVersion
        * for this object.
        */
	public com.sap.ip.bi.core.ObjectVersionKind		getObjectVersion	( ) {
		assertConnectionOpen("___createInstance(...)");
		return __objectVersion;
	}

	/**
        * @param newValue <p> enumeration value</p>
        * <p>for the attribute objectVersion of this object.
	*/
	
	public void					setObjectVersion		( com.sap.ip.bi.core.ObjectVersionKind newValue) {
	
		assertConnectionOpen("___createInstance(...)");
		// Guarded like setObjectStatus; the new version is stored by reference and recorded as
		// "objectVersion".
		if ( com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()) ) return;
		
		__objectVersion = newValue;
		set___State( com.sap.ip.mmr.StateEnum.STATE_CHANGED );

		add___AttributeNamesChanged("objectVersion");

	
	}	
	
	public String get__objectVersion() {
	    
	    // Returns null for an unset version instead of the text "null"; set__objectVersion
	    // restores the value through ObjectVersionKindEnum.forName.
	    if (__objectVersion == null) return null;
	    
	    return __objectVersion.toString();
	}
	
	public void set__objectVersion(String value) { 
	    __objectVersion = com.sap.ip.bi.core.ObjectVersionKindEnum.forName(value);
	}




	/**
         * @return java.lang.String <p>is the incarnation for attribute owner <p>Id for the owner of the object.</p>
         * for this object.
         */
	protected String				__owner = null;
	
	public String		getOwner	( ) {
		assertConnectionOpen("___createInstance(...)");
		return __owner;
	}

	/**
        * @param newValue <p>new value for the incarnation for attribute owner <p>Id for the owner of the object.</p>
	* for this object.
	*/
	
	public void					setOwner	( String newValue) {
		assertConnectionOpen("___createInstance(...)");
		// The owner id is stored as given, with no lookup of a matching user. Responsible and
		// last-changed-by users are separate association links.
		if ( com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()) ) return;
		
		__owner = newValue;
		set___State( com.sap.ip.mmr.StateEnum.STATE_CHANGED );

		add___AttributeNamesChanged("owner");

	
	}	
	/**
         * @return java.lang.String <p>is the incarnation for attribute icon <p>Icon.</p>
         * for this object.
         */
	protected String				__icon = null;
	
	public String		getIcon	( ) {
		assertConnectionOpen("___createInstance(...)");
		return __icon;
	}

	/**
        * @param newValue <p>new value for the incarnation for attribute icon <p>Icon.</p>
	* for this object.
	*/
	
	public void					setIcon	( String newValue) {
		assertConnectionOpen("___createInstance(...)");
		// Same guarded update; the icon text is stored unchecked.
		if ( com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()) ) return;
		
		__icon = newValue;
		set___State( com.sap.ip.mmr.StateEnum.STATE_CHANGED );

		add___AttributeNamesChanged("icon");

	
	}	
	/**
         * @return java.lang.String <p>is the incarnation for attribute queryElementType
         * for this object.
         */
	protected String				__queryElementType = null;
	
	public String		getQueryElementType	( ) {
		assertConnectionOpen("___createInstance(...)");
		return __queryElementType;
	}

	/**
        * @param newValue <p>new value for the incarnation for attribute queryElementType
	* for this object.
	*/
	
	public void					setQueryElementType	( String newValue) {
		assertConnectionOpen("___createInstance(...)");
		// Same guarded update, recorded as "queryElementType".
		if ( com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()) ) return;
		
		__queryElementType = newValue;
		set___State( com.sap.ip.mmr.StateEnum.STATE_CHANGED );

		add___AttributeNamesChanged("queryElementType");

	
	}	
	/**
         * @return java.lang.String <p>is the incarnation for attribute techname <p>Technical name.</p>
         * for this object.
         */
	protected String				__techname = null;
	
	public String		getTechname	( ) {
		assertConnectionOpen("___createInstance(...)");
		return __techname;
	}

	/**
        * @param newValue <p>new value for the incarnation for attribute techname <p>Technical name.</p>
	* for this object.
	*/
	
	public void					setTechname	( String newValue) {
		assertConnectionOpen("___createInstance(...)");
		// Same guarded update. The technical name is independent of the name attribute read by
		// get___NameMetamodelSpecific.
		if ( com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()) ) return;
		
		__techname = newValue;
		set___State( com.sap.ip.mmr.StateEnum.STATE_CHANGED );

		add___AttributeNamesChanged("techname");

	
	}	


	/**
         * @return com.sap.ip.bi.core.OriginKind <p>is the value of the attribute origin <p>Origin Kind.</p>
         * for this object.
         */
	protected com.sap.ip.bi.core.OriginKind				__origin = null;
	
	public com.sap.ip.bi.core.OriginKind		getOrigin	( ) {
		assertConnectionOpen("___createInstance(...)");
		return __origin;
	}

	/**
        * @param newValue <p> new value for the attribute origin
	* <p>for this object.
	*/
	
	public void					setOrigin( com.sap.ip.bi.core.OriginKind newValue) {
		assertConnectionOpen("___createInstance(...)");
		// Origin is an enumeration attribute, so its text form is also available through
		// get__origin and set__origin.
		if ( com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()) ) return;
		
		__origin = newValue;
		set___State( com.sap.ip.mmr.StateEnum.STATE_CHANGED );

		add___AttributeNamesChanged("origin");

	
	}



      public String get__origin() {
          
          // Null-safe text form of the origin. set__origin converts back with
          // OriginKindEnum.forName and does not touch state or the changed-attribute names.
          if (__origin == null) return null;
          
          return __origin.toString();
      }
  
      public void set__origin(String value) { 
          __origin = com.sap.ip.bi.core.OriginKindEnum.forName(value);
      }




	/**
        * @return the value for name of the object
        */
	protected  String get___NameMetamodelSpecific() {
		// Reads __name directly, so unlike getName it does not first assert an open connection.
		return __name;
	}
	protected String				__name = null;
	
	
	public String		getName	( ) {
		assertConnectionOpen("___createInstance(...)");
		return __name;
	}

	/**
        * @param newValue <p>new value for the name of the object associated with the attribute: name
        */
	public void					setName	( String newValue) {
		// Records "name" like the other scalar setters. Because get___NameMetamodelSpecific reads
		// the same field, the change shows there at once.
		assertConnectionOpen("___createInstance(...)");
		if ( com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()) ) return;
		
		__name = newValue;
		set___State( com.sap.ip.mmr.StateEnum.STATE_CHANGED );

		add___AttributeNamesChanged("name");
	
	}	


	/**
         * @return org.omg.cwm.objectmodel.core.VisibilityKind <p>is the value of the attribute visibility
        * <p>for this object.
        */
	protected org.omg.cwm.objectmodel.core.VisibilityKind				__visibility;
	
	public org.omg.cwm.objectmodel.core.VisibilityKind		getVisibility	( ) {
		assertConnectionOpen("___createInstance(...)");
		return __visibility;
	}

	/**
        * @param newValue <p> new value for the attribute visibility
        * <p>for this object.
        */
	
	public void					setVisibility( org.omg.cwm.objectmodel.core.VisibilityKind newValue) {
		assertConnectionOpen("___createInstance(...)");
		// Read-only objects ignore the call; otherwise the visibility is stored by reference and
		// recorded.
		if ( com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()) ) return;
		
		__visibility = newValue;
		set___State( com.sap.ip.mmr.StateEnum.STATE_CHANGED );

		add___AttributeNamesChanged("visibility");

	
	}



      public String get__visibility() {
          
          // Null-safe text form of the visibility; set__visibility converts back through
          // VisibilityKindEnum.forName.
          if (__visibility == null) return null;
          
          return __visibility.toString();
      }
  
      public void set__visibility(String value) { 
          __visibility = org.omg.cwm.objectmodel.core.VisibilityKindEnum.forName(value);
      }




	/**
         * @return boolean <p>is the incarnation for attribute isAbstract
        * for this object.
        */
	protected boolean				__isAbstract = false;
	
	public boolean		isAbstract	( ) {
		assertConnectionOpen("___createInstance(...)");
		return __isAbstract;
	}

	/**
        * @param newValue <p>new value for the incarnation for attribute isAbstract
        * for this object.
        */
	
	public void					setAbstract	( boolean newValue) {
		// The setter is named setAbstract, but the recorded name and the generic feature key are
		// both "isAbstract", and refSetValue must be called with that key.
		assertConnectionOpen("___createInstance(...)");
		if ( com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()) ) return;
		
		__isAbstract = newValue;
		set___State( com.sap.ip.mmr.StateEnum.STATE_CHANGED );

		add___AttributeNamesChanged("isAbstract");

	
	}	

	/** 
          * Returns the referenced com.sap.ip.bi.businessinformation.User for lastChangedBy.
          */
	public com.sap.ip.bi.businessinformation.User getLastChangedBy() {
		
		assertConnectionOpen("getLastChangedBy");
		
		// The user is not held in a field. Each call asks the association container for the
		// objects linked to this one under this association id, so the result always reflects the
		// container's current links.
		List 	list = get___Repository().getAssociationsContainer().querySecondEnd("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", this );
		
		java.lang.Object result = null;
		// A null or empty list gives null. When several objects are linked, only the first one
		// returned by the list's iterator is used.
		if ( ( list != null ) && ( list.size() > 0 ) ) {
			result = list.iterator().next();
		}
		// The cast throws ClassCastException if the association holds an object that is not a
		// User.
		return (com.sap.ip.bi.businessinformation.User) result;
		
	}

	/** 
          * Links the com.sap.ip.bi.businessinformation.User for lastChangedBy.
          */
	public void setLastChangedBy(com.sap.ip.bi.businessinformation.User newValue ) {
		
		assertConnectionOpen("setLastChangedBy");
		// Read-only objects ignore the call. The link setters neither mark the object changed nor
		// record an attribute name.
		if ( com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()) ) return;
		
		// Passes the new user as the first argument and this object as the second. Whether an
		// earlier link under this id is kept or replaced is decided by refAddLink.
		get___Repository().getAssociationsContainer().refAddLink("06BDF7D8-6C7A-447C-06A2-AB5F3CB6", newValue, this);
		
	}

	/** 
          * Returns the referenced com.sap.ip.bi.businessinformation.User for responsible.
          */
	public com.sap.ip.bi.businessinformation.User getResponsible() {
		
		assertConnectionOpen("getResponsible");
		
		// Same first-match lookup as getLastChangedBy, under a different association id.
		List 	list = get___Repository().getAssociationsContainer().querySecondEnd("4ADC4DC5-3A6E-4132-31EB-F959C6AF", this );
		
		java.lang.Object result = null;
		if ( ( list != null ) && ( list.size() > 0 ) ) {
			result = list.iterator().next();
		}
		return (com.sap.ip.bi.businessinformation.User) result;
		
	}

	/** 
          * Links the com.sap.ip.bi.businessinformation.User for responsible.
          */
	public void setResponsible(com.sap.ip.bi.businessinformation.User newValue ) {
		
		assertConnectionOpen("setResponsible");
		if ( com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()) ) return;
		
		// Same argument order as setLastChangedBy: the user comes first and this object second.
		get___Repository().getAssociationsContainer().refAddLink("4ADC4DC5-3A6E-4132-31EB-F959C6AF", newValue, this);
		
	}

	/** 
          * Returns the referenced SoftwarePackage.
          */
	public SoftwarePackage getSoftwarePackage() {
		
		assertConnectionOpen("getSoftwarePackage");
		
		// Same first-match lookup, with null when no package is linked.
		List 	list = get___Repository().getAssociationsContainer().querySecondEnd("7B4CB068-64DF-45FE-00F0-E3D2E446", this );
		
		java.lang.Object result = null;
		if ( ( list != null ) && ( list.size() > 0 ) ) {
			result = list.iterator().next();
		}
		return (SoftwarePackage) result;
		
	}

	/** 
          * Links the SoftwarePackage.
          */
	public void setSoftwarePackage(SoftwarePackage newValue ) {
		
		assertConnectionOpen("setSoftwarePackage");
		if ( com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()) ) return;
		
		// Read-only objects ignore the call; otherwise the package is linked with the same
		// argument order as the user links.
		get___Repository().getAssociationsContainer().refAddLink("7B4CB068-64DF-45FE-00F0-E3D2E446", newValue, this);
		
	}

	/** 
          * Returns the objects this object depends on.
          */
	public java.util.Collection getDependsOn() {
		assertConnectionOpen("getDependsOn");
		
		// getDependsOn and getUsedBy share one association id and read its opposite ends. This
		// method asks for the second ends linked to this object, and getUsedBy asks for the first
		// ends.
		List dependsOn = get___Repository().getAssociationsContainer().querySecondEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this );
		
		// In read-only state the container's list is wrapped in an UnmodifiableList. In other
		// states the container's list is returned as given, and refSetValue adds its elements to
		// whichever list this returns.
		if ( com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()) ) {
			dependsOn = new com.sap.ip.mmr.foundation.UnmodifiableList( dependsOn );
		}
		return dependsOn;
	}

	/** 
          * Returns the objects that use this object.
          */
	public java.util.Collection getUsedBy() {
		assertConnectionOpen("getUsedBy");
		
		// Opposite end of the dependsOn association, with the same read-only wrapping.
		List usedBy = get___Repository().getAssociationsContainer().queryFirstEnd("A8A4E8D7-EF41-4722-2426-9347FF36", this );
		
		if ( com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()) ) {
			usedBy = new com.sap.ip.mmr.foundation.UnmodifiableList( usedBy );
		}
		return usedBy;
	}

	/** 
          * Returns the objects this object sends data to.
          */
	public java.util.Collection getSendDataTo() {
		assertConnectionOpen("getSendDataTo");
		
		// Shares its association id with getReceiveDataFrom, which reads the first end instead of
		// the second.
		List sendDataTo = get___Repository().getAssociationsContainer().querySecondEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this );
		
		if ( com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()) ) {
			sendDataTo = new com.sap.ip.mmr.foundation.UnmodifiableList( sendDataTo );
		}
		return sendDataTo;
	}

	/** 
          * Returns the objects this object receives data from.
          */
	public java.util.Collection getReceiveDataFrom() {
		assertConnectionOpen("getReceiveDataFrom");
		
		// First-end query of the sendDataTo association, wrapped when read-only.
		List receiveDataFrom = get___Repository().getAssociationsContainer().queryFirstEnd("1F05747A-1F3E-4E7E-3C81-B8924BC3", this );
		
		if ( com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()) ) {
			receiveDataFrom = new com.sap.ip.mmr.foundation.UnmodifiableList( receiveDataFrom );
		}
		return receiveDataFrom;
	}

	/** 
          * Returns the objects this object is displayed in.
          */
	public java.util.Collection getDisplayedIn() {
		assertConnectionOpen("getDisplayedIn");
		
		// In this class no setter and no other getter use this association id; the objects are
		// read only from the first end.
		List displayedIn = get___Repository().getAssociationsContainer().queryFirstEnd("EF32E944-DB8F-4E51-2A71-A36DB77A", this );
		
		if ( com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()) ) {
			displayedIn = new com.sap.ip.mmr.foundation.UnmodifiableList( displayedIn );
		}
		return displayedIn;
	}

	/** 
          * Returns the referenced TlogoObjectType.
          */
	public TlogoObjectType getObjectType() {
		
		assertConnectionOpen("getObjectType");
		
		// Same first-match lookup as the other single references; null when no object type is
		// linked.
		List 	list = get___Repository().getAssociationsContainer().querySecondEnd("0A78DA13-E03E-4C73-0495-EDBA9D12", this );
		
		java.lang.Object result = null;
		if ( ( list != null ) && ( list.size() > 0 ) ) {
			result = list.iterator().next();
		}
		return (TlogoObjectType) result;
		
	}

	/** 
          * Links the TlogoObjectType.
          */
	public void setObjectType(TlogoObjectType newValue ) {
		
		assertConnectionOpen("setObjectType");
		if ( com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()) ) return;
		
		// Links the object type with the value first and this object second; read-only objects
		// ignore the call.
		get___Repository().getAssociationsContainer().refAddLink("0A78DA13-E03E-4C73-0495-EDBA9D12", newValue, this);
		
	}

	/** 
          * Returns the client dependencies of this object.
          */
	public java.util.Collection getClientDependency() {
		assertConnectionOpen("getClientDependency");
		
		// First-end query, wrapped in an UnmodifiableList when the object is read-only.
		List clientDependency = get___Repository().getAssociationsContainer().queryFirstEnd("3324DF486388EE7CF6FA6E67255CC16F", this );
		
		if ( com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()) ) {
			clientDependency = new com.sap.ip.mmr.foundation.UnmodifiableList( clientDependency );
		}
		return clientDependency;
	}

	/** 
          * Returns the constraints of this object.
          */
	public java.util.Collection getConstraint() {
		assertConnectionOpen("getConstraint");
		
		// Constraints come from a first-end query and are wrapped when the object is read-only.
		List constraint = get___Repository().getAssociationsContainer().queryFirstEnd("E4CA6937DCEC88F89772945D6B256E1F", this );
		
		if ( com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()) ) {
			constraint = new com.sap.ip.mmr.foundation.UnmodifiableList( constraint );
		}
		return constraint;
	}

	/** 
          * Returns the importers of this object.
          */
	public java.util.Collection getImporter() {
		assertConnectionOpen("getImporter");
		
		// Importers come from a first-end query and are wrapped when the object is read-only.
		List importer = get___Repository().getAssociationsContainer().queryFirstEnd("4F7D5955C92F2AE023592EA6FEA7F1A2", this );
		
		if ( com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()) ) {
			importer = new com.sap.ip.mmr.foundation.UnmodifiableList( importer );
		}
		return importer;
	}

	/** 
          * Returns the namespace owning this object.
          */
	public org.omg.cwm.objectmodel.core.Namespace getNamespace() {
		assertConnectionOpen("getNamespace");
		
		// getNamespace and getOwnedElement use one association id from opposite ends: the
		// namespace comes from the first-end query and the owned elements from the second-end
		// query.
		List 	list = get___Repository().getAssociationsContainer().queryFirstEnd("4DC871F51C292007848254BD1D27EC2D", this );
		
		java.lang.Object result = null;
		if ( ( list != null ) && ( list.size() > 0 ) ) {
			result = list.iterator().next();
		}
		return (org.omg.cwm.objectmodel.core.Namespace) result;
		
	}

	/** 
          * Links the owning org.omg.cwm.objectmodel.core.Namespace.
          */
	public void setNamespace(org.omg.cwm.objectmodel.core.Namespace newValue ) {
		
		assertConnectionOpen("setNamespace");
		if ( com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()) ) return;
		
		// The argument order is the reverse of the other link setters: this object goes first and
		// the namespace second.
		get___Repository().getAssociationsContainer().refAddLink("4DC871F51C292007848254BD1D27EC2D", this, newValue);
		
	}

	/** 
          * Returns the elements owned by this object.
          */
	public java.util.Collection getOwnedElement() {
		assertConnectionOpen("getOwnedElement");
		
		// Second-end query of the namespace association. refDelete deletes every element returned
		// here.
		List ownedElement = get___Repository().getAssociationsContainer().querySecondEnd("4DC871F51C292007848254BD1D27EC2D", this );
		
		if ( com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()) ) {
			ownedElement = new com.sap.ip.mmr.foundation.UnmodifiableList( ownedElement );
		}
		return ownedElement;
	}

	/** 
          * Returns the features of this object.
          */
	public List getFeature() {
		assertConnectionOpen("getFeature");
		
		// Returns a List rather than a Collection. refSetValue casts its value to List for this
		// feature, and refDelete deletes every element returned here.
		List feature = get___Repository().getAssociationsContainer().queryFirstEnd("9DA0467C0EC8F099629FBB59CA6B7C6D", this );
		
		if ( com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State()) ) {
			feature = new com.sap.ip.mmr.foundation.UnmodifiableList( feature );
		}
		return feature;
	}

	
	/**
	 * public constructor with all attributes.
	 */
	public 
	Profile(	com.sap.ip.mmr.IRepository myRepository, 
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
		boolean isAbstract) {
		
		// Field initializers have already created both text maps by the time this body runs after
		// super, so the puts below find maps in place.
		super(myRepository);
		___init();

		// Both texts go under the connection's language code. The repository, connection, spec and
		// locale chain is dereferenced without null checks, so this constructor needs a connected
		// repository.
		__textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textShort);
		__textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), textLong);
		__tlogo = tlogo;
		// Enumeration values that are also repository instances are told that this profile is
		// their immediate composite; plain values are stored unchanged.
		if (tlogo instanceof com.sap.ip.mmr.IMMRInstance) {
			((com.sap.ip.mmr.IMMRInstance) tlogo).set___ImmediateComposite(this);
		}
		__originalLanguage = originalLanguage;
		__generated = generated;
		__contentRelease = contentRelease;
		__contentTimeStamp = contentTimeStamp;
		__componentBct = componentBct;
		__lastChangeAt = lastChangeAt;
		__objectStatus = objectStatus;
		if (objectStatus instanceof com.sap.ip.mmr.IMMRInstance) {
			((com.sap.ip.mmr.IMMRInstance) objectStatus).set___ImmediateComposite(this);
		}
		__objectVersion = objectVersion;
		if (objectVersion instanceof com.sap.ip.mmr.IMMRInstance) {
			((com.sap.ip.mmr.IMMRInstance) objectVersion).set___ImmediateComposite(this);
		}
		__owner = owner;
		__icon = icon;
		__queryElementType = queryElementType;
		__techname = techname;
		__origin = origin;
		if (origin instanceof com.sap.ip.mmr.IMMRInstance) {
			((com.sap.ip.mmr.IMMRInstance) origin).set___ImmediateComposite(this);
		}
		__name = name;
		__visibility = visibility;
		if (visibility instanceof com.sap.ip.mmr.IMMRInstance) {
			((com.sap.ip.mmr.IMMRInstance) visibility).set___ImmediateComposite(this);
		}
		// No setter runs in this constructor, so the state is not marked changed and no attribute
		// names are recorded for these initial values.
		__isAbstract = isAbstract;
		
	}
	
	/**
	 * Sets the type metadata shared by all constructors: ___generatorVersion, the qualified type
	 * name bi.authorization.Profile, the package path bi.authorization and the meta-object id.
	 */
	private void 		___init( ) {
	
	
		___generatorVersion = "2.4.0";
		___qualifiedNameOfType = new String[] {"bi","authorization","Profile"};
		/** set MofId of corresponding meta class. */
		___mofIdMetaObject = "6DF0664B3DBE71F09395D4AB0BFEF4C7";
		___qualifiedNameImmediatePackage = new String[] {"bi","authorization"};
	
	}


	/**
	 * Returns a copy of this object.
	 *
	 * @return com.sap.ip.mmr.IMMRInstance a copy of this object
	 */
	public 
	com.sap.ip.mmr.IMMRInstance ___clone() {
	
		// Builds the copy on the same repository and gives it this object's MmrId. ___copy then
		// brings over the superclass data and every field-held attribute, so the copy carries the
		// same id as the original.
		com.sap.ip.mmr.IMMRInstance copy = 
			new com.sap.ip.bi.authorization.impl.Profile(get___Repository());
		copy.setMmrId(getMmrId() );
		copy.___copy(this);
		return copy;
	
	}


	/**
	 * Whether constraint violations are thrown.
	 */
	public boolean throwsConstraintViolations() {
		// Fixed at true for every Profile instance.
		return true;
	}
	
	/**
	 * Set the mof id of the corresponding meta object.
	 * The value is ignored; the mof id is fixed in ___init.
	 * @param mofIdMetaObject mof id of the corresponding meta object.
	 */
	public	void	set___MofIdMetaObject( String mofIdMetaObject ) {
	}
	
	
	public	void	initFeatureConstants( ) {
	
		// The map is static, so it is built once on first use and shared by all instances.
		// refGetValue and refSetValue both call this before any lookup.
		if ( ___mapFeatureId == null ) {
	
		___mapFeatureId = new HashMap();

			___mapFeatureId.put("textShort", new Integer(___FeatureID_textShort));
			// textShortAllLanguages shares the textShort id, so both names reach one switch case.
			// refGetValue tells them apart by comparing the name, while refSetValue stores either
			// under the current language.
			___mapFeatureId.put("textShortAllLanguages", new Integer(___FeatureID_textShort));
			___mapFeatureId.put("textLong", new Integer(___FeatureID_textLong));
			___mapFeatureId.put("textLongAllLanguages", new Integer(___FeatureID_textLong));
			___mapFeatureId.put("tlogo", new Integer(___FeatureID_tlogo));
			___mapFeatureId.put("originalLanguage", new Integer(___FeatureID_originalLanguage));
			___mapFeatureId.put("generated", new Integer(___FeatureID_generated));
			___mapFeatureId.put("contentRelease", new Integer(___FeatureID_contentRelease));
			___mapFeatureId.put("contentTimeStamp", new Integer(___FeatureID_contentTimeStamp));
			// The key is "componentBCT" while the constant is ___FeatureID_componentBct, so
			// generic callers must use the upper-case key.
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
			// The three keys starting with ___ give generic access to the superclass's
			// description, qualified type name and deploy unit.
			___mapFeatureId.put("___description", new Integer(___FeatureID____description));
			___mapFeatureId.put("___qualifiedNameOfType", new Integer(___FeatureID____qualifiedNameOfType));
			___mapFeatureId.put("___deployUnit", new Integer(___FeatureID____deployUnit));
		}
	}


	/**
	 * Name-to-id lookup for the feature ids below; it stays null until initFeatureConstants first
	 * runs.
	 */
	private static transient Map  ___mapFeatureId = null;

	/**
	 * The ids run from 0 to 36 without gaps and serve as switch labels in refGetValue and
	 * refSetValue. Each must stay unique, because duplicate case labels do not compile.
	 */
	public static final int ___FeatureID_textShort=0;
public static final int ___FeatureID_textLong=1;
public static final int ___FeatureID_tlogo=2;
public static final int ___FeatureID_originalLanguage=3;
public static final int ___FeatureID_generated=4;
public static final int ___FeatureID_contentRelease=5;
public static final int ___FeatureID_contentTimeStamp=6;
public static final int ___FeatureID_componentBct=7;
public static final int ___FeatureID_lastChangeAt=8;
public static final int ___FeatureID_objectStatus=9;
public static final int ___FeatureID_objectVersion=10;
public static final int ___FeatureID_owner=11;
public static final int ___FeatureID_icon=12;
public static final int ___FeatureID_queryElementType=13;
public static final int ___FeatureID_techname=14;
public static final int ___FeatureID_origin=15;
public static final int ___FeatureID_name=16;
public static final int ___FeatureID_visibility=17;
public static final int ___FeatureID_isAbstract=18;
public static final int ___FeatureID_lastChangedBy=19;
public static final int ___FeatureID_responsible=20;
public static final int ___FeatureID_softwarePackage=21;
public static final int ___FeatureID_dependsOn=22;
public static final int ___FeatureID_usedBy=23;
public static final int ___FeatureID_sendDataTo=24;
public static final int ___FeatureID_receiveDataFrom=25;
public static final int ___FeatureID_displayedIn=26;
public static final int ___FeatureID_objectType=27;
public static final int ___FeatureID_clientDependency=28;
public static final int ___FeatureID_constraint=29;
public static final int ___FeatureID_importer=30;
public static final int ___FeatureID_namespace=31;
public static final int ___FeatureID_ownedElement=32;
public static final int ___FeatureID_feature=33;
/**
 * These last three ids belong to superclass features reached through the ___ accessors.
 */
public static final int ___FeatureID____description = 34;
	public static final int ___FeatureID____qualifiedNameOfType = 35;
	public static final int ___FeatureID____deployUnit = 36;
	
	
	
	public void			refSetValue(String featureName, java.lang.Object value) {
	
		assertConnectionOpen("refSetValue(...)");
		// A null name throws InvalidNameException and an unknown name throws InvalidCallException,
		// both before anything changes.
		if ( featureName == null ) throw new javax.jmi.reflect.InvalidNameException(featureName);
		
		
		initFeatureConstants( );
		
		Integer featureId = (Integer) ___mapFeatureId.get( featureName );
		if ( featureId == null ) throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
		
		switch ( featureId.intValue() ) {
			
			case ___FeatureID_textShort:
				// Stores the value under the connection language, the same key getTextShort reads,
				// and marks the object changed. It does not check read-only state or record the
				// attribute name the way setTextShort does.
				__textShort.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), ((String) value) );
				set___State( com.sap.ip.mmr.StateEnum.STATE_CHANGED );
				break;
			case ___FeatureID_textLong:
				__textLong.put(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage(), ((String) value) );
				set___State( com.sap.ip.mmr.StateEnum.STATE_CHANGED );
				break;
			case ___FeatureID_tlogo:
				// The getter call only runs its connection check; its result is discarded before
				// the field is overwritten.
				getTlogo();
				// The cast throws ClassCastException for a value of another type before the field
				// changes.
				__tlogo = (com.sap.ip.bi.core.TlogoKind) value;
				// A value that is a repository instance is made a composite of this profile, as in
				// the all-attributes constructor.
				if (value instanceof com.sap.ip.mmr.IMMRInstance) {
					((com.sap.ip.mmr.IMMRInstance) value).set___ImmediateComposite(this);
				}
				set___State( com.sap.ip.mmr.StateEnum.STATE_CHANGED );
				break;
			case ___FeatureID_originalLanguage:
				getOriginalLanguage();
				__originalLanguage = (String) value;
				set___State( com.sap.ip.mmr.StateEnum.STATE_CHANGED );
				break;
			case ___FeatureID_generated:
				isGenerated();
				// A null value throws NullPointerException when unboxed, so generic callers must
				// pass a Boolean.
				__generated = ((java.lang.Boolean) value).booleanValue();
				set___State( com.sap.ip.mmr.StateEnum.STATE_CHANGED );
				break;
			case ___FeatureID_contentRelease:
				getContentRelease();
				__contentRelease = (String) value;
				set___State( com.sap.ip.mmr.StateEnum.STATE_CHANGED );
				break;
			case ___FeatureID_contentTimeStamp:
				getContentTimeStamp();
				__contentTimeStamp = (String) value;
				set___State( com.sap.ip.mmr.StateEnum.STATE_CHANGED );
				break;
			case ___FeatureID_componentBct:
				getComponentBct();
				__componentBct = (String) value;
				set___State( com.sap.ip.mmr.StateEnum.STATE_CHANGED );
				break;
			case ___FeatureID_lastChangeAt:
				getLastChangeAt();
				__lastChangeAt = (String) value;
				set___State( com.sap.ip.mmr.StateEnum.STATE_CHANGED );
				break;
			case ___FeatureID_objectStatus:
				getObjectStatus();
				__objectStatus = (com.sap.ip.bi.core.ObjectStatusKind) value;
				if (value instanceof com.sap.ip.mmr.IMMRInstance) {
					((com.sap.ip.mmr.IMMRInstance) value).set___ImmediateComposite(this);
				}
				set___State( com.sap.ip.mmr.StateEnum.STATE_CHANGED );
				break;
			case ___FeatureID_objectVersion:
				getObjectVersion();
				__objectVersion = (com.sap.ip.bi.core.ObjectVersionKind) value;
				if (value instanceof com.sap.ip.mmr.IMMRInstance) {
					((com.sap.ip.mmr.IMMRInstance) value).set___ImmediateComposite(this);
				}
				set___State( com.sap.ip.mmr.StateEnum.STATE_CHANGED );
				break;
			case ___FeatureID_owner:
				getOwner();
				__owner = (String) value;
				set___State( com.sap.ip.mmr.StateEnum.STATE_CHANGED );
				break;
			case ___FeatureID_icon:
				getIcon();
				__icon = (String) value;
				set___State( com.sap.ip.mmr.StateEnum.STATE_CHANGED );
				break;
			case ___FeatureID_queryElementType:
				getQueryElementType();
				__queryElementType = (String) value;
				set___State( com.sap.ip.mmr.StateEnum.STATE_CHANGED );
				break;
			case ___FeatureID_techname:
				getTechname();
				__techname = (String) value;
				set___State( com.sap.ip.mmr.StateEnum.STATE_CHANGED );
				break;
			case ___FeatureID_origin:
				getOrigin();
				__origin = (com.sap.ip.bi.core.OriginKind) value;
				if (value instanceof com.sap.ip.mmr.IMMRInstance) {
					((com.sap.ip.mmr.IMMRInstance) value).set___ImmediateComposite(this);
				}
				set___State( com.sap.ip.mmr.StateEnum.STATE_CHANGED );
				break;
			case ___FeatureID_name:
				getName();
				__name = (String) value;
				set___State( com.sap.ip.mmr.StateEnum.STATE_CHANGED );
				break;
			case ___FeatureID_visibility:
				getVisibility();
				__visibility = (org.omg.cwm.objectmodel.core.VisibilityKind) value;
				if (value instanceof com.sap.ip.mmr.IMMRInstance) {
					((com.sap.ip.mmr.IMMRInstance) value).set___ImmediateComposite(this);
				}
				set___State( com.sap.ip.mmr.StateEnum.STATE_CHANGED );
				break;
			case ___FeatureID_isAbstract:
				isAbstract();
				__isAbstract = ((java.lang.Boolean) value).booleanValue();
				set___State( com.sap.ip.mmr.StateEnum.STATE_CHANGED );
				break;
			case ___FeatureID_lastChangedBy:
				// Reference features delegate to the typed link setters, which do respect the
				// read-only state.
				setLastChangedBy((com.sap.ip.bi.businessinformation.User) value);
				break;
			case ___FeatureID_responsible:
				setResponsible((com.sap.ip.bi.businessinformation.User) value);
				break;
			case ___FeatureID_softwarePackage:
				setSoftwarePackage((SoftwarePackage) value);
				break;
			case ___FeatureID_dependsOn:
				// Collection features add the given elements to the list the getter returns; in
				// read-only state that list is the UnmodifiableList wrapper.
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
				setObjectType((TlogoObjectType) value);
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
				setNamespace((org.omg.cwm.objectmodel.core.Namespace) value);
				break;
			case ___FeatureID_ownedElement:
				getOwnedElement().addAll((Collection) value);
				break;
			case ___FeatureID_feature:
				// This feature alone is cast to List, matching the return type of getFeature.
				getFeature().addAll((List) value);
				break;
			case ___FeatureID____description:
				set___Description((String) value);
				break;
			case ___FeatureID____qualifiedNameOfType:
				// The qualified name arrives as one encoded String and is split into parts by
				// decodeMmrQualifiedName; refGetValue applies encodeMmrQualifiedName for the other
				// direction.
				set___QualifiedNameOfType(com.sap.ip.mmr.foundation.Utilities.getUtilities().decodeMmrQualifiedName((String) value));
				break;
			case ___FeatureID____deployUnit:
				set___DeployUnit((String) value);
				break;
			default:
				// Reached only if the map held an id without a matching case. Each id in the map
				// currently has one.
				throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
		}
	}
	
	public java.lang.Object		refGetValue(String featureName) {
	
		assertConnectionOpen("refGetValue(...)");
		if ( featureName == null ) throw new javax.jmi.reflect.InvalidNameException(featureName);
		
		
		initFeatureConstants( );
		
		// Uses the same lookup and the same two exceptions as refSetValue.
		Integer featureId = (Integer) ___mapFeatureId.get( featureName );
		if ( featureId == null ) throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refGetValue()");
		
		java.lang.Object oReturn = null;
		
		switch ( featureId.intValue() ) {
			
			case ___FeatureID_textShort:
				// Two names share this id. textShort returns the current-language entry directly
				// from the map, without the repository load that getTextShort performs.
				// textShortAllLanguages returns the live map.
				if (featureName.compareTo("textShort") == 0) {
				
					oReturn = __textShort.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
				}
				else 	if (featureName.compareTo("textShortAllLanguages") == 0) {
				
					oReturn = __textShort;
				}
				
				break;
			case ___FeatureID_textLong:
				if (featureName.compareTo("textLong") == 0) {
				
					// Like textShort, this reads only the cached entry, so an entry that was never
					// loaded comes back as null.
					oReturn = __textLong.get(get___Repository().getConnection().getConnectionSpec().getLocale().getLanguage());
				}
				else 	if (featureName.compareTo("textLongAllLanguages") == 0) {
				
					oReturn = __textLong;
				}
				
				break;
			case ___FeatureID_tlogo:
				oReturn = getTlogo();
				
				break;
			case ___FeatureID_originalLanguage:
				oReturn = getOriginalLanguage();
				
				break;
			case ___FeatureID_generated:
				// The primitive boolean is boxed so the Object return can carry it; isAbstract is
				// handled the same way below.
				oReturn = new Boolean( isGenerated() );
				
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
				oReturn = new Boolean( isAbstract() );
				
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
				// Joins the qualified type name parts into one encoded String, the form
				// refSetValue decodes.
				oReturn = com.sap.ip.mmr.foundation.Utilities.getUtilities().encodeMmrQualifiedName(get___QualifiedNameOfType());
				break;
			case ___FeatureID____deployUnit:
				oReturn = get___DeployUnit();
				break;
			default:
				throw new javax.jmi.reflect.InvalidCallException(featureName, null, "refSetValue()");
		}
		// Null is a normal result for unset attributes and unlinked references, so a null return
		// does not mean the feature is unknown.
		return oReturn;
	}
	
	public java.lang.Object		refInvokeOperation(String requestedOperation, List args) throws javax.jmi.reflect.RefException {
		assertConnectionOpen("refInvokeOperation(...)");
		// No operations are defined for this type, so after the connection check each request
		// returns null, whatever its name or arguments.
		return null;
	}
	
	public void				___copy( com.sap.ip.mmr.IMMRInstance other ) {
	
		// The superclass part is copied first; for another instance that is not a Profile, nothing
		// else is copied.
		super.___copy( other );
		if ( other instanceof com.sap.ip.bi.authorization.Profile) {
		if (__textShort == null) __textShort = new HashMap();
		// The maps are cleared and refilled rather than shared, so later text edits on either
		// object stay separate, although the String values themselves are shared.
		__textShort.clear();
		__textShort.putAll(((com.sap.ip.bi.authorization.Profile) other).getTextShortAllLanguages());
		if (__textLong == null) __textLong = new HashMap();
		__textLong.clear();
		__textLong.putAll(((com.sap.ip.bi.authorization.Profile) other).getTextLongAllLanguages());
		// Values are read through the other object's getters, so its connection must be open.
		// Enumeration values are copied by reference and are not made composites of this object.
		__tlogo = ((com.sap.ip.bi.authorization.Profile) other).getTlogo();
		__originalLanguage = ((com.sap.ip.bi.authorization.Profile) other).getOriginalLanguage();
		__generated = ((com.sap.ip.bi.authorization.Profile) other).isGenerated();
		__contentRelease = ((com.sap.ip.bi.authorization.Profile) other).getContentRelease();
		__contentTimeStamp = ((com.sap.ip.bi.authorization.Profile) other).getContentTimeStamp();
		__componentBct = ((com.sap.ip.bi.authorization.Profile) other).getComponentBct();
		__lastChangeAt = ((com.sap.ip.bi.authorization.Profile) other).getLastChangeAt();
		__objectStatus = ((com.sap.ip.bi.authorization.Profile) other).getObjectStatus();
		__objectVersion = ((com.sap.ip.bi.authorization.Profile) other).getObjectVersion();
		__owner = ((com.sap.ip.bi.authorization.Profile) other).getOwner();
		__icon = ((com.sap.ip.bi.authorization.Profile) other).getIcon();
		__queryElementType = ((com.sap.ip.bi.authorization.Profile) other).getQueryElementType();
		__techname = ((com.sap.ip.bi.authorization.Profile) other).getTechname();
		__origin = ((com.sap.ip.bi.authorization.Profile) other).getOrigin();
		__name = ((com.sap.ip.bi.authorization.Profile) other).getName();
		__visibility = ((com.sap.ip.bi.authorization.Profile) other).getVisibility();
		__isAbstract = ((com.sap.ip.bi.authorization.Profile) other).isAbstract();
		}
	}
	

	/**
	  * Deletes the instance from the repository.
	  */
	public void			refDelete() {
		
		((com.sap.ip.mmr.Repository) get___Repository()).setRefDeleteRunning(true);
		// Collects every object to delete in order: text values that are RefObjects, owned
		// elements, features and, last, this object.
		List		composites = new ArrayList();
		Iterator 	iter	   = null;
		javax.jmi.reflect.RefObject refObject = null;
			
		java.lang.Object textValue = refGetValue("textShort");
		refObject = (textValue instanceof javax.jmi.reflect.RefObject) ? (javax.jmi.reflect.RefObject) textValue : null;
		if (refObject != null) {
			composites.add(refObject);
		}
		// Overwrites only the current-language text with null through refSetValue, which also
		// marks the object changed. Texts in other languages stay in the map.
		refSetValue("textShort", null);
		
		textValue = refGetValue("textLong");
		refObject = (textValue instanceof javax.jmi.reflect.RefObject) ? (javax.jmi.reflect.RefObject) textValue : null;
		if (refObject != null) {
			composites.add(refObject);
		}
		refSetValue("textLong", null);
		
		Collection collection = null;
		// Owned elements and features are read through refGetValue, so in read-only state the
		// wrapped lists are iterated; null entries are skipped.
		collection = (Collection) refGetValue("ownedElement");
		iter	   = collection.iterator();
		while (iter.hasNext()) {
			refObject = (javax.jmi.reflect.RefObject) iter.next();
			if (refObject != null) {
				composites.add(refObject);
			}
		}
		collection = (Collection) refGetValue("feature");
		iter	   = collection.iterator();
		while (iter.hasNext()) {
			refObject = (javax.jmi.reflect.RefObject) iter.next();
			if (refObject != null) {
				composites.add(refObject);
			}
		}
	
		
		// This object goes last, so its own links are removed only after every collected object
		// has been handled.
		composites.add( this );
		
		// Delete the collected composites and remove their links
		// from the repository storage
		
		iter = composites.iterator();
		while ( iter.hasNext() ) {
			refObject = (javax.jmi.reflect.RefObject) iter.next();
			if ( refObject != null ) {
					// Each other collected object is deleted through its own refDelete, which for
					// another profile repeats this walk over that profile's owned elements and
					// features. This object is skipped so it does not call itself again.
					if ( ! refObject.equals( this ) ) {
						refObject.refDelete();
					}
			// Links are removed for each collected object, this one included.
			get___Repository().removeAllLinks(refObject);
			}
		}
		// deleteInstance is then called on this object's class proxy, and after that the
		// repository's delete flag is cleared.
		RefClass refClass = refClass();
		((com.sap.ip.mmr.mof14.generic.IRefClass) refClass).deleteInstance(this);
			
		((com.sap.ip.mmr.Repository) get___Repository()).setRefDeleteRunning(false);
		
	}
	
	/**
     * Returns a map(String attribute name, Map language texts) of the language dependent texts.
     * @return Map of text attribute names to their texts in all languages.
     */
	public Map	get___AllTextsLanguageDependent() {
		
		// Keys are attribute names and values are the live per-language maps, with the superclass
		// descriptions under ___description.
		Map map = new HashMap();
		map.put("___description", get___Descriptions());
		map.put("textShort", getTextShortAllLanguages());
		map.put("textLong", getTextLongAllLanguages());
		
		
		return map;
		
	}

	/**
         * Sets the repository for this instance and its enumeration attributes.
         * @param repository is the Repository to be set.
         */
	public void set___Repository(com.sap.ip.mmr.IRepository repository) {
	
		// After the superclass takes the new repository, each enumeration attribute that is itself
		// a repository instance receives the same repository.
		super.set___Repository(repository);
		if (__tlogo instanceof com.sap.ip.mmr.IMMRInstance) {
			((com.sap.ip.mmr.IMMRInstance) __tlogo).set___Repository(repository);
		}
		if (__objectStatus instanceof com.sap.ip.mmr.IMMRInstance) {
			((com.sap.ip.mmr.IMMRInstance) __objectStatus).set___Repository(repository);
		}
		if (__objectVersion instanceof com.sap.ip.mmr.IMMRInstance) {
			((com.sap.ip.mmr.IMMRInstance) __objectVersion).set___Repository(repository);
		}
		if (__origin instanceof com.sap.ip.mmr.IMMRInstance) {
			((com.sap.ip.mmr.IMMRInstance) __origin).set___Repository(repository);
		}
		if (__visibility instanceof com.sap.ip.mmr.IMMRInstance) {
			((com.sap.ip.mmr.IMMRInstance) __visibility).set___Repository(repository);
		}
	}
	
	public void clearTransientAttributes() {
	
		
		// Clears the superclass's transient data and then that of each enumeration attribute that
		// is a repository instance.
		super.clearTransientAttributes();
		if (__tlogo instanceof com.sap.ip.mmr.IMMRInstance) {
			((com.sap.ip.mmr.IMMRInstance) __tlogo).clearTransientAttributes();
		}
		if (__objectStatus instanceof com.sap.ip.mmr.IMMRInstance) {
			((com.sap.ip.mmr.IMMRInstance) __objectStatus).clearTransientAttributes();
		}
		if (__objectVersion instanceof com.sap.ip.mmr.IMMRInstance) {
			((com.sap.ip.mmr.IMMRInstance) __objectVersion).clearTransientAttributes();
		}
		if (__origin instanceof com.sap.ip.mmr.IMMRInstance) {
			((com.sap.ip.mmr.IMMRInstance) __origin).clearTransientAttributes();
		}
		if (__visibility instanceof com.sap.ip.mmr.IMMRInstance) {
			((com.sap.ip.mmr.IMMRInstance) __visibility).clearTransientAttributes();
		}
	}

	/**
     * Returns a map(String attCn,Object attValue).
     * @return Map of attribute names to values.
     */
	public Map	get___AttributesValues() {
		
		// Collects only the scalar, non-localized attributes through their getters, so the
		// connection must be open. Booleans are boxed, componentBCT uses its upper-case key, and
		// texts and references are left out.
		Map map = new HashMap();
		map.put("tlogo", getTlogo());
		map.put("originalLanguage", getOriginalLanguage());
		map.put("generated", new Boolean(isGenerated()));
		map.put("contentRelease", getContentRelease());
		map.put("contentTimeStamp", getContentTimeStamp());
		map.put("componentBCT", getComponentBct());
		map.put("lastChangeAt", getLastChangeAt());
		map.put("objectStatus", getObjectStatus());
		map.put("objectVersion", getObjectVersion());
		map.put("owner", getOwner());
		map.put("icon", getIcon());
		map.put("queryElementType", getQueryElementType());
		map.put("techname", getTechname());
		map.put("origin", getOrigin());
		map.put("name", getName());
		map.put("visibility", getVisibility());
		map.put("isAbstract", new Boolean(isAbstract()));
		
		return map;
		
	}


	


	/**
	 * Fill container for fields to be handled as transient.
	 */
	protected void ___getFieldsTransient( Set transientFields) {
	
		// Adds the names of all fifteen references and all five enumeration attributes to the
		// superclass's set. The localized text maps and the plain String and boolean attributes
		// are not listed.
		super.___getFieldsTransient( transientFields);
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
