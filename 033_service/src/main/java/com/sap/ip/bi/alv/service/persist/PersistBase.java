/*
 * Keeps personalization views in memory for one scope, backed by an ALVSettingsList whose
 * named-settings entries hold each view's settings tree by trimmed id. setPersonalizationKey is
 * the entry point: on a new key it clears all views and defaults, registers the default
 * configuration view copied from the given base settings, and can load the initial view. Save,
 * load, delete and the default operations act only while the framework is active (available and
 * allowed); otherwise they return null or do nothing. Views sit in a Hashtable by PersistViewKey
 * and per-scope defaults in a second table, and copyModelClass deep-copies settings trees whenever
 * a view is created or saved.
 */
package com.sap.ip.bi.alv.service.persist;

import com.sap.ip.bi.alv.common.ALVException;
import com.sap.ip.bi.alv.common.CommonUtils;
import com.sap.ip.bi.alv.common.model.ALVNamedSettings;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.ALVSettingsList;
import com.sap.ip.bi.alv.common.text.StringUtils;
import com.sap.tc.cmi.metadata.ICMIModelClassPropertyInfo;
import com.sap.tc.cmi.metadata.ICMIRelationRoleInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDApplication;
import com.sap.tc.webdynpro.repository.api.IWDRepositoryModelClass;
import com.sap.tc.webdynpro.repository.api.IWDRepositoryModelClassInfo;

import java.io.Serializable;
import java.io.StringWriter;
import java.util.Collection;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Iterator;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Element;

abstract public class PersistBase implements IPersistBase, Serializable {

	private static final long serialVersionUID = 7804502741448232L;
	protected IWDApplication application;
	protected PersistView defaultConfigurationView = null;
	protected PersistViewKey defaultConfigurationViewKey = null;
	/**
	 * Maps a PersistScope to the key of that scope's default view, so each scope has at most one
	 * default.
	 */
	protected java.util.Hashtable defaultViews = new java.util.Hashtable();
	/**
	 * Key of the view that load last returned; cleared when that view is deleted.
	 */
	protected PersistViewKey loadedView = null;
	/**
	 * Set to false when the default configuration disallows personalization; nothing in this class
	 * sets it back to true.
	 */
	protected boolean personalizationFrameworkAllowed = true;
	/**
	 * Becomes true only in setPersonalizationKey, and only when the base settings have at least
	 * one field.
	 */
	protected boolean personalizationFrameworkAvailable = false;
	protected String personalizationKey = null;
	/**
	 * isPersonalizationKeyChanged clears it whenever it reports a change, and it is set again only
	 * once a new key is applied.
	 */
	protected boolean personalizationKeyInitialized = false;
	/**
	 * The only scope that save and saveAs accept, and the scope createViewKey always assigns.
	 */
	protected PersistScope scope = PersistScope.SCOPE_USER;
    protected ALVSettingsList viewList = null;
    /**
     * All registered views across scopes, keyed by PersistViewKey.
     */
    protected Hashtable views = new Hashtable();
   
    protected PersistBase(ALVSettingsList cmList, PersistScope scope) {
		super();
		this.viewList= cmList;
		// A null scope keeps the default SCOPE_USER.
		if(scope!=null){
			this.scope= scope;
		} 
	}

