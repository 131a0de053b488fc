package com.sap.ip.mmr.mof14.generic;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.generate.jmi.Generator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import javax.jmi.model.Attribute;
import javax.jmi.model.Classifier;
import javax.jmi.model.EnumerationType;
import javax.jmi.model.ModelElement;
import javax.jmi.model.MofClass;
import javax.jmi.reflect.AlreadyExistsException;
import javax.jmi.reflect.InvalidCallException;
import javax.jmi.reflect.RefStruct;
import javax.jmi.reflect.TypeMismatchException;

/**
 * RefClass is the base class for all RefClasses representing a modeling
 * construct of the MOF Class
 */
public class RefClass extends RefFeatured implements javax.jmi.reflect.RefClass, IRefClass, Serializable {
	private static final long serialVersionUID = 5249026376905338103L;

	// Java name of the class, passed on when creating structs
	public transient String QUALIFIED_NAME_JAVA = null;

	/**
	 * List used to keep references to all instances of this type
	 */
	protected transient List ___RefInstances = new ArrayList();

	public RefClass() {
	}

	public RefClass(IRepository theCtx) {
		super(theCtx);
	}

	/**
	 * Adds ___RefInstances to the superclass's transient field names. Java deserialization does
	 * not run that field's initializer, so the list is null until set again; removeFromFactories
	 * checks for that.
	 */
	@Override
	protected void ___getFieldsTransient(Set fields) {
		super.___getFieldsTransient(fields);
		fields.add("___RefInstances");
	}

	/**
	 * Drops the instance from the in-memory list only; the repository copy is left alone.
	 */
	public void removeInstance(javax.jmi.reflect.RefBaseObject rbo) {
		String method = "removeInstance(...)"; //$NON-NLS-1$
		assertConnectionOpen(method);
		___RefInstances.remove(rbo);
	}

	/**
	 * Deletes in the repository first, then drops the instance from the list, so a delete that
	 * throws leaves the list entry in place.
	 */
	public void deleteInstance(javax.jmi.reflect.RefBaseObject rbo) {
		String method = "deleteInstance(...)"; //$NON-NLS-1$
		assertConnectionOpen(method);
		Collection objects = new ArrayList(1);
		objects.add(rbo);
		get___Repository().delete(objects);
		___RefInstances.remove(rbo);
	}

	/**
	 * Deletes everything refAllOfClass returns, which for "Model" types includes instances held
	 * only by the repository. Without a repository the list is still cleared.
	 */
	public void deleteInstances() {
		String method = "deleteInstances(...)"; //$NON-NLS-1$
		assertConnectionOpen(method);

		if (get___Repository() != null)
			get___Repository().delete(refAllOfClass());
		___RefInstances.clear();
	}

	/**
	 * False when there is no metaobject; isAbstract behaves the same way.
	 */
	protected boolean isSingleton() {
		MofClass mc = (MofClass) this.refMetaObject();
		if (mc != null && mc.isSingleton())
			return true;
		else
			return false;
	}

	protected boolean isAbstract() {
		MofClass mc = (MofClass) this.refMetaObject();
		if (mc != null && mc.isAbstract())
			return true;
		else
			return false;
	}

	/**
	 * A ___createInstance override wins, and its result is returned without ___addToRepository
	 * here. Otherwise the instantiator gets the corrected arguments, and createMMRObject receives
	 * the original list as a last resort.
	 */
	public javax.jmi.reflect.RefObject refCreateInstance(List args) {
		String method = "refCreateInstance(...)"; //$NON-NLS-1$
		assertConnectionOpen(method);

		if (isAbstract())
			throw new javax.jmi.reflect.InvalidCallException(null, null, "Abstract class");

		___checkSingleton();

		javax.jmi.reflect.RefObject o = ___createInstance(args);

		if (o == null) {

			try {

				// Corrects the argument list:
				// the list length must be equal to that of the corresponding
				// ModelElements.
				List list = correctConstructorArgs(args);

				o = ((javax.jmi.reflect.RefObject) get___Repository().createInstantiator()
						.createInstanceByClass(get___Repository(), this, list));

				if (o == null)
					o = get___Repository().createMMRObject(get___QualifiedNameOfType(), args);

			} catch (TypeMismatchException tme) {
				// Rethrown unchanged so callers see the type error rather than a generic create
				// exception.
				throw tme;
			} catch (Exception e) {
				throw get___Repository().createCreateException(new Object[] { this.getClass().getName(), e.toString() });
			}

			___addToRepository(o);
		}

		// Still null only when every route failed; ___addToRepository ignores null.
		if (o == null) {

			// Builds an argument summary for the message. Non-empty strings are cut to at most 30
			// characters and followed by " ... ", e.g. " 0: [java.lang.String] = abc ... ". Empty
			// strings are shown as they are.
			String stra = "";
			if (args != null) {
				int i = 0;
				for (Iterator iter = args.iterator(); iter.hasNext();) {
					Object arg = iter.next();
					if (arg != null && (arg instanceof String)) {
						int len = ((String) arg).length();
						if (len > 30)
							len = 30;
						if (len > 0)
							arg = ((String) arg).substring(0, len) + " ... ";
					}
					stra += " " + i + ": [" + (arg == null ? "null" : arg.getClass().getName()) + "] = " + arg;
					i++;
				}
			}
			throw get___Repository().createCreateException(new Object[] { this.getClass().getName(), stra });
		}

		return o;
	}

