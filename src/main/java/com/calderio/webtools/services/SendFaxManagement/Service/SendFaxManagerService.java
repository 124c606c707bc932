/*
 * JAX-RPC service contract that exposes the stored send-fax address and returns port proxies,
 * either for that address or for a given URL.
 */
package com.calderio.webtools.services.SendFaxManagement.Service;

import com.calderio.webtools.services.SendFaxManagement.Description.SendFaxManagerPortType;

import java.net.URL;

import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;

public interface SendFaxManagerService extends Service{
	public String getSendFaxManagerServiceAddress();

	public SendFaxManagerPortType getSendFaxManagerService() throws ServiceException;

	public SendFaxManagerPortType getSendFaxManagerService(URL portAddress) throws ServiceException;
}
