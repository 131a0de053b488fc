/*
 * Stores ALV table layouts in a CCM personalization model and moves data between them and the live
 * ALVSettings through the merge service. The constructor keeps the settings, UI and component in
 * PersonalizationParameters, snapshots the initial settings into an ApplicationConfiguration and
 * obtains the personalization accessor. register attaches a PersonalizationHandler to a view
 * element so UI edits flow back into this model. The CCM model is created lazily and read-only by
 * checkModel, or editable through createCcmModel(true), and layouts are the items of one
 * personalization unit whose id derives from unitId. saveLayout merges settings into a layout,
 * loadLayout merges a layout into settings, and commit is skipped for a read-only or unusable
 * model.
 */
package com.sap.ip.bi.alv.service.personalization.ccm.impl;

import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.personalization.IPersonalizationUI;
import com.sap.ip.bi.alv.common.personalization.PersonalizationScope;
import com.sap.ip.bi.alv.common.text.StringUtils;
import com.sap.ip.bi.alv.service.personalization.ccm.IMergeable;
import com.sap.ip.bi.alv.service.personalization.ccm.IPersonalizationMergeService;
import com.sap.ip.bi.alv.service.personalization.ccm.IPersonalizationModel;
import com.sap.ip.bi.alv.service.personalization.ccm.PersonalizationVersion;
import com.sap.ip.bi.alv.service.personalization.ccm.model.ALVCCM;
import com.sap.ip.bi.alv.service.personalization.ccm.model.Layout;
import com.sap.ip.bi.alv.service.personalization.ccm.model.PersonalizationUnit;
import com.sap.ip.bi.alv.service.personalization.ccm.repository.PersonalizationColumnRepository;
import com.sap.tc.cm.ccm.factory.api.CcmPersonalizationAdapter;
import com.sap.tc.cm.ccm.factory.api.ICcmFactory;
import com.sap.tc.cm.ccm.model.api.ICcmItemManager;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.api.IWDViewElement;
import com.sap.tc.webdynpro.progmodel.api.WDPersonalizationAccessor;

import java.util.Collection;
import java.util.Collections;

/**
 * Default implementation of the personalization model. This class uses CCM
 * personalization as the storage for the model data.
 */
public class PersonalizationModel implements IPersonalizationModel {
  private ApplicationConfiguration appConfig;
  private MergeStrategyHelper mergeHelper;
  private IPersonalizationMergeService mergeService;
  private ALVCCM model;
  private WDPersonalizationAccessor p13nAccessor;
  private PersonalizationHandler p13nHandler;
  private PersonalizationParameters params;
  /**
   * Empty or null selects the plain unit id and the COMPONENT location; any other value selects
   * APPLICATION and the suffixed unit id, e.g. "X" gives "SALV_WD_PERSONALIZATION_UNIT_X".
   */
  private String unitId;

  /**
   * Role name passed to getMOManagerForRole to get the manager of the unit's layout items.
   */
  private static final String CCM_ITEMS_ID = "Items";

