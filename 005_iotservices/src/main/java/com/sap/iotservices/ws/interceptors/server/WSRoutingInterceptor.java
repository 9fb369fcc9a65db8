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
import org.apache.cxf.binding.soap.SoapMessage;
import org.apache.cxf.endpoint.Server;
import org.apache.cxf.endpoint.ServerRegistry;
import org.apache.cxf.helpers.IOUtils;
import org.apache.cxf.interceptor.InterceptorChain;
import org.apache.cxf.interceptor.StaxInInterceptor;
import org.apache.cxf.io.CachedOutputStream;
import org.apache.cxf.phase.AbstractPhaseInterceptor;
import org.apache.cxf.phase.Phase;
import org.apache.cxf.transport.MessageObserver;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.SAXException;

/**
 * SOAP version of the routing interceptor: it sends the message to the "AcsiWrapper"+NetID server
 * matching this listener's scheme, then aborts this chain. Only a servlet request carrying "wsdl"
 * in its query string is skipped.
 */
public class WSRoutingInterceptor extends AbstractPhaseInterceptor<SoapMessage> {

	private static final Logger LOGGER = LoggerFactory.getLogger(WSRoutingInterceptor.class);

	private boolean isHttps;

	public WSRoutingInterceptor(boolean https) {

		super(Phase.POST_STREAM);
		isHttps = https;
		// Placed before StAX parsing so the raw stream can be buffered and read twice.
		addBefore(StaxInInterceptor.class.getName());
	}

	@Override
	public void handleMessage(SoapMessage message) {

		if ((message.get("HTTP.REQUEST") != null) && (message.get("HTTP.REQUEST") instanceof HttpServletRequest)){
			HttpServletRequest request = (HttpServletRequest) message.get("HTTP.REQUEST");
			if ((request.getQueryString() != null) && (request.getQueryString().contains("wsdl"))){
				LOGGER.info("...?wsdl request --> WSRoutingInterceptor skipped !");
				return ;

			}
		}

		// Zero is the "do not route" value, kept after a missing stream or any parse error.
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

		try (CachedOutputStream bos = new CachedOutputStream()) {

			// the reset function of this one will not throw a IOException
			// as the previous one
			try (InputStream is = message.getContent(InputStream.class)) {

				// READ STREAM

				try (InputStream cachedIntputStream = bos.getInputStream()) {

					// write the input stream to the CachedOutputStream
					if (is != null) {
						// Caches the body so the XPath read below does not use up the stream the
						// target server needs.
						IOUtils.copy(is, bos);
						bos.flush();

						// Copy the payload back to original message inputstream
						// without reinstating the 'is' input stream otherwise we
						// get
						// java.io.IOException: Stream Closed
						message.setContent(InputStream.class, bos.getInputStream());

						// Read the NetID from the SOAP header
						XPath xpath = XPathFactory.newInstance().newXPath();
						XPathExpression xpathExpression = xpath.compile("//*[local-name()='Envelope']/*[local-name()='Header']/*[local-name()='NetID']");

						try (InputStream xpathInputStream = bos.getInputStream()) {
							String netString = xpathExpression.evaluate(XmlDeserializationUtils.xeeSecureSource(xpathInputStream));
							// A missing or non-numeric NetID makes parseInt throw, so routing is
							// skipped.
							netID = Integer.parseInt(netString);
						}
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

		Bus bus = BusFactory.getDefaultBus();
		ServerRegistry serverRegistry = bus.getExtension(ServerRegistry.class);
		List<Server> servers = serverRegistry.getServers();
		Iterator<Server> serverIterator = servers.iterator();
		Server targetServer = null;

		if (netID > 0) {
			while (serverIterator.hasNext()) {
				Server server = serverIterator.next();
				String address = server.getEndpoint().getEndpointInfo().getAddress();

				// The address must end exactly in "AcsiWrapper" plus the NetID and have the same
				// scheme (http or https) as this interceptor.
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
				// Re-dispatches the message on the target endpoint's own interceptor chain.
				mo.onMessage(message);
			}
		}

		// Always aborts, so nothing runs on this endpoint after routing.
		chain.abort();

	}


}
