/*
 * Bean that the stub fills from the QueryFaxResponse element: text fields, two int counters and a
 * Calendar date. TypeDescs gives every field a capitalised element and type. The static block then
 * changes the date's type so that it meets the Calendar mapping that the stub registers.
 */
package com.calderio.webtools.services.SendFaxManagement.Types;

import java.io.Serializable;
import java.util.Calendar;

import javax.xml.namespace.QName;

import org.apache.axis.description.TypeDesc;

/**
 * Axis bean for the query-fax answer: every field of the fax as the service holds it.
 */
public class QueryFaxResponse
  implements Serializable
{
  private String emailAddress;
  private String destination;
  private String accountCode;
  private String userCode;
  private String status;
  private String failureReason;
  /**
   * PagesSent and AttemptNumber use the stub's int mapping; if the answer leaves one out, the
   * field keeps Java's default of 0.
   */
  private int pagesSent;
  private int attemptNumber;
  /**
   * An all-capitals field: TypeDescs leaves CSI as it is, and by the JavaBeans naming rule the
   * property of getCSI is also CSI, so field, element and accessors all match.
   */
  private String CSI;
  /**
   * The only field that is neither text nor int; it is set through the stub's Calendar
   * deserializer.
   */
  private Calendar lastDeliveryDate;
  private String transactionId;

  /**
   * The order of the field list is the element order of the answer, from EmailAddress to
   * TransactionId.
   */
  private static TypeDesc typeDesc = TypeDescs.create(QueryFaxResponse.class, ">QueryFaxResponse", "emailAddress", "destination", "accountCode", "userCode", "status", "failureReason", "pagesSent", "attemptNumber", "CSI", "lastDeliveryDate", "transactionId");

  static {
    // Without this the date's type would be LastDeliveryDate, which the stub maps to nothing; as
    // >LastDeliveryDate it is read by the Calendar deserializer that the stub registers under that
    // name.
    typeDesc.getFieldByName("lastDeliveryDate").setXmlType(new QName(TypeDescs.NS, ">LastDeliveryDate"));
  }

  public QueryFaxResponse() {}

  public String getEmailAddress() { return this.emailAddress; } public void setEmailAddress(String emailAddress) { this.emailAddress = emailAddress;
  }

  public String getDestination() { return this.destination; } public void setDestination(String destination) { this.destination = destination;
  }

  public String getAccountCode() { return this.accountCode; } public void setAccountCode(String accountCode) { this.accountCode = accountCode;
  }

  public String getUserCode() { return this.userCode; } public void setUserCode(String userCode) { this.userCode = userCode;
  }

  public String getStatus() { return this.status; } public void setStatus(String status) { this.status = status;
  }

  public String getFailureReason() { return this.failureReason; } public void setFailureReason(String failureReason) { this.failureReason = failureReason;
  }

  public int getPagesSent() { return this.pagesSent; } public void setPagesSent(int pagesSent) { this.pagesSent = pagesSent;
  }

  public int getAttemptNumber() { return this.attemptNumber; } public void setAttemptNumber(int attemptNumber) { this.attemptNumber = attemptNumber;
  }

  public String getCSI() { return this.CSI; } public void setCSI(String CSI) { this.CSI = CSI;
  }

  public Calendar getLastDeliveryDate() { return this.lastDeliveryDate; } public void setLastDeliveryDate(Calendar lastDeliveryDate) { this.lastDeliveryDate = lastDeliveryDate;
  }

  public String getTransactionId() { return this.transactionId; } public void setTransactionId(String transactionId) { this.transactionId = transactionId;
  }

  public static TypeDesc getTypeDesc() { return typeDesc; }
}
