/*
 * Defines the fourteen PresentationKind values, such as LongText, Key or NoDisplay, as single
 * constants identified by their literal name. forName turns a label into its constant, and
 * readResolve sends deserialized copies through forName so each label keeps one instance. equals
 * uses that identity for its own type and matches other PresentationKind or RefEnum objects by
 * name and type path. The type path list is built once in the static initializer and shared by
 * every constant.
 */
package com.sap.ip.bi.core;

import com.sap.ip.mmr.foundation.UnmodifiableList;

import java.io.InvalidObjectException;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.List;

import javax.jmi.reflect.RefEnum;

/**
 * Enumeration for the characteristic presentation kind.
 * Implementation of the enumeration PresentationKind.
 * 
 * @model
 */
public final class PresentationKindEnum implements PresentationKind
{

  /**
   * Serialized streams carry this value, and a mismatch on reading makes deserialization fail with
   * InvalidClassException.
   */
  static final long serialVersionUID = 663894031L;

  /**
   * The MOF qualified name for this enumeration.
   */
  public static final String[] QUALIFIED_NAME_MOF = {
    "bi",
    "core",
    "PresentationKind"
  };

  /**
   * The Java qualified name for this enumeration.
   */
  public static final String QUALIFIED_NAME_JAVA = "com.sap.ip.bi.core.PresentationKind";

  /**
   * @model name="LongText"
   * @serial
   */
  public static final PresentationKindEnum LONG_TEXT = new PresentationKindEnum("LongText");

  /**
   * @model name="Key"
   * @serial
   */
  public static final PresentationKindEnum KEY = new PresentationKindEnum("Key");

  /**
   * @model name="TextAndKeyAsShortText"
   * @serial
   */
  public static final PresentationKindEnum TEXT_AND_KEY_AS_SHORT_TEXT = new PresentationKindEnum("TextAndKeyAsShortText");

  /**
   * @model name="TextAndKeyAsLongText"
   * @serial
   */
  public static final PresentationKindEnum TEXT_AND_KEY_AS_LONG_TEXT = new PresentationKindEnum("TextAndKeyAsLongText");

  /**
   * @model name="ShortText"
   * @serial
   */
  public static final PresentationKindEnum SHORT_TEXT = new PresentationKindEnum("ShortText");

  /**
   * @model name="TextAndKey"
   * @serial
   */
  public static final PresentationKindEnum TEXT_AND_KEY = new PresentationKindEnum("TextAndKey");

  /**
   * @model name="TextAndKeyAsMediumText"
   * @serial
   */
  public static final PresentationKindEnum TEXT_AND_KEY_AS_MEDIUM_TEXT = new PresentationKindEnum("TextAndKeyAsMediumText");

  /**
   * @model name="Text"
   * @serial
   */
  public static final PresentationKindEnum TEXT = new PresentationKindEnum("Text");

  /**
   * @model name="MediumLengthText"
   * @serial
   */
  public static final PresentationKindEnum MEDIUM_LENGTH_TEXT = new PresentationKindEnum("MediumLengthText");

  /**
   * @model name="KeyAndTextAsLongText"
   * @serial
   */
  public static final PresentationKindEnum KEY_AND_TEXT_AS_LONG_TEXT = new PresentationKindEnum("KeyAndTextAsLongText");

  /**
   * @model name="KeyAndTextAsShortText"
   * @serial
   */
  public static final PresentationKindEnum KEY_AND_TEXT_AS_SHORT_TEXT = new PresentationKindEnum("KeyAndTextAsShortText");

  /**
   * @model name="KeyAndText"
   * @serial
   */
  public static final PresentationKindEnum KEY_AND_TEXT = new PresentationKindEnum("KeyAndText");

  /**
   * @model name="KeyAndTextAsMediumText"
   * @serial
   */
  public static final PresentationKindEnum KEY_AND_TEXT_AS_MEDIUM_TEXT = new PresentationKindEnum("KeyAndTextAsMediumText");

  /**
   * @model name="NoDisplay"
   * @serial
   */
  public static final PresentationKindEnum NO_DISPLAY = new PresentationKindEnum("NoDisplay");

