/*
 * Component controller that shows the entries of one ALVLog and exports them as XML. display reads
 * the log ID from the current LogInfo element and binds one Msgs element per date. It then calls
 * onLogSelection, which fills the LogTable node from the Msgs element currently selected. export
 * serializes the LogTable rows through createLogXML into a "log.xml" resource and starts its
 * download. wdDoInit must run first because display reads the log through alvLog, which wdDoInit
 * sets and wdDoExit clears.
 */
package com.sap.ip.bi.alv.techinfo.logdisplay;

import com.sap.ip.bi.alv.common.logging.ALVLog;
import com.sap.ip.bi.alv.common.logging.ALVLogMsg;
import com.sap.ip.bi.alv.common.logging.ALVLogMsgs;
import com.sap.ip.bi.alv.techinfo.logdisplay.wdp.IPrivateALVLogDisplayControl;
import com.sap.ip.bi.alv.techinfo.logdisplay.wdp.IPublicALVLogDisplayControl;
import com.sap.tc.logging.Location;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeInfo;
import com.sap.tc.webdynpro.progmodel.api.IWDApplicationStateChangeReturn;
import com.sap.tc.webdynpro.progmodel.api.IWDAttributePointer;
import com.sap.tc.webdynpro.progmodel.api.IWDComponent;
import com.sap.tc.webdynpro.progmodel.api.IWDInputStream;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.tc.webdynpro.progmodel.api.WDResourceFactory;
import com.sap.tc.webdynpro.services.sal.datatransport.api.IWDResource;
import com.sap.tc.webdynpro.services.sal.url.api.WDWebResourceType;

import java.io.ByteArrayOutputStream;
import java.io.Serializable;
import java.sql.Date;
import java.sql.Time;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.StringTokenizer;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentType;
import org.w3c.dom.Element;

