/*
 * Exercises the list viewer's filter, sort and aggregation services on a small table of people,
 * plus one currency subtotal on its own. The helper persons builds a context node with five person
 * rows. The first test copies those rows into a NodeElementList, configures column settings and
 * passes both through ServiceParameters. The Filter, Sort and Aggregation services then change
 * that list in place, in that order, and leave the subtotal tree as the parameters' result. The
 * second test runs aggregation alone on negated salaries, and the third feeds one value straight
 * into a CurrencySubTotal.
 */
package com.sap.ip.bi.alv.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.sap.ip.bi.alv.common.AggregationType;
import com.sap.ip.bi.alv.common.ColumnUtils;
import com.sap.ip.bi.alv.common.CommonUtils;
import com.sap.ip.bi.alv.common.FieldUtils;
import com.sap.ip.bi.alv.common.FilterOperator;
import com.sap.ip.bi.alv.common.ISubTotalTree;
import com.sap.ip.bi.alv.common.NodeElementList;
import com.sap.ip.bi.alv.common.SortOrder;
import com.sap.ip.bi.alv.common.model.ALVConfiguration;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.Field;
import com.sap.ip.bi.alv.common.model.FilterRule;
import com.sap.ip.bi.alv.common.model.SortRule;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.webdynpro.progmodel.api.IWDNode;
import com.sap.tc.webdynpro.progmodel.api.IWDNodeElement;
import com.sap.tc.webdynpro.progmodel.context.DataNode;
import com.sap.tc.webdynpro.progmodel.context.Node;
import com.sap.tc.webdynpro.progmodel.gci.GCIContext;
import com.sap.tc.webdynpro.progmodel.gci.IGCIAttributeInfo;
import com.sap.tc.webdynpro.progmodel.gci.IGCINodeInfo;
import com.sap.tc.webdynpro.services.sal.repository.api.WDRepository;

/**
 * The list viewer's model parts: a table model over a context node with the sample person
 * data sorts by salary descending, filters by residence and sums the salary, with the services the
 * list viewer runs on its settings (filter, sort, aggregation).
 */
public class AlvServicesJobTest {

    /**
     * Builds the attribute metadata for one context attribute, with its type given as
     * "ddic:com.sap.dictionary." plus the short type name, so "decimal" becomes
     * "ddic:com.sap.dictionary.decimal".
     */
    private static IGCIAttributeInfo attribute(String name, String type) {
        return GCIContext.createAttribute(name, "ddic:com.sap.dictionary." + type, null, null, false, null);
    }

    /**
     * Returns a fresh Data node, a multi-element child of a new Context root, so each test gets
     * its own five rows and can change them without affecting another test.
     */
    public static IWDNode persons() {
        IGCINodeInfo data = GCIContext.createValueNode("Data", false, CMICardinality.MANY, CMICardinality.ZERO_TO_ONE, true, null,
                new IGCIAttributeInfo[] { attribute("Name", "string"), attribute("FirstName", "string"), attribute("Birthday", "date"),
                        attribute("Salary", "decimal"), attribute("Currency", "string"), attribute("Residence", "string"),
                        attribute("Gender", "string") }, null);
        Node context = new DataNode(GCIContext.createValueNode("Context", true, CMICardinality.ONE, CMICardinality.ONE, true, null,
                null, new IGCINodeInfo[] { data }), (Node) null);
        IWDNode node = context.getChildNode("Data", -1);
        // Each row holds Name, FirstName, Birthday, Salary, Residence and Gender; Currency is not
        // in the row and is always set to EUR. Three of the five rows live in Berlin, and their
        // salaries add up to 4200 + 5100 + 2800 = 12100.
        Object[][] rows = { { "Miller", "Ann", "1970-03-01", "4200.00", "Berlin", "F" }, { "Smith", "Bob", "1965-07-12", "3100.00", "Paris", "M" },
                { "Jones", "Eve", "1980-11-30", "5100.00", "Berlin", "F" }, { "Brown", "Tom", "1975-01-15", "2800.00", "Berlin", "M" },
                { "Wilson", "Joe", "1990-05-05", "6000.00", "Rome", "M" } };
        for (Object[] r : rows) {
            IWDNodeElement e = node.createAndAddElement();
            e.setAttributeValue("Name", r[0]);
            e.setAttributeValue("FirstName", r[1]);
            // The date and salary strings are converted to the types their attributes declare: an
            // SQL date and a BigDecimal with scale 2.
            e.setAttributeValue("Birthday", java.sql.Date.valueOf((String) r[2]));
            e.setAttributeValue("Salary", new BigDecimal((String) r[3]));
            e.setAttributeValue("Currency", "EUR");
            e.setAttributeValue("Residence", r[4]);
            e.setAttributeValue("Gender", r[5]);
        }
        return node;
    }

