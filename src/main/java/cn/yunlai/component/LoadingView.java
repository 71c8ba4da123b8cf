/*
 * A FrameLayout that creates its own full-size ImageView as child 0 in both constructors and hands
 * it out through getIV. Subclasses can then layer views, such as a progress bar, above it.
 */
package cn.yunlai.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * 图片容器，第一个子view(child 0)是显示图片的ImageView
 */
public class LoadingView extends FrameLayout {

	private ImageView iv;

	public LoadingView(Context context) {
		super(context);
		init(context);
	}

	public LoadingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		iv = new ImageView(context);
		addView(iv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public ImageView getIV() {
		return iv;
	}
}
