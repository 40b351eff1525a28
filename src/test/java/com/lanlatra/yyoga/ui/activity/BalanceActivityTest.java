/*
 * Opens the balance from the Mine tab and checks the amount and the signed history rows. The test
 * waits until both the history row and the amount text have loaded, because each arrives
 * asynchronously. Spends are listed with a minus sign, such as -960 for a class, and top-ups with
 * a plus sign, such as +500 for an order.
 */
package com.lanlatra.yyoga.ui.activity;

import static com.lanlatra.yyoga.Screens.row;
import static com.lanlatra.yyoga.Screens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanlatra.yyoga.R;

import org.junit.Test;

/** The balance, as the Mine tab's balance opens it. */
public class BalanceActivityTest extends MineScreenTest {

    @Test
    public void showsTheBalanceAndItsHistory() {
        login();
        openMine();
        mine.findViewById(R.id.ll_balance).performClick();
        BalanceActivity balance = open(BalanceActivity.class);
        RecyclerView history = balance.findViewById(R.id.rv);
        TextView amount = balance.findViewById(R.id.tv_account_balance);
        waitFor(() -> shows(history, "Yin weekend") && amount.getText().length() > 0);

        // The seeded balance appears with the ￥ prefix and one decimal place.
        assertEquals("￥268.5", amount.getText().toString());
        assertTrue(shows(row(history, "Yin weekend"), "-960"));
        assertTrue(shows(row(history, "Order no. h2"), "+500"));
    }
}
