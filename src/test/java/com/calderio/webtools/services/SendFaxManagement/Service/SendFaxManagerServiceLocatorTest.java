/*
 * Checks the four ways the locator hands out a port to the service: by a URL given at the call, by
 * an endpoint address set beforehand, by interface alone, and by interface with a port name. One
 * fax is first sent under user code PORT-1, so every port's queryFax must return its destination,
 * 5551234. The second test checks that a port name or interface the locator does not know is
 * refused with ServiceException.
 */
package com.calderio.webtools.services.SendFaxManagement.Service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.calderio.services.StandIn;
import com.calderio.webtools.services.SendFaxManagement.Description.SendFaxManagerPortType;
import com.calderio.webtools.services.SendFaxManagement.Types.QueryFaxRequest;

import java.io.File;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.rpc.ServiceException;

import org.junit.Test;

import standin.FaxService;

/** The ports that the locator hands out. */
public class SendFaxManagerServiceLocatorTest {

    @Test
    public void thePortsOfTheLocatorReachTheServiceAtTheAddressSet() throws Throwable {
        FaxService service = StandIn.start(null);
        try {
            File page = StandIn.file("page.txt", "page".getBytes());
            StandIn.manager(service).sendFax("5551234", null, "PORT-1", null, null, null, null, null, null, new File[] {page});
            String address = "http://localhost:" + service.getPort() + "/webtools/sendfax/SendFaxManagerService";
            QueryFaxRequest rq = new QueryFaxRequest(StandIn.EMAIL, StandIn.PASSWORD, "PORT-1");
            SendFaxManagerServiceLocator locator = new SendFaxManagerServiceLocator();
            assertEquals("5551234", locator.getSendFaxManagerService(new URL(address)).queryFax(rq).getDestination());
            locator.setEndpointAddress("SendFaxManagerService", address);
            assertEquals("5551234", locator.getSendFaxManagerService().queryFax(rq).getDestination());
            SendFaxManagerPortType port = (SendFaxManagerPortType) locator.getPort(SendFaxManagerPortType.class);
            assertEquals("5551234", port.queryFax(rq).getDestination());
            // A port name the locator does not know is still answered here, because the interface
            // is one that it serves.
            port = (SendFaxManagerPortType) locator.getPort(new QName("OtherPort"), SendFaxManagerPortType.class);
            assertEquals("5551234", port.queryFax(rq).getDestination());
        } finally {
            service.stop();
        }
    }

    @Test
    public void anUnknownPortOrInterfaceIsRefused() {
        SendFaxManagerServiceLocator locator = new SendFaxManagerServiceLocator();
        assertThrows(ServiceException.class, () -> locator.setEndpointAddress("OtherPort", "http://localhost/"));
        // String is not a port interface of this service, so the locator refuses it.
        assertThrows(ServiceException.class, () -> locator.getPort(String.class));
    }
}
