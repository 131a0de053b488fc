/*
 * Defines a handler for one component type and subtype that exposes its manifest and its named
 * flavors. The nested Factory keeps a static registry from type name to the set of factories for
 * that type. The static block fills it when the Factory class is initialized. get() picks a
 * factory from a manifest's type, subtype and version, creates a handler and reports failures
 * through a MessageHandler.
 */
package com.sap.ip.buildTools.comp;

import com.sap.ip.buildTools.comp.impl.EclipseComponentHandler;
import com.sap.ip.buildTools.comp.impl.GlobalHandler;
import com.sap.ip.buildTools.comp.impl.MetaModelRepositoryHandler;
import com.sap.ip.buildTools.comp.impl.NullMessageHandler;
import com.sap.ip.buildTools.comp.impl.ServerComponentHandler;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public interface ComponentHandler {

	public String getType();
	
	public String getSubType();
	
	public ComponentManifest getManifest();
	public ComponentFlavor getFlavor( String name );	
	public Iterator flavors();
	
	/**
	 * A factory with a null subtype acts as the default for its type.
	 */
	public static abstract class Factory extends ComponentConstants
	{
		protected String type;
		protected String subtype;

		protected Factory( String type_in ) {
			this( type_in , null );
		}
		
		protected Factory( String type_in , String subtype_in ) {
			type = type_in;
			subtype = subtype_in;
		}

		public String getType() {
			return type;
		}
		
		public String getSubType() {
			return subtype;
		}

		// overwrite to add check to factory
		public boolean matchVersion( String v ) {  return true;  }

		// overwrite to implement individual factory
		protected abstract ComponentHandler createHandler( ComponentManifest m , MessageHandler msg );

		////////////////////////////////////////////////////////////////////////////
		//
		// Static factory methods
		//
		////////////////////////////////////////////////////////////////////////////
		
		private static HashMap factories = new HashMap();

		/**
		 * Returns null when no factory has been registered for the type.
		 */
		private static Set getSet( String type ) {
			return (Set) factories.get( type );
		}
		
		/**
		 * Several factories may share a type. Because the set is a HashSet, the order in which
		 * get() tries them is unspecified.
		 */
		public static void registerFactory( Factory f ) {
			Set s = getSet( f.getType() );
			if( s == null ) {
				s = new HashSet();
				factories.put( f.getType() , s );
			}
			s.add( f );
		}

		/**
		 * Any messages are sent to a handler that discards them.
		 */
		public static ComponentHandler get( ComponentManifest m ) {
			return get( m , msgnull );
		}
			
		/**
		 * Example: for a manifest of type "ServerComponent" and subtype "Library", a factory for
		 * "Library" whose version matches creates the handler. If no such factory exists, or every
		 * such factory returns null, the default factory of the type is used.
		 */
		public static ComponentHandler get( ComponentManifest m , MessageHandler msg ) {
			String type = m.getType();
			String subtype = m.getSubType();
			String version = m.getVersion();

			Set s = getSet(type);
			Factory def = null;
			ComponentHandler h = null;
			boolean found = false;
			// An unknown type returns null before any factory is tried.
			if( (s == null) || s.isEmpty() ) {
				msg.Out( "no component handler found for type " + type );
				return null;
			}
			
			Iterator i = s.iterator();			
			while( (h == null) && (i.hasNext()) ) {
				Factory f = (Factory) i.next();
				// If several defaults match the version, the last one iterated wins.
				if( f.getSubType() == null ) {
					// default
					if( f.matchVersion( version ) )
						def = f;
				}
				else if( subtype == null ) {
					// ignore....
				}
				else if( f.getSubType().equals( subtype ) ) {
					// A matching factory that returns null still sets found, and the loop then
					// goes on to try the other factories.
					if( f.matchVersion( version  ) ) {
						h = f.createHandler( m , msg );
						if( h == null ) {
							msg.Out( "handler factory for type " + type +
									 " subtype " + subtype + " cannot create handler" );
						}
						found = true;
					}
				}
			}
			// The default is tried only after every subtype-specific factory has failed or been
			// skipped.
			if( (h == null) && (def != null) ) {
				h = def.createHandler( m , msg );
			}

			// With a subtype, the "no factory found" message is printed only if no factory matched
			// it. Without a subtype, the message depends on whether a default existed.
			if( h == null ) {
				if( subtype != null ) {
					if( !found ) {
						msg.Out( "no component handler factory found for type " + type + " and subtype " + subtype );
					}
				}
				else if( def != null ) {
					if( subtype != null ) {
						msg.Out( "no component handler factory found for type " + type + " and subtype " + subtype );
					}
					msg.Out( "type compinent handler factory failed for type " + type );
				}
				else {				
					msg.Out( "no component handler factory found for type " + type );
				}
			}
			return h;				
		}

		// special message handler that discards all messages
		private static MessageHandler msgnull = new NullMessageHandler();

		// register known types
		static
		{
			// These four factories register when Factory is first initialized, for example on the
			// first call to get() or registerFactory().
			registerFactory( new EclipseComponentHandler.Factory() );
			registerFactory( new ServerComponentHandler.Factory() );
			registerFactory( new MetaModelRepositoryHandler.Factory() );
			registerFactory( new GlobalHandler.Factory() );
		}

	}
}
