/*
 * Serves GRMG availability checks. The request body is parsed into a scenario, each component in
 * it is tested, and the scenario, now carrying result messages, is written back as the response.
 * processComponents dispatches on the component name to one of four probes. Each probe rebuilds a
 * URL from the protocol, host and port of the incoming request and opens an HTTP connection to a
 * fixed page or servlet on the same server. Probes never throw; every outcome, including
 * exceptions, becomes a message with a level, topcode and message number. If the request cannot be
 * parsed, processScenarioFailier writes a short XML error document instead.
 */
package com.sap.ip.mi.misync.ccms;

import com.sap.util.monitor.grmg.GrmgComponent;
import com.sap.util.monitor.grmg.GrmgMessage;
import com.sap.util.monitor.grmg.GrmgRequest;
import com.sap.util.monitor.grmg.GrmgRequestException;
import com.sap.util.monitor.grmg.GrmgResponse;
import com.sap.util.monitor.grmg.GrmgScenario;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/*
* GRMGApplication
* 
* This class handle the GRMG test on request. It will by send from SAP with setup in R/3
* system.
* 
*/
public class GRMGApplication extends HttpServlet
{
	/**
	 * Component names are matched with equals, so matching is case-sensitive: a component named
	 * http is not matched and gets message 002.
	 */
	public static final String SYNC_SERVLET = new String("MISync");
	public static final String HTTP = new String("HTTP");
	public static final String SERVLET_ENGINE = new String("Engine");
	public static final String WEB_CONSOLE = new String("WC");
	public static final String R3 = new String("R3");
	
	/**
	 * doPost
	 * 
	 * 
	 * @param req HttpServletRequest
	 * @param resp HttpServletResponse
	 */
	public void doPost( HttpServletRequest req, HttpServletResponse resp )
		throws ServletException, IOException
	{
		// The output stream is obtained once and shared by the normal path and the error path in
		// the catch block.
		ServletOutputStream 	out =  resp.getOutputStream();
		InputStream				input = req.getInputStream();
		
		try
		{
			GrmgRequest		grmgRequest;
			GrmgScenario	scenario;
			GrmgResponse	grmgResponse;
			ByteArrayOutputStream		byteStream;
			
			
			// The request body is parsed here. A body that cannot be parsed raises
			// GrmgRequestException, and control jumps straight to the error response, so no
			// component is tested.
			grmgRequest = new GrmgRequest( input );
			
			scenario = grmgRequest.getScenario();
			
			// Process components
			processComponents( req, scenario );
			
			// The response is built only after every component has been processed, so the messages
			// added by the probes are in the scenario it receives.
			grmgResponse = new GrmgResponse( scenario );
			
			byteStream = grmgResponse.getOutput();
			
			// Only GrmgRequestException is caught below, so an IOException while writing
			// propagates to the servlet container.
			byteStream.writeTo( out );
			
		}
		catch( GrmgRequestException grmgException )
		{
			// Reusable function for send error response
			processScenarioFailier( out, grmgException );
		}
		
	}

	
	/**
	 * doGet
	 * 
	 * @param req HttpServletRequest
	 * @param resp HttpServletResponse
	 */
	public void doGet( HttpServletRequest req, HttpServletResponse resp )
		throws ServletException, IOException
	{
		// GET and POST are handled the same way, so the monitor may call either method.
		doPost( req, resp );	
	}
	
	
	/**
	 * processComponents
	 * 
	 * Process each GRMG components. This function will be look what the component name is and
	 * then will call special test function for that component.
	 * If the component name is not found, then will be add an message saying no such component defined.
	 * 
	 * 
	 * @param req HttpServletRequest
	 * @param sc GrmgScenario
	 */
	protected void processComponents( HttpServletRequest req, GrmgScenario sc )
	{
		int				i, maxComponents;
		GrmgComponent	component;
		String			compName;
		GrmgMessage		message;
		
		maxComponents = sc.getNumberOfComponents();
		
		// Components are handled in index order, and each one gets at least one message whichever
		// branch it takes.
		for( i = 0; i < maxComponents; i++ )
		{
			component = sc.getComponent( i );
			
			compName = component.getName();
			
			// A missing name is reported as message 001 and an unknown name as 002, both with
			// topcode 50. Only the message number tells the two cases apart.
			if ( compName == null )
			{
				message = component.addMessage();	
				message.setMessageParameters(	GrmgMessage.MESSAGE_ALERT_ERROR,		// Message level
												"50",									// Message topcode
												GrmgMessage.R3_MESSAGE_CLASS,			// Message class
												"001",									// Message number
												"",										// Message var1
												"",										// Message var2
												"",										// Message var3
												"",										// Message var4
												"No such component definded" );			// Message text
			}
			else if( compName.equals( HTTP ) )
			{
				testHTTP( req, component );
			}
			else if( compName.equals( SERVLET_ENGINE ) )
			{
				testServletEngine( req, component );
			}
			else if( compName.equals( SYNC_SERVLET ) )
			{
				testSyncServlet( req, component );
			}
			else if( compName.equals( WEB_CONSOLE ) )
			{
				testWebConsole( req, component );
			}
			else // Not supported component
			{
				message = component.addMessage();	
				message.setMessageParameters(	GrmgMessage.MESSAGE_ALERT_ERROR,		// Message level
												"50",									// Message topcode
												GrmgMessage.R3_MESSAGE_CLASS,			// Message class
												"002",									// Message number
												"",										// Message var1
												"",										// Message var2
												"",										// Message var3
												"",										// Message var4
												"No such component definded" );			// Message text
			}
		}
	}
	
