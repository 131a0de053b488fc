/*
 * Implements the model element that owns other model elements. Its contents are not kept in a
 * field; every method reads them afresh from the containment association of the outermost package,
 * so name lookup, qualified-name resolution, type search, copying, verification and state checks
 * all work on that live list. Contents set through the reflective setter pass through
 * addToNamespace, which replaces an existing element of the same name and hands its id to the new
 * one. Qualified names are resolved one segment per nesting level by recursing into child
 * namespaces, and deep copy, deep verification and deep state checks descend into the contents the
 * same way.
 */
package com.sap.ip.mmr.mof14.model.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.StateEnum;
import com.sap.ip.mmr.foundation.JmiVerifyException;
import com.sap.ip.mmr.foundation.MMRResourceAccessor;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.tc.logging.Location;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.jmi.model.NameNotFoundException;
import javax.jmi.model.NameNotResolvedException;

public abstract class Namespace extends ModelElement implements javax.jmi.model.Namespace {

	static final long serialVersionUID = 289525337262598251L;

	/**
	 * Logging location used when addToNamespace reports an element without an id.
	 */
	protected transient static final Location location = Utilities.getUtilities().getLocation(Namespace.class);
	
	/**
	 * Feature name under which the reflective get and set expose the contents; it is also marked
	 * transient because the contents live in the association rather than in this object.
	 */
	public static final String CONTENTS = "contents";

	public Namespace() {
		super();
	}

	public Namespace(IRepository repository) {
		super(repository);
	}
	
	public Namespace(IRepository repository, String name) {
		super(repository, name);
	}

	/** Returns true, if the specified value is a valid Local name.
	 *	
	 * @param proposedName	Proposed name.
	 * @return Always true.
	 */
	public boolean nameIsValid(String proposedName) {
		return true;
	}
	
	/**
	 * Adds the contents feature to the transient set so it is not stored with this element's own
	 * fields; the containment links carry it instead.
	 */
	protected void ___getFieldsTransient(Set transientFields) {
		super.___getFieldsTransient(transientFields);

		transientFields.add(Namespace.CONTENTS);
	}


	public void ___copy(IMMRInstance modelElement) {
		super.___copy(modelElement);
	}
	
	/**
	 * On a deep copy, pairs this element's contents with the source's contents by name. Own
	 * contents with no same-named element in the source are removed, each matched one is copied
	 * from its counterpart recursively, and source contents with no counterpart here are not
	 * added. Example: the source holds A and B and this holds A and C; C is removed, A is copied
	 * from the source's A, and B is not brought over.
	 */
	public void ___copy(IMMRInstance modelElement,
								    Collection newMEs,
									boolean deepCopy) {
		super.___copy(modelElement, newMEs, deepCopy);

		if(deepCopy) {
			HashMap contents = null;
			ArrayList listContent = new ArrayList();
			
			if( modelElement instanceof Namespace) {
				// Index of the source's contents by name; if two have the same name, the later one
				// replaces the earlier in the map.
				contents = new HashMap(10);
				Iterator iter = ((Namespace) modelElement).getContents().iterator();
				while( iter.hasNext()) {
					ModelElement me = (ModelElement)iter.next();
					contents.put( me.getName(), me);
				}
			}

			if( contents != null) {
				Iterator iter = this.getContents().iterator();
				while( iter.hasNext()) {
					ModelElement me = (ModelElement)iter.next();
					ModelElement meToCopy = (ModelElement)contents.get( me.getName());
					if( meToCopy == null) {
						// Removal goes through the iterator of the list returned by getContents.
						iter.remove();
					}
					else {
						listContent.add(me);
					}
				}
			}
			
			// Copying runs in this second pass, after the contents iterator above is finished;
			// listContent is only filled when contents is not null, so the map lookup below always
			// has a map.
			Iterator iter = listContent.iterator();
			while( iter.hasNext()) {
				ModelElement me = (ModelElement)iter.next();
				ModelElement meToCopy = (ModelElement)contents.get( me.getName());
				me.___copy( meToCopy, newMEs, deepCopy);
			}
		}
	}

	/**
	 * Linear scan for the first content element whose name compares equal to the given one; null
	 * entries and unnamed elements are skipped. When nothing matches it throws
	 * NameNotFoundException instead of returning null.
	 */
	public javax.jmi.model.ModelElement lookupElement(String name) throws NameNotFoundException {
		
    	ModelElement meFound = null;
    	Iterator iter = this.getContents().iterator();
    	while( iter.hasNext() && meFound == null) {
    		ModelElement me = (ModelElement)iter.next();
    		if( me != null) {
    			 if( me.getName() != null && me.getName().compareTo(name) == 0 ) {
    			 	meFound = me;
				 }
			}
    	}
		
		if( meFound == null) {
			throw new NameNotFoundException(name);
	    }
		
		return meFound;
    }

