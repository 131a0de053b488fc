package com.ixnolor.technology.buildTools.anttasks;

import com.sap.ip.buildTools.comp.ComponentFlavor;
import com.sap.ip.buildTools.comp.ComponentHandler;
import com.sap.ip.buildTools.comp.ComponentManifest;
import com.sap.ip.buildTools.comp.impl.MessageContainer;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;
import org.apache.tools.ant.types.FileSet;
import org.apache.tools.ant.types.PatternSet;

/**
 * Abstract base class for all ComponentSetup build tools.
 * Subclasses provide their own manifest via createOwnManifest;
 * createComponentInfo builds the component infos for a flavor from it.
 *
 */
public abstract class ComponentTask extends Task {

	// the manifest provider class provides a self-description
	protected abstract ComponentManifest createOwnManifest();

	/**
	 * This class bundles all ComponentSetup related info.
	 * This includes Manifest, ComponentHandler and Flavor.
	 */
	protected class ComponentInfo {
		/**
		 * Built entirely in the constructor below; the constructor throws rather than leave
		 * handler or flavor null.
		 */
		public ComponentManifest me;
		public ComponentHandler handler;
		public ComponentFlavor  flavor;
		public MessageContainer messages;

		private ComponentInfo(String comp_flavor) {
			// The container must exist before the factory lookup so the factory can record why it
			// failed.
			messages = new MessageContainer();
			me = createOwnManifest();
			handler = ComponentHandler.Factory.get( me, messages );
			// A null handler is reported with whatever the factory put into the message container.
			if ( handler == null )
				throw new BuildException( messages.toString() );

			// Messages left from the handler lookup are dropped, so the container starts empty for
			// the flavor step.
			messages.clear();
			flavor = handler.getFlavor( comp_flavor );
			if ( flavor == null )
				throw new BuildException( "flavor "+comp_flavor+" not available" );
		}
	};


	/**
	 * Creates and stores the component infos for the given flavor
	 * from the override provided manifest.
	 */
	protected void createComponentInfo( String comp_flavor ) {
		// Each call builds a new manifest and handler and replaces any earlier CI.
		CI = new ComponentInfo( comp_flavor );
	}

	/**
	 * Returns the stored ComponentInfo
	 * @return reference to the ComponentInfo stored in the internal member
	 */
	protected ComponentInfo getComponentInfo() {
		// Null until createComponentInfo has run.
		return CI;
	}


	public static void addInclude( FileSet fs, String name ) {
		PatternSet.NameEntry inc = fs.createInclude();
		inc.setName( name );
	}

	public static void addExclude( FileSet fs, String name ) {
		PatternSet.NameEntry inc = fs.createExclude();
		inc.setName( name );
	}

	protected ComponentInfo CI;

}
