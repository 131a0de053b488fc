/*
 * Identifies an API by one interned string that joins component, project, subproject and file name
 * with '*' separators. An instance is built either from such a string, in which case map() splits
 * it into fields on the first getter call, or empty, in which case setters fill the fields and
 * generate() builds the string. Once the id string exists the setters throw, so all setters must
 * run before generate(), hashCode() or toString(). Equality compares the interned id strings by
 * reference.
 */
package com.sap.ip.buildTools.comp;

import java.io.File;

public class APIId
{
	private String id;
	/**
	 * True once the fields agree with id, either because generate() built id from them or map()
	 * already parsed id into them.
	 */
	private boolean mapped;
	
	protected String component;
	protected String project;
	protected String subproject;
	protected String file;


	/**
	 * The fields stay unset here; map() fills them from the id on first access.
	 */
	public APIId( String id_in ) {
		id=id_in.intern();
		mapped = false;
	}

	public APIId() {
		id = null;
		mapped = false;
	}

	public void setProject( String project_in ) {
		check();
		project = JarInfo.unique( project_in );
	}
	
	public void setSubProject( String subproject_in ) {
		check();
		subproject = JarInfo.unique( subproject_in );
	}
	
	public void setComponent( String comp_in ) {
		check();
		component = JarInfo.unique( comp_in );
	}
	
	public void setFile( File file_in ) {
		setFile( file_in.getName() );
	}
	
	public void setFile( String file_in ) {
		check();
		file = file_in;
	}
	
	private void check() {
		if( id != null )
			throw new IllegalStateException("api id already finalized");
	}
	
	public String getProject() {
		map();
		return project;
	}

	public String getSubProject() {
		map();
		return subproject;		
	}

	public String getFile() {
		map();
		return file;
	}

	public String getComponent() {
		map();
		return component;
	}
	
	/**
	 * Builds the id only if none exists yet and marks it mapped, since the fields are the source.
	 * Example: component "c", project null, subproject "s", file "f.jar" gives "c**s*f.jar".
	 */
	public void generate() {
		if( id == null ) {
			mapped = true;
			StringBuffer s = new StringBuffer();
			if( component != null ) {
				s.append( component );
			}
			s.append( '*' );
			if( project != null ) {
				s.append( project );
			}
			s.append( '*' );
			if( subproject != null ) {
				s.append( subproject );
			}
			s.append( '*' );
			if( file != null ) {
				s.append( file );
			}
			id = s.toString().intern();
		}		
	}
	
	/**
	 * Throws for an empty instance whose id was never generated.
	 */
	private void map() {
		if( !mapped ) {
			if( id == null )
				throw new RuntimeException("api id not initialized");
			String m = id;
			int ix;
			mapped = true;
			// Each of the first three '*' splits off one field. "c**s*f.jar" gives component "c",
			// project "" (empty, not null), subproject "s", file "f.jar". An id with no '*'
			// becomes the file name alone, with the other fields left as they are.
			if( (ix=m.indexOf('*')) >= 0 ) {
				component = m.substring( 0 , ix );
				m = m.substring( ix + 1 );
			}
			if( (ix=m.indexOf('*')) >= 0 ) {
				project = m.substring( 0 , ix );
				m = m.substring( ix + 1 );
			}
			if( (ix=m.indexOf('*')) >= 0 ) {
				subproject = m.substring( 0 , ix );
				m = m.substring( ix + 1 );
			}
			// If a fourth '*' exists, file ends there and the rest of the id is dropped.
			if( (ix=m.indexOf('*')) >= 0 ) {
				file = m.substring( 0 , ix );
				m = m.substring( ix + 1 );
			} else {
				file = m;
			}			
		}
	}

	/**
	 * Lists only non-null fields in the order Component, Jar, Project, SubProject, for example
	 * "Component: c, Project: , SubProject: s" when file is null. Empty parsed fields still
	 * appear.
	 */
	public String getDescription() {
		boolean set = false;
		StringBuffer sb = new StringBuffer();
		map();
		set = add( sb , set , "Component" , getComponent() );
		set = add( sb , set , "Jar" , getFile() );
		set = add( sb , set , "Project" , getProject() );
		set = add( sb , set , "SubProject" , getSubProject() );		
		return sb.toString();		
	}
	
	private boolean add( StringBuffer sb , boolean set , String key , String v ) {
		if( v != null ) {
			if( set )
				sb.append( ", " );
			sb.append( key );
			sb.append( ": " );
			sb.append( v );
			set = true;
		}
		return set;
	}

	/**
	 * Generating here finalizes the id, so any later setter call throws.
	 */
	public int hashCode() {
		if( id == null )
			generate();
		return id.hashCode();
	}

	public boolean equals( Object o ) {
		if( (o != null) && (o instanceof APIId) ) {
			APIId m = (APIId) o;
			// Reference comparison works because every id is interned, either in the constructor
			// or in generate().
			return toString() == m.toString();
		}
		return false;
	}
	
	public String toString() {
		if( id == null ) {
			generate();
		}
		return id;
	}

}