  /**
   * Holds the path bi/core/PresentationKind. It is assigned only in the static initializer, which
   * runs after the constants above, so it is still unset while they are constructed.
   */
  private static final List typeName;

  /**
   * The label that identifies a constant; toString, hashCode, equals and forName all work from it.
   */
  private final String literalName;

  private PresentationKindEnum(String literalName)
  {
    this.literalName = literalName;
  }

  public String toString()
  {
    return literalName;
  }

  /**
   * Tests the label against each literal in declaration order with case-sensitive equals. For
   * example, "TextAndKey" falls through the first five checks and returns TEXT_AND_KEY at the
   * sixth. "Textandkey" throws IllegalArgumentException, and null throws NullPointerException.
   */
  public static PresentationKind forName(String value)
  {
    if (value.equals(LONG_TEXT.literalName))
      return LONG_TEXT;
    if (value.equals(KEY.literalName))
      return KEY;
    if (value.equals(TEXT_AND_KEY_AS_SHORT_TEXT.literalName))
      return TEXT_AND_KEY_AS_SHORT_TEXT;
    if (value.equals(TEXT_AND_KEY_AS_LONG_TEXT.literalName))
      return TEXT_AND_KEY_AS_LONG_TEXT;
    if (value.equals(SHORT_TEXT.literalName))
      return SHORT_TEXT;
    if (value.equals(TEXT_AND_KEY.literalName))
      return TEXT_AND_KEY;
    if (value.equals(TEXT_AND_KEY_AS_MEDIUM_TEXT.literalName))
      return TEXT_AND_KEY_AS_MEDIUM_TEXT;
    if (value.equals(TEXT.literalName))
      return TEXT;
    if (value.equals(MEDIUM_LENGTH_TEXT.literalName))
      return MEDIUM_LENGTH_TEXT;
    if (value.equals(KEY_AND_TEXT_AS_LONG_TEXT.literalName))
      return KEY_AND_TEXT_AS_LONG_TEXT;
    if (value.equals(KEY_AND_TEXT_AS_SHORT_TEXT.literalName))
      return KEY_AND_TEXT_AS_SHORT_TEXT;
    if (value.equals(KEY_AND_TEXT.literalName))
      return KEY_AND_TEXT;
    if (value.equals(KEY_AND_TEXT_AS_MEDIUM_TEXT.literalName))
      return KEY_AND_TEXT_AS_MEDIUM_TEXT;
    if (value.equals(NO_DISPLAY.literalName))
      return NO_DISPLAY;
    throw new IllegalArgumentException("This enumeration label is not defined: " + value);
  }

  public List refTypeName()
  {
    return typeName;
  }

  /**
   * Based on the literal rather than on identity, so it depends only on the label that equals
   * compares.
   */
  public int hashCode()
  {
    return literalName.hashCode();
  }

  /**
   * Identity suffices for this class because readResolve keeps one instance per label. Another
   * PresentationKind implementation matches when its toString equals the literal. Any other
   * RefEnum must also report a type name equal to this one's path.
   */
  public boolean equals(java.lang.Object o)
  {
    if (o instanceof PresentationKindEnum)
      return o == this;
    if (o instanceof PresentationKind)
      return o.toString().equals(literalName);
    return o instanceof RefEnum && ((RefEnum)o).refTypeName().equals(typeName) && o.toString().equals(literalName);
  }

  /**
   * Java serialization calls this after reading an instance, and returning the constant from
   * forName discards the freshly read copy. A literal with no constant is rethrown as
   * InvalidObjectException, with the IllegalArgumentException as its cause.
   */
  protected java.lang.Object readResolve() throws ObjectStreamException
  {
    try {
      return forName(literalName);
    } catch (IllegalArgumentException iae) {
      InvalidObjectException ioe = new InvalidObjectException(iae.getMessage());
      ioe.initCause(iae);
      throw ioe;
    }
  }

  static {
    // Collects the three path segments that refTypeName returns and that the last equals branch
    // compares against.
    ArrayList temp = new ArrayList();
    temp.add("bi");
    temp.add("core");
    temp.add("PresentationKind");
    typeName = new UnmodifiableList(temp);
  }

}
