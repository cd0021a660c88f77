/*
 * Logs a user in through two server calls. requestLogin posts the phone, password and verification
 * code, plus the push agent's registration id and client type "2"; only a response code of 1 goes
 * on to requestToken, which posts an OAuth password grant with the same phone and password. A
 * granted token is stored with the phone in the local user table, handed to AuthenticatorListener
 * and announced with a UserLoginedEvent, and only then is the optional LoginOKInterface callback
 * run. Codes 9001 and 400 and other codes end in a toast, and a failed first request posts
 * NeedExitUserEvent.
 */
package com.belvifen.kqjr.activity.controler;

import android.content.Context;
import android.widget.Toast;

import com.qishangzcgl.qishangdai.Application;
import com.qishangzcgl.qishangdai.R;
import com.umeng.message.PushAgent;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.bean.Login;
import com.belvifen.kqjr.bean.OAuthToken;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.db.Table_user;
import com.belvifen.kqjr.event.NeedExitUserEvent;
import com.belvifen.kqjr.event.UserLoginedEvent;
import com.belvifen.kqjr.http.AuthenticatorListener;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.AccountLoginHttpInterface;
import com.belvifen.kqjr.http.httpinterface.OAuthTokenHttpInterface;
import com.belvifen.kqjr.utils.UserUtil;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录控制类
 */

public class LoginControler {

  /**
   * Activity passed to the constructor; used for the toast on a 400 response code.
   */
  private Context context;

  public LoginControler(BaseActivity activity) {
    context = activity;
  }

  public interface LoginOKInterface{
    void loginOk();
  }

  public void requestLogin(final BaseActivity activity, String phone, String passWord,
                           String vcode, final LoginOKInterface loginOK) {
    final HttpParam builder = new HttpParam();
    builder.put("phone", phone);
    builder.put("password", passWord);
    builder.put("vcode", vcode);

    PushAgent mPushAgent = PushAgent.getInstance(Application.getInstance());
    String registrationId = mPushAgent.getRegistrationId();
    builder.put("deviceToken", registrationId);
    builder.put("clientType", "2");

    AccountLoginHttpInterface httpInterface = new AccountLoginHttpInterface() {

      @Override
      public void onError(Call call, Exception e, int id) {
        EventBus.getDefault().post(new NeedExitUserEvent());
      }

      @Override
      public void onResponse(BaseResultBody baseResult, Login result, int id) {
        // The numeric code is turned into a string so it can be matched against the literal codes
        // below.
        String code = baseResult.getCode() + "";
        if (code.equals("9001")) {
          toastInfo(activity, builder.get("phone") + "");
        } else if (code.equals("1")) {//登录成功
          // Phone and password are read back from the request parameters, so the token request
          // uses exactly what was sent to the login call.
          requestToken(activity, builder.get("phone"), builder.get("password"), loginOK);
        }else if (code.equals("400")){
          Toast.makeText(context, "账号或密码输入错误,请重新输入!", Toast.LENGTH_LONG).show();
        }else {
          Toast.makeText(activity, baseResult.getMsg(), Toast.LENGTH_SHORT).show();
        }
      }
    };
    HttpUtil.post(activity, builder, httpInterface);
  }

  public void requestToken(final BaseActivity activity, final String phone, String password,
                           final LoginOKInterface loginOKInterface) {
    HttpParam param = new HttpParam().put("client_id", "YOUR_CLIENT_ID")
        .put("client_secret", "YOUR_CLIENT_SECRET")
        .put("grant_type", "password")
        .put("password", password)
        .put("username", phone);
    HttpUtil.post(activity, param, new OAuthTokenHttpInterface() {

      @Override
      public void onError(Call call, Exception e, int id) {
        // An HTTP 400 is recognised only by this exact exception message text; any other message
        // is shown to the user as it is.
        if (e.getMessage().equals("request failed , reponse's code is : 400")) {
          Toast.makeText(activity, "账号或者密码输入错误", Toast.LENGTH_SHORT).show();
        } else {
          Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
      }

      @Override
      public void onResponse(BaseResultBody baseResult, OAuthToken result, int id) {
        // The user key is stored as an empty string; the user id is not taken from the token.
        saveDB(phone, "", result);
        AuthenticatorListener.updateOAuthToken(result);
       EventBus.getDefault().post(new UserLoginedEvent());
        if(loginOKInterface != null){
          loginOKInterface.loginOk();
        }
      }
    });
  }

  public void saveDB(String phone, String userKey, OAuthToken token) {
    Table_user table_user = new Table_user();
    table_user.setPhone(phone);
    table_user.setUserId(userKey);
    // With a null token the row is saved with phone and user id only.
    if (token != null) {
      table_user.setAccess_token(token.getAccess_token());
    }
    UserUtil.SaveAndUpdateUser(table_user);
  }

  private void toastInfo(Context context, String phone) {
    // Exceptions from the resource lookup or the toast are caught and only printed.
    try {
      Toast.makeText(context, context.getResources().getString(R.string.need_register), Toast.LENGTH_SHORT).show();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

}
