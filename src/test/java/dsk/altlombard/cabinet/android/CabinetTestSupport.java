package dsk.altlombard.cabinet.android;

import androidx.navigation.fragment.NavHostFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.Fragment;
import android.content.Intent;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetwork;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.function.BooleanSupplier;

import dsk.altlombard.cabinet.android.adapterDb.AddressDbAdapter;
import dsk.altlombard.cabinet.android.utils.CodingDecodingParameters;
import dsk.altlombard.cabinet.android.utils.PropertyReader;
import dsk.altlombard.cabinet.stub.CabinetServer;

/**
 * Plumbing shared by the app's screen tests: a client registered through the cabinet stand-in's
 * HTTP API with a stored PIN, the way from MainActivity to the loaded working screen, and idling,
 * typing, clicking and reading views.
 */
public final class CabinetTestSupport {

    /**
     * The PIN that registerWithPin stores and openWorking types; the PIN screen only lets a client
     * in when the two agree.
     */
    public static final String PIN = "1234";
    /**
     * Every value kept in the preferences is stored encoded with this, so tests encode before
     * writing and decode before comparing.
     */
    public static final CodingDecodingParameters CODING = new CodingDecodingParameters();

    private CabinetTestSupport() {
    }

    /**
     * The same "registration" file the app reads, so values written here are what the screens
     * find.
     */
    public static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("registration", Context.MODE_PRIVATE);
    }

    /** Registers the owner of the pledge number, enters the texted code and stores login, password and PIN as the app does. */
    public static void registerWithPin(CabinetServer server, String pledgeNumber) throws IOException {
        Properties properties = new PropertyReader(RuntimeEnvironment.getApplication()).getMyProperties("app.properties");
        // Built the same way as the app's device id, because the server files the texted code
        // under it and lastSmsCode looks it up by this key.
        String phoneId = MainActivity.getDeviceName().replace(" ", "_");
        String query = "?organizationGUID=" + properties.getProperty("organization_guid") + "&phoneId=" + phoneId;
        String url = properties.getProperty("server_address_auth") + "/v1/registration";
        // The registration answer carries the login and password that the app would store after
        // verification.
        JsonObject credentials = JsonParser.parseString(post(url + query + "&pledgeNumber=" + pledgeNumber)).getAsJsonObject();
        // Verification needs the code the server last texted to this phone id, so it must follow
        // the registration call.
        post(url + "/verify" + query + "&smsCode=" + server.lastSmsCode(phoneId));
        // commit writes synchronously, so the values are on disk before the next activity reads
        // them.
        prefs().edit().putString("login", CODING.coding(credentials.get("login").getAsString()))
                .putString("password", CODING.coding(credentials.get("password").getAsString()))
                .putString("pinCode", CODING.coding(PIN)).commit();
    }

    /**
     * Parameters travel in the query and no body is sent; an error status makes getInputStream
     * throw, so a refused call fails the test.
     */
    private static String post(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Launches MainActivity, enters the stored PIN and waits until the working screen has loaded. */
    public static MainActivity openWorking() throws InterruptedException {
        // setup runs create, start and resume; the idle that follows lets the PIN screen settle
        // before text is typed into it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        type(main, R.id.enter_pincode, PIN);
        click(main, R.id.button_pincode_entering);
        awaitLoaded();
        return main;
    }

    /** Waits until the last load of the working screen (the addresses) is stored and the tab shown again. */
    public static void awaitLoaded() throws InterruptedException {
        // Fails the test rather than returning if no address arrives within 15 s; the idle after
        // it lets the tab redraw from the stored data.
        assertTrue(loop(() -> !new AddressDbAdapter(RuntimeEnvironment.getApplication()).getAddresses().isEmpty(), 15000));
        idle();
    }

    /** Runs the main looper, with short sleeps, until the condition holds or the time is up. */
    public static boolean loop(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            // The looper runs before each check, so work the app has posted is done before the
            // condition is read.
            idle();
            if (condition.getAsBoolean()) return true;
            // A real sleep gives network threads time to answer; idling alone does not wait for
            // them.
            Thread.sleep(20);
        }
        // One last check, so a condition met during the final sleep still counts; false means the
        // time ran out.
        return condition.getAsBoolean();
    }

    /** Runs the main looper until the activity starts another one (at most 15 s). */
    public static Intent awaitStarted(Activity activity) throws InterruptedException {
        // A one-slot array carries the intent out of the lambda, which can only capture
        // effectively final locals.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so it is kept here rather than
        // asked for again; null after 15 s.
        loop(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null, 15000);
        return next[0];
    }

    /** The simple name of the fragment that the nav host of MainActivity shows, or "-". */
    public static String shownFragment(Activity activity) {
        if (!(activity instanceof FragmentActivity)) return "-";
        Fragment host = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        if (!(host instanceof NavHostFragment)) return "-";
        // The primary navigation fragment is the current destination; it is null until the first
        // destination is shown.
        Fragment shown = host.getChildFragmentManager().getPrimaryNavigationFragment();
        return shown == null ? "-" : shown.getClass().getSimpleName();
    }

    /** Runs what is due on the main looper, frames (layout) included. */
    public static void idle() {
        // Moves the looper clock on by 50 ms per call, so delays in the app elapse only as tests
        // idle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Tells the screens' network callbacks that the network is there. */
    public static void internet() {
        // Only callbacks registered at this moment are told; a screen created later needs another
        // call.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).getNetworkCallbacks()
                .forEach(callback -> callback.onAvailable(ShadowNetwork.newInstance(1)));
        idle();
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // The idle lets the click's posted work, such as a fragment change, finish before the test
        // reads the screen.
        idle();
    }

    /** Types into an EditText or the EditText of a TextInputLayout. */
    public static void type(Activity activity, int id, String text) {
        View view = activity.findViewById(id);
        (view instanceof TextInputLayout ? ((TextInputLayout) view).getEditText() : (EditText) view).setText(text);
    }

    public static String text(Activity activity, int id) {
        View view = activity.findViewById(id);
        return (view instanceof TextInputLayout ? ((TextInputLayout) view).getEditText() : (TextView) view).getText().toString();
    }

    /** The text of one view in each row of a list. */
    public static List<String> rows(Activity activity, int listId, int textId) {
        ListView list = activity.findViewById(listId);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // getView with no view to reuse builds a new row for each position, so rows scrolled
            // out of sight are read too.
            rows.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(textId)).getText().toString());
        }
        return rows;
    }

    public static void tap(Activity activity, int listId, int position) {
        ListView list = activity.findViewById(listId);
        // The item click gets a row built for that position and an id of 0.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, 0);
        idle();
    }
}
