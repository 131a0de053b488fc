/*
 * Recursive-descent parser that turns a generic class name string into a TraceClassDefinition
 * tree. It advances m_pointer through m_content as it consumes characters, so one instance parses
 * one string once.
 */
package com.sap.ip.bi.base.service.trace.impl;

import java.util.ArrayList;
import java.util.List;

public class TraceClassParser
{

	public TraceClassParser( String content )
	{
		this.m_content = content;
	}

	TraceClassDefinition parse()
	{
		int indexOpen = this.m_content.indexOf( '<', this.m_pointer );
		int indexClose = this.m_content.indexOf( '>', this.m_pointer );
		int indexComma = this.m_content.indexOf( ',', this.m_pointer );
		
		// The name runs up to the nearest '<', '>' or ',', or to the end of the string. Spaces are
		// not trimmed, so "A<B, C>" yields an argument named " C".
		int next = this.m_content.length();
		if( indexOpen != -1 && indexOpen < next )
			next = indexOpen;
		if( indexClose != -1 && indexClose < next )
			next = indexClose;
		if( indexComma != -1 && indexComma < next )
			next = indexComma;
		
		String name = this.m_content.substring( this.m_pointer, next );
		TraceClassDefinition[] types = null;
		
		this.m_pointer = next;
		if( next == indexOpen )
		{
			List<TraceClassDefinition> arguments = new ArrayList<TraceClassDefinition>();
			
			// Each pass skips the '<' or ',' at the pointer, and the nested parse leaves the
			// pointer on the next ',' or '>'. The final '>' is stepped over after the loop.
			do
			{
				this.m_pointer++;
				TraceClassDefinition arg = parse();
				arguments.add( arg );
			}
			while( m_content.charAt( this.m_pointer ) != '>');
			this.m_pointer++;
			
			types = arguments.toArray( new TraceClassDefinition[0] );
		}

		TraceClassDefinition main = new TraceClassDefinition( name, types );
		return main;
	}

	public String m_content;
	
	public int m_pointer;
}