    @Test
    void sortsBySalaryDescendingFiltersByResidenceAndSumsSalary() {
        IWDNode node = persons();
        ALVConfiguration configuration = (ALVConfiguration) WDRepository.getRepositoryFactory().getRepository(null, "base")
                .getRepositoryModel(ALVConfiguration.class);
        ALVSettings settings = CommonUtils.createALVSettings(configuration.createALVSettingsList("ALVSettings"), "ALVSettings0", "", false);
        // Columns must exist before FieldUtils.getField can look up "Salary" and "Residence" in
        // these settings.
        ColumnUtils.createColumns(settings, node);

        Field salary = FieldUtils.getField(settings, "Salary");
        SortRule sort = salary.createSortRule();
        // The sort rule takes the enum's ordinal as an int rather than the enum itself; position 0
        // makes salary the first and only sort key.
        sort.setSortOrder(SortOrder.DESCENDING.ordinal());
        sort.setSortPosition(0);
        salary.createAggregationRule().setAggregationType(AggregationType.SUM);
        Field residence = FieldUtils.getField(settings, "Residence");
        // Filtering is enabled on the field first, and then an equality rule is added that keeps
        // only rows whose Residence is Berlin.
        residence.setFilterAllowed(true);
        FilterRule filter = residence.createInFilterRule("Residence0");
        filter.setOperator(FilterOperator.EQUAL.getId());
        filter.setLowValue("Berlin");
        filter.setIncludeValue(true);

        // The services work on this copied list, not on the node; the names asserted below are
        // read back from the same list, so filtering and sorting must change it in place.
        NodeElementList list = new NodeElementList();
        for (Iterator it = node.iterateElements(); it.hasNext();) {
            list.add((IWDNodeElement) it.next());
        }
        ServiceParameters<ISubTotalTree> params = new ServiceParameters<ISubTotalTree>();
        params.add(ServiceParameterNames.WDALV_CONFIGURATION, settings);
        params.add(ServiceParameterNames.WDALV_DATA_LIST, list);
        ServiceFactory services = new ServiceFactory();
        // Filter runs before aggregation, so the sum covers only the three Berlin rows. Sort
        // leaves Jones (5100), Miller (4200), Brown (2800) in that order.
        services.getService(ServiceFactory.ServiceType.Filter).execute(params);
        services.getService(ServiceFactory.ServiceType.Sort).execute(params);
        services.getService(ServiceFactory.ServiceType.Aggregation).execute(params);

        List<String> names = new ArrayList<String>();
        for (IWDNodeElement e : list) {
            names.add((String) e.getAttributeValue("Name"));
        }
        assertEquals(List.of("Jones", "Miller", "Brown"), names);
        ISubTotalTree tree = params.getResult();
        Object total = tree.getRoot().getTotalContainer().getSubTotal("Salary").getValue(null);
        // compareTo ignores the BigDecimal scale, so a total such as 12100.000 also passes, which
        // equals would reject; the actual total is printed if the check fails.
        assertEquals(0, new BigDecimal("12100.00").compareTo((BigDecimal) total), String.valueOf(total));
    }

    @Test
    void maximumOfNegativeSalariesIsTheHighestOfThem() {
        IWDNode node = persons();
        NodeElementList list = new NodeElementList();
        for (Iterator it = node.iterateElements(); it.hasNext();) {
            IWDNodeElement e = (IWDNodeElement) it.next();
            // Every salary is negated before aggregation, giving -4200, -3100, -5100, -2800 and
            // -6000. The correct maximum is -2800, the value closest to zero; a maximum that
            // started from zero would wrongly report 0.
            e.setAttributeValue("Salary", ((BigDecimal) e.getAttributeValue("Salary")).negate());
            list.add(e);
        }
        ALVConfiguration configuration = (ALVConfiguration) WDRepository.getRepositoryFactory().getRepository(null, "base")
                .getRepositoryModel(ALVConfiguration.class);
        // The settings list is named differently from the first test's, and no filter or sort rule
        // is added, so all five rows reach the MAX aggregation.
        ALVSettings settings = CommonUtils.createALVSettings(configuration.createALVSettingsList("ALVSettingsMax"), "ALVSettings0", "", false);
        ColumnUtils.createColumns(settings, node);
        FieldUtils.getField(settings, "Salary").createAggregationRule().setAggregationType(AggregationType.MAX);

        ServiceParameters<ISubTotalTree> params = new ServiceParameters<ISubTotalTree>();
        params.add(ServiceParameterNames.WDALV_CONFIGURATION, settings);
        params.add(ServiceParameterNames.WDALV_DATA_LIST, list);
        new ServiceFactory().getService(ServiceFactory.ServiceType.Aggregation).execute(params);

        Object max = params.getResult().getRoot().getTotalContainer().getSubTotal("Salary").getValue(null);
        assertEquals(0, new BigDecimal("-2800.00").compareTo((BigDecimal) max), String.valueOf(max));
    }

    @Test
    void currencySubTotalHoldsTheCurrencyOfItsValues() {
        com.sap.ip.bi.alv.service.aggregation.simpletypes.CurrencySubTotal total =
                new com.sap.ip.bi.alv.service.aggregation.simpletypes.CurrencySubTotal(AggregationType.SUM, BigDecimal.class, "Currency");
        total.addTo(new BigDecimal("4200.00"), "EUR");
        assertTrue(total.containsRefObject("EUR"));
    }
}
