/*
 * Resolves a column's personalization values by checking the end user's layout, then the
 * administrator's, then the application's settings, and stopping at the first layer that has a
 * value. The facade supplies the layouts, and layoutColumn scans the column list of one layout.
 * The inner ColumnMergeRule, created fresh by each getColumnMergeRule call, applies this layering
 * to visibility and reads the administrator layout for customer-extension state and
 * personalizability.
 */
package com.sap.ip.bi.alv.service.personalization.ccm.merge;

import java.util.Iterator;

import com.sap.ip.bi.alv.common.ColumnUtils;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.Column;
import com.sap.ip.bi.alv.common.personalization.PersonalizationScope;
import com.sap.ip.bi.alv.common.personalization.merge.IPersonalizationColumnMergeRule;
import com.sap.ip.bi.alv.common.personalization.merge.IPersonalizationMergeRuleRepository;
import com.sap.ip.bi.alv.common.personalization.merge.PersonalizationMergeRuleException;
import com.sap.ip.bi.alv.service.personalization.ccm.IPersonalizationFacade;
import com.sap.ip.bi.alv.service.personalization.ccm.IPersonalizationFacade.LayoutType;
import com.sap.ip.bi.alv.service.personalization.ccm.model.Layout;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;

/**
 * Merge rules of the customizing-model personalization: a column's setting is taken from the
 * highest layer that holds it, end user over administrator over the application's settings.
 */
public final class PersonalizationMergeRuleRepository implements IPersonalizationMergeRuleRepository {

  /**
   * The application's settings are the lowest layer, and the only one where a missing column is an
   * error.
   */
  private final ALVSettings settings;
  private final IPersonalizationFacade facade;

  private PersonalizationMergeRuleRepository(final ALVSettings settings, final IPersonalizationFacade facade) {
    this.settings = settings;
    this.facade = facade;
  }

  public static IPersonalizationMergeRuleRepository createInstance(final ALVSettings settings,
      final IPersonalizationFacade facade, final IWDNode tableElementsNode) {
    return new PersonalizationMergeRuleRepository(settings, facade);
  }

  public IPersonalizationColumnMergeRule getColumnMergeRule() {
    return new ColumnMergeRule();
  }

  /**
   * The column of the given id in the layout of a layer, or null.
   */
  private com.sap.ip.bi.alv.service.personalization.ccm.model.Column layoutColumn(final LayoutType type,
      final String columnId) {
    final Layout layout = facade.getLayout(type);
    // A missing layout, or one without column settings, means this layer holds nothing for the
    // column.
    if (layout == null || !layout.hasColumnSettings()) {
      return null;
    }
    for (Iterator it = layout.getColumnSettings().getColumns().iterator(); it.hasNext();) {
      final com.sap.ip.bi.alv.service.personalization.ccm.model.Column column =
          (com.sap.ip.bi.alv.service.personalization.ccm.model.Column) it.next();
      // columnId is the receiver, so a layout column with a null id is skipped instead of failing,
      // while a null columnId would throw; if ids repeat, the first match wins.
      if (columnId.equals(column.getId())) {
        return column;
      }
    }
    return null;
  }

  private final class ColumnMergeRule implements IPersonalizationColumnMergeRule {

    public WDVisibility evaluateVisibility(final String columnId) throws PersonalizationMergeRuleException {
      // When no layer is given, the starting layer follows the facade's mode: END_USER in end-user
      // personalization, otherwise ADMIN.
      return evaluateVisibility(columnId, facade.isEndUserPersonalization() ? PersonalizationScope.END_USER
          : PersonalizationScope.ADMIN);
    }

    public WDVisibility evaluateVisibility(final String columnId, final PersonalizationScope layer)
        throws PersonalizationMergeRuleException {
      com.sap.ip.bi.alv.service.personalization.ccm.model.Column column = null;
      if (layer == PersonalizationScope.END_USER) {
        column = layoutColumn(LayoutType.END_USER, columnId);
      }
      // Falls through to the administrator layout when the end user's column is missing or leaves
      // visibility unset, and APPLICATION skips both layouts; for example, end user unset and
      // administrator NONE gives NONE.
      if ((column == null || column.getVisible() == null) && layer != PersonalizationScope.APPLICATION) {
        column = layoutColumn(LayoutType.ADMIN, columnId);
      }
      if (column != null && column.getVisible() != null) {
        return column.getVisible();
      }
      // No layout had a value, so the application's column decides, and an unknown id there throws
      // instead of returning null.
      final Column settingsColumn = ColumnUtils.getColumn(settings, columnId);
      if (settingsColumn == null) {
        throw new PersonalizationMergeRuleException("No column " + columnId);
      }
      return settingsColumn.getVisible();
    }

    public boolean isCustomerExtensionActivated(final String columnId) throws PersonalizationMergeRuleException {
      // Only the administrator layout is read, whatever the mode; a column missing there counts as
      // not activated.
      final com.sap.ip.bi.alv.service.personalization.ccm.model.Column column = layoutColumn(LayoutType.ADMIN, columnId);
      return column != null && column.hasCustomerExtension();
    }

    /**
     * A column the administrator marked final is not personalizable by the end user.
     */
    public boolean isPersonalizable(final Column column) {
      final com.sap.ip.bi.alv.service.personalization.ccm.model.Column adminColumn =
          layoutColumn(LayoutType.ADMIN, column.getColumnName());
      return adminColumn == null || !adminColumn.getVisibleFinal();
    }
  }
}
