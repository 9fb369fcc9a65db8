/*
 * Carries a command description in a form JAXB can bind as an XML root element. It has a
 * no-argument constructor and getters and setters for each field, plus a constructor that fills
 * every field from a GenericCommandInfo. The read and write flags are taken from isGenericRead and
 * isGenericWrite.
 */
package com.sap.iotservices.ws.endpoints.wrappers;

import com.sap.iotservices.data.WSNdataType;
import com.sap.iotservices.datamodels.GenericCommandInfo;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "SerializableGenericCommandInfo", namespace = "http://com.sap.iotservices.ws.endpoints.wrappers/")
public class SerializableGenericCommandInfo
{
	private String commandName;
	private String commandDescr;
	private boolean read;
	private boolean write;
	private SerializableArgItem[] args;
	private boolean requireAck;
	private WSNdataType responseType;
	
	public SerializableGenericCommandInfo()
	{}
	
	public SerializableGenericCommandInfo(GenericCommandInfo genCmdInfo)
	{
		this.commandName = genCmdInfo.getCommandName();
		this.commandDescr = genCmdInfo.getCommandDescr();
		this.read = genCmdInfo.isGenericRead();
		this.write = genCmdInfo.isGenericWrite();
		int index = 0;
		// The new array has the source's length and gets the same element references in order, so
		// this wrapper owns its array but shares the argument items with the source; an empty
		// source gives an empty array.
		this.args = new SerializableArgItem[genCmdInfo.getArgs().length];
		for(SerializableArgItem item : genCmdInfo.getArgs())
			this.args[index++] = item;
		this.requireAck = genCmdInfo.isRequireAck();
		this.responseType = genCmdInfo.getResponseType();
	}
	
	public String getCommandName() {
		return commandName;
	}
	public void setCommandName(String commandName) {
		this.commandName = commandName;
	}
	public String getCommandDescr() {
		return commandDescr;
	}
	public void setCommandDescr(String commandDescr) {
		this.commandDescr = commandDescr;
	}
	public boolean isRead() {
		return read;
	}
	public void setRead(boolean read) {
		this.read = read;
	}
	public boolean isWrite() {
		return write;
	}
	public void setWrite(boolean write) {
		this.write = write;
	}
	public SerializableArgItem[] getArgs() {
		return args;
	}
	/**
	 * Stores the caller's array as given, without copying it.
	 */
	public void setArgs(SerializableArgItem[] args) {
		this.args = args;
	}
	public boolean isRequireAck() {
		return requireAck;
	}
	public void setRequireAck(boolean requireAck) {
		this.requireAck = requireAck;
	}
	public WSNdataType getResponseType() {
		return responseType;
	}
	public void setResponseType(WSNdataType responseType) {
		this.responseType = responseType;
	}
}
