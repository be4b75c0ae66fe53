/*
 * The game's single activity. It hands itself to the channel SDK before starting JSBridge, then
 * forwards resume and pause to JSBridge; the play-time test depends on that forwarding.
 */
package demo;

import android.app.Activity;
import android.os.Bundle;

import com.up.McSdkManager;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        McSdkManager.getInstance().activityInit(this);
        JSBridge.init(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        JSBridge.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        JSBridge.onPauese();
    }
}
