package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzISOLanguageCode;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzHasPreParsing;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzQueryModelVisitor;

/**
 * The SzLanguage class defines a language in the query model. A sample: 
 * 
 * <Language ISO="EN" alternatename="English">
 * <p>
 * A Language object is referenced by the following containers:
 * <ul>
 * <li> {@link SzOlapParameter}
 * <li> {@link SzHeading}
 * <li> {@link SzNodeType}
 * <li> {@link SzPresentation}
 * <li> {@link SzReferenceStructure}
 * </ul>
 * 
 * @see ISzHasTexts
 */
public class SzLanguage extends QueryModelObject implements ISzHasPreParsing {

	/**
	 * The ISO code of the language.
	 */
	private SzISOLanguageCode iso;

	/**
	 * An optional alternate name for this language. This can be 
	 * used, if a language in Altova Mapforce/Stylevision or another 
	 * system does not have it predifined. 
	 */
	private String alternateName;
	
	/**
	 * The name of the language in java format (e.g. "en").
	 */
	private String name;

	/**
	 * The text that is contained in the serialized language definition.
	 */
	private String text;

	/**
	 * Leaves every field null, so doPreParse has nothing to map until a name is set.
	 */
	public SzLanguage(){
		
	}
	
	/**
	 * Package-private. The getLanguage lookups of SzNodeType and SzPresentation use it to create
	 * an entry named by a locale language, such as "en".
	 */
	SzLanguage(String name) {
		this.name = name;
	}

	
	/**
	 * Sets the name of the language in java format (i.e. "en").
	 * 
	 * @param name
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Returns the name of the language in java format (i.e. "en").
	 * @return the name of the language
	 */
	public String getName() {
		return name;
	}

	/**
	 * Sets the iso code of the language.
	 * 
	 * @param iso
	 *            - the ISO code to set
	 */
	public void setISO(SzISOLanguageCode iso) {	
		this.iso = iso;
	}

	/**
	 * Returns the iso code of the language.
	 * 
	 */
	public SzISOLanguageCode getISO() {
		return iso;
	}

	/**
	 * Sets the alternatename of the language.
	 * 
	 * @param alternatename
	 *            - the alternatename to set
	 */
	public void setAlternateName(String alternatename) {
		this.alternateName = alternatename;
		
	}

	/**
	 * Returns the alternatename of the language or null if no alternatename was set.
	 * 
	 */
	public String getAlternateName() {
		return alternateName;
	}
	
	@Override
	public void doPreParse() {
		// Fills iso from a single-letter name only when no iso is set yet, so an explicit iso
		// always takes precedence over the name.
		if (this.name!=null && this.iso==null) {
			if (this.name.equals("E")) {
				this.iso = SzISOLanguageCode.en;
			}
			else if (this.name.equals("D")) {
				this.iso = SzISOLanguageCode.de;
			}
			// Names other than "E" and "D" leave iso null and alternateName unchanged. A match
			// overwrites any existing alternateName with the long name of the code.
			if (this.iso != null) {
				this.alternateName = this.iso.getLongName();
			}
		}		
	}
	
	
	/**
	 * Sets the text attribute of the language.
	 * 
	 * @param text
	 *            - the text to set
	 */
	public void setText(String text) {
		this.text = text;
	}
	
	
	/**
	 * Returns the text attribute of the language.
	 * 
	 * @return the text in this language or null if no text was set.
	 */
	public String getText() {
		return this.text;
	}
	
	@Override
	public void accept(ISzQueryModelVisitor visitor)
	{
		visitor.visit(this);
	}
	
	
}
