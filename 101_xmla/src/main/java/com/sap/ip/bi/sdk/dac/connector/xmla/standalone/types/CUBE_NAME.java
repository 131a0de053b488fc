/*
 * String simple type limited to 70 characters, built the same way as CATALOG_NAME with a larger
 * bound. Every deserialize overload decodes through StringSD and then rejects an over-long result
 * with XmlUnmarshalException; every serialize overload rejects it before writing with
 * XmlMarshalException. The exceptions name this type through _d_originalUri and
 * _d_originalLocalName. _getFacets publishes maxLength 70, the same constant the checks hard-code.
 */
package com.sap.ip.bi.sdk.dac.connector.xmla.standalone.types;

import com.sap.engine.lib.xml.parser.tokenizer.XMLTokenReader;
import com.sap.engine.lib.xml.parser.tokenizer.XMLTokenWriter;
import com.sap.engine.services.webservices.espbase.client.dynamic.types.Facet;
import com.sap.engine.services.webservices.jaxrpc.encoding.SOAPDeserializationContext;
import com.sap.engine.services.webservices.jaxrpc.encoding.SOAPSerializationContext;
import com.sap.engine.services.webservices.jaxrpc.encoding.SimpleValidator;
import com.sap.engine.services.webservices.jaxrpc.encoding.primitive.StringSD;
import com.sap.engine.services.webservices.jaxrpc.exceptions.XmlMarshalException;
import com.sap.engine.services.webservices.jaxrpc.exceptions.XmlUnmarshalException;

import java.rmi.MarshalException;
import java.rmi.UnmarshalException;

import org.w3c.dom.Node;

public class CUBE_NAME extends StringSD {

  public java.lang.String _d_originalLocalName() {

    // Points to the second child element's simpleType, the sibling of CATALOG_NAME's first child
    // in the same sequence.
    return "/w:definitions/w:types/s:schema/s:element[1]/s:complexType/s:sequence/s:element[2]/s:complexType/s:sequence/s:element/s:complexType/s:sequence/s:element[2]/s:simpleType";
  }

  public java.lang.String _d_originalUri() {

    return "urn:schemas-microsoft-com:xml-analysis";
  }

  public Object deserialize(java.lang.String content,
    SOAPDeserializationContext context, Class resultClass)
    throws UnmarshalException {

    Object result = super.deserialize(content, context, resultClass);
    // Decoding happens first, then the length test; under XML Schema maxLength a 70-character cube
    // name is accepted and a 71-character one fails.
    if (!SimpleValidator.checkMaxLengthString(result, 70)) {
      // Error carries this type's namespace and schema path so the failing field can be
      // identified.
      throw new XmlUnmarshalException("webservices_3138", _d_originalUri(),
        _d_originalLocalName());
    }
    return result;
  }

  public Object deserialize(XMLTokenReader reader,
    SOAPDeserializationContext context, Class resultClass)
    throws UnmarshalException {

    Object result = super.deserialize(reader, context, resultClass);
    // Token-reader input is held to the same 70-character bound.
    if (!SimpleValidator.checkMaxLengthString(result, 70)) {
      throw new XmlUnmarshalException("webservices_3138", _d_originalUri(),
        _d_originalLocalName());
    }
    return result;
  }

  public Object deserialize(Node node, SOAPDeserializationContext context,
    Class resultClass) throws UnmarshalException {

    Object result = super.deserialize(node, context, resultClass);
    // DOM input is checked too, so every deserialize path rejects the same values.
    if (!SimpleValidator.checkMaxLengthString(result, 70)) {
      throw new XmlUnmarshalException("webservices_3138", _d_originalUri(),
        _d_originalLocalName());
    }
    return result;
  }

  public java.lang.String serialize(Object obj, SOAPSerializationContext context)
    throws MarshalException {

    // Validation precedes super.serialize, so an over-long name never reaches the output.
    if (!SimpleValidator.checkMaxLengthString(obj, 70)) {
      throw new XmlMarshalException("webservices_3137", _d_originalUri(),
        _d_originalLocalName());
    }
    return super.serialize(obj, context);
  }

  public void serialize(Object obj, XMLTokenWriter writer,
    SOAPSerializationContext context) throws MarshalException, java.io.IOException {

    // Nothing is written to the token writer when the check fails.
    if (!SimpleValidator.checkMaxLengthString(obj, 70)) {
      throw new XmlMarshalException("webservices_3137", _d_originalUri(),
        _d_originalLocalName());
    }
    super.serialize(obj, writer, context);
  }

  public void serialize(Object obj, Node node, SOAPSerializationContext context)
    throws MarshalException {

    // The target node stays unchanged when the throw fires before delegation.
    if (!SimpleValidator.checkMaxLengthString(obj, 70)) {
      throw new XmlMarshalException("webservices_3137", _d_originalUri(),
        _d_originalLocalName());
    }
    super.serialize(obj, node, context);
  }

  public Facet[] _getFacets() {

    Facet[] result = new Facet[1];
    // Keep this string in step with the literal 70 in the six checks above.
    result[0] = new Facet("maxLength", "70");
    return result;
  }

  public int _getTypeVariant() {

    return 0;
  }
}
