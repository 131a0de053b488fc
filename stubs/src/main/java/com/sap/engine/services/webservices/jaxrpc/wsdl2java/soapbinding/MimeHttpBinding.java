/*
 * Stand-in for the application server's web-services client runtime: the SOAP 1.1 over HTTP
 * binding (document/literal). A call writes the input parts into a SOAP envelope (each
 * generated complex type through its field table, simple values through the serializer the type
 * registry names for their schema type), adds the SOAP headers of the port's and operation's
 * protocols, and POSTs it to the endpointUrl of the binding settings (HTTP basic
 * authentication from the stub's user name and password, gzip when compressed responses are
 * asked for). The response envelope goes to the SAX content handler set as the stub property
 * "saxResponseHandler", when there is one; the body's element is also read back into the
 * output part's class. A SOAP fault, when no handler takes the response, is thrown as a
 * SOAPFaultException.
 */
package com.sap.engine.services.webservices.jaxrpc.wsdl2java.soapbinding;

import com.sap.engine.services.webservices.espbase.client.api.HTTPControlFactory;
import com.sap.engine.services.webservices.jaxrpc.encoding.FieldInfo;
import com.sap.engine.services.webservices.jaxrpc.encoding.GeneratedComplexType;
import com.sap.engine.services.webservices.jaxrpc.encoding.SOAPDeserializationContext;
import com.sap.engine.services.webservices.jaxrpc.encoding.SOAPSerializationContext;
import com.sap.engine.services.webservices.jaxrpc.encoding.TypeMappingRegistryImpl;
import com.sap.engine.services.webservices.jaxrpc.wsdl2java.ClientTransportBinding;
import com.sap.engine.services.webservices.jaxrpc.wsdl2java.PropertyContext;
import com.sap.engine.services.webservices.jaxrpc.wsdl2java.ProtocolList;
import com.sap.engine.services.webservices.jaxrpc.wsdl2java.ServiceParam;
import com.sap.engine.services.webservices.jaxrpc.wsdl2java.features.builtin.SoapHeadersProtocol;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Iterator;
import java.util.zip.GZIPInputStream;

import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.rpc.soap.SOAPFaultException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.sax.SAXResult;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.ContentHandler;

public class MimeHttpBinding implements ClientTransportBinding {

    public static final String SOAP_ENV = "http://schemas.xmlsoap.org/soap/envelope/";
    public static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";
    public static final String XSD = "http://www.w3.org/2001/XMLSchema";

    private TypeMappingRegistryImpl registry;
    private ServiceParam[] input;
    private ServiceParam[] output;

    public TypeMappingRegistryImpl getTypeMappingRegistry() {
        return registry;
    }

    public void setTypeMappingRegistry(TypeMappingRegistryImpl registry) {
        this.registry = registry;
    }

    public void startOperation(ServiceParam[] input, ServiceParam[] output, ServiceParam[] faults) {
        this.input = input;
        this.output = output;
    }

