/*
 * Home-screen widget that shows the current song and forwards its three buttons to
 * PlaybackService. onUpdate binds the buttons to broadcasts limited to this app's package. When
 * one fires, onReceive starts the matching PlaybackService command. Broadcasts that carry
 * isService=true instead carry a song and a playing flag, and updateWidget rebuilds the whole view
 * set from them, loading album art with Glide when the song has an album id.
 */
package com.pelnotra.utils;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.bumptech.glide.request.target.AppWidgetTarget;
import com.pelnotra.R;
import com.pelnotra.bean.Song;
import com.pelnotra.common.image.GlideApp;
import com.pelnotra.common.player.PlaybackService;

/**
 * 桌面小部件
 */
public class WidgetProvider extends AppWidgetProvider {

    /**
     * Created lazily in onUpdate and reused by later onUpdate calls on the same object.
     * updateWidget builds its own local RemoteViews instead.
     */
    private RemoteViews remoteViews;

    @Override
    public void onReceive(Context context, Intent intent) {
        // super comes first so the standard widget broadcasts are still dispatched to onUpdate and
        // the other callbacks before the checks below.
        super.onReceive(context, intent);
        String action = intent.getAction();
        if (TextUtils.isEmpty(action)) {
            return;
        }
        // isService is tested before the action, so a service broadcast with any non-empty action
        // is handled as a display update, not as a button press.
        if (intent.getBooleanExtra("isService", false)) {
            Song song = intent.getParcelableExtra("song");
            boolean isPlaying = intent.getBooleanExtra("isPlaying", false);
            updateWidget(context, song, isPlaying);
        } else if (PlaybackService.ACTION_PLAY_TOGGLE.equals(action)) {
            PlaybackService.startCommand(context, PlaybackService.ACTION_PLAY_TOGGLE);
        } else if (PlaybackService.ACTION_PLAY_LAST.equals(action)) {
            PlaybackService.startCommand(context, PlaybackService.ACTION_PLAY_LAST);
        } else if (PlaybackService.ACTION_PLAY_NEXT.equals(action)) {
            PlaybackService.startCommand(context, PlaybackService.ACTION_PLAY_NEXT);
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        if (remoteViews == null) {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.appwidget);
        }
        remoteViews.setOnClickPendingIntent(R.id.image_view_play_last, createPendingIntent(context, PlaybackService.ACTION_PLAY_LAST));
        remoteViews.setOnClickPendingIntent(R.id.image_view_play_next, createPendingIntent(context, PlaybackService.ACTION_PLAY_NEXT));
        remoteViews.setOnClickPendingIntent(R.id.image_view_play_toggle, createPendingIntent(context, PlaybackService.ACTION_PLAY_TOGGLE));
        // Only the button intents are set here; title, artist, toggle icon and cover come from
        // updateWidget.
        appWidgetManager.updateAppWidget(appWidgetIds, remoteViews);
    }

    private void updateWidget(Context context, Song song, boolean isPlaying) {
        if (song == null) {
            return;
        }
        // updateAppWidget replaces the widget's whole view set. That is why the click intents are
        // set again below; without them the buttons would stop working after a song update.
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.appwidget);
        remoteViews.setTextViewText(R.id.text_view_name, song.getTitle());
        remoteViews.setTextViewText(R.id.text_view_artist, song.getArtist());
        remoteViews.setImageViewResource(R.id.image_view_play_toggle, isPlaying ? R.drawable.ic_toggle_pause : R.drawable.ic_toggle_play);
        remoteViews.setOnClickPendingIntent(R.id.image_view_play_last, createPendingIntent(context, PlaybackService.ACTION_PLAY_LAST));
        remoteViews.setOnClickPendingIntent(R.id.image_view_play_next, createPendingIntent(context, PlaybackService.ACTION_PLAY_NEXT));
        remoteViews.setOnClickPendingIntent(R.id.image_view_play_toggle, createPendingIntent(context, PlaybackService.ACTION_PLAY_TOGGLE));

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        ComponentName componentName = new ComponentName(context, WidgetProvider.class);
        // Glide loads the cover asynchronously. The AppWidgetTarget puts the bitmap into
        // remoteViews and updates the widget once it arrives, while songs without an album id get
        // the default image.
        if (song.getAlbumId() > 0) {
            Uri uri = MusicUtils.getMediaStoreAlbumCoverUri(song.getAlbumId());
            GlideApp.with(context)
                    .asBitmap()
                    .load(uri)
                    .into(new AppWidgetTarget(context, R.id.image_view_album, remoteViews, componentName));
        } else {
            remoteViews.setImageViewResource(R.id.image_view_album, R.drawable.ic_play_list_default);
        }
        // Shows text, icon and buttons right away; the cover arrives later through the target.
        appWidgetManager.updateAppWidget(componentName, remoteViews);
    }

    /**
     * setPackage limits delivery to this app, where onReceive handles the action. All three
     * buttons use request code 0, so their PendingIntents differ only by action.
     */
    private PendingIntent createPendingIntent(Context context, String action) {
        Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        return PendingIntent.getBroadcast(context, 0, intent, 0);
    }
}
