/*
 * SOAP fax client whose fields and methods match ELSFaxManager, with one difference: queryFax here
 * registers no Calendar mapping before taking its stub, so it relies on the locator's type mapping
 * as it stands. Each service call runs init until one succeeds. It then builds a fresh stub for
 * endPoint with session keeping on and sends a single request carrying the stored email address
 * and password. Settings changed after a successful init apply only once init is called again.
 */
package com.calderio.services;

import com.sun.net.ssl.internal.ssl.Provider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.RemoteException;
import java.security.Security;

import javax.xml.rpc.ServiceException;

import org.apache.axis.AxisFault;

import sun.misc.BASE64Encoder;

import com.calderio.webtools.services.SendFaxManagement.Types.Data;
import com.calderio.webtools.services.SendFaxManagement.Types.FaxDataFiles;
import com.calderio.webtools.services.SendFaxManagement.Types.KillFaxRequest;
import com.calderio.webtools.services.SendFaxManagement.Types.KillFaxResponse;
import com.calderio.webtools.services.SendFaxManagement.Types.QueryFaxRequest;
import com.calderio.webtools.services.SendFaxManagement.Types.QueryFaxResponse;
import com.calderio.webtools.services.SendFaxManagement.Types.ResendFaxRequest;
import com.calderio.webtools.services.SendFaxManagement.Types.ResendFaxResponse;
import com.calderio.webtools.services.SendFaxManagement.Description.SendFaxManagerPortType;
import com.calderio.webtools.services.SendFaxManagement.Service.SendFaxManagerServiceLocator;
import com.calderio.webtools.services.SendFaxManagement.Description.SendFaxManagerSoapBindingStub;
import com.calderio.webtools.services.SendFaxManagement.Types.SendFaxRequest;
import com.calderio.webtools.services.SendFaxManagement.Types.SendFaxResponse;

/**
 * Same client as ELSFaxManager, on the same service types and locator.
 */
public class ELSFaxManager_test {
    /**
     * A null host is joined into the URL as the text "null", because init does not check it.
     */
    private String host = null;
    private int port = 8080;
    private boolean secured = false;
    private String trustStoreName = null;
    /**
     * init rebuilds this on every call, so a value given to setEndPoint lasts only until the next
     * init.
     */
    private URL endPoint;
    /**
     * Set only after all init checks pass and never cleared. A failed init keeps it false, so the
     * next call tries init again.
     */
    private boolean inited = false;
    private String emailAddress;
    private String password;

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void init() throws ELSException {
        try {
            String endPointAddress = null;
            if (isSecured()) {
                // This check runs before any system property is touched, so a missing trust store
                // name changes nothing globally.
                if (getTrustStoreName() == null)
                    throw new ELSException("Cannot initiate in Secured mode, no trusted store name has been set");
                System.setProperty("javax.net.ssl.trustStore", getTrustStoreName());
                System.setProperty("java.protocol.handler.pkgs", "com.sun.net.ssl.internal.www.protocol");
                Security.addProvider(new Provider());
                endPointAddress = "https://" + getHost() + ":" + getPort() + "/webtools/sendfax/SendFaxManagerService";
            } else {
                endPointAddress = "http://" + getHost() + ":" + getPort() + "/webtools/sendfax/SendFaxManagerService";
            }
            // Assigned before the credential checks, so an init that fails on email or password
            // still replaces endPoint.
            endPoint = new URL(endPointAddress);

            // The email has to be non-empty, but the password only non-null, so an empty password
            // is accepted.
            if (getEmailAddress() == null || getEmailAddress().length() < 1)
                throw new ELSException("Invalid connection Email address");
            if (getPassword() == null)
                throw new ELSException("Invalid connection password");
            inited = true;
        } catch (MalformedURLException e) {
            throw new ELSException("Exception initializing endpoing URL", e);
        }
    }

    /**
     * Sends the files as one fax together with the given routing and notice fields.
     */
    public SendFaxResponse sendFax(String destination,
                                   String accountCode,
                                   String userCode,
                                   String tsi,
                                   String alternateDeliveryNotice,
                                   String deliveryNoticeType,
                                   String faxResolution,
                                   String to,
                                   String from,
                                   File[] attachments) throws ELSException, AxisFault {
        if (!inited) {
            init();
        }
        try {
            // Every call creates its own locator and stub, and session keeping is turned on only
            // for that stub.
            SendFaxManagerPortType service = new SendFaxManagerServiceLocator().getSendFaxManagerService(getEndPoint());
            ((SendFaxManagerSoapBindingStub) service).setMaintainSession(true);
            ((SendFaxManagerSoapBindingStub) service).setTimeout(0);
            // Files are read after the stub exists, so locator errors come first. A null array
            // yields null and the ELSException below; an empty array is sent with no entries.
            FaxDataFiles datas = getFaxDataFiles(attachments);
            if (datas == null) {
                throw new ELSException("Exception: attachments must be present to fax.");
            }
            SendFaxRequest rq = new SendFaxRequest(getEmailAddress(),
                    getPassword(),
                    destination,
                    accountCode,
                    userCode,
                    datas,
                    tsi,
                    alternateDeliveryNotice,
                    deliveryNoticeType,
                    faxResolution,
                    to,
                    from);
            return service.sendFax(rq);
        } catch (FileNotFoundException e) {
            throw new ELSException("FileNotFoundException", e);
        } catch (RemoteException e) {
            throw new ELSException("RemoteException", e);
        } catch (IOException e) {
            throw new ELSException("IOException", e);
        } catch (ServiceException e) {
            throw new ELSException("ServiceException", e);
        }
    }