    public void call(PropertyContext stubConfiguration, ProtocolList globalProtocols, ProtocolList localProtocols)
        throws Exception {
        PropertyContext binding = stubConfiguration.getSubContext("bindingConfiguration");
        String endpoint = (String) binding.getProperty("endpointUrl");
        if (endpoint == null) {
            throw new IOException("no endpoint");
        }
        Document request = newDocument();
        Element envelope = request.createElementNS(SOAP_ENV, "soap:Envelope");
        envelope.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:xsi", XSI);
        envelope.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:xsd", XSD);
        request.appendChild(envelope);
        Element header = request.createElementNS(SOAP_ENV, "soap:Header");
        addHeaders(request, header, globalProtocols);
        addHeaders(request, header, localProtocols);
        if (header.hasChildNodes()) {
            envelope.appendChild(header);
        }
        Element body = request.createElementNS(SOAP_ENV, "soap:Body");
        envelope.appendChild(body);
        SOAPSerializationContext sctx = new SOAPSerializationContext(registry);
        for (int i = 0; i < input.length; i++) {
            Element part = request.createElementNS(input[i].schemaName.getNamespaceURI(),
                input[i].schemaName.getLocalPart());
            body.appendChild(part);
            writeFields(request, part, (GeneratedComplexType) input[i].content, sctx);
        }

        Document response = post(endpoint, (String) binding.getProperty("soapAction"), request, stubConfiguration);

        Object handler = stubConfiguration.getProperty("saxResponseHandler");
        if (handler instanceof ContentHandler) {
            TransformerFactory.newInstance().newTransformer().transform(new DOMSource(response),
                new SAXResult((ContentHandler) handler));
        }
        Element responseBody = firstChild(response.getDocumentElement(), "Body");
        Element content = responseBody == null ? null : firstChild(responseBody, null);
        if (content == null) {
            throw new IOException("no SOAP body in the response of " + endpoint);
        }
        if ("Fault".equals(content.getLocalName()) && SOAP_ENV.equals(content.getNamespaceURI())) {
            if (handler instanceof ContentHandler) {
                return;
            }
            Element code = firstChild(content, "faultcode");
            Element text = firstChild(content, "faultstring");
            throw new SOAPFaultException(new QName(code == null ? "" : code.getTextContent().trim()),
                text == null ? "" : text.getTextContent(), null, null);
        }
        SOAPDeserializationContext dctx = new SOAPDeserializationContext(registry);
        for (int i = 0; i < output.length; i++) {
            output[i].content = readType(content, output[i].contentClass, dctx);
        }
    }

