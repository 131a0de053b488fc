/*
 * Holds the model, environment and value-locking settings of one data area. Model and environment
 * can be changed only while the owning data area does not report itself as created. After that
 * their setters throw UnsupportedOperationException, so both must be set before creation. Value
 * locking starts at Default and can be replaced at any time.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.dataarea;

import com.sap.ip.bi.bics.dataaccess.consumer.dataarea.DataAreaConstants;
import com.sap.ip.bi.bics.dataaccess.consumer.dataarea.IDataAreaProperties;

class DataAreaProperties
implements IDataAreaProperties
{
  private String model;
  private String environment;
  private DataAreaConstants.ValueLocking cellLocking = DataAreaConstants.ValueLocking.Default;
  /**
   * Owning data area, which the setters ask whether changes are still allowed.
   */
  private final DataArea dataArea;
  
  DataAreaProperties(DataArea dataArea)
  {
    this.dataArea = dataArea;
  }
  
  @Override
  public boolean supportsEnvironmentModel()
  {
    return true;
  }
  
  @Override
  public String getModel()
  {
    return model;
  }
  
  @Override
  public String getEnvironment()
  {
    return environment;
  }
  
  @Override
  public void setModel(String model)
  {
    if (dataArea.isCreated())
    {
      throw new UnsupportedOperationException();
    }
    this.model = model;
  }

  @Override
  public void setEnvironment(String environment)
  {
    if (dataArea.isCreated())
    {
      throw new UnsupportedOperationException();
    }
    this.environment = environment;
  }
  
  @Override
  public boolean supportsValueLocking()
  {
    return true;
  }
  
  @Override
  public DataAreaConstants.ValueLocking getValueLocking()
  {
    return cellLocking;
  }
  
  @Override
  public void setValueLocking(DataAreaConstants.ValueLocking cellLocking)
  {
    this.cellLocking = cellLocking;
  }
}
