// Stand-in for the colour picker dialog of the ColorPicker library (petrov.kristiyan.colorpicker.ColorPicker).
package petrov.kristiyan.colorpicker;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.view.View;
import android.widget.GridLayout;

/**
 * A dialog with a grid of colour swatches: a tap on one reports its position and colour and closes
 * the dialog; Cancel, back or a tap outside reports a cancel.
 */
public class ColorPicker {

    private static final String[] COLORS = {
            "#F44336", "#E91E63", "#9C27B0", "#673AB7", "#3F51B5",
            "#2196F3", "#03A9F4", "#00BCD4", "#009688", "#4CAF50",
            "#8BC34A", "#CDDC39", "#FFEB3B", "#FFC107", "#FF9800",
            "#FF5722", "#795548", "#9E9E9E", "#607D8B", "#000000"};
    private static final int COLUMNS = 5;

    private final Activity mActivity;
    private OnChooseColorListener mListener;
    private AlertDialog mDialog;

    public ColorPicker(Activity activity) {
        mActivity = activity;
    }

    public ColorPicker setOnChooseColorListener(OnChooseColorListener listener) {
        mListener = listener;
        return this;
    }

    public void show() {
        float density = mActivity.getResources().getDisplayMetrics().density;
        int size = (int) (48 * density);
        int margin = (int) (6 * density);
        GridLayout grid = new GridLayout(mActivity);
        grid.setColumnCount(COLUMNS);
        grid.setPadding(margin * 2, margin * 2, margin * 2, margin * 2);
        for (int i = 0; i < COLORS.length; i++) {
            final int position = i;
            final int color = Color.parseColor(COLORS[i]);
            View swatch = new View(mActivity);
            swatch.setBackgroundColor(color);
            swatch.setContentDescription(COLORS[i]);
            // A tap reports the colour at once and closes the dialog; with this listener the
            // library waits for its OK button, and reports on tap only through its fast-choose
            // listener.
            swatch.setOnClickListener(v -> {
                mDialog.setOnCancelListener(null);
                mDialog.dismiss();
                if (mListener != null) {
                    mListener.onChooseColor(position, color);
                }
            });
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = size;
            params.height = size;
            params.setMargins(margin, margin, margin, margin);
            grid.addView(swatch, params);
        }
        mDialog = new AlertDialog.Builder(mActivity)
                .setView(grid)
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.cancel())
                .setOnCancelListener(dialog -> {
                    if (mListener != null) {
                        mListener.onCancel();
                    }
                })
                .create();
        mDialog.show();
    }

    public interface OnChooseColorListener {
        void onChooseColor(int position, int color);

        void onCancel();
    }
}
