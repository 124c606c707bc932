/*
 * Bean for one document of a fax, holding its content text and its file type, with a TypeDesc that
 * maps it to the Data type so the stub can write and read it.
 */
package com.calderio.webtools.services.SendFaxManagement.Types;

import java.io.Serializable;

import org.apache.axis.description.TypeDesc;

/**
 * One document of a fax: its content as base64 text and its file type (the file's extension).
 */
public class Data
  implements Serializable
{
  private String content;
  private String fileType;

  /**
   * Elements Content and FileType, in that order, under the type Data.
   */
  private static TypeDesc typeDesc = TypeDescs.create(Data.class, "Data", "content", "fileType");

  public Data() {}

  public Data(String content, String fileType) {
    this.content = content;
    this.fileType = fileType;
  }

  public String getContent() { return this.content; } public void setContent(String content) { this.content = content;
  }

  public String getFileType() { return this.fileType; } public void setFileType(String fileType) { this.fileType = fileType;
  }

  public static TypeDesc getTypeDesc() { return typeDesc; }
}
