/*
 * Declares account state on top of app and device info: account, token, name, and a deeplink whose
 * getter takes a consume flag.
 */
package app.media;

import app.network.AppInfoProvider;
import app.network.DeviceInfoProvider;

import model.types.Language;

public interface UserAccount extends AppInfoProvider, DeviceInfoProvider {

    Language getAccount();

    String getAccountToken();

    String getDeeplink(boolean consume);

    void setDeeplink(String deeplink);

    void setAccount(Language value);

    void setAccountName(String value);

}