	/**
	 * Should be overridden for special Java implementations.
	 */
	protected javax.jmi.reflect.RefObject ___createInstance(List args) {
		return null;
	}

	/**
	 * Counts only instances in the in-memory list, not ones held by the repository alone.
	 */
	protected void ___checkSingleton() {
		if (this.isSingleton() && ___RefInstances.size() > 0)
			throw new AlreadyExistsException((javax.jmi.reflect.RefObject) ___RefInstances.iterator().next());
	}

	/**
	 * The repository, a fresh MOF id, class, type name and package are set on the instance before
	 * it is listed and inserted.
	 */
	public void ___addToRepository(javax.jmi.reflect.RefObject o) {
		String method = "___addToRepository(...)"; //$NON-NLS-1$
		assertConnectionOpen(method);

		if (o != null) {
			if (o instanceof IMMRInstance) {
				IMMRInstance mmri = (IMMRInstance) o;
				mmri.set___Repository(get___Repository());
				mmri.setMmrId(Utilities.getUtilities().createMofId());
				mmri.set___RefClass(this);
				mmri.set___QualifiedNameOfType(this.get___QualifiedNameOfType());
				mmri.set___ImmediatePackage(this.get___ImmediatePackage());
			}
			___RefInstances.add(o);
			get___Repository().insert((IMMRInstance) o);
		}
	}

	/**
	 * Corrects the argument list: the list length must be equal to that of the
	 * corresponding ModelElements.
	 */
	protected List correctConstructorArgs(List args) {

		// A null list stays null. Arguments pair with the metaclass's content by position, and
		// pairing stops at the shorter side, so extra arguments are dropped.
		if (args == null)
			return null;
		List list = new LinkedList();

		MofClass mc = (MofClass) this.refMetaObject();
		for (Iterator j = args.iterator(), i = Utilities.getUtilities().getAllContent(mc).iterator(); i.hasNext()
				&& j.hasNext();) {
			Object o = j.next();
			ModelElement me = (ModelElement) i.next();

			// Attributes with any other multiplicity, or with non-Java types, keep null.
			if (o == null && me instanceof Attribute) {
				// for a mandatory (1..1) attribute of a Java data type
				// we use its initial value (like "0l", etc) instead of null
				Attribute a = (Attribute) me;
				if (a.getMultiplicity().getLower() == 1 && a.getMultiplicity().getUpper() == 1) {
					Classifier type = a.getType();
					if (Generator.isJavaType(type.getName())) {
						o = Generator.getJavaReturnInitialValueByType(type.getName());
					}
				}
			}
			list.add(o);
		}

		return list;
	}

	/**
	 * Merges this class with each subtype class, found by simple name in this class's immediate
	 * package. The set removes duplicates, does not keep order and is returned unmodifiable.
	 */
	public Collection refAllOfType() {
		String method = "refAllOfType(...)"; //$NON-NLS-1$
		assertConnectionOpen(method);

		Set set = new HashSet();
		MofClass mo = (MofClass) refMetaObject();
		Collection col = Utilities.getUtilities().getAllSubtypes(mo);

		Collection c = refAllOfClass();
		if (c != null)
			set.addAll(c);

		for (Iterator iter = col.iterator(); iter.hasNext();) {
			ModelElement ge = (ModelElement) iter.next();
			javax.jmi.reflect.RefPackage rp = refImmediatePackage();
			RefClass rc = (RefClass) rp.refClass(ge.getName());
			c = rc.refAllOfClass();
			if (c != null)
				set.addAll(c);
		}

		return Collections.unmodifiableCollection(set);
	}

	/**
	 * Returns a new list on each call. For types whose qualified name starts with "Model", the
	 * repository's instances of the type are appended as well.
	 */
	public Collection refAllOfClass() {
		String method = "refAllOfClass(...)"; //$NON-NLS-1$
		assertConnectionOpen(method);

		List list = new ArrayList();
		list.addAll(___RefInstances);

		if (___qualifiedNameOfType != null && ___qualifiedNameOfType[0].equals("Model")) {
			Collection col = get___Repository().selectAllOfType(___qualifiedNameOfType, false, true);
			if (col != null && col.size() > 0)
				list.addAll(col);
		}

		return list;
	}

