// Stand-in for the OAID / ad-conversion SDK (not on any registry here): keeps the
// channel and API set by appinit, and logs each action under the tag OaidManager. No network.
package oaidutil;

import android.app.Application;
import android.content.Context;
import android.util.Log;

public class OaidManager {
    public enum Channel { OPPO, VIVO, HUAWEI }

    private static final OaidManager instance = new OaidManager();
    public Channel gamechannel;
    public boolean isNewApi;

    public static OaidManager getInstance() {
        return instance;
    }

    public void appinit(Application context, String appId, Channel channel, boolean isNewApi) {
        this.gamechannel = channel;
        this.isNewApi = isNewApi;
    }

    public void sendAdAction(String action, Context context) {
        Log.i("OaidManager", "sendAdAction " + action);
    }
}
