/*
 * Writes small PNGs into the app's files dir and hands their file URLs to ImageLoaderUtil,
 * ImageLoaderAddLoadingUtil and AsyncImageLoaderAddLoading. Each test then idles the main looper
 * until the views or callbacks change. A 40x30 placeholder in each view sets the target size. The
 * tests that use the global ImageLoader init it first. The async loader is checked for reading a
 * local file first, sharing one download among views waiting on one URL, and answering null on
 * failure.
 */
package cn.obrodex.util;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.obrodex.AppTestCase;
import cn.yunlai.component.LoadingImageView;
import cn.yunlai.component.LoadingView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;

import org.junit.Test;

/**
 * The image loaders on PNGs written here. Robolectric's default (legacy) graphics keep pixels
 * through decoding and createScaledBitmap but not through matrix transforms, so crops are checked
 * by size only.
 */
public class ImageLoadersTest extends AppTestCase {

	/** A w x h PNG, red left of x 20, blue from x w-20, green between; returns its path. */
	private String png(String name, int w, int h) throws Exception {
		// Colour is set by column, so a stretched picture keeps red at its left edge and blue at
		// its right.
		Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		for (int x = 0; x < w; x++)
			for (int y = 0; y < h; y++)
				b.setPixel(x, y, x < 20 ? Color.RED : x >= w - 20 ? Color.BLUE : Color.GREEN);
		File f = new File(context.getFilesDir(), name);
		FileOutputStream out = new FileOutputStream(f);
		b.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		return f.getPath();
	}

	/** Puts a 40x30 placeholder in the view, laid out as in a screen (UIL reads the params). */
	private ImageView withPlaceholder(ImageView iv) {
		// -2 is WRAP_CONTENT on both sides; params are set only when absent, so a view's own are
		// kept.
		if (iv.getLayoutParams() == null)
			iv.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
		iv.setImageDrawable(new BitmapDrawable(context.getResources(), Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
		return iv;
	}

	private LoadingImageView loadingView() {
		LoadingImageView liv = new LoadingImageView(context);
		withPlaceholder(liv.getIV());
		return liv;
	}

	/** Idles the main looper until done, at most 5 s. */
	private static void await(Callable<Boolean> done) throws Exception {
		long end = System.currentTimeMillis() + 5000;
		// Sleeping lets loader threads run; idling then runs the posts that set drawables on the
		// main thread.
		while (!done.call() && System.currentTimeMillis() < end) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// Checked again after the loop so a timeout fails the test.
		assertTrue(done.call());
	}

	private static Bitmap bitmap(Drawable d) {
		return ((BitmapDrawable) d).getBitmap();
	}

	private static void assertSize(Bitmap b, int w, int h) {
		assertEquals(w + "x" + h, b.getWidth() + "x" + b.getHeight());
	}

	/** Covers and crops to the placeholder's size; a picture of that size is shown as it is. */
	@Test
	public void imageLoaderUtilCoversAndCrops() throws Exception {
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context));
		final ImageView wide = withPlaceholder(new ImageView(context)), same = withPlaceholder(new ImageView(context));
		final Drawable wideHolder = wide.getDrawable(), sameHolder = same.getDrawable();
		// 120x60 into 40x30: the cover scale is max(40/120, 30/60) = 0.5, giving 60x30, which is
		// cropped to 40x30.
		ImageLoaderUtil.instance.setImageDrawable(null, "file://" + png("wide.png", 120, 60), wide, false);
		ImageLoaderUtil.instance.setImageDrawable(null, "file://" + png("same.png", 40, 30), same, false);
		// Done when each view's drawable is no longer its placeholder.
		await(() -> wide.getDrawable() != wideHolder && same.getDrawable() != sameHolder);
		assertSize(bitmap(wide.getDrawable()), 40, 30);
		assertSize(bitmap(same.getDrawable()), 40, 30);
	}

