package dsk.altlombard.cabinet.android;

import static dsk.altlombard.cabinet.android.CabinetTestSupport.CODING;
import static dsk.altlombard.cabinet.android.CabinetTestSupport.PIN;
import static dsk.altlombard.cabinet.android.CabinetTestSupport.click;
import static dsk.altlombard.cabinet.android.CabinetTestSupport.idle;
import static dsk.altlombard.cabinet.android.CabinetTestSupport.loop;
import static dsk.altlombard.cabinet.android.CabinetTestSupport.prefs;
import static dsk.altlombard.cabinet.android.CabinetTestSupport.registerWithPin;
import static dsk.altlombard.cabinet.android.CabinetTestSupport.shownFragment;
import static dsk.altlombard.cabinet.android.CabinetTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

import dsk.altlombard.cabinet.android.adapterDb.AddressDbAdapter;
import dsk.altlombard.cabinet.android.adapterDb.LoanOperationDbAdapter;
import dsk.altlombard.cabinet.android.adapterDb.OperationDbAdapter;
import dsk.altlombard.cabinet.android.adapterDb.PledgeDbAdapter;
import dsk.altlombard.cabinet.android.adapterDb.UnitDtoDbAdapter;
import dsk.altlombard.cabinet.android.odjects.entity.ProductLoanOperationEntity;
import dsk.altlombard.cabinet.stub.CabinetServer;

/** Entering the working screen and its loading of the client's data with the JWT. */
@RunWith(RobolectricTestRunner.class)
public class WorkingDataTest {

    private static CabinetServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = CabinetServer.start(CabinetServer.DEFAULT_PORT);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void workingScreenOfARegisteredClientLoadsTheDataWithTheJwt() throws Exception {
        registerWithPin(server, "000123-45");
        MainActivity main = CabinetTestSupport.openWorking();
        assertEquals("MainWorkingFragment", shownFragment(main));

        assertEquals(3, new PledgeDbAdapter(main).getPledges().size());
        assertEquals(4, new LoanOperationDbAdapter(main).getProductLoanOperations().size());
        assertEquals(3, new UnitDtoDbAdapter(main).getUnits().size());
        assertEquals(3, new AddressDbAdapter(main).getAddresses().size());
        // repayments keep their loan sum; the payment of percents alone has none
        assertEquals("[2023-11-25 300.0/4000.0, 2023-12-08 260.0/6000.0, 2024-03-15 560.0/5000.0, 2024-04-10 90.0/--]",
                new OperationDbAdapter(main).getOperations().stream().map(o -> o.getDate() + " " + o.getPercent() + "/" + o.getLoan())
                        .sorted().collect(Collectors.toList()).toString());
        // This key is written by the load, and the JWT is stored encoded, so it is decoded before
        // the server checks it.
        assertTrue(prefs().contains("pledge-update-date"));
        assertTrue(server.isTokenValid(CODING.decoding(prefs().getString("jwt", ""))));
    }

    @Test
    public void staleTokenIsRenewedAndTheRequestReplayed() throws Exception {
        registerWithPin(server, "000123-45");
        CabinetTestSupport.openWorking();
        String staleJwt = CODING.decoding(prefs().getString("jwt", ""));
        // Expiring the tokens makes the stored JWT stale for the next load.
        server.expireTokens();
        // openWorking's wait ends as soon as addresses exist. Deleting the stored rows makes it
        // wait for a fresh load instead of returning on the old ones.
        new PledgeDbAdapter(RuntimeEnvironment.getApplication()).deleteAll();
        new AddressDbAdapter(RuntimeEnvironment.getApplication()).deleteAll();

        CabinetTestSupport.openWorking();
        String newJwt = CODING.decoding(prefs().getString("jwt", ""));
        // The load made with the stale token must end with a different JWT that the server
        // accepts, and with the pledges stored again.
        assertNotEquals(staleJwt, newJwt);
        assertTrue(server.isTokenValid(newJwt));
        assertEquals(3, new PledgeDbAdapter(RuntimeEnvironment.getApplication()).getPledges().size());
    }

    @Test
    public void aProductWithNothingPaidOnItIsReadBack() {
        // Only the local database is involved here. The saved product never gets a paid sum, so
        // reading it back must keep the loan text "5000.00" and return null for the paid sum.
        LoanOperationDbAdapter loans = new LoanOperationDbAdapter(RuntimeEnvironment.getApplication());
        ProductLoanOperationEntity product = new ProductLoanOperationEntity();
        product.setGuid("f1000000-0000-4000-8000-000000000001");
        product.setPledgeGuid("d1000000-0000-4000-8000-000000000001");
        product.setName("Кольцо");
        product.setLoan("5000.00");
        loans.saveOperations(List.of(product));
        ProductLoanOperationEntity read = loans.getProductLoanOperations().get(0);
        assertEquals("5000.00", read.getLoan());
        assertNull(read.getPaidOnLoan());
    }

    @Test
    public void refusedLoginShowsTheServersMessageAndLoadsNothing() throws Exception {
        registerWithPin(server, "000123-45");
        // Overwriting the stored password with a coded wrong one makes the server refuse the
        // login.
        prefs().edit().putString("password", CODING.coding("wrong")).commit();
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        type(main, R.id.enter_pincode, PIN);
        click(main, R.id.button_pincode_entering);
        // The toast carries the server's message, which arrives asynchronously, hence the loop.
        assertTrue(loop(() -> "Неверный логин или пароль".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertTrue(new PledgeDbAdapter(main).getPledges().isEmpty());
        // A refused login leaves the pledge table empty and stores no JWT.
        assertFalse(prefs().contains("jwt"));
    }
}
