/*
 * Checked exception, since it extends Throwable rather than Exception, that keeps its own message
 * field; getMessage returns that field, so setMessage changes what callers read.
 */
package com.calderio.services;

public class ELSException extends Throwable {
    String message;

    public ELSException(String message, Exception e) {
        super(message, e);
        this.message = message;
    }

    public ELSException(String message) {
        super(message);
        this.message = message;
    }

    public String toString() {
        // Throwable's toString calls getMessage, so the stored message appears twice in this text.
        return "Message - [" + message + "] " + " " + super.toString();
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
