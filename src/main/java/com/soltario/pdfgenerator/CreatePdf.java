/*
 * Builder-style setters gather the settings, and create checks that content and folder are set. A
 * new thread then runs write: it parses the HTML to styled text, fetches each picture through
 * Glide, lays the text out with StaticLayout, cuts it into pages by whole lines and saves the
 * file. Afterwards it may post the system print dialog, then reports the path. post always reaches
 * the listener on the main looper, and any throwable in the thread becomes onFailure with its
 * message.
 */
package com.soltario.pdfgenerator;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintManager;
import android.text.Html;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Writes HTML content to a PDF file with {@link PdfDocument}: the text is laid out with its
 * styles on pages of the chosen size (half-inch margins), pictures scaled to the page width.
 * The work runs on a background thread; the callback is called on the main thread with the file
 * path or an error message.
 */
public class CreatePdf {

    /**
     * Both methods are called on the main thread.
     */
    public interface PdfCallbackListener {
        void onFailure(String errorMsg);

        void onSuccess(String filePath);
    }

    /** 72 PostScript points per inch; mils are thousandths of an inch. */
    private static final float POINTS_PER_MIL = 72f / 1000f;
    /**
     * 36 points, half an inch, on every side of the page.
     */
    private static final int MARGIN = 36;

    private final Context mContext;
    private String mPdfName;
    private boolean mOpenPrintDialog;
    private String mBaseUrl;
    /**
     * A4 unless setPageSize is called.
     */
    private PrintAttributes.MediaSize mPageSize = PrintAttributes.MediaSize.ISO_A4;
    private String mContent;
    private String mFilePath;
    private PdfCallbackListener mListener;

    public CreatePdf(Context context) {
        mContext = context;
    }

    public CreatePdf setPdfName(String pdfName) {
        mPdfName = pdfName;
        return this;
    }

    /** Whether the system print dialog opens with the file once it is written. */
    public CreatePdf openPrintDialog(boolean open) {
        mOpenPrintDialog = open;
        return this;
    }

    /** Base for relative picture addresses in the content; may be null. */
    public CreatePdf setContentBaseUrl(String baseUrl) {
        mBaseUrl = baseUrl;
        return this;
    }

    public CreatePdf setPageSize(PrintAttributes.MediaSize pageSize) {
        mPageSize = pageSize;
        return this;
    }

    public CreatePdf setContent(String html) {
        mContent = html;
        return this;
    }

    /** Folder the PDF is written to. */
    public CreatePdf setFilePath(String filePath) {
        mFilePath = filePath;
        return this;
    }

    public CreatePdf setCallbackListener(PdfCallbackListener listener) {
        mListener = listener;
        return this;
    }

    public void create() {
        // Validation failures are also delivered through post, so the listener hears of them later
        // on the main thread, not during this call.
        if (TextUtils.isEmpty(mContent)) {
            post(false, "content is empty");
            return;
        }
        if (TextUtils.isEmpty(mFilePath)) {
            post(false, "file path is empty");
            return;
        }
        // The work needs its own thread because Glide's submit().get() blocks and may not be
        // called on the main thread.
        new Thread(() -> {
            try {
                File file = write();
                // Both the print dialog and the success report are posted to the main looper, so
                // the dialog is opened before onSuccess runs.
                if (mOpenPrintDialog) new Handler(Looper.getMainLooper()).post(() -> print(file));
                post(true, file.getAbsolutePath());
            } catch (Throwable e) {
                // Catching Throwable also turns errors such as OutOfMemoryError into onFailure.
                // When there is no message, the throwable's toString is used.
                post(false, e.getMessage() == null ? e.toString() : e.getMessage());
            }
        }, "CreatePdf").start();
    }

