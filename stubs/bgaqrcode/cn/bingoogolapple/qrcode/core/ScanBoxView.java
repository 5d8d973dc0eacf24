// Stand-in for BGAQRCode's scan box (cn.bingoogolapple.qrcode.core.ScanBoxView, not served): a square frame for
// QR codes or a wide one for barcodes, with the tip text under it.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;

/**
 * Draws only a white outline and the tip lines; the library's scan box also dims the area outside
 * the frame, marks its corners and animates a scan line.
 */
public class ScanBoxView extends View {
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tipPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String tipText;
    private boolean barcode;

    ScanBoxView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * density);
        framePaint.setColor(Color.WHITE);
        tipPaint.setColor(Color.WHITE);
        tipPaint.setTextAlign(Paint.Align.CENTER);
        tipPaint.setTextSize(14 * density);
    }

    public String getTipText() {
        return tipText;
    }

    public void setTipText(String tipText) {
        this.tipText = tipText;
        invalidate();
    }

    void setIsBarcode(boolean barcode) {
        this.barcode = barcode;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() * 0.7f;
        float height = barcode ? width / 2 : width;
        float left = (getWidth() - width) / 2;
        float top = (getHeight() - height) / 2;
        canvas.drawRect(left, top, left + width, top + height, framePaint);
        if (!TextUtils.isEmpty(tipText)) {
            float y = top + height + tipPaint.getTextSize() * 2;
            for (String line : tipText.split("\n")) {
                canvas.drawText(line, getWidth() / 2f, y, tipPaint);
                y += tipPaint.getTextSize() * 1.4f;
            }
        }
    }
}
