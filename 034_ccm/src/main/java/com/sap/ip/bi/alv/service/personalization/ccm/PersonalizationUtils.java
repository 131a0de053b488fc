package com.sap.ip.bi.alv.service.personalization.ccm;

import com.sap.ip.bi.alv.common.ColumnUtils;
import com.sap.ip.bi.alv.common.PersonalizationMode;
import com.sap.ip.bi.alv.common.metadata.IColumnMetaData;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.service.personalization.ccm.merge.model.MergeUtils;
import com.sap.ip.bi.alv.service.personalization.ccm.model.Column;
import com.sap.ip.bi.alv.service.personalization.ccm.model.ColumnSettings;
import com.sap.ip.bi.alv.service.personalization.ccm.model.CustomerExtension;
import com.sap.ip.bi.alv.service.personalization.ccm.model.Layout;
import com.sap.ip.bi.alv.service.personalization.ccm.repository.CustomerExtensionSettings;
import com.sap.ip.bi.alv.service.personalization.ccm.repository.PersonalizationColumn;
import com.sap.ip.bi.alv.service.personalization.ccm.repository.PersonalizationColumnRepository;
import com.sap.tc.webdynpro.clientserver.portal.WDPortalUtils;
import com.sap.tc.webdynpro.progmodel.api.IWDViewController;
import com.sap.tc.webdynpro.progmodel.api.IWDViewElement;
import com.sap.tc.webdynpro.progmodel.api.WDPersonalizationAccessor;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Static helpers only. The private constructor prevents instances.
 */
public class PersonalizationUtils
{
  /**
   * Copy the column visibilities from the given layout into the column repository.<br>
   * 
   * @param layout
   *          takes the visibility informations to be merged from.
   * @param column
   *          repository to be used to pick up the p13n column infos to modify.
   */
  public static final void copyVisibilities( Layout layout, PersonalizationColumnRepository column )
  {
    // A null layout, or one without column settings, leaves the repository unchanged.
    if ( layout != null )
    {
      ColumnSettings colSettings = layout.getColumnSettings();
      if ( colSettings != null )
      {
        Collection<? extends Column> p13nColumns = colSettings.getColumns();
        for ( Column p13nColumn : p13nColumns )
        {
          String colId = MergeUtils.getId( p13nColumn );
          PersonalizationColumn p13nColumnInfo = column.get( colId );
          // Layout columns missing from the repository are skipped, so unknown ids are ignored.
          if ( p13nColumnInfo != null )
          {
            p13nColumnInfo.setVisibility( p13nColumn.getVisible() );
          }
        }
      }
    }
  }

  /**
   * Create a {@link PersonalizationColumnRepository} for Portal based persistence management of columns.
   * 
   * @param alvSettings
   *          the alv settings providing the general view settings (e.g. visibilities).
   * @param p13nModel
   *          the personalization model providing knowledge about restrictions meant by the model.
   * @return the {@link PersonalizationColumnRepository} to be used for p13n.
   */
  public static final PersonalizationColumnRepository createColumnRepository( ALVSettings alvSettings, IPersonalizationModel p13nModel )
  {
    // The flag is true in admin mode, the same condition as isAdmin below.
    PersonalizationColumnRepository repository = new PersonalizationColumnRepository( !p13nModel.isEndUserPersonalization() );

    // Only the admin layout decides which columns enter the repository. Without it the repository
    // stays empty.
    Layout adminLayout = p13nModel.getLayout( IPersonalizationFacade.LayoutType.ADMIN.getId() );

    boolean isAdmin = !p13nModel.isEndUserPersonalization();
    if ( adminLayout != null )
    {
      ColumnSettings colSettings = adminLayout.getColumnSettings();
      if ( colSettings != null )
      {
        Collection<? extends Column> p13nColumns = colSettings.getColumns();
        for ( Column p13nColumn : p13nColumns )
        {
          String colId = MergeUtils.getId( p13nColumn );

          com.sap.ip.bi.alv.common.model.Column alvColumn = ColumnUtils.getColumn( alvSettings, colId );
          // Layout columns unknown to the ALV settings are dropped.
          if ( alvColumn != null )
          {

            // Admins may edit every column, end users only those not marked visible-final. For
            // example, visibleFinal true gives enabled false for an end user but true for an
            // admin.
            boolean enabled = isAdmin ? true : !p13nColumn.getVisibleFinal();

            PersonalizationColumn p13nColumnInfo = new PersonalizationColumn( alvColumn, p13nColumn.getVisibleFinal(), enabled );
            CustomerExtension p13nCustExt = p13nColumn.getCustomerExtension();
            // Extension settings are attached only when the layout column carries a customer
            // extension.
            if ( p13nCustExt != null )
            {
              CustomerExtensionSettings custExtSettings = new CustomerExtensionSettings( p13nCustExt.getEditor(),
                  p13nCustExt.getReadOnly() );
              p13nColumnInfo.setCustomerExtensionSettings( custExtSettings );
            }
            repository.add( p13nColumnInfo );
          }
        }
      }
    }
    return repository;
  }

