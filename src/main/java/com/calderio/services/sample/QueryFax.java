/*
 * Command-line client that looks up a fax by user code through ELSFaxManager and prints each field
 * of the reply on its own line. main checks five required options and stops at the first missing
 * one, after printing the usage text and a note naming it. It then sets up the manager with host,
 * port, login and an optional secure trust store, and makes one queryFax call. An ELSException
 * from the service is printed as a stack trace instead of ending main with an error.
 */
package com.calderio.services.sample;

import com.calderio.services.ELSException;
import com.calderio.services.ELSFaxManager;
import com.calderio.webtools.services.SendFaxManagement.Types.QueryFaxResponse;

import java.text.SimpleDateFormat;

import org.apache.axis.utils.Options;

public class QueryFax {

	public static void main(String[] args) throws Exception {
		Options opts = new Options(args);
		String host;
		String port;
		String emailAddress;
		String password;
		String userCode;
		
		// A null from isValueSet means the flag is absent. The checks nest in the order h, p, e,
		// P, u, so only the first missing option is reported.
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
		ELSFaxManager efm = new ELSFaxManager();
		// Set the host server to send the fax to.
		efm.setHost(host);
		// Set the port used for the connection.
		efm.setPort(Integer.parseInt(port));
		// Set the email address used to send the fax.
		efm.setEmailAddress(emailAddress);
		// Set the password used to send the fax.
		efm.setPassword(password);
		
		// When -s is given, its value is used as the trust store name, as in
		// -s./mykeystore.keystore.
		if(opts.isValueSet('s')!=null)
		{
			efm.setSecured(true);
			efm.setTrustStoreName(opts.isValueSet('s'));
		}

		try {			
			QueryFaxResponse rs= efm.queryFax(userCode);
			// The pattern gives an unpadded hour and puts a colon before the milliseconds, with T
			// and Z written as literal letters. A time of nine o'clock, five minutes, three
			// seconds and seven milliseconds prints as 9:05:03:007 after the date and T.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'H:mm:ss:SSS'Z'");
			System.out.println("QueryFax Response EmailAddress : "+rs.getEmailAddress());
			System.out.println("QueryFax Response Destination : "+rs.getDestination());
			System.out.println("QueryFax Response Account Code : "+rs.getAccountCode());
			System.out.println("QueryFax Response User Code : "+rs.getUserCode());
			System.out.println("QueryFax Response Status : "+rs.getStatus());
			System.out.println("QueryFax Response Failure Reason : "+rs.getFailureReason());
			System.out.println("QueryFax Response PagesSent : "+rs.getPagesSent());
			System.out.println("QueryFax Response Attempt Number : "+rs.getAttemptNumber());
			System.out.println("QueryFax Response CSI : "+rs.getCSI());
			// The delivery date can be absent. The null check keeps getTime from being called on
			// null, and the line is then skipped.
			if(rs.getLastDeliveryDate()!=null)
				System.out.println("QueryFax Response Last Delivery Date : "+sdf.format(rs.getLastDeliveryDate().getTime()));
			System.out.println("QueryFax Response Transaction ID : "+rs.getTransactionId());
		} catch (ELSException e) {
			e.printStackTrace();
		}
		return;
	}
	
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
