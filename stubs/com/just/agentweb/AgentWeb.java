// Stand-in for AgentWeb (served by no registry here): a web view taking the calls of MainActivity.
package com.just.agentweb;

import android.app.Activity;
import android.view.*;
import android.webkit.*;
import android.widget.ProgressBar;

public class AgentWeb extends WebView {

  private AgentWeb(Activity activity) { super(activity); }
  /**
   * Unlike the library, where with returns a builder, this stub returns the web view itself, and
   * each chained builder call gives back that same object.
   */
  public static AgentWeb with(Activity activity) { return new AgentWeb(activity); }
  public AgentWeb createAgentWeb() { return this; }
  public AgentWeb ready() { return this; }
  public AgentWeb getAgentWebSettings() { return this; }
  public AgentWeb getWebCreator() { return this; }
  public AgentWeb getWebLifeCycle() { return this; }
  public WebSettings getWebSettings() { return getSettings(); }
  public WebView getWebView() { return this; }
  public void onDestroy() { destroy(); }
  public AgentWeb go(String url) { loadUrl(url); return this; }
  public AgentWeb setWebChromeClient(WebChromeClient client) { super.setWebChromeClient(client); return this; }
  public AgentWeb setWebViewClient(WebViewClient client) { super.setWebViewClient(client); return this; }

  public AgentWeb setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
    parent.addView(this, layoutParams);
    return this;
  }

  // A still, thin progress bar over the top of the web view.
  public AgentWeb useDefaultIndicator() {
    ((ViewGroup) getParent()).addView(
        new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal), -1, 8);
    return this;
  }

  public boolean handleKeyEvent(int keyCode, KeyEvent event) {
    boolean back = keyCode == KeyEvent.KEYCODE_BACK && canGoBack();
    if (back) {
      goBack();
    }
    return back;
  }
}
