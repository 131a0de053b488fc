/*
 * Fronts a PersonalizationModel that it builds from the settings, UI and component, and selects
 * stored layouts by type for loading, saving and resetting. load and reset pick the end-user or
 * the administrator layout depending on the model's mode, then both finish with
 * adoptCustomerExtensionSettings. That pass walks the administrator layout's columns and, for each
 * extensible column with a customer extension, replaces the cell editor on the matching
 * ALVSettings column with an editor supported for that column's data type. The column metadata
 * answers both the extensibility question and the data-type question.
 */
package com.sap.ip.bi.alv.service.personalization.ccm.impl;

import com.sap.ip.bi.alv.common.metadata.IColumnMetaData;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.Column;
import com.sap.ip.bi.alv.common.model.ColumnCellEditor;
import com.sap.ip.bi.alv.common.model.ColumnCheckbox;
import com.sap.ip.bi.alv.common.model.ColumnDropDownByKey;
import com.sap.ip.bi.alv.common.model.ColumnImage;
import com.sap.ip.bi.alv.common.model.ColumnInput;
import com.sap.ip.bi.alv.common.model.ColumnText;
import com.sap.ip.bi.alv.common.personalization.IPersonalizationUI;
import com.sap.ip.bi.alv.service.personalization.ccm.IPersonalizationFacade;
import com.sap.ip.bi.alv.service.personalization.ccm.PersonalizationUtils;
import com.sap.ip.bi.alv.service.personalization.ccm.merge.model.MergeUtils;
import com.sap.ip.bi.alv.service.personalization.ccm.model.ColumnSettings;
import com.sap.ip.bi.alv.service.personalization.ccm.model.CustomerExtension;
import com.sap.ip.bi.alv.service.personalization.ccm.model.Layout;
import com.sap.ip.bi.alv.service.personalization.ccm.repository.ColumnEditorDescriptor;
import com.sap.ip.bi.alv.service.personalization.ccm.repository.ColumnEditorRepository;
import com.sap.ip.bi.alv.service.personalization.ccm.repository.PersonalizationColumnRepository;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.api.IWDViewElement;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;
import com.sap.tc.webdynpro.progmodel.ccm.ALVHelper;

import java.util.Collection;
import java.util.Iterator;

