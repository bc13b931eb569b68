/*
 * Hosts one AgentWeb browser in the activity's container, starting at the configured address.
 * onCreate builds the shared mAgentWeb, and the pause, resume, destroy and key callbacks all
 * forward to it, so it must exist before any of them run. A custom view client sends t.me links to
 * the Telegram app, and a chrome client supplies a blank video poster.
 */
package com.dorvidor.xxxxoo0o0xxx;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;

public class MainActivity extends AppCompatActivity {

  protected AgentWeb mAgentWeb;

  @Override
  public void onCreate(Bundle savedInstance) {
    super.onCreate(savedInstance);
    setContentView(R.layout.activity_main);

    FrameLayout container = findViewById(R.id.fl);
    // The web view fills the container in both directions; the first page loaded is
    // BuildConfig.APP_WEB_URL.
    mAgentWeb =
        AgentWeb.with(this)
            .setAgentWebParent(container, new LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
            .useDefaultIndicator()
            .setWebChromeClient(new WebChromeClientCustomPoster())
            .setWebViewClient(mWebViewClient)
            .createAgentWeb().ready().go(BuildConfig.APP_WEB_URL);

    // Replaces the whole user agent string with a fixed value instead of adding to the default
    // one.
    mAgentWeb.getAgentWebSettings().getWebSettings()
            .setUserAgentString("ExampleApp");

    WebView webview = mAgentWeb.getWebCreator().getWebView();
    webview.setVerticalScrollBarEnabled(false);
    webview.setHorizontalScrollBarEnabled(false);
    // OVER_SCROLL_NEVER removes the edge effect shown when a page is dragged past its bounds.
    webview.setOverScrollMode(View.OVER_SCROLL_NEVER);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    mAgentWeb.getWebLifeCycle().onDestroy();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // AgentWeb sees each key first; when it reports the key handled, the activity's default
    // handling is skipped.
    if (mAgentWeb.handleKeyEvent(keyCode, event)) {
      return true;
    } else {
      return super.onKeyDown(keyCode, event);
    }
  }

  @Override
  public void onPause() {
    // The web view pauses before the activity's own pause, and in onResume it resumes before
    // super.
    mAgentWeb.getWebLifeCycle().onPause();
    super.onPause();
  }

  @Override
  public void onResume() {
    mAgentWeb.getWebLifeCycle().onResume();
    super.onResume();
  }

  // Opens Telegram links in the Telegram app, falling back to the WebView.
  private final WebViewClient mWebViewClient = new WebViewClient() {
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
      Log.d("TAG", "shouldOverrideUrlLoading: " + request.getUrl().toString());
      if (request.getUrl().toString().startsWith("https://t.me/"))
      {
        try
        {
          Intent intent = new Intent(Intent.ACTION_VIEW, request.getUrl());
          // Naming the package makes startActivity throw when Telegram is not installed, and the
          // catch then loads the link in the web view.
          intent.setPackage("org.telegram.messenger");
          view.getContext().startActivity(intent);
        }
        catch (Exception ex)
        {
          view.loadUrl(request.getUrl().toString());
        }
        // Both branches return true, so the WebView never loads the t.me URL on its own; the
        // fallback loads it explicitly.
        return true;
      } else {
        return super.shouldOverrideUrlLoading(view, request);
      }
    }
  };

  public static class WebChromeClientCustomPoster extends WebChromeClient {
    private WebChromeClientCustomPoster() {}

    @Override
    public Bitmap getDefaultVideoPoster() {
      // A new 10×10 ARGB_8888 bitmap is fully transparent, so videos show no default poster image.
      return Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
    }
  }
}
