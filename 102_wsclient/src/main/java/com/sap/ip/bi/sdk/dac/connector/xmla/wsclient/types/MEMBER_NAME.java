/*
 * Serializes and deserializes one schema string type, adding a maxLength limit of 143 to the
 * string handling inherited from StringSD. Deserialization runs in two steps: the superclass
 * decodes from a string, token reader or DOM node, then the result is length-checked.
 * Serialization reverses the order and checks before delegating. The URI and schema path from the
 * descriptor methods are attached to the exceptions thrown on failure.
 */
package com.sap.ip.bi.sdk.dac.connector.xmla.wsclient.types;

import com.sap.engine.lib.xml.parser.tokenizer.XMLTokenReader;
import com.sap.engine.lib.xml.parser.tokenizer.XMLTokenWriter;
import com.sap.engine.services.webservices.espbase.client.dynamic.types.Facet;
import com.sap.engine.services.webservices.jaxrpc.encoding.SOAPDeserializationContext;
import com.sap.engine.services.webservices.jaxrpc.encoding.SOAPSerializationContext;
import com.sap.engine.services.webservices.jaxrpc.encoding.SimpleValidator;
import com.sap.engine.services.webservices.jaxrpc.encoding.primitive.StringSD;
import com.sap.engine.services.webservices.jaxrpc.exceptions.XmlMarshalException;
import com.sap.engine.services.webservices.jaxrpc.exceptions.XmlUnmarshalException;

import java.io.IOException;
import java.rmi.MarshalException;
import java.rmi.UnmarshalException;

import org.w3c.dom.Node;

public class MEMBER_NAME
  extends StringSD
{
  public Facet[] _getFacets()
  {
    Facet[] facets = new Facet[1];
    // The facet "143" and the integer 143 in each check below express one limit; updating only one
    // lets the schema description and the validation drift apart.
    facets[0] = new Facet("maxLength", "143");

    return facets;
  }

  public int _getTypeVariant()
  {
    return 0;
  }

  public String _d_originalLocalName()
  {
    // Location of this simple type in the WSDL schema, where element[8] is the eighth child of the
    // innermost sequence; the exceptions below report it.
    return "/w:definitions/w:types/s:schema/s:element[1]/s:complexType/s:sequence/s:element[2]/s:complexType/s:sequence/s:element/s:complexType/s:sequence/s:element[8]/s:simpleType";
  }

  public String _d_originalUri()
  {
    return "urn:schemas-microsoft-com:xml-analysis";
  }

  public Object deserialize(String source, SOAPDeserializationContext context, Class cls)
    throws UnmarshalException
  {
    Object result = super.deserialize(source, context, cls);
    // The check sits after the superclass call because it inspects the decoded object; a failing
    // value is thrown away, never returned or shortened.
    if (!(SimpleValidator.checkMaxLengthString(result, 143)))
    {
      throw new XmlUnmarshalException("webservices_3138",_d_originalUri(),_d_originalLocalName());
    }
    return result;
  }

  public Object deserialize(XMLTokenReader reader, SOAPDeserializationContext context, Class cls)
    throws UnmarshalException
  {
    Object result = super.deserialize(reader, context, cls);
    if (!(SimpleValidator.checkMaxLengthString(result, 143)))
    {
      throw new XmlUnmarshalException("webservices_3138",_d_originalUri(),_d_originalLocalName());
    }
    return result;
  }

  public Object deserialize(Node node, SOAPDeserializationContext context, Class cls)
    throws UnmarshalException
  {
    // The node-based decode gets the same post-check, so each deserialize overload enforces the
    // limit.
    Object result = super.deserialize(node, context, cls);
    if (!(SimpleValidator.checkMaxLengthString(result, 143)))
    {
      throw new XmlUnmarshalException("webservices_3138",_d_originalUri(),_d_originalLocalName());
    }
    return result;
  }

  public String serialize(Object object, SOAPSerializationContext context)
    throws MarshalException
  {
    // The limit is tested before super.serialize, so an oversized value produces the
    // "webservices_3137" exception instead of output.
    if (!(SimpleValidator.checkMaxLengthString(object, 143)))
    {
      throw new XmlMarshalException("webservices_3137",_d_originalUri(),_d_originalLocalName());
    }
    return super.serialize(object, context);
  }

  public void serialize(Object object, XMLTokenWriter writer, SOAPSerializationContext context)
    throws MarshalException, IOException
  {
    // Checking ahead of the writer call keeps an oversized value out of the token stream entirely.
    if (!(SimpleValidator.checkMaxLengthString(object, 143)))
    {
      throw new XmlMarshalException("webservices_3137",_d_originalUri(),_d_originalLocalName());
    }
    super.serialize(object, writer, context);
  }

  public void serialize(Object object, Node node, SOAPSerializationContext context)
    throws MarshalException
  {
    if (!(SimpleValidator.checkMaxLengthString(object, 143)))
    {
      throw new XmlMarshalException("webservices_3137",_d_originalUri(),_d_originalLocalName());
    }
    super.serialize(object, node, context);
  }
}
