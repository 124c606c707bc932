/*
 * Stand-in for the JDK-internal class sun.misc.BASE64Encoder, which Java 17 no longer has.
 * Only the members that this project calls; the work is handed on to java.util.Base64.
 * It is patched into the module jdk.unsupported (--patch-module), where the package sun.misc lives.
 */
package sun.misc;

import java.util.Base64;

public class BASE64Encoder {

    /** Returns the base64 text of the bytes. */
    public String encode(byte[] bytes) {
        // Gives one unbroken line, unlike the JDK class, which broke its output every 76
        // characters.
        return Base64.getEncoder().encodeToString(bytes);
    }
}
