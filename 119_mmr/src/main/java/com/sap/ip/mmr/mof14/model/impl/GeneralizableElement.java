/*
 * Implements the MOF element that can take part in generalization. It keeps the isAbstract,
 * isRoot, isLeaf and visibility flags as fields, but its supertype links live in the Generalizes
 * association reached through the outermost ModelPackage, so they are never stored on the object.
 * Reflective access by feature name goes through refSetValue and refGetValue, which let the
 * superclass act first and then route to the typed setters and getters. allSupertypes walks the
 * association recursively, and its result feeds name lookup, the extended namespace, constraint
 * checking and toString. Setters do nothing on a frozen element and mark it changed only when the
 * value really differs.
 */
package com.sap.ip.mmr.mof14.model.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.StateEnum;
import com.sap.ip.mmr.foundation.JmiVerifyException;
import com.sap.ip.mmr.foundation.Utilities;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import javax.jmi.model.NameNotFoundException;
import javax.jmi.model.VisibilityKind;
import javax.jmi.model.VisibilityKindEnum;

public abstract class GeneralizableElement extends Namespace implements javax.jmi.model.GeneralizableElement
{

	static final long serialVersionUID = 3747026269137294568L;

	/**
	 * Feature names matched by refSetValue and refGetValue and recorded as changed attribute
	 * names; SUPERTYPES is also listed as transient.
	 */
	public static final String VISIBILITY   	= "visibility";

	public static final String ISABSTRACT		= "isAbstract";

	public static final String ISROOT		= "isRoot";

	public static final String ISLEAF		= "isLeaf";

	public static final String SUPERTYPES	= "supertypes";

	/**
	 * Defaults give a public, non-abstract, non-root, non-leaf element until a setter or
	 * constructor says otherwise.
	 */
	protected boolean        __isAbstract   = false;

	protected boolean        __isRoot       = false;

	protected boolean               __isLeaf       = false;

	protected VisibilityKind __visibility   = VisibilityKindEnum.PUBLIC_VIS;

	
	public GeneralizableElement()
	{

	}

	public GeneralizableElement(IRepository mmr)
	{
		super(mmr);
	}

	public GeneralizableElement(IRepository mmr, String name)
	{

		super(mmr, name);
	}

	/**
	 * Assigns the flags straight to the fields, so unlike the setters this neither checks the
	 * frozen state nor marks the element changed.
	 */
	public GeneralizableElement(IRepository mmr, String name, boolean isAbstract, boolean isRoot, boolean isLeaf, VisibilityKind visibility)
	{
		super(mmr, name);
		__isAbstract = isAbstract;
		__isRoot     = isRoot;
		__isLeaf     = isLeaf;
		__visibility = visibility;
	}

	/**
	 * Supertypes are transient because they are read from the Generalizes association rather than
	 * kept in a field of this object.
	 */
	@Override
	protected void ___getFieldsTransient( Set transientFields )
	{
		super.___getFieldsTransient(transientFields);

		transientFields.add(SUPERTYPES);
	}

	/**
	 * Copies only the four flags, and does so through the setters, so a frozen target keeps its
	 * values and each real change is tracked; supertype links are left alone since they belong to
	 * the association.
	 */
	@Override
	public void ___copy(IMMRInstance modelElement)
	{
		super.___copy(modelElement);

		if (modelElement instanceof GeneralizableElement)
		{
			GeneralizableElement ge = (GeneralizableElement) modelElement;

			setVisibility(ge.getVisibility());

			setAbstract(ge.isAbstract());

			setRoot(ge.isRoot());

			setLeaf(ge.isLeaf());
		}
	}

	public List findElementsByTypeExtended(javax.jmi.model.MofClass ofType, boolean includeSubtypes)
	{
		return null;
	}

