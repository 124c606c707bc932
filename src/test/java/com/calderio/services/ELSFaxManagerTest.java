package com.calderio.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.apache.axis.AxisFault;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;

import standin.FaxService;

/** The library calls of both clients, and the mistakes that they check for. */
public class ELSFaxManagerTest {
    private static FaxService service;

    @BeforeClass
    public static void start() throws Exception {
        // A null key store starts the service without a trust setup, so the clients connect in
        // plain mode.
        service = StandIn.start(null);
    }

    @AfterClass
    public static void stop() {
        service.stop();
    }

    @Test
    public void theTwinClientKillsAndResendsAFax() throws Throwable {
        ELSFaxManager_test twin = new ELSFaxManager_test();
        twin.setHost("localhost");
        twin.setPort(service.getPort());
        twin.setEmailAddress(StandIn.EMAIL);
        twin.setPassword(StandIn.PASSWORD);
        File page = StandIn.file("page.txt", "page".getBytes());
        twin.sendFax("5551234", null, "TWIN-1", null, null, null, null, null, null, new File[] {page});
        // Faxes are kept under the email address, a newline and the user code; the object is
        // fetched once, so the later asserts watch the same stored fax change.
        FaxService.Fax fax = service.faxes.get(StandIn.EMAIL + "\nTWIN-1");
        assertEquals("Killed", twin.killFax("TWIN-1").getStatus());
        assertEquals("Killed", fax.fields.get("Status"));
        assertEquals("Delivered", twin.resendFax("TWIN-1", "5550001").getStatus());
        assertEquals("5550001", fax.fields.get("Destination"));
        // One resend after the first send makes it attempt 2.
        assertEquals("2", fax.fields.get("AttemptNumber"));
    }

    /**
     * Fails the test unless the call throws ELSException, and returns its message.
     */
    private static String refusal(ThrowingRunnable call) {
        return assertThrows(ELSException.class, call).getMessage();
    }

    @Test
    public void initRefusesAnEmptyEmailAddressNoPasswordAndSecuredModeWithoutATrustStore() {
        // Each check of init is reached only after the one before it is satisfied, so every step
        // corrects the last setting before the next one is tried.
        ELSFaxManager efm = StandIn.manager(service);
        efm.setEmailAddress("");
        assertEquals("Invalid connection Email address", refusal(efm::init));
        efm.setEmailAddress(StandIn.EMAIL);
        efm.setPassword(null);
        assertEquals("Invalid connection password", refusal(efm::init));
        efm.setPassword(StandIn.PASSWORD);
        efm.setSecured(true);
        assertEquals("Cannot initiate in Secured mode, no trusted store name has been set", refusal(efm::init));
    }

    @Test
    public void sendFaxRefusesNoAttachments() {
        assertEquals("Exception: attachments must be present to fax.",
                refusal(() -> StandIn.manager(service).sendFax("5551234", null, "NONE-1", null, null, null, null, null, null, null)));
        // The refusal comes before anything is sent, so the service holds no fax under NONE-1.
        assertNull(service.faxes.get(StandIn.EMAIL + "\nNONE-1"));
    }

    private static void assertServiceFault(String fault, ThrowingRunnable call) {
        ELSException e = assertThrows(ELSException.class, call);
        // A service fault reaches the caller wrapped, and its fault string begins with the fault's
        // name and a colon, e.g. FaxNotFoundFault: followed by the text.
        String faultString = ((AxisFault) e.getCause()).getFaultString();
        assertTrue(faultString, faultString.startsWith(fault + ": "));
    }

    @Test
    public void theServiceRefusalsComeBackAsELSException() throws Exception {
        ELSFaxManager wrongPassword = StandIn.manager(service);
        wrongPassword.setPassword("wrong");
        // A wrong password is refused as an unregistered user before the user code is looked at.
        assertServiceFault("UserNotRegisteredFault", () -> wrongPassword.queryFax("ANY"));
        assertServiceFault("FaxNotFoundFault", () -> StandIn.manager(service).killFax("UNKNOWN-1"));
        // An empty file gives the service nothing to fax, so it answers InvalidArgumentFault and
        // stores nothing under EMPTY-1.
        File empty = StandIn.file("empty.txt", new byte[0]);
        assertServiceFault("InvalidArgumentFault", () -> StandIn.manager(service)
                .sendFax("5551234", null, "EMPTY-1", null, null, null, null, null, null, new File[] {empty}));
        assertNull(service.faxes.get(StandIn.EMAIL + "\nEMPTY-1"));
    }
}
