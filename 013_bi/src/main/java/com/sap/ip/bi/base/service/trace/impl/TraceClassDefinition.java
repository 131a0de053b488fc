/*
 * Models a class name with optional generic type arguments as a tree of definitions and renders it
 * in full or short form. Definitions come from parsing a string such as
 * "java.util.Map<java.lang.String,java.lang.Long>" through TraceClassParser, or from Class objects
 * through the factory methods. shorten must run before the short form is read. It fills the short
 * name of each node in the tree and records each canonical name in a caller-owned map, which
 * TraceMaterialize later writes out as its import list.
 */
package com.sap.ip.bi.base.service.trace.impl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class TraceClassDefinition
{
			
	private final String				m_canonicalClassName;
	/**
	 * Stays null until shorten fills it, and getTypedClassName(false) reads it as it stands.
	 */
	private String						m_shortClassName;
	/**
	 * Null and empty both mean there are no type arguments, and both render without angle
	 * brackets.
	 */
	private final TraceClassDefinition[]	m_types;
	
	public static TraceClassDefinition parse( String traceClass )
	{
		TraceClassParser parser = new TraceClassParser( traceClass );
		TraceClassDefinition main = parser.parse();
		return main;
	}
	
	public static TraceClassDefinition createWithTypes( Class<?> clazz, Class<?>[] types )
	{
		List<TraceClassDefinition> typeList = new ArrayList<TraceClassDefinition>();
		// With null types the result holds an empty array, which renders the same as having no
		// type arguments.
		if( types != null )
		{
			for( Class<?> current: types )
			{
				TraceClassDefinition typeDef = new TraceClassDefinition( current.getCanonicalName(), null );
				typeList.add( typeDef );
			}
		}
		
		TraceClassDefinition main = new TraceClassDefinition( clazz.getCanonicalName(), typeList.toArray( new TraceClassDefinition[0] ) );
		return main;
	}
	
	public static TraceClassDefinition createWithType( Class<?> clazz, Class<?> type )
	{
		TraceClassDefinition typeDef = new TraceClassDefinition( type.getCanonicalName(), null );

		List<TraceClassDefinition> typeList = new ArrayList<TraceClassDefinition>();
		typeList.add( typeDef );
		
		TraceClassDefinition main = new TraceClassDefinition( clazz.getCanonicalName(), typeList.toArray( new TraceClassDefinition[0] ) );
		return main;
	}
	
	public static TraceClassDefinition create( Class<?> clazz )
	{		
		TraceClassDefinition main = new TraceClassDefinition( clazz.getCanonicalName(), null );
		return main;
	}
	
	public TraceClassDefinition( String clazz )
	{
		m_canonicalClassName = clazz;
		m_types = null;
	}
	
	public TraceClassDefinition( String clazz, TraceClassDefinition[] types )
	{
		m_canonicalClassName = clazz;
		m_types = types;
	}
	
	String getClassName()
	{
		return m_canonicalClassName;
	}
		
	TraceClassDefinition[] getTypes()
	{
		return m_types;
	}
	
	String getTypedClassName( boolean useCanonicalForm )
	{
		if( m_types == null || m_types.length <= 0 )
		{
			if( useCanonicalForm )
				return m_canonicalClassName;
			else
				return this.m_shortClassName;
		}

		// Example: Map with String and Long arguments gives
		// "java.util.Map<java.lang.String,java.lang.Long>" in canonical form, or
		// "Map<String,Long>" after shorten. Nested arguments recurse the same way.
		StringBuffer buffer = new StringBuffer();
		if( useCanonicalForm )
			buffer.append( m_canonicalClassName );
		else
			buffer.append( m_shortClassName );
		
		buffer.append( "<" );
		for( int i=0; i<m_types.length; i++ )
		{	
			TraceClassDefinition current = m_types[i];
			if( i > 0 )
				buffer.append( "," );
			
			buffer.append( current.getTypedClassName( useCanonicalForm ) );
		}
		
		buffer.append( ">" );
		return buffer.toString();
	}
	
	String getShortName( Map<String,String> globalClasses )
	{
		shorten( globalClasses );
		return getTypedClassName( false );
	}
	
	void shorten( Map<String,String> globalClasses )
	{
		// Work is done only once per node. A later call with a different map neither updates this
		// node nor records its names in that map.
		if( m_shortClassName == null )
		{
			m_shortClassName = globalClasses.get( m_canonicalClassName );
			if( m_shortClassName == null )
			{
				// If the name has no dot, lastIndexOf gives -1 and the whole name is kept as the
				// short name.
				int delim = m_canonicalClassName.lastIndexOf( '.' );
				m_shortClassName = m_canonicalClassName.substring( delim + 1 );
				globalClasses.put( m_canonicalClassName, m_shortClassName );
			}
			
			if( m_types != null && m_types.length > 0)
			{
				for( TraceClassDefinition current: m_types )
					current.shorten( globalClasses );
			}
		}
	}
	
	@Override
	public String toString()
	{
		return getTypedClassName( true );
	}
}