	// javax.jmi.reflect.RefStruct

	/**
	 * Creates a struct represented by <code>StructType</code>, using the name
	 * of the given classifier.
	 * 
	 * @param struct :
	 *            the <code>Classifier</code> element specifying a struct.
	 * @param params :
	 *            the values for the struct fields.
	 * @raises <code>javax.jmi.reflect.InvalidCallException</code>: in case
	 *         struct is not a <code>Classifier</code>.
	 * 
	 * @see javax.jmi.reflect.RefStruct
	 */
	public RefStruct refCreateStruct(javax.jmi.reflect.RefObject struct, List params) throws TypeMismatchException {
		String method = "refCreateStruct(...)"; //$NON-NLS-1$
		assertConnectionOpen(method);

		if (struct instanceof Classifier)
			return refCreateStruct(((Classifier) struct).getName(), params);
		else
			throw new InvalidCallException(struct, null, "refCreateStruct()");

	}

	/**
	 * A name with a '.' after its first character is decoded as qualified. Otherwise it is
	 * appended to this type's name, e.g. type {"P","C"} and "S" give {"P","C","S"}.
	 */
	public RefStruct refCreateStruct(String structName, List params) throws TypeMismatchException {
		String method = "refCreateStruct(...)"; //$NON-NLS-1$
		assertConnectionOpen(method);

		String[] sn = null;
		if (structName.indexOf('.') > 0) {
			sn = Utilities.getUtilities().decodeMmrQualifiedName(structName);
		} else {
			String[] qnot = get___QualifiedNameOfType();
			sn = new String[qnot.length + 1];
			for (int i = 0; i < qnot.length; i++)
				sn[i] = qnot[i];
			sn[qnot.length] = new String(structName);
		}

		return get___Repository().refCreateStruct(sn, params, QUALIFIED_NAME_JAVA);
	}

	// javax.jmi.reflect.RefEnum

	/**
	 * Gets an enum value represented by a <code>RefEnum</code> instance.
	 * 
	 * @param enumeration :
	 *            the <code>RefObject</code> instance specifying the
	 *            <code>EnumerationType</code> to which the enum value
	 *            belongs.
	 * @param name :
	 *            the name (label) of the enum value.
	 * @return <code>RefEnum</code> representing the enum value, or
	 *         <code>null</code> if the enumeration type cannot be determined.
	 */
	public javax.jmi.reflect.RefEnum refGetEnum(javax.jmi.reflect.RefObject enumeration, String name) {
		String method = "refGetEnum(...)"; //$NON-NLS-1$
		assertConnectionOpen(method);

		// Enumeration types give their own name, and other objects use their metaobject's name.
		// Returns null when neither applies.
		if (enumeration instanceof EnumerationType) {
			return refGetEnum(((EnumerationType) enumeration).getName(), name);
		} else {
			javax.jmi.reflect.RefObject mo = enumeration.refMetaObject();
			if (mo != null && (mo instanceof ModelElement)) {
				String nameEnum = ((ModelElement) mo).getName();
				return refGetEnum(nameEnum, name);
			}
		}

		return null;
	}

	/**
	 * Gets an enum value represented by a <code>RefEnum</code> instance. The
	 * enum name is resolved relative to the qualified name of this type.
	 * 
	 * @param enumName :
	 *            enum name.
	 * @param name :
	 *            the name of the enum value.
	 * @return <code>RefEnum</code> representing the enum value.
	 */
	public javax.jmi.reflect.RefEnum refGetEnum(String enumName, String name) {
		// Always resolves relative to this type: type {"P","C"} with enum "E" looks up
		// {"P","C","E"}.
		String method = "refGetEnum(...)"; //$NON-NLS-1$
		assertConnectionOpen(method);

		String[] qnot = get___QualifiedNameOfType();
		String[] qn = new String[qnot.length + 1];
		for (int i = 0; i < qnot.length; i++)
			qn[i] = new String(qnot[i]);
		qn[qnot.length] = new String(enumName);
		javax.jmi.reflect.RefEnum enumeration = get___Repository().refGetEnum(qn, name);

		return enumeration;
	}

	/**
	 * Removes every listed instance with this MOF id through the iterator, which avoids a
	 * ConcurrentModificationException. A null id or list does nothing.
	 */
	public void removeFromFactories(String mofId) {
		if (___RefInstances != null && mofId != null) {
			for (Iterator i = ___RefInstances.iterator(); i.hasNext();) {
				javax.jmi.reflect.RefObject ro = (javax.jmi.reflect.RefObject) i.next();
				if (mofId.equals(ro.refMofId()))
					i.remove();
			}
		}
	}

}
