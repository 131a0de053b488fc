package com.ixnolor.technology.buildTools.anttasks;

import java.util.HashMap;
import java.util.Iterator;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;

/**
 *  GlobalProperty task.
 *  Static properties which are NOT placed in the ant project.
 *  You can set a property value in a sub-project and
 *  -- after the sub-project was finished -- return it by
 *  query the persistent map.
 */
public class GlobalProperty
	extends Task
{
	protected String  name;
	protected String  value;
	protected boolean propagate;
	protected boolean delete;
	protected boolean check;


	/**
	 * Set the check attribute.
	 * @param check
	 *            fail if the property is not set
	 */
	public void setCheck(final boolean check) {
		this.check = check;
	}

	/**
	 * Set the delete attribute.
	 * @param delete
	 *            deletes the given global property, or ALL global
	 *            properties if no property is given
	*/
	public void setDelete( final boolean delete ) {
		this.delete = delete;
	}

	/**
	 * Set the propagate attribute.
	 * @param propagate
	 *            properties will be propagated to project
	 */
	public void setPropagate(final boolean propagate) {
		this.propagate = propagate;
	}

	/**
	 * Set the property attribute.
	 * @param property
	 *            The property to operate on
	 */
	public void setProperty(final String property) {
		this.name = property;
	}

	/**
	 * Set the value of the property.
	 * @param value
	 *            The value to set
	 */
	public void setValue(final String value) {
		this.value = value;
	}

	/**
	 * Do the work.
	 * @exception  BuildException
	 */
	public void execute() throws BuildException {
		validateAttributes();

		// Delete takes precedence. validateAttributes has already rejected delete combined with
		// propagate or a value.
		if (delete)
		{
			if (name == null)
				properties = new HashMap();
			else
				properties.remove( name );
		}
		else if ((propagate) && (name == null))
		{
			// Propagate with no name copies every stored entry into the current project.
			Iterator i = properties.keySet().iterator();
			while (i.hasNext())
			{
				String p = (String) i.next();
				String v = (String) properties.get(p);
				project.setProperty(p, v);
			}
		}
		else
		{
			// With no value, the stored value is looked up; with a value, it is stored under the
			// name.
			if (value == null)
				value = (String) properties.get(name);
			else
				properties.put( name, value );

			// Null here means a lookup of a name that was never stored.
			if (value == null)
			{
				if (check)
					throw new BuildException( "global property '" + name + "' not set" );
			}
			else
			{
				if (propagate)
					project.setProperty(name, value);
			}
		}
	}

	/**
	 * Validate the attributes.
	 * @exception  BuildException
	 */
	protected void validateAttributes() throws BuildException {
		// At least one of property, propagate or delete is required.
		if ((name == null) && (! propagate) && (! delete))
		{
			throw new BuildException( "property, propagate or delete must be set" );
		}

		// A name without a value is accepted only with propagate or delete, so a plain lookup
		// always copies its result into the project.
		if ((name != null) && (value == null) && (! propagate) && (! delete))
			throw new BuildException( "value, propagate or delete must be set" );

		if (delete && propagate)
			throw new BuildException( "only propagate or delete may be set" );
		if (value != null && delete)
			throw new BuildException( "only delete or a value may be set" );
	}

	/**
	 * Static, so it is shared by every instance in the JVM and outlives the sub-project that set a
	 * value.
	 */
	private static HashMap  properties = new HashMap();
}
