package com.calderio.services.sendFaxSamples;

import com.sun.net.ssl.internal.ssl.Provider;

import java.net.MalformedURLException;
import java.net.URL;
import java.security.Security;

import javax.xml.rpc.ServiceException;

import org.apache.axis.utils.Options;

public class SendFaxTestClient {		

	/**
	 * Builds the endpoint from the host and port in options: HTTPS when option s has the value
	 * "true", otherwise HTTP. Each call also sets JVM-wide system properties and adds a security
	 * provider.
	 */
	public static URL createNewURL(Options options) throws Exception {
		try{
			// Set system property for ssl handshake with truststore
			System.setProperty("javax.net.ssl.trustStore", "C:\\dev\\easylink_soa_sendfax-1_0\\bin\\mykeystore.keystore");
			// Set the protocol we want to use.
	        System.setProperty("java.protocol.handler.pkgs", "com.sun.net.ssl.internal.www.protocol");
	        // Next we add the needed security provider to the security provider list.
	        Security.addProvider(new Provider());
			
	        String SSLendpointAddress = "https://" + options.getHost() + ":" + options.getPort() +
	        	"/webtools/sendfax/SendFaxManagerService";	        
	        String endpointAddress = "http://" + options.getHost() + ":" + options.getPort() +
	    		"/webtools/sendfax/SendFaxManagerService";
	        
			URL endpoint;
			// The literal is the receiver, so a null value from isValueSet selects HTTP.
			if("true".equalsIgnoreCase(options.isValueSet('s'))){				
				endpoint = new URL(SSLendpointAddress);
			}
			else{				
				endpoint = new URL(endpointAddress);
			}
			return endpoint;
		}catch (MalformedURLException e) {
			 // A malformed URL reaches the caller as ServiceException.
			 throw new ServiceException(e);
		}
	}	
}
