package dsk.altlombard.cabinet.android;

import static dsk.altlombard.cabinet.android.CabinetTestSupport.CODING;
import static dsk.altlombard.cabinet.android.CabinetTestSupport.click;
import static dsk.altlombard.cabinet.android.CabinetTestSupport.idle;
import static dsk.altlombard.cabinet.android.CabinetTestSupport.loop;
import static dsk.altlombard.cabinet.android.CabinetTestSupport.prefs;
import static dsk.altlombard.cabinet.android.CabinetTestSupport.rows;
import static dsk.altlombard.cabinet.android.CabinetTestSupport.shownFragment;
import static dsk.altlombard.cabinet.android.CabinetTestSupport.tap;
import static dsk.altlombard.cabinet.android.CabinetTestSupport.text;
import static dsk.altlombard.cabinet.android.CabinetTestSupport.type;
import static java.util.Arrays.asList;
import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.Spinner;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import dsk.altlombard.cabinet.android.adapterDb.AddressDbAdapter;
import dsk.altlombard.cabinet.android.adapterDb.LoanOperationDbAdapter;
import dsk.altlombard.cabinet.android.adapterDb.OperationDbAdapter;
import dsk.altlombard.cabinet.android.adapterDb.PledgeDbAdapter;
import dsk.altlombard.cabinet.android.adapterDb.UnitDtoDbAdapter;
import dsk.altlombard.cabinet.stub.CabinetServer;

