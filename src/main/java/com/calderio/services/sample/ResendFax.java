/*
 * Command-line client that asks the fax service, through ELSFaxManager, to resend the fax with a
 * given user code to a destination number, then prints the reply status. main requires six
 * options, checked in the nested order h, p, e, P, u, d. It stops at the first missing one after
 * printing the usage text and a note naming it. The manager then gets connection and login values,
 * plus a trust store if -s is given, before one resendFax call.
 */
package com.calderio.services.sample;

import com.calderio.services.ELSException;
import com.calderio.services.ELSFaxManager;
import com.calderio.webtools.services.SendFaxManagement.Types.ResendFaxResponse;

import org.apache.axis.utils.Options;

public class ResendFax {

	public static void main(String[] args) throws Exception {
		Options opts = new Options(args);
		String host;
		String port;
		String emailAddress;
		String password;
		String userCode;
		String destination;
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
							// The destination is checked last, only once the other five are
							// present, and is passed to resendFax together with the user code.
							if((destination = opts.isValueSet('d'))!=null)
							{
							}
							else
							{
								showOptions();
								System.out.println("-d<Destination> required field");
								return;
							}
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
		
		// -s is optional. Its value becomes the trust store name, and secured mode is turned on.
		if(opts.isValueSet('s')!=null)
		{
			efm.setSecured(true);
			efm.setTrustStoreName(opts.isValueSet('s'));
		}

		// Only ELSException is caught here. A non-numeric port has already thrown
		// NumberFormatException from Integer.parseInt, which main passes on.
		try {			
			ResendFaxResponse rs = efm.resendFax(userCode, destination);
			System.out.println("ResendFax Response : "+rs.getStatus());
		} catch (ELSException e) {
			e.printStackTrace();
		}
		return;
	}
	
	private static void showOptions()
	{
		System.out.println("Usage : ResendFax -h<HOST> -p<PORT> -e<EmailAddress> -P<Password> -u<UserCode> -d<Destination> [options]");
		System.out.println("");
		System.out.println("-h Host Address REQUIRED");
		System.out.println("-p Port Address REQUIRED");
		System.out.println("-e EmailAddress REQUIRED");
		System.out.println("-P Password REQUIRED");
		System.out.println("-u UserCode REQUIRED");
		System.out.println("-d Destination Fax Number REQUIRED");
		System.out.println("-s Run in secured mode, ex. -s./mykeystore.keystore");
	}

}