	/**
	 * Looks up the first segment in this namespace, then recurses into the found element with the
	 * remaining segments. For ["A","B"] it finds A here, requires A to be a Namespace and returns
	 * A's resolution of ["B"]. A null or empty list returns null rather than throwing; a missing
	 * segment or a non-namespace before the last segment throws NameNotResolvedException with the
	 * name of the namespace at that level and the segments still left.
	 */
	public javax.jmi.model.ModelElement resolveQualifiedName(List qualifiedName) throws NameNotResolvedException {
		ModelElement me = null;
		
		if((qualifiedName == null) ||
		   (qualifiedName.size() < 1) ) {
			return null;
		}
		
		try {
			me = (ModelElement)this.lookupElement((String) qualifiedName.get(0));
		} catch (NameNotFoundException e1) {
			throw new NameNotResolvedException(this.getName(), qualifiedName);
		}
		
		if( me == null) {
            throw new NameNotResolvedException(this.getName(), qualifiedName);			
		}
		
		if( qualifiedName.size() == 1) {
			return me;
		}
		
		if( ! (me instanceof Namespace)) {
            throw new NameNotResolvedException(this.getName(), qualifiedName);					
		}
		
		return ((Namespace)me).resolveQualifiedName(qualifiedName.subList(1, qualifiedName.size()));
	}

	/**
	 * Strips this element's qualified name off the front of the given name and returns the
	 * remainder as a new list. Example: with own qualified name ["P","C"], ["P","C","x"] yields
	 * ["x"], ["P","C"] yields an empty list, and ["P","D","x"] or ["P"] yield null. A null or
	 * empty input also yields null.
	 */
	public List getSubSpace(List qualifiedName) {
		if ((qualifiedName == null) || (qualifiedName.size() <= 0))
			return null;
			
		// Start by making sure this name's qname starts with this element's qname.
		// If this element's qname is longer, then the name is nonsense and not
		// found.
		int n = 0;
		List qn = this.getQualifiedName();
		if (qualifiedName.size() < qn.size())
			return null;

		for (Iterator i = qn.iterator(); i.hasNext();) {
			String name = (String)i.next();
			if (((String)qualifiedName.get(n)).compareTo(name) != 0)
				return null;
			n++;
		}
		
		// Return the remainder of the name after this element's qname.
		List subSpace = null;
		
		// If this element's own qualified name is empty, nothing is stripped and the whole input
		// is copied.
		if (n == 0) {
			subSpace = new ArrayList(qualifiedName);
		}
		else {
		 	if (n < qualifiedName.size()) {
		 		subSpace = new ArrayList(qualifiedName.subList(n, qualifiedName.size()));
		 	}
			else
				subSpace = new ArrayList();
		}
		 	
		return subSpace;
	}
	

	/**
	 * Searches the namespace for model elements of a specified type.
	 * @param ofType the type to seacrh for 
	 * @param includeSubtypes if false only elements that are
	 * instances of exactly the specified type are included. If true, elements
	 * whose type is ofType or any of its subtypes are included. 
	 */
	public List findElementsByType(javax.jmi.model.MofClass ofType, boolean includeSubtypes) {
		// Compares each element's meta object against the set, so with includeSubtypes false only
		// exact type matches count. Only the direct contents are searched; nested namespaces are
		// not entered.
		Set types = new HashSet();
		types.add(ofType);
		
		if (includeSubtypes) {
			types.addAll(Utilities.getUtilities().getAllSubtypes(ofType));
		} 
		
		List listFound = new ArrayList();
		
		Iterator iter = ((javax.jmi.model.ModelPackage)refOutermostPackage()).
							getContains().
								getContainedElement(this).iterator();
		while( iter.hasNext()) {
			ModelElement me = (ModelElement)iter.next();
			if( types.contains(me.refMetaObject())) {
				listFound.add(me);
			}
		}
		
		return listFound;
	}

	
	/**
	 * Queried from the containment association of the outermost package on every call; nothing is
	 * cached on this object.
	 */
	public List getContents() {
		return ((javax.jmi.model.ModelPackage)refOutermostPackage()).getContains().getContainedElement(this);
	}

	/**
	 * For the contents feature, values are added rather than replacing the contents. A single
	 * ModelElement or each ModelElement in a collection goes through addToNamespace, other objects
	 * in a collection are ignored, and existing contents that are not in the value remain.
	 */
	public void refSetValue(String featureName, Object value) {
		super.refSetValue(featureName,value);

		if( featureName.compareTo(CONTENTS) == 0 ) {
			if( value instanceof java.util.Collection) {

				Iterator iter = ((Collection)value).iterator();
				while( iter.hasNext()) {
					Object o = iter.next();
					if( o instanceof ModelElement) {
						this.addToNamespace((ModelElement)o);
						// Inside a collection, every added element marks the namespace changed,
						// even where addToNamespace itself would not.
						this.set___State( StateEnum.STATE_CHANGED);						
					}
				}
			}
			else {
				if( value instanceof ModelElement) {
					this.addToNamespace((ModelElement)value);
				}
			}
		}
	}
	