public class  ALVLogDisplayControl 
	implements Serializable
{
    static 
    {
        // Runs once at class load and writes this id string at info level to the
        // "ID.com.sap.tc.webdynpro" location.
        final String sid = "$Id$";
        Location.getLocation("ID.com.sap.tc.webdynpro").infoT(sid);
     }

	private final static long serialVersionUID = -6668508789147357499L;
	private static final Location logger = 
		Location.getLocation(ALVLogDisplayControl.class);
	
	private final IPrivateALVLogDisplayControl wdThis;
	private final IPublicALVLogDisplayControl.IContextNode wdContext;
	private final IWDComponent wdControllerAPI;
	private final IWDComponent wdComponentAPI;
	
	/**
	 * Shared log source for display; set in wdDoInit and reset to null in wdDoExit.
	 */
	private ALVLog alvLog;

	public ALVLogDisplayControl( final IPrivateALVLogDisplayControl wdThis )
	{
		this.wdThis = wdThis;
		this.wdContext = wdThis.wdGetContext();
		this.wdControllerAPI = wdThis.wdGetAPI();
		this.wdComponentAPI = wdThis.wdGetAPI().getComponent();
	}
	public void wdDoInit()
	{
		alvLog = ALVLog.getInstance();
	}

	public void wdDoExit()
	{
		alvLog = null;
	}

	public void wdDoPostProcessing( final boolean essentialOnly )
	{
	}

	public void wdDoBeforeNavigation( final boolean actionExecuted )
	{
	}

	public void wdDoApplicationStateChange( 
		final IWDApplicationStateChangeInfo appStateChangeInfo,
		final IWDApplicationStateChangeReturn appStateChangeReturn )
	{
	}

	
	public void display()
	{
		final String id = wdContext.currentLogInfoElement().getLogID();
		final Map<Date, ALVLogMsgs> msgs = alvLog.getLog( id );
		// When no log exists for the ID, the Msgs and LogTable nodes keep their previous contents.
		if( msgs == null )
		{
			return;
		}
		Date date;
        Iterator iter = msgs.keySet().iterator();
        ArrayList<IPublicALVLogDisplayControl.IMsgsElement> nodeEls = new ArrayList<IPublicALVLogDisplayControl.IMsgsElement>();
        while( iter.hasNext() )
        {
        	date = (Date)iter.next();
        	IPublicALVLogDisplayControl.IMsgsElement el = wdContext.createMsgsElement();
        	el.setDate( date );
        	// Date and Time are built from the same millisecond value, so each row shows both
        	// parts of one instant.
        	el.setTime( new Time( date.getTime() ) );
        	ALVLogMsgs mess = msgs.get( date );
        	el.setMessages( mess );
        	nodeEls.add( el );
        }
		// onLogSelection is called after binding so that the message table matches the Msgs
		// element now current rather than an earlier selection.
		wdContext.nodeMsgs().bind( nodeEls );
		onLogSelection();
	}

	public void onLogSelection()
	{
		ALVLogMsgs msgs = wdContext.currentMsgsElement().getMessages();
		// A selected Msgs element without messages leaves the LogTable node as it was.
		if( msgs == null )
		{
			return;
		}
        ALVLogMsg msg;
        Iterator iter = msgs.getMessages().iterator();
        ArrayList<IPublicALVLogDisplayControl.ILogTableElement> nodeEls = new ArrayList<IPublicALVLogDisplayControl.ILogTableElement>();
        while( iter.hasNext() )
        {
        	msg = (ALVLogMsg)iter.next();
        	IPublicALVLogDisplayControl.ILogTableElement el = wdContext.createLogTableElement();
        	// Types 0 to 3 map to Info, Warning, Error and Data; any other value leaves the row's
        	// type unset. createLogXML relies on the "Data" text to group rows.
        	switch( msg.getType() )
        	{
        		case 0:
        			el.setType( "Info" );
        			break;
        		case 1:
        			el.setType( "Warning" );
        			break;
        		case 2:
        			el.setType( "Error" );
        			break;
        		case 3:
        			el.setType( "Data" );
        			break;
        	}
        	el.setMsg( msg.getMsg() );
        	el.setTimeStamp( msg.getTimeStamp() );
        	nodeEls.add( el );
        }
		wdContext.nodeLogTable().bind( nodeEls );
	}
	
	public void close()
	{
		// Closing is left to whoever handles the fired Close event.
		wdThis.wdFireEventClose();
	}

	public void export()
	{
		// Namespace of the ALVLOG root element; the Item and Data elements below it are created
		// with no namespace.
		final String DEFAULT_NS = "http://www.sap.com/ALV/2.5";
		
		Document document = null;
		DocumentBuilderFactory factory = null;
		DocumentBuilder builder = null;
		DOMImplementation impl = null;

		try 
		{
			factory = DocumentBuilderFactory.newInstance();
			builder = factory.newDocumentBuilder(); // throws ParserConfigurationException
			factory.setNamespaceAware(true);
			impl = builder.getDOMImplementation();
		}
		catch (ParserConfigurationException ex) 
		{
			return;
		}

	    // A doctype with empty public and system IDs is attached to the ALVLOG root element.
	    DocumentType docType = impl.createDocumentType("ALVLOG", "", "");
	    document = impl.createDocument(DEFAULT_NS, "ALVLOG", docType);
	    
		
		IPublicALVLogDisplayControl.IExportXMLElement elem = wdContext.nodeExportXML().createAndAddExportXMLElement();
		// The resource reads its bytes from this element's "InputStream" attribute, which is
		// filled only after the transform succeeds.
		IWDAttributePointer attrExcel = elem.getAttributePointer( "InputStream" );
        IWDResource resource = WDResourceFactory.createResource( attrExcel, "log.xml", WDWebResourceType.XML );
        elem.setXMLResource( resource );
		
        // Builds the XML from the LogTable node as it is now, so the export holds the messages of
        // the current date only.
        createLogXML( document );
        
        try
        {
        	document.getDocumentElement();
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            Source xml = new DOMSource( document );
            Result result = new StreamResult( stream );
            TransformerFactory tFact = TransformerFactory.newInstance();
            Transformer transformer = tFact.newTransformer();
            // Indented output makes the downloaded file readable line by line.
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            transformer.transform( xml, result );
            IWDInputStream istream = WDResourceFactory.createInputStream( stream.toByteArray() );
            elem.setInputStream( istream );
        }
        catch( TransformerConfigurationException ex ) // throws TransformerConfigurationException
        {
        }
        catch( TransformerException ex ) // throws TransformerException
        {
        }
     
		// If the transform failed, the download goes ahead and the input stream was never set.
		resource.download();
	}

	/**
	 * Turns LogTable rows into Item elements under the root. Each non-Data row becomes one Item
	 * holding the message text. A run of Data rows in a row shares one Item, with one Data child
	 * per row. Example: Info "x", Data "a=1;b=2", Data "c=3", Info "y" gives Item "x", then one
	 * Item with Data(a=1, b=2) and Data(c=3), then Item "y".
	 */
	private void createLogXML( Document document )
	{
		IWDNode node = wdContext.nodeLogTable();
		boolean dataRow = false;
		Element dataEl = null;
		for( int i = 0; i < node.size(); i++ ) //rows
		{
			final IWDNodeElement elem = node.getElementAt( i );
			final String type = (String)elem.getAttributeValue( "type" );
			if( !type.equals( "Data" ) ) //type of row is not data
			{
				Element e = document.createElementNS( null, "Item" );
				e.setAttribute( "timestamp", elem.getAttributeValue( "timeStamp" ).toString() );
				e.setTextContent( elem.getAttributeValue( "msg" ).toString() );
				document.getDocumentElement().appendChild( e );
				dataRow = false;
			}  
			else 
			{
				// Only the first Data row of a run creates the Item, and it also supplies the
				// timestamp; later rows only add Data children to it.
				if( !dataRow ) //first data row
				{
					dataEl = document.createElementNS( null, "Item" );
					dataEl.setAttribute( "timestamp", elem.getAttributeValue( "timeStamp" ).toString() );
					document.getDocumentElement().appendChild( dataEl );
				}
				dataRow = true;
			
				Element dataItem = document.createElementNS( null, "Data" );
				dataEl.appendChild( dataItem );
			  
				final String text = (String)elem.getAttributeValue( "msg" );
				// Each ";"-separated part must hold "name=value": the trimmed name becomes an
				// element name and the value its text, so "a = 1" gives an element a containing 1.
				final StringTokenizer tokenizer = new StringTokenizer( text, ";" );
				while( tokenizer.hasMoreTokens() )
				{
					final String token = tokenizer.nextToken();
					final StringTokenizer tokenizer1 = new StringTokenizer( token, "=" );
					final String token1 = tokenizer1.nextToken().trim();
					final String token2 = tokenizer1.nextToken().trim();
					Element e = document.createElementNS( null, token1 );
					e.setTextContent( token2 );
					dataItem.appendChild( e );
				}
			}
		}
	}
}
