package app.network;

import com.norvolio.wannawell.domain.model.DeviceInformation;

/**
 * Gives GraphqlClient the device it sends in the "Did" and "Device" headers.
 */
public interface DeviceInfoProvider {

    DeviceInformation getDeviceInformation();
}
