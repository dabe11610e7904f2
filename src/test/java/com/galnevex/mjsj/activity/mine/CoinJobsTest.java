/*
 * Drives the coin screens under Robolectric against a Backend that is started before each test and
 * stopped after it, with a member logged in first in every test but the last. Each test builds an
 * activity, calls idle() after each step that reaches the backend, then reads the balance, task
 * and ledger views. Screen changes are checked through the next intent recorded by the shadow
 * activity, and the ledger test builds CoinDetailActivity from that same intent. Together the
 * tests follow one sign-in: the balance going from 120 to 125, the task leaving the list, and the
 * ledger row it writes.
 */
package com.galnevex.mjsj.activity.mine;

import android.content.Intent;
import android.widget.TextView;

import com.galnevex.mjsj.Backend;
import com.galnevex.mjsj.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.galnevex.mjsj.Backend.click;
import static com.galnevex.mjsj.Backend.idle;
import static com.galnevex.mjsj.Backend.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Coins: daily sign-in and coin tasks (J39), the coin ledger (J40), a call without a session (N9). */
@RunWith(RobolectricTestRunner.class)
public class CoinJobsTest {

    /**
     * Started afresh before each test and stopped after it, so a sign-in in one test never carries
     * into the next.
     */
    private Backend backend;

    @Before
    public void start() throws Exception {
        backend = Backend.start();
    }

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void signingInAddsTheDaysCoinsOncePerDay() {
        // Logs in before the screen is built, so the balance and tasks loaded during setup belong
        // to this account.
        backend.logIn(org.robolectric.RuntimeEnvironment.getApplication(), "13800000001");
        SignInActivity a = Robolectric.buildActivity(SignInActivity.class).setup().get();
        // Called after each step that talks to the backend and before any view is read.
        idle();
        TextView coins = a.findViewById(R.id.tv_mscoin);
        assertEquals("120", coins.getText().toString());
        // coins still to earn from the open tasks: sign 5 + reviews 3x10 + refuelling 5x1 + invitations 10x50
        assertEquals("540.00", ((TextView) a.findViewById(R.id.tv_coinmax)).getText().toString());
        assertFalse(texts(a.findViewById(R.id.recyclerView)).contains("今日已签"));

        click(a.findViewById(R.id.iv_sign_now));
        idle();
        // The starting 120 plus 5 for the daily sign-in gives 125.
        assertEquals("125", coins.getText().toString());
        assertTrue(texts(a.findViewById(R.id.recyclerView)).contains("今日已签"));

        // A second tap on the same day is refused with a toast and leaves the balance at 125.
        click(a.findViewById(R.id.iv_sign_now));
        idle();
        assertEquals("今日已签到", ShadowToast.getTextOfLatestToast());
        assertEquals("125", coins.getText().toString());
    }

    @Test
    public void taskListShowsOpenTasksAndATapOpensTheTasksScreen() {
        backend.logIn(org.robolectric.RuntimeEnvironment.getApplication(), "13800000001");
        JBTaskActivity a = Robolectric.buildActivity(JBTaskActivity.class).setup().get();
        idle();
        String shown = texts(a.findViewById(R.id.recyclerViewTask));
        assertTrue(shown, shown.contains("每日签到") && shown.contains("评价订单") && shown.contains("去完成"));

        click(a.findViewById(R.id.iv_sign_now));
        idle();
        assertEquals("125", ((TextView) a.findViewById(R.id.tv_mscoin)).getText().toString());
        // A new activity is built so the task list is read after the sign-in, and the sign-in row
        // must be gone from it.
        a = Robolectric.buildActivity(JBTaskActivity.class).setup().get();
        idle();
        shown = texts(a.findViewById(R.id.recyclerViewTask));
        assertFalse("a task done today leaves the list: " + shown, shown.contains("每日签到"));

        android.support.v7.widget.RecyclerView list = a.findViewById(R.id.recyclerViewTask);
        click(list.getChildAt(0)); // 评价订单
        // With the sign-in row gone, the review task is the first child, and its tap must start
        // MyEvaListActivity.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MyEvaListActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void ledgerListsTheSignInWithTheBalanceAfterIt() {
        backend.logIn(org.robolectric.RuntimeEnvironment.getApplication(), "13800000001");
        SignInActivity sign = Robolectric.buildActivity(SignInActivity.class).setup().get();
        idle();
        click(sign.findViewById(R.id.iv_sign_now));
        idle();
        // Tapping the balance opens the ledger, and the recorded intent is reused to build
        // CoinDetailActivity as the app would start it.
        click(sign.findViewById(R.id.tv_mscoin));
        Intent toLedger = shadowOf(sign).getNextStartedActivity();
        assertEquals(CoinDetailActivity.class.getName(), toLedger.getComponent().getClassName());

        CoinDetailActivity a = Robolectric.buildActivity(CoinDetailActivity.class, toLedger).setup().get();
        idle();
        assertEquals("125", ((TextView) a.findViewById(R.id.tv_mscoin)).getText().toString());
        String rows = texts(a.findViewById(R.id.recyclerView));
        // The ledger must hold the +5 sign-in with the balance of 125 after it, and the +120
        // reward row that made the starting balance.
        assertTrue(rows, rows.contains("每日签到|+5|") && rows.contains("|125|") && rows.contains("新人奖励|+120|"));
    }

    @Test
    public void withoutASessionTheServersRefusalIsShown() {
        // No logIn here, so the sign-in goes out without a session and the toast must show the
        // server's refusal.
        SignInActivity a = Robolectric.buildActivity(SignInActivity.class).setup().get();
        idle();
        click(a.findViewById(R.id.iv_sign_now));
        idle();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }
}