  /**
   * @return the current visibility for the customer extension column.
   */
  public static final WDVisibility getCustomerExtensionColumnVisibility( ALVSettings settings,
      IPersonalizationFacade p13nFacade, IColumnMetaData metaData )
  {
    // VISIBLE only in CCM admin mode and only when at least one ALV column is extensible.
    // Otherwise NONE.
    if ( isCCMPersonalizationEnabled( settings ) && isAdminMode( settings, p13nFacade ) )
    {
      // find some column which is extensible...
      ArrayList<com.sap.ip.bi.alv.common.model.Column> colList = ColumnUtils.getColumnList( settings );

      for ( com.sap.ip.bi.alv.common.model.Column alvColumn : colList )
      {
        String colId = alvColumn.getColumnName();
        if ( metaData.isExtensible( colId ) )
        {
          return WDVisibility.VISIBLE;
        }
      }
    }
    return WDVisibility.NONE;
  }

  public static final WDVisibility getFinalColumnVisibility( ALVSettings settings, IPersonalizationFacade p13nFacade )
  {
    return isAdminMode( settings, p13nFacade ) ? WDVisibility.VISIBLE : WDVisibility.NONE;
  }

  /**
   * @return <code>true</code>, if the table personalization is in admin mode.
   */
  public static final boolean isAdminMode( ALVSettings settings, IPersonalizationFacade p13nFacade )
  {
    // Outside the portal, without personalization permission, in a non-CCM mode or with no facade,
    // the result is false.
    if ( isCCMPersonalizationEnabled( settings ) && p13nFacade != null )
    {
      return !p13nFacade.isEndUserPersonalization();
    }

    return false;
  }

  /**
   * Or more specific, the admin mode is / may relevant.
   * 
   * @return <code>true</code>, if personalization is possible at all and admin mode can be entered.
   */
  public static final boolean isCCMPersonalizationEnabled( ALVSettings settings )
  {
    // settings must not be null. All three conditions must hold.
    return WDPortalUtils.isRunningInPortal() && settings.getPersonalizationAllowed()
        && settings.getPersonalizationMode() == PersonalizationMode.CCM;
  }

  /**
   * Register chain of default personalization handlers.
   * 
   * @param vc
   * @param viewElem
   */
  public static final void registerDefaultP13nHandler( IWDViewController vc, IWDViewElement viewElem )
  {
    WDPersonalizationAccessor pAccessor = WDPersonalizationAccessor.getInstance( vc );
    // If the controller has no accessor, no handler is registered.
    if ( pAccessor != null )
    {
      pAccessor.setPersonalizationHandler( viewElem, new DefaultPersonalizationHandler() );
    }
  }

  private PersonalizationUtils()
  {
    // nothing to do
  }

}
