/*
 * Fills a black triangle spanning the view, with its apex at the top centre and its base along the
 * bottom edge. The path is rebuilt on each draw from the current size.
 */
package com.daldara.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class TriangleView extends View {
	private Path path;
	private Paint fillPaint;

	public TriangleView(Context context, AttributeSet attrs) {
		super(context, attrs);

		init();
	}

	private void init() {
		path = new Path();

		fillPaint = new Paint();
		fillPaint.setColor(Color.BLACK);
		fillPaint.setStyle(Paint.Style.FILL);
	}

	@Override
	public void onDraw(Canvas canvas) {
		path.reset();
		// Integer division: a 101-pixel width puts the apex at x = 50.
		path.moveTo(getWidth() / 2, 0);
		path.lineTo(getWidth(), getHeight());
		path.lineTo(0, getHeight());
		path.lineTo(getWidth() / 2, 0);
		canvas.drawPath(path, fillPaint);
	}
}
