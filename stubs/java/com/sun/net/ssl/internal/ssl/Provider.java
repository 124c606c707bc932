/*
 * Stand-in for the JDK-internal class com.sun.net.ssl.internal.ssl.Provider, which Java 17 no
 * longer has. It bears the name of the JSSE provider that Java already installs, so that
 * Security.addProvider(new Provider()) changes nothing and returns -1.
 */
package com.sun.net.ssl.internal.ssl;

public final class Provider extends java.security.Provider {

    public Provider() {
        // Registers no services, unlike the JDK class, which supplied the JSSE algorithms.
        super("SunJSSE", System.getProperty("java.specification.version"), "Stand-in for the JSSE provider");
    }
}