	/**
	 * Before linking the element, handles a same-named element already in the contents. If there
	 * is none, the namespace is marked changed. If there is one and the new element has no id, an
	 * error is logged. If the ids differ, the old element is unlinked and the new element takes
	 * over the old id. With equal ids nothing is unlinked. The final add runs in every case.
	 */
	private void addToNamespace(ModelElement modelElement) {
		final String method = "addToNamespace(ModelElement modelElement)";
		javax.jmi.model.Contains contains = ((javax.jmi.model.ModelPackage)refOutermostPackage()).getContains();

		ModelElement me = null;
		
		try {
			me = (ModelElement)this.lookupElement(modelElement.getName());
		}
		catch( NameNotFoundException e) {
			me = null;
		}
		
		if( me == null) {
			this.set___State(StateEnum.STATE_CHANGED);
		}
		else {
			if( modelElement.refMofId() == null) {
	            Repository.getCategory().errorT( Namespace.location, method,
	            								MMRResourceAccessor.getInstance().getMessageText(
	            										this.get___Repository().getConnection(),
	            										"2614"),
	            										new Object[] {this, modelElement}); 
			}
			else {
				if( me.refMofId().compareTo(modelElement.refMofId()) != 0) {
					contains.refRemoveLink(this, me);
					((IMMRInstance)modelElement).setMmrId(me.refMofId());
					this.set___State(StateEnum.STATE_CHANGED);
				}
			}
		}
		
		contains.add(this, modelElement);
	}

	/**
	 * Falls back to the live contents only when the base class returned null for this feature.
	 */
	public Object refGetValue(String featureName) {
		Object o = super.refGetValue(featureName);

		if( o == null) {
			if( featureName.compareTo(CONTENTS) == 0 ) {
				o =  this.getContents();
			}
		}
		return o;
	}

	/**
	 * Checks that no two distinct contents share a non-null name by comparing each element with
	 * every earlier one by index. Each clashing pair adds one MOF_CONSTR_5 error, so a name held
	 * by three distinct elements adds three. With deepVerify, each contained element is also
	 * verified recursively and its errors are appended.
	 */
	public Collection refVerifyConstraints(boolean deepVerify) {
		Collection col = super.refVerifyConstraints( deepVerify);

		List c = this.getContents();

		//
		//  OCL-CONSTRAINT CheckUniqueNames
		//
		int i = 0;
		
		Iterator iter = c.iterator();
		while( iter.hasNext()) {
			ModelElement me1 = (ModelElement)iter.next();
		
			for( int j = 0; j < i; j++) {
				ModelElement me2 = (ModelElement)c.get(j);
				if( me1.getName() != null && me1.getName().equals(me2.getName())) {
				   // m1.name = m2.name implies m1 = m2. 
				   if( !me1.equals(me2)) {
					   List list = new ArrayList();
					   list.add(me1);
					   list.add(me2);
					   col = addException( col, new JmiVerifyException("MOF_CONSTR_5", new Object[] {this}));
				   }
				}
			}
			i++;
		}	

		if( deepVerify) {
			iter = ((javax.jmi.model.ModelPackage)refOutermostPackage()).
							getContains().
								getContainedElement(this).iterator();
			while( iter.hasNext()) {
				ModelElement me = (ModelElement)iter.next();
				Collection col2 = me.refVerifyConstraints( deepVerify);
				if( col2 != null) {
					// The base result can be null when it found no errors, so the collection is
					// created on the first child errors.
					if( col == null) {
						col = new ArrayList(col2.size());
					}
					col.addAll(col2);
				}
			}
		}

		return col;		
	}

	/**
	 * Without deepCheck the contents are never consulted. With it, each child is also asked with
	 * deepCheck, so nested namespaces fold in their own contents before being compared here.
	 */
	public StateEnum get___State(boolean deepCheck) {
		StateEnum theState = super.get___State(deepCheck);
		if( !deepCheck) {
		    return theState;
	    }

	    // Take the highest state of the contents, stopping once it is "changed".
		Iterator iter = getContents().iterator();
		while( iter.hasNext() && theState.compareTo(StateEnum.STATE_CHANGED) < 0) {
			ModelElement me = (ModelElement)iter.next();
			StateEnum s = me.get___State(deepCheck);
			if( s.compareTo(theState) > 0) {
				theState = s;
			}
		}
		
		return theState;
	}

	/**
	 * Appends the base description, then one indented line per contained element made of its
	 * qualified name, "::" and its name, or a placeholder line when there are no contents.
	 */
	public void toString(StringBuffer sb) {
		// Let the base class do its work
		super.___toString(sb);

		sb.append("   Contents:"); sb.append(Utilities.SystemLineSeparator);

		List l = this.getContents();
		
		if( l.size() == 0) {
			sb.append("      <no model elements contained>"); sb.append(Utilities.SystemLineSeparator);
		}
		else {
			Iterator iter = l.iterator();
			while( iter.hasNext()) {
				ModelElement me = (ModelElement)iter.next();
				sb.append("      ");
				sb.append(me.getMmrQualifiedName());
				sb.append("::");
				sb.append(me.getName());
				sb.append(Utilities.SystemLineSeparator);
			}
		}

	}
}
