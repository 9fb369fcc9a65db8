/*
 * Describes one web-service call parameter and pulls its raw values out of an XML request
 * document. The constructor compiles one XPath expression from the parameter name and type.
 * setRawContent later evaluates that expression against a document and stores each matched node's
 * text in rawContent, which is inherited from GenericParamInfo.
 */
package com.sap.iotservices.ws.interceptors;

import com.sap.iotservices.exceptions.REPlatOneSecurityException;
import com.sap.iotservices.network.addressing.GenericAddress;
import com.sap.iotservices.ws.GenericParamInfo;
import com.sap.iotservices.wsconst.annotations.authType;

import java.util.ArrayList;
import java.util.List;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathExpressionException;

import org.apache.cxf.interceptor.Fault;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

public class WSParamInfo extends GenericParamInfo{
	
	private Class<?> type; //for example java.lang.String 
	private XPathExpression xpath_expr;
	
	public WSParamInfo(String paramName, authType paratyp, boolean isKey, Class<?> type, XPath xpath,String attributeName, String addrAttributeName, String dependentArgument ) throws XPathExpressionException{	
		super(paramName, paratyp, isKey, dependentArgument,type);
		this.type=type;
		// getGenericSuperclass equals GenericAddress only when the type directly extends it; e.g.
		// paramName "dev" with addrAttributeName "id" compiles "//dev/@id".
		if ( type.getGenericSuperclass() == GenericAddress.class){  
			//we want the literal content of the attribute only
			xpath_expr = xpath.compile("//"+ paramName + "/@"+addrAttributeName);
		} else if(type == List.class){
			//we want the attribute and the param node
			xpath_expr = xpath.compile("//"+ paramName + "/@" + attributeName + " | //"+ paramName);
		} else {	
			//we want the param node
			xpath_expr = xpath.compile("//"+ paramName);			
		}
		
	}
	
	private WSParamInfo(){
		super();
	}
	
	@Override
	public WSParamInfo clone(){
		WSParamInfo newObj = new WSParamInfo();
		// clone(newObj) fills the base-class fields; the compiled expression and the type are then
		// shared with the copy rather than rebuilt.
		newObj = (WSParamInfo)clone(newObj);
		newObj.type = this.type;
		newObj.xpath_expr=this.xpath_expr;
		return newObj;

	}
	
	@Override
	public Class<?> getType() {
		return type;
	}
	

	 public XPathExpression getXPath(XPath xpath){		 
		 return xpath_expr;
	 }
	
	public void setRawContent(Document xmldoc) {
		
		Object xpath_result = null;
		try {
			xpath_result = xpath_expr.evaluate(xmldoc,XPathConstants.NODESET);
		} catch (XPathExpressionException e) {
			// Evaluation failures reach CXF as a Fault wrapping REPlatOneSecurityException.
			throw new Fault(new REPlatOneSecurityException("method access is not possible due to "+ e));
		}
			final NodeList nodes = ( NodeList ) xpath_result;
			
			//one entry per node, null text content included
			rawContent = new ArrayList<String>();
		    for (int i=0; i < nodes.getLength(); i++){
		    	(rawContent).add(nodes.item(i).getTextContent());
		    }
	}



	@Override
	public boolean isRESTParam() { return false; }


}