    /**
     * copies a model class to another model class
     * All attributes are copied and all related objects are copied recursively,
     * except the parent relation. Non-mandatory relations of the target are
     * removed first and recreated; mandatory ones are reused if present.
     * 
     * 
     * @param MCClassOld model class to copy from
     * @param MCClassNew model class to copy to
     */
	static public void copyModelClass(
		IWDRepositoryModelClass MCClassOld,
		IWDRepositoryModelClass MCClassNew) {
			
		//Copy attributes
		copyModelClassAttributes(MCClassOld, MCClassNew);
		
		//Iterate relations
		Iterator relationRoleInfo = MCClassOld.associatedModelClassInfo().iterateSourceRoleInfos();
		// Each source role names a relation, and the same name is used on the target.
		while( relationRoleInfo.hasNext() ) {
			
			ICMIRelationRoleInfo theRelationRoleInfo = (ICMIRelationRoleInfo)relationRoleInfo.next();
			Iterator relatedModelObjects = null;
			
			//Is the relation target a leaf?
			if( ! theRelationRoleInfo.getOtherRoleInfo().getCardinality().isMandatory() ) {
				//delete related new object
				relatedModelObjects= MCClassNew.getRelatedModelObjects(theRelationRoleInfo.getOtherRoleInfo().getName()).iterator();
				// Clearing the target's existing objects first keeps repeated copies from piling
				// up duplicates; the target's parent is skipped so its upward link survives.
				while (relatedModelObjects.hasNext() ) {
					IWDRepositoryModelClass relatedModelClass = (IWDRepositoryModelClass)relatedModelObjects.next();

					//Keep the parent relation
					if( MCClassNew.getParent() != null && MCClassNew.getParent().equals( relatedModelClass ) )
						continue;
					MCClassNew.deleteRelatedModelObject(theRelationRoleInfo.getOtherRoleInfo().getName(), relatedModelClass);
				}
			}
			
			//Iterate all relations
			relatedModelObjects= MCClassOld.getRelatedModelObjects(theRelationRoleInfo.getOtherRoleInfo().getName()).iterator();
			// Recursion depth follows the source tree, and skipping the parent keeps the copy from
			// walking back up.
			while (relatedModelObjects.hasNext() ) {

				IWDRepositoryModelClass relatedModelClass = (IWDRepositoryModelClass)relatedModelObjects.next();

				//Skip the parent relation, don't copy it down
				if( MCClassOld.getParent() != null && MCClassOld.getParent().equals( relatedModelClass ) )
					continue;
				
				// A non-mandatory relation always gets a fresh target object; a mandatory one
				// holds a single object, so an existing one is reused and overwritten by the
				// recursive copy.
				IWDRepositoryModelClass MCClassNewRelated = null;				
				//Is the relation target a leaf?
				if( ! theRelationRoleInfo.getOtherRoleInfo().getCardinality().isMandatory() ) {
					//create related new object
					MCClassNewRelated= MCClassNew.createRelatedModelObject(
						theRelationRoleInfo.getOtherRoleInfo().getName(), relatedModelClass.getName(), 
						(IWDRepositoryModelClassInfo)relatedModelClass.associatedModelClassInfo() );
				} else {
					//get related new object
					MCClassNewRelated=(IWDRepositoryModelClass)MCClassNew.getRelatedModelObject(theRelationRoleInfo.getOtherRoleInfo().getName());
					if( MCClassNewRelated == null ) {
						//create related new object
						MCClassNewRelated= MCClassNew.createRelatedModelObject(
							theRelationRoleInfo.getOtherRoleInfo().getName(), relatedModelClass.getName() );
					}
				}

				//Copy ModelClass
				copyModelClass( relatedModelClass, MCClassNewRelated );
			}
		}
	}

	/**
	 * Iterates over the CMI property list and copies all attributes to a
	 * new CMI structure
	 * 
	 * 
	 * @param MCClassOld model class where the attributes are copied from
	 * @param MCClassNew model class where the attributes are copied to
	 */
	static public void copyModelClassAttributes(
		IWDRepositoryModelClass MCClassOld,
		IWDRepositoryModelClass MCClassNew) {

			//Copy all attributes
			Iterator attributeIterator = MCClassOld.associatedModelClassInfo().iteratePropertyInfos();
			// Property names come from the source's class info, and each value is written to the
			// target under the same name.
			while( attributeIterator.hasNext() ) {
				ICMIModelClassPropertyInfo attributeRoleInfo = (ICMIModelClassPropertyInfo)attributeIterator.next();
				MCClassNew.setAttributeValue(attributeRoleInfo.getName(), MCClassOld.getAttributeValue(attributeRoleInfo.getName()) );
			}
	}
	
		/**
	 * Converts an XML source document to its XML String representation.
	 * 
	 * @param xmlSource XML-source element
		 * @return Returns a String representing the XML File
	 */
	static public String serializeXML(Element xmlSource) {
		StringWriter writer= null;
		// Any failure during setup or transform makes the method return the element's toString
		// instead of throwing.
		try {
		    TransformerFactory tFactory =
		        TransformerFactory.newInstance();
		    
		    // A transformer with no stylesheet performs an identity transform, so the DOM is
		    // written out unchanged as XML text.
		    Transformer transformer = tFactory.newTransformer();
			writer= new StringWriter();
		    transformer.transform(new DOMSource(xmlSource),
		         new StreamResult(writer)
		     );
			writer.close();
		} catch (Exception e) {
			return xmlSource.toString();
		}
		return writer.getBuffer().toString();
	}

