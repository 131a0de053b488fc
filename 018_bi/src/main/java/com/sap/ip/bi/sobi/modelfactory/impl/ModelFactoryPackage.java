/*
 * Implements the Sobi.ModelFactory package proxy, giving typed access to its nested DataSource,
 * Runtime and Expressions packages. initialize registers each nested package under a short name,
 * along with its decoded qualified name and the name of its implementing class. The three getters
 * look up those same short names through refPackage and cast the result. The package registers no
 * classes or associations of its own. Its clone, identity setup and transient-field handling
 * follow the same steps as the class proxies.
 */
package com.sap.ip.bi.sobi.modelfactory.impl;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.IRepository;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.mof14.generic.RefPackage;

import java.io.Serializable;
import java.util.ArrayList;

import javax.jmi.reflect.RefEnum;

public class ModelFactoryPackage extends RefPackage implements Serializable, IMMRInstance, com.sap.ip.bi.sobi.modelfactory.ModelFactoryPackage {

	static final long serialVersionUID = 1400147781L;

	public ModelFactoryPackage() {
		___init();
	}

	public ModelFactoryPackage(IRepository oRepository) {
		super(oRepository);
		___init();
	}

	/**
	 * The string given to refPackage must match the name registered in initialize, and the cast
	 * fails if a different package type comes back.
	 */
	public com.sap.ip.bi.sobi.modelfactory.datasource.DataSourcePackage getDataSource() {
		return (com.sap.ip.bi.sobi.modelfactory.datasource.DataSourcePackage) refPackage("DataSource"); //$NON-NLS-1$
	}

	public com.sap.ip.bi.sobi.modelfactory.runtime.RuntimePackage getRuntime() {
		return (com.sap.ip.bi.sobi.modelfactory.runtime.RuntimePackage) refPackage("Runtime"); //$NON-NLS-1$
	}

	public com.sap.ip.bi.sobi.modelfactory.expressions.ExpressionsPackage getExpressions() {
		return (com.sap.ip.bi.sobi.modelfactory.expressions.ExpressionsPackage) refPackage("Expressions"); //$NON-NLS-1$
	}

	private void ___init() {
		___generatorVersion = "2.4.0";
		// A package also sets mmrQualifiedName, here equal to its type's qualified name.
		mmrQualifiedName = new String[] { "Sobi", "ModelFactory" };
		___qualifiedNameOfType = new String[] { "Sobi", "ModelFactory" };
		___mofIdMetaObject = "33323645-CE2E-4FCB-2C60-C6E5642D"; //$NON-NLS-1$
		___qualifiedNameImmediatePackage = new String[] { "Sobi" };
	}

	public IMMRInstance ___clone() {
		IMMRInstance mmri = new ModelFactoryPackage(get___Repository());
		mmri.setMmrId(getMmrId());
		mmri.___copy(this);
		return mmri;
	}

	public boolean throwsConstraintViolations() {
		return true;
	}

	public void set___MofIdMetaObject(String mofIdMetaObject) {
		// $JL-UNUSED$
	}

	public RefEnum refGetEnum(String enumName, String name) {
		RefEnum refEnum = null;
		return refEnum;
	}

	protected void initialize() {
		// Each list is created only while null, so a second call to initialize keeps the entries
		// already registered.
		if (___RefPackages == null) {
			___RefPackages = new ArrayList();
			// Pairs the short name used by getDataSource with the nested package's qualified name
			// and implementing class name; the two entries below follow the same pattern.
			___RefPackages.add(new RefPackage.RefPackageAndName(this, "DataSource", Utilities.getUtilities().decodeMmrQualifiedName(
					"Sobi.ModelFactory.DataSource"), "com.sap.ip.bi.sobi.modelfactory.datasource.DataSourcePackage", false, null));
			___RefPackages.add(new RefPackage.RefPackageAndName(this, "Runtime", Utilities.getUtilities().decodeMmrQualifiedName(
					"Sobi.ModelFactory.Runtime"), "com.sap.ip.bi.sobi.modelfactory.runtime.RuntimePackage", false, null));
			___RefPackages.add(new RefPackage.RefPackageAndName(this, "Expressions", Utilities.getUtilities().decodeMmrQualifiedName(
					"Sobi.ModelFactory.Expressions"), "com.sap.ip.bi.sobi.modelfactory.expressions.ExpressionsPackage", false, null));
		}
		// Empty lists record that this package holds no classes or associations directly.
		if (___RefClasses == null) {
			___RefClasses = new ArrayList();
		}
		if (___RefAssociations == null) {
			___RefAssociations = new ArrayList();
		}
	}

	protected void ___getFieldsTransient(java.util.Set transientFields) {
		super.___getFieldsTransient(transientFields);
		// Adds the three nested-package field names after the inherited transient names.
		transientFields.add("dataSource");
		transientFields.add("runtime");
		transientFields.add("expressions");
	}
}
