package com.sap.ip.mmr.mof14.model.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.StateEnum;
import com.sap.ip.mmr.foundation.JmiVerifyException;
import com.sap.ip.mmr.foundation.UtilitiesInternal;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * A tag attaches a tag id and a list of values to model elements. The attachment is held in the
 * AttachesTo association.
 */
public class Tag extends ModelElement
  implements javax.jmi.model.Tag {
  /**
	 * Comment for <code>serialVersionUID</code>
	 */
	static final long serialVersionUID = -50244575979495169L;

  public Tag() {
  }

  /**
   * Default constructor
   * @param repository The repository to which the object is added.
   */
  public Tag(IRepository repository) {
    super(repository);
  }

  /**
   * Name constructor
   */
  public Tag(IRepository repository, String name) {
    super(repository, name);
  }

	/**
	 * @param name
	 * @param annotation
	 * @param tagId
	 * @param values
	 */
	public Tag(IRepository repository, String name, String annotation, 
		String tagId, List values) {
		super(repository, name, annotation);
		setAnnotation(annotation);
		setTagId(tagId);
		// The list is stored as given, so caller and tag share one list. A null list is accepted
		// here and reported by 2609 on verification.
		__values = values;
	}

  public static final String TAGID = "tagId";
  public static final String VALUES = "values";
  public static final String ELEMENTS = "elements";

  /**
   * Transient method to define fields not persistable
   */
  protected void ___getFieldsTransient(Set transientFields) {
    super.___getFieldsTransient(transientFields);
    // Elements come from the AttachesTo association, so they are not persisted as fields.
    transientFields.add(ELEMENTS);
  }

  /*=== Attributes ===*/
  protected String __tagId = "";
  protected List __values = new ArrayList();

  /**
   * Initialization hook for the values attribute; nothing to do.
   */
  public void initAttribute_____values() {
  }

  /**
   * Copies the attributes of the given element into this one.
   */
  public void ___copy(IMMRInstance modelElement) {
    super.___copy(modelElement);
    
    if (modelElement instanceof Tag) {
    	Tag t = (Tag) modelElement;
    	// The tag id is already decoded, so it is encoded for the decoding setter.
    	setTagId(UtilitiesInternal.getUtilitiesInternal().urlEncode(t.getTagId()));

      // Values are replaced only if they differ from the source's values. Example: this [a, b,
      // c], source [a, b] gives a new list [a, b]. This [a, b], source [a, b] gives no change.
      if (__values.equals(t.getValues()) == false) {
		__values = new LinkedList(t.getValues());
        set___State(StateEnum.STATE_CHANGED);
      }
    
    }
  }
  /**
   * Creates a copy of this tag with the same id.
   */
  public IMMRInstance ___clone() {
    IMMRInstance mmri = new Tag(get___Repository());
    mmri.setMmrId(refMofId());
    mmri.___copy(this);
    return mmri;
  }

  
  /**
   * Returns the tag id.
   * @return The tag id string
   */
  public String getTagId() {
    return __tagId;
  }
  /**
   * Sets the tagId of this tag. The new value is URL-decoded.
   * @param newValue The new tag id.
   */
  public void setTagId(String newValue) {
    //if frozen we do not want to change the tagId
    if (isFrozen())
      return;

		// nothing to do if both are null
		if ((newValue == null && __tagId == null))
			return;

		// The id is decoded before comparison, so an encoded and a decoded form of the same id
		// count as equal.
		if (newValue != null)
			newValue = UtilitiesInternal.getUtilitiesInternal().urlDecode(
				newValue);
			
		// Any null on either side, or different text, counts as a change.
		if ((newValue == null || __tagId == null
			|| __tagId.compareTo(newValue) != 0)) {
			__tagId = newValue;
		
        set___State(StateEnum.STATE_CHANGED);
        this.add___AttributeNamesChanged(TAGID);
		}
  }
  /**
   * The values as string List.
   * @return A List with Strings
   */
  public List getValues()  {
    return __values;
  }
  /**
   * Replaces the values with the new values.
   * Do not use for stepwise adds, only for complete set of tag values.
   * @param newValues A list of values as strings.
   */
  public void setValues(List newValues) {
    if (newValues != null) {
      // Updates the existing list in place, so lists obtained earlier from getValues see the new
      // contents. A null argument is ignored.
      List copy = new ArrayList((Collection) newValues);
      __values.clear();
      __values.addAll(copy);
      set___State(StateEnum.STATE_CHANGED);
    }
  }

/**
 * Returns the associated elements.
 */
  public Collection getElements(){
    return ((javax.jmi.model.ModelPackage) refOutermostPackage()).getAttachesTo().getModelElement(this);
  }
  /*=== Generic access methods ===*/
  /**
   * Framework method to set an attribute by its name.
   * @param featureName The name of the attribute.
   * @param value The updated value.
   */
  public void refSetValue(String featureName, Object value) {
    super.refSetValue(featureName, value);

    if (featureName.compareTo(TAGID) == 0) {
      setTagId((String) value);
    } else
    if (featureName.compareTo(VALUES) == 0) {
      if (value instanceof List) {
        // A List replaces the values without copying. Any other value, null included, is appended
        // as a single element.
        __values = (List) value;
      	set___State(StateEnum.STATE_CHANGED);
      } else {
        __values.add(value);
      	set___State(StateEnum.STATE_CHANGED);
      }
    } else
    if (featureName.compareTo(ELEMENTS) == 0) {
    	getElements().add(value);
    }
  }
  /**
   * Framework method to retrieve an object by its name.
   * @param featureName The name of the attribute to access.
   * @return Object
   */
  public java.lang.Object refGetValue(java.lang.String featureName) {
    Object o = super.refGetValue(featureName);

    if (o == null) {
      if (featureName.compareTo(TAGID) == 0) {
        o = getTagId();
      } else
      if (featureName.compareTo(VALUES) == 0) {
        o = getValues();
      } else
      if (featureName.compareTo(ELEMENTS) == 0) {
        o = getElements();
      }
    }

    return o;
  }

  public String toStringWithValue() {
    // Values longer than 15 characters are cut. Example: "abcdefghijklmnopq" (17 characters)
    // prints as "abcdefghijklmno ...".
    int LENGTH = 15;
    StringBuffer buf = new StringBuffer(1000);
    buf.append(super.toString());
    buf.append("   ");

    // values are only listed if at least one exists
    if (__values.size() > 0) {
      // Output looks like "id = v1,v2" followed by a newline. With no values, only the element
      // text and three spaces are returned.
      buf.append(getTagId());
      buf.append(" = ");

      for (int i = 0; i < __values.size(); i++) {
        Object value = __values.get(i);
        String str = value != null ? value.toString() : null;
        if (str != null) {
          if (str.length() > LENGTH)
            buf.append(str.substring(0, LENGTH) + " ...");
          else
            buf.append(str);
        } else {
          buf.append("[null]");
        }
        if (i + 1 < __values.size()) {
          buf.append(',');
        }
      }

      buf.append('\n');
    }

    return buf.toString();
  }

  /**
   * Encodes a list of strings for storage in the MMR.
   */
  public static String encodeValues(List values) {
    StringBuffer buf = new StringBuffer(100);

    // Each value is followed by a newline, so ["a", "b"] becomes "a\nb\n". Elements must be
    // Strings or the cast fails.
    for (Iterator iter = values.iterator(); iter.hasNext(); ) {
      String label = (String)iter.next();

      buf.append(label);
      buf.append('\n');
    }

    return buf.toString();
  }

  /**
   * Decodes a list of strings from the MMR.
   */
  public static List decodeValues(String valuesString) {
    List list = new ArrayList(1);

    int n = 0;

    // Splits on newlines until none is left. Example: "a\nb" gives [a, b], "a\nb\n" gives [a, b],
    // and "" gives []. A null string throws NullPointerException.
    while (n >= 0) {
      int m = valuesString.indexOf('\n', n);
      String label = null;
      if (m >= 0) {
        label = valuesString.substring(n, m);
        n = m + 1;
      } else {
        label = n < valuesString.length() ? valuesString.substring(n) : null;
        n = m;
      }
      if (label != null)
        list.add(label);
    }

    return list;
  }

  /*== Class Specific Verification ===*/
  /**
   * Verifies the object. All errors are collected in a list which is returned
   * to the caller.
   * @param deepVerify Indicates if also subelements are verified.
   * @return Collection with all found exceptions.
   */
  public java.util.Collection refVerifyConstraints(boolean deepVerify) {
    Collection col = super.refVerifyConstraints(deepVerify);

    // a tag needs a tag id and a value list
    if (__tagId == null)
      col = addException(col, new JmiVerifyException(
              "2608", new Object[] {this}));

    // Checks only for null; an empty tag id or an empty value list passes.
    if (__values == null)
      col = addException(col, new JmiVerifyException(
              "2609", new Object[] {this}));


    return col;
  }
	public String get___MofIdMetaObject() {
	  return "D0A7D41F-ED4E-C0E8-9462-163244B7";
	}

    
}
