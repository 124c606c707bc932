/*
 * Command-line client that sends files as a fax through ELSFaxManager_test and prints the
 * transaction id of the reply. It uses the same option handling, defaults and attachment parsing
 * as SendFax. Required options are checked first, then defaults are filled and the attachment list
 * is built. Only after all of these pass is the manager configured and sendFax called once. The
 * single try catches only ELSException, so a NumberFormatException from a non-numeric port escapes
 * main.
 */
package com.calderio.services.sample;

import com.calderio.services.ELSException;
import com.calderio.services.ELSFaxManager_test;

import java.io.File;
import java.util.Date;

import org.apache.axis.utils.Options;

import com.calderio.webtools.services.SendFaxManagement.Types.SendFaxResponse;

/**
 * Same as SendFax, but uses ELSFaxManager_test.
 */
public class SendFax_test {

	public static void main(String[] args) throws Exception {
		try {
			
			Options opts = new Options(args);
			String host;
			String port;
			String emailAddress;
			String password;
			String destination;
			String userCode;
			String TSI;
			String alternateDeliveryNotice;
			String deliveryNoticeType;
			String faxResolution;
			String to;
			String from;
			String accountCode;
			// Required options are checked in the order h, p, e, P, d. The first missing one
			// prints the usage text and a note, then ends main.
			if((host = opts.isValueSet('h'))!=null)
			{
			}
			else
			{
				showOptions();
				System.out.println("-h<Host> required field");
				return;
			}
			if((port = opts.isValueSet('p'))!=null)
			{
			}
			else
			{
				showOptions();
				System.out.println("-p<Port> required field");
				return;
			}
			if((emailAddress = opts.isValueSet('e'))!=null)
			{
			}
			else
			{
				showOptions();
				System.out.println("-e<EmailAddress> required field");
				return;
			}
			if((password = opts.isValueSet('P'))!=null)
			{
			}
			else
			{
				showOptions();
				System.out.println("-P<Password> required field");
				return;
			}
			if((destination = opts.isValueSet('d'))!=null)
			{
			}
			else
			{
				showOptions();
				System.out.println("-d<Destination> required field");
				return;
			}
			if((accountCode = opts.isValueSet('A'))!=null)
			{
			}
			else
			{
				// Without -A, the account code is AcctCode: followed by the current time in
				// milliseconds. The user code default below uses a separate Date, so the two
				// numbers can differ.
				accountCode= "AcctCode: "+String.valueOf((new Date()).getTime());
			}
			if((userCode = opts.isValueSet('u'))!=null)
			{
			}
			else
			{
				userCode = "ELSFaxManager:"+String.valueOf((new Date()).getTime());
			}
			if((TSI = opts.isValueSet('t'))!=null)
			{
			}
			else
			{
				// TSI and the alternate delivery address fall back to the sender email address
				// when -t or -a is absent.
				TSI = emailAddress;
			}
			if((alternateDeliveryNotice = opts.isValueSet('a'))!=null)
			{
			}
			else
			{
				alternateDeliveryNotice = emailAddress;
			}
			
			// The delivery notice type and resolution are fixed, and no option changes them. The
			// from value is always the email address.
			deliveryNoticeType = "ALL";
			
			faxResolution = "Normal";
			
			if((to = opts.isValueSet('T'))!=null)
			{
			}
			else
			{
				to = "Test Fax";
			}
			
			from = emailAddress;
			
			File[] attachments = getAttachments(opts);
			// Null means -f was absent. Here the note prints before the usage text.
			if(attachments==null)
			{
				// Bad file list
				System.out.println("-f<filepath> Must have at least one file to fax.");
				showOptions();
				return  ;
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
			
			// Secured mode needs -s. Its value is passed as the trust store name, for example
			// -s/usr/home/mykeys.keystore.
			if(opts.isValueSet('s')!=null)
			{
				efm.setSecured(true);
				efm.setTrustStoreName(opts.isValueSet('s'));
			}

			SendFaxResponse rs=efm.sendFax(destination, accountCode, userCode, TSI, alternateDeliveryNotice, deliveryNoticeType, faxResolution, to, from, attachments);
			
			System.out.println("Transaction Id  : "+rs.getTransactionId());
		} catch (ELSException e) {
			System.out.println("Exception message "+e.getMessage());
			e.printStackTrace();
		}

		return;
	}
	
	/**
	 * Splits the -f value on semicolons into one File per path, without checking that the files
	 * exist. A value of a.doc;b.txt gives two files, and a trailing semicolon adds none because
	 * split drops trailing empty strings. Returns null only when -f is absent.
	 */
	private static File[] getAttachments(Options opts)
	{
		if(opts.isValueSet('f')!=null)
		{
			String[] filePaths = opts.isValueSet('f').split(";");
			File[] files = new File[filePaths.length];
			
			for (int i=0; i<filePaths.length; i++)
			{
				files[i] = new File(filePaths[i]);
			}
			
			return files;
		}
		else
		{
			return null;
		}
			
	}
	
	private static void showOptions()
	{
		System.out.println("Usage : SendFax -h<HOST> -p<PORT> -e<EmailAddress> -P<Password> -d<Destination number> -f<filepath> <options>");
		System.out.println("");
		System.out.println("-h Host Address REQUIRED");
		System.out.println("-p Port Address REQUIRED");
		System.out.println("-e EmailAddress REQUIRED");
		System.out.println("-P Password REQUIRED");
		System.out.println("-d Destination Fax Number REQUIRED");
		System.out.println("-t TSI The Optional Fax Server Identification String");
		System.out.println("-a Aldernative delivery email address");
		System.out.println("-T To String value");
		System.out.println("-A Account Code");
		System.out.println("-f semi-colon delimited list of file attachements.  -fc:\\myfiles\\faxout.doc;c:\\myfiles\\faxout.txt  REQUIRED");
		System.out.println("-s Turn on secured mode and use the supplied keystore. -s/usr/home/mykeys.keystore");
	}


}
