/*
 * Builds a metadata model from an XML string in one static call. convert parses the text into a
 * DOM and maps the root's version attribute onto the model's version scale. It then fills the
 * model in a fixed order: groups from nonmitems, item data from mitemdata, parameters from params,
 * items from mitems, and finally it closes the model. Groups come before items because items look
 * their group up by name, and nested parameter references are resolved only after every parameter
 * exists. Every parser failure is rethrown as a BIBaseRuntimeException with the original exception
 * as cause.
 */
package com.sap.ip.bi.metadata.impl;

import com.sap.ip.bi.base.exception.BIBaseRuntimeException;
import com.sap.ip.bi.base.parameter.IParameterList;
import com.sap.ip.bi.base.parameter.ParameterConverter;
import com.sap.ip.bi.metadata.IMdGroup;
import com.sap.ip.bi.metadata.IMdModel;
import com.sap.ip.bi.metadata.IMdParameter;
import com.sap.ip.bi.metadata.MdParameterCategory;
import com.sap.ip.bi.metadata.MdParameterF4Type;
import com.sap.ip.bi.metadata.MdParameterType;
import com.sap.ip.bi.util.xml.FactoryAccess;

import java.io.IOException;
import java.io.StringReader;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Converts metadata XML into a metadata model.
 * All methods are static.
 */
public final class MdConverter
{
  /**
   * Offset added to backend versions and the minimum supported version of metadata.
   */
  public static final int MINIMUM_SUPPORTED_VERSION_REFIX = 999000;
  /**
   * Equals the offset plus 70. It is also the version given to a model whose backend version is
   * not a decimal number.
   */
  public static final int MINIMUM_SUPPORTED_VERSION = 999070;

  /**
   * XML element and attribute names.
   */
  private static final String VERSION = "version";
  private static final String LANGUAGE = "language";
  private static final String IT = "it";
  private static final String IC = "ic";
  private static final String IN = "in";
  private static final String GR = "gr";
  private static final String CA = "ca";
  private static final String DE = "de";
  private static final String IPS = "ips";
  private static final String IP = "ip";
  private static final String PA = "pa";
  private static final String PN = "pn";
  private static final String PT = "pt";
  private static final String PC = "pc";
  private static final String VA = "va";
  private static final String F4 = "f4";
  private static final String MN = "mn";
  private static final String PVS = "pvs";
  private static final String PV = "pv";
  private static final String VK = "vk";
  private static final String PCS = "pcs";
  private static final String ID = "id";
  private static final String NSP = "nsp";
  /**
   * Value the nsp attribute must have for an id entry under mitemdata to be read at all.
   */
  private static final String BI = "BI";
  private static final String DT = "dt";
  private static final String DA = "da";
  private static final String EN = "en";
  /**
   * Element name handed to ParameterConverter when a DEF or ISN payload is turned into a parameter
   * list.
   */
  private static final String BI_PARAM = "bi:param";
  /**
   * Compared against in and da so that entries with empty values are skipped.
   */
  private static final String EMPTY_STRING = "";
  /**
   * Marks a parameter reference as mandatory; it is compared ignoring case, so x counts as well.
   */
  private static final String X = "X";

  /**
   * Main types.
   */
  private class MAIN_TYPES
  {
    /**
     * Tag names of the top-level sections, each read by one create method through
     * getElementsByTagName, which matches at any depth.
     */
    private static final String PARAMS = "params";
    private static final String MTIEMS = "mitems";
    private static final String NONMITEMS = "nonmitems";
    private static final String MITEMDATA = "mitemdata";
  }

  /**
   * MD Type.
   */
  private class MD_CLASS
  {
    /**
     * Values of the dt attribute that choose how createMdItemDefaults handles an entry's da
     * payload; any other dt value is stored as plain data.
     */
    private static final String VAL = "VAL";
    private static final String ISN = "ISN";
    private static final String DTT = "DTT";
    private static final String DEF = "DEF";
  }
  

  /**
   * Not instantiable; every entry point is static.
   */
  private MdConverter()
  {
  }

  /**
   * Convert an XML String to a metadata model.
   * 
   * @param xmlMetadata
   * @param locale
   * @return model
   */
  public static IMdModel convert( String xmlMetadata, Locale locale )
  {
    // Only wraps the string in a reader so the private overload can parse it.
    StringReader stringReader = new StringReader(xmlMetadata);
    InputSource inputSource = new InputSource(stringReader);
    IMdModel result = convert(inputSource, locale);
    return result;
  }
  
