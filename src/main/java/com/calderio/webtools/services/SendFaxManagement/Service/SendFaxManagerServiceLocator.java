/*
 * Axis client service that hands out SendFaxManagerSoapBindingStub proxies for the send-fax port.
 * It keeps a mutable endpoint address and port name, and later calls to getSendFaxManagerService()
 * or getPort build their stubs from whatever those hold at that moment. getPort resolves a request
 * either by interface, when it is assignable to SendFaxManagerPortType, or by the local part of a
 * port QName. Endpoint addresses can be set only for the port named "SendFaxManagerService".
 */
package com.calderio.webtools.services.SendFaxManagement.Service;

import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.Remote;

import javax.xml.namespace.QName;
import javax.xml.rpc.ServiceException;

import org.apache.axis.EngineConfiguration;

public class SendFaxManagerServiceLocator extends org.apache.axis.client.Service implements com.calderio.webtools.services.SendFaxManagement.Service.SendFaxManagerService {

    public SendFaxManagerServiceLocator() {
    }


    /**
     * Uses the supplied Axis engine configuration in place of the default one.
     */
    public SendFaxManagerServiceLocator(EngineConfiguration config) {
        super(config);
    }

    /**
     * Loads the service description from wsdlLoc under the given service name.
     */
    public SendFaxManagerServiceLocator(String wsdlLoc, QName sName) throws javax.xml.rpc.ServiceException {
        super(wsdlLoc, sName);
    }

    // Use to get a proxy class for SendFaxManagerService
    private String SendFaxManagerService_address = "https://faxadmin.example/webtools/sendfax/SendFaxManagerService";

    public String getSendFaxManagerServiceAddress() {
        return SendFaxManagerService_address;
    }

    // The WSDD service name defaults to the port name.
    private String SendFaxManagerServiceWSDDServiceName = "SendFaxManagerService";

    public String getSendFaxManagerServiceWSDDServiceName() {
        return SendFaxManagerServiceWSDDServiceName;
    }

    public void setSendFaxManagerServiceWSDDServiceName(String name) {
        SendFaxManagerServiceWSDDServiceName = name;
    }

    /**
     * The stored address is parsed on every call, so a change made through
     * setSendFaxManagerServiceEndpointAddress applies to the next stub; a malformed address
     * surfaces as ServiceException.
     */
    public com.calderio.webtools.services.SendFaxManagement.Description.SendFaxManagerPortType getSendFaxManagerService() throws ServiceException {
    	URL endpoint;
        try {
            endpoint = new URL(SendFaxManagerService_address);
        }
        catch (MalformedURLException e) {
            throw new ServiceException(e);
        }
        return getSendFaxManagerService(endpoint);
    }

    public com.calderio.webtools.services.SendFaxManagement.Description.SendFaxManagerPortType getSendFaxManagerService(URL portAddress) throws ServiceException {
    	try {
            // The stub receives this locator as its service, so it shares this instance's Axis
            // configuration.
            com.calderio.webtools.services.SendFaxManagement.Description.SendFaxManagerSoapBindingStub _stub = new com.calderio.webtools.services.SendFaxManagement.Description.SendFaxManagerSoapBindingStub(portAddress, this);
            _stub.setPortName(getSendFaxManagerServiceWSDDServiceName());
            return _stub;
        }
        catch (org.apache.axis.AxisFault e) {
            // When stub construction raises AxisFault, the caller gets null rather than an
            // exception.
            return null;
        }
    }

    public void setSendFaxManagerServiceEndpointAddress(String address) {
    	SendFaxManagerService_address = address;
    }

    /**
     * For the given interface, get the stub implementation.
     * If this service has no port for the given interface,
     * then ServiceException is thrown.
     */
    public Remote getPort(Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        try {
            // This accepts SendFaxManagerPortType or any subinterface; a null argument makes
            // isAssignableFrom throw, and that NullPointerException is wrapped in ServiceException
            // below.
            if (com.calderio.webtools.services.SendFaxManagement.Description.SendFaxManagerPortType.class.isAssignableFrom(serviceEndpointInterface)) {
                com.calderio.webtools.services.SendFaxManagement.Description.SendFaxManagerSoapBindingStub _stub = new com.calderio.webtools.services.SendFaxManagement.Description.SendFaxManagerSoapBindingStub(new URL(SendFaxManagerService_address), this);
                _stub.setPortName(getSendFaxManagerServiceWSDDServiceName());
                return _stub;
            }
        }
        catch (Throwable t) {
            // Every failure, including a malformed stored address, reaches the caller as
            // ServiceException.
            throw new ServiceException(t);
        }
        // Reached only for a non-null interface that is not compatible with
        // SendFaxManagerPortType.
        throw new javax.xml.rpc.ServiceException("There is no stub implementation for the interface:  " + (serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName()));
    }

    /**
     * For the given interface, get the stub implementation.
     * If this service has no port for the given interface,
     * then ServiceException is thrown.
     */
    public Remote getPort(javax.xml.namespace.QName portName, Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
        if (portName == null) {
            return getPort(serviceEndpointInterface);
        }
        String inputPortName = portName.getLocalPart();
        // Only the local part is compared, so QName("any-ns", "SendFaxManagerService") returns the
        // default-address stub whatever interface is passed.
        if ("SendFaxManagerService".equals(inputPortName)) {
            return getSendFaxManagerService();
        }
        else  {
            // For any other name, the stub is built by interface and then relabelled with the full
            // QName given.
            Remote _stub = getPort(serviceEndpointInterface);
            ((org.apache.axis.client.Stub) _stub).setPortName(portName);
            return _stub;
        }
    }

    public QName getServiceName() {
        // A new QName is created on each call, with the same namespace and name that getPorts
        // reports.
        return new javax.xml.namespace.QName("http://services.webtools.calderio.com/SendFaxManagement/Service", "SendFaxManagerService");
    }

    /**
     * Stays null until getPorts first runs.
     */
    private java.util.HashSet ports = null;

    /**
     * The set is built once on first use and holds a single port QName.
     */
    public java.util.Iterator getPorts() {
        if (ports == null) {
            ports = new java.util.HashSet();
            ports.add(new javax.xml.namespace.QName("http://services.webtools.calderio.com/SendFaxManagement/Service", "SendFaxManagerService"));
        }
        return ports.iterator();
    }

    /**
    * Set the endpoint address for the specified port name.
    */
    public void setEndpointAddress(String portName, String address) throws javax.xml.rpc.ServiceException {

// The match is exact and case-sensitive, so any other name throws.
if ("SendFaxManagerService".equals(portName)) {
            setSendFaxManagerServiceEndpointAddress(address);
        }
         else
{
            throw new javax.xml.rpc.ServiceException(" Cannot set Endpoint Address for Unknown Port" + portName);
        }
    }

    /**
    * Set the endpoint address for the specified port name.
    */
    public void setEndpointAddress(javax.xml.namespace.QName portName, String address) throws javax.xml.rpc.ServiceException {
        // The namespace is dropped, so QNames with different namespaces but the same local part
        // set the same address.
        setEndpointAddress(portName.getLocalPart(), address);
    }

}
