package com.calderio.services.sample;

import static com.calderio.services.StandIn.EMAIL;
import static com.calderio.services.StandIn.options;
import static com.calderio.services.StandIn.run;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.calderio.services.StandIn;
import com.calderio.webtools.services.SendFaxManagement.Types.QueryFaxResponse;

import java.io.File;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.util.Date;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.FaxService;

/** The command-line samples, run with real options against the stand-in fax service. */
public class SamplesTest {
    private static FaxService service;

    @BeforeClass
    public static void start() throws Exception {
        service = StandIn.start(null);
    }

    @AfterClass
    public static void stop() {
        service.stop();
    }

    /**
     * The fax stored under the login email and this user code, or null if none was stored.
     */
    static FaxService.Fax held(FaxService service, String userCode) {
        return service.faxes.get(EMAIL + "\n" + userCode);
    }

    /**
     * Sends one small page to 5551234 under account ACCT-9; expectedQuery relies on these values.
     */
    private static void send(String userCode) throws Throwable {
        File file = StandIn.file("page.txt", "page".getBytes());
        StandIn.manager(service).sendFax("5551234", "ACCT-9", userCode, null, null, null, null, null, null, new File[] {file});
    }

    @Test
    public void sendFaxPrintsTheTransactionIdAndTheServiceHoldsTheDecodedFiles() throws Throwable {
        byte[] text = "cover page\n".getBytes();
        // Arbitrary bytes that are not plain text, including a zero and a negative byte, so the
        // check proves the file comes through unchanged.
        byte[] pdf = new byte[] {37, 80, 68, 70, 0, -1, 10};
        File a = StandIn.file("a.txt", text);
        File b = StandIn.file("b.pdf", pdf);
        // Several files go in one -f option separated by ;, and the service keeps them in that
        // order.
        String out = run(() -> SendFax.main(options(service, "-d5551234", "-uSEND-1", "-f" + a + ";" + b)));
        FaxService.Fax fax = held(service, "SEND-1");
        assertEquals("Transaction Id  : " + fax.fields.get("TransactionId"), out.trim());
        assertEquals(2, fax.documents.size());
        assertArrayEquals(text, fax.documents.get(0));
        assertArrayEquals(pdf, fax.documents.get(1));
        assertEquals("5551234", fax.fields.get("Destination"));
    }

    @Test
    public void theTwinSendFaxPrintsTheTransactionId() throws Throwable {
        File a = StandIn.file("a.txt", "twin".getBytes());
        String out = run(() -> SendFax_test.main(options(service, "-d5551234", "-uTWIN-SEND-1", "-f" + a)));
        FaxService.Fax fax = held(service, "TWIN-SEND-1");
        assertEquals("Transaction Id  : " + fax.fields.get("TransactionId"), out.trim());
        assertArrayEquals("twin".getBytes(), fax.documents.get(0));
    }

    /** What QueryFax prints for the fax held under userCode, its date as given. */
    private static String expectedQuery(String userCode, String date) {
        Map<String, String> fields = held(service, userCode).fields;
        String[] lines = new String[] {"EmailAddress : " + EMAIL, "Destination : 5551234", "Account Code : ACCT-9",
                "User Code : " + userCode, "Status : Delivered", "Failure Reason : null", "PagesSent : 1",
                "Attempt Number : 1", "CSI : 5551234", "Last Delivery Date : " + date,
                "Transaction ID : " + fields.get("TransactionId")};
        StringBuilder expected = new StringBuilder();
        for (String line : lines) {
            expected.append("QueryFax Response ").append(line).append(System.lineSeparator());
        }
        return expected.toString();
    }

    @Test
    public void queryFaxPrintsEveryFieldOfTheFax() throws Throwable {
        send("QUERY-1");
        // The service stores the delivery time as an ISO instant; it is turned into a Date so it
        // can be formatted here the way QueryFax prints it.
        Date delivered = Date.from(Instant.parse(held(service, "QUERY-1").fields.get("LastDeliveryDate")));
        String out = run(() -> QueryFax.main(options(service, "-uQUERY-1")));
        // The pattern formats in this JVM's default time zone and writes Z as a literal, so the
        // expected text matches only when QueryFax formats the same way.
        assertEquals(expectedQuery("QUERY-1", new SimpleDateFormat("yyyy-MM-dd'T'H:mm:ss:SSS'Z'").format(delivered)), out);
    }

    @Test
    public void theTwinQueryFaxPrintsEveryFieldWithTheDateRaw() throws Throwable {
        send("TWIN-QUERY-1");
        long delivered = Instant.parse(held(service, "TWIN-QUERY-1").fields.get("LastDeliveryDate")).toEpochMilli();
        String out = run(() -> QueryFax_test.main(options(service, "-uTWIN-QUERY-1")));
        // The 21 skips the label Last Delivery Date and its colon and spaces, and the value runs
        // to the end of that line.
        String date = out.substring(out.indexOf("Last Delivery Date : ") + 21, out.indexOf(System.lineSeparator(), out.indexOf("Last Delivery Date")));
        // The twin prints the Calendar's toString, which begins with its class name and its time
        // in milliseconds, e.g. time=1700000000000 followed by a comma.
        assertTrue(date, date.startsWith("java.util.GregorianCalendar[time=" + delivered + ","));
        // The raw date is put back into the expected text, so every other line must still match
        // exactly.
        assertEquals(expectedQuery("TWIN-QUERY-1", date), out);
    }

    @Test
    public void killFaxPrintsTheStatusAndALaterQueryShowsTheFaxKilled() throws Throwable {
        send("KILL-1");
        String out = run(() -> KillFax.main(options(service, "-uKILL-1")));
        assertEquals("KillFax Response : Killed", out.trim());
        // A fresh query proves the kill was stored by the service and not just printed.
        assertEquals("Killed", StandIn.manager(service).queryFax("KILL-1").getStatus());
    }

    @Test
    public void resendFaxPrintsTheStatusAndALaterQueryShowsTheNewDestinationAndAttempt() throws Throwable {
        send("RESEND-1");
        String out = run(() -> ResendFax.main(options(service, "-uRESEND-1", "-d5559876")));
        assertEquals("ResendFax Response : Delivered", out.trim());
        QueryFaxResponse query = StandIn.manager(service).queryFax("RESEND-1");
        assertEquals("5559876", query.getDestination());
        // The resend counts as the second attempt.
        assertEquals(2, query.getAttemptNumber());
    }

    @Test
    public void aMissingRequiredOptionPrintsTheUsageAndTheOptionAndSendsNothing() throws Throwable {
        File a = StandIn.file("a.txt", "never sent".getBytes());
        // Without -d, SendFax prints its usage and names the missing option.
        String noDestination = run(() -> SendFax.main(options(service, "-uMISSING-1", "-f" + a)));
        assertTrue(noDestination, noDestination.startsWith("Usage : SendFax"));
        assertTrue(noDestination, noDestination.contains("-d<Destination> required field"));
        String noFile = run(() -> SendFax.main(options(service, "-d5551234", "-uMISSING-1")));
        // With a destination but no -f, the missing-file message is printed first.
        assertTrue(noFile, noFile.startsWith("-f<filepath> Must have at least one file to fax."));
        // KillFax without -u fails its own check for the user code.
        String noUserCode = run(() -> KillFax.main(options(service)));
        assertTrue(noUserCode, noUserCode.startsWith("Usage : KillFax"));
        assertTrue(noUserCode, noUserCode.contains("-u<UserCode> required field"));
        // None of the refused runs reached the service, so nothing is stored under MISSING-1.
        assertNull(held(service, "MISSING-1"));
    }
}