	public boolean checkViewExists(PersistViewKey key) throws ALVException {
		// An invalid key throws instead of answering false.
		assertViewKeyValid(key);
		if (views.containsKey(key)) {
			return true;
		} else {
			return false;
		}
	}

	protected PersistViewKey addView(PersistView view) throws ALVException {
		// Duplicates are rejected by key. On success, a view flagged as default is also registered
		// as its scope's default, which setDefault skips while the framework is inactive.
		if (checkViewExists(view.getKey())) {
			throw new ALVException("View already exists");
		} else {
			views.put(view.getKey(), view);
			if (view.getIsDefault() == true) {
				setDefault(view.getKey());
			}
		}

		return view.getKey();
	}

	protected void assertScopeAllowed(PersistScope scope) throws ALVException {
		// Only the scope this instance was built with passes; for example, a USER-scoped instance
		// rejects a CONFIG key.
		if (!scope.equals(this.scope)) {
			throw new ALVException("Scope not Allowed");
		}
	}

	protected void assertScopeValid(PersistScope scope) throws ALVException {
		// Scopes are compared by identity with the three known constants, so only those exact
		// instances pass.
		if (scope == null) {
			throw new ALVException("Invalid Scope");
		} else if (
			( scope != PersistScope.SCOPE_CONFIG &&
			  scope != PersistScope.SCOPE_ALL &&
			  scope != PersistScope.SCOPE_USER ) 
		) {
			throw new ALVException("Invalid Scope");
		}
		return;
	}

	protected void assertViewKeyValid(PersistViewKey key) throws ALVException {
		// A null key, an empty id and an invalid scope all throw the same message.
		if ( key == null  ) {
			throw new ALVException("Invalid Key");
		} else if (StringUtils.isEmpty(key.getId())) {
			throw new ALVException("Invalid Key");
		}
		
		assertScopeValid(key.getScope());
		return;
	}

	public ALVSettings createCM(PersistViewKey key, boolean defaults) {

		// The id is trimmed, so ids ' A ' and 'A' share one entry; an existing entry is kept but
		// its whole subtree is replaced.
		ALVNamedSettings namedSettings = viewList.findInNamedSettings(key.getId().trim());
		if( namedSettings == null ) {
			//Create leaf object
			namedSettings = viewList.createInNamedSettings(key.getId().trim());
		} else {
			//Delete entire subtree
			namedSettings.deleteSettings();
		}
		
		//Create settings tree element and optionally initialize it
		ALVSettings listSettings = namedSettings.createSettings();
		// With defaults false the tree stays empty for the caller to fill, as createCMFromBaseCM
		// does.
		if(defaults)
			CommonUtils.initializeSettings(listSettings);

		return listSettings;
	}

	public ALVSettings createCMFromBaseCM(PersistViewKey key, ALVSettings baseListSettings) {
		
		//create new from base
		ALVSettings listSettings = createCM(key, false);
		// Copies into a freshly emptied tree, so the result holds only the base's contents.
		copyModelClass( baseListSettings, listSettings );
		
		return listSettings;
	}

    /**
     * The scope argument is ignored: on a USER-scoped instance, createViewKey("X", CONFIG) yields
     * ("X", USER), so the assertScopeAllowed that follows in saveAs always passes.
     */
    public PersistViewKey createViewKey(String id, PersistScope scope) {
        PersistViewKey key = null;
        //The key always gets the scope of this instance
        key = new PersistViewKey(id,this.scope);
        return key;
    }
    
	/**
	 * createCM runs before the lookup, so the id's named-settings tree is replaced before any
	 * registered view for that key is found and updated.
	 */
	protected PersistView createView(PersistViewKey key, String name, boolean isDefault) {

		//Create settings
		ALVSettings listSettings = createCM(key, true);

		PersistView view = null;

		try {
			// get throws for unknown keys; that is swallowed and view stays null, which marks the
			// view as new.
			view = get(key);
		} catch (Exception e) {
		}

		if (view == null) {
			view = new PersistView(key, name, isDefault, listSettings);
		} else {
			// An existing view is updated in place, and its default flag is only ever turned on
			// here, never off.
			view.setView(listSettings);
			view.setDescription(name);
			try {
				if (isDefault == true) {
					setDefault(view.getKey());
				}
			} catch (Exception e) {
			}
		}

		return view;

	}