  public PersonalizationModel(ALVSettings settings, IPersonalizationUI p13nUI,
      IWDComponent alvComponent) {
    params = new PersonalizationParameters(alvComponent, settings, p13nUI);
    mergeService = new PersonalizationMergeService();
    mergeHelper = new MergeStrategyHelper(this, null);
    // Must follow creation of mergeService and mergeHelper, because building the snapshot merges
    // through both of them.
    createApplicationConfiguration(settings);
    p13nAccessor = WDPersonalizationAccessor.getInstance(alvComponent);
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.sap.ip.bi.alv.service.personalization.ccm.IPersonalizationModel#deleteLayout(
   * com.sap.ip.bi.alv.service.personalization.ccm.model.Layout)
   */
  @Override
  public void deleteLayout(Layout layout) {
    // Runs before the delete so the model exists and layouts with empty ids are already removed; a
    // null layout gets only this check.
    checkConsistency();

    if (layout != null) {
      PersonalizationUnit unit = getPersonalizationUnit();
      if (unit != null) {
        ICcmItemManager itemMgr = unit.getMOManagerForRole(CCM_ITEMS_ID);
        // The layout is reset through the items role manager and committed at once.
        itemMgr.resetInstance(layout);
        commit();
      }
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.sap.ip.bi.alv.service.personalization.ccm.IPersonalizationModel#deleteLayout(
   * java.lang.String)
   */
  @Override
  public void deleteLayout(String id) {
    Layout layout = getLayout(id);
    deleteLayout(layout);
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.sap.ip.bi.alv.service.personalization.ccm.IPersonalizationModel#getDefaultLayout
   * ()
   */
  @Override
  public Layout getDefaultLayout() {
    PersonalizationUnit unit = getPersonalizationUnit();
    if (unit != null) {
      Collection<? extends Layout> layouts = getLayouts();
      for (Layout layout : layouts) {
        // Returns the first layout flagged as default, or null when none is flagged or no unit is
        // available.
        if (layout.getIsDefault()) {
          return layout;
        }
      }
    }

    return null;
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.sap.ip.bi.alv.service.personalization.ccm.IPersonalizationModel#getDefaultVersion
   * ()
   */
  @Override
  public PersonalizationVersion getDefaultVersion() {
    return PersonalizationVersion.DEFAULT_VERSION;
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.sap.ip.bi.alv.service.personalization.ccm.IPersonalizationModel#getId()
   */
  @Override
  public String getId() {
    // An empty id is reported as null, so callers never see an empty string.
    return StringUtils.isEmpty(unitId) ? null : unitId;
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.sap.ip.bi.alv.service.personalization.ccm.IPersonalizationModel#getLayout(
   * java.lang.String)
   */
  @Override
  public Layout getLayout(String id) {
    // Case-insensitive match, so "admin" finds a layout stored as "ADMIN"; a null or empty id
    // returns null without touching the model.
    if (!StringUtils.isEmpty(id)) {
      Collection<? extends Layout> layouts = getLayouts();
      for (Layout layout : layouts) {
        if (id.equalsIgnoreCase(layout.getId())) {
          return layout;
        }
      }
    }

    return null;
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.sap.ip.bi.alv.service.personalization.ccm.IPersonalizationModel#getLayouts()
   */
  @Override
  public Collection<? extends Layout> getLayouts() {
    PersonalizationUnit unit = getPersonalizationUnit();
    if (unit != null) {
      // Reaching the unit may create the CCM model and, on a writable model, a new empty unit; a
      // read-only model without a unit yields an empty list.
      return unit.getItems();
    }

    return Collections.emptyList();
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.sap.ip.bi.alv.service.personalization.ccm.IPersonalizationModel#isEndUserPersonalization
   * ()
   */
  @Override
  public boolean isEndUserPersonalization() {
    // Before register has created a handler, the model behaves as end-user personalization.
    if (p13nHandler != null) {
      return p13nHandler.isEndUserPersonalization();
    }

    return true;
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.sap.ip.bi.alv.service.personalization.ccm.IPersonalizationModel#isReadOnly()
   */
  @Override
  public boolean isReadOnly() {
    if (model != null) {
      return model.isReadOnly();
    }

    // With no CCM model created yet the model counts as read-only.
    return true;
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.sap.ip.bi.alv.service.personalization.ccm.IPersonalizationModel#loadDefaultLayout()
   */
  @Override
  public void loadDefaultLayout() {
    loadLayout(getDefaultLayout());
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.sap.ip.bi.alv.service.personalization.ccm.IPersonalizationModel#loadLayout(
   * com
   * .sap.ip.bi.alv.service.personalization.ccm.model.Layout)
   */
  @Override
  public void loadLayout(Layout layout) {
    if (layout != null) {
      // The model is created lazily before the merge from layout into the live settings.
      checkModel();

      IMergeable<Layout> source = Mergeable.create(layout);
      IMergeable<ALVSettings> target = Mergeable.create(params.getSettings());

      mergeService.merge(source, target, mergeHelper);
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.sap.ip.bi.alv.service.personalization.ccm.IPersonalizationModel#loadLayout(
   * java.lang.String)
   */
  @Override
  public void loadLayout(String id) {
    Layout layout = getLayout(id);
    loadLayout(layout);
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.sap.ip.bi.alv.service.personalization.ccm.IPersonalizationModel#register(com
   * .sap.tc.webdynpro.progmodel.api.IWDViewController, com.sap.tc.webdynpro.progmodel.api.IWDViewElement)
   */
  @Override
  public void register(IWDViewController viewController, IWDViewElement viewElement) {
    params.setViewController(viewController);
    params.setViewElement(viewElement);

    // One handler is reused for every registration; a later register overwrites the stored view
    // controller and element.
    if (p13nHandler == null) {
      p13nHandler = new PersonalizationHandler(this);
    }

    if (p13nAccessor != null) {
      p13nAccessor.setPersonalizationHandler(viewElement, p13nHandler);
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.sap.ip.bi.alv.service.personalization.ccm.IPersonalizationModel#release()
   */
  @Override
  public void release() {
    // Only a writable, usable model is released, and only then is the handler put back into
    // end-user mode.
    if (model != null && !model.isReadOnly() && !model.isUnusable()) {
      model.releaseModel();

      if (p13nHandler != null) {
        p13nHandler.endUIBasedPersonalization();
      }
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.sap.ip.bi.alv.service.personalization.ccm.IPersonalizationModel#restoreApplicationConfiguration
   * ()
   */
  @Override
  public void restoreApplicationConfiguration() {
    // Merges the snapshot taken in the constructor back into the live settings; appConfig is null
    // when the model was built with null settings, and then nothing happens.
    if (appConfig != null) {
      IMergeable<ApplicationConfiguration> source = Mergeable.create(appConfig);
      IMergeable<ALVSettings> target = Mergeable.create(params.getSettings());
      mergeService.merge(source, target, mergeHelper);
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.sap.ip.bi.alv.service.personalization.ccm.IPersonalizationModel#saveLayout(
   * java
   * .lang.String, boolean, com.sap.ip.bi.alv.service.personalization.ccm.repository.PersonalizationColumnRepository)
   */
  @Override
  public Layout saveLayout(String id, boolean isDefault, PersonalizationColumnRepository repository) {
    checkConsistency();

    // An existing layout with this id is overwritten; otherwise a new one is created, which
    // returns null when no unit is available, and then null is returned with nothing saved.
    Layout layout = getLayout(id);

    if (layout == null) {
      layout = createLayout(id, isDefault);
    }

    if (layout != null) {

      IMergeable<ALVSettings> source = Mergeable.create(params.getSettings());
      IMergeable<Layout> target = Mergeable.create(layout);

      // The repository reaches the merge strategies only through the helper, so it is set before
      // merge runs.
      mergeHelper.setColumnRepositoy(repository);
      mergeService.merge(source, target, mergeHelper);
      commit();
    }

    return layout;
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.sap.ip.bi.alv.service.personalization.ccm.IPersonalizationModel#setDefaultLayout
   * (com
   * .sap.ip.bi.alv.service.personalization.ccm.model.Layout)
   */
  @Override
  public void setDefaultLayout(Layout layout) {
    if (layout != null) {
      Collection<? extends Layout> layouts = getLayouts();
      // Clears the default flag on every layout before setting it on the given one, so at most one
      // layout is flagged; this method does not commit.
      for (Layout tempLayout : layouts) {
        tempLayout.setIsDefault(false);
      }

      layout.setIsDefault(true);
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.sap.ip.bi.alv.service.personalization.ccm.IPersonalizationModel#setDefaultLayout
   * (java
   * .lang.String)
   */
  @Override
  public Layout setDefaultLayout(String id) {
    Layout layout = getLayout(id);
    setDefaultLayout(layout);

    return layout;
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.sap.ip.bi.alv.service.personalization.ccm.IPersonalizationModel#setId(java.
   * lang
   * .String)
   */
  @Override
  public void setId(String id) {
    unitId = id;
  }

  protected void createCcmModel() {
    createCcmModel(false);
  }

  protected void createCcmModel(boolean editable) {
    // The previous model is released only when it is still usable.
    if (model != null && !model.isUnusable()) {
      model.releaseModel();
    }

    ICcmFactory.Location modelLoc = getModelLocation();
    ICcmFactory factory = p13nAccessor.getCcmFactory();
    // An editable model is created only when requested and allowed by the factory for this
    // location; otherwise a read-only model is created.
    model = editable && factory.editableModelCreationAllowed(ALVCCM.class, modelLoc) ?
        (ALVCCM) factory.createEditableModel(ALVCCM.class, modelLoc) :
        (ALVCCM) factory.createModel(ALVCCM.class, modelLoc);
  }

  /**
   * Creates the model through the given factory.
   */
  @Deprecated
  protected void createCcmModel(ICcmFactory factory) {
    if (model != null && !model.isUnusable()) {
      model.releaseModel();
    }

    ICcmFactory.Location modelLoc = getModelLocation();
    // Uses the given factory with a CcmPersonalizationAdapter and always creates a non-editable
    // model; reached through setFactory.
    model = (ALVCCM) factory.createModel(ALVCCM.class, modelLoc, new CcmPersonalizationAdapter());
  }

  void commit() {
    // Commits only a writable, usable model; callers can call this unconditionally.
    if (model != null && !model.isReadOnly() && !model.isUnusable()) {
      model.commit();
    }
  }

  PersonalizationParameters getP13nParameters() {
    return params;
  }

  boolean isUnusable() {
    if (model != null) {
      return model.isUnusable();
    }

    // No CCM model at all counts as unusable, which makes callers such as the handler create one.
    return true;
  }

  void setFactory(ICcmFactory factory) {
    createCcmModel(factory);
  }

  private void checkConsistency() {
    checkModel();

    if (model != null && !model.isReadOnly() & !model.isUnusable()) {
      PersonalizationUnit unit = model.getPersonalizationUnit(createId());
      if (unit != null) {
        ICcmItemManager itemMgr = unit.getMOManagerForRole(CCM_ITEMS_ID);
        Collection<? extends Layout> layouts = unit.getItems();

        // Layouts with an empty id are reset and counted; if the unit had layouts and all of them
        // were removed, the whole unit is reset. Example: three layouts, all with empty ids, gives
        // size 3 and removed 3, so resetUnit runs; an empty unit (size 0) is left alone.
        int size = layouts.size();
        int removed = 0;

        for (Layout layout : layouts) {
          if (StringUtils.isEmpty(layout.getId())) {
            itemMgr.resetInstance(layout);
            removed++;
          }
        }

        if (size > 0 && size - removed == 0) {
          model.resetUnit(unit);
        }

        model.commit();
      }
    }
  }

  private void checkModel() {
    // A missing or unusable model is replaced by a read-only one, so reads work even without edit
    // rights.
    if (model == null || model.isUnusable()) {
      createCcmModel();
    }
  }

  private void createApplicationConfiguration(ALVSettings initialSettings) {
    if (initialSettings != null) {
      appConfig = new ApplicationConfiguration();

      IMergeable<ALVSettings> source = Mergeable.create(initialSettings);
      IMergeable<ApplicationConfiguration> target = Mergeable.create(appConfig);

      mergeService.merge(source, target, mergeHelper);
    }
  }

  private String createId() {
    if (StringUtils.isEmpty(unitId)) {
      return "SALV_WD_PERSONALIZATION_UNIT";
    }

    return "SALV_WD_PERSONALIZATION_UNIT_" + unitId;
  }

  private Layout createLayout(String id, boolean isDefault) {
    PersonalizationUnit unit = getPersonalizationUnit();
    if (unit != null) {
      Layout layout = getLayout(id);
      if (layout == null) {
        // Reuses an existing layout with this id; only otherwise is a new item created in the
        // unit.
        layout = unit.createInItems();
      }

      layout.setId(id);
      // Every layout saved here is stamped with the default version and with the current scope.
      layout.setVersion(getDefaultVersion().toString());
      setScope(layout);
      if (isDefault) {
        setDefaultLayout(layout);
      }

      return layout;
    }

    return null;
  }

  private ICcmFactory.Location getModelLocation() {
    if (StringUtils.isEmpty(unitId)) {
      return ICcmFactory.Location.COMPONENT;
    }

    return ICcmFactory.Location.APPLICATION;
  }

  private PersonalizationUnit getPersonalizationUnit() {
    checkModel();

    if (model != null) {
      PersonalizationUnit unit = model.getPersonalizationUnit(createId());
      // The unit is created on demand only in a writable model; a read-only model without the unit
      // yields null.
      if (unit == null && !model.isReadOnly()) {
        unit = model.createPersonalizationUnit(createId());
      }

      return unit;
    }

    return null;
  }

  private void setScope(Layout layout) {
    // Scope follows the handler flag: ADMIN when the current UI personalization is not end-user,
    // END_USER otherwise.
    String scope =
        isEndUserPersonalization() ? PersonalizationScope.END_USER.toString() : PersonalizationScope.ADMIN
            .toString();
    layout.setScope(scope);
  }
}
