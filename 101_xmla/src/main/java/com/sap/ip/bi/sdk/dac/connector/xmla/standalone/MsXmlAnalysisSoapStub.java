/*
 * Turns calls to the two XML-analysis operations, Discover and Execute, into document/literal SOAP
 * calls over the transport binding held by the base stub. The constructor sets a default endpoint,
 * a MIME HTTP binding and an empty protocol list and feature context per operation;
 * _setTypeRegistry and _setTransportBinding keep the binding and the local registry in step. Each
 * wrapped call fills the inherited inputParams, outputParams and bindingConfiguration fields, runs
 * the call, then reads the reply from outputParams, so calls on one stub instance overwrite the
 * same fields.
 */
package com.sap.ip.bi.sdk.dac.connector.xmla.standalone;

import com.sap.engine.services.webservices.jaxrpc.encoding.TypeMappingRegistryImpl;
import com.sap.engine.services.webservices.jaxrpc.wsdl2java.BaseGeneratedStub;
import com.sap.engine.services.webservices.jaxrpc.wsdl2java.ClientTransportBinding;
import com.sap.engine.services.webservices.jaxrpc.wsdl2java.PropertyContext;
import com.sap.engine.services.webservices.jaxrpc.wsdl2java.ProtocolList;
import com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam;
import com.sap.engine.services.webservices.jaxrpc.wsdl2java.soapbinding.MimeHttpBinding;
import com.sap.ip.bi.sdk.dac.connector.xmla.wsclient.MsXmlAnalysisSoap;

import java.rmi.RemoteException;

import javax.xml.namespace.QName;
import javax.xml.rpc.soap.SOAPFaultException;