    /**
     * Loads each file whole, base64-encodes it and records its extension. The output order
     * matches the input order.
     */
    private static FaxDataFiles getFaxDataFiles(File[] attachments) throws IOException {
        if (attachments == null)
            return null;
        Data[] files = new Data[attachments.length];
        BASE64Encoder base64Encoder = new BASE64Encoder();

        for (int cnt = 0; cnt < attachments.length; cnt++) {
            File attachment = attachments[cnt];
            FileInputStream fileInput = new FileInputStream(attachment);
            // The buffer length comes from the file size when this line runs, and one read call
            // has to fill it.
            byte[] buffer = new byte[(int) attachment.length()];
            int bytesRead;
            try {
                bytesRead = fileInput.read(buffer);
            } finally {
                // Closing in finally releases the stream even if the read fails.
                fileInput.close();
            }
            // A short read rejects the file. A zero-length file reads 0 bytes into a zero-length
            // buffer, which matches, and becomes empty base64 text.
            if (bytesRead != (int) attachment.length()) {
                throw new IOException("File " + attachment.getAbsolutePath() + " could not be properly read into buffer");
            }
            String encoded = base64Encoder.encode(buffer);
            // The extension is taken after the last dot of the file's name, e.g. "scan.tif"
            // gives "tif". With no dot, the full name is used.
            files[cnt] = new Data(encoded, attachment.getName().substring(attachment.getName().lastIndexOf(".") + 1));
        }
        FaxDataFiles fdf = new FaxDataFiles();
        fdf.setData(files);

        return fdf;
    }

    /**
     * Asks the service to kill the fax for userCode, after the same lazy init and fresh stub as
     * the other calls. Both failures share one message, so only the cause tells them apart.
     */
    public KillFaxResponse killFax(String userCode) throws ELSException, AxisFault {
        if (!inited) {
            init();
        }
        try {
            SendFaxManagerPortType service =
                    new SendFaxManagerServiceLocator().getSendFaxManagerService(getEndPoint());
            ((SendFaxManagerSoapBindingStub) service).setMaintainSession(true);
            ((SendFaxManagerSoapBindingStub) service).setTimeout(0);
            KillFaxRequest rq = new KillFaxRequest(getEmailAddress(), getPassword(), userCode);
            return service.killFax(rq);
        } catch (ServiceException e) {
            throw new ELSException("killFax Exception", e);
        } catch (RemoteException e) {
            throw new ELSException("killFax Exception", e);
        }
    }

    /**
     * Builds its stub straight from a new locator with no extra type registration, unlike queryFax
     * in ELSFaxManager.
     */
    public QueryFaxResponse queryFax(String userCode) throws ELSException, AxisFault {
        if (!inited) {
            init();
        }
        try {
            SendFaxManagerPortType service =
                    new SendFaxManagerServiceLocator().getSendFaxManagerService(getEndPoint());
            ((SendFaxManagerSoapBindingStub) service).setMaintainSession(true);
            ((SendFaxManagerSoapBindingStub) service).setTimeout(0);
            QueryFaxRequest rq = new QueryFaxRequest(getEmailAddress(), getPassword(), userCode);
            return service.queryFax(rq);
        } catch (ServiceException e) {
            throw new ELSException("queryFax ServiceException", e);
        } catch (RemoteException e) {
            throw new ELSException("queryFax RemoteException", e);
        }
    }

    /**
     * Requests a resend of the fax identified by userCode to destination. The same message covers
     * both failure kinds.
     */
    public ResendFaxResponse resendFax(String userCode, String destination) throws ELSException, AxisFault {
        if (!inited) {
            init();
        }
        try {
            SendFaxManagerPortType service =
                    new SendFaxManagerServiceLocator().getSendFaxManagerService(getEndPoint());
            ((SendFaxManagerSoapBindingStub) service).setMaintainSession(true);
            ((SendFaxManagerSoapBindingStub) service).setTimeout(0);
            ResendFaxRequest rq = new ResendFaxRequest(getEmailAddress(), getPassword(), userCode, destination);
            return service.resendFax(rq);
        } catch (ServiceException e) {
            throw new ELSException("resendFax Exception", e);
        } catch (RemoteException e) {
            throw new ELSException("resendFax Exception", e);
        }
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public boolean isSecured() {
        return secured;
    }

    public void setSecured(boolean secured) {
        // Read only by init, so it takes effect at the next init, and once on it needs a trust
        // store name.
        this.secured = secured;
    }

    public String getTrustStoreName() {
        return trustStoreName;
    }

    public void setTrustStoreName(String trustStoreName) {
        this.trustStoreName = trustStoreName;
    }

    public URL getEndPoint() {
        return endPoint;
    }

    public void setEndPoint(URL endPoint) {
        // Overwritten by the next init, which rebuilds the URL from host, port and secured.
        this.endPoint = endPoint;
    }
}