	/**
	 * The superclass handles its own features first, then a matching name here is applied through
	 * the typed setters; for the boolean flags, values that are neither String nor Boolean are
	 * ignored.
	 */
	@Override
	public void refSetValue(String featureName, Object value)
	{
		super.refSetValue( featureName, value );

		if (featureName.compareTo( VISIBILITY ) == 0)
		{
			if (value instanceof String)
			{

				// A String is resolved with VisibilityKindEnum.forName; any other value must
				// already be a VisibilityKind or the cast fails.
				setVisibility(VisibilityKindEnum.forName((String) value));
			}
			else
			{

				setVisibility((VisibilityKind) value);
			}
		}
		else if (featureName.compareTo( ISABSTRACT ) == 0)
		{
			if (value instanceof String)
			{
				// Boolean.parseBoolean yields true only for "true" in any letter case, so a string
				// such as "yes" or "1" sets the flag to false.
				setAbstract(Boolean.parseBoolean((String) value));
			}
			else if (value instanceof Boolean)
			{
				setAbstract(((Boolean) value).booleanValue());
			}
		}
		else if (featureName.compareTo( ISROOT ) == 0)
		{
			if (value instanceof String)
			{
				setRoot(Boolean.parseBoolean((String) value));
			}
			else if (value instanceof Boolean)
			{
				setRoot(((Boolean) value).booleanValue());
			}
		}
		else if (featureName.compareTo( ISLEAF ) == 0)
		{
			if (value instanceof String)
			{
				setLeaf(Boolean.parseBoolean((String) value));
			}
			else if (value instanceof Boolean)
			{
				setLeaf(((Boolean) value).booleanValue());
			}
		}
		else if (featureName.compareTo( SUPERTYPES ) == 0)
		{
			// From a List only the GeneralizableElement entries are added and the rest are
			// skipped; a single value is added as it is, without a type check.
			if (value instanceof List)
			{
				Iterator iter = ((List) value).iterator();
				while (iter.hasNext())
				{
					Object o = iter.next();

					if (o instanceof GeneralizableElement)
					{

						getSupertypes().add(o);
					}
				}
			}
			else
			{

				getSupertypes().add(value);
			}
		}

	}

	/**
	 * Falls back to this class's features only when the superclass returns null, so a superclass
	 * feature of the same name wins; flags are boxed, and an unknown name still yields null.
	 */
	@Override
	public Object refGetValue(String featureName)
	{
		Object o = super.refGetValue( featureName );

		if (o == null)
		{
			if (featureName.compareTo( VISIBILITY ) == 0)
			{
				o = getVisibility();
			}
			else if (featureName.compareTo( ISABSTRACT ) == 0)
			{
				o = new Boolean(isAbstract());
			}
			else if (featureName.compareTo( ISROOT ) == 0)
			{
				o = new Boolean(isRoot());
			}
			else if (featureName.compareTo( ISLEAF ) == 0)
			{
				o = new Boolean(isLeaf());
			}
			else if (featureName.compareTo( SUPERTYPES ) == 0)
			{
				o = getSupertypes();
			}

		}
		return o;
	}

	/**
	 * Builds the transitive supertype list depth first: for each direct supertype, its own
	 * allSupertypes come first and then the supertype itself, so ancestors precede descendants.
	 * Example: with C under B under A, C's call gets [A] from B, adds A, then adds B, giving [A,
	 * B]. Entries are deduplicated by name through listContainsModelElement.
	 */
	public List allSupertypes()
	{

		List listAll = new ArrayList();

		// (1) get the direct supertypes of this element

		List list = ((javax.jmi.model.ModelPackage) refOutermostPackage()).getGeneralizes().getSupertype(this);

		Iterator iter = list.iterator();

		while (iter.hasNext())
		{

			// (2) extend the list

			javax.jmi.model.ModelElement me = (javax.jmi.model.ModelElement) iter.next();

			// Recursion is skipped for a supertype equal to this element and for one that is not a
			// GeneralizableElement of this hierarchy; such a supertype is still added further
			// down.
			if (equals( me ) == false && (me instanceof GeneralizableElement) == true)
			{
				List l = ((GeneralizableElement) me).allSupertypes();

				if (l != null)
				{

					Iterator i = l.iterator();

					while (i.hasNext())
					{

						javax.jmi.model.ModelElement m = (javax.jmi.model.ModelElement) i.next();

						// Drops this element where an ancestor lists it again, as in a cycle
						// between two elements, so that path does not add it to its own
						// supertypes.
						if (this.equals( m ) == true)
						{
							i.remove();
							continue;
						}

						if (listContainsModelElement(listAll, m) == false)
						{

							listAll.add(m);
						}
					}
				}
			}

			// The direct supertype goes in after its ancestors, and only if no entry with its name
			// is present yet.
			if (listContainsModelElement(listAll, me) == false)
			{

				listAll.add(me);
			}
		}

		return listAll;
	}

