// Stand-in for the lyrics view of the LrcView library (me.wcy.lrcview.LrcView): reads a .lrc file and shows the line for the time.
package me.wcy.lrcview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Lines of "[mm:ss.xx]text" (one or more time tags a line) sorted by time; the current line is
 * drawn in the middle, highlighted, with its neighbours above and below.
 */
public class LrcView extends View {

    private static final Pattern TIME_TAG = Pattern.compile("\\[(\\d{1,3}):(\\d{1,2})(?:[.:](\\d{1,3}))?]");

    private final List<Long> mTimes = new ArrayList<>();
    private final List<String> mTexts = new ArrayList<>();
    private final TextPaint mPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint mCurrentPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private int mCurrentLine;

    public LrcView(Context context) {
        this(context, null);
    }

    public LrcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = 16 * getResources().getDisplayMetrics().scaledDensity;
        mPaint.setTextSize(textSize);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setColor(0x99FFFFFF);
        mCurrentPaint.set(mPaint);
        mCurrentPaint.setColor(Color.WHITE);
    }

    /**
     * Replaces the lyrics with those of the file; a missing or unreadable file leaves none.
     */
    public void loadLrc(File file) {
        List<long[]> order = new ArrayList<>();
        List<String> texts = new ArrayList<>();
        if (file != null && file.isFile()) {
            try (BufferedReader reader = new BufferedReader(
                    new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    parseLine(line.trim(), order, texts);
                }
            } catch (IOException e) {
                order.clear();
            }
        }
        // Stable sort by time; each entry is {time, index into texts}.
        Collections.sort(order, (a, b) -> Long.compare(a[0], b[0]));
        mTimes.clear();
        mTexts.clear();
        for (long[] entry : order) {
            mTimes.add(entry[0]);
            mTexts.add(texts.get((int) entry[1]));
        }
        mCurrentLine = 0;
        postInvalidate();
    }

    private static void parseLine(String line, List<long[]> order, List<String> texts) {
        Matcher matcher = TIME_TAG.matcher(line);
        List<Long> times = new ArrayList<>();
        int end = 0;
        while (matcher.find() && matcher.start() == end) {
            long millis = (Long.parseLong(matcher.group(1)) * 60 + Long.parseLong(matcher.group(2))) * 1000;
            String fraction = matcher.group(3);
            if (fraction != null) {
                // ".5" is 500 ms, ".50" is 500 ms, ".500" is 500 ms.
                millis += Long.parseLong((fraction + "00").substring(0, 3));
            }
            times.add(millis);
            end = matcher.end();
        }
        if (times.isEmpty()) {
            // Not a timed line, e.g. a tag such as [ar:Artist] or a blank line.
            return;
        }
        texts.add(line.substring(end).trim());
        for (Long time : times) {
            order.add(new long[]{time, texts.size() - 1});
        }
    }

    private boolean hasLrc() {
        return !mTimes.isEmpty();
    }

    /**
     * Shows the last line whose time is at or before time (ms).
     */
    public void updateTime(long time) {
        int line = 0;
        for (int i = 0; i < mTimes.size(); i++) {
            if (mTimes.get(i) <= time) {
                line = i;
            } else {
                break;
            }
        }
        if (line != mCurrentLine) {
            mCurrentLine = line;
            postInvalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f - (mPaint.descent() + mPaint.ascent()) / 2;
        float available = getWidth() - getPaddingLeft() - getPaddingRight();
        if (!hasLrc()) {
            canvas.drawText(getContext().getString(com.pelnotra.R.string.lrc_empty), centerX, centerY, mPaint);
            return;
        }
        float lineHeight = mPaint.getFontSpacing() * 1.6f;
        for (int i = 0; i < mTexts.size(); i++) {
            float y = centerY + (i - mCurrentLine) * lineHeight;
            if (y < -lineHeight || y > getHeight() + lineHeight) {
                continue;
            }
            TextPaint paint = i == mCurrentLine ? mCurrentPaint : mPaint;
            CharSequence text = TextUtils.ellipsize(mTexts.get(i), paint, available, TextUtils.TruncateAt.END);
            canvas.drawText(text, 0, text.length(), centerX, y, paint);
        }
    }
}
