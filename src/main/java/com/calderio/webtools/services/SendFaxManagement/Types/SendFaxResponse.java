/*
 * Bean that the stub fills from the SendFaxResponse element; it carries the transaction id the
 * service gave the new fax.
 */
package com.calderio.webtools.services.SendFaxManagement.Types;

import java.io.Serializable;

import org.apache.axis.description.TypeDesc;

/**
 * Axis bean for the send-fax answer: the transaction id that the service gave the fax.
 */
public class SendFaxResponse
  implements Serializable
{
  private String transactionId;

  /**
   * A single TransactionId element, read through the stub's String mapping.
   */
  private static TypeDesc typeDesc = TypeDescs.create(SendFaxResponse.class, ">SendFaxResponse", "transactionId");

  public SendFaxResponse() {}

  public String getTransactionId() { return this.transactionId; } public void setTransactionId(String transactionId) { this.transactionId = transactionId;
  }

  /**
   * E.g. an id of T1 gives TransactionId : T1, and a null id prints as null.
   */
  public String toString() { return "TransactionId : " + this.transactionId; }

  public static TypeDesc getTypeDesc() { return typeDesc; }
}
