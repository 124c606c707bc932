/*
 * Client for a SOAP fax service that keeps connection settings and credentials, builds the service
 * endpoint URL in init, and offers sendFax, killFax, queryFax and resendFax. Each of these four
 * calls init first until one init has succeeded. Each then gets a new stub from a new locator for
 * that endpoint and sends one request that carries the stored email address and password. Settings
 * must be in place before the first successful init, because the endpoint is not rebuilt after
 * that unless init is called again. Checked failures from the locator, the remote call or file
 * reading are wrapped in ELSException.
 */
package com.calderio.services;

import com.calderio.webtools.services.SendFaxManagement.Description.SendFaxManagerPortType;
import com.calderio.webtools.services.SendFaxManagement.Description.SendFaxManagerSoapBindingStub;
import com.calderio.webtools.services.SendFaxManagement.Service.SendFaxManagerServiceLocator;
import com.calderio.webtools.services.SendFaxManagement.Types.Data;
import com.calderio.webtools.services.SendFaxManagement.Types.FaxDataFiles;
import com.calderio.webtools.services.SendFaxManagement.Types.KillFaxRequest;
import com.calderio.webtools.services.SendFaxManagement.Types.KillFaxResponse;
import com.calderio.webtools.services.SendFaxManagement.Types.QueryFaxRequest;
import com.calderio.webtools.services.SendFaxManagement.Types.QueryFaxResponse;
import com.calderio.webtools.services.SendFaxManagement.Types.ResendFaxRequest;
import com.calderio.webtools.services.SendFaxManagement.Types.ResendFaxResponse;
import com.calderio.webtools.services.SendFaxManagement.Types.SendFaxRequest;
import com.calderio.webtools.services.SendFaxManagement.Types.SendFaxResponse;
import com.sun.net.ssl.internal.ssl.Provider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.RemoteException;
import java.security.Security;
import java.util.Calendar;

import javax.xml.namespace.QName;
import javax.xml.rpc.ServiceException;

import org.apache.axis.AxisFault;

import sun.misc.BASE64Encoder;

public class ELSFaxManager {
    /**
     * Starts as null, and init joins it into the URL unchecked, so an unset host becomes the text
     * "null" there.
     */
    private String host = null;
    /**
     * The default 8080 is used for both http and https unless setPort is called.
     */
    private int port = 8080;
    private boolean secured = false;
    private String trustStoreName = null;
    /**
     * init builds this from host, port and secured. setEndPoint can replace it, but the next init
     * overwrites it again.
     */
    private URL endPoint;
    /**
     * Becomes true only at the end of an init that passed every check, and is never reset. A
     * failed init leaves it false, so the next service call retries init.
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
                // The trust store is checked before any system property is changed, so a missing
                // name leaves the JVM settings untouched.
                if (getTrustStoreName() == null)
                    throw new ELSException("Cannot initiate in Secured mode, no trusted store name has been set");
                System.setProperty("javax.net.ssl.trustStore", getTrustStoreName());
                System.setProperty("java.protocol.handler.pkgs", "com.sun.net.ssl.internal.www.protocol");
                Security.addProvider(new Provider());
                endPointAddress = "https://" + getHost() + ":" + getPort() + "/webtools/sendfax/SendFaxManagerService";
            } else {
                endPointAddress = "http://" + getHost() + ":" + getPort() + "/webtools/sendfax/SendFaxManagerService";
            }
            // endPoint is assigned before the credential checks, so an init that then throws still
            // leaves the new URL in place.
            endPoint = new URL(endPointAddress);

            // The email must be non-null and non-empty, while the password only has to be
            // non-null, so an empty password passes.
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
     * Sends the given files as one fax request with the routing and notice fields passed through
     * unchanged.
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
            // A new locator and stub are made on every call. Session keeping is switched on for
            // that stub only.
            SendFaxManagerPortType service = new SendFaxManagerServiceLocator().getSendFaxManagerService(getEndPoint());
            ((SendFaxManagerSoapBindingStub) service).setMaintainSession(true);
            ((SendFaxManagerSoapBindingStub) service).setTimeout(0);
            // The stub is created before any file is read, so a locator failure is reported ahead
            // of a file problem. A null array gives null and the ELSException below; an empty
            // array gives a FaxDataFiles with no entries and is still sent.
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
     * Turns each file into one Data entry of base64 text plus its name's extension, keeping the
     * input order. A null array returns null.
     */
    private static FaxDataFiles getFaxDataFiles(File[] attachments) throws IOException {
        if (attachments == null)
            return null;
        Data[] files = new Data[attachments.length];
        BASE64Encoder base64Encoder = new BASE64Encoder();

        for (int cnt = 0; cnt < attachments.length; cnt++) {
            File attachment = attachments[cnt];
            FileInputStream fileInput = new FileInputStream(attachment);
            // The buffer is sized to the file's length at this moment, and the whole file is taken
            // with a single read call.
            byte[] buffer = new byte[(int) attachment.length()];
            int bytesRead;
            try {
                // The stream is closed in finally, so it is released even when the read throws.
                bytesRead = fileInput.read(buffer);
            } finally {
                fileInput.close();
            }
            // If the single read returns fewer bytes than the length, the file is rejected. An
            // empty file gives a zero-length buffer and a read of 0, which matches, so it is sent
            // as empty text.
            if (bytesRead != (int) attachment.length()) {
                throw new IOException("File " + attachment.getAbsolutePath() + " could not be properly read into buffer");
            }
            String encoded = base64Encoder.encode(buffer);
            // The type is the text after the last dot of the file's name: "/tmp/cover.pdf" gives
            // "pdf". With no dot in the name, lastIndexOf is -1 and the whole name is used.
            files[cnt] = new Data(encoded, attachment.getName().substring(attachment.getName().lastIndexOf(".") + 1));
        }
        FaxDataFiles fdf = new FaxDataFiles();
        fdf.setData(files);

        return fdf;
    }

    /**
     * Sends a kill request for userCode using the same init-then-new-stub steps as sendFax. Both
     * checked failures get one message, and only the wrapped cause tells them apart.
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
     * Alone among the calls, this one registers a Calendar serializer and deserializer for the
     * QName ">LastDeliveryDate" in the Types namespace on the locator. That is done before the
     * stub is taken from the locator. Because the locator is new on every call, the registration
     * is repeated each time.
     */
    public QueryFaxResponse queryFax(String userCode) throws ELSException, AxisFault {
        if (!inited) {
            init();
        }
        try {
            SendFaxManagerServiceLocator locator =
                    new SendFaxManagerServiceLocator();

            QName qname =
                    new QName("http://services.webtools.calderio.com/SendFaxManagement/Types", ">LastDeliveryDate");

            locator.getTypeMappingRegistry().getTypeMapping(null).
                    register(Calendar.class, qname,
                            new org.apache.axis.encoding.ser.CalendarSerializerFactory(Calendar.class, qname),
                            new org.apache.axis.encoding.ser.CalendarDeserializerFactory(Calendar.class, qname));
            SendFaxManagerPortType service =
                    locator.getSendFaxManagerService(getEndPoint());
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
     * Sends a resend request for the fax identified by userCode to destination. Both checked
     * failures share one message, so the wrapped cause is what tells them apart.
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

    /**
     * Takes effect only at the next init, and turning it on requires a trust store name to be set
     * by then.
     */
    public void setSecured(boolean secured) {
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

    /**
     * The value lasts only until the next init, which rebuilds the URL from host, port and
     * secured.
     */
    public void setEndPoint(URL endPoint) {
        this.endPoint = endPoint;
    }
}
