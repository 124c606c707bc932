/*
 * Command-line client that asks the fax service, through ELSFaxManager, to kill the fax with a
 * given user code, then prints the status of the reply. main checks five required options,
 * configures the manager with connection and login values, optionally turns on secured mode, and
 * makes one killFax call.
 */
package com.calderio.services.sample;

import com.calderio.services.ELSException;
import com.calderio.services.ELSFaxManager;
import com.calderio.webtools.services.SendFaxManagement.Types.KillFaxResponse;

import org.apache.axis.utils.Options;

public class KillFax {

	public static void main(String[] args) throws Exception {
		Options opts = new Options(args);
		String host;
		String port;
		String emailAddress;
		String password;
		String userCode;
		
		// isValueSet returning null means the flag was not given. The checks nest in the order h,
		// p, e, P, u, so with both -h and -e missing only -h is reported before main returns.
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
		
		// Secured mode is optional. The -s value becomes the trust store name, so
		// -s./mykeystore.keystore turns it on with that file.
		if(opts.isValueSet('s')!=null)
		{
			efm.setSecured(true);
			efm.setTrustStoreName(opts.isValueSet('s'));
		}

		// Only ELSException is caught and printed. A non-numeric -p value has already thrown
		// NumberFormatException from Integer.parseInt, and main passes that on.
		try {			
			KillFaxResponse rs= efm.killFax(userCode);
			System.out.println("KillFax Response : "+rs.getStatus());
		} catch (ELSException e) {
			e.printStackTrace();
		}
		return;
	}
	
	private static void showOptions()
	{
		System.out.println("Usage : KillFax -h<HOST> -p<PORT> -e<EmailAddress> -P<Password> -u<UserCode> [options]");
		System.out.println("");
		System.out.println("-h Host Address REQUIRED");
		System.out.println("-p Port Address REQUIRED");
		System.out.println("-e EmailAddress REQUIRED");
		System.out.println("-P Password REQUIRED");
		System.out.println("-u UserCode REQUIRED");
		System.out.println("-s Run in secured mode, ex. -s./mykeystore.keystore");
	}

}