    private static Document newDocument() throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        return f.newDocumentBuilder().newDocument();
    }

    private static void addHeaders(Document doc, Element header, ProtocolList protocols) {
        if (protocols == null) {
            return;
        }
        for (Iterator i = protocols.getProtocols().iterator(); i.hasNext();) {
            Object p = i.next();
            if (p instanceof SoapHeadersProtocol) {
                for (Iterator h = ((SoapHeadersProtocol) p).getOutputHeaders().iterator(); h.hasNext();) {
                    header.appendChild(doc.importNode((Element) h.next(), true));
                }
            }
        }
    }

    private static Document post(String endpoint, String soapAction, Document request, PropertyContext stub)
        throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        TransformerFactory.newInstance().newTransformer().transform(new DOMSource(request), new StreamResult(bytes));
        HttpURLConnection http = (HttpURLConnection) new URL(endpoint).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
        http.setRequestProperty("SOAPAction", "\"" + (soapAction == null ? "" : soapAction) + "\"");
        String user = (String) stub.getProperty("javax.xml.rpc.security.auth.username");
        if (user != null) {
            String password = (String) stub.getProperty("javax.xml.rpc.security.auth.password");
            http.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString(
                (user + ":" + (password == null ? "" : password)).getBytes(StandardCharsets.UTF_8)));
        }
        if (Boolean.TRUE.equals(stub.getProperty(HTTPControlFactory.COMPRESS_RESPONSE))) {
            http.setRequestProperty("Accept-Encoding", "gzip");
        }
        Long timeout = (Long) stub.getProperty(HTTPControlFactory.SOCKET_TIMEOUT);
        if (timeout != null) {
            http.setReadTimeout(timeout.intValue());
        }
        OutputStream out = http.getOutputStream();
        out.write(bytes.toByteArray());
        out.close();
        int status = http.getResponseCode();
        InputStream in = status >= 400 ? http.getErrorStream() : http.getInputStream();
        String type = http.getContentType();
        if (in == null || type == null || type.indexOf("xml") < 0) {
            throw new IOException("HTTP " + status + " " + http.getResponseMessage() + " from " + endpoint);
        }
        if ("gzip".equalsIgnoreCase(http.getContentEncoding())) {
            in = new GZIPInputStream(in);
        }
        try {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setNamespaceAware(true);
            return f.newDocumentBuilder().parse(in);
        } finally {
            in.close();
        }
    }

    /** The first child element with that local name (any, when null). */
    private static Element firstChild(Element parent, String localName) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && (localName == null || localName.equals(n.getLocalName()))) {
                return (Element) n;
            }
        }
        return null;
    }

    private void writeFields(Document doc, Element parent, GeneratedComplexType value, SOAPSerializationContext ctx)
        throws Exception {
        FieldInfo[] fields = value._getFields();
        for (int i = 0; i < fields.length; i++) {
            FieldInfo f = fields[i];
            Object v = invoke(value, f.getterMethod, null);
            if (f.minOccurs == 0 && (v == null || !isSet(value, f))) {
                continue;
            }
            Element e = doc.createElementNS(f.fieldUri == null || f.fieldUri.length() == 0 ? null : f.fieldUri,
                f.fieldLocalName);
            parent.appendChild(e);
            if (v == null) {
                if (f.nillable) {
                    e.setAttributeNS(XSI, "xsi:nil", "true");
                }
            } else if (v instanceof GeneratedComplexType) {
                writeFields(doc, e, (GeneratedComplexType) v, ctx);
            } else if (v instanceof Node) {
                e.appendChild(doc.importNode((Node) v, true));
            } else {
                Object serializer = registry == null ? null : registry.getSerializer(f.typeUri, f.typeLocalName);
                if (serializer != null) {
                    callSerializer(serializer, "serialize", new Object[] {v, e, ctx},
                        new Class[] {Object.class, Node.class, SOAPSerializationContext.class});
                } else {
                    e.appendChild(doc.createTextNode(v.toString()));
                }
            }
        }
    }

    /** Whether the field's check method (where the type has one) says it is set. */
    private static boolean isSet(Object value, FieldInfo f) throws Exception {
        if (f.checkMethod == null) {
            return true;
        }
        try {
            Method m = value.getClass().getMethod(f.checkMethod);
            return ((Boolean) m.invoke(value)).booleanValue();
        } catch (NoSuchMethodException e) {
            return true;
        }
    }

    private Object readType(Element element, Class type, SOAPDeserializationContext ctx) throws Exception {
        GeneratedComplexType value = (GeneratedComplexType) type.getDeclaredConstructor().newInstance();
        FieldInfo[] fields = value._getFields();
        for (int i = 0; i < fields.length; i++) {
            FieldInfo f = fields[i];
            Element e = firstChild(element, f.fieldLocalName);
            if (e == null || "true".equals(e.getAttributeNS(XSI, "nil"))) {
                continue;
            }
            Class fieldType = fieldClass(f.typeJavaName, type.getClassLoader());
            Object v;
            if (GeneratedComplexType.class.isAssignableFrom(fieldType)) {
                v = readType(e, fieldType, ctx);
            } else if (Node.class.isAssignableFrom(fieldType)) {
                v = e;
            } else {
                Object serializer = registry == null ? null : registry.getSerializer(f.typeUri, f.typeLocalName);
                String text = e.getTextContent();
                if (serializer != null) {
                    v = callSerializer(serializer, "deserialize", new Object[] {e, ctx, fieldType},
                        new Class[] {Node.class, SOAPDeserializationContext.class, Class.class});
                } else if (fieldType == Integer.class || fieldType == int.class) {
                    v = Integer.valueOf(text.trim());
                } else {
                    v = text;
                }
            }
            Method setter = null;
            Method[] methods = type.getMethods();
            for (int m = 0; m < methods.length; m++) {
                if (methods[m].getName().equals(f.setterMethod) && methods[m].getParameterTypes().length == 1) {
                    setter = methods[m];
                }
            }
            setter.invoke(value, new Object[] {v});
        }
        return value;
    }

    private static Class fieldClass(String name, ClassLoader loader) throws ClassNotFoundException {
        if ("int".equals(name)) {
            return int.class;
        }
        return Class.forName(name, true, loader);
    }

    private static Object invoke(Object target, String method, Object[] args) throws Exception {
        try {
            return target.getClass().getMethod(method).invoke(target, args);
        } catch (InvocationTargetException e) {
            throw (Exception) e.getCause();
        }
    }

    private static Object callSerializer(Object serializer, String method, Object[] args, Class[] types)
        throws Exception {
        try {
            return serializer.getClass().getMethod(method, types).invoke(serializer, args);
        } catch (InvocationTargetException e) {
            throw (Exception) e.getCause();
        }
    }
}
