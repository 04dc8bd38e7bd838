/*
 * Builds one SeekBar per equalizer band and one clickable TextView per preset from the
 * PlaybackService held by the hosting CommonActivity. It keeps the bars in bandBars so that
 * refreshEqualizer can move them to the equalizer's current levels. setupBands has to run before
 * refreshEqualizer, and preset clicks use bandBars to decide how many band levels to save. Each
 * setup method clears its layout first, so calling it again rebuilds the rows instead of adding
 * more.
 */
package com.pelnotra.modules.equalizer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.pelnotra.R;
import com.pelnotra.common.CommonActivity;
import com.pelnotra.common.player.PlaybackService;
import com.pelnotra.utils.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The equalizer page of EqualizerAndVolumeActivity: a slider per band and a button per preset of
 * the playing session's equalizer, which PlaybackService owns. Levels are in dB, as on
 * EqualizerActivity, and a moved band is saved as the custom preset.
 */
public class EqualizerFragment extends Fragment {
    private int sessionId;
    private LinearLayout bandsLayout;
    private LinearLayout presetsLayout;
    /**
     * Bars in band order, where the list index is the band number. The list is empty until
     * setupBands has run with an equalizer present.
     */
    private final List<SeekBar> bandBars = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_equalizer, container, false);
        bandsLayout = view.findViewById(R.id.ll_bands);
        presetsLayout = view.findViewById(R.id.ll_presets);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // A page created after the service bound sets itself up; an earlier one waits for the host.
        if (requireArguments().getBoolean("isBind")) {
            setupBands();
            setupPresets();
            refreshEqualizer();
        }
    }

    private PlaybackService service() {
        // Null until the host's service field is set. The cast assumes the host is a
        // CommonActivity and throws otherwise.
        return ((CommonActivity) requireActivity()).mPlayService;
    }

    public void setSessionId(int sessionId) {
        this.sessionId = sessionId;
    }

    public void setupBands() {
        PlaybackService service = service();
        // Without a view, or without effects on the session (equalizer off), there are no bands.
        if (bandsLayout == null || service == null || service.getBands() == null) {
            return;
        }
        // Clearing the views and the list together keeps bandBars in step with the layout when
        // this method runs again.
        bandsLayout.removeAllViews();
        bandBars.clear();
        // The minimum level scaled down by 100, for example -1500 becomes -15.
        int min = service.getMinEqualizer() / 100;
        int[] bands = service.getBands();
        for (int i = 0; i < bands.length; i++) {
            int band = i;
            TextView label = new TextView(getContext());
            label.setText(bands[i] + " Hz");
            SeekBar seekBar = new SeekBar(getContext());
            // The bar runs from 0 to max minus min. For example, with -15..15 the maximum is 30,
            // and progress 0 stands for -15.
            seekBar.setMax(service.getMaxEqualizer() / 100 - min);
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                    // fromUser filters out the setProgress calls from refreshEqualizer, so
                    // refreshing never writes back. The service is fetched again because it may
                    // have gone since setup.
                    if (fromUser && service() != null) {
                        // Progress is shifted back by min, for example progress 20 with min -15
                        // gives 5, and the same value is saved for that band.
                        service().setEqualizerBandLevel(band, progress + min);
                        PreferenceManager.setEqualizerState(band, progress + min);
                        PreferenceManager.setEqualizerDefault(0);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar bar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar bar) {
                }
            });
            bandsLayout.addView(label);
            bandsLayout.addView(seekBar);
            bandBars.add(seekBar);
        }
    }

    public void setupPresets() {
        PlaybackService service = service();
        if (presetsLayout == null || service == null || service.getEqualizer() == null) {
            return;
        }
        presetsLayout.removeAllViews();
        // The index is a short because the platform Equalizer API takes presets and bands as
        // short.
        for (short i = 0; i < service.getEqualizer().getNumberOfPresets(); i++) {
            short preset = i;
            TextView button = new TextView(getContext());
            button.setText(service.getEqualizer().getPresetName(i));
            button.setPadding(16, 16, 16, 16);
            // A preset sets every band at once; the result is saved as the custom preset.
            button.setOnClickListener(v -> {
                // Checked at click time, since the service or its equalizer may have gone since
                // the buttons were built.
                if (service() == null || service().getEqualizer() == null) return;
                service().getEqualizer().usePreset(preset);
                // Only as many bands as there are bars get saved, so a click before setupBands
                // saves no levels. Each level is divided by 100 to match the slider's units.
                for (short band = 0; band < bandBars.size(); band++) {
                    PreferenceManager.setEqualizerState(band, service().getEqualizer().getBandLevel(band) / 100);
                }
                PreferenceManager.setEqualizerDefault(0);
                // Moves the bars to the preset's levels. Because these are not user changes, the
                // listeners write nothing back.
                refreshEqualizer();
            });
            presetsLayout.addView(button);
        }
    }

    public void refreshEqualizer() {
        PlaybackService service = service();
        if (service == null || service.getEqualizer() == null) {
            return;
        }
        int min = service.getMinEqualizer() / 100;
        for (short band = 0; band < bandBars.size(); band++) {
            // Progress is the level divided by 100, minus min. For example, a level of 300 with
            // min -15 gives 3 - (-15) = 18.
            bandBars.get(band).setProgress(service.getEqualizer().getBandLevel(band) / 100 - min);
            // A disabled equalizer still shows its levels, but the bars cannot be dragged.
            bandBars.get(band).setEnabled(service.getEqualizer().getEnabled());
        }
    }
}
