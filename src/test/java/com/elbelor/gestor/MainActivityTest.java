/*
 * Starts the launcher activity under Robolectric and checks that a fresh start drops expiry-less
 * cookies, keeps persistent ones and disables system-window fitting, while a recreate keeps
 * cookies set afterward.
 */
package com.elbelor.gestor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.webkit.CookieManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

  @Test
  public void freshStartDropsSessionCookiesAndRecreateKeepsThem() {
    PackageInfo webView = new PackageInfo();
    webView.versionName = "120.0";
    ShadowWebView.setCurrentWebViewPackage(webView);
    CookieManager cm = CookieManager.getInstance();
    String url = "http://localhost";
    cm.setCookie(url, "session=1");
    // The Expires attribute makes this cookie persistent, unlike session=1, which has none.
    cm.setCookie(url, "kept=1; Expires=Fri, 01-Jan-2100 00:00:00 GMT");
    Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
        .getLaunchIntentForPackage("com.elbelor.gestor");
    // Confirms the launch intent resolves to MainActivity, so the test follows the real launch
    // path.
    assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

    var controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
    assertEquals("kept=1", cm.getCookie(url));
    assertFalse(controller.get().getWindow().decorFitsSystemWindows());

    cm.setCookie(url, "session=2");
    // Recreating is not a fresh start, so session=2 must survive it.
    controller.recreate();
    assertEquals("kept=1; session=2", cm.getCookie(url));
  }
}
