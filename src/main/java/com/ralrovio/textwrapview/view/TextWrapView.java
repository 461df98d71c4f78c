package com.ralrovio.textwrapview.view;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Lays out HTML as a column of child views: a TextView for each run of text and an ImageView for
 * each {@code <img>}. setText appends; callers clear the old children with removeAllViews first.
 */
public class TextWrapView extends LinearLayout {
    private static final Pattern IMG = Pattern.compile("<img[^>]*?src\\s*=\\s*['\"]([^'\"]+)['\"][^>]*>",
            Pattern.CASE_INSENSITIVE);

    public TextWrapView(Context context) {
        this(context, null);
    }

    public TextWrapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setText(String html, int textColor, int textSizeSp) {
        setText(html, textColor, textSizeSp, false);
    }

    /**
     * @param selectable whether the text can be selected and copied
     */
    public void setText(String html, int textColor, int textSizeSp, boolean selectable) {
        if (html == null) return;
        Matcher m = IMG.matcher(html);
        int start = 0;
        while (m.find()) {
            addText(html.substring(start, m.start()), textColor, textSizeSp, selectable);
            addImage(m.group(1));
            start = m.end();
        }
        addText(html.substring(start), textColor, textSizeSp, selectable);
    }

    private void addText(String html, int textColor, int textSizeSp, boolean selectable) {
        CharSequence text = Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT);
        // Trailing line breaks of block tags would leave empty lines between the pieces.
        int end = text.length();
        while (end > 0 && Character.isWhitespace(text.charAt(end - 1))) end--;
        if (TextUtils.isEmpty(text.subSequence(0, end).toString().trim())) return;
        TextView tv = new TextView(getContext());
        tv.setText(text.subSequence(0, end));
        tv.setTextColor(textColor);
        tv.setTextSize(textSizeSp);
        tv.setTextIsSelectable(selectable);
        addView(tv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private void addImage(String src) {
        if (src.startsWith("//")) src = "https:" + src;
        ImageView iv = new ImageView(getContext());
        iv.setAdjustViewBounds(true);
        iv.setScaleType(ImageView.ScaleType.FIT_START);
        addView(iv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        Glide.with(iv).load(src).into(iv);
    }
}