  /**
   * Converts XML Metadata into a metadata model.
   * 
   * @param xmlMetadataInputSource
   * @param locale
   * @return the converted model
   */
  private static IMdModel convert( InputSource xmlMetadataInputSource , Locale locale)
  {
    MdModel mdModel = null;
    
    // A new DocumentBuilder is created for each call from the factory supplied by FactoryAccess.
    DocumentBuilderFactory documentBuilderFactory = FactoryAccess.getDocumentBuilderFactory();
    
    DocumentBuilder documentBuilder = null;
    try
    {
      documentBuilder = documentBuilderFactory.newDocumentBuilder();
      
    }
    catch( ParserConfigurationException pce )
    {
      // Configuration and parse failures share the message key MdConverter_0001 and keep the
      // original exception as cause.
      throw new BIBaseRuntimeException(MdConverter.class, "MdConverter_0001", pce );
    }
    
    Document document = null;
    try
    {
      // A SAX or I/O error throws here, before any model exists, so callers never get a partly
      // filled model.
      document = documentBuilder.parse( xmlMetadataInputSource );
    }
    catch( SAXException se )
    {
      throw new BIBaseRuntimeException(MdConverter.class, "MdConverter_0001", se );
    }
    catch( IOException ioe )
    {
      throw new BIBaseRuntimeException(MdConverter.class, "MdConverter_0001", ioe );
    }
    
    mdModel = new MdModel();
    
    
    // document element
    Element documentElement = document.getDocumentElement();
    
    /* Mapping for legacy backend versions:
     * 070 becomes 999070
     * 071 becomes 999071
     * ...
     */
    if( documentElement.hasAttribute(VERSION) )
    {
      // When the root has no version attribute, this block is skipped and setVersion is never
      // called.
      String versionBackend = documentElement.getAttribute(VERSION);
      // A missing, empty or 000 value is treated as 070, which maps to 999070.
      if( versionBackend==null || versionBackend.length()==0 || versionBackend.equals("000") )
      {
        versionBackend = "070";
      }
      // Overwritten on every path below.
      int versionInt = -1;
      try
      {
        // parseInt reads leading zeros as decimal, so 071 gives 71, and adding the offset gives
        // 999071.
        versionInt = Integer.parseInt( versionBackend );
        versionInt = MINIMUM_SUPPORTED_VERSION_REFIX + versionInt;
      }
      catch( Exception e )
      {
        // Any value that is not a decimal integer, such as 7a, falls back to 999070.
        versionInt = MINIMUM_SUPPORTED_VERSION;
      }
      mdModel.setVersion( versionInt );
    }
    // The caller's locale is set on the model only when the root carries a language attribute.
    if(documentElement.hasAttribute(LANGUAGE))
    {
      String language = documentElement.getAttribute(LANGUAGE);
      mdModel.setLocale(locale);
    }

    // Groups must already be in the model when createMdItems resolves each item's gr attribute
    // with mdModel.getMdGroup.
    createMdGroups( document, mdModel );
    createMdItemDefaults( document, mdModel );

    // Parameters are read before items, and close is called only after every section has been
    // added.
    createMdParameters( document, mdModel );
    createMdItems( document, mdModel );
    mdModel.close();
    return mdModel;
  }


