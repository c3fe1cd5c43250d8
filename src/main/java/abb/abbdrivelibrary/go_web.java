package abb.abbdrivelibrary;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Web page: shows the address that the opening screen put into Global_url. Back returns to that
 * screen.
 */
public class go_web extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_go_web);
        WebView web = (WebView) findViewById(R.id.webView1);
        // Links open inside this page rather than in another app.
        web.setWebViewClient(new WebViewClient());
        web.loadUrl(Global_wars.getInstance().Global_url);
    }
}
