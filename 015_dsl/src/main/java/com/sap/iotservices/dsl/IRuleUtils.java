package com.sap.iotservices.dsl;

import com.sap.iotservices.api.client.IPlatoneAPI;
import com.sap.iotservices.jms.SIPCInterface;
import com.sap.iotservices.system.ICredentialUtils;

import groovy.lang.Binding;
import groovy.lang.GroovyClassLoader;
import groovy.lang.GroovyObject;
import groovy.lang.Script;

import java.io.File;
import java.io.IOException;

import org.codehaus.groovy.control.CompilationFailedException;

/**
 * The <tt>RuleUtils</tt> is designed to support DSL infrastructure updates and execution
 * 
 */
public interface IRuleUtils {

	/**
	 * Respective to passed name loads <tt>GroovyObject</tt> which is ran out
	 * of runtime (hot swap) groovy support, e.g. new rule release or system
	 * update to incrementally update <tt>System</tt>
	 * 
	 * @param dslGroovyName
	 *            name of groovy file without extension
	 * @return the <tt>GroovyObject</tt> that p. ex may used to listen incoming
	 *         messages and trigger to invoke dsl-methods or closures partially
	 *         or selectively depending on content/meta message or whether
	 *         filtering criteria. However it is current implementation aspect.
	 */
	GroovyObject loadGroovyScript(String dslGroovyName);
	
	/**
	 * This variant takes a file directly, so no name lookup is involved and the caller chooses the
	 * source location.
	 */
	GroovyObject loadGroovyScript(File groovyFile);

	/**
	 * Loads initial dsl.groovy file from classpath
	 * 
	 * @return the <tt>GroovyObject</tt> type of Groovy.lang that may th base
	 *         for management of incoming packages labelled with corresponding
	 *         instructions, like run some dsl infrastructure update or ask to dump
	 *         current state if object in system etc.
	 */
	GroovyObject loadDSLGroovyFile();
	
	
	/**
	 * Builds the binding a DSL script sees, with the messaging, platform and credential handles as
	 * its variables.
	 */
	Binding getDSLScriptBindings(SIPCInterface sipcInterface,
			IPlatoneAPI platoneAPI,
			ICredentialUtils credUtils);
	
	/**
	 * This variant also receives a GroovyObject to place in the binding next to the messaging,
	 * platform and credential handles.
	 */
	Binding getDSLScriptBindings(SIPCInterface sipcInterface,
			IPlatoneAPI platoneAPI,
			ICredentialUtils credUtils,
			GroovyObject groovyObject);

	/**
	 * Compiles and runs the file through the given loader, so classes it defines belong to that
	 * loader; compile, instantiation, access and I/O failures reach the caller unwrapped.
	 */
	void runScript(GroovyClassLoader loader, Binding bind, File fScript)
			throws CompilationFailedException, InstantiationException,
			IllegalAccessException, IOException;

	/**
	 * Same as the file variant but resolves the script by name; errors are not wrapped in
	 * RuleException.
	 */
	void runScript(GroovyClassLoader loader, Binding bind, String name)
			throws CompilationFailedException, InstantiationException,
			IllegalAccessException, IOException;

	/**
	 * Returns a script already bound to the messaging and platform handles; no credential handle
	 * is passed here.
	 */
	Script loadDSLBoundScript(String name, SIPCInterface sipcInterface,
			IPlatoneAPI platoneAPI);

	/**
	 * The caller supplies the binding, so the same binding can be shared between scripts.
	 */
	Script loadScriptAndApplyBindings(String name, Binding binding);

	/**
	 * Executes method dynamically via reflection
	 * 
	 * @param gobject
	 *            the script that has target method
	 * @param methodName
	 *            the target script method name
	 * @param message
	 *            the object to borrow to target script method
	 * @return the script method execution result
	 * @throws RuleException
	 *             wrapper of any execution exception
	 */
	Object executeMethod(GroovyObject gobject, String methodName, Object message)
			throws RuleException;

	/**
	 * Borrows closure to bound script on-hit shared basis via binding
	 * 
	 * @param binding
	 *            the binding that holds the closure
	 * @param closureName
	 *            the existing closure name
	 * @param message
	 *            the message to borrow to closure
	 * @return the closure result
	 * @throws RuleException
	 *             the corresponding exception wrapper
	 */
	<V> V executeClosure(Binding binding, String closureName, Object message)
			throws RuleException;

	/**
	 * Borrows closure to bound script on-hit tenant basis via binding
	 * 
	 * @param script
	 *            the previously compiled script which is included new
	 *            metaClass( in case of multi-tenancy)
	 * @param closureName
	 *            the existing closure name
	 * @param message
	 *            the message to borrow to closure
	 * @return the closure result
	 * @throws RuleException
	 *             the corresponding exception wrapper
	 */
	<V> V executeClosure(Script script, String closureName, Object message)
			throws RuleException;
}
