/*
 * Shared constants for the Live2D display: asset folder names, a frame rate, texture sizes,
 * background image names and a 1280-unit square logical canvas. Classes that implement this
 * interface, such as the manager, can read the constants without qualifying them.
 */
package com.norlalia.talkin2.live2d;

public interface LAppDefine
{
	// モデル
	public static final String MODEL_DIR = "live2d_model";
	public static final String MOTION_DIR = "live2d_motion";

	public static final int RENDER_SETUP_INTERVAL = 60;	// レンダラーの初期化間隔（今は必要なフレーム数で定義）

	public static final int PARTS_TEXTURE_SIZE = 512; // パーツ毎のモデル画像のサイズ
	public static final int FRAME_RATE = 30; // フレームレート
	public static final String BACK_IMAGE_NAME_MIZUGI = "bg_mizugi.png";
	public static final String BACK_IMAGE_NAME_SEIFUKU = "bg_seifuku.png";

	/**
	 * 1280 / 2 is worked out at compile time to 640, so the logical center is (640, 640) on the
	 * 1280 by 1280 canvas.
	 */
	public static final int MODEL_LOGICAL_CENTER_X = 1280 / 2; // モデルが持つ論理座標上の中央値X
	public static final int MODEL_LOGICAL_CENTER_Y = 1280 / 2; // モデルが持つ論理座標上の中央値Y
	
	public static final int BASE_MODEL_CANVAS_W = 1280; // サンプルモデルサイズ
	public static final int MODEL_LOGICAL_W = 1280; // サンプルモデルサイズ
	public static final int MODEL_LOGICAL_H = 1280; // サンプルモデルサイズ
	
	public static final int DEFAULT_VISIBLE_WIDTH = 1280; // 論理的なView幅の基準値
	public static final int DEFAULT_VISIBLE_HEIGHT = 1280; // 論理的なView高さの基準値
	public static final int DEFAULT_VISIBLE_OFFSET_Y = 0; // View上辺へのオフセット
	
	
	
}
