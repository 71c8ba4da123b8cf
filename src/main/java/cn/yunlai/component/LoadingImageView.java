/*
 * A LoadingView that also shows a centred ProgressBar over its image. Because the superclass
 * constructor has already added the ImageView, the bar added here is always child 1.
 */
package cn.yunlai.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ProgressBar;

/**
 * 带加载提示的图片容器：child 0为ImageView，child 1为居中的ProgressBar，
 * 图片加载完成后由图片工具类移除child 1
 */
public class LoadingImageView extends LoadingView {

	public LoadingImageView(Context context) {
		super(context);
		addLoading(context);
	}

	public LoadingImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		addLoading(context);
	}

	private void addLoading(Context context) {
		ProgressBar progressBar = new ProgressBar(context);
		addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
				Gravity.CENTER));
	}
}
