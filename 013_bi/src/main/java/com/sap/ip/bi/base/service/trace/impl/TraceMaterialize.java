/*
 * Turns a recorded call trace into the source of a Java class whose main method replays the calls.
 * TracePointProperties reads each trace line into a nested map, and the line is dispatched on its
 * "2typ" value and written as a statement. Calls that return a value are held back until the
 * following "9rev" line, which supplies the object id needed to declare or reassign the result
 * variable. Every class name passes through getShortName, which fills m_globalClasses, so the
 * import lines can only be written once the body is complete. Because the two maps keep their
 * state, an instance serves one trace file.
 */
package com.sap.ip.bi.base.service.trace.impl;

import com.sap.ip.bi.util.StringUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class TraceMaterialize
{

	private static final String	TRACE_PATH		= "c:\\temp\\bicstrace\\";
	private static final String	TARGET_PATH		= "c:\\p4\\3202.bi09_dev\\bi09\\bi09.service.base\\dev\\src\\base\\_library\\libm\\api\\com\\sap\\ip\\bi\\base\\service\\trace\\poc\\";
	protected static final String	CLS_ATOMIC_STRING	= "java.lang.String";
	protected static final String	CLS_ATOMIC_BOOLEAN	= "java.lang.Boolean";
	protected static final String	CLS_ATOMIC_INTEGER	= "java.lang.Integer";
	protected static final String	CLS_ATOMIC_LONG		= "java.lang.Long";
	protected static final String	CLS_SESSION_ANCHOR	= "com.sap.ip.bi.base.service.session.ISessionAnchor";
	private static final boolean	WRITE_EVENTS	= false;
	/**
	 * Maps canonical names to short names. It is a TreeMap, so the generated imports come out
	 * sorted.
	 */
	private final Map<String,String> m_globalClasses = new TreeMap<String,String>();
	/**
	 * Maps a trace object id to its generated variable name. An entry is added when a "9rev" line
	 * first sees the id.
	 */
	private final Map<String,String> m_existingVariables = new HashMap<String,String>();


	public String createTest( File traceFile, String packageName, String testName )
	{
		String content = StringUtils.file2String( traceFile );

		StringBuffer body = new StringBuffer();
		body.append( "public class " );
		body.append( testName );
		body.append( "\n{\n" );
		body.append( "public static void main(String[] args )\n" );
		body.append( "{\n" );

		// The statement emitted below uses the short names ISessionAnchor and
		// DefaultSessionAnchor, which line up with the imports only because these two calls
		// register them.
		getShortName( CLS_SESSION_ANCHOR ); // Add import
		getShortName( "com.sap.ip.bi.base.service.session.impl.DefaultSessionAnchor" );
		
		body.append( "\tISessionAnchor session = new DefaultSessionAnchor(\"000\");\n" );

		String[] lines = StringUtils.splitByLines( content );
		StringBuffer postfixBuffer = null;
		String postfixPos = null;
		StringBuffer eventBuffer = null;
		int eventNestingLevel = 0;
		String variableNameHint = null;
		String returnClazz = null; 
		for( String line: lines )
		{		
			// Each line gets a fresh map, so keys from one trace point never carry into the next.
			Map<String, Object> deepMap = new HashMap<String, Object>();
			TracePointProperties.deserializeLine( line, deepMap );
			
			String type = (String) deepMap.get( "2typ" );
			String pos = (String)deepMap.get( "1pos" );

			if( "9svo".equals( type )  ) // Static call without return value
			{
				String clazz = (String) deepMap.get( "3cls" );
				body.append( "\t" );
				variableNameHint = createFunctionCall( body, clazz, deepMap, pos );
			}
			else if( "9swr".equals( type )  ) // Static call with return value
			{
				// The call text goes to postfixBuffer rather than body, because the assignment
				// target is only known from the following "9rev" line.
				postfixPos = pos;
				String clazz = (String) deepMap.get( "3cls" );
				postfixBuffer = new StringBuffer(); 
				// The position marker is null here because the "9rev" branch appends the position
				// comment and the newline.
				variableNameHint = createFunctionCall( postfixBuffer, clazz, deepMap, null );
				returnClazz = (String) deepMap.get( "5rtc" );
			}
			else if( "9scr".equals( type )  ) // Call on a constant with return value
			{
				postfixPos = pos;
				String constantName = (String) deepMap.get( "3con" );
				postfixBuffer = new StringBuffer(); 
				postfixBuffer.append( constantName );
				postfixBuffer.append( "." );
				variableNameHint = createFunctionCall( postfixBuffer, null, deepMap, null );
				returnClazz = (String) deepMap.get( "5rtc" );
			}
			else if( "9mvo".equals( type )  ) // Method call without return value
			{
				postfixPos = pos;
				String sessionObjectIdValue = (String) deepMap.get( "3soi" );

				body.append( "\t" );
				body.append( m_existingVariables.get( sessionObjectIdValue ) );
				body.append( "." );
				
				variableNameHint = createFunctionCall( body, null, deepMap, pos );
			}
			else if( "9mwr".equals( type )  ) // Method call with return value
			{
				postfixPos = pos;
				String sessionObjectIdValue = (String) deepMap.get( "3soi" );

				postfixBuffer = new StringBuffer();
				postfixBuffer.append( getVariable( sessionObjectIdValue ) );
				postfixBuffer.append( "." );

				variableNameHint = createFunctionCall( postfixBuffer, null, deepMap, null );
				returnClazz = (String) deepMap.get( "5rtc" );
			}
			else if( "9rev".equals( type )  ) // Return value or method call exit
			{
				if( postfixBuffer != null )
				{
					body.append( "\t" );
					String sessionObjectIdValue = (String) deepMap.get( "3soi" );
					// With an id, the first sighting declares a variable typed with the short
					// return class. For example, id "7" after getQuery gives "obj7Query". Later
					// sightings only reassign it. Without an id the held call is written as a bare
					// statement.
					if( sessionObjectIdValue != null )
					{
						String variableName; 
						if( !m_existingVariables.containsKey( sessionObjectIdValue ) )
						{						
							variableName = "obj" + sessionObjectIdValue + variableNameHint;
							m_existingVariables.put( sessionObjectIdValue, variableName );
							String returnClazzShort = getShortName( returnClazz );
							body.append( returnClazzShort );
							body.append( " " );
							returnClazz = null;
						}
						else
						{
							variableName = getVariable( sessionObjectIdValue );
						}

						body.append( variableName );
						body.append( " = " );
					}
					
					body.append( postfixBuffer );
					body.append( " // #" );
					body.append( postfixPos );
					body.append( "\n" );
					// Reset so that a later "9rev" with no pending call writes nothing.
					postfixBuffer = null;
					
					if( eventBuffer != null )
					{
						body.append( eventBuffer );
						body.append( "\n" );
						eventBuffer = null;
					}
				}
			}
			else if( "9evs".equals( type ) )
			{
				eventNestingLevel++;
			}
			else if( "9eve".equals( type ) )
			{
				eventNestingLevel--;
			}
		}

		body.append( "}\n" );
		body.append( "\n}" );

		// Assembled after the body, because only now does m_globalClasses hold every class the
		// body refers to.
		StringBuffer full = new StringBuffer();
		full.append( "package " );
		full.append( packageName );
		full.append( ";\n" );
		
		Set<String> importedClasses = m_globalClasses.keySet();
		for( String current: importedClasses )
		{
			full.append( "import " );
			full.append( current );
			full.append( ";\n" );
		}
		full.append( "\n" );
		full.append( body );
		return full.toString();
	}

	private String getVariable( String key )
	{
		return m_existingVariables.get( key );
	}
	
	/**
	 * Appends "Cls.method(args);" plus caller and position comments to buffer. It returns a name
	 * hint for a result variable: the method name without a leading "get" or "create", so
	 * "createQuery" gives "Query".
	 */
	private String createFunctionCall( StringBuffer buffer, String clazz, Map<String, Object> deepMap, String positionMarker )
	{
		if( clazz != null )
		{
			buffer.append( getShortName( clazz ) );
			buffer.append( "." );
		}
	
		String method = (String) deepMap.get( "4met" );
		buffer.append( method );
		
		buffer.append( "(" );
		
		// Each argument is tested in this order: an unbound value becomes a visible "[???: ...]"
		// marker, and strings are quoted. Boolean, Integer and Long values are written as they
		// are, and a session anchor maps to the local "session". An object id maps to its
		// variable, and anything else becomes "null" or is read as a constant ShortClass.value.
		List<Map<String,String>> argList = (List<Map<String,String>>)deepMap.get( "6arg" );
		if( argList != null )
		{
			for( int j=0; j<argList.size(); j++ )
			{
				if( j > 0 )
					buffer.append( ", " );
				
				Map<String,String> currentArgument = argList.get( j );
				
				String argClazz = currentArgument.get( "3cls" );
				String argValue = currentArgument.get( "7val" );
				String argUnboundValue = currentArgument.get( "7unv" );
				String argObjId = currentArgument.get( "3soi" );
				
				if( argUnboundValue != null )
				{
					buffer.append( "[???: " );
					buffer.append( argUnboundValue );
					buffer.append( "]" );
				}
				else if( CLS_ATOMIC_STRING.equals( argClazz ) )
				{
					buffer.append(  '\"' );
					buffer.append(  argValue );
					buffer.append(  '\"' );
				}
				else if( CLS_ATOMIC_BOOLEAN.equals( argClazz ) )
				{
					buffer.append(  argValue );
				}
				else if( CLS_ATOMIC_INTEGER.equals( argClazz ) )
				{
					buffer.append(  argValue );
				}
				else if( CLS_ATOMIC_LONG.equals( argClazz ) )
				{
					buffer.append(  argValue );
				}
				else if( CLS_SESSION_ANCHOR.equals( argClazz ) )
				{
					buffer.append(  "session" );
				}
				else if( argObjId != null )
				{
					buffer.append( getVariable( argObjId ) );
				}
				else
				{
					if( "null".equals( argValue ) )
					{
						buffer.append( "null" );
					}
					else
					{
						buffer.append( getShortName( argClazz ) );
						buffer.append( "." );
						buffer.append( argValue );
					}
				}
			}
		}
		buffer.append( ");" );
		
		String callerClass = (String)deepMap.get( "8ccl" );
		if( callerClass != null )
		{
			String callerMethod = (String) deepMap.get( "8cam" );
			String callerLine =  (String) deepMap.get( "8cal" );
			buffer.append( " // " );
			buffer.append( callerClass );
			buffer.append( " ( " );
			buffer.append( callerMethod );
			buffer.append( ", line " );
			buffer.append( callerLine );
			buffer.append( " )" );
		}
		
		// Only unbuffered calls get a marker here, which ends their line. Buffered calls are
		// finished by the "9rev" branch.
		if( positionMarker != null )
		{
			buffer.append( " // #" );
			buffer.append( positionMarker );
			buffer.append( "\n" );
		}
		
		if( method.startsWith( "get" ) )
			return method.substring( 3 );
		if( method.startsWith( "create" ) )
			return method.substring( 6 );
		
		return method;
	}
		

	private String getShortName( String longClazz )
	{
		// Parsing handles generic names, and the short names of the class and its type arguments
		// are registered in m_globalClasses for import.
		TraceClassDefinition cd = TraceClassDefinition.parse( longClazz );
		String shortClazzName = cd.getShortName( this.m_globalClasses );
		return shortClazzName;
	}
		

	/**
	 * Converts every ".trace" file in TRACE_PATH into a test class in TARGET_PATH. It uses a new
	 * instance per file, so variables and imports do not carry over between files.
	 */
	public static void main( String[] args )
	{
		File folder = new File( TRACE_PATH );
		File[] files = folder.listFiles();
		for( File file: files )
		{
			String fileName = file.getName();
			if( fileName.endsWith( ".trace" ) )
			{
				System.out.println( file.toString() );

				// Strips the six-character ".trace" suffix and replaces dots so the rest can serve
				// as a class name. For example, "a.b.trace" gives class "a_b".
				String name = fileName.substring( 0, fileName.length() - 6 );
				String testName = name.replace( '.', '_' );

				TraceMaterialize materialize = new TraceMaterialize();
				String content = materialize.createTest( file, "com.sap.ip.bi.base.service.trace.poc", testName );
				
				StringUtils.string2File( TARGET_PATH + testName + ".java", content );
			}
		}
	}
}
