package com.sap.iotservices.ws.interceptors.server;

import com.sap.iotservices.security.XmlDeserializationUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.stream.FactoryConfigurationError;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.apache.cxf.Bus;
import org.apache.cxf.BusFactory;
import org.apache.cxf.endpoint.Server;
import org.apache.cxf.endpoint.ServerRegistry;
import org.apache.cxf.helpers.IOUtils;
import org.apache.cxf.interceptor.InterceptorChain;
import org.apache.cxf.interceptor.StaxInInterceptor;
import org.apache.cxf.io.CachedOutputStream;
import org.apache.cxf.message.Message;
import org.apache.cxf.phase.AbstractPhaseInterceptor;
import org.apache.cxf.phase.Phase;
import org.apache.cxf.transport.MessageObserver;
import org.eclipse.jetty.server.Request;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.SAXException;

/**
 * Reads the NetID from the SOAP header and hands the message to the registered server whose
 * address ends in "AcsiWrapper" plus that NetID, matching the scheme of this listener. The chain
 * on this endpoint is always aborted afterwards, unless the request is for a WSDL or api-docs.
 */
public class RestRoutingInterceptor extends AbstractPhaseInterceptor<Message> {

	private static final Logger LOGGER = LoggerFactory.getLogger(RestRoutingInterceptor.class);

	private boolean isHttps;

	public RestRoutingInterceptor(boolean https) {

		super(Phase.POST_STREAM);
		isHttps = https;
		// Must run before StAX parsing, while the raw input stream is still unread.
		addBefore(StaxInInterceptor.class.getName());
	}

	@Override
	public void handleMessage(Message message) {

		// Both servlet and Jetty request types are checked, since the transport may store either
		// one.
		Object httpReq = message.get("HTTP.REQUEST");
		if(httpReq!=null ){
			if(httpReq instanceof HttpServletRequest){
				HttpServletRequest request = (HttpServletRequest)httpReq;
				if ((request!=null) && (request.getQueryString() != null) && (request.getQueryString().contains("wsdl"))){
					LOGGER.info("...?wsdl request --> WSRoutingInterceptor skipped !");
					return ;

				}

				if ((request!=null) && (request.getRequestURL() != null) && (request.getRequestURL().toString().contains("api-docs"))){
					LOGGER.info("...api-docs at " + request.getRequestURL() + " request by Swagger--> WSRoutingInterceptor skipped !");
					return ;

				}
			}else if(httpReq instanceof Request){
				Request request = (Request)httpReq;
				if ((request!=null) && (request.getQueryString() != null) && (request.getQueryString().contains("wsdl"))){
					LOGGER.info("...?wsdl request --> WSRoutingInterceptor skipped !");
					return ;

				}

				if ((request!=null) && (request.getRequestURL() != null) && (request.getRequestURL().toString().contains("api-docs"))){
					LOGGER.info("...api-docs at " + request.getRequestURL() + " request by Swagger--> WSRoutingInterceptor skipped !");
					return ;

				}
			}
		}

		// Zero means no routing: it stays zero on a missing stream or on any parse or number
		// error, and then the message is dropped.
		int netID = 0;

		// check the SOAP header to read the NetID of the meter
		InterceptorChain chain = message.getInterceptorChain();

		// get the Input stream containing the SOAP message
		/// the input stream is not resetable, but we need that to avoid that the
		// content of the SOAP message is deleted by the execution of this
		/// interceptor therefore we need to write out the whole message
		// inside a CachedOutputStream and get from this stream an resetable
		// InputStream
		// to check the SOAP message inside interceptors

		try (InputStream is = message.getContent(InputStream.class)) {

			// READ STREAM
			try (CachedOutputStream bos = new CachedOutputStream()) {

				// write the extracted message from the cached input stream

				// write the input stream to the CachedOutputStream
				if (is != null) {
					// Buffers the whole body so the content can be parsed here and still be
					// read again by the target server.
					IOUtils.copy(is, bos);
					bos.flush();
				}

				// the reset function of this one will not throw a IOException
				// as the previous one
				try (InputStream cachedIntputStream = bos.getInputStream()) {

					if (is != null) {
						// Copy the payload back to original message inputstream
						// without reinstating the 'is' input stream otherwise we
						// get
						// java.io.IOException: Stream Closed
						message.setContent(InputStream.class, bos.getInputStream());

						// Read the NetID from the SOAP header
						XPath xpath = XPathFactory.newInstance().newXPath();
						XPathExpression xpathExpression = xpath.compile("//*[local-name()='Envelope']/*[local-name()='Header']/*[local-name()='NetID']");

						// Evaluating as a string returns an empty string when there is no NetID
						// element, so parseInt throws and the message is dropped.
						String netString = xpathExpression.evaluate(XmlDeserializationUtils.xeeSecureSource(cachedIntputStream));
						netID = Integer.parseInt(netString);
					} else {

						LOGGER.error("input stream empty");
						chain.abort();
					}

				} 
			}
		} catch (IOException | XPathExpressionException | NumberFormatException | FactoryConfigurationError | ParserConfigurationException | SAXException exception ) {
			LOGGER.error("Routing error, due to " + exception.toString(),exception);
			netID = 0;
		}


		// Servers are looked up on the default bus, so target endpoints must be registered there.
		Bus bus = BusFactory.getDefaultBus();
		ServerRegistry serverRegistry = bus.getExtension(ServerRegistry.class);
		List<Server> servers = serverRegistry.getServers();
		Iterator<Server> serverIterator = servers.iterator();
		Server targetServer = null;

		if (netID > 0) {
			while (serverIterator.hasNext()) {
				Server server = serverIterator.next();
				String address = server.getEndpoint().getEndpointInfo().getAddress();

				// Suffix match: with a NetID of 1, an address ending in "AcsiWrapper11" does not
				// match, but "...AcsiWrapper1" does.
				if (address.endsWith("AcsiWrapper" + netID) && ((this.isHttps && address.startsWith("https:")) || (!this.isHttps && address.startsWith("http:")))) {
					targetServer = server;
					break;

				}

			}

			if (targetServer != null) {
				if (LOGGER.isInfoEnabled()) {
					LOGGER.info("Redirecting command to " + targetServer.getEndpoint().getEndpointInfo().getAddress());
				}

				// emulate a soap request to the target soap server
				MessageObserver mo = targetServer.getDestination().getMessageObserver();
				// Dispatches the message on the target server's own chain; the stream parsed above
				// has already been closed by this point, but the message carries its own cached
				// stream.
				mo.onMessage(message);
			}
		}

		// Stops further processing on this routing endpoint whether or not a target was found.
		chain.abort();

	}


}
