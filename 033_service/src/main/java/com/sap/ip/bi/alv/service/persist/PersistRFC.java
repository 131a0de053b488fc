/*
 * Mirrors a local cache of personalization views onto a remote personalization function module,
 * using one shared input object whose Ucomm field selects the command for each execute.
 * setPersonalizationKey must run first: it sends INIT to get a handle, then GET_VIEWS to fill the
 * cache with view headers whose settings are still null. The load methods fetch those settings on
 * first access with LOAD, parse the returned XML and merge it with defaults, while save and saveAs
 * serialize settings to XML and send SAVE. State shared across calls is the handle, the once-only
 * initialized flag, the input object and personalizationFrameworkAvailable. Every RFC helper
 * catches all exceptions and reports failure only by returning null or doing nothing.
 */
package com.sap.ip.bi.alv.service.persist;

import com.sap.ip.bi.alv.common.ALVException;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.ALVSettingsList;
import com.sap.ip.bi.alv.service.persist.model.Salv_Wd_Java_Persist_Input;
import com.sap.ip.bi.alv.service.persist.model.Salv_Wd_S_List_Variant;
import com.sap.tc.webdynpro.progmodel.api.IWDApplication;
import com.sap.tc.webdynpro.progmodel.model.api.WDModelFactory;
import com.sap.tc.webdynpro.progmodel.model.api.WDModelScopeType;
import com.sap.tc.webdynpro.services.sal.um.api.WDClientUser;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

/**
 * Implementation of the personalization interface using RFC calls
 * to the SAP Personalization library
 */
public class PersistRFC extends PersistBase {
    
    private static final long serialVersionUID = 4351088976710080171L;
    
    /**
     * Sent as the parent component in the INIT call, while the personalization key becomes the
     * child component.
     */
    private static final String COMP_NAME = "ALV";
    
    /**
     * Only used to pass the application name as component usage in the INIT call.
     */
    protected IWDApplication application;
    /**
     * Returned by INIT and passed with every later command. It stays null until RFCGetHandle
     * succeeds.
     */
    protected String handle;
    /**
     * Set before the model is created, so a failed creation is never retried and persInput then
     * stays null for the lifetime of this object.
     */
    protected boolean initialized = false;
    /**
     * Shared by every RFC helper. Each helper sets the command and its own fields, then calls
     * execute and reads getOutput.
     */
    protected Salv_Wd_Java_Persist_Input persInput;
    protected com.sap.ip.bi.alv.service.persist.model.Persist RFCModel;
    
    /**
     * Starts in user scope and marks the framework unavailable until setPersonalizationKey obtains
     * a handle.
     */
    public PersistRFC(ALVSettingsList viewList, IWDApplication application) {
        super(viewList, PersistScope.SCOPE_USER);
        this.application = application;
        personalizationFrameworkAvailable = false;
    }

    /**
     * @see com.sap.ip.bi.alv.service.persist.PersistBase#delete(com.sap.ip.bi.alv.service.persist.PersistViewKey)
     */
    public void delete(PersistViewKey viewKey) throws ALVException {
        if (!isPersonalizationFrameworkActive())
            return;
        
        // The view leaves the local cache before the remote DELETE is sent. A failing remote call
        // is ignored.
        super.delete(viewKey);
        RFCDelete(viewKey.getId());        
    }
    
    /**
     * @see com.sap.ip.bi.alv.service.persist.PersistBase#load(com.sap.ip.bi.alv.service.persist.PersistViewKey)
     */
    public PersistView load(PersistViewKey viewKey) throws ALVException {
        if (!isPersonalizationFrameworkActive())
            return null;
        
        PersistView view = null;
        // An exception from the cache lookup is treated the same as an unknown key, and the method
        // returns null.
        try {
            view = super.get(viewKey);
        }
        catch (Exception e) {
        }
            
        if (view == null)
            return null;
        
        // Views listed by GET_VIEWS are cached with null settings. The first load builds a fresh
        // view and fills it through LOAD, merging it with the settings of the default
        // configuration view.
        if (view.getView() == null) {
            view = createView(
                    view.getKey(), 
                    view.getDescription(), 
                    view.getIsDefault());
            // The lookup of the default configuration view is not guarded, so an ALVException from
            // it propagates to the caller.
            RFCLoad(
                    view.getKey().getId(), 
                    view.getView(), 
                    super.get(getDefaultConfigurationViewKey()).getView());
        }
        return super.load(view.getKey());
    }

