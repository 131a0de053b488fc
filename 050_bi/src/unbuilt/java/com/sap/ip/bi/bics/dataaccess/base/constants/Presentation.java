package com.sap.ip.bi.bics.dataaccess.base.constants;

import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.constants.Constant;
import com.sap.ip.bi.base.service.localization.ILocalization;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * This class defines the possible presentation types
 * of member names and keys information.
 * <p>
 * There are two types of presentation types: ones that represent the <code>KEY</code>
 * of a dimension and ones that represent a display text. Some of the key
 * presentations have compound and non compound variants.
 * <p>
 * For the different kind of display text there are variants short, middle and long.
 * <p>
 * Presentations that combine key and text, like <code>DISPLAY_KEY</code>, also exist.
 */
public final class Presentation extends Constant {

    /**
     * Presentation type for key part only.
     */
    public static final Presentation KEY = new Presentation("KEY", 7, true, false, false, false, "Pres_Key");
    /**
     * Presentation type for key part only, not compound.
     */
    public static final Presentation KEY_NOT_COMPOUND = new Presentation("KEY_NOT_COMPOUND", 0, true, false, false, true, "Pres_Key_Nc");
    /**
     * Presentation type for display key.
     */
    public static final Presentation DISPLAY_KEY = new Presentation("DISPLAY_KEY", 8, true, false, true, false, "Pres_Key_Dis");
    /**
     * Presentation type for display key with mixed compoundment.
     */
    public static final Presentation DISPLAY_KEY_MIXED_COMPOUNDMENT = new Presentation("DISPLAY_KEY_MIXED_COMPOUNDMENT", 9, true, false, true, true, "Pres_Key_Mix");
    /**
     * Presentation type for display key, not compound. 
     */
    public static final Presentation DISPLAY_KEY_NOT_COMPOUND = new Presentation("DISPLAY_KEY_NOT_COMPOUND", 1, true, false, true, true, "Pres_Key_Dis_Nc");
    /**
     * Presentation type for short description.
     */
    public static final Presentation SHORT_TEXT = new Presentation("SHORT_TEXT", 2, false, true, true, false, "Pres_Key_Textsh");
    /**
     * Presentation type for middle description.
     */
    public static final Presentation MIDDLE_TEXT = new Presentation("MIDDLE_TEXT", 3, false, true, true, false, "Pres_Key_Textmd");
    /**
     * Presentation type for long description.
     */
    public static final Presentation LONG_TEXT = new Presentation("LONG_TEXT", 4, false, true, true, false, "Pres_Key_Textlg");
    /**
     * Presentation type for description.
     */
    public static final Presentation TEXT = new Presentation("TEXT", 5, false, true, true, false, "Pres_Key_Text");

    /**
     * Presentation type for document.
     */
    public static final Presentation DOCUMENT_LINK = new Presentation("DOCUMENT_LINK", 6, false, false, true, false, "Pres_Doc_Link");

    /**
     * Presentation type for business object node identifier presentation.
     */
    public static final Presentation BUSINESS_OBJECT_NODE_IDENTIFIER = new Presentation("BUSINESS_OBJECT_NODE_IDENTIFIER", 10, false, false, false, false, "Pres_BO_Node_Ident");

    /**
     * The prefix used to generate the name of custom presentations
     */
    public static final String CUSTOM_PRESENTATIONS_PREFIX = "CUSTOM_";

    /**
     * The max index value of the predefined presentations
     */
    public static final int MAX_INDEX = 11;

    /**
     * The index of predefined presentation types 
     **/
    private int index;

    /**
     * Indicates if the presentation is for key elements.
     */
    private final boolean key;
    /**
     * Indicates if the presentation is for display elements.
     */
    private final boolean forDisplay;

    /**
     * Map of available keys and their respective values for this class.
     */
    private static Map instances;

    /**
     * Indicates if the presentation is for string presentation of members.
     */
    private final boolean isText;

    /**
     * Indicates if the presentation is valid for compound keys only.
     */
    private boolean forCompoundmentOnly;

    /**
     * Set only by the custom constructor. Predefined presentations keep false, null and 0 here.
     */
    private boolean customPresentation;
    private String  customPresentationText;
    private int customId;
    private int customMaxLength;
    private boolean customTreatAsAttribute;


