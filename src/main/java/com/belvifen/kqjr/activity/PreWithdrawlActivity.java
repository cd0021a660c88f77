/*
 * Lets the user withdraw part of an available balance to a bound bank card. On creation the
 * balance in cents and today's remaining withdrawal count come from the intent, and two
 * asynchronous posts start: the bank-card reply fills the card row and the account reply stores
 * the phone number in mobile. sure() checks the typed yuan amount, turns it into a cents string
 * with string operations and opens a confirm dialog. Confirming calls post(), which needs mobile:
 * it asks whether the account is authorized and submits the withdrawal only on "1", or offers the
 * authorization page on "2".
 */
package com.belvifen.kqjr.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qishangzcgl.qishangdai.R;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.AuthorizedBean;
import com.belvifen.kqjr.bean.valueobject.BankList;
import com.belvifen.kqjr.bean.valueobject.NewBaseResultBody;
import com.belvifen.kqjr.bean.valueobject.UserVOAndpPropetryVO;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.AccountInfoHttpInterface;
import com.belvifen.kqjr.http.httpinterface.AuthorizedHttpInterface;
import com.belvifen.kqjr.http.httpinterface.BankCardListHttpInterface;
import com.belvifen.kqjr.http.httpinterface.WithdrawlHttpInterface;
import com.belvifen.kqjr.utils.ResultCheckUtil;
import com.belvifen.kqjr.utils.SettingBankLog;
import com.belvifen.kqjr.utils.UserUtil;
import com.belvifen.kqjr.widget.CommonTitleBar;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class PreWithdrawlActivity extends BaseActivity {

    @BindView(R.id.titleBar_withdrawl)
    CommonTitleBar titleBarWithdrawl;
    @BindView(R.id.prewithdrawl_tv)
    TextView prewithdrawlTv;
    @BindView(R.id.tv)
    TextView bankNameTv;
    @BindView(R.id.precharge_et)
    EditText prechargeEt;
    @BindView(R.id.prewithdrawl_bt)
    Button prewithdrawlBt;
    @BindView(R.id.banklogo)
    ImageView banklogo;
    @BindView(R.id.bankcardweihao)
    TextView bankcardweihao;
    @BindView(R.id.remainingWithdrawals)
    TextView remainingWithdrawals;
    /**
     * // Available balance in cents, divided by 100 for display and for the limit check; 12345
     * shows as "123.45".
     */
    private int yue;
    private int remainingWithdrawalCount;
    /**
     * // Replaced by the bank-card reply; initView() reads only its first entry.
     */
    List<BankList.UserBankVOsBean> userBankVOs = new ArrayList<>();
    private int mRemainingWithdrawals;
    /**
     * // Last parsed amount in yuan, kept so showConfirmDialog() can print it in the message.
     */
    private double inputAmount;
    /**
     * // Null until the account reply passes its check; post() refuses to go on while it is null.
     */
    private String mobile;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // // Binding must come before getIntentData(), which writes into the bound text views. The
        // two requests run in parallel and their replies may arrive in either order.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prewithdrawl);
        ButterKnife.bind(this);
        getIntentData();
        initListener();
        requestBankCardList();
        requestPhone();
    }


    private void getIntentData() {
        DecimalFormat df = new DecimalFormat("0.00");
        // // A missing extra gives 0, so any non-zero amount then fails the balance check in
        // sure().
        yue = getIntent().getIntExtra("canUseAmount", 0);
        // Today's remaining withdrawal count, as passed in. sure() and showConfirmDialog() read
        // this value, not the one the server returns.
        remainingWithdrawalCount = getIntent().getIntExtra("remainingWithdrawals", 0);
        // // Double division keeps the cents: 500 becomes 5.0 and is shown as "5.00".
        prewithdrawlTv.setText(df.format(yue / 100.00));
        remainingWithdrawals.setText(remainingWithdrawalCount+"");
    }

    private void requestPhone() {
        HttpParam map = new HttpParam();
        map.put("userId", UserUtil.getLoginedUserId());
        AccountInfoHttpInterface accountinfo = new AccountInfoHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(BaseResultBody baseResult, UserVOAndpPropetryVO result, int id) {
                if (ResultCheckUtil.check(PreWithdrawlActivity.this, baseResult)) {
                    if (null != result) {
                        // // Stored only when the result check passes and a result is present;
                        // otherwise mobile stays as it was.
                        mobile = result.getUserVO().getPhone();
                        mRemainingWithdrawals = result.getUserVO().getRemainingWithdrawals();
                    }
                }
            }
        };
        HttpUtil.post(this, map, accountinfo);
    }

    private void requestBankCardList() {
        HttpParam map = new HttpParam();
        map.put("userId", UserUtil.getLoginedUserId());
        BankCardListHttpInterface bankCardListHttpInterface = new BankCardListHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }
            @Override
            public void onResponse(BaseResultBody baseResult, BankList result, int id) {
                // // The list is replaced before initView() runs, so the card row always shows the
                // latest reply.
                userBankVOs = result.getUserBankVOs();
                initView();
            }
        };
        HttpUtil.post(this, map, bankCardListHttpInterface);
    }

    private void initView() {
        // // Only the first bound card is shown.
        if (userBankVOs.size() != 0) {
            String bankNumber = userBankVOs.get(0).getBankNumber();
            // // The card number needs at least four characters here; "6222021234" yields "1234".
            String lastFour = bankNumber.substring(bankNumber.length() - 4, bankNumber.length());
            String openBankName = userBankVOs.get(0).getOpenBankName();
            bankNameTv.setText(openBankName);
            bankcardweihao.setText("尾号" + lastFour);
            // // The logo is chosen from the bank name, while the text shows the opening-branch
            // name.
            int res = SettingBankLog.bankLog(userBankVOs.get(0).getBankName());
            banklogo.setBackgroundResource(res);
        } else {
            // // With no card the logo is hidden but keeps its space, and the tail-number text
            // says no card is bound yet.
            banklogo.setVisibility(View.INVISIBLE);
            bankcardweihao.setText("还未绑定过");
        }
    }


    private void initListener() {
        titleBarWithdrawl.setLeftBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBarWithdrawl.setRightBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // // Flag 3 makes ProdectWebActivity title the page as the limit explanation.
                Intent intent = new Intent(PreWithdrawlActivity.this, ProdectWebActivity.class);
                intent.putExtra("url", "https://static.lender.example/explain/index.html");
                intent.putExtra("Flag", 3);
                startActivity(intent);
            }
        });
    }
    /**
     * // Checks run in order: no withdrawals left, empty input, unparsable input, above balance,
     * zero, then decimal places. Each failure shows a message and stops. A valid yuan string
     * becomes a cents string without floating point, so "12.5" is sent as "1250" and not as a
     * rounded double.
     */
    public void sure(View v){
        if(remainingWithdrawalCount==0){
            showAlertDialog(0,"您今日的提现次数已用尽,无法进行提现操作!","");
        }else {
            String withdrawl = prechargeEt.getText().toString().trim();
            if (!TextUtils.isEmpty(withdrawl)) {
                try {
                    inputAmount = Double.parseDouble(withdrawl);
                } catch (NumberFormatException e) {
                    Toast.makeText(PreWithdrawlActivity.this, "请按正确规范输入提现金额", Toast.LENGTH_LONG).show();
                    return;
                }
                // // Yuan compared with the balance in yuan: with yue 10000, up to 100.0 passes.
                if (inputAmount <= yue / 100.0) {
                    if (inputAmount == 0) {
                        Toast.makeText(PreWithdrawlActivity.this, "提现金额不能为0元", Toast.LENGTH_LONG).show();
                        return;
                    } else if (withdrawl.contains(".") && withdrawl.length() - withdrawl.indexOf(".") - 1 <= 2) {
                        //中间有一个点的情况 ,点的后面不能超过2个  小数点前面的 和点的后面的 + 0
                        if (withdrawl.length() - withdrawl.indexOf(".") - 1 == 1) {
                            // // One decimal digit: "12.5" gives "12" + "5" + "0" = "1250" cents.
                            String money = withdrawl.substring(0, withdrawl.indexOf(".")) + withdrawl.substring(withdrawl.indexOf(".") + 1, withdrawl.length()) + "0";
                            showConfirmDialog(money);
                        } else if (withdrawl.length() - withdrawl.indexOf(".") - 1 == 2) {
                            // // Two decimal digits: "12.34" gives "1234" cents.
                            String money = withdrawl.substring(0, withdrawl.indexOf(".")) + withdrawl.substring(withdrawl.indexOf(".") + 1, withdrawl.length());
                            showConfirmDialog(money);
                        } else {
                            // Nothing after the dot: "12." gives "1200" cents.
                            String money = withdrawl.substring(0, withdrawl.indexOf(".")) + "00";
                            showConfirmDialog(money);
                        }
                    } else if (withdrawl.contains(".") && withdrawl.length() - withdrawl.indexOf(".") - 1 > 2) {
                        Toast.makeText(PreWithdrawlActivity.this, "请按正确规范输入提现金额", Toast.LENGTH_LONG).show();
                        return;
                    } else {
                        // // Whole yuan: "12" gives "1200" cents.
                        String money = withdrawl + "00";
                        showConfirmDialog(money);
                    }
                } else {
                    Toast.makeText(PreWithdrawlActivity.this, "提现金额不能超过现有余额", Toast.LENGTH_LONG).show();
                    return;
                }
            } else {
                Toast.makeText(PreWithdrawlActivity.this, "请输入提现金额", Toast.LENGTH_LONG).show();
                return;
            }
        }
    }

    /**
     *
     * @param dialogType:若为0是提示弹框，1是提示跳转弹框
     */
    private void showAlertDialog(int dialogType,String message,String money) {
        AlertDialog.Builder builder = new AlertDialog.Builder(PreWithdrawlActivity.this);
        builder.setTitle("温馨提示:");
        builder.setMessage(message);
        if(dialogType == 0){
            builder.setNegativeButton("确定", null);
        }else{
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    post(money);
                }
            });
            builder.setNegativeButton("取消", null);
        }
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    private void post(String money) {
        //1、先判断授权有没有返回 2是没有授权 1代表授权成功;
        if (mobile == null) {
            // The account reply has not come or failed: ask for it again and send nothing yet.
            requestPhone();
            Toast.makeText(PreWithdrawlActivity.this, "网络状态不好，请检查网络", Toast.LENGTH_SHORT).show();
            return;
        }
        // // The authorization query sends type "9" and the phone number, the same pair that goes
        // into the authorization URL in showAuthorizeDialog().
        HttpParam map = new HttpParam();
        map.put("interfaceType", "9");
        map.put("mobile", mobile);
        AuthorizedHttpInterface authorizedInterface = new AuthorizedHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(PreWithdrawlActivity.this, "网络状态不好，请检查网络", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(BaseResultBody baseResult, AuthorizedBean result, int id) {
                if (ResultCheckUtil.check(PreWithdrawlActivity.this, baseResult)) {
                    if (null != result) {
                        // // Any value other than "1" or "2" leaves the screen as it is with no
                        // message.
                        if (result.getIsAuthorized().equals("1")) {
                            withdrawl(money);
                        } else if (result.getIsAuthorized().equals("2")) {
                            showAuthorizeDialog();
                        }
                    }
                }
            }
        };
        HttpUtil.post(this, map, authorizedInterface);
    }
    private void showConfirmDialog(String money){
        // // The fee shown is 0 yuan only when exactly 3 withdrawals remain, and 3 yuan otherwise;
        // the message prints the parsed double, so "12.50" shows as 12.5.
        if(remainingWithdrawalCount==3){
            showAlertDialog(1,"本次提现金额:"+inputAmount+"元,提现手续费:"+0+"元.",money);
        }else{
            showAlertDialog(1,"本次提现金额:"+inputAmount+"元,提现手续费:"+3+"元.",money);
        }
    }
    private void withdrawl(String money) {
        HttpParam map = new HttpParam();
        map.put("userId", UserUtil.getLoginedUserId());
        // // Amount goes out as the cents string built in sure(), e.g. "1250" for 12.5 yuan.
        map.put("amount",money);
        WithdrawlHttpInterface withdrawlInterface = new WithdrawlHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(PreWithdrawlActivity.this, "网络状态不好，请检查网络", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(BaseResultBody baseResult, NewBaseResultBody result, int id) {
                if (ResultCheckUtil.check(PreWithdrawlActivity.this, baseResult)) {
                    if (null != result) {
                        // // Only code 1 closes the screen; any other code keeps it open for
                        // another try.
                        if (result.getCode() == 1) {
                            Toast.makeText(PreWithdrawlActivity.this, "提现申请成功", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    }
                }
            }
        };
        HttpUtil.post(this, map, withdrawlInterface);
    }

    //弹窗授权
    private void showAuthorizeDialog() {
        String brand = Build.BRAND;
        AlertDialog.Builder builder = new AlertDialog.Builder(PreWithdrawlActivity.this);
        builder.setTitle("温馨提示:");
        builder.setMessage("您尚未进行相应的授权,是否现在前去授权!?");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // // On vivo devices the authorization page opens in an outside browser through
                // ACTION_VIEW; on other brands it opens in the in-app WebActivity. Both use the
                // same URL with the stored mobile.
                if (brand.equals("vivo")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri content_url = Uri.parse("https://api.lender.example//api/user/config?interfaceType=9&mobile=" + mobile + "&busiTp=2");
                    intent.setData(content_url);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(PreWithdrawlActivity.this, WebActivity.class);
                    intent.putExtra("url", "https://api.lender.example//api/user/config?interfaceType=9&mobile=" + mobile + "&busiTp=2");
                    startActivity(intent);
                }
            }
        });
        builder.setNegativeButton("取消", null);
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

}
