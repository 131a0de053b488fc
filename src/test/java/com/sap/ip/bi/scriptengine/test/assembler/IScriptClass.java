package com.sap.ip.bi.scriptengine.test.assembler;

/** The interface that EcsCompiler gives every compiled script class (it names this type). */
public interface IScriptClass {
}