    /**
     * Loads a view and merges it with the given settings (view config/default view)
     * 
     * @param viewKey
     * @param settings
     * @return
     */
    public PersistView load(PersistViewKey viewKey, ALVSettings settings) throws ALVException {
        if (!isPersonalizationFrameworkActive())
            return null;
        
        PersistView view = null;
        try {
            view = super.get(viewKey);
        }
        catch (Exception e) {
        }
            
        if (view == null)
            return null;
        
        // Same lazy fill as the other load, except that the loaded settings are merged with the
        // caller's settings instead of the default configuration view.
        if (view.getView() == null) {
            view = createView(
                    view.getKey(), 
                    view.getDescription(), 
                    view.getIsDefault());
            RFCLoad(
                    view.getKey().getId(), 
                    view.getView(), 
                    settings);
        }
        return super.load(view.getKey());
    }

    
    /**
     * @see com.sap.ip.bi.alv.service.persist.PersistBase#save(com.sap.ip.bi.alv.service.persist.PersistViewKey, java.lang.String, boolean, com.sap.ip.bi.alv.common.model.ALVSettings)
     */
    public PersistView save(PersistViewKey viewKey, String description, boolean isDefault, ALVSettings settings) throws ALVException {
        // Nothing is sent remotely when the base class returns null.
        PersistView view = super.save(viewKey, description, isDefault);
        if (view == null) {
            return null;
        }
        
        // The existing id is passed, so SAVE overwrites that variant. The id returned by RFCSave
        // is not used here.
        RFCSave(viewKey.getId(), description, viewKey.getScope().toString(), isDefault, settings);
        return view;
    }
    
    /**
     * @see com.sap.ip.bi.alv.service.persist.PersistBase#saveAs(java.lang.String, java.lang.String, com.sap.ip.bi.alv.service.persist.PersistScope, boolean, com.sap.ip.bi.alv.common.model.ALVSettings)
     */
    public PersistView saveAs(String id, String description, PersistScope scope, boolean isDefault, ALVSettings settings) throws ALVException { 
        if (!isPersonalizationFrameworkActive())
            return null;
        
        // Duplicate descriptions are rejected before any remote call is made.
        if (viewDescriptionExists(description))
            throw new ALVException("View Description already exists");
        
        // The id argument is ignored. A null id makes SAVE create a new variant, and the
        // backend-assigned id becomes the cache key, which is null if the RFC failed.
        String viewId = RFCSave(null, description, scope.toString(), isDefault, settings);
        PersistView view = super.saveAs(viewId, description, scope, isDefault, settings);
        return view;
    }
    