public class PersonalizationFacade
  implements IPersonalizationFacade
{
  
  private IColumnMetaData colMetaData;
  private PersonalizationModel p13nModel;

  /**
   * Any existing editor is deleted first, so the column ends up with only the new editor. The
   * class checks use exact equality, so an unlisted class (or a subclass) only gets enabled and
   * visible. Every listed editor binds to a field named after the column. readOnly is applied only
   * to input, checkbox and dropdown editors; text and image editors ignore it.
   */
  private static final void createCustomerExtensionEditor(
    Column col, 
    Class<? extends ColumnCellEditor> editorClass, 
    boolean readOnly)
  {
    // Delete existing editor
    ColumnCellEditor cellEditor = col.getColumnCellEditor();
    if(cellEditor != null) {
      col.deleteColumnCellEditor();
    }
  
    // Create new editor from descriptor
    cellEditor = col.createColumnCellEditor(editorClass);
    cellEditor.setEnabled(true);
    cellEditor.setVisible(WDVisibility.VISIBLE);
    if(editorClass == ColumnInput.class) {
      ((ColumnInput)cellEditor).setValueFieldName(col.getColumnName());
      ((ColumnInput)cellEditor).setReadonly(readOnly);
    }
    else if(editorClass == ColumnText.class) {
      ((ColumnText)cellEditor).setTextFieldName(col.getColumnName());
    }
    else if(editorClass == ColumnImage.class) {
      ((ColumnImage)cellEditor).setSourceFieldName(col.getColumnName());
    }
    else if(editorClass == ColumnCheckbox.class) {
      ((ColumnCheckbox)cellEditor).setCheckedFieldName(col.getColumnName());
      ((ColumnCheckbox)cellEditor).setReadonly(readOnly);
    }
    else if(editorClass == ColumnDropDownByKey.class) {
      ((ColumnDropDownByKey)cellEditor).setSelectedKeyFieldName(col.getColumnName());
      ((ColumnDropDownByKey)cellEditor).setReadonly(readOnly);
    }
  }

  /**
   * Each facade builds and holds its own model, while colMetaData is used only when customer
   * extensions are applied.
   */
  public PersonalizationFacade(    
    ALVSettings settings,
    IColumnMetaData colMetaData,
    IPersonalizationUI p13nUI,
    IWDComponent alvComponent)
  {
    p13nModel         = new PersonalizationModel(settings, p13nUI, alvComponent);
    this.colMetaData = colMetaData;
  }

  /**
   * Only the administrator layout is read here, even in end-user mode, and one editor repository
   * is shared across all columns of the pass.
   */
  public void adoptCustomerExtensionSettings() {
    Layout adminLayout = getLayout(LayoutType.ADMIN);
    if(adminLayout != null) {
      ColumnSettings colSettings = adminLayout.getColumnSettings();
      if(colSettings != null) {
        Collection<? extends com.sap.ip.bi.alv.service.personalization.ccm.model.Column> p13nColumns = colSettings.getColumns();
        ColumnEditorRepository colEditorRep = new ColumnEditorRepository();
        for(com.sap.ip.bi.alv.service.personalization.ccm.model.Column p13nCol : p13nColumns) {
          adoptCustomerExtensionSettings(colEditorRep, p13nCol);
        }
      }
    }
  }
  
  public PersonalizationColumnRepository createColumnRepository() {
    ALVSettings settings = p13nModel.getP13nParameters().getSettings();
    return PersonalizationUtils.createColumnRepository(settings, p13nModel);
  }

  public String getId() {
    return p13nModel.getId();
  }

  /**
   * A null type returns null instead of reaching the model.
   */
  public Layout getLayout(IPersonalizationFacade.LayoutType type) {
    if(type != null) {
      return p13nModel.getLayout(type.getId());
    }
    return null;
  }

  public IPersonalizationUI getUI() {
    return p13nModel.getP13nParameters().getUI();
  }

  public boolean isEndUserPersonalization() {
    return p13nModel.isEndUserPersonalization();
  }

  public boolean isPersonalizationDisabled() {
    PersonalizationParameters params = p13nModel.getP13nParameters();
    return ALVHelper.isPersonalizationDisabled(params.getViewController());
  }
  
  /**
   * In end-user mode the end-user layout is preferred and the administrator layout is the
   * fallback; for example, with no end-user layout but an administrator one, the administrator
   * layout is loaded. If neither exists, nothing is loaded, and the extension pass below finds no
   * administrator layout and changes nothing.
   */
  public void load() {
    if(p13nModel.isEndUserPersonalization()) {
      boolean endUserLayoutAvailabe = loadLayout(LayoutType.END_USER.getId());
      if(!endUserLayoutAvailabe) {
        loadLayout(LayoutType.ADMIN.getId());
      }
    }
    else {
      loadLayout(LayoutType.ADMIN.getId());
    }
    adoptCustomerExtensionSettings();
  }

  public void openPersonalizationUI() {
    PersonalizationParameters params = p13nModel.getP13nParameters();
    ALVHelper.startExplicitPersonalizationUI(params.getViewController(),	params.getViewElement().getId());
  }

  public void register(IWDViewController viewController, IWDViewElement viewElement) {
    p13nModel.register(viewController, viewElement);
  }

  public void release() {
    p13nModel.release();
  }

  /**
   * End-user mode deletes only the end-user layout, then loads the administrator layout if one
   * exists, or else restores the application configuration. Administrator mode deletes the
   * administrator layout and always restores the application configuration.
   */
  public void reset() {
    if(p13nModel.isEndUserPersonalization()) {
      // Delete end-user layout
      Layout endUserLayout = getLayout(LayoutType.END_USER);
      if(endUserLayout != null) {
        p13nModel.deleteLayout(endUserLayout);
      }

      // Load administrator layout if available
      Layout adminLayout = getLayout(LayoutType.ADMIN);
      if(adminLayout != null) {
        loadLayout(LayoutType.ADMIN.getId());
      }
      // load the application configuration as fallback
      else {
        p13nModel.restoreApplicationConfiguration();
      }
    }
    else {
      // Delete administrator layout if available
      Layout adminLayout = getLayout(LayoutType.ADMIN);
      if(adminLayout != null) {
        p13nModel.deleteLayout(adminLayout);
      }
      // reload the application configuration
      p13nModel.restoreApplicationConfiguration();
    }
    adoptCustomerExtensionSettings();
  }

  /**
   * The layout id follows the same mode rule as load, so a save writes the layout that load would
   * look for first.
   */
  public void save(PersonalizationColumnRepository repository) {
    String layoutId = p13nModel.isEndUserPersonalization() ?
        LayoutType.END_USER.getId() :
        LayoutType.ADMIN.getId();
    p13nModel.saveLayout(layoutId, false, repository);
  }

  public void setId(String id) {
    p13nModel.setId(id);
  }

  /**
   * Columns that the metadata does not mark as extensible, or that have no customer extension, are
   * left untouched.
   */
  private void adoptCustomerExtensionSettings(
    ColumnEditorRepository colEditorRep,
    com.sap.ip.bi.alv.service.personalization.ccm.model.Column p13nCol)
  {
    String columnId = MergeUtils.getId(p13nCol);
    if(colMetaData.isExtensible(columnId)) {
      CustomerExtension custExt = p13nCol.getCustomerExtension();
      if(custExt != null) {
        createCustomerExtensionEditor(colEditorRep, custExt, columnId);
      }
    }
  }  
  
  private void createCustomerExtensionEditor(
    ColumnEditorRepository colEditorRep,
    CustomerExtension custExt,
    String columnId)
  {
    ALVSettings settings = p13nModel.getP13nParameters().getSettings();
    Collection<ColumnEditorDescriptor> colEditors = colEditorRep.getSupportedEditors(colMetaData.getDataType(columnId));
    if(colEditors != null) {
      Iterator<ColumnEditorDescriptor> iter = colEditors.iterator();
      while(iter.hasNext()) {
        ColumnEditorDescriptor editor = iter.next();
        // Every supported descriptor whose name matches the extension's editor is applied in turn,
        // so if several match, the last one wins. If none match, or the column is missing from the
        // settings, the current editor stays.
        if(editor.getName().equals(custExt.getEditor())) {
          Column configCol = settings.findInColumns(columnId);
          if(configCol != null) {
            createCustomerExtensionEditor(configCol, editor.getEditorClass(), custExt.getReadOnly());
          }
        }
      }
    }
  }

  /**
   * The model is asked to load only after the layout has been found, and the boolean lets load
   * fall back to the administrator layout.
   */
  private boolean loadLayout(String id) {
    Layout layout = p13nModel.getLayout(id);
    if(layout != null) {
      p13nModel.loadLayout(id);
      return true;
    }
    return false;
  }

}
