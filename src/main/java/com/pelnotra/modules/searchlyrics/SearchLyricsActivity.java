/*
 * Lets the user find lyrics in a web search, copy them, and save the copied text as a lyrics file
 * linked to the song. initView reads the song's path, title, artist, id and lyrics location from
 * the intent, loads the search and listens for clipboard changes. A clipboard change captures the
 * text and shows the confirm bar. Confirming writes the text, and a background thread then stores
 * the file's URI in the database and messages the handler. The handler sets result 1 with the song
 * path and id, then finishes.
 */
package com.pelnotra.modules.searchlyrics;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelnotra.R;
import com.pelnotra.app.App;
import com.pelnotra.common.BaseActivity;
import com.pelnotra.data.AppDatabase;
import com.pelnotra.databinding.ActivitySearchLyricsBinding;
import com.pelnotra.utils.ToastUtils;
import com.pelnotra.utils.Utils;

import java.io.File;

public class SearchLyricsActivity extends BaseActivity<ActivitySearchLyricsBinding, SearchLyricsViewModel> {
    public final AppDatabase database = App.getDatabase();
    public String songPath;
    public String clipboardText;
    public long songId;
    public String lrcPath;
    // result code 2 until the lyrics were saved, then 1
    public int resultCode = 2;
    private ClipboardManager.OnPrimaryClipChangedListener clipListener;

    /**
     * Built while the activity is constructed on the UI thread, so messages from the save thread
     * run setResult and finish there.
     */
    public Handler handler = new Handler(Looper.myLooper()) {

        @Override
        public void handleMessage(Message msg) {
            // Message 1 follows the database update and returns songPath and songId to the caller.
            if (msg.what == 1) {
                resultCode = 1;
                Intent intent = new Intent();
                intent.putExtra("songPath", songPath);
                intent.putExtra("songId", songId);
                setResult(resultCode, intent);
                finish();
            }
            if (msg.what == 2) {
                ToastUtils.showToast(SearchLyricsActivity.this, getString(R.string.download_lrc_fail));
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_lyrics;
    }

    @Override
    public void initView() {
        initToolbar(mViewDataBinding.toolbar, getString(R.string.search_lyrics));
        mViewDataBinding.webView.setWebViewClient(new WebViewClient());
        mViewDataBinding.webView.getSettings().setJavaScriptEnabled(true);
        mViewDataBinding.layoutActions.setVisibility(View.GONE);
        songPath = getIntent().getStringExtra("songPath");
        String title = getIntent().getStringExtra("title");
        String artist = getIntent().getStringExtra("artist");
        // 0 means no song id; downloadLyrics then names a new file after the current time.
        songId = getIntent().getLongExtra("songId", 0);
        lrcPath = getIntent().getStringExtra("lrcPath");
        // Without one, the lyrics go where the now-playing screen reads them: beside the audio
        // file, with the extension swapped to .lrc.
        if (TextUtils.isEmpty(lrcPath) && !TextUtils.isEmpty(songPath)) {
            lrcPath = Uri.fromFile(new File(songPath.substring(0, songPath.lastIndexOf(".") + 1) + "lrc")).toString();
        }
        mViewDataBinding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    mViewDataBinding.progressBar.setVisibility(View.GONE);
                } else {
                    mViewDataBinding.progressBar.setVisibility(View.VISIBLE);
                    mViewDataBinding.progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        // Title and artist are URL-encoded together, so spaces and symbols in them cannot break
        // the query.
        mViewDataBinding.webView.loadUrl("https://www.google.com/search?q=lyrics+" + Uri.encode(title + " " + artist));
        // Any clipboard change while this screen is alive shows the confirm bar, including a copy
        // from the web page. onDestroy removes the listener.
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        clipListener = () -> showClipboardText(clipboardManager);
        clipboardManager.addPrimaryClipChangedListener(clipListener);
        mViewDataBinding.btnConfirm.setOnClickListener(view -> onDownloadClick(view));
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first; only from the first page does it return resultCode,
        // with songPath but no songId.
        if (mViewDataBinding.webView.canGoBack()) {
            mViewDataBinding.webView.goBack();
        } else {
            Intent intent = new Intent();
            intent.putExtra("songPath", songPath);
            setResult(resultCode, intent);
            super.onBackPressed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).removePrimaryClipChangedListener(clipListener);
        super.onDestroy();
    }

    @Override
    public SearchLyricsViewModel getViewModel() {
        return getViewModel(SearchLyricsViewModel.class);
    }

    private void showClipboardText(ClipboardManager clipboardManager) {
        mViewDataBinding.tvMessage.setText(getString(R.string.confirm_dl_lyrics));
        mViewDataBinding.layoutActions.setVisibility(View.VISIBLE);
        mViewDataBinding.btnConfirm.setText(getString(R.string.ok));
        mViewDataBinding.layoutConfirm.setVisibility(View.VISIBLE);
        // Only the first clip item is read; a clip without text keeps any text captured earlier.
        ClipData clipData = clipboardManager.getPrimaryClip();
        if (clipData != null && clipData.getItemCount() > 0) {
            if (clipData.getItemAt(0).getText() != null)
                clipboardText = clipData.getItemAt(0).getText().toString();
        }
    }

    private void onDownloadClick(View view) {
        // With no captured text, confirming only hides the bar.
        if (!TextUtils.isEmpty(clipboardText)) {
            downloadLyrics();
        }
        mViewDataBinding.layoutConfirm.setVisibility(View.GONE);
    }

    public final void downloadLyrics() {
        Uri uri = null;
        if (TextUtils.isEmpty(lrcPath)) {
            // Reached only when lrcPath is empty, which after initView means songPath was empty
            // too; songId 42 gives 42.lrc, and songId 0 uses the current time in milliseconds.
            uri = Utils.createFile(this, (songId != 0 ? songId : System.currentTimeMillis()) + ".lrc", "application/lrc", "Download/mp3player_lyrics", clipboardText);
        } else {
            uri = Uri.parse(lrcPath);
            // An existing location is opened in the write-truncate mode "wt".
            Utils.writeToUri(this, uri, clipboardText, "wt");
        }
        if (uri != null) {
            Uri finalUri = uri;
            // uri is reassigned above, so a final copy is needed for the lambda; the database
            // update runs on a new thread, off the UI thread.
            new Thread(() -> saveLyricsUri(finalUri)).start();
        }
    }

    private void saveLyricsUri(Uri uri) {
        database.songDao().updateLyricsPath(songPath, uri.toString());
        Message message = new Message();
        message.what = 1;
        handler.sendMessage(message);
    }
}