	public Collection allSubtypes()
	{
		return Utilities.getUtilities().getAllSubtypes(this);
	}

	// Check whether the list contains an element with the same name as me.
	private boolean listContainsModelElement(List list, javax.jmi.model.ModelElement me)
	{

		boolean result = false;

		// A null list or element yields false, null entries are skipped, and the scan stops at the
		// first name match.
		if ((list != null) && (me != null))
		{

			Iterator i = list.iterator();

			while ((i.hasNext() == true) && (result == false))
			{

				javax.jmi.model.ModelElement m = (javax.jmi.model.ModelElement) i.next();

				if (m != null)
				{

					if (me.getName().compareTo( m.getName() ) == 0)
					{

						result = true;
					}
				}
			}
		}

		return result;
	}

	/**
	 * Returns the first hit of three searches: the element's own contents by name, then any
	 * namespace brought in by an Import met while scanning the contents, then each direct
	 * supertype recursively. A local element therefore shadows inherited ones. Failures in
	 * imported namespaces or supertypes are swallowed, and NameNotFoundException is thrown only
	 * when every search finds nothing.
	 */
	public javax.jmi.model.ModelElement lookupElementExtended(String name) throws NameNotFoundException
	{

		javax.jmi.model.ModelElement me = null;

		Iterator iter = getContents().iterator();

		while (iter.hasNext() && (me == null))
		{

			javax.jmi.model.ModelElement m = (javax.jmi.model.ModelElement) iter.next();

			if (m.getName().compareTo( name ) == 0)
			{

				me = m;
			}
			else if ((m instanceof Import) == true)
			{

				// An imported GeneralizableElement is searched with this extended lookup, which
				// also covers its own imports and supertypes; any other namespace is searched only
				// with plain lookupElement.
				javax.jmi.model.Namespace n = ((Import) m).getImportedNamespace();

				if ((n instanceof GeneralizableElement) == true)
				{
					try
					{

						me = ((GeneralizableElement) n).lookupElementExtended(name);
					}
					catch (NameNotFoundException e)
					{
						me = null;
					}
				}
				else
				{
					try
					{

						me = n.lookupElement(name);
					}
					catch (NameNotFoundException e)
					{
						me = null;
					}
				}
			}
		}

		// Check supertypes
		if (me == null)
		{

			List sp = getSupertypes();

			Iterator i = sp.iterator();

			while (i.hasNext() && (me == null))
			{
				javax.jmi.model.ModelElement m = (javax.jmi.model.ModelElement) i.next();

				if ((m instanceof javax.jmi.model.GeneralizableElement) == true)
				{
					try
					{

						me = ((javax.jmi.model.GeneralizableElement) m).lookupElementExtended(name);
					}
					catch (NameNotFoundException e)
					{
						me = null;
					}
				}
			}
		}

		if (me == null)
		{
			throw new NameNotFoundException(name);
		}

		return me;
	}

