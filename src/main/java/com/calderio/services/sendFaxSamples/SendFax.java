/*
 * Sends one text document as a fax through the SOAP send-fax service. main parses command-line
 * options and gets the endpoint from the inherited createNewURL, which picks https when option s
 * is "true" and http otherwise. It then obtains a session-keeping stub from the locator, reads the
 * document from a fixed directory, Base64-encodes it, wraps it as a single "txt" Data entry and
 * posts a SendFaxRequest built from fixed field values. getAttachmentsFromDir separately turns the
 * readable files of a directory into DataHandlers.
 */
package com.calderio.services.sendFaxSamples;

import com.calderio.webtools.services.SendFaxManagement.Description.SendFaxManagerPortType;
import com.calderio.webtools.services.SendFaxManagement.Description.SendFaxManagerSoapBindingStub;
import com.calderio.webtools.services.SendFaxManagement.Service.SendFaxManagerServiceLocator;
import com.calderio.webtools.services.SendFaxManagement.Types.Data;
import com.calderio.webtools.services.SendFaxManagement.Types.FaxDataFiles;
import com.calderio.webtools.services.SendFaxManagement.Types.SendFaxRequest;
import com.calderio.webtools.services.SendFaxManagement.Types.SendFaxResponse;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URL;
import java.util.LinkedList;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;

import org.apache.axis.AxisFault;
import org.apache.axis.utils.Options;

import sun.misc.BASE64Encoder;

public class SendFax extends SendFaxTestClient{

	public static void main(String[] args) throws Exception {	
		String baseLoc = "c:\\dev\\Easylink_SOA\\data";
		try{
			Options options = new Options(args);
			URL endpoint = createNewURL(options);
			// After Options has consumed the flags it recognises, args holds only what is left.
			args = options.getRemainingArgs();
			// The locator builds a SendFaxManagerSoapBindingStub for this URL, which is why the
			// next two casts to that concrete class succeed.
			SendFaxManagerPortType service = new SendFaxManagerServiceLocator().getSendFaxManagerService(endpoint);
			((SendFaxManagerSoapBindingStub) service).setMaintainSession(true);
			((SendFaxManagerSoapBindingStub) service).setTimeout(0); // infinite timeout!
			// populate params
			String emailAddress = "fax.user@mail.example";					
			String password = "PASSWORD";
			String destination = "15555550100";
			String accountCode = "AcctCode";
			String userCode = "USER_CODE";
			String TSI = "TSIValueHere";
			String alternateDeliveryNotice = "fax.user@mail.example";
			String deliveryNoticeType = "ALL";
			String faxResolution = "Normal";
			String to = "Test";
			String from = "Sample_Sender";
			BASE64Encoder b64 = new sun.misc.BASE64Encoder();
			
			// read and encode the fax document
			File file = new File(baseLoc, "CaldeRioSendFaxTest.txt");
			FileInputStream fin = new FileInputStream(file);
			// The buffer is sized to the file's length so the whole document is encoded as one
			// string.
			byte datain[] = new byte[(int) file.length()];
			try {
				fin.read(datain);
			} finally {
				// Closing in finally releases the stream even when read throws.
				fin.close();
			}
			// The service receives the document as Base64 text, and the "txt" label beside it
			// gives its format.
			String encStr = b64.encode(datain);
			Data data1 = new Data(encStr, "txt");
			
			Data[] datas = new Data[1];
			datas[0] = data1;
			// FaxDataFiles carries an array of documents, so a single fax with several files would
			// need more Data entries here.
			FaxDataFiles fdf = new FaxDataFiles(datas);
			
			// The constructor is positional, so these arguments must keep the order SendFaxRequest
			// declares.
			SendFaxRequest rq = new SendFaxRequest(emailAddress, password, destination, accountCode, userCode, fdf, TSI, 
					alternateDeliveryNotice, deliveryNoticeType, faxResolution, to, from);
			// Make the actual call			
			SendFaxResponse rs = service.sendFax(rq);
			System.out.println("Got result : " + rs.toString());
		}catch (AxisFault fault) {	  	   
	  	       // Only AxisFault is handled here; IOException from reading the file and
	  	       // ServiceException from the locator propagate out of main.
	  	       System.out.println("Error : " + fault.toString());	       
	  	}  
	}
	
	/**
	 * dirName must name an existing directory, because the result of listFiles is indexed without
	 * a check.
	 */
	protected DataHandler[] getAttachmentsFromDir(String dirName) {
        final LinkedList retList = new LinkedList();
        DataHandler ret[] = new DataHandler[0];
        File sourceDir = new File(dirName);
        File fileList[] = sourceDir.listFiles();
        // Walking from the last index down to zero leaves the returned array in the reverse of the
        // listFiles order.
        for (int idx = fileList.length - 1; idx >= 0; idx--) {
            File cf = fileList[idx];
            // Subdirectories and files the process cannot read are left out.
            if (cf.isFile() && cf.canRead()) {
                String minfo = null;
                try {
                    minfo = cf.getAbsoluteFile().getCanonicalPath();
                } catch (IOException ie) {
                    System.err.println("Couldn't get file \"" + minfo
                            + "\" skipping...");
                    continue;
                }
                // Each attachment is backed by the file's canonical absolute path.
                retList.add(new DataHandler(new FileDataSource(minfo)));
            }
        }
        // With no qualifying files, the zero-length array from above is returned instead of null.
        if (!retList.isEmpty()) {
            ret = new DataHandler[retList.size()];
            // Because the array is presized to the list's size, toArray fills it in place and
            // returns it.
            ret = (DataHandler[]) retList.toArray(ret);
        }
        return ret;
    }
}
