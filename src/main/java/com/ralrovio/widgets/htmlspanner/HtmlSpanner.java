package com.ralrovio.widgets.htmlspanner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.DisplayMetrics;

import com.bumptech.glide.Glide;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Turns question HTML into a Spannable for a TextView: text styles, links (tappable with
 * {@link com.ralrovio.widgets.htmlspanner.handlers.ClickableMovementMethod}) and {@code <img>}
 * pictures scaled to the room the text has. Pictures are downloaded while parsing, so HTML with
 * images must be parsed off the main thread.
 */
public class HtmlSpanner {
    /** type: 0 stem, 1 option (indented after its letter), 2 analysis. */
    private static final int TYPE_OPTION = 1;
    private static final Pattern LEADING_P = Pattern.compile("\\s*<p(\\s[^>]*)?>", Pattern.CASE_INSENSITIVE);

    private final Context context;
    private final int type;
    private final boolean fullSpace;

    public HtmlSpanner(Context context) {
        this(context, 0, true);
    }

    public HtmlSpanner(Context context, int type) {
        this(context, type, true);
    }

    /**
     * @param fullSpace false when the text shares the screen width with another pane, so
     *                  pictures get half the width
     */
    public HtmlSpanner(Context context, boolean fullSpace) {
        this(context, 0, fullSpace);
    }

    private HtmlSpanner(Context context, int type, boolean fullSpace) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.type = type;
        this.fullSpace = fullSpace;
    }

    public Spannable topicRichText(String html) {
        if (html == null) return null;
        SpannableStringBuilder text = new SpannableStringBuilder(
                Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, this::loadImage, null));
        // Block tags leave line breaks at the end.
        while (text.length() > 0 && Character.isWhitespace(text.charAt(text.length() - 1))) {
            text.delete(text.length() - 1, text.length());
        }
        return text;
    }

    /**
     * The stem with its question type in front: 1 (单选题), 2 (多选题), 3 (简答题); other types
     * add nothing.
     */
    public Spannable topicRichText(String html, String questionTypeId) {
        String label;
        if ("1".equals(questionTypeId)) label = "(单选题)";
        else if ("2".equals(questionTypeId)) label = "(多选题)";
        else if ("3".equals(questionTypeId)) label = "(简答题)";
        else return topicRichText(html);
        String font = "<font color='#28be96'>" + label + "</font>";
        if (html == null) return topicRichText(font);
        // Inside a leading paragraph, so the label stays on the stem's first line.
        Matcher m = LEADING_P.matcher(html);
        return topicRichText(m.lookingAt() ? html.substring(0, m.end()) + font + html.substring(m.end()) : font + html);
    }

    private Drawable loadImage(String source) {
        if (source == null) return null;
        if (source.startsWith("//")) source = "https:" + source;
        try {
            Bitmap bitmap = Glide.with(context).asBitmap().load(source).submit().get();
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            int maxWidth = dm.widthPixels - (int) (30 * dm.density);
            if (!fullSpace) maxWidth /= 2;
            if (type == TYPE_OPTION) maxWidth -= (int) (40 * dm.density);
            float scale = dm.density;
            if (bitmap.getWidth() * scale > maxWidth) scale = maxWidth / (float) bitmap.getWidth();
            Drawable drawable = new BitmapDrawable(context.getResources(), bitmap);
            drawable.setBounds(0, 0, (int) (bitmap.getWidth() * scale), (int) (bitmap.getHeight() * scale));
            return drawable;
        } catch (Exception e) {
            return null;
        }
    }
}
