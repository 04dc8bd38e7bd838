/*
 * Shows a full-screen launch screen, starts the Mobile Ads SDK and the interstitial ads, then asks
 * for storage read and write access. If both are granted it calls insertSongsCall on its own
 * MainViewModel, opens MainActivity and closes itself; if not, it just closes.
 */
package com.pelnotra.modules;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.pelnotra.R;
import com.pelnotra.modules.main.MainActivity;
import com.pelnotra.modules.main.MainViewModel;
import com.pelnotra.utils.AdManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class FirstActivity extends AppCompatActivity {
    private MainViewModel mainViewModel;

    public FirstActivity() {
        this.mainViewModel = new MainViewModel();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Returning true marks every key event as handled without passing it on, so Back and other
        // keys do nothing while the permission prompt is pending.
        return true;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or the call throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // FLAG_FULLSCREEN is set with the same value as its mask.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_first);
        //initialize the mobile google admob sdk.
        MobileAds.initialize(FirstActivity.this);
        //load interstitial ads
        AdManager.getInstance()
                .initInterstitialAds(FirstActivity.this,
                        "YOUR_INTERSTITIAL_AD_UNIT_ID_1",
                        "YOUR_INTERSTITIAL_AD_UNIT_ID_2",
                        "YOUR_ADMOB_APP_ID");
        //check storage permission.
        RxPermissions rxPermissions = new RxPermissions(FirstActivity.this);
        // RxPermissions emits a single boolean for a multi-permission request, and it is true only
        // when every listed permission is granted.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(granted -> {
            if (granted) {
                mainViewModel.insertSongsCall(false);
                startActivity(new Intent(FirstActivity.this, MainActivity.class));
                // Finishing here drops the launch screen from the back stack, so Back from the
                // main screen does not return to it.
                finish();
                return;
            }
            // A denial closes the app's entry screen without opening the main screen.
            finish();
        });
    }
}