	/**
	 * Collects the element's own contents first, then the contents of every namespace in
	 * allSupertypes, in that order; duplicates are kept.
	 */
	protected List getExtendedNamespace()
	{

		List extendedNamespace = new ArrayList();

		// add namespace of this element
		extendedNamespace.addAll(getContents());

		// add namespaces of supertypes
		Iterator iter = allSupertypes().iterator();

		while (iter.hasNext())
		{

			javax.jmi.model.ModelElement me = (javax.jmi.model.ModelElement) iter.next();

			if ((me instanceof javax.jmi.model.Namespace) == true)
			{
				extendedNamespace.addAll(((javax.jmi.model.Namespace) me).getContents());
			}
		}

		// Packages: replace imports by the imported namespaces
		if ((this instanceof MofPackage) == true)
		{
			// For packages the list is rebuilt in place, swapping each Import for the namespace it
			// imports and keeping the order.
			List list = new ArrayList();
			list.addAll(extendedNamespace);
			extendedNamespace.clear();
			iter = list.iterator();
			while (iter.hasNext())
			{
				javax.jmi.model.ModelElement me = (javax.jmi.model.ModelElement) iter.next();
				if ((me instanceof Import) == true)
				{
					Import imp = (Import) me;
					extendedNamespace.add(imp.getImportedNamespace());
				}
				else
				{
					extendedNamespace.add(me);
				}
			}
		}

		return extendedNamespace;
	}

	public boolean isRoot()
	{
		return __isRoot;
	}

	public void setRoot(boolean newValue)
	{
		// A frozen element silently ignores the call, and an equal value changes nothing, so
		// repeating a set does not mark the element changed.
		if (isFrozen())
			return;
		if (__isRoot != newValue)
		{
			__isRoot = newValue;
			set___State(StateEnum.STATE_CHANGED);
			add___AttributeNamesChanged(ISROOT);
		}
	}

	public boolean isLeaf()
	{
		return __isLeaf;
	}

	public boolean isAbstract()
	{
		return __isAbstract;
	}

	public void setAbstract(boolean newValue)
	{
		// Uses the same frozen and equality guards as setRoot.
		if (isFrozen())
			return;
		if (__isAbstract != newValue)
		{
			__isAbstract = newValue;
			set___State(StateEnum.STATE_CHANGED);
		}
	}

	public VisibilityKind getVisibility()
	{
		return __visibility;
	}

	public void setVisibility(VisibilityKind newValue)
	{
		if (isFrozen())
			return;
		// Null counts as a value: null to null and equal non-null values are no-ops, while a
		// change from null to a kind, or back, is recorded.
		if ((newValue == null) && (__visibility == null))
			return;
		if ((newValue != null) && (__visibility != null) && (__visibility.equals(newValue)))
			return;
		__visibility = newValue;

		set___State(StateEnum.STATE_CHANGED);
		add___AttributeNamesChanged( VISIBILITY );
	}

	/**
	 * String form of the visibility, which set__visibility reads back through
	 * VisibilityKindEnum.forName.
	 */
	public String get__visibility()
	{
		return __visibility.toString();
	}

	public void set__visibility(String value)
	{
		// Writes the field directly, bypassing the frozen check and the change tracking that
		// setVisibility applies.
		__visibility = VisibilityKindEnum.forName( value );
	}

	/**
	 * Direct supertypes only, queried from the Generalizes association on each call; allSupertypes
	 * adds the transitive ones.
	 */
	public List getSupertypes()
	{
		return ((javax.jmi.model.ModelPackage) refOutermostPackage()).getGeneralizes().getSupertype(this);
	}