	protected PersistView createViewFromBaseCM(
		PersistViewKey key,
		String name,
		boolean isDefault,
		ALVSettings baseListSettings) {

		//Create settings
		PersistView view = createView(key, name, isDefault);
		
		//create new settings
		ALVSettings listSettings = createCMFromBaseCM(key, baseListSettings);
		
		// createView gave the view an initialised tree, which createCMFromBaseCM then wiped and
		// replaced under the same id, so the view ends up with a deep copy of the base settings.
		view.setView(listSettings);

		return view;

	}

	public void delete(PersistViewKey key) throws ALVException {
		// While the framework is inactive, deletion is silently skipped.
		if (isPersonalizationFrameworkActive() != true) {
			return;
		}

		assertViewKeyValid(key);

		// Compared by id only, so a key with the default configuration's id is refused in any
		// scope.
		if (key.getId().equals(defaultConfigurationViewKey.getId())) {
			throw new ALVException("DefaultConfiguration can not be deleted");
		}
		
		if(viewList!=null){
			// Removes the backing named-settings entry, by trimmed id, as well as the in-memory
			// view.
			viewList.deleteFromNamedSettings(viewList.findInNamedSettings(key.getId().trim()));
		}
		if (key.equals(loadedView)) {
			loadedView = null;
		}

		views.remove(key);

		// The scope's default entry is dropped only if it points at this id.
		if (defaultViews.containsKey(key.getScope())) {
			PersistViewKey defaultKey = (PersistViewKey) defaultViews.get(key.getScope());
			if (defaultKey.getId().equals(key.getId())) {
				defaultViews.remove(defaultKey.getScope());
			}
		}

	}

	public PersistView get(PersistViewKey key) throws ALVException {

		assertViewKeyValid(key);

		PersistView view = (PersistView) views.get(key);

		if (view == null) {
			throw new ALVException("View does not exist");
		}

		return view;

	}

	protected ALVNamedSettings getViewListElement(PersistViewKey key) {
		if(viewList!=null){
			Iterator it = viewList.getNamedSettings().iterator();
			while (it.hasNext()) {
				ALVNamedSettings child = (ALVNamedSettings)it.next();
				// Unlike createCM, ids are matched untrimmed and the scope must match as well.
				if (child.getId().equals(key.getId()) && child.getScope().equals(key.getScope())) {
					return child;
				}
			}
		}
		return null;
	}

	public ALVSettingsList getCMList() {
		return viewList;
	}

	public PersistView getDefaultConfigurationView() {
		try {
			// Returns null before setDefaultConfigurationView has run, since get rejects a null
			// key.
			return get (defaultConfigurationViewKey);
		} catch (ALVException e) {
			return null;
		}
	}

	public PersistViewKey getDefaultConfigurationViewKey() {
		return defaultConfigurationViewKey;
	}

	public PersistView getDefaultView() {
		try {
			return get(getDefaultViewKey());
		} catch (ALVException e) {
			return null;
		}
	}

	public PersistViewKey getDefaultViewKey() {
		// Precedence is USER, then ALL, then CONFIG; with defaults in ALL and CONFIG, the ALL key
		// wins.
		if (defaultViews.containsKey(PersistScope.SCOPE_USER)) {
			return (PersistViewKey) defaultViews.get(PersistScope.SCOPE_USER);
		} else if (defaultViews.containsKey(PersistScope.SCOPE_ALL)) {
			return (PersistViewKey) defaultViews.get(PersistScope.SCOPE_ALL);
		} else if (defaultViews.containsKey(PersistScope.SCOPE_CONFIG)) {
			return (PersistViewKey) defaultViews.get(PersistScope.SCOPE_CONFIG);
		} else {
			return null;
		}
	}

	public PersistView getLoadedView() {
		try {
			// Returns null when nothing is loaded, because get rejects the null key and the
			// exception becomes null.
			return get(loadedView);
		} catch (ALVException e) {
			return null;
		}
	}

