package com.calderio.services.sample;

import static com.calderio.services.StandIn.options;
import static com.calderio.services.StandIn.run;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.calderio.services.StandIn;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

import standin.FaxService;

/** Secured mode: the samples with -s and a trust store, against the stand-in serving HTTPS. */
public class SecuredTest {

    @Test
    public void theSamplesWorkOverHttpsWithATrustStore() throws Throwable {
        // A JKS keystore serves both as the service's key and as the client's trust store.
        File keyStore = new File(Files.createTempDirectory("tls").toFile(), "fax.jks");
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-alias", "fax", "-keyalg", "RSA", "-dname", "CN=localhost", "-validity", "2", "-storetype", "JKS",
                "-keystore", keyStore.getPath(), "-storepass", "changeit", "-keypass", "changeit").inheritIO().start();
        // keytool exits with 0 only once the keystore is written, and the service is started with
        // that file right after, so the wait must come first.
        assertEquals(0, keytool.waitFor());
        FaxService service = StandIn.start(keyStore.getPath());
        try {
            String secured = "-s" + keyStore;
            File a = StandIn.file("a.txt", "secured".getBytes());
            String sent = run(() -> SendFax.main(options(service, secured, "-d5551234", "-uTLS-1", "-f" + a)));
            FaxService.Fax fax = SamplesTest.held(service, "TLS-1");
            assertEquals("Transaction Id  : " + fax.fields.get("TransactionId"), sent.trim());
            assertArrayEquals("secured".getBytes(), fax.documents.get(0));
            String queried = run(() -> QueryFax.main(options(service, secured, "-uTLS-1")));
            assertTrue(queried, queried.contains("QueryFax Response Transaction ID : " + fax.fields.get("TransactionId")));
            assertEquals("KillFax Response : Killed", run(() -> KillFax.main(options(service, secured, "-uTLS-1"))).trim());
            // fax is the very object the service holds, so the kill shows up here without a second
            // lookup.
            assertEquals("Killed", fax.fields.get("Status"));
            assertEquals("ResendFax Response : Delivered", run(() -> ResendFax.main(options(service, secured, "-uTLS-1", "-d5550000"))).trim());
            assertEquals("5550000", fax.fields.get("Destination"));
        } finally {
            service.stop();
        }
    }
}
