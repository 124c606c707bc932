/*
 * Holds the parameters of one fax-sending request as a JavaBean that Apache Axis converts to and
 * from SOAP XML. Callers fill it through the twelve-argument constructor or the setters. The Axis
 * BeanSerializer and BeanDeserializer returned by the static factories read and write the
 * properties through the getters and setters, guided by one shared static TypeDesc. The static
 * initializer fills that TypeDesc with one element descriptor per property, mapping each Java
 * field to a namespaced XML element and marking which elements may be omitted. equals and hashCode
 * compare and hash all twelve properties by value, using per-instance flags that stop re-entrant
 * calls from recursing.
 */
package com.calderio.webtools.services.SendFaxManagement.Types;

import java.io.Serializable;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;
import org.apache.axis.encoding.Deserializer;
import org.apache.axis.encoding.Serializer;
import org.apache.axis.encoding.ser.BeanDeserializer;
import org.apache.axis.encoding.ser.BeanSerializer;

public class SendFaxRequest
  implements Serializable
{
  private String emailAddress;
  private String password;
  private String destination;
  private String accountCode;
  private String userCode;
  /**
   * This is the only property that is not a String. equals and hashCode delegate to FaxDataFiles'
   * own equals and hashCode, so nested graphs are compared through that type.
   */
  private FaxDataFiles faxDataFiles;
  /**
   * The all-capitals name is kept as it stands. The descriptor registers the field name "TSI",
   * which lines up with getTSI and setTSI.
   */
  private String TSI;
  private String alternateDeliveryNotice;
  private String deliveryNoticeType;
  private String faxResolution;
  private String to;
  private String from;
  // Guards equals() and hashCode() against endless recursion on cyclic object graphs
  private Object __equalsCalc = null;
  /**
   * Set while hashCode runs. A nested call on this same instance during that window returns 0
   * instead of recursing.
   */
  private boolean __hashCodeCalc = false;
  
  /**
   * Created once per class and completed by the static initializer at class load, so both
   * factories always receive a fully populated descriptor.
   */
  private static TypeDesc typeDesc = new TypeDesc(SendFaxRequest.class, true);
  
  /**
   * The deserializer uses this constructor to create an empty instance, which it then fills
   * through the setters.
   */
  public SendFaxRequest() {}
  
  /**
   * Arguments map one-to-one onto the fields in declaration order. No value is checked, so null is
   * accepted for every property, and faxDataFiles is stored by reference.
   */
  public SendFaxRequest(String emailAddress, String password, String destination, String accountCode, String userCode, FaxDataFiles faxDataFiles, String TSI, String alternateDeliveryNotice, String deliveryNoticeType, String faxResolution, String to, String from) {
    this.emailAddress = emailAddress;
    this.password = password;
    this.destination = destination;
    this.accountCode = accountCode;
    this.userCode = userCode;
    this.faxDataFiles = faxDataFiles;
    this.TSI = TSI;
    this.alternateDeliveryNotice = alternateDeliveryNotice;
    this.deliveryNoticeType = deliveryNoticeType;
    this.faxResolution = faxResolution;
    this.to = to;
    this.from = from;
  }
  
  /**
   * Accessors do no validation. The bean property names they imply must match the setFieldName
   * values in the static initializer, because the bean serializer finds each property by that
   * name.
   */
  public String getEmailAddress()
  {
    return this.emailAddress; } public void setEmailAddress(String emailAddress) { this.emailAddress = emailAddress;
  }
  
  public String getPassword() { return this.password; } public void setPassword(String password) { this.password = password;
  }
  
  public String getDestination() { return this.destination; } public void setDestination(String destination) { this.destination = destination;
  }
  
  public String getAccountCode() { return this.accountCode; } public void setAccountCode(String accountCode) { this.accountCode = accountCode;
  }
  
  public String getUserCode() { return this.userCode; } public void setUserCode(String userCode) { this.userCode = userCode;
  }
  
  public FaxDataFiles getFaxDataFiles() { return this.faxDataFiles; } public void setFaxDataFiles(FaxDataFiles faxDataFiles) { this.faxDataFiles = faxDataFiles;
  }
  
  public String getTSI() { return this.TSI; } public void setTSI(String TSI) { this.TSI = TSI;
  }
  
  public String getAlternateDeliveryNotice() { return this.alternateDeliveryNotice; } public void setAlternateDeliveryNotice(String alternateDeliveryNotice) { this.alternateDeliveryNotice = alternateDeliveryNotice;
  }
  
  public String getDeliveryNoticeType() { return this.deliveryNoticeType; } public void setDeliveryNoticeType(String deliveryNoticeType) { this.deliveryNoticeType = deliveryNoticeType;
  }
  
  public String getFaxResolution() { return this.faxResolution; } public void setFaxResolution(String faxResolution) { this.faxResolution = faxResolution;
  }
  
  public String getTo() { return this.to; } public void setTo(String to) { this.to = to;
  }
  
  public String getFrom() { return this.from; } public void setFrom(String from) { this.from = from;
  }
  
  /**
   * A non-SendFaxRequest, including null, gives false; the same reference gives true. If
   * __equalsCalc is already set, this instance is in the middle of a comparison higher up the
   * stack, so it only reports whether the same object is being compared again. This stops cycles
   * that return through faxDataFiles.
   */
  public synchronized boolean equals(Object obj) { if (!(obj instanceof SendFaxRequest)) return false;
    SendFaxRequest other = (SendFaxRequest) obj;
    if (obj == null) return false;
    if (this == obj) return true;
    if (this.__equalsCalc != null) {
      return this.__equalsCalc == obj;
    }
    this.__equalsCalc = obj;
    
    
    // A property matches when both sides are null, or when this side's value accepts the other
    // side's value through equals. The && chain stops at the first mismatch. For example, this.to
    // = "X" and other.to = null gives "X".equals(null), which is false, so the whole result is
    // false. This object's fields are read directly, while the other object's values are read
    // through its getters.
    boolean _equals = (((this.emailAddress == null) && (other.getEmailAddress() == null)) || ((this.emailAddress != null) && (this.emailAddress.equals(other.getEmailAddress())))) && (((this.password == null) && (other.getPassword() == null)) || ((this.password != null) && (this.password.equals(other.getPassword())))) && (((this.destination == null) && (other.getDestination() == null)) || ((this.destination != null) && (this.destination.equals(other.getDestination())))) && (((this.accountCode == null) && (other.getAccountCode() == null)) || ((this.accountCode != null) && (this.accountCode.equals(other.getAccountCode())))) && (((this.userCode == null) && (other.getUserCode() == null)) || ((this.userCode != null) && (this.userCode.equals(other.getUserCode())))) && (((this.faxDataFiles == null) && (other.getFaxDataFiles() == null)) || ((this.faxDataFiles != null) && (this.faxDataFiles.equals(other.getFaxDataFiles())))) && (((this.TSI == null) && (other.getTSI() == null)) || ((this.TSI != null) && (this.TSI.equals(other.getTSI())))) && (((this.alternateDeliveryNotice == null) && (other.getAlternateDeliveryNotice() == null)) || ((this.alternateDeliveryNotice != null) && (this.alternateDeliveryNotice.equals(other.getAlternateDeliveryNotice())))) && (((this.deliveryNoticeType == null) && (other.getDeliveryNoticeType() == null)) || ((this.deliveryNoticeType != null) && (this.deliveryNoticeType.equals(other.getDeliveryNoticeType())))) && (((this.faxResolution == null) && (other.getFaxResolution() == null)) || ((this.faxResolution != null) && (this.faxResolution.equals(other.getFaxResolution())))) && (((this.to == null) && (other.getTo() == null)) || ((this.to != null) && (this.to.equals(other.getTo())))) && (((this.from == null) && (other.getFrom() == null)) || ((this.from != null) && (this.from.equals(other.getFrom()))));
    // Cleared so that the next top-level call compares normally instead of taking the re-entrant
    // shortcut.
    this.__equalsCalc = null;
    return _equals;
  }
  
  /**
   * Starts at 1 and adds the hash of each non-null property, and int overflow simply wraps. For
   * example, with only destination set to "A", the result is 1 + 65 = 66. Because addition is
   * order-free, swapping the same values between two String properties gives the same hash; equal
   * objects still always hash equal.
   */
  public synchronized int hashCode() { if (this.__hashCodeCalc) {
      return 0;
    }
    this.__hashCodeCalc = true;
    int _hashCode = 1;
    if (getEmailAddress() != null) {
      _hashCode += getEmailAddress().hashCode();
    }
    if (getPassword() != null) {
      _hashCode += getPassword().hashCode();
    }
    if (getDestination() != null) {
      _hashCode += getDestination().hashCode();
    }
    if (getAccountCode() != null) {
      _hashCode += getAccountCode().hashCode();
    }
    if (getUserCode() != null) {
      _hashCode += getUserCode().hashCode();
    }
    if (getFaxDataFiles() != null) {
      _hashCode += getFaxDataFiles().hashCode();
    }
    if (getTSI() != null) {
      _hashCode += getTSI().hashCode();
    }
    if (getAlternateDeliveryNotice() != null) {
      _hashCode += getAlternateDeliveryNotice().hashCode();
    }
    if (getDeliveryNoticeType() != null) {
      _hashCode += getDeliveryNoticeType().hashCode();
    }
    if (getFaxResolution() != null) {
      _hashCode += getFaxResolution().hashCode();
    }
    if (getTo() != null) {
      _hashCode += getTo().hashCode();
    }
    if (getFrom() != null) {
      _hashCode += getFrom().hashCode();
    }
    // Reset so that later calls compute the sum again instead of returning 0.
    this.__hashCodeCalc = false;
    return _hashCode;
  }
  
  /**
   * Returns the shared descriptor that the static initializer built. Axis-generated beans expose
   * it this way so that the runtime can look up the field-to-element mapping.
   */
  public static TypeDesc getTypeDesc() { return typeDesc; }
  
  /**
   * mechType is not read. Each call returns a new serializer bound to the given Java and XML types
   * and the shared descriptor, and that serializer writes elements in descriptor order.
   */
  public static Serializer getSerializer(String mechType, Class _javaType, QName _xmlType) {
    return new BeanSerializer(_javaType, _xmlType, typeDesc);
  }
  
  /**
   * The deserializer matches incoming elements against the descriptor's XML names and stores their
   * values through the setters, so a rename here must stay consistent with the static initializer.
   */
  public static Deserializer getDeserializer(String mechType, Class _javaType, QName _xmlType) {
    return new BeanDeserializer(_javaType, _xmlType, typeDesc);
  }
  
  static { typeDesc.setXmlType(new QName("http://services.webtools.calderio.com/SendFaxManagement/Types", ">SendFaxRequest"));
    // One ElementDesc is reused by reassignment for each property. Descriptors are added in
    // declaration order, and that order sets the element order on the wire. The type QName with a
    // leading ">" follows the Axis convention for an anonymous type declared inside the
    // SendFaxRequest element.
    ElementDesc elemField = new ElementDesc();
    elemField.setFieldName("emailAddress");
    elemField.setXmlName(new QName("http://services.webtools.calderio.com/SendFaxManagement/Types", "EmailAddress"));
    elemField.setXmlType(new QName("http://services.webtools.calderio.com/SendFaxManagement/Types", "EmailAddress"));
    // Non-nillable, so a null value is not written as an explicit nil element. emailAddress,
    // password, destination, userCode and faxDataFiles are left at the ElementDesc default
    // minOccurs.
    elemField.setNillable(false);
    typeDesc.addFieldDesc(elemField);
    elemField = new ElementDesc();
    elemField.setFieldName("password");
    elemField.setXmlName(new QName("http://services.webtools.calderio.com/SendFaxManagement/Types", "Password"));
    elemField.setXmlType(new QName("http://services.webtools.calderio.com/SendFaxManagement/Types", "Password"));
    elemField.setNillable(false);
    typeDesc.addFieldDesc(elemField);
    elemField = new ElementDesc();
    elemField.setFieldName("destination");
    elemField.setXmlName(new QName("http://services.webtools.calderio.com/SendFaxManagement/Types", "Destination"));
    elemField.setXmlType(new QName("http://services.webtools.calderio.com/SendFaxManagement/Types", "Destination"));
    elemField.setNillable(false);
    typeDesc.addFieldDesc(elemField);
    elemField = new ElementDesc();
    elemField.setFieldName("accountCode");
    elemField.setXmlName(new QName("http://services.webtools.calderio.com/SendFaxManagement/Types", "AccountCode"));
    elemField.setXmlType(new QName("http://services.webtools.calderio.com/SendFaxManagement/Types", "AccountCode"));
    // minOccurs 0 lets AccountCode be absent from the XML. TSI, AlternateDeliveryNotice,
    // DeliveryNoticeType, FaxResolution, To and From get the same setting below.
    elemField.setMinOccurs(0);
    elemField.setNillable(false);
    typeDesc.addFieldDesc(elemField);
    elemField = new ElementDesc();
    elemField.setFieldName("userCode");
    elemField.setXmlName(new QName("http://services.webtools.calderio.com/SendFaxManagement/Types", "UserCode"));
    elemField.setXmlType(new QName("http://services.webtools.calderio.com/SendFaxManagement/Types", "UserCode"));
    elemField.setNillable(false);
    typeDesc.addFieldDesc(elemField);
    elemField = new ElementDesc();
    elemField.setFieldName("faxDataFiles");
    elemField.setXmlName(new QName("http://services.webtools.calderio.com/SendFaxManagement/Types", "FaxDataFiles"));
    elemField.setXmlType(new QName("http://services.webtools.calderio.com/SendFaxManagement/Types", "FaxDataFiles"));
    elemField.setNillable(false);
    typeDesc.addFieldDesc(elemField);
    elemField = new ElementDesc();
    // The field name must match the capitalised property exactly, or the bean serializer will not
    // find getTSI.
    elemField.setFieldName("TSI");
    elemField.setXmlName(new QName("http://services.webtools.calderio.com/SendFaxManagement/Types", "TSI"));
    elemField.setXmlType(new QName("http://services.webtools.calderio.com/SendFaxManagement/Types", "TSI"));
    elemField.setMinOccurs(0);
    elemField.setNillable(false);
    typeDesc.addFieldDesc(elemField);
    elemField = new ElementDesc();
    elemField.setFieldName("alternateDeliveryNotice");
    elemField.setXmlName(new QName("http://services.webtools.calderio.com/SendFaxManagement/Types", "AlternateDeliveryNotice"));
    elemField.setXmlType(new QName("http://services.webtools.calderio.com/SendFaxManagement/Types", "AlternateDeliveryNotice"));
    elemField.setMinOccurs(0);
    elemField.setNillable(false);
    typeDesc.addFieldDesc(elemField);
    elemField = new ElementDesc();
    elemField.setFieldName("deliveryNoticeType");
    elemField.setXmlName(new QName("http://services.webtools.calderio.com/SendFaxManagement/Types", "DeliveryNoticeType"));
    elemField.setXmlType(new QName("http://services.webtools.calderio.com/SendFaxManagement/Types", "DeliveryNoticeType"));
    elemField.setMinOccurs(0);
    elemField.setNillable(false);
    typeDesc.addFieldDesc(elemField);
    elemField = new ElementDesc();
    elemField.setFieldName("faxResolution");
    elemField.setXmlName(new QName("http://services.webtools.calderio.com/SendFaxManagement/Types", "FaxResolution"));
    elemField.setXmlType(new QName("http://services.webtools.calderio.com/SendFaxManagement/Types", "FaxResolution"));
    elemField.setMinOccurs(0);
    elemField.setNillable(false);
    typeDesc.addFieldDesc(elemField);
    elemField = new ElementDesc();
    elemField.setFieldName("to");
    elemField.setXmlName(new QName("http://services.webtools.calderio.com/SendFaxManagement/Types", "To"));
    elemField.setXmlType(new QName("http://services.webtools.calderio.com/SendFaxManagement/Types", "To"));
    elemField.setMinOccurs(0);
    elemField.setNillable(false);
    typeDesc.addFieldDesc(elemField);
    elemField = new ElementDesc();
    elemField.setFieldName("from");
    elemField.setXmlName(new QName("http://services.webtools.calderio.com/SendFaxManagement/Types", "From"));
    elemField.setXmlType(new QName("http://services.webtools.calderio.com/SendFaxManagement/Types", "From"));
    // From is the last optional element and so is written last, after To, when present.
    elemField.setMinOccurs(0);
    elemField.setNillable(false);
    typeDesc.addFieldDesc(elemField);
  }
}