	public PersistViewKey getLoadedViewKey() {
		return loadedView;
	}

	public PersistScope getScope() {
		return scope;
	}

	public Collection getViewList() {

		// A local table keyed by id shadows the field, so each id appears only once in the result.
		Hashtable views = new Hashtable();
		Iterator it = this.views.keySet().iterator();
		while (it.hasNext()) {
			PersistViewKey key = (PersistViewKey) it.next();
			if (views.containsKey(key.getId())) {
				PersistView vtmp = (PersistView) views.get(key.getId());
				// A later key replaces the stored view only if its scope has precedence over the
				// stored view's scope; otherwise the first view found stays.
				if (key.getScope().hasPrecedenceOver(vtmp.getKey().getScope())) {
					views.remove(key.getId());
					try {
						views.put(key.getId(), get(key));
					} catch (ALVException e) {
					}
				}
			} else {
				try {
					views.put(key.getId(), get(key));
				} catch (ALVException e) {
				}
			}
		}

		// Order follows the Hashtable and is unspecified.
		return Collections.list(views.elements());
	}

	public Collection getViews() {
		// Returns the live entry set of the views table as Map.Entry pairs of key and view, so
		// changes to the table show through.
		return views.entrySet();
	}

	public boolean isPersonalizationFrameworkActive() {
		if (personalizationFrameworkAvailable && personalizationFrameworkAllowed) {
			return true;
		} else {
			return false;
		}
	}

	public PersistView load(PersistViewKey key) throws ALVException {

		if (isPersonalizationFrameworkActive() != true) {
			return null;
		}

		// Load
		PersistView view = get(key);

		// get throws for unknown keys, so past the activity check this method never returns null
		// and loadedView is always updated.
		if (view != null) {
			loadedView = key;
		}

		return view;
	}

	public PersistView loadDefaultView() throws ALVException {

		if (isPersonalizationFrameworkActive() != true) {
			return null;
		}

		return load(getDefaultViewKey());
	}

	public PersistView loadInitialView() throws ALVException {

		if (isPersonalizationFrameworkActive() != true) {
			return null;
		}

		// Without any scope default, the default configuration view is loaded instead.
		if (getDefaultViewKey() == null) {
			return load(getDefaultConfigurationViewKey());
		} else {
			return loadDefaultView();
		}
	}

	public void removeDefault(PersistViewKey key) throws ALVException {
		if(isPersonalizationFrameworkActive() != true) {
			return ;
		}
		PersistView view = (PersistView) views.get(key);
		view.setIsDefault(false);
		// Removes whatever default the key's scope has, whether or not it is this key.
		defaultViews.remove(key.getScope());
	}

	public PersistView save(PersistViewKey key, String name, boolean isDefault) throws ALVException {

		if (isPersonalizationFrameworkActive() != true) {
			return null;
		}

		assertViewKeyValid(key);
		assertScopeAllowed(key.getScope());

		// Compared by id only, as in delete.
		if (key.getId().equals(defaultConfigurationViewKey.getId())) {
			throw new ALVException("DefaultConfiguration can not be overwritten");
		}

		// Returns the registered view and throws if none exists for the key, so save never creates
		// views.
		PersistView view = get(key);

		return view;
	}
	
	public PersistView save(PersistViewKey key, String name, boolean isDefault, ALVSettings listSettings) throws ALVException {
		if (isPersonalizationFrameworkActive() != true) {
			return null;
		}

		// Save
		PersistView view = save(key, name, isDefault);

		// A fresh deep copy of the given settings replaces the view's tree under the same id.
		ALVSettings newListSettings = createCMFromBaseCM(key, listSettings); 
		
		view.setView(newListSettings);

    	return view;
	}

	public PersistView saveAs(String id, String name, PersistScope scope, boolean isDefault, ALVSettings baseListSettings) throws ALVException {

		if (isPersonalizationFrameworkActive() != true) {
			return null;
		}

		// Descriptions must be unique across all scopes, compared exactly and case-sensitively.
		if (viewDescriptionExists(name) == true) {
			throw new ALVException("View Description already exists");
		}

		PersistViewKey key =createViewKey(id, scope);
		assertViewKeyValid(key);
		assertScopeAllowed(key.getScope());

		PersistView view = createViewFromBaseCM(key, name, isDefault, baseListSettings);

		// If the key is already registered, addView's exception is swallowed; createView has then
		// already updated that registered view in place, and that view is returned.
		try {
			addView(view);
		} catch (Exception e) {
		}

		return view;
	}

