/*
 * Serializes and deserializes one schema string type, adding a maxLength limit of 65 on top of the
 * inherited StringSD handling. The deserialize overloads let the superclass decode from a string,
 * token reader or DOM node, then check the decoded result. The serialize overloads check first and
 * only then delegate. A failed check throws an exception carrying the namespace URI and schema
 * path returned by the two descriptor methods.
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

public class HIERARCHY_UNIQUE_NAME
  extends StringSD
{
  public Facet[] _getFacets()
  {
    Facet[] facets = new Facet[1];
    // The facet value "65" must match the integer 65 passed to each length check below; changing
    // one without the other makes the advertised facet and the enforced limit disagree.
    facets[0] = new Facet("maxLength", "65");

    return facets;
  }

  public int _getTypeVariant()
  {
    return 0;
  }

  public String _d_originalLocalName()
  {
    // XPath-style location of this simple type in the WSDL schema, where element[4] selects the
    // fourth child of the innermost sequence; the path and the URI are attached to every marshal
    // and unmarshal exception here.
    return "/w:definitions/w:types/s:schema/s:element[1]/s:complexType/s:sequence/s:element[2]/s:complexType/s:sequence/s:element/s:complexType/s:sequence/s:element[4]/s:simpleType";
  }

  public String _d_originalUri()
  {
    return "urn:schemas-microsoft-com:xml-analysis";
  }

  public Object deserialize(String source, SOAPDeserializationContext context, Class cls)
    throws UnmarshalException
  {
    // The check runs after decoding because it needs the decoded object; an oversized value is
    // parsed in full and then rejected, so the caller never receives it.
    Object result = super.deserialize(source, context, cls);
    if (!(SimpleValidator.checkMaxLengthString(result, 65)))
    {
      // Unmarshal failures use key "webservices_3138", while the serialize methods use
      // "webservices_3137" with the same URI and path.
      throw new XmlUnmarshalException("webservices_3138",_d_originalUri(),_d_originalLocalName());
    }
    return result;
  }

  public Object deserialize(XMLTokenReader reader, SOAPDeserializationContext context, Class cls)
    throws UnmarshalException
  {
    Object result = super.deserialize(reader, context, cls);
    if (!(SimpleValidator.checkMaxLengthString(result, 65)))
    {
      throw new XmlUnmarshalException("webservices_3138",_d_originalUri(),_d_originalLocalName());
    }
    return result;
  }

  public Object deserialize(Node node, SOAPDeserializationContext context, Class cls)
    throws UnmarshalException
  {
    Object result = super.deserialize(node, context, cls);
    if (!(SimpleValidator.checkMaxLengthString(result, 65)))
    {
      throw new XmlUnmarshalException("webservices_3138",_d_originalUri(),_d_originalLocalName());
    }
    return result;
  }

  public String serialize(Object object, SOAPSerializationContext context)
    throws MarshalException
  {
    if (!(SimpleValidator.checkMaxLengthString(object, 65)))
    {
      throw new XmlMarshalException("webservices_3137",_d_originalUri(),_d_originalLocalName());
    }
    return super.serialize(object, context);
  }

  public void serialize(Object object, XMLTokenWriter writer, SOAPSerializationContext context)
    throws MarshalException, IOException
  {
    // Checking before delegating means an oversized value throws before the superclass writes
    // anything to the token writer.
    if (!(SimpleValidator.checkMaxLengthString(object, 65)))
    {
      throw new XmlMarshalException("webservices_3137",_d_originalUri(),_d_originalLocalName());
    }
    super.serialize(object, writer, context);
  }

  public void serialize(Object object, Node node, SOAPSerializationContext context)
    throws MarshalException
  {
    if (!(SimpleValidator.checkMaxLengthString(object, 65)))
    {
      throw new XmlMarshalException("webservices_3137",_d_originalUri(),_d_originalLocalName());
    }
    super.serialize(object, node, context);
  }
}