/**
 * The working screen's tabs and the screens they lead to, for client 1 of the stand-in's seed:
 * active pledges 000123-45 ("1") and 000124-1 ("33", one payment of percents alone), archived
 * 000098-7.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkingScreensTest {

    /**
     * The server is static so that one instance can serve every test, started and stopped by the
     * class-level methods.
     */
    private static CabinetServer server;
    /**
     * Each test gets a fresh activity from signIn.
     */
    private MainActivity main;

    @BeforeClass
    public static void startServer() throws Exception {
        server = CabinetServer.start(CabinetServer.DEFAULT_PORT);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void signIn() throws Exception {
        CabinetTestSupport.registerWithPin(server, "000123-45");
        main = CabinetTestSupport.openWorking();
    }

    @Test
    public void homeTotalsListTicketAndAllRepayments() {
        // Amounts are shown with a comma as the decimal separator and a trailing " р".
        assertEquals("750,00 р", text(main, R.id.full_dept_percent));
        assertEquals("20000,00 р", text(main, R.id.full_remains));
        // 560 + 5000 of 000123-45 and 90 of 000124-1, whose missing loan sum ("--") is skipped
        assertEquals("5650,00 р", text(main, R.id.full_payment));
        // The load time is shown as "на dd.MM.yyyy HH:mm".
        assertTrue(text(main, R.id.date_pledge_download).matches("на \\d\\d\\.\\d\\d\\.\\d{4} \\d\\d:\\d\\d"));
        assertEquals(asList("000123-45 от 01.03.2024", "000124-1 от 20.03.2024"),
                rows(main, R.id.main_active_pledge_list, R.id.number_and_date_pledge));

        // Position 1 is the second row, pledge 000124-1.
        tap(main, R.id.main_active_pledge_list, 1);
        assertEquals("WorkingPledgeActiveTicketFragment", shownFragment(main));
        assertEquals("№ 000124-1", text(main, R.id.number_pledge));

        up();
        // This layout opens the operations of all active pledges. On that screen the same view ids
        // hold other totals.
        click(main, R.id.layout_pledge_all);
        assertEquals("WorkingPledgeOperationsFragment", shownFragment(main));
        // both active pledges, "1" and "33"
        assertEquals("5650,00 р", text(main, R.id.full_dept_percent));
        assertEquals("5000,00 р", text(main, R.id.days));
        assertEquals("650,00 р", text(main, R.id.full_payment));
        // The two rows are one operation of each active pledge.
        assertEquals(2, rows(main, R.id.pledge_active_operations, R.id.date).size());
    }

    @Test
    public void pledgesTabSearchesActivePledgesAndOpensTheOneTapped() {
        // every tab shows its title, not only the selected one
        assertEquals(BottomNavigationView.LABEL_VISIBILITY_LABELED,
                ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).getLabelVisibilityMode());
        // The pledges tab lists both active pledges before any search.
        tab(R.id.navigation_pledges);
        assertEquals(2, rows(main, R.id.full_active_pledge_list, R.id.number_and_date_pledge).size());
        // The query "124" narrows the list to 000124-1. The tap below uses position 0 of the
        // filtered rows.
        search("124");
        assertEquals(singletonList("000124-1 от 20.03.2024"), rows(main, R.id.full_active_pledge_list, R.id.number_and_date_pledge));
        tap(main, R.id.full_active_pledge_list, 0);
        assertEquals("№ 000124-1", text(main, R.id.number_pledge));
    }

    @Test
    public void archiveIsSearchedAndItsTicketLeadsToOperationsAndLoans() {
        tab(R.id.navigation_pledges);
        ((BottomNavigationView) main.findViewById(R.id.top_navigation_for_pledge)).setSelectedItemId(R.id.navigation_pledge_archive);
        // Selecting the item directly skips the helper's idle, so the looper is run here.
        idle();
        // "999" matches no archived pledge, while "098" matches 000098-7.
        search("999");
        assertEquals(0, rows(main, R.id.full_archive_pledge_list, R.id.number_and_date_pledge).size());
        search("098");
        assertEquals(singletonList("000098-7 от 10.11.2023"), rows(main, R.id.full_archive_pledge_list, R.id.number_and_date_pledge));
        tap(main, R.id.full_archive_pledge_list, 0);
        assertEquals("WorkingPledgeArchiveTicketFragment", shownFragment(main));
        assertEquals("№ 000098-7", text(main, R.id.number_pledge));
        // 10560 is the sum of the archived pledge's two operations: 300 + 4000 + 260 + 6000.
        assertEquals("10560,00 р", text(main, R.id.full_payment));

        click(main, R.id.layout_pledge_work_all_operations);
        // The operations are listed newest first.
        assertEquals(asList("08.12.2023", "25.11.2023"), rows(main, R.id.pledge_active_operations, R.id.date));
        up();
        click(main, R.id.layout_pledge_work_loan_operations);
        assertEquals(singletonList("Браслет золотой 585"), rows(main, R.id.pledge_active_loan_operations, R.id.product_name));
        // Two steps back lead from the loans list to the ticket and then to the pledges tab.
        up();
        up();
        // back on the tab the switch still says "Архив", and so does the list
        assertEquals(R.id.navigation_pledge_archive, ((BottomNavigationView) main.findViewById(R.id.top_navigation_for_pledge)).getSelectedItemId());
        // The archive list still shows the result of the earlier "098" search.
        assertEquals(singletonList("000098-7 от 10.11.2023"), rows(main, R.id.full_archive_pledge_list, R.id.number_and_date_pledge));
    }

    @Test
    public void activeTicketShowsRefreshesLeadsOnAndPays() throws Exception {
        tap(main, R.id.main_active_pledge_list, 0);
        assertEquals("№ 000123-45", text(main, R.id.number_pledge));
        // These values belong to pledge 000123-45. The full payment of 5560 is its one repayment,
        // 560 + 5000.
        assertEquals("15600,00 р", text(main, R.id.full_dept));
        assertEquals("600,00 р", text(main, R.id.full_dept_percent));
        assertEquals("5560,00 р", text(main, R.id.full_payment));
        assertEquals("01.04.2024", text(main, R.id.date_return));
        assertEquals("г. Москва, ул. Тверская, д. 12", text(main, R.id.pledge_address));

        // a pull brings the pledge's operations back from the server
        new OperationDbAdapter(main).deleteAll();
        // The listener sits in SwipeRefreshLayout's private field mListener, so reflection reads
        // it and calls onRefresh as a pull gesture would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(main.findViewById(R.id.swipe_refresh_lay))).onRefresh();
        // Pledge 000123-45 has exactly one operation, so the reload is complete when one row is
        // back.
        assertTrue(loop(() -> new OperationDbAdapter(main).getOperations().size() == 1, 10000));
        assertEquals("5560,00 р", text(main, R.id.full_payment));

        click(main, R.id.layout_pledge_work_all_operations);
        assertEquals(singletonList("15.03.2024"), rows(main, R.id.pledge_active_operations, R.id.date));
        up();
        click(main, R.id.layout_pledge_work_loan_operations);
        // The pledge holds two products, listed in this order.
        assertEquals(asList("Кольцо золотое 585", "Цепь золотая 585"), rows(main, R.id.pledge_active_loan_operations, R.id.product_name));
        up();

        click(main, R.id.button_payment_pledge);
        // The payment answer is shown asynchronously in a dialog whose WebView receives the HTML
        // through loadDataWithBaseURL.
        assertTrue(loop(() -> ShadowDialog.getLatestDialog() != null, 10000));
        WebView page = ShadowDialog.getLatestDialog().findViewById(R.id.webview);
        String html = shadowOf(page).getLastLoadDataWithBaseURL().data;
        // Passing the HTML as the message prints it if the assertion fails. The page names the
        // pledge and the 600 of percent debt, written with a dot.
        assertTrue(html, html.contains("Оплата не проведена") && html.contains("000123-45") && html.contains("600.00"));
    }

    @Test
    public void noticesAndChatWhereASentMessageAppearsAtTheEnd() {
        tab(R.id.navigation_notices);
        // The notices tab lists six notices for this client.
        assertEquals(6, rows(main, R.id.notice_list, R.id.note_number).size());

        tab(R.id.navigation_chat);
        RecyclerView chat = main.findViewById(R.id.recycler_gchat);
        // Sending with an empty field adds no message.
        click(main, R.id.button_gchat_send);
        assertEquals(0, chat.getAdapter().getItemCount());
        for (int i = 1; i <= 15; i++) {
            type(main, R.id.edit_gchat_message, "Сообщение " + i);
            click(main, R.id.button_gchat_send);
        }
        // Fifteen messages occupy positions 0 to 14, so position 14 being the last visible one
        // means the list has scrolled to the end.
        assertEquals(14, ((LinearLayoutManager) chat.getLayoutManager()).findLastVisibleItemPosition());
    }

    @Test
    public void otherTabAddressesAboutSettingsAndLogout() {
        tab(R.id.navigation_another);
        click(main, R.id.addresses);
        Spinner cities = main.findViewById(R.id.spinner);
        // The spinner starts on the first city and lists only that city's addresses.
        assertEquals("Москва", cities.getSelectedItem());
        assertEquals(asList("г. Москва, ул. Тверская, д. 12", "г. Москва, ул. Арбат, д. 5"),
                rows(main, R.id.adresses_list, R.id.full_address));
        // Changing the selection in code needs idle() so the selection listener can refill the
        // list.
        cities.setSelection(1);
        idle();
        assertEquals(singletonList("г. Тула, пр. Ленина, д. 40"), rows(main, R.id.adresses_list, R.id.full_address));
        up();

        click(main, R.id.about_app);
        // The About screen shows the app version and a contact phone.
        assertEquals("Версия приложения 1.0", text(main, R.id.app_version));
        assertEquals("+7 (495) 100-20-30", text(main, R.id.phone_number_main));
        up();

        click(main, R.id.settings);
        // The phone field is filled from the stored login.
        assertEquals("9161234567", text(main, R.id.enter_phonenumber));
        type(main, R.id.enter_email, "ivanov@mail");
        click(main, R.id.button_save_email);
        assertEquals("Почта введена некорректно", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs().contains("email"));
        type(main, R.id.enter_email, "ivanov@mail.ru");
        click(main, R.id.button_save_email);
        assertEquals("Параметры сохранены", ShadowToast.getTextOfLatestToast());
        assertEquals("ivanov@mail.ru", CODING.decoding(prefs().getString("email", "")));

        // Logging out from the other tab empties every database adapter and removes the PIN, the
        // credentials, the email and the JWT.
        tab(R.id.navigation_another);
        click(main, R.id.button_exit_account);
        assertEquals("EnteringAuthorizationFragment", shownFragment(main));
        assertTrue(new PledgeDbAdapter(main).getPledges().isEmpty() && new OperationDbAdapter(main).getOperations().isEmpty()
                && new LoanOperationDbAdapter(main).getProductLoanOperations().isEmpty()
                && new UnitDtoDbAdapter(main).getUnits().isEmpty() && new AddressDbAdapter(main).getAddresses().isEmpty());
        assertFalse(prefs().contains("pinCode") || prefs().contains("login") || prefs().contains("password")
                || prefs().contains("email") || prefs().contains("jwt"));
    }

    /**
     * Selects the bottom navigation item, then idles so the navigation to that tab completes.
     */
    private void tab(int itemId) {
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(itemId);
        idle();
    }

    /** Taps the toolbar's search item and types the query. */
    private void search(String query) {
        // performIdentifierAction expands the search item. The query is set without submitting it,
        // so the list is filtered from the text alone.
        Toolbar toolbar = main.findViewById(R.id.top_appbar_pledge);
        toolbar.getMenu().performIdentifierAction(R.id.pledge_search, 0);
        ((SearchView) toolbar.getMenu().findItem(R.id.pledge_search).getActionView()).setQuery(query, false);
        idle();
    }

    /** The toolbar's Up, handled by MainActivity's nav controller. */
    private void up() {
        // Calls onSupportNavigateUp directly instead of pressing the toolbar's Up button.
        main.onSupportNavigateUp();
        idle();
    }
}