	/**
	 * Adds a JmiVerifyException for each broken generalization rule to the collection the
	 * superclass returns, and keeps checking after a failure, so one call reports every problem
	 * found.
	 */
	@Override
	public Collection refVerifyConstraints(boolean deepVerify)
	{

		Collection col = super.refVerifyConstraints(deepVerify);

		// Over the transitive supertypes, an entry equal to this element reports MOF_CONSTR_6 and
		// an entry that is not a GeneralizableElement reports MOF_CONSTR_7.
		Iterator iter = allSupertypes().iterator();

		while (iter.hasNext())
		{

			javax.jmi.model.ModelElement me = (javax.jmi.model.ModelElement) iter.next();

			if (equals( me ) == true)
			{
				col = addException(col, new JmiVerifyException("MOF_CONSTR_6", new Object[] { this }));
			}

			if ((me instanceof GeneralizableElement) == false)
			{
				col = addException(col, new JmiVerifyException("MOF_CONSTR_7", new Object[] { this }));
			}
		}

		// Gathers the contents of the direct supertypes plus the element's own contents, drops
		// Operations, sorts the rest with ComparatorTypeAndName and reports each adjacent pair
		// that compares equal as MOF_CONSTR_8 with both elements. Three equal entries in a row
		// give two reports, one for each neighbouring pair.
		Collection superTypes = getSupertypes();

		if (superTypes != null)
		{
			ArrayList list = new ArrayList();

			iter = superTypes.iterator();

			while (iter.hasNext())
			{
				javax.jmi.model.ModelElement me = (javax.jmi.model.ModelElement) iter.next();

				if ((me instanceof javax.jmi.model.Namespace) == true)
				{
					list.addAll(((javax.jmi.model.Namespace) me).getContents());
				}
			}

			list.addAll(getContents());

			// Remove all Operations
			iter = list.iterator();
			while (iter.hasNext())
			{
				javax.jmi.model.ModelElement me = (javax.jmi.model.ModelElement) iter.next();
				if ((me instanceof javax.jmi.model.Operation) == true)
				{
					iter.remove();
				}
			}

			Comparator c = new ComparatorTypeAndName(this);

			Collections.sort(list, c);

			for (int i = 0; i < list.size() - 1; i++)
			{
				if (c.compare(list.get(i), list.get(i + 1)) == 0)
				{
					List listc = new LinkedList();
					listc.add(list.get(i));
					listc.add(list.get(i + 1));
					col = addException(col, new JmiVerifyException("MOF_CONSTR_8", new Object[] { this, listc }));
				}
			}
		}

		// Maps the transitive supertypes by name and reports MOF_CONSTR_9 when a name comes up
		// again for a different element.
		HashMap map = new HashMap();

		iter = allSupertypes().iterator();

		while (iter.hasNext())
		{
			javax.jmi.model.ModelElement me = (javax.jmi.model.ModelElement) iter.next();

			if (map.containsKey(me.getName()) == true)
			{
				javax.jmi.model.ModelElement me_ = (javax.jmi.model.ModelElement) map.get(me.getName());

				if (me_.equals(me) == false)
				{
					col = addException(col, new JmiVerifyException("MOF_CONSTR_9", new Object[] { this }));
				}
			}
			else
			{
				map.put(me.getName(), me);
			}
		}

		// A root element may have no direct supertypes.
		if ((isRoot() == true) && (getSupertypes().size() > 0))
		{
			col = addException(col, new JmiVerifyException("MOF_CONSTR_10", new Object[] { this }));
		}

		// Every direct supertype must be visible from this element (MOF_CONSTR_11), and none may
		// be a leaf (MOF_CONSTR_12).
		iter = getSupertypes().iterator();

		while (iter.hasNext())
		{
			javax.jmi.model.ModelElement me = (javax.jmi.model.ModelElement) iter.next();

			if (me.isVisible(this) == false)
			{
				col = addException(col, new JmiVerifyException("MOF_CONSTR_11", new Object[] { this }));
			}
		}

		iter = getSupertypes().iterator();

		while (iter.hasNext())
		{
			javax.jmi.model.ModelElement me = (javax.jmi.model.ModelElement) iter.next();

			if ((me instanceof GeneralizableElement) == true)
			{
				GeneralizableElement ge = (GeneralizableElement) me;

				if (ge.isLeaf() == true)
				{
					col = addException(col, new JmiVerifyException("MOF_CONSTR_12", new Object[] { this }));
				}
			}
		}

		return col;
	}

	/**
	 * Orders elements for the duplicate check and returns only -1, 0 or 1. Class names are
	 * compared first. When the owner is a Classifier and both objects are Features, equal class
	 * names fall through to the name, so two attributes named x compare 0. In every other case the
	 * result is the refMofId comparison alone, which replaces the class-name result, so two
	 * ModelElements compare 0 only when their ids match. A null argument compares 0 with anything.
	 */
	protected class ComparatorTypeAndName implements Comparator
	{

		private GeneralizableElement ge;

		public ComparatorTypeAndName(GeneralizableElement ge)
		{

			this.ge = ge;
		}

