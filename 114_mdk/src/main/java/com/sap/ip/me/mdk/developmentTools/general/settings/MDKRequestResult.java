/*
 * Turns an XML server response into a result object by reading the root element's "type" attribute
 * and picking one of four subclasses. The response comes in as a stream, is buffered into bytes,
 * and is parsed with external entities and XInclude switched off. Each result reports a code from
 * PARArchiveUploaderConstants through getResultType and a payload through getResultData: error
 * text, null, a list of Service, or a File. The result kinds that keep a document also keep its
 * raw bytes.
 */
package com.sap.ip.me.mdk.developmentTools.general.settings;

import com.sap.ip.me.mdk.developmentTools.general.Service;
import com.sap.ip.me.mdk.developmentTools.general.uploader.PARArchiveUploaderConstants;
import com.sap.ip.me.mdk.util.Stream;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public abstract class MDKRequestResult implements PARArchiveUploaderConstants{

  /**
   * Raw response bytes, set by each subclass constructor that receives them; UploadOKResult never
   * sets it, so getXmlData returns null for the shared upload result.
   */
  protected byte[] xmlData;
  
  
  public byte[] getXmlData() {
    return xmlData;
  }
  public abstract int getResultType();
  public abstract Object getResultData();


  /**
   * A single shared instance is returned for every successful upload response, because that result
   * holds no response-specific data.
   */
  public final static MDKRequestResult UPLOAD_OK_RESULT_SINGLETON = new MDKRequestResult.UploadOKResult();


  /**
   * The whole stream is copied into memory first so the same bytes can be parsed and also stored
   * in the result. A type value that matches none of the four names, or an absent attribute
   * (getAttribute then gives ""), falls through to the final IOException.
   */
  public static MDKRequestResult createResultObject(InputStream xmlStream) throws IOException {
    try {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      Stream.copyStream(xmlStream, baos);
      byte[] xmlData = baos.toByteArray();
      
      DocumentBuilderFactory df = DocumentBuilderFactory.newInstance();
      // do not resolve external entities of the server response
      df.setFeature("http://xml.org/sax/features/external-general-entities", false);
      df.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      df.setXIncludeAware(false);
      df.setExpandEntityReferences(false);
      DocumentBuilder builder = df.newDocumentBuilder();
      Document doc = builder.parse(new ByteArrayInputStream(xmlData));
      
      Element responseElement = doc.getDocumentElement();
      String resultCode = responseElement.getAttribute("type");
      if (resultCode.equals(ERROR_RESPONSE_CODE)) {
        return new MDKRequestResult.ErrorResult(responseElement,xmlData);
      }
      if (resultCode.equals(UPLOAD_EVENT_NAME)) {
        return UPLOAD_OK_RESULT_SINGLETON;
      }      
      if (resultCode.equals(GET_SERVICES_AND_PARS_LIST_EVENT_NAME)) {
        return new MDKRequestResult.ServicesListResult(responseElement,xmlData);
      }
      if (resultCode.equals(GET_WEBAPP_HOME_DIR_EVENT_NAME)) {
        return new MDKRequestResult.GetIrjWebappFileHomeResult(responseElement,xmlData);
      }      
    } catch (ParserConfigurationException e) {
      // Both parser failures are rethrown as IOException with only the message, so callers handle
      // a single exception type; the original cause is not attached.
      throw new IOException(e.getMessage());
    } catch (SAXException e) {
      throw new IOException(e.getMessage());
    }
    
    throw new IOException("could not evaluate the server response.");
  }
  
  public static final class ErrorResult extends MDKRequestResult {
    private String errorStackTrace;
    ErrorResult(Element responseElement,byte[] xmlData) {
      // The error text is the root's first direct text child, or null if the root has none.
      this.errorStackTrace = getFirstTextValue(responseElement);
      this.xmlData = xmlData;
    }
    
    public int getResultType() {
      return ERROR_TYPE;
    }
    public Object getResultData() {
      return errorStackTrace;
    }    
  }
  
  public static final class UploadOKResult extends MDKRequestResult {
    UploadOKResult() {
      
    }
    public int getResultType() {
      return UPLOAD_OK_TYPE;
    }
    public Object getResultData() {
      return null;
    }    
  }
  
  public static final class ServicesListResult extends MDKRequestResult {
    /**
     * Holds Service objects, first all "Service" entries and then all "PAR" entries, each group in
     * document order.
     */
    List services;
    
    ServicesListResult(Element responseElement,byte[] xmlData) {
      this.xmlData = xmlData;
            
      this.services = new ArrayList();
      // getElementsByTagName matches descendants at any depth, not only direct children of the
      // root.
      NodeList serviceElems = responseElement.getElementsByTagName("Service");
      for (int i = 0;i<serviceElems.getLength();i++) {
        Service now = initServiceFromJDOM((Element)serviceElems.item(i));
        services.add(now);
      }
      
      NodeList pARElems = responseElement.getElementsByTagName("PAR");
      for (int i = 0;i<pARElems.getLength();i++) {
        Service now = initServiceFromJDOM((Element)pARElems.item(i));
        services.add(now);
      }
    }
    public int getResultType() {
      return SERVICES_LIST_RESULT_TYPE;
    }
    public Object getResultData() {
      return services;
    }
    
    private static Service initServiceFromJDOM(Element serviceElem) {
      // Any element not named "Service" (here, "PAR" elements) is marked as a component.
      boolean isAComponent = !serviceElem.getNodeName().equals("Service");
      
      String name = serviceElem.getAttribute("name");
      String shortDesc = null;
      // Only the first short-desc found anywhere below the element is used; shortDesc stays null
      // when there is none.
      NodeList shortDescList = serviceElem.getElementsByTagName("short-desc");
      if (shortDescList.getLength()>0) {
        shortDesc = getFirstTextValue((Element)shortDescList.item(0));
      } 
            
      List jarRefs = new ArrayList();
      NodeList jarRefElementsList = serviceElem.getElementsByTagName("jar");
      for (int i = 0;i<jarRefElementsList.getLength();i++) {
        Element now = (Element)jarRefElementsList.item(i);
        jarRefs.add(now.getAttribute("path"));
      }
      Service retVal = new Service(name,shortDesc,jarRefs,isAComponent);
      return retVal;      
    }
  
  }
  
  /**
   * Returns the value of the first direct TEXT_NODE child and ignores later ones; whitespace
   * counts. For example, <r>\n <x/>abc</r> gives "\n ". CDATA children are skipped, and null is
   * returned when no text child exists.
   */
  private static String getFirstTextValue(Element elem) {
    String result = null;
    NodeList list = elem.getChildNodes();
    for (int i = 0;i<list.getLength();i++) {
      if (list.item(i).getNodeType()==Element.TEXT_NODE) {
        result = list.item(i).getNodeValue();
        break;
      }
    }
    return result;
  }
  
  public static class GetIrjWebappFileHomeResult extends MDKRequestResult {
    
    private File home;
    
    public GetIrjWebappFileHomeResult(Element responseElement,byte[] xmlData) {
      this.xmlData = xmlData;
      
      String text = getFirstTextValue(responseElement);
      File f = new File(text);
      // home stays null when the named path does not exist, so getResultData then returns null.
      if (f.exists()) {
        this.home = f;
      }
    }
    public int getResultType() {
      return GET_WEBAPP_FILE_HOME_RESULT_TYPE;
    }

    public Object getResultData() {
      return home;
    }

  }
    
}
