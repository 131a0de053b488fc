/*
 * Represents one column view by its schema and name and runs its DDL through the SQL executor.
 * Creating the view wraps the linked calculation model's content in an add-scenario statement and
 * then marks that model as in sync, and update drops the view and creates it again. setCalcModel
 * must be called before createViewInDB or update, since creation reads the model.
 */
package com.sap.ip.bi.bics.service.connection.calcmodel.impl;

import com.sap.ip.bi.base.application.service.IService;
import com.sap.ip.bi.bics.service.connection.bae.IBAESqlExecutor;
import com.sap.ip.bi.bics.service.connection.bae.logging.BAELogger;
import com.sap.ip.bi.bics.service.connection.bae.logging.SQLStatementPurpose;
import com.sap.ip.bi.bics.service.connection.calcmodel.IBAECalcModel;
import com.sap.ip.bi.bics.service.connection.calcmodel.IBAEColumnView;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.ISqlAddScenario;
import com.sap.ip.bi.bics.service.connection.sqlbuilder.SQLBuilder;

public class BAEColumnView implements IBAEColumnView {

	private final String name;
	private IBAECalcModel calcModel;
	private final IBAESqlExecutor sqlExecutor;
	private final IService service;
	private final String schema;

	/**
	 * One builder instance is obtained per column view when the object is constructed.
	 */
	final private SQLBuilder sqlBuilder = SQLBuilder.getBuilder();

	public BAEColumnView(String name, String schema, IBAESqlExecutor sqlExecutor, IService service) {
		this.schema = schema;
		this.service = service;
		this.sqlExecutor = sqlExecutor;
		this.name = name;
	}

	/**
	 * @see @{link com.sap.ip.bi.bics.service.connection.calcmodel. IBAEColumnView }{@link #dropViewFromDB()}
	 */
	@Override
	public void dropViewFromDB() {
		// Schema and name are each wrapped in double quotes, so schema S and view V give DROP VIEW
		// "S"."V" and keep their exact case.
		sqlExecutor.executeSQLStatement("DROP VIEW \"" + this.schema + "\".\"" + this.name + "\"",
				SQLStatementPurpose.DROP_COLUMN_VIEW, service);
	}

	/**
	 * @see @{link com.sap.ip.bi.bics.service.connection.calcmodel. IBAEColumnView }{@link #getName()}
	 */
	@Override
	public String getName() {
		return name;
	}

	/**
	 * @see @{link com.sap.ip.bi.bics.service.connection.calcmodel. IBAEColumnView }{@link #update()}
	 */
	@Override
	public void update() {
		// Dropping first frees the name for the recreate, and the recreate reads the model content
		// fresh, so formulas added since the last create are included.
		dropViewFromDB();
		createViewInDB();
	}

	/**
	 * @see @{link com.sap.ip.bi.bics.service.connection.calcmodel. IBAEColumnView }{@link #setCalcModel(IBAECalcModel)}
	 */
	@Override
	public void setCalcModel(IBAECalcModel model) {
		this.calcModel = model;
	}

	/**
	 * @see @{link com.sap.ip.bi.bics.service.connection.calcmodel. IBAEColumnView }{@link #createViewInDB()}
	 */
	@Override
	public void createViewInDB() {
		BAELogger.logDebugMessage(service, "EMPTY_MESSAGE", "Create extended column view");
		ISqlAddScenario scenarioStatement = sqlBuilder.newAddScenarioStatement(calcModel.getContent());
		sqlExecutor.executeSQLStatement(scenarioStatement, SQLStatementPurpose.CREATE_COLUMN_VIEW, service);
		// The flag is set only after executeSQLStatement returns, so if that call throws, the
		// model's flag keeps its previous value.
		calcModel.setInSyncWithColumnView(true);

	}

	@Override
	public String getSchema() {
		return schema;
	}
}
