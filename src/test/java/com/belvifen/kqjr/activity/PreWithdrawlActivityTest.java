/*
 * Exercises the withdrawal screen. start logs in, registers replies for the card list and the
 * account, and passes the balance in cents and the number of withdrawals left as intent extras. A
 * withdrawal goes through the amount checks, a confirmation dialog and an authorisation check
 * before the withdraw call. Tests therefore register the authorised and withdraw replies before
 * starting, and find each call among the others with next(path). A failure keeps the screen open
 * with the server's message; a success toasts and finishes.
 */
package com.belvifen.kqjr.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belvifen.kqjr.AppTest;
import com.qishangzcgl.qishangdai.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;

public class PreWithdrawlActivityTest extends AppTest {

    /**
     * The first card is the one shown; its number and bank name pick the label, the last-four text
     * and the logo.
     */
    private static final String CARDS = "{\"code\":1,\"msg\":\"ok\",\"userBankVOs\":["
            + "{\"bankNumber\":\"6222020012345678\",\"openBankName\":\"工商银行北京分行\",\"bankName\":\"中国工商银行\"},"
            + "{\"bankNumber\":\"6227000011112222\",\"openBankName\":\"建设银行上海分行\",\"bankName\":\"中国建设银行\"}]}";

    private PreWithdrawlActivity start(String cards, int remaining) {
        login("5", "tok");
        reply("/api/user/bankcards", cards);
        // The account's phone is what the authorisation check later sends as mobile.
        reply("/api/user/account", "{\"code\":1,\"msg\":\"ok\",\"userVO\":{\"phone\":\"13900000000\",\"remainingWithdrawals\":2}}");
        // canUseAmount 12345 cents is the balance shown as "123.45". remainingWithdrawals decides
        // the fee and whether withdrawing is allowed at all.
        Intent intent = new Intent().putExtra("canUseAmount", 12345).putExtra("remainingWithdrawals", remaining);
        PreWithdrawlActivity activity = Robolectric.buildActivity(PreWithdrawlActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /** Types the amount, taps the button and returns the dialog's message. */
    private static String withdraw(PreWithdrawlActivity activity, String amount) {
        ((EditText) activity.findViewById(R.id.precharge_et)).setText(amount);
        activity.findViewById(R.id.prewithdrawl_bt).performClick();
        idle();
        // Reads the newest dialog, so a test that expects no dialog must check before calling
        // this.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    private static void confirm() {
        // Presses the positive button of whichever dialog is newest, which may be the confirmation
        // or the authorisation prompt.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** The next call whose path ends with path, skipping the others. */
    private RecordedRequest next(String path) throws InterruptedException {
        RecordedRequest request = next();
        // Requests to other paths, such as the card and account loads, are read and dropped.
        while (!request.getPath().endsWith(path)) {
            request = next();
        }
        return request;
    }

    private static String text(PreWithdrawlActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsBalanceAndFirstCardAndWithdrawsInCents() throws Exception {
        reply("/api/user/authorized", "{\"code\":1,\"msg\":\"ok\",\"isAuthorized\":\"1\"}");
        reply("/api/user/withdraw", "{\"code\":1,\"msg\":\"ok\"}");
        PreWithdrawlActivity activity = start(CARDS, 2);

        assertEquals("123.45", text(activity, R.id.prewithdrawl_tv));
        assertEquals("2", text(activity, R.id.remainingWithdrawals));
        assertEquals("工商银行北京分行", text(activity, R.id.tv));
        // Only the last four digits of "6222020012345678" are shown, after a prefix.
        assertEquals("尾号5678", text(activity, R.id.bankcardweihao));
        assertEquals(R.mipmap.bank_gongshang, shadowOf(activity.findViewById(R.id.banklogo).getBackground()).getCreatedFromResId());

        // With two withdrawals left the fee is 3 yuan, and the typed amount is echoed with one
        // decimal.
        assertEquals("本次提现金额:12.5元,提现手续费:3元.", withdraw(activity, "12.5"));
        confirm();
        // The authorisation check comes before the withdraw call and sends interfaceType 9 with
        // the account's phone.
        Map<String, String> authorized = form(next("/api/user/authorized"));
        assertEquals("9", authorized.get("interfaceType"));
        assertEquals("13900000000", authorized.get("mobile"));
        Map<String, String> withdrawn = form(next("/api/user/withdraw"));
        // The amount is sent in cents: 12.5 becomes 1250.
        assertEquals("1250", withdrawn.get("amount"));
        assertEquals("5", withdrawn.get("userId"));
        assertEquals("提现申请成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void sendsWholeAndTwoDecimalAmountsWithoutFeeAtThreeAndStaysOnAFailure() throws Exception {
        reply("/api/user/authorized", "{\"code\":1,\"msg\":\"ok\",\"isAuthorized\":\"1\"}");
        reply("/api/user/withdraw", "{\"code\":0,\"msg\":\"余额不足\"}");
        PreWithdrawlActivity activity = start(CARDS, 3);

        // With three withdrawals left the fee is 0. "12" is echoed as "12.0" and sent as 1200.
        assertEquals("本次提现金额:12.0元,提现手续费:0元.", withdraw(activity, "12"));
        confirm();
        assertEquals("1200", form(next("/api/user/withdraw")).get("amount"));
        withdraw(activity, "12.34");
        confirm();
        // Two decimals are accepted: 12.34 is sent as 1234.
        assertEquals("1234", form(next("/api/user/withdraw")).get("amount"));
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        // A reply with code 0 shows its msg and keeps the screen open.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void refusesBadAmountsAndShowsNoCard() throws Exception {
        // An empty card list shows a not-bound label and hides the logo.
        PreWithdrawlActivity activity = start("{\"code\":1,\"msg\":\"ok\",\"userBankVOs\":[]}", 2);
        assertEquals("还未绑定过", text(activity, R.id.bankcardweihao));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.banklogo).getVisibility());

        // Each pair is an input and the toast it gets. 200 is over the 123.45 balance, and 1.234
        // and a lone dot fail the format check.
        String[][] refused = {{"", "请输入提现金额"}, {"200", "提现金额不能超过现有余额"}, {"0", "提现金额不能为0元"},
                {"1.234", "请按正确规范输入提现金额"}, {".", "请按正确规范输入提现金额"}};
        for (String[] amount : refused) {
            ((EditText) activity.findViewById(R.id.precharge_et)).setText(amount[0]);
            activity.findViewById(R.id.prewithdrawl_bt).performClick();
            assertEquals(amount[1], ShadowToast.getTextOfLatestToast());
        }
        // None of the refused inputs got as far as the confirmation dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        activity = start(CARDS, 0);
        // With zero withdrawals left, the dialog says the day's withdrawals are used up instead of
        // showing the amount and fee.
        assertEquals("您今日的提现次数已用尽,无法进行提现操作!", withdraw(activity, "12"));
    }

    @Test
    public void offersTheAuthorisationPageAndTheLimitsPage() throws Exception {
        // isAuthorized "2" counts as not authorised.
        reply("/api/user/authorized", "{\"code\":1,\"msg\":\"ok\",\"isAuthorized\":\"2\"}");
        PreWithdrawlActivity activity = start(CARDS, 2);

        withdraw(activity, "12");
        confirm();
        // Confirming the amount leads to a second dialog asking the user to authorise first.
        assertEquals("您尚未进行相应的授权,是否现在前去授权!?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        confirm();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // Confirming that dialog opens the web screen with the same interfaceType and mobile as
        // the check.
        assertTrue(web.getStringExtra("url").contains("interfaceType=9&mobile=13900000000"));

        activity.findViewById(R.id.title_right).performClick();
        Intent limits = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProdectWebActivity.class.getName(), limits.getComponent().getClassName());
        // The title bar's right button opens the web page with Flag 3, the limits page.
        assertEquals(3, limits.getIntExtra("Flag", 0));
    }
}
