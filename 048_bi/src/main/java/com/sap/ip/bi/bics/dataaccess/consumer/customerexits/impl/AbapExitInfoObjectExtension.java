/*
 * Holds the presentations that an ABAP master-data exit defines for one info object and caches
 * member values per presentation, fetched with BICS_CONS_MD_EXIT_GET_VALUES. The constructor
 * indexes presentations by their numeric ID into arrays sized to the largest ID plus one.
 * prepareForMasterDataAccess works out which member and presentation pairs are not cached yet,
 * requests them in one call and stores the results. It then fills every still missing requested
 * pair with an empty string so that the pair is not requested again. getMemberValue reads the
 * cache and, on a miss, calls prepareForMasterDataAccess for just that single pair.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.customerexits.impl;

import com.sap.ip.bi.base.application.service.rfcproxy.IRfcFunction;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcProxy;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTable;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.consumer.customerexits.masterdata.IInfoObjectExtension;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AbapExitInfoObjectExtension implements IInfoObjectExtension
{

    /**
     * The presentations of this info object, in the order of the table rows, as returned by
     * getExitPresentations.
     */
    private List presentations;
    /**
     * The array index is the ID field of the presentation row; slots without a presentation stay
     * null.
     */
    private Presentation[] presentationsById;
    /**
     * For each presentation ID, a map from member name to value string. Each map is created lazily
     * on the first fetch that touches that ID.
     */
    private Map[] membersByPresentation;

    private final String infoObjectName;
    private final IRfcProxy rfcProxy;

    /**
     * One-element lists reused by getMemberValue on every cache miss, so no new collections are
     * allocated per call.
     */
    private ArrayList singleMemberCollection;
    private ArrayList singlePresentationCollection;

    AbapExitInfoObjectExtension(final IRfcProxy rfcProxy, final String infoObjectName, final IRfcTable presentations)
    {
        this.infoObjectName = infoObjectName;
        this.rfcProxy = rfcProxy;

        final AbapPresentationFieldAccessor fieldAccessor = new AbapPresentationFieldAccessor(presentations);
        // The first pass scans all rows, including those for other info objects, so that the
        // arrays cover every ID in the table. For example, IDs 1 and 4 give arrays of length 5.
        int idMax = 0;
        presentations.beforeFirstRow();
        while (presentations.nextRow())
        {
            int id = fieldAccessor.getId(presentations);
            if (id > idMax)
            {
                idMax = id;
            }
        }
        this.presentations = new ArrayList(presentations.size());
        presentationsById = new Presentation[idMax + 1];
        membersByPresentation = new Map[idMax + 1];
        presentations.beforeFirstRow();
        while (presentations.nextRow())
        {
            if (!infoObjectName.equals(fieldAccessor.getInfoObjectName(presentations)))
            {
                continue;
            }
            final String name = fieldAccessor.getName(presentations);
            final int id = fieldAccessor.getId(presentations);
            // A standard presentation with this name is reused; otherwise a custom one is created
            // that carries the row's ID.
            Presentation presentation = Presentation.get(name);
            if (presentation == null)
            {
                presentation = Presentation.createCustomPresentation(name, fieldAccessor.getText(presentations),
                        fieldAccessor.getMaxValueLength(presentations), fieldAccessor.isKeyPresentation(presentations),
                        fieldAccessor.isTextPresentation(presentations), fieldAccessor.isForDisplay(presentations),
                        fieldAccessor.treatAsAttribute(presentations), id);
            }
            this.presentations.add(presentation);
            presentationsById[id] = presentation;
        }
    }

    /**
     * Custom presentations carry their own ID. Standard presentations are found by an identity
     * scan of presentationsById, and -1 is returned when the presentation is not one of this
     * extension's.
     */
    private int getPresentationId(final Presentation presentation)
    {
        if (presentation.isCustomPresentation())
        {
            return presentation.getCustomId();
        }
        else
        {
            int size = presentationsById.length;
            for (int i = 0; i < size; i++)
            {
                if (presentationsById[i] == presentation)
                {
                    return i;
                }
            }
        }
        // We should never reach this point
        return -1;
    }

    @Override
    public Collection getExitPresentations()
    {
        return presentations;
    }

    @Override
    public void prepareForMasterDataAccess(final Collection infoObjectMembers, final Collection presentations)
    {
        // Identify already read presentations
        Presentation[] reqPresentations = new Presentation[presentationsById.length];
        // Both arrays are indexed by presentation ID. A needed flag is set when at least one
        // member lacks a cached value for that presentation.
        boolean[] reqPresentationsNeeded = new boolean[presentationsById.length];
        Iterator presentationsIterator = presentations.iterator();
        while (presentationsIterator.hasNext())
        {
            final Presentation presentation = (Presentation)presentationsIterator.next();
            int presentationId = getPresentationId(presentation);
            // The ID is used directly as an array index, so each requested presentation must
            // belong to this extension.
            reqPresentations[presentationId] = presentation;
        }
        // Identify already read members
        int maxMember = -1;
        boolean allPresentationsFound;
        Iterator membersIterator = infoObjectMembers.iterator();
        // Only the first maxMember+1 slots are filled. A member's slot index becomes the ID sent
        // to the backend and is used to map the returned rows back to member names.
        IInfoObjectMember[] reqMembers = new IInfoObjectMember[infoObjectMembers.size()];
        while (membersIterator.hasNext())
        {
            final IInfoObjectMember member = (IInfoObjectMember)membersIterator.next();
            // A member is requested when any requested presentation has no cached entry for its
            // name. For example, if member M is cached for presentation 2 but not for 3, M is
            // added and the flag for ID 3 is set.
            allPresentationsFound = true;
            int size = reqPresentations.length;
            for (int i = 0; i < size; i++)
            {
                if (reqPresentations[i] == null)
                {
                    continue;
                }
                int presentationId = getPresentationId(reqPresentations[i]);
                if (membersByPresentation[presentationId] == null
                        || !membersByPresentation[presentationId].containsKey(member.getName()))
                {
                    allPresentationsFound = false;
                    reqPresentationsNeeded[i] = true;
                }
            }
            if (!allPresentationsFound)
            {
                maxMember++;
                reqMembers[maxMember] = member;
            }
        }
        // Every requested pair is already cached, so no remote call is needed.
        if (maxMember < 0)
        {
            return;
        }
        // Generate table parameter for BICS_CONS_MD_EXIT_GET_VALUES
        IRfcFunction function = rfcProxy.createFunctionWithoutGracefulFailure("BICS_CONS_MD_EXIT_GET_VALUES");
        function.getImportingParameters().set("I_INFO_OBJECT_NAME", infoObjectName);
        IRfcStructure tables = function.getTablesParameters();
        IRfcTable presentationsTable = tables.getTable("I_T_PRESENTATIONS");
        int size = reqPresentations.length;
        for (int i = 0; i < size; i++)
        {
            if (reqPresentations[i] != null && reqPresentationsNeeded[i])
            {
                int presentationId = getPresentationId(reqPresentations[i]);
                if (presentationId >= 0)
                {
                    presentationsTable.appendRow();
                    presentationsTable.set("ID", presentationId);
                }
            }
        }
        IRfcTable memberNames = tables.getTable("I_T_MEMBER_NAMES");
        AbapMemberNameFieldAccessor memberNameAccessor = new AbapMemberNameFieldAccessor(memberNames);
        // All rows are appended first and then filled in order, so that row i carries ID i and the
        // name from reqMembers[i].
        memberNames.appendRows(maxMember + 1);
        memberNames.firstRow();
        for (int i = 0; i <= maxMember; i++)
        {
            memberNames.set(memberNameAccessor.id, i);
            memberNames.set(memberNameAccessor.name, reqMembers[i].getName());
            memberNames.nextRow();
        }
        // Execute BICS_CONS_MD_EXIT_GET_VALUES
        function.execute();
        // Extract new member values from exporting table parameter
        IRfcTable exitValues = tables.getTable("E_T_MEMBER_VALUES");
        AbapValueFieldAccessor valueAccessor = new AbapValueFieldAccessor(exitValues);
        exitValues.beforeFirstRow();
        while (exitValues.nextRow())
        {
            int memberId = valueAccessor.getMemberId(exitValues);
            int presentationId = valueAccessor.getPresentationId(exitValues);
            // The map is created on the first value returned for this presentation ID.
            if (membersByPresentation[presentationId] == null)
            {
                membersByPresentation[presentationId] = new HashMap();
            }
            // A long value comes split across consecutive rows. Each piece except the last has
            // CONCATENATE_VALUE set, and member and presentation are taken from the first row. For
            // example, the rows "abc" (set), "def" (set) and "gh" (unset) become "abcdefgh".
            if (valueAccessor.concatenate(exitValues))
            {
                BiStringBuilder stringBuilder = BiStringBuilderFactory.getNextAvailable(AbapExitInfoObjectExtension.class, 750);
                while (valueAccessor.concatenate(exitValues))
                {
                    stringBuilder.append(valueAccessor.getValue(exitValues));
                    // The inner loop moves the cursor itself; the outer nextRow then moves past
                    // the last piece.
                    exitValues.nextRow();
                }
                stringBuilder.append(valueAccessor.getValue(exitValues));
                membersByPresentation[presentationId].put(reqMembers[memberId].getName(), stringBuilder.resolveAndRelease());
                continue;
            }
            membersByPresentation[presentationId]
                    .put(reqMembers[memberId].getName(), valueAccessor.getValue(exitValues));
        }
        // Populate value cache with empty strings in order to avoid subsequent useless calls to BICS_CONS_MD_EXIT_GET_VALUES
        for (int i = 0; i < size; i++)
        {
            if (reqPresentations[i] == null)
            {
                continue;
            }
            int presentationId = getPresentationId(reqPresentations[i]);
            if (membersByPresentation[presentationId] == null)
            {
                membersByPresentation[presentationId] = new HashMap();
            }
            for (int j = 0; j <= maxMember; j++)
            {
                if (!membersByPresentation[presentationId].containsKey(reqMembers[j].getName()))
                {
                    membersByPresentation[presentationId].put(reqMembers[j].getName(), "");
                }
            }
        }
    }

    @Override
    public String getMemberValue(final IInfoObjectMember member, final Presentation presentation)
    {
        String result = null;
        // A presentation that does not belong to this extension gives -1, and null is returned
        // without a remote call.
        int presentationId = getPresentationId(presentation);
        if (presentationId >= 0)
        {
            // Search value in cache first
            if (membersByPresentation[presentationId] != null)
            {
                result = (String)membersByPresentation[presentationId].get(member.getName());
            }
            if (result == null)
            {
                // If cache miss use prepareForMasterDataAccess to refresh cache
                if (singleMemberCollection == null)
                {
                    singleMemberCollection = new ArrayList(1);
                    singleMemberCollection.add(null);
                    singlePresentationCollection = new ArrayList(1);
                    singlePresentationCollection.add(null);
                }
                // The reused lists are overwritten, so they hold only the pair of the current
                // call.
                singleMemberCollection.set(0, member);
                singlePresentationCollection.set(0, presentation);
                prepareForMasterDataAccess(singleMemberCollection, singlePresentationCollection);
            }
            // Search again refreshed cache
            if (membersByPresentation[presentationId] != null)
            {
                result = (String)membersByPresentation[presentationId].get(member.getName());
            }
        }
        return result;
    }

    /**
     * Called from AbapExit.destroy; it only drops references.
     */
    void destroy()
    {
        presentations = null;
        presentationsById = null;
        membersByPresentation = null;
    }
}
