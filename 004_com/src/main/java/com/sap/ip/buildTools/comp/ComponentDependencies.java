/*
 * Models a component and its dependencies as objects that a build task configures and then writes
 * into a jar manifest. Container collects declared Dependency entries and a compile classpath.
 * validate() checks names and records the declared dependencies. calculateClosure() reads the
 * attributes of each non-directory classpath entry, adding that jar's component as a direct
 * dependency and the dependencies it lists as indirect ones. set() then writes project, subproject
 * and numbered dependency attributes into a manifest section, so calls go validate, then
 * calculateClosure, then set.
 */
package com.sap.ip.buildTools.comp;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.jar.Attributes;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Project;
import org.apache.tools.ant.taskdefs.Manifest;
import org.apache.tools.ant.taskdefs.ManifestException;
import org.apache.tools.ant.types.Path;

public class ComponentDependencies extends ComponentConstants
{
	/**
	 * Both project and subproject names are required, and the check throws a BuildException on the
	 * first one missing.
	 */
	public static class Component extends ComponentManifest
	{
		public void validate() {
			if( getProject() == null )
				throw new BuildException("project name required");
			if( getSubProject() == null )
				throw new BuildException("subproject name required");
		}
	}

	public static class Dependency extends Component {

		public void validate() {
			super.validate();
		}

		public static Dependency getDependency( Attributes a ) {
			return getDependency( a , "" );
		}

		/**
		 * Fills a new Dependency from the attributes whose names start with prefix, then logs it
		 * to standard output.
		 */
		public static Dependency getDependency( Attributes a, String prefix ) {
			Dependency d = new Dependency();
			d.setup( a , prefix );
			System.out.println("  found " + prefix + ": " + d);
			return d;
		}
	}

	public static class Container extends Component
	{
		Project ant_project;
		
		public Container( Project ant_project_in ) {
			ant_project = ant_project_in;
		}
		
		/**
		 * Holds entries from createDependency() in the order they were created. They are added
		 * before their fields are set, which is why validate() checks them later.
		 */
		public List rawdependencies = new ArrayList();
		public Path compileClasspath;

		public Dependency createDependency() {
			Dependency d = new Dependency();
			rawdependencies.add( d );
			return d;
		}

		/**
		 * A second classpath is appended to the first instead of replacing it.
		 */
		public void setClasspath( Path classpath ) {
			if( compileClasspath == null )
				compileClasspath = classpath;
			else
				compileClasspath.append( classpath );
		}

		public Path getClasspath() {
			return compileClasspath;
		}

		/**
		 * Returns a new nested path element inside the shared compile classpath, creating that
		 * classpath for the Ant project first if needed.
		 */
		public Path createClasspath() {
			if( compileClasspath == null ) {
				compileClasspath = new Path( ant_project );
			}
			return compileClasspath.createPath();
		}

		// dependencies closure of this library (not including this library)
		public HashSet explicit_dependencies = new HashSet();
		/**
		 * direct gets the declared dependencies plus the component of each analysed classpath jar.
		 * indirect gets the dependencies those jars list. all gets everything added to either.
		 */
		public HashSet direct_dependencies = new HashSet();
		public HashSet indirect_dependencies = new HashSet();
		public HashSet all_dependencies = new HashSet();

		public void validate() {
			super.validate();
			Iterator i = rawdependencies.iterator();
			while( i.hasNext() ) {
				Dependency d = (Dependency) i.next();
				d.validate();
				explicit_dependencies.add( d );
				direct_dependencies.add( d );
				all_dependencies.add( d );
			}
		}

		/**
		 * The closure runs only once, so classpath entries added after the first call are never
		 * analysed.
		 */
		private boolean closure = false;

		public void calculateClosure() {
			if( !closure ) {
				closure = true;
				if( compileClasspath != null ) {
					System.out.println("analyzing classpath for jar and component dependencies...");
					String [] list = compileClasspath.list();
					for( int i=0; i<list.length; i++ ) {
						if( list[i] != null ) {
							// Directories are skipped. Any other entry, including a path that does
							// not exist, is passed on for analysis.
							if( !new File( list[i] ).isDirectory() )
								analyseLib( list[i] );
						}
					}
				}
			}
		}

		/**
		 * Returns false when no attributes are found for the file, leaving every set unchanged.
		 */
		private boolean analyseLib( String fn ) {
			Attributes a = getAttributes( fn );
			if( a != null ) {
				Dependency d = Dependency.getDependency( a );
				direct_dependencies.add( d );
				all_dependencies.add( d );
				HashSet done = new HashSet();
				Iterator i = a.keySet().iterator();
				while( i.hasNext() ) {
					String s = i.next().toString();
					if( s.startsWith( SAPCOMP_DEPENDENCY ) ) {
						// Example: "dependency-3-project" leaves "3-project". ix is 1, and key
						// becomes "3-", the number together with its separator.
						String key = s.substring( SAPCOMP_DEPENDENCY_L );
						int ix = key.indexOf( SAPCOMP_DEPENDENCY_SEP );
						// A dependency attribute with no second separator aborts the build.
						if( ix < 0 )
							throw new BuildException( "illegal dependency format for " + fn );
						key = key.substring( 0 , ix+1 );
						// All attributes of one numbered dependency share the same key, so each
						// number produces exactly one Dependency.
						if( !done.contains( key ) ) {
							done.add( key );
							d = Dependency.getDependency( a, SAPCOMP_DEPENDENCY + key );
							indirect_dependencies.add( d );
							all_dependencies.add( d );
						}
					}					
				}				
				return true;
			}
			return false;
		}
		
		public Iterator explicit() {
			return explicit_dependencies.iterator();
		}
		
		public Iterator indirect() {
			return indirect_dependencies.iterator();
		}
		
		public Iterator direct() {
			return direct_dependencies.iterator();
		}
		
		public Iterator all() {
			return all_dependencies.iterator();
		}
		
		public void set( Manifest.Section section ) throws ManifestException {
			set( section , all_dependencies );
		}

		/**
		 * Project and subproject are written first, then each dependency under a key numbered from
		 * 1 in the set's iteration order.
		 */
		public void set( Manifest.Section section , HashSet dependencies ) throws ManifestException {		
			addAttribute( section , SAPCOMP_PROJECT , getProject() );
			addAttribute( section , SAPCOMP_SUBPROJECT , getSubProject() );
			int n = dependencies.size();
			if( n > 0 ) {				
				if( n > 1 )
					System.out.println("writing " + n + " dependencies...");
				else
					System.out.println("writing 1 dependency...");
				Iterator i = dependencies.iterator();
				int cnt = 0;
				while( i.hasNext() ) {
					Dependency d = ( Dependency ) i.next();
					cnt++;
					// The key for the first dependency is "dependency-1-", which is the same
					// format analyseLib parses back.
					String key = SAPCOMP_DEPENDENCY + Integer.toString( cnt ) + SAPCOMP_DEPENDENCY_SEP;
					d.set( section , key );
				}
			}
		}
	}
}
