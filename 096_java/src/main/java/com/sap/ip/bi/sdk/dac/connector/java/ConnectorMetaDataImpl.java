/*
 * Fixed connector-level metadata: each getter returns a constant string for the adapter's name,
 * vendor, description, version and spec version.
 */
package com.sap.ip.bi.sdk.dac.connector.java;

import com.sap.ip.bi.sdk.dac.connector.impl.BIConnectorMetaData;
import com.torberel.connector.metadata.IConnectorMetaData;

public class ConnectorMetaDataImpl extends BIConnectorMetaData implements
    IConnectorMetaData
{

  /**
   * The adapter version and the spec version are separate constants, even though both are
   * currently 1.0.
   */
  private static final String VERSION = "1.0";

  private static final String ADAPTER_VENDOR = "SAP AG";

  private static final String ADAPTER_NAME = "BI Java Connector";

  private static final String ADAPTER_DESCRIPTION = "SAP Business Intelligence JAVA Connector";

  private static final String SPEC_VERSION = "1.0";

  public String getAdapterVersion()
  {
    return VERSION;
  }

  public String getAdapterVendorName()
  {
    return ADAPTER_VENDOR;
  }

  public String getAdapterName()
  {
    return ADAPTER_NAME;
  }

  public String getAdapterShortDescription()
  {
    return ADAPTER_DESCRIPTION;
  }

  public String getSpecVersion()
  {
    return SPEC_VERSION;
  }

}