    /**
     * @see com.sap.ip.bi.alv.service.persist.PersistBase#setPersonalizationKey(java.lang.String, boolean, com.sap.ip.bi.alv.common.model.ALVSettings)
     */
    public boolean setPersonalizationKey(String personalizationKey, boolean loadDefault, ALVSettings defaultConfiguration) {
        // Returns false without any work when the key is unchanged or the default configuration
        // has no fields.
        if (!isPersonalizationKeyChanged(personalizationKey))
            return false;
        if (defaultConfiguration.countOfFields() <= 0)
            return false;
        
        // Passes false so the base class does not load a default before the remote views are in
        // the cache.
        super.setPersonalizationKey(personalizationKey, false, defaultConfiguration);
        
        // Get a RFC handle
        RFCGetHandle(); 
        
        // Checked only after RFCGetHandle, which sets personalizationFrameworkAvailable to true
        // only when INIT returns a handle.
        if (!isPersonalizationFrameworkActive())
            return false;

        // Get available views and add them to the cache
        if (RFCGetViews() != null) {
            // RFCGetViews runs again here, a second GET_VIEWS round trip. The first call only
            // tests for null.
            Iterator RFCViews = RFCGetViews().iterator();
            while (RFCViews.hasNext()) {
                Salv_Wd_S_List_Variant RFCView = (Salv_Wd_S_List_Variant) RFCViews.next();
                try {
                    // Headers are cached with null settings, which load later fills. An unknown
                    // scope string becomes SCOPE_USER through ValueOf, and a view that addView
                    // rejects is skipped.
                    addView(
                            new PersistView(
                                    new PersistViewKey(
                                            RFCView.getId(), 
                                            PersistScope.ValueOf(RFCView.getScope())
                                    ),
                                    RFCView.getDescription(),
                                    RFCView.getDefault(),
                                    null
                                    )
                            );
                } catch (ALVException e) {
                }
            }
        }
        
        // Errors while loading the initial view are swallowed, and the method still returns true.
        if (loadDefault)
            try {
                loadInitialView();
            }
            catch (ALVException e) {
            }
        
        return true;
    }
    
    /**
     * Deletes a view identified by id via RFC call.
     * 
     * @param id
     */
    protected void RFCDelete(String id) {
        // RFCInit does nothing after its first call. A null persInput means the model could not be
        // created.
        RFCInit();
        if (persInput == null)
            return;
        
        try {
            persInput.setUcomm("DELETE");
            persInput.setI_Handle(handle);
            persInput.setI_Variant(id);
            persInput.execute();
        }
        catch (Exception e) {
        }
    }

    
    /**
     * Returns the id of the default view, or null.
     * 
     * @return
     */
    protected String RFCGetDefault() {
        RFCInit();
        if (persInput == null)
            return null;
        
        try {
            persInput.setUcomm("GET_DEFAULT_VIEW");
            persInput.setI_Handle(handle);
            persInput.execute();
            
            // A null or empty variant id both become null, so callers test a single value for "no
            // default".
            String variant = persInput.getOutput().getE_Variant();
            if (variant == null || variant.length() == 0)
                return null;
            return variant;
            
        }
        catch (Exception e) {
            return null;
        }                
    }
    
    
    /**
     * Initializes the personalization communication and gets a RFC handle from
     * the personalization framework. If no handle is provided, this class won't
     * communicate further on.
     */
    protected void RFCGetHandle() {
        
        // Cleared first so that any failure below leaves the framework marked unavailable.
        personalizationFrameworkAvailable = false;
        RFCInit();
        if (persInput == null)
            return;
        
        try {
            persInput.setUcomm("INIT");
            persInput.setScope(scope.toString());
            // Identifies the caller by the current client user's unique name, the component pair
            // and the application name, all sent with the INIT command.
            persInput.setUser(WDClientUser.getCurrentUser().getSAPUser().getUniqueName());
            persInput.setParent_Component(COMP_NAME);
            persInput.setChild_Component(personalizationKey);
            persInput.setComponent_Usage(application.getApplicationInfo().getName());
            persInput.execute();
            handle = persInput.getOutput().getReturn();
        }
        catch (Exception e) {
            return;
        }
        
        // Only a non-null handle enables further communication. An exception above returns before
        // this check.
        if (handle != null)
            personalizationFrameworkAvailable = true; 
    }
    
    
    /**
     * Retrieves a list with available personalization views.
     */
    protected Collection RFCGetViews() {
        RFCInit();
        if (persInput == null)
            return null;
        
        try {
            persInput.setUcomm("GET_VIEWS");
            persInput.setI_Handle(handle);
            persInput.execute();

            // Copies the output table into a new list. The element objects themselves are shared,
            // not copied.
            Iterator variants = persInput.getOutput().getEt_Variant().iterator();
            ArrayList nameValues = new ArrayList(persInput.getOutput().getEt_Variant().size());
            while (variants.hasNext()) {
                Salv_Wd_S_List_Variant var = (Salv_Wd_S_List_Variant)variants.next();
                nameValues.add(var);
            }
            return nameValues;
         }
        catch (Exception e) {
            return null;
        }
        
    }
    

