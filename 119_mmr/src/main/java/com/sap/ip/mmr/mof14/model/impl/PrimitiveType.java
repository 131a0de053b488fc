/*
 * Models a primitive data type. It adds no state of its own, only a constructor that sets the
 * inherited annotation, root, leaf, abstract and visibility values, a clone that keeps the id, and
 * the constant meta object id.
 */
package com.sap.ip.mmr.mof14.model.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;

import javax.jmi.model.VisibilityKind;

public class PrimitiveType extends DataType implements javax.jmi.model.PrimitiveType{

    static final long serialVersionUID = 7332300243085810195L;

	public PrimitiveType() {
        super();
    }
    public PrimitiveType(IRepository repository) {
        super(repository);
    }
    public PrimitiveType(IRepository repository,
                         String name) {
        super(repository,name);
    }
    public PrimitiveType(IRepository repository,
                         String name,                                               
                         String annotation,
                         boolean isRoot,
                         boolean isLeaf,
                         boolean isAbstract,
                         VisibilityKind visibility
                         ) {
        super(repository,name);
        
        this.setAnnotation(annotation);
        this.setRoot(isRoot);
        this.setLeaf(isLeaf);
        this.setAbstract(isAbstract);
        this.setVisibility(visibility);
    }

	public void ___copy(IMMRInstance modelElement) {
        super.___copy(modelElement);
    }

	/**
	 * Builds a new instance in the same repository with the same id and copies the inherited
	 * fields into it; the clone is not added to the repository by this method.
	 */
	public IMMRInstance ___clone() {
		IMMRInstance mmri = new PrimitiveType(this.get___Repository());
		mmri.setMmrId( this.refMofId());
		mmri.___copy(this);
		return mmri;
	}

	/**
	 * Constant id of the meta object that describes primitive types.
	 */
	public String get___MofIdMetaObject() {
		return "3AAE5ABA-406D-7D65-6608-A4CD4051";
	}

}
