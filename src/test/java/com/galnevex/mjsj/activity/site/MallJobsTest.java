/*
 * Tests the points mall against a new Backend per test: the listing with its filter tabs, price
 * sort and search, the home-page entry, and redemption on the detail page. Login happens inside
 * each test, so the login-redirect test can run logged out. Redemption is checked on the screen
 * (toasts, dialog text, finishing) and also through the coin balance read back with coins(). The
 * helpers find a tab by its filterType argument, flatten list rows into "name|coins|" pairs, and
 * return the shown dialog's text, or "" when no dialog is shown.
 */
package com.galnevex.mjsj.activity.site;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.galnevex.mjsj.Backend;
import com.galnevex.mjsj.R;
import com.galnevex.mjsj.activity.MainActivity;
import com.galnevex.mjsj.activity.login.LoginActivity;
import com.galnevex.mjsj.fragment.IndexFragment;
import com.galnevex.mjsj.fragment.MallFragment;
import com.galnevex.mjsj.net.Site.OrderDao;
import com.galnevex.mjsj.net.Site.request.OrderRequest;
import com.galnevex.mjsj.net.mall.MallDao;
import com.galnevex.mjsj.net.mall.response.ShopRep;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

import static com.galnevex.mjsj.Backend.click;
import static com.galnevex.mjsj.Backend.idle;
import static com.galnevex.mjsj.Backend.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Points mall: browse, search and sort goods (J41); redeem an item and see it in the exchange records (J42). */
@RunWith(RobolectricTestRunner.class)
public class MallJobsTest {

    private Backend backend;

