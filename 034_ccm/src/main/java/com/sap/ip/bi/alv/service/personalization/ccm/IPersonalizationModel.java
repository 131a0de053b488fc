package com.sap.ip.bi.alv.service.personalization.ccm;

import com.sap.ip.bi.alv.service.personalization.ccm.model.Layout;
import com.sap.ip.bi.alv.service.personalization.ccm.repository.PersonalizationColumnRepository;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.api.IWDViewElement;

import java.util.Collection;

/**
 * Holds the layouts of one personalization unit, identified by getId, and applies them to the
 * visible table.
 */
public interface IPersonalizationModel
{

  /**
   * Implicitly used, internal identifier to allow cascaded and different personalization of different {@link ALVModel instances}.
   */
  public static final String DEFAULT_UNIT_ID = "SALV_WD_PERSONALIZATION_UNIT";

  /**
   * 
   * @return the internal identifier to allow cascaded and different personalization of different {@link ALVModel instances}.
   */
  String getId();

  /**
   * 
   * @param id is the internal identifier to allow cascaded and different personalization of different {@link ALVModel instances}.
   */
  void setId( String id );

  /**
   * Save current (visible) table layout to end-user/application layout.
   * 
   * @param layoutId
   *          to store the persistent layout to.
   * @param rebase
   *          flag to indicate rebase operation
   * @param columns
   *          a {@link PersonalizationColumnRepository} dealing with managing {@link PersonalizationColumn} objects
   * @return a first time we created layout or explicitly asked for save layout, will be <b>null</b> otherwise
   */
  Layout saveLayout( String layoutId, boolean rebase, PersonalizationColumnRepository columns );

  /**
   * Load layout with given layoutId to current (visible) table layout.
   * 
   * @param layoutId
   *          in case of <b>null</b>,
   *          <ul>
   *          <li>Use the ADMIN layout in case admin layout mode is activated.
   *          <li>Use the USER layout in case view mode is activated.
   *          </ul>
   */
  void loadLayout( String layoutId );

  /**
   * Load layout to current (visible) table layout.
   * 
   * @param layout
   *          the {@link Layout} to be loaded
   */
  void loadLayout( Layout layout );

  /**
   * Get Default layout for current mode.
   * 
   * @return the default {@link Layout} used by the {@link IPersonalizationModel}.
   */
  Layout getDefaultLayout();

  /**
   * Default layout setter. <b>Not persisting</b> as part of this method call but in memory only! If you
   * use this setter and like to persist your selection, please use the save layout methods.
   * 
   * @param id is the id of the default layout to be used in the future.
   * @return the default layout based on the given id.
   */
  Layout setDefaultLayout( String id );
  
  /**
   * Default layout setter. <b>Not persisting</b> as part of this method call but in memory only! If you
   * use this setter and like to persist your selection, please use the save layout methods.
   * 
   * @param layout to set to be the default layout.
   */
  void setDefaultLayout( Layout layout );

  /**
   * 
   * @param id defines the layout to be returned.
   * @return the layout with the given id.
   */
  Layout getLayout( String id );

  /**
   * 
   * @return all layouts stored in the persistent layout storage.
   */
  Collection<? extends Layout> getLayouts();

  /**
   * Register the personalization model with the personalization manager.
   * 
   * @param viewController
   *          the {@link IWDViewController} to be used.
   * @param viewElement the {@link IWDViewElement} to be used.
   */
  void register( IWDViewController viewController, IWDViewElement viewElement );

  /**
   * Release all interfaces kept by the {@link IPersonalizationModel} to the outside world.<br/>
   * 
   * <i>Implementation should all interfaces kept including all references to WD</i> 
   */
  void release();

  /**
   * Loads the default layout into the settings.
   */
  void loadDefaultLayout();

  /**
   * 
   * @param layoutId defines the layout to be deleted.
   */
  void deleteLayout( String layoutId );

  /**
   * 
   * @param layout to be deleted.
   * @see {@link #deleteLayout(String)}
   */
  void deleteLayout( Layout layout );

  /**
   * Applies given application configuration to this model <i>(e.g. restoring from backup)</i>. 
   */
  void restoreApplicationConfiguration();
  
  /**
   * @return Returns {@code true} if this model (personalization manager) has been made read-only and 
   * personalization changes are discarded and not persisted.
   */
  boolean isReadOnly();
  
  /**
   * @return Returns {@code true} if this model (personalization manager) is currently in end user or view mode.
   * Note that this is not the same as {@link #isReadOnly()}.
   */
  boolean isEndUserPersonalization();
  
  /**
   * Get Version of last layout used.
   * 
   * @return the default {@link PersonalizationVersion} used by the {@link IPersonalizationModel}.
   */
  PersonalizationVersion getDefaultVersion();
}
