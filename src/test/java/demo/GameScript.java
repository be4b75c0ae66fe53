/*
 * Plays a game script from a file, where each non-blank line is a JSON array holding a JSBridge
 * method name and its arguments. Each call is made by reflection against a running MainActivity.
 * After each call the method waits, drains the main looper, and prints the return value plus any
 * toast or alert dialog that appeared. The console therefore shows what the script would see.
 */
package demo;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;

// 扮演游戏脚本：按调用文件（每行一个 JSON 数组：方法名，参数…）调用 JSBridge 的静态方法，
// 如 LayaAir 的 PlatformClass.call。运行：mvn test -Dtest=GameScript -Dcalls=FILE
@RunWith(RobolectricTestRunner.class)
public class GameScript {

    @Test
    public void play() throws Exception {
        // Sends Android log output to stdout, including the ExportJavaFunction replies and the
        // OaidManager reports.
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(MainActivity.class).setup();
        int toasts = 0;
        AlertDialog shown = null;
        // The default path is relative to the working directory; -Dcalls replaces it.
        String file = System.getProperty("calls", "src/test/java/demo/calls.txt");
        for (String line : Files.readAllLines(Paths.get(file))) {
            if (line.trim().isEmpty()) {
                continue;
            }
            JSONArray call = new JSONArray(line);
            Object[] args = new Object[call.length() - 1];
            for (int i = 0; i < args.length; i++) {
                Object arg = call.get(i + 1);
                // Every JSON number becomes a Double, while strings and booleans stay as they are.
                // For example, ["payForBuy",3,6,"金币"] is called with (3.0, 6.0, "金币").
                args[i] = arg instanceof Number ? ((Number) arg).doubleValue() : arg;
            }
            System.out.println(">> " + line);
            Object ret = find(call.getString(0), args).invoke(null, args);
            // Gives work on other threads 100 ms to post back before the looper is drained.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("<< " + ret);
            // Compares with the last count seen, so only newly shown toasts are printed.
            if (ShadowToast.shownToastCount() != toasts) {
                toasts = ShadowToast.shownToastCount();
                System.out.println("   toast: " + ShadowToast.getTextOfLatestToast());
            }
            // Compared by reference, so each dialog is printed once.
            if (ShadowAlertDialog.getLatestAlertDialog() != shown) {
                shown = ShadowAlertDialog.getLatestAlertDialog();
                System.out.println("   dialog: " + shadowOf(shown).getTitle() + " / " + shadowOf(shown).getMessage());
            }
        }
    }

    /**
     * Returns the first public method, inherited ones included, that matches the name and argument
     * count and whose every parameter accepts its argument. double and boolean are mapped to their
     * boxed classes, because isInstance on a primitive class is false for every argument.
     * getMethods gives no fixed order, so with two matching overloads the choice is not defined.
     */
    private static Method find(String name, Object[] args) {
        for (Method m : JSBridge.class.getMethods()) {
            Class<?>[] types = m.getParameterTypes();
            if (!m.getName().equals(name) || types.length != args.length) {
                continue;
            }
            boolean fits = true;
            for (int i = 0; i < types.length; i++) {
                Class<?> t = types[i] == double.class ? Double.class : types[i] == boolean.class ? Boolean.class : types[i];
                fits &= t.isInstance(args[i]);
            }
            if (fits) {
                return m;
            }
        }
        // Also reached for methods with int or float parameters, since every number arrives as a
        // Double.
        throw new IllegalArgumentException("JSBridge has no " + name + " for these arguments");
    }
}
