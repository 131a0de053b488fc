package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.annotations.ContentProperty;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzQueryModelVisitor;

import java.util.ArrayList;
import java.util.List;

/**
 * The SzNamespace class defines one and only namespace which can be used within a query. All parameters which belongs to this namespace must have the same prefix.
 * <p>
 * A Namespace object is referenced by {@link SzQueryModel#declaredNamespace}.
 * <p>
 *
 * 
 * @see ISzQueryModelVisitor
 */
@ContentProperty( content = "parameters" )
public class SzNamespace extends QueryModelObject{


    /**
     * The name for this namespace, e.g. "p_")
     */
    private String name;

    /**
     * Contains the parameter of this namespace.
     */
    private List<SzParameter> parameters= new ArrayList<SzParameter>();
  
    /**
     * Leaves name null, while the parameter list starts empty rather than null.
     */
    public SzNamespace() {}
    
    public SzNamespace(String name){
      this.name = name;
    }
   
    /**
     * Sets the name of this namespace.
     */
    public void setName(String name){
        this.name = name;
    }

    /**
     * Returns the name of this namespace.
     * 
     * @return
     */
    public String getName(){
        return this.name;
    }
    
    /**
     * Returns the List of parameter instances associated with this namespace
     *     
     * @return
     */
    public List<SzParameter> getParameters(){
        // Returns the live list, so changes made through it change this namespace.
        return this.parameters;
    }
    
    /**
     * Sets the List of parameter instances associated with this namespace
     * 
     * @param parameters
     */
    public void setParameters(List<SzParameter> parameters){
        // Assigns the given reference without copying it. A list obtained earlier from
        // getParameters is then no longer part of this namespace, and passing null makes
        // getParameters return null.
        this.parameters = parameters;
    }
    
  
    @Override
    public void accept(ISzQueryModelVisitor visitor){
        visitor.visit(this);
    }
   
}