	/**
	 * testHTTP
	 * 
	 * Test the HTTP protocol. This function will be built an html path in the servlet enviroment
	 * and then will try to connect to that page. If that page can't be found or the was an error with
	 * conection then will an error be send back R/3, else will OK response message be send back instead.
	 *  
	 * @param req HttpServletRequest
	 * @param component GrmgComponent
	 */
	protected void testHTTP( HttpServletRequest req, GrmgComponent component )
	{
		GrmgMessage		message;
		
		try
		{
			// Host and instance are set before the probe runs, so they are present on the
			// component even when the probe ends in an exception.
			component.setHost( req.getServerName() );
			component.setInst( "1" ); // The testing servlet will allways be on the first instans
			
			String		htmlPath = new String("/meSync/HttpGRMGTest.html");
			
			String		requestURL;
			URL			requestPath, url;
			requestURL = new String( req.getRequestURL() );
			requestPath = new URL( requestURL );
			
			url = new URL( requestPath.getProtocol(), requestPath.getHost(), requestPath.getPort(), htmlPath );
			
			// Open a connection to the page
			HttpURLConnection		connection;
			
			// openConnection does not contact the server; the first getResponseCode call does. A
			// refused or failed connection at that point throws IOException, which is reported as
			// message 018.
			connection =(HttpURLConnection) url.openConnection();
			
			// Here 404 and every code of 500 or above count as failure, reported as message 019.
			// Any other code, such as 401 or 403, is reported as OK with message 010. For example,
			// 503 fails and 403 passes.
			if( 	( connection.getResponseCode() == HttpURLConnection.HTTP_NOT_FOUND )
				||	( connection.getResponseCode() >= HttpURLConnection.HTTP_INTERNAL_ERROR ) )
			{
				// Not found or failed
				component.addMessage().setMessageParameters(	GrmgMessage.MESSAGE_ALERT_ERROR,		// Message level
												"50",									// Message topcode
												GrmgMessage.R3_MESSAGE_CLASS,			// Message class
												"019",									// Message number
												"",										// Message var1
												"",										// Message var2
												"",										// Message var3
												"",										// Message var4
												"page not found" );						// Message text
				
			}
			else
			{
				// OK, The page was found
				component.addMessage().setMessageParameters(	GrmgMessage.MESSAGE_ALERT_OKAY,			// Message level
												"000",									// Message topcode
												GrmgMessage.R3_MESSAGE_CLASS,			// Message class
												"010",									// Message number
												"",										// Message var1
												"",										// Message var2
												"",										// Message var3
												"",										// Message var4
												"Component OK" );						// Message text
			}
		}
		catch( IOException e )
		{
			// The exception text goes into both var1 and the message text. MalformedURLException
			// is an IOException, so a bad URL also ends up here.
			message = component.addMessage();
			message.setMessageParameters(	GrmgMessage.MESSAGE_ALERT_ERROR,		// Message level
											"255",									// Message topcode
											GrmgMessage.R3_MESSAGE_CLASS,			// Message class
											"018",									// Message number
											e.getMessage(),							// Message var1
											"",										// Message var2
											"",										// Message var3
											"",										// Message var4
											e.getMessage() );						// Message text
		}
		catch( Exception e )
		{
			// Any exception that is not an IOException is reported as 017 instead of escaping, so
			// the remaining components are still processed.
			message = component.addMessage();
			message.setMessageParameters(	GrmgMessage.MESSAGE_ALERT_ERROR,		// Message level
											"255",									// Message topcode
											GrmgMessage.R3_MESSAGE_CLASS,			// Message class
											"017",									// Message number
											e.getMessage(),							// Message var1
											"",										// Message var2
											"",										// Message var3
											"",										// Message var4
											e.getMessage() );						// Message text
		}
	}
	
	
	/**
	 * testServletEngine
	 * 
	 * Reusable function for testing servlet engine. This function will try to found an servlet. In this
	 * case it's the GRMGTestServlet.class. If the servlet is not found the action will be an error
	 * message send back R/3, else it send an OK message back.
	 * 
	 * 
	 * @param req HttpServletRequest
	 * @param component GrmgComponent
	 */
	protected void testServletEngine( HttpServletRequest req, GrmgComponent component )
	{
		GrmgMessage		message;
		
		try
		{
			component.setHost( req.getServerName() );
			component.setInst( "1" ); // The testing servlet will allways be on the first instans
			
			// The servlet-engine probe reaches GRMGTestServlet through the /meSync/servlet/ path
			// using its fully qualified class name, so this string must change if that class is
			// renamed or moved.
			String		servletPath = new String("/meSync/servlet/com.sap.ip.mi.misync.ccms.GRMGTestServlet");
			
			String		requestURL;
			URL			requestPath, url;
			requestURL = new String( req.getRequestURL() );
			requestPath = new URL( requestURL );
			
			url = new URL( requestPath.getProtocol(), requestPath.getHost(), requestPath.getPort(), servletPath );
			
			// Open a connection to servlet
			HttpURLConnection		connection;
			
			connection =(HttpURLConnection) url.openConnection();
			
			// Unlike testHTTP, only 404 is checked here. For any other error status, such as 500,
			// HttpURLConnection.getInputStream throws IOException, so the probe ends with message
			// 038 instead of 039.
			if( connection.getResponseCode() == HttpURLConnection.HTTP_NOT_FOUND )
			{
				// Not found
				component.addMessage().setMessageParameters(	GrmgMessage.MESSAGE_ALERT_ERROR,		// Message level
												"50",									// Message topcode
												GrmgMessage.R3_MESSAGE_CLASS,			// Message class
												"039",									// Message number
												"",										// Message var1
												"",										// Message var2
												"",										// Message var3
												"",										// Message var4
												"page not found" );						// Message text
				
			}
			else // read the servlet response
			{
				InputStream			in;
				byte[]				buffer;
				
				in = connection.getInputStream();
				
				buffer = new byte[100];
				
				// At most 100 bytes are read and then discarded, because the probe only needs to
				// show that a body can be fetched. GRMGTestServlet's 23-byte reply fits in one
				// read.
				in.read( buffer );
				
				in.close();
				
				// OK, The servlet was found
				component.addMessage().setMessageParameters(	GrmgMessage.MESSAGE_ALERT_OKAY,			// Message level
												"000",									// Message topcode
												GrmgMessage.R3_MESSAGE_CLASS,			// Message class
												"030",									// Message number
												"",										// Message var1
												"",										// Message var2
												"",										// Message var3
												"",										// Message var4
												"Component OK" );						// Message text
			}
		}
		catch( IOException e )
		{
			// The engine, sync servlet and web console probes share message numbers 030, 037, 038
			// and 039. The receiver tells them apart by the component the message is attached to,
			// not by the number.
			message = component.addMessage();
			message.setMessageParameters(	GrmgMessage.MESSAGE_ALERT_ERROR,		// Message level
											"255",									// Message topcode
											GrmgMessage.R3_MESSAGE_CLASS,			// Message class
											"038",									// Message number
											e.getMessage(),							// Message var1
											"",										// Message var2
											"",										// Message var3
											"",										// Message var4
											e.getMessage() );						// Message text
		}
		catch( Exception e )
		{
			message = component.addMessage();
			message.setMessageParameters(	GrmgMessage.MESSAGE_ALERT_ERROR,		// Message level
											"255",									// Message topcode
											GrmgMessage.R3_MESSAGE_CLASS,			// Message class
											"037",									// Message number
											e.getMessage(),							// Message var1
											"",										// Message var2
											"",										// Message var3
											"",										// Message var4
											e.getMessage() );						// Message text
		}
	}
	
	
	/**
	 * testSyncServlet
	 * 
	 * Reusable function for testing sync servlet. This function will try to found an servlet. In this
	 * case it's the sync servlet for meSync. If the servlet is not found or fails the action will be an error
	 * message send back R/3, else it send an OK message back.
	 * 
	 * @param req HttpServletRequest
	 * @param component GrmgComponent
	 */
	protected void testSyncServlet( HttpServletRequest req, GrmgComponent component )
	{
		GrmgMessage		message;
		
		try
		{
			component.setHost( req.getServerName() );
			component.setInst( "1" ); // The testing servlet will allways be on the first instans
			
			// Get propertys values
			String system = component.getPropertyByName( "R3System" ).getValue();
			// The login values come from the component's properties in the scenario. If a value is
			// null, encodeParameter passes null through, and StringBuffer.append writes the four
			// characters null into the query.
			String client = component.getPropertyByName( "R3Client" ).getValue();
			String username = component.getPropertyByName( "Username" ).getValue();
			String password = component.getPropertyByName( "Password" ).getValue();
			String language = component.getPropertyByName( "Language" ).getValue();
			
			
			// The query string is built by hand. Each value is URL-encoded, so a space or an
			// ampersand inside a value cannot split or break a parameter.
			StringBuffer		servletPath = new StringBuffer();

			servletPath.append( "/meSync/servlet/meSync?" );
			servletPath.append( "~sysid=" );
			servletPath.append( encodeParameter( system ) );
			servletPath.append( "&~login=" );
			servletPath.append( encodeParameter( username ) );
			servletPath.append( "&~password=" );
			servletPath.append( encodeParameter( password ) );
			servletPath.append("&~client=");
			servletPath.append( encodeParameter( client ) );
			servletPath.append( "&~language=" );
			servletPath.append( encodeParameter( language ) );
			// These fixed flags and the trailing ampersand are sent unchanged on every probe.
			servletPath.append( "&~acknowledge=X&~test=true&" );
			
			String		requestURL;
			URL			requestPath, url;
			requestURL = new String( req.getRequestURL() );
			requestPath = new URL( requestURL );
			
			// The four-argument URL constructor takes the path and query together as its file
			// part, so the whole query is sent in the request line.
			url = new URL( requestPath.getProtocol(), requestPath.getHost(), requestPath.getPort(), servletPath.toString() );
			
			// Open a connection to servlet
			HttpURLConnection		connection;
			
			connection =(HttpURLConnection) url.openConnection();
			
			// This probe fails only on exactly 404 or 500, reported as message 039. A 503, for
			// example, passes this check; getInputStream then throws IOException, which gives
			// message 038.
			if( 	( connection.getResponseCode() == HttpURLConnection.HTTP_NOT_FOUND )
				||	( connection.getResponseCode() == HttpURLConnection.HTTP_INTERNAL_ERROR ) )
			{
				// Not found or failed
				component.addMessage().setMessageParameters(	GrmgMessage.MESSAGE_ALERT_ERROR,		// Message level
												"50",									// Message topcode
												GrmgMessage.R3_MESSAGE_CLASS,			// Message class
												"039",									// Message number
												"",										// Message var1
												"",										// Message var2
												"",										// Message var3
												"",										// Message var4
												"page not found" );						// Message text
				
			}
			else // read the servlet response
			{
				InputStream			in;
				byte[]				buffer;
				
				in = connection.getInputStream();
				
				buffer = new byte[100];
				
				// As in testServletEngine, up to 100 bytes are read and dropped, only to confirm
				// that the servlet returns a body.
				in.read( buffer );
				
				in.close();
				
				// OK, The servlet was found
				component.addMessage().setMessageParameters(	GrmgMessage.MESSAGE_ALERT_OKAY,			// Message level
												"000",									// Message topcode
												GrmgMessage.R3_MESSAGE_CLASS,			// Message class
												"030",									// Message number
												"",										// Message var1
												"",										// Message var2
												"",										// Message var3
												"",										// Message var4
												"Component OK" );						// Message text
			}
		}
		catch( IOException e )
		{
			message = component.addMessage();
			message.setMessageParameters(	GrmgMessage.MESSAGE_ALERT_ERROR,		// Message level
											"255",									// Message topcode
											GrmgMessage.R3_MESSAGE_CLASS,			// Message class
											"038",									// Message number
											e.getMessage(),							// Message var1
											"",										// Message var2
											"",										// Message var3
											"",										// Message var4
											e.getMessage() );						// Message text
		}
		catch( Exception e )
		{
			message = component.addMessage();
			message.setMessageParameters(	GrmgMessage.MESSAGE_ALERT_ERROR,		// Message level
											"255",									// Message topcode
											GrmgMessage.R3_MESSAGE_CLASS,			// Message class
											"037",									// Message number
											e.getMessage(),							// Message var1
											"",										// Message var2
											"",										// Message var3
											"",										// Message var4
											e.getMessage() );						// Message text
		}
	}
	
	
	/**
	 * encodeParameter
	 * 
	 * Encodes a value for use as a query string parameter.
	 * 
	 * @param value String
	 * @return the encoded value, or null if value is null
	 * @throws UnsupportedEncodingException
	 */
	private static String encodeParameter( String value ) throws UnsupportedEncodingException
	{
		// This uses form encoding over UTF-8, so a space becomes + and an ampersand becomes %26;
		// for example, a b&c turns into a+b%26c. UTF-8 is a standard charset every Java runtime
		// must support, so the declared exception is not expected here.
		return ( value == null ) ? null : URLEncoder.encode( value, "UTF-8" );
	}
	
	
	/**
	 * testWebConsole
	 * 
	 * Test the web console HTML pages. This function will be built an html path for the 
	 * HTTP test and then will try to connect to that page. If that page can't be found or the was an error with
	 * conection then will an error be send back R/3, else will OK response message be send back instead.
	 * 
	 * 
	 * @param req HttpServletRequest
	 * @param component GrmgComponent
	 */
	protected void testWebConsole( HttpServletRequest req, GrmgComponent component )
	{
		GrmgMessage		message;
		
		try
		{
			component.setHost( req.getServerName() );
			component.setInst( "1" ); // The testing servlet will allways be on the first instans
			
			// The web console page is under /me, not /meSync, so this probe checks a separate
			// application on the same host and port.
			String		servletPath = new String("/me/index.html");
			
			String		requestURL;
			URL			requestPath, url;
			requestURL = new String( req.getRequestURL() );
			requestPath = new URL( requestURL );
			
			url = new URL( requestPath.getProtocol(), requestPath.getHost(), requestPath.getPort(), servletPath );
			
			// Open a connection to the page
			HttpURLConnection		connection;
			
			connection =(HttpURLConnection) url.openConnection();
			
			// The same rules apply as in testServletEngine: only 404 gives message 039, and other
			// error statuses surface as an IOException from getInputStream, giving message 038.
			if( connection.getResponseCode() == HttpURLConnection.HTTP_NOT_FOUND )
			{
				// Not found
				component.addMessage().setMessageParameters(	GrmgMessage.MESSAGE_ALERT_ERROR,		// Message level
												"50",									// Message topcode
												GrmgMessage.R3_MESSAGE_CLASS,			// Message class
												"039",									// Message number
												"",										// Message var1
												"",										// Message var2
												"",										// Message var3
												"",										// Message var4
												"page not found" );						// Message text
				
			}
			else // read the page response
			{
				InputStream			in;
				byte[]				buffer;
				
				in = connection.getInputStream();
				
				buffer = new byte[100];
				
				in.read( buffer );
				
				in.close();
				
				// OK, The page was found
				component.addMessage().setMessageParameters(	GrmgMessage.MESSAGE_ALERT_OKAY,			// Message level
												"000",									// Message topcode
												GrmgMessage.R3_MESSAGE_CLASS,			// Message class
												"030",									// Message number
												"",										// Message var1
												"",										// Message var2
												"",										// Message var3
												"",										// Message var4
												"Component OK" );						// Message text
			}
		}
		catch( IOException e )
		{
			message = component.addMessage();
			message.setMessageParameters(	GrmgMessage.MESSAGE_ALERT_ERROR,		// Message level
											"255",									// Message topcode
											GrmgMessage.R3_MESSAGE_CLASS,			// Message class
											"038",									// Message number
											e.getMessage(),							// Message var1
											"",										// Message var2
											"",										// Message var3
											"",										// Message var4
											e.getMessage() );						// Message text
		}
		catch( Exception e )
		{
			message = component.addMessage();
			message.setMessageParameters(	GrmgMessage.MESSAGE_ALERT_ERROR,		// Message level
											"255",									// Message topcode
											GrmgMessage.R3_MESSAGE_CLASS,			// Message class
											"037",									// Message number
											e.getMessage(),							// Message var1
											"",										// Message var2
											"",										// Message var3
											"",										// Message var4
											e.getMessage() );						// Message text
		}
	}
	
	
	
	/**
	 * processScenarioFailier
	 * 
	 * Reusable method for handle scenario error. When the scenario contain an error, then
	 * this method send an response about that to R/3.
	 * 
	 * @param out ServletOutputStream
	 * @param grmgException GrmgRequestException
	 * 
	 * @throws IOException
	 */
	protected void processScenarioFailier( ServletOutputStream out, GrmgRequestException grmgException ) throws IOException
	{
		ByteArrayOutputStream		byteStream;
		
		// The error document is built by hand instead of through GrmgResponse, because parsing
		// failed and no scenario exists. The exception message is inserted exactly as it is, with
		// no escaping.
		String response = new String( new StringBuffer()
			.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n")
			.append("<error>")
			.append("Error with scenario! ")
			.append( grmgException.getMessage() ).toString() );
		
		response += "</error>";
		
		byteStream = new ByteArrayOutputStream();
		
		byteStream.write( response.getBytes(), 0, response.length() );
		
		// The text is first collected in a byte buffer and then copied to the servlet stream in a
		// single writeTo call.
		byteStream.writeTo( out );
	}
}
