package dsk.altlombard.cabinet.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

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
            Class<? extends Activity> type = next.getComponent().getClassName().endsWith("MainActivity")
                    ? MainActivity.class : UpdateAppActivity.class;
            Activity activity = Robolectric.buildActivity(type, next).setup().get();
            loop(() -> false, 500);
            System.out.println("Activity: " + activity.getClass().getSimpleName());
            System.out.println("Fragment: " + shownFragment(activity));
        } finally {
            server.stop();
        }
    }

    /** Runs the main looper until the activity starts another one (at most 15 s). */
    static Intent awaitStarted(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        loop(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null, 15000);
        return next[0];
    }

    /** Runs the main looper, with short sleeps, until the condition holds or the time is up. */
    static boolean loop(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            Thread.sleep(20);
        }
        return condition.getAsBoolean();
    }

    /** The fragment the nav host of MainActivity shows, or "-". */
    static String shownFragment(Activity activity) {
        if (!(activity instanceof FragmentActivity)) return "-";
        Fragment host = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        if (!(host instanceof NavHostFragment)) return "-";
        Fragment shown = host.getChildFragmentManager().getPrimaryNavigationFragment();
        return shown == null ? "-" : shown.getClass().getSimpleName();
    }
}
