/*
 * Binds the four views InviteActivity needs, looking each one up by id in source and storing it in
 * the target's field. unbind clears those fields and the target. After unbind, a second unbind
 * throws.
 */
package com.belvifen.kqjr.activity;

import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.qishangzcgl.qishangdai.R;

public class InviteActivity_ViewBinding<T extends InviteActivity> implements Unbinder {
  protected T target;

  public InviteActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Required lookups: ButterKnife throws if the id is missing or the view has the wrong type, so
    // the layout must contain all four.
    target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.mWebView = finder.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.tvList = finder.findRequiredViewAsType(source, R.id.al_yaoqing, "field 'tvList'", TextView.class);
    target.btn = finder.findRequiredViewAsType(source, R.id.bt, "field 'btn'", Button.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind ends here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.mWebView = null;
    target.tvList = null;
    target.btn = null;

    this.target = null;
  }
}
