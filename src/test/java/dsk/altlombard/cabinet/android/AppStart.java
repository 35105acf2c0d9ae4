package dsk.altlombard.cabinet.android;

import static dsk.altlombard.cabinet.android.CabinetTestSupport.awaitStarted;
import static dsk.altlombard.cabinet.android.CabinetTestSupport.loop;
import static dsk.altlombard.cabinet.android.CabinetTestSupport.shownFragment;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import dsk.altlombard.cabinet.stub.CabinetServer;

/**
 * The app's start in its host: runs the cabinet stand-in, launches SplashScreen under Robolectric,
 * runs the looper until the next screen shows and prints which activity and fragment show.
 * Run with: mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        CabinetServer server = CabinetServer.start(CabinetServer.DEFAULT_PORT);
        try {
            Activity splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
            Intent next = awaitStarted(splash);
            // The splash screen must start its successor with an explicit component. Any class
            // name not ending in MainActivity is taken as the update screen.
            Class<? extends Activity> type = next.getComponent().getClassName().endsWith("MainActivity")
                    ? MainActivity.class : UpdateAppActivity.class;
            Activity activity = Robolectric.buildActivity(type, next).setup().get();
            // The condition is always false, so the loop never ends early on it before the screen
            // is printed.
            loop(() -> false, 500);
            System.out.println("Activity: " + activity.getClass().getSimpleName());
            System.out.println("Fragment: " + shownFragment(activity));
        } finally {
            // Placed in finally so the fixed port is released even when the launch fails.
            server.stop();
        }
    }
}
