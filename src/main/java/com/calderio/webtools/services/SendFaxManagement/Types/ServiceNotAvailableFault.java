package com.calderio.webtools.services.SendFaxManagement.Types;

import org.apache.axis.AxisFault;

/**
 * A fault that the service declares for its operations.
 */
public class ServiceNotAvailableFault extends AxisFault {
}
