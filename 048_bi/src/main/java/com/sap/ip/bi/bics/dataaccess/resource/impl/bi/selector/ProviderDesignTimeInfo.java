/*
 * Runs the design-time-info function once, in the constructor, and answers every query from its
 * exported metadata structure. Names, texts, authors and timestamps are read fresh from the
 * QUERY_PROPERTIES sub-structure on each call. The characteristic lists and the info provider
 * object are built lazily on first access and cached, so the function results must stay readable
 * for the life of the object.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector;

import com.sap.ip.bi.base.application.base.IModifiableListBase;
import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcFunction;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTable;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IDesignTimeInfo;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base.RsbolConverter;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.designtimeinfo.ProviderDesignTimeCharacteristic;
import com.sap.ip.bi.km.base.MetaObjectType;

import java.util.Date;

public class ProviderDesignTimeInfo implements IDesignTimeInfo
{
  /**
   * Executed once in the constructor; the getters only read its exporting parameters and never run
   * it again.
   */
  protected IRfcFunction designTimeInfoFunction;
  protected IRfcStructure metaQueryProperties;

  public ProviderDesignTimeInfo(ProviderSelectionObject selectionObject)
  {
    m_selectionObject = selectionObject;
    // The function runs at construction time, so each new instance costs one call, and the next
    // statement depends on its exported results already being present.
    designTimeInfoFunction = m_selectionObject.getRfcProxy().createFunctionWithoutGracefulFailure("BICS_PROV_GET_DESIGN_TIME_INFO");
    designTimeInfoFunction.execute(); 
    metaQueryProperties = designTimeInfoFunction.getExportingParameters().getStructure("E_SX_META_DATA").getStructure("QUERY_PROPERTIES");
  }
  
  public ISessionAnchor getApplication()
  {
    return m_selectionObject.getSessionAnchor();
  }
  
  public IUnmodifiableList getCharacteristics()
  {
    // Built on the first call and cached, so later calls return the same list without walking the
    // table again.
    if (characteristics == null)
    {
      IModifiableListBase coll = ModifiableList.createModifiableList(getApplication());
      IRfcStructure metaData = designTimeInfoFunction.getExportingParameters().getStructure("E_SX_META_DATA");
      IRfcTable rfcCharacteristics = metaData.getTable("CHARACTERISTICS");

      // The cursor is reset because the same CHARACTERISTICS table is also walked by
      // getSelectableCharacteristics, which may have left it at the end.
      rfcCharacteristics.beforeFirstRow();
      while (rfcCharacteristics.nextRow())
      {
        ProviderDesignTimeCharacteristic characteristic = new ProviderDesignTimeCharacteristic(rfcCharacteristics);
        coll.add(characteristic);
      }
      
      // Locked before it is cached so callers cannot change the shared list.
      coll.setLocked(true);
      characteristics = coll;
    }
    return this.characteristics;
  }
  
  public IUnmodifiableList getSelectableCharacteristics()
  {
    if (selectableCharacteristics == null)
    {
      IModifiableListBase coll = ModifiableList.createModifiableList(getApplication());
      IRfcStructure metaData = designTimeInfoFunction.getExportingParameters().getStructure("E_SX_META_DATA");
      IRfcTable rfcCharacteristics = metaData.getTable("CHARACTERISTICS");

      rfcCharacteristics.beforeFirstRow();
      while (rfcCharacteristics.nextRow())
      {
        // Only rows flagged USED_FOR_NAVIGATION are kept; for example, five rows with two flagged
        // give a list of two.
        boolean used = rfcCharacteristics.getBoolean("USED_FOR_NAVIGATION");
        if (used)
        {
          ProviderDesignTimeCharacteristic characteristic = new ProviderDesignTimeCharacteristic(rfcCharacteristics);
          coll.add(characteristic);
        }
      }
      coll.setLocked(true);
      selectableCharacteristics = coll;
    }
    
    return this.selectableCharacteristics;
  }

  
  public IObject getInfoProvider()
  {
    if (infoProvider == null)
    {
      // The type is always INFOCUBE here, whatever kind of provider the name refers to.
      infoProvider =  new ProviderMetaObject(metaQueryProperties.getString("INFOPROVIDER_NAME"), metaQueryProperties.getString("INFOPROVIDER_TEXT"), MetaObjectType.INFOCUBE); 
    }
    return infoProvider;
  }
  
  public String getName()
  {
    return metaQueryProperties.getString("QUERY_NAME");
  }
  
  public String getText()
  {
    return metaQueryProperties.getString("QUERY_TEXT");
  }
  
  public Date getCreatedOn()
  {
    // The separate day and time fields are merged into one Date by RsbolConverter.
    return RsbolConverter.getDate(metaQueryProperties.getCalendarDay("QUERY_CREATION_DATE"), metaQueryProperties.getTimeSpan("QUERY_CREATION_TIME"));
  }
  
  public String getUpdatedBy()
  {
    return metaQueryProperties.getString("QUERY_CHANGED_BY");
  }

  public String getCreatedBy()
  {
    return metaQueryProperties.getString("QUERY_CREATED_BY");
  }

  public Date getUpdatedOn()
  {
    return RsbolConverter.getDate(metaQueryProperties.getCalendarDay("QUERY_CHANGE_DATE"), metaQueryProperties.getTimeSpan("QUERY_CHANGE_TIME"));
  }

  public Date getDueDate()
  {
    // Only the calendar day is returned, with no time component merged in.
    return metaQueryProperties.getCalendarDay("DUEDATE");
  }

  public boolean hasAlternativeName()
  {
    // No alternative name is ever offered, and getAlternativeName matches this by returning null.
    return false;
  }

  public String getAlternativeName()
  {
    return null;
  }
  
  private IUnmodifiableList characteristics;
  private IUnmodifiableList selectableCharacteristics;
  private ProviderMetaObject infoProvider;  
  private final ProviderSelectionObject m_selectionObject;
}
