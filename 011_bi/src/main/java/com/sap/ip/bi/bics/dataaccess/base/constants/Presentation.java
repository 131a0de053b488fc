package com.sap.ip.bi.bics.dataaccess.base.constants;

import com.sap.ip.bi.base.constants.Constant;
import com.sap.ip.bi.base.service.localization.ILocalization;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * Class used to identify look types for axes keys and attributes.
 * <p>
 * This is just a combination of atomic properties like text/key/for display.
 */
public final class Presentation extends Constant {

	/**
	 * Just the key value of the corresponding attribute or dimension
	 */
	public static final Presentation KEY = new Presentation("KEY", 7, true, false, false, false, "Pres_Key");

	/**
	 * Just the semantical key value of the corresponding attribute or dimension
	 */
	public static final Presentation KEY_NOT_COMPOUND = new Presentation("KEY_NOT_COMPOUND", 0, true, false, false, true, "Pres_Key_Nc");

	/**
	 * The display key of the corresponding attribute or dimension
	 */
	public static final Presentation DISPLAY_KEY = new Presentation("DISPLAY_KEY", 8, true, false, true, false, "Pres_Key_Dis");

	/**
	 * Same as DISPLAY_KEY, but the attribute is also exposed in case of additional compoundment
	 */
	public static final Presentation DISPLAY_KEY_MIXED_COMPOUNDMENT = new Presentation("DISPLAY_KEY_MIXED_COMPOUNDMENT", 9, true, false, true,
	        true, "Pres_Key_Mix");

	/**
	 * Same as DISPLAY_KEY, but not for compounding attributes.
	 */
	public static final Presentation DISPLAY_KEY_NOT_COMPOUND = new Presentation("DISPLAY_KEY_NOT_COMPOUND", 1, true, false, true, true,
	        "Pres_Key_Dis_Nc");

	/**
	 * Short text of the corresponding attribute
	 */
	public static final Presentation SHORT_TEXT = new Presentation("SHORT_TEXT", 2, false, true, true, false, "Pres_Key_Textsh");

	/**
	 * Middle text of the corresponding attribute
	 */
	public static final Presentation MIDDLE_TEXT = new Presentation("MIDDLE_TEXT", 3, false, true, true, false, "Pres_Key_Textmd");

	/**
	 * Long text of the corresponding attribute
	 */
	public static final Presentation LONG_TEXT = new Presentation("LONG_TEXT", 4, false, true, true, false, "Pres_Key_Textlg");

	/**
	 * Default text of the corresponding attribute
	 */
	public static final Presentation TEXT = new Presentation("TEXT", 5, false, true, true, false, "Pres_Key_Text");

	/**
	 * Document link
	 */
	public static final Presentation DOCUMENT_LINK = new Presentation("DOCUMENT_LINK", 6, false, false, true, false, "Pres_Doc_Link");

	/**
	 * Node identifier of nodes in business object hierarchies.
	 */
	public static final Presentation BUSINESS_OBJECT_NODE_IDENTIFIER = new Presentation("BUSINESS_OBJECT_NODE_IDENTIFIER", 10, false, false, false, false, "Pres_BO_Node_Ident");
	

	/**
	 * Prefix for all custom presentations
	 */
	public static final String CUSTOM_PRESENTATIONS_PREFIX = "CUSTOM_";

	/**
	 * The max index number
	 */
	public static final int MAX_INDEX = 11;

	/**
	 * Index of the presentation
	 */
	private int index;

	/**
	 * Flag representing if the Presentation is of key type
	 */
	private final boolean key;

	/**
	 * Flag representing if the Presentation is used for display
	 */
	private final boolean forDisplay;

	/**
	 * Holder for all instances
	 */
	private static Map<String, Presentation> instances;

	/**
	 * Flag representing if the Presentation is of text type
	 */
	private final boolean isText;

	/**
	 * Flag representing that the Presentation should appear only for compounded attributes
	 */
	private boolean forCompoundmentOnly;

	/**
	 * Flag representing that the Presentation is custom
	 */
	private boolean customPresentation;

	/**
	 * The custom presentation text
	 */
	private String customPresentationText;

	/**
	 * The custom presentation id
	 */
	private int customId;

	/**
	 * The custom presentation max length
	 */
	private int customMaxLength;

	/**
	 * Flag representing that the custom presentation should be treated as attribute
	 */
	private boolean customTreatAsAttribute;
	
