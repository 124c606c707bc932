/*
 * Sends the four fax operations to a SOAP 1.1 endpoint through Apache Axis. Each public operation
 * asks createCall for a fresh Call, which describes one document/literal operation. Its single
 * input element and its return element are named after the request and response bean classes, and
 * it carries type mappings for every bean and for the simple element types inside them. invoke
 * then sends the bean and throws any RemoteException that comes back as the result. Calls share
 * only what the Stub base class holds: the endpoint given to the constructor, plus any session,
 * timeout or port name set on the stub before the call.
 */
package com.calderio.webtools.services.SendFaxManagement.Description;

import com.calderio.webtools.services.SendFaxManagement.Types.Data;
import com.calderio.webtools.services.SendFaxManagement.Types.FaxDataFiles;
import com.calderio.webtools.services.SendFaxManagement.Types.KillFaxRequest;
import com.calderio.webtools.services.SendFaxManagement.Types.KillFaxResponse;
import com.calderio.webtools.services.SendFaxManagement.Types.QueryFaxRequest;
import com.calderio.webtools.services.SendFaxManagement.Types.QueryFaxResponse;
import com.calderio.webtools.services.SendFaxManagement.Types.ResendFaxRequest;
import com.calderio.webtools.services.SendFaxManagement.Types.ResendFaxResponse;
import com.calderio.webtools.services.SendFaxManagement.Types.SendFaxRequest;
import com.calderio.webtools.services.SendFaxManagement.Types.SendFaxResponse;

import java.net.URL;
import java.rmi.RemoteException;
import java.util.Calendar;

import javax.xml.namespace.QName;

import org.apache.axis.AxisEngine;
import org.apache.axis.AxisFault;
import org.apache.axis.client.Call;
import org.apache.axis.constants.Style;
import org.apache.axis.constants.Use;
import org.apache.axis.description.OperationDesc;
import org.apache.axis.description.ParameterDesc;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;
import org.apache.axis.encoding.ser.CalendarDeserializerFactory;
import org.apache.axis.encoding.ser.CalendarSerializerFactory;
import org.apache.axis.encoding.ser.SimpleDeserializerFactory;
import org.apache.axis.encoding.ser.SimpleSerializerFactory;
import org.apache.axis.soap.SOAPConstants;

/**
 * Client stub of the SendFaxManager SOAP binding. Each operation is one document/literal call to
 * the stub's endpoint: the body is the request bean as its element, and the answer's element
 * comes back as the response bean. A SOAP fault reaches the caller as AxisFault.
 */
public class SendFaxManagerSoapBindingStub extends org.apache.axis.client.Stub implements SendFaxManagerPortType {
    /**
     * Namespace of every element and type built here; it is the same string as TypeDescs.NS, so
     * the names the stub builds match the beans' field descriptions.
     */
    private static final String NS = "http://services.webtools.calderio.com/SendFaxManagement/Types";

    // The beans of the four operations, each mapped to the XML type that its TypeDesc names.
    private static final Class[] beans = new Class[] {
        Data.class, FaxDataFiles.class,
        SendFaxRequest.class, SendFaxResponse.class, KillFaxRequest.class, KillFaxResponse.class,
        QueryFaxRequest.class, QueryFaxResponse.class, ResendFaxRequest.class, ResendFaxResponse.class};

    // The simple element types of the beans' fields that hold text, and those that hold numbers.
    private static final String[] stringTypes = new String[] {
        "EmailAddress", "Password", "Destination", "AccountCode", "UserCode", "TSI",
        "AlternateDeliveryNotice", "DeliveryNoticeType", "FaxResolution", "To", "From",
        "Content", "FileType", "TransactionId", "Status", "FailureReason", "CSI"};
    private static final String[] intTypes = new String[] {"PagesSent", "AttemptNumber"};

    /**
     * Only stores the service and the endpoint in the Stub fields, and nothing is sent here;
     * createCall reads the endpoint again for every call.
     */
    public SendFaxManagerSoapBindingStub(URL endpointURL, javax.xml.rpc.Service service) throws AxisFault {
        super.service = service;
        super.cachedEndpoint = endpointURL;
    }