	public void setDefault(PersistViewKey key) throws ALVException {
		if (isPersonalizationFrameworkActive() != true) {
			return ;
		}

		assertViewKeyValid(key);

        Iterator it = views.keySet().iterator();
        while (it.hasNext()) {
            PersistViewKey vkey = (PersistViewKey) it.next();
	        if (vkey.getScope().toString().equalsIgnoreCase(key.getScope().toString())) {
				get(vkey);
            }
        }

        // Set new default
		PersistView view = get(key);
		view.setIsDefault(true);
		// Replacing the scope's entry keeps at most one default per scope.
		defaultViews.remove(key.getScope());
		defaultViews.put(key.getScope(),key);
	}

	public void setDefaultConfigurationView(ALVSettings baseListSettings) {

		PersistViewKey key;
		PersistView view;

		try {
			delete(defaultConfigurationViewKey);
		} catch (ALVException e) {
		}

		// A fixed id in CONFIG scope; delete and save refuse any key with this id.
		key =
			new PersistViewKey(
				"_$_DefaultConfiguration_$_",
				PersistScope.SCOPE_CONFIG);
		defaultConfigurationViewKey = key;
		view = createViewFromBaseCM(key, "[DefaultConfiguration]", false, baseListSettings);
		defaultConfigurationView = view;

		try {
			// On the setPersonalizationKey path the views table was just cleared, so this add
			// succeeds there; in other cases any exception is dropped.
			addView(view);
		} catch (Exception e) {
		}

		// Store personalization allowed state

		if (defaultConfigurationView.getView().getPersonalizationAllowed() != true) {
			// If the default configuration disallows personalization, the framework becomes
			// inactive and the guarded operations turn into no-ops.
			personalizationFrameworkAllowed = false;
		}		
	}

	public boolean setPersonalizationKey(String key, boolean defaultInit, ALVSettings baseListSettings	) {

		boolean personalizationKeyChanged = isPersonalizationKeyChanged(key);

		// An unchanged key returns false without touching any state.
		if(personalizationKeyChanged == false) {
			return false;
		}
		
		ALVSettings defaultConfiguration=baseListSettings;
		
		// Empty base settings return false without applying the key; personalizationKeyInitialized
		// stays cleared, so the same key counts as changed on the next call.
		if(defaultConfiguration.countOfFields()>0){
			views.clear();
			defaultViews.clear();
			personalizationKey = key;
			personalizationKeyInitialized = true;
			personalizationFrameworkAvailable = true;
	
			// Views are cleared and the framework is marked available before the default
			// configuration is registered. Unless that configuration disallows personalization,
			// loadInitialView then passes its activity check.
			setDefaultConfigurationView(defaultConfiguration);
	
			if ( defaultInit ) {
				try {
					loadInitialView();
				} catch (Exception e) {}
			}
		}else{
			return false;
		}
		return true;
	}

	protected boolean isPersonalizationKeyChanged(String key) {
		
		String newKey = null;
		
		// A null key means keep the current one: with 'K' applied and initialized, both null and
		// 'K' return false, while 'L' returns true.
		if (key == null) {
			newKey = personalizationKey;
		} else {
			newKey = key;
		}

		if ( newKey != null && newKey.equals(personalizationKey) && personalizationKeyInitialized) {
			return false;
		}

		if (newKey == null && personalizationKeyInitialized) {
			return false;
		}

		// Every reported change clears the initialized flag, even if the caller then does not
		// apply the key.
		personalizationKeyInitialized = false;

		return true;
		
	}

	public boolean viewDescriptionExists(String name) {

		Iterator it = views.keySet().iterator();
		while (it.hasNext()) {
			PersistViewKey key = (PersistViewKey) it.next();
			PersistView view = (PersistView) views.get(key);
			// Exact, case-sensitive match against every registered view in any scope.
			if (view.getDescription().equals(name) == true) {
				return true;
			}
		}

		return false;
	}

}
