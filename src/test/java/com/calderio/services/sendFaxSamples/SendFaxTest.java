package com.calderio.services.sendFaxSamples;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.calderio.services.StandIn;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.activation.DataHandler;

import org.junit.Test;

import standin.FaxService;

/** The sample on the bare SOAP stub. */
public class SendFaxTest {

    @Test
    public void theBareStubSampleSendsTheTextFileFromItsFolder() throws Throwable {
        // baseLoc names a Windows folder; here it is a folder of that name in the working directory.
        String source = new String(Files.readAllBytes(Paths.get(System.getProperty("basedir", "."),
                "src/main/java/com/calderio/services/sendFaxSamples/SendFax.java")));
        Matcher baseLoc = Pattern.compile("baseLoc = \"(.*)\";").matcher(source);
        baseLoc.find();
        // The literal is read from source, so each backslash in it is still written as two;
        // replacing each pair with one gives the path as the running sample sees it.
        File folder = new File(baseLoc.group(1).replace("\\\\", "\\"));
        folder.mkdirs();
        byte[] text = "bare stub fax\n".getBytes();
        Files.write(new File(folder, "CaldeRioSendFaxTest.txt").toPath(), text);
        FaxService service = StandIn.start(null);
        try {
            String out = StandIn.run(() -> SendFax.main(new String[] {"-hlocalhost", "-p" + service.getPort()}));
            // Held faxes are keyed by email, a newline and the user code, so this lookup finds the
            // fax only if the sample sent user code USER_CODE under StandIn.EMAIL.
            FaxService.Fax fax = service.faxes.get(StandIn.EMAIL + "\nUSER_CODE");
            assertEquals("Got result : TransactionId : " + fax.fields.get("TransactionId"), out.trim());
            assertEquals(1, fax.documents.size());
            assertArrayEquals(text, fax.documents.get(0));
        } finally {
            service.stop();
        }
    }

    @Test
    public void getAttachmentsFromDirGivesOneDataHandlerAReadableFile() throws Exception {
        File dir = Files.createTempDirectory("attachments").toFile();
        Files.write(new File(dir, "a.txt").toPath(), "a".getBytes());
        Files.write(new File(dir, "b.pdf").toPath(), "b".getBytes());
        new File(dir, "folder").mkdir();
        Set<String> names = new TreeSet<String>();
        for (DataHandler handler : new SendFax().getAttachmentsFromDir(dir.getPath())) {
            names.add(handler.getName());
        }
        assertEquals(Set.of("a.txt", "b.pdf"), names);
    }
}
