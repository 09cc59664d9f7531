/*
 * Extends android.graphics.Matrix and mirrors some of its operations into a second, private
 * matrix, dividing coordinates, factors and offsets by scaleFactor first. Post rotate, scale and
 * translate, the pivoted post skew, pre translate, reset and set translate update both matrices.
 * The other overrides pass straight to Matrix and leave the shadow unchanged. scaleFactor is set
 * to 1 in the constructor and never changed here, so the divisions leave every value as it was.
 */
package com.daldara.android.widget;

import android.graphics.Matrix;

public class ScaleMatrix extends Matrix {
	/**
	 * Starts as identity and receives the mirrored operations.
	 */
	private Matrix shadowMatrix;
	/**
	 * Divisor for every mirrored argument except rotation angles, which pass through unchanged.
	 */
	private float scaleFactor;

	public ScaleMatrix() {
		shadowMatrix = new Matrix();
		scaleFactor = 1;
	}

	/**
	 * Matrix compares the nine values, so the shadow matrix plays no part in equality or hashing.
	 */
	@Override
	public boolean equals(Object obj) {
		return super.equals(obj);
	}

	@Override
	public int hashCode() {
		return super.hashCode();
	}

	@Override
	public boolean isAffine() {
		return super.isAffine();
	}

	@Override
	public boolean isIdentity() {
		return super.isIdentity();
	}

	/**
	 * Without a pivot there is nothing to divide, so both matrices get the same angle.
	 */
	@Override
	public boolean postRotate(float degrees) {
		shadowMatrix.postRotate(degrees);
		return super.postRotate(degrees);
	}

	/**
	 * Only the pivot is divided: with a scaleFactor of 2, a pivot at (100, 50) becomes (50, 25) in
	 * the shadow.
	 */
	@Override
	public boolean postRotate(float degrees, float px, float py) {
		shadowMatrix.postRotate(degrees, px / scaleFactor, py / scaleFactor);
		return super.postRotate(degrees, px, py);
	}

	/**
	 * The factors themselves are divided: with a scaleFactor of 2, a scale of 3 reaches the shadow
	 * as 1.5.
	 */
	@Override
	public boolean postScale(float sx, float sy) {
		shadowMatrix.postScale(sx / scaleFactor, sy / scaleFactor);
		return super.postScale(sx, sy);
	}

	@Override
	public boolean postScale(float sx, float sy, float px, float py) {
		shadowMatrix.postScale(sx / scaleFactor, sy / scaleFactor, px / scaleFactor, py / scaleFactor);
		return super.postScale(sx, sy, px, py);
	}

	/**
	 * Unlike the pivoted form below, this skew is not mirrored into the shadow.
	 */
	@Override
	public boolean postSkew(float kx, float ky) {
		return super.postSkew(kx, ky);
	}

	@Override
	public boolean postSkew(float kx, float ky, float px, float py) {
		shadowMatrix.postSkew(kx / scaleFactor, ky / scaleFactor, px / scaleFactor, py / scaleFactor);
		return super.postSkew(kx, ky, px, py);
	}

	@Override
	public boolean postTranslate(float dx, float dy) {
		shadowMatrix.postTranslate(dx / scaleFactor, dy / scaleFactor);
		return super.postTranslate(dx, dy);
	}

	/**
	 * Of the pre operations, only preTranslate is mirrored; the rotate, scale and skew ones reach
	 * this matrix alone.
	 */
	@Override
	public boolean preRotate(float degrees) {
		return super.preRotate(degrees);
	}

	@Override
	public boolean preRotate(float degrees, float px, float py) {
		return super.preRotate(degrees, px, py);
	}

	@Override
	public boolean preScale(float sx, float sy) {
		return super.preScale(sx, sy);
	}

	@Override
	public boolean preScale(float sx, float sy, float px, float py) {
		return super.preScale(sx, sy, px, py);
	}

	@Override
	public boolean preSkew(float kx, float ky) {
		return super.preSkew(kx, ky);
	}

	@Override
	public boolean preSkew(float kx, float ky, float px, float py) {
		return super.preSkew(kx, ky, px, py);
	}

	@Override
	public boolean preTranslate(float dx, float dy) {
		shadowMatrix.preTranslate(dx / scaleFactor, dy / scaleFactor);
		return super.preTranslate(dx, dy);
	}

	@Override
	public boolean rectStaysRect() {
		return super.rectStaysRect();
	}

	/**
	 * Returns both matrices to identity, the one point where they are sure to agree again.
	 */
	@Override
	public void reset() {
		shadowMatrix.reset();
		super.reset();
	}

	/**
	 * Copies src into this matrix only; the shadow keeps its earlier state.
	 */
	@Override
	public void set(Matrix src) {
		super.set(src);
	}

	@Override
	public boolean setConcat(Matrix a, Matrix b) {
		return super.setConcat(a, b);
	}

	/**
	 * The set operations other than setTranslate replace this matrix only.
	 */
	@Override
	public void setRotate(float degrees) {
		super.setRotate(degrees);
	}

	@Override
	public void setRotate(float degrees, float px, float py) {
		super.setRotate(degrees, px, py);
	}

	@Override
	public void setScale(float sx, float sy) {
		super.setScale(sx, sy);
	}

	@Override
	public void setScale(float sx, float sy, float px, float py) {
		super.setScale(sx, sy, px, py);
	}

	@Override
	public void setSinCos(float sinValue, float cosValue) {
		super.setSinCos(sinValue, cosValue);
	}

	@Override
	public void setSinCos(float sinValue, float cosValue, float px, float py) {
		super.setSinCos(sinValue, cosValue, px, py);
	}

	@Override
	public void setSkew(float kx, float ky) {
		super.setSkew(kx, ky);
	}

	@Override
	public void setSkew(float kx, float ky, float px, float py) {
		super.setSkew(kx, ky, px, py);
	}

	/**
	 * Replaces the shadow with the scaled translation, keeping the two matrices in step.
	 */
	@Override
	public void setTranslate(float dx, float dy) {
		shadowMatrix.setTranslate(dx / scaleFactor, dy / scaleFactor);
		super.setTranslate(dx, dy);
	}
}