    /**
     * Initializes the model
     */
    protected void RFCInit() {
        
        // Guards the model creation so it runs at most once per instance, even if it fails.
        if (initialized)
            return;
        else
            initialized = true;

        try {
            // Requests the application-scoped model instance. On failure RFCModel and persInput
            // stay null, and every helper then returns early.
            RFCModel = (com.sap.ip.bi.alv.service.persist.model.Persist)(Object)WDModelFactory.getModelInstance(com.sap.ip.bi.alv.service.persist.model.Persist.class, WDModelScopeType.APPLICATION_SCOPE);
        }
        catch (Exception e) {
            // Persistence is not available
            return;
        }
        
        try {
            persInput = new Salv_Wd_Java_Persist_Input(RFCModel);
        }
        catch (Exception e) {
        }
    }
    
    
    
    /**
     * Loads settings for a view with given ID from the personalization
     * framework.
     * 
     * @param id
     */
    protected void RFCLoad(String id, ALVSettings view, ALVSettings settings) {
        RFCInit();
        if (persInput == null)
            return;
        
        try {
            // Set properties of RFC call
            persInput.setUcomm("LOAD");
            persInput.setI_Handle(handle);
            persInput.setI_Variant(id);
            // Call RFC 
            persInput.execute();
            
            // Get result from RFC call
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // External entities are not expanded, and DOCTYPE declarations are rejected where the
            // parser supports that feature. An unsupported feature is ignored, and parsing
            // continues with the factory defaults.
            factory.setExpandEntityReferences(false);
            try {
                factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            }
            catch (Exception e) {
                // Parser does not support this feature
            }
            DocumentBuilder docBuilder = factory.newDocumentBuilder();

            byte[] xresult = persInput.getOutput().getEx_Variant();
            // Decodes the bytes with the platform default charset. RFCSave also encodes with
            // getBytes(), so both directions use the same default.
            String res = new String(xresult);

            InputSource input = new InputSource();
            StringReader stream = new StringReader(res);
            input.setCharacterStream(stream);

            Document document = docBuilder.parse(input);
            
            Element root = document.getDocumentElement();
            
            // Deserialize XML to PersistView
            PersistUtils.deserializeSettings(view, root);
            
            // Merge loaded view with original settings
            PersistUtils.mergeSettings(settings, view);
         }
        catch (Exception e) {
          }
    }
    
    
    /**
     * Stores a view. If id is null a new view is created, otherwise an existing
     * view will be overwritten.
     * 
     * @param view
     * @return
     */
    protected String RFCSave(String id, String description, String scope, boolean isDefault, ALVSettings view) {
        RFCInit();
        if (persInput == null)
            return null;
        
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            DocumentBuilder docBuilder = factory.newDocumentBuilder();
            
            Document document = docBuilder.newDocument();
            // Serializes the settings under a root element named ALVSettings. The resulting XML
            // string is sent as bytes in the variant field.
            Element el = PersistUtils.serializeSettings(view, document, "ALVSettings", "");
            
            byte[] content = PersistBase.serializeXML(el).getBytes();
            
            persInput.setUcomm("SAVE");
            persInput.setI_Handle(handle);
            persInput.setI_Variant(id);
            persInput.setLabel(description);
            persInput.setScope(scope);
            // The backend flag uses "X" for true and a single blank for false.
            if (isDefault) {
                persInput.setI_Default("X");
            }
            else {
                persInput.setI_Default(" ");
            }
            persInput.setIx_Variant(content);
            persInput.execute();
            // Returns the variant id reported by SAVE, which is the new id when id was null.
            // Returns null on any failure.
            return persInput.getOutput().getE_Variant();
        }
        catch (Exception e) {
            return null;
        }
    }
    
}
