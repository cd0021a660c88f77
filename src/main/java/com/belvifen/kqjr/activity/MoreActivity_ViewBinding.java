/*
 * Connects a MoreActivity's view fields to the views in its layout and later disconnects them. The
 * constructor looks up sixteen views by resource id in the given source through the Finder and
 * assigns each, cast to the expected widget type, to the matching field of the target. unbind()
 * sets those same fields back to null and drops the target. The target reference is the shared
 * state: the constructor sets it and unbind clears it, so each instance supports one bind followed
 * by one unbind.
 */
package com.belvifen.kqjr.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.allen.library.SuperTextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.qishangzcgl.qishangdai.R;
import com.belvifen.kqjr.widget.CommonTitleBar;
import com.zhy.autolayout.AutoRelativeLayout;

public class MoreActivity_ViewBinding<T extends MoreActivity> implements Unbinder {
  /**
   * The bound activity; it is null after unbind(), which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * source is the object the Finder searches. Every lookup is required, so a missing id or a view
   * of another class stops binding with an exception instead of leaving a null field.
   */
  public MoreActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted string only names the field in the error message the Finder produces when this
    // lookup fails.
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.account = finder.findRequiredViewAsType(source, R.id.account, "field 'account'", AutoRelativeLayout.class);
    target.tvRenzhen = finder.findRequiredViewAsType(source, R.id.tv_renzhen, "field 'tvRenzhen'", TextView.class);
    target.tvRenzhenStatus = finder.findRequiredViewAsType(source, R.id.tv_renzhen_status, "field 'tvRenzhenStatus'", TextView.class);
    target.imgRenzhenStatus = finder.findRequiredViewAsType(source, R.id.img_renzhen_status, "field 'imgRenzhenStatus'", ImageView.class);
    target.activityRealNameAuthentication = finder.findRequiredViewAsType(source, R.id.activity_real_name_authentication, "field 'activityRealNameAuthentication'", ImageView.class);
    target.accountSettingActivitySignOut = finder.findRequiredViewAsType(source, R.id.account_setting_activity_sign_out, "field 'accountSettingActivitySignOut'", Button.class);
    target.phonenumber = finder.findRequiredViewAsType(source, R.id.phonenumber, "field 'phonenumber'", TextView.class);
    target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.accountPhotos = finder.findRequiredViewAsType(source, R.id.account_photos, "field 'accountPhotos'", SimpleDraweeView.class);
    target.aboutsiji = finder.findRequiredViewAsType(source, R.id.aboutsiji, "field 'aboutsiji'", SuperTextView.class);
    target.titleBar = finder.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.rly_renzhen = finder.findRequiredViewAsType(source, R.id.rly_renzhen, "field 'rly_renzhen'", AutoRelativeLayout.class);
    target.changepassword = finder.findRequiredViewAsType(source, R.id.changepassword, "field 'changepassword'", SuperTextView.class);
    target.mCallUs = finder.findRequiredViewAsType(source, R.id.call_us, "field 'mCallUs'", SuperTextView.class);
    target.mAboutHelp = finder.findRequiredViewAsType(source, R.id.about_help, "field 'mAboutHelp'", SuperTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second call: the first unbind leaves this.target null, so calling again
    // throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every field lets the activity let go of its views; code in MoreActivity that reads
    // these fields afterwards will get null.
    target.tvName = null;
    target.account = null;
    target.tvRenzhen = null;
    target.tvRenzhenStatus = null;
    target.imgRenzhenStatus = null;
    target.activityRealNameAuthentication = null;
    target.accountSettingActivitySignOut = null;
    target.phonenumber = null;
    target.swipeRefreshLayout = null;
    target.accountPhotos = null;
    target.aboutsiji = null;
    target.titleBar = null;
    target.rly_renzhen = null;
    target.changepassword = null;
    target.mCallUs = null;
    target.mAboutHelp = null;

    // Cleared last so that the guard above trips on any later call.
    this.target = null;
  }
}
