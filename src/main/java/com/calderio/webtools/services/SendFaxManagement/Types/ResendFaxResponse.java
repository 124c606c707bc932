/*
 * Bean that the stub fills from the ResendFaxResponse element.
 */
package com.calderio.webtools.services.SendFaxManagement.Types;

import java.io.Serializable;

import org.apache.axis.description.TypeDesc;

/**
 * Axis bean for the resend-fax answer: the status of the fax.
 */
public class ResendFaxResponse
  implements Serializable
{
  private String status;

  /**
   * A single Status element read as a String; the tests expect Delivered after a resend.
   */
  private static TypeDesc typeDesc = TypeDescs.create(ResendFaxResponse.class, ">ResendFaxResponse", "status");

  public ResendFaxResponse() {}

  public String getStatus() { return this.status; } public void setStatus(String status) { this.status = status;
  }

  public static TypeDesc getTypeDesc() { return typeDesc; }
}
