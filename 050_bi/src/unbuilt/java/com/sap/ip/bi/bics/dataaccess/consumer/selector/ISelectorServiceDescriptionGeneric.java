package com.sap.ip.bi.bics.dataaccess.consumer.selector;

import com.sap.ip.bi.base.application.customerexits.IExitServiceDescription;
import com.sap.ip.bi.base.application.rri.IResultProperties;
import com.sap.ip.bi.base.application.service.ISystemServiceWithVariablesDescription;
import com.sap.ip.bi.base.service.objectfactory.IObjectFactory;
import com.sap.ip.bi.base.service.xml.IDomReader;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Properties;

/**
 * Service description for selector services.
 *
 */
public interface ISelectorServiceDescriptionGeneric<S extends ISelector> extends ISystemServiceWithVariablesDescription<S>, Cloneable
{

  /**
   * used to access the schema name from the property Map
   */
  public static final String SCHEMA = "SCHEMA";

  /**
   * used to access the information provider name from the property Map
   */
  public static final String INFO_PROVIDER = "INFO_PROVIDER";

  /**
   * used to access the Query from the property Map
   */
  public static final String QUERY = "QUERY";

  /**
   * used to access the VIEW from the property Map
   */
  public static final String VIEW = "VIEW";

  /**
   * used to access the HANDLE from the property Map
   */
  public static final String RUNTIME_HANDLE = "HANDLE";


  /**
   * used to access the DATA_AREA from the property Map
   */
  public static final String DATA_AREA = "DATA_AREA";

  /**
   * Return a property set which contains all description information.
   * @return the properties
   */
  public Properties getProperties();

  /**
   * Specifies the RRI Result to be used with the service.
   * @param rriResult the RRI result properties
   */
  public void setRRIResult(IResultProperties rriResult);

  /**
   * Returns, which RRI result properties were used at the time of the creation of 
   * the selector service.
   *  
   * @return RRI properties
   */
  public IResultProperties getRRIResult();

  /**
   * Determines, whether the view variable values should be ignored 
   * at selector runtime
   *
   * @param ignoreViewVariableValues whether view variable values should be ignored
   */
  public void setIgnoreViewVariableValues( boolean ignoreViewVariableValues );

  /**
   * Returns whether the view variable values should be ignored at selector runtime
   * @return returns a boolean indicating whether variable values should be ignored
   */
  public boolean getIgnoreViewVariableValues();

  /**
   * Creates an empty OBNReceiverParameter object
   * @return new OBNReceiverParameter object
   */
  public IOBNReceiverParameters createOBNReceiverParameters();

  /**
   * Returns the OBNReceiverParameter object associated with the selector service
   * @return OBNReceiverParameter object
   */
  public IOBNReceiverParameters getOBNReceiverParameters();

  /**
   * Associate an OBNReceiverParameter object with the selector service
   * @param iOBNReceiverParameters the OBNReceiverParameter object to associate
   */
  public void setOBNReceiverParameters(final IOBNReceiverParameters iOBNReceiverParameters);

  /**
   * Returns views XML.
   * 
   * @return the xml used for serialization
   */
  @Deprecated
  public String getViewXml( IObjectFactory objectFactory );

  /**
   * Returns views XML.
   * 
   * @return the xml used for serialization
   */
  public String getViewXml();

  /**
   * Writes views XML.
   * 
   * @param outputStream the stream the xml is written to
   */
  @Deprecated
  public void getViewXml( OutputStream outputStream, IObjectFactory objectFactory );

  /**
   * Writes views XML.
   * 
   * @param outputStream the stream the xml is written to
   */
  public void getViewXml( OutputStream outputStream );

  /**
   * Returns the serialized state of the selector service
   * @param objectFactory
   * @return a reader on the serialized state
   */
  @Deprecated
  public IDomReader getViewXmlDomReader( IObjectFactory objectFactory );

  /**
   * Returns the serialized state of the selector service
   * @return a reader on the serialized state
   */
  public IDomReader getViewXmlDomReader();

  /**
   * Sets serialized xml for the view.
   * 
   * @param xml xml with view initialization
   */
  @Deprecated
  public void setViewXml( String xml,  IObjectFactory objectFactory );

  /**
   * Sets serialized xml for the view.
   * 
   * @param xml xml with view initialization
   */
  public void setViewXml( String xml );

  /**
   * Sets serialized xml for the view.
   * 
   * @param stream the stream containing the xml used to initialize the view
   */
  @Deprecated
  public void setViewXml( InputStream stream, IObjectFactory objectFactory );

  /**
   * Sets serialized xml for the view.
   * 
   * @param stream the stream containing the xml used to initialize the view
   */
  public void setViewXml( InputStream stream );

  /**
   * Initialize the view from a  serialized xml reader
   * @param viewInitializationXml
   */
  public void setViewXml( IDomReader viewInitializationXml );

  /**
   * Return the list of customer exits
   * @return the list of customer exits
   */
  public List<IExitServiceDescription> getCustomerExitServiceDescriptions();
}
