/*
 * Bean holding a fax's documents as an array of Data, which its TypeDesc describes to Axis as the
 * FaxDataFiles type.
 */
package com.calderio.webtools.services.SendFaxManagement.Types;

import java.io.Serializable;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;

/**
 * The documents of a fax, each one a repeated Data element.
 */
public class FaxDataFiles
  implements Serializable
{
  private Data[] data;

  /**
   * The static block below marks data as unbounded, so the element may repeat once for each entry
   * of the array.
   */
  private static TypeDesc typeDesc = TypeDescs.create(FaxDataFiles.class, "FaxDataFiles", "data");

  static {
    ((ElementDesc) typeDesc.getFieldByName("data")).setMaxOccursUnbounded(true);
  }

  public FaxDataFiles() {}

  public FaxDataFiles(Data[] data) {
    this.data = data;
  }

  public Data[] getData() { return this.data; } public void setData(Data[] data) { this.data = data;
  }

  public static TypeDesc getTypeDesc() { return typeDesc; }
}
