// Stand-in for LayaAir's runtime (not on any registry here): CallBackToJS logs
// what the game's script would receive, under the tag ExportJavaFunction.
package layaair.game.browser;

import android.util.Log;

public class ExportJavaFunction {
    public static void CallBackToJS(Class<?> cls, String method, String json) {
        Log.i("ExportJavaFunction", cls.getName() + "." + method + " " + json);
    }
}
