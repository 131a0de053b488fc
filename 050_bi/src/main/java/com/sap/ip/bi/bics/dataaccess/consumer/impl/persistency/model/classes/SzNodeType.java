package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes;

import com.sap.ip.bi.base.service.localization.ILocalization;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzVisualizationLevel;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzAttributeAndPresentationContainer;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzHasCustomParameters;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzQueryModelVisitor;

import java.util.ArrayList;
import java.util.List;

/**
 * The SzNodeType class defines attributes and states a dimension or a measure.
 * <p>
 * A NodeType object is referenced by {@link SzQueryModel.getPositions()}
 * <p>
 */
public class SzNodeType extends QueryModelObject implements ISzHasCustomParameters, ISzAttributeAndPresentationContainer {

	/**
	 * The name is the qualified unique name of the dimension, or the
	 * name of the reference structure.
	 */
    private String                      name;
    
    /**
     * An alternative name for this node type, which can be used for display purposes.
     * The name attribute of a node type is used by Altova Mapforce/Stylevision to provide
     * a unique name for assinging parameters and member selections to it. This is valuable
     * if different node types share the same underyling dimension, which means they soley
     * differ in there presentation setting and/or texts. 
     */
    private String						alternativeName;
    
    /**
     * A new node type is visible and uses the Default visualization level until the setters change
     * it.
     */
    private boolean                     visible = true;
    private SzVisualizationLevel        visualizationLevel = SzVisualizationLevel.Default;
    /**
     * Both lists are final and never null, and they change only through their getters.
     */
    private final List<SzPresentation>  presentations       = new ArrayList<SzPresentation>();
    private SzMemberAccess              memberAccess;
    private SzSelectionPresentation     selectionPresentation;
    private SzResultSetPresentations    resultSet;
    private SzCustomParameters          customParameters;
    
    private final List<SzLanguage> languages       = new ArrayList<SzLanguage>();

    
    public SzNodeType(){
      
    }
  
    public SzNodeType(String name){
        this.name = name;
    }
    
    public void setName(String name){
        this.name = name;
        
    }
    
    public String getName(){
        return this.name;
    }
    
    
    public String getAlternativeName(){
		return alternativeName;
	}

	public void setAlternativeName(String alternativeName) {
		this.alternativeName = alternativeName;
	}
	
	/**
	 * Null and the empty string both count as having no alternative name.
	 */
	public boolean hasAlternativeName() {
		return (this.alternativeName != null && this.alternativeName.length() > 0);
	}

    public void setMemberAccess(SzMemberAccess memberAccess){
        this.memberAccess = memberAccess;
        
    }
    
    public SzMemberAccess getMemberAccess(){
        return this.memberAccess;
    }
    
    public void setResultSet(SzResultSetPresentations resultset){
        this.resultSet = resultset;
        
    }
    
    public SzResultSetPresentations getResultSet(){
        return this.resultSet;
    }
    
    public void setSelectionPresentation(SzSelectionPresentation selectionPresentations){
        this.selectionPresentation= selectionPresentations;
    }
    
    public SzSelectionPresentation getSelectionPresentation(){
        return this.selectionPresentation;
    }    
    
    
    public void setVisualizationLevel(SzVisualizationLevel level){
        this.visualizationLevel=level;
    }
    
    public SzVisualizationLevel getVisualizationLevel(){
        return this.visualizationLevel;
    }
    
    public boolean isVisible(){
        return this.visible;
    }
    
    public void setVisible(boolean visible){
        this.visible=visible;
    }
    
    public List<SzPresentation> getPresentations(){
        return this.presentations;
    }
    
    public void setCustomParameters(SzCustomParameters parameters){
        this.customParameters = parameters;
    }
    
    public SzCustomParameters getCustomParameters(){
        return this.customParameters; 
    }
    
    public List<SzLanguage> getLanguages() {
        return this.languages;
    }


    /**
     * Looks up the entry whose name equals the language of the locale, e.g. "en" for an English
     * locale. Every listed language must have a non-null name, because equals is called on it.
     */
    public SzLanguage getLanguage(ILocalization localization){
        String lang=localization.getLocale().getLanguage();
        for(int i=0;i<languages.size();i++) {
            if(languages.get(i).getName().equals(lang))
                return languages.get(i); 
        }
        // When nothing matches, a new entry holding only the name is appended to languages. This
        // lookup therefore never returns null, and a second call for the same locale returns the
        // same object.
        SzLanguage newLang=new SzLanguage(lang);
        languages.add(newLang);
        return newLang;
    }
    

    @Override
    public void accept(ISzQueryModelVisitor visitor)
    {
    	visitor.visit(this);
	}

	
}
