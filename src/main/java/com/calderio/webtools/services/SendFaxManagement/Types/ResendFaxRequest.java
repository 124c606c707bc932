/*
 * Bean of the resend-fax request, which the stub sends as the body's ResendFaxRequest element;
 * each field becomes a capitalised element through TypeDescs.
 */
package com.calderio.webtools.services.SendFaxManagement.Types;

import java.io.Serializable;

import org.apache.axis.description.TypeDesc;

/**
 * Axis bean for the resend-fax request: the account's credentials, the user code of the fax and
 * the destination to send it to again.
 */
public class ResendFaxRequest
  implements Serializable
{
  private String emailAddress;
  private String password;
  private String userCode;
  private String destination;

  /**
   * Type >ResendFaxRequest, matching the stub's name for it; the elements go out as EmailAddress,
   * Password, UserCode and then Destination, which is the one field the kill and query requests
   * lack.
   */
  private static TypeDesc typeDesc = TypeDescs.create(ResendFaxRequest.class, ">ResendFaxRequest", "emailAddress", "password", "userCode", "destination");

  public ResendFaxRequest() {}

  /**
   * Values are stored as given; the tests show the service replacing the fax's destination with
   * this one and counting a new attempt.
   */
  public ResendFaxRequest(String emailAddress, String password, String userCode, String destination) {
    this.emailAddress = emailAddress;
    this.password = password;
    this.userCode = userCode;
    this.destination = destination;
  }

  public String getEmailAddress() { return this.emailAddress; } public void setEmailAddress(String emailAddress) { this.emailAddress = emailAddress;
  }

  public String getPassword() { return this.password; } public void setPassword(String password) { this.password = password;
  }

  public String getUserCode() { return this.userCode; } public void setUserCode(String userCode) { this.userCode = userCode;
  }

  public String getDestination() { return this.destination; } public void setDestination(String destination) { this.destination = destination;
  }

  public static TypeDesc getTypeDesc() { return typeDesc; }
}
