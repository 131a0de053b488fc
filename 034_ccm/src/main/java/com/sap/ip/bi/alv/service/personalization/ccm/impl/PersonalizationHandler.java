/*
 * Relays Web Dynpro UI-personalization callbacks for the ALV table into the CCM layouts held by
 * PersonalizationModel. Each callback first records whether the helper reports end-user or admin
 * personalization, because that flag later picks both the layout id and the layout scope. Width
 * and order edits are first written into the matching Column of the live ALVSettings. They are
 * then merged field by field into the stored layout and committed, or, when no layout exists yet
 * for that user type, the whole settings are saved as a new layout. startUIBasedPersonalization
 * opens the personalization popup on an editable model, and endUIBasedPersonalization, called from
 * the model's release, resets the flag.
 */
package com.sap.ip.bi.alv.service.personalization.ccm.impl;

import com.sap.ip.bi.alv.common.ColumnUtils;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.Column;
import com.sap.ip.bi.alv.common.personalization.IPersonalizationUI;
import com.sap.ip.bi.alv.common.text.StringUtils;
import com.sap.ip.bi.alv.service.personalization.ccm.IPersonalizationFacade;
import com.sap.ip.bi.alv.service.personalization.ccm.PersonalizationUtils;
import com.sap.ip.bi.alv.service.personalization.ccm.merge.model.ICcmItemMerge;
import com.sap.ip.bi.alv.service.personalization.ccm.merge.model.MergeUtils;
import com.sap.ip.bi.alv.service.personalization.ccm.merge.model.impl.ColumnMerge;
import com.sap.ip.bi.alv.service.personalization.ccm.model.ColumnSettings;
import com.sap.ip.bi.alv.service.personalization.ccm.model.Layout;
import com.sap.ip.bi.alv.service.personalization.ccm.repository.PersonalizationColumnRepository;
import com.sap.tc.webdynpro.progmodel.api.IWDPersonalizationHandlerHelper;
import com.sap.tc.webdynpro.progmodel.api.IWDPersonalizationHandlerResult;
import com.sap.tc.webdynpro.progmodel.api.IWDViewElement;
import com.sap.tc.webdynpro.progmodel.api.WDPersonalizationHandler;
import com.sap.tc.webdynpro.services.session.api.IWDWindow;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Provides callback handling for UI based personalization. Column width and
 * column order changes made in the UI are written to the personalization model.
 */
class PersonalizationHandler extends WDPersonalizationHandler {
  private static final long serialVersionUID = -5038193168167396842L;
  private static final String WIDTH_PROPERTY = "width";

  /**
   * Overwritten from the helper at the start of every callback and reset to true by
   * endUIBasedPersonalization; getLayoutId and the model's setScope read it, so edits made in an
   * admin session go to the admin layout.
   */
  private boolean isEndUserPersonalization = true;
  /**
   * Transient, so it is left out when the handler is serialized; it is the model that created this
   * handler in register.
   */
  private transient PersonalizationModel model;

