/*
 * Connects the withdrawal screen's view fields to its layout, ButterKnife-style. The constructor
 * finds each required view by id, casts it to the field's type and assigns it to the target
 * activity; unbind() sets those same fields to null and drops the target, so a second unbind
 * throws.
 */
package com.belvifen.kqjr.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.qishangzcgl.qishangdai.R;
import com.belvifen.kqjr.widget.CommonTitleBar;

public class PreWithdrawlActivity_ViewBinding<T extends PreWithdrawlActivity> implements Unbinder {
  protected T target;

  public PreWithdrawlActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // // Each lookup carries the field's description, used in the error raised when a required
    // view is absent or of the wrong type.
    target.titleBarWithdrawl = finder.findRequiredViewAsType(source, R.id.titleBar_withdrawl, "field 'titleBarWithdrawl'", CommonTitleBar.class);
    target.prewithdrawlTv = finder.findRequiredViewAsType(source, R.id.prewithdrawl_tv, "field 'prewithdrawlTv'", TextView.class);
    target.bankNameTv = finder.findRequiredViewAsType(source, R.id.tv, "field 'bankNameTv'", TextView.class);
    target.prechargeEt = finder.findRequiredViewAsType(source, R.id.precharge_et, "field 'prechargeEt'", EditText.class);
    target.prewithdrawlBt = finder.findRequiredViewAsType(source, R.id.prewithdrawl_bt, "field 'prewithdrawlBt'", Button.class);
    target.banklogo = finder.findRequiredViewAsType(source, R.id.banklogo, "field 'banklogo'", ImageView.class);
    target.bankcardweihao = finder.findRequiredViewAsType(source, R.id.bankcardweihao, "field 'bankcardweihao'", TextView.class);
    target.remainingWithdrawals = finder.findRequiredViewAsType(source, R.id.remainingWithdrawals, "field 'remainingWithdrawals'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // // target is cleared at the end of this method, so this check makes unbind callable only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBarWithdrawl = null;
    target.prewithdrawlTv = null;
    target.bankNameTv = null;
    target.prechargeEt = null;
    target.prewithdrawlBt = null;
    target.banklogo = null;
    target.bankcardweihao = null;
    target.remainingWithdrawals = null;

    this.target = null;
  }
}