    /**
     * Predefined presentations use 0 to 10, one below MAX_INDEX. Custom presentations keep 0, the
     * same value as KEY_NOT_COMPOUND.
     */
    public int getIndex()
    {
    	return index;
    }
    
    /**
     * Checks if this is a key presentation.
     */
    public boolean isKeyPresentation() {
        return key;
    }

    /**
     * Checks if this is a compound-key sensitive constant.
     */
    public boolean forCompoundmentOnly() {
        return forCompoundmentOnly;
    }

    /** 
     * Checks if this is a text presentation.
     */
    public boolean isTextPresentation() {
        return isText;
    }

    /**
     * Checks if this presentation is for display text or keys.
     */
    public boolean isDisplayPresentation() {
        return forDisplay;
    }

    /**
     * Indicates if the presentation is a custom presentation.
     */
    public boolean isCustomPresentation() {
        return customPresentation;
    }

    /**
     * Returns the custom id related to that presentation
     **/
    public int getCustomId() {
        return customId;
    }

    /**
     * Return the corresponding value max length of the custom presentation
     **/
    public int getCustomValueMaxLength() {
        return customMaxLength;
    }

    /**
     * Indicates if the presentation refers to an attribute
     **/
    public boolean treatCustomPresentationAsAttribute() {
        return customTreatAsAttribute;
    }

    /**
     * This method tries to find a best matching presentation in the collection
     * of <code>availablePresentations</code> for the <code>searchPresentation</code>.
     * Note that the result in any case refers to an entry in the collection.
     * 
     * @param availablePresentations
     * @param searchPresentation
     * @return an entry from the <code>availablePresentations</code> collection
     *                      that best matched the search presentation.
     */
    public static Presentation searchForBestMatch(Collection availablePresentations,
            Presentation searchPresentation) {
        // A null search gives null.
        if (searchPresentation == null) {
            return searchPresentation;
        }

        // An exact entry always wins, including custom presentations.
        if (availablePresentations.contains(searchPresentation)) {
            return searchPresentation;
        }

        // The mixed variant falls back to DISPLAY_KEY before the general search, which would
        // otherwise ignore compoundment.
        if (searchPresentation == DISPLAY_KEY_MIXED_COMPOUNDMENT
                        && availablePresentations.contains(DISPLAY_KEY)) {
            return DISPLAY_KEY;
        }

        // we try to find the best matching presentation in the list.
        
        if (!searchPresentation.isTextPresentation() && !searchPresentation.isKeyPresentation()) {
            // DOCUMENT_LINK, BUSINESS_OBJECT_NODE_IDENTIFIER and custom presentations with neither
            // flag set have no substitute.
            return null;
        }
        
        Iterator it = null;
        List list = null;
        
        // A List is read by index. Any other collection, including an IUnmodifiableList, is read through its iterator.
        if (availablePresentations instanceof List) {
            list = (List) availablePresentations;
        } else {
            it = availablePresentations.iterator();
        }   
        
        Presentation bestFit = null;
        Presentation presentation = null;
        int currentPresentation = 0;
        // The size is read once. Null entries still count as positions and are skipped below.
        int numberPresentations = availablePresentations.size();
        while (currentPresentation < numberPresentations) { 
            
            if (it != null) {
                presentation = (Presentation) it.next();
            } else {
                presentation = (Presentation) list.get(currentPresentation);
            }
            currentPresentation++;
            
            // A candidate must agree on both the key flag and the text flag. Only the display flag
            // may differ.
            if ((presentation != null) && 
                (presentation.isKeyPresentation() == searchPresentation.isKeyPresentation())
             && (presentation.isTextPresentation() == searchPresentation.isTextPresentation())) {
                // default: the first match gets the best hit
                if (bestFit == null) {
                    // The first agreeing entry is kept even if its display mode is wrong, so order
                    // in the collection decides ties.
                    bestFit = presentation;
                    
                    // if the display mode matches as well, this is the best match
                    if (searchPresentation.isDisplayPresentation() == presentation.isDisplayPresentation() ) {
                        break;
                    }
                } else {
                    // A stored entry is replaced only by a later one with the right display mode,
                    // and the search then stops. For example, searching KEY in [DISPLAY_KEY,
                    // KEY_NOT_COMPOUND] keeps DISPLAY_KEY first, then replaces it with
                    // KEY_NOT_COMPOUND.
                    if ((bestFit.isDisplayPresentation() != searchPresentation.isDisplayPresentation())
                        && // the stored one has the wrong display mode;
                           // if display mode is right use this one instead of the stored one
                       (searchPresentation.isDisplayPresentation() == presentation.isDisplayPresentation())) {

                        bestFit = presentation;
                        
                        break;
                    }
                }
            }
        }
        return bestFit;
    }

