package com.sap.ip.bi.sdk.dac.connector.jdbc;

import com.torberel.connector.connection.IConnectionSpec;
import com.torberel.connector.connection.IConnectionSpecMetaData;

import java.util.Properties;
import java.util.Set;

import javax.resource.spi.ConnectionRequestInfo;

/**
 * Portal connection spec built on JdbcConnectionProperties; the constructors keep the same
 * null-removes-key rule.
 */
public class JdbcConnectionSpec extends JdbcConnectionProperties
implements IConnectionSpec, ConnectionRequestInfo
{
  public JdbcConnectionSpec()
  {
    super();
  }
  
  public JdbcConnectionSpec(Properties p_properties)
  {
    super(p_properties);
  }
  
  /**
   * @param p_username
   * @param p_password
   * @param p_url
   * @param p_drivername
   */
  public JdbcConnectionSpec(
	  String p_username,
	  String p_password,
	  String p_url,
	  String p_drivername)
  {
    super(p_username, p_password, p_url, p_drivername);
  }


  public JdbcConnectionSpec(
      String p_username,
      String p_password,
      String p_url,
      String p_drivername,
      String p_fixedCatalog,
      String p_fixedSchema)
    {
      super(p_username, p_password, p_url, p_drivername, p_fixedCatalog, p_fixedSchema);
    }
    
  /**
     * @return the entries of all connection properties that are set
     */
    public Set getAllConnectionProperties()
    {
        // The entry set is backed by the properties table, so removals through it change this
        // spec.
        return m_properties.entrySet();
    }

  public IConnectionSpecMetaData retrieveConnectionSpecMetaData()
  {
    // A new metadata object is returned on every call.
    return new JdbcConnectionSpecMetaData();
  }
  
  /**
   * get a connection spec property
   * @param propertyName - 
   * @return the connection property value object - 
   */
  public Object getPropertyValue(String propertyName)
  {
      // Returns the stored String, or null when the property is not set.
      return getProperty(propertyName);
  }
  
  /**
   * set connection spec property; a null value removes the property<br>
   * @param propertyName - 
   * @param propertyValue - 
   */
  public void setPropertyValue(String propertyName, Object propertyValue)
  {
    // Non-null values are stored as their toString text, so reading the property back returns a
    // String, not the original object.
    setProperty(propertyName,propertyValue != null ? propertyValue.toString() : null);
  }
}
