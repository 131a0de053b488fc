/*
 * Converts between flat name/value pairs and nested maps and lists, where each name encodes a
 * path: a dot steps into a sub-map and "[n]" steps into a list slot. deserializeLine splits a
 * ';'-separated line and passes each pair to recursiveMapBuilder, which handles one path segment
 * per recursion. createCsvLine goes the other way, using flatenize to rebuild the names from a
 * structure and writing them in sorted order. main prints a sample line built from a small map.
 */
package com.sap.ip.bi.base.service.trace.impl;

import com.sap.ip.bi.util.BiConsole;
import com.sap.ip.bi.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Converts trace point properties between a flat CSV line and a hierarchical map.
 * 
 */
public class TracePointProperties
{

	public static void deserializeLine( String line, Map<String,Object> deepMap )
	{
		// Elements alternate between name and value, so element i is a name and element i+1 is its
		// value.
		String[] elements = StringUtils.splitCsv( line, ';', true );
		for( int i=0; i<elements.length; i+=2 )
		{
			String name = elements[i];
			String value = elements[i+1];
			recursiveMapBuilder( name, value, deepMap );
		}
	}

	private static void recursiveMapBuilder( String name, String value, Map<String,Object> deepMap )
	{
		int arrayStartIndex = name.indexOf( '[' );
		int mapIndex = name.indexOf( '.' );
		
		// Mode 0 is a plain key, mode 1 a sub-map and mode 2 a list, chosen by whichever of '.' or
		// '[' comes first. For example, "a.b[0]" is mode 1 and "b[0].c" is mode 2.
		int mode = 0;
		if( arrayStartIndex >= 0 )
		{
			if( mapIndex >= 0 )
			{
				if( mapIndex <= arrayStartIndex )
					mode = 1;
				else
					mode = 2;
			}
			else
				mode = 2;
		}
		else
		{
			if( mapIndex >= 0 )
				mode = 1;
		}
		
		switch( mode )
		{
			case 0:
				deepMap.put( name, value );
				break;
				
			case 1:
				String mapName = name.substring( 0, mapIndex );
				
				Map<String,Object> subMap = (Map<String,Object>)deepMap.get( mapName );
				if( subMap == null )
				{
					subMap = new HashMap<String,Object>();
					deepMap.put( mapName, subMap );
				}
				
				// The remainder after the dot recurses into the sub-map, so paths can nest to any
				// depth.
				String subName = name.substring( mapIndex + 1 );
				recursiveMapBuilder( subName, value, subMap );
				break;
				
			case 2:
				String arrayName = name.substring( 0, arrayStartIndex );
				
				int arrayEndIndex = name.indexOf( ']', arrayStartIndex );
				String indexValue = name.substring( arrayStartIndex + 1, arrayEndIndex );
				int index = Integer.parseInt( indexValue );
				
				// Text after ']' means a list of maps: "6arg[1].3cls" skips "]." to give the
				// sub-name "3cls" in the map at index 1. Otherwise, a name like "x[2]" stores the
				// value directly in a list of strings.
				if( name.length() > arrayEndIndex + 2 )
				{
					List<Map<String,Object>> subArray = (List<Map<String,Object>>)deepMap.get( arrayName );

					if( subArray == null )
					{
						subArray = new ArrayList<Map<String,Object>>();
						deepMap.put( arrayName, subArray );
					}
					
					subName = name.substring( arrayEndIndex + 2 );
					
					// Elements up to the index are created, so indexes may arrive in any order.
					while( index >= subArray.size() )
						subArray.add( new HashMap<String,Object>() );
					Map<String,Object> subMap2 = subArray.get( index );
					recursiveMapBuilder( subName, value, subMap2 );
				}
				else
				{					
					List<String> subArray = (List<String>)deepMap.get( arrayName );

					if( subArray == null )
					{
						subArray = new ArrayList<String>();
						deepMap.put( arrayName, subArray );
					}
					
					// The value lands at its index, whatever order the indexes arrive in.
					while( index >= subArray.size() )
						subArray.add( null );
					subArray.set( index, value );
				}
				break;
		}		
	}

	public static String createCsvLine( Map<String, Object> map )
	{
		// The TreeMap sorts the flattened names, so output order does not depend on the hash order
		// of the input maps. Note that "a[10]" sorts before "a[2]".
		Map<String, String> outputMap = new TreeMap<String, String>();
		flatenize( null, map, outputMap );
		
		Iterator<String> it = outputMap.keySet().iterator();
		List<String> flatCsvInput = new ArrayList<String>();
		while( it.hasNext() )
		{
			String name = it.next();
			String value = outputMap.get( name );
			flatCsvInput.add( name );
			flatCsvInput.add( value );
		}
		String csvLine = StringUtils.createCsv( flatCsvInput.toArray( new String[0] ), ',' );
		return csvLine;
	}

	/**
	 * Inverse of recursiveMapBuilder: map entries extend the prefix with ".key" and list elements
	 * with "[i]". Leaves are stored through toString, and a null value is stored as the text
	 * "null".
	 */
	private static void flatenize( String name, Object value, Map<String, String> outputMap )
	{
		if( value == null )
			outputMap.put( name, "null" );
		else if( value instanceof Map )
		{
			Map<String, Object> valueMap = (Map<String,Object>)value;   
			
			Iterator<String> keys = valueMap.keySet().iterator();
			while( keys.hasNext() )
			{
				String mapName = keys.next();
				Object mapValue = valueMap.get( mapName );
				
				// At the top level there is no prefix, so keys are used as they stand.
				if( name != null )
				{
					StringBuffer buffer = new StringBuffer();
					buffer.append( name );
					buffer.append( "." );
					buffer.append( mapName );
					flatenize( buffer.toString(), mapValue, outputMap );
				}
				else
				{
					flatenize( mapName, mapValue, outputMap );
				}
			}
		}
		else if( value instanceof List )
		{
			List<Object> valueList = (List<Object>)value;
			int size = valueList.size();
			for( int i=0; i<size; i++ )
			{
				Object currentObject = valueList.get( i );
				StringBuffer buffer = new StringBuffer();
				buffer.append( name );
				buffer.append( "[" );
				buffer.append( i );
				buffer.append( "]" );
				flatenize( buffer.toString(), currentObject, outputMap );
			}
		}
		else
			outputMap.put( name, value.toString() );
	}
	

	/**
	 * The sample map flattens to names such as "3arguments[0].class" and "3arguments[1].value".
	 */
	public static void main( String[] args )
	{
		Map<String,Object> map = new HashMap<String,Object>();
		map.put( "0type", "static" );
		map.put( "1class", "com.sap.ip.TestClass" );
		map.put( "2method", "factoryMethod" );

		List<Map<String,String>> argList = new ArrayList<Map<String,String>>();
		map.put( "3arguments", argList );
		
		Map<String,String> singleArg = new HashMap<String,String>();
		argList.add( singleArg );
		singleArg.put( "class", "Integer" );
		singleArg.put( "value", "3" );
			
		Map<String,String> singleArg1 = new HashMap<String,String>();
		argList.add( singleArg1 );
		singleArg1.put( "class", "String" );
		singleArg1.put( "value", "Hello World" );
		
		String csvLine = TracePointProperties.createCsvLine( map );
		BiConsole.out.println( csvLine );
	}
}
