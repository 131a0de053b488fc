/*
 * Serializes and deserializes one schema string type, adding a maxLength limit of 143 to the
 * inherited StringSD behaviour. Incoming values are decoded by the superclass from a string, token
 * reader or DOM node, then tested against the limit. Outgoing values are tested first and only
 * then passed to the superclass. Each failure reports the namespace URI and schema path given by
 * the two descriptor methods.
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

public class MEMBER_CAPTION
  extends StringSD
{
  public Facet[] _getFacets()
  {
    Facet[] facets = new Facet[1];
    // The facet string "143" mirrors the integer 143 in each length check below; the two must stay
    // equal for the published facet to match what is enforced.
    facets[0] = new Facet("maxLength", "143");

    return facets;
  }

  public int _getTypeVariant()
  {
    return 0;
  }

  public String _d_originalLocalName()
  {
    // Path to this simple type in the WSDL schema; element[9] selects the ninth child of the
    // innermost sequence and is reported in the exceptions.
    return "/w:definitions/w:types/s:schema/s:element[1]/s:complexType/s:sequence/s:element[2]/s:complexType/s:sequence/s:element/s:complexType/s:sequence/s:element[9]/s:simpleType";
  }

  public String _d_originalUri()
  {
    return "urn:schemas-microsoft-com:xml-analysis";
  }

  public Object deserialize(String source, SOAPDeserializationContext context, Class cls)
    throws UnmarshalException
  {
    Object result = super.deserialize(source, context, cls);
    // Decoding must finish before the check, since the limit is applied to the decoded result
    // rather than to the raw input.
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
    // The reader-based overload applies the same limit, so switching input forms does not bypass
    // it.
    if (!(SimpleValidator.checkMaxLengthString(result, 143)))
    {
      throw new XmlUnmarshalException("webservices_3138",_d_originalUri(),_d_originalLocalName());
    }
    return result;
  }

  public Object deserialize(Node node, SOAPDeserializationContext context, Class cls)
    throws UnmarshalException
  {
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
    // Validating before delegating means an oversized value raises "webservices_3137" and no
    // serialized string is produced.
    if (!(SimpleValidator.checkMaxLengthString(object, 143)))
    {
      throw new XmlMarshalException("webservices_3137",_d_originalUri(),_d_originalLocalName());
    }
    return super.serialize(object, context);
  }

  public void serialize(Object object, XMLTokenWriter writer, SOAPSerializationContext context)
    throws MarshalException, IOException
  {
    if (!(SimpleValidator.checkMaxLengthString(object, 143)))
    {
      throw new XmlMarshalException("webservices_3137",_d_originalUri(),_d_originalLocalName());
    }
    super.serialize(object, writer, context);
  }

  public void serialize(Object object, Node node, SOAPSerializationContext context)
    throws MarshalException
  {
    // The DOM overload checks first as well, so nothing is added to the node when the check fails.
    if (!(SimpleValidator.checkMaxLengthString(object, 143)))
    {
      throw new XmlMarshalException("webservices_3137",_d_originalUri(),_d_originalLocalName());
    }
    super.serialize(object, node, context);
  }
}