    /**
     * Custom presentation can be added to the set of available constants through this method
     * @param name a String to be used for uniquely identifying this custom presentation
     * @param text a description of the custom presentation
     * @param customMaxLength the max length of the corresponding value to the custom presentation
     * @param isKeyPresentation
     * @param isTextPresentation
     * @param isForDisplay
     * @param treatAsAttribute the custom presentation must be asked when requesting attributes
     * @param customId a number used to index the custom presentation
     * @return A custom presentation that has just been generated
     */
    public static Presentation createCustomPresentation(String name,
                                                        String text, 
                                                        int customMaxLength,
                                                        boolean isKeyPresentation,
                                                        boolean isTextPresentation,
                                                        boolean isForDisplay,
                                                        boolean treatAsAttribute,
                                                        int customId) {
        // The name gets the CUSTOM_ prefix. The result is not put into the instance map, so get
        // and getAllConstants never return it.
        return new Presentation(name, text, customMaxLength, isKeyPresentation, isTextPresentation, isForDisplay, treatAsAttribute, customId);
    }
    
    private Presentation(String name, int index, boolean key, boolean text, boolean forDisplay,
            boolean forCompoundmentOnly, String idText) {
        // Delegates first because the final flags must be assigned in a constructor. Registration,
        // index and compoundment follow.
        this(name, key, text, forDisplay, idText);
        
        if (instances == null) {
            instances = new TreeMap();
        }
        
        instances.put(name, this);
        this.index=index;
        this.forCompoundmentOnly=forCompoundmentOnly;
    }
    
    
    private Presentation(String automaticName, String description, int customMaxLength, boolean isKeyPresentation,
                         boolean isTextPresentation, boolean isForDisplay, boolean treatAsAttribute, int customId) {
        // Passes null idText, so no localization class is set. getText returns the description
        // instead.
        this(CUSTOM_PRESENTATIONS_PREFIX + automaticName, isKeyPresentation, isTextPresentation, isForDisplay, null);
        
        customPresentation = true;
        customPresentationText = description;
        this.customId = customId;
        this.customMaxLength = customMaxLength;
        this.customTreatAsAttribute = treatAsAttribute;
    }

    private Presentation(String name, boolean key, boolean text, boolean forDisplay, String idText) {
        // A class is passed only together with an idText, so both are null or both are set.
        super(name, (idText != null) ? Presentation.class : null, idText);
        this.key = key;
        this.isText = text;
        this.forDisplay = forDisplay;
    }

    public static Presentation get(String name) {
        Presentation presentation = (Presentation) instances.get(name);
        if (presentation != null) {
            return presentation;
        }
        
        // Alternative names are checked only after the map lookup misses, so a registered name
        // always takes precedence.
        if ("KEY_COMP".equals(name)) {
            return KEY;
        }
        else if ("KEY_NO_COMP".equals(name)) {
            return KEY_NOT_COMPOUND;
        }
        else if ("KEY_COMP_EXT".equals(name)) {
            return DISPLAY_KEY;
        }
        else if ("KEY_MIXED_COMP_EXT".equals(name)) {
            return DISPLAY_KEY_MIXED_COMPOUNDMENT;
        }
        else if ("KEY_EXT_NO_COMP".equals(name)) {
            return DISPLAY_KEY_NOT_COMPOUND;
        }

        // Unknown names, including names of custom presentations, give null.
        return null;
    }
    
    @Override
    public String getText(ILocalization localization) {
        if (customPresentation) {
            // Custom presentations have no localization key, so the stored description is returned
            // unchanged.
            return customPresentationText;
        }

        return super.getText(localization);
    }

    public static Presentation[] getAllConstants() {
        // Only predefined presentations, in alphabetical order of their names.
        return (Presentation[]) instances.values().toArray(new Presentation[0]);
    }
}