		public int compare(Object o1, Object o2)
		{
			int res = 0;

			if (o1 != null && o2 != null)
			{
				res = o1.getClass().getName().compareTo(o2.getClass().getName());

				// Features of a classifier are compared by type and name,
				// everything else by type and MOF id
				if ((ge instanceof javax.jmi.model.Classifier) == true && (o1 instanceof javax.jmi.model.Feature) == true && (o2 instanceof javax.jmi.model.Feature) == true)
				{
					if (res == 0)
					{
						String name1 = ((javax.jmi.model.Feature) o1).getName();
						String name2 = ((javax.jmi.model.Feature) o2).getName();
						res = name1.compareTo(name2);
					}
				}
				else
				{
					String mofId1 = null;
					String mofId2 = null;

					if ((o1 instanceof javax.jmi.model.ModelElement) == true)
					{
						mofId1 = ((javax.jmi.model.ModelElement) o1).refMofId();
					}
					else
					{
						mofId1 = "";
					}

					if ((o2 instanceof javax.jmi.model.ModelElement) == true)
					{
						mofId2 = ((javax.jmi.model.ModelElement) o2).refMofId();
					}
					else
					{
						mofId2 = "";
					}

					res = mofId1.compareTo(mofId2);
				}
			}

			if (res < 0)
			{
				res = -1;
			}
			else if (res > 0)
			{
				res = 1;
			}
			return res;
		}
	}

	public void setLeaf(boolean newValue)
	{
		if (isFrozen())
			return;
		if (__isLeaf != newValue)
		{
			__isLeaf = newValue;
			set___State(StateEnum.STATE_CHANGED);
			add___AttributeNamesChanged(ISLEAF);
		}
	}

	/**
	 * Appends an indented Supertypes section from allSupertypes, listing the contents of each
	 * namespace by name beneath it, then a Subtypes section from Utilities; an empty section gets
	 * a placeholder line. Each entry is printed as the MMR qualified name, "::" and the encoded
	 * qualified name.
	 */
	@Override
	public void toString(StringBuffer sb)
	{

		super.toString(sb);

		sb.append("   Supertypes:");
		sb.append(Utilities.SystemLineSeparator);

		Collection l = allSupertypes();

		if (l.size() == 0)
		{

			sb.append("      <no supertypes defined>");
			sb.append(Utilities.SystemLineSeparator);
		}
		else
		{

			Iterator iter = l.iterator();

			while (iter.hasNext())
			{

				ModelElement me = (ModelElement) iter.next();

				sb.append("      ");
				sb.append(me.getMmrQualifiedName() );
				sb.append("::");
				sb.append(Utilities.getUtilities().encodeQualifiedName(me.getQualifiedName()));

				sb.append(Utilities.SystemLineSeparator);

				if ((me instanceof javax.jmi.model.Namespace) == true)
				{

					javax.jmi.model.Namespace ns = (javax.jmi.model.Namespace) me;

					Iterator iter1 = ns.getContents().iterator();

					while (iter1.hasNext())
					{

						ModelElement me1 = (ModelElement) iter1.next();

						sb.append("         ");
						sb.append(me1.getMmrQualifiedName() );
						sb.append("::");
						sb.append(me1.getName());

						sb.append(Utilities.SystemLineSeparator);
					}
				}
			} // end while (iter.hasNext() == true)
		} // end if (l.size() == 0)

		sb.append("   Subtypes:");
		sb.append(Utilities.SystemLineSeparator);

		l = allSubtypes();

		if (l.size() == 0)
		{
			sb.append("      <no subtypes defined>");
			sb.append(Utilities.SystemLineSeparator);
		}
		else
		{
			Iterator iter = l.iterator();
			while (iter.hasNext())
			{
				ModelElement me = (ModelElement) iter.next();
				sb.append("      ");
				sb.append(me.getMmrQualifiedName() );
				sb.append("::");
				sb.append(Utilities.getUtilities().encodeQualifiedName(me.getQualifiedName()));

				sb.append(Utilities.SystemLineSeparator);
			}
		}
	}

	

}
