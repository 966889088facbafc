/*
 * Checks the wallet and withdrawal screens. One earning and one withdrawal made through the API
 * set the wallet's totals and history, and a withdrawal through the screen then updates them. A
 * second test walks the amount checks in order. withdraw types an amount, taps the button and
 * returns the latest tip.
 */
package com.cm.ylsf.ui.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cm.ylsf.BackendTest;
import com.cm.ylsf.R;
import com.cm.ylsf.ui.mine.cashadvance.CashAdvanceActivity;
import com.elnovio.baselib.net.response.UserInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class MyWalletActivityTest extends BackendTest {

    /** Tapping withdraw with an amount typed in; returns the tip. */
    private static String withdraw(CashAdvanceActivity screen, String amount) {
        type(screen, R.id.amount, amount);
        screen.findViewById(R.id.tv_advance).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void walletShowsBalancesAndHistoryAndAWithdrawalUpdatesThem() throws Exception {
        // A new user with an Alipay account: one sign-in on task 1 earns 5, 4.44 of it withdrawn; the balance 0.56
        // is left, and 5 - 0.56 (4.4399999999999995 in double) shows in cents.
        UserInfo user = verifiedUser();
        take(user, "1");
        api().pingTaskByClockNoPhoto(user.getUserInfoId(), "1", "2", "30.27", "120.15", user.getToken()).blockingFirst();
        api().withdraw(user.getUserInfoId(), "4.44", user.getToken()).blockingFirst();
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        RecyclerView rows = wallet.findViewById(R.id.rv);
        waitFor(() -> "5".equals(text(wallet, R.id.earnings_amount)));
        assertEquals("0.56", text(wallet, R.id.tv_account_balance));
        assertEquals("4.44", text(wallet, R.id.tv_cash_balance));
        // The two history rows are the earning and the first withdrawal.
        assertEquals(2, rows.getAdapter().getItemCount());

        wallet.findViewById(R.id.tv_advance).performClick();
        Intent intent = shadowOf(wallet).getNextStartedActivity();
        CashAdvanceActivity advance = Robolectric.buildActivity(CashAdvanceActivity.class, intent).setup().get();
        assertEquals("z@alipay.example", text(advance, R.id.zfb));
        // The balance reaches the withdrawal screen through the intent and is shown inside its tip
        // text.
        assertEquals("可转出金额0.56元", text(advance, R.id.all_amount));
        withdraw(advance, "0.5");
        waitFor(advance::isFinishing);
        assertEquals("转出成功！", ShadowToast.getTextOfLatestToast());
        // After 0.5 is withdrawn, the balance is 0.56 − 0.5 = 0.06, cash is 4.44 + 0.5 = 4.94, and
        // a third row is added.
        waitFor(() -> "0.06".equals(text(wallet, R.id.tv_account_balance)));
        assertEquals("4.94", text(wallet, R.id.tv_cash_balance));
        assertEquals(3, rows.getAdapter().getItemCount());
        // The list is measured and laid out by hand so its first child exists to read. The newest
        // withdrawal sits at the top as "-0.5元".
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        assertEquals("-0.5元", ((TextView) rows.getChildAt(0).findViewById(R.id.amount)).getText().toString());
    }

    @Test
    public void eachAmountCheckHasItsTip() {
        signUp();
        // With an amount extra of "0", the zero-balance tip shows whatever amount is typed.
        CashAdvanceActivity empty = Robolectric.buildActivity(CashAdvanceActivity.class,
                new Intent().putExtra("zfb", "z").putExtra("amount", "0")).setup().get();
        assertEquals("账户余额为0", withdraw(empty, "1"));

        // The screen is handed 150.5 but the user has no cash: it lets 60 through, the server refuses it.
        CashAdvanceActivity screen = Robolectric.buildActivity(CashAdvanceActivity.class,
                new Intent().putExtra("zfb", "z").putExtra("amount", "150.5")).setup().get();
        // The checks run empty, then zero, then above the handed 150.5; 150.51 is the smallest
        // two-decimal amount over it.
        assertEquals("金额不能为空", withdraw(screen, ""));
        assertEquals("提现金额为0", withdraw(screen, "0"));
        assertEquals("提现金额不能超过余额！", withdraw(screen, "150.51"));
        withdraw(screen, "60");
        // 60 passes every check on the screen, so the refusal comes from the server and the screen
        // stays open.
        waitFor(() -> "提现金额超过可提现余额".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
    }
}