  /**
   * Reads the item data entries and adds defaults, initials,
   * transformations and other data to the model.
   * 
   * @param document
   * @param mdModel
   */
  private static void createMdItemDefaults(Document document, MdModel mdModel)
  { 
    // Walks every id element under each mitemdata element. An entry is used only if it has dt and
    // nsp, nsp equals BI, and both in and da are present and non-empty; any other entry is skipped
    // without error. in names the item, da carries the payload and dt picks the handler.
    NodeList datas = 
      document.getElementsByTagName( MAIN_TYPES.MITEMDATA );
    int datasLength = datas.getLength();
    for(int datasIndex = 0; datasIndex < datasLength; datasIndex++)
    {
      Node dataNode = datas.item(datasIndex);
      // The cast holds because getElementsByTagName returns only elements.
      Element dataElement = (Element) dataNode;
      
      NodeList ids = dataElement.getElementsByTagName( ID );
      int idsLength = ids.getLength();
      for(int idsIndex = 0; idsIndex < idsLength; idsIndex++)
      {
        Node idNode = ids.item(idsIndex);
        Element idElement = (Element) idNode;
        
        if( idElement.hasAttribute( DT ) && idElement.hasAttribute( NSP ) )
        {
          String nsp = idElement.getAttribute(NSP);
          if( nsp.equals( BI ) )
          {
            if( idElement.hasAttribute( IN ) )
            {
              String in = idElement.getAttribute(IN);
              if( in != null && ! EMPTY_STRING.equals(in) )
              {
                if( idElement.hasAttribute( DA ) )
                {
                  String da = idElement.getAttribute(DA);
                  if( da != null && ! EMPTY_STRING.equals(da) )
                  {
                    // When en is absent, getAttribute yields an empty string, which is passed on
                    // unchanged.
                    String en = idElement.getAttribute(EN);
                    String dt = idElement.getAttribute(DT);
                    // DEF and ISN payloads are parsed as XML, while DTT and VAL payloads are
                    // stored as strings together with en. Any other dt, for example FOO, goes to
                    // addData with in, dt, da and en unchanged.
                    if( dt.equals(MD_CLASS.DEF) )
                    {
                      createMDItemDefaults(da, mdModel, in);
                    }
                    else
                    {
                      String isn = idElement.getAttribute(DT);
                      if( isn.equals(MD_CLASS.ISN) )
                      {
                        createMDItemInitials(da, mdModel, in);
                      }
                      else
                      {
                        isn = idElement.getAttribute(DT);
                        if(isn.equals(MD_CLASS.DTT))
                        {
                          createMDItemDeployTimeTransformations(da, mdModel, in, en);
                        }
                        else
                        {
                          isn = idElement.getAttribute(DT);
                          if(isn.equals(MD_CLASS.VAL))
                          {
                            createMDItemValidationTransformations(da, mdModel, in, en);
                          }
                          else
                          {
                            mdModel.addData(in, dt, da, en);
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
  }
  
  
  /**
   * Creates the instances of md defaults for the model.
   * 
   * @param defString
   * @param mdModel
   * @param mdItemName
   */
  private static void createMDItemDefaults(String defString, MdModel mdModel, String mdItemName )
  {
    // The da payload is itself an XML document, parsed with its own builder, separate from the
    // outer document.
    StringReader stringReader = new StringReader(defString);
    InputSource inputSource = new InputSource(stringReader);
    
    DocumentBuilderFactory documentBuilderFactory = 
      FactoryAccess.getDocumentBuilderFactory();
    
    DocumentBuilder documentBuilder = null;
    try
    {
      documentBuilder = documentBuilderFactory.newDocumentBuilder();
      
    }
    catch( ParserConfigurationException pce )
    {
      // Failures here use the message key MdConverter_0002 with the item name as the message
      // argument, keeping the cause.
      throw new BIBaseRuntimeException(MdConverter.class, "MdConverter_0002", new Object[] { mdItemName }, pce );
    }
    
    Document document = null;
    try
    {
      document = documentBuilder.parse( inputSource );
    }
    catch( SAXException se )
    {
      throw new BIBaseRuntimeException(MdConverter.class, "MdConverter_0002", new Object[] { mdItemName }, se );
    }
    catch( IOException ioe )
    {
      throw new BIBaseRuntimeException(MdConverter.class, "MdConverter_0002", new Object[] { mdItemName }, ioe );
    }
    
    Element documentElement = document.getDocumentElement();
    // The root element is converted into a parameter list using the element name bi:param. The
    // list is made unmodifiable before it is stored as the item's defaults under mdItemName.
    IParameterList parameterList = ParameterConverter.createFromElement(documentElement, BI_PARAM).setUnmodifiable();
    mdModel.addDefault(mdItemName, parameterList);
  }
  
  /**
   * Creates the instances of md initials for the model.
   * 
   * @param iniString
   * @param mdModel
   * @param mdItemName
   */
  private static void createMDItemInitials(String iniString, MdModel mdModel, String mdItemName )
  {
    // Parses the payload exactly as createMDItemDefaults does; only the final model call differs,
    // storing the list as the item's initial values.
    StringReader stringReader = new StringReader(iniString);
    InputSource inputSource = new InputSource(stringReader);
    
    DocumentBuilderFactory documentBuilderFactory = 
      FactoryAccess.getDocumentBuilderFactory();
    
    DocumentBuilder documentBuilder = null;
    try
    {
      documentBuilder = documentBuilderFactory.newDocumentBuilder();
      
    }
    catch( ParserConfigurationException pce )
    {
      throw new BIBaseRuntimeException(MdConverter.class, "MdConverter_0002", new Object[] { mdItemName }, pce );
    }
    
    Document document = null;
    try
    {
      document = documentBuilder.parse( inputSource );
    }
    catch( SAXException se )
    {
      throw new BIBaseRuntimeException(MdConverter.class, "MdConverter_0002", new Object[] { mdItemName }, se );
    }
    catch( IOException ioe )
    {
      throw new BIBaseRuntimeException(MdConverter.class, "MdConverter_0002", new Object[] { mdItemName }, ioe );
    }
    
    Element documentElement = document.getDocumentElement();
    IParameterList parameterList = ParameterConverter.createFromElement(documentElement, BI_PARAM).setUnmodifiable();
    mdModel.addInitial(mdItemName, parameterList);
  }
  
  /**
   * Creates the deploy time transformations for the model.
   * 
   * @param dttString
   * @param mdModel
   * @param mdItemName
   * @param naturalNumber
   */
  private static void createMDItemDeployTimeTransformations(
    String dttString, MdModel mdModel, String mdItemName, String naturalNumber)
  {
    // The DTT payload is not parsed; it is stored as the raw string together with the en value,
    // which may be empty.
    mdModel.addDeployTimeTransformation(mdItemName, dttString, naturalNumber);
  }
  
  /**
   * Creates the validation transformations for the model.
   * 
   * @param dttString
   * @param mdModel
   * @param mdItemName
   * @param naturalNumber
   */
  private static void createMDItemValidationTransformations(
    String dttString, MdModel mdModel, String mdItemName, String naturalNumber)
  {
    // Same handling as the deploy-time case, but the string is stored as a validation
    // transformation.
    mdModel.addValidationTransformation(mdItemName, dttString, naturalNumber);
  }

  /**
   * Creates the instances of mdparameters for the model.
   * 
   * @param document
   * @param mdModel
   */
  private static void createMdParameters( Document document , MdModel mdModel )
  {
    // Each pa element under params becomes one MdParameter. Every attribute is optional, and an
    // absent one leaves that field as the constructor set it.
    NodeList params = document.getElementsByTagName( MAIN_TYPES.PARAMS );
    int paramsLength = params.getLength();
    for( int paramsIndex = 0; paramsIndex < paramsLength; paramsIndex++ )
    {
      Node paramNode = params.item( paramsIndex );
      Element paramElement = (Element) paramNode;
      
      NodeList pas = 
        paramElement.getElementsByTagName( PA );
      int pasLength = pas.getLength();
      for( int pasIndex = 0; pasIndex < pasLength; pasIndex++ )
      {
        // A new parameter is created for each pa and added to the model before its values and
        // nested references are read.
        MdParameter mdParameter = new MdParameter( mdModel );
        
        Node paNode = pas.item( pasIndex );
        Element paElement = (Element) paNode;
        
        if( paElement.hasAttribute( CA ) )
        {
          String caption = paElement.getAttribute( CA );
          mdParameter.setCaption( caption );
        }
        if( paElement.hasAttribute( PC ) )
        {
          String categoryString = paElement.getAttribute( PC );
          // The pc attribute text becomes a category through MdParameterCategory.create. The same
          // name pc is also the tag of the nested reference elements read further down.
          MdParameterCategory category = MdParameterCategory.create( categoryString );
          mdParameter.setCategory( category );
        }
        if( paElement.hasAttribute( DE ) )
        {
          String description = paElement.getAttribute( DE );
          mdParameter.setDescription( description );
        }
        if( paElement.hasAttribute( GR ) )
        {
          String groupName = paElement.getAttribute( GR );
          mdParameter.setGroupName( groupName );
        }
        if( paElement.hasAttribute( PN ) )
        {
          String name = paElement.getAttribute( PN );
          mdParameter.setName( name );
        }
        if( paElement.hasAttribute( PT ) )
        {
          String typeString = paElement.getAttribute( PT );
          MdParameterType type = MdParameterType.create( typeString );
          mdParameter.setType( type );
        }
        if( paElement.hasAttribute( VA ) )
        {
          String defaultValue = paElement.getAttribute( VA );
          mdParameter.setDefaultValue( defaultValue );
        }
        if( paElement.hasAttribute( F4 ) )
        {
          String f4Name = paElement.getAttribute( F4 );
          MdParameterF4Type f4type = MdParameterF4Type.create( f4Name, false );
          mdParameter.setF4Name( f4type );
        }
        mdModel.addMdParameter(mdParameter);
        
        /* Read the parameter values.
         */ 
        NodeList pvss = 
          paElement.getElementsByTagName( PVS );
        // getElementsByTagName searches all descendants of the pa element, not only its direct
        // children.
        int pvssLength = pvss.getLength();
        for( int pvssIndex = 0; pvssIndex < pvssLength; pvssIndex++ )
        {
          Node pvssNode = pvss.item( pvssIndex );
          Element pvssElement = (Element) pvssNode;
          
          NodeList pvs = pvssElement.getElementsByTagName( PV );
          int pvsLength = pvs.getLength();
          for( int pvsIndex = 0; pvsIndex < pvsLength; pvsIndex++ )
          {
            Node pvNode = pvs.item( pvsIndex );
            Element pvElement = (Element) pvNode;

            // Absent vk, ca or de attributes are passed on as null rather than as empty strings.
            String name = null;
            if( pvElement.hasAttribute( VK ) )
            {
              name = pvElement.getAttribute( VK );
            }
            
            String caption = null;  
            if( pvElement.hasAttribute( CA ) )
            {
              caption = pvElement.getAttribute( CA );
            }
            
            String description = null;
            if( pvElement.hasAttribute( DE ) )
            {
              description = pvElement.getAttribute( DE );
            }
            
            mdParameter.addParameterValue( name, caption, description );
          }
        }
        
        
        /* Read the references to the nested parameters.
         */ 
        NodeList pcss = 
          paElement.getElementsByTagName( PCS );
        // Nested references are collected here by parameter name only; they are resolved after all
        // parameters of the model exist.
        int pcssLength = pcss.getLength();
        for( int pcssIndex = 0; pcssIndex < pcssLength; pcssIndex++ )
        {
          Node pcssNode = pcss.item( pcssIndex );
          Element pcssElement = (Element) pcssNode;
          
          NodeList pcs = pcssElement.getElementsByTagName( PC );
          int pcsLength = pcs.getLength();
          for( int pcsIndex = 0; pcsIndex < pcsLength; pcsIndex++ )
          {
            Node pcNode = pcs.item( pcsIndex );
            Element pcElement = (Element) pcNode;

            // Stays null when the pc element has no pn attribute.
            String parameterName = null;
            if( pcElement.hasAttribute( PN ) )
            {
              parameterName = pcElement.getAttribute( PN );
            }
            
            // True only when mn equals X ignoring case. For example, mn="x" gives true, while
            // mn="N" or a missing mn gives false.
            boolean mandatory = false;  
            if( pcElement.hasAttribute( MN ) )
            {
              String mandatoryString = pcElement.getAttribute( MN );
              if( X.equalsIgnoreCase( mandatoryString ) )
              {
                mandatory = true;
              }
            }
            
            mdParameter.addNestedParameterReference( parameterName, mandatory );
          }
        }
        
      }
    }
    
    
    /* Nested references are based on the parameter *names*,
     * so they are only updated after all parameters
     * of the model have been read.
     */ 
    IMdParameter[] parameters = mdModel.getMdParameters();
    // The cast holds because the model is created in convert, and only MdParameter instances are
    // added to it there.
    for( IMdParameter mdParam : parameters )
    {
      MdParameter parameter = (MdParameter) mdParam;
      // Resolves the stored names against the complete set of parameters now in the model.
      parameter.updateNestedParameterReferences();
    }

  }
  
  /**
   * Creates the instances of mditems for the model.
   * 
   * @param document
   * @param mdModel
   */
  private static void createMdItems( Document document , MdModel mdModel )
  {
    // Each it element under mitems becomes an MdItem with an optional class, name, group, caption
    // and description, plus a list of parameter references.
    NodeList items = document.getElementsByTagName( MAIN_TYPES.MTIEMS );
    int itemsLength = items.getLength();
    for(int itemsIndex = 0; itemsIndex < itemsLength; itemsIndex++)
    {
      Node mitemNode = items.item(itemsIndex);
      Element mitemElement = (Element) mitemNode;
      
      NodeList its = mitemElement.getElementsByTagName( IT );
      int itsLength = its.getLength();
      for(int itsIndex = 0; itsIndex < itsLength; itsIndex++)
      {
        MdItem mdItem = new MdItem( mdModel );
        Node itNode = its.item(itsIndex);
        Element itElement = (Element) itNode;
        
        if( itElement.hasAttribute( IC ) )
        {
          String itemClass = itElement.getAttribute(IC);
          mdItem.setItemClass( itemClass );
        }
        if( itElement.hasAttribute( IN ) )
        {
          String mdItemName = itElement.getAttribute(IN);
          mdItem.setName( mdItemName );
        }
        if( itElement.hasAttribute( GR ) )
        {
          String groupName = itElement.getAttribute(GR);
          // An empty gr, or a name with no matching group in the model, leaves the item without a
          // group instead of failing.
          if( groupName != null &&  groupName.length() > 0 )
          {
            IMdGroup mdGr = mdModel.getMdGroup( groupName );
            if( mdGr != null )
            {
              mdItem.setMdGroup(mdGr);
            }
          }
        }
        if( itElement.hasAttribute( CA ) )
        {
          String caption = itElement.getAttribute(CA);
          mdItem.setCaption( caption );
        }
        if( itElement.hasAttribute( DE ) )
        {
          String description = itElement.getAttribute(DE);
          mdItem.setDescription( description );
        }
        
        /* Read the parameter references of the item.
         */ 
        NodeList ipss = 
          itElement.getElementsByTagName( IPS );
        int ipssLength = ipss.getLength();
        for( int ipssIndex = 0; ipssIndex < ipssLength; ipssIndex++ )
        {
          Node ipsNode = ipss.item( ipssIndex );
          Element ipsElement = (Element) ipsNode;
          
          // ip elements follow the same pn and mn rules as the nested references of parameters: a
          // missing pn gives null, and only X or x makes the reference mandatory.
          NodeList ips = ipsElement.getElementsByTagName( IP );
          int ipsLength = ips.getLength();
          for( int ipsIndex = 0; ipsIndex < ipsLength; ipsIndex++ )
          {
            Node ipNode = ips.item( ipsIndex );
            Element ipElement = (Element) ipNode;

            String parameterName = null;
            if( ipElement.hasAttribute( PN ) )
            {
              parameterName = ipElement.getAttribute( PN );
            }
            
            boolean mandatory = false;  
            if( ipElement.hasAttribute( MN ) )
            {
              String mandatoryString = ipElement.getAttribute( MN );
              if( X.equalsIgnoreCase( mandatoryString ) )
              {
                mandatory = true;
              }
            }
            
            mdItem.addParameterReference( parameterName, mandatory );
          }
        }
        
        // update runs after all parameter references of the item have been added and before the
        // item is put into the model.
        mdItem.update();
        mdModel.addMdItem( mdItem, true );
      }
    }

  }

  /**
   * Creates the instances of mdgroups for the model.
   * 
   * @param document
   * @param mdModel
   */
  private static void createMdGroups( Document document , MdModel mdModel )
  {
    // Each it element under nonmitems becomes an MdGroup. in sets the group's own name, and gr
    // sets the name of the group it belongs to, which MdGroup.getMdGroup looks up in the model
    // later.
    NodeList nonMItems = document.getElementsByTagName( MAIN_TYPES.NONMITEMS );
    int nonMItemsLength = nonMItems.getLength();
    for(int nonMItemsIndex = 0; nonMItemsIndex < nonMItemsLength; nonMItemsIndex++)
    {
      Node nonMItemNode = nonMItems.item(nonMItemsIndex);
      Element nonMItemElement = (Element) nonMItemNode;
      
      NodeList its = nonMItemElement.getElementsByTagName( IT );
      int itsLength = its.getLength();
      for(int itsIndex = 0; itsIndex < itsLength; itsIndex++)
      {
        // Uses the constructor that passes no metadata provider.
        MdGroup mdGroup = new MdGroup( mdModel );
        Node itNode = its.item(itsIndex);
        Element itElement = (Element) itNode;
        
        if( itElement.hasAttribute( IC ) )
        {
          String itemClass = itElement.getAttribute(IC);
          mdGroup.setItemClass( itemClass );
        }
        if( itElement.hasAttribute( GR ) )
        {
          String itemGroup = itElement.getAttribute(GR);
          mdGroup.setGroupName( itemGroup );
        }
        if( itElement.hasAttribute( IN ) )
        {
          String mdItemName = itElement.getAttribute(IN);
          mdGroup.setName( mdItemName );
        }
        if( itElement.hasAttribute( CA ) )
        {
          String caption = itElement.getAttribute(CA);
          mdGroup.setCaption( caption );
        }
        if( itElement.hasAttribute( DE ) )
        {
          String description = itElement.getAttribute(DE);
          mdGroup.setDescription( description );
        }
        
        // Groups are added in document order, before any item is read.
        mdModel.addMdGroup( mdGroup );
      }
    }

  }

}