    /**
     * A call for one operation, with the session, timeout and port name set on this stub, and the
     * type mappings of the beans and of their simple element types.
     */
    private Call createCall(String operationName, Class requestClass, Class responseClass) throws RemoteException {
        // Any failure while the call is built, checked or not, ends in the catch below as one
        // AxisFault.
        try {
            Call _call = super._createCall();
            // Session, timeout and port name are copied only when they were set on the stub, so
            // otherwise the Call keeps its own defaults.
            if (super.maintainSessionSet) {
                _call.setMaintainSession(super.maintainSession);
            }
            if (super.cachedTimeout != null) {
                _call.setTimeout(super.cachedTimeout);
            }
            if (super.cachedPortName != null) {
                _call.setPortName(super.cachedPortName);
            }
            _call.setTargetEndpointAddress(super.cachedEndpoint);
            // Simple class name, e.g. ...Types.KillFaxRequest gives KillFaxRequest: the input
            // element is then KillFaxRequest and its type is >KillFaxRequest, the same type name
            // the bean's TypeDesc declares, so renaming a bean class changes the element on the
            // wire.
            String requestName = requestClass.getName().substring(requestClass.getName().lastIndexOf('.') + 1);
            String responseName = responseClass.getName().substring(responseClass.getName().lastIndexOf('.') + 1);
            OperationDesc oper = new OperationDesc();
            oper.setName(operationName);
            oper.addParameter(new ParameterDesc(new QName(NS, requestName), ParameterDesc.IN,
                    new QName(NS, ">" + requestName), requestClass, false, false));
            // The answer is read from the element named after the response class, e.g.
            // KillFaxResponse with type >KillFaxResponse, and built as responseClass.
            oper.setReturnType(new QName(NS, ">" + responseName));
            oper.setReturnClass(responseClass);
            oper.setReturnQName(new QName(NS, responseName));
            oper.setStyle(Style.DOCUMENT);
            oper.setUse(Use.LITERAL);
            _call.setOperation(oper);
            // No SOAP encoding style, no xsi:type attributes and no multi-ref hrefs, so literal
            // bodies carry every element inline and without type attributes.
            _call.setEncodingStyle(null);
            _call.setProperty(Call.SEND_TYPE_ATTR, Boolean.FALSE);
            _call.setProperty(AxisEngine.PROP_DOMULTIREFS, Boolean.FALSE);
            _call.setSOAPVersion(SOAPConstants.SOAP11_CONSTANTS);
            // The operation name has an empty namespace, e.g. killFax.
            _call.setOperationName(new QName("", operationName));
            // Registered once the call is literal, so that they go to its literal type mapping.
            for (int i = 0; i < beans.length; i++) {
                // The XML type comes from the bean's own static getTypeDesc, so this mapping and
                // the field descriptions built by TypeDescs always name the same type.
                QName qName = org.apache.axis.description.TypeDesc.getTypeDescForClass(beans[i]).getXmlType();
                _call.registerTypeMapping(beans[i], qName, BeanSerializerFactory.class, BeanDeserializerFactory.class, false);
            }
            // Every simple element type needs its own mapping, because TypeDescs names a field's
            // type after the field; these loops tie such names, e.g. Status or AttemptNumber, to
            // String or int.
            for (int i = 0; i < stringTypes.length; i++) {
                registerSimpleType(_call, String.class, stringTypes[i]);
            }
            for (int i = 0; i < intTypes.length; i++) {
                registerSimpleType(_call, int.class, intTypes[i]);
            }
            // The query answer's date carries the >LastDeliveryDate type that QueryFaxResponse
            // sets on that field, and is written and read as a Calendar.
            QName dateType = new QName(NS, ">LastDeliveryDate");
            _call.registerTypeMapping(Calendar.class, dateType,
                    new CalendarSerializerFactory(Calendar.class, dateType),
                    new CalendarDeserializerFactory(Calendar.class, dateType), false);
            return _call;
        }
        catch (Throwable _t) {
            // AxisFault is a RemoteException, so callers see a failure to build the call just as
            // they see a remote failure, with the original kept as the cause.
            throw new AxisFault("Failure trying to get the Call object", _t);
        }
    }

    /**
     * Maps one element type in the namespace to a Java simple type, e.g. AttemptNumber to int.
     */
    private static void registerSimpleType(Call _call, Class javaType, String name) {
        QName qName = new QName(NS, name);
        _call.registerTypeMapping(javaType, qName,
                new SimpleSerializerFactory(javaType, qName),
                new SimpleDeserializerFactory(javaType, qName), false);
    }

    /**
     * Sends the request bean as the body's only parameter. If the result is a RemoteException it
     * is thrown, so the operations below cast only real answers.
     */
    private static Object invoke(Call _call, Object request) throws RemoteException {
        Object _resp = _call.invoke(new Object[] {request});
        if (_resp instanceof RemoteException) {
            throw (RemoteException) _resp;
        }
        return _resp;
    }

    /**
     * Each operation builds a new Call, so no Call and none of its mappings carry over from one
     * operation to the next.
     */
    public SendFaxResponse sendFax(SendFaxRequest parameters) throws RemoteException {
        return (SendFaxResponse) invoke(createCall("sendFax", SendFaxRequest.class, SendFaxResponse.class), parameters);
    }

    public KillFaxResponse killFax(KillFaxRequest parameters) throws RemoteException {
        return (KillFaxResponse) invoke(createCall("killFax", KillFaxRequest.class, KillFaxResponse.class), parameters);
    }

    public QueryFaxResponse queryFax(QueryFaxRequest parameters) throws RemoteException {
        return (QueryFaxResponse) invoke(createCall("queryFax", QueryFaxRequest.class, QueryFaxResponse.class), parameters);
    }

    public ResendFaxResponse resendFax(ResendFaxRequest parameters) throws RemoteException {
        return (ResendFaxResponse) invoke(createCall("resendFax", ResendFaxRequest.class, ResendFaxResponse.class), parameters);
    }
}
