/*
 * Robolectric tests that build and set up MainActivity in field initializers, which JUnit reruns
 * for each test method, so every test gets a fresh activity. Each test finds the web view as the
 * first child of the fl frame layout and checks it through its shadow: the loaded URL and
 * settings, back-key handling, lifecycle forwarding, the video poster and how links are routed.
 */
package com.dorvidor.xxxxoo0o0xxx;

import static android.view.KeyEvent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.KeyEvent;
import android.webkit.*;
import android.widget.*;
import java.lang.reflect.Proxy;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

  ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
  FrameLayout fl = app.get().findViewById(R.id.fl);
  /**
   * The web view must stay at index 0, since startShowsTheSite expects the progress bar at index
   * 1.
   */
  WebView webView = (WebView) fl.getChildAt(0);
  ShadowWebView shadow = shadowOf(webView);

  @Test
  public void startShowsTheSite() {
    assertEquals(BuildConfig.APP_WEB_URL, shadow.getLastLoadedUrl());
    assertEquals("ExampleApp", webView.getSettings().getUserAgentString());
    assertTrue(fl.getChildAt(1) instanceof ProgressBar);
    assertFalse(webView.isVerticalScrollBarEnabled() || webView.isHorizontalScrollBarEnabled());
  }

  @Test
  public void backWalksTheHistoryThenCloses() {
    shadow.pushEntryToHistory("a");
    shadow.pushEntryToHistory("b");
    // With two history entries, the first back press steps from b to a and leaves the activity
    // open; the second finds no history left, so the activity finishes.
    for (boolean closes : new boolean[] {false, true}) {
      app.get().dispatchKeyEvent(new KeyEvent(ACTION_DOWN, KEYCODE_BACK));
      app.get().dispatchKeyEvent(new KeyEvent(ACTION_UP, KEYCODE_BACK));
      assertEquals(closes, app.get().isFinishing());
    }
  }

  @Test
  public void lifeCycleReachesTheWebView() {
    // setup() has already run create, start and resume, so only pause, stop and destroy remain to
    // be driven here.
    app.pause().stop().destroy();
    assertTrue(shadow.wasOnResumeCalled() && shadow.wasOnPauseCalled() && shadow.wasDestroyCalled());
  }

  @Test
  public void videoPosterIsATransparent10x10Bitmap() {
    // A new ARGB_8888 bitmap has all pixels zero, which is fully transparent; sameAs also compares
    // size and config.
    Bitmap transparent = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
    assertTrue(transparent.sameAs(shadow.getWebChromeClient().getDefaultVideoPoster()));
  }

  boolean open(String url) {
    // The proxy answers every WebResourceRequest method with the parsed Uri, so it only serves the
    // getUrl call.
    return shadow.getWebViewClient().shouldOverrideUrlLoading(webView, (WebResourceRequest) Proxy.newProxyInstance(
        getClass().getClassLoader(), new Class<?>[] {WebResourceRequest.class}, (p, m, a) -> Uri.parse(url)));
  }

  @Test
  public void telegramLinksOpenInTelegram() {
    assertTrue(open("https://t.me/a"));
    assertEquals("https://t.me/a#Intent;package=org.telegram.messenger;end",
        shadowOf(app.get()).getNextStartedActivity().toUri(0));
    // Once activity checking is on, an intent that no installed activity resolves is refused, so
    // the next t.me link falls back to loading in the web view.
    shadowOf(app.get().getApplication()).checkActivities(true);
    assertTrue(open("https://t.me/b"));
    assertEquals("https://t.me/b", shadow.getLastLoadedUrl());
    // False means the client does not intercept the app's own URL, and the web view loads it
    // itself.
    assertFalse(open(BuildConfig.APP_WEB_URL));
  }
}
