package com.calderio.services;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Collections;

import standin.FaxService;

/** Starts the stand-in fax service on a free port of this machine, and runs samples against it. */
public class StandIn {
    /**
     * The one account that start registers; options and manager log in with it.
     */
    public static final String EMAIL = "fax.user@mail.example";
    public static final String PASSWORD = "PASSWORD";

    public interface Main {
        void run() throws Throwable;
    }

    /**
     * Port 0 lets the service take a free port, which callers then read through getPort; a store
     * password is passed only when a key store is given.
     */
    public static FaxService start(String keyStore) throws Exception {
        FaxService service = new FaxService(Collections.singletonMap(EMAIL, PASSWORD));
        service.start(0, keyStore, keyStore == null ? null : "changeit");
        return service;
    }

    /** The options that every sample requires, for this service. */
    public static String[] options(FaxService service, String... more) {
        // The four fixed options come first and the extra ones follow, e.g. one extra -uX gives an
        // array of five.
        String[] options = new String[4 + more.length];
        options[0] = "-hlocalhost";
        options[1] = "-p" + service.getPort();
        options[2] = "-e" + EMAIL;
        options[3] = "-P" + PASSWORD;
        System.arraycopy(more, 0, options, 4, more.length);
        return options;
    }

    /** What main printed on standard output. */
    public static String run(Main main) throws Throwable {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            main.run();
        } finally {
            System.setOut(out);
        }
        return printed.toString();
    }

    public static ELSFaxManager manager(FaxService service) {
        ELSFaxManager efm = new ELSFaxManager();
        efm.setHost("localhost");
        efm.setPort(service.getPort());
        efm.setEmailAddress(EMAIL);
        efm.setPassword(PASSWORD);
        return efm;
    }

    /**
     * Each file goes into a new temporary directory, so repeated names such as page.txt never
     * overwrite one another.
     */
    public static File file(String name, byte[] content) throws Exception {
        File file = new File(Files.createTempDirectory("fax").toFile(), name);
        Files.write(file.toPath(), content);
        return file;
    }
}
