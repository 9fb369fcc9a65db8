/*
 * Carries the outcome of running a command: its stderr, stdout, return code, timeout flag and the
 * command text itself. It is a JAXB root element whose getters are mapped to XML elements.
 */
package com.sap.iotservices.ws.pub;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "ProcessResult", namespace = "http://com.sap.iotservices.ws.pub/")
public class ProcessResult {
	private String stderr;
	private String stdout;
	private int returnCode;
	private boolean timedout;
	/**
	 * Holds the command text passed as the first constructor argument and is written out as the
	 * input element.
	 */
	private String input;
	
	public ProcessResult(String command, String stderr, String stdout, int returnCode, boolean timedout){
		this.stderr = stderr;
		this.stdout = stdout;
		this.returnCode = returnCode;
		this.timedout = timedout;
		this.input = command;
	}
	
	/**
	 * For normal completion: delegates to the full constructor with timedout set to false.
	 */
	public ProcessResult(String command, String stderr, String stdout, int returnCode){
		this(command, stderr, stdout, returnCode, false);
	}
	
	//on timeout
	public ProcessResult(String command, boolean timedout){
		this.returnCode = -1;
		this.timedout = timedout;
		this.stderr = "timeout";
		this.stdout = "";
		this.input = command;
	}
	
	/**
	 * JAXB needs this no-argument constructor to unmarshal, after which the setters fill each
	 * property.
	 */
	public ProcessResult(){
	}

	@XmlElement(name = "stderr")
	public String getStderr() {
		return stderr;
	}

	@XmlElement(name = "stdout")
	public String getStdout() {
		return stdout;
	}

	@XmlElement(name = "returnCode")
	public int getReturnCode() {
		return returnCode;
	}

	@XmlElement(name = "timedout")
	public boolean isTimedout() {
		return timedout;
	}
	
	@XmlElement(name = "input")
	public String getInput(){
		return input;
	}

	public void setStderr(String stderr) {
		this.stderr = stderr;
	}

	public void setStdout(String stdout) {
		this.stdout = stdout;
	}

	public void setReturnCode(int returnCode) {
		this.returnCode = returnCode;
	}

	public void setTimedout(boolean timedout) {
		this.timedout = timedout;
	}
	
	public void setInput(String input){
		this.input = input;
	}
}
