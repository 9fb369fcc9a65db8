/*
 * Supplies a send-phase SOAP interceptor that only pretty-prints the outgoing message text. It
 * also has static helpers that rebuild WSS4J Crypto instances and store them in a map the caller
 * supplies. reloadCryptoInstance holds one global lock while it tries a properties-file name first
 * and then an in-memory Properties object keyed by refId. Each attempt calls CryptoFactory in a
 * loop that repeats on any exception until a 5-second task on the shared one-thread scheduler
 * completes. It then logs the request's user and certificate details and yields null.
 */
package com.sap.iotservices.ws.interceptors;

import com.sap.iotservices.system.NamedThreadFactory;
import com.sap.iotservices.wsutils.impl.WSUtils;

import java.math.BigInteger;
import java.security.cert.X509Certificate;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.cxf.binding.soap.SoapMessage;
import org.apache.cxf.binding.soap.interceptor.AbstractSoapInterceptor;
import org.apache.cxf.interceptor.Fault;
import org.apache.cxf.phase.Phase;
import org.apache.ws.security.WSSecurityException;
import org.apache.ws.security.components.crypto.Crypto;
import org.apache.ws.security.components.crypto.CryptoFactory;
import org.apache.ws.security.handler.RequestData;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WSSecurityInterceptor extends AbstractSoapInterceptor {
	
	/** Scheduled executor instance for dealing with delay method invocation */
	private static final ScheduledExecutorService executor = Executors.newScheduledThreadPool(1, new NamedThreadFactory(WSSecurityException.class.getSimpleName()));
	/**
	 * Milliseconds after which the retry loops in createCryptoInstance stop trying.
	 */
	private static final int RETRIES_TMO = 5000;	//5sec

	private static final Logger LOGGER = LoggerFactory.getLogger(WSSecurityInterceptor.class);

	
	public WSSecurityInterceptor() {
		super(Phase.SEND);
	}

	public WSSecurityInterceptor(String s) {
		super(Phase.SEND);
	}

	@Override
	public void handleMessage(SoapMessage message) throws Fault {

		//for beautifying 
		String outmessage = message.getContent(String.class);
		// Only the String content is handed to the pretty-printer; handleMessage makes no other
		// change to the message.
		WSUtils.getUtils().prittyPrinter(outmessage);



	}
	

	 
	 /**
	  * Shared by all callers, so only one Crypto is created and stored at a time, whichever map is
	  * passed in.
	  */
	 private static ReentrantLock cryptoLock  = new ReentrantLock();
	 
	//thread safe method: the lock guards the creation of a Crypto instance
	//and its insertion into cryptos.
	public static boolean reloadCryptoInstance(final String propFileName,  final String refId, Object propObj, ClassLoader cl, Map<String, Crypto> cryptos, final RequestData reqData) throws WSSecurityException{
		cryptoLock.lock();
		try{
			Crypto crypto = null;
		
			// The file name takes precedence: when it yields a Crypto, the Properties path is
			// never tried, even if refId is set.
			if (propFileName != null) {
				//this call blocks until the crypto instance has been created or the retries have timed out
				crypto = createCryptoInstance(propFileName, cl, reqData);
		        if (crypto != null){
		        	cryptos.put(propFileName, crypto);
		        	return true;
		        }
			}
			// Used when there is no file name or the file produced no Crypto; the entry is then
			// keyed by refId instead.
			if(refId != null && propObj != null && propObj instanceof Properties){
				//this call blocks until the crypto instance has been created or the retries have timed out
				crypto = createCryptoInstance((Properties)propObj, cl, reqData);
		        if (crypto != null){
		        	cryptos.put(refId, crypto);
		        	return true;
		        } 
			}
		} finally {
			cryptoLock.unlock();
		}
		// Reached only after both paths were skipped or returned null, in which case the map was
		// not changed.
		LOGGER.warn("Cannot reload crypto");
		return false;
	}
	 
	 private static Crypto createCryptoInstance(final Properties prop, ClassLoader cl, RequestData reqData) throws WSSecurityException {
		 
		 //create a deferred operation task that will stop the retry mechanism
	     ScheduledFuture<Boolean> future = executor.schedule(new Callable<Boolean>() {
				@Override
				public Boolean call() throws Exception {
					return true;
				}
		}, RETRIES_TMO , TimeUnit.MILLISECONDS); 

		 boolean retry = true;
		 Crypto res = null;
		 int counter=0;
		 do{
			 counter++;
			 try {
				 res = CryptoFactory.getInstance(prop, cl);
				 retry=false;

			 } catch (Exception ex) {
				 // Completion of the timer task means the 5-second window is spent; until then a
				 // failing CryptoFactory call is retried at once, with no pause.
				 if (future.isDone()) {
					 retry=false;
					 manageException(counter, reqData);
				 } else {
					 retry=true;
				 }
			 }
		 }while(retry);
		 // Drops the timer task when the loop ended before the 5 seconds elapsed.
		 future.cancel(true);

		 return res;
	 }
	 
	 /**
	  * Same retry loop as the Properties overload, but CryptoFactory loads the configuration by
	  * file name through the given class loader.
	  */
	 private static Crypto createCryptoInstance(final String propFileName, ClassLoader cl, RequestData reqData) throws WSSecurityException {
		 
		 //create a deferred operation task that will stop the retry mechanism
	     ScheduledFuture<Boolean> future = executor.schedule(new Callable<Boolean>() {
				@Override
				public Boolean call() throws Exception {
					return true;
				}
		}, RETRIES_TMO , TimeUnit.MILLISECONDS); 

		 boolean retry = true;
		 Crypto res = null;

		 int counter=0;
		 do{
			 counter++;
			 try {
				 res = CryptoFactory.getInstance(propFileName, cl);
				 retry=false;

			 } catch (Exception ex) {
				 if (future.isDone()) {
					 retry=false;

					 manageException(counter, reqData);
				 } else {
					 retry=true;
				 }

			 }
		 }while(retry);
		 future.cancel(true);
		 return res;
	 }
	 
	 /**
	  * Builds one warning with the username, the signature user and, when an encryption
	  * certificate is present, its serial number; counter is the number of attempts made, e.g. 40
	  * failed calls log #40.
	  */
	 private static void manageException(int counter, RequestData reqData) {
		StringBuilder sb = new StringBuilder();
		sb.append("Error while reloading cxf keystore for user ");
		sb.append(reqData.getUsername()).append(" Signature user: ");
		sb.append(reqData.getSignatureUser()).append(" Certificate serial no. is: ");

		X509Certificate cert = reqData.getEncCert();
		BigInteger serialno = new BigInteger("-1");

		if (cert!=null){
			serialno = cert.getSerialNumber();
			sb.append(serialno);
		}
		LOGGER.warn(sb.toString());
		LOGGER.warn("Retrying... (#"+counter+")");

	 }
	
}
