/*
 * Command-line client that queries a fax by user code through ELSFaxManager_test and prints each
 * reply field on its own line. The option checks, manager setup and optional secure mode follow
 * the same steps as QueryFax. Apart from the manager class, the only difference is that the last
 * delivery date is printed without formatting.
 */
package com.calderio.services.sample;

import com.calderio.services.ELSException;
import com.calderio.services.ELSFaxManager_test;

import org.apache.axis.utils.Options;

import com.calderio.webtools.services.SendFaxManagement.Types.QueryFaxResponse;

/**
 * Same flow as QueryFax, but built on ELSFaxManager_test.
 */
public class QueryFax_test {

	public static void main(String[] args) throws Exception {
		Options opts = new Options(args);
		String host;
		String port;
		String emailAddress;
		String password;
		String userCode;
		
		// A null from isValueSet means the flag is absent. The checks nest in the order h, p, e,
		// P, u, and main returns after reporting only the first missing one.
		if((host = opts.isValueSet('h'))!=null)
		{
			if((port = opts.isValueSet('p'))!=null)
			{
				if((emailAddress = opts.isValueSet('e'))!=null)
				{
					if((password = opts.isValueSet('P'))!=null)
					{
						if((userCode = opts.isValueSet('u'))!=null)
						{
						}
						else
						{
							showOptions();
							System.out.println("-u<UserCode> required field");
							return;
						}
						
					}
					else
					{
						showOptions();
						System.out.println("-P<Password> required field");
						return;
					}
					
				}
				else
				{
					showOptions();
					System.out.println("-e<EmailAddress> required field");
					return;
				}
			}
			else
			{
				showOptions();
				System.out.println("-p<Port> required field");
				return;
			}
			
		}
		else
		{
			showOptions();
			System.out.println("-h<Host> required field");
			return;
		}
		// Now set the Params.
		ELSFaxManager_test efm = new ELSFaxManager_test();
		// Set the host server to send the fax to.
		efm.setHost(host);
		// Set the port used for the connection.
		efm.setPort(Integer.parseInt(port));
		// Set the email address used to send the fax.
		efm.setEmailAddress(emailAddress);
		// Set the password used to send the fax.
		efm.setPassword(password);
		
		// -s is optional. Its value becomes the trust store name, and secured mode is turned on
		// before the query.
		if(opts.isValueSet('s')!=null)
		{
			efm.setSecured(true);
			efm.setTrustStoreName(opts.isValueSet('s'));
		}

		// Only ELSException is caught. A non-numeric -p value has already thrown
		// NumberFormatException from Integer.parseInt and leaves main uncaught.
		try {			
			QueryFaxResponse rs= efm.queryFax(userCode);
			System.out.println("QueryFax Response EmailAddress : "+rs.getEmailAddress());
			System.out.println("QueryFax Response Destination : "+rs.getDestination());
			System.out.println("QueryFax Response Account Code : "+rs.getAccountCode());
			System.out.println("QueryFax Response User Code : "+rs.getUserCode());
			System.out.println("QueryFax Response Status : "+rs.getStatus());
			System.out.println("QueryFax Response Failure Reason : "+rs.getFailureReason());
			System.out.println("QueryFax Response PagesSent : "+rs.getPagesSent());
			System.out.println("QueryFax Response Attempt Number : "+rs.getAttemptNumber());
			System.out.println("QueryFax Response CSI : "+rs.getCSI());
			// There is no null check or date pattern here. String concatenation prints a missing
			// date as null and a present one in its own toString form.
			System.out.println("QueryFax Response Last Delivery Date : "+rs.getLastDeliveryDate());
			System.out.println("QueryFax Response Transaction ID : "+rs.getTransactionId());
		} catch (ELSException e) {
			e.printStackTrace();
		}
		return;
	}
	
	/**
	 * Uses the same usage text as QueryFax. -s is the only optional flag main reads.
	 */
	private static void showOptions()
	{
		System.out.println("Usage : QueryFax -h<HOST> -p<PORT> -e<EmailAddress> -P<Password> -u<UserCode> [options]");
		System.out.println("");
		System.out.println("-h Host Address REQUIRED");
		System.out.println("-p Port Address REQUIRED");
		System.out.println("-e EmailAddress REQUIRED");
		System.out.println("-P Password REQUIRED");
		System.out.println("-u UserCode REQUIRED");
		System.out.println("-s Run in secured mode, ex. -s./mykeystore.keystore");
	}

}