	/**
	 * Constructor of a new Presentation.
	 * 
	 * @param name The unique name of the presentation
	 * @param index the index of the presentation
	 * @param key Flag representing if the Presentation is of key type
	 * @param text Flag representing if the Presentation is of text type
	 * @param forDisplay Flag representing if the Presentation is used for display
	 * @param forCompoundmentOnly Flag representing that the Presentation should appear only for compounded attributes
	 * @param localizationKey The localization key for this presentation's name
	 */
	private Presentation(String name, int index, boolean key, boolean text, boolean forDisplay, boolean forCompoundmentOnly, String localizationKey) {
		// The base constructor runs first and registration follows. Only presentations made
		// through this constructor are found by get and getAllConstants.
		this(name, key, text, forDisplay, localizationKey);

		// Created lazily because the constants are built before the declaration of instances is
		// reached during static initialization.
		if (instances == null) {
			instances = new TreeMap<String, Presentation>();
		}

		instances.put(name, this);

		// Built-in indexes run from 0 to 10, each used once. MAX_INDEX is 11, one above the
		// highest.
		this.index = index;
		this.forCompoundmentOnly = forCompoundmentOnly;
	}

	/**
	 * Constructor of a custom presentation.
	 * 
	 * @param name The unique name of the custom presentation. Its completed name will be CUSTOM_name
	 * @param text The presentation text
	 * @param maxLength The presentation max length
	 * @param key Flag representing if the Presentation is of key type
	 * @param isTextPresentation Flag representing if the Presentation is of text type
	 * @param forDisplay Flag representing if the Presentation is used for display
	 * @param treatAsAttributes Flag representing if the custom presentation should be treated as if it's an attribute
	 * @param customId The presentation custom id
	 */
	private Presentation(String name, String text, int maxLength, boolean key, boolean isTextPresentation, boolean forDisplay, boolean treatAsAttributes, int customId) {
		// Example: the name "X" becomes "CUSTOM_X". Custom presentations are not registered, keep
		// index 0 and forCompoundmentOnly false, and pass no localization key. Their text comes
		// from customPresentationText instead.
		this(CUSTOM_PRESENTATIONS_PREFIX + name, key, isTextPresentation, forDisplay, null);
		customPresentation = true;
		customPresentationText = text;
		this.customId = customId;
		customMaxLength = maxLength;
		customTreatAsAttribute = treatAsAttributes;
	}
	
	/**
	 * Constructor of the constant
	 * 
	 * @param constant - The constant name
	 * @param key Flag representing if the Presentation is of key type
	 * @param text Flag representing if the Presentation is of text type
	 * @param forDisplay Flag representing if the Presentation is used for display
	 * @param localizationKey - The localization key for this presentation's name
	 */
	private Presentation(String constant, boolean key, boolean text, boolean forDisplay, String localizationKey) {
		// The class is passed only together with a localization key; custom presentations pass
		// neither.
		super(constant, localizationKey != null ? Presentation.class : null, localizationKey);
		this.key = key;
		isText = text;
		this.forDisplay = forDisplay;
	}

	/**
	 * Returns 0 for custom presentations, which never set an index.
	 */
	public int getIndex() {
		return index;
	}

	/**
	 * Flag if the type if key
	 * @return True if key presentation
	 */
	public boolean isKeyPresentation() {
		return key;
	}

	/**
	 * Flag if the present should appear only for compounded attributes 
	 */
	public boolean forCompoundmentOnly() {
		return forCompoundmentOnly;
	}

	/**
	 * Flag if the type if text
	 * @return True if text presentation
	 */
	public boolean isTextPresentation() {
		return isText;
	}

	/**
	 * Flag if the presentation is used for display
	 * @return True if for display
	 */
	public boolean isDisplayPresentation() {
		return forDisplay;

	}

	/**
	 * Flag if the presentation is a custom one.
	 * @return true if so, false otherwise
	 */
	public boolean isCustomPresentation() {
		return customPresentation;
	}

	/**
	 * Return the custom presentation custom id
	 * @return the custom presentation custom id
	 */
	public int getCustomId() {
		return customId;
	}
	
	/**
	 * Return the custom presentation max length
	 * @return the custom presentation max length
	 */
	public int getCustomValueMaxLength() {
		return customMaxLength;
	}
	
	/**
	 * Returns true if the custom presentation should be treated as attribute and false otherwise
	 * @return true if the custom presentation should be treated as attribute and false otherwise
	 */
	public boolean treatCustomPresentationAsAttribute() {
		return customTreatAsAttribute;
	}
	
