package com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members;

import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.base.service.xml.IStateDomReader;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;

import java.util.List;

/**
 *
 * Class for restoring the state of IComponent objects from DOM structures into the memory.
 */
public interface IComponentStateDomReader extends IStateDomReader {

    /**
     * @param reader
     *            DOM reader
     * @param clearBeforeRead
     *            True, if the component should be emptied before reading, else false
     * @param parentComp
     *            The parent component
     * @return true, if component goes out of the BICS ValueResolver context.
     */
    boolean readStateFromDom(IDomReader reader, boolean clearBeforeRead, IComponentList parentComp);

    /**
     * @param reader
     *            DOM reader
     * @param clearBeforeRead
     *            True, if the component should be emptied before reading, else false
     * @param parentComp
     *            The parent component
     * @param resolveLiterals
     *            Resolves the literals of the read members.
     * @return true, if component goes out of the BICS ValueResolver context.
     *         Otherwise, false.
     */
    boolean readStateFromDom(IDomReader reader, boolean clearBeforeRead, IComponentList parentComp, boolean resolveLiterals);

    /**
     * @param members
     *            e.g. node values or aliases, which has to be replaced by the
     *            ValueResolver
     * @return true, if resolving of at least one value succeeded
     */
    boolean resolveLiterals(List<IInfoObjectMember> members);

}
