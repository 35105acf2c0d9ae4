/*
 * Drives the app under Robolectric against a CabinetServer, started on the default port before
 * each test and stopped after it. The tests cover where SplashScreen sends the user, the update
 * download, registration by pledge number, the SMS code check and resend, creating and forgetting
 * the PIN, and the fingerprint choice. Each test reaches its screen through a chain of helpers:
 * launch feeds the intent SplashScreen started into MainActivity and announces the network,
 * toSmsScreen builds on launch, and toPinScreen builds on toSmsScreen. The tests read the
 * "registration" preferences and decode the stored values with the same CodingDecodingParameters
 * the app uses to encode them.
 */
package dsk.altlombard.cabinet.android;

import static dsk.altlombard.cabinet.android.CabinetTestSupport.awaitStarted;
import static dsk.altlombard.cabinet.android.CabinetTestSupport.idle;
import static dsk.altlombard.cabinet.android.CabinetTestSupport.internet;
import static dsk.altlombard.cabinet.android.CabinetTestSupport.loop;
import static dsk.altlombard.cabinet.android.CabinetTestSupport.shownFragment;
import static dsk.altlombard.cabinet.android.CabinetTestSupport.text;
import static dsk.altlombard.cabinet.android.CabinetTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.hardware.biometrics.BiometricManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import org.robolectric.RuntimeEnvironment;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import dsk.altlombard.cabinet.android.utils.CodingDecodingParameters;
import dsk.altlombard.cabinet.stub.CabinetServer;

/** The app from SplashScreen through the version check, registration, SMS code, PIN and fingerprint. */
@RunWith(RobolectricTestRunner.class)
public class SignInFlowTest {

    private static final String PHONE_ID = MainActivity.getDeviceName().replace(" ", "_");
    private CabinetServer server;
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * This is the same preferences file that CabinetTestSupport.prefs() opens, so whatever the app
     * stores there is visible to the assertions.
     */
    private final SharedPreferences prefs = context.getSharedPreferences("registration", Context.MODE_PRIVATE);
    private final CodingDecodingParameters coding = new CodingDecodingParameters();

    @Before
    public void startServer() throws Exception {
        // Every test uses the same fixed port, so the previous test's server must already be
        // stopped; stopServer does that.
        server = CabinetServer.start(CabinetServer.DEFAULT_PORT);
    }

    @After
    public void stopServer() {
        // startChecksVersionAndRoutesByPin stops the server itself and sets the field to null, so
        // this check skips a second stop.
        if (server != null) server.stop();
    }

    @Test
    public void startChecksVersionAndRoutesByPin() throws Exception {
        // A release above the installed version makes SplashScreen start UpdateAppActivity.
        server.setRelease("2.0", "cabinet-2.0.apk", new byte[]{1});
        assertEquals(UpdateAppActivity.class.getName(), startedBySplash().getComponent().getClassName());
        // a release that names no number is read as no answer
        server.setRelease("новая", "cabinet.apk", new byte[]{1});
        // The other case is a release whose version is not a number. Then SplashScreen goes on to
        // MainActivity as if the server had not answered.
        assertEquals(MainActivity.class.getName(), startedBySplash().getComponent().getClassName());

        // An older release also leads to MainActivity. With no pinCode stored, the nav host shows
        // the authorization fragment.
        server.setRelease("0.9", "cabinet-0.9.apk", new byte[]{1});
        assertEquals("EnteringAuthorizationFragment", shownFragment(launch()));

        // With a coded PIN stored and no server running, the app still reaches MainActivity and
        // shows the PIN entry fragment. Setting the field to null keeps stopServer from stopping
        // the server again.
        prefs.edit().putString("pinCode", coding.coding("1234")).commit();
        server.stop();
        server = null;
        assertEquals("EnteringCodeFragment", shownFragment(launch()));
    }