	/**
	 * Find the best matching presentation from the set of available ones. If exactly the searched presentation is
	 * present, it is returned. DISPLAY_KEY is returned for DISPLAY_KEY_MIXED_COMPOUNDMENT if available.
	 * Otherwise, for key or text presentations, the first presentation with the same key and text flags is returned,
	 * preferring one with the same display flag.
	 * @param availablePresentations The set of available presentations
	 * @param searchPresentation The presentation that is searched
	 * @return The best matching presentation
	 */
	public static Presentation searchForBestMatch(Collection<Presentation> availablePresentations, Presentation searchPresentation) {
		// Returns null if either argument is null.
		if (searchPresentation == null || availablePresentations == null)
			return null;
		
		if (availablePresentations.contains(searchPresentation)) {
			return searchPresentation;
		}
		else if (searchPresentation == DISPLAY_KEY_MIXED_COMPOUNDMENT && availablePresentations.contains(DISPLAY_KEY)) {
			return DISPLAY_KEY;
		} else if (searchPresentation.isTextPresentation() || searchPresentation.isKeyPresentation()) {
			// Only key or text presentations fall back to a flag match. DOCUMENT_LINK and
			// BUSINESS_OBJECT_NODE_IDENTIFIER are neither, so they give null unless present
			// exactly.
			Iterator<Presentation> it = availablePresentations.iterator();
			Presentation bestFit = null;
			// Candidates must share the key and text flags, and null entries are skipped. The
			// first candidate is kept as a fallback, and the loop stops at the first candidate
			// whose display flag also matches. The result therefore depends on the collection's
			// iteration order.
			while (it.hasNext()) {
				Presentation pres = it.next();
				if (pres == null || pres.isKeyPresentation() != searchPresentation.isKeyPresentation()
						|| pres.isTextPresentation() != searchPresentation.isTextPresentation())
					continue;
				// Example: searching KEY in [DISPLAY_KEY, KEY_NOT_COMPOUND] first keeps
				// DISPLAY_KEY. It then returns KEY_NOT_COMPOUND, which, like KEY, is not for
				// display.
				if (bestFit == null) {
					bestFit = pres;
					if (searchPresentation.isDisplayPresentation() != pres.isDisplayPresentation()) {
						continue;
					}
				} else {
					if (bestFit.isDisplayPresentation() == searchPresentation.isDisplayPresentation()) {
						continue;
					} else if (searchPresentation.isDisplayPresentation() != pres.isDisplayPresentation()) {
						continue;
					}
					bestFit = pres;
				}

				break;
			}

			// Null when no entry shares both flags. Otherwise this is the display-matching
			// candidate if there is one, else the first candidate.
			return bestFit;
		}
		else {
			return null;
		}
	}
	
	/**
	 * Factory method for creating custom presentations.
	 * @param name The unique name of the presentation
	 * @param text The presentation custom text
	 * @param maxLength The presentation custom max length
	 * @param isKeyPresentation Flag representing if the Presentation is of key type
	 * @param isTextPresentation Flag representing if the Presentation is of text type
	 * @param isForDisplay Flag representing if the Presentation is used for display
	 * @param customTreatAsAttributes Flag representing if the presentation should be treated as attribute
	 * @param customId The presentation custom Id
	 * @return The presentation
	 */
	public static Presentation createCustomPresentation(String name, String text, int maxLength, boolean isKeyPresentation, boolean isTextPresentation, boolean isForDisplay, boolean customTreatAsAttributes, int customId) {
		// Each call creates a new instance, even for a name already used, and nothing registers
		// it.
		return new Presentation(name, text, maxLength, isKeyPresentation, isTextPresentation, isForDisplay, customTreatAsAttributes, customId);
	}
	
	/**
	 * Gets the constant by name.
	 * 
	 * @param name The unique name of the presentation
	 * @return The required constant
	 */
	public static Presentation get(String name) {
		// Registered names win. The alternative names below are tried only after a miss, and they
		// map onto built-in constants. A null name throws NullPointerException from the TreeMap.
		Presentation result = instances.get(name);
		if (result != null) {
			return result;
		} else {
			if ("KEY_COMP".equals(name)) {
				return Presentation.KEY;
			}
			else if ("KEY_NO_COMP".equals(name)) {
				return Presentation.KEY_NOT_COMPOUND;
			}
			else if ("KEY_COMP_EXT".equals(name)) {
				return Presentation.DISPLAY_KEY;
			}
			else if ("KEY_MIXED_COMP_EXT".equals(name)) {
				return Presentation.DISPLAY_KEY_MIXED_COMPOUNDMENT;
			}
			else if ("KEY_EXT_NO_COMP".equals(name)) {
				return Presentation.DISPLAY_KEY_NOT_COMPOUND;
			}
			else {
				// Custom presentations are never found here, since they are not registered.
				return null;
			}
		}
	}

	@Override
	public String getText(ILocalization localization) {
		// For custom presentations the localization is ignored and the stored text, which may be
		// null, is returned.
		if (customPresentation) {
			return customPresentationText;
		}
		else {
			return super.getText(localization);
		}
	}

	/**
	 * Returns an array over all the instances.
	 * 
	 * @return The array containing all instances
	 */
	public static Presentation[] getAllConstants() {
		// Sorted by name and limited to the eleven built-in constants.
		return instances.values().toArray(new Presentation[0]);
	}
}
