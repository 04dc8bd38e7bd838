/*
 * Drives the music stream's volume with one SeekBar through AudioManager. setupVolume sets the
 * bar's range and listener, and refreshVolume moves the bar to the current volume. Both do nothing
 * until onCreateView has found the bar. AudioManager is fetched again from requireContext on each
 * call, so these methods need the fragment attached.
 */
package com.pelnotra.modules.equalizer;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.pelnotra.R;

/**
 * The volume page of EqualizerAndVolumeActivity: one slider for the music stream's volume.
 */
public class VolumeFragment extends Fragment {
    private SeekBar volumeBar;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_volume, container, false);
        // Stays null until onCreateView, which is why setupVolume and refreshVolume check it.
        volumeBar = view.findViewById(R.id.sb_volume);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // A page created after the service bound sets itself up; an earlier one waits for the host.
        if (requireArguments().getBoolean("isBind")) {
            setupVolume();
            refreshVolume();
        }
    }

    private AudioManager audioManager() {
        // requireContext throws IllegalStateException when the fragment is not attached.
        return (AudioManager) requireContext().getSystemService(Context.AUDIO_SERVICE);
    }

    public void setupVolume() {
        if (volumeBar == null) {
            return;
        }
        // The range matches the stream's volume steps, so progress maps one to one onto a volume
        // index.
        volumeBar.setMax(audioManager().getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        volumeBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Excludes the setProgress call from refreshVolume, so syncing the bar never sets
                // the volume.
                if (fromUser) {
                    // Flags 0 means no system volume panel is shown and no sound is played when
                    // the volume changes.
                    audioManager().setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    public void refreshVolume() {
        if (volumeBar != null) {
            // Only reads the volume. The listener ignores this change because it does not come
            // from the user.
            volumeBar.setProgress(audioManager().getStreamVolume(AudioManager.STREAM_MUSIC));
        }
    }
}