  PersonalizationHandler(PersonalizationModel model) {
    this.model = model;
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.sap.tc.webdynpro.progmodel.api.WDPersonalizationHandler#isUIBasedPersonalizationEnabled
   * (com.sap.tc.webdynpro.progmodel.api.IWDViewElement,
   * com.sap.tc.webdynpro.progmodel.api.IWDPersonalizationHandlerHelper)
   */
  @Override
  public boolean isUIBasedPersonalizationEnabled(IWDViewElement viewElement,
      IWDPersonalizationHandlerHelper helper) {
    // Whether the framework may start UI personalization depends only on the settings flag; the
    // view element and helper are not consulted.
    ALVSettings settings = model.getP13nParameters().getSettings();
    return settings.getPersonalizationAllowed();
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.sap.tc.webdynpro.progmodel.api.WDPersonalizationHandler#setOverriddenPropertyValue
   * (com.sap.tc.webdynpro.progmodel.api.IWDViewElement, java.lang.String,
   * java.lang.String, com.sap.tc.webdynpro.progmodel.api.IWDPersonalizationHandlerHelper)
   */
  @Override
  public boolean setOverriddenPropertyValue(IWDViewElement viewElement, String property,
      String value, IWDPersonalizationHandlerHelper helper) {
    isEndUserPersonalization = helper.isEnduserPersonalization();

    // A missing, read-only or unusable CCM model cannot take writes, so an editable one is created
    // before any change is merged.
    if (model.isUnusable() || model.isReadOnly()) {
      model.createCcmModel(true);
    }

    if (WIDTH_PROPERTY.equals(property)) {
      String colId = viewElement.getId();
      // Maps the view element id to a Column of the live settings; null when the id matches no
      // column.
      Column column = getCmColumn(colId);
      // Only a real width change is stored and reported with true; an unknown column, an unchanged
      // width or any property other than width returns false.
      if (column != null && MergeUtils.hasChanged(column.getWidth(), value)) {
        column.setWidth(value);
        updateColumnWidth(column);
        return true;
      }
    }

    return false;
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.sap.tc.webdynpro.progmodel.api.WDPersonalizationHandler#setRearrangedRole(com.sap.tc
   * .webdynpro.progmodel.api.IWDViewElement, java.lang.String, java.util.List,
   * com.sap.tc.webdynpro.progmodel.api.IWDPersonalizationHandlerHelper)
   */
  @Override
  public boolean setRearrangedRole(IWDViewElement viewElement, String role,
      List<? extends IWDViewElement> rearrangedContent, IWDPersonalizationHandlerHelper helper) {
    isEndUserPersonalization = helper.isEnduserPersonalization();

    if (model.isUnusable() || model.isReadOnly()) {
      model.createCcmModel(true);
    }

    // The position is the zero-based index in the new order, so the third element of
    // rearrangedContent gets position 2; elements that match no column are skipped and the method
    // still returns true.
    int n = rearrangedContent.size();
    for (int i = 0; i < n; i++) {
      String colId = rearrangedContent.get(i).getId();
      Column column = getCmColumn(colId);
      if (column != null) {
        column.setPosition(i);
      }
    }

    // Runs once after every position is set, so the stored layout receives the complete new order
    // in one merge and commit.
    updateColumnPositions();

    return true;
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.sap.tc.webdynpro.progmodel.api.WDPersonalizationHandler#startUIBasedPersonalization
   * (com.sap.tc.webdynpro.progmodel.api.IWDViewElement,
   * com.sap.tc.webdynpro.progmodel.api.IWDPersonalizationHandlerHelper,
   * com.sap.tc.webdynpro.progmodel.api.IWDPersonalizationHandlerResult)
   */
  @Override
  public void startUIBasedPersonalization(IWDViewElement viewElement,
      IWDPersonalizationHandlerHelper helper, IWDPersonalizationHandlerResult result) {
    isEndUserPersonalization = helper.isEnduserPersonalization();

    // Always recreates the model as editable, releasing any usable previous model, so the popup
    // works on a model that can be written.
    model.createCcmModel(true);

    IPersonalizationUI p13nUI = model.getP13nParameters().getUI();
    IWDWindow p13nWindow = p13nUI.getWindow();

    // The popup window is handed to the result in every case, but it is only shown when CCM
    // personalization is enabled in the settings.
    result.setPersonalizationPopup(p13nWindow);

    ALVSettings settings = model.getP13nParameters().getSettings();
    if (PersonalizationUtils.isCCMPersonalizationEnabled(settings)) {
      p13nWindow.show();
    }
  }

  /**
   * Restores the default end-user mode; PersonalizationModel.release calls this after releasing a
   * writable model.
   */
  void endUIBasedPersonalization() {
    isEndUserPersonalization = true;
  }

  boolean isEndUserPersonalization() {
    return isEndUserPersonalization;
  }

  /**
   * Linear search of the stored layout columns, comparing the given id exactly (case-sensitive)
   * with MergeUtils.getId of each; null when nothing matches.
   */
  private com.sap.ip.bi.alv.service.personalization.ccm.model.Column getCcmColumn(
      ColumnSettings colSettings, String id) {
    Collection<? extends com.sap.ip.bi.alv.service.personalization.ccm.model.Column> p13nColumns =
        colSettings.getColumns();
    for (com.sap.ip.bi.alv.service.personalization.ccm.model.Column p13nCol : p13nColumns) {
      String p13nColId = MergeUtils.getId(p13nCol);
      if (id.equals(p13nColId)) {
        return p13nCol;
      }
    }

    return null;
  }

  private Column getCmColumn(String id) {
    // Drops the first six characters of the element id and compares the rest with each normalized
    // column name; an id shorter than six characters throws StringIndexOutOfBoundsException.
    String colId = id.substring(6);

    ALVSettings settings = model.getP13nParameters().getSettings();
    ArrayList<Column> columns = ColumnUtils.getColumnList(settings);

    for (Column col : columns) {
      String normalizedColId = StringUtils.normalizeId(col.getColumnName());
      if (colId.equals(normalizedColId)) {
        return col;
      }
    }

    return null;
  }

  /**
   * The end-user flag selects the END_USER layout id, otherwise the ADMIN one.
   */
  private String getLayoutId() {
    return isEndUserPersonalization ? IPersonalizationFacade.LayoutType.END_USER.getId()
        : IPersonalizationFacade.LayoutType.ADMIN.getId();
  }

  /**
   * Builds a column repository from the current settings, copies visibilities from the layout
   * stored under layoutId, and saves the full settings as a non-default layout under that id.
   */
  private void saveLayout(String layoutId) {
    ALVSettings settings = model.getP13nParameters().getSettings();
    PersonalizationColumnRepository repository =
        PersonalizationUtils.createColumnRepository(settings, model);
    Layout layout = model.getLayout(layoutId);
    PersonalizationUtils.copyVisibilities(layout, repository);
    model.saveLayout(layoutId, false, repository);
  }

  private void updateColumnPositions() {
    String layoutId = getLayoutId();
    Layout layout = model.getLayout(layoutId);

    // With no layout for this user type, the whole current settings, which already hold the new
    // positions, become a new layout.
    if (layout == null) {
      saveLayout(layoutId);
    } else {
      ColumnSettings colSettings = layout.getColumnSettings();
      if (colSettings != null) {
        ALVSettings settings = model.getP13nParameters().getSettings();
        Collection<Column> sourceColumns = settings.getColumns();
        // Only the POSITION field is merged, and only for settings columns that have a stored
        // counterpart; a single commit follows the loop, and nothing is written when the layout
        // has no column settings.
        for (Column sourceCol : sourceColumns) {
          com.sap.ip.bi.alv.service.personalization.ccm.model.Column targetCol =
              getCcmColumn(colSettings, sourceCol.getName());
          if (targetCol != null) {
            COLUMN_MERGE.merge(sourceCol, targetCol, null, ColumnMerge.POSITION);
          }
        }

        model.commit();
      }
    }
  }

  private void updateColumnWidth(Column sourceCol) {
    String layoutId = getLayoutId();
    Layout layout = model.getLayout(layoutId);

    // Same pattern as updateColumnPositions, but for one column and only its WIDTH field; the
    // commit happens only when the stored column is found.
    if (layout == null) {
      saveLayout(layoutId);
    } else {
      ColumnSettings colSettings = layout.getColumnSettings();
      if (colSettings != null) {
        com.sap.ip.bi.alv.service.personalization.ccm.model.Column targetCol =
            getCcmColumn(colSettings, sourceCol.getColumnName());
        if (targetCol != null) {
          COLUMN_MERGE.merge(sourceCol, targetCol, null, ColumnMerge.WIDTH);
          model.commit();
        }
      }
    }
  }

  /**
   * One ColumnMerge instance is shared by all handlers; each call limits the merge to a single
   * field through the POSITION or WIDTH constant.
   */
  private static final ICcmItemMerge COLUMN_MERGE = new ColumnMerge();
}
