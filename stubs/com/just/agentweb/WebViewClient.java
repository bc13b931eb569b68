// Stand-in for AgentWeb's web view client.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
