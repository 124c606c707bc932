/*
 * Remote interface for four fax operations: send, kill, query and resend. Each takes a request
 * object and returns the matching response. Every method declares RemoteException together with
 * the general, service-unavailable, unregistered-user and invalid-argument faults.
 */
package com.calderio.webtools.services.SendFaxManagement.Description;

import com.calderio.webtools.services.SendFaxManagement.Types.FaxNotFoundFault;
import com.calderio.webtools.services.SendFaxManagement.Types.GeneralFault;
import com.calderio.webtools.services.SendFaxManagement.Types.InvalidArgumentFault;
import com.calderio.webtools.services.SendFaxManagement.Types.KillFaxRequest;
import com.calderio.webtools.services.SendFaxManagement.Types.KillFaxResponse;
import com.calderio.webtools.services.SendFaxManagement.Types.QueryFaxRequest;
import com.calderio.webtools.services.SendFaxManagement.Types.QueryFaxResponse;
import com.calderio.webtools.services.SendFaxManagement.Types.ResendFaxRequest;
import com.calderio.webtools.services.SendFaxManagement.Types.ResendFaxResponse;
import com.calderio.webtools.services.SendFaxManagement.Types.SendFaxRequest;
import com.calderio.webtools.services.SendFaxManagement.Types.SendFaxResponse;
import com.calderio.webtools.services.SendFaxManagement.Types.ServiceNotAvailableFault;
import com.calderio.webtools.services.SendFaxManagement.Types.UserNotRegisteredFault;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface SendFaxManagerPortType extends Remote{
	/**
	 * Submits a new fax; unlike kill and resend, no fax-not-found fault is declared.
	 */
	public SendFaxResponse sendFax(SendFaxRequest parameters) throws RemoteException, GeneralFault, ServiceNotAvailableFault, UserNotRegisteredFault, InvalidArgumentFault;
	/**
	 * Cancels a fax and can report that the fax was not found.
	 */
	public KillFaxResponse killFax(KillFaxRequest parameters) throws RemoteException, GeneralFault, ServiceNotAvailableFault, UserNotRegisteredFault, FaxNotFoundFault, InvalidArgumentFault;
	/**
	 * Looks up fax status without a fax-not-found fault.
	 */
	public QueryFaxResponse queryFax(QueryFaxRequest parameters) throws RemoteException, GeneralFault, ServiceNotAvailableFault, UserNotRegisteredFault, InvalidArgumentFault;
	/**
	 * Resends a fax and can report that the fax was not found.
	 */
	public ResendFaxResponse resendFax(ResendFaxRequest parameters) throws RemoteException, GeneralFault, ServiceNotAvailableFault, UserNotRegisteredFault, FaxNotFoundFault, InvalidArgumentFault;

}
