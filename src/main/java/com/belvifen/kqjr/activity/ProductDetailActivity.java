/*
 * Shows one investment product's details. onCreate reads the launch extras (type, product_id,
 * isshow), binds the views, styles them by type, and fills them from the product JSON carried in
 * the intent before any network call. Each onResume refreshes the product over HTTP and requests
 * the user's account info again, and pull-to-refresh repeats the product request. Both product
 * paths end in invateDataToView, which writes the shared productVO field into the views. The buy
 * button goes through onClick, which uses the login state and the account info held in userVO to
 * choose between login, a verification dialog, an error toast and the amount entry screen.
 */
package com.belvifen.kqjr.activity;

import android.app.AlertDialog;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qishangzcgl.qishangdai.R;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.activity.fragment.ProjectDetailFragment;
import com.belvifen.kqjr.bean.EventBean;
import com.belvifen.kqjr.bean.ProductDetail;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.ProductVO;
import com.belvifen.kqjr.bean.valueobject.UserVOAndpPropetryVO;
import com.belvifen.kqjr.common.LimitOnClickListener;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.AccountInfoHttpInterface;
import com.belvifen.kqjr.http.httpinterface.ProjectDetailsHttpInterface;
import com.belvifen.kqjr.utils.BigDecimalUtil;
import com.belvifen.kqjr.utils.ResultCheckUtil;
import com.belvifen.kqjr.utils.UserUtil;
import com.belvifen.kqjr.view.SpringProgressHomeView;
import com.belvifen.kqjr.widget.CommonTitleBar;
import com.zhy.autolayout.AutoRelativeLayout;

