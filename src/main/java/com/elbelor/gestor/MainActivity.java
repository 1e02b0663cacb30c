package com.elbelor.gestor;

import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;

import androidx.core.view.WindowCompat;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Skipped when the activity is recreated, as after rotation, so the web session survives
    // configuration changes.
    if (savedInstanceState == null) {
      // On a fresh start, clear session cookies and then persist the change to disk.
      CookieManager cm = CookieManager.getInstance();
      cm.removeSessionCookies(new ValueCallback<Boolean>() {
        @Override public void onReceiveValue(Boolean v) {
          // Flushing inside the callback waits until removal has finished before writing to disk.
          cm.flush();
        }
      });
    }
    super.onCreate(savedInstanceState);

    // Permitir que el contenido se extienda bajo la barra de estado/gesturas.
    WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
  }
}
