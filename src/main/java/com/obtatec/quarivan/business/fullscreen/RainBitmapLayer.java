/*
 * Builds and owns the particle list for a SceneAnimation rain scene. The scene number sets countA
 * columns of far particles, and near particles get countB = countA + 1 columns. Both kinds go into
 * one list in that order, so RainLayer can index far rows first and near rows after them. Bitmaps
 * come from the shared cache, and getBitmap fetches them again on every call.
 */
package com.obtatec.quarivan.business.fullscreen;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

class RainBitmapLayer {
    public static final int MAX_ROWS_FAR = 6;//远处雨点行数
    public static final int MAX_ROWS_NEAR = 10;//近处雨点行数
    
    public static final int COLUMNS_A = 8;
    public static final int COLUMNS_B = 7;
    
    public static final int KIND_C = 6;
    public static final int KIND_D = 5;
    
	final SceneAnimation owner;
	private int countA;
	private int countB;

	int height;
	private int width;

	private final int kind;// 当前场景的雨滴风格

	private Bitmap bitmapA;// 雨滴图片
	private Bitmap bitmapB;// 雨滴图片

	List elements;

	/**
	 * @param sceneNum
	 *            雨点场景
	 */
	public RainBitmapLayer(SceneAnimation owner, int sceneNum) {
		this.owner = owner;
		countA = 0;
		countB = 0;
		bitmapA = null;
		bitmapB = null;
		elements = new ArrayList();

		// sceneNum is both the style and the far column count: 9 gives 9 far and 10 near columns.
		// It must be positive, because width is divided by it.
		kind = sceneNum;
		// 初始化雨点列数
		countA = sceneNum;
		countB = countA + 1;

		// Every case loads the same two resource ids, so the scene number affects only the counts.
		loadBitmaps(sceneNum);
		height = (int) (FullscreenLayer.SCREEN_HEIGHT * 1f);
		width = (int) (FullscreenLayer.SCREEN_WIDTH * 1f);
		createElements();
	}

	private void loadBitmaps(int sceneNum) {

		switch (sceneNum) {
		case KIND_C:
			bitmapA = FullscreenLayer.bitmaps.loadBitmap(2130837906);
			bitmapB = FullscreenLayer.bitmaps.loadBitmap(2130837905);
			break;

		case KIND_D:
			bitmapA = FullscreenLayer.bitmaps.loadBitmap(2130837906);
			bitmapB = FullscreenLayer.bitmaps.loadBitmap(2130837905);
			break;
		case 7:
			bitmapA = FullscreenLayer.bitmaps.loadBitmap(2130837906);
			bitmapB = FullscreenLayer.bitmaps.loadBitmap(2130837905);
			break;
		case 8:
			bitmapA = FullscreenLayer.bitmaps.loadBitmap(2130837906);
			bitmapB = FullscreenLayer.bitmaps.loadBitmap(2130837905);
			break;
		default:
			bitmapA = FullscreenLayer.bitmaps.loadBitmap(2130837906);
			bitmapB = FullscreenLayer.bitmaps.loadBitmap(2130837905);
			break;
		}

	}

	private void createElements() {
		{
			// Far rows are height / 5 apart and start one row above the screen. With height 1920
			// they begin at y −384, 0, 384 and so on up to 1536. With width 1080 and 9 columns,
			// each column is 120 wide and the jitter range is 96.
			int row = height / 5;// 行间距
			int column = width / countA;// 列间距
			int range = (int) (column * 0.8);

			for (int i = 0; i < MAX_ROWS_FAR; i++) {
				for (int j = 0; j < countA; j++) {
					elements.add(new RainParticle(owner, column * j, row * (i - 1), range,
							RainParticle.TYPE_FAR));
				}
			}
		}

		{
			// Near rows are height / 9 apart and also start one row up. With height 1920 that is
			// 213 px apart, running from −213 to 1704.
			int row = height / 9;// 行间距
			int column = width / countB;// 列间距

			int range = (int) (column * 0.8);
			for (int i = 0; i < MAX_ROWS_NEAR; i++) {
				for (int j = 0; j < countB; j++) {
					elements.add(new RainParticle(owner, column * j, row * (i - 1), range,
							RainParticle.TYPE_NEAR));
				}
			}
		}
	}

	public int getCountA() {
		return countA;
	}

	public Bitmap getBitmap(int index) {
		// The bitmaps are fetched from the cache again on each call, so a recycled entry is
		// decoded afresh. Index 0 gives bitmapA, which RainLayer uses for near particles; any
		// other index gives bitmapB.
		loadBitmaps(kind);
		return index == 0 ? bitmapA : bitmapB;
	}

	public int getCountB() {
		return countB;
	}
}