import java.text.DecimalFormat;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class ProductDetailActivity extends BaseActivity {

    /**
     * Forwards buy-button clicks to this activity's onClick; initView attaches it only when type
     * is 1.
     */
    LimitOnClickListener click = new LimitOnClickListener() {
        @Override
        public void onLimitClick(View v) {
            ProductDetailActivity.this.onClick(v);
        }
    };
    /**
     * Account info from the last successful requestAttestation response; it stays null until one
     * arrives, and onClick treats null as bad login data.
     */
    UserVOAndpPropetryVO.UserVOBean userVO;
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.textView_product_rate)
    TextView textViewProductRate;
    @BindView(R.id.deadline)
    TextView deadline;
    @BindView(R.id.textView_product_act_rate)
    TextView textView_product_act_rate;
    @BindView(R.id.yitou)
    TextView yitou;
    @BindView(R.id.spring_progress_view)
    SpringProgressHomeView springProgressView;
    @BindView(R.id.starttime)
    TextView starttime;
    @BindView(R.id.payway)
    TextView payway;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.button_buy)
    Button buttonBuy;
    @BindView(R.id.header_bottom)
    AutoRelativeLayout headerBottom;
    @BindView(R.id.atleast)
    TextView atleast;
    @BindView(R.id.intotal)
    TextView intotal;
    @BindView(R.id.xiangmuxiangqing)
    AutoRelativeLayout xiangmuxiangqing;
    @BindView(R.id.touzijilu)
    AutoRelativeLayout touzijilu;
    @BindView(R.id.zijinbaozhang)
    AutoRelativeLayout zijinbaozhang;
    @BindView(R.id.tv_start_name)
    TextView rengoukaishi;
    @BindView(R.id.tv_sheng_money)
    TextView tv_sheng_money;
    @BindView(R.id.tv_project_name)
    TextView tv_project_name;
    @BindView(R.id.tv_hui_time)
    TextView tv_hui_time;

    @BindView(R.id.lly_body)
    LinearLayout lly_body;



    private FragmentTransaction transaction;
    private FragmentManager manager;

    /**
     * Comes from the isshow extra and defaults to true; false hides the buy button in the type 1
     * layout.
     */
    private boolean isshow = true;

    /**
     * Product status copied in invateDataToView; being static, it is shared by every instance and
     * keeps the last value written. -1 greys the header, and any other value makes it red.
     */
    public static int num = 0;
    /**
     * Display mode from the type extra, default 1: 1 is the buyable layout with live progress,
     * while 2 and any other value get the sold-out look set in initView.
     */
    private int type;

    /**
     * 被选中的产品id
     */
    public static String product_id;

    /**
     * Current product, first parsed from the intent in initData and then replaced by each
     * successful requestData response; requestData reads its id to build the request.
     */
    ProductVO productVO;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);
        // Binding must follow setContentView so that the layout's views exist to be looked up.
        ButterKnife.bind(this);
        this.type = getIntent().getIntExtra("type", 1);
        product_id = getIntent().getStringExtra("product_id");
        isshow = getIntent().getBooleanExtra("isshow", true);

        // initView runs before initData so the type-based styling is set first; for types other
        // than 1, invateDataToView leaves the progress text alone, so the sold-out label survives.
        initView();
        initTablayout();
        initListener();
        initData();
        springProgressView.setMaxCount(100);
        // onResume follows onCreate, so on first start the account info is requested twice.
        requestAttestation();
    }

    private void requestAttestation() {
        HttpParam map = new HttpParam();
        // userId is sent only when a user is logged in; otherwise the request goes out with no
        // parameters.
        if (UserUtil.getLoginedUser() != null) {
            map.put("userId", UserUtil.getLoginedUserId());
        }
        AccountInfoHttpInterface accountinfo = new AccountInfoHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(BaseResultBody baseResult, UserVOAndpPropetryVO results, int id) {
                // A null result leaves the previous userVO in place, and errors are ignored, so
                // userVO also keeps its old value then.
                if (results != null) {
                    userVO = results.getUserVO();
                }
            }
        };
        HttpUtil.post(this, map, accountinfo);
    }

    /**
     * Name, rate and platform rate come from item, while the remaining fields are read from the
     * productVO field, so callers pass productVO itself.
     */
    private void invateDataToView(ProductVO item) {
        if (item != null) {
            textViewProductRate.setText(BigDecimalUtil.CalculationRate(item.getRate()) + "%");
            num = productVO.status;
            titleBar.setTitleTxt(item.getName());
            tv_project_name.setText(item.getName());
            double platformAddRate = item.getPlatformAddRate();
            // A zero platform add-on rate hides the extra-rate label; any other value is shown
            // through CalculationRate with a leading plus sign.
            if (platformAddRate == 0) {
                textView_product_act_rate.setVisibility(View.GONE);
            } else {
                textView_product_act_rate.setText("+" + BigDecimalUtil.CalculationRate(platformAddRate) + "%");
            }
        }

        if (num == -1) {
            headerBottom.setBackgroundColor(getResources().getColor(R.color.color_d6d6d6));
        } else if (num == 0) {
            headerBottom.setBackgroundColor(getResources().getColor(R.color.zhuRed));
        } else {
            headerBottom.setBackgroundColor(getResources().getColor(R.color.zhuRed));
        }

        deadline.setText("" + productVO.getDeadline());
        // Amounts are shown divided by 100 (500000 gives 5000); the minimum quota and remaining
        // amount below get the same scaling.
        intotal.setText("" + (productVO.getTargetAmount() / 100));
        DecimalFormat df = new DecimalFormat("0.00");
        // The float cast on the collected amount keeps the division from truncating; 2500
        // collected of 10000 gives 0.25, drawn as 25 on the 0-100 bar and shown as 25.00%.
        float fl = (float) productVO.getCollectedAmount() / productVO.getTargetAmount();
        springProgressView.setMaxCount(100);
        // Only the buyable layout shows live progress; other types keep the sold-out text set in
        // initView.
        if (type == 1) {
            springProgressView.setCurrentCount(fl * 100);
            yitou.setText(df.format(fl * 100) + "%");
        }
        atleast.setText("" + (productVO.getMinQuota() / 100));
        // Interest start label: mode 1 gets its own text, and any other value gets the T+1 text.
        if (productVO.getInterestTimeType() == 1) {
            starttime.setText("满标计息");
        } else {
            starttime.setText("T（成交日）＋1");
        }
        rengoukaishi.setText(productVO.getShelveDate());
        tv_end_time.setText(productVO.getUnshelveDate());
        // Repayment method label: modes 1 and 2 have their own texts, and every other value falls
        // to the third.
        if (productVO.getInterestModeType() == 1) {
            payway.setText("一次性还本付息");
        } else if (productVO.getInterestModeType() == 2) {
            payway.setText("等额本息");
        } else {
            payway.setText("先息后本");
        }

        // Only the first ten characters of the payback date are shown; the string must be at least
        // that long, or substring throws.
        tv_hui_time.setText(productVO.getPayBackDate().substring(0, 10));
        tv_sheng_money.setText((productVO.getRemainAmount() / 100) + "");
    }


    private void initTablayout() {
    }

    /**
     * Fetches the product again by the id of the current productVO and redraws it when
     * ResultCheckUtil passes the response; the refresh spinner is stopped on success, failed check
     * and error alike.
     */
    private void requestData() {
        HttpParam params = new HttpParam();
        ProjectDetailsHttpInterface projectInterface = new ProjectDetailsHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onResponse(BaseResultBody baseResult, ProductDetail result, int id) {

                if (ResultCheckUtil.check(ProductDetailActivity.this, baseResult)) {
                    productVO = result.getProductVO();
                    invateDataToView(productVO);
                }

                swipeRefreshLayout.setRefreshing(false);
            }
        };
        params.put("productId", "" + productVO.getId());
        HttpUtil.post(this, params, projectInterface);
    }

    public void initData() {
        // Parses the product JSON that the launching screen put in the intent; if the object is
        // missing, the first draw is skipped.
        productVO = getIntentJsonObject(ProductVO.class);
        
        if (null != productVO) {
            invateDataToView(productVO);
            // When the product carries show info, its product id is posted on EventBus as an
            // EventBean string for subscribers.
            if (productVO.productShowVO!=null){
                EventBus.getDefault().post(new EventBean(productVO.getProductShowVO().getProductId() + ""));
            }
        }
        
    }

    private void chuanZhi(String project_id) {
        ProjectDetailFragment fragment = new ProjectDetailFragment();
        Bundle bundle = new Bundle();
        // The fragment receives the id under the key str.
        bundle.putString("str", project_id);
        fragment.setArguments(bundle);

        transaction = manager.beginTransaction();
        transaction.commit();
    }

    private void initListener() {
        titleBar.setLeftBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Pull-to-refresh reruns requestData, which clears the spinner when it finishes.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestData();
            }
        });


        xiangmuxiangqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ProductDetailActivity.this, ProdectWebActivity
                        .class);
                // The URL is built from the static product_id extra, not from the refreshed
                // productVO, and is passed with Flag 1; the safeguard row below passes Flag 2.
                intent.putExtra("url", "http://api-app.lending.example//api/h5/product/details?productId="
                        + product_id);
                intent.putExtra("Flag", 1);
                startActivity(intent);
            }
        });

        touzijilu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the investment record screen with no extras.
                Intent intent = new Intent(ProductDetailActivity.this, 
                        InvestmentRecordActivity.class);
                startActivity(intent);
            }
        });

        zijinbaozhang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ProductDetailActivity.this, ProdectWebActivity
                        .class);
                intent.putExtra("url", "http://api-app.lending.example//api/h5/product/safty?productId="
                        + product_id);
                intent.putExtra("Flag", 2);
                startActivity(intent);
            }
        });
    }

    /**
     * Styles the screen by type before any data arrives. Type 1 wires the buy button and hides it
     * when isshow is false. Type 2 and every other value hide the button, zero the remaining
     * amount, grey the texts and backgrounds, and label the progress as sold out. Only the
     * fallback branch also greys headerBottom, which invateDataToView recolors from num later.
     */
    private void initView() {
        if (type == 1) {
            buttonBuy.setOnClickListener(click);
            if (!isshow) {
                buttonBuy.setVisibility(View.GONE);
            }
        } else if (type == 2) {
            buttonBuy.setVisibility(View.GONE);
            tv_sheng_money.setText("0");
            tv_sheng_money.setTextColor(getResources().getColor(R.color.color_666666));
            yitou.setTextColor(getResources().getColor(R.color.color_666666));
            yitou.setText("已售罄");
            titleBar.setTitleBarBackgroundResource(R.mipmap.top_gary_bg);
            lly_body.setBackgroundResource(R.mipmap.image_gary_bg);
        } else {
            headerBottom.setBackgroundColor(getResources().getColor(R.color.color_d6d6d6));
            yitou.setTextColor(getResources().getColor(R.color.color_666666));
            yitou.setText("已售罄");
            buttonBuy.setVisibility(View.GONE);
            tv_sheng_money.setText("0");
            tv_sheng_money.setTextColor(getResources().getColor(R.color.color_666666));
            titleBar.setTitleBarBackgroundResource(R.mipmap.top_gary_bg);
            lly_body.setBackgroundResource(R.mipmap.image_gary_bg);
        }
    }

    /**
     * Buy flow, checked in order: if not logged in, open login; if account info is loaded with
     * attestation 0, show the verification dialog; if logged in but no account info has arrived,
     * show an error toast; otherwise open the amount screen.
     */
    @Override
    public void onClick(View v) {
        if (!UserUtil.isLogined()) {
            startActivity(new Intent(this, LoginActivity.class));
        } else if ((userVO != null) && (userVO.getAttestation() == 0)) {
            showAlertDialog();
        } else if (userVO == null) {
            Toast.makeText(this, "登录信息有误,请退出后重新登录!", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(this, ProductInputAmountActivity.class);
            // Passes along the product JSON from the launch intent, not the refreshed productVO.
            intent = BaseActivity.putJsonDataToIntent(getIntentJsonObject(ProductVO.class), intent);
            startActivity(intent);
        }
    }

    private void showAlertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示:");
        builder.setMessage("您还未进行过实名认证,是否前去认证!?");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Confirming opens BindCardActivity; the negative button only closes the dialog.
                startActivity(new Intent(ProductDetailActivity.this, BindCardActivity.class));
            }
        });
        builder.setNegativeButton("取消", null);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    public ProductVO getProductVO() {
        return productVO;
    }

    @Override
    protected void onResume() {
        super.onResume();
        requestData();
        requestAttestation();
    }
}