	/** Stretch, cover-and-crop, zoom and background all come out at 40x30; the indicator goes. */
	@Test
	public void imageLoaderAddLoadingUtilFourWays() throws Exception {
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context));
		String url = "file://" + png("wide.png", 120, 60);
		// Four views, one per method; the fourth gets the picture as its background, so its
		// placeholder drawable stays.
		final List<LoadingImageView> views = Arrays.asList(loadingView(), loadingView(), loadingView(), loadingView());
		final LoadingImageView back = views.get(3);
		final Drawable holder = back.getIV().getDrawable();
		ImageLoaderAddLoadingUtil.instance.setImageDrawable(null, url, views.get(0));
		ImageLoaderAddLoadingUtil.instance.setImageDrawableSaveNoCut(null, url, views.get(1));
		ImageLoaderAddLoadingUtil.instance.setImageDrawableZoom(null, url, views.get(2));
		ImageLoaderAddLoadingUtil.instance.setImageBackground(null, url, back);
		// Done when each LoadingImageView holds only its image view, that is, once the loading
		// indicator is removed.
		await(() -> views.stream().allMatch(v -> v.getChildCount() == 1 && v.getChildAt(0) == v.getIV()));
		for (int i = 0; i < 3; i++)
			assertSize(bitmap(views.get(i).getIV().getDrawable()), 40, 30);
		assertSize(bitmap(back.getIV().getBackground()), 40, 30);
		assertSame(holder, back.getIV().getDrawable());
		// Stretching 120 columns to 40 turns the 20 red and 20 blue columns into about 6.7 each,
		// so x 1 is red and x 38 is blue.
		Bitmap stretched = bitmap(views.get(0).getIV().getDrawable());
		assertEquals(Color.RED, stretched.getPixel(1, 10));
		assertEquals(Color.BLUE, stretched.getPixel(38, 10));
	}

	/** A picture with one side of the placeholder's is still cropped to it, by the cover-and-crop callbacks. */
	@Test
	public void oneSideMatchingIsStillCropped() throws Exception {
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context));
		// 80x30 matches only the height: the cover scale max(40/80, 30/30) = 1 leaves 80x30, which
		// still has to be cropped to 40x30.
		String url = "file://" + png("twice.png", 80, 30);
		final LoadingImageView saveNoCut = loadingView(), back = loadingView();
		final ImageView plain = withPlaceholder(new ImageView(context));
		final Drawable holder = plain.getDrawable();
		ImageLoaderAddLoadingUtil.instance.setImageDrawableSaveNoCut(null, url, saveNoCut);
		ImageLoaderAddLoadingUtil.instance.setImageBackground(null, url, back);
		ImageLoaderUtil.instance.setImageDrawableSaveNoCut(null, url, plain, false);
		await(() -> saveNoCut.getChildCount() == 1 && back.getChildCount() == 1 && plain.getDrawable() != holder);
		assertSize(bitmap(saveNoCut.getIV().getDrawable()), 40, 30);
		assertSize(bitmap(back.getIV().getBackground()), 40, 30);
		assertSize(bitmap(plain.getDrawable()), 40, 30);
	}

	/** Local picture first, else one download for all views waiting on the URL, on the caller's looper. */
	@Test
	public void addLoadingFromDiskElseOneDownloadForAll() throws Exception {
		AsyncImageLoaderAddLoading loader = new AsyncImageLoaderAddLoading();
		final List<Object[]> calls = new ArrayList<Object[]>();
		AsyncImageLoaderAddLoading.ImageCallback cb = (path, d, list) -> calls.add(new Object[] { d, list, Looper.myLooper() });
		LoadingView a = new LoadingView(context), b = new LoadingView(context), c = new LoadingView(context);
		String local = png("local.png", 30, 20), url = "file://" + png("remote.png", 60, 40);
		String target = Constants.SDCARD_PATH + "/pics/remote.png";
		// a is given a path that exists on disk, so it is answered from that file; b and c share
		// one target path and one URL.
		loader.loadDrawable(local, "file:///missing.png", a, cb);
		loader.loadDrawable(target, url, b, cb);
		loader.loadDrawable(target, url, c, cb);
		// No callback has run before the looper is idled, so even the disk read is answered
		// through the caller's looper.
		assertTrue(calls.isEmpty());
		// The private executor is read by reflection to count download tasks.
		Field f = AsyncImageLoaderAddLoading.class.getDeclaredField("executor");
		f.setAccessible(true);
		final ThreadPoolExecutor executor = (ThreadPoolExecutor) f.get(loader);
		await(() -> calls.size() == 2 && executor.getCompletedTaskCount() == executor.getTaskCount());
		// One task in all: a's disk read used none, and c joined b's download.
		assertEquals(1, executor.getTaskCount());
		assertSize(bitmap((Drawable) calls.get(0)[0]), 30, 20);
		assertEquals(Arrays.asList(a), calls.get(0)[1]);
		assertSize(bitmap((Drawable) calls.get(1)[0]), 60, 40);
		assertEquals(Arrays.asList(b, c), calls.get(1)[1]);
		assertSame(Looper.getMainLooper(), calls.get(1)[2]);
	}

	/** A failed download is answered with null; once answered, a URL is loaded afresh. */
	@Test
	public void addLoadingAnswersFailureAndFreesTheUrl() throws Exception {
		AsyncImageLoaderAddLoading loader = new AsyncImageLoaderAddLoading();
		final List<Drawable> got = new ArrayList<Drawable>();
		AsyncImageLoaderAddLoading.ImageCallback cb = (path, d, list) -> got.add(d);
		String target = Constants.SDCARD_PATH + "/pics/x.png", url = "file://" + png("remote.png", 60, 40);
		// The first load fails and is answered with null; the same target then loads twice more,
		// each time answered, so the URL is freed after each answer.
		loader.loadDrawable(target, "file:///missing.png", new LoadingView(context), cb);
		await(() -> got.size() == 1);
		loader.loadDrawable(target, url, new LoadingView(context), cb);
		await(() -> got.size() == 2);
		loader.loadDrawable(target, url, new LoadingView(context), cb);
		await(() -> got.size() == 3);
		assertNull(got.get(0));
		assertSize(bitmap(got.get(2)), 60, 40);
	}

	/** calculateScale takes the larger ratio (covers), calculateScaleNoCut the smaller (fits). */
	@Test
	public void scalesCoverOrFit() {
		// 120x60 to 40x30 gives ratios 1/3 and 0.5, and cover takes 0.5; 30x120 gives 4/3 and
		// 0.25, and cover takes 4/3.
		assertEquals(0.5f, ImageLoaderUtil.calculateScale(120, 60, 40, 30), 1e-6f);
		assertEquals(4f / 3, ImageLoaderUtil.calculateScale(30, 120, 40, 30), 1e-6f);
		assertEquals(0.5f, ImageLoaderAddLoadingUtil.calculateScale(120, 60, 40, 30), 1e-6f);
		assertEquals(4f / 3, ImageLoaderAddLoadingUtil.calculateScale(30, 120, 40, 30), 1e-6f);
		// The fit scale takes the smaller ratio of each pair: 1/3 for 120x60 and 0.25 for 30x120.
		assertEquals(1f / 3, ImageLoaderAddLoadingUtil.calculateScaleNoCut(120, 60, 40, 30), 1e-6f);
		assertEquals(0.25f, ImageLoaderAddLoadingUtil.calculateScaleNoCut(30, 120, 40, 30), 1e-6f);
	}
}
