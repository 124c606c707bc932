/*
 * Bean of the kill-fax request, which the stub sends as the body's KillFaxRequest element; its
 * TypeDesc maps each field to an element with the capitalised name.
 */
package com.calderio.webtools.services.SendFaxManagement.Types;

import java.io.Serializable;

import org.apache.axis.description.TypeDesc;

/**
 * Axis bean for the kill-fax request: the account's credentials and the user code of the fax.
 */
public class KillFaxRequest
  implements Serializable
{
  private String emailAddress;
  private String password;
  private String userCode;

  /**
   * The leading > names the element's own type and matches the >KillFaxRequest that the stub
   * builds from the class name; elements go out in the order EmailAddress, Password, UserCode.
   */
  private static TypeDesc typeDesc = TypeDescs.create(KillFaxRequest.class, ">KillFaxRequest", "emailAddress", "password", "userCode");

  public KillFaxRequest() {}

  /**
   * All three values are stored as given; nothing here checks them.
   */
  public KillFaxRequest(String emailAddress, String password, String userCode) {
    this.emailAddress = emailAddress;
    this.password = password;
    this.userCode = userCode;
  }

  public String getEmailAddress() { return this.emailAddress; } public void setEmailAddress(String emailAddress) { this.emailAddress = emailAddress;
  }

  public String getPassword() { return this.password; } public void setPassword(String password) { this.password = password;
  }

  public String getUserCode() { return this.userCode; } public void setUserCode(String userCode) { this.userCode = userCode;
  }

  public static TypeDesc getTypeDesc() { return typeDesc; }
}
