/*
 * Binds an anonymous string simple type of the xml-analysis schema to the StringSD codec and
 * enforces its 32-character maxLength in both directions. Each deserialize variant lets StringSD
 * parse first, checks the resulting object, and throws XmlUnmarshalException if the check fails.
 * Each serialize variant checks the Java value before StringSD writes anything and throws
 * XmlMarshalException if it fails. Both exceptions carry the namespace URI and the schema path, so
 * the failing type can be located. _getFacets publishes the same limit as metadata.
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

 public class CATALOG_NAME extends StringSD{
	
	
	public CATALOG_NAME() {}

	/* Get the original name of the element*/
	public String _d_originalLocalName() {
		return "/w:definitions/w:types/s:schema/s:element[1]/s:complexType/s:sequence/s:element[2]/s:complexType/s:sequence/s:element/s:complexType/s:sequence/s:element[1]/s:simpleType";
	}

	/* Get the original namespace URI of the element */
	public String _d_originalUri() { 
		return "urn:schemas-microsoft-com:xml-analysis";
	}
	
  public Object deserialize(String lexicalValue, SOAPDeserializationContext context, Class javaType) throws UnmarshalException {
        Object retObject = super.deserialize(lexicalValue, context, javaType);
        // The check needs the parsed value, so it runs after StringSD. For example, a 40-character
        // catalog name exceeds the maxLength of 32, so the caller gets the exception instead of
        // the string.
        if (!SimpleValidator.checkMaxLengthString(retObject,32)) { 
           throw new XmlUnmarshalException("webservices_3138", _d_originalUri(), _d_originalLocalName());
        }
        return retObject;
   }

    public Object deserialize(XMLTokenReader reader, SOAPDeserializationContext context, Class javaType) throws UnmarshalException {
        Object retObject = super.deserialize(reader, context, javaType);
        if (!SimpleValidator.checkMaxLengthString(retObject,32)) { 
           throw new XmlUnmarshalException("webservices_3138", _d_originalUri(), _d_originalLocalName());
        }
        return retObject;
    }

    public Object deserialize(Node domNode, SOAPDeserializationContext context, Class javaType) throws UnmarshalException {
        Object retObject = super.deserialize(domNode, context, javaType);
        if (!SimpleValidator.checkMaxLengthString(retObject,32)) { 
           throw new XmlUnmarshalException("webservices_3138", _d_originalUri(), _d_originalLocalName());
        }
        return retObject;
    }

    public String serialize(Object value, SOAPSerializationContext context) throws MarshalException {
       if (!SimpleValidator.checkMaxLengthString(value,32)) { 
           throw new XmlMarshalException("webservices_3137", _d_originalUri(), _d_originalLocalName());
       }
       return super.serialize(value, context);
    }

    public void serialize(Object value, XMLTokenWriter writer, SOAPSerializationContext context) throws MarshalException, IOException {
       // The check runs before the token writer is touched, so a rejected value leaves no partial
       // element in the stream.
       if (!SimpleValidator.checkMaxLengthString(value,32)) { 
           throw new XmlMarshalException("webservices_3137", _d_originalUri(), _d_originalLocalName());
       }
       super.serialize(value, writer, context);
     }

     public void serialize(Object value, Node destinationNode, SOAPSerializationContext context) throws MarshalException {
        // The DOM target follows the same order: destinationNode is left unchanged when the check
        // fails, because super is never reached.
        if (!SimpleValidator.checkMaxLengthString(value,32)) { 
           throw new XmlMarshalException("webservices_3137", _d_originalUri(), _d_originalLocalName());
        }
        super.serialize(value, destinationNode, context);
     }
     
	public Facet[] _getFacets() {
		Facet[] facets;

			facets = new Facet[1];
			// This value must stay equal to the 32 used in the six checks above; the facet is only
			// reported, and the checks are what enforce the limit.
			facets[0]=new Facet("maxLength","32");
				
		return facets;
	}

	public int _getTypeVariant() {
		return 0;
	}
		
}
