/*
 * Models a member of a structure in the persisted query model, holding an optional parent member,
 * a node type, settings, a list of cells and a back link to its owning structure. The owning
 * structure is usually not set directly. Registering an SzStructure through addWhereUsed records
 * it both in the inherited where-used list and in the structure field, which getParentUid then
 * reads. A member counts as a node only once a node type is assigned. As a formula element it
 * always reports the characteristic member type, and visitors reach it through accept.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes;

import com.sap.ip.bi.bics.dataaccess.base.constants.QvFormula;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.annotations.NoContent;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.annotations.ReferenceElement;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzCell;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzDrillOperationPathMember;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzElement;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzExceptionDefinitionMember;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzExceptionOutputMember;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzFormulaElement;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzMember;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzQueryModelVisitor;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzStructureContent;

import java.util.ArrayList;
import java.util.List;

public abstract class SzStructureMember extends Element implements ISzFormulaElement, ISzStructureContent, ISzMember, ISzExceptionDefinitionMember, ISzExceptionOutputMember, ISzDrillOperationPathMember {
    @ReferenceElement
    private SzStructureMember parentMember;

    private SzNodeType nodeType;

    private SzSettings settings;

    @NoContent
    private final List<ISzCell> cells = new ArrayList<>();

    @NoContent
    private SzStructure structure;

    SzStructureMember(final String uid) {
        super(uid);
    }

    public List<ISzCell> getCells() {
        return this.cells;
    }

    public boolean isNode() {
        // True exactly when a node type has been set; setNodeType(null) makes the member a
        // non-node again.
        return this.nodeType != null;
    }

    public void setParentMember(final SzStructureMember parentMember) {
        this.parentMember = parentMember;
    }

    public SzStructureMember getParentMember() {
        return this.parentMember;
    }

    @Override
    public void addWhereUsed(final ISzElement element) {
        // Duplicates are ignored, so the structure back link is set only the first time a given
        // structure is registered; a later, different SzStructure replaces it.
        if (!this.whereUsed.contains(element)) {
            this.whereUsed.add(element);

            // the owning structure is registered as a user of its members
            if (element instanceof SzStructure)
                setStructure((SzStructure) element);
        }
    }

    public void setStructure(final SzStructure structure) {
        this.structure = structure;
    }

    public SzStructure getStructure() {
        return this.structure;
    }

    public String getParentUid() {
        // Throws NullPointerException until a structure has been set, either by setStructure or by
        // passing an SzStructure to addWhereUsed.
        return this.structure.getUid();
    }

    public String getReadableString() {
        // alternativeName is inherited from Element and may be null.
        return this.alternativeName;
    }


    /***************************************************
     * ISzFormulaElement implementation
     **************************************************/
	public QvFormula.FormulaElementType getFormulaElementType() {
		return QvFormula.FormulaElementType.CHARACTERISTIC_MEMBER;
	}

	public void accept(ISzQueryModelVisitor visitor) {
		visitor.visit(this);
    }

	public void setSettings(SzSettings settings) {
		this.settings = settings;
	}

	public SzSettings getSettings() {
		return settings;
	}

	public void setNodeType(SzNodeType nodeType) {
		this.nodeType = nodeType;
	}

	public SzNodeType getNodeType() {
		return nodeType;
	}
}