    private File write() throws Exception {
        // A4 is 8270 x 11690 mils, which gives 595 x 841 points. After the margins, the content
        // area is 523 x 769.
        int pageWidth = (int) (mPageSize.getWidthMils() * POINTS_PER_MIL);
        int pageHeight = (int) (mPageSize.getHeightMils() * POINTS_PER_MIL);
        int contentWidth = pageWidth - 2 * MARGIN;
        int contentHeight = pageHeight - 2 * MARGIN;

        TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        // PdfDocument canvases work in points, so body text is 11 pt.
        paint.setTextSize(11);
        // The image getter runs for each img tag while the HTML is parsed, on this background
        // thread, so each picture downloads before layout.
        CharSequence text = Html.fromHtml(mContent, Html.FROM_HTML_MODE_LEGACY,
                source -> loadImage(source, contentWidth, contentHeight), null);
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, contentWidth)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL).build();

        File dir = new File(mFilePath);
        if (!dir.exists() && !dir.mkdirs()) throw new IllegalStateException("cannot create " + dir);
        // Swaps characters that file systems reject for underscores; an empty name becomes
        // "document".
        String name = TextUtils.isEmpty(mPdfName) ? "document" : mPdfName.replaceAll("[\\\\/:*?\"<>|]", "_");
        // Adds the .pdf extension unless the name already has it.
        File file = new File(dir, name.endsWith(".pdf") ? name : name + ".pdf");

        PdfDocument document = new PdfDocument();
        try {
            int line = 0;
            int pageNumber = 1;
            // The do-while emits at least one page. Each pass takes at least one line, so the loop
            // always ends.
            do {
                // Whole lines only: a page ends before the first line that would cross its bottom.
                int top = layout.getLineTop(line);
                int last = line;
                while (last + 1 < layout.getLineCount() && layout.getLineBottom(last + 1) - top <= contentHeight) last++;
                int bottom = layout.getLineBottom(last);
                PdfDocument.Page page = document.startPage(
                        new PdfDocument.PageInfo.Builder(pageWidth, pageHeight, pageNumber++).create());
                Canvas canvas = page.getCanvas();
                // Shifts the layout up so the page's first line lands at the top margin.
                canvas.translate(MARGIN, MARGIN - top);
                // Clips in layout coordinates, so nothing above the page's first line or below its
                // last one is drawn.
                canvas.clipRect(0, top, contentWidth, bottom);
                layout.draw(canvas);
                document.finishPage(page);
                line = last + 1;
            } while (line < layout.getLineCount());
            // The file is written only after every page is finished. The finally block closes the
            // document even when writing fails.
            try (OutputStream out = new FileOutputStream(file)) {
                document.writeTo(out);
            }
        } finally {
            document.close();
        }
        return file;
    }

    /** Downloads a picture and scales it to fit the page; null (no picture) on failure. */
    private Drawable loadImage(String source, int maxWidth, int maxHeight) {
        if (TextUtils.isEmpty(source)) return null;
        try {
            // Protocol-relative addresses are given an https scheme.
            if (source.startsWith("//")) source = "https:" + source;
            else if (mBaseUrl != null && Uri.parse(source).getScheme() == null) {
                source = new URL(new URL(mBaseUrl), source).toString();
            }
            Bitmap bitmap = Glide.with(mContext.getApplicationContext()).asBitmap().load(source).submit().get();
            // Shrinks to fit but never enlarges. A 1600 x 1200 picture in a 523 x 769 area gets
            // min(0.327, 0.641) = 0.327, which makes it 523 x 392.
            float scale = Math.min(1f, Math.min(maxWidth / (float) bitmap.getWidth(), maxHeight / (float) bitmap.getHeight()));
            Drawable drawable = new BitmapDrawable(mContext.getResources(), bitmap);
            drawable.setBounds(0, 0, (int) (bitmap.getWidth() * scale), (int) (bitmap.getHeight() * scale));
            return drawable;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Opens the system print dialog with an adapter that streams the already written file; without
     * a print service it does nothing.
     */
    private void print(File file) {
        PrintManager manager = (PrintManager) mContext.getSystemService(Context.PRINT_SERVICE);
        if (manager == null) return;
        manager.print(file.getName(), new PrintDocumentAdapter() {
            @Override
            public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes,
                                 CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle extras) {
                // Layout finishes at once with a changed flag and no page count, because the
                // content is a fixed PDF.
                callback.onLayoutFinished(new PrintDocumentInfo.Builder(file.getName())
                        .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).build(), true);
            }

            @Override
            public void onWrite(PageRange[] pages, ParcelFileDescriptor destination,
                                CancellationSignal cancellationSignal, WriteResultCallback callback) {
                try (InputStream in = new FileInputStream(file);
                     OutputStream out = new FileOutputStream(destination.getFileDescriptor())) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
                    // Reports all pages whatever range was requested, since the whole file has
                    // been copied.
                    callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
                } catch (Exception e) {
                    callback.onWriteFailed(e.getMessage());
                }
            }
        }, new PrintAttributes.Builder().setMediaSize(mPageSize).build());
    }

    /**
     * The listener is read when the runnable runs on the main thread. A null listener drops the
     * result.
     */
    private void post(boolean success, String message) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (mListener == null) return;
            if (success) mListener.onSuccess(message);
            else mListener.onFailure(message);
        });
    }
}
