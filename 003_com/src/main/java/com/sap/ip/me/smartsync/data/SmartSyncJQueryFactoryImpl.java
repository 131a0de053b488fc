/*
 * Adapts the generic JQueryFactory to SmartSync row and field descriptors, so queries can be built
 * from sync metadata instead of raw persistence descriptors. Most methods hand their arguments
 * unchanged to the factory captured in the constructor and return its result. The createAttribute
 * overloads cast a FieldDescriptor to FieldDescriptorImpl to reach its persistence attribute and
 * the class descriptor of its owning row, so they work only with descriptors of those
 * implementation types. createLinkCondition builds an equality join between two rows: a top row's
 * key against a child row's parent-key attribute, or a relation field of the source row against
 * the target row's key.
 */
package com.sap.ip.me.smartsync.data;

import com.sap.ip.me.api.persist.query.AggregationOperatorType;
import com.sap.ip.me.api.persist.query.JQuery;
import com.sap.ip.me.api.persist.query.JQueryAttribute;
import com.sap.ip.me.api.persist.query.JQueryCondition;
import com.sap.ip.me.api.persist.query.JQueryFactory;
import com.sap.ip.me.api.persist.query.JQueryGroupBy;
import com.sap.ip.me.api.persist.query.JQueryParameter;
import com.sap.ip.me.api.persist.query.JQuerySortOrder;
import com.sap.ip.me.api.persist.query.LogicalOperatorType;
import com.sap.ip.me.api.persist.query.RelationalOperatorType;
import com.sap.ip.me.api.smartsync.FieldDescriptor;
import com.sap.ip.me.api.smartsync.FieldDescriptorIterator;
import com.sap.ip.me.api.smartsync.RelationDescriptor;
import com.sap.ip.me.api.smartsync.RowDescriptor;
import com.sap.ip.me.api.smartsync.SmartSyncJQueryFactory;
import com.sap.ip.me.smartsync.meta.AbstractRowDescriptor;
import com.sap.ip.me.smartsync.meta.ChildRowDescriptor;
import com.sap.ip.me.smartsync.meta.FieldDescriptorImpl;
import com.sap.ip.me.spi.persist.IAttributeDescriptor;
import com.sap.ip.me.spi.persist.IClassDescriptor;

/**
 * Final and with a package-private constructor, so instances can only be created from this
 * package.
 */
final class SmartSyncJQueryFactoryImpl extends SmartSyncJQueryFactory {
    /**
     * Factory instance obtained once at construction; every method in this class builds its query
     * objects through it.
     */
    private final JQueryFactory qf;

    SmartSyncJQueryFactoryImpl() {
        qf=JQueryFactory.getInstance();
    }

    // methods forwarded to underlying implementation

    public JQuery createQuery(JQueryAttribute attributes[],JQueryCondition cond) throws IllegalArgumentException {
        // The createQuery and other forwarding overloads add no checks of their own; they only
        // delegate, so any validation happens in the wrapped factory.
        return qf.createQuery(attributes,cond);
    }

    public JQuery createQuery(JQueryAttribute attributes[],JQueryCondition cond,JQuerySortOrder sortCond[]) throws IllegalArgumentException {
        return qf.createQuery(attributes,cond,sortCond);
    }

    public JQuery createQuery(JQueryAttribute attributes[],JQueryCondition cond,JQuerySortOrder sortCond) throws IllegalArgumentException {
        return qf.createQuery(attributes,cond,sortCond);
    }

    public JQuery createQuery(JQueryAttribute attributes[],JQueryCondition cond,JQuerySortOrder sortCond[],JQueryGroupBy groupBy) throws IllegalArgumentException {
        return qf.createQuery(attributes,cond,sortCond,groupBy);
    }

    public JQuery createQuery(JQueryAttribute attributes[],JQueryCondition cond,boolean mode,JQuerySortOrder sortCond) throws IllegalArgumentException {
        return qf.createQuery(attributes,cond,mode,sortCond);
    }

    public JQuery createQuery(JQueryAttribute attributes[],JQueryCondition cond,boolean mode,JQuerySortOrder sortCond[],JQueryGroupBy groupBy) throws IllegalArgumentException {
        return qf.createQuery(attributes,cond,mode,sortCond,groupBy);
    }

    public JQuery createQuery(JQueryAttribute attributes[],JQueryCondition cond,boolean mode,JQuerySortOrder sortCond[]) throws IllegalArgumentException {
        return qf.createQuery(attributes,cond,mode,sortCond);
    }

