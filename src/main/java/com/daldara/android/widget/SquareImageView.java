/*
 * ImageView kept square by measuring its height from the width spec. While selected, it draws a
 * primary-colour border over the image.
 */
package com.daldara.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.shamble.instapic.R;

public final class SquareImageView extends ImageView {
	private boolean selected;
	private Paint borderPaint;

	public SquareImageView(Context context, AttributeSet attrs) {
		super(context, attrs);

		selected = false;

		initPaint();
	}

	public SquareImageView(Context context) {
		super(context);

		selected = false;

		initPaint();
	}

	private void initPaint() {
		borderPaint = new Paint();
		borderPaint.setColor(getResources().getColor(R.color.colorPrimary));
		// 6 density-independent pixels, so 12 pixels at density 2.
		borderPaint.setStrokeWidth(6 * getResources().getDisplayMetrics().density);
		borderPaint.setStyle(Paint.Style.STROKE);
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// The border is drawn only when selected and an image is set, and never in the layout
		// editor preview.
		if (selected && getDrawable() != null && !isInEditMode()) {
			canvas.drawRect(0, 0, getWidth(), getHeight(), borderPaint);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Passing the width spec as both specs makes the height follow the width.
		super.onMeasure(widthMeasureSpec, widthMeasureSpec);
	}

	@Override
	public void setSelected(boolean selected) {
		// Redraws only when the value changes; View keeps the state too, for isSelected().
		if (this.selected ^ selected) {
			this.selected = selected;
			super.setSelected(selected);

			invalidate();
		}
	}
}