public class MsXmlAnalysisSoapStub extends BaseGeneratedStub
  implements MsXmlAnalysisSoap {

  /**
   * Registry for the XML-analysis types; null until set by _setTypeRegistry or adopted from a
   * binding in _setTransportBinding.
   */
  private TypeMappingRegistryImpl typeRegistry;

  public MsXmlAnalysisSoapStub() {

    super._setEndpoint("http://xmla-server.example:50031/sap/bw/xml/soap/xmla");
    transportBinding = new MimeHttpBinding();
    // Keys must match the operation names that discover and execute later pass to
    // _buildOperationContext and _getOperationProtocols.
    localProtocols.put("Discover", new ProtocolList());
    localFeatures.put("Discover", new PropertyContext());
    localProtocols.put("Execute", new ProtocolList());
    localFeatures.put("Execute", new PropertyContext());
  }

  public void _setTransportBinding(ClientTransportBinding binding) {

    super._setTransportBinding(binding);
    // Sync runs both ways: a binding without a registry takes the stub's, and a stub without one
    // adopts the binding's; when both already have one, neither is changed.
    if ((transportBinding.getTypeMappingRegistry() == null) && (typeRegistry != null)) {
      transportBinding.setTypeMappingRegistry(typeRegistry);
    }
    if ((typeRegistry == null) && (transportBinding.getTypeMappingRegistry() != null)) {
      typeRegistry = (TypeMappingRegistryImpl) transportBinding.getTypeMappingRegistry();
    }
  }

  public void _setTypeRegistry(TypeMappingRegistryImpl _registry) {

    typeRegistry = _registry;
    // The binding may not exist yet, so the registry is pushed only when both are present;
    // _setTransportBinding covers the other order.
    if ((transportBinding != null) && (typeRegistry != null)) {
      transportBinding.setTypeMappingRegistry(typeRegistry);
    }
    // Publishes the registry's default mapping as the "typeMapping" feature; typeRegistry is
    // dereferenced here, so a non-null registry is required.
    featureConfiguration.setProperty("typeMapping", typeRegistry
      .getDefaultTypeMapping());
  }

  /**
   * Sends one Discover request as the "parameters" element and returns the DiscoverResponse the
   * binding leaves in outputParams[0].content.
   */
  public com.sap.ip.bi.sdk.dac.connector.xmla.wsclient.types.DiscoverResponse discover(
    com.sap.ip.bi.sdk.dac.connector.xmla.wsclient.types.Discover parameters)
    throws RemoteException {

    try {
      super._beginLogFrame();
      inputParams = new ServiceParam[1];
      inputParams[0] = new ServiceParam();
      inputParams[0].isElement = true;
      inputParams[0].schemaName = new QName(
        "urn:schemas-microsoft-com:xml-analysis", "Discover");
      inputParams[0].name = "parameters";
      inputParams[0].contentClass = com.sap.ip.bi.sdk.dac.connector.xmla.wsclient.types.Discover.class;
      inputParams[0].content = parameters;
      outputParams = new ServiceParam[1];
      outputParams[0] = new ServiceParam();
      outputParams[0].isElement = true;
      outputParams[0].schemaName = new QName(
        "urn:schemas-microsoft-com:xml-analysis", "DiscoverResponse");
      outputParams[0].name = "parameters";
      outputParams[0].contentClass = com.sap.ip.bi.sdk.dac.connector.xmla.wsclient.types.DiscoverResponse.class;
      // Empty array: the operation declares no typed faults.
      faultParams = new ServiceParam[0];
      // Set again before every call, so the stub's registry wins even when the binding kept its
      // own in _setTransportBinding.
      transportBinding.setTypeMappingRegistry(typeRegistry);
      transportBinding.startOperation(inputParams, outputParams, faultParams);
      // Cleared so settings from the previous operation, such as Execute's soapAction, do not
      // carry over into this one.
      bindingConfiguration.clear();
      bindingConfiguration.setProperty("soapAction",
        "urn:schemas-microsoft-com:xml-analysis:Discover");
      bindingConfiguration.setProperty("style", "document");
      bindingConfiguration.setProperty("transport",
        "http://schemas.xmlsoap.org/soap/http");
      // Input and output sub-contexts both name the operation and use literal encoding; with style
      // "document" this gives a document/literal exchange.
      PropertyContext bindingConfigurationX = bindingConfiguration.getSubContext("output");
      bindingConfigurationX.setProperty("operationName", "Discover");
      bindingConfigurationX.setProperty("use", "literal");
      bindingConfigurationX = bindingConfiguration.getSubContext("input");
      bindingConfigurationX.setProperty("operationName", "Discover");
      bindingConfigurationX.setProperty("use", "literal");
      super._fillEndpoint(bindingConfiguration);
      _buildOperationContext("Discover", transportBinding);
      transportBinding.call(stubConfiguration, globalProtocols,
        _getOperationProtocols("Discover"));
      // Endpoint is read back after the call, so an endpointUrl left in the configuration during
      // the call becomes the stub's endpoint for later calls.
      _setEndpoint((String) bindingConfiguration
        .getProperty("endpointUrl"));
      // The cast relies on the contentClass declared above for the output parameter.
      com.sap.ip.bi.sdk.dac.connector.xmla.wsclient.types.DiscoverResponse parametersTemp = (com.sap.ip.bi.sdk.dac.connector.xmla.wsclient.types.DiscoverResponse) outputParams[0].content;
      return parametersTemp;
    } catch (SOAPFaultException ex) {
      throw ex;
    } catch (Exception ex) {
      throw new RemoteException("Service call exception", ex);
    } finally {
      // Closes the log frame opened at the start on every exit, success or exception.
      super._endLogFrame("Discover");
    }
  }

  /**
   * Convenience form: packs the three values into a Discover request, calls discover(Discover) and
   * unwraps its Return.
   */
  public com.sap.ip.bi.sdk.dac.connector.xmla.wsclient.types.Return discover(
    java.lang.String requestType,
    com.sap.ip.bi.sdk.dac.connector.xmla.wsclient.types.Restrictions restrictions,
    com.sap.ip.bi.sdk.dac.connector.xmla.wsclient.types.Properties properties)
    throws java.rmi.RemoteException {

    com.sap.ip.bi.sdk.dac.connector.xmla.wsclient.types.Discover _request_variable = new com.sap.ip.bi.sdk.dac.connector.xmla.wsclient.types.Discover();
    _request_variable.setRequestType(requestType);
    _request_variable.setRestrictions(restrictions);
    _request_variable.setProperties(properties);
    com.sap.ip.bi.sdk.dac.connector.xmla.wsclient.types.DiscoverResponse _result_variable = discover(_request_variable);
    return _result_variable.getReturn();
  }

  /**
   * Same sequence as discover(Discover) with Execute's element names, soapAction and types; keep
   * the two in step when changing the binding setup.
   */
  public com.sap.ip.bi.sdk.dac.connector.xmla.wsclient.types.ExecuteResponse execute(
    com.sap.ip.bi.sdk.dac.connector.xmla.wsclient.types.Execute parameters)
    throws java.rmi.RemoteException {

    try {
      super._beginLogFrame();
      inputParams = new ServiceParam[1];
      inputParams[0] = new ServiceParam();
      inputParams[0].isElement = true;
      inputParams[0].schemaName = new QName(
        "urn:schemas-microsoft-com:xml-analysis", "Execute");
      inputParams[0].name = "parameters";
      inputParams[0].contentClass = com.sap.ip.bi.sdk.dac.connector.xmla.wsclient.types.Execute.class;
      inputParams[0].content = parameters;
      outputParams = new ServiceParam[1];
      outputParams[0] = new ServiceParam();
      outputParams[0].isElement = true;
      outputParams[0].schemaName = new QName(
        "urn:schemas-microsoft-com:xml-analysis", "ExecuteResponse");
      outputParams[0].name = "parameters";
      outputParams[0].contentClass = com.sap.ip.bi.sdk.dac.connector.xmla.wsclient.types.ExecuteResponse.class;
      faultParams = new ServiceParam[0];
      transportBinding.setTypeMappingRegistry(typeRegistry);
      transportBinding.startOperation(inputParams, outputParams, faultParams);
      bindingConfiguration.clear();
      bindingConfiguration.setProperty("soapAction",
        "urn:schemas-microsoft-com:xml-analysis:Execute");
      bindingConfiguration.setProperty("style", "document");
      bindingConfiguration.setProperty("transport",
        "http://schemas.xmlsoap.org/soap/http");
      PropertyContext bindingConfigurationX = bindingConfiguration.getSubContext("output");
      bindingConfigurationX.setProperty("operationName", "Execute");
      bindingConfigurationX.setProperty("use", "literal");
      bindingConfigurationX = bindingConfiguration.getSubContext("input");
      bindingConfigurationX.setProperty("operationName", "Execute");
      bindingConfigurationX.setProperty("use", "literal");
      super._fillEndpoint(bindingConfiguration);
      // The "Execute" key here must match the one registered in the constructor.
      _buildOperationContext("Execute", transportBinding);
      transportBinding.call(stubConfiguration, globalProtocols,
        _getOperationProtocols("Execute"));
      _setEndpoint((String) bindingConfiguration
        .getProperty("endpointUrl"));
      com.sap.ip.bi.sdk.dac.connector.xmla.wsclient.types.ExecuteResponse parametersTemp = (com.sap.ip.bi.sdk.dac.connector.xmla.wsclient.types.ExecuteResponse) outputParams[0].content;
      return parametersTemp;
    } catch (SOAPFaultException ex) {
      throw ex;
    } catch (Exception ex) {
      throw new RemoteException("Service call exception", ex);
    } finally {
      super._endLogFrame("Execute");
    }
  }

  /**
   * Wraps command and properties into an Execute request and returns the ReturnInner of the
   * response.
   */
  public com.sap.ip.bi.sdk.dac.connector.xmla.wsclient.types.ReturnInner execute(
    com.sap.ip.bi.sdk.dac.connector.xmla.wsclient.types.Command command,
    com.sap.ip.bi.sdk.dac.connector.xmla.wsclient.types.PropertiesInner properties)
    throws java.rmi.RemoteException {

    com.sap.ip.bi.sdk.dac.connector.xmla.wsclient.types.Execute _request_variable = new com.sap.ip.bi.sdk.dac.connector.xmla.wsclient.types.Execute();
    _request_variable.setCommand(command);
    _request_variable.setProperties(properties);
    com.sap.ip.bi.sdk.dac.connector.xmla.wsclient.types.ExecuteResponse _result_variable = execute(_request_variable);
    return _result_variable.getReturn();
  }
}