    public JQuery createQuery(JQueryAttribute attributes[],JQueryCondition cond,boolean mode) throws IllegalArgumentException {
        return qf.createQuery(attributes,cond,mode);
    }

    public JQueryAttribute createAttribute(FieldDescriptor fd) {
        // The cast throws ClassCastException for a FieldDescriptor that is not a
        // FieldDescriptorImpl, and the row cast below does the same for a row that is not an
        // AbstractRowDescriptor.
        FieldDescriptorImpl fdi=(FieldDescriptorImpl)fd;
        IAttributeDescriptor iad=fdi.getAttributeDescriptor();
        // The attribute is paired with the class descriptor of the row that owns the field, so the
        // query knows which persisted class the column belongs to.
        IClassDescriptor icd=((AbstractRowDescriptor)fdi.getRowDescriptor()).classDescriptorCln();
        return qf.createAttribute(icd,iad);
    }

    /**
     * Same lookup as the overload above, with the tag passed through to the created attribute.
     */
    public JQueryAttribute createAttribute(FieldDescriptor fd,Object tag) {
        FieldDescriptorImpl fdi=(FieldDescriptorImpl)fd;
        IAttributeDescriptor iad=fdi.getAttributeDescriptor();
        IClassDescriptor icd=((AbstractRowDescriptor)fdi.getRowDescriptor()).classDescriptorCln();
        return qf.createAttribute(icd,iad,tag);
    }

    public JQueryAttribute createAggregate(JQueryAttribute attr,AggregationOperatorType aggreg) {
        return qf.createAggregate(attr,aggreg);
    }

    public JQueryParameter createParameter(Object defaultValue) {
        return qf.createParameter(defaultValue);
    }

    public JQueryParameter createParameter(Object defaultValue,Object tag) {
        return qf.createParameter(defaultValue,tag);
    }

    public JQuerySortOrder createSortOrder(JQueryAttribute attribute) {
        return qf.createSortOrder(attribute);
    }

    public JQuerySortOrder createSortOrder(JQueryAttribute attribute,boolean ascending) {
        return qf.createSortOrder(attribute,ascending);
    }

    public JQuerySortOrder createSortOrder(JQuerySortOrder[] orders) {
        return qf.createSortOrder(orders);
    }

    public JQueryGroupBy createGroupBy(JQueryAttribute[] groupBy) {
        return qf.createGroupBy(groupBy);
    }

    public JQueryCondition createCondition(JQueryAttribute left,RelationalOperatorType operator,JQueryParameter right) throws IllegalArgumentException {
        return qf.createCondition(left,operator,right);
    }

    public JQueryCondition createCondition(JQueryAttribute left,RelationalOperatorType operator,JQueryAttribute right) throws IllegalArgumentException {
        return qf.createCondition(left,operator,right);
    }

    public JQueryCondition createCondition(JQueryAttribute left,RelationalOperatorType operator,Object right) throws IllegalArgumentException {
        return qf.createCondition(left,operator,right);
    }

    public JQueryCondition createCondition(JQueryAttribute left,Object[] right) throws IllegalArgumentException {
        return qf.createCondition(left,right);
    }

    public JQueryCondition createCondition(JQueryAttribute left,RelationalOperatorType operator,Object right,Object tag) throws IllegalArgumentException {
        return qf.createCondition(left,operator,right,tag);
    }

    public JQueryCondition createCondition(JQueryAttribute left,Object[] right,Object tag) throws IllegalArgumentException {
        return qf.createCondition(left,right,tag);
    }

    public JQueryCondition createCondition(JQueryCondition left,LogicalOperatorType operator,JQueryCondition right) throws IllegalArgumentException {
        return qf.createCondition(left,operator,right);
    }

    public JQueryCondition createCondition(JQueryCondition[] conditions,LogicalOperatorType operator) throws IllegalArgumentException{
        return qf.createCondition(conditions,operator);
    }

    public JQueryCondition createCondition(LogicalOperatorType operator,JQueryCondition right) throws IllegalArgumentException {
        return qf.createCondition(operator,right);
    }

    // additional functionality

