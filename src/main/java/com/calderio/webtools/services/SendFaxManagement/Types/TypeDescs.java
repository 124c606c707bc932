/*
 * Static helper that builds the Axis TypeDesc for each bean of this package. It gives every listed
 * field an element in the namespace, in the order given, and names both the element and its type
 * after the field with its first letter raised.
 */
package com.calderio.webtools.services.SendFaxManagement.Types;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;

/**
 * Builds the TypeDesc of a bean of this package: each field is an element in the Types namespace
 * whose name, and the name of its XML type, is the field's name capitalised.
 */
final class TypeDescs {
  static final String NS = "http://services.webtools.calderio.com/SendFaxManagement/Types";

  private TypeDescs() {}

  /**
   * xmlType is the bean's own type name, e.g. >KillFaxRequest, and fieldNames fixes the element
   * order.
   */
  static TypeDesc create(Class type, String xmlType, String... fieldNames) {
    TypeDesc typeDesc = new TypeDesc(type, true);
    typeDesc.setXmlType(new QName(NS, xmlType));
    for (String fieldName : fieldNames) {
      // E.g. userCode gives UserCode, and CSI stays CSI; an empty field name makes charAt throw.
      String xmlName = Character.toUpperCase(fieldName.charAt(0)) + fieldName.substring(1);
      ElementDesc elemField = new ElementDesc();
      elemField.setFieldName(fieldName);
      elemField.setXmlName(new QName(NS, xmlName));
      // The type shares the element's name, which is why the stub must register a simple mapping
      // under every such name.
      elemField.setXmlType(new QName(NS, xmlName));
      elemField.setNillable(false);
      typeDesc.addFieldDesc(elemField);
    }
    return typeDesc;
  }
}
