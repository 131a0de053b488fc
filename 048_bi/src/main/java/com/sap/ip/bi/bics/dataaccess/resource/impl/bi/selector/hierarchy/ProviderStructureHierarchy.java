/*
 * Presents a structure's members as a hierarchy for the provider layer, backed by an RFC metadata
 * structure and a mutable RFC state record. Root nodes and the node-type list are built from the
 * structure on first request and cached. resetNodes drops the root cache so the next getRootNodes
 * call rebuilds it. Levels are created up front in the constructor, one for each number from zero
 * to maxLevel. Drill level and node alignment are read from and written to the state record, and
 * each setter raises STATE_CHANGED only when the new value differs from the stored one.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.hierarchy;

import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.base.event.EventSource;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.bics.dataaccess.base.constants.Alignment;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.ProviderMdHierarchyCapability;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderLevel;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNode;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNodeType;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base.Rsbol;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.ProviderStructure;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class
        ProviderStructureHierarchy extends EventSource implements IProviderHierarchy {

    protected ProviderStructure structure;
    protected IRfcStructure metaData;
    protected IRfcStructure state;

    private List                nodeTypes;
    private final List          hierarchyLevels;
    private List                rootNodes;

    /**
     * -2 marks that the state record had no drill level field at construction, in which case
     * getDefaultDrillLevel falls back to 2.
     */
    private int                 initialDrillLevel       = -2;

    /**
     * Filled in the constructor with top and bottom node alignment; supports and
     * getSupportedCapabilities both read this list.
     */
    protected List              capabilities            = new ArrayList();

    public ProviderStructureHierarchy( ProviderStructure structure, final IRfcStructure metaData,
                                       final IRfcStructure state, final int maxLevel) {
        super();

        this.metaData = metaData;
        this.state = state;
        this.structure = structure;

        // Levels are numbered by their list index, so getLevel(n) returns level n; for example
        // maxLevel 3 gives four levels, numbered 0 to 3.
        this.hierarchyLevels = new ArrayList(maxLevel+1);
        for( int i = 0; i <= maxLevel; i++ )
            this.hierarchyLevels.add (new ProviderStructureHierarchyLevel(this.structure, i));

        // The state stores the drill level one higher than this class uses it, so a stored 3
        // becomes 2 here.
        if (this.state.hasField("STRUCTURE_HRY_DRILL_LEVEL"))
            this.initialDrillLevel = this.state.getInt("STRUCTURE_HRY_DRILL_LEVEL") - 1;

        this.capabilities.add (ProviderMdHierarchyCapability.NODE_ALIGNMENT_BOTTOM);
        this.capabilities.add (ProviderMdHierarchyCapability.NODE_ALIGNMENT_TOP);
    }

    public final ISessionAnchor getSessionAnchor() {
        return this.structure.getServiceBase().getSessionAnchor();
    }

    public List getRootNodes() {
        if( !this.isActive() )
            return null;

        // Built once and cached until resetNodes. A member counts as a root when it is not an
        // IProviderNode or has no parent, so plain members all become roots.
        if( this.rootNodes == null ) {

            this.rootNodes = new ArrayList(10);

            for( Iterator it = this.structure.getMembers().iterator(); it.hasNext(); ) {
                Object member = it.next();
                if( member instanceof IProviderNode && ((IProviderNode)member).hasParent() )
                    continue;
                this.rootNodes.add (member);
            }
        }
        return this.rootNodes;
    }

    public List getNodes( final int drillLevel ) {
        // Returns the same cached root list whatever drillLevel is passed.
        return this.getRootNodes ();
    }

    public IProviderLevel getMinimumLevel() {
        if( this.isActive() )
            return (IProviderLevel)this.getLevels().get (0);
        return null;
    }

    public IProviderLevel getMaximumLevel() {
        if( this.isActive() )
            return (IProviderLevel)this.getLevels().get (this.getLevels().size()-1);
        return null;
    }

    public IProviderLevel getLevel( final int number ) {
        if( this.isActive() )
            return (IProviderLevel)this.getLevels().get (number);
        return null;
    }

    public List getLevels() {
        return this.hierarchyLevels;
    }

    public IProviderNodeType getNodeType( final String name ) {
        // The structure itself is returned for any name, as it is the single node type.
        return this.structure;
    }

    public List getNodeTypes() {
        if( this.isActive() ) {
            // A one-element list holding the structure, created on first call and reused
            // afterwards.
            if( this.nodeTypes == null ) {
                this.nodeTypes = new ArrayList(1);
                this.nodeTypes.add (this.structure);
            }
            return this.nodeTypes;
        }
        return null;
    }

    public int getInitialDrillLevel() {
        // Reads the state on every call, unlike getDefaultDrillLevel, which uses the value
        // captured in the constructor. Without the field the result is 0.
        if (this.state.hasField("STRUCTURE_HRY_DRILL_LEVEL"))
            return this.state.getInt("STRUCTURE_HRY_DRILL_LEVEL") - 1;

        return 0;
    }

    public void setInitialDrillLevel( int level ) {
        // Comparing against the current value means setting the same level raises no event; a
        // level of 2 is stored as 3.
        if( level != this.getInitialDrillLevel() ) {
            this.state.set("STRUCTURE_HRY_DRILL_LEVEL", level + 1);
            this.raiseEvent(EventTypes.STATE_CHANGED);
        }
    }

    public String getHierarchyName() {
        return this.structure.getName ();
    }

    public String getVersion() {
        return null;
    }

    public Date getDueDate() {
        return null;
    }

    public boolean supports( final CapabilityBase capability ) {
        return this.capabilities.contains (capability);
    }

    public List getSupportedCapabilities() {
        return this.capabilities;
    }

    public Date getValidFrom() {
        return null;
    }

    public Date getValidTo() {
        return null;
    }

    public boolean isActive() {
        return true;
    }

    public void setActive( final boolean state ) {
    }

    public Alignment getNodeAlignment() {

        // A missing field and a stored value that convertToBics cannot map both yield TOP.
        if (this.state.hasField("STRUCTURE_HRY_NODE_ALIGNMENT")) {

            final Alignment alignment = Rsbol.Alignment.convertToBics( this.state
                    .getString( "STRUCTURE_HRY_NODE_ALIGNMENT") );

            if( alignment == null )
                return Alignment.TOP;

            return alignment;
        }
        return Alignment.TOP;
    }

    public void setNodeAlignment( final Alignment alignment ) {

        final Alignment oldAlignment = Rsbol.Alignment.convertToBics( this.state
                .getString("STRUCTURE_HRY_NODE_ALIGNMENT") );

        // Alignment constants are compared by reference. If the stored value cannot be converted,
        // oldAlignment is null, so any non-null alignment is written and an event raised, even
        // TOP, which getNodeAlignment was already reporting.
        if( oldAlignment != alignment ) {
            this.state.set("STRUCTURE_HRY_NODE_ALIGNMENT", Rsbol.Alignment
                    .convertToRsbol( alignment));
            this.raiseEvent(EventTypes.STATE_CHANGED);
        }
    }

    public String getName() {
        return this.structure.getName();
    }

    public String getText() {
        return this.structure.getText();
    }

    public boolean hasAlternativeName() {
        return this.structure.hasAlternativeName();
    }

    public String getAlternativeName() {
        return this.structure.getAlternativeName();
    }

    public int getDefaultDrillLevel() {
        // Uses the drill level read at construction; setInitialDrillLevel does not change this
        // field. Without a stored level the default is 2.
        if( this.initialDrillLevel != -2 )
            return this.initialDrillLevel;

        return 2;
    }
    public IProviderNode getParent( final IProviderCharacteristicMember member ) {
        // Members that are not IProviderNode are reported as having no parent.
        if( member instanceof IProviderNode )
            return ((IProviderNode)member).getParent();
        return null;
    }

    public void resetNodes() {
        // Only clears the cache; the list is rebuilt from the structure's current members on the
        // next getRootNodes call.
        this.rootNodes = null;
    }
}