    @Test
    public void updateSavesTheNamedFileOrCancels() throws Exception {
        // These bytes become the content of the downloaded file, which is compared byte for byte
        // below.
        server.setRelease("1.1", "cabinet-1.1.apk", "new release".getBytes(StandardCharsets.UTF_8));
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // as on a phone, the public folders lie inside the external storage that the FileProvider shares
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // The intent SplashScreen started is reused, so UpdateAppActivity gets whatever extras
        // SplashScreen put on it.
        Activity update = Robolectric.buildActivity(UpdateAppActivity.class, startedBySplash()).setup().get();
        internet();
        // This is a raw performClick, so nothing idles here; the loop on the next assertion runs
        // the looper while the download is in progress.
        update.findViewById(R.id.button_update_app).performClick();
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "cabinet-1.1.apk");
        assertTrue(loop(saved::exists, 10000));
        assertEquals("new release", new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
        // After saving the file the screen starts an ACTION_VIEW intent. getNextStartedActivity
        // removes that intent from the queue, so the cancel check below sees only the intent from
        // the cancel button.
        assertEquals(Intent.ACTION_VIEW, shadowOf(update).getNextStartedActivity().getAction());

        update.findViewById(R.id.button_cancel_apdate_app).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(update).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void registerByPledgeNumber() throws Exception {
        FragmentActivity main = launch();
        // This button opens the pledge number entry fragment.
        click(main, R.id.button_pledge_number);
        assertEquals("EnteringPledgeNumberFragment", shownFragment(main));

        type(main, R.id.enter_authorization_pledgenumber, "");
        // An empty number and a malformed one ("12345-1") are both rejected in the app. The second
        // message only starts with the checked text, hence startsWith.
        click(main, R.id.button_authorization_contract);
        assertEquals("Номер договора не введен", ShadowToast.getTextOfLatestToast());
        type(main, R.id.enter_authorization_pledgenumber, "12345-1");
        click(main, R.id.button_authorization_contract);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Номер договора некорректный"));

        type(main, R.id.enter_authorization_pledgenumber, "000123-45");
        click(main, R.id.button_authorization_contract);
        assertEquals("EnteringSmsCodeFragment", shownFragment(main));
        // the screens left behind have given up their network callbacks
        assertEquals(1, shadowOf(context.getSystemService(ConnectivityManager.class)).getNetworkCallbacks().size());
        // The registration answer is saved asynchronously, so the test waits for the key. The
        // login then decodes to the seeded client's phone number.
        assertTrue(loop(() -> prefs.contains("password_before_using"), 10000));
        assertEquals("9161234567", coding.decoding(prefs.getString("login", "")));
    }

    @Test
    public void smsCodeIsCheckedAndCanBeSentAgain() throws Exception {
        FragmentActivity main = toSmsScreen();
        // An empty code and a two-character code are both refused before anything is sent to the
        // server.
        type(main, R.id.enter_smscode, "");
        click(main, R.id.button_smscode_entering);
        assertEquals("Не введен СМС код", ShadowToast.getTextOfLatestToast());
        type(main, R.id.enter_smscode, "12");
        click(main, R.id.button_smscode_entering);
        assertEquals("Код должен состоять из четырех символов", ShadowToast.getTextOfLatestToast());

        String first = server.lastSmsCode(PHONE_ID);
        // The test picks a code that surely differs from the one sent: if the real code is "0000"
        // it types "1111", otherwise "0000". The server's refusal arrives asynchronously, hence
        // the loop.
        type(main, R.id.enter_smscode, first.equals("0000") ? "1111" : "0000");
        click(main, R.id.button_smscode_entering);
        assertTrue(loop(() -> "Неверный код".equals(ShadowToast.getTextOfLatestToast()), 10000));

        // Advancing the main looper's clock by 31 s makes the resend control appear as the only
        // child of layout_for_button, as the next assertion requires.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        ViewGroup resend = main.findViewById(R.id.layout_for_button);
        assertEquals(1, resend.getChildCount());
        resend.getChildAt(0).performClick();
        // Pressing resend makes the server issue a new code. Success is detected when the last
        // code for this phone no longer equals the first one.
        assertTrue(loop(() -> !first.equals(server.lastSmsCode(PHONE_ID)), 10000));

        // The fresh code leads to PIN creation, and by then the login and a non-empty password are
        // stored.
        type(main, R.id.enter_smscode, server.lastSmsCode(PHONE_ID));
        click(main, R.id.button_smscode_entering);
        assertTrue(loop(() -> "EnteringCodeFragment".equals(shownFragment(main)), 10000));
        assertEquals("9161234567", coding.decoding(prefs.getString("login", "")));
        assertFalse(coding.decoding(prefs.getString("password", "")).isEmpty());
    }

    @Test
    public void pinIsCreatedCheckedAndForgotten() throws Exception {
        FragmentActivity main = toPinScreen();
        // With no PIN stored yet, the subtitle asks the user to create one.
        assertEquals("Придумайте пин-код для входа", text(main, R.id.pincode_subtitle));
        // "12a4" has four characters but contains a letter, and it gets the same length message as
        // a short code.
        type(main, R.id.enter_pincode, "12a4");
        click(main, R.id.button_pincode_entering);
        assertEquals("Код должен состоять из четырех символов", ShadowToast.getTextOfLatestToast());
        type(main, R.id.enter_pincode, "1234");
        click(main, R.id.button_pincode_entering);
        assertEquals("EnteringCodeFingerPrintFragment", shownFragment(main));

        // After a relaunch a PIN is stored, so the subtitle now asks the user to enter it.
        main = launch();
        assertEquals("Введите пин-код для входа", text(main, R.id.pincode_subtitle));
        type(main, R.id.enter_pincode, "4321");
        click(main, R.id.button_pincode_entering);
        assertEquals("Вы ввели неправильный код", ShadowToast.getTextOfLatestToast());

        ((ViewGroup) main.findViewById(R.id.layout_for_button_forgotpin)).getChildAt(0).performClick();
        // The condition is always false, so this is just a 200 ms wait that keeps the looper
        // running. The returned false is ignored.
        loop(() -> false, 200);
        assertEquals("EnteringAuthorizationFragment", shownFragment(main));
        // Forgetting the PIN removes the PIN, the login and the password, and sends the user back
        // to authorization.
        assertFalse(prefs.contains("pinCode") || prefs.contains("login") || prefs.contains("password"));
    }

    @Test
    public void fingerprintChoiceDecidesTheBiometricPrompt() throws Exception {
        // Both choices run in one test. The preferences are cleared each round so that
        // registration starts from nothing.
        for (boolean add : new boolean[]{false, true}) {
            prefs.edit().clear().commit();
            FragmentActivity main = toPinScreen();
            type(main, R.id.enter_pincode, "1234");
            click(main, R.id.button_pincode_entering);
            click(main, add ? R.id.button_fingerprint_add : R.id.button_fingerprint_skip);
            // The default is !add, so a missing key fails the assertion in both rounds.
            assertEquals(add, prefs.getBoolean("isFingerPrintEntering", !add));
            // On relaunch the biometric prompt must be shown only when the fingerprint was added.
            assertEquals(add, hasBiometricPrompt(launch()));
        }
    }

    /**
     * Looks for a fragment of the androidx.biometric package at three levels: the activity's
     * fragments, their children and their grandchildren. Anything nested deeper is not found.
     */
    private static boolean hasBiometricPrompt(FragmentActivity activity) {
        return activity.getSupportFragmentManager().getFragments().stream().anyMatch(f ->
                f.getClass().getName().startsWith("androidx.biometric") || f.getChildFragmentManager()
                        .getFragments().stream().anyMatch(c -> c.getClass().getName().startsWith("androidx.biometric"))
                        || f.getChildFragmentManager().getFragments().stream().anyMatch(c -> c.getChildFragmentManager()
                        .getFragments().stream().anyMatch(b -> b.getClass().getName().startsWith("androidx.biometric"))));
    }

    /**
     * With empty preferences, launch shows the authorization screen. The helper returns once the
     * server reports a code for this phone.
     */
    private FragmentActivity toSmsScreen() throws Exception {
        FragmentActivity main = launch();
        click(main, R.id.button_pledge_number);
        type(main, R.id.enter_authorization_pledgenumber, "000123-45");
        click(main, R.id.button_authorization_contract);
        assertTrue(loop(() -> server.lastSmsCode(PHONE_ID) != null, 10000));
        return main;
    }

    /**
     * Biometric authentication is made available only after the PIN screen is reached, and it
     * stays available for the fingerprint steps that follow.
     */
    private FragmentActivity toPinScreen() throws Exception {
        FragmentActivity main = toSmsScreen();
        type(main, R.id.enter_smscode, server.lastSmsCode(PHONE_ID));
        click(main, R.id.button_smscode_entering);
        assertTrue(loop(() -> "EnteringCodeFragment".equals(shownFragment(main)), 10000));
        ((ShadowBiometricManager) Shadow.extract(context.getSystemService(BiometricManager.class))).setCanAuthenticate(true);
        return main;
    }

    /** Launches SplashScreen and the MainActivity it starts, with the network up. */
    private FragmentActivity launch() throws Exception {
        // The intent that SplashScreen started is built into MainActivity. internet() then tells
        // the new screens' network callbacks that the network is up.
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class, startedBySplash()).setup().get();
        internet();
        return main;
    }

    private Intent startedBySplash() throws Exception {
        // Returns null if SplashScreen starts nothing within awaitStarted's 15 s.
        return awaitStarted(Robolectric.buildActivity(SplashScreen.class).setup().get());
    }

    /**
     * Unlike CabinetTestSupport.click, this also calls internet(), so screens that appear after
     * the click see the network as available.
     */
    private void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
        internet();
    }
}
