package com.lanlatra.yyoga.ui.activity;

import static com.lanlatra.yyoga.Screens.allStarted;
import static com.lanlatra.yyoga.Screens.started;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.Utils.PreUtils;

import org.junit.Test;

import java.util.List;

/** The login gate: logged-out members go to the login choice, and so does a token the server refuses. */
public class LoginGateTest extends MineScreenTest {

    @Test
    public void aLoggedOutMemberIsAskedToLoginBeforeTheCoupons() {
        openMine();
        // Tile 3 of the Mine grid is the coupons tile. Only the login choice opens, not the
        // coupons as well.
        tapTile(R.id.rv_module, 3);
        List<Intent> opened = allStarted();
        assertEquals(1, opened.size());
        assertEquals(LoginFirstActivity.class.getName(), opened.get(0).getComponent().getClassName());
    }

    @Test
    public void aTokenTheServerRefusesLeadsToTheLogin() {
        login();
        openMine();
        // the server no longer knows the saved token
        PreUtils.putString(app, PreUtils.SP_KEY_TOKEN, "expired");
        mine.findViewById(R.id.ll_balance).performClick();
        open(BalanceActivity.class);
        // The refused token is cleared first and the login choice opens afterwards; both come
        // asynchronously.
        waitFor(() -> PreUtils.getToken(app) == null);
        waitFor(() -> started(LoginFirstActivity.class) != null);
    }
}