    public JQueryCondition createLinkCondition(RowDescriptor sourceRow,RowDescriptor targetRow) {
        // The null checks come before the equals call so that a null sourceRow gives an
        // IllegalArgumentException rather than a NullPointerException.
        if (sourceRow==null) throw new IllegalArgumentException("SourceRow Row must not be null. ");
        if (targetRow==null) throw new IllegalArgumentException("TargetRow Row must not be null. ");
        if (sourceRow.equals(targetRow)) throw new IllegalArgumentException("Target Row and source Row must not be equal: "+sourceRow);

        // Picks the join kind. If sourceRow is the top row of targetRow's SyncBo, for example an
        // order header with one of its item rows, a top-to-child key link is built; otherwise a
        // relation field on the source is searched.
        boolean searchForTopChildLink=targetRow.getSyncBoDescriptor().getTopRowDescriptor().equals(sourceRow);

        // Both class descriptors are resolved before branching because each returned condition
        // qualifies one attribute by source class and the other by target class;
        // non-AbstractRowDescriptor rows fail here with ClassCastException.
        IClassDescriptor classDescriptorSourceRow=((AbstractRowDescriptor)sourceRow).classDescriptorCln();
        IClassDescriptor classDescriptorTargetRow=((AbstractRowDescriptor)targetRow).classDescriptorCln();

        if (searchForTopChildLink) { // search for child links from top-bo-node to other node. 
            // Guards the casts below: the target must be a child row, since it is cast to
            // ChildRowDescriptor.
            if (!sourceRow.isTop()) throw new IllegalArgumentException("Source row is not a top row: "+sourceRow);
            if (targetRow.isTop()) throw new IllegalArgumentException("Target row is not a child row: "+targetRow);
            
            FieldDescriptorImpl fieldDescrSourceKey=(FieldDescriptorImpl)sourceRow.getKeyFieldDescriptor();
            IAttributeDescriptor attributeDescriptorSourceKey=fieldDescrSourceKey.getAttributeDescriptor();
            // The child's attribute that is compared against the top row's key, taken from the
            // ChildRowDescriptor rather than from a field descriptor.
            IAttributeDescriptor attributeDescriptorTargetParentKey=((ChildRowDescriptor)targetRow).persAttrDecriptorSyncBoKey();
            
            // Resulting condition reads top.key EQUALS child.parentKeyAttribute.
            return qf.createCondition(
              qf.createAttribute(classDescriptorSourceRow,attributeDescriptorSourceKey),
              RelationalOperatorType.EQUALS,
              qf.createAttribute(classDescriptorTargetRow,attributeDescriptorTargetParentKey)
            );
        }
        else { // find relation from source to target - assuming only one relation between both. 
            // The target's key is the right-hand side of the join; the left side is the source
            // field found by the loop below.
            IAttributeDescriptor attributeDescriptorTargetKey=((FieldDescriptorImpl)targetRow.getKeyFieldDescriptor()).getAttributeDescriptor();
            FieldDescriptorIterator fieldIt=sourceRow.getAllFieldDescriptors();
            FieldDescriptorImpl sourceFieldDescriptor;
            RelationDescriptor relationDescriptor;
            // Scans the source row's fields in iterator order and stops at the first field whose
            // relation points to targetRow; any later matching fields are ignored.
            while (true) {
                // Checked before next() so that running out of fields reports the missing relation
                // as an IllegalArgumentException naming both rows; an empty field list fails on
                // the first pass.
                if (!fieldIt.hasNext()) throw new IllegalArgumentException("No relation from "+sourceRow+" to "+targetRow);
                sourceFieldDescriptor=(FieldDescriptorImpl)fieldIt.next();
                relationDescriptor=sourceFieldDescriptor.getRelatedRelation();
                // Fields without a relation cannot link the rows and are skipped.
                if (relationDescriptor==null) continue;
                if (relationDescriptor.getRelatedRowDescriptor().equals(targetRow)) break;
            }
            // Reached only by the break, so sourceFieldDescriptor is the matching relation field.
            IAttributeDescriptor attributeDescriptorSourceRelField=sourceFieldDescriptor.getAttributeDescriptor();
            
            // Resulting condition reads source.relationField EQUALS target.key, the reverse
            // direction of the top-to-child case, where the key sits on the source side.
            return qf.createCondition(
              qf.createAttribute(classDescriptorSourceRow,attributeDescriptorSourceRelField),
              RelationalOperatorType.EQUALS,
              qf.createAttribute(classDescriptorTargetRow,attributeDescriptorTargetKey)
            );
        }
    }
    
}