    @Before
    public void start() throws Exception {
        // Nothing logs in here; each test logs its own member in, except the redirect test, which
        // stays logged out.
        backend = Backend.start();
    }

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void mallListsGoodsPerFilterAndSearchesAndSortsThem() {
        backend.logIn(RuntimeEnvironment.getApplication(), "13800000001");
        // Built from the intent that the home page's mall entry actually starts, not from a
        // hand-made one.
        MallNewActivity a = Robolectric.buildActivity(MallNewActivity.class, mallFromHome()).setup().get();
        idle();
        assertEquals("120", ((TextView) a.findViewById(R.id.tv_mscoin)).getText().toString());
        MallFragment all = tab(a, "-1");
        // Tab "-1" lists all four goods, in ascending coin order here: 50, 100, 300 and 800.
        assertEquals("满100减10元优惠券|50加币|洗车券|100加币|10元话费|300加币|保温杯|800加币|", goods(all));

        click(a.findViewById(R.id.ll_price)); // price high to low
        idle();
        // After the high-to-low sort, 800 comes first and 300 second; only that start is checked,
        // and the full list is the failure message.
        assertTrue(goods(all), goods(all).startsWith("保温杯|800加币|10元话费|"));

        ((EditText) a.findViewById(R.id.et_search)).setText("洗车");
        // There is no search button: setting the text and idling is enough to filter.
        idle();
        assertEquals("洗车券|100加币|", goods(all));
        // Tab "0" gives the same single result as the all tab, so the search reaches more than the
        // visible tab.
        assertEquals("洗车券|100加币|", goods(tab(a, "0")));

        click(((RecyclerView) all.getView().findViewById(R.id.recyclerView)).getChildAt(0));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MallDetailActivity.class.getName(), next.getComponent().getClassName());
        // The only row left is the car-wash coupon, so "101" is its id; the redemption tests open
        // the same id.
        assertEquals("101", next.getStringExtra("id"));
    }

    @Test
    public void theMallAsksAMemberWhoIsNotLoggedInToLogIn() {
        // Logged out, the home page's mall entry starts LoginActivity instead of the mall.
        assertEquals(LoginActivity.class.getName(), mallFromHome().getComponent().getClassName());
    }

    @Test
    public void redeemingAStationGiftNeedsTheCheckCodeAndSpendsTheCoins() {
        backend.logIn(RuntimeEnvironment.getApplication(), "13800000001");
        OrderRequest fuel = new OrderRequest(); // a fill-up paid from the balance earns its coins
        fuel.orderNo = backend.placeOrder(RuntimeEnvironment.getApplication(), "S0001", "0", "30", "GALNEVEX").orderNo;
        // Pays the fill-up from balance through localpayaction; the coins it earns bring the
        // balance to the 245 checked below.
        new OrderDao().localpayaction(RuntimeEnvironment.getApplication(), false, "", fuel, new Backend.Callback<>(new AtomicReference<>()));
        idle();
        Intent in = new Intent(RuntimeEnvironment.getApplication(), MallDetailActivity.class)
                .putExtra("id", "101").putExtra("identifier", "S0001");
        MallDetailActivity a = Robolectric.buildActivity(MallDetailActivity.class, in).setup().get();
        idle();
        assertEquals("100加币", ((TextView) a.findViewById(R.id.tv_price)).getText().toString());
        Button commit = a.findViewById(R.id.btnCommit);
        assertEquals("立即兑换", commit.getText().toString());
        // One click raises the quantity from 1 to 2, so the redemption costs 2 x 100 coins.
        click(a.findViewById(R.id.iv_add)); // two car washes

        click(commit);
        // An empty code is refused on the page with a toast, before any request is sent.
        assertEquals("请输入气站校验码", ShadowToast.getTextOfLatestToast());

        ((EditText) a.findViewById(R.id.et_code)).setText("0000"); // wrong code: refused, nothing spent
        click(commit);
        idle();
        assertEquals("", shownDialog());
        // A wrong code shows no dialog, and the balance is still 245, so nothing was spent.
        assertEquals("245", coins());

        ((EditText) a.findViewById(R.id.et_code)).setText("8801");
        click(commit);
        idle();
        assertTrue(shownDialog().contains("兑换成功"));
        Dialog done = ShadowDialog.getLatestDialog();
        // The right code spends the coins: 245 - 2 x 100 = 45.
        assertEquals("45", coins());
        click(done.findViewById(R.id.tv_queding));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MallExchangeRecordActivity.class.getName(), next.getComponent().getClassName());
        // Confirming the success dialog opens the exchange records and finishes the detail page.
        assertTrue(a.isFinishing());

        MallExchangeRecordActivity records = Robolectric.buildActivity(MallExchangeRecordActivity.class, next).setup().get();
        idle();
        String rows = texts(records.findViewById(R.id.recyclerView));
        // A single record carries -200, the total for both items rather than the price of one.
        assertTrue(rows, rows.contains("洗车券|-200加币|"));
    }

    @Test
    public void aMemberShortOfCoinsCannotRedeem() {
        backend.logIn(RuntimeEnvironment.getApplication(), "13800000002"); // 30 coins
        Intent in = new Intent(RuntimeEnvironment.getApplication(), MallDetailActivity.class).putExtra("id", "101");
        MallDetailActivity a = Robolectric.buildActivity(MallDetailActivity.class, in).setup().get();
        idle();
        Button commit = a.findViewById(R.id.btnCommit);
        // The button already reports the shortage when the page loads, since 30 coins is less than
        // the 100 price.
        assertEquals("加币不足", commit.getText().toString());
        ((EditText) a.findViewById(R.id.et_code)).setText("8801");
        // Even with the right code, the click shows no dialog and the page stays open, so the
        // shortage blocks the redemption itself.
        click(commit);
        idle();
        assertEquals("", shownDialog());
        assertFalse(a.isFinishing());
    }

    /** What the home page's mall entry starts. */
    private static Intent mallFromHome() {
        // Builds the home screen, clicks the mall entry in its IndexFragment, and returns what
        // that click started; with no IndexFragment nothing is clicked and the result is null.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof IndexFragment) click(f.getView().findViewById(R.id.ll_site_mall));
        }
        return shadowOf(main).getNextStartedActivity();
    }

    private static MallFragment tab(MallNewActivity a, String filterType) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // The tab is matched by its "filterType" argument; if no MallFragment has that value
            // the test fails with an AssertionError naming it.
            if (f instanceof MallFragment && filterType.equals(f.getArguments().getString("filterType"))) return (MallFragment) f;
        }
        throw new AssertionError("no tab " + filterType);
    }

    /** Name and price of each listed item. */
    private static String goods(MallFragment f) {
        RecyclerView list = f.getView().findViewById(R.id.recyclerView);
        texts(list);
        StringBuilder b = new StringBuilder();
        // Only the children the RecyclerView currently holds are read, and from each only tv_name
        // and tv_coin.
        for (int i = 0; i < list.getChildCount(); i++) {
            b.append(((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText()).append('|')
                    .append(((TextView) list.getChildAt(i).findViewById(R.id.tv_coin)).getText()).append('|');
        }
        return b.toString();
    }

    /** Text of the dialog on screen, or "" when none is shown. */
    private static String shownDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // A missing or dismissed dialog both give "", which is how the tests assert that no dialog
        // is on screen.
        return d == null || !d.isShowing() ? "" : texts(d.getWindow().getDecorView());
    }

    /** The member's coins as the mall's index answers them. */
    private static String coins() {
        AtomicReference<ShopRep> index = new AtomicReference<>();
        // The request is sent with a Callback that fills index; Backend.await(index) is called
        // before mscoin is read from the model.
        new MallDao().mallIndex(RuntimeEnvironment.getApplication(), new Backend.Callback<ShopRep>(index));
        Backend.await(index);
        return index.get().getModel().mscoin;
    }
}
